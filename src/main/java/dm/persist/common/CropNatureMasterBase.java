/*
 * Maps a row of the CROPNATUREMASTER table to an object keyed by an integer crop nature code, with
 * description, crop type and land figures. A static registry links each property to its column,
 * getter name and modifiable flag. The field lookups answer from it, and getReverseMapping inverts
 * it once into a column-to-property map shared by every instance.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Base class for {@link CropNatureMaster}.
 */
public abstract class CropNatureMasterBase extends MaintainablePO {
	
	private static DmHashArray fieldMappings =  new DmHashArray();
	private static volatile HashMap reverseMappingCache = null;

	public static final String TABLE_NAME = "CROPNATUREMASTER";
	
	public static final String 
		PROP_CROP_NATURE_CODE = "CropNatureCode",
		PROP_DESC = "Desc",
		PROP_TYPE_OF_CROP = "TypeOfCrop",
		PROP_TOTAL_LAND = "TotalLand",
		PROP_IRRIGATED_LAND = "IrrigatedLand";

  	/**
  	 * Single key field; it is also the only entry registered with modifiable false.
  	 */
  	private static final String[] primaryKeyFields = {PROP_CROP_NATURE_CODE};

  	static{
		// Registered under CROPNATURECODE, the same column CropBase uses for a crop's nature code.
		fieldMappings.put(PROP_CROP_NATURE_CODE, new DbFieldMap(PROP_CROP_NATURE_CODE, "CROPNATURECODE", "getCropNatureCode", false));
		fieldMappings.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));
		fieldMappings.put(PROP_TYPE_OF_CROP, new DbFieldMap(PROP_TYPE_OF_CROP, "TYPEOFCROP", "getTypeOfCrop", true));
		fieldMappings.put(PROP_TOTAL_LAND, new DbFieldMap(PROP_TOTAL_LAND, "TOTALLAND", "getTotalLand", true));
		fieldMappings.put(PROP_IRRIGATED_LAND, new DbFieldMap(PROP_IRRIGATED_LAND, "IRRIGATEDLAND", "getIrrigatedLand", true));
  	}
  	
	public String getTableName() {
		return TABLE_NAME;
	}

	public CropNatureMasterBase() {
		super();
	}
  
  	public CropNatureMasterBase(RowSet rs){
		super(rs);
  	}
  	
  	public String[] getPrimaryKeyFields(){
  		return primaryKeyFields;
  	}

	public String[] getLogicalFields() {
		return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String field) {
		// Field must be a registered PROP_ name; e.g. PROP_TYPE_OF_CROP yields TYPEOFCROP.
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
    		
		// The map is built from getLogicalFields and getDbColumnFor, so it reflects the static
		// registry; once stored it is not rebuilt.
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
    
	public int getCropNatureCode() { return cropNatureCode; }
	/**
	 * cropNatureCode is an int, so it reads 0 until set.
	 */
	public void setCropNatureCode(int newVal) { cropNatureCode = newVal; }

	public String getDesc() { return desc; }
	public void setDesc(String newVal) { desc = newVal; }

	public String getTypeOfCrop() { return typeOfCrop; }
	public void setTypeOfCrop(String newVal) { typeOfCrop = newVal; }

	/**
	 * Land values are strings; any numeric meaning is left to callers.
	 */
	public String getTotalLand() { return totalLand; }
	public void setTotalLand(String newVal) { totalLand = newVal; }

	public String getIrrigatedLand() { return irrigatedLand; }
	public void setIrrigatedLand(String newVal) { irrigatedLand = newVal; }

	private int cropNatureCode;
	private String desc;
	private String typeOfCrop;
	private String totalLand;
	private String irrigatedLand;

}
