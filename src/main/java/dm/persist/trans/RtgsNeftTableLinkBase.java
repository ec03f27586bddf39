/*
 * Represents one row of the RTNETBLLINK table: bank and branch, a key of serial number,
 * transaction type and column number, plus a table name and a column name. It follows the same
 * pattern as the other base classes here. A static fieldMap, built once, maps each logical
 * property to a column, a getter name and a flag. The lookup methods read from it, and
 * getReverseMapping lazily inverts it into a column-to-property map shared by all instances.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistable object which represents the table RTNETBLLINK.
 */

public abstract class RtgsNeftTableLinkBase extends MaintainablePO
{
	/**
	 * Separate from the identically built map in RtgsNeftFormatMasterBase; entries added here
	 * affect this table only.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Cached column-to-property map, built on first use and shared by every instance of this
	 * class.
	 */
	private static volatile HashMap reverseMap = null;

	public static final String TABLE_NAME = "RTNETBLLINK";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_SERIAL_NO = "SerialNo";

	public static final String PROP_TRANSACTION_TYPE = "TransactionType";

	public static final String PROP_COLUMN_NO = "ColumnNo";

	/**
	 * This property is named "TblName", while TABLE_NAME holds the table itself. Its column is
	 * TABLENAME and its getter is getTblName.
	 */
	public static final String PROP_TABLE_NAME = "TblName";

	public static final String PROP_COLUMN_NAME = "ColumnName";

	/**
	 * Same three-part key as RtgsNeftFormatMasterBase, given as literals that must match the PROP_
	 * constants.
	 */
	private static final String[] primaryKeys = { "SerialNo",
			"TransactionType", "ColumnNo" };

	static
	{
		// The last argument is false for exactly SerialNo, TransactionType and ColumnNo, which are
		// the primary-key fields, and true for the other four properties.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",
				true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", true));
		fieldMap.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SERIALNO",
				"getSerialNo", false));
		fieldMap.put(PROP_TRANSACTION_TYPE, new DbFieldMap(
				PROP_TRANSACTION_TYPE, "TRANSTYPE", "getTransactionType", false));
		fieldMap.put(PROP_COLUMN_NO, new DbFieldMap(PROP_COLUMN_NO, "COLUMNNO",
				"getColumnNo", false));
		fieldMap.put(PROP_TABLE_NAME, new DbFieldMap(PROP_TABLE_NAME,
				"TABLENAME", "getTblName", true));
		fieldMap.put(PROP_COLUMN_NAME, new DbFieldMap(PROP_COLUMN_NAME,
				"COLUMNNAME", "getColumnName", true));
	}

	private String bank;

	private String branch;

	private int serialNo;

	private String transactionType;

	private int columnNo;

	private String tblName;

	private String columnName;

	public RtgsNeftTableLinkBase()
	{
	}

	public RtgsNeftTableLinkBase(RowSet rowDataFromDB)
	{
		super(rowDataFromDB);
	}

	public String[] getPrimaryKeyFields()
	{
		return primaryKeys;
	}

	public String getTableName()
	{
		return TABLE_NAME;
	}

	public String[] getLogicalFields()
	{
		// Builds a String array from fieldMap's ordered keys on each call.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}
	
	public String getDbColumnFor(String logicalFieldName)
	{
		// Returns the column registered for the property, e.g. "TblName" gives "TABLENAME".
		return ((DbFieldMap) fieldMap.get(logicalFieldName)).getDbColName();
	}
	
	/**
	 * Returns if the the field in question is modifiable or not.
	 */
	public boolean isModifiable(String logicalFieldName)
	{
		return ((DbFieldMap) fieldMap.get(logicalFieldName)).isModifiable();
	} // Eof isModifiable

	public String getGetterMethodFor(String logicalFieldName)
	{
		return ((DbFieldMap) fieldMap.get(logicalFieldName))
				.getGetterMethodName();
	} // Eof getGetterMethodFor

	/**
	 * Returns DB Column to Logical field mapping.
	 */
	public HashMap getReverseMapping()
	{
		String[] logicalFieldArray = this.getLogicalFields();
		if (logicalFieldArray == null)
		{
			return null;
		}

		// The build is not locked; concurrent first callers may each build an equal map, and the
		// last assignment is kept.
		if (reverseMap == null)
		{
			HashMap map = new HashMap(logicalFieldArray.length);

			int index = 0;
			String logicalField = null;
			String dbColumn = null;

			for (index = 0; index < logicalFieldArray.length; index++)
			{
				logicalField = logicalFieldArray[index];
				dbColumn = this.getDbColumnFor(logicalField);
				// Maps column to property, e.g. "COLUMNNO" to "ColumnNo"; a repeated column name
				// would keep only the entry visited later.
				map.put(dbColumn, logicalField);
			} // Eof for()
			// Published only once the map is complete, through the volatile field.
			reverseMap = map;
		} // Eof if(reverseMap==null)
		return reverseMap;
	} // Eof getReverseMapping()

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

	public String getTblName()
	{
		return tblName;
	}

	public void setTblName(String tblName)
	{
		this.tblName = tblName;
	}

	public String getColumnName()
	{
		return columnName;
	}

	public void setColumnName(String columnName)
	{
		this.columnName = columnName;
	}

}
