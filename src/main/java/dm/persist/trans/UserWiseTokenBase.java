package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class UserWiseTokenBase extends DMPersist
{
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Built on the first getReverseMapping call and shared by all instances; separate from the
	 * other classes' reverse maps.
	 */
	private static volatile HashMap reverseMap = null;
	public static final String TABLE_NAME = "USERWISETOKENS";

	public static final String PROP_BANK           = "Bank" ;
	public static final String PROP_BRANCH         = "Branch" ;
	public static final String PROP_MODULE         = "Module" ;
	public static final String PROP_TOKEN_NO       = "TokenNo" ;
	public static final String PROP_CASHIER_ID     = "CashierId" ;	
	public static final String PROP_TOKEN_STATUS   = "TokenStatus" ;
	
	/**
	 * Key is bank, branch and token number. Module, cashier id and status are not part of it, so a
	 * token number can exist once per bank and branch. Returned by reference, so callers must not
	 * write into it.
	 */
	private static final String []primaryKeyNames = {"Bank", "Branch", "TokenNo"}; 
	//Maps each logical property to its DB column and getter
	static
	{
		// False only for the three key columns; MODULE, CASHIERID and TOKENSTATUS are flagged
		// true. Getter names are strings and must track the real method names.
		fieldMap.put (PROP_BANK,         new DbFieldMap(PROP_BANK, "BANK", "getBank", false)); 
		fieldMap.put (PROP_BRANCH,       new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false)); 
		fieldMap.put (PROP_MODULE,       new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true)); 
		fieldMap.put (PROP_TOKEN_NO,     new DbFieldMap(PROP_TOKEN_NO, "TOKENNO", "getTokenNo", false));
		fieldMap.put (PROP_CASHIER_ID,   new DbFieldMap(PROP_CASHIER_ID, "CASHIERID", "getCashierId", true)); 
		fieldMap.put (PROP_TOKEN_STATUS, new DbFieldMap(PROP_TOKEN_STATUS, "TOKENSTATUS", "getTokenStatus", true)); 
	}

	/**
	 * Bank
	 */
	private String bank;
	/**
	 * Branch
	 */
	private String branch;
	/**
	 * Module
	 */
	private String module;
	/**
	 * TokenNo
	 */
	private long tokenNo;
	/**
	 * CashierId
	 */
	private String cashierId;
	/**
	 * TokenStatus
	 */
	private String tokenStatus;
 
	public UserWiseTokenBase()
	{
	}

	public UserWiseTokenBase (RowSet rs)
	{
		super(rs);
	}
	
	public String [] getPrimaryKeyFields()
	{
		return primaryKeyNames ;
	}

	public String getTableName()
	{
		return TABLE_NAME;
	}

	/** 
	 * Returns the string array containing all the logical names.
	 * @return java.lang.String   []
	 */
	public String [] getLogicalFields ()
	{
		return (String []) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/** 
	 * Accepts a logical property name and returns the DB column mapped to the logical name.
	 * @param String  propertyName 
	 * @return java.lang.String
	 */
	public String getDbColumnFor(String propertyName)
	{
		// propertyName must be one of the six PROP_ constants.
		return ((DbFieldMap)fieldMap.get(propertyName)).getDbColName() ;
	} 

	/** 
	 * Accepts a logical property name and returns true if that property is modifiable.
	 * @param String  propertyName 
	 * @return boolean
	 */
	public boolean isModifiable(String propertyName)
	{
		return ((DbFieldMap)fieldMap.get(propertyName)).isModifiable() ;
	} 

	/**
	 * Accepts a property name and returns the getter method mapped to the property name.
	 * @param java.lang.String propertyName
	 * @return String
	 * 
	 */

	public String getGetterMethodFor(String propertyName)
	{
		return ((DbFieldMap)fieldMap.get(propertyName)).getGetterMethodName() ;
	} 

	/** 
	 * Returns a map from DB column names to the logical names of the object.
	 * @return java.util.HashMap     
	 */

	public HashMap getReverseMapping()
	{
		String [] logicalNames = getLogicalFields();
		if (logicalNames == null)
			return null;
		// Filled once; later calls return the same HashMap, e.g. "TOKENSTATUS" gives
		// "TokenStatus". Callers must not modify it.
		if (reverseMap == null)
		{
			HashMap map= new HashMap(logicalNames.length);
			for (int i=0; i<logicalNames.length; i++){
				String name = logicalNames[i];
				String value = getDbColumnFor(name);
				map.put (value,  name);
			}
			reverseMap = map;
		}
		return reverseMap;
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
	public String getModule()
	{
		return module;
	}
	public void setModule(String module)
	{
		this.module = module;
	}
	/**
	 * A primitive long, so an unset token number reads as 0.
	 */
	public long getTokenNo()
	{
		return tokenNo;
	}
	public void setTokenNo(long tokenNo)
	{
		this.tokenNo = tokenNo;
	}
	public String getCashierId()
	{
		return cashierId;
	}
	public void setCashierId(String cashierId)
	{
		this.cashierId = cashierId;
	}
	public String getTokenStatus()
	{
		return tokenStatus;
	}
	public void setTokenStatus(String tokenStatus)
	{
		this.tokenStatus = tokenStatus;
	}
}
