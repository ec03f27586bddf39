package dm.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * An ExCode with arguments reads its text from resource/messages and fills in the arguments; the
 * exception built from it carries that text and the key.
 */
class ExCodeTest {

	@Test
	void messageOfKeyWithArguments() {
		ExCode exCode = new ExCode("account.freeze.for.dr", new Object[] { "SB", "101" });
		assertEquals("Account freeze for dr: SB, 101", exCode.getMessage());

		DMException e = new DMException(exCode);
		assertEquals("Account freeze for dr: SB, 101", e.getMessage());
		assertEquals("account.freeze.for.dr", e.getCode());
	}
}
