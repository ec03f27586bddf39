/*
 * Maps a row of the CURRENCIES table to an object keyed by currency code and bank, with
 * description, ATM code, quote method, decimal places and unit count. A static registry gives each
 * property its column, getter name and modifiable flag, and the lookup methods read from it.
 * getReverseMapping inverts the registry into one column-to-property map cached for the class,
 * which is how column names that differ from property names are mapped back.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Base class for {@link Currency}.
 */
public abstract class CurrencyBase extends MaintainablePO {
	
	private static DmHashArray fieldMappings =  new DmHashArray();
	private static volatile HashMap reverseMappingCache = null;

	public static final String TABLE_NAME = "CURRENCIES";
	
	public static final String 
		PROP_CURRENCY_CODE = "CurrencyCode",
		PROP_DESC = "Desc",
		PROP_BANK = "Bank",
		PROP_ATM_CURRENCY_CODE = "AtmCurrencyCode",
		PROP_QUOTE_METHOD = "QuoteMethod",
		PROP_DECIMAL_PLACES = "DecimalPlaces",
		PROP_NUM_UNITS = "NumUnits";

  	/**
  	 * Key order is currency code then bank; these are the two entries flagged not modifiable in
  	 * the static block.
  	 */
  	private static final String[] primaryKeyFields = {PROP_CURRENCY_CODE, PROP_BANK};

  	static{
		fieldMappings.put(PROP_CURRENCY_CODE, new DbFieldMap(PROP_CURRENCY_CODE, "CURRENCYCODE", "getCurrencyCode", false));
		fieldMappings.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		// Column names differ from property names here: AtmCurrencyCode is ATMCURRCODE and
		// NumUnits is NOOFUNITS, so a column cannot be derived by upper-casing the property name.
		fieldMappings.put(PROP_ATM_CURRENCY_CODE, new DbFieldMap(PROP_ATM_CURRENCY_CODE, "ATMCURRCODE", "getAtmCurrencyCode", true));
		fieldMappings.put(PROP_QUOTE_METHOD, new DbFieldMap(PROP_QUOTE_METHOD, "QUOTEMETHOD", "getQuoteMethod", true));
		// Decimal places and unit count are int properties, reading 0 until set.
		fieldMappings.put(PROP_DECIMAL_PLACES, new DbFieldMap(PROP_DECIMAL_PLACES, "DECIMALPLACES", "getDecimalPlaces", true));
		fieldMappings.put(PROP_NUM_UNITS, new DbFieldMap(PROP_NUM_UNITS, "NOOFUNITS", "getNumUnits", true));
  	}
  	
	public String getTableName() {
		return TABLE_NAME;
	}

	public CurrencyBase() {
		super();
	}
  
  	public CurrencyBase(RowSet rs){
		super(rs);
  	}
  	
  	public String[] getPrimaryKeyFields(){
  		return primaryKeyFields;
  	}

	public String[] getLogicalFields() {
		return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String field) {
		return ((DbFieldMap)fieldMappings.get(field)).getDbColName();
	}

	public boolean isModifiable(String field) {
		return ((DbFieldMap)fieldMappings.get(field)).isModifiable();
	}

	public String getGetterMethodFor(String field) {
		return ((DbFieldMap)fieldMappings.get(field)).getGetterMethodName();
	}

	/**
	 * For example, the cached map sends NOOFUNITS to NumUnits and ATMCURRCODE to AtmCurrencyCode.
	 */
	public HashMap getReverseMapping() {
		String[] keys = getLogicalFields();
		if(keys == null)
			return null;
    		
		if(reverseMappingCache == null){
			HashMap map  = new HashMap(keys.length);
      			
			for (int i = 0; i < keys.length; i++) {
				String field = keys[i];
				// A duplicate column name would overwrite the earlier entry; every column
				// registered here is distinct, so the map has seven entries.
				String dboldColName = getDbColumnFor(field);
				map.put(dboldColName, field);
			}
			reverseMappingCache = map;
		}
		return reverseMappingCache;
	}

	// ------------- Field Accessors ----------------------
    
	public String getCurrencyCode() { return currencyCode; }
	public void setCurrencyCode(String newVal) { currencyCode = newVal; }

	public String getDesc() { return desc; }
	public void setDesc(String newVal) { desc = newVal; }

	public String getBank() { return bank; }
	public void setBank(String newVal) { bank = newVal; }

	public String getAtmCurrencyCode() { return atmCurrencyCode; }
	public void setAtmCurrencyCode(String newVal) { atmCurrencyCode = newVal; }

	public String getQuoteMethod() { return quoteMethod; }
	public void setQuoteMethod(String newVal) { quoteMethod = newVal; }

	public int getDecimalPlaces() { return decimalPlaces; }
	public void setDecimalPlaces(int newVal) { decimalPlaces = newVal; }

	public int getNumUnits() { return numUnits; }
	public void setNumUnits(int newVal) { numUnits = newVal; }

	private String currencyCode;
	private String desc;
	private String bank;
	private String atmCurrencyCode;
	private String quoteMethod;
	private int decimalPlaces;
	private int numUnits;

}
