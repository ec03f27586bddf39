/*
 * Maps each LOCKROWS row to a Java object keyed by HandleId and AcctIsn, with a NumUpdates count
 * stored in NOOFUPDATES. A static fieldMap drives the column, getter and modifiable lookups, and
 * getReverseMapping lazily inverts it from column to property.
 */
package dm.persist.admin;

/**
 * Table on which this class is based: LOCKROWS
 * This class contains all the code required to map the physical
 * table LOCKROWS into this java object.
 * The purpose of this class is to provide a logical
 * mapping between the DB tables and the java objects.
 */

public class LockRows extends dm.persist.common.DMPersist {
	private static dm.bean.utils.DmHashArray fieldMap;
	/**
	 * Column-to-property cache, null until getReverseMapping first runs.
	 */
	private static volatile java.util.HashMap reverseMapping = null;
	 public static final String TABLE_NAME="LOCKROWS";
	 public static final String PROP_HANDLE_ID="HandleId";
	 public static final String PROP_ACCT_ISN="AcctIsn";
	 public static final String PROP_NUM_UPDATES="NumUpdates";

	/**
	 * Both key properties are flagged non-modifiable in fieldMap, so only NumUpdates is marked
	 * modifiable.
	 */
	private static final String[] primaryKeyFields= {
		PROP_HANDLE_ID , 
		PROP_ACCT_ISN 
	};

	static {
		fieldMap = new dm.bean.utils.DmHashArray();
		fieldMap.put(PROP_HANDLE_ID, new dm.persist.common.DbFieldMap(PROP_HANDLE_ID,"HANDLEID","getHandleId",false));
		fieldMap.put(PROP_ACCT_ISN, new dm.persist.common.DbFieldMap(PROP_ACCT_ISN,"ACCOUNTISN","getAcctIsn",false));
		// Property and column names differ here: NumUpdates is stored as NOOFUPDATES, and the
		// reverse lookup takes NOOFUPDATES back to NumUpdates.
		fieldMap.put(PROP_NUM_UPDATES, new dm.persist.common.DbFieldMap(PROP_NUM_UPDATES,"NOOFUPDATES","getNumUpdates",true));
	}
	// Attributes of LOCKROWS
	private java.lang.String handleId;
	/**
	 * Primitive longs read as 0 until set or loaded.
	 */
	private long acctIsn;
	private long numUpdates;

	public LockRows(){
		
	}
	public LockRows(javax.sql.RowSet rs){
		super(rs);
	}
	public String[] getPrimaryKeyFields() {
		// Returns the shared static array, ordered HandleId then AcctIsn.
		return primaryKeyFields;
	}

	public String getTableName(){
		return TABLE_NAME;
	}
	public String[] getLogicalFields() {
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}
	public String getDbColumnFor(String logicalName) {
		// Expects a registered name; AcctIsn gives ACCOUNTISN.
		return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalName)).getDbColName();
	}
	public boolean isModifiable(String logicalName) {
		return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalName)).isModifiable();
	}
	public String getGetterMethodFor(String logicalName) {
		return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
	}
	public java.util.HashMap getReverseMapping() {

		String[] logicalFields = getLogicalFields();
		if (logicalFields == null) {
			return null;
		}
		// Built once per class and shared; concurrent first calls may each build an identical map
		// before one assignment wins.
		if (reverseMapping == null) {
			java.util.HashMap map =  new java.util.HashMap(logicalFields.length);
			for(int count=0;count<logicalFields.length;count++) {
				String logicalName = logicalFields[count];
				String colName = getDbColumnFor(logicalName);
				map.put(colName,logicalName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}
	public java.lang.String getHandleId(){
		return handleId;
	}
	public void setHandleId(java.lang.String handleId){
		this.handleId = handleId;
	}

	public long getAcctIsn(){
		return acctIsn;
	}
	public void setAcctIsn(long acctIsn){
		this.acctIsn = acctIsn;
	}

	public long getNumUpdates(){
		return numUpdates;
	}
	public void setNumUpdates(long numUpdates){
		this.numUpdates = numUpdates;
	}
}
