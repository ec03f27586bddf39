package dm.persist.wires;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent form of a WIRESMASTER row built on MaintainablePO. Column metadata lives in static
 * maps shared by every instance, so it is set up once per class load rather than per object.
 * WiresBase maps the same table under partly different logical names and types.
 */
public abstract class WireMasterBase extends MaintainablePO {
    //~ Static fields/initializers /////////////////////////////////////////////

    /* map of java objects property names to their corresponding database column
       names */
    private static DmHashArray fieldMappings = new DmHashArray();

    /* reverse mapping of database column name -> java object property */
    private static volatile HashMap reverseMapping = null;

    /* name of the database table this object is mapped to */
    public static final String TABLE_NAME = "WIRESMASTER";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_TEMPLATE_ID = "TemplateId";
    public static final String PROP_WIRE_CODE = "WireCode";
    public static final String PROP_GL_TYPE = "GeneralLedgerType";
    public static final String PROP_DESC = "Description";
    public static final String PROP_DAY_BALANCE = "DayBalance";
    public static final String PROP_AGGREGRATE_WIRES = "AggregrateWires";
    public static final String PROP_TYPE_OF_BALANCE = "TypeOfBalance";
    public static final String PROP_PREVIOUS_MONTH_BALANCE = "PreviousMonthBalance";
    public static final String PROP_CURRENT_MONTH_BALANCE = "CurrentMonthBalance";
    public static final String PROP_HALF_YEAR_BALANCE = "HalfYearBalance";
    public static final String PROP_WIRE_FOR_SIGN = "WireForSign";
    public static final String PROP_LINE_NUMBER1 = "LineNumber1";

