package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * persistent object class for the table LockerNmbrMaster.
 */
public abstract class LockerNumberBase extends MaintainablePO {
	//class to encapsulate map of dtobean fields to db columns
	

	private static DmHashArray fieldMap;
	/**
	 * Maps database column to logical name. It is built on the first getReverseMapping() call and
	 * then shared by every LockerNumber instance.
	 */
	private static volatile HashMap reverseMapping;


	//constants for field names
	public static final String TABLE_NAME = "LOCKERNMBRMASTER";

	/**
	 * constant to get the bank id
	 */
	public static final String PROP_BANK = "Bank";
	/**
	 * constant to get the branch id
	 */
	public static final String PROP_BRANCH = "Branch";
	/**
	 * constant to get the locker type
	 */
	public static final String PROP_LOCKER_TYPE = "LockerType";
	/**
	 * constant to get the locker number
	 */
	public static final String PROP_LOCKER_NO = "LockerNo";
	/**
	 * constant to get the cup board number
	 */
	public static final String PROP_CUPBOARD_NO = "CupboardNo";
	/**
	 * constant to get the key number
	 */
	public static final String PROP_KEY_NO = "KeyNo";
	/**
	 * constant to get the locker status
	 */
	public static final String PROP_LOCKER_STATUS = "LockerStatus";
	/**
	 * constant to get the date of hire
	 */
	public static final String PROP_DATE_OF_HIRE = "DateOfHire";
	/**
	 * constant to get the time of hire
	 */
	public static final String PROP_TIME_OF_HIRE = "TimeOfHire";
	/**
	 * constant to get the boolean flag is signature required
	 */
	public static final String PROP_IS_SIGNATURE_REQUIED = "isSignatureRequied";

	// members
	private static final String[] primaryKeyFields ;

	private String bank;
	private String branch;
	private String lockerType;
	/**
	 * Primitive int, so an unset locker number reads as 0 rather than null.
	 */
	private int lockerNo;
	private String cupboardNo;
	private String keyNo;
	private String lockerStatus;
	private Date dateOfHire;
	private Timestamp timeOfHire;
	private boolean signatureRequired;

	static {

		// The row is identified by bank, branch, locker type and locker number. These four are the
		// only fields mapped as non-modifiable below.
		primaryKeyFields = new String[] {
				PROP_BANK,
				PROP_BRANCH,
				PROP_LOCKER_TYPE,
				PROP_LOCKER_NO
				};

		// Each entry holds the logical name, DB column, getter name and an updatable flag. The
		// getter string must match a real method name here, so renaming an accessor without
		// editing its string breaks the mapping.
		fieldMap = new DmHashArray(); 
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMap.put(PROP_LOCKER_TYPE, new DbFieldMap(PROP_LOCKER_TYPE, "LOCKERTYPE", "getLockerType", false));
		fieldMap.put(PROP_LOCKER_NO, new DbFieldMap(PROP_LOCKER_NO, "LOCKERNO", "getLockerNo", false));
		fieldMap.put(PROP_CUPBOARD_NO, new DbFieldMap(PROP_CUPBOARD_NO, "CUPBOARDNO", "getCupboardNo", true));
		fieldMap.put(PROP_KEY_NO, new DbFieldMap(PROP_KEY_NO, "KEYNO", "getKeyNo", true));
		fieldMap.put(PROP_LOCKER_STATUS, new DbFieldMap(PROP_LOCKER_STATUS, "LOCKERSTATUS", "getLockerStatus", true));
		fieldMap.put(PROP_DATE_OF_HIRE, new DbFieldMap(PROP_DATE_OF_HIRE, "DATEOFHIRE", "getDateOfHire", true));
		fieldMap.put(PROP_TIME_OF_HIRE, new DbFieldMap(PROP_TIME_OF_HIRE, "TIMEOFHIRE", "getTimeOfHire", true));
		// The logical name and the getter are both spelled isSignatureRequied, and the column is
		// SIGNATUREREQD. Keep the string identical to the isSignatureRequied() method.
		fieldMap.put(PROP_IS_SIGNATURE_REQUIED, new DbFieldMap(PROP_IS_SIGNATURE_REQUIED, "SIGNATUREREQD", "isSignatureRequied", true));
	}

	/**
	 * returns the names of the primary key fields.
	 * 
	 * @return primary key field names.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	/**
	 * returns the corresponding table name.
	 * 
	 * @return table name.
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * returns an array of logical field names of the dto bean.
	 * 
	 * @return String array of logical field names
	 */
	public String[] getLogicalFields() {
		// Builds a new array on every call from the ordered key list of fieldMap.
		return (String[])(fieldMap.getOrderedKeyList().toArray(new String[0]));
	}

	/**
	 * Returns the database field for the logical field name passed.
	 * 
	 * @param logicalName
	 *            Logical name of the field.
	 * 
	 * @return actual database field name.
	 */
	public String getDbColumnFor(String logicalName) {
		// Only names registered in the static block have an entry. Pass one of the PROP_
		// constants.
		return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
	}

