/*
 * Maps a row of LCKJOINTOPERATORHIST to a bean. Its thirteen properties, column names, getter
 * names and primary key match LockerJointOperatorBase exactly; only the table name differs. The
 * static block registers every property once, and lookups by logical name go through that
 * registry. getReverseMapping lazily turns the registry into a column-to-name map cached for all
 * instances. The class is abstract, and LockerJointOperatorHist extends it as a concrete class.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class LockerJointOperatorHistBase extends DMPersist {

	/**
	 * Registry from logical name to DbFieldMap; it is static, so every instance reads the same
	 * entries.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Lazily built inverse of fieldMap, null until getReverseMapping first runs.
	 */
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "LCKJOINTOPERATORHIST";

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
	 * Uses the same five-property key as the live table: bank, branch, locker type, locker number
	 * and holder ISN. History rows are therefore keyed exactly like LCKJOINTOPERATOR rows.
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
	 * lockerNo is an int and both ISNs are longs; each reads as 0 until set.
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
		// Key properties carry false as the last argument and the rest carry true.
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

	public LockerJointOperatorHistBase(){
		super();
	}

	/**
	 * Delegates to DMPersist with the row set; nothing in this class reads it.
	 */
	public LockerJointOperatorHistBase(RowSet rs){
		super(rs);
	}

	/**
	 * Every caller gets the same static array.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Copies the ordered key list into a new String array of thirteen entries.
	 */
	public String[] getLogicalFields(){
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * 'HireDate' yields 'HIREDATE'; pass only names registered in the static block.
	 */
	public String getDbColumnFor(String key) {
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.getDbColName();
	}

	/**
	 * Returns the flag from the DbFieldMap registered for the key.
	 */
	public boolean isModifiable(String key){
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.isModifiable();
	}

	/**
	 * Returns 'getDateOfEntry' for 'DateOfEntry'; the stored string must stay in step with the
	 * method name.
	 */
	public String getGetterMethodFor(String key){
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.getGetterMethodName();
	}

	public HashMap getReverseMapping(){
		String[] logicalFields = getLogicalFields();
		if(logicalFields == null)
			return null;

		// The map is built once per class load; after that, every instance returns this same map
		// object.
		if(reverseMapping == null){
			HashMap map = new HashMap(logicalFields.length);
			for(int i = 0; i < logicalFields.length; i++){
				String logicalField = logicalFields[i];
				String dbField = getDbColumnFor(logicalField);
				// Every column in the static block is distinct, so no entry overwrites another and
				// the map ends with thirteen pairs.
				map.put(dbField, logicalField);
			}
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


	public long getHolderIsn() {
		return holderIsn;
	}

	/**
	 * holderIsn is the last primary key property; the other long, lockerIsn, is outside the key.
	 */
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

	/**
	 * dateOfEntry and hireDate are java.sql.Date values, and both are outside the key.
	 */
	public void setDateOfEntry(Date dateOfEntry){
		this.dateOfEntry = dateOfEntry;
	}

}
