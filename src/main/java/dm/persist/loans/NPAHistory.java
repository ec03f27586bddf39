/*
 * Holds one row of the NPAHISTORY table as a bean and describes, through static metadata, how each
 * logical property maps to a database column and a getter name. A static block fills a shared
 * field map once at class load. The lookup methods (table name, key fields, logical fields,
 * column, getter and modifiability) all read that map. getReverseMapping inverts it into
 * column-to-property pairs and caches the result for every instance. Row values live in private
 * fields with plain getters and setters, filled either by callers or through the RowSet
 * constructor.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public class NPAHistory extends DMPersist{
	/**
	 * Static and shared by all instances. It is keyed by logical property name (the PROP_
	 * constants), and each value is a DbFieldMap holding that property's column name, getter name
	 * and a boolean flag. It is written only in the static block below, so after class loading it
	 * stays fixed.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Column-name-to-property-name map built lazily by getReverseMapping. It is null until the
	 * first call, and volatile so a map assigned by one thread is seen whole by other threads.
	 */
	private static volatile HashMap reverseMappingCache = null;

	public static final String TABLE_NAME = "NPAHISTORY";

	/**
	 * The PROP_ values are the fieldMap keys and equal the getter names without the "get" prefix,
	 * e.g. "EmiAmount" and getEmiAmount, so a new property needs a constant, a map entry and a
	 * getter kept in step.
	 */
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_POSITION_DATE = "PositionDate";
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
	public static final String PROP_OFFICER = "Officer";
	public static final String PROP_USER_ID = "UserId";

	/**
	 * AcctIsn and PositionDate together identify a row. They are also the only two entries whose
	 * DbFieldMap flag is false in the static block.
	 */
	private static final String[] primaryKeyFieldNames = { PROP_ACCT_ISN, PROP_POSITION_DATE };

	static{
		// Column names do not always follow the property names, so each must be looked up here:
		// "DemandPrint" maps to column "DEMANDPRIN" and "InstallmentBeginDate" to "INSTBEGINDT".
		// The getter string in each entry must be kept equal to the method of that name below, as
		// nothing here checks it.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		// The fourth argument is false only here and for POSITIONDATE, matching the two primary
		// key fields; every other entry passes true.
		fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
		fieldMap.put(PROP_POSITION_DATE, new DbFieldMap(PROP_POSITION_DATE, "POSITIONDATE", "getPositionDate", false));
		fieldMap.put(PROP_BILL_SERIAL_NO, new DbFieldMap(PROP_BILL_SERIAL_NO, "BILLSRLNO", "getBillSerialNo", true));
		fieldMap.put(PROP_SANCTION_DATE, new DbFieldMap(PROP_SANCTION_DATE, "SANCTIONDATE", "getSanctionDate", true));
		fieldMap.put(PROP_DISBURSE_DATE, new DbFieldMap(PROP_DISBURSE_DATE, "DISBURSEDATE", "getDisburseDate", true));
		fieldMap.put(PROP_BILL_DATE, new DbFieldMap(PROP_BILL_DATE, "BILLDATE", "getBillDate", true));
		fieldMap.put(PROP_PURCHASE_AMOUNT, new DbFieldMap(PROP_PURCHASE_AMOUNT, "PURCHASEAMT", "getPurchaseAmount", true));
		fieldMap.put(PROP_VALUE_OF_SECURITY, new DbFieldMap(PROP_VALUE_OF_SECURITY, "VALUEOFSECURITY", "getValueOfSecurity", true));
		fieldMap.put(PROP_SANCTION_LIMIT, new DbFieldMap(PROP_SANCTION_LIMIT, "SANCTIONLIMIT", "getSanctionLimit", true));
		fieldMap.put(PROP_EXPIRY_DATE, new DbFieldMap(PROP_EXPIRY_DATE, "EXPIRYDATE", "getExpiryDate", true));
		fieldMap.put(PROP_BILL_EXPIRY_DATE, new DbFieldMap(PROP_BILL_EXPIRY_DATE, "BILLEXPIRYDATE", "getBillExpiryDate", true));
		fieldMap.put(PROP_INSTALLMENT_BEGIN_DATE, new DbFieldMap(PROP_INSTALLMENT_BEGIN_DATE, "INSTBEGINDT", "getInstallmentBeginDate", true));
		fieldMap.put(PROP_EMI_AMOUNT, new DbFieldMap(PROP_EMI_AMOUNT, "EMIAMOUNT", "getEmiAmount", true));
		fieldMap.put(PROP_DEMAND_PRINT, new DbFieldMap(PROP_DEMAND_PRINT, "DEMANDPRIN", "getDemandPrint", true));
		fieldMap.put(PROP_DEMAND_INT, new DbFieldMap(PROP_DEMAND_INT, "DEMANDINT", "getDemandInt", true));
		fieldMap.put(PROP_RECOVERY_PRINT, new DbFieldMap(PROP_RECOVERY_PRINT, "RECOVERYPRIN", "getRecoveryPrint", true));
		fieldMap.put(PROP_RECOVERY_INT, new DbFieldMap(PROP_RECOVERY_INT, "RECOVERYINT", "getRecoveryInt", true));
		fieldMap.put(PROP_DEFAULT_PRINT, new DbFieldMap(PROP_DEFAULT_PRINT, "DEFAULTPRIN", "getDefaultPrint", true));
		fieldMap.put(PROP_DEFAULT_INT, new DbFieldMap(PROP_DEFAULT_INT, "DEFAULTINT", "getDefaultInt", true));
		fieldMap.put(PROP_OVERDUE_INSTRUMENT, new DbFieldMap(PROP_OVERDUE_INSTRUMENT, "OVERDUEINST", "getOverdueInstrument", true));
		fieldMap.put(PROP_DEFAULT_DATE, new DbFieldMap(PROP_DEFAULT_DATE, "DEFAULTDATE", "getDefaultDate", true));
		fieldMap.put(PROP_NON_PERFORMING_ASSET_DATE, new DbFieldMap(PROP_NON_PERFORMING_ASSET_DATE, "NPADATE", "getNonPerformingAssetDate", true));
		fieldMap.put(PROP_NON_PERFORMING_ASSET_AGE, new DbFieldMap(PROP_NON_PERFORMING_ASSET_AGE, "NPAAGE", "getNonPerformingAssetAge", true));
		fieldMap.put(PROP_NON_PERFORMING_ASSET_CLASS_CODE, new DbFieldMap(PROP_NON_PERFORMING_ASSET_CLASS_CODE, "NPACLASSCODE", "getNonPerformingAssetClassCode", true));
		fieldMap.put(PROP_OUTSTANDING_AMOUNT, new DbFieldMap(PROP_OUTSTANDING_AMOUNT, "OUTSTANDINGAMT", "getOutstandingAmount", true));
		fieldMap.put(PROP_PROV_SECURED, new DbFieldMap(PROP_PROV_SECURED, "PROVSECURED", "getProvSecured", true));
		fieldMap.put(PROP_PROV_UNSECURED, new DbFieldMap(PROP_PROV_UNSECURED, "PROVUNSECURED", "getProvUnsecured", true));
		fieldMap.put(PROP_REVERSIBLE_INT, new DbFieldMap(PROP_REVERSIBLE_INT, "REVERSIBLEINT", "getReversibleInt", true));
		fieldMap.put(PROP_OUT_OF_ORDER_CODE, new DbFieldMap(PROP_OUT_OF_ORDER_CODE, "OUTOFORDERCODE", "getOutOfOrderCode", true));
		fieldMap.put(PROP_REMARKS, new DbFieldMap(PROP_REMARKS, "REMARKS", "getRemarks", true));
		fieldMap.put(PROP_OFFICER, new DbFieldMap(PROP_OFFICER, "OFFICER", "getOfficer", true));
		fieldMap.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true));
	}

	/**
	 * Creates an empty record: numeric fields start at zero and dates and strings at null until
	 * set.
	 */
	public NPAHistory(){
		super();
	}
	
	/**
	 * Hands the row set to DMPersist, which decides how its columns reach these fields.
	 */
	public NPAHistory(RowSet rs){
		super(rs);
	}
	
	/**
	 * Returns the shared static array itself, not a copy, so a caller that writes into it changes
	 * the key list for every instance.
	 */
	public String[] getPrimaryKeyFields(){
		return primaryKeyFieldNames;
	}

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Builds a new array on each call from the ordered key list DmHashArray reports for fieldMap,
	 * so changing the returned array does not affect fieldMap.
	 */
	public String[] getLogicalFields(){
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}
	
	/**
	 * Looks up the entry by logical name, e.g. "AcctNo" gives "ACCOUNTNO". A name that is not
	 * among the PROP_ constants is not checked here before the cast and the method call.
	 */
	public String getDbColumnFor(String fldName){
		return ((DbFieldMap) fieldMap.get(fldName)).getDbColName();
	}
	
	/**
	 * Returns the flag stored with the entry. For "AcctIsn" and "PositionDate" the static block
	 * passed false, and for every other property true.
	 */
	public boolean isModifiable(String fldName){
		return ((DbFieldMap) fieldMap.get(fldName)).isModifiable();
	}
	
	/**
	 * Gives the getter name as a string, e.g. "NonPerformingAssetAge" gives
	 * "getNonPerformingAssetAge". It uses the same lookup as getDbColumnFor and likewise does not
	 * check the name first.
	 */
	public String getGetterMethodFor(String fldName){
		return ((DbFieldMap) fieldMap.get(fldName)).getGetterMethodName();
	}
	
	/**
	 * Inverts fieldMap so a column name can be turned back into a property name, e.g. "ACCOUNTISN"
	 * to "AcctIsn" and "BILLSRLNO" to "BillSerialNo". Callers receive the shared cached instance,
	 * so any change they make to it is seen by every later caller.
	 */
	public HashMap getReverseMapping(){
		String[] fldNames = getLogicalFields();
		String fldName = null;
		String dbColName = null;
		
		// getLogicalFields as written always returns an array, so this guard only comes into play
		// if that public method is overridden.
		if (fldNames==null) return null;
		
		// Two threads arriving together may each build a map. Both maps hold the same pairs
		// because fieldMap never changes after class load, and the later assignment replaces the
		// earlier.
		if (reverseMappingCache == null){
			// Initial capacity is the number of logical fields, which is 37 entries here.
			HashMap map = new HashMap(fldNames.length);
			for (int i=0; i<fldNames.length; i++) {
				fldName = fldNames[i];
				dbColName = getDbColumnFor(fldName);
				// Column names in the static block are all distinct, so no put overwrites an
				// earlier pair and the map ends with one entry per property.
				map.put(dbColName, fldName);
			}
			// Assigned only after the loop has filled the map, so readers of the volatile field
			// never see a half-built map.
			reverseMappingCache = map;
		}
		return reverseMappingCache;
	}

	/**
	 * Instance state for one row. Each field matches one fieldMap entry and one getter/setter pair
	 * below. Amounts are double, acctIsn is long, overdueInstrument is int, and dates are
	 * java.sql.Date.
	 */
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	/**
	 * Together with positionDate this forms the primary key listed in primaryKeyFieldNames. As a
	 * primitive long it reads 0 until set, so a zero here cannot be told apart from an unset
	 * value.
	 */
	private long acctIsn;
	private java.sql.Date positionDate;
	private String billSerialNo;
	private java.sql.Date sanctionDate;
	private java.sql.Date disburseDate;
	private java.sql.Date billDate;
	private double purchaseAmount;
	private double valueOfSecurity;
	private double sanctionLimit;
	private java.sql.Date expiryDate;
	private java.sql.Date billExpiryDate;
	private java.sql.Date installmentBeginDate;
	private double emiAmount;
	private double demandPrint;
	private double demandInt;
	private double recoveryPrint;
	private double recoveryInt;
	private double defaultPrint;
	private double defaultInt;
	private int overdueInstrument;
	private java.sql.Date defaultDate;
	private java.sql.Date nonPerformingAssetDate;
	private double nonPerformingAssetAge;
	private String nonPerformingAssetClassCode;
	private double outstandingAmount;
	private double provSecured;
	private double provUnsecured;
	private double reversibleInt;
	private String outOfOrderCode;
	private String remarks;
	private String officer;
	private String userId;

	/**
	 * Each accessor stores and returns the value exactly as given. There is no validation, no
	 * copying of the mutable java.sql.Date objects, and null is accepted for every object-typed
	 * field.
	 */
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

	/**
	 * Changes part of the primary key, one of the two properties the static block flags false,
	 * unlike the ordinary fields around it.
	 */
	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	public java.sql.Date getPositionDate() {
		return positionDate;
	}

	/**
	 * Stores the caller's Date object itself. Because java.sql.Date is mutable, later changes the
	 * caller makes to that object show through in this key field.
	 */
	public void setPositionDate(java.sql.Date positionDate) {
		this.positionDate = positionDate;
	}

	public String getBillSerialNo() {
		return billSerialNo;
	}

	public void setBillSerialNo(String billSerialNo) {
		this.billSerialNo = billSerialNo;
	}

	public java.sql.Date getSanctionDate() {
		return sanctionDate;
	}

	public void setSanctionDate(java.sql.Date sanctionDate) {
		this.sanctionDate = sanctionDate;
	}

	public java.sql.Date getDisburseDate() {
		return disburseDate;
	}

	public void setDisburseDate(java.sql.Date disburseDate) {
		this.disburseDate = disburseDate;
	}

	public java.sql.Date getBillDate() {
		return billDate;
	}

	public void setBillDate(java.sql.Date billDate) {
		this.billDate = billDate;
	}

	public double getPurchaseAmount() {
		return purchaseAmount;
	}

	public void setPurchaseAmount(double purchaseAmount) {
		this.purchaseAmount = purchaseAmount;
	}

	public double getValueOfSecurity() {
		return valueOfSecurity;
	}

	public void setValueOfSecurity(double valueOfSecurity) {
		this.valueOfSecurity = valueOfSecurity;
	}

	public double getSanctionLimit() {
		return sanctionLimit;
	}

	public void setSanctionLimit(double sanctionLimit) {
		this.sanctionLimit = sanctionLimit;
	}

	public java.sql.Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(java.sql.Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public java.sql.Date getBillExpiryDate() {
		return billExpiryDate;
	}

	public void setBillExpiryDate(java.sql.Date billExpiryDate) {
		this.billExpiryDate = billExpiryDate;
	}

	public java.sql.Date getInstallmentBeginDate() {
		return installmentBeginDate;
	}

	public void setInstallmentBeginDate(java.sql.Date installmentBeginDate) {
		this.installmentBeginDate = installmentBeginDate;
	}

	public double getEmiAmount() {
		return emiAmount;
	}

	public void setEmiAmount(double emiAmount) {
		this.emiAmount = emiAmount;
	}

	public double getDemandPrint() {
		return demandPrint;
	}

	public void setDemandPrint(double demandPrint) {
		this.demandPrint = demandPrint;
	}

	public double getDemandInt() {
		return demandInt;
	}

	public void setDemandInt(double demandInt) {
		this.demandInt = demandInt;
	}

	public double getRecoveryPrint() {
		return recoveryPrint;
	}

	public void setRecoveryPrint(double recoveryPrint) {
		this.recoveryPrint = recoveryPrint;
	}

	public double getRecoveryInt() {
		return recoveryInt;
	}

	public void setRecoveryInt(double recoveryInt) {
		this.recoveryInt = recoveryInt;
	}

	public double getDefaultPrint() {
		return defaultPrint;
	}

	public void setDefaultPrint(double defaultPrint) {
		this.defaultPrint = defaultPrint;
	}

	public double getDefaultInt() {
		return defaultInt;
	}

	public void setDefaultInt(double defaultInt) {
		this.defaultInt = defaultInt;
	}

	public int getOverdueInstrument() {
		return overdueInstrument;
	}

	public void setOverdueInstrument(int overdueInstrument) {
		this.overdueInstrument = overdueInstrument;
	}

	public java.sql.Date getDefaultDate() {
		return defaultDate;
	}

	public void setDefaultDate(java.sql.Date defaultDate) {
		this.defaultDate = defaultDate;
	}

	public java.sql.Date getNonPerformingAssetDate() {
		return nonPerformingAssetDate;
	}

	public void setNonPerformingAssetDate(java.sql.Date nonPerformingAssetDate) {
		this.nonPerformingAssetDate = nonPerformingAssetDate;
	}

	public double getNonPerformingAssetAge() {
		return nonPerformingAssetAge;
	}

	public void setNonPerformingAssetAge(double nonPerformingAssetAge) {
		this.nonPerformingAssetAge = nonPerformingAssetAge;
	}

	public String getNonPerformingAssetClassCode() {
		return nonPerformingAssetClassCode;
	}

	public void setNonPerformingAssetClassCode(String nonPerformingAssetClassCode) {
		this.nonPerformingAssetClassCode = nonPerformingAssetClassCode;
	}

	public double getOutstandingAmount() {
		return outstandingAmount;
	}

	public void setOutstandingAmount(double outstandingAmount) {
		this.outstandingAmount = outstandingAmount;
	}

	public double getProvSecured() {
		return provSecured;
	}

	public void setProvSecured(double provSecured) {
		this.provSecured = provSecured;
	}

	public double getProvUnsecured() {
		return provUnsecured;
	}

	public void setProvUnsecured(double provUnsecured) {
		this.provUnsecured = provUnsecured;
	}

	public double getReversibleInt() {
		return reversibleInt;
	}

	public void setReversibleInt(double reversibleInt) {
		this.reversibleInt = reversibleInt;
	}

	public String getOutOfOrderCode() {
		return outOfOrderCode;
	}

	public void setOutOfOrderCode(String outOfOrderCode) {
		this.outOfOrderCode = outOfOrderCode;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getOfficer() {
		return officer;
	}

	public void setOfficer(String officer) {
		this.officer = officer;
	}

	/**
	 * userId is the last mapped property, and like the other String fields it stays null after the
	 * no-argument constructor until set.
	 */
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
