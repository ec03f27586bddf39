package dm.common;

import org.apache.log4j.Logger;

/**
 * A checked exception that logs to "dm.exception" when it is created. The code is set only by the
 * ExCode constructors and is null otherwise.
 */
@SuppressWarnings("serial")
public class DMException extends Exception {
	private static Logger logger;
	private String code;

	static {
		if (logger == null) {
			logger = Logger.getLogger("dm.exception");
		}
	}

	public DMException(String p_message) {
		super(p_message);
		logger.error(p_message);
	}

	public DMException(ExCode p_exCode) {
		super(p_exCode.getMessage());
		this.code = p_exCode.getCode();
		// The ExCode object itself is passed to log4j as the message object.
		logger.error(p_exCode);
	}

	public DMException(Throwable p_throwable) {
		super(p_throwable);
		logger.error(p_throwable);
	}
	
	/**
	 * 
	 * Creates the object using an exception code and an exception.  The code is taken from the
	 * given exception code.
	 * 
	 * @param exCode
	 * @param p_throwable
	 */
	public DMException(ExCode exCode, Throwable p_throwable) {
		super(exCode.getMessage(), p_throwable);
		this.code = exCode.getCode();
		logger.error(exCode, p_throwable);
	}
	
	/**
	 * 
	 * Creates the exception object using the given message and exception.  The exception will not attempt to derive the message code
	 * from anywhere.
	 * 
	 * @param p_message
	 * @param p_throwable
	 */
	public DMException(String p_message, Throwable p_throwable) {
		super(p_message, p_throwable);
		logger.error(p_message, p_throwable);
	}
	
	/**
	 * Returns the code identifying the exception.
	 * @return String
	 */
	public String getCode() {
		return this.code;
	}

	
}
