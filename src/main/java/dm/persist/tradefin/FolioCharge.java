/*
 * Maps one row of the FCCHARGES table, keyed by bank, branch, contract type and charge code, to a
 * maintainable persistent object. A static DmHashArray, built once per class, pairs each logical
 * property with its column, its getter name and a flag. The mapping methods answer from that table
 * for every instance, and getReverseMapping inverts it from column to property and caches the
 * result statically on first use.
 */
package dm.persist.tradefin;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public class FolioCharge extends dm.persist.mmaint.MaintainablePO 
{	
	
	/**
	 * Must stay declared above the static block, since static initializers run in textual order
	 * and the puts need an existing instance.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	
	private static volatile HashMap reverseMapping = null;
	
	public static final String TABLE_NAME = "FCCHARGES";
	
	public static final String PROP_BANK  = "Bank";
	public static final String PROP_BRANCH  = "Branch";
	public static final String PROP_CONTRACT_TYPE  = "ContractType";
	public static final String PROP_CHARGE_CODE  = "ChargeCode";
	public static final String PROP_GL_ACCT_ISN  = "GlAcctIsn";
	public static final String PROP_GL_ACCT_MODULE  = "GlAcctModule";
	public static final String PROP_GL_ACCT_SCHEME  = "GlAcctScheme";
	public static final String PROP_GL_ACCT_NO  = "GlAcctNo";
	public static final String PROP_OPTIONS  = "Options";
	
	/**
	 * Four key properties. In the static block these are the entries registered with false, and
	 * the remaining five are registered with true.
	 */
	private final static String primaryKeyFields[] = {
																	PROP_BANK,
																	PROP_BRANCH,
																	PROP_CONTRACT_TYPE,
																	PROP_CHARGE_CODE,
																	};
	
	static
	{
		fieldMappings.put(PROP_BANK, new DbFieldMap (PROP_BANK, "BANK", "getBank", false));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap (PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMappings.put(PROP_CONTRACT_TYPE, new DbFieldMap (PROP_CONTRACT_TYPE, "CONTRACTTYPE", "getContractType", false));
		fieldMappings.put(PROP_CHARGE_CODE, new DbFieldMap (PROP_CHARGE_CODE, "CHARGECODE", "getChargeCode", false));
		// Property names differ from their columns, for example GlAcctIsn is stored in
		// GLACCOUNTISN. Column names must therefore be looked up through getDbColumnFor rather
		// than derived from the property name.
		fieldMappings.put(PROP_GL_ACCT_ISN, new DbFieldMap (PROP_GL_ACCT_ISN, "GLACCOUNTISN", "getGlAcctIsn", true));
		fieldMappings.put(PROP_GL_ACCT_MODULE, new DbFieldMap (PROP_GL_ACCT_MODULE, "GLACCOUNTMODULE", "getGlAcctModule", true));
		fieldMappings.put(PROP_GL_ACCT_SCHEME, new DbFieldMap (PROP_GL_ACCT_SCHEME, "GLACCOUNTSCHEME", "getGlAcctScheme", true));
		fieldMappings.put(PROP_GL_ACCT_NO, new DbFieldMap (PROP_GL_ACCT_NO, "GLACCOUNTNO", "getGlAcctNo", true));
		fieldMappings.put(PROP_OPTIONS, new DbFieldMap (PROP_OPTIONS, "OPTIONS", "getOptions", true));
	}
	
	private String bank;
	private String branch;
	private String contractType;
	private String chargeCode;
	/**
	 * glAcctIsn is a long, so it reads 0, not null, until it is set.
	 */
	private long glAcctIsn;
	private String glAcctModule;
	private String glAcctScheme;
	private String glAcctNo;
	private String options;
	
	public FolioCharge() {}
		
	public FolioCharge( RowSet rowSet )
	{
		super( rowSet );
	}
	
	/**
	 * Hands out the static array itself, shared by all callers.
	 */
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
	 * The lookup result is used without checking that the property was registered in the static
	 * block.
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
	 * Builds the column-to-property map once for the class, for example GLACCOUNTNO to GlAcctNo.
	 * The map is completed in a local variable before the volatile field is assigned, so other
	 * threads never see it partly filled.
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
	
	public String getContractType()
	{
		return contractType;
	}
	
	public void setContractType(String aContractType)
	{
		contractType = aContractType;
	}
	
	public String getChargeCode()
	{
		return chargeCode;
	}
	
	public void setChargeCode(String aChargeCode)
	{
		chargeCode = aChargeCode;
	}
	
	public long getGlAcctIsn()
	{
		return glAcctIsn;
	}
	
	public void setGlAcctIsn(long aGlAcctIsn)
	{
		glAcctIsn = aGlAcctIsn;
	}
	
	public String getGlAcctModule()
	{
		return glAcctModule;
	}
	
	public void setGlAcctModule(String aGlAcctModule)
	{
		glAcctModule = aGlAcctModule;
	}
	
	public String getGlAcctScheme()
	{
		return glAcctScheme;
	}
	
	public void setGlAcctScheme(String aGlAcctScheme)
	{
		glAcctScheme = aGlAcctScheme;
	}
	
	public String getGlAcctNo()
	{
		return glAcctNo;
	}
	
	public void setGlAcctNo(String aGlAcctNo)
	{
		glAcctNo = aGlAcctNo;
	}
	
	public String getOptions()
	{
		return options;
	}
	
	public void setOptions(String aOptions)
	{
		options = aOptions;
	}
	

}
