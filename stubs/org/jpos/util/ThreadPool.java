/*
 * Stand-in for the ISO 8583 library class of the same name (that library may not be used here):
 * written from this project's callers only.
 */
package org.jpos.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Runs jobs on up to max threads (idle ones end after a minute); further jobs wait in a queue. */
public class ThreadPool extends ThreadPoolExecutor
{
	public ThreadPool(int min, int max)
	{
		super(max, max, 60, TimeUnit.SECONDS, new LinkedBlockingQueue());
		allowCoreThreadTimeOut(true);
	}
}
