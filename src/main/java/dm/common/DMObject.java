/*
 * Base class that picks one log4j logger per instance in its constructor, from the category the
 * subclass returns, and offers nested execution timing. logStartTime and logEndTime are called in
 * pairs with the same key. Each key is scoped to this instance by appending its hashCode. Open
 * timings sit in a map, for lookup, and in a stack, for nesting order. Ending a key writes debug
 * lines to "dm.timing" for that timing and for every timing started after it.
 */
package dm.common;

import java.util.Hashtable;
import java.util.Stack;

import org.apache.log4j.Logger;

public abstract class DMObject {

	public final static int LOGGER_CAT_EJB = 0;
	public final static int LOGGER_CAT_WEB = 1;
	public final static int LOGGER_CAT_EXCEP = 2;
	public final static int LOGGER_CAT_SPRING = 3;
	private static Logger ejbLogger;
	private static Logger webLogger;
	/**
	 * Chosen per instance from the subclass category. LOGGER_CAT_EXCEP and other categories use
	 * a logger named after the concrete class.
	 */
	private Logger categoryLogger;
	private static Logger timingLogger;
	private static Logger springLogger;
	private Hashtable timingInfos;
	private Stack timingStack;

	static {
		if (timingLogger == null) {
			timingLogger = Logger.getLogger("dm.timing");
		}
	}

	/**
	 * This calls the abstract loggerCategoryRequired during construction, before any subclass
	 * field initializers run, so an override must return a value without relying on its own
	 * instance fields.
	 */
	public DMObject() {
		if (loggerCategoryRequired() == LOGGER_CAT_EJB) {
			categoryLogger = getEjbLogger();
		} else if (loggerCategoryRequired() == LOGGER_CAT_WEB) {
			categoryLogger = getWebLogger();
		} else if (loggerCategoryRequired() == LOGGER_CAT_SPRING) {
			categoryLogger = getSpringLogger();
		} else {
			categoryLogger = Logger.getLogger(getClass());
		}
	}

	public abstract int loggerCategoryRequired();

	public void logDebug(Object object, Throwable cause) {
		categoryLogger.debug(object, cause);
	}

	public void logDebug(Object object) {
		categoryLogger.debug(object);
	}

	public void logError(Object object, Throwable cause) {
		categoryLogger.error(object, cause);
	}

	public void logError(Object object) {
		categoryLogger.error(object);
	}

	public void logInfo(Object object, Throwable cause) {
		categoryLogger.info(object, cause);
	}

	public void logInfo(Object object) {
		categoryLogger.info(object);
	}

	public synchronized void logStartTime(String key) {
		long now = System.currentTimeMillis();
		checkKey(key);
		ensureTimingStorage();
		// need to insure key + hashcode is unique...two objects could have same
		// key
		String uniqueKey = key + this.hashCode();
		if (timingInfos.containsKey(uniqueKey)) {
			throw new DMRuntimeException(new ExCode("logger.duplicate.key", new Object[] { uniqueKey }));
		}
		TimingInfo timingInfo = new TimingInfo();
		timingInfos.put(uniqueKey, timingInfo);
		timingStack.push(timingInfo);
		timingInfo.startTime = now;
		// Depth is the stack size after the push, so an outermost timing has depth 1.
		timingInfo.depth = timingStack.size();
		timingInfo.key = uniqueKey;
		timingInfo.description = " Hash [" + hashCode() + "] " + key;
	}

	public synchronized void logEndTime(String key) {
		long now = System.currentTimeMillis();
		checkKey(key);
		ensureTimingStorage();
		// The key is rebuilt in the same unique form logStartTime used, so the lookup matches; an
		// unknown or already-ended key makes checkKeyExists throw.
		key = key + this.hashCode();
		checkKeyExists(key);
		TimingInfo timingInfo = (TimingInfo) timingInfos.get(key);
		int endDepth = timingInfo.depth;
		// pops and logs this entry and any entries started after it
		while (timingStack.size() >= endDepth) {
			timingInfo = (TimingInfo) timingStack.pop();
			timingInfos.remove(timingInfo.key);
			timingLogger.debug(timingInfo.description + " exec time (millis): " + (now - timingInfo.startTime));

		}

	}

	private void checkKey(String key) {
		if (key == null || key.trim().length() <= 0) {
			throw new DMRuntimeException(new ExCode("logger.need.key"));
		}
	}

	private void checkKeyExists(String key) {
		if (!timingInfos.containsKey(key)) {
			throw (new DMRuntimeException(new ExCode("logger.invalid.key", new Object[] { key })));
		}
	}

	private void ensureTimingStorage() {
		// Both containers are created together on the first timing call, so a null check on the
		// map covers the stack as well.
		if (timingInfos == null) {
			timingInfos = new Hashtable();
			timingStack = new Stack();
		}
	}

	/**
	 * Drops open timings without logging them.
	 */
	public void clearTimingInfo() {
		if (timingInfos != null) {
			timingInfos.clear();
		}
		if (timingStack != null) {
			timingStack.clear();
		}
	}

	private Logger getEjbLogger() {
		if (ejbLogger == null) {
			ejbLogger = Logger.getLogger("dm.ejb");
		}
		return ejbLogger;
	}

	/**
	 * @return Logger
	 */
	private Logger getWebLogger() {
		if (webLogger == null) {
			webLogger = Logger.getLogger("dm.web");
		}
		return webLogger;
	}

	/**
	 * @return Logger
	 */
	private Logger getSpringLogger() {
		if (springLogger == null) {
			springLogger = Logger.getLogger("dm.spring");
		}
		return springLogger;
	}

	// returns the number of currency digits for the given module type
	public static int fetchCurrencyDigitFormat(String moduleType) {
		// "I" gives 2 and "U" gives 3, ignoring case; any other value gives 0, and a null
		// moduleType throws NullPointerException.
		int digitCount = 0;
		if (moduleType.equalsIgnoreCase("I"))
			digitCount = 2;
		if (moduleType.equalsIgnoreCase("U"))
			digitCount = 3;
		return digitCount;
	}

	/**
	 * Inner record for one open timing, held in both the map and the stack until it is logged.
	 */
	private class TimingInfo {

		public long startTime;
		public int depth;
		public String key;
		public String description;
	}

}
