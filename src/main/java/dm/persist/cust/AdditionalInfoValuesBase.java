/*
 * Maps rows of the ADDITIONALINFOVALUES table. A static map, filled once at class load, ties each
 * of seven logical property names to a DbFieldMap that holds its column, getter name and
 * modifiable flag. The lookup methods read that map. getReverseMapping inverts it into
 * column-to-property form and caches the result in a static field shared by all instances of this
 * class. The bean fields carry one row, with each value held as a string against a column number.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class AdditionalInfoValuesBase extends DMPersist {
	 private static DmHashArray map = new DmHashArray();
	 private static volatile HashMap reverseMapping = null;

	  public static final String TABLE_NAME = "ADDITIONALINFOVALUES";
	  public static final String PROP_BANK = "Bank";
	  public static final String PROP_BRANCH = "Branch";
	  public static final String PROP_TRANSACTION_TYPE = "TransactionType";
	  public static final String PROP_IDENTITY_ISN = "IdentityIsn";
	  public static final String PROP_COLUMN_NO = "ColumnNo";
	  public static final String PROP_VALUE = "Value";
	  public static final String PROP_CURRENT_DATE = "CurrentDate";
	  
	  /**
	   * Empty, so this table reports no key columns. Every entry in the static block is marked
	   * modifiable.
	   */
	  private static final String[] primaryKeyFields = new String[0];

	  private String bank;
	  private String branch;
	  private String transactionType;
	  private long identityIsn;
	  private int columnNo;
	  private String value;
	  private Date currentDate;

	 static {
      map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
      map.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
      // The property name and the column differ here: TransactionType is stored in TXNTYPE, so a
      // reverse lookup of TXNTYPE gives TransactionType.
      map.put(PROP_TRANSACTION_TYPE, new DbFieldMap(PROP_TRANSACTION_TYPE, "TXNTYPE", "getTransactionType", true));
      map.put(PROP_IDENTITY_ISN, new DbFieldMap(PROP_IDENTITY_ISN , "IDENTITYISN", "getIdentityIsn", true));
      map.put(PROP_COLUMN_NO, new DbFieldMap(PROP_COLUMN_NO, "COLUMNNO", "getColumnNo", true));
      map.put(PROP_VALUE, new DbFieldMap(PROP_VALUE, "VALUE", "getValue", true));
      map.put(PROP_CURRENT_DATE, new DbFieldMap(PROP_CURRENT_DATE, "CURRENTDATE", "getCurrentDate", true));
      
      

	 }

	  public AdditionalInfoValuesBase() {
   }

   public AdditionalInfoValuesBase(RowSet rs) {
     super(rs);
   }

   public String[] getPrimaryKeyFields() {
     return primaryKeyFields;
   }

   public String getTableName() {
     return TABLE_NAME;
   }

   public String[] getLogicalFields() {
     return (String[]) map.getOrderedKeyList().toArray(new String[0]);
   }

   public String getDbColumnFor(String logicalColName) {
     return ((DbFieldMap)map.get(logicalColName)).getDbColName();
   }

   public boolean isModifiable(String logicalColName) {
     return ((DbFieldMap)map.get(logicalColName)).isModifiable();
   }

   public String getGetterMethodFor(String logicalColName) {
     return ((DbFieldMap)map.get(logicalColName)).getGetterMethodName();
   }

   /**
    * Built on the first call from getLogicalFields and getDbColumnFor. Two threads calling at once
    * may each build a map, but both hold the same seven pairs and the last store wins.
    */
   public HashMap getReverseMapping(){
     String[] logicalCol = getLogicalFields();
     if (logicalCol==null) return null;
     if (reverseMapping==null) {
       HashMap map = new HashMap(logicalCol.length);
       for(int i=0; i < logicalCol.length; i++){
         String col = logicalCol[i];
         String dbCol = getDbColumnFor(col);
         map.put(dbCol, col);
       }
       // Assigned only after the loop, so no caller ever receives a half-filled map.
       reverseMapping = map;
     }
     return reverseMapping;
   }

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

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public long getIdentityIsn() {
		return identityIsn;
	}

	public void setIdentityIsn(long identityIsn) {
		this.identityIsn = identityIsn;
	}

	public int getColumnNo() {
		return columnNo;
	}

	public void setColumnNo(int columnNo) {
		this.columnNo = columnNo;
	}

	/**
	 * Held as a String for every column number.
	 */
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * A java.sql.Date, matching the CURRENTDATE column mapped above.
	 */
	public Date getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}
}
