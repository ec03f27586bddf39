/*
 * Persistence base for the NACHUSERNOMASTER table that subclasses build on. A static map ties each
 * logical property name to its column, the getter that reads it and whether an update may change
 * it. The key, column, modifiable-flag and getter lookups all read that one map, and a
 * column-to-property map is derived from it lazily. The property values live in plain fields with
 * matching accessors.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

@SuppressWarnings("serial")
public abstract class NachUserNoMasterBase extends DMPersist
{

	// table field to field mapping
    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * Built on the first getReverseMapping call and shared by every instance; volatile so a map
     * published by one thread is seen whole by others, and two threads building it at once produce
     * equal contents.
     */
    private static volatile HashMap reverseMapping = null;
    static
    {        
        
		// Each entry is property name, column, getter name and modifiable flag; ModuleType and
		// UserNo are false because together they form the primary key.
		fieldMappings.put("ModuleType", new DbFieldMap("ModuleType", "MODULETYPE", "getModuleType", false));
        fieldMappings.put("UserNo", new DbFieldMap("UserNo", "USERNO", "getUserNo", false));
        fieldMappings.put("UserName", new DbFieldMap("UserName", "USERNAME", "getUserName", true));
        fieldMappings.put("CreatedBy", new DbFieldMap("CreatedBy", "CREATEDBY", "getCreatedBy", true));
        fieldMappings.put("DateCreated", new DbFieldMap("DateCreated", "DATECREATED", "getDateCreated", true));
        fieldMappings.put("ModifiedBy", new DbFieldMap("ModifiedBy", "MODIFIEDBY", "getModifiedBy", true));
        fieldMappings.put("DateModified", new DbFieldMap("DateModified", "DATEMODIFIED", "getDateModified", true));
    }

    public static final String TABLE_NAME = "NACHUSERNOMASTER";

    // Property names
    
	public static final String PROP_MODULE_TYPE = "ModuleType";
	public static final String PROP_USER_NO = "UserNo";
	public static final String PROP_USER_NAME = "UserName";
	public static final String PROP_CREATED_BY = "CreatedBy";
	public static final String PROP_DATE_CREATED = "DateCreated";
	public static final String PROP_MODIFIED_BY = "ModifiedBy";
	public static final String PROP_DATE_MODIFIED = "DateModified";

    // Primary key definition
    private static final String[] primaryKeyFields = {"ModuleType", "UserNo"};

    // Fields
    
	private String moduleType;
	private String userNo;
	private String userName;
	private String createdBy;
	private java.sql.Date dateCreated;
	private String modifiedBy;
	private java.sql.Date dateModified;

    /**
     * Default Constructor
     */
    public NachUserNoMasterBase()
    {
    }

    /**
     * Constructor
     * @param crs
     */
    public NachUserNoMasterBase(RowSet crs)
    {
        super(crs);
    }

    public String[] getPrimaryKeyFields()
    {
        // The same static array goes to every instance, so callers must treat it as read-only.
        return primaryKeyFields;
    }

    public String getTableName()
    {
        return TABLE_NAME;
    }

    public String[] getLogicalFields()
    {
        // A new array of the keys registered in the static block, in the order DmHashArray's
        // ordered key list gives.
        return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalField)
    {
        // Expects a registered property name, e.g. DateCreated gives DATECREATED.
        return ((DbFieldMap) fieldMappings.get(logicalField)).getDbColName();
    }

    public boolean isModifiable(String field)
    {
        // True for UserName, CreatedBy, DateCreated, ModifiedBy and DateModified, false for the
        // two key fields.
        return ((DbFieldMap) fieldMappings.get(field)).isModifiable();
    }

    public String getGetterMethodFor(String field)
    {
        // Returns the getter's name as text, e.g. UserNo gives getUserNo.
        return ((DbFieldMap) fieldMappings.get(field)).getGetterMethodName();
    }

    public HashMap getReverseMapping()
    {
        String[] fields = getLogicalFields();
        if (fields == null)
        {
            return null;
        }
        if (reverseMapping == null)
        {
            HashMap map = new HashMap(fields.length);
            for (int i = 0; i < fields.length; i++)
            {
                String fieldName = fields[i];
                String colName = getDbColumnFor(fieldName);
                // Inverts property-to-column so a column name such as USERNO yields the property
                // UserNo.
                map.put(colName, fieldName);
            }
            // The local map is filled before it is assigned, so readers of the volatile field
            // never see a half-built map.
            reverseMapping = map;
        }
        return reverseMapping;
    }

    
	/**
	 * The accessor names below match the getter names registered in fieldMappings.
	 */
	public String getModuleType()
	{
		return this.moduleType;
	}

	public void setModuleType(String moduleType)
	{
		this.moduleType = moduleType;
	}

	public String getUserNo()
	{
		return this.userNo;
	}

	public void setUserNo(String userNo)
	{
		this.userNo = userNo;
	}

	public String getUserName()
	{
		return this.userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public String getCreatedBy()
	{
		return this.createdBy;
	}

	public void setCreatedBy(String createdBy)
	{
		this.createdBy = createdBy;
	}

	public java.sql.Date getDateCreated()
	{
		return this.dateCreated;
	}

	public void setDateCreated(java.sql.Date dateCreated)
	{
		this.dateCreated = dateCreated;
	}

	public String getModifiedBy()
	{
		return this.modifiedBy;
	}

	public void setModifiedBy(String modifiedBy)
	{
		this.modifiedBy = modifiedBy;
	}

	public java.sql.Date getDateModified()
	{
		return this.dateModified;
	}

	public void setDateModified(java.sql.Date dateModified)
	{
		this.dateModified = dateModified;
	}

}
