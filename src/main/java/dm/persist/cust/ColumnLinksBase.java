/*
 * Base bean for COLUMNLINKS rows, which tie a column number to a bank, branch and transaction
 * type, with an order number and a mandatory flag. Those four identifying values form the key and
 * are registered with false, while the order number and the mandatory flag are registered with
 * true. A static field map filled at class load serves every metadata call, and getReverseMapping
 * caches its inverse in a static field that subclasses share.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ColumnLinksBase extends DMPersist {

	private static DmHashArray fieldMap = new DmHashArray();
	private static volatile HashMap reverseMapping = null;
	
	/* Meta Data information */
	public static final String TABLE_NAME = "COLUMNLINKS";
	
	///////////////////////////////////////////////////////////////////
	//////////// All the properties of the Entity. ////////////////////
	///////////////////////////////////////////////////////////////////	
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_TRANSACTION_TYPE = "TransactionType";
	public static final String PROP_COLUMN_NO = "ColumnNo";
	public static final String PROP_ORDER_NO = "OrderNo";
	/**
	 * The logical name for the flag is isMandatory, which does not follow the capitalised pattern
	 * of the other properties; it is what the reverse mapping yields for column MANDATORY.
	 */
	public static final String PROP_IS_MANDATORY = "isMandatory";
	
	private static final String primaryKeyFields[] = { PROP_BANK, PROP_BRANCH, PROP_TRANSACTION_TYPE, PROP_COLUMN_NO };
	
	static {
		  fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
                  "getBank", false));
          fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,
                  "BRANCH", "getBranch", false));
          // TransactionType is stored in column TXNTYPE.
          fieldMap.put(PROP_TRANSACTION_TYPE, new DbFieldMap(
        		  PROP_TRANSACTION_TYPE, "TXNTYPE", "getTransactionType", false));
          fieldMap.put(PROP_COLUMN_NO, new DbFieldMap(PROP_COLUMN_NO, 
        		  "COLUMNNO", "getColumnNo", false));
		  fieldMap.put(PROP_ORDER_NO, new DbFieldMap(PROP_ORDER_NO, "ORDERNO",
		  "getOrderNo", true));
		  // The registered getter name is isMandatory, matching the boolean accessor below; the
		  // setter is named setIsMandatory.
		  fieldMap.put(PROP_IS_MANDATORY, new DbFieldMap(PROP_IS_MANDATORY, "MANDATORY",
				  "isMandatory", true));
	}

	///////////////////////////////////////////////////////////////////////////
	//////////// declare variables for each property. ////////////////
	//////////////////////////////////////////////////////////////////////////
	private String bank;
	private String branch;
	private String transactionType;
	private int columnNo;
	private int orderNo;
	/**
	 * Stored as a boolean, so a freshly built object reads as not mandatory until it is set.
	 */
	private boolean mandatory;
	
	public ColumnLinksBase() {
		
	}

    public ColumnLinksBase(RowSet rs) {
        super(rs);
    }
	/////////////////////////////////////////////////////////////////
    // This method provides information about the DB table and fields of the obj.
    // The exact names of the fields may be used from here.
    ///////////////////////////////////////////////////////////////
    public String[] getPrimaryKeyFields() {
        // Returns the shared static array; callers must not modify it.
        return primaryKeyFields;
    }
	
	public String getTableName() {
		return TABLE_NAME;
	}
	
	public String[] getLogicalFields() {
		// Builds a fresh array of the six registered names on every call.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[] {});
	}	
	
	public String getDbColumnFor(String logicalField) {
		// logicalField must be a registered PROP_ constant, such as TransactionType, which yields
		// TXNTYPE.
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
	    // Built on the first call; afterwards every instance gets the same six-entry map, with
	    // entries such as TXNTYPE to TransactionType.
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
	
	//////////////////////////////////////////////////////////////////////
	///////////////// getter n setter methods //////////////////////////
	///////////////////////////////////////////////////////////////////
	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getTransactionType() {
		return transactionType;
	}

	/**
	 * The parameter is named txnType but sets the transactionType field, the value read back by
	 * the registered getter getTransactionType.
	 */
	public void setTransactionType(String txnType) {
		this.transactionType = txnType;
	}

	public int getColumnNo() {
		return columnNo;
	}

	public void setColumnNo(int columnNo) {
		this.columnNo = columnNo;
	}

	public int getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(int orderNo) {
		this.orderNo = orderNo;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public void setIsMandatory(boolean isMandatory) {
		this.mandatory = isMandatory;
	}
}
