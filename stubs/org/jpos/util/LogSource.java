/*
 * Stand-in for the ISO 8583 library interface of the same name (that library may not be used here):
 * written from this project's callers only.
 */
package org.jpos.util;

/** Something that logs through a Logger under a realm. */
public interface LogSource
{
	void setLogger(Logger logger, String realm);

	String getRealm();

	Logger getLogger();
}
