package dm.persist.si;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * <p>Title: ECSMandateHistoryBase</p>
 * <p>Description: ECSMandateHistoryBase </p>
 */
public abstract class ECSMandateHistoryBase extends DMPersist {

    // Mapping between the logical fields to actual DB fields (with getter
    // method names which can be invoked using reflection)
    private static DmHashArray fieldMap = new DmHashArray();
    // For reverse mapping between actual DB field names and the logical names
    private static volatile HashMap reverseMapping = null;

    /**
     * History rows go to their own table. This class keeps its own static field map, separate from
     * the one in ECSMandateBase.
     */
    public static final String TABLE_NAME = "ECSMANDATEHIST";

    // logical names of fields appearing in the DB table corresponding
    // to this class
    public static final String PROP_ECS_REFERENCE_NO = "EcsReferenceNo";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_MAX_DEBIT_AMOUNT = "MaxDebitAmount";
    public static final String PROP_ENTERED_DATE = "EnteredDate";
    public static final String PROP_START_DATE = "StartDate";
    public static final String PROP_EXPIRY_DATE = "ExpiryDate";
    public static final String PROP_STATUS = "Status";
    public static final String PROP_USER_ID = "UserId";
    /**
     * Same properties as ECSMandateBase except BeneficiaryNo, which has no constant, field or
     * mapping here.
     */
    public static final String PROP_OFFICER_ID = "OfficerId";


