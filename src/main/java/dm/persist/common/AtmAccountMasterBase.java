/*
 * Maps one ATMACCOUNTMASTER row onto 25 bean properties through a static field map that pairs each
 * logical name with a column name, a getter name and a modifiable flag. The five key properties
 * are registered as not modifiable and all others as modifiable. The lookup methods answer by
 * logical name from that map. getReverseMapping builds the inverse, column to logical name, once
 * and caches it for every instance. Several logical names differ from their columns, so neither
 * can be derived from the other by case alone.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * <p>Class to represent a record in the ATMACCOUNTMASTER table
 * Primary Key is (bankCode, branchCode, module, accountNo, scheme)
 */
public abstract class AtmAccountMasterBase extends DMPersist {

    /**
     * Static, so all instances share one map; it holds 25 entries after the static block runs.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Null until the first getReverseMapping call. After that, the same map object is returned to
     * every caller, so changing it affects all instances.
     */
    private static volatile HashMap reverseMappingCache = null;

    // table name for this bean
    public static final String TABLE_NAME = "ATMACCOUNTMASTER";
    public static final String PROP_BANK_CODE = "BankCode";
    public static final String PROP_BRANCH_CODE = "BranchCode";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCOUNT_NO = "AccountNo";
    public static final String PROP_CARD_REQUEST_RECEIVED = "CardRequestReceived";
    public static final String PROP_CARD_NO = "CardNo";
    public static final String PROP_ACTIVATE = "Activate";
    public static final String PROP_LIMIT = "Limit";
    public static final String PROP_USER_CODE = "UserCode";
    public static final String PROP_LAST_MODIFY_DATE = "LastModifyDate";
    public static final String PROP_EMBOSSE_NAME = "EmbosseName";
    public static final String PROP_CARD_REQUEST_DATE = "CardRequestDate";
    public static final String PROP_PROCESSED = "Processed";
    public static final String PROP_PROCESS_DATE = "ProcessDate";
    public static final String PROP_APPLY_CHARGES = "ApplyCharges";
    public static final String PROP_CARD_ISSUE_DATE = "CardIssueDate";
    public static final String PROP_EXPIRY_DATE = "ExpiryDate";
    public static final String PROP_CHARGES_FREQUENCY = "ChargesFrequency";
    public static final String PROP_LAST_CHARGE_DATE = "LastChargeDate";
    public static final String PROP_FIRST_NAME = "FirstName";
    public static final String PROP_MIDDLE_NAME = "MiddleName";
    public static final String PROP_LAST_NAME = "LastName";
    public static final String PROP_MOBILE_NO = "MobileNo";
    public static final String PROP_SMS_SERVICE = "SmsService";
    
    /**
     * Key order here differs from registration order: AccountNo comes before Scheme, while the
     * field map registers Scheme first.
     */
    private static final String[] primaryKeyFields = new String[]{
        PROP_BANK_CODE,
        PROP_BRANCH_CODE,
        PROP_MODULE,
        PROP_ACCOUNT_NO,
        PROP_SCHEME,};

