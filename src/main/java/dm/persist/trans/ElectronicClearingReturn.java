/*
 * Maps one row of the ECSRETURN table onto a JavaBean and tells the DMPersist base class how to
 * read and write it. A static DmHashArray links each logical property name to its column, its
 * getter name and whether the column may be modified. The table name, the key fields, the column
 * lookups and a cached column-to-property map are answered from that shared table. Each mapped
 * column has a private field and a getter/setter pair, and the getter's name must match the string
 * held in its DbFieldMap.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

/**
 * Raw HashMap and List are used throughout, so the unchecked-type warnings are silenced for the
 * whole class.
 */
@SuppressWarnings("rawtypes")
public class ElectronicClearingReturn extends DMPersist {
	/**
	 * Holds the one field table shared by every instance; the static block fills it once when the
	 * class loads, and all the lookup methods below read it.
	 */
	private static DmHashArray map = new DmHashArray();
	/**
	 * Lazily built cache of column name to logical name, shared by all instances; volatile so a
	 * map assigned by one thread is seen whole by others.
	 */
	private static volatile HashMap reverseMapping = null;

	// table name constant
	public static final String TABLE_NAME = "ECSRETURN";

	// logical field names
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_TXN_CODE = "TxnCode";
	public static final String PROP_TRANSACTION_INDICATOR = "TransactionIndicator";
	public static final String PROP_AMOUNT = "Amount";
	public static final String PROP_ITEM_SEQUENCE_NO = "ItemSequenceNo";
	public static final String PROP_REFERENCE_NO = "ReferenceNo";
	public static final String PROP_USER_CODE = "UserCode";
	public static final String PROP_USER_NAME = "UserName";
	public static final String PROP_SPONSOR_BANK = "SponsorBank";
	public static final String PROP_SPONSOR_BRANCH = "SponsorBranch";
	public static final String PROP_CITY_CODE = "CityCode";
	public static final String PROP_LEDGER_CODE = "LedgerCode";
	public static final String PROP_TRANSACTION_DATE = "TransactionDate";
	public static final String PROP_USER_ID = "UserId";
	public static final String PROP_OFFICER_ID = "OfficerId";
	public static final String PROP_ENTERED_TIME = "EnteredTime";
	public static final String PROP_AUTHORISE_FLAG = "AuthoriseFlag";
	public static final String PROP_REPORTING_DATE = "ReportingDate";
	public static final String PROP_MEMBER_BANK = "MemberBank";
	public static final String PROP_MEMBER_BRANCH = "MemberBranch";
	public static final String PROP_ACC_NAME = "AccName";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_REASON_CODE = "ReasonCode";
	public static final String PROP_CLEARING_TYPE = "ClearingType";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_CURRBATCHNO = "Currbatchno";
	public static final String PROP_REMOTEBATCHNO = "Remotebatchno";
	public static final String PROP_RETURN_CHARGES = "ReturnCharges";
	public static final String PROP_SERIAL_NO = "SerialNo";
	public static final String PROP_PROCESS_NO = "ProcessNo";
	public static final String PROP_UMRN = "Umrn";

	// primary key field names
	private static final String primaryKeyFieldNames[] = { PROP_TXN_CODE,
			PROP_ITEM_SEQUENCE_NO, PROP_TRANSACTION_DATE };

