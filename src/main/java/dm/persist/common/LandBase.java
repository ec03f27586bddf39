/*
 * Describes one row of the LANDMASTER table for the MaintainablePO framework. A static block
 * registers three properties in the shared fieldMappings table, each with a column name, a getter
 * name and a flag. The flag is false only for the single key LandCode. The lookup methods read
 * entries by logical name, and getReverseMapping inverts them once into a column-to-property map
 * cached for all instances. The code fields are ints, so an unset code reads 0.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class LandBase extends MaintainablePO {
    //~ Static fields/initializers -------------------------------------------------------------------------------------
    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * One cache for all instances, null until getReverseMapping first builds it.
     */
    private static volatile HashMap reverseMap = null; // Reverse mapping dbColumn to logical mapping

    public static final String TABLE_NAME = "LANDMASTER";
    public static final String PROP_LAND_CODE = "LandCode";
    public static final String PROP_DESC = "Desc";
    public static final String PROP_LAND_TYPE_CODE = "LandTypeCode";

    /**
     * A one-column key. The array is returned as it is, so writing into it changes the key for
     * every instance.
     */
    private static final String[] primaryKeyFieldNames = {PROP_LAND_CODE};

    //~ Static initializer and instance initializer --------------------------------------------------------------------
    static {
        // Map logical field names to the database columns
        fieldMappings.put(PROP_LAND_CODE, new DbFieldMap(PROP_LAND_CODE, "LANDCODE", "getLandCode", false));
        // Desc maps to the column DESCRIPTION, so the reverse map turns DESCRIPTION back into
        // Desc. getDesc must keep that exact name to match the string here.
        fieldMappings.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));
        fieldMappings.put(PROP_LAND_TYPE_CODE, new DbFieldMap(PROP_LAND_TYPE_CODE, "LANDTYPECODE", "getLandTypeCode", true));
    }

    //~ Instance fields ------------------------------------------------------------------------------------------------

    private int landCode;
    private String desc;
    /**
     * Like landCode, an int that reads 0 until set and cannot hold a missing value.
     */
    private int landTypeCode;

    //~ Constructors ---------------------------------------------------------------------------------------------------
    public LandBase() {
    }

    public LandBase(RowSet rowset) {
        super(rowset);
    }

    //~ Methods --------------------------------------------------------------------------------------------------------

    /**
     * @see MaintainablePO#getPrimaryKeyFields()
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFieldNames;
    }

    /**
     * @see MaintainablePO#getTableName()
     */
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * @see MaintainablePO#getLogicalFields()
     */
    public String[] getLogicalFields() {
        // A new three-name array on every call.
        return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * @see MaintainablePO#getDbColumnFor(String)
     */
    public String getDbColumnFor(String logicalName) {
        return ((DbFieldMap) fieldMappings.get(logicalName)).getDbColName();
    }

    /**
     * @see MaintainablePO#isModifiable(String)
     */
    public boolean isModifiable(String logicalName) {
        return ((DbFieldMap) fieldMappings.get(logicalName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalName) {
        return ((DbFieldMap) fieldMappings.get(logicalName)).getGetterMethodName();
    }

    /**
     * @see MaintainablePO#getReverseMapping()
     */
    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null)
            return null;

        // Two threads that both find null may each build a map with the same three entries. The
        // last write is kept and then shared by every caller.
        if (reverseMap == null) {
            HashMap map = new HashMap(logicalFields.length);

            for (int i = 0; i < logicalFields.length; i++) {
                String logicalName = logicalFields[i];
                String dbColumn = getDbColumnFor(logicalName);
                // Keyed by column, for example LANDCODE back to LandCode.
                map.put(dbColumn, logicalName);
            }
            reverseMap = map;
        }

        return reverseMap;
    }

    public int getLandCode() {
        return landCode;
    }

    public void setLandCode(int landCode) {
        this.landCode = landCode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getLandTypeCode() {
        return landTypeCode;
    }

    public void setLandTypeCode(int landTypeCode) {
        this.landTypeCode = landTypeCode;
    }

} // end of class LandBase
