package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

/**
 * Maps a row of the MICRMODULE table, pairing a module with a MICR code, for the DMPersist layer.
 * A static block registers both fields as modifiable in fieldMappings, and the lookup methods and
 * cached reverse mapping work the same way as in the other table beans. No key fields are declared
 * for this table.
 */
public class MicrModule extends DMPersist {
	private static DmHashArray fieldMappings = new DmHashArray();
	private static volatile HashMap reverseMapping = null;
	
	public static final String TABLE_NAME           = "MICRMODULE";
	public static final String PROP_MODULE          = "Module";
	public static final String PROP_MICR_CODE       = "MicrCode";

	/**
	 * Empty, so getPrimaryKeyFields returns a zero-length array and no field of this bean is
	 * marked as a key.
	 */
	private static final String[] primaryKeyFields = {};

	private String module;
	private String micrCode;

	static {
		//<field logicalName , db column name , getter method name , modifiable>
		fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE ,"MODULE", "getModule", true));
		// Both entries are modifiable, which fits the empty key list: no field is locked as an
		// identifier.
		fieldMappings.put(PROP_MICR_CODE, new DbFieldMap(PROP_MICR_CODE ,"MICRCODE", "getMicrCode", true));
	}
	
	public MicrModule() {
	}
    
	public MicrModule(javax.sql.RowSet rs) {
		super(rs);
	}
    
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}  
    
	public String getTableName() {
		return TABLE_NAME;
	}
    
	public String[] getLogicalFields() {
		return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}
    
	public String getDbColumnFor(String pLogicalField) {
		DbFieldMap entry = (DbFieldMap)fieldMappings.get(pLogicalField);
		return entry.getDbColName();
	}
	
	public boolean isModifiable(String pLogicalField) {
		DbFieldMap entry = (DbFieldMap)fieldMappings.get(pLogicalField);
		return entry.isModifiable();
	}
	
	public String getGetterMethodFor(String pLogicalField) {
		DbFieldMap entry = (DbFieldMap)fieldMappings.get(pLogicalField);
		return entry.getGetterMethodName();
	}
	
	/**
	 * Built once and cached for all instances; it holds two pairs, "MODULE" to "Module" and
	 * "MICRCODE" to "MicrCode".
	 */
	public HashMap getReverseMapping() {
		String[] temp = getLogicalFields();
		if(temp == null)
			return null;
		
		if(reverseMapping == null) {
			HashMap map = new HashMap(temp.length);
			for(int i=0; i < temp.length; i++) {
				String tLogicalField = temp[i];
				String tDbCol = getDbColumnFor(tLogicalField);
				map.put(tDbCol, tLogicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getMicrCode() {
		return micrCode;
	}

	public void setMicrCode(String micrCode) {
		this.micrCode = micrCode;
	}
   
}