	static {
		// Each entry gives the logical name, the database column, the getter method name as text
		// and a modifiable flag; adding a column needs an entry here plus a matching field and
		// getter.
		map.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE",
				"getModule", true));
		map.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME",
				"getScheme", true));
		// Logical and column names need not match: the logical name AcctNo is stored in the column
		// ACCOUNTNO.
		map.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO",
				"getAcctNo", true));
		// The flag is false for exactly the three primary key fields (TxnCode, ItemSequenceNo,
		// TransactionDate); every other entry is true.
		map.put(PROP_TXN_CODE, new DbFieldMap(PROP_TXN_CODE, "TXNCODE",
				"getTxnCode", false));
		map.put(PROP_TRANSACTION_INDICATOR, new DbFieldMap(
				PROP_TRANSACTION_INDICATOR, "TXNINDICATOR",
				"getTransactionIndicator", true));
		map.put(PROP_AMOUNT, new DbFieldMap(PROP_AMOUNT, "AMOUNT",
				"getAmount", true));
		map.put(PROP_ITEM_SEQUENCE_NO, new DbFieldMap(
				PROP_ITEM_SEQUENCE_NO, "ITEMSEQUENCENO", "getItemSequenceNo",
				false));
		map.put(PROP_REFERENCE_NO, new DbFieldMap(PROP_REFERENCE_NO,
				"REFERENCENO", "getReferenceNo", true));
		map.put(PROP_USER_CODE, new DbFieldMap(PROP_USER_CODE, "USERCODE",
				"getUserCode", true));
		map.put(PROP_USER_NAME, new DbFieldMap(PROP_USER_NAME, "USERNAME",
				"getUserName", true));
		map.put(PROP_SPONSOR_BANK, new DbFieldMap(PROP_SPONSOR_BANK,
				"SPONSORBANK", "getSponsorBank", true));
		map.put(PROP_SPONSOR_BRANCH, new DbFieldMap(PROP_SPONSOR_BRANCH,
				"SPONSORBRANCH", "getSponsorBranch", true));
		map.put(PROP_CITY_CODE, new DbFieldMap(PROP_CITY_CODE, "CITYCODE",
				"getCityCode", true));
		map.put(PROP_LEDGER_CODE, new DbFieldMap(PROP_LEDGER_CODE,
				"LEDGERCODE", "getLedgerCode", true));
		map.put(PROP_TRANSACTION_DATE, new DbFieldMap(
				PROP_TRANSACTION_DATE, "TXNDATE", "getTransactionDate", false));
		map.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID",
				"getUserId", true));
		map.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID,
				"OFFICERID", "getOfficerId", true));
		map.put(PROP_ENTERED_TIME, new DbFieldMap(PROP_ENTERED_TIME,
				"ENTEREDTIME", "getEnteredTime", true));
		map.put(PROP_AUTHORISE_FLAG, new DbFieldMap(PROP_AUTHORISE_FLAG,
				"AUTHORISEFLAG", "getAuthoriseFlag", true));
		map.put(PROP_REPORTING_DATE, new DbFieldMap(PROP_REPORTING_DATE,
				"REPORTINGDATE", "getReportingDate", true));
		map.put(PROP_MEMBER_BANK, new DbFieldMap(PROP_MEMBER_BANK,
				"MEMBERBANK", "getMemberBank", true));
		map.put(PROP_MEMBER_BRANCH, new DbFieldMap(PROP_MEMBER_BRANCH,
				"MEMBERBRANCH", "getMemberBranch", true));
		map.put(PROP_ACC_NAME, new DbFieldMap(PROP_ACC_NAME, "ACCNAME",
				"getAccName", true));
		map.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN",
				"getAcctIsn", true));
		map.put(PROP_REASON_CODE, new DbFieldMap(PROP_REASON_CODE,
				"REASONCODE", "getReasonCode", true));
		map.put(PROP_CLEARING_TYPE, new DbFieldMap(PROP_CLEARING_TYPE,
				"CLEARINGTYPE", "getClearingType", true));
		map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",
				true));
		map.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", true));
		map.put(PROP_CURRBATCHNO, new DbFieldMap(PROP_CURRBATCHNO,
				"CURRBATCHNO", "getCurrbatchno", true));
		map.put(PROP_REMOTEBATCHNO, new DbFieldMap(PROP_REMOTEBATCHNO,
				"REMOTEBATCHNO", "getRemotebatchno", true));
		map.put(PROP_RETURN_CHARGES, new DbFieldMap(PROP_RETURN_CHARGES,
				"RETURNCHARGES", "getReturnCharges", true));
		// The column name is abbreviated, so SerialNo is read from SRNO rather than SERIALNO.
		map.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SRNO",
				"getSerialNo", true));
		map.put(PROP_PROCESS_NO, new DbFieldMap(PROP_PROCESS_NO,
				"PROCESSNO", "getProcessNo", true));
		map.put(PROP_UMRN, new DbFieldMap(PROP_UMRN, "UMRN", "getUmrn",
				true));
	}

	/**
	 * Each field backs one mapped column; its getter's name must equal the getter string
	 * registered for it in the static block, because they are linked only by that text.
	 */
	private String module;
	private String scheme;
	private String acctNo;
	/**
	 * Primitive fields such as this one hold 0 until set, so an unset numeric column cannot be
	 * told apart from a real zero.
	 */
	private int txnCode;
	private String transactionIndicator;
	private double amount;
	private long itemSequenceNo;
	private String referenceNo;
	private String userCode;
	private String userName;
	private String sponsorBank;
	private String sponsorBranch;
	private String cityCode;
	private int ledgerCode;
	/**
	 * This is part of the primary key, and it is held as java.sql.Date, while EnteredTime uses
	 * Timestamp.
	 */
	private Date transactionDate;
	private String userId;
	private String officerId;
	private Timestamp enteredTime;
	private String authoriseFlag;
	private Date reportingDate;
	private String memberBank;
	private String memberBranch;
	private String accName;
	private long acctIsn;
	private String reasonCode;
	private String clearingType;
	private String bank;
	private String branch;
	private long currbatchno;
	private long remotebatchno;
	private double returnCharges;
	private int serialNo;
	private long processNo;
	private String umrn;


	/**
	 * Default Constructor
	 * 
	 */
	public ElectronicClearingReturn() {
		// Leaves every field at its Java default (null or 0).
		super();
	}

	/**
	 * Constructor with parameter RowSet
	 */
	public ElectronicClearingReturn(final RowSet rs) {
		// The RowSet is passed unchanged to DMPersist; this class does no reading of its own here.
		super(rs);
	}

	/**
	 * Returns the shared static array itself rather than a copy, so a caller that writes into it
	 * changes the key for every instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFieldNames;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Builds a new array on each call from the field table's ordered key list, so callers may
	 * change the result freely.
	 */
	public String[] getLogicalFields() {
		List list = map.getOrderedKeyList();
		return (String[]) list.toArray(new String[0]);
	}

	/**
	 * pFieldName must be one of the logical PROP_ names registered in the static block, because
	 * the lookup result is cast straight to DbFieldMap and used. For example, "ReasonCode" gives
	 * "REASONCODE".
	 */
	public String getDbColumnFor(final String pFieldName) {
		return ((DbFieldMap) map.get(pFieldName)).getDbColName();
	}

	/**
	 * Reports the flag from the static block, which is false only for the three key fields.
	 */
	public boolean isModifiable(final String pFieldName) {
		return ((DbFieldMap) map.get(pFieldName)).isModifiable();
	}

	/**
	 * Returns the getter name as text. For example, "Umrn" gives "getUmrn".
	 */
	public String getGetterMethodFor(final String pFieldName) {
		return ((DbFieldMap) map.get(pFieldName)).getGetterMethodName();
	}

	/**
	 * Gives the inverse of getDbColumnFor, for turning result-set column names back into logical
	 * names.
	 */
	public HashMap getReverseMapping() {
		String[] fieldNames = getLogicalFields();
		// getLogicalFields always returns an array, so this branch does not return in practice.
		if (fieldNames == null) {
			return null;
		}
		// Only the first call pays for the build; later calls on any instance return the same
		// cached map.
		if (reverseMapping == null) {
			// This local map shadows the static field table, but getDbColumnFor in the loop still
			// reads the static table.
			HashMap map = new HashMap(fieldNames.length);
			for (int i = 0; i < fieldNames.length; i++) {
				String logicalName = fieldNames[i];
				String dbColName = getDbColumnFor(logicalName);
				// The map is keyed by column name. For example, "ACCOUNTNO" maps to "AcctNo" and
				// "SRNO" maps to "SerialNo".
				map.put(dbColName, logicalName);
			}
			// The map is fully filled before it is published, so a reader never sees a partly
			// built map.
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public String getModule() {
		return this.module;
	}

	public void setModule(final String value) {
		this.module = value;
	}

	public String getScheme() {
		return this.scheme;
	}

	public void setScheme(final String value) {
		this.scheme = value;
	}

	public String getAcctNo() {
		return this.acctNo;
	}

	public void setAcctNo(final String value) {
		this.acctNo = value;
	}

	/**
	 * This is one of the three primary key values, with ItemSequenceNo and TransactionDate.
	 */
	public int getTxnCode() {
		return this.txnCode;
	}

	public void setTxnCode(final int value) {
		this.txnCode = value;
	}

	public String getTransactionIndicator() {
		return this.transactionIndicator;
	}

	public void setTransactionIndicator(final String value) {
		this.transactionIndicator = value;
	}

	public double getAmount() {
		return this.amount;
	}

	public void setAmount(final double value) {
		this.amount = value;
	}

	/**
	 * Held as long, while TxnCode is int; the two key parts have different ranges.
	 */
	public long getItemSequenceNo() {
		return this.itemSequenceNo;
	}

	public void setItemSequenceNo(final long value) {
		this.itemSequenceNo = value;
	}

	public String getReferenceNo() {
		return this.referenceNo;
	}

	public void setReferenceNo(final String value) {
		this.referenceNo = value;
	}

	public String getUserCode() {
		return this.userCode;
	}

	public void setUserCode(final String value) {
		this.userCode = value;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setUserName(final String value) {
		this.userName = value;
	}

	public String getSponsorBank() {
		return this.sponsorBank;
	}

	public void setSponsorBank(final String value) {
		this.sponsorBank = value;
	}

	public String getSponsorBranch() {
		return this.sponsorBranch;
	}

	public void setSponsorBranch(final String value) {
		this.sponsorBranch = value;
	}

	public String getCityCode() {
		return this.cityCode;
	}

	public void setCityCode(final String value) {
		this.cityCode = value;
	}

	public int getLedgerCode() {
		return this.ledgerCode;
	}

	public void setLedgerCode(final int value) {
		this.ledgerCode = value;
	}

	public Date getTransactionDate() {
		return this.transactionDate;
	}

	public void setTransactionDate(final Date value) {
		this.transactionDate = value;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(final String value) {
		this.userId = value;
	}

	public String getOfficerId() {
		return this.officerId;
	}

	public void setOfficerId(final String value) {
		this.officerId = value;
	}

	public Timestamp getEnteredTime() {
		return this.enteredTime;
	}

	public void setEnteredTime(final Timestamp value) {
		this.enteredTime = value;
	}

	public String getAuthoriseFlag() {
		return this.authoriseFlag;
	}

	public void setAuthoriseFlag(final String value) {
		this.authoriseFlag = value;
	}

	public Date getReportingDate() {
		return this.reportingDate;
	}

	public void setReportingDate(final Date value) {
		this.reportingDate = value;
	}

	public String getMemberBank() {
		return this.memberBank;
	}

	public void setMemberBank(final String value) {
		this.memberBank = value;
	}

	public String getMemberBranch() {
		return this.memberBranch;
	}

	public void setMemberBranch(final String value) {
		this.memberBranch = value;
	}

	public String getAccName() {
		return this.accName;
	}

	public void setAccName(final String value) {
		this.accName = value;
	}

	public long getAcctIsn() {
		return this.acctIsn;
	}

	public void setAcctIsn(final long value) {
		this.acctIsn = value;
	}

	public String getReasonCode() {
		return this.reasonCode;
	}

	public void setReasonCode(final String value) {
		this.reasonCode = value;
	}

	public String getClearingType() {
		return this.clearingType;
	}

	public void setClearingType(final String value) {
		this.clearingType = value;
	}

	public String getBank() {
		return this.bank;
	}

	public void setBank(final String value) {
		this.bank = value;
	}

	public String getBranch() {
		return this.branch;
	}

	public void setBranch(final String value) {
		this.branch = value;
	}

	public long getCurrbatchno() {
		return this.currbatchno;
	}

	public void setCurrbatchno(final long value) {
		this.currbatchno = value;
	}

	public long getRemotebatchno() {
		return this.remotebatchno;
	}

	public void setRemotebatchno(final long value) {
		this.remotebatchno = value;
	}

	/**
	 * Held as double like Amount, so values carry binary floating-point rounding.
	 */
	public double getReturnCharges() {
		return this.returnCharges;
	}

	public void setReturnCharges(final double value) {
		this.returnCharges = value;
	}

	public int getSerialNo() {
		return this.serialNo;
	}

	public void setSerialNo(final int value) {
		this.serialNo = value;
	}

	public long getProcessNo() {
		return this.processNo;
	}

	public void setProcessNo(final long value) {
		this.processNo = value;
	}

	/**
	 * UMRN is the last entry in the field table and the last field; new columns go after it in all
	 * three places.
	 */
	public String getUmrn() {
		return this.umrn;
	}

	public void setUmrn(final String value) {
		this.umrn = value;
	}
}
