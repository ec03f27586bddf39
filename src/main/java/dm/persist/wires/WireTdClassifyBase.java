package dm.persist.wires;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent form of a WIRESTDCLASSIFY row built on DMPersist. It holds one scalar Uop and int
 * period bounds per object, where WireTdClassify holds arrays. Column metadata is static and
 * shared by every instance.
 */
public abstract class WireTdClassifyBase extends DMPersist {

    //~ Static fields/initializers /////////////////////////////////////////////

    /* map of java objects property names to their corresponding database column
       names */
    private static DmHashArray fieldMappings = new DmHashArray();

    /* reverse mapping of database column name -> java object property */
    private static volatile HashMap reverseMapping = null;

    /* name of the database table this object is mapped to */
    public static final String TABLE_NAME = "WIRESTDCLASSIFY";

    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_TEMPLATE_ID = "TemplateId";
    public static final String PROP_WIRE_CODE = "WireCode";
    public static final String PROP_UOP = "Uop";
    public static final String PROP_PERIOD_GREATER = "PeriodGreater";
    public static final String PROP_PERIOD_UPTO = "PeriodUpto";
    public static final String PROP_TOTAL_BALANCE = "TotalBalance";
    /**
     * This name maps to column TOTALNOOFACS, the same column WireTdClassify names
     * TotalNoOfAccounts, so the two names are not interchangeable when looking up fields.
     */
    public static final String PROP_TOTAL_NUM_ACCTS = "TotalNumAccts";

    static {
        // Each entry ties a logical name to its column, the name of its getter and a modifiable
        // flag, which is true for all fields here. Getter names are plain strings and must match
        // the methods declared below exactly.
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
        fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
        fieldMappings.put(PROP_TEMPLATE_ID, new DbFieldMap(PROP_TEMPLATE_ID, "TEMPLATEID", "getTemplateId", true));
        fieldMappings.put(PROP_WIRE_CODE, new DbFieldMap(PROP_WIRE_CODE, "WIRECODE", "getWireCode", true));
        fieldMappings.put(PROP_UOP, new DbFieldMap(PROP_UOP, "UOP", "getUop", true));
        fieldMappings.put(PROP_PERIOD_GREATER, new DbFieldMap(PROP_PERIOD_GREATER, "PERIODGREATER", "getPeriodGreater",
                true));
        fieldMappings.put(PROP_PERIOD_UPTO, new DbFieldMap(PROP_PERIOD_UPTO, "PERIODUPTO", "getPeriodUpto", true));
        fieldMappings.put(PROP_TOTAL_BALANCE, new DbFieldMap(PROP_TOTAL_BALANCE, "TOTALBAL", "getTotalBalance", true));
        fieldMappings.put(PROP_TOTAL_NUM_ACCTS, new DbFieldMap(PROP_TOTAL_NUM_ACCTS, "TOTALNOOFACS",
                "getTotalNumAccts", true));
    }

    /**
     * No primary key fields are declared; getPrimaryKeyFields returns this empty array.
     */
    private static final String[] primaryKeyFields = new String[] {};



    private String bank;
    private String branch;
    private String templateId;
    private String wireCode;
    private String uop;
    private int periodGreater;
    private int periodUpto;
    /**
     * The balance is a double, so amounts are binary floating point and may not be exact in
     * decimal.
     */
    private double totalBalance;
    private long totalNumAccts;

    /**
     * Get the bank.
     *
     * @return Returns the bank.
     */
    public String getBank() {
        return bank;
    }

    /**
     * Set the bank.
     *
     * @param bank The bank to set.
     */
    public void setBank(String bank) {
        this.bank = bank;
    }

    /**
     * Get the branch.
     *
     * @return Returns the branch.
     */
    public String getBranch() {
        return branch;
    }

    /**
     * Set the branch.
     *
     * @param branch The branch to set.
     */
    public void setBranch(String branch) {
        this.branch = branch;
    }

    /**
     * Get the templateId.
     *
     * @return Returns the templateId.
     */
    public String getTemplateId() {
        return templateId;
    }

    /**
     * Set the templateId.
     *
     * @param templateId The templateId to set.
     */
    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    /**
     * Get the wireCode.
     *
     * @return Returns the wireCode.
     */
    public String getWireCode() {
        return wireCode;
    }

    /**
     * Set the wireCode.
     *
     * @param wireCode The wireCode to set.
     */
    public void setWireCode(String wireCode) {
        this.wireCode = wireCode;
    }

    /**
     * Get the uop.
     *
     * @return Returns the uop.
     */
    public String getUop() {
        return uop;
    }

    /**
     * Set the uop.
     *
     * @param uop The uop to set.
     */
    public void setUop(String uop) {
        this.uop = uop;
    }