    static {
        // store the DB column name and its corresponding bean method
        fieldMap.put(PROP_BANK_CODE, new DbFieldMap(PROP_BANK_CODE, "BANKCODE", "getBankCode", false));
        fieldMap.put(PROP_BRANCH_CODE, new DbFieldMap(PROP_BRANCH_CODE, "BRANCHCODE", "getBranchCode", false));
        fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", false));
        fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", false));
        fieldMap.put(PROP_ACCOUNT_NO, new DbFieldMap(PROP_ACCOUNT_NO, "ACCOUNTNO", "getAccountNo", false));
        fieldMap.put(PROP_CARD_REQUEST_RECEIVED, new DbFieldMap(PROP_CARD_REQUEST_RECEIVED, "CARDREQUESTRECEIVED", "getCardRequestReceived", true));
        fieldMap.put(PROP_CARD_NO, new DbFieldMap(PROP_CARD_NO, "CARDNO", "getCardNo", true));
        fieldMap.put(PROP_ACTIVATE, new DbFieldMap(PROP_ACTIVATE, "ACTIVATE", "getActivate", true));
        // The logical name Limit matches the column LIMIT; its getter returns an int, unlike the
        // other fields here, which are Strings, Dates or a long.
        fieldMap.put(PROP_LIMIT, new DbFieldMap(PROP_LIMIT, "LIMIT", "getLimit", true));
        fieldMap.put(PROP_USER_CODE, new DbFieldMap(PROP_USER_CODE, "USERCODE", "getUserCode", true));
        fieldMap.put(PROP_LAST_MODIFY_DATE, new DbFieldMap(PROP_LAST_MODIFY_DATE, "LASTMODIFYDATE", "getLastModifyDate", true));
        // The column is EMBOSSEDNAME, while the logical name and getter drop the D, so a reverse
        // lookup of "EMBOSSEDNAME" gives "EmbosseName".
        fieldMap.put(PROP_EMBOSSE_NAME, new DbFieldMap(PROP_EMBOSSE_NAME, "EMBOSSEDNAME", "getEmbosseName", true));
        fieldMap.put(PROP_CARD_REQUEST_DATE, new DbFieldMap(PROP_CARD_REQUEST_DATE, "CARDREQUESTDATE", "getCardRequestDate", true));
        fieldMap.put(PROP_PROCESSED, new DbFieldMap(PROP_PROCESSED, "PROCESSED", "getProcessed", true));
        // Logical ProcessDate maps to column PROCESSED_DATE; ApplyCharges on the next line maps to
        // CHARGES_APPLY, with the words reversed.
        fieldMap.put(PROP_PROCESS_DATE, new DbFieldMap(PROP_PROCESS_DATE, "PROCESSED_DATE", "getProcessDate", true));
        fieldMap.put(PROP_APPLY_CHARGES, new DbFieldMap(PROP_APPLY_CHARGES, "CHARGES_APPLY", "getApplyCharges", true));
        fieldMap.put(PROP_CARD_ISSUE_DATE, new DbFieldMap(PROP_CARD_ISSUE_DATE, "CARD_ISSUE_DATE", "getCardIssueDate", true));
        fieldMap.put(PROP_EXPIRY_DATE, new DbFieldMap(PROP_EXPIRY_DATE, "EXPIRYDATE", "getExpiryDate", true));
        fieldMap.put(PROP_CHARGES_FREQUENCY, new DbFieldMap(PROP_CHARGES_FREQUENCY, "CHARGES_FREQUENCY", "getChargesFrequency", true));
        fieldMap.put(PROP_LAST_CHARGE_DATE, new DbFieldMap(PROP_LAST_CHARGE_DATE, "LAST_CHARGE_DATE", "getLastChargeDate", true));
        // The three name parts are stored in separate columns: FIRSTNAME, MIDDLENAME and LASTNAME.
        fieldMap.put(PROP_FIRST_NAME, new DbFieldMap(PROP_FIRST_NAME, "FIRSTNAME", "getFirstName", true));
        fieldMap.put(PROP_MIDDLE_NAME, new DbFieldMap(PROP_MIDDLE_NAME, "MIDDLENAME", "getMiddleName", true));
        fieldMap.put(PROP_LAST_NAME, new DbFieldMap(PROP_LAST_NAME, "LASTNAME", "getLastName", true));
        // MobileNo is read through getMobileNo, which returns a long.
        fieldMap.put(PROP_MOBILE_NO, new DbFieldMap(PROP_MOBILE_NO, "MOBILENO", "getMobileNo", true));
        // SmsService maps to ISSMSSERVICEREQ, so the column name cannot be guessed from the
        // property name.
        fieldMap.put(PROP_SMS_SERVICE, new DbFieldMap(PROP_SMS_SERVICE, "ISSMSSERVICEREQ", "getSmsService", true));
    }

    // Default constructor
    public AtmAccountMasterBase() {
    }

    // Constructor based on a RowSet object
    public AtmAccountMasterBase(RowSet rs) {
        super(rs);
    }

