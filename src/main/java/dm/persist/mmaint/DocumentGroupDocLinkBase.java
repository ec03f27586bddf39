/*
 * Describes the DOCGRPDOCLINK table to MaintainablePO; each row pairs a document code with a
 * document group code under a bank. A static DmHashArray, filled once in the static block, maps
 * each of the three logical names to its column, getter name and a flag, and every metadata method
 * reads that map. getReverseMapping inverts it into a column-to-logical-name map that is cached
 * for the class after the first call. All three fields make up the primary key, so a row has no
 * column outside its key.
 */
package dm.persist.mmaint;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Physical representation of DOCGRPDOCLINK table.
 */
public abstract class DocumentGroupDocLinkBase extends MaintainablePO {
	/**
	 * Private and static, so every instance and every subclass works from these same three
	 * entries, put in once by the static block.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	
	private static volatile HashMap reverseMappingCache = null;
	
	// Database table name.
	public static final String TABLE_NAME = "DOCGRPDOCLINK";

	// Logical field names.
	public static final String PROP_BANK = "Bank";

	public static final String PROP_DOCUMENT_GROUP_CODE = "DocumentGroupCode";

	public static final String PROP_DOCUMENT_CODE = "DocumentCode";

	// Array of primary key fields.
	private static final String[] primaryKeyFields = { PROP_BANK, PROP_DOCUMENT_GROUP_CODE, PROP_DOCUMENT_CODE };
	
	// Fields.
	private String bank;

	private String documentGroupCode;

	private String documentCode;
	
	static {
		// Map the DB columns to logical names.
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		// All three entries pass false as the last DbFieldMap argument.
		fieldMappings.put(PROP_DOCUMENT_GROUP_CODE, new DbFieldMap(PROP_DOCUMENT_GROUP_CODE,
				"DOCGRPCODE", "getDocumentGroupCode", false));
		fieldMappings.put(PROP_DOCUMENT_CODE, new DbFieldMap(PROP_DOCUMENT_CODE, "DOCUMENTCODE", "getDocumentCode",
				false));
	}
	
	/**
	 * Constructor. Assigns field values from the specified rowset.
	 * 
	 * @param crs <code>RowSet</code> holding the object to be constructed.
	 */
	public DocumentGroupDocLinkBase(RowSet crs) {
		super(crs);
	}
	
	/**
	 * Default constructor.
	 */
	public DocumentGroupDocLinkBase() {
		// Do nothing.
	}
	
	/**
	 * Returns the static array itself, so writing into the result changes the key list seen by
	 * every instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}
	
	public String getTableName() {
		return TABLE_NAME;
	}
	
	public String[] getLogicalFields() {
		return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}
	
	public String getDbColumnFor(String logicalName) {
		DbFieldMap fieldMapping = (DbFieldMap)fieldMappings.get(logicalName);
		return fieldMapping.getDbColName();
	}
	
	public boolean isModifiable(String logicalName) {
		DbFieldMap fieldMapping = (DbFieldMap)fieldMappings.get(logicalName);
		return fieldMapping.isModifiable();
	}
	
	public String getGetterMethodFor(String logicalName) {
		DbFieldMap fieldMapping = (DbFieldMap)fieldMappings.get(logicalName);
		return fieldMapping.getGetterMethodName();
	}
	
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null) {
			return null;
		}
		// Built once, on the first call, e.g. BANK maps to Bank, DOCGRPCODE to DocumentGroupCode
		// and DOCUMENTCODE to DocumentCode. Threads racing here may each build a map, and those
		// maps have identical content.
		if (reverseMappingCache == null) {
			int len = logicalFields.length;
			HashMap map = new HashMap(len);
			for (int i = 0; i < len; i++) {
				String logicalName = logicalFields[i];
				String dbColName = getDbColumnFor(logicalName);
				map.put(dbColName, logicalName);
			}
			reverseMappingCache = map;
		}
		return reverseMappingCache;
	}
	
	// Getters/setters.
	public String getBank() {
		return this.bank;
	}
	
	public void setBank(String bank) {
		this.bank = bank;
	}
	
	public String getDocumentGroupCode() {
		return this.documentGroupCode;
	}
	
	public void setDocumentGroupCode(String documentGroupCode) {
		this.documentGroupCode = documentGroupCode;
	}
	
	public String getDocumentCode() {
		return this.documentCode;
	}
	
	public void setDocumentCode(String documentCode) {
		this.documentCode = documentCode;
	}
}
