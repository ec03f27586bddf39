/*
 * Covers TextUtil's padding helpers, space stripping, e-mail check, and what the label and message
 * lookups return for missing or null keys.
 */
package dm.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Padding, e-mail check and the fallbacks of the label and message lookups.
 */
class TextUtilTest {

	@Test
	void missingLabelAndMessageFallBack() {
		// The key is trimmed and, when no label exists, returned wrapped in question marks; null
		// becomes the text 'null' wrapped the same way.
		assertEquals("?no.such.label?", TextUtil.getLocalizedLabel(" no.such.label "));
		assertEquals("?null?", TextUtil.getLocalizedLabel(null));
		assertTrue(TextUtil.getLocalizedMessage("no.such.message").contains("missing resource key no.such.message"));
		assertEquals("No message key specified - unable to get message", TextUtil.getLocalizedMessage((String) null));
	}

	@Test
	void paddingKeepsLongerTextAndPutsOddPadRight() {
		// Three pad characters are needed: one goes left and the remaining two go right.
		assertEquals("*ab**", TextUtil.midPad("ab", '*', 5));
		assertEquals("abcdef", TextUtil.midPad("abcdef", '*', 3));
		assertEquals("00042", TextUtil.leftPad("42", '0', 5));
		assertEquals("42  ", TextUtil.rightPad("42", ' ', 4));
		// Text already longer than the width comes back unchanged, not cut.
		assertEquals("toolong", TextUtil.leftPad("toolong", '0', 3));
	}

	@Test
	void doPaddingZeroFillsAndLeavesBlankInput() {
		// The fill code is case-insensitive, so 'z' zero-fills like 'Z'; 'S' fills with spaces.
		assertEquals("00042", TextUtil.doPadding("42", "z", 5));
		assertEquals("   42", TextUtil.doPadding("42", "S", 5));
		assertEquals("[00042]", TextUtil.doPadding("42", "Z", 5, "[", "]"));
		// Blank input comes back as it is, neither padded nor trimmed.
		assertEquals("  ", TextUtil.doPadding("  ", "Z", 5));
	}

	@Test
	void stripSpacesAndEmail() {
		// Only space characters are removed; the tab stays.
		assertEquals("abc\td", TextUtil.stripSpaces(" a b  c\td "));
		assertFalse(TextUtil.verifyEmail(null));
		assertTrue(TextUtil.verifyEmail("teller@bank.example"));
		assertFalse(TextUtil.verifyEmail("teller@@bank"));
	}
}
