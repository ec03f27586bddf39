package dm.persist.wires;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent form of a WIRESMASTER row built on DMPersist. It maps the same table as
 * WireMasterBase, but uses GlType and Desc where that class uses GeneralLedgerType and
 * Description, and holds the AGGREGRATEWIRES column as a boolean instead of a String. Its metadata
 * maps are static and shared.
 */
public abstract class WiresBase extends DMPersist {
    // ~ Static fields/initializers
    // ////////////////////////////////////////////////////////

    /*
     * map of java objects property names to their corresponding database column
     * names
     */
    private static DmHashArray fieldMappings = new DmHashArray();

    /* reverse mapping of database column name -> java object property */
    private static volatile HashMap reverseMapping = null;

    /* name of the database table this object is mapped to */
    public static final String TABLE_NAME = "WIRESMASTER";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_TEMPLATE_ID = "TemplateId";
    public static final String PROP_WIRE_CODE = "WireCode";
    public static final String PROP_GL_TYPE = "GlType";
    public static final String PROP_DESC = "Desc";
    public static final String PROP_DAY_BALANCE = "DayBalance";
    /**
     * Unlike the other property names, this one keeps the "is" prefix. Its getter is
     * isAggregrateWires while its setter is setIsAggregrateWires; the logical name, the getter
     * string and the method names must stay in step.
     */
    public static final String PROP_IS_AGGREGRATE_WIRES = "isAggregrateWires";
    public static final String PROP_TYPE_OF_BALANCE = "TypeOfBalance";
    public static final String PROP_PREVIOUS_MONTH_BALANCE = "PreviousMonthBalance";
    public static final String PROP_CURRENT_MONTH_BALANCE = "CurrentMonthBalance";
    public static final String PROP_HALF_YEAR_BALANCE = "HalfYearBalance";
    public static final String PROP_WIRE_FOR_SIGN = "WireForSign";
    public static final String PROP_LINE_NUMBER1 = "LineNumber1";

