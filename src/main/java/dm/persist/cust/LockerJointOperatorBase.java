/*
 * Maps a row of LCKJOINTOPERATOR to a bean of thirteen properties, and describes that mapping so
 * generic persistence code can work with it. A static field map is filled once when the class
 * loads. It ties each logical property name to a column name, a getter name and a flag. The lookup
 * methods read from this map, and getReverseMapping inverts it on first use. Both maps are static,
 * so all instances share them, and the class is abstract, so only subclasses are instantiated.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class LockerJointOperatorBase extends DMPersist {

	/**
	 * Maps each logical name to its DbFieldMap. The static block fills it, and getLogicalFields,
	 * getDbColumnFor, isModifiable and getGetterMethodFor all read it.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Maps each column back to its logical name and is built on the first getReverseMapping call;
	 * it is volatile so the assigned map is visible to other threads.
	 */
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "LCKJOINTOPERATOR";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_LOCKER_TYPE = "LockerType";
	public static final String PROP_LOCKER_NO = "LockerNo";
	public static final String PROP_HIRE_DATE = "HireDate";
	public static final String PROP_JOINT_HOLDER_NAME = "JointHolderName";
	public static final String PROP_LOCKER_CUST_ID = "LockerCustId";
	public static final String PROP_LOCKER_ISN = "LockerIsn";
	public static final String PROP_HOLDER_CUST_ID = "HolderCustId";
	public static final String PROP_HOLDER_ISN = "HolderIsn";
	public static final String PROP_OPERATOR_ID = "OperatorId";
	public static final String PROP_AUTHORISER_ID = "AuthoriserId";
	public static final String PROP_DATE_OF_ENTRY = "DateOfEntry";


	/**
	 * These five properties identify a row. Each is registered below with false as the last
	 * DbFieldMap argument, and every other property with true.
	 */
	private static final String primaryKeyFields[] = {
			PROP_BANK,
			PROP_BRANCH,
			PROP_LOCKER_TYPE,
			PROP_LOCKER_NO,
			PROP_HOLDER_ISN,
		};
	private String bank;
	private String branch;
	private String lockerType;
	/**
	 * The primitive fields lockerNo, lockerIsn and holderIsn read as 0 rather than null until they
	 * are set.
	 */
	private int lockerNo;
	private Date hireDate;
	private String jointHolderName;
	private String lockerCustId;
	private long lockerIsn;
	private String holderCustId;
	private long holderIsn;
	private String operatorId;
	private String authoriserId;
	private Date dateOfEntry;

	static{
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMap.put(PROP_LOCKER_TYPE, new DbFieldMap(PROP_LOCKER_TYPE, "LOCKERTYPE", "getLockerType", false));
		fieldMap.put(PROP_LOCKER_NO, new DbFieldMap(PROP_LOCKER_NO, "LOCKERNO", "getLockerNo", false));
		fieldMap.put(PROP_HIRE_DATE, new DbFieldMap(PROP_HIRE_DATE, "HIREDATE", "getHireDate", true));
		fieldMap.put(PROP_JOINT_HOLDER_NAME, new DbFieldMap(PROP_JOINT_HOLDER_NAME, "JOINTHOLDERNAME", "getJointHolderName", true));
		fieldMap.put(PROP_LOCKER_CUST_ID, new DbFieldMap(PROP_LOCKER_CUST_ID, "LOCKERCUSTID", "getLockerCustId", true));
		fieldMap.put(PROP_LOCKER_ISN, new DbFieldMap(PROP_LOCKER_ISN, "LOCKERISN", "getLockerIsn", true));
		fieldMap.put(PROP_HOLDER_CUST_ID, new DbFieldMap(PROP_HOLDER_CUST_ID, "HOLDERCUSTID", "getHolderCustId", true));
		fieldMap.put(PROP_HOLDER_ISN, new DbFieldMap(PROP_HOLDER_ISN, "HOLDERISN", "getHolderIsn", false));
		fieldMap.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true));
		fieldMap.put(PROP_AUTHORISER_ID, new DbFieldMap(PROP_AUTHORISER_ID, "AUTHORISERID", "getAuthoriserId", true));
		fieldMap.put(PROP_DATE_OF_ENTRY, new DbFieldMap(PROP_DATE_OF_ENTRY, "DATEOFENTRY", "getDateOfEntry", true));
	}

	public LockerJointOperatorBase(){
		super();
	}

	/**
	 * Hands the row set to DMPersist; no field is set here.
	 */
	public LockerJointOperatorBase(RowSet rs){
		super(rs);
	}

	/**
	 * Returns the shared static array, not a copy.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns a fresh array on each call, holding the thirteen names registered above in the order
	 * getOrderedKeyList gives.
	 */
	public String[] getLogicalFields(){
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * The key must be a registered PROP_ name; for example, 'LockerNo' yields 'LOCKERNO'. The next
	 * two methods share this precondition.
	 */
	public String getDbColumnFor(String key) {
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.getDbColName();
	}

	public boolean isModifiable(String key){
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.isModifiable();
	}

	/**
	 * The getter name is a plain string, such as 'getHolderIsn', so renaming a getter means
	 * changing its entry in the static block too.
	 */
	public String getGetterMethodFor(String key){
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.getGetterMethodName();
	}

	/**
	 * Asks getDbColumnFor for each logical name and stores column to name, so 'HOLDERISN' maps
	 * back to 'HolderIsn'.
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
			// The map is published only after the loop fills it, so a reader of the volatile field
			// never sees a partial map.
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


	public Date getHireDate() {
		return hireDate;
	}

	public void setHireDate(Date hireDate){
		this.hireDate = hireDate;
	}


	public String getJointHolderName() {
		return jointHolderName;
	}

	public void setJointHolderName(String jointHolderName){
		this.jointHolderName = jointHolderName;
	}


	public String getLockerCustId() {
		return lockerCustId;
	}

	public void setLockerCustId(String lockerCustId){
		this.lockerCustId = lockerCustId;
	}


	public long getLockerIsn() {
		return lockerIsn;
	}

	public void setLockerIsn(long lockerIsn){
		this.lockerIsn = lockerIsn;
	}


	public String getHolderCustId() {
		return holderCustId;
	}

	public void setHolderCustId(String holderCustId){
		this.holderCustId = holderCustId;
	}


	/**
	 * holderIsn is the only long in the key; it separates rows that share bank, branch, locker
	 * type and locker number.
	 */
	public long getHolderIsn() {
		return holderIsn;
	}

	public void setHolderIsn(long holderIsn){
		this.holderIsn = holderIsn;
	}


	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId){
		this.operatorId = operatorId;
	}


	public String getAuthoriserId() {
		return authoriserId;
	}

	public void setAuthoriserId(String authoriserId){
		this.authoriserId = authoriserId;
	}


	public Date getDateOfEntry() {
		return dateOfEntry;
	}

	public void setDateOfEntry(Date dateOfEntry){
		this.dateOfEntry = dateOfEntry;
	}

}
