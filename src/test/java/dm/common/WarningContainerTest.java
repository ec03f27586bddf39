/*
 * Walks WarningContainer through its states: null before anything is added, distinct warnings
 * after adding, then an empty array after clearing.
 */
package dm.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Duplicate warnings collapse; a key replaces its earlier text; nothing added gives null.
 */
class WarningContainerTest {

	@Test
	void duplicatesCollapseAndClearEmpties() {
		WarningContainer w = new WarningContainer();
		assertNull(w.getWarnings());
		assertFalse(w.hasWarnings());
		w.addWarning("Low balance");
		w.addWarning("Low balance");
		w.addWarning("dormant", "Dormant account");
		w.addWarning("dormant", "Dormant account since 2020");
		// The repeated plain text counts once and the second keyed text replaces the first,
		// leaving 2.
		assertEquals(2, w.getWarnings().length);
		assertTrue(java.util.Arrays.asList(w.getWarnings()).contains("Dormant account since 2020"));
		w.clearWarnings();
		assertFalse(w.hasWarnings());
		// Once cleared, getWarnings gives an empty array instead of null.
		assertArrayEquals(new String[0], w.getWarnings());
	}
}
