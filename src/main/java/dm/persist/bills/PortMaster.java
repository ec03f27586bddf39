/*
 * Maps the PORTMASTER table to a persist object with port code, description and country code. A
 * static DmHashArray ties each logical name to its column, getter name and modifiable flag, and
 * the lookup methods answer by logical name from that shared map. A reverse column-to-logical map
 * is built lazily and cached for all instances. Port code and description also serve as the
 * ISupportLookup code and description.
 */
package dm.persist.bills;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;
import dm.persist.common.ISupportLookup;

import java.util.HashMap;

import javax.sql.RowSet;

public class PortMaster extends DMPersist implements ISupportLookup
{
    private static DmHashArray fieldMap = new DmHashArray();
    private static volatile HashMap reverseMapping = null;
    public static final String TABLE_NAME = "PORTMASTER";
    public static final String PROP_PORT_CODE = "PortCode";
    public static final String PROP_PORT_DESC = "PortDesc";
    public static final String PROP_COUNTRY_CODE = "CountryCode";
    /**
     * A single primary key field, the port code.
     */
    private static final String[] primaryKeyFieldNames = new String[] {
        PROP_PORT_CODE};
    private String portCode;
    private String portDesc;
    private String countryCode;

    /**
     * Filled once at class load. Insertion order gives the order of getLogicalFields, and the code
     * column is the only one marked not modifiable.
     */
    static
    {
        fieldMap.put(PROP_PORT_CODE,
                new DbFieldMap(PROP_PORT_CODE, "PORTCODE", "getPortCode",
                false));
        fieldMap.put(PROP_PORT_DESC,
                new DbFieldMap(PROP_PORT_DESC, "PORTDESCRIPTION",
                "getPortDesc", true));
        fieldMap.put(PROP_COUNTRY_CODE,
                new DbFieldMap(PROP_COUNTRY_CODE, "COUNTRYCODE",
                "getCountryCode", true));
    }

    public PortMaster()
    {
    }

    public PortMaster(RowSet dbValues)
    {
        super(dbValues);
    }

    /**
     * Returns PrimaryKeyFields.
     */
    public String[] getPrimaryKeyFields()
    {
        return primaryKeyFieldNames;
    }

    /**
     * Returns TableName.
     */
    public String getTableName()
    {
        return TABLE_NAME;
    }


    /**
     * Returns all the logical fields of PortMaster.
     */
    public String[] getLogicalFields()
    {
        // Builds a fresh array on each call, in the order the static block added the fields.
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Returns the DbCol mapped to the logicalName passed in argument.
     */
    public String getDbColumnFor(String logicalName)
    {
        return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
    }

    /**
     * Returns true if logical field could be modified from outside else
     * false.
     */
    public boolean isModifiable(String logicalName)
    {
        return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
    }

    /**
     * Returns the getter method name.
     */
    public String getGetterMethodFor(String logicalName)
    {
        return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
    }

    /**
     * Returns the reverse mapping -- DBCol name to logical name
     */
    public HashMap getReverseMapping()
    {
        // Built once and shared across instances, e.g. "PORTCODE" maps to "PortCode". Concurrent
        // first calls may each build a map with the same entries, and the volatile field publishes
        // the finished map.
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null)
        {
            return null;
        }

        if (reverseMapping == null)
        {
            HashMap map = new HashMap(logicalFields.length);
            String logicalName = null;
            String dbColumn = null;
            for (int i = 0; i < logicalFields.length; i++)
            {
                logicalName = logicalFields[i];
                dbColumn = getDbColumnFor(logicalName);
                map.put(dbColumn, logicalName);
            }
            reverseMapping = map;
        }
        return reverseMapping;
    }

    public String getPortCode()
    {
        return portCode;
    }

    public void setPortCode(String portCode)
    {
        this.portCode = portCode;
    }

    public String getPortDesc()
    {
        return portDesc;
    }

    public void setPortDesc(String portDesc)
    {
        this.portDesc = portDesc;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    // ISupportLookup

    public String getLookupCode()
    {
        return getPortCode();
    }

    public String getLookupDesc()
    {
        return getPortDesc();
    }
}
