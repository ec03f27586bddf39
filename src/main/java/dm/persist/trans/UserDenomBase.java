package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * The class <code>UserDenomBase</code> extends the class <code>DMPersist</code> 
 *
 */
public abstract class UserDenomBase extends DMPersist 
{

	/**
	 * Holds the static DmHashArray fieldMap.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Separate from UserCurrencyBase's reverse map. It is built once by getReverseMapping and
	 * shared by all UserDenomBase instances.
	 */
	private static volatile HashMap reverseMap = null;

	public static final String TABLE_NAME = "USERDENOM";

	public static final String PROP_USER_CODE = "UserCode" ;
	public static final String PROP_CURRENCY_CODE = "CurrencyCode" ;
	public static final String PROP_DENOMINATION_CODE = "DenominationCode" ;
	public static final String PROP_DENOMINATION_QUANTITY = "DenominationQuantity" ;
	public static final String PROP_VALUE = "Value" ;
	
	/**
	 * Three-part key: one row per user, currency and denomination. The array is returned by
	 * reference, so callers must not write into it.
	 */
	private static final String []primaryKeyNames = {"UserCode", "CurrencyCode", "DenominationCode"}; 

	//Maps each logical property to its DB column and getter
	static
	{
		// Only the three key properties are flagged false. The quantity property maps to column
		// DENOMINATIONQTY, not DENOMINATIONQUANTITY, so SQL must take column names from
		// getDbColumnFor and not by uppercasing property names.
		fieldMap.put (PROP_USER_CODE, new DbFieldMap(PROP_USER_CODE, "USERCODE", "getUserCode", false)); 
		fieldMap.put (PROP_CURRENCY_CODE,new DbFieldMap(PROP_CURRENCY_CODE, "CURRENCYCODE", "getCurrencyCode", false)); 
		fieldMap.put (PROP_DENOMINATION_CODE, new DbFieldMap(PROP_DENOMINATION_CODE, "DENOMINATIONCODE", "getDenominationCode", false)); 
		fieldMap.put (PROP_DENOMINATION_QUANTITY, new DbFieldMap(PROP_DENOMINATION_QUANTITY, "DENOMINATIONQTY", "getDenominationQuantity", true)); 
		fieldMap.put (PROP_VALUE, new DbFieldMap(PROP_VALUE, "VALUE", "getValue", true)); 
	}

	/**
	 * Holds the value of the property <code>UserCode</code>.
	 */
	private String userCode;

	/**
	 * Holds the value of the property <code>CurrencyCode</code>.
	 */
	private String currencyCode;

	/**
	 * Holds the value of the property <code>DenominationCode</code>.
	 */
	private String denominationCode;

	/**
	 * Holds the value of the property <code>DenominationQuantity</code>.
	 */
	private long denominationQuantity;

	/**
	 * Holds the value of the property <code>Value</code>.
	 */
	private double value;


	/**
	 * No-argument constructor.
	 */
	public UserDenomBase() 
	{
	}
	
	/**
	 * Constructor with row set.
	 */
	public UserDenomBase(RowSet rs) 
	{
		super(rs);
	}

	/**
	 * Gets the primary key fieldnames.
	 */
	public String [] getPrimaryKeyFields()
	{
		return primaryKeyNames ;
	}

	/**
	 * Gets the table name.
	 */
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
		// A fresh array on each call.
		return (String []) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/** 
	 * Accepts a logical property name and returns the DB column mapped to the logical name.
	 * @param String  propertyName 
	 * @return java.lang.String
	 */
	public String getDbColumnFor(String propertyName)
	{
		// propertyName must be one of the five PROP_ constants of this class.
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
		// Filled on the first call only. Example: key "DENOMINATIONQTY" gives
		// "DenominationQuantity" and "VALUE" gives "Value". The same HashMap is handed to every
		// caller.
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

	/**
	 * Gets the value of the property <code>UserCode</code>.
	 */
	public String getUserCode() 
	{
		return userCode;
	}

	/**
	 * Sets the value of the property <code>UserCode</code>.
	 */
	public void setUserCode(String userCode) 
	{
		this.userCode = userCode;
	}

	/**
	 * Gets the value of the property <code>CurrencyCode</code>.
	 */
	public String getCurrencyCode() 
	{
		return currencyCode;
	}

	/**
	 * Sets the value of the property <code>CurrencyCode</code>.
	 */
	public void setCurrencyCode(String currencyCode) 
	{
		this.currencyCode = currencyCode;
	}

	/**
	 * Gets the value of the property <code>DenominationCode</code>.
	 */
	public String getDenominationCode() 
	{
		return denominationCode;
	}

	/**
	 * Sets the value of the property <code>DenominationCode</code>.
	 */
	public void setDenominationCode(String denominationCode) 
	{
		this.denominationCode = denominationCode;
	}

	/**
	 * Gets the value of the property <code>DenominationQuantity</code>.
	 */
	public long getDenominationQuantity() 
	{
		// Quantity is a long and value is a double; both read as 0 on a new object.
		return denominationQuantity;
	}

	/**
	 * Sets the value of the property <code>DenominationQuantity</code>.
	 */
	public void setDenominationQuantity(long denominationQuantity) 
	{
		this.denominationQuantity = denominationQuantity;
	}

	/**
	 * Gets the value of the property <code>Value</code>.
	 */
	public double getValue() 
	{
		return value;
	}

	/**
	 * Sets the value of the property <code>Value</code>.
	 */
	public void setValue(double value) 
	{
		this.value = value;
	}

}
