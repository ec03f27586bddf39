/*
 * Maps a lien register record between Java properties and the LIENREGISTER table for the DMPersist
 * framework. A static table, built once when the class loads, pairs each logical property name
 * with its column, the name of its getter and a modifiable flag. The DMPersist lookup methods
 * below all answer from that one table. getReverseMapping inverts it on first use into a
 * column-to-property map that is cached for the whole class. Instances hold one row's values in
 * plain fields with getters and setters; the class is abstract, so rows are handled through a
 * concrete subclass.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This is the persist class for the LIENREGISTER table.
 * 
 * This base class extends <code>DMPersist</code> and maps the logical
 * property names of this class to the columns of the underlying
 * database table.
 *
 */
public abstract class LienBase extends DMPersist {

	/*
	 * Mapping is an association between a logical alias and the corresponding
	 * database column name.
	 * The map 'fieldMappings' is maintained here to derive a database column
	 * mapping to the corresponding logical field in the view object.
	 */
	private static DmHashArray fieldMappings;
	/**
	 * Column-name to logical-name map, built on first use by getReverseMapping and then shared by
	 * every instance; volatile so a thread that sees the reference also sees the finished map
	 * behind it.
	 */
	private static volatile HashMap reverseMapping;

	/*
	 * Static initializer is called the first time the class is loaded and
	 * to get a mapping of logical names to database columns for the Persist
	 * class.
	 */
	static {
		// Each entry is keyed by the logical name and carries that name again, the column, the
		// name of the getter that returns the value, and whether the column may be modified; the
		// keys must stay equal to the PROP_ constants below, since every lookup goes by those
		// strings.
		fieldMappings = new DmHashArray();
		reverseMapping = null;
		fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", true));
		fieldMappings.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", true));
		fieldMappings.put("Module", new DbFieldMap("Module", "MODULE", "getModule", true));
		fieldMappings.put("Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme", true));
		fieldMappings.put("AcctNo", new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo", true));
		// The entries flagged false are exactly the five primary key fields (AcctIsn, LienAcctIsn,
		// Status, LienDate, LienTime), so isModifiable reports every key column as fixed; keep
		// this flag and primaryKeyFields in step when changing either.
		fieldMappings.put("AcctIsn", new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn", false));
		fieldMappings.put("LienBank", new DbFieldMap("LienBank", "LIENBANK", "getLienBank", true));
		fieldMappings.put("LienBranch", new DbFieldMap("LienBranch", "LIENBRANCH", "getLienBranch", true));
		fieldMappings.put("LienModule", new DbFieldMap("LienModule", "LIENMODULE", "getLienModule", true));
		fieldMappings.put("LienScheme", new DbFieldMap("LienScheme", "LIENSCHEME", "getLienScheme", true));
		fieldMappings.put("LienAcctNo", new DbFieldMap("LienAcctNo", "LIENACCOUNTNO", "getLienAcctNo", true));
		fieldMappings.put("LienAcctIsn", new DbFieldMap("LienAcctIsn", "LIENACCOUNTISN", "getLienAcctIsn", false));
		fieldMappings.put("LienAmount", new DbFieldMap("LienAmount", "LIENAMOUNT", "getLienAmount", true));
		fieldMappings.put("LienRemarks", new DbFieldMap("LienRemarks", "LIENREMARKS", "getLienRemarks", true));
		fieldMappings.put("Status", new DbFieldMap("Status", "STATUS", "getStatus", false));
		fieldMappings.put("LienDate", new DbFieldMap("LienDate", "LIENDATE", "getLienDate", false));
		fieldMappings.put("LienTime", new DbFieldMap("LienTime", "LIENTIME", "getLienTime", false));
		fieldMappings.put("LienUserId", new DbFieldMap("LienUserId", "LIENUSERID", "getLienUserId", true));
		fieldMappings.put("LienOfficerId", new DbFieldMap("LienOfficerId", "LIENOFFICERID", "getLienOfficerId", true));
		// Logical names can differ greatly from column names: BankGuaranteeLetterOfCreditSerialNo
		// is stored in BGLCSRLNO, and getReverseMapping turns BGLCSRLNO back into the long name.
		fieldMappings.put("BankGuaranteeLetterOfCreditSerialNo", new DbFieldMap("BankGuaranteeLetterOfCreditSerialNo", "BGLCSRLNO", "getBankGuaranteeLetterOfCreditSerialNo", true));
		fieldMappings.put("BankGuaranteeLetterOfCreditType", new DbFieldMap("BankGuaranteeLetterOfCreditType", "BGLCTYPE", "getBankGuaranteeLetterOfCreditType", true));
		fieldMappings.put("MarginSerialNo", new DbFieldMap("MarginSerialNo", "MARGINSRLNO", "getMarginSerialNo", true));
		fieldMappings.put("RevokeDate", new DbFieldMap("RevokeDate", "REVOKEDATE", "getRevokeDate", true));
		fieldMappings.put("RevokeOfficerId", new DbFieldMap("RevokeOfficerId", "REVOKEOFFICERID", "getRevokeOfficerId", true));
		fieldMappings.put("RevokeReason", new DbFieldMap("RevokeReason", "REVOKEREASON", "getRevokeReason", true));
		fieldMappings.put("RevokeTime", new DbFieldMap("RevokeTime", "REVOKETIME", "getRevokeTime", true));
		fieldMappings.put("RevokeUserId", new DbFieldMap("RevokeUserId", "REVOKEUSERID", "getRevokeUserId", true));
		fieldMappings.put("BankGuaranteeLetterOfCreditScheme", new DbFieldMap("BankGuaranteeLetterOfCreditScheme", "BGLCSCHEME", "getBankGuaranteeLetterOfCreditScheme", true));
		fieldMappings.put("SerialNo", new DbFieldMap("SerialNo", "SRLNO", "getSerialNo", true));
		fieldMappings.put("MarginIdentifier", new DbFieldMap("MarginIdentifier", "MARGINIDENTIFIER", "getMarginIdentifier", true));
		fieldMappings.put("MarginStatus", new DbFieldMap("MarginStatus", "MARGINSTATUS", "getMarginStatus", true));
	}

	/**
	 * getTableName returns the same literal rather than this constant, so renaming the table means
	 * changing both.
	 */
	public static final String TABLE_NAME = "LIENREGISTER";

	// Define the logical name aliases for the properties of this class
	public static final String PROP_BANK = "Bank"; 
	public static final String PROP_BRANCH = "Branch"; 
	public static final String PROP_MODULE = "Module"; 
	public static final String PROP_SCHEME = "Scheme"; 
	public static final String PROP_ACCT_NO = "AcctNo"; 
	public static final String PROP_ACCT_ISN = "AcctIsn"; 
	public static final String PROP_LIEN_BANK = "LienBank"; 
	public static final String PROP_LIEN_BRANCH = "LienBranch"; 
	public static final String PROP_LIEN_MODULE = "LienModule"; 
	public static final String PROP_LIEN_SCHEME = "LienScheme"; 
	public static final String PROP_LIEN_ACCT_NO = "LienAcctNo"; 
	public static final String PROP_LIEN_ACCT_ISN = "LienAcctIsn"; 
	public static final String PROP_LIEN_AMOUNT = "LienAmount"; 
	public static final String PROP_LIEN_REMARKS = "LienRemarks"; 
	public static final String PROP_STATUS = "Status"; 
	public static final String PROP_LIEN_DATE = "LienDate"; 
	public static final String PROP_LIEN_TIME = "LienTime"; 
	public static final String PROP_LIEN_USER_ID = "LienUserId"; 
	public static final String PROP_LIEN_OFFICER_ID = "LienOfficerId"; 
	public static final String PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SERIAL_NO = "BankGuaranteeLetterOfCreditSerialNo"; 
	public static final String PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE = "BankGuaranteeLetterOfCreditType"; 
	public static final String PROP_MARGIN_SERIAL_NO = "MarginSerialNo"; 
	public static final String PROP_REVOKE_DATE = "RevokeDate"; 
	public static final String PROP_REVOKE_OFFICER_ID = "RevokeOfficerId"; 
	public static final String PROP_REVOKE_REASON = "RevokeReason"; 
	public static final String PROP_REVOKE_TIME = "RevokeTime"; 
	public static final String PROP_REVOKE_USER_ID = "RevokeUserId"; 
	public static final String PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SCHEME = "BankGuaranteeLetterOfCreditScheme"; 
	public static final String PROP_SERIAL_NO = "SerialNo"; 
	public static final String PROP_MARGIN_IDENTIFIER = "MarginIdentifier"; 
	public static final String PROP_MARGIN_STATUS = "MarginStatus"; 

	// Logical names of the fields that uniquely identify a row
	// in the underlying DB table
	private static final String [] primaryKeyFields = {
					PROP_ACCT_ISN, 
					PROP_LIEN_ACCT_ISN, 
					PROP_STATUS, 
					PROP_LIEN_DATE, 
					PROP_LIEN_TIME, 
				};

	// Constructors
	public LienBase() {
	}

  	/**
	 * Create one Persist object for the data in the RowSet.
	 * @param rowSet RowSet containing one db rec
	 */
	public LienBase(RowSet	rowSet) {
		// Passes the one-row RowSet on to the DMPersist constructor unchanged; this class adds no
		// reading of its own.
		super(rowSet);
	}

	/*
	 * Implementation of abstract methods from DMPersist.
	 */
	public String[] getPrimaryKeyFields() {
		// Returns the shared static array itself, not a copy, so a caller that writes into it
		// changes the key of every lien row; its five names match the five entries flagged not
		// modifiable.
		return primaryKeyFields;
	}

	public String getTableName() {
		return "LIENREGISTER";
	}

	public String[] getLogicalFields() {
		// Lists the 31 logical names registered in the static block, in the sequence
		// getOrderedKeyList yields; getReverseMapping walks this list to build its map.
		return (String [])fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String logicalName) {
		// logicalName must be a key of fieldMappings, for example PROP_ACCT_NO giving ACCOUNTNO;
		// the entry is cast and dereferenced with no null check, so only registered names are
		// valid input.
		return ((DbFieldMap)fieldMappings.get(logicalName)).getDbColName();
	}

	public boolean isModifiable(String logicalName) {
		// Gives the entry's modifiable flag, for example false for PROP_STATUS and true for
		// PROP_LIEN_AMOUNT; the same precondition on logicalName holds as for getDbColumnFor.
		return ((DbFieldMap)fieldMappings.get(logicalName)).isModifiable();
	}

	public String getGetterMethodFor(String logicalName) {
		// Returns the getter name as text, for example getLienRemarks for PROP_LIEN_REMARKS; the
		// string must match a method declared below, so renaming a getter means editing its entry
		// too.
		return ((DbFieldMap)fieldMappings.get(logicalName)).getGetterMethodName();
	}

	public HashMap getReverseMapping() {
		// The logical names are fetched on every call, even when the cached map is then returned.
		String[] logicalFields = getLogicalFields();
		// A null list gives a null result and leaves nothing cached.
		if (logicalFields == null)
			return null;
		// The map is built once and reused by all instances; if two threads arrive while it is
		// still null, each builds an equal map and the later write replaces the earlier one, which
		// changes nothing for callers.
		if (reverseMapping == null) {
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; ++i) {
				String logicalField = logicalFields[i];
				String dbColumnFor = getDbColumnFor(logicalField);
				// Key and value are swapped relative to fieldMappings: column ACCOUNTNO maps to
				// AcctNo and LIENACCOUNTNO to LienAcctNo. A repeated column name would keep only
				// its last logical name, but every column in the static block is distinct.
				map.put(dbColumnFor, logicalField);
			}
			// The map is filled completely before this single volatile write, so no thread can see
			// a partly built map through the field.
			reverseMapping = map;
		}
		// The cached instance itself is returned, not a copy, so any change a caller makes to it
		// is seen by every later caller.
		return reverseMapping;
	}