    /**
     * Returns the shared static array itself, not a copy, so a caller writing into it changes it
     * for every instance.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Returns a new array of the 25 logical names on every call, in the key order kept by the
        // field map.
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalName) {
        // logicalName must be a registered PROP_ value; for PROP_MOBILE_NO this returns
        // "MOBILENO".
        return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
    }

    public boolean isModifiable(String logicalName) {
        // False only for the five primary key properties; for example, isModifiable(PROP_CARD_NO)
        // is true and isModifiable(PROP_SCHEME) is false.
        return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalName) {
        // Returns the getter's name as a string, such as "getLimit" for PROP_LIMIT; the string
        // must keep matching the method declared below.
        return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        // Gets the logical names first, since each one becomes the value stored under its column
        // name.
        String[] fields = getLogicalFields();
        if (fields == null) {
            return null;
        }
        // Checked before building, so the loop runs only while the cache is empty; later calls
        // return the stored map at once.
        if (reverseMappingCache == null) {
            // Sized to the 25 fields; every column name is distinct, so the map ends with 25
            // entries.
            HashMap map = new HashMap(fields.length);
            for (int i = 0; i < fields.length; i++) {
                String attrName = fields[i];
                String dbName = this.getDbColumnFor(attrName);
                // The column name is the key and the logical name the value, for example
                // "CHARGES_APPLY" to "ApplyCharges".
                map.put(dbName, attrName);
            }
            reverseMappingCache = map;
        }
        return reverseMappingCache;
    }
    /**
     * The fields below hold one row's values; the first five form the primary key named in
     * primaryKeyFields.
     */
    private String bankCode;
    private String branchCode;
    private String module;
    private String scheme;
    private String accountNo;
    private String cardRequestReceived;
    private String cardNo;
    private String activate;
    /**
     * Primitive int, so an unset limit reads 0 rather than null.
     */
    private int limit;
    private String userCode;
    /**
     * Date fields use java.sql.Date, the JDBC date type, and stay null until set.
     */
    private Date lastModifyDate;
    private String embosseName;
    private Date cardRequestDate;
    private String processed;
    private Date processDate;
    private String applyCharges;
    private Date cardIssueDate;
    private Date expiryDate;
    private String chargesFrequency;
    private Date lastChargeDate;
    private String firstName;
    private String middleName;
    private String lastName;
    /**
     * Stored as a long; when unset it reads 0.
     */
    private long mobileNo;
    private String smsService;
    
    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    /**
     * Card number as text, mapped to CARDNO and modifiable, unlike the key fields.
     */
    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getActivate() {
        return activate;
    }

    public void setActivate(String activate) {
        this.activate = activate;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public Date getLastModifyDate() {
        return lastModifyDate;
    }

    public void setLastModifyDate(Date lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public String getEmbosseName() {
        return embosseName;
    }

    public void setEmbosseName(String embosseName) {
        this.embosseName = embosseName;
    }

    public String getCardRequestReceived() {
        return cardRequestReceived;
    }

    public void setCardRequestReceived(String cardRequestReceived) {
        this.cardRequestReceived = cardRequestReceived;
    }

    public Date getCardRequestDate() {
        return cardRequestDate;
    }

    public void setCardRequestDate(Date cardRequestDate) {
        this.cardRequestDate = cardRequestDate;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getProcessed() {
        return processed;
    }

    public void setProcessed(String processed) {
        this.processed = processed;
    }

    public Date getProcessDate() {
        return processDate;
    }

    public void setProcessDate(Date processDate) {
        this.processDate = processDate;
    }

    public String getApplyCharges() {
        return applyCharges;
    }

    public void setApplyCharges(String applyCharges) {
        this.applyCharges = applyCharges;
    }

    public Date getCardIssueDate() {
        return cardIssueDate;
    }

    public void setCardIssueDate(Date cardIssueDate) {
        this.cardIssueDate = cardIssueDate;
    }

    public String getChargesFrequency() {
        return chargesFrequency;
    }

    public void setChargesFrequency(String chargesFrequency) {
        this.chargesFrequency = chargesFrequency;
    }

    public Date getLastChargeDate() {
        return lastChargeDate;
    }

    public void setLastChargeDate(Date lastChargeDate) {
        this.lastChargeDate = lastChargeDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public long getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(long mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * Holds the text mapped from column ISSMSSERVICEREQ.
     */
    public String getSmsService() {
        return smsService;
    }

    public void setSmsService(String smsService) {
        this.smsService = smsService;
    }
    
}
