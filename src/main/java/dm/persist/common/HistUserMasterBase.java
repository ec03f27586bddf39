/*
 * Holds one row of the HISTUSERMASTER table as a plain bean and records how each property maps
 * onto a column. A static block fills fieldMap with one DbFieldMap per property, giving the column
 * name, the getter method name and whether the column may be modified. The mapping methods read
 * only that static map, so they give the same answers for every instance. getReverseMapping
 * inverts the map once into a column-to-property map cached for the class. The class is abstract,
 * so rows are held through a subclass, and its RowSet constructor passes the row set on to
 * DMPersist.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Represents records for table: HISTUSERMASTER.
 * 
 * PRIMARY KEY: SerialNo (column SRLNO)
 */
public abstract class HistUserMasterBase extends DMPersist {
	/**
	 * Maps each property name to its DbFieldMap and is filled once by the static block, then
	 * shared by every instance. getLogicalFields, getDbColumnFor, isModifiable and
	 * getGetterMethodFor all read from it, so a property left out here is invisible to all four.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Column-to-property map built lazily by getReverseMapping and kept for the life of the class;
	 * volatile so that a map assigned by one thread is seen by other threads.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "HISTUSERMASTER";

	/**
	 * These logical property names are the keys of fieldMap and the names callers pass to the
	 * mapping methods. Several differ from their column; for example, isSystemLocked is stored in
	 * SYSTEMLOCKED.
	 */
	public static final String PROP_USER_CODE = "UserCode";
	public static final String PROP_PASSWORD = "Password";
	public static final String PROP_NAME_LONG = "NameLong";
	public static final String PROP_NAME_SHORT = "NameShort";
	public static final String PROP_PARENT_BANK = "ParentBank";
	public static final String PROP_PARENT_BRANCH = "ParentBranch";
	public static final String PROP_GROUP_CODE = "GroupCode";
	public static final String PROP_ACTIVE = "Active";
	public static final String PROP_IS_SYSTEM_LOCKED = "isSystemLocked";
	public static final String PROP_IS_VAULT = "isVault";
	public static final String PROP_IS_TELLER = "isTeller";
	public static final String PROP_IS_CASHIER = "isCashier";
	public static final String PROP_IS_MULTI_CURRENCY = "isMultiCurrency";
	public static final String PROP_IS_OPRT_OTHER_BRANCHES = "isOprtOtherBranches";
	public static final String PROP_BASE_CURRENCY = "BaseCurrency";
	public static final String PROP_BASE_CURRENCY_LIMIT = "BaseCurrencyLimit";
	public static final String PROP_OPENING_CASH = "OpeningCash";
	public static final String PROP_TOTAL_WITHDRAWALS = "TotalWithdrawals";
	public static final String PROP_TOTAL_DEPOSITS = "TotalDeposits";
	public static final String PROP_CLOSING_CASH = "ClosingCash";
	public static final String PROP_IS_DBA = "isDba";
	public static final String PROP_IS_SUPER_DBA = "isSuperDba";
	public static final String PROP_ACTION_USER = "ActionUser";
	public static final String PROP_ACTION_DATE = "ActionDate";
	public static final String PROP_ACTION_TIME = "ActionTime";
	public static final String PROP_LOGGED_IN_STATUS = "LoggedInStatus";
	public static final String PROP_ENABLED = "Enabled";
	public static final String PROP_MACHINE_ID = "MachineId";
	public static final String PROP_IS_ALLOW_MULTI_LOGIN = "isAllowMultiLogin";
	public static final String PROP_NUM_PASSWORD_ATTEMPTS = "NumPasswordAttempts";
	public static final String PROP_PASSWORD_EXPIRY_DATE = "PasswordExpiryDate";
	public static final String PROP_IS_HEAD_CASHIER = "isHeadCashier";
	public static final String PROP_IS_SPECIAL_DATE_TRANS = "isSpecialDateTrans";
	public static final String PROP_IS_ALLOW_VIEW_SIGN = "isAllowViewSign";
	public static final String PROP_IS_ALLOW_IN_OP_SIGN = "isAllowInOpSign";
	public static final String PROP_FROM_IP = "FromIp";
	public static final String PROP_TO_IP = "ToIp";
	public static final String PROP_LOCALE = "Locale";
	public static final String PROP_USR_BIOMETRIC_ALLOW = "UsrBiometricAllow";
	public static final String PROP_OPERATOR_ID = "OperatorId";
	public static final String PROP_OFFICER_ID = "OfficerId";
	/**
	 * SerialNo is the primary key and the only property registered below as not modifiable.
	 */
	public static final String PROP_SERIAL_NO = "SerialNo";