	// Getter and Setter methods for the properties of this class
	private String bank;

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	private String branch;

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	private String module;

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	private String scheme;

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	private String acctNo;

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	/**
	 * A primitive long, so a field never set reads as 0 rather than null; this value and
	 * lienAcctIsn are both part of the row key.
	 */
	private long acctIsn;

	public long getAcctIsn() {
		return acctIsn;
	}

	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	/**
	 * LienInfo.containsInLien matches this value against its bank argument, ignoring case.
	 */
	private String lienBank;

	public String getLienBank() {
		return lienBank;
	}

	public void setLienBank(String lienBank) {
		this.lienBank = lienBank;
	}

	private String lienBranch;

	public String getLienBranch() {
		return lienBranch;
	}

	public void setLienBranch(String lienBranch) {
		this.lienBranch = lienBranch;
	}

	private String lienModule;

	public String getLienModule() {
		return lienModule;
	}

	public void setLienModule(String lienModule) {
		this.lienModule = lienModule;
	}

	private String lienScheme;

	public String getLienScheme() {
		return lienScheme;
	}

	public void setLienScheme(String lienScheme) {
		this.lienScheme = lienScheme;
	}

	private String lienAcctNo;

	public String getLienAcctNo() {
		return lienAcctNo;
	}

	public void setLienAcctNo(String lienAcctNo) {
		this.lienAcctNo = lienAcctNo;
	}

