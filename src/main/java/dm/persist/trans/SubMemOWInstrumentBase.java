/*
 * Describes one row of SUBMEMOWINSTRUMENTS as a DMPersist record, built the same way as the
 * stop-payment record. A static block registers 18 logical fields with column name, getter name
 * and flag, and the lookup methods read that shared registry. The seven key fields, Bank through
 * ClearingSerialNo, are the only entries registered with false. getReverseMapping lazily inverts
 * the registry into a column-to-field map cached for every instance, and the private fields with
 * their accessors carry one row.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract; SubMemOWInstrument is the concrete type that extends it.
 */
public abstract class SubMemOWInstrumentBase extends DMPersist {

	/** Map that keeps Table-Column mappings */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Filled once by getReverseMapping and volatile, so other threads see the complete map as soon
	 * as the reference is set.
	 */
	private static volatile HashMap reverseMapping = null;

	/** Constants to indicate table name, logical column names & primary keys */
	public static final String TABLE_NAME = "SUBMEMOWINSTRUMENTS";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_CLEARING_TYPE = "ClearingType";
	public static final String PROP_SCHEDULE_DATE = "ScheduleDate";
	public static final String PROP_CURRENT_DATE = "CurrentDate";
	public static final String PROP_SCHEDULE_NO = "ScheduleNo";
	public static final String PROP_CLEARING_SERIAL_NO = "ClearingSerialNo";
	public static final String PROP_INSTRUMENT_DATE = "InstrumentDate";
	public static final String PROP_INSTRUMENT_TYPE = "InstrumentType";
	public static final String PROP_INSTRUMENT_NO = "InstrumentNo";
	public static final String PROP_INSTRUMENT_BANK = "InstrumentBank";
	public static final String PROP_INSTRUMENT_BRANCH = "InstrumentBranch";
	public static final String PROP_INSTRUMENT_AMOUNT = "InstrumentAmount";
	public static final String PROP_BOUNCED = "Bounced";
	public static final String PROP_OPERATOR_ID = "OperatorId";
	public static final String PROP_TRANSFER_CODE = "TransferCode";
	public static final String PROP_REJECTION_CODE = "RejectionCode";
	public static final String PROP_OFFICER_ID = "OfficerId";

	/**
	 * A row is identified by bank, branch, clearing type, both dates, schedule number and clearing
	 * serial number; the instrument's own number is not a key part.
	 */
	private static final String[] primaryKeyFields = new String[] { "Bank",
			"Branch", "ClearingType", "ScheduleDate", "CurrentDate",
			"ScheduleNo", "ClearingSerialNo"
	};