    /**
     * Get the periodGreater.
     *
     * @return Returns the periodGreater.
     */
    public int getPeriodGreater() {
        return periodGreater;
    }

    /**
     * Set the periodGreater.
     *
     * @param periodGreater The periodGreater to set.
     */
    public void setPeriodGreater(int periodGreater) {
        this.periodGreater = periodGreater;
    }

    /**
     * Get the periodUpto.
     *
     * @return Returns the periodUpto.
     */
    public int getPeriodUpto() {
        return periodUpto;
    }

    /**
     * Set the periodUpto.
     *
     * @param periodUpto The periodUpto to set.
     */
    public void setPeriodUpto(int periodUpto) {
        this.periodUpto = periodUpto;
    }

    /**
     * Get the totalBalance.
     *
     * @return Returns the totalBalance.
     */
    public double getTotalBalance() {
        return totalBalance;
    }

    /**
     * Set the totalBalance.
     *
     * @param totalBalance The totalBalance to set.
     */
    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    /**
     * Get the totalNumAccts.
     *
     * @return Returns the totalNumAccts.
     */
    public long getTotalNumAccts() {
        return totalNumAccts;
    }

    /**
     * Set the totalNumAccts.
     *
     * @param totalNumAccts The totalNumAccts to set.
     */
    public void setTotalNumAccts(long totalNumAccts) {
        this.totalNumAccts = totalNumAccts;
    }

    public WireTdClassifyBase() {
        super();
    }

    /**
     * Filling fields from the current row is left to the DMPersist constructor.
     */
    public WireTdClassifyBase(RowSet currentRow) {
        super(currentRow);
    }

    /**
     * Returns the name of the table this object is linked to
     *
     * @return name of the mapped database table
     */
    public String getTableName() {
        return TABLE_NAME;
    } // End of getTableName()

    /**
     * Returns the logical names of all the fields that this object is
     * interested in.
     *
     * @return logical names of all the fields that this object is interested
     *         in
     */
    public String[] getLogicalFields() {
        // Builds a fresh array from the map's ordered key list on each call; a property must be
        // registered in the static block to appear.
        return (String[]) (fieldMappings.getOrderedKeyList()).toArray(new String[] {});
    } // End of getLogicalFields()

    /**
     * Returns the corresponding Database column for the given (Logical) field
     * name
     *
     * @param logicalFieldName logical name of the field for which
     *        corresponding Db field name is being asked for
     *
     * @return database column name corresponding to the given logical field
     *         name
     */
    public String getDbColumnFor(String logicalFieldName) {
        // logicalFieldName is expected to be one of the PROP_ keys; the lookup result is used
        // without a null check, here and in isModifiable and getGetterMethodFor.
        DbFieldMap map = (DbFieldMap) fieldMappings.get(logicalFieldName);

        return map.getDbColName();
    }

    /**
     * Is the field corresponding to this logical name modifiable?
     *
     * @param logicalFieldName logical field name for which
     *        property has to be returned
     *
     * @return whether the field is modifiable
     */
    public boolean isModifiable(String logicalFieldName) {
        DbFieldMap map = (DbFieldMap) fieldMappings.get(logicalFieldName);

        return map.isModifiable();
    }

    /**
     * returns the name of the getter method responsible for getting the value
     * of the field for the given logical name
     *
     * @param logicalFieldName logical field name for which name of the getter
     *        method has to be returned
     *
     * @return corresponding getter method name for the given logical field
     *         name
     */
    public String getGetterMethodFor(String logicalFieldName) {
        DbFieldMap map = (DbFieldMap) fieldMappings.get(logicalFieldName);

        return map.getGetterMethodName();
    }

    /**
     * maps the database field names to their corresponding logical names
     *
     * @return database column name -> logical field name, or null if there
     *         are no logical fields
     */
    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();

        // getLogicalFields as written always yields an array, so this branch is reached only
        // through an override that returns null.
        if (logicalFields == null) {
            return null;
        }

        // Built on the first call and kept in a static field, then reused by all instances without
        // being rebuilt. Column names become keys, so two properties on one column would keep only
        // the later one. Example: "TOTALNOOFACS" -> "TotalNumAccts", "UOP" -> "Uop".
        if (reverseMapping == null) {
            HashMap map = new HashMap(logicalFields.length);

            for (int i = 0; i < logicalFields.length; i++) {
                String logicalName = logicalFields[i];
                String dbFieldName = getDbColumnFor(logicalName);

                map.put(dbFieldName, logicalName);
            }
            reverseMapping = map;
        }

        return reverseMapping;
    }

    // End of getReverseMapping()
	
	public String[] getPrimaryKeyFields(){
		return primaryKeyFields;
	}
} // End of class WireTdClassifyBase
