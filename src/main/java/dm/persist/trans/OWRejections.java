/*
 * Holds one row of the OWREJECTIONS table and, like OWPayInSlipBase, uses a static DmHashArray to
 * map each logical property to a column, a getter name and a modifiable flag. The eight properties
 * in primaryKeyFields are exactly those registered as not modifiable, so a row's key columns are
 * fixed while the other eleven may change. getReverseMapping builds a column-to-property map on
 * first use and shares it across all instances. The RowSet constructor defers to DMPersist, and
 * the getters and setters only move values in and out of fields.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class OWRejections extends DMPersist {

	/**
	 * Static table filled once in the static block, keyed by PROP_ name; only read afterwards.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	/**
	 * Column-to-property cache for this class alone; it is distinct from OWPayInSlipBase's because
	 * each class declares its own static field.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "OWREJECTIONS";
	public static final String PROP_BOUNCE_DATE = "BounceDate";
	public static final String PROP_CLEARING_TYPE = "ClearingType";
	public static final String PROP_SCHEDULE_NO = "ScheduleNo";
	public static final String PROP_CLEARING_SERIAL_NO = "ClearingSerialNo";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_AMOUNT = "Amount";
	public static final String PROP_INSTRUMENT_NO = "InstrumentNo";
	public static final String PROP_INSTRUMENT_DATE = "InstrumentDate";
	public static final String PROP_INSTRUMENT_BANK = "InstrumentBank";
	public static final String PROP_INSTRUMENT_BRANCH = "InstrumentBranch";
	public static final String PROP_INSTRUMENT_AMOUNT = "InstrumentAmount";
	public static final String PROP_REJECTION_CODE = "RejectionCode";
	public static final String PROP_SERIES = "Series";
	public static final String PROP_TRANSFER_CODE = "TransferCode";

	/**
	 * Key fields in order; each one is registered below with false as the modifiable flag, and the
	 * two lists agree property for property.
	 */
	private static final String[] primaryKeyFields = {
						PROP_BOUNCE_DATE,
						PROP_CLEARING_TYPE,
						PROP_SCHEDULE_NO,
						PROP_CLEARING_SERIAL_NO,
						PROP_BANK,
						PROP_BRANCH,
						PROP_ACCT_ISN,
						PROP_INSTRUMENT_NO
						};

	/**
	 * Key-column fields are declared first, except branch and acctIsn, which are also key fields
	 * but are declared further down.
	 */
	private Date bounceDate;
	private String clearingType;
	private long scheduleNo;
	private long clearingSerialNo;
	private String bank;
	private long instrumentNo;

	private String module;
	private String scheme;
	private String acctNo;
	private String branch;
	private long acctIsn;
	/**
	 * amount (AMOUNT) and instrumentAmount (INSTRUMENTAMOUNT) are separate columns, both held as
	 * double.
	 */
	private double amount;
	private Date instrumentDate;
	private String instrumentBank;
	private String instrumentBranch;
	private double instrumentAmount;
	private String rejectionCode;
	private String series;

	private String transferCode;

	static {
		// false as the last argument marks a key column that isModifiable reports as not
		// changeable, and true marks every other column. AcctNo maps to ACCOUNTNO,
		// ClearingSerialNo to CLEARINGSRLNO and TransferCode to TRANSCODE.
		fieldMappings.put(PROP_BOUNCE_DATE, new DbFieldMap(PROP_BOUNCE_DATE, "BOUNCEDATE", "getBounceDate", false));
		fieldMappings.put(PROP_CLEARING_TYPE, new DbFieldMap(PROP_CLEARING_TYPE, "CLEARINGTYPE", "getClearingType", false));
		fieldMappings.put(PROP_SCHEDULE_NO, new DbFieldMap(PROP_SCHEDULE_NO, "SCHEDULENO", "getScheduleNo", false));
		fieldMappings.put(PROP_CLEARING_SERIAL_NO, new DbFieldMap(PROP_CLEARING_SERIAL_NO, "CLEARINGSRLNO", "getClearingSerialNo", false));
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		// Module, Scheme and AcctNo are modifiable even though they sit between key fields; in the
		// key, the account appears only as AcctIsn.
		fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		fieldMappings.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		fieldMappings.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
		fieldMappings.put(PROP_AMOUNT, new DbFieldMap(PROP_AMOUNT, "AMOUNT", "getAmount", true));
		fieldMappings.put(PROP_INSTRUMENT_NO, new DbFieldMap(PROP_INSTRUMENT_NO, "INSTRUMENTNO", "getInstrumentNo", false));
		fieldMappings.put(PROP_INSTRUMENT_DATE, new DbFieldMap(PROP_INSTRUMENT_DATE, "INSTRUMENTDATE", "getInstrumentDate", true));
		fieldMappings.put(PROP_INSTRUMENT_BANK, new DbFieldMap(PROP_INSTRUMENT_BANK, "INSTRUMENTBANK", "getInstrumentBank", true));
		fieldMappings.put(PROP_INSTRUMENT_BRANCH, new DbFieldMap(PROP_INSTRUMENT_BRANCH, "INSTRUMENTBRANCH", "getInstrumentBranch", true));
		fieldMappings.put(PROP_INSTRUMENT_AMOUNT, new DbFieldMap(PROP_INSTRUMENT_AMOUNT, "INSTRUMENTAMOUNT", "getInstrumentAmount", true));
		fieldMappings.put(PROP_REJECTION_CODE, new DbFieldMap(PROP_REJECTION_CODE, "REJECTIONCODE", "getRejectionCode", true));
		fieldMappings.put(PROP_SERIES, new DbFieldMap(PROP_SERIES, "SERIES", "getSeries", true));
		fieldMappings.put(PROP_TRANSFER_CODE, new DbFieldMap(PROP_TRANSFER_CODE, "TRANSCODE", "getTransferCode", true));
	}

	public OWRejections() {
	}

	public OWRejections(RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the static array itself, so writing into it would change the key list for every
	 * instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Copies the DmHashArray key list into a new String array on each call.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * fieldName is expected to be a registered PROP_ value, e.g. "ClearingSerialNo" yields
	 * "CLEARINGSRLNO".
	 */
	public String getDbColumnFor(String fieldName) {
		return ((DbFieldMap)fieldMappings.get(fieldName)).getDbColName();
	}
	/**
	 * True only for the eleven non-key properties, e.g. "Bank" gives false and "Amount" gives
	 * true.
	 */
	public boolean isModifiable(String fieldName) {
		return ((DbFieldMap)fieldMappings.get(fieldName)).isModifiable();
	}
	public String getGetterMethodFor(String fieldName) {
		return ((DbFieldMap)fieldMappings.get(fieldName)).getGetterMethodName();
	}

	/**
	 * Same lazy build as OWPayInSlipBase, e.g. "TRANSCODE" maps back to "TransferCode"; the result
	 * is cached in the static field and shared by all instances.
	 */
	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null)
			return null;
		// Concurrent first callers may each build the map, but each produces the same contents, so
		// the last assignment is kept.
		if (reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			String field, dbCol;
			for (int i = 0; i < fields.length; i++) {
				field = fields[i];
				dbCol = getDbColumnFor(field);
				map.put(dbCol, field);
			}
			// Assigned after the loop, so the volatile field never exposes a partly filled map.
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/**
	 * Part of the key and not modifiable per the static block; a java.sql.Date.
	 */
	public Date getBounceDate() {
		return bounceDate;
	}

	public void setBounceDate(Date bounceDate) {
		this.bounceDate = bounceDate;
	}

	public String getClearingType() {
		return clearingType;
	}

	public void setClearingType(String clearingType) {
		this.clearingType = clearingType;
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

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}


	public long getAcctIsn() {
		return acctIsn;
	}

	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	/**
	 * A long key field, so it stays 0 until set.
	 */
	public long getInstrumentNo() {
		return instrumentNo;
	}

	public void setInstrumentNo(long instrumentNo) {
		this.instrumentNo = instrumentNo;
	}

	public Date getInstrumentDate() {
		return instrumentDate;
	}

	public void setInstrumentDate(Date instrumentDate) {
		this.instrumentDate = instrumentDate;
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

	public String getRejectionCode() {
		return rejectionCode;
	}

	public void setRejectionCode(String rejectionCode) {
		this.rejectionCode = rejectionCode;
	}

	public String getSeries() {
		return series;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public String getTransferCode() {
		return transferCode;
	}

	public void setTransferCode(String transferCode) {
		this.transferCode = transferCode;
	}

}
