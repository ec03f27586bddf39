/*
 * Maps each LOCKTABLE row to a Java object keyed by Bank, Branch and HandleId, carrying a transfer
 * type, user code and machine id. Unlike the plain DMPersist tables, it extends MaintainablePO. A
 * static fieldMap supplies columns, getter names and modifiable flags to the lookup methods.
 * getReverseMapping inverts that map from column to property on first use.
 */
package dm.persist.admin;

/**
 * Table on which this class is based: LOCKTABLE
 * This class contains all the code required to map the physical
 * table LOCKTABLE into this java object.
 * The purpose of this class is to provide a logical
 * mapping between the DB tables and the java objects.
 */

public class LockTable extends dm.persist.mmaint.MaintainablePO {
	private static dm.bean.utils.DmHashArray fieldMap;
	private static volatile java.util.HashMap reverseMapping = null;
	 public static final String TABLE_NAME="LOCKTABLE";
	 public static final String PROP_BANK="Bank";
	 public static final String PROP_BRANCH="Branch";
	 public static final String PROP_TRANSFER_TYPE="TransferType";
	 public static final String PROP_HANDLE_ID="HandleId";
	 public static final String PROP_USER_CODE="UserCode";
	 public static final String PROP_MACHINE_ID="MachineId";

	/**
	 * The three key properties are exactly the ones flagged non-modifiable in fieldMap;
	 * TransferType, UserCode and MachineId are modifiable.
	 */
	private static final String[] primaryKeyFields= {
		PROP_BANK , 
		PROP_BRANCH , 
		PROP_HANDLE_ID 
	};

	static {
		fieldMap = new dm.bean.utils.DmHashArray();
		fieldMap.put(PROP_BANK, new dm.persist.common.DbFieldMap(PROP_BANK,"BANK","getBank",false));
		fieldMap.put(PROP_BRANCH, new dm.persist.common.DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false));
		// TransferType is stored as TRANSTYPE; the other columns are the property names in upper
		// case, e.g. HandleId as HANDLEID.
		fieldMap.put(PROP_TRANSFER_TYPE, new dm.persist.common.DbFieldMap(PROP_TRANSFER_TYPE,"TRANSTYPE","getTransferType",true));
		fieldMap.put(PROP_HANDLE_ID, new dm.persist.common.DbFieldMap(PROP_HANDLE_ID,"HANDLEID","getHandleId",false));
		fieldMap.put(PROP_USER_CODE, new dm.persist.common.DbFieldMap(PROP_USER_CODE,"USERCODE","getUserCode",true));
		fieldMap.put(PROP_MACHINE_ID, new dm.persist.common.DbFieldMap(PROP_MACHINE_ID,"MACHINEID","getMachineId",true));
	}
	// Attributes of LOCKTABLE
	private java.lang.String bank;
	private java.lang.String branch;
	private java.lang.String transferType;
	private java.lang.String handleId;
	private java.lang.String userCode;
	private java.lang.String machineId;

	public LockTable(){
		
	}
	public LockTable(javax.sql.RowSet rs){
		super(rs);
	}
	public String[] getPrimaryKeyFields() {
		// Returns the shared static array itself, ordered Bank, Branch, HandleId.
		return primaryKeyFields;
	}

	public String getTableName(){
		return TABLE_NAME;
	}
	public String[] getLogicalFields() {
		// Builds a new array from the map's ordered key list on every call.
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}
	public String getDbColumnFor(String logicalName) {
		// Expects a name registered in fieldMap; UserCode yields USERCODE.
		return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalName)).getDbColName();
	}
	public boolean isModifiable(String logicalName) {
		// False for Bank, Branch and HandleId, true for the rest.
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
		// Cached in a static volatile field shared by every instance; parallel first calls may
		// each build an equal map, and the last write wins.
		if (reverseMapping == null) {
			// Sized to the six registered fields.
			java.util.HashMap map =  new java.util.HashMap(logicalFields.length);
			for(int count=0;count<logicalFields.length;count++) {
				String logicalName = logicalFields[count];
				String colName = getDbColumnFor(logicalName);
				// The column name is the key, so TRANSTYPE looks up TransferType.
				map.put(colName,logicalName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}
	public java.lang.String getBank(){
		return bank;
	}
	public void setBank(java.lang.String bank){
		this.bank = bank;
	}

	public java.lang.String getBranch(){
		return branch;
	}
	public void setBranch(java.lang.String branch){
		this.branch = branch;
	}

	public java.lang.String getTransferType(){
		return transferType;
	}
	public void setTransferType(java.lang.String transferType){
		this.transferType = transferType;
	}

	public java.lang.String getHandleId(){
		return handleId;
	}
	public void setHandleId(java.lang.String handleId){
		this.handleId = handleId;
	}

	public java.lang.String getUserCode(){
		return userCode;
	}
	public void setUserCode(java.lang.String userCode){
		this.userCode = userCode;
	}

	public java.lang.String getMachineId(){
		return machineId;
	}
	public void setMachineId(java.lang.String machineId){
		this.machineId = machineId;
	}
}