	/**
	 * getPrimaryKeyFields returns this array as it is, so every caller shares the same array and
	 * must not alter it.
	 */
	private static final String[] primaryKeyFields = { "SerialNo" };

	static {
		// Each entry is DbFieldMap(property, column, getter name, modifiable). The getter name
		// must match a method declared below exactly, including the is prefix used for booleans,
		// while the matching setters use setIs, as with isVault and setIsVault.
		fieldMap
				.put(PROP_USER_CODE, new DbFieldMap(PROP_USER_CODE, "USERCODE", "getUserCode", true));
		fieldMap
				.put(PROP_PASSWORD, new DbFieldMap(PROP_PASSWORD, "PASSWORD", "getPassword", true));
		fieldMap
				.put(PROP_NAME_LONG, new DbFieldMap(PROP_NAME_LONG, "NAMELONG", "getNameLong", true));
		fieldMap.put(PROP_NAME_SHORT, new DbFieldMap(PROP_NAME_SHORT, "NAMESHORT",
				"getNameShort", true));
		fieldMap.put(PROP_PARENT_BANK, new DbFieldMap(PROP_PARENT_BANK, "PARENTBANK",
				"getParentBank", true));
		fieldMap.put(PROP_PARENT_BRANCH, new DbFieldMap(PROP_PARENT_BRANCH, "PARENTBRANCH",
				"getParentBranch", true));
		fieldMap.put(PROP_GROUP_CODE, new DbFieldMap(PROP_GROUP_CODE, "GROUPCODE", "getGroupCode",
				true));
		fieldMap.put(PROP_ACTIVE, new DbFieldMap(PROP_ACTIVE, "ACTIVE", "getActive", true));
		fieldMap.put(PROP_IS_SYSTEM_LOCKED, new DbFieldMap(PROP_IS_SYSTEM_LOCKED, "SYSTEMLOCKED",
				"isSystemLocked", true));
		fieldMap.put(PROP_IS_VAULT, new DbFieldMap(PROP_IS_VAULT, "VAULT", "isVault", true));
		fieldMap.put(PROP_IS_TELLER, new DbFieldMap(PROP_IS_TELLER, "TELLER", "isTeller", true));
		fieldMap
				.put(PROP_IS_CASHIER, new DbFieldMap(PROP_IS_CASHIER, "CASHIER", "isCashier", true));
		fieldMap.put(PROP_IS_MULTI_CURRENCY, new DbFieldMap(PROP_IS_MULTI_CURRENCY, "MULTICURRENCY",
				"isMultiCurrency", true));
		fieldMap.put(PROP_IS_OPRT_OTHER_BRANCHES, new DbFieldMap(PROP_IS_OPRT_OTHER_BRANCHES,
				"OPRTOTHERBRANCHES", "isOprtOtherBranches", true));
		fieldMap.put(PROP_BASE_CURRENCY, new DbFieldMap(PROP_BASE_CURRENCY, "BASECURRENCY",
				"getBaseCurrency", true));
		fieldMap.put(PROP_BASE_CURRENCY_LIMIT, new DbFieldMap(PROP_BASE_CURRENCY_LIMIT,
				"BASECURRENCYLIMIT", "getBaseCurrencyLimit", true));
		fieldMap.put(PROP_OPENING_CASH, new DbFieldMap(PROP_OPENING_CASH, "OPENINGCASH",
				"getOpeningCash", true));
		fieldMap.put(PROP_TOTAL_WITHDRAWALS, new DbFieldMap(PROP_TOTAL_WITHDRAWALS,
				"TOTALWITHDRAWALS", "getTotalWithdrawals", true));
		fieldMap.put(PROP_TOTAL_DEPOSITS, new DbFieldMap(PROP_TOTAL_DEPOSITS, "TOTALDEPOSITS",
				"getTotalDeposits", true));
		fieldMap.put(PROP_CLOSING_CASH, new DbFieldMap(PROP_CLOSING_CASH, "CLOSINGCASH",
				"getClosingCash", true));
		fieldMap.put(PROP_IS_DBA, new DbFieldMap(PROP_IS_DBA, "ISDBA", "isDba", true));
		fieldMap
				.put(PROP_IS_SUPER_DBA, new DbFieldMap(PROP_IS_SUPER_DBA, "ISSUPERDBA", "isSuperDba",
						true));
		fieldMap
				.put(PROP_ACTION_USER, new DbFieldMap(PROP_ACTION_USER, "ACTIONUSER",
						"getActionUser", true));
		fieldMap
				.put(PROP_ACTION_DATE, new DbFieldMap(PROP_ACTION_DATE, "ACTIONDATE",
						"getActionDate", true));
		fieldMap
				.put(PROP_ACTION_TIME, new DbFieldMap(PROP_ACTION_TIME, "ACTIONTIME",
						"getActionTime", true));
		fieldMap.put(PROP_LOGGED_IN_STATUS, new DbFieldMap(PROP_LOGGED_IN_STATUS, "LOGGEDINSTATUS",
				"getLoggedInStatus", true));
		// The Enabled property is stored in column ENABLEDNOTENABLED, so code that needs the
		// column must call getDbColumnFor rather than upper-casing the property name.
		fieldMap
				.put(PROP_ENABLED, new DbFieldMap(PROP_ENABLED, "ENABLEDNOTENABLED", "getEnabled",
						true));
		fieldMap
				.put(PROP_MACHINE_ID, new DbFieldMap(PROP_MACHINE_ID, "MACHINEID", "getMachineId",
						true));
		fieldMap.put(PROP_IS_ALLOW_MULTI_LOGIN, new DbFieldMap(PROP_IS_ALLOW_MULTI_LOGIN,
				"ALLOWMULTILOGIN", "isAllowMultiLogin", true));
		// Column names need not follow the property name: NumPasswordAttempts is stored in
		// NOOFPASSWATTEMPTS and PasswordExpiryDate in PSWDEXPIRYDATE.
		fieldMap.put(PROP_NUM_PASSWORD_ATTEMPTS, new DbFieldMap(PROP_NUM_PASSWORD_ATTEMPTS,
				"NOOFPASSWATTEMPTS", "getNumPasswordAttempts", true));
		fieldMap.put(PROP_PASSWORD_EXPIRY_DATE, new DbFieldMap(PROP_PASSWORD_EXPIRY_DATE,
				"PSWDEXPIRYDATE", "getPasswordExpiryDate", true));
		fieldMap.put(PROP_IS_HEAD_CASHIER, new DbFieldMap(PROP_IS_HEAD_CASHIER, "ISHEADCASHIER",
				"isHeadCashier", true));
		fieldMap.put(PROP_IS_SPECIAL_DATE_TRANS, new DbFieldMap(PROP_IS_SPECIAL_DATE_TRANS,
				"SPLDATETRANS", "isSpecialDateTrans", true));
		fieldMap.put(PROP_IS_ALLOW_VIEW_SIGN, new DbFieldMap(PROP_IS_ALLOW_VIEW_SIGN,
				"ALLOWVIEWSIGN", "isAllowViewSign", true));
		fieldMap.put(PROP_IS_ALLOW_IN_OP_SIGN, new DbFieldMap(PROP_IS_ALLOW_IN_OP_SIGN,
				"ALLOWINOPSIGN", "isAllowInOpSign", true));
		fieldMap.put(PROP_FROM_IP, new DbFieldMap(PROP_FROM_IP, "FROMIP", "getFromIp", true));
		fieldMap.put(PROP_TO_IP, new DbFieldMap(PROP_TO_IP, "TOIP", "getToIp", true));
		fieldMap.put(PROP_LOCALE, new DbFieldMap(PROP_LOCALE, "LOCALE", "getLocale", true));
		fieldMap.put(PROP_USR_BIOMETRIC_ALLOW, new DbFieldMap(PROP_USR_BIOMETRIC_ALLOW,
				"USRBIOMETRICALLOW", "getUsrBiometricAllow", true));
		fieldMap.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID, "OPERATORID",
				"getOperatorId", true));
		fieldMap.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId",
				true));
		// Registered with modifiable false, so isModifiable(PROP_SERIAL_NO) returns false, while
		// every other entry above returns true.
		fieldMap.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SRLNO", "getSerialNo", false));
	}

	/**
	 * One field per property. Until a setter runs, boolean fields are false, double fields 0.0,
	 * numPasswordAttempts and serialNo 0, and object fields null.
	 */
	private String userCode;
	private String password;
	private String nameLong;
	private String nameShort;
	private String parentBank;
	private String parentBranch;
	private String groupCode;
	/**
	 * Codes and flags such as active, enabled and loggedInStatus are kept as text, and this class
	 * places no limit on their values.
	 */
	private String active;
	private boolean systemLocked;
	private boolean vault;
	private boolean teller;
	private boolean cashier;
	private boolean multiCurrency;
	private boolean oprtOtherBranches;
	private String baseCurrency;
	/**
	 * The cash amounts are independent doubles; nothing in this class derives closingCash from the
	 * opening cash, withdrawals or deposits.
	 */
	private double baseCurrencyLimit;
	private double openingCash;
	private double totalWithdrawals;
	private double totalDeposits;
	private double closingCash;
	private boolean dba;
	private boolean superDba;
	private String actionUser;
	/**
	 * actionDate holds a date only, as java.sql.Date, while actionTime keeps a full
	 * java.sql.Timestamp.
	 */
	private Date actionDate;
	private Timestamp actionTime;
	private String loggedInStatus;
	private String enabled;
	private String machineId;
	private boolean allowMultiLogin;
	private int numPasswordAttempts;
	private Date passwordExpiryDate;
	private boolean headCashier;
	private boolean specialDateTrans;
	private boolean allowViewSign;
	private boolean allowInOpSign;
	private String fromIp;
	private String toIp;
	private String locale;
	private String usrBiometricAllow;
	private String operatorId;
	private String officerId;
	private long serialNo;

	/**
	 * Leaves every property at its Java default value.
	 */
	public HistUserMasterBase() {
	}

	/**
	 * Hands the row set to the DMPersist constructor; no property field is assigned here.
	 */
	public HistUserMasterBase(RowSet rowSet) {
		super(rowSet);
	}

	/**
	 * Returns the shared static array, not a copy.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Copies the property names into a new array on each call, in the order
	 * DmHashArray.getOrderedKeyList gives them.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Expects a property name registered in the static block; for example,
	 * getDbColumnFor(PROP_ACTION_DATE) gives ACTIONDATE.
	 */
	public String getDbColumnFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
	}

	/**
	 * True for every registered property except SerialNo.
	 */
	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
	}

	/**
	 * Gives the accessor name stored for the property, such as isDba for PROP_IS_DBA.
	 */
	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
	}

	/**
	 * Inverts fieldMap into column name to property name using getLogicalFields and
	 * getDbColumnFor, so that SRLNO maps to SerialNo and ENABLEDNOTENABLED maps to Enabled.
	 */
	public HashMap getReverseMapping() {
		// make a list of Database columns with their Logical fields
		String[] logicalFieldsArr = getLogicalFields();
		if (logicalFieldsArr == null)
			return null;
		// The map is built only on the first call, and later calls return the cached map.
		if (reverseMapping == null) {
			// Sized to the 42 properties; all column names are distinct, so no put overwrites
			// another.
			HashMap map = new HashMap(logicalFieldsArr.length);
			for (int i = 0; i < logicalFieldsArr.length; i++) {
				String logicalField = logicalFieldsArr[i];
				String dbCol = getDbColumnFor(logicalField);
				map.put(dbCol, logicalField);
			}
			// Assigned only after the loop finishes, so another thread never sees a partly filled
			// map.
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public String getUserCode() {
		return this.userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNameLong() {
		return this.nameLong;
	}

	public void setNameLong(String nameLong) {
		this.nameLong = nameLong;
	}

	public String getNameShort() {
		return this.nameShort;
	}

	public void setNameShort(String nameShort) {
		this.nameShort = nameShort;
	}

	public String getParentBank() {
		return this.parentBank;
	}

	public void setParentBank(String parentBank) {
		this.parentBank = parentBank;
	}

	public String getParentBranch() {
		return this.parentBranch;
	}

	public void setParentBranch(String parentBranch) {
		this.parentBranch = parentBranch;
	}

	public String getGroupCode() {
		return this.groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getActive() {
		return this.active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	/**
	 * Boolean accessors use the is prefix recorded in fieldMap, so renaming one means updating its
	 * getter string in the static block as well.
	 */
	public boolean isSystemLocked() {
		return this.systemLocked;
	}

	public void setIsSystemLocked(boolean systemLocked) {
		this.systemLocked = systemLocked;
	}

	public boolean isVault() {
		return this.vault;
	}

	public void setIsVault(boolean vault) {
		this.vault = vault;
	}

	public boolean isTeller() {
		return this.teller;
	}

	public void setIsTeller(boolean teller) {
		this.teller = teller;
	}

	public boolean isCashier() {
		return this.cashier;
	}

	public void setIsCashier(boolean cashier) {
		this.cashier = cashier;
	}

	public boolean isMultiCurrency() {
		return this.multiCurrency;
	}

	public void setIsMultiCurrency(boolean multiCurrency) {
		this.multiCurrency = multiCurrency;
	}

	public boolean isOprtOtherBranches() {
		return this.oprtOtherBranches;
	}

	public void setIsOprtOtherBranches(boolean oprtOtherBranches) {
		this.oprtOtherBranches = oprtOtherBranches;
	}

	public String getBaseCurrency() {
		return this.baseCurrency;
	}

	public void setBaseCurrency(String baseCurrency) {
		this.baseCurrency = baseCurrency;
	}

	public double getBaseCurrencyLimit() {
		return this.baseCurrencyLimit;
	}

	public void setBaseCurrencyLimit(double baseCurrencyLimit) {
		this.baseCurrencyLimit = baseCurrencyLimit;
	}

	public double getOpeningCash() {
		return this.openingCash;
	}

	public void setOpeningCash(double openingCash) {
		this.openingCash = openingCash;
	}

	public double getTotalWithdrawals() {
		return this.totalWithdrawals;
	}

	public void setTotalWithdrawals(double totalWithdrawals) {
		this.totalWithdrawals = totalWithdrawals;
	}

	public double getTotalDeposits() {
		return this.totalDeposits;
	}

	public void setTotalDeposits(double totalDeposits) {
		this.totalDeposits = totalDeposits;
	}

	public double getClosingCash() {
		return this.closingCash;
	}

	public void setClosingCash(double closingCash) {
		this.closingCash = closingCash;
	}

	public boolean isDba() {
		return this.dba;
	}

	public void setIsDba(boolean dba) {
		this.dba = dba;
	}

	public boolean isSuperDba() {
		return this.superDba;
	}

	public void setIsSuperDba(boolean superDba) {
		this.superDba = superDba;
	}

	public String getActionUser() {
		return this.actionUser;
	}

	public void setActionUser(String actionUser) {
		this.actionUser = actionUser;
	}

	public Date getActionDate() {
		return this.actionDate;
	}

	public void setActionDate(Date actionDate) {
		this.actionDate = actionDate;
	}

	public Timestamp getActionTime() {
		return this.actionTime;
	}

	public void setActionTime(Timestamp actionTime) {
		this.actionTime = actionTime;
	}

	public String getLoggedInStatus() {
		return this.loggedInStatus;
	}

	public void setLoggedInStatus(String loggedInStatus) {
		this.loggedInStatus = loggedInStatus;
	}

	public String getEnabled() {
		return this.enabled;
	}

	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}

	public String getMachineId() {
		return this.machineId;
	}

	public void setMachineId(String machineId) {
		this.machineId = machineId;
	}

	public boolean isAllowMultiLogin() {
		return this.allowMultiLogin;
	}

	public void setIsAllowMultiLogin(boolean allowMultiLogin) {
		this.allowMultiLogin = allowMultiLogin;
	}

	/**
	 * No bounds are checked, so any int, including a negative one, is stored.
	 */
	public int getNumPasswordAttempts() {
		return this.numPasswordAttempts;
	}

	public void setNumPasswordAttempts(int numPasswordAttempts) {
		this.numPasswordAttempts = numPasswordAttempts;
	}

	public Date getPasswordExpiryDate() {
		return this.passwordExpiryDate;
	}

	public void setPasswordExpiryDate(Date passwordExpiryDate) {
		this.passwordExpiryDate = passwordExpiryDate;
	}

	public boolean isHeadCashier() {
		return this.headCashier;
	}

	public void setIsHeadCashier(boolean headCashier) {
		this.headCashier = headCashier;
	}

	public boolean isSpecialDateTrans() {
		return this.specialDateTrans;
	}

	public void setIsSpecialDateTrans(boolean specialDateTrans) {
		this.specialDateTrans = specialDateTrans;
	}

	public boolean isAllowViewSign() {
		return this.allowViewSign;
	}

	public void setIsAllowViewSign(boolean allowViewSign) {
		this.allowViewSign = allowViewSign;
	}

	public boolean isAllowInOpSign() {
		return this.allowInOpSign;
	}

	public void setIsAllowInOpSign(boolean allowInOpSign) {
		this.allowInOpSign = allowInOpSign;
	}

	public String getFromIp() {
		return this.fromIp;
	}

	public void setFromIp(String fromIp) {
		this.fromIp = fromIp;
	}

	public String getToIp() {
		return this.toIp;
	}

	public void setToIp(String toIp) {
		this.toIp = toIp;
	}

	public String getLocale() {
		return this.locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String getUsrBiometricAllow() {
		return this.usrBiometricAllow;
	}

	public void setUsrBiometricAllow(String usrBiometricAllow) {
		this.usrBiometricAllow = usrBiometricAllow;
	}

	public String getOperatorId() {
		return this.operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getOfficerId() {
		return this.officerId;
	}

	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}

	/**
	 * Primary key value. The setter exists even though the field is registered as not modifiable,
	 * so that restriction is only what isModifiable reports.
	 */
	public long getSerialNo() {
		return this.serialNo;
	}

	public void setSerialNo(long serialNo) {
		this.serialNo = serialNo;
	}

}
