/*
 * Maps one row of the NPAREGISTER table to a Java bean, with a static table that links each
 * logical property name to its database column, its getter name and a modifiable flag. The static
 * initializer fills that table once, when the class loads. getLogicalFields, getDbColumnFor,
 * isModifiable and getGetterMethodFor all read from it, and getReverseMapping turns it into a
 * column-to-property map cached in a static field shared by every instance. Rows are keyed by
 * account ISN and position date, the only two entries flagged as not modifiable, and each value
 * lives in a private field with a plain getter and setter.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class NPARegister extends DMPersist {
	/**
	 * Shared by all instances and keyed by the PROP_ constants, each value a DbFieldMap. The key
	 * order this table reports is the order getLogicalFields returns.
	 */
	private static DmHashArray map;
	/**
	 * Column-to-property map that getReverseMapping builds on its first call and stays null until
	 * then. Being volatile, a thread that reads a non-null reference also sees the map contents
	 * written before the assignment.
	 */
	private static volatile HashMap reverseMappingCache = null;

	/**
	 * Returned by getTableName and used by no other code here.
	 */
	public static final String TABLE_NAME = "NPAREGISTER";

	/**
	 * These names serve both as keys into map and as the logical field names callers pass to
	 * getDbColumnFor, isModifiable and getGetterMethodFor.
	 */
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_POSITION_DATE = "PositionDate";
	public static final String PROP_BILL_CHEQUE_TYPE = "BillChequeType";
	public static final String PROP_BILL_SCHEME = "BillScheme";
	public static final String PROP_BILL_SERIAL_NO = "BillSerialNo";
	public static final String PROP_SANCTION_DATE = "SanctionDate";
	public static final String PROP_DISBURSE_DATE = "DisburseDate";
	public static final String PROP_BILL_DATE = "BillDate";
	public static final String PROP_PURCHASE_AMOUNT = "PurchaseAmount";
	public static final String PROP_VALUE_OF_SECURITY = "ValueOfSecurity";
	public static final String PROP_SANCTION_LIMIT = "SanctionLimit";
	public static final String PROP_EXPIRY_DATE = "ExpiryDate";
	public static final String PROP_BILL_EXPIRY_DATE = "BillExpiryDate";
	public static final String PROP_INSTALLMENT_BEGIN_DATE = "InstallmentBeginDate";
	public static final String PROP_EMI_AMOUNT = "EmiAmount";
	public static final String PROP_DEMAND_PRINT = "DemandPrint";
	public static final String PROP_DEMAND_INT = "DemandInt";
	public static final String PROP_RECOVERY_PRINT = "RecoveryPrint";
	public static final String PROP_RECOVERY_INT = "RecoveryInt";
	public static final String PROP_DEFAULT_PRINT = "DefaultPrint";
	public static final String PROP_DEFAULT_INT = "DefaultInt";
	public static final String PROP_OVERDUE_INSTRUMENT = "OverdueInstrument";
	public static final String PROP_DEFAULT_DATE = "DefaultDate";
	public static final String PROP_NON_PERFORMING_ASSET_DATE = "NonPerformingAssetDate";
	public static final String PROP_NON_PERFORMING_ASSET_AGE = "NonPerformingAssetAge";
	public static final String PROP_NON_PERFORMING_ASSET_CLASS_CODE = "NonPerformingAssetClassCode";
	public static final String PROP_OUTSTANDING_AMOUNT = "OutstandingAmount";
	public static final String PROP_PROV_SECURED = "ProvSecured";
	public static final String PROP_PROV_UNSECURED = "ProvUnsecured";
	public static final String PROP_REVERSIBLE_INT = "ReversibleInt";
	public static final String PROP_OUT_OF_ORDER_CODE = "OutOfOrderCode";
	public static final String PROP_REMARKS = "Remarks";
	public static final String PROP_OFFICER_ID = "OfficerId";
	public static final String PROP_USER_ID = "UserId";
	public static final String PROP_REVIEW_STATUS = "ReviewStatus";

	static {
		// Runs once at class load, before any constructor, so the lookup methods can rely on the
		// table being filled. Each DbFieldMap takes property name, column name, getter name and
		// modifiable flag, in that argument order.
		map = new DmHashArray();
		map
				.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
						"getBank", true));
		map.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", true));
		map.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE",
				"getModule", true));
		map.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME",
				"getScheme", true));
		map.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO,
				"ACCOUNTNO", "getAcctNo", true));
		// Flagged false, like the position date entry below; these are exactly the two names
		// listed in primaryKeyFields.
		map.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN,
				"ACCOUNTISN", "getAcctIsn", false));
		map.put(PROP_POSITION_DATE, new DbFieldMap(PROP_POSITION_DATE,
				"POSITIONDATE", "getPositionDate", false));
		map.put(PROP_BILL_CHEQUE_TYPE, new DbFieldMap(PROP_BILL_CHEQUE_TYPE,
				"BILLCHEQUETYPE", "getBillChequeType", true));
		map.put(PROP_BILL_SCHEME, new DbFieldMap(PROP_BILL_SCHEME,
				"BILLSCHEME", "getBillScheme", true));
		// Column names do not always follow the property name: BillSerialNo maps to BILLSRLNO.
		// getReverseMapping keys on these exact strings, so each column must appear only once or
		// one property would be lost.
		map.put(PROP_BILL_SERIAL_NO, new DbFieldMap(PROP_BILL_SERIAL_NO,
				"BILLSRLNO", "getBillSerialNo", true));
		map.put(PROP_SANCTION_DATE, new DbFieldMap(PROP_SANCTION_DATE,
				"SANCTIONDATE", "getSanctionDate", true));
		map.put(PROP_DISBURSE_DATE, new DbFieldMap(PROP_DISBURSE_DATE,
				"DISBURSEDATE", "getDisburseDate", true));
		map.put(PROP_BILL_DATE, new DbFieldMap(PROP_BILL_DATE,
				"BILLDATE", "getBillDate", true));
		map.put(PROP_PURCHASE_AMOUNT, new DbFieldMap(PROP_PURCHASE_AMOUNT,
				"PURCHASEAMT", "getPurchaseAmount", true));
		map.put(PROP_VALUE_OF_SECURITY, new DbFieldMap(PROP_VALUE_OF_SECURITY,
				"VALUEOFSECURITY", "getValueOfSecurity", true));
		map.put(PROP_SANCTION_LIMIT, new DbFieldMap(PROP_SANCTION_LIMIT,
				"SANCTIONLIMIT", "getSanctionLimit", true));
		map.put(PROP_EXPIRY_DATE, new DbFieldMap(PROP_EXPIRY_DATE,
				"EXPIRYDATE", "getExpiryDate", true));
		map.put(PROP_BILL_EXPIRY_DATE, new DbFieldMap(PROP_BILL_EXPIRY_DATE,
				"BILLEXPIRYDATE", "getBillExpiryDate", true));
		map.put(PROP_INSTALLMENT_BEGIN_DATE, new DbFieldMap(
				PROP_INSTALLMENT_BEGIN_DATE, "INSTBEGINDT",
				"getInstallmentBeginDate", true));
		map.put(PROP_EMI_AMOUNT, new DbFieldMap(PROP_EMI_AMOUNT,
				"EMIAMOUNT", "getEmiAmount", true));
		// The column is DEMANDPRIN while the property and getter use Print. The getter string here
		// is what getGetterMethodFor hands out, so renaming getDemandPrint needs this entry
		// changed to keep the two in step.
		map.put(PROP_DEMAND_PRINT, new DbFieldMap(PROP_DEMAND_PRINT,
				"DEMANDPRIN", "getDemandPrint", true));
		map.put(PROP_DEMAND_INT, new DbFieldMap(PROP_DEMAND_INT,
				"DEMANDINT", "getDemandInt", true));
		map.put(PROP_RECOVERY_PRINT, new DbFieldMap(PROP_RECOVERY_PRINT,
				"RECOVERYPRIN", "getRecoveryPrint", true));
		map.put(PROP_RECOVERY_INT, new DbFieldMap(PROP_RECOVERY_INT,
				"RECOVERYINT", "getRecoveryInt", true));
		map.put(PROP_DEFAULT_PRINT, new DbFieldMap(PROP_DEFAULT_PRINT,
				"DEFAULTPRIN", "getDefaultPrint", true));
		map.put(PROP_DEFAULT_INT, new DbFieldMap(PROP_DEFAULT_INT,
				"DEFAULTINT", "getDefaultInt", true));
		map.put(PROP_OVERDUE_INSTRUMENT, new DbFieldMap(
				PROP_OVERDUE_INSTRUMENT, "OVERDUEINST",
				"getOverdueInstrument", true));
		map.put(PROP_DEFAULT_DATE, new DbFieldMap(PROP_DEFAULT_DATE,
				"DEFAULTDATE", "getDefaultDate", true));
		// Column names are abbreviated here: NPADATE, NPAAGE and NPACLASSCODE stand for the three
		// NonPerformingAsset properties.
		map.put(PROP_NON_PERFORMING_ASSET_DATE, new DbFieldMap(
				PROP_NON_PERFORMING_ASSET_DATE, "NPADATE",
				"getNonPerformingAssetDate", true));
		map.put(PROP_NON_PERFORMING_ASSET_AGE, new DbFieldMap(
				PROP_NON_PERFORMING_ASSET_AGE, "NPAAGE",
				"getNonPerformingAssetAge", true));
		map.put(PROP_NON_PERFORMING_ASSET_CLASS_CODE, new DbFieldMap(
				PROP_NON_PERFORMING_ASSET_CLASS_CODE, "NPACLASSCODE",
				"getNonPerformingAssetClassCode", true));
		map
				.put(PROP_OUTSTANDING_AMOUNT, new DbFieldMap(
						PROP_OUTSTANDING_AMOUNT, "OUTSTANDINGAMT",
						"getOutstandingAmount", true));
		map.put(PROP_PROV_SECURED, new DbFieldMap(PROP_PROV_SECURED,
				"PROVSECURED", "getProvSecured", true));
		map.put(PROP_PROV_UNSECURED, new DbFieldMap(PROP_PROV_UNSECURED,
				"PROVUNSECURED", "getProvUnsecured", true));
		map.put(PROP_REVERSIBLE_INT, new DbFieldMap(PROP_REVERSIBLE_INT,
				"REVERSIBLEINT", "getReversibleInt", true));
		// The column string is OUOFORDERCODE exactly as written; getDbColumnFor returns it and
		// getReverseMapping uses it as the key that leads back to OutOfOrderCode.
		map.put(PROP_OUT_OF_ORDER_CODE, new DbFieldMap(PROP_OUT_OF_ORDER_CODE,
				"OUOFORDERCODE", "getOutOfOrderCode", true));
		map.put(PROP_REMARKS, new DbFieldMap(PROP_REMARKS, "REMARKS",
				"getRemarks", true));
		map.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID,
				"OFFICERID", "getOfficerId", true));
		map.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID",
				"getUserId", true));
		map.put(PROP_REVIEW_STATUS, new DbFieldMap(PROP_REVIEW_STATUS,
				"REVIEWSTATUS", "getReviewStatus", true));
	}

	/**
	 * Leaves every field at its Java default: null for strings and dates, 0 for the numeric
	 * fields.
	 */
	public NPARegister() {
		super();
	}

	/**
	 * Passes the row set to the superclass constructor. Any filling of fields from the row happens
	 * there, not here.
	 */
	public NPARegister(RowSet rs) {
		super(rs);
	}

	/**
	 * Both names are keys in map, and both entries are marked not modifiable, so key columns are
	 * reported as fixed.
	 */
	private static final String[] primaryKeyFields = new String[] {
			PROP_ACCT_ISN, PROP_POSITION_DATE };

	private String bank;

	private String branch;

	private String module;

	private String scheme;

	private String acctNo;

	/**
	 * A primitive long, so an unset ISN reads as 0 rather than null.
	 */
	private long acctIsn;

	/**
	 * java.sql.Date, and together with the account ISN it forms the row key.
	 */
	private Date positionDate;

	private String billChequeType;

	private String billScheme;

	private String billSerialNo;

	/**
	 * Date fields start null and stay null until a setter or the row-set constructor fills them.
	 */
	private Date sanctionDate;

	private Date disburseDate;

	private Date billDate;

	/**
	 * Amounts are held as double, and an unset amount reads as 0.0, the same as a stored zero.
	 */
	private double purchaseAmount;

	private double valueOfSecurity;

	private double sanctionLimit;

	private Date expiryDate;

	private Date billExpiryDate;

	private Date installmentBeginDate;

	private double emiAmount;

	private double demandPrint;

	private double demandInt;

	private double recoveryPrint;

	private double recoveryInt;

	private double defaultPrint;

	private double defaultInt;

	/**
	 * A count held as int, unlike the double amounts around it.
	 */
	private int overdueInstrument;

	private Date defaultDate;

	private Date nonPerformingAssetDate;

	/**
	 * The age is a double, not an int, and defaults to 0.0.
	 */
	private double nonPerformingAssetAge;

	private String nonPerformingAssetClassCode;

	private double outstandingAmount;

	private double provSecured;

	private double provUnsecured;

	private double reversibleInt;

	/**
	 * Codes and identifiers are plain strings with no format checked by this class.
	 */
	private String outOfOrderCode;

	private String remarks;

	private String officerId;

	private String userId;

	private String reviewStatus;

	/**
	 * Returns the same static array on every call, with AcctIsn before PositionDate.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Builds a new String array on every call, from the ordered key list of the static table. That
	 * gives one logical name per registered property.
	 */
	public String[] getLogicalFields() {
		return (String[]) map.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Looks the property up in the static table, so "BillSerialNo" yields "BILLSRLNO". For a name
	 * with no entry, if map.get gives null the next line throws NullPointerException; the two
	 * lookup methods below behave the same way.
	 */
	public String getDbColumnFor(String logicalField) {
		DbFieldMap map0 = (DbFieldMap) map.get(logicalField);
		return map0.getDbColName();
	}

	/**
	 * By the flags set in the static initializer, this is true for every property except AcctIsn
	 * and PositionDate.
	 */
	public boolean isModifiable(String logicalField) {
		DbFieldMap map0 = (DbFieldMap) map.get(logicalField);
		return map0.isModifiable();
	}

	/**
	 * Returns the registered getter name, such as "getAcctIsn" for "AcctIsn". It is a plain
	 * string, so it matches the real method only while the table and the method names here agree.
	 */
	public String getGetterMethodFor(String logicalField) {
		DbFieldMap map0 = (DbFieldMap) map.get(logicalField);
		return map0.getGetterMethodName();
	}

	/**
	 * Inverts the static table so a column name leads back to its property, for example "NPADATE"
	 * to "NonPerformingAssetDate".
	 */
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		// The field list is fetched before the cache check, so each call rebuilds that array even
		// when the cached map is returned.
		if (logicalFields == null)
			return null;

		// The cache is static, so the first instance to get here fills it for every later
		// instance. Two threads arriving together may each build a map; the later assignment wins,
		// and the contents are the same.
		if (reverseMappingCache != null)
			return reverseMappingCache;

		// Sized to the number of logical fields as an initial capacity.
		HashMap reverseMapping = new HashMap(logicalFields.length);
		for (int i = 0; i < logicalFields.length; i++) {
			String field = logicalFields[i];
			String dbColumnFor = getDbColumnFor(field);
			// The column is the key and the property is the value. If two properties shared a
			// column, the later one in key order would replace the earlier.
			reverseMapping.put(dbColumnFor, field);
		} // for

		// Assigned only after the loop completes, so readers of the volatile field never get a
		// half-filled map through it.
		reverseMappingCache = reverseMapping;
		return reverseMapping;
	} // getReverseMapping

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

	public String getModule() {
		return this.module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getScheme() {
		return this.scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getAcctNo() {
		return this.acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	/**
	 * First part of the primary key, paired with the position date.
	 */
	public long getAcctIsn() {
		return this.acctIsn;
	}

	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	/**
	 * Returns the stored Date reference itself; it is the second part of the primary key.
	 */
	public Date getPositionDate() {
		return this.positionDate;
	}

	public void setPositionDate(Date positionDate) {
		this.positionDate = positionDate;
	}

	public String getBillChequeType() {
		return this.billChequeType;
	}

	public void setBillChequeType(String billChequeType) {
		this.billChequeType = billChequeType;
	}

	public String getBillScheme() {
		return this.billScheme;
	}

	public void setBillScheme(String billScheme) {
		this.billScheme = billScheme;
	}

	public String getBillSerialNo() {
		return this.billSerialNo;
	}

	public void setBillSerialNo(String billSerialNo) {
		this.billSerialNo = billSerialNo;
	}

	public Date getSanctionDate() {
		return this.sanctionDate;
	}

	public void setSanctionDate(Date sanctionDate) {
		this.sanctionDate = sanctionDate;
	}

	public Date getDisburseDate() {
		return this.disburseDate;
	}

	public void setDisburseDate(Date disburseDate) {
		this.disburseDate = disburseDate;
	}

	public Date getBillDate() {
		return this.billDate;
	}

	public void setBillDate(Date billDate) {
		this.billDate = billDate;
	}

	public double getPurchaseAmount() {
		return this.purchaseAmount;
	}

	public void setPurchaseAmount(double purchaseAmount) {
		this.purchaseAmount = purchaseAmount;
	}

	public double getValueOfSecurity() {
		return this.valueOfSecurity;
	}

	public void setValueOfSecurity(double valueOfSecurity) {
		this.valueOfSecurity = valueOfSecurity;
	}

	public double getSanctionLimit() {
		return this.sanctionLimit;
	}

	public void setSanctionLimit(double sanctionLimit) {
		this.sanctionLimit = sanctionLimit;
	}

	public Date getExpiryDate() {
		return this.expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public Date getBillExpiryDate() {
		return this.billExpiryDate;
	}

	public void setBillExpiryDate(Date billExpiryDate) {
		this.billExpiryDate = billExpiryDate;
	}

	public Date getInstallmentBeginDate() {
		return this.installmentBeginDate;
	}

	public void setInstallmentBeginDate(Date installmentBeginDate) {
		this.installmentBeginDate = installmentBeginDate;
	}

	public double getEmiAmount() {
		return this.emiAmount;
	}

	public void setEmiAmount(double emiAmount) {
		this.emiAmount = emiAmount;
	}

	public double getDemandPrint() {
		return this.demandPrint;
	}

	public void setDemandPrint(double demandPrint) {
		this.demandPrint = demandPrint;
	}

	public double getDemandInt() {
		return this.demandInt;
	}

	public void setDemandInt(double demandInt) {
		this.demandInt = demandInt;
	}

	public double getRecoveryPrint() {
		return this.recoveryPrint;
	}

	public void setRecoveryPrint(double recoveryPrint) {
		this.recoveryPrint = recoveryPrint;
	}

	public double getRecoveryInt() {
		return this.recoveryInt;
	}

	public void setRecoveryInt(double recoveryInt) {
		this.recoveryInt = recoveryInt;
	}

	public double getDefaultPrint() {
		return this.defaultPrint;
	}

	public void setDefaultPrint(double defaultPrint) {
		this.defaultPrint = defaultPrint;
	}

	public double getDefaultInt() {
		return this.defaultInt;
	}

	public void setDefaultInt(double defaultInt) {
		this.defaultInt = defaultInt;
	}

	/**
	 * Plain int count, with no scaling or conversion.
	 */
	public int getOverdueInstrument() {
		return this.overdueInstrument;
	}

	public void setOverdueInstrument(int overdueInstrument) {
		this.overdueInstrument = overdueInstrument;
	}

	public Date getDefaultDate() {
		return this.defaultDate;
	}

	public void setDefaultDate(Date defaultDate) {
		this.defaultDate = defaultDate;
	}

	public Date getNonPerformingAssetDate() {
		return this.nonPerformingAssetDate;
	}

	public void setNonPerformingAssetDate(Date nonPerformingAssetDate) {
		this.nonPerformingAssetDate = nonPerformingAssetDate;
	}

	public double getNonPerformingAssetAge() {
		return this.nonPerformingAssetAge;
	}

	public void setNonPerformingAssetAge(double nonPerformingAssetAge) {
		this.nonPerformingAssetAge = nonPerformingAssetAge;
	}

	public String getNonPerformingAssetClassCode() {
		return this.nonPerformingAssetClassCode;
	}

	public void setNonPerformingAssetClassCode(String nonPerformingAssetClassCode) {
		this.nonPerformingAssetClassCode = nonPerformingAssetClassCode;
	}

	public double getOutstandingAmount() {
		return this.outstandingAmount;
	}

	public void setOutstandingAmount(double outstandingAmount) {
		this.outstandingAmount = outstandingAmount;
	}

	public double getProvSecured() {
		return this.provSecured;
	}

	public void setProvSecured(double provSecured) {
		this.provSecured = provSecured;
	}

	public double getProvUnsecured() {
		return this.provUnsecured;
	}

	public void setProvUnsecured(double provUnsecured) {
		this.provUnsecured = provUnsecured;
	}

	public double getReversibleInt() {
		return this.reversibleInt;
	}

	public void setReversibleInt(double reversibleInt) {
		this.reversibleInt = reversibleInt;
	}

	public String getOutOfOrderCode() {
		return this.outOfOrderCode;
	}

	public void setOutOfOrderCode(String outOfOrderCode) {
		this.outOfOrderCode = outOfOrderCode;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getOfficerId() {
		return this.officerId;
	}

	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getReviewStatus() {
		return this.reviewStatus;
	}

	/**
	 * Last entry in the static table, and registered as modifiable, so isModifiable reports true
	 * for it.
	 */
	public void setReviewStatus(String reviewStatus) {
		this.reviewStatus = reviewStatus;
	}

} // NPARegister
