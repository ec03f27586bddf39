package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Maps one row of MODEOPJOINTLINK, keyed by Bank, MainCode and SubCode. Unlike the Base classes
 * here, it is not abstract and can be instantiated directly.
 */
public class JointHolderLink extends DMPersist {

    /**
     * Declared before the static block so it exists when the block runs. It is private to this
     * class, so its entries never mix with those of other DMPersist subclasses.
     */
    private static DmHashArray map = new DmHashArray();
    private static volatile HashMap reverseMap = null;

    /* Constant for the database table's name */
    public static final String TABLE_NAME = "MODEOPJOINTLINK";

    /* Logical constants name for the Database table's columns */
    /**
     *The <code>BANK</code> property represents column "BANK" in the database table.
     */
    public final static String PROP_BANK = "Bank";
    /**
     *The <code>MAIN_CODE</code> property represents column "MAINCODE" in the database table.
     */
    public final static String PROP_MAIN_CODE = "MainCode";
    /**
     *The <code>SUB_CODE</code> property represents column "SUBCODE" in the database table.
     */
    public final static String PROP_SUB_CODE = "SubCode";
    /**
     *The <code>NUM_JOINT_HOLDERS</code> property represents column "NOOFJOINTHLD" in the database table.
     */
    public final static String PROP_NUM_JOINT_HOLDERS = "NumJointHolders";
    /**
     *The <code>MAX_JOINT_HOLDERS_ALLOWED</code> property represents column "MAXJTHOLDERSALLWD" in the database table.
     */
    public final static String PROP_MAX_JOINT_HOLDERS_ALLOWED = "MaxJointHoldersAllowed";
    /**
     *The <code>TYPE_OF_JOINT_HOLDER_ALLOWED</code> property represents column "TYPOFJTHOLDERALLWD" in the database table.
     */
    public final static String PROP_TYPE_OF_JOINT_HOLDER_ALLOWED = "TypeOfJointHolderAllowed";

    static {
        // This order fixes the order of getLogicalFields. The three key fields pass false; the
        // count, limit and type fields pass true.
        map.put(PROP_BANK, new DbFieldMap("Bank", "BANK",
                "getBank", false));
        map.put(PROP_MAIN_CODE, new DbFieldMap("MainCode", "MAINCODE",
                "getMainCode", false));
        map.put(PROP_SUB_CODE, new DbFieldMap("SubCode", "SUBCODE",
                "getSubCode", false));
        // Column names are abbreviated: getDbColumnFor("NumJointHolders") gives "NOOFJOINTHLD".
        map.put(PROP_NUM_JOINT_HOLDERS, new DbFieldMap("NumJointHolders", "NOOFJOINTHLD",
                "getNumJointHolders", true));
        map.put(PROP_MAX_JOINT_HOLDERS_ALLOWED, new DbFieldMap("MaxJointHoldersAllowed", "MAXJTHOLDERSALLWD",
                "getMaxJointHoldersAllowed", true));
        map.put(PROP_TYPE_OF_JOINT_HOLDER_ALLOWED, new DbFieldMap("TypeOfJointHolderAllowed", "TYPOFJTHOLDERALLWD",
                "getTypeOfJointHolderAllowed", true));
    }

    /**
     * Returns a String array containing the primary key field names.
     *
     * @return String[] array of Primary key fields of the underlying table.
     */
    public String[] getPrimaryKeyFields() {
        // This is the shared static array, so callers must not write into it.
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
        // A fresh array on every call, in registration order.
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
        // Null can only come from an overriding getLogicalFields.
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null) {
            return null;
        }
        // Built once and then shared by all instances, so later changes to the field list are not
        // reflected.
        if (reverseMap == null) {
            // Six fields give a capacity of 8 and a threshold of 6. Six puts reach that threshold
            // but do not exceed it, so there is no resize.
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalField = logicalFields[i];
                String dbColumnFor = getDbColumnFor(logicalField);
                // For example, "MAXJTHOLDERSALLWD" maps back to "MaxJointHoldersAllowed".
                map.put(dbColumnFor, logicalField);
            }
            reverseMap = map;
        }
        return reverseMap;
    }

    private String bank;
    private String mainCode;
    private String subCode;
    /**
     * Both counts are primitive ints and read as 0 until set.
     */
    private int numJointHolders;
    private int maxJointHoldersAllowed;
    private String typeOfJointHolderAllowed;

    /**
     * Entries must match the logical names registered in map exactly.
     */
    private static final String[] primaryKeyFieldNames = new String[]{ "Bank", "MainCode", "SubCode" };

    
    /**
     * DefaultConstructor.
     */
    public JointHolderLink() {
    }

    /**
     * Constructor that takes a RowSet.
     * @param rowSet  RowSet.
     */
    public JointHolderLink(RowSet rowSet) {
        // Passes the row set to DMPersist; no fields are set here.
        super(rowSet);
    }

    /************************    property getters/setters     ***********************/

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getMainCode() {
        return mainCode;
    }

    public void setMainCode(String mainCode) {
        this.mainCode = mainCode;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public int getNumJointHolders() {
        return numJointHolders;
    }

    public void setNumJointHolders(int numJointHolders) {
        this.numJointHolders = numJointHolders;
    }

    public int getMaxJointHoldersAllowed() {
        return maxJointHoldersAllowed;
    }

    public void setMaxJointHoldersAllowed(int maxJointHoldersAllowed) {
        this.maxJointHoldersAllowed = maxJointHoldersAllowed;
    }

    public String getTypeOfJointHolderAllowed() {
        return typeOfJointHolderAllowed;
    }

    public void setTypeOfJointHolderAllowed(String typeOfJointHolderAllowed) {
        this.typeOfJointHolderAllowed = typeOfJointHolderAllowed;
    }

}
