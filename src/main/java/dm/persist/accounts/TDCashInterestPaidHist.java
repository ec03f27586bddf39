package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * The Persistent class for TDCSHINTPAIDHIST.
 */

public class TDCashInterestPaidHist extends DMPersist {

	//For holding mapping of logical fields with their mapped values
	private static DmHashArray fieldMap = new DmHashArray();

	//For holding reverse mapping for the String values mapped with Logical names
	private static volatile HashMap reverseMapping = null;

	/** TABLE NAME */
	public static final String TABLE_NAME = "TDCSHINTPAIDHIST";

	/** LIST OF FIELD NAMES OR PROPERTIES */
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_PAYMENT_MODE = "PaymentMode";
	public static final String PROP_TRF_BANK = "TrfBank";
	public static final String PROP_TRF_BRANCH = "TrfBranch";
	public static final String PROP_TRF_MODULE = "TrfModule";
	public static final String PROP_TRF_SCHEME = "TrfScheme";
	public static final String PROP_TRF_ACCT_NO = "TrfAcctNo";
	public static final String PROP_TRF_ACCT_ISN = "TrfAcctIsn";
	public static final String PROP_INTEREST_PAID_DATE = "InterestPaidDate";
	public static final String PROP_OPERATOR_ID = "OperatorId";
	public static final String PROP_OFFICER_ID = "OfficerId";
	public static final String PROP_INTEREST_AMOUNT = "InterestAmount";

	/** primary key(s) */
	private static final String[] primaryKeyFields = { "Bank", "Branch", "Module", "Scheme", "AcctNo", "InterestPaidDate" };
	/**
	 * The key is the account plus InterestPaidDate, so only one row per account can exist for a
	 * given date. AcctIsn is stored but is not part of the key.
	 */
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	/**
	 * The ISN fields are longs that start at 0, so an unset ISN cannot be told apart from a stored
	 * zero.
	 */
	private long acctIsn;
	private String paymentMode;
	private String trfBank;
	private String trfBranch;
	private String trfModule;
	private String trfScheme;
	private String trfAcctNo;
	private long trfAcctIsn;
	private Date interestPaidDate;
	private String operatorId;
	private String officerId;
	private double interestAmount;

	static {
		/* List of all logical field to db column mappings */
		 
		fieldMap.put("Bank", new DbFieldMap("Bank","BANK","getBank",false));

		// The last argument is what isModifiable returns. It is false for the six key fields and
		// true for the rest, including AcctIsn and all the Trf fields.
		fieldMap.put("Branch", new DbFieldMap("Branch","BRANCH","getBranch",false));

		fieldMap.put("Module", new DbFieldMap("Module","MODULE","getModule",false));

		fieldMap.put("Scheme", new DbFieldMap("Scheme","SCHEME","getScheme",false));

		// Several columns differ from the logical name: AcctNo maps to ACCOUNTNO, InterestPaidDate
		// to INTPAIDDATE and InterestAmount to INTAMOUNT. Use getDbColumnFor rather than
		// upper-casing the name.
		fieldMap.put("AcctNo", new DbFieldMap("AcctNo","ACCOUNTNO","getAcctNo",false));

		fieldMap.put("AcctIsn", new DbFieldMap("AcctIsn","ACCOUNTISN","getAcctIsn",true));

		fieldMap.put("PaymentMode", new DbFieldMap("PaymentMode","PAYMENTMODE","getPaymentMode",true));

		fieldMap.put("TrfBank", new DbFieldMap("TrfBank","TRFBANK","getTrfBank",true));

		fieldMap.put("TrfBranch", new DbFieldMap("TrfBranch","TRFBRANCH","getTrfBranch",true));

		fieldMap.put("TrfModule", new DbFieldMap("TrfModule","TRFMODULE","getTrfModule",true));

		fieldMap.put("TrfScheme", new DbFieldMap("TrfScheme","TRFSCHEME","getTrfScheme",true));

		fieldMap.put("TrfAcctNo", new DbFieldMap("TrfAcctNo","TRFACCOUNTNO","getTrfAcctNo",true));

		fieldMap.put("TrfAcctIsn", new DbFieldMap("TrfAcctIsn","TRFACCOUNTISN","getTrfAcctIsn",true));

		// A key field, though it is put after the Trf fields. primaryKeyFields sets the key, not
		// where a field sits in this list.
		fieldMap.put("InterestPaidDate", new DbFieldMap("InterestPaidDate","INTPAIDDATE","getInterestPaidDate",false));

		fieldMap.put("OperatorId", new DbFieldMap("OperatorId","OPERATORID","getOperatorId",true));

		fieldMap.put("OfficerId", new DbFieldMap("OfficerId","OFFICERID","getOfficerId",true));

		fieldMap.put("InterestAmount", new DbFieldMap("InterestAmount","INTAMOUNT","getInterestAmount",true));

	}

