/*
 * Maps the DOCSFORSCHEME table's columns to logical property names and holds one row's values as
 * plain fields. A static block fills a shared DmHashArray with one DbFieldMap per property before
 * any instance exists. getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor all
 * read from that table by logical name. getReverseMapping inverts it once into a
 * column-to-property HashMap that is cached for the class. The class is abstract, so rows are
 * handled through a subclass.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class  DocForSchemeBase extends MaintainablePO {

	/**
	 * Shared by every instance and keyed by the PROP_ constants, so a lookup with any other name
	 * finds no registered DbFieldMap.
	 */
	private static DmHashArray fieldMappings=new DmHashArray();
	/**
	 * Built lazily on the first getReverseMapping call. It is volatile because it is assigned only
	 * after all entries are put, so a thread that sees the reference also sees the completed map.
	 */
	private static volatile HashMap reverseMapping=null;

	public static final String TABLE_NAME="DOCSFORSCHEME";

	public static final String PROP_BANK="Bank";
	public static final String PROP_MODULE="Module";
	public static final String PROP_SCHEME="Scheme";
	public static final String PROP_DOCUMENT_CODE="DocumentCode";
	public static final String PROP_IS_MANDATORY="isMandatory";
	public static final String PROP_DOCUMENT_GROUP_CODE="DocumentGroupCode";


	static{
		// Each entry gives the logical name, the column, the getter name and a flag. The five key
		// properties pass false here, and only isMandatory passes true.
		fieldMappings.put(PROP_BANK, new DbFieldMap("Bank","BANK","getBank",false));
		fieldMappings.put(PROP_MODULE, new DbFieldMap("Module","MODULE","getModule",false));
		fieldMappings.put(PROP_SCHEME, new DbFieldMap("Scheme","SCHEME","getScheme",false));
		fieldMappings.put(PROP_DOCUMENT_CODE, new DbFieldMap("DocumentCode","DOCUMENTCODE","getDocumentCode",false));
		// The logical name isMandatory maps to column MANDATORY and getter isMandatory, while its
		// setter is setIsMandatory. The getter strings must stay in step with the accessors
		// declared below.
		fieldMappings.put(PROP_IS_MANDATORY, new DbFieldMap("isMandatory","MANDATORY","isMandatory",true));
		fieldMappings.put(PROP_DOCUMENT_GROUP_CODE, new DbFieldMap("DocumentGroupCode","DOCGRPCODE","getDocumentGroupCode",false));
	}

	/**
	 * primary keys for the table DOCSFORSCHEME
	 */
	private static final String[] primaryKeys = new String[] {         "Bank",         "Module",         "Scheme",         "DocumentCode",         "DocumentGroupCode"};

	public DocForSchemeBase(){
	}

	public DocForSchemeBase(RowSet rowset){
		super(rowset);
	}

	/**
	 * Returns the shared static array itself, so a caller that writes into it changes the keys for
	 * every instance.
	 */
	public String[] getPrimaryKeyFields(){
		return primaryKeys;
	}

	public String getTableName(){
		return TABLE_NAME;
	}

	public String[] getLogicalFields(){
			// toArray with an empty array allocates a fresh String[] sized to the map, six entries
			// here, on each call.
			return (String[])fieldMappings.getOrderedKeyList().toArray(new String[]{});
	}

	/**
	 * logicalFieldName must be one of the registered PROP_ names; for example, "DocumentGroupCode"
	 * yields "DOCGRPCODE".
	 */
	public String getDbColumnFor(String logicalFieldName){
		DbFieldMap map=(DbFieldMap)fieldMappings.get(logicalFieldName);
		return map.getDbColName();
	}

	public boolean isModifiable(String logicalFieldName){
		DbFieldMap map=(DbFieldMap)fieldMappings.get(logicalFieldName);
		return map.isModifiable();
	}

	public String getGetterMethodFor(String logicalFieldName){
		DbFieldMap map=(DbFieldMap)fieldMappings.get(logicalFieldName);
		return map.getGetterMethodName();
	}

	/**
	 * Each logical field is put under its column name, for example "DOCGRPCODE" to
	 * "DocumentGroupCode". Concurrent first calls may each build a map, but both hold identical
	 * entries, so whichever is stored last is returned from then on.
	 */
	public java.util.HashMap getReverseMapping(){
		String[] fields=getLogicalFields();
		if(fields==null){
			return null;
		}
		if(reverseMapping==null){
			// An initial capacity of 6 gives an 8-slot table with threshold 6, so the six puts
			// never trigger a resize.
			java.util.HashMap map=new java.util.HashMap(fields.length);
			for(int i=0;i<fields.length;i++){
				String fieldName=fields[i];
				String colName=getDbColumnFor(fieldName);
				map.put(colName,fieldName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	// Logical fields of DOCSFORSCHEME
	private String bank;
	public String getBank(){
		return this.bank;
	}
	public void setBank(String bank){
		this.bank=bank;
	}

	private String module;
	public String getModule(){
		return this.module;
	}
	public void setModule(String module){
		this.module=module;
	}

	private String scheme;
	public String getScheme(){
		return this.scheme;
	}
	public void setScheme(String scheme){
		this.scheme=scheme;
	}

	private String documentCode;
	public String getDocumentCode(){
		return this.documentCode;
	}
	public void setDocumentCode(String documentCode){
		this.documentCode=documentCode;
	}

	private boolean mandatory;
	public boolean isMandatory(){
		return this.mandatory;
	}
	public void setIsMandatory(boolean mandatory){
		this.mandatory=mandatory;
	}

	private String documentGroupCode;
	public String getDocumentGroupCode(){
		return this.documentGroupCode;
	}
	public void setDocumentGroupCode(String documentGroupCode){
		this.documentGroupCode=documentGroupCode;
	}



}