	/**
	 * LienInfo.containsInLien requires this value to equal its accountISN argument.
	 */
	private long lienAcctIsn;

	public long getLienAcctIsn() {
		return lienAcctIsn;
	}

	public void setLienAcctIsn(long lienAcctIsn) {
		this.lienAcctIsn = lienAcctIsn;
	}

	/**
	 * Held as a double, whereas LienRegisterDetInfo carries its lien amount as a String.
	 */
	private double lienAmount;

	public double getLienAmount() {
		return lienAmount;
	}

	public void setLienAmount(double lienAmount) {
		this.lienAmount = lienAmount;
	}

	private String lienRemarks;

	public String getLienRemarks() {
		return lienRemarks;
	}

	public void setLienRemarks(String lienRemarks) {
		this.lienRemarks = lienRemarks;
	}

	/**
	 * Part of the row key and flagged not modifiable in fieldMappings, although it has a public
	 * setter like any other field.
	 */
	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * lienDate (java.sql.Date) and lienTime (Timestamp) are separate key fields, mapped to
	 * LIENDATE and LIENTIME.
	 */
	private Date lienDate;

	public Date getLienDate() {
		return lienDate;
	}

	public void setLienDate(Date lienDate) {
		this.lienDate = lienDate;
	}

	private Timestamp lienTime;

