/*
 * Maps one record of the CCRENEWHIST table onto a bean: each column has a private field with a
 * getter and setter, and a static table links every logical property name to its column, getter
 * name and modifiable flag. The table-description methods (getTableName, getPrimaryKeyFields,
 * getLogicalFields, getDbColumnFor, isModifiable, getGetterMethodFor) all answer from that static
 * table. getReverseMapping inverts it, so a column name leads back to its property, and caches the
 * result. Both tables are static and shared by every instance and subclass. The static block fills
 * them during class initialisation, before any instance can exist. The class is abstract, so rows
 * are created through a subclass, either empty or from a RowSet.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This is an Abstract Class that represents Table "CCRENEWHIST"
 */
public abstract class CCRenewalHistoryBase extends DMPersist {

    /**
     * Logical property name to DbFieldMap, filled only by the static block; getLogicalFields reads
     * its keys through getOrderedKeyList, not through hash order.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * Column-to-property cache used by getReverseMapping, null until its first call. It is
     * volatile, so a map fully filled by one thread is seen whole by other threads once it is
     * assigned.
     */
    private static volatile HashMap reverseMapping = null;
    public static final String TABLE_NAME = "CCRENEWHIST";

    /**
     * Each of these values is a key put in the static block, and the getter name recorded for it
     * is "get" followed by the same text.
     */
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_PREV_MODULE = "PrevModule";
    public static final String PROP_PREV_SCHEME = "PrevScheme";
    public static final String PROP_PREV_ACCT_NO = "PrevAcctNo";
    public static final String PROP_PREV_ACCT_ISN = "PrevAcctIsn";
    public static final String PROP_NEW_MODULE = "NewModule";
    public static final String PROP_NEW_SCHEME = "NewScheme";
    public static final String PROP_NEW_ACCT_NO = "NewAcctNo";
    public static final String PROP_NEW_ACCT_ISN = "NewAcctIsn";
    public static final String PROP_RENEWAL_DATE = "RenewalDate";
    public static final String PROP_PREV_OPEN_DATE = "PrevOpenDate";
    public static final String PROP_STATUS = "Status";
    public static final String PROP_XFRBATCHNO = "XfrBatchno";

    /**
     * Empty, so this table reports no primary-key properties and callers get a zero-length array
     * rather than null.
     */
    private static final String[] primaryKeyFields = new String[]{};

    private String bank;
    private String branch;
    private String prevModule;
    private String prevScheme;
    private String prevAcctNo;
    private long prevAcctIsn;
    private String newModule;
    private String newScheme;
    private String newAcctNo;
    private long newAcctIsn;
    private Date renewalDate;
    private Date prevOpenDate;
    private String status;
    private long xfrBatchno;

    static {
        // Each entry holds the logical name, column, getter name and modifiable flag, and all
        // fourteen are marked modifiable. Columns mostly equal the property in upper case, but
        // RenewalDate is stored in RENEWALDT, so go through getDbColumnFor rather than
        // upper-casing a name.
        fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", true));
        fieldMappings.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", true));
        fieldMappings.put("PrevModule", new DbFieldMap("PrevModule", "PREVMODULE", "getPrevModule", true));
        fieldMappings.put("PrevScheme", new DbFieldMap("PrevScheme", "PREVSCHEME", "getPrevScheme", true));
        fieldMappings.put("PrevAcctNo", new DbFieldMap("PrevAcctNo", "PREVACCTNO", "getPrevAcctNo", true));
        fieldMappings.put("PrevAcctIsn", new DbFieldMap("PrevAcctIsn", "PREVACCTISN", "getPrevAcctIsn", true));
        fieldMappings.put("NewModule", new DbFieldMap("NewModule", "NEWMODULE", "getNewModule", true));
        fieldMappings.put("NewScheme", new DbFieldMap("NewScheme", "NEWSCHEME", "getNewScheme", true));
        fieldMappings.put("NewAcctNo", new DbFieldMap("NewAcctNo", "NEWACCTNO", "getNewAcctNo", true));
        fieldMappings.put("NewAcctIsn", new DbFieldMap("NewAcctIsn", "NEWACCTISN", "getNewAcctIsn", true));
        fieldMappings.put("RenewalDate", new DbFieldMap("RenewalDate", "RENEWALDT", "getRenewalDate", true));
        fieldMappings.put("PrevOpenDate", new DbFieldMap("PrevOpenDate", "PREVOPENDATE", "getPrevOpenDate", true));
        fieldMappings.put("Status", new DbFieldMap("Status", "STATUS", "getStatus", true));
        fieldMappings.put("XfrBatchno", new DbFieldMap("XfrBatchno", "XFRBATCHNO", "getXfrBatchno", true));
    }

