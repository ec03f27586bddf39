/*
 * Maps one row of the SECURITYTYPELINK table to a bean holding a security code, a security type
 * and an allowed-null flag. A static block registers each logical field once per class load with
 * its column, getter name and modifiable flag. The instance methods answer the persistence base's
 * questions by looking up that shared registry. getReverseMapping inverts the registry into a
 * column-to-field map, built on the first call and reused after that.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public class SecurityTypeLink extends DMPersist
{

    //Instance is required for every set of logical fields
    private static DmHashArray fieldMappings = new DmHashArray();

    //Required for quick access of logical field name from db column name
    private static volatile HashMap reverseMappingCache = null;

    public static final String TABLE_NAME = "SECURITYTYPELINK";
    public static final String PROP_SECURITY_CODE = "SecurityCode";
    public static final String PROP_TYPE_OF_SECURITY = "TypeOfSecurity";
    public static final String PROP_IS_ALLOWED_NULL = "isAllowedNull";

    /**
     * getPrimaryKeyFields returns this shared array itself, not a copy.
     */
    private static final String[] primaryKeyFields = {
        PROP_SECURITY_CODE, PROP_TYPE_OF_SECURITY};

    private String securityCode;
    private String typeOfSecurity;
    private boolean allowedNull;

    //Add entry for all logical fields - note javac will not check errors
    //but runtime errors due to blank fieldMappings will zap you
    //Note : if the same db column maps to multiple logical fields then getReverseMapping()
    //will return only one of them (last one obviously !)
    static
    {
        // The last argument is the modifiable flag: false for the code and the type below, which
        // form the key, and true for ALLOWEDNULL.
        fieldMappings.put(PROP_SECURITY_CODE, new DbFieldMap(PROP_SECURITY_CODE, "SECURITYCODE",
                                                             "getSecurityCode", false));
        fieldMappings.put(PROP_TYPE_OF_SECURITY,
                          new DbFieldMap(PROP_TYPE_OF_SECURITY, "TYPEOFSECURITY",
                                         "getTypeOfSecurity", false));
        // The logical name and the getter are both "isAllowedNull", while the setter is
        // setIsAllowedNull; the registry records only the getter.
        fieldMappings.put(PROP_IS_ALLOWED_NULL,
                          new DbFieldMap(PROP_IS_ALLOWED_NULL, "ALLOWEDNULL",
                                         "isAllowedNull", true));

    }

    public SecurityTypeLink()
    {
    }

    public SecurityTypeLink(RowSet pRowSet)
    {
        super(pRowSet);
    }

    public String[] getPrimaryKeyFields()
    {
        return primaryKeyFields;
    }

    public String getTableName()
    {
        return TABLE_NAME;
    }

    public String[] getLogicalFields()
    {
        //  get ordered list
        return (String[])fieldMappings.getOrderedKeyList().
                toArray(new String[0]);
    }

    public String getDbColumnFor(String pLogicalField)
    {
        // The argument must be one of the PROP_ names registered above; the lookup is cast to
        // DbFieldMap before its column is read.
        return ((DbFieldMap)fieldMappings.get(pLogicalField)).getDbColName();
    }

    public boolean isModifiable(String pLogicalField)
    {
        return ((DbFieldMap)fieldMappings.get(pLogicalField)).
                isModifiable();
    }

    public String getGetterMethodFor(String pLogicalField)
    {
        return ((DbFieldMap)fieldMappings.get(pLogicalField)).
                getGetterMethodName();
    }

    public HashMap getReverseMapping()
    {
        HashMap retValue = null;
        String[] lFields = this.getLogicalFields();
        String lField = null;
        String lColumn = null;

        if (lFields == null)
        {
            //Nothing to do
            return null;
        }

        // On the first call this builds SECURITYCODE -> SecurityCode, TYPEOFSECURITY ->
        // TypeOfSecurity and ALLOWEDNULL -> isAllowedNull, sized to the field count; later calls
        // skip the loop and return the same map instance.
        if (reverseMappingCache == null)
        {
            //Lazy load the cache
            HashMap map = new HashMap(lFields.length);
            for (int i = 0; i < lFields.length; i++)
            {
                lField = lFields[i];
                lColumn = this.getDbColumnFor(lField);
                map.put(lColumn, lField);
            }
            // The map is filled completely before it is assigned, so readers of the field never
            // see a partly built map.
            reverseMappingCache = map;
        }

        retValue = reverseMappingCache;
        return retValue;
    }

    public String getSecurityCode()
    {
        return securityCode;
    }

    public void setSecurityCode(String securityCode)
    {
        this.securityCode = securityCode;
    }

    public String getTypeOfSecurity()
    {
        return typeOfSecurity;
    }

    public void setTypeOfSecurity(String typeOfSecurity)
    {
        this.typeOfSecurity = typeOfSecurity;
    }

    public boolean isAllowedNull()
    {
        return allowedNull;
    }

    public void setIsAllowedNull(boolean allowed)
    {
        this.allowedNull = allowed;
    }
}
