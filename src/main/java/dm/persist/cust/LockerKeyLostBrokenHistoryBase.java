/*
 * Maps a row of LCKKEYLOSBROKEHIST, with thirteen properties, through a static registry of logical
 * name, column, getter name and flag. The lookup methods read the registry by logical name.
 * getReverseMapping inverts it once into a column-to-name map shared by all instances. Rows are
 * keyed by the locker's bank, branch, type and number plus the event date. The class is abstract;
 * LockerKeyLostBrokenHistory is its concrete subclass.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class LockerKeyLostBrokenHistoryBase extends DMPersist {

	/**
	 * Registry read by getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "LCKKEYLOSBROKEHIST";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_LOCKER_TYPE = "LockerType";
	public static final String PROP_LOCKER_NO = "LockerNo";
	public static final String PROP_LOCKER_STATUS = "LockerStatus";
	public static final String PROP_KEY_NO = "KeyNo";
	/**
	 * This is the one logical name starting in lower case, so callers must use 'isKeyChanged'
	 * exactly. Its column is KEYCHANGED, not ISKEYCHANGED.
	 */
	public static final String PROP_IS_KEY_CHANGED = "isKeyChanged";
	public static final String PROP_NEW_KEY_NO = "NewKeyNo";
	public static final String PROP_EVENT = "Event";
	public static final String PROP_EVENT_DATE = "EventDate";
	public static final String PROP_REMARKS = "Remarks";
	public static final String PROP_ENTRY_DATE = "EntryDate";
	public static final String PROP_USER_ID = "UserId";


	/**
	 * EventDate ends the key, so the declared key allows one row per locker per event date value;
	 * entryDate is a separate, non-key date.
	 */
	private static final String primaryKeyFields[] = {
			PROP_BANK,
			PROP_BRANCH,
			PROP_LOCKER_TYPE,
			PROP_LOCKER_NO,
			PROP_EVENT_DATE,
		};
	private String bank;
	private String branch;
	private String lockerType;
	private int lockerNo;
	private String lockerStatus;
	private String keyNo;
	/**
	 * Primitive boolean, false until set; the field name drops the 'is' that the logical name and
	 * getter carry.
	 */
	private boolean keyChanged;
	private String newKeyNo;
	private String event;
	private Date eventDate;
	private String remarks;
	private Date entryDate;
	private String userId;

	static{
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMap.put(PROP_LOCKER_TYPE, new DbFieldMap(PROP_LOCKER_TYPE, "LOCKERTYPE", "getLockerType", false));
		fieldMap.put(PROP_LOCKER_NO, new DbFieldMap(PROP_LOCKER_NO, "LOCKERNO", "getLockerNo", false));
		fieldMap.put(PROP_LOCKER_STATUS, new DbFieldMap(PROP_LOCKER_STATUS, "LOCKERSTATUS", "getLockerStatus", true));
		fieldMap.put(PROP_KEY_NO, new DbFieldMap(PROP_KEY_NO, "KEYNO", "getKeyNo", true));
		// The getter name is 'isKeyChanged', the boolean getter form, while the setter is
		// setIsKeyChanged; only the getter name is registered.
		fieldMap.put(PROP_IS_KEY_CHANGED, new DbFieldMap(PROP_IS_KEY_CHANGED, "KEYCHANGED", "isKeyChanged", true));
		fieldMap.put(PROP_NEW_KEY_NO, new DbFieldMap(PROP_NEW_KEY_NO, "NEWKEYNO", "getNewKeyNo", true));
		fieldMap.put(PROP_EVENT, new DbFieldMap(PROP_EVENT, "EVENT", "getEvent", true));
		// EventDate is the only date registered with false, matching its place in the key.
		fieldMap.put(PROP_EVENT_DATE, new DbFieldMap(PROP_EVENT_DATE, "EVENTDATE", "getEventDate", false));
		fieldMap.put(PROP_REMARKS, new DbFieldMap(PROP_REMARKS, "REMARKS", "getRemarks", true));
		fieldMap.put(PROP_ENTRY_DATE, new DbFieldMap(PROP_ENTRY_DATE, "ENTRYDATE", "getEntryDate", true));
		fieldMap.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true));
	}

	public LockerKeyLostBrokenHistoryBase(){
		super();
	}

	/**
	 * Passes the row set straight to DMPersist.
	 */
	public LockerKeyLostBrokenHistoryBase(RowSet rs){
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns the thirteen logical names in the order getOrderedKeyList gives.
	 */
	public String[] getLogicalFields(){
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * For example, 'isKeyChanged' yields 'KEYCHANGED'; the key must be a registered name.
	 */
	public String getDbColumnFor(String key) {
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

	/**
	 * Builds column-to-name pairs on the first call, so 'KEYCHANGED' maps back to 'isKeyChanged',
	 * and reuses that map afterwards.
	 */
	public HashMap getReverseMapping(){
		String[] logicalFields = getLogicalFields();
		if(logicalFields == null)
			return null;

		if(reverseMapping == null){
			HashMap map = new HashMap(logicalFields.length);
			for(int i = 0; i < logicalFields.length; i++){
				String logicalField = logicalFields[i];
				String dbField = getDbColumnFor(logicalField);
				map.put(dbField, logicalField);
			}
			// Set only once the map is fully built; volatile makes the finished map visible across
			// threads.
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank){
		this.bank = bank;
	}


	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch){
		this.branch = branch;
	}


	public String getLockerType() {
		return lockerType;
	}

	public void setLockerType(String lockerType){
		this.lockerType = lockerType;
	}


	public int getLockerNo() {
		return lockerNo;
	}

	public void setLockerNo(int lockerNo){
		this.lockerNo = lockerNo;
	}


	public String getLockerStatus() {
		return lockerStatus;
	}

	public void setLockerStatus(String lockerStatus){
		this.lockerStatus = lockerStatus;
	}


	public String getKeyNo() {
		return keyNo;
	}

	public void setKeyNo(String keyNo){
		this.keyNo = keyNo;
	}


	/**
	 * Registered as the getter for the logical name 'isKeyChanged'.
	 */
	public boolean isKeyChanged() {
		return keyChanged;
	}

	public void setIsKeyChanged(boolean keyChanged){
		this.keyChanged = keyChanged;
	}


	public String getNewKeyNo() {
		return newKeyNo;
	}

	public void setNewKeyNo(String newKeyNo){
		this.newKeyNo = newKeyNo;
	}


	public String getEvent() {
		return event;
	}

	public void setEvent(String event){
		this.event = event;
	}


	public Date getEventDate() {
		return eventDate;
	}

	public void setEventDate(Date eventDate){
		this.eventDate = eventDate;
	}


	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks){
		this.remarks = remarks;
	}


	public Date getEntryDate() {
		return entryDate;
	}

	/**
	 * entryDate is separate from eventDate and sits outside the key.
	 */
	public void setEntryDate(Date entryDate){
		this.entryDate = entryDate;
	}


	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

}
