/*
 * Maps a row of LOCKERKEYHISTORY, with seven properties, in a single concrete class rather than a
 * base class plus a subclass. The static field map ties each logical name to its column and getter
 * name. The lookup methods read it, and getReverseMapping caches its inverse for all instances. A
 * row is identified by the locker's bank, branch, type and number plus the swap date.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class LockerKeyHistory extends DMPersist {

	/**
	 * Static registry read by every lookup method; it holds seven entries.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "LOCKERKEYHISTORY";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_LOCKER_TYPE = "LockerType";
	public static final String PROP_LOCKER_NO = "LockerNo";
	public static final String PROP_KEY_NO = "KeyNo";
	public static final String PROP_SWAPPED_DATE = "SwappedDate";
	public static final String PROP_OFFICER_ID = "OfficerId";


	/**
	 * Swap date is the last key part, so the declared key allows one row per locker per swap date
	 * value.
	 */
	private static final String primaryKeyFields[] = {
			PROP_BANK,
			PROP_BRANCH,
			PROP_LOCKER_TYPE,
			PROP_LOCKER_NO,
			PROP_SWAPPED_DATE,
		};
	private String bank;
	private String branch;
	private String lockerType;
	private int lockerNo;
	/**
	 * keyNo is a String, while lockerNo is an int that reads 0 until set.
	 */
	private String keyNo;
	private Date swappedDate;
	private String officerId;

	static{
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMap.put(PROP_LOCKER_TYPE, new DbFieldMap(PROP_LOCKER_TYPE, "LOCKERTYPE", "getLockerType", false));
		fieldMap.put(PROP_LOCKER_NO, new DbFieldMap(PROP_LOCKER_NO, "LOCKERNO", "getLockerNo", false));
		fieldMap.put(PROP_KEY_NO, new DbFieldMap(PROP_KEY_NO, "KEYNO", "getKeyNo", true));
		// SwappedDate is a key property, so it carries false like the other four key properties;
		// KeyNo and OfficerId carry true.
		fieldMap.put(PROP_SWAPPED_DATE, new DbFieldMap(PROP_SWAPPED_DATE, "SWAPPEDDATE", "getSwappedDate", false));
		fieldMap.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
	}

	public LockerKeyHistory(){
		super();
	}

	public LockerKeyHistory(RowSet rs){
		super(rs);
	}

	/**
	 * Returns the same static array to every caller.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns seven names, in the order getOrderedKeyList gives.
	 */
	public String[] getLogicalFields(){
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * For example, 'SwappedDate' yields 'SWAPPEDDATE'; the key must be registered above.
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
	 * Inverts the field map on the first call, mapping 'OFFICERID' back to 'OfficerId', for
	 * example. It stores the result in the volatile static field for later calls.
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
			// Assigned after the loop, so readers never see a partial map.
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


	public String getKeyNo() {
		return keyNo;
	}

	public void setKeyNo(String keyNo){
		this.keyNo = keyNo;
	}


	public Date getSwappedDate() {
		return swappedDate;
	}

	/**
	 * swappedDate is a key part, so changing it changes the bean's key.
	 */
	public void setSwappedDate(Date swappedDate){
		this.swappedDate = swappedDate;
	}


	public String getOfficerId() {
		return officerId;
	}

	public void setOfficerId(String officerId){
		this.officerId = officerId;
	}

}
