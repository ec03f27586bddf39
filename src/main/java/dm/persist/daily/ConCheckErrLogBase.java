package dm.persist.daily;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistable base bean for the <code>CONCHECKERRLOG</code> table. It maps
 * the logical field names to database columns and inherits from
 * <code>DMPersist</code> for its persistence to the database.
 */

public abstract class ConCheckErrLogBase extends DMPersist {

	/**
	 * Shared by every instance and filled once, in the static block below. Its keys are the PROP_
	 * names.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Column-to-logical map, built on the first getReverseMapping call and shared by all instances
	 * after that.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "CONCHECKERRLOG";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_MODULE = "Module";

	public static final String PROP_SCHEME = "Scheme";

	public static final String PROP_ACCT_NO = "AcctNo";

	public static final String PROP_ACCT_ISN = "AcctIsn";

	public static final String PROP_CURRRENCY_CODE = "CurrrencyCode";

	/**
	 * The local currency and foreign currency groups each hold an opening balance, total credit,
	 * total debit, derived balance and closing balance, each mapped to its own column.
	 */
	public static final String PROP_OPENING_BAL_LOCAL_CURRENCY = "OpeningBalLocalCurrency";

	public static final String PROP_TOTAL_CREDIT_LOCAL_CURRENCY = "TotalCreditLocalCurrency";

	public static final String PROP_TOTAL_DEBIT_LOCAL_CURRENCY = "TotalDebitLocalCurrency";

	public static final String PROP_DERIVED_BAL_LOCAL_CURRENCY = "DerivedBalLocalCurrency";

	public static final String PROP_CLOSING_BAL_LOCAL_CURRENCY = "ClosingBalLocalCurrency";

	public static final String PROP_OPENING_BAL_FOREIGN_CURRENCY = "OpeningBalForeignCurrency";

	public static final String PROP_TOTAL_CREDIT_FOREIGN_CURRENCY = "TotalCreditForeignCurrency";

	public static final String PROP_TOTAL_DEBIT_FOREIGN_CURRENCY = "TotalDebitForeignCurrency";

	public static final String PROP_DERIVED_BAL_FOREIGN_CURRENCY = "DerivedBalForeignCurrency";

	public static final String PROP_CLOSING_BAL_FOREIGN_CURRENCY = "ClosingBalForeignCurrency";

	public static final String PROP_USER_ID = "UserId";

	public static final String PROP_CONSISTENCY_DATE = "ConsistencyDate";

	/**
	 * A six-part key. Because ConsistencyDate is part of it, one account can have a separate row
	 * for each date. These are exactly the fields registered below as not modifiable, so a change
	 * to the key needs both lists updated.
	 */
	private static final String[] primaryKeyFields = { "Bank", "Branch",
			"Module", "Scheme", "AcctNo", "ConsistencyDate" };

	private String bank;

	private String branch;

	private String module;

	private String scheme;

	private String acctNo;

	/**
	 * A primitive, so it reads 0 rather than null when unset. The same holds for the double
	 * amounts below, which read 0.0.
	 */
	private long acctIsn;

	private String currrencyCode;

	private double openingBalLocalCurrency;

	private double totalCreditLocalCurrency;

	private double totalDebitLocalCurrency;

	private double derivedBalLocalCurrency;

	private double closingBalLocalCurrency;

	private double openingBalForeignCurrency;

	private double totalCreditForeignCurrency;

	private double totalDebitForeignCurrency;

	private double derivedBalForeignCurrency;

	private double closingBalForeignCurrency;

	private String userId;

	/**
	 * Part of the key, and registered as not modifiable like the other key fields.
	 */
	private Date consistencyDate;

