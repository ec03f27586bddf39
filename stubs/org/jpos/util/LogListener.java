/*
 * Stand-in for the ISO 8583 library interface of the same name (that library may not be used here):
 * written from this project's callers only.
 */
package org.jpos.util;

/** Receives the events of a Logger. */
public interface LogListener
{
	void log(LogEvent ev);
}
