/*
 * Maps a locker key register record onto the LOCKERKEYREGISTER table. A static field map links
 * each logical property name to its column, the name of its getter and a modifiable flag, and the
 * metadata methods answer from that map. Bank, branch, locker type and locker number form the key
 * and are registered as not modifiable, while KeyNo, KeyStatus and AllottedLostDate are registered
 * as modifiable. The reverse column-to-property map is built on the first request and then shared
 * by every instance.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class LockerKeyRegisterBase extends MaintainablePO {
	/**
	 * Shared by all instances and filled once by the static block below; each entry is keyed by a
	 * PROP_ constant.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	public static final String TABLE_NAME = "LOCKERKEYREGISTER";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_LOCKER_TYPE = "LockerType";
	public static final String PROP_LOCKER_NO = "LockerNo";
	public static final String PROP_KEY_NO = "KeyNo";
	public static final String PROP_KEY_STATUS = "KeyStatus";
	public static final String PROP_ALLOTTED_LOST_DATE = "AllottedLostDate";
	
	/**
	 * These are logical property names, not column names; getDbColumnFor turns each one into its
	 * column.
	 */
	private static final String[] primaryKeyFields = {
		PROP_BANK, PROP_BRANCH, PROP_LOCKER_TYPE, PROP_LOCKER_NO};

	static {
		// The boolean passed last is what isModifiable reports: false for the four key fields and
		// true for the other three.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMap.put(PROP_LOCKER_TYPE, new DbFieldMap(PROP_LOCKER_TYPE, "LOCKERTYPE", "getLockerType", false));
		fieldMap.put(PROP_LOCKER_NO, new DbFieldMap(PROP_LOCKER_NO, "LOCKERNO", "getLockerNo", false));
		fieldMap.put(PROP_KEY_NO, new DbFieldMap(PROP_KEY_NO, "KEYNO", "getKeyNo", true));
		fieldMap.put(PROP_KEY_STATUS, new DbFieldMap(PROP_KEY_STATUS, "KEYSTATUS", "getKeyStatus", true));
		fieldMap.put(PROP_ALLOTTED_LOST_DATE, new DbFieldMap(PROP_ALLOTTED_LOST_DATE, "ALLOTTEDLOSTDATE",
				"getAllottedLostDate", true));
	}

	/**
	 * Cache for getReverseMapping. It is volatile so that a map assigned by one thread is seen
	 * fully built by other threads, and if two threads build it at once both maps hold the same
	 * entries.
	 */
	private static volatile HashMap reverseMapping = null;
	private String bank;
	private String branch;
	private String lockerType;
	private int lockerNo;
	private String keyNo;
	private String keyStatus;
	private Date allottedLostDate;

	public LockerKeyRegisterBase() {
		super();
	}

	public LockerKeyRegisterBase(RowSet rowSet) {
		super(rowSet);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * fieldName must be a PROP_ constant registered in the static block; for example,
	 * PROP_LOCKER_NO gives LOCKERNO.
	 */
	public String getDbColumnFor(String fieldName) {
		DbFieldMap fldMap = (DbFieldMap) fieldMap.get(fieldName);
		return fldMap.getDbColName();
	}

	public boolean isModifiable(String fieldName) {
		DbFieldMap fldMap = (DbFieldMap) fieldMap.get(fieldName);
		return fldMap.isModifiable();
	}

	public String getGetterMethodFor(String fieldName) {
		DbFieldMap fldMap = (DbFieldMap) fieldMap.get(fieldName);
		return fldMap.getGetterMethodName();
	}

	/**
	 * Inverts the field map by looking up the column for each logical field and storing column to
	 * field, so LOCKERNO maps back to LockerNo. Only the first call builds the map, and later
	 * calls return the cached one.
	 */
	public HashMap getReverseMapping() {
		String[] f = getLogicalFields();
		if (f == null)
			return null;
		if (reverseMapping == null) {
			HashMap map = new HashMap(f.length);
			for (int i = 0; i < f.length; i++) {
				String colName = f[i];
				String dbColumn = getDbColumnFor(colName);
				map.put(dbColumn, colName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public String getBank() {
		return this.bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return this.branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getLockerType() {
		return this.lockerType;
	}

	public void setLockerType(String lockerType) {
		this.lockerType = lockerType;
	}

	public int getLockerNo() {
		return this.lockerNo;
	}

	public void setLockerNo(int lockerNo) {
		this.lockerNo = lockerNo;
	}

	public String getKeyNo() {
		return this.keyNo;
	}

	public void setKeyNo(String keyNo) {
		this.keyNo = keyNo;
	}

	public String getKeyStatus() {
		return this.keyStatus;
	}

	public void setKeyStatus(String keyStatus) {
		this.keyStatus = keyStatus;
	}

	public Date getAllottedLostDate() {
		return this.allottedLostDate;
	}

	public void setAllottedLostDate(Date allottedLostDate) {
		this.allottedLostDate = allottedLostDate;
	}
}