    // array of logical "names" for primary key fields
    private static final String[] primaryKeyFields = {
        PROP_ECS_REFERENCE_NO,
        PROP_BANK,
        PROP_BRANCH,
        PROP_ENTERED_DATE
    };

    
    /**
     * Initialize the mapping.  This is used to figure out the database
     * fields corresponding to the logical names.
     * The third parameter is the complete getter method name for the
     * corresponding property.
     */
    static {
        // Insertion order here fixes getLogicalFields order, 14 entries. The key fields are
        // registered as not modifiable.
        fieldMap.put(PROP_ECS_REFERENCE_NO, new DbFieldMap(PROP_ECS_REFERENCE_NO,
                            "ECSREFNO", "getEcsReferenceNo", false));
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK,
                            "BANK", "getBank", false));
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,
                            "BRANCH", "getBranch", false));
        fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE",
                        "getModule", true));
        fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME",
                        "getScheme", true));
        fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO",
                        "getAcctNo", true));
        fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN,
                        "ACCOUNTISN", "getAcctIsn", true));
        fieldMap.put(PROP_MAX_DEBIT_AMOUNT, new DbFieldMap(PROP_MAX_DEBIT_AMOUNT,
                        "MAXDEBAMT", "getMaxDebitAmount", true));
        // Unlike the live mandate table, EnteredDate is part of the primary key here, so it is
        // registered as not modifiable.
        fieldMap.put(PROP_ENTERED_DATE, new DbFieldMap(PROP_ENTERED_DATE, "ENTEREDDATE",
                        "getEnteredDate", false));
        fieldMap.put(PROP_START_DATE, new DbFieldMap(PROP_START_DATE, "STARTDATE",
                        "getStartDate", true));
        fieldMap.put(PROP_EXPIRY_DATE, new DbFieldMap(PROP_EXPIRY_DATE, "EXPIRYDATE",
                        "getExpiryDate", true));
        fieldMap.put(PROP_STATUS, new DbFieldMap(PROP_STATUS, "STATUS",
                        "getStatus", true));
        fieldMap.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID",
                        "getUserId", true));
        fieldMap.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID",
                        "getOfficerId", true));



       
    }

    //fields from Table
    private String ecsReferenceNo;
    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    private long acctIsn;
    private double maxDebitAmount;
    /**
     * Part of the primary key. Rows with the same reference number, bank and branch are told apart
     * by this date.
     */
    private Date enteredDate;
    private Date startDate;
    private Date expiryDate;
    private String status;
    private String userId;
    private String officerId;

    /**
     * Default constructor
     */
    public ECSMandateHistoryBase() {
        super();
    }

    /**
     * Builds the domain object from a RowSet
     * @param pRowSet
     */
    public ECSMandateHistoryBase(RowSet pRowSet) {
        super(pRowSet);
    }

    /**
     * Return the primary key attributes
     */
    public String[] getPrimaryKeyFields() {
        // Four-part key: reference number, bank, branch and entered date. The shared static array
        // is returned, so callers must not write into it.
        return primaryKeyFields;
    }

    /**
     * Return the name of the table this class is supposed to map
     */
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * @return The logical names of the fields mapped to the DB table, in
     * the order in which they were added to the mapping
     */
    public String[] getLogicalFields() {
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    /* (non-Javadoc)
     * @see dm.persist.common.DMPersist#getDbColumnFor(java.lang.String)
     */
    public String getDbColumnFor (String pPropName) {
        // Only names registered in the static block are handled. The result is cast to DbFieldMap
        // without a check.
        return ((DbFieldMap) fieldMap.get(pPropName)).getDbColName();
    }

    /* (non-Javadoc)
     * @see dm.persist.common.DMPersist#isModifiable(java.lang.String)
     */
    public boolean isModifiable(String logPropName) {
        // Same precondition as getDbColumnFor. For the four key fields this returns false.
        return ((DbFieldMap) fieldMap.get(logPropName)).isModifiable();
    }

    /* (non-Javadoc)
     * @see dm.persist.common.DMPersist#getGetterMethodFor(java.lang.String)
     */
    public String getGetterMethodFor(String pLogicalName) {
        return ((DbFieldMap) fieldMap.get(pLogicalName)).getGetterMethodName();
    }

    /**
     * This method returns a reverse mapping HashMap which maps the
     * DB Column Name to a property variable name
     */
    public HashMap getReverseMapping() {
        // Cached in this class's own static field, so it never mixes with the ECSMandateBase
        // reverse map.
        String[] logicalFields =  this.getLogicalFields();
        // Guards against an overriding getLogicalFields that returns null. Nothing is cached in
        // that case.
        if(logicalFields == null) {
            return null;
        }
        // Built once, then reused. It reflects fieldMap as it stood at the first call.
        if(reverseMapping == null) {
            // Populate the reverse mapping array
            HashMap map = new HashMap(logicalFields.length);
            for(int i=0; i<logicalFields.length; i++) {
                String logName = logicalFields[i];
                String dbName = getDbColumnFor(logName);
                // Column names are distinct, so no logical name is overwritten. For example,
                // "ENTEREDDATE" maps to "EnteredDate".
                map.put(dbName, logName);
            }
            reverseMapping = map;
        }
        return reverseMapping;
    }

    /**
     * Get  Field Value - EcsReferenceNo
     */
    public String getEcsReferenceNo() {
        return this.ecsReferenceNo;
    }

    /**
     * Set  Field Value - EcsReferenceNo
     */
    public void setEcsReferenceNo(String pEcsReferenceNo) {
        this.ecsReferenceNo = pEcsReferenceNo;
    }

    /**
     * Get  Field Value - Bank
     */
    public String getBank() {
        return this.bank;
    }

    /**
     * Set  Field Value - Bank
     */
    public void setBank(String pBank) {
        this.bank = pBank;
    }

    /**
     * Get  Field Value - Branch
     */
    public String getBranch() {
        return this.branch;
    }

    /**
     * Set  Field Value - Branch
     */
    public void setBranch(String pBranch) {
        this.branch = pBranch;
    }

    /**
     * Get  Field Value - Module
     */
    public String getModule() {
        return this.module;
    }

    /**
     * Set  Field Value - Module
     */
    public void setModule(String pModule) {
        this.module = pModule;
    }

    /**
     * Get  Field Value - Scheme
     */
    public String getScheme() {
        return this.scheme;
    }

    /**
     * Set  Field Value - Scheme
     */
    public void setScheme(String pScheme) {
        this.scheme = pScheme;
    }

    /**
     * Get  Field Value - AcctNo
     */
    public String getAcctNo() {
        return this.acctNo;
    }

    /**
     * Set  Field Value - AcctNo
     */
    public void setAcctNo(String pAcctNo) {
        this.acctNo = pAcctNo;
    }

    /**
     * Get  Field Value - AcctIsn
     */
    public long getAcctIsn() {
        return this.acctIsn;
    }

    /**
     * Set  Field Value - AcctIsn
     */
    public void setAcctIsn(long pAcctIsn) {
        this.acctIsn = pAcctIsn;
    }

    /**
     * Get  Field Value - MaxDebitAmount
     */
    public double getMaxDebitAmount() {
        return this.maxDebitAmount;
    }

    /**
     * Set  Field Value - MaxDebitAmount
     */
    public void setMaxDebitAmount(double pMaxDebitAmount) {
        this.maxDebitAmount = pMaxDebitAmount;
    }

    /**
     * Get  Field Value - EnteredDate
     */
    public Date getEnteredDate() {
        return this.enteredDate;
    }

    /**
     * Set  Field Value - EnteredDate
     */
    public void setEnteredDate(Date pEnteredDate) {
        this.enteredDate = pEnteredDate;
    }

    /**
     * Get  Field Value - StartDate
     */
    public Date getStartDate() {
        return this.startDate;
    }

    /**
     * Set  Field Value - StartDate
     */
    public void setStartDate(Date pStartDate) {
        this.startDate = pStartDate;
    }

    /**
     * Get  Field Value - ExpiryDate
     */
    public Date getExpiryDate() {
        return this.expiryDate;
    }

    /**
     * Set  Field Value - ExpiryDate
     */
    public void setExpiryDate(Date pExpiryDate) {
        this.expiryDate = pExpiryDate;
    }

    /**
     * Get  Field Value - Status
     */
    public String getStatus() {
        return this.status;
    }

    /**
     * Set  Field Value - Status
     */
    public void setStatus(String pStatus) {
        this.status = pStatus;
    }

    /**
     * Get  Field Value - UserId
     */
    public String getUserId() {
        return this.userId;
    }

    /**
     * Set  Field Value - UserId
     */
    public void setUserId(String pUserId) {
        this.userId = pUserId;
    }

    /**
     * Get  Field Value - OfficerId
     */
    public String getOfficerId() {
        return this.officerId;
    }

    /**
     * Set  Field Value - OfficerId
     */
    public void setOfficerId(String pOfficerId) {
        this.officerId = pOfficerId;
    }

}
