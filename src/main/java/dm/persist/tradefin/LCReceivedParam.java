/*
 * Maps one row of the LCRECDPARA table, keyed only by bank and branch, so those two values alone
 * identify a row holding a last serial number, a prefix and a suffix. A static DmHashArray pairs
 * each property with its column, getter name and flag, and getReverseMapping caches the inverted
 * column-to-property map for the class.
 */
package dm.persist.tradefin;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public class LCReceivedParam extends dm.persist.mmaint.MaintainablePO 
{	
	
	/**
	 * Declared before the static block so the puts find it initialized.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	
	private static volatile HashMap reverseMapping = null;
	
	public static final String TABLE_NAME = "LCRECDPARA";
	
	public static final String PROP_BANK  = "Bank";
	public static final String PROP_BRANCH  = "Branch";
	public static final String PROP_LAST_SERIAL_NO  = "LastSerialNo";
	public static final String PROP_PREFIX  = "Prefix";
	public static final String PROP_SUFFIX  = "Suffix";
	
	/**
	 * Two key properties, registered with false in the static block, while LastSerialNo, Prefix
	 * and Suffix are registered with true.
	 */
	private final static String primaryKeyFields[] = {
																	PROP_BANK,
																	PROP_BRANCH,
																	};
	
	static
	{
		fieldMappings.put(PROP_BANK, new DbFieldMap (PROP_BANK, "BANK", "getBank", false));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap (PROP_BRANCH, "BRANCH", "getBranch", false));
		// LastSerialNo is stored in column LASTSRLNO and held as a String, not a number, so any
		// arithmetic on it has to parse it first.
		fieldMappings.put(PROP_LAST_SERIAL_NO, new DbFieldMap (PROP_LAST_SERIAL_NO, "LASTSRLNO", "getLastSerialNo", true));
		fieldMappings.put(PROP_PREFIX, new DbFieldMap (PROP_PREFIX, "PREFIX", "getPrefix", true));
		fieldMappings.put(PROP_SUFFIX, new DbFieldMap (PROP_SUFFIX, "SUFFIX", "getSuffix", true));
	}
	
	private String bank;
	private String branch;
	private String lastSerialNo;
	private String prefix;
	private String suffix;
	
	public LCReceivedParam() {}
		
	public LCReceivedParam( RowSet rowSet )
	{
		super( rowSet );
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
		return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}
	
	/**
	 * Assumes the name was registered in the static block.
	 */
	public String getDbColumnFor(String logicalField)
	{
		return ((DbFieldMap)fieldMappings.get(logicalField)).getDbColName();
	}
	
	public boolean isModifiable(String logicalField)
	{
		return ((DbFieldMap)fieldMappings.get(logicalField)).isModifiable();
	}
	
	public String getGetterMethodFor(String logicalField)
	{
		return ((DbFieldMap)fieldMappings.get(logicalField)).getGetterMethodName();
	}
	
	/**
	 * Inverts the static table once, for example LASTSRLNO to LastSerialNo, filling a local map
	 * before publishing it through the volatile field.
	 */
	public HashMap getReverseMapping()
	{
		String logicalFields[] = getLogicalFields();
		if (logicalFields == null)
		{
			return null;
		}
		if (reverseMapping == null)
		{
			HashMap map = new HashMap(logicalFields.length);
			for(int iLoop=0;iLoop<logicalFields.length;iLoop++)
			{
				String logicalField = logicalFields[iLoop];
				String dbCol = getDbColumnFor(logicalField);
				map.put(dbCol, logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	
	public String getBank()
	{
		return bank;
	}
	
	public void setBank(String aBank)
	{
		bank = aBank;
	}
	
	public String getBranch()
	{
		return branch;
	}
	
	public void setBranch(String aBranch)
	{
		branch = aBranch;
	}
	
	public String getLastSerialNo()
	{
		return lastSerialNo;
	}
	
	public void setLastSerialNo(String aLastSerialNo)
	{
		lastSerialNo = aLastSerialNo;
	}
	
	public String getPrefix()
	{
		return prefix;
	}
	
	public void setPrefix(String aPrefix)
	{
		prefix = aPrefix;
	}
	
	public String getSuffix()
	{
		return suffix;
	}
	
	public void setSuffix(String aSuffix)
	{
		suffix = aSuffix;
	}
	

}
