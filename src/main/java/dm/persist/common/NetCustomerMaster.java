/*
 * Maps a customer ID and its Ipin value between the NETCUSTOMERMASTER columns and this object's
 * properties. The static fieldMap is filled once when the class loads and pairs each logical name
 * with a column name, a getter name and a boolean. getDbColumnFor, isModifiable and
 * getGetterMethodFor look a logical name up in it. getReverseMapping inverts it once and caches
 * the result for the whole class. The customer ID is the only key field.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent record for the NETCUSTOMERMASTER table: the internet PIN of a customer.
 */
public class NetCustomerMaster extends DMPersist {

	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Built on the first call of getReverseMapping and shared by every instance; because it is
	 * volatile, a thread that sees it non-null also sees the filled map.
	 */
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "NETCUSTOMERMASTER";

	public static final String PROP_CUST_ID = "CustId";
	public static final String PROP_IPIN = "Ipin";


	private static final String primaryKeyFields[] = {
			PROP_CUST_ID,
		};
	private String custId;
	private String ipin;

	static{
		// The column CUSTOMERID differs from the logical name CustId, so a column name must come
		// from getDbColumnFor and cannot be made by upper-casing the property. The last argument
		// is false for this key field and true for IPIN.
		fieldMap.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", false));
		fieldMap.put(PROP_IPIN, new DbFieldMap(PROP_IPIN, "IPIN", "getIpin", true));
	}

	public NetCustomerMaster(){
		super();
	}

	public NetCustomerMaster(RowSet rs){
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields(){
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String key) {
		// key must be one of the PROP_ names put in the static block; whatever fieldMap holds for
		// it is cast to DbFieldMap.
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.getDbColName();
	}

	public boolean isModifiable(String key){
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.isModifiable();
	}

	public String getGetterMethodFor(String key){
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.getGetterMethodName();
	}

	public HashMap getReverseMapping(){
		String[] logicalFields = getLogicalFields();
		if(logicalFields == null)
			return null;

		// For this class the cached map is {CUSTOMERID=CustId, IPIN=Ipin}. It is filled in a local
		// variable and then published in one assignment, so a concurrent first call may build it
		// twice but never exposes a half-filled map.
		if(reverseMapping == null){
			HashMap map = new HashMap(logicalFields.length);
			for(int i = 0; i < logicalFields.length; i++){
				String logicalField = logicalFields[i];
				String dbField = getDbColumnFor(logicalField);
				map.put(dbField, logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId){
		this.custId = custId;
	}


	public String getIpin() {
		return ipin;
	}

	public void setIpin(String ipin){
		this.ipin = ipin;
	}


}
