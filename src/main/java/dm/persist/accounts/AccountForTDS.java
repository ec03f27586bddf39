package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent object for table CUSTOMERACSFORTDS in database
 */
public class AccountForTDS extends DMPersist {

	/**
	 * Shared by every instance and filled once by the static block. getLogicalFields returns
	 * fields in this map's ordered key list.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Built on the first getReverseMapping call and then reused by all instances.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "CUSTOMERACSFORTDS";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_CUST_ID = "CustId";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_CUST_ISN = "CustIsn";
	public static final String PROP_FINANCIAL_YEAR = "FinancialYear";
	public static final String PROP_TDS_DEDUCTED = "TdsDeducted";
	public static final String PROP_TDS_RECOVERABLE = "TdsRecoverable";
	public static final String PROP_ESTIMATED_INTEREST = "EstimatedInterest";
	public static final String PROP_DATE_OF_ENTRY = "DateOfEntry";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_INTEREST_PAID = "InterestPaid";
	public static final String PROP_INTEREST_PAYABLE = "InterestPayable";

	/**
	 * These five fields identify a row. CustIsn is not among them. Each one is mapped with the
	 * modifiable flag false, so isModifiable reports false for it.
	 */
	private static final String[] primaryKeyFields =
		{
			PROP_BANK,
			PROP_BRANCH,
			PROP_CUST_ID,
			PROP_ACCT_ISN,
			PROP_FINANCIAL_YEAR };

	private String bank;
	private String branch;
	private String custId;
	private long acctIsn;
	private long custIsn;
	private int financialYear;
	private double tdsDeducted;
	private double tdsRecoverable;
	private double estimatedInterest;
	private java.sql.Date dateOfEntry;
	private String module;
	private String scheme;
	private String acctNo;
	private double interestPaid;
	private double interestPayable;

	//Mapping with the db column

