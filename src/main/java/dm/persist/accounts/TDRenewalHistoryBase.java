/*
 * Maps one row of the TDRENEWHIST table, which pairs a previous account's module, scheme, number,
 * isn and opening terms with the new account and a renewal date. A static table keyed by logical
 * property name records each property's column, the name of its getter and whether it may be
 * modified. The public lookup methods read this table to list fields, find columns and getter
 * names, and build a cached map from column back to property. The RowSet constructor passes the
 * row straight to DMPersist.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class TDRenewalHistoryBase extends DMPersist {

	/**
	 * Shared by every instance and filled once by the static block below; field order as listed
	 * comes from DmHashArray's getOrderedKeyList.
	 */
	private static DmHashArray map = new DmHashArray(); 
	/**
	 * Built on the first getReverseMapping call and then reused by all instances. It is volatile
	 * so that a thread that sees it non-null also sees the filled map.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "TDRENEWHIST";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_PREV_MODULE = "PrevModule";
	public static final String PROP_PREV_SCHEME = "PrevScheme";
	public static final String PROP_PREV_ACCT_NO = "PrevAcctNo";
	public static final String PROP_PREV_ACCT_ISN = "PrevAcctIsn";
	public static final String PROP_NEW_MODULE = "NewModule";
	public static final String PROP_NEW_SCHEME = "NewScheme";
	public static final String PROP_NEW_ACCT_NO = "NewAcctNo";
	public static final String PROP_NEW_ACCT_ISN = "NewAcctIsn";
	public static final String PROP_RENEWAL_DATE = "RenewalDate";
	public static final String PROP_PREVIOUS_OPEN_DATE = "PreviousOpenDate";
	public static final String PROP_PREVIOUS_INTEREST_RATE = "PreviousInterestRate";
	public static final String PROP_PREVIOUS_PRINCIPAL_AMOUNT = "PreviousPrincipalAmount";
	public static final String PROP_PREVIOUS_MATURITY_AMOUNT = "PreviousMaturityAmount";

	static {
		// Each entry gives the property name, column name, getter name and modifiable flag. The
		// six entries marked false are exactly the primary key fields below; every
		// previous-account value, NewAcctIsn and the previous terms are true.
		map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",false));
		map.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch",false));
		map.put(PROP_PREV_MODULE, new DbFieldMap(PROP_PREV_MODULE, "PREVMODULE", "getPrevModule",true));
		map.put(PROP_PREV_SCHEME, new DbFieldMap(PROP_PREV_SCHEME, "PREVSCHEME", "getPrevScheme",true));
		map.put(PROP_PREV_ACCT_NO, new DbFieldMap(PROP_PREV_ACCT_NO, "PREVACCTNO", "getPrevAcctNo",true));
		map.put(PROP_PREV_ACCT_ISN, new DbFieldMap(PROP_PREV_ACCT_ISN, "PREVACCTISN", "getPrevAcctIsn",true));
		map.put(PROP_NEW_MODULE, new DbFieldMap(PROP_NEW_MODULE, "NEWMODULE", "getNewModule",false));
		map.put(PROP_NEW_SCHEME, new DbFieldMap(PROP_NEW_SCHEME, "NEWSCHEME", "getNewScheme",false));
		map.put(PROP_NEW_ACCT_NO, new DbFieldMap(PROP_NEW_ACCT_NO, "NEWACCTNO", "getNewAcctNo",false));
		map.put(PROP_NEW_ACCT_ISN, new DbFieldMap(PROP_NEW_ACCT_ISN, "NEWACCTISN", "getNewAcctIsn",true));		
		// The column name RENEWALDT differs from the property name, which is why the reverse map
		// is needed to turn columns back into properties.
		map.put(PROP_RENEWAL_DATE, new DbFieldMap(PROP_RENEWAL_DATE, "RENEWALDT", "getRenewalDate",false));
		map.put(PROP_PREVIOUS_OPEN_DATE, new DbFieldMap(PROP_PREVIOUS_OPEN_DATE, "PREVOPENDATE", "getPreviousOpenDate",true));
		map.put(PROP_PREVIOUS_INTEREST_RATE, new DbFieldMap(PROP_PREVIOUS_INTEREST_RATE, "PREVINTRATE", "getPreviousInterestRate",true));
		map.put(PROP_PREVIOUS_PRINCIPAL_AMOUNT, new DbFieldMap(PROP_PREVIOUS_PRINCIPAL_AMOUNT, "PREVPRINCAMT", "getPreviousPrincipalAmount",true));
		map.put(PROP_PREVIOUS_MATURITY_AMOUNT, new DbFieldMap(PROP_PREVIOUS_MATURITY_AMOUNT, "PREVMATAMT", "getPreviousMaturityAmount",true));		
	}


	/**
	 * A row is identified by bank, branch, new account and renewal date, so the key lets one new
	 * account carry rows for different dates. The previous account is not part of the key.
	 * getPrimaryKeyFields returns this same array, so callers share it.
	 */
	private static final String[] primaryKeyFields = { PROP_BANK, PROP_BRANCH,
			PROP_NEW_MODULE, PROP_NEW_SCHEME, PROP_NEW_ACCT_NO, PROP_RENEWAL_DATE};

	// Declare fields
	private String bank;
	private String branch;
	private String prevModule;
	private String prevScheme;
	private String prevAcctNo;
	/**
	 * A long, so it reads as zero until set or loaded, unlike the String fields, which start null.
	 */
	private long prevAcctIsn;
	private String newModule;
	private String newScheme;
	private String newAcctNo;
	private long newAcctIsn;
	private Date renewalDate;
	private Date previousOpenDate;
	private double previousInterestRate;
	private double previousPrincipalAmount;
	private double previousMaturityAmount;


	/**
	 * Default constructor. Construct a new empty object.
	 */
	public TDRenewalHistoryBase() {
	}

	/**
	 * Construct a new object with data that is populated using specified
	 * <code>RowSet</code>
	 */
	public TDRenewalHistoryBase(RowSet rowSet) {
		// All row loading happens in DMPersist; this class adds no loading logic of its own.
		super(rowSet);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Builds a new array on each call from the static table's ordered keys, so callers may change
	 * it without affecting the table.
	 */
	public String[] getLogicalFields() {
		return (String[]) map.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * For example, "RenewalDate" gives "RENEWALDT" and "PreviousInterestRate" gives "PREVINTRATE".
	 */
	public String getDbColumnFor(String logicalField) {
		return ((DbFieldMap) map.get(logicalField)).getDbColName();
	}

	/**
	 * For example, "PrevAcctNo" gives true and "Bank" gives false, following the flags set in the
	 * static block.
	 */
	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap) map.get(logicalField)).isModifiable();
	}

	/**
	 * Returns only the method name, for example "getNewAcctIsn" for "NewAcctIsn"; no method is
	 * looked up or called here.
	 */
	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap) map.get(logicalField)).getGetterMethodName();
	}

	/*
	 * If db column names do not match logical names; this method is used to
	 * avoid conversion logic repeatedly to populate logical fields from RowSet.
	 */
	public HashMap getReverseMapping() {
		// Inverts the static table from column to logical name; for example, "PREVMATAMT" maps
		// back to "PreviousMaturityAmount".
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null) {
			return null;
		}
		// The map is filled fully in a local variable and published in one volatile write, so
		// readers never see it half built.
		if (reverseMapping == null) {
			HashMap mapping = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				String logicalField = logicalFields[i];
				String dbColumnFor = getDbColumnFor(logicalField);
				mapping.put(dbColumnFor, logicalField);
			}
			reverseMapping = mapping;
		}
		return reverseMapping;
	}

	// ******************* Getters & Setters *******************

	public String getBank() {
		return this.bank;
	}
	public void setBank(String bank) {
		this.bank = bank;
	}
	public String getBranch() {
		return this.branch;
	}
	public void setBranch(String branch) {
		this.branch = branch;
	}
	public String getPrevModule() {
		return this.prevModule;
	}
	public void setPrevModule(String prevModule) {
		this.prevModule = prevModule;
	}
	public String getPrevScheme() {
		return this.prevScheme;
	}
	public void setPrevScheme(String prevScheme) {
		this.prevScheme = prevScheme;
	}
	public String getPrevAcctNo() {
		return this.prevAcctNo;
	}
	public void setPrevAcctNo(String prevAcctNo) {
		this.prevAcctNo = prevAcctNo;
	}
	public long getPrevAcctIsn() {
		return this.prevAcctIsn;
	}
	public void setPrevAcctIsn(long prevAcctIsn) {
		this.prevAcctIsn = prevAcctIsn;
	}
	public String getNewModule() {
		return this.newModule;
	}
	public void setNewModule(String newModule) {
		this.newModule = newModule;
	}
	public String getNewScheme() {
		return this.newScheme;
	}
	public void setNewScheme(String newScheme) {
		this.newScheme = newScheme;
	}
	public String getNewAcctNo() {
		return this.newAcctNo;
	}
	public void setNewAcctNo(String newAcctNo) {
		this.newAcctNo = newAcctNo;
	}
	public long getNewAcctIsn() {
		return this.newAcctIsn;
	}
	public void setNewAcctIsn(long newAcctIsn) {
		this.newAcctIsn = newAcctIsn;
	}
	public Date getRenewalDate() {
		return this.renewalDate;
	}
	public void setRenewalDate(Date renewalDate) {
		this.renewalDate = renewalDate;
	}
	public Date getPreviousOpenDate() {
		return this.previousOpenDate;
	}
	public void setPreviousOpenDate(Date previousOpenDate) {
		this.previousOpenDate = previousOpenDate;
	}
	public double getPreviousInterestRate() {
		return this.previousInterestRate;
	}
	public void setPreviousInterestRate(double previousInterestRate) {
		this.previousInterestRate = previousInterestRate;
	}
	public double getPreviousPrincipalAmount() {
		return this.previousPrincipalAmount;
	}
	public void setPreviousPrincipalAmount(double previousPrincipalAmount) {
		this.previousPrincipalAmount = previousPrincipalAmount;
	}
	public double getPreviousMaturityAmount() {
		return this.previousMaturityAmount;
	}
	public void setPreviousMaturityAmount(double previousMaturityAmount) {
		this.previousMaturityAmount = previousMaturityAmount;
	}

}
