/*
 * Maps the COLMSFORSECURITY table onto Java properties through one static field map that all
 * instances share, keyed by logical property name. Each entry pairs a logical name with its
 * database column, its getter's name and a modifiable flag. The lookup methods read that map, and
 * getReverseMapping inverts it from column to logical name on first use and caches the result. The
 * instance fields hold one row's values, loaded through the MaintainablePO RowSet constructor or
 * set with the setters.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class is used to represent COLMSFORSECURITY
 */

public abstract class ColumnsForSecurityBase
    extends MaintainablePO
{

    private static DmHashArray fieldMap = new DmHashArray();
    private static volatile HashMap reverseMapping = null;
    public static final String TABLE_NAME = "COLMSFORSECURITY";
    public static final String PROP_DISPLAY_COLUMN_NAME = "DisplayColumnName";
    public static final String PROP_COLUMN_DATA_TYPE = "ColumnDataType";
    public static final String PROP_COLUMN_SIZE = "ColumnSize";
    public static final String PROP_IS_ALLOWED_NULL = "isAllowedNull";
    public static final String PROP_DEPEND_ON_COLUMN = "DependOnColumn";
    public static final String PROP_VALIDATIONS = "Validations";
    public static final String PROP_APPLICABLE_FOR = "ApplicableFor";
    private static final String[] primaryKeyFields = new String[]
    {
        "DisplayColumnName"
    };

    /**
     * Registers the seven columns once, at class load. Only DisplayColumnName, the sole primary
     * key field, is marked unmodifiable. The getter strings must stay equal to the method names
     * below, including isAllowedNull, whose setter is setIsAllowedNull.
     */
    static
    {
        fieldMap.put("DisplayColumnName", new DbFieldMap("DisplayColumnName", "DISPCOLNAME", "getDisplayColumnName", false));
        fieldMap.put("ColumnDataType", new DbFieldMap("ColumnDataType", "COLDATATYPE", "getColumnDataType", true));
        fieldMap.put("ColumnSize", new DbFieldMap("ColumnSize", "COLSIZE", "getColumnSize", true));
        fieldMap.put("isAllowedNull", new DbFieldMap("isAllowedNull", "ALLOWEDNULL", "isAllowedNull", true));
        fieldMap.put("DependOnColumn", new DbFieldMap("DependOnColumn", "DEPENDONCOL", "getDependOnColumn", true));
        fieldMap.put("Validations", new DbFieldMap("Validations", "VALIDATIONS", "getValidations", true));
        fieldMap.put("ApplicableFor", new DbFieldMap("ApplicableFor", "APPLICABLEFOR", "getApplicableFor", true));
    }

    public ColumnsForSecurityBase()
    {
    }

    public ColumnsForSecurityBase(RowSet oRowSet)
    {
        super(oRowSet);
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
        // The empty array only fixes the element type; toArray allocates a correctly sized new
        // array on each call.
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[]
            {
            }
        );
    }

    public String getDbColumnFor(String logicalName)
    {
        // logicalName must be one of the keys registered in the static block; for example,
        // "ColumnSize" yields "COLSIZE".
        return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
    }

    public boolean isModifiable(String logicalName)
    {
        return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalName)
    {
        return ((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
    }

    /**
     * Builds the column-to-logical-name map once, for example "ALLOWEDNULL" -> "isAllowedNull",
     * and stores it in the static volatile field, so every instance returns the same map.
     * Concurrent first calls may each build one; their contents are equal, and the volatile write
     * publishes the one stored last. Changes a caller makes to the returned map are seen by every
     * other caller.
     */
    public HashMap getReverseMapping()
    {
        String[] cols = getLogicalFields();
        String col;
        if (cols == null)
        {
            return null;
        }
        if (reverseMapping == null)
        {
            HashMap map = new HashMap(cols.length);
            for (int i = 0; i < cols.length; i++)
            {
                col = cols[i];
                map.put(getDbColumnFor(col), col);
            }
            reverseMapping = map;
        }
        return reverseMapping;
    }

    public String getDisplayColumnName()
    {
        return displayColumnName;
    }

    public void setDisplayColumnName(String displayColumnName)
    {
        this.displayColumnName = displayColumnName;
    }

    public String getColumnDataType()
    {
        return columnDataType;
    }

    public void setColumnDataType(String columnDataType)
    {
        this.columnDataType = columnDataType;
    }

    public String getColumnSize()
    {
        return columnSize;
    }

    public void setColumnSize(String columnSize)
    {
        this.columnSize = columnSize;
    }

    public boolean isAllowedNull()
    {
        return allowedNull;
    }

    public void setIsAllowedNull(boolean Val)
    {
        this.allowedNull = Val;
    }

    public String getDependOnColumn()
    {
        return dependOnColumn;
    }

    public void setDependOnColumn(String dependOnColumn)
    {
        this.dependOnColumn = dependOnColumn;
    }

    public String getValidations()
    {
        return validations;
    }

    public void setValidations(String validations)
    {
        this.validations = validations;
    }

    public String getApplicableFor()
    {
        return applicableFor;
    }

    public void setApplicableFor(String applicableFor)
    {
        this.applicableFor = applicableFor;
    }

    private String displayColumnName;
    private String columnDataType;
    private String columnSize;
    private boolean allowedNull;
    private String dependOnColumn;
    private String validations;
    private String applicableFor;

}
