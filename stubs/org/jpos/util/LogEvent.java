/*
 * Stand-in for the ISO 8583 library class of the same name (that library may not be used here):
 * written from this project's callers only.
 */
package org.jpos.util;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/** A tagged log entry from a source, with any number of messages. */
public class LogEvent
{
	private LogSource source;
	private String tag;
	private List messages = new ArrayList();

	public LogEvent(LogSource source, String tag)
	{
		this.source = source;
		this.tag = tag;
	}

	public LogEvent(LogSource source, String tag, Object msg)
	{
		this(source, tag);
		addMessage(msg);
	}

	public void addMessage(Object msg)
	{
		messages.add(msg);
	}

	public LogSource getSource()
	{
		return source;
	}

	/** Writes the event as a small XML element; exceptions with their stack trace. */
	public void dump(PrintStream p)
	{
		p.println("<log realm=\"" + (source == null ? "" : source.getRealm()) + "\" at=\"" + new Date() + "\">");
		p.println("  <" + tag + ">");
		for (Iterator it = messages.iterator(); it.hasNext();)
		{
			Object m = it.next();
			if (m instanceof Throwable)
				((Throwable) m).printStackTrace(p);
			else
				p.println("    " + m);
		}
		p.println("  </" + tag + ">");
		p.println("</log>");
	}
}