	static {

		// Each entry gives the logical name, the column, the getter name as a string and the
		// modifiable flag. If a getter is renamed, its string here must change with it.
		fieldMap.put(
			PROP_BANK,
			new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(
			PROP_BRANCH,
			new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMap.put(
			PROP_CUST_ID,
			new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", false));
		fieldMap.put(
			PROP_ACCT_ISN,
			new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
		fieldMap.put(
			PROP_CUST_ISN,
			new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", true));
		fieldMap.put(
			PROP_FINANCIAL_YEAR,
			new DbFieldMap(
				PROP_FINANCIAL_YEAR,
				"FINANCIALYEAR",
				"getFinancialYear",
				false));
		fieldMap.put(
			PROP_TDS_DEDUCTED,
			new DbFieldMap(
				PROP_TDS_DEDUCTED,
				"TDSDEDUCTED",
				"getTdsDeducted",
				true));
		fieldMap.put(
			PROP_TDS_RECOVERABLE,
			new DbFieldMap(
				PROP_TDS_RECOVERABLE,
				"TDSRECOVERABLE",
				"getTdsRecoverable",
				true));
		fieldMap.put(
			PROP_ESTIMATED_INTEREST,
			new DbFieldMap(
				PROP_ESTIMATED_INTEREST,
				"ESTIMATEDINTEREST",
				"getEstimatedInterest",
				true));
		fieldMap.put(
			PROP_DATE_OF_ENTRY,
			new DbFieldMap(
				PROP_DATE_OF_ENTRY,
				"DATEOFENTRY",
				"getDateOfEntry",
				true));
		fieldMap.put(
			PROP_MODULE,
			new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		fieldMap.put(
			PROP_SCHEME,
			new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		fieldMap.put(
			PROP_ACCT_NO,
			new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		// Here the logical name and column differ: InterestPaid is stored in INTPAID and
		// InterestPayable in INTPAYABLE.
		fieldMap.put(
			PROP_INTEREST_PAID,
			new DbFieldMap(
				PROP_INTEREST_PAID,
				"INTPAID",
				"getInterestPaid",
				true));
		fieldMap.put(
			PROP_INTEREST_PAYABLE,
			new DbFieldMap(
				PROP_INTEREST_PAYABLE,
				"INTPAYABLE",
				"getInterestPayable",
				true));

	}

	/**
	 * default constructor
	 */
	public AccountForTDS() {
	}

	/**
	 * constructor taking a row set
	 */
	public AccountForTDS(RowSet rs) {
		super(rs);
	}

	/**
	 * returns primary key fields
	 */

	public String[] getPrimaryKeyFields() {
		return AccountForTDS.primaryKeyFields;
	}

	/**
	 * returns table name
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * returns the fields that are mapped to the db
	 */
	public String[] getLogicalFields() {
		// The array order follows the field map's key order, not the order of the field
		// declarations.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * get the database column to which the supplied field is mapped
	 */
	public String getDbColumnFor(String logicalFieldName) {
		// Expects a name registered in the static block, normally a PROP_ constant.
		DbFieldMap df = (DbFieldMap) fieldMap.get(logicalFieldName);
		return df.getDbColName();
	}

	/**
	 * returns if the supplied field will be updated for modification of 
	 * the object
	 */
	public boolean isModifiable(String logicalFieldName) {
		DbFieldMap df = (DbFieldMap) fieldMap.get(logicalFieldName);

		return df.isModifiable();
	}

	/**
	 * returns the name of the getter method
	 */
	public String getGetterMethodFor(String logicalFieldName) {
		DbFieldMap df = (DbFieldMap) fieldMap.get(logicalFieldName);
		return df.getGetterMethodName();
	}

	/**
	 * returns the database column name to logical field name mapping 
	 */
	public HashMap getReverseMapping() {

		// A null field list yields null, and nothing is cached in that case.
		String[] fields = getLogicalFields();

		if (fields == null)
			return null;

		// Maps column to logical name, for example ACCOUNTISN to AcctIsn. Once built, later calls
		// return the same map.
		if (reverseMapping == null) {
			HashMap map = new HashMap(fields.length);

			for (int i = 0; i < fields.length; i++) {
				String field = fields[i];
				String dbCol = getDbColumnFor(field);

				map.put(dbCol, field);
			}
			reverseMapping = map;
		}

		return reverseMapping;
	}

	/**
	 * @return Returns the bank.
	 */
	public String getBank() {
		return bank;
	}
	/**
	 * @param bank The bank to set.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}
	/**
	 * @return Returns the branch.
	 */
	public String getBranch() {
		return branch;
	}
	/**
	 * @param branch The branch to set.
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}
	/**
	 * @return Returns the custId.
	 */
	public String getCustId() {
		return custId;
	}
	/**
	 * @param custId The custId to set.
	 */
	public void setCustId(String custId) {
		this.custId = custId;
	}
	/**
	 * @return Returns the acctIsn.
	 */
	public long getAcctIsn() {
		return acctIsn;
	}
	/**
	 * @param acctIsn The acctIsn to set.
	 */
	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}
	/**
	 * @return Returns the custIsn.
	 */
	public long getCustIsn() {
		return custIsn;
	}
	/**
	 * @param custIsn The custIsn to set.
	 */
	public void setCustIsn(long custIsn) {
		this.custIsn = custIsn;
	}
	/**
	 * @return Returns the financialYear.
	 */
	public int getFinancialYear() {
		return financialYear;
	}
	/**
	 * @param financialYear The financialYear to set.
	 */
	public void setFinancialYear(int financialYear) {
		this.financialYear = financialYear;
	}
	/**
	 * @return Returns the tdsDeducted.
	 */
	public double getTdsDeducted() {
		return tdsDeducted;
	}
	/**
	 * @param tdsDeducted The tdsDeducted to set.
	 */
	public void setTdsDeducted(double tdsDeducted) {
		this.tdsDeducted = tdsDeducted;
	}
	/**
	 * @return Returns the tdsRecoverable.
	 */
	public double getTdsRecoverable() {
		return tdsRecoverable;
	}
	/**
	 * @param tdsRecoverable The tdsRecoverable to set.
	 */
	public void setTdsRecoverable(double tdsRecoverable) {
		this.tdsRecoverable = tdsRecoverable;
	}
	/**
	 * @return Returns the estimatedInterest.
	 */
	public double getEstimatedInterest() {
		return estimatedInterest;
	}
	/**
	 * @param estimatedInterest The estimatedInterest to set.
	 */
	public void setEstimatedInterest(double estimatedInterest) {
		this.estimatedInterest = estimatedInterest;
	}
	/**
	 * @return Returns the dateOfEntry.
	 */
	public java.sql.Date getDateOfEntry() {
		return dateOfEntry;
	}
	/**
	 * @param dateOfEntry The dateOfEntry to set.
	 */
	public void setDateOfEntry(java.sql.Date dateOfEntry) {
		this.dateOfEntry = dateOfEntry;
	}
	/**
	 * @return Returns the module.
	 */
	public String getModule() {
		return module;
	}
	/**
	 * @param module The module to set.
	 */
	public void setModule(String module) {
		this.module = module;
	}
	/**
	 * @return Returns the scheme.
	 */
	public String getScheme() {
		return scheme;
	}
	/**
	 * @param scheme The scheme to set.
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	/**
	 * @return Returns the acctNo.
	 */
	public String getAcctNo() {
		return acctNo;
	}
	/**
	 * @param acctNo The acctNo to set.
	 */
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}
	
	
	/**
	 * @return Returns the interestPaid.
	 */
	public double getInterestPaid() {
		return interestPaid;
	}
	/**
	 * @param interestPaid The interestPaid to set.
	 */
	public void setInterestPaid(double interestPaid) {
		this.interestPaid = interestPaid;
	}
	/**
	 * @return Returns the interestPayable.
	 */
	public double getInterestPayable() {
		return interestPayable;
	}
	/**
	 * @param interestPayable The interestPayable to set.
	 */
	public void setInterestPayable(double interestPayable) {
		this.interestPayable = interestPayable;
	}
}
