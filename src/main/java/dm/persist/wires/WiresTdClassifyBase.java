/*
 * Holds one row of the WIRESTDCLASSIFY table as a bean and maps its nine properties to database
 * columns. A static block registers each logical PROP_ name, with its column and getter name, in a
 * class-wide fieldMappings table. The lookup methods read that table, and getReverseMapping
 * inverts it once into a cached column-to-property map. The class is abstract, and its
 * constructors pass an optional RowSet up to DMPersist.
 */
package dm.persist.wires;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class WiresTdClassifyBase extends DMPersist {

    /**
     * Class-wide mapping table, separate from the one in WiresScanBase even though four property
     * names coincide. It is filled once by the static block below.
     */
    private static DmHashArray fieldMappings = new DmHashArray();

    /**
     * Filled lazily by getReverseMapping and kept for all instances of this class. It is volatile
     * so the finished map is published to other threads.
     */
    private static volatile java.util.HashMap reverseMap = null;

    public static final String TABLE_NAME = "WIRESTDCLASSIFY";

    public static final String PROP_BANK = "Bank";

    public static final String PROP_BRANCH = "Branch";

    public static final String PROP_TEMPLATE_ID = "TemplateId";

    public static final String PROP_WIRE_CODE = "WireCode";

    public static final String PROP_UOP = "Uop";

    public static final String PROP_PERIOD_GREATER = "PeriodGreater";

    public static final String PROP_PERIOD_UPTO = "PeriodUpto";

    public static final String PROP_TOTAL_BALANCE = "TotalBalance";

    public static final String PROP_TOTAL_NUM_ACCTS = "TotalNumAccts";

    /**
     * Empty, so this table reports no primary key fields, and the same zero-length array is
     * returned to every caller.
     */
    private static final String[] primaryKeys = new String[] {};

    private String bank;

    private String branch;

    private String templateId;

    private String wireCode;

    private String uop;

    private int periodGreater;

    private int periodUpto;

    private double totalBalance;

    private long totalNumAccts;

    static {
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
                "getBank", true));
        fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
                "getBranch", true));
        fieldMappings.put(PROP_TEMPLATE_ID, new DbFieldMap(PROP_TEMPLATE_ID,
                "TEMPLATEID", "getTemplateId", true));
        fieldMappings.put(PROP_WIRE_CODE, new DbFieldMap(PROP_WIRE_CODE,
                "WIRECODE", "getWireCode", true));
        // Most column names repeat the logical name upper-cased. TotalBalance maps to TOTALBAL,
        // and TotalNumAccts maps to TOTALNOOFACS, which is a different column name from
        // WiresScanBase's TOTALNOOFACC for the same logical name.
        fieldMappings.put(PROP_UOP, new DbFieldMap(PROP_UOP, "UOP", "getUop",
                true));
        fieldMappings.put(PROP_PERIOD_GREATER, new DbFieldMap(
                PROP_PERIOD_GREATER, "PERIODGREATER", "getPeriodGreater", true));
        fieldMappings.put(PROP_PERIOD_UPTO, new DbFieldMap(PROP_PERIOD_UPTO,
                "PERIODUPTO", "getPeriodUpto", true));
        fieldMappings.put(PROP_TOTAL_BALANCE, new DbFieldMap(
                PROP_TOTAL_BALANCE, "TOTALBAL", "getTotalBalance", true));
        fieldMappings.put(PROP_TOTAL_NUM_ACCTS, new DbFieldMap(
                PROP_TOTAL_NUM_ACCTS, "TOTALNOOFACS", "getTotalNumAccts", true));
    }

    public WiresTdClassifyBase() {
        super();
    }

    public WiresTdClassifyBase(RowSet rs) {
        super(rs);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeys;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Returns the registered logical names, nine here, in the order getOrderedKeyList gives them.
     */
    public String[] getLogicalFields() {
        return (String[]) fieldMappings.getOrderedKeyList().toArray(
                new String[0]);
    }

    /**
     * Requires a registered PROP_ name, because the DbFieldMap found is dereferenced without a
     * null check. For example, PROP_PERIOD_UPTO gives PERIODUPTO.
     */
    public String getDbColumnFor(String logicalFieldName) {
        DbFieldMap dfm = (DbFieldMap) fieldMappings.get(logicalFieldName);
        return dfm.getDbColName();
    }

    /**
     * Reports the DbFieldMap's modifiable flag, and each entry above is constructed with true as
     * its last argument.
     */
    public boolean isModifiable(String logicalFieldName) {
        DbFieldMap dfm = (DbFieldMap) fieldMappings.get(logicalFieldName);
        return dfm.isModifiable();
    }

    /**
     * Returns the accessor name registered above, such as getPeriodGreater for
     * PROP_PERIOD_GREATER. An unregistered name fails as in getDbColumnFor.
     */
    public String getGetterMethodFor(String logicalFieldName) {
        DbFieldMap dfm = (DbFieldMap) fieldMappings.get(logicalFieldName);
        return dfm.getGetterMethodName();
    }

    /**
     * On the first call, pairs each column from getDbColumnFor with its logical name, then returns
     * the result from the static cache: for example, TOTALNOOFACS maps back to TotalNumAccts.
     * Concurrent first calls may each build an identical map before one is stored.
     */
    public HashMap getReverseMapping() {
        String fields[] = getLogicalFields();
        // Only an overriding getLogicalFields could produce null here, and the cache is then left
        // unset.
        if (fields == null)
            return null;

        if (reverseMap == null) {
            HashMap map = new HashMap(fields.length);
            for (int i = 0; i < fields.length; i++) {
                String logicalField = fields[i];
                String dbCol = getDbColumnFor(logicalField);
                map.put(dbCol, logicalField);
            }
            reverseMap = map;
        }

        return reverseMap;
    }

    /**
     * @return String
     */
    public String getBank() {
        return bank;
    }

    /**
     * @return String
     */
    public String getBranch() {
        return branch;
    }

    /**
     * @return String
     */
    public String getTemplateId() {
        return templateId;
    }

    /**
     * @return String
     */
    public String getWireCode() {
        return wireCode;
    }

    /**
     * @return String
     */
    public String getUop() {
        return uop;
    }

    /**
     * @return int
     */
    public int getPeriodGreater() {
        // Together with getPeriodUpto, this forms an int pair. Nothing in this class checks that
        // the lower value sits below the upper one.
        return periodGreater;
    }

    /**
     * @return int
     */
    public int getPeriodUpto() {
        return periodUpto;
    }

    /**
     * @return double
     */
    public double getTotalBalance() {
        return totalBalance;
    }

    /**
     * @return long
     */
    public long getTotalNumAccts() {
        return totalNumAccts;
    }

    /**
     * Sets the bank.
     * 
     * @param bank The bank to set
     */
    public void setBank(String bank) {
        this.bank = bank;
    }

    /**
     * Sets the branch.
     * 
     * @param branch The branch to set
     */
    public void setBranch(String branch) {
        this.branch = branch;
    }

    /**
     * Sets the templateId.
     * 
     * @param templateId The templateId to set
     */
    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    /**
     * Sets the wireCode.
     * 
     * @param wireCode The wireCode to set
     */
    public void setWireCode(String wireCode) {
        this.wireCode = wireCode;
    }

    /**
     * Sets the uop.
     * 
     * @param uop The uop to set
     */
    public void setUop(String uop) {
        this.uop = uop;
    }

    /**
     * Sets the periodGreater.
     * 
     * @param periodGreater The periodGreater to set
     */
    public void setPeriodGreater(int periodGreater) {
        // Stores the value with no check against periodUpto, so any int is accepted, including one
        // above the upper period.
        this.periodGreater = periodGreater;
    }

    /**
     * Sets the periodUpto.
     * 
     * @param periodUpto The periodUpto to set
     */
    public void setPeriodUpto(int periodUpto) {
        this.periodUpto = periodUpto;
    }

    /**
     * Sets the totalBalance.
     * 
     * @param totalBalance The totalBalance to set
     */
    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    /**
     * Sets the totalNumAccts.
     * 
     * @param totalNumAccts The totalNumAccts to set
     */
    public void setTotalNumAccts(long totalNumAccts) {
        // Assigns without validation, so a negative count is kept as given.
        this.totalNumAccts = totalNumAccts;
    }

}
