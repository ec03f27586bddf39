package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistence object for the CASEWISEACTIVITY table. Column names, getter names and modifiable
 * flags come from the static field map below, not from the fields themselves.
 */
public class CaseWiseActivity extends DMPersist{
    /**
     * Shared by all instances and filled once in the static block. getLogicalFields reads its keys
     * through getOrderedKeyList, not through a plain HashMap key set.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Built on the first call to getReverseMapping and kept for the life of the class, so it never
     * reflects later changes to fieldMap.
     */
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "CASEWISEACTIVITY";

    public static final String PROP_BANK = "Bank";

    public static final String PROP_BRANCH = "Branch";

    public static final String PROP_CASE_NO = "CaseNo";

    public static final String PROP_ACTIVITY_CODE = "ActivityCode";

    public static final String PROP_ACTIVITY_DATE = "ActivityDate";

    public static final String PROP_USER_ID = "UserId";

    public static final String PROP_REMARKS = "Remarks";

    public static final String PROP_ACTIVITY_FEE_COLLECTION =
        "ActivityFeeCollection";

    public static final String PROP_CASE_ISN = "CaseIsn";

    /**
     * Each entry must equal a key put into fieldMap. An unknown name fetches null and the
     * following call throws NullPointerException. These four are also the only entries flagged not
     * modifiable.
     */
    private static final String[] primaryKeyFields =
    {
        "Bank","Branch","CaseNo","ActivityCode"
    };
    private String bank;
    private String branch;
    private String caseNo;
    private String activityCode;
    private Date activityDate;
    private String userId;
    private String remarks;
    private double activityFeeCollection;
    private long caseIsn;

    static {
        /*
         * (logical_name,db_column_name,getter_method,modifiable)
         */
        fieldMap.put(PROP_BANK,new DbFieldMap(PROP_BANK,"BANK","getBank",false));
        // Getter names are plain strings, so renaming a getter does not update them here.
        fieldMap.put(PROP_BRANCH,
                     new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false));
        fieldMap.put(PROP_CASE_NO,
                     new DbFieldMap(PROP_CASE_NO,"CASENO","getCaseNo",false));
        fieldMap
            .put(PROP_ACTIVITY_CODE,
                 new DbFieldMap(PROP_ACTIVITY_CODE,"ACTIVITYCODE",
                                "getActivityCode",false));
        // From here on the flag is true. Only the four key columns above are marked not
        // modifiable.
        fieldMap
            .put(PROP_ACTIVITY_DATE,
                 new DbFieldMap(PROP_ACTIVITY_DATE,"ACTIVITYDATE",
                                "getActivityDate",true));
        fieldMap.put(PROP_USER_ID,
                     new DbFieldMap(PROP_USER_ID,"USERID","getUserId",true));
        fieldMap.put(PROP_REMARKS,
                     new DbFieldMap(PROP_REMARKS,"REMARKS","getRemarks",true));
        // The column name ACTIVITYFEECOLL is not the property name in capitals, so only the map
        // itself links it to ActivityFeeCollection.
        fieldMap
            .put(PROP_ACTIVITY_FEE_COLLECTION,
                 new DbFieldMap(PROP_ACTIVITY_FEE_COLLECTION,"ACTIVITYFEECOLL",
                                "getActivityFeeCollection",true));
        fieldMap
            .put(PROP_CASE_ISN,
                 new DbFieldMap(PROP_CASE_ISN,"CASEISN","getCaseIsn",true));
    }

    public CaseWiseActivity() {
        super();
    }

    public CaseWiseActivity(RowSet rs) {
        super(rs);
    }

    /**
     * Returns the shared array itself, so a caller writing into it changes the key for every
     * instance.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Throws NullPointerException when logicalName is not a key of fieldMap. isModifiable and
     * getGetterMethodFor behave the same way.
     */
    public String getDbColumnFor(String logicalName) {
        return ( (DbFieldMap) fieldMap.get(logicalName)).getDbColName();
    }

    public boolean isModifiable(String logicalName) {
        return ( (DbFieldMap) fieldMap.get(logicalName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalName) {
        return ( (DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
    }

    /**
     * Maps each database column back to its logical name, e.g. "CASEISN" to "CaseIsn". Every
     * caller gets the same static map, so changes made to it are seen by all instances.
     */
    public HashMap getReverseMapping() {
        String[] fields = getLogicalFields();
        // This check runs before the cache, so a null field list yields null without building
        // anything.
        if (fields == null) {
            return null;
        }

        if (reverseMapping == null) {
            HashMap map = new HashMap(fields.length);
            for (int i = 0; i < fields.length; i++) {
                String logicalName = fields[i];
                String dbCol = getDbColumnFor(logicalName);
                // If two logical names shared one column, only the later one would remain, since
                // put replaces the earlier value.
                map.put(dbCol,logicalName);
            }
            reverseMapping = map;
        }
        return reverseMapping;
    }

    /**
     * returns the value of bank property
     *
     * @return bank
     */
    public String getBank() {
        return bank;
    }

    /**
     * sets the value for property bank
     *
     * @param pBank
     */
    public void setBank(String pBank) {
        this.bank = pBank;
    }

    /**
     * returns the value of branch property
     *
     * @return branch
     */
    public String getBranch() {
        return branch;
    }

    /**
     * sets the value for property branch
     *
     * @param pBranch
     */
    public void setBranch(String pBranch) {
        this.branch = pBranch;
    }

    /**
     * returns the value of caseNo property
     *
     * @return caseNo
     */
    public String getCaseNo() {
        return caseNo;
    }

    /**
     * sets the value for property caseNo
     *
     * @param pCaseNo
     */
    public void setCaseNo(String pCaseNo) {
        this.caseNo = pCaseNo;
    }

    /**
     * returns the value of activityCode property
     *
     * @return activityCode
     */
    public String getActivityCode() {
        return activityCode;
    }

    /**
     * sets the value for property activityCode
     *
     * @param pActivityCode
     */
    public void setActivityCode(String pActivityCode) {
        this.activityCode = pActivityCode;
    }

    /**
     * returns the value of activityDate property
     *
     * @return activityDate
     */
    public Date getActivityDate() {
        return activityDate;
    }

    /**
     * sets the value for property activityDate
     *
     * @param pActivityDate
     */
    public void setActivityDate(Date pActivityDate) {
        this.activityDate = pActivityDate;
    }

    /**
     * returns the value of userId property
     *
     * @return userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * sets the value for property userId
     *
     * @param pUserId
     */
    public void setUserId(String pUserId) {
        this.userId = pUserId;
    }

    /**
     * returns the value of remarks property
     *
     * @return remarks
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * sets the value for property remarks
     *
     * @param pRemarks
     */
    public void setRemarks(String pRemarks) {
        this.remarks = pRemarks;
    }

    /**
     * returns the value of activityFeeCollection property
     *
     * @return activityFeeCollection
     */
    public double getActivityFeeCollection() {
        return activityFeeCollection;
    }

    /**
     * sets the value for property activityFeeCollection
     *
     * @param pActivityFeeCollection
     */
    public void setActivityFeeCollection(double pActivityFeeCollection) {
        this.activityFeeCollection = pActivityFeeCollection;
    }

    /**
     * returns the value of caseIsn property
     *
     * @return caseIsn
     */
    public long getCaseIsn() {
        return caseIsn;
    }

    /**
     * sets the value for property caseIsn
     *
     * @param pCaseIsn
     */
    public void setCaseIsn(long pCaseIsn) {
        this.caseIsn = pCaseIsn;
    }
}
