/*
 * Represents one row of the ACCOUNTSCANCELLED table as a DMPersist record. A static block
 * registers each logical property with its column name, the name of its getter and whether it may
 * be modified, and the DMPersist lookups below answer from that one registry. The key is the
 * single property AcctIsn, which is also the only property registered as not modifiable. Column
 * values live in per-instance fields that are set through the setters or through the RowSet
 * constructor handed to DMPersist. The registry, the key array and the lazily built reverse map
 * are static and shared by every instance.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class AccountsCancelled extends DMPersist {
    /**
     * Keyed by logical property name, meaning the PROP_ constants; each value is a DbFieldMap,
     * which the lookup methods below cast back before reading it.
     */
    private static DmHashArray fieldMap;
    /**
     * Map from column name to property name, left null by the static block and filled on the first
     * getReverseMapping call; it is volatile so a map assigned by one thread is seen fully filled
     * by others.
     */
    private static volatile HashMap reverseMapping;

    /**
     * Constant indicating name of this table in the database
     */
    public static final String TABLE_NAME = "ACCOUNTSCANCELLED";

    // Constants for all fields of AccountsCancelled
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_CANCEL_DATE = "CancelDate";
    public static final String PROP_CANCEL_REASON = "CancelReason";
    public static final String PROP_OPERATOR_ID = "OperatorId";
    public static final String PROP_OFFICER_ID = "OfficerId";

    /**
     * Array to store fields that make up primary key, shared by all instances
     */
    private final static String[] primaryKeyFields;

    // Intialize static members
    static {
        fieldMap = new DmHashArray();
        // The arguments are property name, column name, getter name and modifiable flag; the
        // getter string must match a method below exactly, since getGetterMethodFor hands it out
        // as the accessor for that column.
        fieldMap.put(PROP_BANK,
                new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
        fieldMap.put(PROP_BRANCH,
                new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
        fieldMap.put(PROP_MODULE,
                new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
        fieldMap.put(PROP_SCHEME,
                new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
        fieldMap.put(PROP_ACCT_NO,
                new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
        // AcctIsn is the only entry registered with false, and it is also the sole primary key
        // field.
        fieldMap.put(PROP_ACCT_ISN,
                new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
        fieldMap.put(PROP_CANCEL_DATE,
                new DbFieldMap(PROP_CANCEL_DATE, "CANCELDATE", "getCancelDate", true));
        fieldMap.put(PROP_CANCEL_REASON,
                new DbFieldMap(PROP_CANCEL_REASON, "CANCELREASON", "getCancelReason", true));
        fieldMap.put(PROP_OPERATOR_ID,
                new DbFieldMap(PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true));
        fieldMap.put(PROP_OFFICER_ID,
                new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
        primaryKeyFields = new String[]{PROP_ACCT_ISN};
        reverseMapping = null;
    }

    // Database fields of AccountsCancelled
    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    private long acctIsn;
    private Date cancelDate;
    private String cancelReason;
    private String operatorId;
    private String officerId;

    // Constructors
    public AccountsCancelled() {
        super();
    }

    public AccountsCancelled(RowSet rs) {
        // Passes rs straight to the DMPersist constructor; this class reads nothing from it
        // itself.
        super(rs);
    }

    // Implementations of abstract methods defined in DMPersist
    public String[] getPrimaryKeyFields() {
        // Returns the static array itself rather than a copy, so changing its contents would
        // change the key for every instance.
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Builds a new array on each call from the registry's key list, so callers may change it
        // without touching the registry; with the registrations above it holds ten names.
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalFieldName) {
        // logicalFieldName must be one of the registered PROP_ constants, because the lookup
        // result is cast and dereferenced with no null check.
        return ((DbFieldMap) fieldMap.get(logicalFieldName)).getDbColName();
    }

    public boolean isModifiable(String logicalFieldName) {
        return ((DbFieldMap) fieldMap.get(logicalFieldName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalFieldName) {
        // For example, PROP_CANCEL_DATE yields "getCancelDate".
        return ((DbFieldMap) fieldMap.get(logicalFieldName)).getGetterMethodName();
    }

    /**
     * Returns reverse mapping (i.e. a <code>HashMap</code> object for looking up
     * corresponding logical field names given corresponding DB Column names
     *
     * @see DMPersist#getReverseMapping()
     */
    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();

        if (logicalFields == null)
            return null;
        // Two threads may both find null and each build a map, but the maps hold the same entries.
        // Filling a local map and assigning it only when complete keeps readers from seeing it
        // half built.
        if (reverseMapping == null) {
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalFieldName = logicalFields[i];
                String dbColName = getDbColumnFor(logicalFieldName);
                // All ten column names differ, so no put overwrites another; for example,
                // "ACCOUNTNO" maps back to "AcctNo".
                map.put(dbColName, logicalFieldName);
            }
            reverseMapping = map;
        }
        // Later calls return the cached map without rebuilding it, though getLogicalFields still
        // runs first on every call.
        return reverseMapping;
    }

    // Getter & setter methods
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

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public long getAcctIsn() {
        // acctIsn is a primitive long, so a record whose key was never set reports 0 rather than
        // null.
        return acctIsn;
    }

    public void setAcctIsn(long acctIsn) {
        this.acctIsn = acctIsn;
    }

    public Date getCancelDate() {
        // Null until set, unlike the primitive acctIsn.
        return cancelDate;
    }

    public void setCancelDate(Date cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOfficerId() {
        return officerId;
    }

    public void setOfficerId(String officerId) {
        this.officerId = officerId;
    }
}
