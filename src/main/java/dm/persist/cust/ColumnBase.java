/*
 * Base bean for COLUMNMASTER rows, keyed by bank and column number, with name, data type and size
 * as modifiable fields. A static DmHashArray filled at class load drives every metadata method,
 * and getReverseMapping caches its inverse in a static field. Both are declared here, so Column
 * and any other subclass share them. Column number is an int and size a long, so unset values read
 * as zero.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ColumnBase extends DMPersist {
	
	/**
	 * One map serves the whole hierarchy, since subclasses inherit these methods rather than
	 * registering fields of their own.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	private static volatile HashMap reverseMapping = null;
	
	/* Meta Data info */
	public static final String TABLE_NAME = "COLUMNMASTER";
	
	///////////////////////////////////////////////////////////////
	//////////// All the properties of the Entity. ////////////////
	///////////////////////////////////////////////////////////////
	public static final String PROP_BANK = "Bank";
	public static final String PROP_COLUMN_NO = "ColumnNo";
	public static final String PROP_COLUMN_NAME = "ColumnName";
	public static final String PROP_COLUMN_DATA_TYPE = "ColumnDataType";
	public static final String PROP_COLUMN_SIZE = "ColumnSize";
	
	/**
	 * Rows are told apart by bank plus column number; the static block registers both with false
	 * and the other three with true.
	 */
	private static final String primaryKeyFields[] = { PROP_BANK, PROP_COLUMN_NO };
	
	static {
		  fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
		  "getBank", false));
		  fieldMap.put(PROP_COLUMN_NO, new DbFieldMap(PROP_COLUMN_NO, "COLUMNNO",
		  "getColumnNo", false));
		  fieldMap.put(PROP_COLUMN_NAME, new DbFieldMap(PROP_COLUMN_NAME, "COLUMNNAME",
		  "getColumnName", true));
		  // Logical names differ from column names here: ColumnDataType is stored in COLDATATYPE
		  // and ColumnSize in COLSIZE.
		  fieldMap.put(PROP_COLUMN_DATA_TYPE, new DbFieldMap(PROP_COLUMN_DATA_TYPE,
				  "COLDATATYPE", "getColumnDataType", true));
		  fieldMap.put(PROP_COLUMN_SIZE, new DbFieldMap(PROP_COLUMN_SIZE,
				  "COLSIZE", "getColumnSize", true));
	}
	
	////////////////////////////////////////////////////////////////
	/////////// Declare variables for each property ///////////////
	////////////////////////////////////////////////////////////////
	private String bank;
	private int columnNo;	
	private String columnName;
	private String columnDataType; 
	private long columnSize;
	
	public ColumnBase() {
		
	}
	
	public ColumnBase(RowSet rs) {
        super(rs);
    }
	
	//////////////////////////////////////////////////////////////// 
    // This method provides information about the DB table and fields of the obj.
    // The exact names of the fields may be used from here.
    //////// ///////////////////////////////////////////////////////
    public String[] getPrimaryKeyFields() {
        // The shared static array is returned, so callers must not modify it.
        return primaryKeyFields;
    }
	
	public String getTableName() {
		return TABLE_NAME;
	}
	
	public String[] getLogicalFields() {
		// Builds a new array of the five registered logical names on each call.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[] {});
	}	
	
	public String getDbColumnFor(String logicalField) {
		// Callers must pass one of the PROP_ constants; the same holds for isModifiable and
		// getGetterMethodFor.
		return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
	}
	
	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
	}
	
	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
	}

	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
	    if (fields == null) {
	      return null;
	    }
	    // Built on the first call and reused by every instance afterwards; for example, the column
	    // COLSIZE maps back to ColumnSize.
	    if (reverseMapping == null) {
	      HashMap map =
	          new HashMap(fields.length);
	      for (int count = 0; count < fields.length; count++) {
	        String tableField = fields[count];
	        String dbColumnName = getDbColumnFor(tableField);
	        map.put(dbColumnName, tableField);
	      }
	      reverseMapping = map;
	    }
	    return reverseMapping;
	  }

	////////////////////////////////////////////////
	/////////// getter n setter methods ///////////
	///////////////////////////////////////////////
	public String getBank() {
		return bank;
	}


	public void setBank(String bank) {
		this.bank = bank;
	}


	public int getColumnNo() {
		return columnNo;
	}


	public void setColumnNo(int columnNo) {
		this.columnNo = columnNo;
	}


	public String getColumnName() {
		return columnName;
	}


	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}


	public String getColumnDataType() {
		return columnDataType;
	}


	public void setColumnDataType(String columnDataType) {
		this.columnDataType = columnDataType;
	}


	public long getColumnSize() {
		return columnSize;
	}


	public void setColumnSize(long columnSize) {
		this.columnSize = columnSize;
	}
	
}
