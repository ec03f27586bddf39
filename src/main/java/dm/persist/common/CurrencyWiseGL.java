/*
 * Maps one CURRENCYWISEGL row, keyed by bank, branch and currency code, to a bean holding
 * cash-on-hand and mirror account details plus a retaining limit. A static field map, filled once
 * when the class loads, ties each logical property name to its column and getter name. The
 * MaintainablePO lookups below answer from that map. getReverseMapping inverts the same map so
 * that column names from the table can be turned back into property names. The getters and setters
 * hold the values for each instance.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class CurrencyWiseGL extends MaintainablePO 
{
	/**
	 * Keyed by logical property name. Each entry holds the column name, the getter name and a
	 * flag, and the map is shared by all instances.
	 */
	private static DmHashArray fieldMap;
	/**
	 * Column-to-property cache built lazily by getReverseMapping. It is volatile so a thread that
	 * sees the finished map also sees its contents.
	 */
	private static volatile HashMap reverseMapping = null;

   public static final String TABLE_NAME = "CURRENCYWISEGL";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_CURRENCY_CODE = "CurrencyCode";

	public static final String PROP_CASH_ON_HAND_MODULE = "CashOnHandModule";
	public static final String PROP_CASH_ON_HAND_SCHEME = "CashOnHandScheme";
	public static final String PROP_CASH_ON_HAND_ACCT_NO = "CashOnHandAcctNo";
	public static final String PROP_CASH_ON_HAND_GL_ISN = "CashOnHandGlIsn";

	public static final String PROP_MIRROR_MODULE = "MirrorModule";
	public static final String PROP_MIRROR_SCHEME = "MirrorScheme";
	public static final String PROP_MIRROR_ACCT_NO = "MirrorAcctNo";
	public static final String PROP_MIRROR_GL_ISN = "MirrorGlIsn";


   public static final String PROP_MAX_RETAINING_LIMIT = "MaxRetainingLimit";
	
	/**
	 * This order is the key order that getPrimaryKeyFields hands back. These three are the only
	 * fields registered with false in the static block below.
	 */
	private static final String[] primaryKeyFields = 
	{
		PROP_BANK, PROP_BRANCH, PROP_CURRENCY_CODE
	};
	
	static
	{	
		// Each entry pairs a property with its column and getter, for example CashOnHandAcctNo
		// with COHACCOUNTNO and getCashOnHandAcctNo. getLogicalFields lists the keys in the order
		// getOrderedKeyList returns them.
		fieldMap = new DmHashArray();	
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMap.put(PROP_CURRENCY_CODE, new DbFieldMap(PROP_CURRENCY_CODE, "CURRENCYCODE", "getCurrencyCode", false));
		fieldMap.put(PROP_CASH_ON_HAND_MODULE, new DbFieldMap(PROP_CASH_ON_HAND_MODULE, "COHMODULE", "getCashOnHandModule", true));
		fieldMap.put(PROP_CASH_ON_HAND_SCHEME, new DbFieldMap(PROP_CASH_ON_HAND_SCHEME, "COHSCHEME", "getCashOnHandScheme", true));
		fieldMap.put(PROP_CASH_ON_HAND_ACCT_NO, new DbFieldMap(PROP_CASH_ON_HAND_ACCT_NO, "COHACCOUNTNO", "getCashOnHandAcctNo", true));
		fieldMap.put(PROP_CASH_ON_HAND_GL_ISN, new DbFieldMap(PROP_CASH_ON_HAND_GL_ISN, "CASHONHANDGLISN", "getCashOnHandGlIsn", true));
		fieldMap.put(PROP_MIRROR_MODULE, new DbFieldMap(PROP_MIRROR_MODULE, "MIRRORMODULE", "getMirrorModule", true));
		fieldMap.put(PROP_MIRROR_SCHEME, new DbFieldMap(PROP_MIRROR_SCHEME, "MIRRORSCHEME", "getMirrorScheme", true));
		fieldMap.put(PROP_MIRROR_ACCT_NO, new DbFieldMap(PROP_MIRROR_ACCT_NO, "MIRRORACCOUNTNO", "getMirrorAcctNo", true));
		fieldMap.put(PROP_MIRROR_GL_ISN, new DbFieldMap(PROP_MIRROR_GL_ISN, "MIRRORGLISN", "getMirrorGlIsn", true));
		fieldMap.put(PROP_MAX_RETAINING_LIMIT, new DbFieldMap(PROP_MAX_RETAINING_LIMIT, "MAXRETAININGLIMIT", "getMaxRetainingLimit", true));
	}
	
	// Instance members ------------------------------
	private String bank;
	private String branch;
	private String currencyCode;

	
	private String cashOnHandModule;
	private String cashOnHandScheme;
	private String cashOnHandAcctNo;
	private long cashOnHandGlIsn;
 
	private String mirrorModule;
	private String mirrorScheme;
	private String mirrorAcctNo;
	private long mirrorGlIsn;
   private double maxRetainingLimit;



   public CurrencyWiseGL()
   {
      super();
   }
   
   public CurrencyWiseGL(RowSet rs)
   {
      super(rs);
   }   
   
	public String[] getPrimaryKeyFields()
	{
		// Returns the shared static array itself, so a caller that writes into it changes the keys
		// seen by every instance.
		return primaryKeyFields;
	}
   
   public String getTableName()
   {
      return TABLE_NAME;
   }

	public String[] getLogicalFields()
	{
		// Copies the map's keys into a new String array on every call.
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}
	 
	public String getDbColumnFor(String logicalFieldName)
	{
		// Looks up the entry for the logical name and returns its column, for example MirrorGlIsn
		// gives MIRRORGLISN.
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).getDbColName();
	}
	 
	public boolean isModifiable(String logicalFieldName)
	{
		// Reports the flag held in the entry built for this name in the static block.
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).isModifiable();
	}
	
	public String getGetterMethodFor(String logicalFieldName)
	{
		// Gives the getter name stored for the field, for example getMaxRetainingLimit for
		// MaxRetainingLimit.
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).getGetterMethodName();
	}
	 
	
	public HashMap getReverseMapping()
	{	
		String[] logicalField = getLogicalFields();
		
		// Reached only if getLogicalFields yields null; nothing is cached in that case.
		if(logicalField == null)
		{
			return null;
		}
				
		// Built once per class and reused by all instances. Two threads arriving together may each
		// build an equal map, and either one may end up stored.
		if(reverseMapping == null)
		{
			HashMap map = new HashMap(logicalField.length);
			for(int i = 0; i < logicalField.length; i++)
			{
				String logicalName = logicalField[i];
				String dbColName = getDbColumnFor(logicalName);
				// Keys are column names and values are logical names, for example COHSCHEME maps
				// to CashOnHandScheme.
				map.put(dbColName, logicalName);
			}
			// Assigned only after every entry is put, so no reader sees a half-filled map through
			// this field.
			reverseMapping = map;
		}
		

		return reverseMapping;

	}		

	public String getBank()
	{
		return bank;
	}		
	
	public void setBank(String bank)
	{
		this.bank = bank;
	}		

	public String getBranch()
	{
		return branch;
	}		
	
	public void setBranch(String branch)
	{
		this.branch = branch;
	}		
	public String getCurrencyCode()
	{
		return currencyCode;
	}		
	
	public void setCurrencyCode(String currencyCode)
	{
		this.currencyCode = currencyCode;
	}		
	
	public String getCashOnHandModule()
	{
		return cashOnHandModule;
	}		
	
	public void setCashOnHandModule(String cashOnHandModule)
	{
		this.cashOnHandModule = cashOnHandModule;
	}		

	public String getCashOnHandScheme()
	{
		return cashOnHandScheme;
	}		
	
	public void setCashOnHandScheme(String cashOnHandScheme)
	{
		this.cashOnHandScheme = cashOnHandScheme;
	}		

	public String getCashOnHandAcctNo()
	{
		return cashOnHandAcctNo;
	}		
	
	public void setCashOnHandAcctNo(String cashOnHandAcctNo)
	{
		this.cashOnHandAcctNo = cashOnHandAcctNo;
	}		

	public long getCashOnHandGlIsn()
	{
		return cashOnHandGlIsn;
	}		
	
	public void setCashOnHandGlIsn(long cashOnHandGlIsn)
	{
		this.cashOnHandGlIsn = cashOnHandGlIsn;
	}		

	public String getMirrorModule()
	{
		return mirrorModule;
	}		
	
	public void setMirrorModule(String mirrorModule)
	{
		this.mirrorModule = mirrorModule;
	}		

	public String getMirrorScheme()
	{
		return mirrorScheme;
	}		
	
	public void setMirrorScheme(String mirrorScheme)
	{
		this.mirrorScheme = mirrorScheme;
	}		

	public String getMirrorAcctNo()
	{
		return mirrorAcctNo;
	}		
	
	public void setMirrorAcctNo(String mirrorAcctNo)
	{
		this.mirrorAcctNo = mirrorAcctNo;
	}		

	public long getMirrorGlIsn()
	{
		return mirrorGlIsn;
	}		
	
	public void setMirrorGlIsn(long mirrorGlIsn)
	{
		this.mirrorGlIsn = mirrorGlIsn;
	}		


   public double getMaxRetainingLimit()
   {
      return maxRetainingLimit;
   }   
   
   public void setMaxRetainingLimit(double maxRetainingLimit)
   {
   	this.maxRetainingLimit = maxRetainingLimit;
   }
}