    static {
        // Each entry ties a logical name (the key) to its column, the name of the getter that
        // supplies its value, and a modifiable flag, which is true for every field here.
        // getLogicalFields draws its keys from this map, so a property not registered here has no
        // column, getter or reverse entry.
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", 
                "getBank", true));
        fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", 
                "getBranch", true));
        fieldMappings.put(PROP_TEMPLATE_ID, new DbFieldMap(PROP_TEMPLATE_ID, 
                "TEMPLATEID", "getTemplateId", true));
        fieldMappings.put(PROP_WIRE_CODE, new DbFieldMap(PROP_WIRE_CODE, 
                "WIRECODE", "getWireCode", true));
        fieldMappings.put(PROP_GL_TYPE, new DbFieldMap(PROP_GL_TYPE, "GLTYPE", 
                "getGeneralLedgerType", true));
        fieldMappings.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", 
                "getDescription", true));
        fieldMappings.put(PROP_DAY_BALANCE, new DbFieldMap(PROP_DAY_BALANCE, 
                "DAYBAL", "getDayBalance", true));
        // The property string and the getter name are matched by exact string, so they must agree
        // character for character with getAggregrateWires below. Renaming the method without this
        // string leaves the mapping naming a method that does not exist.
        fieldMappings.put(PROP_AGGREGRATE_WIRES, 
            new DbFieldMap(PROP_AGGREGRATE_WIRES, "AGGREGRATEWIRES", 
                "getAggregrateWires", true));
        fieldMappings.put(PROP_TYPE_OF_BALANCE, 
            new DbFieldMap(PROP_TYPE_OF_BALANCE, "TYPEOFBALANCE", 
                "getTypeOfBalance", true));
        fieldMappings.put(PROP_PREVIOUS_MONTH_BALANCE, 
            new DbFieldMap(PROP_PREVIOUS_MONTH_BALANCE, "PREVIOUSMONTHBAL", 
                "getPreviousMonthBalance", true));
        fieldMappings.put(PROP_CURRENT_MONTH_BALANCE, 
            new DbFieldMap(PROP_CURRENT_MONTH_BALANCE, "CURRENTMONTHBAL", 
                "getCurrentMonthBalance", true));
        fieldMappings.put(PROP_HALF_YEAR_BALANCE, 
            new DbFieldMap(PROP_HALF_YEAR_BALANCE, "HALFYEARBAL", 
                "getHalfYearBalance", true));
        fieldMappings.put(PROP_WIRE_FOR_SIGN, 
            new DbFieldMap(PROP_WIRE_FOR_SIGN, "WIREFORSIGN", 
                "getWireForSign", true));
        fieldMappings.put(PROP_LINE_NUMBER1, 
            new DbFieldMap(PROP_LINE_NUMBER1, "LN1", "getLineNumber1", true));
    }

    private static final String[] primaryKeyFields = new String[] {  };
    
    //~ Instance fields ////////////////////////////////////////////////////////

    private String bank;
    private String branch;
    private String templateId;
    private String wireCode;
    private String generalLedgerType;
    private String description;
    /**
     * Balances are held as double, so amounts are binary floating point and may not be exact in
     * decimal.
     */
    private double dayBalance;
    private String aggregrateWires;
    private String typeOfBalance;
    private double previousMonthBalance;
    private double currentMonthBalance;
    private double halfYearBalance;
    private String wireForSign;
    private String lineNumber1;

    //~ Constructors ///////////////////////////////////////////////////////////

    // default constructor
    public WireMasterBase() {
        super();
    }

    /**
     * initializes the wiremaster object with the detais from the row set
     *
     * @param currentRow  currently active row from the RowSet
     */
    public WireMasterBase(RowSet currentRow) {
        // Filling fields from the current row is left to the MaintainablePO constructor; this
        // class adds nothing to it.
        super(currentRow);
    }
    
    /**
     * Returns an empty array, because this object declares no primary key fields.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    //~ Methods ////////////////////////////////////////////////////////////////

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Builds a fresh array on each call from the map's ordered key list, so a caller may
        // change the result without touching the mapping.
        return (String[]) (fieldMappings.getOrderedKeyList()).toArray(new String[]{});
    }

    public String getDbColumnFor(String logicalFieldName) {
        // logicalFieldName is expected to be one of the PROP_ keys; the lookup result is used
        // without a null check, here and in isModifiable and getGetterMethodFor.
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

    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();

        // getLogicalFields as written here never returns null, since toArray yields an array, so
        // this branch is reached only through an override that returns null.
        if (logicalFields == null) {
            return null;
        }

        // Built on the first call and kept in a static field, so every instance and every later
        // call share one map; it is never rebuilt. Each column name becomes a key, so two
        // properties mapped to one column would leave only the later one. Example: "DAYBAL" ->
        // "DayBalance", "LN1" -> "LineNumber1".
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
     * Get the general Ledger Type.
     *
     * @return Returns the general Ledger Type.
     */
    public String getGeneralLedgerType() {
        return generalLedgerType;
    }

    /**
     * Set the general Ledger Type.
     *
     * @param generalLedgerType The generalLedgerType to set.
     */
    public void setGeneralLedgerType(String generalLedgerType) {
        this.generalLedgerType = generalLedgerType;
    }

    /**
     * Get the description.
     *
     * @return Returns the description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Set the description.
     *
     * @param description The description to set.
     */
    public void setDescription(String description) {
        this.description = description;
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
     * @param dayBalance The dayBalance to set.
     */
    public void setDayBalance(double dayBalance) {
        this.dayBalance = dayBalance;
    }

    /**
     * Get the aggregrateWires.
     *
     * @return Returns the aggregrateWires.
     */
    public String getAggregrateWires() {
        return aggregrateWires;
    }

    /**
     * Set the aggregrateWires.
     *
     * @param aggregrateWires The aggregrateWires to set.
     */
    public void setAggregrateWires(String aggregrateWires) {
        this.aggregrateWires = aggregrateWires;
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
     * @param typeOfBalance The typeOfBalance to set.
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
     * @param previousMonthBalance The previousMonthBalance to set.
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
     * @param currentMonthBalance The currentMonthBalance to set.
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
     * @param halfYearBalance The halfYearBalance to set.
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
     * @param wireForSign The wireForSign to set.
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
     * @param lineNumber1 The lineNumber1 to set.
     */
    public void setLineNumber1(String lineNumber1) {
        this.lineNumber1 = lineNumber1;
    }
}
