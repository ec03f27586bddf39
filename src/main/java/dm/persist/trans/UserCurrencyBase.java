package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * The class <code>UserCurrencyBase</code> extends the class <code>MaintainablePO</code>.  
 *
 */
public abstract class UserCurrencyBase extends MaintainablePO 
{

	/**
	 * Holds the static DmHashArray fieldMap.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Built on the first getReverseMapping call and then shared by every instance of this class.
	 * Each persistent class keeps its own private map.
	 */
	private static volatile HashMap reverseMap = null;

	public static final String TABLE_NAME = "USERCURRENCY";

	public static final String PROP_USER_CODE = "UserCode" ;
	public static final String PROP_CURRENCY_CODE = "CurrencyCode" ;
	public static final String PROP_CURRENCY_LIMIT = "CurrencyLimit" ;
	public static final String PROP_OPENING_CASH = "OpeningCash" ;
	public static final String PROP_TOTAL_WITHDRAWALS = "TotalWithdrawals" ;
	public static final String PROP_TOTAL_DEPOSITS  = "TotalDeposits" ;
	public static final String PROP_CLOSING_CASH = "ClosingCash" ;
	public static final String PROP_CREDIT_AMOUNT = "CreditAmount" ;
	
	/**
	 * Entries must equal PROP_USER_CODE and PROP_CURRENCY_CODE. The array is returned by reference
	 * from getPrimaryKeyFields, so writing into it changes the key for every instance.
	 */
	private static final String []primaryKeyNames = {"UserCode", "CurrencyCode"}; 

	//Maps each logical property to its DB column and getter
	static
	{
		// The last argument is false for exactly the two key properties. Getter names are plain
		// strings, so renaming a getter without updating it here is not caught at compile time. DB
		// column names must stay unique, or getReverseMapping keeps only the last property for a
		// shared column.
		fieldMap.put (PROP_USER_CODE, new DbFieldMap(PROP_USER_CODE, "USERCODE", "getUserCode", false)); 
		fieldMap.put (PROP_CURRENCY_CODE,new DbFieldMap(PROP_CURRENCY_CODE, "CURRENCYCODE", "getCurrencyCode", false)); 
		fieldMap.put (PROP_CURRENCY_LIMIT, new DbFieldMap(PROP_CURRENCY_LIMIT, "CURRENCYLIMIT", "getCurrencyLimit", true)); 
		fieldMap.put (PROP_OPENING_CASH, new DbFieldMap(PROP_OPENING_CASH, "OPENINGCASH", "getOpeningCash", true)); 
		fieldMap.put (PROP_TOTAL_WITHDRAWALS, new DbFieldMap(PROP_TOTAL_WITHDRAWALS, "TOTALWITHDRAWALS", "getTotalWithdrawals", true)); 
		fieldMap.put (PROP_TOTAL_DEPOSITS, new DbFieldMap(PROP_TOTAL_DEPOSITS, "TOTALDEPOSITS", "getTotalDeposits", true)); 
		fieldMap.put (PROP_CLOSING_CASH, new DbFieldMap(PROP_CLOSING_CASH, "CLOSINGCASH", "getClosingCash", true)); 
		fieldMap.put (PROP_CREDIT_AMOUNT, new DbFieldMap(PROP_CREDIT_AMOUNT, "CREDITAMOUNT", "getCreditAmount", true)); 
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
	 * Holds the value of the property <code>CurrencyLimit</code>.
	 */
	private double currencyLimit;

	/**
	 * Holds the value of the property <code>OpeningCash</code>.
	 */
	private double openingCash;

	/**
	 * Holds the value of the property <code>TotalWithdrawals</code>.
	 */
	private double totalWithdrawals;

	/**
	 * Holds the value of the property <code>TotalDeposits</code>.
	 */
	private double totalDeposits;

	/**
	 * Holds the value of the property <code>ClosingCash</code>.
	 */
	private double closingCash;

	/**
	 * Holds the value of the property <code>CreditAmount</code>.
	 */
	private double creditAmount;


	/**
	 * No-argument constructor.
	 */
	public UserCurrencyBase() 
	{
	}
	
	/**
	 * Constructor with row set.
	 */
	public UserCurrencyBase(RowSet rs) 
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
		// Builds a new array on each call, so callers may change it without touching fieldMap.
		return (String []) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/** 
	 * Accepts a logical property name and returns the DB column mapped to the logical name.
	 * @param String  propertyName 
	 * @return java.lang.String
	 */
	public String getDbColumnFor(String propertyName)
	{
		// propertyName must be one of the PROP_ constants; any other name has no entry in
		// fieldMap.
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
		// The map is filled on the first call only, and the same HashMap is returned afterwards. A
		// caller that edits it changes the result for all instances. Example: key "OPENINGCASH"
		// gives "OpeningCash".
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
	 * Gets the value of the property <code>CurrencyLimit</code>.
	 */
	public double getCurrencyLimit() 
	{
		return currencyLimit;
	}

	/**
	 * Sets the value of the property <code>CurrencyLimit</code>.
	 */
	public void setCurrencyLimit(double currencyLimit) 
	{
		this.currencyLimit = currencyLimit;
	}

	/**
	 * Gets the value of the property <code>OpeningCash</code>.
	 */
	public double getOpeningCash() 
	{
		return openingCash;
	}

	/**
	 * Sets the value of the property <code>OpeningCash</code>.
	 */
	public void setOpeningCash(double openingCash) 
	{
		this.openingCash = openingCash;
	}

	/**
	 * Gets the value of the property <code>TotalWithdrawals</code>.
	 */
	public double getTotalWithdrawals() 
	{
		return totalWithdrawals;
	}

	/**
	 * Sets the value of the property <code>TotalWithdrawals</code>.
	 */
	public void setTotalWithdrawals(double totalWithdrawals) 
	{
		this.totalWithdrawals = totalWithdrawals;
	}

	/**
	 * Gets the value of the property <code>TotalDeposits</code>.
	 */
	public double getTotalDeposits() 
	{
		return totalDeposits;
	}

	/**
	 * Sets the value of the property <code>TotalDeposits</code>.
	 */
	public void setTotalDeposits(double totalDeposits) 
	{
		this.totalDeposits = totalDeposits;
	}

	/**
	 * Gets the value of the property <code>ClosingCash</code>.
	 */
	public double getClosingCash() 
	{
		return closingCash;
	}

	/**
	 * Sets the value of the property <code>ClosingCash</code>.
	 */
	public void setClosingCash(double closingCash) 
	{
		this.closingCash = closingCash;
	}

	/**
	 * Gets the value of the property <code>CreditAmount</code>.
	 */
	public double getCreditAmount() 
	{
		return creditAmount;
	}

	/**
	 * Sets the value of the property <code>CreditAmount</code>.
	 */
	public void setCreditAmount(double creditAmount) 
	{
		this.creditAmount = creditAmount;
	}

}
