package dm.common;

public class ExCode$LoggerEx {
	private final ExCode exCode;

	public ExCode$LoggerEx(ExCode exCode) {
		this.exCode = exCode;
	}

	/**
	 * Every value here starts with "logger.", which keeps INVALID_KEY apart from "invalid.key" in
	 * ExCode$DailyDepEx.
	 */
	public static final String NEED_KEY = "logger.need.key";
	public static final String DUPLICATE_KEY = "logger.duplicate.key";
	public static final String INVALID_KEY = "logger.invalid.key";

}
