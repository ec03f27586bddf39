package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class contains the user defined limit codes
 * 
 */
public abstract class LimitCodeBase extends MaintainablePO {

    /**
     * Shared by all instances and filled once in the static block. Bank and LimitCode are marked
     * false as key fields, and Desc and LimitType true as editable.
     */
    private static DmHashArray fieldMappings = new DmHashArray();

    private static volatile HashMap reverseMapping = null;

    static {
        // Key fields are not modifiable

        // Table Name
        // LIMITCODES

        // Bank: BANK,getBank: false:
        fieldMappings.put(LimitCodeBase.PROP_BANK, new DbFieldMap("Bank", "BANK", "getBank",
                false));

        // LimitCode: LIMITCODE,getLimitCode: false:
        fieldMappings.put(LimitCodeBase.PROP_LIMIT_CODE, new DbFieldMap("LimitCode",
                "LIMITCODE", "getLimitCode", false));

        // Desc: DESCRIPTION,getDesc: true:
        fieldMappings.put(LimitCodeBase.PROP_DESC, new DbFieldMap("Desc", "DESCRIPTION",
                "getDesc", true));

        // LimitType: LIMITTYPE,getLimitType: true:
        fieldMappings.put(LimitCodeBase.PROP_LIMIT_TYPE, new DbFieldMap("LimitType",
                "LIMITTYPE", "getLimitType", true));
    }

    /**
     * The PROP names are compile-time constants, which lets the static block above use them before
     * they are declared here.
     */
    public static final String TABLE_NAME = "LIMITCODES";

    // The PROP constants represent names of fields as defined in bean xml
    public static final String PROP_BANK = "Bank";

    public static final String PROP_LIMIT_CODE = "LimitCode";

    public static final String PROP_DESC = "Desc";

    public static final String PROP_LIMIT_TYPE = "LimitType";

    /**
     * A row is identified by Bank and LimitCode together. The array is shared by every caller and
     * must not be changed.
     */
    private static final String[] primaryKeyFields = { PROP_BANK, PROP_LIMIT_CODE };

    private String bank;

    private String limitCode;

    private String desc;

    private String limitType;

    /**
     * Default constructor do nothing but instantiate the object
     */
    public LimitCodeBase() {
    }

    /**
     * This constructor takes the RowSet form a query and populates the java
     * object with values
     * 
     * @param rowSet
     */
    public LimitCodeBase(RowSet rowSet) {
        super(rowSet);
    }

    /**
     * This method return a list of primary key fields
     *
     * @return : list of primary key fields
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    /**
     * This method returns name of MasterTable in which data is stored
     * 
     * @return : MasterTable name as string
     */
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * This method returns a list of logical names of fields to be retrieved
     * 
     * @return : String array containing list of field names
     */
    public String[] getLogicalFields() {
        // The field order comes from the ordered key list of fieldMappings, which the static block
        // fills.
        return (String[]) fieldMappings.getOrderedKeyList().toArray(
                new String[0]);
    }

    /**
     * This method returns the db column name for the specified logical name
     * 
     * @param logicalName
     *            : name of field as specified in xml file
     */
    public String getDbColumnFor(String logicalName) {
        // The logical name must be one of the four PROP names put into fieldMappings.
        return ((DbFieldMap) fieldMappings.get(logicalName)).getDbColName();
    }

    /**
     * This method return true if the field is not part of key fields and is to
     * be provided as input
     * 
     * @param logicalName
     *            : name of field as specified in xml file
     * @return : a boolean indicating whether field is modifiable or not
     */
    public boolean isModifiable(String logicalName) {
        // True only for Desc and LimitType; the key fields Bank and LimitCode return false.
        return ((DbFieldMap) fieldMappings.get(logicalName)).isModifiable();
    }

    /**
     * This method return the name of the property getter method for the
     * specified field
     * 
     * @param logicalName
     *            : name of field as specified in xml file
     * @return : string containing name of field getter method
     */
    public String getGetterMethodFor(String logicalName) {
        return ((DbFieldMap) fieldMappings.get(logicalName))
                .getGetterMethodName();
    }

    /**
     * This method returns a map from the db column name to the logical name
     * for each field in the table
     */
    public HashMap getReverseMapping() {
        // The map is built once on the first call and then reused by all instances. For example
        // LIMITTYPE maps to LimitType and BANK to Bank.
        String[] logicalNames = getLogicalFields();
        if (logicalNames == null) {
            return null;
        }

        String logicalName, dbColumnName;
        if (reverseMapping == null) {
            HashMap map = new HashMap(logicalNames.length);

            for (int i = 0; i < logicalNames.length; i++) {
                logicalName = logicalNames[i];
                dbColumnName = getDbColumnFor(logicalName);
                map.put(dbColumnName, logicalName);
            }
            reverseMapping = map;
        }
        return reverseMapping;
    }

    /**
     * This getter method is used to retrieve value of field
     * getBank: BANK
     */
    public String getBank() {
        return this.bank;
    }

    /**
     * This setter method is used to set value of field
     * setBank: BANK
     */
    public void setBank(String bank) {
        this.bank = bank;
    }

    /**
     * This getter method is used to retrieve value of field
     * getLimitCode: LIMITCODE
     */
    public String getLimitCode() {
        return this.limitCode;
    }

    /**
     * This setter method is used to set value of field
     * setLimitCode: LIMITCODE
     */
    public void setLimitCode(String limitCode) {
        this.limitCode = limitCode;
    }

    /**
     * This getter method is used to retrieve value of field
     * getDesc: DESCRIPTION
     */
    public String getDesc() {
        return this.desc;
    }

    /**
     * This setter method is used to set value of field
     * setDesc: DESCRIPTION
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * This getter method is used to retrieve value of field
     * getLimitType: LIMITTYPE
     */
    public String getLimitType() {
        return this.limitType;
    }

    /**
     * This setter method is used to set value of field
     * setLimitType: LIMITTYPE
     */
    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }
}