    static {
        // Each entry ties a logical name to its column, the name of its getter and a modifiable
        // flag, which is true for all fields here. getLogicalFields draws its keys from this map,
        // so a property not registered here has no column, getter or reverse entry.
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
        fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
        fieldMappings.put(PROP_TEMPLATE_ID, new DbFieldMap(PROP_TEMPLATE_ID, "TEMPLATEID", "getTemplateId", true));
        fieldMappings.put(PROP_WIRE_CODE, new DbFieldMap(PROP_WIRE_CODE, "WIRECODE", "getWireCode", true));
        fieldMappings.put(PROP_GL_TYPE, new DbFieldMap(PROP_GL_TYPE, "GLTYPE", "getGlType", true));
        fieldMappings.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));
        fieldMappings.put(PROP_DAY_BALANCE, new DbFieldMap(PROP_DAY_BALANCE, "DAYBAL", "getDayBalance", true));
        // The getter named here is the boolean accessor isAggregrateWires, not a get-prefixed one;
        // Wires also reads it to build its "Y"/"N" lookup column.
        fieldMappings.put(PROP_IS_AGGREGRATE_WIRES, new DbFieldMap(PROP_IS_AGGREGRATE_WIRES, "AGGREGRATEWIRES",
                "isAggregrateWires", true));
        fieldMappings.put(PROP_TYPE_OF_BALANCE, new DbFieldMap(PROP_TYPE_OF_BALANCE, "TYPEOFBALANCE",
                "getTypeOfBalance", true));
        fieldMappings.put(PROP_PREVIOUS_MONTH_BALANCE, new DbFieldMap(PROP_PREVIOUS_MONTH_BALANCE,
                "PREVIOUSMONTHBAL", "getPreviousMonthBalance", true));
        fieldMappings.put(PROP_CURRENT_MONTH_BALANCE, new DbFieldMap(PROP_CURRENT_MONTH_BALANCE, "CURRENTMONTHBAL",
                "getCurrentMonthBalance", true));
        fieldMappings.put(PROP_HALF_YEAR_BALANCE, new DbFieldMap(PROP_HALF_YEAR_BALANCE, "HALFYEARBAL",
                "getHalfYearBalance", true));
        fieldMappings.put(PROP_WIRE_FOR_SIGN, new DbFieldMap(PROP_WIRE_FOR_SIGN, "WIREFORSIGN", "getWireForSign", true));
        fieldMappings.put(PROP_LINE_NUMBER1, new DbFieldMap(PROP_LINE_NUMBER1, "LN1", "getLineNumber1", true));
    }

    /**
     * No primary key fields are declared; getPrimaryKeyFields returns this empty array.
     */
    private static final String[] primaryKeyFields = new String[] {};

    // ~ Instance fields
    // ////////////////////////////////////////////////////////

    private String bank;
    private String branch;
    private String templateId;
    private String wireCode;
    private String glType;
    private String desc;
    /**
     * Balances are double, so amounts are binary floating point and may not be exact in decimal.
     */
    private double dayBalance;
    /**
     * Defaults to false until set.
     */
    private boolean isAggregrateWires;
    private String typeOfBalance;
    private double previousMonthBalance;
    private double currentMonthBalance;
    private double halfYearBalance;
    private String wireForSign;
    private String lineNumber1;

    // default constructor
    public WiresBase() {
        super();
    }

    /**
     * initializes the wiremaster object with the detais from the row set
     * 
     * @param currentRow
     *            currently active row from the RowSet
     */
    public WiresBase(RowSet currentRow) {
        // Filling fields from the current row is left to the DMPersist constructor.
        super(currentRow);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    // ~ Methods
    // ////////////////////////////////////////////////////////////////

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Builds a fresh array on each call, in the order the map's ordered key list gives.
        return (String[]) (fieldMappings.getOrderedKeyList()).toArray(new String[] {});
    }

    public String getDbColumnFor(String logicalFieldName) {
        // logicalFieldName is expected to be one of the PROP_ keys; the lookup result is used
        // without a null check, as in isModifiable and getGetterMethodFor.
        DbFieldMap map = (DbFieldMap) fieldMappings.get(logicalFieldName);

        return map.getDbColName();
    }

    public boolean isModifiable(String logicalFieldName) {
        DbFieldMap map = (DbFieldMap) fieldMappings.get(logicalFieldName);

        return map.isModifiable();
    }

    /**
     * returns the name of the getter method responsible for getting the value
     * of the field for the given logical name
     * 
     * @param logicalFieldName
     *            logical field name for which name of the getter method has to
     *            be returned
     * @return corresponding getter method name for the given logical field name
     */
    public String getGetterMethodFor(String logicalFieldName) {
        DbFieldMap map = (DbFieldMap) fieldMappings.get(logicalFieldName);

        return map.getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();

        // Reached only through an override of getLogicalFields that returns null; the version here
        // always yields an array.
        if (logicalFields == null) {
            return null;
        }

        // Built on the first call and kept in a static field, shared by every instance and never
        // rebuilt. It is separate from WireMasterBase's map, so the same column resolves to
        // different logical names in the two classes. Example: "GLTYPE" -> "GlType", "DESCRIPTION"
        // -> "Desc".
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
     * @param bank
     *            The bank to set.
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
     * @param branch
     *            The branch to set.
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
     * @param templateId
     *            The templateId to set.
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
     * @param wireCode
     *            The wireCode to set.
     */
    public void setWireCode(String wireCode) {
        this.wireCode = wireCode;
    }

    /**
     * @return the glType
     */
    public String getGlType() {
        return glType;
    }

    /**
     * @param glType
     *            the glType to set
     */
    public void setGlType(String glType) {
        this.glType = glType;
    }

    /**
     * Get the desc.
     * 
     * @return Returns the desc.
     */
    public String getDesc() {
        return desc;
    }

    /**
     * Set the desc.
     * 
     * @param desc
     *            The desc to set.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Get the dayBalance.
     * 
     * @return Returns the dayBalance.
     */
    public double getDayBalance() {
        return dayBalance;
    }

    /**
     * Set the dayBalance.
     * 
     * @param dayBalance
     *            The dayBalance to set.
     */
    public void setDayBalance(double dayBalance) {
        this.dayBalance = dayBalance;
    }

    /**
     * Get the aggregrateWires.
     * 
     * @return Returns the aggregrateWires.
     */
    public boolean isAggregrateWires() {
        return isAggregrateWires;
    }

    /**
     * Set the aggregrateWires.
     * 
     * @param isAggregrateWires
     *            The aggregrateWires to set.
     */
    public void setIsAggregrateWires(boolean isAggregrateWires) {
        this.isAggregrateWires = isAggregrateWires;
    }

    /**
     * Get the typeOfBalance.
     * 
     * @return Returns the typeOfBalance.
     */
    public String getTypeOfBalance() {
        return typeOfBalance;
    }

    /**
     * Set the typeOfBalance.
     * 
     * @param typeOfBalance
     *            The typeOfBalance to set.
     */
    public void setTypeOfBalance(String typeOfBalance) {
        this.typeOfBalance = typeOfBalance;
    }

    /**
     * Get the previousMonthBalance.
     * 
     * @return Returns the previousMonthBalance.
     */
    public double getPreviousMonthBalance() {
        return previousMonthBalance;
    }

    /**
     * Set the previousMonthBalance.
     * 
     * @param previousMonthBalance
     *            The previousMonthBalance to set.
     */
    public void setPreviousMonthBalance(double previousMonthBalance) {
        this.previousMonthBalance = previousMonthBalance;
    }

    /**
     * Get the currentMonthBalance.
     * 
     * @return Returns the currentMonthBalance.
     */
    public double getCurrentMonthBalance() {
        return currentMonthBalance;
    }

    /**
     * Set the currentMonthBalance.
     * 
     * @param currentMonthBalance
     *            The currentMonthBalance to set.
     */
    public void setCurrentMonthBalance(double currentMonthBalance) {
        this.currentMonthBalance = currentMonthBalance;
    }

    /**
     * Get the halfYearBalance.
     * 
     * @return Returns the halfYearBalance.
     */
    public double getHalfYearBalance() {
        return halfYearBalance;
    }

    /**
     * Set the halfYearBalance.
     * 
     * @param halfYearBalance
     *            The halfYearBalance to set.
     */
    public void setHalfYearBalance(double halfYearBalance) {
        this.halfYearBalance = halfYearBalance;
    }

    /**
     * Get the wireForSign.
     * 
     * @return Returns the wireForSign.
     */
    public String getWireForSign() {
        return wireForSign;
    }

    /**
     * Set the wireForSign.
     * 
     * @param wireForSign
     *            The wireForSign to set.
     */
    public void setWireForSign(String wireForSign) {
        this.wireForSign = wireForSign;
    }

    /**
     * Get the lineNumber1.
     * 
     * @return Returns the lineNumber1.
     */
    public String getLineNumber1() {
        return lineNumber1;
    }

    /**
     * Set the lineNumber1.
     * 
     * @param lineNumber1
     *            The lineNumber1 to set.
     */
    public void setLineNumber1(String lineNumber1) {
        this.lineNumber1 = lineNumber1;
    }

}
