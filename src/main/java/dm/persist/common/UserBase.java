/*
 * Maps one row of the USERMASTER table onto a bean. Each PROP_ logical field name is registered in
 * a static, class-wide table against its column name and the name of its getter, and the lookup
 * methods answer questions from that table. The table is filled once in the static initializer and
 * after that is only read. getReverseMapping derives a column-to-logical-name map from it on first
 * use and caches it for every instance. Values for one row live in private fields reached through
 * getters and setters, whose names must match the getter strings registered in the table.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Declared abstract, so only subclasses are instantiated; all mapping state below is static and
 * therefore shared by every subclass instance.
 */
public abstract class UserBase extends MaintainablePO {

    /**
     * Logical field name to DbFieldMap, one entry per column, added by the static block;
     * getLogicalFields reads the names back through getOrderedKeyList.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * Column name to logical name, built lazily by getReverseMapping and kept for the life of the
     * class; null means not yet built, and volatile makes a map assigned by one thread visible to
     * the others.
     */
    private static volatile HashMap reverseMapping = null;

	/**
	 * Returned by getTableName; the table whose columns the mappings below name.
	 */
	public static final String TABLE_NAME = "USERMASTER";  
	  // Constant representing field 'user code' (Primary Key)
	public static final String PROP_USER_CODE = "UserCode";
	  // Constant representing field 'password'
	public static final String PROP_PASSWORD = "Password";
	  // Constant representing field 'long name'
	public static final String PROP_NAME_LONG = "NameLong";
	  // Constant representing field 'short name'
	public static final String PROP_NAME_SHORT = "NameShort";
	  // Constant representing field 'parent bank'
	public static final String PROP_PARENT_BANK = "ParentBank";
	  // Constant representing field 'parent branch'
	public static final String PROP_PARENT_BRANCH = "ParentBranch";
	  // Constant representing field 'group code'
	public static final String PROP_GROUP_CODE = "GroupCode";
	  // Constant representing field 'active'
	public static final String PROP_ACTIVE = "Active";
	  // Constant representing field 'system locked'
	public static final String PROP_IS_SYSTEM_LOCKED = "isSystemLocked";
	  // Constant representing field 'vault'
	public static final String PROP_IS_VAULT = "isVault";
	  // Constant representing field 'teller'
	public static final String PROP_IS_TELLER = "isTeller";
	  // Constant representing field 'cashier'
	public static final String PROP_IS_CASHIER = "isCashier";
	  // Constant representing field 'multi currency'
	public static final String PROP_IS_MULTI_CURRENCY = "isMultiCurrency";
	  // Constant representing field 'oprt other branches'
	public static final String PROP_IS_OPRT_OTHER_BRANCHES = "isOprtOtherBranches";
	  // Constant representing field 'base currency'
	public static final String PROP_BASE_CURRENCY = "BaseCurrency";
	  // Constant representing field 'base currency limit'
	public static final String PROP_BASE_CURRENCY_LIMIT = "BaseCurrencyLimit";
	  // Constant representing field 'opening cash'
	public static final String PROP_OPENING_CASH = "OpeningCash";
	  // Constant representing field 'total withdrawals'
	public static final String PROP_TOTAL_WITHDRAWALS = "TotalWithdrawals";
	  // Constant representing field 'total deposits'
	public static final String PROP_TOTAL_DEPOSITS = "TotalDeposits";
	  // Constant representing field 'closing cash'
	public static final String PROP_CLOSING_CASH = "ClosingCash";
	  // Constant representing field 'dba'
	public static final String PROP_IS_DBA = "isDba";
	  // Constant representing field 'super dba'
	public static final String PROP_IS_SUPER_DBA = "isSuperDba";
	  // Constant representing field 'action user'
	public static final String PROP_ACTION_USER = "ActionUser";
	  // Constant representing field 'action date'
	public static final String PROP_ACTION_DATE = "ActionDate";
	/**
	 * Action time is a Timestamp mapped to ACTIONTIME, kept next to ActionDate, which holds a
	 * java.sql.Date.
	 */
	public static final String PROP_ACTION_TIME = "ActionTime";
	/**
	 * Logged-in status is kept as a String and mapped to column LOGGEDINSTATUS.
	 */
	public static final String PROP_LOGGED_IN_STATUS = "LoggedInStatus";
	  // Constant representing field 'enabled/not enabled'
	public static final String PROP_ENABLED = "Enabled";
	  // Constant representing field 'machine id'
	public static final String PROP_MACHINE_ID = "MachineId";
	/**
	 * Boolean field: the logical name and the getter are both isAllowMultiLogin, the column is
	 * ALLOWMULTILOGIN, and the setter is setIsAllowMultiLogin.
	 */
	public static final String PROP_IS_ALLOW_MULTI_LOGIN = "isAllowMultiLogin";
	  // Constant representing field 'no of password attempts'
	public static final String PROP_NUM_PASSWORD_ATTEMPTS = "NumPasswordAttempts";
	  // Constant representing field 'password expiry date'
	public static final String PROP_PASSWORD_EXPIRY_DATE = "PasswordExpiryDate";
	  // Constant representing field 'is head cashier'
	public static final String PROP_IS_HEAD_CASHIER = "isHeadCashier";
	  // Constant representing field 'special date transaction'
	public static final String PROP_IS_SPECIAL_DATE_TRANS = "isSpecialDateTrans";
	  // Constant representing field 'from ip address'
	public static final String PROP_FROM_IP = "fromIp";
	  // Constant representing field 'to ip address'
	public static final String PROP_TO_IP = "toIp";
	  // Constant representing field 'alow in op sign'
	public static final String PROP_ALLOW_IN_OP_SIGN = "isAllowInOpSign";
	  // Constant representing field 'alow view sign'
	public static final String PROP_ALLOW_VIEW_SIGN = "isAllowViewSign";
	  // Constant representing field 'locale'
	public static final String PROP_LOCALE = "locale";
	  // Constant representing field 'user allowed for biometric'
	public static final String PROP_USR_BIOMETRIC_ALLOW = "usrBiometricAllow";
	/**
	 * Operator and officer ids are the last two entries registered, mapped to OPERATORID and
	 * OFFICERID.
	 */
	public static final String PROP_OPERATOR_ID = "OperatorId";
	public static final String PROP_OFFICER_ID = "OfficerId";

