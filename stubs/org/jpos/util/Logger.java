/*
 * Stand-in for the ISO 8583 library class of the same name (that library may not be used here):
 * written from this project's callers only.
 */
package org.jpos.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Hands log events to its listeners. */
public class Logger
{
	private List listeners = new ArrayList();

	public synchronized void addListener(LogListener l)
	{
		listeners.add(l);
	}

	/** Logs the event through its source's logger (dropped when the source has none). */
	public static void log(LogEvent ev)
	{
		Logger logger = ev.getSource() == null ? null : ev.getSource().getLogger();
		if (logger != null)
		{
			synchronized (logger)
			{
				for (Iterator it = logger.listeners.iterator(); it.hasNext();)
					((LogListener) it.next()).log(ev);
			}
		}
	}
}
