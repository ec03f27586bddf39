package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Maps CUSTLOANINTENDED. Both of its mapped columns are key columns and not modifiable, so every
 * stored column is part of the key.
 */
public abstract class CustLoanIntendedBase extends DMPersist {

	//Define all the constants for fields of the bean class here.
	private static DmHashArray fieldMaps = new DmHashArray();
	static {

		fieldMaps.put("CustIsn",
				new DbFieldMap("CustIsn","CUSTOMERISN","getCustIsn",false));
		fieldMaps.put("LoanCode",
				new DbFieldMap("LoanCode","LOANCODE","getLoanCode",false));
	}

	/**
	 * Built on first use and then shared by all instances.
	 */
	private static volatile HashMap reverseMapping = null;


	//Constants for the table
	public static final String TABLE_NAME = "CUSTLOANINTENDED";

    public static final String PROP_CUST_ISN = "CustIsn";
    public static final String PROP_LOAN_CODE = "LoanCode";

	/**
	 * This lists every mapped field, so no non-key column exists to update.
	 */
	private static final String[] primaryKeyFields = {
		"CustIsn",		"LoanCode",		
	};

	/**
	 * Returns string[] of primary keys for the table .
	 * @return
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	/**
	 * Returns tablename
	 * @return
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns logical field names.
	 * @return
	 */
	public String[] getLogicalFields() {
		return (String[])fieldMaps.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String logicalFieldName) {

		return ((DbFieldMap)fieldMaps.get(logicalFieldName)).getDbColName();
	}

	public boolean isModifiable(String logicalKeyName) {

		// Always false here, since both mapped fields are flagged false.
		return ((DbFieldMap)fieldMaps.get(logicalKeyName)).isModifiable();
	}

	public String getGetterMethodFor(String logicalKeyName) {

		return ((DbFieldMap)fieldMaps.get(logicalKeyName)).getGetterMethodName();
	}

	/**
	 * Holds two entries. For example, "LOANCODE" maps back to "LoanCode".
	 */
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if(logicalFields == null)
			return null;
		
		if(reverseMapping == null) {
			
			HashMap map = new HashMap(logicalFields.length);
			
			for(int i = 0; i < logicalFields.length; ++i) {
	
				String logicalFieldName = logicalFields[i];
				String dbColName = getDbColumnFor(logicalFieldName);
				map.put(dbColName, logicalFieldName);
			}
			reverseMapping = map;
		}

		return reverseMapping;
	}


	/*
	 * java related code and member variables.
	 */
	private long custIsn; 
	/**
	 * Null until it is set. As a key field, it needs a value before the row can be identified.
	 */
	private String loanCode; 
	
	public CustLoanIntendedBase() {
		super();
	}

	public CustLoanIntendedBase(RowSet rowSet) {
		super(rowSet);
	}
		/**
	 * @param custIsn The custIsn to set.
	 */
	public void setCustIsn(long custIsn) {
		this.custIsn = custIsn;
	}
		/**
	 * @return Returns the custIsn.
	 */
	public long getCustIsn() {
		return custIsn;
	}

		/**
	 * @param loanCode The loanCode to set.
	 */
	public void setLoanCode(String loanCode) {
		this.loanCode = loanCode;
	}
		/**
	 * @return Returns the loanCode.
	 */
	public String getLoanCode() {
		return loanCode;
	}

}
