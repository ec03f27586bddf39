/*
 * Maps one row of the SCHSCRUTINYCRITERIA table to seven string fields and describes the mapping
 * to MaintainablePO through a static dbFieldMap that is filled once at class load. The lookups by
 * logical name (column, getter, modifiable flag) all read that map. getReverseMapping lazily
 * inverts the map into a column-to-name map cached for the class. The four key fields are
 * registered as non-modifiable, while ScrutinyCode, CriteriaDesc and UserId are registered as
 * modifiable.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ScrutinyCriteriaBase extends MaintainablePO {
    // Constants ====================================================================================================================================================

    // static variable declarations -----------------------------------------------------------------------------------------------------------------------------

    private static DmHashArray dbFieldMap = new DmHashArray();

    /**
     * Inverse of dbFieldMap, keyed by column name. It is built on first use and shared by every
     * instance; volatile makes the fully built map visible across threads.
     */
    private static volatile HashMap reverseMapping = null;

    // Scalar constants -----------------------------------------------------------------------------------------------------------------------------------------

    public static final String TABLE_NAME = "SCHSCRUTINYCRITERIA";

    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_SCRUTINY_CODE = "ScrutinyCode";
    public static final String PROP_CRITERIA_DESC = "CriteriaDesc";
    public static final String PROP_USER_ID = "UserId";

    /**
     * Only four names: ScrutinyCode is not part of the declared key. As declared, a bank, branch,
     * module and scheme therefore identify one criteria row, whose code, description and user id
     * are the updatable columns.
     */
    private static final String[] primaryKeyFields = {
        PROP_BANK, PROP_BRANCH, PROP_MODULE, PROP_SCHEME
    };

    // Static initialization
    // Build up map of logical names to database column name.
    static {
        // Each entry gives the logical name, the column, a getter declared below and the
        // modifiable flag. For example, CriteriaDesc maps to CRITERIADESC through getCriteriaDesc
        // and may be modified.
        dbFieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        dbFieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        dbFieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", false));
        dbFieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", false));
        // From here on the flag is true, because these three columns are outside the key.
        dbFieldMap.put(PROP_SCRUTINY_CODE, new DbFieldMap(PROP_SCRUTINY_CODE, "SCRUTINYCODE", "getScrutinyCode", true));
        dbFieldMap.put(PROP_CRITERIA_DESC, new DbFieldMap(PROP_CRITERIA_DESC, "CRITERIADESC", "getCriteriaDesc", true));
        dbFieldMap.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true));
    }

    // Instance variables ===========================================================================================================================================

    // instance variable declarations ---------------------------------------------------------------------------------------------------------------------------

    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String scrutinyCode;
    private String criteriaDesc;
    private String userId;

    // Constructors =================================================================================================================================================

    public ScrutinyCriteriaBase() {
    }

    public ScrutinyCriteriaBase(RowSet rowSet) {
        super(rowSet);
    }

    // Public instance methods ======================================================================================================================================

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        // The table name, SCHSCRUTINYCRITERIA, does not match the class name, so callers must take
        // it from here.
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Returns a new String array on every call, built from the map's ordered key list.
        return (String[])  dbFieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalName) {
        // logicalName must be one of the seven registered PROP_ names. For example, UserId gives
        // USERID.
        return ((DbFieldMap) dbFieldMap.get(logicalName)).getDbColName();
    }

    public boolean isModifiable(String logicalName) {
        return ((DbFieldMap) dbFieldMap.get(logicalName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalName) {
        return ((DbFieldMap) dbFieldMap.get(logicalName)).getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        String[] lFields = getLogicalFields();
        if (lFields == null) {
            return null;
        }

        // On first call, each logical field's column becomes a key mapped back to that field, for
        // example SCRUTINYCODE to ScrutinyCode. Concurrent first calls may each build a map with
        // the same entries, and the last assignment is kept.
        if (reverseMapping == null) {
            HashMap map = new HashMap(lFields.length);
            for (int i = 0; i < lFields.length; i++) {
                String aLogicalField = lFields[i];
                String aDbColumn = getDbColumnFor(aLogicalField);
                map.put(aDbColumn, aLogicalField);
            }
            reverseMapping = map;
        }

        return reverseMapping;
    }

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

    public String getScrutinyCode() {
        return scrutinyCode;
    }

    public void setScrutinyCode(String scrutinyCode) {
        this.scrutinyCode = scrutinyCode;
    }

    public String getCriteriaDesc() {
        return criteriaDesc;
    }

    public void setCriteriaDesc(String criteriaDesc) {
        this.criteriaDesc = criteriaDesc;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
