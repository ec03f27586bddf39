/*
 * Describes one row of the SAVIFIXUNITSI table in the same pattern as SaviFixUnitParam. A static
 * DmHashArray ties each logical property to its column, its getter name and the flag isModifiable
 * reports, and the instance methods look names up in that shared table. Each record pairs a base
 * account, given by bank, branch, module, scheme, number and Isn, with a saving-fix account given
 * the same way, and adds dates, amounts, a revoke flag and user ids. The key is base bank, base
 * branch and SiNo. Building from a RowSet is left to DMPersist.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class SaviFixUnitSI extends DMPersist {

	/**
	 * Returned by getTableName; the columns in the static block belong to this table.
	 */
	public static final String TABLE_NAME = "SAVIFIXUNITSI";

	public static final String PROP_BASE_BANK = "BaseBank";

	public static final String PROP_BASE_BRANCH = "BaseBranch";

	public static final String PROP_BASE_MODULE = "BaseModule";

	public static final String PROP_BASE_SCHEME = "BaseScheme";

	public static final String PROP_BASE_ACCT_NO = "BaseAcctNo";

	public static final String PROP_BASE_ACCT_ISN = "BaseAcctIsn";

	public static final String PROP_DEBIT_PARTICULARS = "DebitParticulars";

	public static final String PROP_SAVING_FIX_BANK = "SavingFixBank";

	public static final String PROP_SAVING_FIX_BRANCH = "SavingFixBranch";

	public static final String PROP_SAVING_FIX_MODULE = "SavingFixModule";

	public static final String PROP_SAVING_FIX_SCHEME = "SavingFixScheme";

	public static final String PROP_SAVING_FIX_ACCT_NO = "SavingFixAcctNo";

	public static final String PROP_SAVING_FIX_ACCT_ISN = "SavingFixAcctIsn";

	public static final String PROP_CREDIT_PARTICULARS = "CreditParticulars";

	public static final String PROP_START_DATE = "StartDate";

	public static final String PROP_EXPIRY_DATE = "ExpiryDate";

	public static final String PROP_NEXT_DUE_DATE = "NextDueDate";

	public static final String PROP_SI_RECORD_DATE = "SiRecordDate";

	public static final String PROP_SI_NO = "SiNo";

	public static final String PROP_EXEC_TILL_DATE = "ExecTillDate";

	public static final String PROP_MULTIPLES_OF = "MultiplesOf";

	public static final String PROP_MIN_BALANCE_VARIABLE = "MinBalanceVariable";

	public static final String PROP_LAST_EXECUTEF_DATE = "LastExecutefDate";

	public static final String PROP_IS_REVOKE_STATUS = "isRevokeStatus";
	
	public static final String PROP_USER_ID = "UserId";
	
	public static final String PROP_PERIOD_OF_SI = "PeriodOfSi";
	
	public static final String PROP_OFFICER_ID = "OfficerId";
	
	public static final String PROP_REVOKE_USER_ID = "RevokeUserId";

	// initialize the map
	private static DmHashArray map = new DmHashArray();

	static {
		// Registration order sets the order of getLogicalFields. BaseBank and BaseBranch are key
		// properties yet are built with true, unlike the key entries in SaviFixUnitParam, so only
		// one of the three key properties here carries false.
		map.put(PROP_BASE_BANK, new DbFieldMap(PROP_BASE_BANK, "BASEBANK", "getBaseBank", true));
		map.put(PROP_BASE_BRANCH, new DbFieldMap(PROP_BASE_BRANCH, "BASEBRANCH", "getBaseBranch", true));
		map.put(PROP_BASE_MODULE, new DbFieldMap(PROP_BASE_MODULE, "BASEMODULE", "getBaseModule", true));
		map.put(PROP_BASE_SCHEME, new DbFieldMap(PROP_BASE_SCHEME, "BASESCHEME", "getBaseScheme", true));
		// Column names do not always match the property name in capitals: BaseAcctNo is stored in
		// BASEACCOUNTNO and BaseAcctIsn in BASEACCOUNTISN.
		map.put(PROP_BASE_ACCT_NO, new DbFieldMap(PROP_BASE_ACCT_NO, "BASEACCOUNTNO", "getBaseAcctNo", true));
		map.put(PROP_BASE_ACCT_ISN, new DbFieldMap(PROP_BASE_ACCT_ISN, "BASEACCOUNTISN", "getBaseAcctIsn", true));
		map.put(PROP_DEBIT_PARTICULARS,
				new DbFieldMap(PROP_DEBIT_PARTICULARS, "DEBITPARTICULARS", "getDebitParticulars", true));
		// The saving-fix properties use SAVIFIX-prefixed columns, for example SavingFixAcctNo in
		// SAVIFIXACCOUNTNO.
		map.put(PROP_SAVING_FIX_BANK,
				new DbFieldMap(PROP_SAVING_FIX_BANK, "SAVIFIXBANK", "getSavingFixBank", true));
		map.put(PROP_SAVING_FIX_BRANCH,
				new DbFieldMap(PROP_SAVING_FIX_BRANCH, "SAVIFIXBRANCH", "getSavingFixBranch", true));
		map.put(PROP_SAVING_FIX_MODULE,
				new DbFieldMap(PROP_SAVING_FIX_MODULE, "SAVIFIXMODULE", "getSavingFixModule", true));
		map.put(PROP_SAVING_FIX_SCHEME,
				new DbFieldMap(PROP_SAVING_FIX_SCHEME, "SAVIFIXSCHEME", "getSavingFixScheme", true));
		map.put(PROP_SAVING_FIX_ACCT_NO,
				new DbFieldMap(PROP_SAVING_FIX_ACCT_NO, "SAVIFIXACCOUNTNO", "getSavingFixAcctNo", true));
		map.put(PROP_SAVING_FIX_ACCT_ISN,
				new DbFieldMap(PROP_SAVING_FIX_ACCT_ISN, "SAVIFIXACCOUNTISN", "getSavingFixAcctIsn", true));
		map.put(PROP_CREDIT_PARTICULARS,
				new DbFieldMap(PROP_CREDIT_PARTICULARS, "CREDITPARTICULARS", "getCreditParticulars", true));
		map.put(PROP_START_DATE,
				new DbFieldMap(PROP_START_DATE, "STARTDATE", "getStartDate", true));
		map.put(PROP_EXPIRY_DATE,
				new DbFieldMap(PROP_EXPIRY_DATE, "EXPIRYDATE", "getExpiryDate", true));
		map.put(PROP_NEXT_DUE_DATE,
				new DbFieldMap(PROP_NEXT_DUE_DATE, "NEXTDUEDATE", "getNextDueDate", true));
		map.put(PROP_SI_RECORD_DATE,
				new DbFieldMap(PROP_SI_RECORD_DATE, "SIRECORDDATE", "getSiRecordDate", true));
		// The only entry built with false, so SiNo is the one property for which isModifiable
		// reports false.
		map.put(PROP_SI_NO,
				new DbFieldMap(PROP_SI_NO, "SINO", "getSiNo", false));
		// ExecTillDate is stored in EXECTILLDT and, two entries down, LastExecutefDate in
		// LASTEXECDATE.
		map.put(PROP_EXEC_TILL_DATE,
				new DbFieldMap(PROP_EXEC_TILL_DATE, "EXECTILLDT", "getExecTillDate", true));
		map.put(PROP_MULTIPLES_OF,
				new DbFieldMap(PROP_MULTIPLES_OF, "MULTIPLESOF", "getMultiplesOf", true));
		map.put(PROP_MIN_BALANCE_VARIABLE,
				new DbFieldMap(PROP_MIN_BALANCE_VARIABLE, "MINBALVARIABLE", "getMinBalanceVariable", true));
		map.put(PROP_LAST_EXECUTEF_DATE,
				new DbFieldMap(PROP_LAST_EXECUTEF_DATE, "LASTEXECDATE", "getLastExecutefDate", true));
		// Boolean property whose logical name and getter name are both isRevokeStatus, while the
		// column is REVOKESTATUS.
		map.put(PROP_IS_REVOKE_STATUS,
				new DbFieldMap(PROP_IS_REVOKE_STATUS, "REVOKESTATUS", "isRevokeStatus", true));
		map.put(PROP_USER_ID,
				new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true));
		map.put(PROP_PERIOD_OF_SI,
				new DbFieldMap(PROP_PERIOD_OF_SI, "PERIODOFSI", "getPeriodOfSi", true));
		map.put(PROP_OFFICER_ID,
				new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
		map.put(PROP_REVOKE_USER_ID,
				new DbFieldMap(PROP_REVOKE_USER_ID, "REVOKEDUSERID", "getRevokeUserId", true));
	}

	/**
	 * Order is BaseBank, BaseBranch, SiNo. Every caller of getPrimaryKeyFields gets this same
	 * static array, so writing into it would change the key for all instances.
	 */
	private static final String[] primaryKeyFields = new String[] {
			PROP_BASE_BANK, PROP_BASE_BRANCH, PROP_SI_NO };

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Yields the 28 logical names in the order the ordered key list reports them, BaseBank first
	 * and RevokeUserId last.
	 */
	public String[] getLogicalFields() {
		return (String[]) map.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * logicalName must be one of the PROP_ constants registered above; for example SiNo gives SINO
	 * and NextDueDate gives NEXTDUEDATE.
	 */
	public String getDbColumnFor(String logicalName) {
		DbFieldMap dbFieldMap = (DbFieldMap) map.get(logicalName);
		return dbFieldMap.getDbColName();
	}

	/**
	 * Reads the stored flag, which is false for SiNo and true for the other 27 properties,
	 * BaseBank and BaseBranch included.
	 */
	public boolean isModifiable(String logicalName) {
		DbFieldMap dbFieldMap = (DbFieldMap) map.get(logicalName);
		return dbFieldMap.isModifiable();
	}

	/**
	 * Returns the getter name as text, for example getLastExecutefDate for LastExecutefDate, or
	 * isRevokeStatus for isRevokeStatus.
	 */
	public String getGetterMethodFor(String logicalName) {
		DbFieldMap dbFieldMap = (DbFieldMap) map.get(logicalName);
		return dbFieldMap.getGetterMethodName();
	}

	/**
	 * Static per class, so this cache is separate from the one in SaviFixUnitParam; volatile so
	 * that a map assigned by one thread is seen by other threads.
	 */
	private static volatile HashMap reverseMapping = null;

	/**
	 * Inverts the field table once and then hands back the cached map, for example REVOKEDUSERID
	 * maps to RevokeUserId. Two threads that both find the cache null each build an equal map of
	 * 28 pairs, and the last assignment stays. All columns differ, so no logical name is lost to a
	 * duplicate key. Every caller shares the returned map.
	 */
	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null)
			return null;
		if (reverseMapping == null) {
			// Named built, so the static field map stays visible in this method.
			HashMap built = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				String lField = fields[i];
				String dbField = getDbColumnFor(lField);
				built.put(dbField, lField);
			}
			// Assigned only after the loop ends, so the field never holds a partly filled map.
			reverseMapping = built;
		}
		return reverseMapping;
	}

	/**
	 * Key part, together with baseBranch and siNo; String fields stay null until set.
	 */
	private String baseBank;

	private String baseBranch;

	private String baseModule;

	private String baseScheme;

	private String baseAcctNo;

	/**
	 * Isn fields are long and start at 0, so an unset Isn looks the same as a stored zero.
	 */
	private long baseAcctIsn;

	private String debitParticulars;

	private String savingFixBank;

	private String savingFixBranch;

	private String savingFixModule;

	private String savingFixScheme;

	private String savingFixAcctNo;

	private long savingFixAcctIsn;

	private String creditParticulars;

	/**
	 * The java.sql.Date fields hold references: each getter returns the object its setter
	 * received, and since Date is mutable, a caller who changes it changes this record too. They
	 * stay null until set.
	 */
	private Date startDate;

	private Date expiryDate;

	private Date nextDueDate;

	private Date siRecordDate;

	/**
	 * Key part held as long; 0 until set or loaded.
	 */
	private long siNo;

	/**
	 * Held as int, unlike the Date-typed fields around it.
	 */
	private int execTillDate;

	/**
	 * Amounts are held as double, so values such as 0.1 are binary approximations.
	 */
	private double multiplesOf;

	private double minBalanceVariable;

	private Date lastExecutefDate;

	/**
	 * Starts false, so an unset flag looks the same as a stored false.
	 */
	private boolean revokeStatus;
	
	private String userId;
	
	private int periodOfSi;
	
	private String officerId;
	
	private String revokeUserId;

	/**
	 * Leaves every field at its default until the setters fill it.
	 */
	public SaviFixUnitSI() {}

	/**
	 * Hands the row set to DMPersist; this class reads no columns itself.
	 */
	public SaviFixUnitSI(RowSet aRS) {
		super(aRS);
	}

	public String getBaseBank() {
		return baseBank;
	}

	public void setBaseBank(String aBaseBank) {
		baseBank = aBaseBank;
	}

	public String getBaseBranch() {
		return baseBranch;
	}

	public void setBaseBranch(String aBaseBranch) {
		baseBranch = aBaseBranch;
	}

	public String getBaseModule() {
		return baseModule;
	}

	public void setBaseModule(String aBaseModule) {
		baseModule = aBaseModule;
	}

	public String getBaseScheme() {
		return baseScheme;
	}

	public void setBaseScheme(String aBaseScheme) {
		baseScheme = aBaseScheme;
	}

	public String getBaseAcctNo() {
		return baseAcctNo;
	}

	public void setBaseAcctNo(String aBaseAcctNo) {
		baseAcctNo = aBaseAcctNo;
	}

	public long getBaseAcctIsn() {
		return baseAcctIsn;
	}

	public void setBaseAcctIsn(long aBaseAcctIsn) {
		baseAcctIsn = aBaseAcctIsn;
	}

	public String getDebitParticulars() {
		return debitParticulars;
	}

	public void setDebitParticulars(String aDebitParticulars) {
		debitParticulars = aDebitParticulars;
	}

	public String getSavingFixBank() {
		return savingFixBank;
	}

	public void setSavingFixBank(String aSavingFixBank) {
		savingFixBank = aSavingFixBank;
	}

	public String getSavingFixBranch() {
		return savingFixBranch;
	}

	public void setSavingFixBranch(String aSavingFixBranch) {
		savingFixBranch = aSavingFixBranch;
	}

	public String getSavingFixModule() {
		return savingFixModule;
	}

	public void setSavingFixModule(String aSavingFixModule) {
		savingFixModule = aSavingFixModule;
	}

	public String getSavingFixScheme() {
		return savingFixScheme;
	}

	public void setSavingFixScheme(String aSavingFixScheme) {
		savingFixScheme = aSavingFixScheme;
	}

	public String getSavingFixAcctNo() {
		return savingFixAcctNo;
	}

	public void setSavingFixAcctNo(String aSavingFixAcctNo) {
		savingFixAcctNo = aSavingFixAcctNo;
	}

	public long getSavingFixAcctIsn() {
		return savingFixAcctIsn;
	}

	public void setSavingFixAcctIsn(long aSavingFixAcctIsn) {
		savingFixAcctIsn = aSavingFixAcctIsn;
	}

	public String getCreditParticulars() {
		return creditParticulars;
	}

	public void setCreditParticulars(String aCreditParticulars) {
		creditParticulars = aCreditParticulars;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date aStartDate) {
		startDate = aStartDate;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date aExpiryDate) {
		expiryDate = aExpiryDate;
	}

	public Date getNextDueDate() {
		return nextDueDate;
	}

	public void setNextDueDate(Date aNextDueDate) {
		nextDueDate = aNextDueDate;
	}

	public Date getSiRecordDate() {
		return siRecordDate;
	}

	public void setSiRecordDate(Date aSiRecordDate) {
		siRecordDate = aSiRecordDate;
	}

	public long getSiNo() {
		return siNo;
	}

	/**
	 * Changing siNo changes one part of the key that getPrimaryKeyFields names.
	 */
	public void setSiNo(long aSiNo) {
		siNo = aSiNo;
	}

	public int getExecTillDate() {
		return execTillDate;
	}

	public void setExecTillDate(int aExecTillDate) {
		execTillDate = aExecTillDate;
	}

	public double getMultiplesOf() {
		return multiplesOf;
	}

	public void setMultiplesOf(double aMultiplesOf) {
		multiplesOf = aMultiplesOf;
	}

	public double getMinBalanceVariable() {
		return minBalanceVariable;
	}

	public void setMinBalanceVariable(double aMinBalanceVariable) {
		minBalanceVariable = aMinBalanceVariable;
	}

	public Date getLastExecutefDate() {
		return lastExecutefDate;
	}

	public void setLastExecutefDate(Date aLastExecutefDate) {
		lastExecutefDate = aLastExecutefDate;
	}

	public boolean isRevokeStatus() {
		return revokeStatus;
	}

	/**
	 * Setter name puts Is after set, so it differs from the getter isRevokeStatus by more than its
	 * prefix.
	 */
	public void setIsRevokeStatus(boolean aIsRevokeStatus) {
		revokeStatus = aIsRevokeStatus;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String aUserId) {
		userId = aUserId;
	}

	public int getPeriodOfSi() {
		return periodOfSi;
	}

	public void setPeriodOfSi(int aPeriodOfSi) {
		periodOfSi = aPeriodOfSi;
	}

	public String getOfficerId() {
		return officerId;
	}

	public void setOfficerId(String aOfficerId) {
		officerId = aOfficerId;
	}

	public String getRevokeUserId() {
		return revokeUserId;
	}

	/**
	 * Last registered property, stored in REVOKEDUSERID rather than a column spelled like the
	 * property.
	 */
	public void setRevokeUserId(String aRevokeUserId) {
		revokeUserId = aRevokeUserId;
	}

}
