/*
 * Describes one row of the STOPPAYMENTRGSTR table as a DMPersist record. A static block registers
 * each of the 21 logical field names once per class, with its column name, its getter name and a
 * flag, and the table-level lookup methods answer from that shared registry. getReverseMapping
 * lazily inverts the registry into a column-to-field map that all instances share. The private
 * fields and their accessors hold one row's values; the registry stores getter names as plain
 * strings, so they must keep matching the accessors.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract, so only subclasses are instantiated, and everything static here is shared by all of
 * them.
 */
public abstract class StopPaymentRegBase extends DMPersist {

	/** Map that keeps Table-Column mappings */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Built on the first getReverseMapping call and volatile, so a thread that sees the reference
	 * also sees the map fully filled, because it is assigned only after the loop ends.
	 */
	private static volatile HashMap reverseMapping = null;

	/** Constants to indicate table name, logical column names & primary keys */
	public static final String TABLE_NAME = "STOPPAYMENTRGSTR";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_CHEQUE_NO = "ChequeNo";
	public static final String PROP_CHEQUE_DATE = "ChequeDate";
	public static final String PROP_AMOUNT = "Amount";
	public static final String PROP_STOP_PAYMENT_DATE = "StopPaymentDate";
	public static final String PROP_STOP_PAYMENT_TIME = "StopPaymentTime";
	public static final String PROP_PAYEE_NAME = "PayeeName";
	public static final String PROP_PARTICULARS = "Particulars";
	public static final String PROP_REVOKE_DATE = "RevokeDate";
	public static final String PROP_REVOKE_REASON = "RevokeReason";
	public static final String PROP_REVOKE_TIME = "RevokeTime";
	public static final String PROP_STOP_USER = "StopUser";
	public static final String PROP_STOP_OFFICER = "StopOfficer";
	public static final String PROP_REVOKE_USER = "RevokeUser";
	public static final String PROP_REVOKE_OFFICER = "RevokeOfficer";
	public static final String PROP_SERIES = "Series";

	/**
	 * Four-field key, so one cheque on one account may appear in several rows that differ by stop
	 * date or stop time; these same four are the only entries registered with false.
	 */
	private static final String[] primaryKeyFields = new String[] { "AcctIsn",
			"ChequeNo", "StopPaymentDate", "StopPaymentTime"
	};

