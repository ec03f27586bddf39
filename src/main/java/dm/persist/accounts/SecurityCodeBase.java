/*
 * Describes the SECURITYCODES table to the maintainable-record base class through a static field
 * map from property names to column names, getter names and modifiable flags. The primary key
 * combines Bank and SecurityCode, and both are marked not modifiable. A reverse column-to-property
 * map is built on first request and cached for all instances.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class SecurityCodeBase extends MaintainablePO
{
	private static DmHashArray fieldMap 		= new DmHashArray();
	/**
	 * This cache belongs to this class alone; other mapped classes with the same field names keep
	 * their own.
	 */
	private static volatile HashMap reverseMappingCache 	= null;

	public static final String TABLE_NAME 	= "SECURITYCODES";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_SECURITY_CODE = "SecurityCode";
	public static final String PROP_DESC = "Desc";

	/**
	 * Composite key in the order bank, then security code; the trailing comma adds no element.
	 */
	private static final String[] primaryKeyFields 	=
	{
		PROP_BANK,

		PROP_SECURITY_CODE,

	};
	private String bank;
	private String securityCode;
	private String desc;

	static
	{
		fieldMap.put(PROP_BANK,new DbFieldMap(PROP_BANK,"BANK", "getBank",false));
		fieldMap.put(PROP_SECURITY_CODE,new DbFieldMap(PROP_SECURITY_CODE,"SECURITYCODE", "getSecurityCode",false));
		// Desc is the only modifiable field, and its property name differs from its column: Desc
		// maps to DESCRIPTION.
		fieldMap.put(PROP_DESC,new DbFieldMap(PROP_DESC,"DESCRIPTION", "getDesc",true));
	}

	public SecurityCodeBase()
	{
	}

	public SecurityCodeBase(RowSet rowSet)
	{
		super(rowSet);
	}

	/**
	 * Returns the shared static array, so writes into it affect every instance.
	 */
	public String[] getPrimaryKeyFields()
	{
		return primaryKeyFields;
	}
	public String getTableName() { return TABLE_NAME; }
	public String[] getLogicalFields() { return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]); }
	public String getDbColumnFor(String fieldName) { return ((DbFieldMap)fieldMap.get(fieldName)).getDbColName(); }
	public boolean isModifiable(String fieldName) { return ((DbFieldMap)fieldMap.get(fieldName)).isModifiable(); }
	public String getGetterMethodFor(String fieldName) { return ((DbFieldMap)fieldMap.get(fieldName)).getGetterMethodName(); }
	/**
	 * Inverts the field map once. For example, "DESCRIPTION" -> "Desc" and "SECURITYCODE" ->
	 * "SecurityCode". Later calls return the same cached map.
	 */
	public HashMap getReverseMapping()
	{
		String logicalFields[] = getLogicalFields();
		if(logicalFields==null) return null;
		if(reverseMappingCache == null)
		{
			// Filled before it is assigned to the volatile cache, so no thread reads a partial
			// map.
			HashMap map = new HashMap(logicalFields.length);
			for(int index=0;index<logicalFields.length;index++)
			{
				String logicalFieldName = logicalFields[index];
				String dbColName = getDbColumnFor(logicalFieldName);
				map.put(dbColName, logicalFieldName);
			}
			reverseMappingCache = map;
		}
		return reverseMappingCache;
	}
	public String getBank()
	{
		return bank;
	}
	public void setBank(String bank)
	{
		this.bank = bank;
	}
	public String getSecurityCode()
	{
		return securityCode;
	}
	public void setSecurityCode(String securityCode)
	{
		this.securityCode = securityCode;
	}
	public String getDesc()
	{
		return desc;
	}
	public void setDesc(String desc)
	{
		this.desc = desc;
	}
}
