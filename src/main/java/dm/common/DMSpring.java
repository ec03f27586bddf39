package dm.common;

/**
 * Base object whose logging goes to the Spring logger category.
 */
public class DMSpring extends DMObject {

	/*
	 * (non-Javadoc)
	 * 
	 * @see dm.common.DMObject#loggerCategoryRequired()
	 */
	public int loggerCategoryRequired() {
		// This makes the DMObject constructor select the "dm.spring" logger.
		return LOGGER_CAT_SPRING;
	}

}