	static {
		// Each entry holds logical name, column name, getter name and the isModifiable flag.
		// Getters are named by string, so a renamed getter must be renamed here as well.
		fieldMap
				.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",
						false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE",
				"getModule", false));
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME",
				"getScheme", false));
		// The column name differs from the logical name here. "AcctNo" is stored in ACCOUNTNO, so
		// getReverseMapping maps "ACCOUNTNO" back to "AcctNo".
		fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO",
				"getAcctNo", false));
		// Likewise, "AcctIsn" is stored in ACCOUNTISN.
		fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN,
				"ACCOUNTISN", "getAcctIsn", true));
		fieldMap.put(PROP_CURRRENCY_CODE, new DbFieldMap(PROP_CURRRENCY_CODE,
				"CURRRENCYCODE", "getCurrrencyCode", true));
		// Column names shorten the property names, LCY for LocalCurrency here and FCY for
		// ForeignCurrency below. For example, "OpeningBalLocalCurrency" maps to OPENINGBALLCY.
		fieldMap.put(PROP_OPENING_BAL_LOCAL_CURRENCY, new DbFieldMap(
				PROP_OPENING_BAL_LOCAL_CURRENCY, "OPENINGBALLCY",
				"getOpeningBalLocalCurrency", true));
		fieldMap.put(PROP_TOTAL_CREDIT_LOCAL_CURRENCY, new DbFieldMap(
				PROP_TOTAL_CREDIT_LOCAL_CURRENCY, "TOTALCREDITLCY",
				"getTotalCreditLocalCurrency", true));
		fieldMap.put(PROP_TOTAL_DEBIT_LOCAL_CURRENCY, new DbFieldMap(
				PROP_TOTAL_DEBIT_LOCAL_CURRENCY, "TOTALDEBITLCY",
				"getTotalDebitLocalCurrency", true));
		fieldMap.put(PROP_DERIVED_BAL_LOCAL_CURRENCY, new DbFieldMap(
				PROP_DERIVED_BAL_LOCAL_CURRENCY, "DERIVEDBALLCY",
				"getDerivedBalLocalCurrency", true));
		fieldMap.put(PROP_CLOSING_BAL_LOCAL_CURRENCY, new DbFieldMap(
				PROP_CLOSING_BAL_LOCAL_CURRENCY, "CLOSINGBALLCY",
				"getClosingBalLocalCurrency", true));
		fieldMap.put(PROP_OPENING_BAL_FOREIGN_CURRENCY, new DbFieldMap(
				PROP_OPENING_BAL_FOREIGN_CURRENCY, "OPENINGBALFCY",
				"getOpeningBalForeignCurrency", true));
		fieldMap.put(PROP_TOTAL_CREDIT_FOREIGN_CURRENCY, new DbFieldMap(
				PROP_TOTAL_CREDIT_FOREIGN_CURRENCY, "TOTALCREDITFCY",
				"getTotalCreditForeignCurrency", true));
		fieldMap.put(PROP_TOTAL_DEBIT_FOREIGN_CURRENCY, new DbFieldMap(
				PROP_TOTAL_DEBIT_FOREIGN_CURRENCY, "TOTALDEBITFCY",
				"getTotalDebitForeignCurrency", true));
		fieldMap.put(PROP_DERIVED_BAL_FOREIGN_CURRENCY, new DbFieldMap(
				PROP_DERIVED_BAL_FOREIGN_CURRENCY, "DERIVEDBALFCY",
				"getDerivedBalForeignCurrency", true));
		fieldMap.put(PROP_CLOSING_BAL_FOREIGN_CURRENCY, new DbFieldMap(
				PROP_CLOSING_BAL_FOREIGN_CURRENCY, "CLOSINGBALFCY",
				"getClosingBalForeignCurrency", true));
		fieldMap.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID",
				"getUserId", true));
		// Registered last although it is a key field. The order of logical fields comes from
		// fieldMap, not from primaryKeyFields.
		fieldMap.put(PROP_CONSISTENCY_DATE, new DbFieldMap(
				PROP_CONSISTENCY_DATE, "CONSISTENCYDATE",
				"getConsistencyDate", false));

	}

	/**
	 * Constructs a Data Base Bean given a <code>javax.sql.RowSet</code>.
	 * 
	 * @param rowSet
	 *            is the RowSet for the row data
	 */

	public ConCheckErrLogBase(RowSet rowSet) {
		super(rowSet);
	} /* constructor */

	public ConCheckErrLogBase() {
	}

	/**
	 * Returns the shared static array. Modifying it changes the key for every instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	} /* method getPrimaryKeyFields() */

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Builds a new array on each call, in fieldMap's key order.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	} /* method getLogicalFields() */

	/**
	 * logicalName must be a PROP_ name registered in the static block. Any other name finds no
	 * entry in fieldMap.
	 */
	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
	} /* method getDbColumnFor */

	/**
	 * False only for the six key fields, true for every other registered field.
	 */
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
	} /* method isModifiable */

	/**
	 * Returns the getter name registered in the static block, e.g. "getAcctNo" for "AcctNo".
	 */
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
	} /* method getGetterMethodFor */

	/**
	 * Inverse of getDbColumnFor, e.g. "CLOSINGBALFCY" to "ClosingBalForeignCurrency". Only the
	 * first call fills the map. Later calls return the same shared map, so callers must not alter
	 * it.
	 */
	public HashMap getReverseMapping() {
		String[] logFields = getLogicalFields();
		if (logFields == null) {
			return null;
		}
		String logField;
		String dbColName;

		if (reverseMapping == null) {
			HashMap map = new HashMap(logFields.length);
			for (int i = 0; i < logFields.length; i++) {
				logField = logFields[i];
				dbColName = getDbColumnFor(logField);
				map.put(dbColName, logField);
			}
			reverseMapping = map;
		} /* if reverseMapping == null */
		return reverseMapping;
	} /* method getReverseMapping() */

	/** bank property */
	public String getBank() {
		return bank;
	} /* method getBank */

	/**
	 * sets bank value to the supplied bank
	 * 
	 * @param bank
	 *            value to be set as bank
	 */
	public void setBank(String bank) {
		this.bank = bank;
	} /* method setBank */

	/** branch property */
	public String getBranch() {
		return branch;
	} /* method getBranch */

	/**
	 * sets branch value to the supplied branch
	 * 
	 * @param branch
	 *            value to be set as branch
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	} /* method setBranch */

	/** module property */
	public String getModule() {
		return module;
	} /* method getModule */

	/**
	 * sets module value to the supplied module
	 * 
	 * @param module
	 *            value to be set as module
	 */
	public void setModule(String module) {
		this.module = module;
	} /* method setModule */

	/** scheme property */
	public String getScheme() {
		return scheme;
	} /* method getScheme */

	/**
	 * sets scheme value to the supplied scheme
	 * 
	 * @param scheme
	 *            value to be set as scheme
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	} /* method setScheme */

	/** acctNo property */
	public String getAcctNo() {
		return acctNo;
	} /* method getAcctNo */

	/**
	 * sets acctNo value to the supplied acctNo
	 * 
	 * @param acctNo
	 *            value to be set as acctNo
	 */
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	} /* method setAcctNo */

	/** acctIsn property */
	public long getAcctIsn() {
		return acctIsn;
	} /* method getAcctIsn */

	/**
	 * sets acctIsn value to the supplied acctIsn
	 * 
	 * @param acctIsn
	 *            value to be set as acctIsn
	 */
	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	} /* method setAcctIsn */

	/** currrencyCode property */
	public String getCurrrencyCode() {
		return currrencyCode;
	} /* method getCurrrencyCode */

	/**
	 * sets currrencyCode value to the supplied currrencyCode
	 * 
	 * @param currrencyCode
	 *            value to be set as currrencyCode
	 */
	public void setCurrrencyCode(String currrencyCode) {
		this.currrencyCode = currrencyCode;
	} /* method setCurrrencyCode */

	/** openingBalLocalCurrency property */
	public double getOpeningBalLocalCurrency() {
		return openingBalLocalCurrency;
	} /* method getOpeningBalLocalCurrency */

	/**
	 * sets openingBalLocalCurrency value to the supplied
	 * openingBalLocalCurrency
	 * 
	 * @param openingBalLocalCurrency
	 *            value to be set as openingBalLocalCurrency
	 */
	public void setOpeningBalLocalCurrency(double openingBalLocalCurrency) {
		this.openingBalLocalCurrency = openingBalLocalCurrency;
	} /* method setOpeningBalLocalCurrency */

	/** totalCreditLocalCurrency property */
	public double getTotalCreditLocalCurrency() {
		return totalCreditLocalCurrency;
	} /* method getTotalCreditLocalCurrency */

	/**
	 * sets totalCreditLocalCurrency value to the supplied
	 * totalCreditLocalCurrency
	 * 
	 * @param totalCreditLocalCurrency
	 *            value to be set as totalCreditLocalCurrency
	 */
	public void setTotalCreditLocalCurrency(double totalCreditLocalCurrency) {
		this.totalCreditLocalCurrency = totalCreditLocalCurrency;
	} /* method setTotalCreditLocalCurrency */

	/** totalDebitLocalCurrency property */
	public double getTotalDebitLocalCurrency() {
		return totalDebitLocalCurrency;
	} /* method getTotalDebitLocalCurrency */

	/**
	 * sets totalDebitLocalCurrency value to the supplied
	 * totalDebitLocalCurrency
	 * 
	 * @param totalDebitLocalCurrency
	 *            value to be set as totalDebitLocalCurrency
	 */
	public void setTotalDebitLocalCurrency(double totalDebitLocalCurrency) {
		this.totalDebitLocalCurrency = totalDebitLocalCurrency;
	} /* method setTotalDebitLocalCurrency */

	/** derivedBalLocalCurrency property */
	public double getDerivedBalLocalCurrency() {
		return derivedBalLocalCurrency;
	} /* method getDerivedBalLocalCurrency */

	/**
	 * sets derivedBalLocalCurrency value to the supplied derivedBalLocalCurrency
	 * 
	 * @param derivedBalLocalCurrency
	 *            value to be set as derivedBalLocalCurrency
	 */
	public void setDerivedBalLocalCurrency(double derivedBalLocalCurrency) {
		this.derivedBalLocalCurrency = derivedBalLocalCurrency;
	} /* method setDerivedBalLocalCurrency */

	/** closingBalLocalCurrency property */
	public double getClosingBalLocalCurrency() {
		return closingBalLocalCurrency;
	} /* method getClosingBalLocalCurrency */

	/**
	 * sets closingBalLocalCurrency value to the supplied
	 * closingBalLocalCurrency
	 * 
	 * @param closingBalLocalCurrency
	 *            value to be set as closingBalLocalCurrency
	 */
	public void setClosingBalLocalCurrency(double closingBalLocalCurrency) {
		this.closingBalLocalCurrency = closingBalLocalCurrency;
	} /* method setClosingBalLocalCurrency */

	/** openingBalForeignCurrency property */
	public double getOpeningBalForeignCurrency() {
		return openingBalForeignCurrency;
	} /* method getOpeningBalForeignCurrency */

	/**
	 * sets openingBalForeignCurrency value to the supplied
	 * openingBalForeignCurrency
	 * 
	 * @param openingBalForeignCurrency
	 *            value to be set as openingBalForeignCurrency
	 */
	public void setOpeningBalForeignCurrency(double openingBalForeignCurrency) {
		this.openingBalForeignCurrency = openingBalForeignCurrency;
	} /* method setOpeningBalForeignCurrency */

	/** totalCreditForeignCurrency property */
	public double getTotalCreditForeignCurrency() {
		return totalCreditForeignCurrency;
	} /* method getTotalCreditForeignCurrency */

	/**
	 * sets totalCreditForeignCurrency value to the supplied
	 * totalCreditForeignCurrency
	 * 
	 * @param totalCreditForeignCurrency
	 *            value to be set as totalCreditForeignCurrency
	 */
	public void setTotalCreditForeignCurrency(double totalCreditForeignCurrency) {
		this.totalCreditForeignCurrency = totalCreditForeignCurrency;
	} /* method setTotalCreditForeignCurrency */

	/** totalDebitForeignCurrency property */
	public double getTotalDebitForeignCurrency() {
		return totalDebitForeignCurrency;
	} /* method getTotalDebitForeignCurrency */

	/**
	 * sets totalDebitForeignCurrency value to the supplied
	 * totalDebitForeignCurrency
	 * 
	 * @param totalDebitForeignCurrency
	 *            value to be set as totalDebitForeignCurrency
	 */
	public void setTotalDebitForeignCurrency(double totalDebitForeignCurrency) {
		this.totalDebitForeignCurrency = totalDebitForeignCurrency;
	} /* method setTotalDebitForeignCurrency */

	/** derivedBalForeignCurrency property */
	public double getDerivedBalForeignCurrency() {
		return derivedBalForeignCurrency;
	} /* method getDerivedBalForeignCurrency */

	/**
	 * sets derivedBalForeignCurrency value to the supplied
	 * derivedBalForeignCurrency
	 * 
	 * @param derivedBalForeignCurrency
	 *            value to be set as derivedBalForeignCurrency
	 */
	public void setDerivedBalForeignCurrency(double derivedBalForeignCurrency) {
		this.derivedBalForeignCurrency = derivedBalForeignCurrency;
	} /* method setDerivedBalForeignCurrency */

	/** closingBalForeignCurrency property */
	public double getClosingBalForeignCurrency() {
		return closingBalForeignCurrency;
	} /* method getClosingBalForeignCurrency */

	/**
	 * sets closingBalForeignCurrency value to the supplied
	 * closingBalForeignCurrency
	 * 
	 * @param closingBalForeignCurrency
	 *            value to be set as closingBalForeignCurrency
	 */
	public void setClosingBalForeignCurrency(double closingBalForeignCurrency) {
		this.closingBalForeignCurrency = closingBalForeignCurrency;
	} /* method setClosingBalForeignCurrency */

	/** userId property */
	public String getUserId() {
		return userId;
	} /* method getUserId */

	/**
	 * sets userId value to the supplied userId
	 * 
	 * @param userId
	 *            value to be set as userId
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	} /* method setUserId */

	/** consistencyDate property */
	public Date getConsistencyDate() {
		return consistencyDate;
	} /* method getConsistencyDate */

	/**
	 * sets consistencyDate value to the supplied consistencyDate
	 * 
	 * @param consistencyDate
	 *            value to be set as consistencyDate
	 */
	public void setConsistencyDate(Date consistencyDate) {
		this.consistencyDate = consistencyDate;
	} /* method setConsistencyDate */

} /* class ConCheckErrLogBase */
