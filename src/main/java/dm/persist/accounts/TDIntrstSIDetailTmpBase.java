/*
 * Maps the TDINTRSTSIDETAILTMP table onto a Java object for the DMPersist framework. A static
 * table, built once per class, pairs each logical property name with its DB column, getter name
 * and a boolean flag, and the overridden lookup methods answer from that table. Instances hold one
 * row's values in plain fields with getters and setters, while the RowSet constructor hands row
 * data to DMPersist. getReverseMapping inverts the table from column to property and caches the
 * result in a static field shared by all instances; the primary key list is empty, so no property
 * is declared as a key.
 */
package dm.persist.accounts;

import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

/**
 * DM data object for the DB table TDINTRSTSIDETAILTMP - interest payment SI
 */

public abstract class TDIntrstSIDetailTmpBase extends DMPersist {
	/**
	 * Shared by every instance and filled only by the static block below; keys are the PROP_
	 * names, values are DbFieldMap entries.
	 */
	private static dm.bean.utils.DmHashArray propFieldMap = new dm.bean.utils.DmHashArray();
	/**
	 * Lazily built column-to-property map; volatile so a map stored by one thread is seen complete
	 * by others.
	 */
	private static volatile java.util.HashMap reverseMappingCache = null;

	public static final java.lang.String TABLE_NAME = "TDINTRSTSIDETAILTMP";

	/**
	 * Logical property names; each must match a key registered in the static block, since the
	 * lookup methods below use them to find a DbFieldMap.
	 */
	public static final java.lang.String PROP_BANK = "Bank";

	public static final java.lang.String PROP_BRANCH = "Branch";

	public static final java.lang.String PROP_ACCT_ISN = "AcctIsn";

	/**
	 * The two boolean properties map to getters named isCashSi and isRemittanceSi rather than
	 * get-prefixed names.
	 */
	public static final java.lang.String PROP_IS_CASH_SI = "isCashSi";

	public static final java.lang.String PROP_IS_REMITTANCE_SI = "isRemittanceSi";

	public static final java.lang.String PROP_SI_MODULE = "SiModule";

	public static final java.lang.String PROP_SI_SCHEME = "SiScheme";

	public static final java.lang.String PROP_SI_ACCT_NO = "SiAcctNo";

	public static final java.lang.String PROP_SI_ACCT_ISN = "SiAcctIsn";

	public static final java.lang.String PROP_INSTRUMENT_CODE = "InstrumentCode";

	public static final java.lang.String PROP_DRAWEE_BANK = "DraweeBank";

	public static final java.lang.String PROP_DRAWEE_BRANCH = "DraweeBranch";

	public static final java.lang.String PROP_PURCHASE_DETAILS = "PurchaseDetails";

	public static final java.lang.String PROP_PARTICULARS = "Particulars";

	public static final java.lang.String PROP_PRIORITY = "Priority";

	public static final java.lang.String PROP_SI_BANK = "SiBank";

	public static final java.lang.String PROP_SI_BRANCH = "SiBranch";

	public static final java.lang.String PROP_TD_INTPAYMENT_MODE = "TdIntpaymentMode";

	public static final java.lang.String PROP_INTEREST_PAY_REPAY_MODE = "InterestPayRepayMode";

	public static final java.lang.String PROP_BASE_ACCT_ISN = "BaseAcctIsn";

	public static final java.lang.String PROP_BASE_BRANCH = "BaseBranch";

	public static final java.lang.String PROP_BASE_MODULE = "BaseModule";

	public static final java.lang.String PROP_BASE_SCHEME = "BaseScheme";

	public static final java.lang.String PROP_BASE_ACCT_NO = "BaseAcctNo";

	public static final java.lang.String PROP_RECORD_TYP = "RecordTyp";

	public static final java.lang.String PROP_ACCT_STATUS = "AcctStatus";

	/**
	 * Empty, so getPrimaryKeyFields reports no key properties for this table.
	 */
	private static final java.lang.String[] primaryKeyFields = new String[] {};

