/*
 * Maps the CUSTCLOSERGSTR table onto Java properties through a static field map, shared by all
 * instances and keyed by logical name, that records each property's column, getter name and
 * modifiable flag. The lookup methods read that map, and getReverseMapping inverts it into a
 * cached column-to-logical-name map. The instance fields hold one row's values, loaded through the
 * DMPersist RowSet constructor or set with the setters.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class is used to represent CUSTCLOSERGSTR
 */

public abstract class CustCloseRgstrBase extends DMPersist {

	private static DmHashArray fieldMap = new DmHashArray();
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "CUSTCLOSERGSTR";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_CUST_ISN = "CustIsn";
	public static final String PROP_CASHBATCH = "Cashbatch";
	public static final String PROP_XFRBATCH = "Xfrbatch";
	public static final String PROP_CLOSING_DATE = "ClosingDate";
	
	/**
	 * The array is empty: this table declares no primary key fields, so getPrimaryKeyFields
	 * returns a zero-length array.
	 */
	private static final String[] primaryKeyFields = new String[] {
			
	};

	static {
	    
		//HASH KEY is the name of the property		 
		//Logical field name, DB column name, Getter method name, isModifiable
		fieldMap.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", true));
		fieldMap.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", true));
		// CustIsn is stored in column CUSTOMERISN; every other logical name matches its column in
		// upper case, and all six fields are modifiable.
		fieldMap.put("CustIsn", new DbFieldMap("CustIsn", "CUSTOMERISN", "getCustIsn", true));
		fieldMap.put("Cashbatch", new DbFieldMap("Cashbatch", "CASHBATCH", "getCashbatch", true));
		fieldMap.put("Xfrbatch", new DbFieldMap("Xfrbatch", "XFRBATCH", "getXfrbatch", true));
		fieldMap.put("ClosingDate", new DbFieldMap("ClosingDate", "CLOSINGDATE", "getClosingDate", true));
	
	}

    public CustCloseRgstrBase() {
        super();
    }

    public CustCloseRgstrBase(RowSet oRowSet) {
        super(oRowSet);
    }

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;        
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		// Returns a new array on each call, sized by toArray from the registered keys.
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * logicalName must be a key from the static block; for example, "Cashbatch" yields
	 * "CASHBATCH".
	 */
	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
	}

	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
	}
	
	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap)fieldMap.get(logicalField)).getGetterMethodName();
	}

	/**
	 * Built once and stored in the static volatile field, for example "CUSTOMERISN" -> "CustIsn".
	 * Concurrent first calls may each build an equal map before one is kept. A null field list
	 * returns null and is not cached.
	 */
	public HashMap getReverseMapping() {
		String[] cols = getLogicalFields(); 
		String col;
		if (cols == null) {
			return null; 
		}
		if (reverseMapping == null) {
			HashMap map = new HashMap(cols.length);
			for (int i = 0; i < cols.length; i++) {
				col = cols[i];
				map.put(getDbColumnFor(col), col);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

    ///Begin table fields

	public String getBank() {
		return bank;
	}

	/**
	 * @param bank The bank to set.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public long getCustIsn() {
		return custIsn;
	}

	public void setCustIsn(long custIsn) {
		this.custIsn = custIsn;
	}

	public long getCashbatch() {
		return cashbatch;
	}

	public void setCashbatch(long cashbatch) {
		this.cashbatch = cashbatch;
	}

	public long getXfrbatch() {
		return xfrbatch;
	}

	public void setXfrbatch(long xfrbatch) {
		this.xfrbatch = xfrbatch;
	}

	public java.sql.Date getClosingDate() {
		return closingDate;
	}

	public void setClosingDate(java.sql.Date closingDate) {
		this.closingDate = closingDate;
	}

	//End table fields

	private String bank;
	private String branch;
	private long custIsn;
	private long cashbatch;
	private long xfrbatch;
	private Date closingDate;

}
