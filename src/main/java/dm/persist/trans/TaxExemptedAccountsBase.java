/*
 * Describes the TAXEXEMPTACCOUNTS table to the persistence layer and holds one row's values. Its
 * static block fills a DmHashArray with one DbFieldMap per logical property, and the lookup
 * methods answer from it by key. getReverseMapping lazily inverts it into a static
 * column-to-property map shared by all instances. The primary key spans six fields: the five
 * account parts plus the exemption year.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

/**
 * <p>
 * This class represents the database table
 * <code>TAXEXEMPTACCOUNTS</code> and is used by DMPersist.
 */
public abstract class TaxExemptedAccountsBase extends DMPersist {
	/**
	 * Keyed by logical property name and changed only in the static block, so the cached reverse
	 * mapping never goes stale.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	/**
	 * Filled on first use. It is volatile, so another thread that reads a non-null value also sees
	 * every entry put into the map before the assignment.
	 */
	private static volatile HashMap reverseMapping = null;

	public TaxExemptedAccountsBase() {
	}

	/**
	 * Hands the row set to the DMPersist constructor; nothing in this class reads it.
	 */
	public TaxExemptedAccountsBase(javax.sql.RowSet rs) {
		super(rs);
	}

	static {
		fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK",
			"getBank", false));
		fieldMappings.put("Branch", new DbFieldMap("Branch", "BRANCH",
			"getBranch", false));
		fieldMappings.put("Module", new DbFieldMap("Module", "MODULE",
			"getModule", false));
		fieldMappings.put("Scheme", new DbFieldMap("Scheme", "SCHEME",
			"getScheme", false));
		fieldMappings.put("AcctNo", new DbFieldMap("AcctNo",
			"ACCOUNTNO", "getAcctNo", false));
		// The six key fields are built with false, while AcctIsn, which is not in the key, is
		// built with true.
		fieldMappings.put("AcctIsn", new DbFieldMap("AcctIsn",
			"ACCOUNTISN", "getAcctIsn", true));
		fieldMappings.put("CustId", new DbFieldMap("CustId",
			"CUSTOMERID", "getCustId", true));
		// ExeptYear is held as a String and is the sixth key field, so the same five account parts
		// can appear in one row per distinct year value.
		fieldMappings.put("ExeptYear", new DbFieldMap("ExeptYear",
			"EXEPTYEAR", "getExeptYear", false));
		fieldMappings.put("EnteredDate", new DbFieldMap("EnteredDate",
			"ENTEREDDATE", "getEnteredDate", true));
		fieldMappings.put("UserId", new DbFieldMap("UserId", "USERID",
			"getUserId", true));
		fieldMappings.put("Status", new DbFieldMap("Status", "STATUS",
			"getStatus", true));
		fieldMappings.put("UidNo", new DbFieldMap("UidNo", "UIDNO",
			"getUidNo", true));
		fieldMappings.put("TaxExemptReason", new DbFieldMap(
			"TaxExemptReason", "TAXEXEMPTREASON", "getTaxExemptReason",
			true));
	}

	// declare constants for property names 
	public static final String TABLE_NAME = "TAXEXEMPTACCOUNTS";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_MODULE = "Module";

	public static final String PROP_SCHEME = "Scheme";

	public static final String PROP_ACCT_NO = "AcctNo";

	public static final String PROP_ACCT_ISN = "AcctIsn";

	public static final String PROP_CUST_ID = "CustId";

	public static final String PROP_EXEPT_YEAR = "ExeptYear";

	public static final String PROP_ENTERED_DATE = "EnteredDate";

	public static final String PROP_USER_ID = "UserId";

	public static final String PROP_STATUS = "Status";

	public static final String PROP_UID_NO = "UidNo";

	public static final String PROP_TAX_EXEMPT_REASON = "TaxExemptReason";

	/**
	 * Holds logical names that resolve to columns through fieldMappings; for example, AcctNo
	 * resolves to ACCOUNTNO.
	 */
	private static final String[] primaryKeyFields = { "Bank", "Branch",
		"Module", "Scheme", "AcctNo", "ExeptYear" };

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		// Lists the keys in the order that getOrderedKeyList gives, and getReverseMapping walks
		// this same list.
		return (String[]) fieldMappings.getOrderedKeyList().toArray(
			new String[] {});
	}

	/**
	 * This lookup and the two below cast the stored entry to DbFieldMap and call it at once, so
	 * logicalField must be one of the thirteen keys registered in the static block.
	 */
	public String getDbColumnFor(String logicalField) {
		return ((DbFieldMap) fieldMappings.get(logicalField)).getDbColName();
	}

	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap) fieldMappings.get(logicalField)).isModifiable();
	}

	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap) fieldMappings.get(logicalField))
			.getGetterMethodName();
	}

	/**
	 * Builds column-to-property pairs, such as CUSTOMERID to CustId and ACCOUNTNO to AcctNo. A
	 * repeated column would keep only the last property walked, though all the columns here
	 * differ.
	 */
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null) {
			return null;
		} else {
			// Concurrent first calls may each build a map. Both hold the same pairs because
			// fieldMappings no longer changes, so whichever assignment lands last is still
			// correct.
			if (reverseMapping == null) {
				HashMap map = new HashMap(logicalFields.length);
				for (int i = 0; i < logicalFields.length; i++) {
					String logicalField = logicalFields[i];
					String dbColName = this.getDbColumnFor(logicalField);
					map.put(dbColName, logicalField);
				}
				reverseMapping = map;
			}
			return reverseMapping;
		}
	}

	private String bank;

	public String getBank() {
		return this.bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	private String branch;

	public String getBranch() {
		return this.branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	private String module;

	public String getModule() {
		return this.module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	private String scheme;

	public String getScheme() {
		return this.scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	private String acctNo;

	public String getAcctNo() {
		return this.acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	/**
	 * Not among primaryKeyFields, unlike the five account parts above it.
	 */
	private long acctIsn;

	public long getAcctIsn() {
		return this.acctIsn;
	}

	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	private String custId;

	public String getCustId() {
		return this.custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	private String exeptYear;

	public String getExeptYear() {
		return this.exeptYear;
	}

	public void setExeptYear(String exeptYear) {
		this.exeptYear = exeptYear;
	}

	private java.sql.Date enteredDate;

	public java.sql.Date getEnteredDate() {
		return this.enteredDate;
	}

	public void setEnteredDate(java.sql.Date enteredDate) {
		this.enteredDate = enteredDate;
	}

	private String userId;

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	private String status;

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	private String uidNo;

	public String getUidNo() {
		return this.uidNo;
	}

	public void setUidNo(String uidNo) {
		this.uidNo = uidNo;
	}

	private String taxExemptReason;

	public String getTaxExemptReason() {
		return this.taxExemptReason;
	}

	public void setTaxExemptReason(String taxExemptReason) {
		this.taxExemptReason = taxExemptReason;
	}

}
