package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class represent base class of entity : LandTypeMaster
 * 
 */
public abstract class LandTypeBase extends MaintainablePO {

    /**
     * Shared by every instance and filled once in the static block below. The false flag marks the
     * key field LandTypeCode as not modifiable.
     */
    private static DmHashArray fieldMappings = new DmHashArray();

    private static volatile HashMap reverseMapping = null;

    static {
        // Key fields are not modifiable

        // Table Name
        // LandTypeMaster

        // LandTypeCode: LANDTYPECODE,getLandTypeCode: false:
        fieldMappings.put(LandTypeBase.PROP_LAND_TYPE_CODE, new DbFieldMap("LandTypeCode",
                "LANDTYPECODE", "getLandTypeCode", false));

        // Desc: DESCRIPTION,getDesc: true:
        fieldMappings.put(LandTypeBase.PROP_DESC, new DbFieldMap("Desc", "DESCRIPTION",
                "getDesc", true));
    }

    /**
     * The PROP names are compile-time constants, so the static block above can use them before
     * these declarations. A non-constant initializer would be read there as null.
     */
    public static final String TABLE_NAME = "LANDTYPEMASTER";

    // The PROP constants represent names of fields as defined in bean xml
    public static final String PROP_LAND_TYPE_CODE = "LandTypeCode";

    public static final String PROP_DESC = "Desc";

    /**
     * The same array is returned to every caller, so callers must not change its contents.
     */
    private static final String[] primaryKeyFields = { PROP_LAND_TYPE_CODE };

    private int landTypeCode;

    private String desc;

    /**
     * Default constructor do nothing but instantiate the object
     */
    public LandTypeBase() {
    }

    /**
     * This constructor takes the RowSet form a query and populates the java
     * object with values
     * 
     * @param rowSet
     */
    public LandTypeBase(RowSet rowSet) {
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
        // The order follows the ordered key list of fieldMappings, which the static block fills.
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
        // The logical name must be one of the PROP names put into fieldMappings in the static
        // block.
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
        // The map is built on the first call and then cached in a static field for all instances.
        // It is keyed by column, for example DESCRIPTION maps to Desc and LANDTYPECODE to
        // LandTypeCode.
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
     * getLandTypeCode: LANDTYPECODE
     */
    public int getLandTypeCode() {
        return this.landTypeCode;
    }

    /**
     * This setter method is used to set value of field
     * setLandTypeCode: LANDTYPECODE
     */
    public void setLandTypeCode(int landTypeCode) {
        this.landTypeCode = landTypeCode;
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
}
