/*
 * Extends the CALENDER base bean with a year-end test on the special status code and with lookup
 * lists of the known status codes. CalStatus and CalSpecialStatus each pair a one-letter code with
 * a description from TextUtil.getLocalizedLabel. Codes are matched case-insensitively, with
 * "Unknown" as the fallback description. getCalStatuses and getCalSpecialStatuses build fresh
 * arrays holding every code constant of the matching nested class.
 */
package dm.persist.daily;

import dm.common.DMException;
import dm.common.TextUtil;

import javax.sql.RowSet;

/**
 * Persistable bean for a row of the <code>CALENDER</code> table, with the
 * calendar status and special status code lists.
 */

public class Calendar extends CalendarBase {

	/**
	 * Constructs a Data Base Bean given a <code>javax.sql.RowSet</code>.
	 * 
	 * @param rowSet
	 *            is the RowSet for the row data
	 */

	public Calendar(RowSet rowSet) {
		super(rowSet);
	} /* constructor */

	/**
	 * True only for special status Y or H, compared with exact case, unlike the nested classes. Q,
	 * R or any other code gives false. A null special status throws NullPointerException, because
	 * equals is called on it.
	 */
	public boolean timeForYearEnd() {
		boolean responseVal = false;
		String spclStatus = getSpecialStatus();
		if ((spclStatus.equals(CalSpecialStatus.YEAR_END))
				|| (spclStatus.equals(CalSpecialStatus.HALF_YEARLY))) {
			responseVal = true;
		}
		return responseVal;
	} /* method timeForYearEnd */

	// Constructors
	public Calendar() {
		super();
	}

	/** Return CalStatus */
	public static CalStatus[] getCalStatuses() throws DMException {
		// Creates new instances in the order B, N, W on each call, so the localized labels are
		// looked up again every time.
		CalStatus[] calStatus = new CalStatus[3];
		calStatus[0] = new CalStatus("B");
		calStatus[1] = new CalStatus("N");
		calStatus[2] = new CalStatus("W");
		return calStatus;
	}

	/** Return CalSpecialStatus */
	public static CalSpecialStatus[] getCalSpecialStatuses() throws DMException {
		// Creates new instances in the order Q, H, Y, R on each call.
		CalSpecialStatus[] calSpeStatus = new CalSpecialStatus[4];
		calSpeStatus[0] = new CalSpecialStatus("Q");
		calSpeStatus[1] = new CalSpecialStatus("H");
		calSpeStatus[2] = new CalSpecialStatus("Y");
		calSpeStatus[3] = new CalSpecialStatus("R");
		return calSpeStatus;
	}

	public static class CalStatus {
		private String code = null;
		private String description = null;

		public static final String BANK_HOLIDAY = "B";

		public static final String NORMAL = "N";

		public static final String WEEKLY_OFF = "W";

		/**
		 * The code is stored exactly as given, so "b" stays "b" but still gets the bank holiday
		 * label. A null code leaves the description null.
		 */
		public CalStatus(String status) throws DMException {
			this.code = status;
			if (this.code != null) {
				if (this.code.equalsIgnoreCase(BANK_HOLIDAY)) {
					this.description = TextUtil
							.getLocalizedLabel("bank.holiday");
				} else if (this.code.equalsIgnoreCase(NORMAL)) {
					this.description = TextUtil.getLocalizedLabel("normal");
				} else if (this.code.equalsIgnoreCase(WEEKLY_OFF)) {
					this.description = TextUtil
							.getLocalizedLabel("weekly.offs");
				} else {
					// Any code outside the three constants keeps its own code, and only the
					// description becomes "Unknown".
					this.description = "Unknown";
				}
			}

		}

		public String getCode() {
			return this.code;
		}

		public String getDesc() {
			return this.description;
		}
	}

	public static class CalSpecialStatus {
		private String code = null;
		private String description = null;

		public static final String QUARTERLY = "Q";

		public static final String HALF_YEARLY = "H";

		public static final String YEAR_END = "Y";

		public static final String REPORTING = "R";

		public CalSpecialStatus(String status) throws DMException {
			this.code = status;
			// Like CalStatus, a null code skips the lookup and leaves the description null.
			// Matching is case-insensitive, so "y" gets the year-end label.
			if (this.code != null) {
				if (this.code.equalsIgnoreCase(QUARTERLY)) {
					this.description = TextUtil.getLocalizedLabel("quarterly");
				} else if (this.code.equalsIgnoreCase(HALF_YEARLY)) {
					this.description = TextUtil
							.getLocalizedLabel("half.yearly");
				} else if (this.code.equalsIgnoreCase(YEAR_END)) {
					this.description = TextUtil.getLocalizedLabel("year.end");
				} else if (this.code.equalsIgnoreCase(REPORTING)) {
					this.description = TextUtil.getLocalizedLabel("reporting");
				} else {
					this.description = "Unknown";
				}
			}

		}

		public String getCode() {
			return this.code;
		}

		public String getDesc() {
			return this.description;
		}
	}

} /* class Calendar */
