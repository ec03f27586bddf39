/*
 * Describes one row of the JOINTHOLDERS table as a bean whose persistence metadata lives in
 * class-wide static state. A static initializer runs once at class load and registers each logical
 * property name against its column name, getter name and a modifiable flag in a shared map. The
 * lookup overrides answer by reading that map, so a property that is not registered cannot be
 * resolved. getReverseMapping inverts the map into column-to-property form on its first call and
 * caches the result for every instance, while the instance fields hold the row values behind plain
 * getters and setters.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class JointHolderBase extends DMPersist{

	/**
	 * Shared by every instance and keyed by the logical property name; each entry pairs a column
	 * with a getter name and a modifiable flag, and only the static initializer below adds
	 * entries.
	 */
	private static DmHashArray map=new DmHashArray();
	/**
	 * Column-to-property cache that getReverseMapping builds lazily; it is volatile so that once
	 * one thread assigns the finished map, other threads see it fully built. Concurrent first
	 * calls may each build a copy, but the copies hold the same pairs, so whichever assignment
	 * lands last is equivalent.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "JOINTHOLDERS";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_JOINT_HOLDER_SERIAL_NO = "JointHolderSerialNo";
	public static final String PROP_JOINT_HOLDER_CUST_ID = "JointHolderCustId";
	public static final String PROP_JOINT_HOLDER_CUST_ISN = "JointHolderCustIsn";
	public static final String PROP_IS_OPERATE_FLAG = "isOperateFlag";
	public static final String PROP_DATE_OF_ENTRY = "DateOfEntry";
	public static final String PROP_IS_SIGNATURE_CAPTURED = "isSignatureCaptured";
	public static final String PROP_USER_ID = "UserId";
	public static final String PROP_OFFICER_ID = "OfficerId";
	public static final String PROP_IS_MINOR = "isMinor";
	public static final String PROP_MINOR_DATE_OF_BIRTH = "MinorDateOfBirth";
	public static final String PROP_GUARDIAN_TITLE = "GuardianTitle";
	public static final String PROP_GUARDIAN_NAME = "GuardianName";
	public static final String PROP_RELATION_WITH_GUARDIAN = "RelationWithGuardian";
	public static final String PROP_GUARDIAN_ISN = "GuardianIsn";
	public static final String PROP_JOINT_HOLDER_PAN_NO = "JointHolderPanNo";

	/**
	 * A row is identified by the account ISN together with the joint holder serial number.
	 */
	private static final String[] primaryKeyFields = new String [] {
		PROP_ACCT_ISN, PROP_JOINT_HOLDER_SERIAL_NO};

	static {
		// Each entry takes the property name, the column, the getter name and the modifiable flag,
		// in that order; getLogicalFields and getReverseMapping see only what is registered here,
		// so a new column needs an entry here as well as a field and accessors.
		map.put(PROP_BANK, new DbFieldMap(PROP_BANK,
			"BANK", "getBank", true));
		map.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,
			"BRANCH", "getBranch", true));
		map.put(PROP_MODULE, new DbFieldMap(PROP_MODULE,
			"MODULE", "getModule", true));
		map.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME,
			"SCHEME", "getScheme", true));
		map.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO,
			"ACCOUNTNO", "getAcctNo", true));
		// AcctIsn here and JointHolderSerialNo below, the two primary key fields, are the only
		// entries registered with false; every other entry passes true.
		map.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN,
			"ACCOUNTISN", "getAcctIsn", false));
		map.put(PROP_JOINT_HOLDER_SERIAL_NO, new DbFieldMap(PROP_JOINT_HOLDER_SERIAL_NO,
			"JOINTHOLDERSRLNO", "getJointHolderSerialNo", false));
		map.put(PROP_JOINT_HOLDER_CUST_ID, new DbFieldMap(PROP_JOINT_HOLDER_CUST_ID,
			"JOINTHLDRCUSTID", "getJointHolderCustId", true));
		map.put(PROP_JOINT_HOLDER_CUST_ISN, new DbFieldMap(PROP_JOINT_HOLDER_CUST_ISN,
			"JOINTHLDRCUSTISN", "getJointHolderCustIsn", true));
		// Boolean properties record a getter with the is prefix, so the string here is
		// isOperateFlag, matching the method below, while the setter is named setIsOperateFlag.
		map.put(PROP_IS_OPERATE_FLAG, new DbFieldMap(PROP_IS_OPERATE_FLAG,
			"OPERATEFLAG", "isOperateFlag", true));
		map.put(PROP_DATE_OF_ENTRY, new DbFieldMap(PROP_DATE_OF_ENTRY,
			"DATEOFENTRY", "getDateOfEntry", true));
		map.put(PROP_IS_SIGNATURE_CAPTURED, new DbFieldMap(PROP_IS_SIGNATURE_CAPTURED,
			"SIGNATURECAPTURED", "isSignatureCaptured", true));
		map.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID,
			"USERID", "getUserId", true));
		map.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID,
			"OFFICERID", "getOfficerId", true));
		map.put(PROP_IS_MINOR, new DbFieldMap(PROP_IS_MINOR,
			"MINOR", "isMinor", true));
		map.put(PROP_MINOR_DATE_OF_BIRTH, new DbFieldMap(PROP_MINOR_DATE_OF_BIRTH,
			"MINORDOB", "getMinorDateOfBirth", true));
		map.put(PROP_GUARDIAN_TITLE, new DbFieldMap(PROP_GUARDIAN_TITLE,
			"GUARDIANTITLE", "getGuardianTitle", true));
		map.put(PROP_GUARDIAN_NAME, new DbFieldMap(PROP_GUARDIAN_NAME,
			"GUARDIANNAME", "getGuardianName", true));
		map.put(PROP_RELATION_WITH_GUARDIAN, new DbFieldMap(PROP_RELATION_WITH_GUARDIAN,
			"RELATIONWITHGUARDIAN", "getRelationWithGuardian", true));
		map.put(PROP_GUARDIAN_ISN, new DbFieldMap(PROP_GUARDIAN_ISN,
			"GUARDIANISN", "getGuardianIsn", true));
		// The PAN property is stored in the JTHOLDPAN column; only the getter name is recorded as
		// text, so it must match getJointHolderPanNo exactly.
		map.put(PROP_JOINT_HOLDER_PAN_NO, new DbFieldMap(PROP_JOINT_HOLDER_PAN_NO,
			"JTHOLDPAN", "getJointHolderPanNo", true));
	}

	public JointHolderBase() {
		super();
	}

	/**
	 * Delegates construction from a row set to the DMPersist constructor; nothing in this class
	 * reads the row set.
	 */
	public JointHolderBase(RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the shared array itself rather than a copy, so a caller that writes into it changes
	 * the key list for every instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName(){
		return TABLE_NAME;
	}

	public String[] getLogicalFields(){
		// Builds a new array on each call from the map's ordered key list, 21 names for this
		// table, so callers may change the result without affecting the registry.
		return (String[]) map.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String logicalField){
		// The argument must be one of the registered PROP_ names; the entry is cast to DbFieldMap
		// and its column read, so AcctNo gives ACCOUNTNO.
		return((DbFieldMap)map.get(logicalField)).getDbColName();
	}

	public boolean isModifiable(String logicalField){
		// Reports the flag given at registration: false for AcctIsn and JointHolderSerialNo, true
		// for the other 19 properties.
		return((DbFieldMap)map.get(logicalField)).isModifiable();
	}

	public String getGetterMethodFor(String logicalField){
		// Returns the getter name as a string, for example isMinor for the isMinor property;
		// nothing here checks that such a method exists.
		return((DbFieldMap)map.get(logicalField)).getGetterMethodName();
	}

	public HashMap getReverseMapping(){
		String[] logFields = getLogicalFields();
		if(logFields == null)
			return null;
		if( reverseMapping == null ){
			// This local map shadows the static field of the same name, and the column lookups
			// still reach the static registry through getDbColumnFor; its initial capacity is the
			// number of logical fields.
			HashMap map = new HashMap(logFields.length);
			for( int i = 0; i < logFields.length; i++ ){
				String logField = logFields[i];
				String colName = getDbColumnFor(logField);
				// Keys are columns and values are properties, so ACCOUNTNO maps back to AcctNo;
				// every registered column is different, so none of the 21 pairs overwrites
				// another.
				map.put(colName, logField);
			}
			// Assigned only after the loop has finished, so the volatile field never exposes a
			// half-built map.
			reverseMapping = map;
		}
		// Later calls skip the build and return the same cached instance to every caller.
		return reverseMapping;
	}


	/**
	 * Primitive fields start at 0 or false, so a long, int or boolean value that was never set
	 * reads as 0 or false, while String and Date fields start as null.
	 */
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private int jointHolderSerialNo;
	private String jointHolderCustId;
	private long jointHolderCustIsn;
	private boolean operateFlag;
	private Date dateOfEntry;
	private boolean signatureCaptured;
	private String userId;
	private String officerId;
	private boolean minor;
	private Date minorDateOfBirth;
	private String guardianTitle;
	private String guardianName;
	private String relationWithGuardian;
	private long guardianIsn;
	private String jointHolderPanNo;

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

	public String getModule() {
		return this.module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getScheme() {
		return this.scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getAcctNo() {
		return this.acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public long getAcctIsn() {
		return this.acctIsn;
	}

	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	public int getJointHolderSerialNo() {
		return this.jointHolderSerialNo;
	}

	public void setJointHolderSerialNo(int jointHolderSerialNo) {
		this.jointHolderSerialNo = jointHolderSerialNo;
	}

	public String getJointHolderCustId() {
		return this.jointHolderCustId;
	}

	public void setJointHolderCustId(String jointHolderCustId) {
		this.jointHolderCustId = jointHolderCustId;
	}

	public long getJointHolderCustIsn() {
		return this.jointHolderCustIsn;
	}

	public void setJointHolderCustIsn(long jointHolderCustIsn) {
		this.jointHolderCustIsn = jointHolderCustIsn;
	}

	public boolean isOperateFlag() {
		return this.operateFlag;
	}

	/**
	 * The setter carries an Is prefix while the getter is isOperateFlag; the same pattern holds
	 * for the signature-captured and minor flags.
	 */
	public void setIsOperateFlag(boolean operateFlag) {
		this.operateFlag = operateFlag;
	}

	public Date getDateOfEntry() {
		return this.dateOfEntry;
	}

	public void setDateOfEntry(Date dateOfEntry) {
		this.dateOfEntry = dateOfEntry;
	}

	public boolean isSignatureCaptured() {
		return this.signatureCaptured;
	}

	public void setIsSignatureCaptured(boolean signatureCaptured) {
		this.signatureCaptured = signatureCaptured;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOfficerId() {
		return this.officerId;
	}

	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}

	public boolean isMinor() {
		return this.minor;
	}

	public void setIsMinor(boolean minor) {
		this.minor = minor;
	}

	public Date getMinorDateOfBirth() {
		return this.minorDateOfBirth;
	}

	public void setMinorDateOfBirth(Date minorDateOfBirth) {
		this.minorDateOfBirth = minorDateOfBirth;
	}

	public String getGuardianTitle() {
		return this.guardianTitle;
	}

	public void setGuardianTitle(String guardianTitle) {
		this.guardianTitle = guardianTitle;
	}

	public String getGuardianName() {
		return this.guardianName;
	}

	public void setGuardianName(String guardianName) {
		this.guardianName = guardianName;
	}

	public String getRelationWithGuardian() {
		return this.relationWithGuardian;
	}

	public void setRelationWithGuardian(String relationWithGuardian) {
		this.relationWithGuardian = relationWithGuardian;
	}

	public long getGuardianIsn() {
		return this.guardianIsn;
	}

	public void setGuardianIsn(long guardianIsn) {
		this.guardianIsn = guardianIsn;
	}

	public String getJointHolderPanNo() {
		return this.jointHolderPanNo;
	}

	public void setJointHolderPanNo(String jointHolderPanNo) {
		this.jointHolderPanNo = jointHolderPanNo;
	}
}
