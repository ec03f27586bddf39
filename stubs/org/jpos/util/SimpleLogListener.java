/*
 * Stand-in for the ISO 8583 library class of the same name (that library may not be used here):
 * written from this project's callers only.
 */
package org.jpos.util;

import java.io.PrintStream;

/** Writes every event to a stream. */
public class SimpleLogListener implements LogListener
{
	private PrintStream p;

	public SimpleLogListener(PrintStream p)
	{
		this.p = p;
	}

	public synchronized void log(LogEvent ev)
	{
		ev.dump(p);
		p.flush();
	}
}
