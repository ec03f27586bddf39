/*
 * Adds lookup behaviour to the schedule row held by OWScheduleBase and defines status codes and
 * filter values for schedules. The lookup code is the schedule number and the description is the
 * formatted schedule date. One extra column shows the clearing serial number under a localized
 * header.
 */
package dm.persist.trans;

import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class OWSchedule extends OWScheduleBase implements ISupportLookup {

	/**
	 * The first five filter values are distinct powers of two.
	 */
	public static final int FILTER_BY_STAT_CLOSED = 1;
	public static final int FILTER_BY_STAT_REGULARISE = 2;
	public static final int FILTER_BY_STAT_POSTED = 4;
	public static final int FILTER_BY_STAT_TALLIED = 8;
	public static final int FILTER_BY_STAT_OPEN = 16;
	public static final int FILTER_BY_STAT_OW_REGULARISE = -1;
	public static final int FILTER_BY_STAT_OW_AUTH = 18;
	public static final int FILTER_BY_STAT_OW_ENTER = 36;

	public static final String SCHEDULE_STATUS_OPEN = "O";
	public static final String SCHEDULE_STATUS_CLOSED = "C";
	public static final String SCHEDULE_STATUS_REGULARISE = "R";
	public static final String SCHEDULE_STATUS_POSTED = "P";
	public static final String SCHEDULE_STATUS_TALLIED = "T";
	public static final String SCHEDULE_STATUS_BOUNCE = "B";
	public static final String SCHEDULE_STATUS_AUTH = "A";
	public static final String SCHEDULE_STATUS_ENTERED = "E";

	public OWSchedule() {
	}

	public OWSchedule(RowSet rs) {
		super(rs);
	}

	public String getLookupCode() {
		return String.valueOf(getScheduleNo());
	}

	/**
	 * Pattern dd-MMM-yyyy gives a two-digit day, a short month name and a four-digit year.
	 */
	public String getLookupDesc() {
		return DateUtil.formatDate(getScheduleDate(), "dd-MMM-yyyy");
	}

	/**
	 * Its single element lines up with the single header at index 0 from getAdditionalDataHeaders.
	 */
	public Object[] getLookupAdditionalDisplay() {
		Object[] addnlData = new Object[1];
		addnlData[0] = String.valueOf(getClearingSerialNo());
		return addnlData;
	}

	public String[] getAdditionalDataHeaders() {
		String[] headers = new String[1];
		headers[0] = TextUtil.getLocalizedLabel("srl.no");
		return headers;
	}
}