	/**
	 * Default constructor.
	 */
	public TDCashInterestPaidHist() {
		super();
	}

	/**
	 * Constructor for the object.  
	 * Constructs an object with a RowSet.
	 * @param rs  an instance of rowset
	 */
	public TDCashInterestPaidHist(RowSet rs) {
		super(rs);
	}

	/**
	* It returns the primaryKeyFields for this business object.
	* @return java.lang.String[] a list of primary key field names
	*/
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	/** 
	* Returns the name of the table representing this business object
	* @return java.lang.String a table name
	*/
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns the logical fields used in the SQL queries
	 * as the logical names
	 */
	public String[] getLogicalFields() {
		// Builds a new array on every call from the keys put in the static block.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Method will return the corresponding db column name for the 
	 * specified logical name.
	 * @param gName a logical name to be mapped
	 * @return String returns the mapped db column name
	 */
	public String getDbColumnFor(String gName) {
		// gName must be one of the logical names put in the static block. The same holds for
		// isModifiable and getGetterMethodFor.
		return ((DbFieldMap) fieldMap.get(gName)).getDbColName();
	}

	/**
	 * Indicates whether a field is modifiable after the insert
	 * @param gName a logical name
	 */
	public boolean isModifiable(String gName) {
		return ((DbFieldMap) fieldMap.get(gName)).isModifiable();
	}

	/**
	 * Method returns the getter method corresponding to the 
	 * specified logicalfield.
	 * @param gName global name of the field
	 * @return String returns a getter method name
	 */
	public String getGetterMethodFor(String gName) {
		return ((DbFieldMap) fieldMap.get(gName)).getGetterMethodName();
	}
	/** 
	 * Method returns a HashMap with key as the table column name and
	 * value as the field name for this object.
	 * @return HashMap a list of db column names mapped to their corresponding
	 * logical field names, may return null if no logical name is associated with the object
	 */
	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null) {
			return null;
		}
		// Static, so the first call by any instance builds it and every instance then shares it.
		// It holds one entry per column, seventeen in all, such as INTPAIDDATE back to
		// InterestPaidDate.
		if (reverseMapping == null) {
			//Building reverse mapping for DB lookup
			String dbColName = "";
			String fieldName = "";
			HashMap mapping = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				fieldName = fields[i];
				dbColName = getDbColumnFor(fieldName);
				mapping.put(dbColName, fieldName);
			}
			reverseMapping = mapping;
		}
		return reverseMapping;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String value) {
		this.bank = value;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String value) {
		this.branch = value;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String value) {
		this.module = value;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String value) {
		this.scheme = value;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String value) {
		this.acctNo = value;
	}

	public long getAcctIsn() {
		return acctIsn;
	}

	public void setAcctIsn(long value) {
		this.acctIsn = value;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String value) {
		this.paymentMode = value;
	}

	public String getTrfBank() {
		return trfBank;
	}

	public void setTrfBank(String value) {
		this.trfBank = value;
	}

	public String getTrfBranch() {
		return trfBranch;
	}

	public void setTrfBranch(String value) {
		this.trfBranch = value;
	}

	public String getTrfModule() {
		return trfModule;
	}

	public void setTrfModule(String value) {
		this.trfModule = value;
	}

	public String getTrfScheme() {
		return trfScheme;
	}

	public void setTrfScheme(String value) {
		this.trfScheme = value;
	}

	public String getTrfAcctNo() {
		return trfAcctNo;
	}

	public void setTrfAcctNo(String value) {
		this.trfAcctNo = value;
	}

	public long getTrfAcctIsn() {
		return trfAcctIsn;
	}

	public void setTrfAcctIsn(long value) {
		this.trfAcctIsn = value;
	}

	public Date getInterestPaidDate() {
		return interestPaidDate;
	}

	public void setInterestPaidDate(Date value) {
		this.interestPaidDate = value;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String value) {
		this.operatorId = value;
	}

	public String getOfficerId() {
		return officerId;
	}

	public void setOfficerId(String value) {
		this.officerId = value;
	}

	public double getInterestAmount() {
		return interestAmount;
	}

	public void setInterestAmount(double value) {
		this.interestAmount = value;
	}

}
