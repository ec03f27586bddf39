/*
 * Describes the SECURITYSUBCODES table to the maintainable-record base class. A static field map
 * links property names to column names, getter names and modifiable flags. The class is concrete
 * and has no lookup interface. Its three-part key, made of Bank, SecurityCode and SecuritySubCode,
 * is fully unmodifiable, and only Desc may change. A column-to-property reverse map is built on
 * first request and shared by all instances.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class SecuritySubCode extends MaintainablePO
{
	/**
	 * Static, so every instance uses the one map filled in the static block below.
	 */
	private static DmHashArray fieldMap 		= new DmHashArray();
	/**
	 * Separate from the cache in SecurityCodeBase, even though the two tables share the BANK,
	 * SECURITYCODE and DESCRIPTION column names.
	 */
	private static volatile HashMap reverseMappingCache 	= null;

	public static final String TABLE_NAME 	= "SECURITYSUBCODES";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_SECURITY_CODE = "SecurityCode";
	public static final String PROP_SECURITY_SUB_CODE = "SecuritySubCode";
	public static final String PROP_DESC = "Desc";

	/**
	 * Key order is bank, security code, then sub-code; the first two match the key of the
	 * SECURITYCODES table.
	 */
	private static final String[] primaryKeyFields 	=
	{
		PROP_BANK,

		PROP_SECURITY_CODE,

		PROP_SECURITY_SUB_CODE,

	};
	private String bank;
	private String securityCode;
	private String securitySubCode;
	private String desc;

	static
	{
		// All three key fields pass false, so isModifiable reports them as fixed; only Desc, on
		// the DESCRIPTION column, passes true.
		fieldMap.put(PROP_BANK,new DbFieldMap(PROP_BANK,"BANK", "getBank",false));
		fieldMap.put(PROP_SECURITY_CODE,new DbFieldMap(PROP_SECURITY_CODE,"SECURITYCODE", "getSecurityCode",false));
		fieldMap.put(PROP_SECURITY_SUB_CODE,new DbFieldMap(PROP_SECURITY_SUB_CODE,"SECURITYSUBCODE", "getSecuritySubCode",false));
		fieldMap.put(PROP_DESC,new DbFieldMap(PROP_DESC,"DESCRIPTION", "getDesc",true));
	}

	public SecuritySubCode()
	{
	}

	public SecuritySubCode(RowSet rowSet)
	{
		super(rowSet);
	}

	/**
	 * Returns the static array itself, shared by all instances.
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
	 * The first call maps each column back to its property, such as "SECURITYSUBCODE" ->
	 * "SecuritySubCode". Calls after that skip the loop.
	 */
	public HashMap getReverseMapping()
	{
		String logicalFields[] = getLogicalFields();
		if(logicalFields==null) return null;
		// Checked after the null test on logicalFields, so a null field list returns null without
		// touching the cache.
		if(reverseMappingCache == null)
		{
			HashMap map = new HashMap(logicalFields.length);
			for(int index=0;index<logicalFields.length;index++)
			{
				String logicalFieldName = logicalFields[index];
				String dbColName = getDbColumnFor(logicalFieldName);
				map.put(dbColName, logicalFieldName);
			}
			// Assigned only after the loop finishes, so readers of the volatile field see a
			// complete map.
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
	public String getSecuritySubCode()
	{
		return securitySubCode;
	}
	public void setSecuritySubCode(String securitySubCode)
	{
		this.securitySubCode = securitySubCode;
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
