/*
 * Represents one row of the RTNEFRMTMSTR table as a persistable object. Each instance holds bank
 * and branch, a three-part key of serial number, transaction type and column number, and the
 * layout settings for that column: data type, size, decimal places, alignment, a fixed value, date
 * type, linked table and column, a decimal flag and a padding character. A static map, filled once
 * in the class initializer, ties every logical property name to a database column name, a getter
 * name and a flag. All the lookup methods read from that one map, and getReverseMapping inverts it
 * lazily so that column names can be turned back into property names.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class RtgsNeftFormatMasterBase extends MaintainablePO
{
	
	/**
	 * Shared by every instance and filled only by the static block below. The getter names stored
	 * here are plain strings that nothing here checks against the methods of this class, so
	 * renaming a getter means changing its entry too.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	
	/**
	 * Column-to-property map built on the first getReverseMapping call and then reused by every
	 * instance. Because the field is volatile, other threads see the map once it has been
	 * assigned.
	 */
	private static volatile HashMap reverseMap = null;
	
	public static final String TABLE_NAME = "RTNEFRMTMSTR";
	
	/**
	 * The PROP_ constants are the logical names used as fieldMap keys and as the first DbFieldMap
	 * argument for each entry.
	 */
	public static final String PROP_BANK = "Bank";
	
	public static final String PROP_BRANCH = "Branch";
	
	public static final String PROP_SERIAL_NO = "SerialNo";
	
	public static final String PROP_TRANSACTION_TYPE = "TransactionType";
	
	public static final String PROP_COLUMN_NO = "ColumnNo";
	
	public static final String PROP_COLUMN_NAME = "ColumnName";
	
	public static final String PROP_COLUMN_DATA_TYPE = "ColumnDataType";
	
	public static final String PROP_COLUMN_SIZE = "ColumnSize";
	
	public static final String PROP_DECIMAL_PLACES = "DecimalPlaces";
	
	public static final String PROP_ALIGNMENT = "Alignment";
	
	public static final String PROP_HARD_CODE_VALUE = "HardCodeValue";
	
	public static final String PROP_DATE_TYPE = "DateType";
	
	public static final String PROP_LINK_TABLE_NAME = "LinkTableName";
	
	public static final String PROP_LINK_TABLE_COLUMN_NAME = "LinkTableColumnName";
	
	public static final String PROP_IS_DECIMAL = "IsDecimal";
	
	public static final String PROP_PADDING_CHAR = "PaddingChar";
	
	
	
	
	
	
	/**
	 * Written as literals rather than PROP_ constants, so these must stay equal to PROP_SERIAL_NO,
	 * PROP_TRANSACTION_TYPE and PROP_COLUMN_NO.
	 */
	private static final String[] primaryKeys = { "SerialNo", "TransactionType",
		"ColumnNo" };

	
	static { 
		// The fourth argument is false for exactly the three primary-key fields (SerialNo,
		// TransactionType, ColumnNo) and true for every other field.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true)); 
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true)); 
		fieldMap.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SERIALNO", "getSerialNo", false)); 
		// Several column names are shortened forms of the property names, for example
		// TransactionType is stored as TRANSTYPE, ColumnSize as COLSIZE and DecimalPlaces as
		// DECIPLACES. Reverse lookups must therefore use these shortened column names.
		fieldMap.put(PROP_TRANSACTION_TYPE, new DbFieldMap(PROP_TRANSACTION_TYPE, "TRANSTYPE", "getTransactionType", false)); 
		fieldMap.put(PROP_COLUMN_NO, new DbFieldMap(PROP_COLUMN_NO, "COLUMNNO", "getColumnNo", false)); 
		fieldMap.put(PROP_COLUMN_NAME, new DbFieldMap(PROP_COLUMN_NAME, "COLUMNNAME", "getColumnName", true)); 
		fieldMap.put(PROP_COLUMN_DATA_TYPE, new DbFieldMap(PROP_COLUMN_DATA_TYPE, "COLDATATYPE", "getColumnDataType", true)); 
		fieldMap.put(PROP_COLUMN_SIZE, new DbFieldMap(PROP_COLUMN_SIZE, "COLSIZE", "getColumnSize", true)); 
		fieldMap.put(PROP_DECIMAL_PLACES, new DbFieldMap(PROP_DECIMAL_PLACES, "DECIPLACES", "getDecimalPlaces", true)); 
		fieldMap.put(PROP_ALIGNMENT, new DbFieldMap(PROP_ALIGNMENT, "ALIGNMENT", "getAlignment", true)); 
		fieldMap.put(PROP_HARD_CODE_VALUE, new DbFieldMap(PROP_HARD_CODE_VALUE, "HARDCODEVALUE", "getHardCodeValue", true)); 
		fieldMap.put(PROP_DATE_TYPE, new DbFieldMap(PROP_DATE_TYPE, "DATETYPE", "getDateType", true)); 
		fieldMap.put(PROP_LINK_TABLE_NAME, new DbFieldMap(PROP_LINK_TABLE_NAME, "LINKTABLENAME", "getLinkTableName", true)); 
		fieldMap.put(PROP_LINK_TABLE_COLUMN_NAME, new DbFieldMap(PROP_LINK_TABLE_COLUMN_NAME, "LINKTABLECOLUMNNAME", "getLinkTableColumnName", true)); 
		fieldMap.put(PROP_IS_DECIMAL, new DbFieldMap(PROP_IS_DECIMAL, "ISDECIMAL", "getIsDecimal", true)); 
		fieldMap.put(PROP_PADDING_CHAR, new DbFieldMap(PROP_PADDING_CHAR, "PADDINGCHAR", "getPaddingChar", true)); 
	}
	
	private String bank;  
	
	private String branch;  
	
	private int serialNo;  
	
	private String transactionType;  
	
	private int columnNo;  
	
	private String columnName;  
	
	private String columnDataType;  
	
	private int columnSize;  
	
	private int decimalPlaces;  
	
	private String alignment;  
	
	private String hardCodeValue;  
	
	private String dateType;  
	
	private String linkTableName;  
	
	private String linkTableColumnName;  
	
	private String isDecimal;  
	
	private String paddingChar;  
	
	
	
	
	
	
	/**
	 * Leaves every String field null, and serialNo, columnNo, columnSize and decimalPlaces at 0,
	 * until the setters are called.
	 */
	public RtgsNeftFormatMasterBase(){ 
	} 
	
	/**
	 * Hands the database row straight to the MaintainablePO constructor; nothing in this class
	 * reads the row itself.
	 */
	public RtgsNeftFormatMasterBase(RowSet rowDataFromDB){ 
		super(rowDataFromDB); 
	} 
	
	/**
	 * Returns the shared static array itself rather than a copy.
	 */
	public String[] getPrimaryKeyFields(){ 
		return primaryKeys; 
	} 
	
	public String getTableName(){ 
		return TABLE_NAME; 
	} 
	
	/**
	 * Copies fieldMap's ordered key list into a String array, in the order getOrderedKeyList
	 * gives. The cast is needed because fieldMap is used without generics.
	 */
	public String[] getLogicalFields(){ 
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]); 
	} 
	
	/**
	 * Returns the column registered for the property in the static block, e.g. "ColumnSize" yields
	 * "COLSIZE".
	 */
	public String getDbColumnFor(String logicalFieldName){ 
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).getDbColName(); 
	} 
	
	/**
	* Returns if the the field in question is modifiable or not.
	*/
	public boolean isModifiable(String logicalFieldName){ 
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).isModifiable(); 
	} //Eof isModifiable
	
	/**
	 * Returns the getter name registered for the property as a string, e.g. "PaddingChar" yields
	 * "getPaddingChar".
	 */
	public String getGetterMethodFor(String logicalFieldName){ 
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).getGetterMethodName(); 
	} //Eof getGetterMethodFor
	
	/**
	* Returns DB Column to Logical field mapping.
	*/
	public HashMap getReverseMapping(){ 
		// Gets the current list of property names; the loop below visits each one once.
		String[] logicalFieldArray = this.getLogicalFields(); 
		if (logicalFieldArray == null) 
		{ 
			return null; 
		} 
		
		// The check and the build are not locked. Two threads calling at the same moment may each
		// build a map, and the later assignment replaces the earlier one; both maps hold the same
		// entries.
		if (reverseMap == null) 
		{ 
			// Sized to the number of logical fields.
			HashMap map = new HashMap(logicalFieldArray.length); 
			
			int index = 0; 
			String logicalField = null; 
			String dbColumn = null; 
			
			for (index = 0; index < logicalFieldArray.length; index++) 
			{ 
				logicalField = logicalFieldArray[index]; 
				dbColumn = this.getDbColumnFor(logicalField); 
				// Keyed by column name, so get("TRANSTYPE") returns "TransactionType". If two
				// properties ever shared a column, the one visited later would overwrite the
				// earlier entry.
				map.put(dbColumn, logicalField); 
			} //Eof for() 
			// Assigned only after the loop has finished, so no thread reading the volatile field
			// sees a partly filled map.
			reverseMap = map;
		} //Eof if(reverseMap==null) 
		return reverseMap; 
	} //Eof getReverseMapping() 

	public String getBank()
	{
		return bank;
	}
	
	public void setBank(String bank)
	{
		this.bank = bank;
	}
	
	public String getBranch()
	{
		return branch;
	}
	
	public void setBranch(String branch)
	{
		this.branch = branch;
	}
	
	public int getSerialNo()
	{
		return serialNo;
	}
	
	public void setSerialNo(int serialNo)
	{
		this.serialNo = serialNo;
	}
	
	public String getTransactionType()
	{
		return transactionType;
	}
	
	public void setTransactionType(String transactionType)
	{
		this.transactionType = transactionType;
	}
	
	public int getColumnNo()
	{
		return columnNo;
	}
	
	public void setColumnNo(int columnNo)
	{
		this.columnNo = columnNo;
	}
	
	public String getColumnName()
	{
		return columnName;
	}
	
	public void setColumnName(String columnName)
	{
		this.columnName = columnName;
	}
	
	public String getColumnDataType()
	{
		return columnDataType;
	}
	
	public void setColumnDataType(String columnDataType)
	{
		this.columnDataType = columnDataType;
	}
	
	public int getColumnSize()
	{
		return columnSize;
	}
	
	public void setColumnSize(int columnSize)
	{
		this.columnSize = columnSize;
	}
	
	public int getDecimalPlaces()
	{
		return decimalPlaces;
	}
	
	public void setDecimalPlaces(int decimalPlaces)
	{
		this.decimalPlaces = decimalPlaces;
	}
	
	public String getAlignment()
	{
		return alignment;
	}
	
	public void setAlignment(String alignment)
	{
		this.alignment = alignment;
	}
	
	public String getHardCodeValue()
	{
		return hardCodeValue;
	}
	
	public void setHardCodeValue(String hardCodeValue)
	{
		this.hardCodeValue = hardCodeValue;
	}
	
	public String getDateType()
	{
		return dateType;
	}
	
	public void setDateType(String dateType)
	{
		this.dateType = dateType;
	}
	
	public String getLinkTableName()
	{
		return linkTableName;
	}
	
	public void setLinkTableName(String linkTableName)
	{
		this.linkTableName = linkTableName;
	}
	
	public String getLinkTableColumnName()
	{
		return linkTableColumnName;
	}
	
	public void setLinkTableColumnName(String linkTableColumnName)
	{
		this.linkTableColumnName = linkTableColumnName;
	}
	
	public String getIsDecimal()
	{
		return isDecimal;
	}
	
	public void setIsDecimal(String isDecimal)
	{
		this.isDecimal = isDecimal;
	}
	
	public String getPaddingChar()
	{
		return paddingChar;
	}
	
	public void setPaddingChar(String paddingChar)
	{
		this.paddingChar = paddingChar;
	}
	
}
