/*
 * Checks how DMEjbException builds its message and cause: the caller's text joined to the cause's
 * message by a <br>, a newline and a tab, with a RemoteException replaced by its nested cause.
 */
package dm.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.rmi.RemoteException;

import org.junit.jupiter.api.Test;

/**
 * The message joins the cause's text, and a RemoteException is unwrapped one level.
 */
class DMEjbExceptionTest {

	@Test
	void messageJoinsCauseText() {
		DMEjbException e = new DMEjbException("Save failed", new IllegalStateException("Timeout"));
		assertEquals("Save failed<br>\n\tTimeout", e.getMessage());
		assertNull(new DMEjbException("Save failed").getCause());
	}

	@Test
	void remoteExceptionIsUnwrapped() {
		IllegalStateException inner = new IllegalStateException("db down");
		// The ExCode key's text, with its argument 'x' filled in, becomes the first part of the
		// message, and getCode returns the key itself.
		DMEjbException e = new DMEjbException(new ExCode("invalid.date.format", new Object[] { "x" }),
				new RemoteException("remote", inner));
		assertSame(inner, e.getCause());
		assertEquals("Invalid date format: x<br>\n\tdb down", e.getMessage());
		assertEquals("invalid.date.format", e.getCode());

		// A RemoteException with no nested cause is dropped rather than kept, so the cause is null
		// and no joiner or cause text is appended.
		DMEjbException bare = new DMEjbException("Save failed", new RemoteException("remote"));
		assertNull(bare.getCause());
		assertEquals("Save failed", bare.getMessage());
	}
}