    /**
     * Leaves every field at its Java default: null for the strings and dates, 0 for the three long
     * fields.
     */
    public CCRenewalHistoryBase() {
        //Nothing to do here
    }

    /**
     * Passes the row set to the DMPersist constructor; nothing in this class sets a field from it.
     */
    public CCRenewalHistoryBase(RowSet pRowSet) {
        super(pRowSet);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Looks up the entry and returns its column, for example "PrevAcctIsn" gives "PREVACCTISN".
     * The lookup result is used directly, so the name must be one of the fourteen keys put in the
     * static block.
     */
    public String getDbColumnFor(String pLogicalFieldName) {
        return ((DbFieldMap) fieldMappings.get(pLogicalFieldName)).getDbColName();
    }

    /**
     * Every entry was built with true, so this is true for each known property.
     */
    public boolean isModifiable(String pLogicalFieldName) {
        return ((DbFieldMap) fieldMappings.get(pLogicalFieldName)).isModifiable();
    }

    /**
     * Returns the stored getter name, e.g. "getRenewalDate" for "RenewalDate"; these strings must
     * match the accessor names declared below.
     */
    public String getGetterMethodFor(String pLogicalFieldName) {
        return ((DbFieldMap) fieldMappings.get(pLogicalFieldName)).getGetterMethodName();
    }

    /**
     * Inverts the mapping to column to property, e.g. "RENEWALDT" to "RenewalDate", using
     * getLogicalFields and getDbColumnFor, which a subclass may override. The first instance to
     * call it fixes the cached map for all instances.
     */
    public HashMap getReverseMapping() {
        String[] mapped = getLogicalFields();
        // getLogicalFields is public and overridable, so this guard covers an override that
        // returns null.
        if (mapped == null) return null;

        // Built on first use. Later calls return the same map without rereading the field list.
        HashMap map = reverseMapping;
        // The volatile field is read once into a local, so the null test and the return use the
        // same map. Two threads arriving before it is set may each build a map; both have the same
        // content and the last assignment wins.
        if (map == null) {
            map = new HashMap(mapped.length);
            for (int j = 0; j < mapped.length; j++) {
                String field = mapped[j];
                String column = getDbColumnFor(field);
                // The columns here are distinct, so no entry replaces another; a repeated column
                // would keep the property put last.
                map.put(column, field);
            }
            // Assigned only after the loop, so no other thread sees a partly filled map.
            reverseMapping = map;
        }
        return map;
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

    public String getPrevModule() {
        return prevModule;
    }

    public void setPrevModule(String prevModule) {
        this.prevModule = prevModule;
    }

    public String getPrevScheme() {
        return prevScheme;
    }

    public void setPrevScheme(String prevScheme) {
        this.prevScheme = prevScheme;
    }

    public String getPrevAcctNo() {
        return prevAcctNo;
    }

    public void setPrevAcctNo(String prevAcctNo) {
        this.prevAcctNo = prevAcctNo;
    }

    /**
     * The account Isn values are longs, so an unset value reads as 0, not null.
     */
    public long getPrevAcctIsn() {
        return prevAcctIsn;
    }

    public void setPrevAcctIsn(long prevAcctIsn) {
        this.prevAcctIsn = prevAcctIsn;
    }

    public String getNewModule() {
        return newModule;
    }

    public void setNewModule(String newModule) {
        this.newModule = newModule;
    }

    public String getNewScheme() {
        return newScheme;
    }

    public void setNewScheme(String newScheme) {
        this.newScheme = newScheme;
    }

    public String getNewAcctNo() {
        return newAcctNo;
    }

    public void setNewAcctNo(String newAcctNo) {
        this.newAcctNo = newAcctNo;
    }

    public long getNewAcctIsn() {
        return newAcctIsn;
    }

    public void setNewAcctIsn(long newAcctIsn) {
        this.newAcctIsn = newAcctIsn;
    }

    public Date getRenewalDate() {
        return renewalDate;
    }

    /**
     * The caller's java.sql.Date object is stored as given, so later changes to that object show
     * through this getter.
     */
    public void setRenewalDate(Date renewalDate) {
        this.renewalDate = renewalDate;
    }

    public Date getPrevOpenDate() {
        return prevOpenDate;
    }

    public void setPrevOpenDate(Date prevOpenDate) {
        this.prevOpenDate = prevOpenDate;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Any string, including null, is accepted; no status value is checked here.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public long getXfrBatchno() {
        return xfrBatchno;
    }

    /**
     * Any long is accepted with no range check.
     */
    public void setXfrBatchno(long xfrBatchno) {
        this.xfrBatchno = xfrBatchno;
    }
}