	static {

		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));
		fieldMap.put(PROP_CLEARING_TYPE, new DbFieldMap(PROP_CLEARING_TYPE,
				"CLEARINGTYPE", "getClearingType", false));
		fieldMap.put(PROP_SCHEDULE_DATE, new DbFieldMap(PROP_SCHEDULE_DATE,
				"SCHEDULEDATE", "getScheduleDate", false));
		fieldMap.put(PROP_CURRENT_DATE, new DbFieldMap(PROP_CURRENT_DATE,
				"CURRENTDATE", "getCurrentDate", false));
		fieldMap.put(PROP_SCHEDULE_NO, new DbFieldMap(PROP_SCHEDULE_NO,
				"SCHEDULENO", "getScheduleNo", false));
		// Logical and column names differ here: uppercasing "ClearingSerialNo" gives
		// "CLEARINGSERIALNO", but the column is CLEARINGSRLNO, so callers must go through
		// getDbColumnFor.
		fieldMap.put(PROP_CLEARING_SERIAL_NO, new DbFieldMap(
				PROP_CLEARING_SERIAL_NO, "CLEARINGSRLNO",
				"getClearingSerialNo", false));
		fieldMap.put(PROP_INSTRUMENT_DATE, new DbFieldMap(
				PROP_INSTRUMENT_DATE, "INSTRUMENTDATE", "getInstrumentDate",
				true));
		fieldMap.put(PROP_INSTRUMENT_TYPE, new DbFieldMap(
				PROP_INSTRUMENT_TYPE, "INSTRUMENTTYPE", "getInstrumentType",
				true));
		fieldMap.put(PROP_INSTRUMENT_NO, new DbFieldMap(PROP_INSTRUMENT_NO,
				"INSTRUMENTNO", "getInstrumentNo", true));
		fieldMap.put(PROP_INSTRUMENT_BANK, new DbFieldMap(
				PROP_INSTRUMENT_BANK, "INSTRUMENTBANK", "getInstrumentBank",
				true));
		fieldMap.put(PROP_INSTRUMENT_BRANCH, new DbFieldMap(
				PROP_INSTRUMENT_BRANCH, "INSTRUMENTBRANCH",
				"getInstrumentBranch", true));
		fieldMap.put(PROP_INSTRUMENT_AMOUNT, new DbFieldMap(
				PROP_INSTRUMENT_AMOUNT, "INSTRUMENTAMOUNT",
				"getInstrumentAmount", true));
		// Bounced is held as a String column, not a boolean.
		fieldMap.put(PROP_BOUNCED, new DbFieldMap(PROP_BOUNCED, "BOUNCED",
				"getBounced", true));
		fieldMap.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID,
				"OPERATORID", "getOperatorId", true));
		// TransferCode maps to the column TRANSCODE and is the only int-typed field.
		fieldMap.put(PROP_TRANSFER_CODE, new DbFieldMap(PROP_TRANSFER_CODE,
				"TRANSCODE", "getTransferCode", true));
		fieldMap.put(PROP_REJECTION_CODE, new DbFieldMap(PROP_REJECTION_CODE,
				"REJECTIONCODE", "getRejectionCode", true));
		fieldMap.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID,
				"OFFICERID", "getOfficerId", true));

	}

	public String[] getPrimaryKeyFields() {
		// Returns the shared static array itself, not a copy, so writing into it changes the key
		// for every instance.
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		// Builds a new array from the registry's key list on each call.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/** This method should return the db column name for a given field */
	public String getDbColumnFor(String logicalColName) {
		return ((DbFieldMap) fieldMap.get(logicalColName)).getDbColName();
	}

	/** This method should return whether a field is modifiable or not */
	public boolean isModifiable(String colName) {
		// colName is a logical field name, because the registry is keyed by logical names.
		return ((DbFieldMap) fieldMap.get(colName)).isModifiable();
	}

	/** This method should return appropriate getter method name for a given field */
	public String getGetterMethodFor(String colName) {
		return ((DbFieldMap) fieldMap.get(colName)).getGetterMethodName();
	}

	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null) {
			return (null);
		}
		// Unlocked check and build: concurrent first calls may each build an equal map, and the
		// last one stored is kept.
		if (reverseMapping == null) {
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				String aLogicalField = logicalFields[i];
				String aField = getDbColumnFor(aLogicalField);
				// Keyed by column, valued by logical name, e.g. "CLEARINGSRLNO" to
				// "ClearingSerialNo"; all 18 column names are distinct.
				map.put(aField, aLogicalField);
			}
			reverseMapping = map;
		}
		return (reverseMapping);
	}

	public SubMemOWInstrumentBase() {
		super();
	}

	/**
	 * Passes the row set unchanged to the DMPersist constructor.
	 */
	public SubMemOWInstrumentBase(RowSet rowSet) {
		super(rowSet);
	}

	private String bank;
	private String branch;
	private String clearingType;
	private Date scheduleDate;
	private Date currentDate;
	/**
	 * Schedule and serial numbers are primitive key parts, so an unset value reads as 0.
	 */
	private long scheduleNo;
	private long clearingSerialNo;
	private Date instrumentDate;
	private String instrumentType;
	private long instrumentNo;
	private String instrumentBank;
	private String instrumentBranch;
	private double instrumentAmount;
	private String bounced;
	private String operatorId;
	/**
	 * An int, so the transfer code cannot be null and reads 0 until set.
	 */
	private int transferCode;
	private String rejectionCode;
	private String officerId;

	/** Accessors */
	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getClearingType() {
		return clearingType;
	}

	public void setClearingType(String clearingType) {
		this.clearingType = clearingType;
	}

	public Date getScheduleDate() {
		return scheduleDate;
	}

	public void setScheduleDate(Date scheduleDate) {
		this.scheduleDate = scheduleDate;
	}

	public Date getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}

	public long getScheduleNo() {
		return scheduleNo;
	}

	public void setScheduleNo(long scheduleNo) {
		this.scheduleNo = scheduleNo;
	}

	public long getClearingSerialNo() {
		return clearingSerialNo;
	}

	public void setClearingSerialNo(long clearingSerialNo) {
		this.clearingSerialNo = clearingSerialNo;
	}

	public Date getInstrumentDate() {
		return instrumentDate;
	}

	public void setInstrumentDate(Date instrumentDate) {
		this.instrumentDate = instrumentDate;
	}

	public String getInstrumentType() {
		return instrumentType;
	}

	public void setInstrumentType(String instrumentType) {
		this.instrumentType = instrumentType;
	}

	public long getInstrumentNo() {
		return instrumentNo;
	}

	public void setInstrumentNo(long instrumentNo) {
		this.instrumentNo = instrumentNo;
	}

	public String getInstrumentBank() {
		return instrumentBank;
	}

	public void setInstrumentBank(String instrumentBank) {
		this.instrumentBank = instrumentBank;
	}

	public String getInstrumentBranch() {
		return instrumentBranch;
	}

	public void setInstrumentBranch(String instrumentBranch) {
		this.instrumentBranch = instrumentBranch;
	}

	public double getInstrumentAmount() {
		return instrumentAmount;
	}

	public void setInstrumentAmount(double instrumentAmount) {
		this.instrumentAmount = instrumentAmount;
	}

	public String getBounced() {
		return bounced;
	}

	public void setBounced(String bounced) {
		this.bounced = bounced;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public int getTransferCode() {
		return transferCode;
	}

	public void setTransferCode(int transferCode) {
		this.transferCode = transferCode;
	}

	public String getRejectionCode() {
		return rejectionCode;
	}

	public void setRejectionCode(String rejectionCode) {
		this.rejectionCode = rejectionCode;
	}

	public String getOfficerId() {
		return officerId;
	}

	/**
	 * Like every setter here, stores the value as given without checks.
	 */
	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}

}
