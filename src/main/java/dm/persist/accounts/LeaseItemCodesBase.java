package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Maps LEASEITEMCODES rows, keyed by Bank plus Itemcode. Only Desc is registered with true.
 */
public abstract class LeaseItemCodesBase extends MaintainablePO {

    /**
     * Must stay above the static block, which fills it when the class loads.
     */
    private static DmHashArray map = new DmHashArray();
    private static volatile HashMap reverseMap = null;

    /* Constant for the database table's name */
    public static final String TABLE_NAME = "LEASEITEMCODES";

    /* Logical constants name for the Database table's columns */
    /**
     *The <code>BANK</code> property represents column "BANK" in the database table.
     */
    public final static String PROP_BANK = "Bank";
    /**
     *The <code>ITEMCODE</code> property represents column "ITEMCODE" in the database table.
     */
    public final static String PROP_ITEMCODE = "Itemcode";
    /**
     *The <code>DESC</code> property represents column "DESCRIPTION" in the database table.
     */
    public final static String PROP_DESC = "Desc";

    static {
        map.put(PROP_BANK, new DbFieldMap("Bank", "BANK",
                "getBank", false));
        map.put(PROP_ITEMCODE, new DbFieldMap("Itemcode", "ITEMCODE",
                "getItemcode", false));
        // The logical name "Desc" maps to the column "DESCRIPTION", not "DESC".
        map.put(PROP_DESC, new DbFieldMap("Desc", "DESCRIPTION",
                "getDesc", true));
    }

    /**
     * Returns a String array containing the primary key field names.
     *
     * @return String[] array of Primary key fields of the underlying table.
     */
    public String[] getPrimaryKeyFields() {
        // Shared static array; callers must not modify it.
        return primaryKeyFieldNames;
    }

    /**
     * Returns The table's name in the database, for which this object represents a row.
     *
     * @return String containing the table's name in the database, for which this object represents a row.
     */
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Returns String array containing the logical field names in this class,
     * in the order in which they were registered.
     *
     * @return String array of logical field names.
     */
    public String[] getLogicalFields() {
        // A new array on each call, ordered Bank, Itemcode, Desc.
        return (String[]) map.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Returns The database column when passed in a logical field name, to which this field is mapped to.
     *
     * @param logicalField String logical field name.
     * @return String Returns Database column name.
     */
    public String getDbColumnFor(String logicalField) {
        return ((DbFieldMap) map.get(logicalField)).getDbColName();
    }

    /**
     * Returns true, if the specified logicalField can be updated, else false.
     *
     * @param logicalField String logical field name.
     * @return boolean Returns true, if the specified logicalField can be updated, else false.
     */
    public boolean isModifiable(String logicalField) {
        return ((DbFieldMap) map.get(logicalField)).isModifiable();
    }

    /**
     * Returns the name of the getter method when passed in the logicalField name.
     *
     * @param logicalField String.
     * @return String name of the getter method.
     */
    public String getGetterMethodFor(String logicalField) {
        return ((DbFieldMap) map.get(logicalField)).getGetterMethodName();
    }

    /**
     * Returns a HashMap containing mapping of Database Column to logical fields.
     * The mapping is built on first use and cached.
     *
     * @return HashMap Mapping Database Columns to logicalfields as HashMap.
     * It is a mapping from Database column to logical-field name.
     */
    public HashMap getReverseMapping() {
        // Null only if an override of getLogicalFields returns it.
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null) {
            return null;
        }
        // Filled once and shared by every instance afterwards.
        if (reverseMap == null) {
            // Three fields give a capacity of 4 and a threshold of 3, so there is no resize while
            // filling.
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalField = logicalFields[i];
                String dbColumnFor = getDbColumnFor(logicalField);
                // For example, "DESCRIPTION" maps back to "Desc".
                map.put(dbColumnFor, logicalField);
            }
            reverseMap = map;
        }
        return reverseMap;
    }

    private String bank;
    /**
     * Primitive long, so an unset code reads as 0, which getLookupCode turns into "0".
     */
    private long itemcode;
    /**
     * Description
     */
    private String desc;

    /**
     * Each entry must equal a logical name registered in map.
     */
    private static final String[] primaryKeyFieldNames = new String[]{ "Bank", "Itemcode" };

    
    /**
     * DefaultConstructor.
     */
    public LeaseItemCodesBase() {
    }

    /**
     * Constructor that takes a RowSet.
     * @param rowSet  RowSet.
     */
    public LeaseItemCodesBase(RowSet rowSet) {
        super(rowSet);
    }

    /************************    property getters/setters     ***********************/

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public long getItemcode() {
        return itemcode;
    }

    public void setItemcode(long itemcode) {
        this.itemcode = itemcode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
