/*
 * Maps a row of the COUNTRIES table, a country code and its description, to an object. The static
 * registry gives each property's column, getter name and modifiable flag, and getReverseMapping
 * caches its inverse for the class.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Base class for {@link Country}.
 */
public abstract class CountryBase extends MaintainablePO {
	
	private static DmHashArray fieldMappings =  new DmHashArray();
	private static volatile HashMap reverseMappingCache = null;

	public static final String TABLE_NAME = "COUNTRIES";
	
	public static final String 
		PROP_COUNTRY_CODE = "CountryCode",
		PROP_DESC = "Desc";

  	/**
  	 * The only key field and the only entry registered as not modifiable.
  	 */
  	private static final String[] primaryKeyFields = {PROP_COUNTRY_CODE};

  	static{
		fieldMappings.put(PROP_COUNTRY_CODE, new DbFieldMap(PROP_COUNTRY_CODE, "COUNTRYCODE", "getCountryCode", false));
		// The logical name Desc is stored in the DESCRIPTION column, so getDbColumnFor(PROP_DESC)
		// returns DESCRIPTION and the reverse map sends it back to Desc.
		fieldMappings.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));
  	}
  	
	public String getTableName() {
		return TABLE_NAME;
	}

	public CountryBase() {
		super();
	}
  
  	public CountryBase(RowSet rs){
		super(rs);
  	}
  	
  	public String[] getPrimaryKeyFields(){
  		return primaryKeyFields;
  	}

	/**
	 * Builds a fresh array on each call from the registry's ordered key list.
	 */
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

	public HashMap getReverseMapping() {
		String[] keys = getLogicalFields();
		if(keys == null)
			return null;
    		
		// The map is created with the field count, two here, as its initial capacity, and the same
		// instance is handed to every caller.
		if(reverseMappingCache == null){
			HashMap map  = new HashMap(keys.length);
      			
			for (int i = 0; i < keys.length; i++) {
				String field = keys[i];
				String dboldColName = getDbColumnFor(field);
				map.put(dboldColName, field);
			}
			reverseMappingCache = map;
		}
		return reverseMappingCache;
	}

	// ------------- Field Accessors ----------------------
    
	public String getCountryCode() { return countryCode; }
	public void setCountryCode(String newVal) { countryCode = newVal; }

	public String getDesc() { return desc; }
	public void setDesc(String newVal) { desc = newVal; }

	private String countryCode;
	private String desc;

}
