package dm.persist.si;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * <p>Title: ECSMandateBase</p>
 * <p>Description: ECSMandateBase </p>
 */
public abstract class ECSMandateBase extends DMPersist {

    // Mapping between the logical fields to actual DB fields (with getter
    // method names which can be invoked using reflection)
    private static DmHashArray fieldMap = new DmHashArray();
    // For reverse mapping between actual DB field names and the logical names
    private static volatile HashMap reverseMapping = null;

    /**
     * Table that the field map below describes. Every column name registered in the static block
     * belongs to it.
     */
    public static final String TABLE_NAME = "ECSMANDATE";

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
    public static final String PROP_OFFICER_ID = "OfficerId";
    /**
     * The constant name says BENEF but the logical name is BeneficiaryNo. The logical name must
     * match the getter getBeneficiaryNo registered for it.
     */
    public static final String PROP_BENEF_NO = "BeneficiaryNo";

    // array of logical "names" for primary key fields
    private static final String[] primaryKeyFields = {
        PROP_ECS_REFERENCE_NO,
        PROP_BANK,
        PROP_BRANCH	    
    };

    
    /**
     * Initialize the mapping.  This is used to figure out the database
     * fields corresponding to the logical names.
     * The third parameter is the complete getter method name for the
     * corresponding property.
     */
    static {
        // Insertion order here fixes the order of getLogicalFields. The three primary key fields
        // come first and are registered as not modifiable (last argument false).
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
        fieldMap.put(PROP_ENTERED_DATE, new DbFieldMap(PROP_ENTERED_DATE, "ENTEREDDATE",
                        "getEnteredDate", true));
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
        // BeneficiaryNo is the only non-key field registered as not modifiable.
        fieldMap.put(PROP_BENEF_NO, new DbFieldMap(PROP_BENEF_NO, "BENEFNO",
                        "getBeneficiaryNo", false));



       
    }

    //fields from Table
    private String ecsReferenceNo;
    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    /**
     * Primitive, so it reads 0 until set and cannot hold null.
     */
    private long acctIsn;
    /**
     * Primitive double: 0.0 until set, with no null state.
     */
    private double maxDebitAmount;
    /**
     * These are java.sql.Date values, which carry no time-of-day part.
     */
    private Date enteredDate;
    private Date startDate;
    private Date expiryDate;
    private String status;
    private String userId;
    private String officerId;
    private long beneficiaryNo;

    /**
     * Default constructor
     */
    public ECSMandateBase() {
        super();
    }

    /**
     * Builds the domain object from a RowSet
     * @param pRowSet
     */
    public ECSMandateBase(RowSet pRowSet) {
        super(pRowSet);
    }

    /**
     * Return the primary key attributes
     */
    public String[] getPrimaryKeyFields() {
        // Returns the shared static array itself. Writing into it changes the key for every
        // instance.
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
        // The name must be one registered in the static block. The lookup result is cast to
        // DbFieldMap without any check, so an unregistered name is not handled here.
        return ((DbFieldMap) fieldMap.get(pPropName)).getDbColName();
    }

    /* (non-Javadoc)
     * @see dm.persist.common.DMPersist#isModifiable(java.lang.String)
     */
    public boolean isModifiable(String logPropName) {
        // Same precondition as getDbColumnFor: only names registered in the static block are
        // handled.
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
        // Built on the first call and cached in a static field shared by every ECSMandate. The map
        // is column name to logical name, for example "ACCOUNTNO" to "AcctNo".
        String[] logicalFields =  this.getLogicalFields();
        // Guards against an overriding getLogicalFields that returns null. In that case nothing is
        // cached.
        if(logicalFields == null) {
            return null;
        }
        // Once built, the map is never rebuilt, so it reflects fieldMap as it stood at the first
        // call.
        if(reverseMapping == null) {
            // Populate the reverse mapping array
            HashMap map = new HashMap(logicalFields.length);
            for(int i=0; i<logicalFields.length; i++) {
                String logName = logicalFields[i];
                String dbName = getDbColumnFor(logName);
                // Column names are distinct here. If two logical names shared one column, the one
                // later in insertion order would overwrite the earlier.
                map.put(dbName, logName);
            }
            reverseMapping = map;
        }
        return reverseMapping;
    }

    
    /**
     * @return the ecsReferenceNo
     */
    public String getEcsReferenceNo() {
        return ecsReferenceNo;
    }

    /**
     * @param ecsReferenceNo the ecsReferenceNo to set
     */
    public void setEcsReferenceNo(String ecsReferenceNo) {
        this.ecsReferenceNo = ecsReferenceNo;
    }

    /**
     * @return the bank
     */
    public String getBank() {
        return bank;
    }

    /**
     * @param bank the bank to set
     */
    public void setBank(String bank) {
        this.bank = bank;
    }

    /**
     * @return the branch
     */
    public String getBranch() {
        return branch;
    }

    /**
     * @param branch the branch to set
     */
    public void setBranch(String branch) {
        this.branch = branch;
    }

    /**
     * @return the module
     */
    public String getModule() {
        return module;
    }

    /**
     * @param module the module to set
     */
    public void setModule(String module) {
        this.module = module;
    }

    /**
     * @return the scheme
     */
    public String getScheme() {
        return scheme;
    }

    /**
     * @param scheme the scheme to set
     */
    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * @return the acctNo
     */
    public String getAcctNo() {
        return acctNo;
    }

    /**
     * @param acctNo the acctNo to set
     */
    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    /**
     * @return the acctIsn
     */
    public long getAcctIsn() {
        return acctIsn;
    }

    /**
     * @param acctIsn the acctIsn to set
     */
    public void setAcctIsn(long acctIsn) {
        this.acctIsn = acctIsn;
    }

    /**
     * @return the maxDebitAmount
     */
    public double getMaxDebitAmount() {
        return maxDebitAmount;
    }

    /**
     * @param maxDebitAmount the maxDebitAmount to set
     */
    public void setMaxDebitAmount(double maxDebitAmount) {
        this.maxDebitAmount = maxDebitAmount;
    }

    /**
     * @return the enteredDate
     */
    public Date getEnteredDate() {
        return enteredDate;
    }

    /**
     * @param enteredDate the enteredDate to set
     */
    public void setEnteredDate(Date enteredDate) {
        this.enteredDate = enteredDate;
    }

    /**
     * @return the startDate
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * @param startDate the startDate to set
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * @return the expiryDate
     */
    public Date getExpiryDate() {
        return expiryDate;
    }

    /**
     * @param expiryDate the expiryDate to set
     */
    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return the userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return the officerId
     */
    public String getOfficerId() {
        return officerId;
    }

    /**
     * @param officerId the officerId to set
     */
    public void setOfficerId(String officerId) {
        this.officerId = officerId;
    }

    /**
     * @return the beneficiaryNo
     */
    public long getBeneficiaryNo() {
        return beneficiaryNo;
    }

    /**
     * @param beneficiaryNo the beneficiaryNo to set
     */
    public void setBeneficiaryNo(long beneficiaryNo) {
        this.beneficiaryNo = beneficiaryNo;
    }
}
