/*
 * Unchecked exception that logs its message or ExCode, with any cause, at error level to
 * "dm.exception" as soon as it is constructed.
 */
package dm.common;

import org.apache.log4j.Logger;

@SuppressWarnings("serial")
public class DMRuntimeException extends RuntimeException {
	private static Logger logger;

	static {
		if (logger == null) {
			logger = Logger.getLogger("dm.exception");
		}
	}

	/**
	 * Only the ExCode's message goes to the exception; its code is not kept, and the ExCode object
	 * itself is what gets logged.
	 */
	public DMRuntimeException(ExCode p_exCode) {
		super(p_exCode.getMessage());
		logger.error(p_exCode);
	}

	public DMRuntimeException(ExCode p_exCode, Throwable p_throwable) {
		super(p_exCode.getMessage(), p_throwable);
		logger.error(p_exCode, p_throwable);
	}

	public DMRuntimeException(String p_message) {
		super(p_message);
		logger.error(p_message);
	}

	public DMRuntimeException(String p_message, Throwable p_e) {
		super(p_message, p_e);
		logger.error(p_message, p_e);
	}

}
