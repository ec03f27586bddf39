/*
 * Maps one row of the CUSTOMERMISCODES table, a customer's main and sub code pair, onto a bean for
 * the DMPersist layer. It follows the same pattern as the other persist beans. A static field map
 * built at class load drives the column, getter and modifiable lookups, and getReverseMapping
 * caches the column-to-property inverse. An extra action flag rides along without a column.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public class CustomerMisCode extends DMPersist {

	private static DmHashArray fieldMaps = new DmHashArray();
	private static volatile HashMap reverseMapping = null;
	
	public static final String TABLE_NAME = "CUSTOMERMISCODES";

	public static final String PROP_CUST_ISN = "CustIsn";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_CUST_ID = "CustId";
	public static final String PROP_MAIN_CODE = "MainCode";
	public static final String PROP_SUB_CODE = "SubCode";

	static {
		// The flag is false for CustIsn, MainCode and SubCode, the three key properties. It is
		// true for Bank and CustId, which are stored but are not part of the key.
		fieldMaps.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", false));
		fieldMaps.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMaps.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", true));
		fieldMaps.put(PROP_MAIN_CODE, new DbFieldMap(PROP_MAIN_CODE, "MAINCODE", "getMainCode", false));
		fieldMaps.put(PROP_SUB_CODE, new DbFieldMap(PROP_SUB_CODE, "SUBCODE", "getSubCode", false));
	}

	/**
	 * A row is identified by customer ISN plus the code pair, so one customer can hold several
	 * rows that differ in MainCode or SubCode.
	 */
	private static final String[] primaryKeyFields = new String[] {
		PROP_CUST_ISN, PROP_MAIN_CODE, PROP_SUB_CODE};

	private long custIsn;
	private String bank;
	private String custId;
	private String mainCode;
	private String subCode;

	//Indicates if the information should be saved to the DB
	private int actionFlag;
	
	public CustomerMisCode() {
		super();
	}

	/**
	 * Constructor for initialisation from a rowset.
	 * @param rowset
	 */
	public CustomerMisCode(RowSet rowset) {
		super(rowset);
	}
	
	/* (non-Javadoc)
	 * @see dm.persist.common.DMPersist#getPrimaryKeyFields()
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.DMPersist#getTableName()
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.DMPersist#getLogicalFields()
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMaps.getOrderedKeyList().toArray(new String[0]);
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.DMPersist#getDbColumnFor(java.lang.String)
	 */
	public String getDbColumnFor(String logicalName) {
		// Expects a PROP_ name from the static block; the cast assumes each stored value is a
		// DbFieldMap.
		return ((DbFieldMap)fieldMaps.get(logicalName)).getDbColName();
	}
	
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap)fieldMaps.get(logicalName)).isModifiable();
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.DMPersist#getGetterMethodFor(java.lang.String)
	 */
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap)fieldMaps.get(logicalName)).getGetterMethodName();
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.DMPersist#getReverseMapping()
	 */
	public HashMap getReverseMapping() {
		// Built on the first call from a local map and published only when full, then cached for
		// the class; for example MAINCODE maps back to MainCode. The same map object is returned
		// to every caller.
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null)
			return null;
		if (reverseMapping == null) {
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				String logicalField = logicalFields[i];
				String dbColumn = getDbColumnFor(logicalField);
				map.put(dbColumn, logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public long getCustIsn() {
		return custIsn;
	}

	public void setCustIsn(long custIsn) {
		this.custIsn = custIsn;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getMainCode() {
		return mainCode;
	}

	public void setMainCode(String mainCode) {
		this.mainCode = mainCode;
	}

	public String getSubCode() {
		return subCode;
	}

	public void setSubCode(String subCode) {
		this.subCode = subCode;
	}
	
	public int getActionFlag() {
		return actionFlag;
	}

	/**
	 * Not in the field map, so it never appears among the logical fields or columns.
	 */
	public void setActionFlag(int action) {
		this.actionFlag = action;
	}
	
}