    // Primary Key fields
    private static final String[] primaryKeyFieldNames = new String[] {PROP_USER_CODE};

    static {
	    // The key field: it is listed in primaryKeyFieldNames and is the only entry here created
	    // with false as its last argument, while every other entry passes true.
	    fieldMappings.put(PROP_USER_CODE, new DbFieldMap(PROP_USER_CODE, "USERCODE", "getUserCode", false));
	    fieldMappings.put(PROP_PASSWORD, new DbFieldMap(PROP_PASSWORD, "PASSWORD", "getPassword", true));
	    fieldMappings.put(PROP_NAME_LONG, new DbFieldMap(PROP_NAME_LONG, "NAMELONG", "getNameLong", true));
	    fieldMappings.put(PROP_NAME_SHORT, new DbFieldMap(PROP_NAME_SHORT, "NAMESHORT", "getNameShort", true));
	    fieldMappings.put(PROP_PARENT_BANK, new DbFieldMap(PROP_PARENT_BANK, "PARENTBANK", "getParentBank", true));
	    fieldMappings.put(PROP_PARENT_BRANCH, new DbFieldMap(PROP_PARENT_BRANCH, "PARENTBRANCH", "getParentBranch", true));
	    fieldMappings.put(PROP_GROUP_CODE, new DbFieldMap(PROP_GROUP_CODE, "GROUPCODE", "getGroupCode", true));
	    fieldMappings.put(PROP_ACTIVE, new DbFieldMap(PROP_ACTIVE, "ACTIVE", "getActive", true));
	    // Boolean fields register an is-prefixed getter equal to the logical name, for example
	    // isSystemLocked with column SYSTEMLOCKED, and the matching setter is setIsSystemLocked.
	    fieldMappings.put(PROP_IS_SYSTEM_LOCKED, new DbFieldMap(PROP_IS_SYSTEM_LOCKED, "SYSTEMLOCKED", "isSystemLocked", true));
	    fieldMappings.put(PROP_IS_VAULT, new DbFieldMap(PROP_IS_VAULT, "VAULT", "isVault", true));
	    fieldMappings.put(PROP_IS_TELLER, new DbFieldMap(PROP_IS_TELLER, "TELLER", "isTeller", true));
	    fieldMappings.put(PROP_IS_CASHIER, new DbFieldMap(PROP_IS_CASHIER, "CASHIER", "isCashier", true));
	    fieldMappings.put(PROP_IS_MULTI_CURRENCY, new DbFieldMap(PROP_IS_MULTI_CURRENCY, "MULTICURRENCY", "isMultiCurrency", true));
	    fieldMappings.put(PROP_IS_OPRT_OTHER_BRANCHES, new DbFieldMap(PROP_IS_OPRT_OTHER_BRANCHES, "OPRTOTHERBRANCHES", "isOprtOtherBranches", true));
	    fieldMappings.put(PROP_BASE_CURRENCY, new DbFieldMap(PROP_BASE_CURRENCY, "BASECURRENCY", "getBaseCurrency", true));
	    // The five cash figures from BaseCurrencyLimit to ClosingCash are double fields, so a bean
	    // built with the no-argument constructor reports 0.0 for each.
	    fieldMappings.put(PROP_BASE_CURRENCY_LIMIT, new DbFieldMap(PROP_BASE_CURRENCY_LIMIT, "BASECURRENCYLIMIT", "getBaseCurrencyLimit", true));
	    fieldMappings.put(PROP_OPENING_CASH, new DbFieldMap(PROP_OPENING_CASH, "OPENINGCASH", "getOpeningCash", true));
	    fieldMappings.put(PROP_TOTAL_WITHDRAWALS, new DbFieldMap(PROP_TOTAL_WITHDRAWALS, "TOTALWITHDRAWALS", "getTotalWithdrawals", true));
	    fieldMappings.put(PROP_TOTAL_DEPOSITS, new DbFieldMap(PROP_TOTAL_DEPOSITS, "TOTALDEPOSITS", "getTotalDeposits", true));
	    fieldMappings.put(PROP_CLOSING_CASH, new DbFieldMap(PROP_CLOSING_CASH, "CLOSINGCASH", "getClosingCash", true));
	    fieldMappings.put(PROP_IS_DBA, new DbFieldMap(PROP_IS_DBA, "ISDBA", "isDba", true));
	    fieldMappings.put(PROP_IS_SUPER_DBA, new DbFieldMap(PROP_IS_SUPER_DBA, "ISSUPERDBA", "isSuperDba", true));
	    fieldMappings.put(PROP_ACTION_USER, new DbFieldMap(PROP_ACTION_USER, "ACTIONUSER", "getActionUser", true));
	    fieldMappings.put(PROP_ACTION_DATE, new DbFieldMap(PROP_ACTION_DATE, "ACTIONDATE", "getActionDate", true));
	    fieldMappings.put(PROP_ACTION_TIME, new DbFieldMap(PROP_ACTION_TIME, "ACTIONTIME", "getActionTime", true));
	    fieldMappings.put(PROP_LOGGED_IN_STATUS, new DbFieldMap(PROP_LOGGED_IN_STATUS, "LOGGEDINSTATUS", "getLoggedInStatus", true));
	    // Here the column differs from the logical name: Enabled is stored in ENABLEDNOTENABLED,
	    // so getReverseMapping gives ENABLEDNOTENABLED -> Enabled.
	    fieldMappings.put(PROP_ENABLED, new DbFieldMap(PROP_ENABLED, "ENABLEDNOTENABLED", "getEnabled", true));
	    fieldMappings.put(PROP_MACHINE_ID, new DbFieldMap(PROP_MACHINE_ID, "MACHINEID", "getMachineId", true));
	    fieldMappings.put(PROP_IS_ALLOW_MULTI_LOGIN, new DbFieldMap(PROP_IS_ALLOW_MULTI_LOGIN, "ALLOWMULTILOGIN", "isAllowMultiLogin", true));
	    // Abbreviated columns such as NOOFPASSWATTEMPTS and PSWDEXPIRYDATE mean a column cannot be
	    // derived by upper-casing the logical name; look it up with getDbColumnFor.
	    fieldMappings.put(PROP_NUM_PASSWORD_ATTEMPTS, new DbFieldMap(PROP_NUM_PASSWORD_ATTEMPTS, "NOOFPASSWATTEMPTS", "getNumPasswordAttempts", true));
	    fieldMappings.put(PROP_PASSWORD_EXPIRY_DATE, new DbFieldMap(PROP_PASSWORD_EXPIRY_DATE, "PSWDEXPIRYDATE", "getPasswordExpiryDate", true));
	    fieldMappings.put(PROP_IS_HEAD_CASHIER, new DbFieldMap(PROP_IS_HEAD_CASHIER, "ISHEADCASHIER", "isHeadCashier", true));
	    // Another shortened column: isSpecialDateTrans maps to SPLDATETRANS.
	    fieldMappings.put(PROP_IS_SPECIAL_DATE_TRANS, new DbFieldMap(PROP_IS_SPECIAL_DATE_TRANS, "SPLDATETRANS", "isSpecialDateTrans", true));
	    // fromIp, toIp, locale and usrBiometricAllow use lower-case logical names, while their
	    // getters carry the get prefix, for example getFromIp.
	    fieldMappings.put(PROP_FROM_IP, new DbFieldMap(PROP_FROM_IP, "FROMIP", "getFromIp", true));
	    fieldMappings.put(PROP_TO_IP, new DbFieldMap(PROP_TO_IP, "TOIP", "getToIp", true));
	    fieldMappings.put(PROP_ALLOW_IN_OP_SIGN, new DbFieldMap(PROP_ALLOW_IN_OP_SIGN, "ALLOWINOPSIGN", "isAllowInOpSign", true));
	    fieldMappings.put(PROP_ALLOW_VIEW_SIGN, new DbFieldMap(PROP_ALLOW_VIEW_SIGN, "ALLOWVIEWSIGN", "isAllowViewSign", true));
	    fieldMappings.put(PROP_LOCALE, new DbFieldMap(PROP_LOCALE, "LOCALE", "getLocale", true));
	    fieldMappings.put(PROP_USR_BIOMETRIC_ALLOW, new DbFieldMap(PROP_USR_BIOMETRIC_ALLOW, "USRBIOMETRICALLOW", "getUsrBiometricAllow", true));
	    fieldMappings.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true));
	    // Adding a column needs a PROP_ constant, a field, a getter/setter pair and a put here
	    // whose getter string matches the real method name; otherwise the registered name points
	    // at no method.
	    fieldMappings.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
    }

	// Fields 
	private String userCode;
	private String password;
	private String nameLong;
	private String nameShort;
	private String parentBank;
	private String parentBranch;
	private String groupCode;
	private String active;
	/**
	 * Primitive fields (boolean, double, int) cannot hold null, so a new instance starts them at
	 * false, 0.0 or 0.
	 */
	private boolean systemLocked;
	private boolean vault;
	private boolean teller;
	private boolean cashier;
	private boolean multiCurrency;
	private boolean oprtOtherBranches;
	private String baseCurrency;
	private double baseCurrencyLimit;
	private double openingCash;
	private double totalWithdrawals;
	private double totalDeposits;
	private double closingCash;
	private boolean dba;
	private boolean superDba;
	private String actionUser;
	/**
	 * Date fields use java.sql.Date for a calendar date and java.sql.Timestamp for a date-time.
	 */
	private java.sql.Date actionDate;
	private java.sql.Timestamp actionTime;
	private String loggedInStatus;
	private String enabled;
	private String machineId;
	private boolean allowMultiLogin;
	private int numPasswordAttempts;
	private java.sql.Date passwordExpiryDate;
	private boolean headCashier;
	private boolean specialDateTrans;
	private String fromIp;
	private String toIp;
	private boolean allowInOpSign;
	private boolean allowViewSign;
	private String locale;
	private String usrBiometricAllow;
	private String operatorId;
	private String officerId;

    /**
     * Parameterless constructor for UserBase.
     */
    public UserBase() {
    }
    
    /**
     * Constructor for UserBase.
     */
    public UserBase(RowSet rowSet) {
        // Hands the row set to MaintainablePO; no field of this class is assigned here.
        super(rowSet);        
    }    

    /**
     * Returns the shared static array itself, not a copy, so writing into it would change the key
     * list seen by every instance.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFieldNames;
    }
    
    public String getTableName() {
        return TABLE_NAME;
    }
    
    /**
     * Builds a new array on each call, with one element per registered logical name.
     */
    public String[] getLogicalFields() {
        return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[] {});
    }
    
    /**
     * Precondition: the name must be one registered in the static block, because the looked-up
     * entry is cast and dereferenced with no check. For example, getDbColumnFor(PROP_PASSWORD)
     * returns PASSWORD.
     */
    public String getDbColumnFor(String logicalFieldName) {
        return ((DbFieldMap) fieldMappings.get(logicalFieldName)).getDbColName();
    }

    /**
     * Reads the flag of the registered entry; the same precondition as getDbColumnFor applies.
     */
    public boolean isModifiable(String logicalFieldName) {
        return ((DbFieldMap) fieldMappings.get(logicalFieldName)).isModifiable();
    }    

    /**
     * Returns the getter name as a string, for example isVault for PROP_IS_VAULT; it is only a
     * name, not a resolved method.
     */
    public String getGetterMethodFor(String logicalFieldName) {
        return ((DbFieldMap) fieldMappings.get(logicalFieldName)).getGetterMethodName();
    }
    
	/**
	 * Inverts the mapping so that a column name coming from the database finds its logical field,
	 * for example SYSTEMLOCKED -> isSystemLocked.
	 */
	public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        // A null field list yields null and leaves the cache untouched.
        if (logicalFields == null) {
            return null;
        }
		// Checked without a lock, so two threads arriving together may both build a map; the later
		// assignment then replaces an equal one, since both come from the same static entries.
		if (reverseMapping == null) {
			// Filled as a local map and only then assigned, so the volatile field never exposes a
			// partly filled map.
			HashMap built = new HashMap(logicalFields.length);
            String dbColumn;
			for (int i = 0; i < logicalFields.length; i++) {
                String logicalField = logicalFields[i];
                dbColumn = getDbColumnFor(logicalField);
                // If two logical names shared a column, the later one would overwrite the earlier;
                // every column registered here is distinct.
                built.put(dbColumn, logicalField);
			}
			reverseMapping = built;
		}
		return reverseMapping;
	}

	// Getters and Setters
	public String getUserCode() {
		return userCode;
	}
	/**
	 * Sets the sole primary-key value named in primaryKeyFieldNames.
	 */
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getNameLong() {
		return nameLong;
	}
	public void setNameLong(String nameLong) {
		this.nameLong = nameLong;
	}
	public String getNameShort() {
		return nameShort;
	}
	public void setNameShort(String nameShort) {
		this.nameShort = nameShort;
	}
	public String getParentBank() {
		return parentBank;
	}
	public void setParentBank(String parentBank) {
		this.parentBank = parentBank;
	}
	public String getParentBranch() {
		return parentBranch;
	}
	public void setParentBranch(String parentBranch) {
		this.parentBranch = parentBranch;
	}
	public String getGroupCode() {
		return groupCode;
	}
	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}
	public String getActive() {
		return active;
	}
	public void setActive(String active) {
		this.active = active;
	}
	public boolean isSystemLocked() {
		return systemLocked;
	}
	/**
	 * Boolean setters take a setIs prefix, while the getter registered in the mappings keeps the
	 * plain is form.
	 */
	public void setIsSystemLocked(boolean systemLocked) {
		this.systemLocked = systemLocked;
	}
	public boolean isVault() {
		return vault;
	}
	public void setIsVault(boolean vault) {
		this.vault = vault;
	}
	public boolean isTeller() {
		return teller;
	}
	public void setIsTeller(boolean teller) {
		this.teller = teller;
	}
	public boolean isCashier() {
		return cashier;
	}
	public void setIsCashier(boolean cashier) {
		this.cashier = cashier;
	}
	public boolean isMultiCurrency() {
		return multiCurrency;
	}
	public void setIsMultiCurrency(boolean multiCurrency) {
		this.multiCurrency = multiCurrency;
	}
	public boolean isOprtOtherBranches() {
		return oprtOtherBranches;
	}
	public void setIsOprtOtherBranches(boolean oprtOtherBranches) {
		this.oprtOtherBranches = oprtOtherBranches;
	}
	public String getBaseCurrency() {
		return baseCurrency;
	}
	public void setBaseCurrency(String baseCurrency) {
		this.baseCurrency = baseCurrency;
	}
	public double getBaseCurrencyLimit() {
		return baseCurrencyLimit;
	}
	public void setBaseCurrencyLimit(double baseCurrencyLimit) {
		this.baseCurrencyLimit = baseCurrencyLimit;
	}
	public double getOpeningCash() {
		return openingCash;
	}
	public void setOpeningCash(double openingCash) {
		this.openingCash = openingCash;
	}
	public double getTotalWithdrawals() {
		return totalWithdrawals;
	}
	public void setTotalWithdrawals(double totalWithdrawals) {
		this.totalWithdrawals = totalWithdrawals;
	}
	public double getTotalDeposits() {
		return totalDeposits;
	}
	public void setTotalDeposits(double totalDeposits) {
		this.totalDeposits = totalDeposits;
	}
	public double getClosingCash() {
		return closingCash;
	}
	public void setClosingCash(double closingCash) {
		this.closingCash = closingCash;
	}
	public boolean isDba() {
		return dba;
	}
	public void setIsDba(boolean dba) {
		this.dba = dba;
	}
	public boolean isSuperDba() {
		return superDba;
	}
	public void setIsSuperDba(boolean superDba) {
		this.superDba = superDba;
	}
	public String getActionUser() {
		return actionUser;
	}
	public void setActionUser(String actionUser) {
		this.actionUser = actionUser;
	}
	public java.sql.Date getActionDate() {
		return actionDate;
	}
	public void setActionDate(java.sql.Date actionDate) {
		this.actionDate = actionDate;
	}
	public java.sql.Timestamp getActionTime() {
		return actionTime;
	}
	public void setActionTime(java.sql.Timestamp actionTime) {
		this.actionTime = actionTime;
	}
	public String getLoggedInStatus() {
		return loggedInStatus;
	}
	public void setLoggedInStatus(String loggedInStatus) {
		this.loggedInStatus = loggedInStatus;
	}
	public String getEnabled() {
		return enabled;
	}
	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}
	public String getMachineId() {
		return machineId;
	}
	public void setMachineId(String machineId) {
		this.machineId = machineId;
	}
	public boolean isAllowMultiLogin() {
		return allowMultiLogin;
	}
	public void setIsAllowMultiLogin(boolean allowMultiLogin) {
		this.allowMultiLogin = allowMultiLogin;
	}
	/**
	 * Held as an int, so the count reads 0 on a newly constructed bean.
	 */
	public int getNumPasswordAttempts() {
		return numPasswordAttempts;
	}
	public void setNumPasswordAttempts(int numPasswordAttempts) {
		this.numPasswordAttempts = numPasswordAttempts;
	}
	public java.sql.Date getPasswordExpiryDate() {
		return passwordExpiryDate;
	}
	public void setPasswordExpiryDate(java.sql.Date passwordExpiryDate) {
		this.passwordExpiryDate = passwordExpiryDate;
	}
	public boolean isHeadCashier() {
		return headCashier;
	}
	public void setIsHeadCashier(boolean headCashier) {
		this.headCashier = headCashier;
	}
	public boolean isSpecialDateTrans() {
		return specialDateTrans;
	}
	public void setIsSpecialDateTrans(boolean specialDateTrans) {
		this.specialDateTrans = specialDateTrans;
	}
	public String getFromIp() {
		return fromIp;
	}
	public void setFromIp(String fromIp) {
		this.fromIp = fromIp;
	}
	/**
	 * Its column is ALLOWINOPSIGN; this accessor pair sits between the fromIp and toIp pairs
	 * rather than in registration order.
	 */
	public boolean isAllowInOpSign() {
		return allowInOpSign;
	}
	public void setIsAllowInOpSign(boolean allowInOpSign) {
		this.allowInOpSign = allowInOpSign;
	}
	public String getToIp() {
		return toIp;
	}
	public void setToIp(String toIp) {
		this.toIp = toIp;
	}
	public boolean isAllowViewSign() {
		return allowViewSign;
	}
	public void setIsAllowViewSign(boolean allowViewSign) {
		this.allowViewSign = allowViewSign;
	}
	public String getLocale() {
		return locale;
	}
	public void setLocale(String locale) {
		this.locale = locale;
	}
	/**
	 * Kept as a String rather than a boolean, unlike the other permission flags, and its getter
	 * keeps the get prefix.
	 */
	public String getUsrBiometricAllow() {
		return usrBiometricAllow;
	}
	public void setUsrBiometricAllow(String usrBiometricAllow) {
		this.usrBiometricAllow = usrBiometricAllow;
	}
	public String getOperatorId() {
		return operatorId;
	}
	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}
	/**
	 * The last accessor pair, serving the last registered entry, OfficerId.
	 */
	public String getOfficerId() {
		return officerId;
	}
	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}

}