	public Timestamp getLienTime() {
		return lienTime;
	}

	public void setLienTime(Timestamp lienTime) {
		this.lienTime = lienTime;
	}

	private String lienUserId;

	public String getLienUserId() {
		return lienUserId;
	}

	public void setLienUserId(String lienUserId) {
		this.lienUserId = lienUserId;
	}

	private String lienOfficerId;

	public String getLienOfficerId() {
		return lienOfficerId;
	}

	public void setLienOfficerId(String lienOfficerId) {
		this.lienOfficerId = lienOfficerId;
	}

	private String bankGuaranteeLetterOfCreditSerialNo;

	public String getBankGuaranteeLetterOfCreditSerialNo() {
		return bankGuaranteeLetterOfCreditSerialNo;
	}

	public void setBankGuaranteeLetterOfCreditSerialNo(String bankGuaranteeLetterOfCreditSerialNo) {
		this.bankGuaranteeLetterOfCreditSerialNo = bankGuaranteeLetterOfCreditSerialNo;
	}

	private String bankGuaranteeLetterOfCreditType;

	public String getBankGuaranteeLetterOfCreditType() {
		return bankGuaranteeLetterOfCreditType;
	}

	public void setBankGuaranteeLetterOfCreditType(String bankGuaranteeLetterOfCreditType) {
		this.bankGuaranteeLetterOfCreditType = bankGuaranteeLetterOfCreditType;
	}

	/**
	 * An int, unlike serialNo, which is a long.
	 */
	private int marginSerialNo;

	public int getMarginSerialNo() {
		return marginSerialNo;
	}

	public void setMarginSerialNo(int marginSerialNo) {
		this.marginSerialNo = marginSerialNo;
	}

	/**
	 * Unlike the lien date and time, all the revoke fields are flagged modifiable in
	 * fieldMappings.
	 */
	private Date revokeDate;

	public Date getRevokeDate() {
		return revokeDate;
	}

	public void setRevokeDate(Date revokeDate) {
		this.revokeDate = revokeDate;
	}

	private String revokeOfficerId;

	public String getRevokeOfficerId() {
		return revokeOfficerId;
	}

	public void setRevokeOfficerId(String revokeOfficerId) {
		this.revokeOfficerId = revokeOfficerId;
	}

	private String revokeReason;

	public String getRevokeReason() {
		return revokeReason;
	}

	public void setRevokeReason(String revokeReason) {
		this.revokeReason = revokeReason;
	}

	private Timestamp revokeTime;

	public Timestamp getRevokeTime() {
		return revokeTime;
	}

	public void setRevokeTime(Timestamp revokeTime) {
		this.revokeTime = revokeTime;
	}

	private String revokeUserId;

	public String getRevokeUserId() {
		return revokeUserId;
	}

	public void setRevokeUserId(String revokeUserId) {
		this.revokeUserId = revokeUserId;
	}

	private String bankGuaranteeLetterOfCreditScheme;

	public String getBankGuaranteeLetterOfCreditScheme() {
		return bankGuaranteeLetterOfCreditScheme;
	}

	public void setBankGuaranteeLetterOfCreditScheme(String bankGuaranteeLetterOfCreditScheme) {
		this.bankGuaranteeLetterOfCreditScheme = bankGuaranteeLetterOfCreditScheme;
	}

	private long serialNo;

	public long getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(long serialNo) {
		this.serialNo = serialNo;
	}

	private String marginIdentifier;

	public String getMarginIdentifier() {
		return marginIdentifier;
	}

	public void setMarginIdentifier(String marginIdentifier) {
		this.marginIdentifier = marginIdentifier;
	}

	private String marginStatus;

	public String getMarginStatus() {
		return marginStatus;
	}

	public void setMarginStatus(String marginStatus) {
		this.marginStatus = marginStatus;
	}

}
