/*
 * Represents one row of the NACHFILELOG table for the DMPersist layer. A static registry links
 * each property name to a column, a getter name and a modifiable flag. The lookup methods read
 * from that registry, and getReverseMapping inverts it once into a shared column-to-property map.
 * Bank, Branch and ProcessNo form the key and are the only entries registered with false.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class NachFileLogBase extends DMPersist {

	private static DmHashArray fieldMap;

	/**
	 * Column-to-property inverse of fieldMap, built on the first getReverseMapping call and shared
	 * by every instance; volatile, so a thread that reads it non-null also sees the fully filled
	 * map.
	 */
	private static volatile HashMap reverseMap = null;

	public static final String TABLE_NAME = "NACHFILELOG";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_PROCESS_NO = "ProcessNo";

	public static final String PROP_PROCESS_TYPE = "ProcessType";

	public static final String PROP_PROCESS_DATE = "ProcessDate";

	public static final String PROP_PROCESS_TIME = "ProcessTime";

	public static final String PROP_RECORD_COUNT = "RecordCount";

	public static final String PROP_PROCESS_INDICATOR = "ProcessIndicator";

	public static final String PROP_FILE_NAME = "FileName";

	public static final String PROP_PROCESS_STATUS = "ProcessStatus";

	public static final String PROP_PROCESSED_BY = "ProcessedBy";

	public static final String PROP_RETURN_PROCESS_NO = "ReturnProcessNo";

	public static final String PROP_CLEARING_TYPE = "ClearingType";

	/**
	 * The same strings as PROP_BANK, PROP_BRANCH and PROP_PROCESS_NO, written as literals, so
	 * renaming one of those constants means editing this list too; getPrimaryKeyFields hands out
	 * this array itself, so treat it as read-only.
	 */
	private static final String[] primaryKeyColumns = new String[] { "Bank",
			"Branch", "ProcessNo" };

	private String bank;

	private String branch;

	/**
	 * Primitive, so a new object holds 0 here, as in recordCount and returnProcessNo, until a
	 * setter assigns a value.
	 */
	private long processNo;

	private String processType;

	private java.sql.Date processDate;

	private java.sql.Timestamp processTime;

	private int recordCount;

	private String processIndicator;

	private String fileName;

	private String processStatus;

	private String processedBy;

	private long returnProcessNo;

	private String clearingType;

	static {
		// Each entry gives the property, its column, the name of the getter declared below and a
		// flag that is false only for the three key fields; fieldMap is written nowhere else, so
		// its content is fixed once the class loads.
		fieldMap = new DmHashArray();
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));
		fieldMap.put(PROP_PROCESS_NO, new DbFieldMap(PROP_PROCESS_NO,
				"PROCESSNO", "getProcessNo", false));
		fieldMap.put(PROP_PROCESS_TYPE, new DbFieldMap(PROP_PROCESS_TYPE,
				"PROCESSTYPE", "getProcessType", true));
		fieldMap.put(PROP_PROCESS_DATE, new DbFieldMap(PROP_PROCESS_DATE,
				"PROCESSDATE", "getProcessDate", true));
		fieldMap.put(PROP_PROCESS_TIME, new DbFieldMap(PROP_PROCESS_TIME,
				"PROCESSTIME", "getProcessTime", true));
		fieldMap.put(PROP_RECORD_COUNT, new DbFieldMap(PROP_RECORD_COUNT,
				"RECORDCOUNT", "getRecordCount", true));
		fieldMap.put(PROP_PROCESS_INDICATOR, new DbFieldMap(
				PROP_PROCESS_INDICATOR, "PROCESSINDICATOR",
				"getProcessIndicator", true));
		fieldMap.put(PROP_FILE_NAME, new DbFieldMap(PROP_FILE_NAME, "FILENAME",
				"getFileName", true));
		fieldMap.put(PROP_PROCESS_STATUS, new DbFieldMap(PROP_PROCESS_STATUS,
				"PROCESSSTATUS", "getProcessStatus", true));
		fieldMap.put(PROP_PROCESSED_BY, new DbFieldMap(PROP_PROCESSED_BY,
				"PROCESSEDBY", "getProcessedBy", true));
		fieldMap.put(PROP_RETURN_PROCESS_NO, new DbFieldMap(
				PROP_RETURN_PROCESS_NO, "RETURNPROCESSNO",
				"getReturnProcessNo", true));
		fieldMap.put(PROP_CLEARING_TYPE, new DbFieldMap(PROP_CLEARING_TYPE,
				"CLEARINGTYPE", "getClearingType", true));

	}

	/** constructor used for creating new objects */
	public NachFileLogBase() {
		super();
	}

	/** Constructor used for fetching existing objects from database */
	public NachFileLogBase(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyColumns;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Copies the registry's ordered key list into a new array of 13 names on each call, so writing
	 * into the result leaves fieldMap unchanged.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * The argument must be one of the registered PROP_ names, because the lookup result is cast
	 * and used directly; PROP_RETURN_PROCESS_NO yields RETURNPROCESSNO.
	 */
	public String getDbColumnFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
	}

	/**
	 * False only for the key fields Bank, Branch and ProcessNo.
	 */
	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
	}

	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
	}

	/**
	 * For each logical field it looks up the column and stores column to property, so PROCESSNO
	 * maps to ProcessNo; the 13 columns all differ, so the finished map holds 13 entries. Two
	 * threads reaching the null check together may each build one; the builds are equal, and the
	 * last write is kept.
	 */
	public HashMap getReverseMapping() {
		String[] flds = getLogicalFields();
		// getLogicalFields as written always returns an array, so only a subclass override
		// returning null takes this branch.
		if (flds == null) {
			return null;
		}
		if (reverseMap == null) {
			int len = flds.length;
			HashMap map = new HashMap(len);

			for (int index = 0; index < len; index++) {
				String logicalField = flds[index];
				String dbCol = getDbColumnFor(logicalField);
				map.put(dbCol, logicalField);
			}
			// Assigned only after the loop, so no caller sees a half-filled map.
			reverseMap = map;
		}
		return reverseMap;
	}

	public String getBank() {
		return this.bank;
	}

	public void setBank(String aBank) {

		this.bank = aBank;
	}

	public String getBranch() {
		return this.branch;
	}

	public void setBranch(String aBranch) {

		this.branch = aBranch;
	}

	public long getProcessNo() {
		return this.processNo;
	}

	public void setProcessNo(long aProcessNo) {

		this.processNo = aProcessNo;
	}

	public String getProcessType() {
		return this.processType;
	}

	public void setProcessType(String aProcessType) {

		this.processType = aProcessType;
	}

	public java.sql.Date getProcessDate() {
		return this.processDate;
	}

	public void setProcessDate(java.sql.Date aProcessDate) {

		this.processDate = aProcessDate;
	}

	public java.sql.Timestamp getProcessTime() {
		return this.processTime;
	}

	public void setProcessTime(java.sql.Timestamp aProcessTime) {

		this.processTime = aProcessTime;
	}

	public int getRecordCount() {
		return this.recordCount;
	}

	public void setRecordCount(int aRecordCount) {

		this.recordCount = aRecordCount;
	}

	public String getProcessIndicator() {
		return this.processIndicator;
	}

	public void setProcessIndicator(String aProcessIndicator) {

		this.processIndicator = aProcessIndicator;
	}

	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String aFileName) {

		this.fileName = aFileName;
	}

	public String getProcessStatus() {
		return this.processStatus;
	}

	public void setProcessStatus(String aProcessStatus) {

		this.processStatus = aProcessStatus;
	}

	public String getProcessedBy() {
		return this.processedBy;
	}

	public void setProcessedBy(String aProcessedBy) {

		this.processedBy = aProcessedBy;
	}

	public long getReturnProcessNo() {
		return this.returnProcessNo;
	}

	public void setReturnProcessNo(long aReturnProcessNo) {

		this.returnProcessNo = aReturnProcessNo;
	}

	/**
	 * Registered as modifiable and stored in the CLEARINGTYPE column.
	 */
	public String getClearingType() {
		return this.clearingType;
	}

	public void setClearingType(String aClearingType) {

		this.clearingType = aClearingType;
	}

}
