/*
 * Maps a row of the CIBILHIGHMARKACTYPE table, keyed by bank, branch, module and scheme, to an
 * object holding those values and a highmark code. Static field mappings link each property name
 * to its column, getter name and modifiable flag, and the lookup methods answer from them.
 * getReverseMapping turns the same mappings into a column-to-property map kept once for the class.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Base class for {@link CibilHighMarkAcType}.
 */
public abstract class CibilHighMarkAcTypeBase extends MaintainablePO {
	
	/**
	 * Registry keyed by property name; each value is a DbFieldMap of column, getter name and
	 * modifiable flag, set once in the static block.
	 */
	private static DmHashArray fieldMappings =  new DmHashArray();
	private static volatile HashMap reverseMappingCache = null;

	public static final String TABLE_NAME = "CIBILHIGHMARKACTYPE";
	
	public static final String 
		PROP_BANK = "Bank",
		PROP_BRANCH = "Branch",
		PROP_MODULE = "Module",
		PROP_SCHEME = "Scheme",
		PROP_HIGHMARK_CODE = "HighmarkCode";

  	/**
  	 * The order here is the key order callers get; all four are registered as not modifiable,
  	 * leaving HighmarkCode the only changeable field.
  	 */
  	private static final String[] primaryKeyFields = {PROP_BANK, PROP_BRANCH, PROP_MODULE, PROP_SCHEME};

  	static{
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", false));
		fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", false));
		fieldMappings.put(PROP_HIGHMARK_CODE, new DbFieldMap(PROP_HIGHMARK_CODE, "HIGHMARKCODE", "getHighmarkCode", true));
  	}
  	
	public String getTableName() {
		return TABLE_NAME;
	}

	public CibilHighMarkAcTypeBase() {
		super();
	}
  
  	public CibilHighMarkAcTypeBase(RowSet rs){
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

	/**
	 * Returns a method name as text, so the strings in the static block must match the accessor
	 * names below exactly.
	 */
	public String getGetterMethodFor(String field) {
		return ((DbFieldMap)fieldMappings.get(field)).getGetterMethodName();
	}

	public HashMap getReverseMapping() {
		String[] keys = getLogicalFields();
		if(keys == null)
			return null;
    		
		// Two threads arriving together may each build a map; both hold the same entries, so
		// whichever is stored last serves later calls.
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
    
	public String getBank() { return bank; }
	public void setBank(String newVal) { bank = newVal; }

	public String getBranch() { return branch; }
	public void setBranch(String newVal) { branch = newVal; }

	public String getModule() { return module; }
	public void setModule(String newVal) { module = newVal; }

	public String getScheme() { return scheme; }
	public void setScheme(String newVal) { scheme = newVal; }

	public String getHighmarkCode() { return highmarkCode; }
	public void setHighmarkCode(String newVal) { highmarkCode = newVal; }

	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String highmarkCode;

}