	/**
	 * tells whether the field can be updated or not.
	 * 
	 * @param logicalName
	 *            name of the field in question.
	 * @return true if the field value can be updated, else false
	 */
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
	}

	/**
	 * returns the name of the getter method for a particular field.
	 * 
	 * @param logicalName logical name of the field
	 * 
	 * @return Name of getter method, eg. getName() would be returned for field
	 *         name.
	 */
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
	}

	/**
	 * method to implement reverse mapping - mapping of db cols to logical keys.
	 * 
	 */
	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null)
			return null;
		// Built only once, so entries put into fieldMap later are never reflected. Example:
		// "LOCKERNO" maps to "LockerNo" and "SIGNATUREREQD" maps to "isSignatureRequied".
		if (LockerNumberBase.reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				String logicalName = fields[i];//key
				String dbColumn = getDbColumnFor(logicalName);//value
				map.put(dbColumn,logicalName);
			}
			LockerNumberBase.reverseMapping = map;
		}
		return LockerNumberBase.reverseMapping;
	}


	/**
	 * properties and methods
	 */

	/**
	 * gets the bank.
	 * 
	 * @return bank
	 */

	public String getBank() {
		return bank;
	}

	/**
	 * sets the bank.
	 * 
	 * @param bank
	 *            The bank to set.
	 */

	public void setBank(String bank) {
		this.bank = bank;
	}

	/**
	 * gets the branch.
	 * 
	 * @return branch
	 */

	public String getBranch() {
		return branch;
	}

	/**
	 * sets the branch.
	 * 
	 * @param branch
	 *            The branch to set.
	 */

	public void setBranch(String branch) {
		this.branch = branch;
	}

	/**
	 * gets the locker type.
	 * 
	 * @return lockerType
	 */

	public String getLockerType() {
		return lockerType;
	}

	/**
	 * sets the locker type.
	 * 
	 * @param lockerType
	 *            The lockerType to set.
	 */

	public void setLockerType(String lockerType) {
		this.lockerType = lockerType;
	}

	/**
	 * gets the locker number.
	 * 
	 * @return lockerNo
	 */

	public int getLockerNo() {
		return lockerNo;
	}

	/**
	 * sets the locker number.
	 * 
	 * @param lockerNo
	 *            The lockerNo to set.
	 */

	public void setLockerNo(int lockerNo) {
		this.lockerNo = lockerNo;
	}

	/**
	 * gets the cupboard number.
	 * 
	 * @return cupboardNo
	 */

	public String getCupboardNo() {
		return cupboardNo;
	}

	/**
	 * sets the cupboard number.
	 * 
	 * @param cupboardNo
	 *            The cupboardNo to set.
	 */

	public void setCupboardNo(String cupboardNo) {
		this.cupboardNo = cupboardNo;
	}

	/**
	 * gets the key number.
	 * 
	 * @return keyNo
	 */

	public String getKeyNo() {
		return keyNo;
	}

	/**
	 * sets the key number.
	 * 
	 * @param keyNo
	 *            The keyNo to set.
	 */

	public void setKeyNo(String keyNo) {
		this.keyNo = keyNo;
	}

	/**
	 * gets the locker status.
	 * 
	 * @return lockerStatus
	 */

	public String getLockerStatus() {
		return lockerStatus;
	}

	/**
	 * sets the locker status.
	 * 
	 * @param lockerStatus
	 *            The lockerStatus to set.
	 */

	public void setLockerStatus(String lockerStatus) {
		this.lockerStatus = lockerStatus;
	}

	/**
	 * gets the date of hire.
	 * 
	 * @return dateOfHire
	 */

	public Date getDateOfHire() {
		return dateOfHire;
	}

	/**
	 * sets the date of hire.
	 * 
	 * @param dateOfHire
	 *            The dateOfHire to set.
	 */

	public void setDateOfHire(Date dateOfHire) {
		this.dateOfHire = dateOfHire;
	}

	/**
	 * gets the time of hire.
	 * 
	 * @return timeOfHire
	 */

	public Timestamp getTimeOfHire() {
		return timeOfHire;
	}

	/**
	 * sets the time of hire.
	 * 
	 * @param timeOfHire
	 *            The timeOfHire to set.
	 */

	public void setTimeOfHire(Timestamp timeOfHire) {
		this.timeOfHire = timeOfHire;
	}

	/**
	 * gets the boolean flag, is signature required.
	 * 
	 * @return isSignatureRequied
	 */

	public boolean isSignatureRequied() {
		// The field is named signatureRequired, but the accessor keeps the isSignatureRequied
		// spelling used by the field map.
		return signatureRequired;
	}

	/**
	 * sets the isSignatureRequied flag.
	 * 
	 * @param isSignatureRequied
	 *            The isSignatureRequied to set.
	 */

	public void setIsSignatureRequied(boolean isSignatureRequied) {
		// The setter name is setIsSignatureRequied, not setSignatureRequied. Callers that derive
		// setter names must use this spelling.
		this.signatureRequired = isSignatureRequied;
	}

	public LockerNumberBase(){
		
	}

	public LockerNumberBase(RowSet rowSet) {
		super(rowSet);
	}
}