	static {

		// Column names need not match logical names: AcctNo maps to ACCOUNTNO and AcctIsn to
		// ACCOUNTISN.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", true));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE",
				"getModule", true));
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME",
				"getScheme", true));
		fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO",
				"getAcctNo", true));
		fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN",
				"getAcctIsn", false));
		fieldMap.put(PROP_CHEQUE_NO, new DbFieldMap(PROP_CHEQUE_NO, "CHEQUENO",
				"getChequeNo", false));
		fieldMap.put(PROP_CHEQUE_DATE, new DbFieldMap(PROP_CHEQUE_DATE,
				"CHEQUEDATE", "getChequeDate", true));
		fieldMap.put(PROP_AMOUNT, new DbFieldMap(PROP_AMOUNT, "AMOUNT",
				"getAmount", true));
		fieldMap.put(PROP_STOP_PAYMENT_DATE, new DbFieldMap(
				PROP_STOP_PAYMENT_DATE, "STOPPAYMENTDATE",
				"getStopPaymentDate", false));
		fieldMap.put(PROP_STOP_PAYMENT_TIME, new DbFieldMap(
				PROP_STOP_PAYMENT_TIME, "STOPPAYMENTTIME",
				"getStopPaymentTime", false));
		fieldMap.put(PROP_PAYEE_NAME, new DbFieldMap(PROP_PAYEE_NAME,
				"PAYEENAME", "getPayeeName", true));
		fieldMap.put(PROP_PARTICULARS, new DbFieldMap(PROP_PARTICULARS,
				"PARTICULARS", "getParticulars", true));
		fieldMap.put(PROP_REVOKE_DATE, new DbFieldMap(PROP_REVOKE_DATE,
				"REVOKEDATE", "getRevokeDate", true));
		fieldMap.put(PROP_REVOKE_REASON, new DbFieldMap(PROP_REVOKE_REASON,
				"REVOKEREASON", "getRevokeReason", true));
		fieldMap.put(PROP_REVOKE_TIME, new DbFieldMap(PROP_REVOKE_TIME,
				"REVOKETIME", "getRevokeTime", true));
		fieldMap.put(PROP_STOP_USER, new DbFieldMap(PROP_STOP_USER,
				"STOPUSER", "getStopUser", true));
		fieldMap.put(PROP_STOP_OFFICER, new DbFieldMap(PROP_STOP_OFFICER,
				"STOPOFFICER", "getStopOfficer", true));
		fieldMap.put(PROP_REVOKE_USER, new DbFieldMap(PROP_REVOKE_USER,
				"REVOKEUSER", "getRevokeUser", true));
		fieldMap.put(PROP_REVOKE_OFFICER, new DbFieldMap(PROP_REVOKE_OFFICER,
				"REVOKEOFFICER", "getRevokeOfficer", true));
		// A new field needs an entry here as well as a constant, a private field and accessors,
		// since the field list and every lookup read only this registry.
		fieldMap.put(PROP_SERIES, new DbFieldMap(PROP_SERIES, "SERIES",
				"getSeries", true));

	}

	/**
	 * Returns the shared static array itself rather than a copy, so writing into it changes the
	 * key for every instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		// Builds a fresh array from the registry's key list on each call, in the order
		// getOrderedKeyList yields.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/** This method should return the db column name for a given field */
	public String getDbColumnFor(String logicalColName) {
		// Looks the entry up by logical name, e.g. "ChequeNo" yields "CHEQUENO"; the name must be
		// one registered in the static block.
		return ((DbFieldMap) fieldMap.get(logicalColName)).getDbColName();
	}

	/** This method should return whether a field is modifiable or not */
	public boolean isModifiable(String colName) {
		// Despite the parameter name, colName is a logical field name, because the registry is
		// keyed by logical names.
		return ((DbFieldMap) fieldMap.get(colName)).isModifiable();
	}

	/** This method should return appropriate getter method name for a given field */
	public String getGetterMethodFor(String colName) {
		// Also expects a logical name and returns the stored string, e.g. "getStopPaymentTime" for
		// StopPaymentTime.
		return ((DbFieldMap) fieldMap.get(colName)).getGetterMethodName();
	}

	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null) {
			return (null);
		}
		// Check and build are not locked, so concurrent first calls may each build a map, but each
		// holds the same pairs and the one stored last serves later calls.
		if (reverseMapping == null) {
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				String aLogicalField = logicalFields[i];
				String aField = getDbColumnFor(aLogicalField);
				// Keyed by column and valued by logical name, e.g. "STOPPAYMENTDATE" to
				// "StopPaymentDate"; all column names here are distinct, so no pair overwrites
				// another.
				map.put(aField, aLogicalField);
			}
			reverseMapping = map;
		}
		return (reverseMapping);
	}

	public StopPaymentRegBase() {
		super();
	}

	/**
	 * Passes the row set unchanged to the DMPersist constructor.
	 */
	public StopPaymentRegBase(RowSet rowSet) {
		super(rowSet);
	}

	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	/**
	 * Key numbers are primitives, so an unset acctIsn or chequeNo reads as 0, not null.
	 */
	private long acctIsn;
	private long chequeNo;
	private Date chequeDate;
	private double amount;
	private Date stopPaymentDate;
	/**
	 * The stop time is a Timestamp kept apart from the Date stop date; both are key parts.
	 */
	private Timestamp stopPaymentTime;
	private String payeeName;
	private String particulars;
	private Date revokeDate;
	private String revokeReason;
	private Timestamp revokeTime;
	private String stopUser;
	private String stopOfficer;
	private String revokeUser;
	private String revokeOfficer;
	private String series;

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

	public long getChequeNo() {
		return chequeNo;
	}

	public void setChequeNo(long chequeNo) {
		this.chequeNo = chequeNo;
	}

	public Date getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(Date chequeDate) {
		this.chequeDate = chequeDate;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public Date getStopPaymentDate() {
		return stopPaymentDate;
	}

	public void setStopPaymentDate(Date stopPaymentDate) {
		this.stopPaymentDate = stopPaymentDate;
	}

	public Timestamp getStopPaymentTime() {
		return stopPaymentTime;
	}

	public void setStopPaymentTime(Timestamp stopPaymentTime) {
		this.stopPaymentTime = stopPaymentTime;
	}

	public String getPayeeName() {
		return payeeName;
	}

	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}

	public String getParticulars() {
		return particulars;
	}

	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}

	public Date getRevokeDate() {
		return revokeDate;
	}

	public void setRevokeDate(Date revokeDate) {
		this.revokeDate = revokeDate;
	}

	public String getRevokeReason() {
		return revokeReason;
	}

	public void setRevokeReason(String revokeReason) {
		this.revokeReason = revokeReason;
	}

	public Timestamp getRevokeTime() {
		return revokeTime;
	}

	public void setRevokeTime(Timestamp revokeTime) {
		this.revokeTime = revokeTime;
	}

	public String getStopUser() {
		return stopUser;
	}

	public void setStopUser(String stopUser) {
		this.stopUser = stopUser;
	}

	public String getStopOfficer() {
		return stopOfficer;
	}

	public void setStopOfficer(String stopOfficer) {
		this.stopOfficer = stopOfficer;
	}

	public String getRevokeUser() {
		return revokeUser;
	}

	public void setRevokeUser(String revokeUser) {
		this.revokeUser = revokeUser;
	}

	public String getRevokeOfficer() {
		return revokeOfficer;
	}

	public void setRevokeOfficer(String revokeOfficer) {
		this.revokeOfficer = revokeOfficer;
	}

	public String getSeries() {
		return series;
	}

	/**
	 * Setters store values as given with no checks; a null series, for example, is simply kept.
	 */
	public void setSeries(String series) {
		this.series = series;
	}

}
