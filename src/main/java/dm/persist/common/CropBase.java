/*
 * Maps a row of the CROPMASTER table to an object keyed by an integer crop code, with description,
 * crop nature code and land figures. A static registry ties each property to its column, getter
 * name and modifiable flag. The lookup methods read it, and getReverseMapping caches the inverted
 * column-to-property map for all instances. Crop code is the key and the sole entry flagged not
 * modifiable.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Base class for {@link Crop}.
 */
public abstract class CropBase extends MaintainablePO {
	
	private static DmHashArray fieldMappings =  new DmHashArray();
	private static volatile HashMap reverseMappingCache = null;

	public static final String TABLE_NAME = "CROPMASTER";
	
	public static final String 
		PROP_CROP_CODE = "CropCode",
		PROP_DESC = "Desc",
		PROP_CROP_NATURE_CODE = "CropNatureCode",
		PROP_TOTAL_LAND = "TotalLand",
		PROP_IRRIGATED_LAND = "IrrigatedLand";

  	private static final String[] primaryKeyFields = {PROP_CROP_CODE};

  	static{
		fieldMappings.put(PROP_CROP_CODE, new DbFieldMap(PROP_CROP_CODE, "CROPCODE", "getCropCode", false));
		fieldMappings.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));
		// Crop nature code is held as an int here and appears as CROPNATURECODE, the same column
		// name the crop nature master table registers.
		fieldMappings.put(PROP_CROP_NATURE_CODE, new DbFieldMap(PROP_CROP_NATURE_CODE, "CROPNATURECODE", "getCropNatureCode", true));
		// Total and irrigated land are kept as strings, not numbers, so no parsing or range check
		// happens in this class.
		fieldMappings.put(PROP_TOTAL_LAND, new DbFieldMap(PROP_TOTAL_LAND, "TOTALLAND", "getTotalLand", true));
		fieldMappings.put(PROP_IRRIGATED_LAND, new DbFieldMap(PROP_IRRIGATED_LAND, "IRRIGATEDLAND", "getIrrigatedLand", true));
  	}
  	
	public String getTableName() {
		return TABLE_NAME;
	}

	public CropBase() {
		super();
	}
  
  	public CropBase(RowSet rs){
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

	public HashMap getReverseMapping() {
		String[] keys = getLogicalFields();
		if(keys == null)
			return null;
    		
		// Later calls skip the build and return the cached map, e.g. TOTALLAND maps to TotalLand.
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
    
	public int getCropCode() { return cropCode; }
	/**
	 * Int fields default to 0 until set, so an unset crop code cannot be told apart from code 0.
	 */
	public void setCropCode(int newVal) { cropCode = newVal; }

	public String getDesc() { return desc; }
	public void setDesc(String newVal) { desc = newVal; }

	public int getCropNatureCode() { return cropNatureCode; }
	public void setCropNatureCode(int newVal) { cropNatureCode = newVal; }

	public String getTotalLand() { return totalLand; }
	public void setTotalLand(String newVal) { totalLand = newVal; }

	public String getIrrigatedLand() { return irrigatedLand; }
	public void setIrrigatedLand(String newVal) { irrigatedLand = newVal; }

	private int cropCode;
	private String desc;
	private int cropNatureCode;
	private String totalLand;
	private String irrigatedLand;

}
