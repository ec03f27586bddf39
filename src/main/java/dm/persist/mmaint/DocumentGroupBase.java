/*
 * Describes the DOCGRP table to MaintainablePO. A static DmHashArray, filled once in the static
 * block, pairs each of four logical field names with its column, getter name and a flag. The
 * metadata methods all answer from that one map, and getReverseMapping turns its entries round
 * into a column-to-logical-name map that is cached for the class after the first call. Row values
 * live in plain instance fields reached through the getters and setters, and the RowSet
 * constructor hands the row to MaintainablePO. Bank and DocumentGroupCode together form the
 * primary key.
 */
package dm.persist.mmaint;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Represent a Document Group.
 */
public abstract class DocumentGroupBase extends MaintainablePO {
	/**
	 * Filled only by the static block below; every lookup method and getReverseMapping read from
	 * this single shared map.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	
	/**
	 * Volatile, so a map fully built by one thread and then assigned here is seen complete by
	 * other threads.
	 */
	private static volatile HashMap reverseMappingCache = null;
	
	// Database table name.
	public static final String TABLE_NAME = "DOCGRP";
	
	// Logical field names.
	public static final String PROP_BANK = "Bank";
	
	public static final String PROP_DOCUMENT_GROUP_CODE = "DocumentGroupCode";
	
	public static final String PROP_DOCUMENT_GROUP_NAME = "DocumentGroupName";
	
	public static final String PROP_MANDATORY_COUNT = "MandatoryCount";
	
	// Array of primary key fields.
	private static final String[] primaryKeyFields = { PROP_BANK, PROP_DOCUMENT_GROUP_CODE };
	
	// Fields.
	private String bank;
	
	private String documentGroupCode;
	
	private String documentGroupName;
	
	private int mandatoryCount;
	
	static {
		// Map the DB columns to logical names.
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		// The key columns BANK and DOCGRPCODE pass false as the last DbFieldMap argument, while
		// DOCGRPNAME and MANDATORYCOUNT pass true.
		fieldMappings.put(PROP_DOCUMENT_GROUP_CODE, new DbFieldMap(PROP_DOCUMENT_GROUP_CODE,
				"DOCGRPCODE", "getDocumentGroupCode", false));
		fieldMappings.put(PROP_DOCUMENT_GROUP_NAME, new DbFieldMap(PROP_DOCUMENT_GROUP_NAME,
				"DOCGRPNAME", "getDocumentGroupName", true));
		fieldMappings.put(PROP_MANDATORY_COUNT, new DbFieldMap(PROP_MANDATORY_COUNT, "MANDATORYCOUNT",
				"getMandatoryCount", true));
	}
	
	/**
	 * Constructor. Assigns field values from the specified rowset.
	 * 
	 * @param crs <code>RowSet</code> holding the object to be constructed.
	 */
	public DocumentGroupBase(RowSet crs) {
		super(crs);
	}
	
	/**
	 * Default constructor.
	 */
	public DocumentGroupBase() {
		// Do nothing.
	}
	
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}
	
	public String getTableName() {
		return TABLE_NAME;
	}
	
	public String[] getLogicalFields() {
		// Builds a new array on each call, in the order fieldMappings.getOrderedKeyList gives.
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
		// Built on the first call and then shared by every caller, e.g. DOCGRPNAME maps back to
		// DocumentGroupName. Concurrent first calls may each build a map, but all hold the same
		// four pairs. A change made to the returned map is seen by all later callers.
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
	
	public String getDocumentGroupName() {
		return this.documentGroupName;
	}
	
	public void setDocumentGroupName(String documentGroupName) {
		this.documentGroupName = documentGroupName;
	}
	
	public int getMandatoryCount() {
		return this.mandatoryCount;
	}
	
	public void setMandatoryCount(int mandatoryCount) {
		this.mandatoryCount = mandatoryCount;
	}
}
