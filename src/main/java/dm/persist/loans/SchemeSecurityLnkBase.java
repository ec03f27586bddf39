/*
 * Maps one row of the SCHEMESECURITYLNK table to five string fields and describes that mapping to
 * MaintainablePO. A static dbFieldMap, filled once when the class loads, links each logical name
 * to its column, its getter name and a modifiable flag. The per-name lookups (column, flag,
 * getter) all read that map, and getReverseMapping inverts it on first use into a column-to-name
 * map cached for the class. All five fields form the primary key, and every entry is flagged
 * non-modifiable.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class SchemeSecurityLnkBase extends MaintainablePO {
    // Constants ====================================================================================================================================================

    // static variable declarations -----------------------------------------------------------------------------------------------------------------------------

    private static DmHashArray dbFieldMap = new DmHashArray();

    /**
     * Column-name-to-logical-name map, built by the first getReverseMapping call and shared by all
     * instances. It is volatile, so a map assigned by one thread is seen fully built by other
     * threads.
     */
    private static volatile HashMap reverseMapping = null;

    // Scalar constants -----------------------------------------------------------------------------------------------------------------------------------------

    public static final String TABLE_NAME = "SCHEMESECURITYLNK";

    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_SECURITY_CODE = "SecurityCode";

    /**
     * The key uses the same five names the static block registers, and each of them is registered
     * with modifiable set to false.
     */
    private static final String[] primaryKeyFields = {
        PROP_BANK, PROP_BRANCH, PROP_MODULE, PROP_SCHEME, PROP_SECURITY_CODE
    };

    // Static initialization
    // Build up map of logical names to database column name.
    static {
        // Each entry gives the logical name, the column, the name of a getter declared below and
        // the modifiable flag. Logical and column names differ only in case here; for example,
        // SecurityCode maps to SECURITYCODE.
        dbFieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        dbFieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        dbFieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", false));
        dbFieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", false));
        dbFieldMap.put(PROP_SECURITY_CODE, new DbFieldMap(PROP_SECURITY_CODE, "SECURITYCODE", "getSecurityCode", false));
    }

    // Instance variables ===========================================================================================================================================

    // instance variable declarations ---------------------------------------------------------------------------------------------------------------------------

    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String securityCode;

    // Constructors =================================================================================================================================================

    public SchemeSecurityLnkBase() {
    }

    public SchemeSecurityLnkBase(RowSet rowSet) {
        super(rowSet);
    }

    // Public instance methods ======================================================================================================================================

    public String[] getPrimaryKeyFields() {
        // Returns the class-wide array itself, so every instance hands out the same five names.
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Builds a new String array from the map's ordered key list on every call. Passing a
        // String[0] makes toArray return a String[], which the cast needs.
        return (String[])  dbFieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalName) {
        // logicalName must be one of the PROP_ names registered above. For example, Scheme gives
        // SCHEME.
        return ((DbFieldMap) dbFieldMap.get(logicalName)).getDbColName();
    }

    public boolean isModifiable(String logicalName) {
        // For this table the flag is false for every registered name.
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

        // The first caller walks every logical field, asks getDbColumnFor for its column and
        // stores column to name, for example SECURITYCODE to SecurityCode. Two threads arriving
        // together may each build a map with the same entries; the last assignment is kept.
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

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