	static {
		// Every entry here passes true as its last argument. Logical and column names differ in
		// places, e.g. AcctIsn is stored in column ACCOUNTISN and SiAcctNo in SIACCOUNTNO.
		propFieldMap.put(PROP_BANK, new DbFieldMap("Bank", "BANK", "getBank", true));
		propFieldMap.put(PROP_BRANCH, new DbFieldMap("Branch", "BRANCH", "getBranch", true));
		propFieldMap.put(PROP_ACCT_ISN, new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn", true));
		propFieldMap.put(PROP_IS_CASH_SI, new DbFieldMap("isCashSi", "CASHSI", "isCashSi", true));
		// Column REMMITANCESI is spelled differently from the property isRemittanceSi; the reverse
		// mapping relies on this exact column text.
		propFieldMap.put(PROP_IS_REMITTANCE_SI, new DbFieldMap("isRemittanceSi", "REMMITANCESI", "isRemittanceSi",
				true));
		propFieldMap.put(PROP_SI_MODULE, new DbFieldMap("SiModule", "SIMODULE", "getSiModule", true));
		propFieldMap.put(PROP_SI_SCHEME, new DbFieldMap("SiScheme", "SISCHEME", "getSiScheme", true));
		propFieldMap.put(PROP_SI_ACCT_NO, new DbFieldMap("SiAcctNo", "SIACCOUNTNO", "getSiAcctNo", true));
		propFieldMap.put(PROP_SI_ACCT_ISN, new DbFieldMap("SiAcctIsn", "SIACCOUNTISN", "getSiAcctIsn", true));
		propFieldMap.put(PROP_INSTRUMENT_CODE, new DbFieldMap("InstrumentCode", "INSTRUMENTCODE", "getInstrumentCode",
				true));
		propFieldMap.put(PROP_DRAWEE_BANK, new DbFieldMap("DraweeBank", "DRAWEEBANK", "getDraweeBank", true));
		propFieldMap.put(PROP_DRAWEE_BRANCH, new DbFieldMap("DraweeBranch", "DRAWEEBRANCH", "getDraweeBranch", true));
		propFieldMap.put(PROP_PURCHASE_DETAILS, new DbFieldMap("PurchaseDetails", "PURCHASEDETAILS",
				"getPurchaseDetails", true));
		propFieldMap.put(PROP_PARTICULARS, new DbFieldMap("Particulars", "PARTICULARS", "getParticulars", true));
		propFieldMap.put(PROP_PRIORITY, new DbFieldMap("Priority", "PRIORITY", "getPriority", true));
		propFieldMap.put(PROP_SI_BANK, new DbFieldMap("SiBank", "SIBANK", "getSiBank", true));
		propFieldMap.put(PROP_SI_BRANCH, new DbFieldMap("SiBranch", "SIBRANCH", "getSiBranch", true));
		propFieldMap.put(PROP_TD_INTPAYMENT_MODE, new DbFieldMap("TdIntpaymentMode", "TDINTPAYMENTMODE",
				"getTdIntpaymentMode", true));
		propFieldMap.put(PROP_INTEREST_PAY_REPAY_MODE, new DbFieldMap("InterestPayRepayMode", "INTPAYREPAYMODE",
				"getInterestPayRepayMode", true));
		propFieldMap.put(PROP_BASE_ACCT_ISN,
				new DbFieldMap("BaseAcctIsn", "BASEACCOUNTISN", "getBaseAcctIsn", true));
		propFieldMap.put(PROP_BASE_BRANCH, new DbFieldMap("BaseBranch", "BASEBRANCH", "getBaseBranch", true));
		propFieldMap.put(PROP_BASE_MODULE, new DbFieldMap("BaseModule", "BASEMODULE", "getBaseModule", true));
		propFieldMap.put(PROP_BASE_SCHEME, new DbFieldMap("BaseScheme", "BASESCHEME", "getBaseScheme", true));
		propFieldMap.put(PROP_BASE_ACCT_NO, new DbFieldMap("BaseAcctNo", "BASEACCOUNTNO", "getBaseAcctNo", true));
		propFieldMap.put(PROP_RECORD_TYP, new DbFieldMap("RecordTyp", "RECORDTYP", "getRecordTyp", true));
		propFieldMap.put(PROP_ACCT_STATUS, new DbFieldMap("AcctStatus", "ACCOUNTSTATUS", "getAcctStatus", true));
	}

	/**
	 * Constructor
	 */
	public TDIntrstSIDetailTmpBase() {
		// Leaves every field at its Java default: null strings, zero numbers, false booleans.
		super();
	}

	/**
	 * Constructor that takes a RowSet
	 */
	public TDIntrstSIDetailTmpBase(javax.sql.RowSet data) {
		// Row handling is left entirely to the DMPersist constructor.
		super(data);
	}

	/**
	 * Returns the shared empty array itself, not a copy.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Converts the map's ordered key list to a String array on each call; the order is whatever
	 * DmHashArray keeps.
	 */
	public String[] getLogicalFields() {
		return (String[]) propFieldMap.getOrderedKeyList().toArray(new String[] {});
	}

	/**
	 * Requires logicalName to be one of the PROP_ keys registered above; the result is the column
	 * text, e.g. PROP_SI_ACCT_ISN gives SIACCOUNTISN.
	 */
	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap) propFieldMap.get(logicalName)).getDbColName();
	}

	/**
	 * Reads the boolean stored in the property's DbFieldMap entry, under the same precondition on
	 * logicalName as getDbColumnFor.
	 */
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap) propFieldMap.get(logicalName)).isModifiable();
	}

	/**
	 * Returns the accessor name as text, e.g. getSiAcctNo for PROP_SI_ACCT_NO or isCashSi for
	 * PROP_IS_CASH_SI.
	 */
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap) propFieldMap.get(logicalName)).getGetterMethodName();
	}

	/**
	 * Inverts the field map so a DB column name yields its property name; the result is built
	 * once, then every instance of this class receives the same HashMap.
	 */
	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null) {
			return null;
		}
		// Two threads arriving together may each build a map; both hold the same entries, and
		// whichever assignment lands last is kept.
		if (reverseMappingCache == null) {
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				String fieldName = fields[i];
				String dbColumnName = getDbColumnFor(fieldName);
				// Keyed by column, valued by property: for example ACCOUNTISN maps to AcctIsn and
				// CASHSI to isCashSi. The column names registered here are all distinct, so no
				// entry is overwritten.
				map.put(dbColumnName, fieldName);
			}
			reverseMappingCache = map;
		}
		// The cached map is returned directly, so any change a caller makes to it is seen by all
		// later callers.
		return reverseMappingCache;
	}

	/**
	 * Row values, one per registered property; the primitives (the long ISNs, int priority and the
	 * two booleans) read as 0 or false rather than null before anything is set.
	 */
	private java.lang.String bank;

	private java.lang.String branch;

	private long acctIsn;

	private boolean isCashSi;

	private boolean isRemittanceSi;

	private java.lang.String siModule;

	private java.lang.String siScheme;

	private java.lang.String siAcctNo;

	private long siAcctIsn;

	private java.lang.String instrumentCode;

	private java.lang.String draweeBank;

	private java.lang.String draweeBranch;

	private java.lang.String purchaseDetails;

	private java.lang.String particulars;

	private int priority;

	private java.lang.String siBank;

	private java.lang.String siBranch;

	private java.lang.String tdIntpaymentMode;

	private java.lang.String interestPayRepayMode;

	private long baseAcctIsn;

	private java.lang.String baseBranch;

	private java.lang.String baseModule;

	private java.lang.String baseScheme;

	private java.lang.String baseAcctNo;

	private java.lang.String recordTyp;

	private java.lang.String acctStatus;

	public java.lang.String getBank() {
		return bank;
	}

	public void setBank(java.lang.String bank) {
		this.bank = bank;
	}

	public java.lang.String getBranch() {
		return branch;
	}

	public void setBranch(java.lang.String branch) {
		this.branch = branch;
	}

	public long getAcctIsn() {
		return acctIsn;
	}

	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	/**
	 * Boolean accessor with the is prefix, matching the getter name registered for
	 * PROP_IS_CASH_SI; its setter is setIsCashSi.
	 */
	public boolean isCashSi() {
		return isCashSi;
	}

	public void setIsCashSi(boolean isCashSi) {
		this.isCashSi = isCashSi;
	}

	public boolean isRemittanceSi() {
		return isRemittanceSi;
	}

	public void setIsRemittanceSi(boolean isRemittanceSi) {
		this.isRemittanceSi = isRemittanceSi;
	}

	public java.lang.String getSiModule() {
		return siModule;
	}

	public void setSiModule(java.lang.String siModule) {
		this.siModule = siModule;
	}

	public java.lang.String getSiScheme() {
		return siScheme;
	}

	public void setSiScheme(java.lang.String siScheme) {
		this.siScheme = siScheme;
	}

	public java.lang.String getSiAcctNo() {
		return siAcctNo;
	}

	public void setSiAcctNo(java.lang.String siAcctNo) {
		this.siAcctNo = siAcctNo;
	}

	public long getSiAcctIsn() {
		return siAcctIsn;
	}

	public void setSiAcctIsn(long siAcctIsn) {
		this.siAcctIsn = siAcctIsn;
	}

	public java.lang.String getInstrumentCode() {
		return instrumentCode;
	}

	public void setInstrumentCode(java.lang.String instrumentCode) {
		this.instrumentCode = instrumentCode;
	}

	public java.lang.String getDraweeBank() {
		return draweeBank;
	}

	public void setDraweeBank(java.lang.String draweeBank) {
		this.draweeBank = draweeBank;
	}

	public java.lang.String getDraweeBranch() {
		return draweeBranch;
	}

	public void setDraweeBranch(java.lang.String draweeBranch) {
		this.draweeBranch = draweeBranch;
	}

	public java.lang.String getPurchaseDetails() {
		return purchaseDetails;
	}

	public void setPurchaseDetails(java.lang.String purchaseDetails) {
		this.purchaseDetails = purchaseDetails;
	}

	public java.lang.String getParticulars() {
		return particulars;
	}

	public void setParticulars(java.lang.String particulars) {
		this.particulars = particulars;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public java.lang.String getSiBank() {
		return siBank;
	}

	public void setSiBank(java.lang.String siBank) {
		this.siBank = siBank;
	}

	public java.lang.String getSiBranch() {
		return siBranch;
	}

	public void setSiBranch(java.lang.String siBranch) {
		this.siBranch = siBranch;
	}

	/**
	 * Holds the value mapped to TDINTPAYMENTMODE; the separate interestPayRepayMode below maps to
	 * INTPAYREPAYMODE.
	 */
	public java.lang.String getTdIntpaymentMode() {
		return tdIntpaymentMode;
	}

	public void setTdIntpaymentMode(java.lang.String tdIntpaymentMode) {
		this.tdIntpaymentMode = tdIntpaymentMode;
	}

	public java.lang.String getInterestPayRepayMode() {
		return interestPayRepayMode;
	}

	public void setInterestPayRepayMode(java.lang.String interestPayRepayMode) {
		this.interestPayRepayMode = interestPayRepayMode;
	}

	public long getBaseAcctIsn() {
		return baseAcctIsn;
	}

	public void setBaseAcctIsn(long baseAcctIsn) {
		this.baseAcctIsn = baseAcctIsn;
	}

	public java.lang.String getBaseBranch() {
		return baseBranch;
	}

	public void setBaseBranch(java.lang.String baseBranch) {
		this.baseBranch = baseBranch;
	}

	public java.lang.String getBaseModule() {
		return baseModule;
	}

	public void setBaseModule(java.lang.String baseModule) {
		this.baseModule = baseModule;
	}

	public java.lang.String getBaseScheme() {
		return baseScheme;
	}

	public void setBaseScheme(java.lang.String baseScheme) {
		this.baseScheme = baseScheme;
	}

	public java.lang.String getBaseAcctNo() {
		return baseAcctNo;
	}

	public void setBaseAcctNo(java.lang.String baseAcctNo) {
		this.baseAcctNo = baseAcctNo;
	}

	public java.lang.String getRecordTyp() {
		return recordTyp;
	}

	public void setRecordTyp(java.lang.String recordTyp) {
		this.recordTyp = recordTyp;
	}

	public java.lang.String getAcctStatus() {
		return acctStatus;
	}

	/**
	 * Last registered property; like the other setters, it stores the value with no validation.
	 */
	public void setAcctStatus(java.lang.String acctStatus) {
		this.acctStatus = acctStatus;
	}
}
