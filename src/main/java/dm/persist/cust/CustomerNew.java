/*
 * Maps one row of the CUSTOMERNEW table, a newly entered customer with its name, entry date and
 * two status flags, onto a bean for the DMPersist layer. A static field map filled at class load
 * links each logical name to its column, getter name and modifiable flag. The lookup methods read
 * that map, and getReverseMapping caches its inverse. Unlike the other beans here, the row is
 * keyed by customer ISN alone.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class CustomerNew extends DMPersist {
	private static DmHashArray fieldMaps = new DmHashArray();
	private static volatile HashMap reverseMapping = null;
	
	public static final String TABLE_NAME = "CUSTOMERNEW";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_CUST_ID = "CustId";
	public static final String PROP_CUST_ISN = "CustIsn";
	public static final String PROP_NAME = "Name";
	public static final String PROP_ENTERED_DATE = "EnteredDate";
	public static final String PROP_IS_DETAILS_ENTERED = "isDetailsEntered";
	public static final String PROP_IS_AUTHORISED = "isAuthorised";

	static {
		fieldMaps.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMaps.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMaps.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", true));
		// CustIsn is the only entry with the modifiable flag set to false, which matches the
		// single-field key.
		fieldMaps.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", false));
		fieldMaps.put(PROP_NAME, new DbFieldMap(PROP_NAME, "NAME", "getName", true));
		fieldMaps.put(PROP_ENTERED_DATE, new DbFieldMap(PROP_ENTERED_DATE, "ENTEREDDATE", "getEnteredDate", true));
		// These two logical names begin with "is" and name the boolean getters isDetailsEntered
		// and isAuthorised directly, while their setters are setIsDetailsEntered and
		// setIsAuthorised. Renaming either side means keeping the map strings, the constants and
		// the methods in step.
		fieldMaps.put(PROP_IS_DETAILS_ENTERED, new DbFieldMap(PROP_IS_DETAILS_ENTERED, "DETAILSENTERED", "isDetailsEntered", true));
		fieldMaps.put(PROP_IS_AUTHORISED, new DbFieldMap(PROP_IS_AUTHORISED, "AUTHORISED", "isAuthorised", true));
	}

	private static final String[] primaryKeyFields = new String[] {PROP_CUST_ISN};

	private String bank;
	private String branch;
	private String custId;
	private long custIsn;
	private String name;
	private Date enteredDate;
	private boolean detailsEntered;
	private boolean authorised;

	public CustomerNew() {
		super();
	}

	/**
	 * Constructor for initialisation from a rowset.
	 * 
	 * @param rowset
	 */
	public CustomerNew(RowSet rowset) {
		super(rowset);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dm.persist.common.DMPersist#getPrimaryKeyFields()
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dm.persist.common.DMPersist#getTableName()
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dm.persist.common.DMPersist#getLogicalFields()
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMaps.getOrderedKeyList().toArray(new String[0]);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dm.persist.common.DMPersist#getDbColumnFor(java.lang.String)
	 */
	public String getDbColumnFor(String logicalName) {
		// Expects one of the eight PROP_ names; the cast assumes a DbFieldMap value.
		return ((DbFieldMap) fieldMaps.get(logicalName)).getDbColName();
	}

	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap) fieldMaps.get(logicalName)).isModifiable();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dm.persist.common.DMPersist#getGetterMethodFor(java.lang.String)
	 */
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap) fieldMaps.get(logicalName)).getGetterMethodName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see dm.persist.common.DMPersist#getReverseMapping()
	 */
	public HashMap getReverseMapping() {
		// Inverts the field map; for example DETAILSENTERED gives isDetailsEntered. The map is
		// filled locally and assigned to the volatile field only when complete. It is then shared
		// by all instances and returned as the same object each time.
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

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public long getCustIsn() {
		return custIsn;
	}

	public void setCustIsn(long custIsn) {
		this.custIsn = custIsn;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getEnteredDate() {
		return enteredDate;
	}

	public void setEnteredDate(Date enteredDate) {
		this.enteredDate = enteredDate;
	}

	public boolean isDetailsEntered() {
		return detailsEntered;
	}

	/**
	 * Named with "Is" to match the logical name isDetailsEntered rather than the field
	 * detailsEntered.
	 */
	public void setIsDetailsEntered(boolean detailsEntered) {
		this.detailsEntered = detailsEntered;
	}

	public boolean isAuthorised() {
		return authorised;
	}

	/**
	 * Paired with the logical name isAuthorised; stores the flag that isAuthorised returns.
	 */
	public void setIsAuthorised(boolean authrised) {
		this.authorised = authrised;
	}

}
