/*
 * Field mapping and bean properties for the MODULETYPEDEAF table. A static map filled once at
 * class load holds a DbFieldMap per logical field, and the DMPersist hooks for field list, column
 * name, getter name and modifiability all read from it. The column-to-logical-name map is built on
 * first use and then shared by all instances. Bank and Module are marked non-modifiable, so
 * getModifiableFields never returns them, and no primary key fields are reported.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class DeafModuleBase extends MaintainablePO
{
	/**
	 * Shared by all instances and filled once in the static block; every lookup method casts its
	 * entry to DbFieldMap.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Volatile so a thread that reads the reference also sees the finished map, which is fully
	 * built before assignment. Two threads may both build it; they produce equal maps, so either
	 * result serves.
	 */
	private static volatile HashMap reverseMappingCache = null;

	public static final String TABLE_NAME = "MODULETYPEDEAF";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_PRODUCT_TYPE = "ProductType";
	public static final String PROP_APPLY_DEAF = "ApplyDeaf";
	public static final String PROP_DESC = "Desc";
	
	static {
		// Getter names here must equal the public getters below, since DMPersist finds them by
		// exact name; column names may differ from logical names, as Desc maps to DESCRIPTION.
		fieldMap.put(PROP_BANK, new DbFieldMap( PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_MODULE, new DbFieldMap( PROP_MODULE, "MODULE", "getModule", false));
		fieldMap.put(PROP_PRODUCT_TYPE, new DbFieldMap( PROP_PRODUCT_TYPE, "PRODUCTTYPE", "getProductType", true));
		fieldMap.put(PROP_APPLY_DEAF, new DbFieldMap( PROP_APPLY_DEAF, "APPLYDEAF", "getApplyDeaf", true));
		fieldMap.put(PROP_DESC, new DbFieldMap( PROP_DESC, "DESCRIPTION", "getDesc", true));
	}
	/**
	 * Shared empty array returned by getPrimaryKeyFields, so callers see no key fields.
	 */
	private static final String[] noPrimaryKeys = new String[0];

	private String bank;
	private String module;
	private String productType;
	private String applyDeaf;
	private String desc;

	public DeafModuleBase()
	{
		super();
	}
	
	public DeafModuleBase( RowSet rs)
	{
		super(rs);
	}
	
	public String[] getPrimaryKeyFields()
	{
		return noPrimaryKeys;
	}
	
	/**
	 * @see dm.persist.common.DMPersist#getTableName()
	 */
	public String getTableName()
	{
		return "MODULETYPEDEAF";
	}

	public String[] getLogicalFields()
	{
		String[] retVal = new String[0];
		return (String[])fieldMap.getOrderedKeyList().toArray( retVal);
	}
	
	public String getDbColumnFor( String logicalField)
	{
		return ((DbFieldMap)fieldMap.get( logicalField)).getDbColName();
	}
	
	/**
	 * @see dm.persist.common.DMPersist#isModifiable(java.lang.String)
	 */
	public boolean isModifiable( String logicalField)
	{
		return ((DbFieldMap)fieldMap.get( logicalField)).isModifiable();
	}

	/**
	 * @see dm.persist.common.DMPersist#getGetterMethodFor(java.lang.String)
	 */
	public String getGetterMethodFor( String logicalField)
	{
		return ((DbFieldMap)fieldMap.get( logicalField)).getGetterMethodName();
	}

	/**
	 * Get the reverse mapping (i.e. database column name to logical name)
	 * First call creates the map and caches it
	 */
	public HashMap getReverseMapping()
	{
		String[] logicalNames = this.getLogicalFields();

		if (logicalNames == null)
		{
			return null;
		}

		// Unlike the DMPersist version, the same HashMap object goes to every caller, so a caller
		// that modifies it changes the mapping for all instances.
		if (reverseMappingCache == null){
			HashMap map = new HashMap(logicalNames.length);

			for (int i = 0; i < logicalNames.length; i++)
			{
				String lname = logicalNames[i];
				String dbname = this.getDbColumnFor(lname);
				map.put(dbname, lname);
			}
			reverseMappingCache = map;
		}
		return reverseMappingCache;
	}

	public String getBank()
	{
		return bank;
	}

	/**
	 * These setters take String, so a null column reaches them as an empty string through
	 * convertForSetter, and isFieldValueNull treats that empty string as set.
	 */
	public void setBank(String string)
	{
		bank = string;
	}

	public String getModule()
	{
		return module;
	}

	public void setModule(String string)
	{
		module = string;
	}

	public String getProductType()
	{
		return productType;
	}

	public void setProductType(String string)
	{
		productType = string;
	}

	public String getApplyDeaf()
	{
		return applyDeaf;
	}

	public void setApplyDeaf(String string)
	{
		applyDeaf = string;
	}

	public String getDesc()
	{
		return desc;
	}

	public void setDesc(String string)
	{
		desc = string;
	}

}
