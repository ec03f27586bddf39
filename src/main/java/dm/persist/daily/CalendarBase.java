package dm.persist.daily;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistable base bean for the <code>CALENDER</code> table. It maps the
 * logical field names to database columns and inherits from
 * <code>DMPersist</code> for its persistence to the database.
 */

public abstract class CalendarBase extends DMPersist {

	/**
	 * Shared by every instance and filled once, in the static block below. Its keys are the PROP_
	 * logical names.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Built lazily by getReverseMapping and then reused by all instances.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "CALENDER";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_PROCESS_DATE = "ProcessDate";

	public static final String PROP_DATE_FLAG = "DateFlag";

	public static final String PROP_SPECIAL_STATUS = "SpecialStatus";

	public static final String PROP_TD_HOLIDAY = "TdHoliday";

	/**
	 * The key fields are exactly the ones registered below as not modifiable. Change both lists
	 * together.
	 */
	private static final String[] primaryKeyFields = { "Bank", "Branch",
			"ProcessDate" };

	private String bank;

	private String branch;

	private Date processDate;

	private String dateFlag;

	private String specialStatus;

	private String tdHoliday;

	static {
		// The arguments are logical name, column name, getter name and the flag that isModifiable
		// returns. The getter is named as a string, so renaming a getter means updating it here
		// too.
		fieldMap
				.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",
						false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));
		fieldMap.put(PROP_PROCESS_DATE, new DbFieldMap(PROP_PROCESS_DATE,
				"PROCESSDATE", "getProcessDate", false));
		fieldMap.put(PROP_DATE_FLAG, new DbFieldMap(PROP_DATE_FLAG, "DATEFLAG",
				"getDateFlag", true));
		fieldMap.put(PROP_SPECIAL_STATUS, new DbFieldMap(PROP_SPECIAL_STATUS,
				"SPECIALSTATUS", "getSpecialStatus", true));
		fieldMap.put(PROP_TD_HOLIDAY, new DbFieldMap(PROP_TD_HOLIDAY,
				"TDHOLIDAY", "getTdHoliday", true));

	}

	/**
	 * Constructs a Data Base Bean given a <code>javax.sql.RowSet</code>.
	 * 
	 * @param rowSet
	 *            is the RowSet for the row data
	 */

	public CalendarBase(RowSet rowSet) {
		super(rowSet);
	} /* constructor */

	public CalendarBase() {
	}

	/**
	 * Returns the shared static array. A caller that changes it changes the key for every
	 * instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	} /* method getPrimaryKeyFields() */

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	} /* method getLogicalFields() */

	/**
	 * logicalName must be one of the names registered in the static block.
	 */
	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
	} /* method getDbColumnFor */

	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
	} /* method isModifiable */

	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
	} /* method getGetterMethodFor */

	/**
	 * Maps a column name back to its logical name, e.g. "PROCESSDATE" to "ProcessDate". Built on
	 * the first call and returned as the same shared map afterwards, so callers must not alter it.
	 */
	public HashMap getReverseMapping() {
		String[] logFields = getLogicalFields();
		if (logFields == null) {
			return null;
		}
		String logField;
		String dbColName;

		if (reverseMapping == null) {
			HashMap map = new HashMap(logFields.length);
			for (int i = 0; i < logFields.length; i++) {
				logField = logFields[i];
				dbColName = getDbColumnFor(logField);
				map.put(dbColName, logField);
			}
			reverseMapping = map;
		} /* if reverseMapping == null */
		return reverseMapping;
	} /* method getReverseMapping() */

	/** bank property */
	public String getBank() {
		return bank;
	} /* method getBank */

	/**
	 * sets bank value to the supplied bank
	 * 
	 * @param bank
	 *            value to be set as bank
	 */
	public void setBank(String bank) {
		this.bank = bank;
	} /* method setBank */

	/** branch property */
	public String getBranch() {
		return branch;
	} /* method getBranch */

	/**
	 * sets branch value to the supplied branch
	 * 
	 * @param branch
	 *            value to be set as branch
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	} /* method setBranch */

	/** processDate property */
	public Date getProcessDate() {
		return processDate;
	} /* method getProcessDate */

	/**
	 * sets processDate value to the supplied processDate
	 * 
	 * @param processDate
	 *            value to be set as processDate
	 */
	public void setProcessDate(Date processDate) {
		this.processDate = processDate;
	} /* method setProcessDate */

	/** dateFlag property */
	public String getDateFlag() {
		return dateFlag;
	} /* method getDateFlag */

	/**
	 * sets dateFlag value to the supplied dateFlag
	 * 
	 * @param dateFlag
	 *            value to be set as dateFlag
	 */
	public void setDateFlag(String dateFlag) {
		this.dateFlag = dateFlag;
	} /* method setDateFlag */

	/** specialStatus property */
	public String getSpecialStatus() {
		return specialStatus;
	} /* method getSpecialStatus */

	/**
	 * sets specialStatus value to the supplied specialStatus
	 * 
	 * @param specialStatus
	 *            value to be set as specialStatus
	 */
	public void setSpecialStatus(String specialStatus) {
		this.specialStatus = specialStatus;
	} /* method setSpecialStatus */

	/** tdHoliday property */
	public String getTdHoliday() {
		return tdHoliday;
	} /* method getTdHoliday */

	/**
	 * sets tdHoliday value to the supplied tdHoliday
	 * 
	 * @param tdHoliday
	 *            value to be set as tdHoliday
	 */
	public void setTdHoliday(String tdHoliday) {
		this.tdHoliday = tdHoliday;
	} /* method setTdHoliday */

} /* class CalendarBase */
