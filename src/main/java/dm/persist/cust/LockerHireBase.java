/*
 * Maps one locker hire between the LCKHIREREGISTER columns and the properties of a subclass. A
 * hire is identified by bank, branch, locker type, locker number and date of hire. The row also
 * holds the hirer's name and customer ID, a debit account (module, scheme, number, Isn) and a TD
 * account (module, scheme, number, Tdaccountisn). It also keeps the operating mode, flags, status,
 * and the surrender date, time and officer. The static fieldMap, filled once at class load, drives
 * the name lookups; getReverseMapping inverts it on first use and caches the result for all
 * instances.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent record for the LCKHIREREGISTER table, one row per hire of a locker. Each logical
 * field name maps to one column and one getter through fieldMap; the flags are read with is/has.
 */
public abstract class LockerHireBase extends DMPersist {

	/**
	 * Since it is static here, this is one map for this class and every subclass; each put in the
	 * static block adds one property.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Filled by the first getReverseMapping call and then returned to every caller. It is
	 * volatile, so a thread that reads it non-null sees a filled map.
	 */
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "LCKHIREREGISTER";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_LOCKER_TYPE = "LockerType";
	public static final String PROP_LOCKER_NO = "LockerNo";
	public static final String PROP_DATE_OF_HIRE = "DateOfHire";
	public static final String PROP_TIME_OF_HIRE = "TimeOfHire";
	public static final String PROP_PRIMARY_NAME = "PrimaryName";
	public static final String PROP_CUST_ID = "CustId";
	public static final String PROP_CUST_ISN = "CustIsn";
	/**
	 * These four flag properties are the only logical names that start in lower case. Each one
	 * equals its getter name (isStaffConcession, hasNominee and so on) instead of following the
	 * get-prefixed form the other properties use.
	 */
	public static final String PROP_IS_STAFF_CONCESSION = "isStaffConcession";
	public static final String PROP_KEY_NO = "KeyNo";
	public static final String PROP_DEBIT_MODULE = "DebitModule";
	public static final String PROP_DEBIT_SCHEME = "DebitScheme";
	public static final String PROP_DEBIT_ACCT_NO = "DebitAcctNo";
	public static final String PROP_DEBIT_ACCT_ISN = "DebitAcctIsn";
	public static final String PROP_PASSWORD = "Password";
	public static final String PROP_IS_LOCKER_AGREEMENT = "isLockerAgreement";
	public static final String PROP_RENT_PAID_TILL = "RentPaidTill";
	public static final String PROP_MODE_OF_OPERATION = "ModeOfOperation";
	public static final String PROP_CATEGORY = "Category";
	public static final String PROP_IS_JOINT_OPERATORS = "isJointOperators";
	public static final String PROP_HAS_NOMINEE = "hasNominee";
	public static final String PROP_REMARKS = "Remarks";
	public static final String PROP_LOCKER_STATUS = "LockerStatus";
	public static final String PROP_OPERATOR_ID = "OperatorId";
	public static final String PROP_MODE_OF_OP_DESC = "ModeOfOpDesc";
	public static final String PROP_TD_MODULE = "TdModule";
	public static final String PROP_TD_SCHEME = "TdScheme";
	public static final String PROP_TD_ACCT_NO = "TdAcctNo";
	public static final String PROP_TDACCOUNTISN = "Tdaccountisn";
	public static final String PROP_DATE_OF_SURRENDER = "DateOfSurrender";
	public static final String PROP_TIME_OF_SURRENDER = "TimeOfSurrender";
	public static final String PROP_SURRENDER_OFFICER_ID = "SurrenderOfficerId";


	/**
	 * The hire date is part of the key as well as the locker, so the same locker (bank, branch,
	 * type, number) can have one row per hire date; two hires of one locker on the same date would
	 * share a key.
	 */
	private static final String primaryKeyFields[] = {
			PROP_BANK,
			PROP_BRANCH,
			PROP_LOCKER_TYPE,
			PROP_LOCKER_NO,
			PROP_DATE_OF_HIRE,
		};
	/**
	 * Each instance field holds one row's value and is read through the getter named for it in
	 * fieldMap.
	 */
	private String bank;
	private String branch;
	private String lockerType;
	/**
	 * Primitive fields such as this int and the long Isn fields start at 0, and the booleans at
	 * false, in an object made by the no-argument constructor; object-typed fields start at null.
	 */
	private int lockerNo;
	/**
	 * Dates use java.sql.Date and the time fields use Timestamp, each with its own column, so a
	 * hire is recorded as DATEOFHIRE plus TIMEOFHIRE.
	 */
	private Date dateOfHire;
	private Timestamp timeOfHire;
	private String primaryName;
	private String custId;
	private long custIsn;
	private boolean isStaffConcession;
	private String keyNo;
	private String debitModule;
	private String debitScheme;
	private String debitAcctNo;
	private long debitAcctIsn;
	private String password;
	private boolean isLockerAgreement;
	private Date rentPaidTill;
	private String modeOfOperation;
	private String category;
	private boolean isJointOperators;
	private boolean hasNominee;
	private String remarks;
	private String lockerStatus;
	private String operatorId;
	private String modeOfOpDesc;
	private String tdModule;
	private String tdScheme;
	private String tdAcctNo;
	private long tdaccountisn;
	private Date dateOfSurrender;
	private Timestamp timeOfSurrender;
	private String surrenderOfficerId;

	static{
		// Each entry gives the logical name, the column, the getter name and a boolean; the
		// boolean is false for exactly the five key fields and true for all the others.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMap.put(PROP_LOCKER_TYPE, new DbFieldMap(PROP_LOCKER_TYPE, "LOCKERTYPE", "getLockerType", false));
		fieldMap.put(PROP_LOCKER_NO, new DbFieldMap(PROP_LOCKER_NO, "LOCKERNO", "getLockerNo", false));
		fieldMap.put(PROP_DATE_OF_HIRE, new DbFieldMap(PROP_DATE_OF_HIRE, "DATEOFHIRE", "getDateOfHire", false));
		fieldMap.put(PROP_TIME_OF_HIRE, new DbFieldMap(PROP_TIME_OF_HIRE, "TIMEOFHIRE", "getTimeOfHire", true));
		fieldMap.put(PROP_PRIMARY_NAME, new DbFieldMap(PROP_PRIMARY_NAME, "PRIMARYNAME", "getPrimaryName", true));
		// Several columns differ from their property names: CustId is CUSTOMERID, CustIsn is
		// CUSTOMERISN, DebitAcctNo is DEBITACCOUNTNO, DebitAcctIsn is DEBITACCOUNTISN and TdAcctNo
		// is TDACCOUNTNO. Lookups must therefore go through getDbColumnFor.
		fieldMap.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", true));
		fieldMap.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", true));
		// Flag columns drop the prefix, so isStaffConcession maps to STAFFCONCESSION and
		// hasNominee to NOMINEE. The getter string must stay equal to the is/has method declared
		// below, because getGetterMethodFor hands it out as the getter's name.
		fieldMap.put(PROP_IS_STAFF_CONCESSION, new DbFieldMap(PROP_IS_STAFF_CONCESSION, "STAFFCONCESSION", "isStaffConcession", true));
		fieldMap.put(PROP_KEY_NO, new DbFieldMap(PROP_KEY_NO, "KEYNO", "getKeyNo", true));
		fieldMap.put(PROP_DEBIT_MODULE, new DbFieldMap(PROP_DEBIT_MODULE, "DEBITMODULE", "getDebitModule", true));
		fieldMap.put(PROP_DEBIT_SCHEME, new DbFieldMap(PROP_DEBIT_SCHEME, "DEBITSCHEME", "getDebitScheme", true));
		fieldMap.put(PROP_DEBIT_ACCT_NO, new DbFieldMap(PROP_DEBIT_ACCT_NO, "DEBITACCOUNTNO", "getDebitAcctNo", true));
		fieldMap.put(PROP_DEBIT_ACCT_ISN, new DbFieldMap(PROP_DEBIT_ACCT_ISN, "DEBITACCOUNTISN", "getDebitAcctIsn", true));
		fieldMap.put(PROP_PASSWORD, new DbFieldMap(PROP_PASSWORD, "PASSWORD", "getPassword", true));
		fieldMap.put(PROP_IS_LOCKER_AGREEMENT, new DbFieldMap(PROP_IS_LOCKER_AGREEMENT, "LOCKERAGREEMENT", "isLockerAgreement", true));
		fieldMap.put(PROP_RENT_PAID_TILL, new DbFieldMap(PROP_RENT_PAID_TILL, "RENTPAIDTILL", "getRentPaidTill", true));
		fieldMap.put(PROP_MODE_OF_OPERATION, new DbFieldMap(PROP_MODE_OF_OPERATION, "MODEOFOPERATION", "getModeOfOperation", true));
		fieldMap.put(PROP_CATEGORY, new DbFieldMap(PROP_CATEGORY, "CATEGORY", "getCategory", true));
		fieldMap.put(PROP_IS_JOINT_OPERATORS, new DbFieldMap(PROP_IS_JOINT_OPERATORS, "JOINTOPERATORS", "isJointOperators", true));
		fieldMap.put(PROP_HAS_NOMINEE, new DbFieldMap(PROP_HAS_NOMINEE, "NOMINEE", "hasNominee", true));
		fieldMap.put(PROP_REMARKS, new DbFieldMap(PROP_REMARKS, "REMARKS", "getRemarks", true));
		fieldMap.put(PROP_LOCKER_STATUS, new DbFieldMap(PROP_LOCKER_STATUS, "LOCKERSTATUS", "getLockerStatus", true));
		fieldMap.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true));
		fieldMap.put(PROP_MODE_OF_OP_DESC, new DbFieldMap(PROP_MODE_OF_OP_DESC, "MODEOFOPDESC", "getModeOfOpDesc", true));
		fieldMap.put(PROP_TD_MODULE, new DbFieldMap(PROP_TD_MODULE, "TDMODULE", "getTdModule", true));
		fieldMap.put(PROP_TD_SCHEME, new DbFieldMap(PROP_TD_SCHEME, "TDSCHEME", "getTdScheme", true));
		fieldMap.put(PROP_TD_ACCT_NO, new DbFieldMap(PROP_TD_ACCT_NO, "TDACCOUNTNO", "getTdAcctNo", true));
		// Tdaccountisn maps to TDACCOUNTISN, and its getter keeps the same spelling,
		// getTdaccountisn.
		fieldMap.put(PROP_TDACCOUNTISN, new DbFieldMap(PROP_TDACCOUNTISN, "TDACCOUNTISN", "getTdaccountisn", true));
		fieldMap.put(PROP_DATE_OF_SURRENDER, new DbFieldMap(PROP_DATE_OF_SURRENDER, "DATEOFSURRENDER", "getDateOfSurrender", true));
		fieldMap.put(PROP_TIME_OF_SURRENDER, new DbFieldMap(PROP_TIME_OF_SURRENDER, "TIMEOFSURRENDER", "getTimeOfSurrender", true));
		fieldMap.put(PROP_SURRENDER_OFFICER_ID, new DbFieldMap(PROP_SURRENDER_OFFICER_ID, "SURRENDEROFFICERID", "getSurrenderOfficerId", true));
	}

	public LockerHireBase(){
		super();
	}

	public LockerHireBase(RowSet rs){
		super(rs);
	}

	/**
	 * Returns the static array itself; writing into it would change the key for every instance of
	 * every subclass.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields(){
		// Returns a new array on each call, in the order of fieldMap's ordered key list; it has
		// one entry for every put in the static block.
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String key) {
		// key must be a logical name put in the static block; for example, DebitAcctNo gives
		// DEBITACCOUNTNO.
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

		// The first call builds column-to-property pairs such as STAFFCONCESSION to
		// isStaffConcession and CUSTOMERID to CustId. The map is filled before a single volatile
		// write, so other threads see either null or the full map. A race between threads only
		// builds it twice, with the same content.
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


	public Date getDateOfHire() {
		return dateOfHire;
	}

	public void setDateOfHire(Date dateOfHire){
		this.dateOfHire = dateOfHire;
	}


	public Timestamp getTimeOfHire() {
		return timeOfHire;
	}

	public void setTimeOfHire(Timestamp timeOfHire){
		this.timeOfHire = timeOfHire;
	}


	public String getPrimaryName() {
		return primaryName;
	}

	public void setPrimaryName(String primaryName){
		this.primaryName = primaryName;
	}


	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId){
		this.custId = custId;
	}


	public long getCustIsn() {
		return custIsn;
	}

	public void setCustIsn(long custIsn){
		this.custIsn = custIsn;
	}


	/**
	 * Named without get to match the getter string in fieldMap, while the setter is
	 * setIsStaffConcession.
	 */
	public boolean isStaffConcession() {
		return isStaffConcession;
	}

	public void setIsStaffConcession(boolean isStaffConcession){
		this.isStaffConcession = isStaffConcession;
	}


	public String getKeyNo() {
		return keyNo;
	}

	public void setKeyNo(String keyNo){
		this.keyNo = keyNo;
	}


	public String getDebitModule() {
		return debitModule;
	}

	public void setDebitModule(String debitModule){
		this.debitModule = debitModule;
	}


	public String getDebitScheme() {
		return debitScheme;
	}

	public void setDebitScheme(String debitScheme){
		this.debitScheme = debitScheme;
	}


	public String getDebitAcctNo() {
		return debitAcctNo;
	}

	public void setDebitAcctNo(String debitAcctNo){
		this.debitAcctNo = debitAcctNo;
	}


	public long getDebitAcctIsn() {
		return debitAcctIsn;
	}

	public void setDebitAcctIsn(long debitAcctIsn){
		this.debitAcctIsn = debitAcctIsn;
	}


	public String getPassword() {
		return password;
	}

	public void setPassword(String password){
		this.password = password;
	}


	public boolean isLockerAgreement() {
		return isLockerAgreement;
	}

	public void setIsLockerAgreement(boolean isLockerAgreement){
		this.isLockerAgreement = isLockerAgreement;
	}


	public Date getRentPaidTill() {
		return rentPaidTill;
	}

	public void setRentPaidTill(Date rentPaidTill){
		this.rentPaidTill = rentPaidTill;
	}


	public String getModeOfOperation() {
		return modeOfOperation;
	}

	public void setModeOfOperation(String modeOfOperation){
		this.modeOfOperation = modeOfOperation;
	}


	public String getCategory() {
		return category;
	}

	public void setCategory(String category){
		this.category = category;
	}


	/**
	 * Only a flag; the joint operator rows are held by LockerHireInfo beside the LockerHire.
	 */
	public boolean isJointOperators() {
		return isJointOperators;
	}

	public void setIsJointOperators(boolean isJointOperators){
		this.isJointOperators = isJointOperators;
	}


	/**
	 * Only a flag; the nominee rows travel in LockerHireInfo's nominee list.
	 */
	public boolean hasNominee() {
		return hasNominee;
	}

	public void setHasNominee(boolean hasNominee){
		this.hasNominee = hasNominee;
	}


	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks){
		this.remarks = remarks;
	}


	public String getLockerStatus() {
		return lockerStatus;
	}

	public void setLockerStatus(String lockerStatus){
		this.lockerStatus = lockerStatus;
	}


	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId){
		this.operatorId = operatorId;
	}


	public String getModeOfOpDesc() {
		return modeOfOpDesc;
	}

	public void setModeOfOpDesc(String modeOfOpDesc){
		this.modeOfOpDesc = modeOfOpDesc;
	}


	public String getTdModule() {
		return tdModule;
	}

	public void setTdModule(String tdModule){
		this.tdModule = tdModule;
	}


	public String getTdScheme() {
		return tdScheme;
	}

	public void setTdScheme(String tdScheme){
		this.tdScheme = tdScheme;
	}


	public String getTdAcctNo() {
		return tdAcctNo;
	}

	public void setTdAcctNo(String tdAcctNo){
		this.tdAcctNo = tdAcctNo;
	}


	/**
	 * Spelled getTdaccountisn to match the string in fieldMap; like the other Isn fields it is a
	 * long, so it reads 0 when never set.
	 */
	public long getTdaccountisn() {
		return tdaccountisn;
	}

	public void setTdaccountisn(long tdaccountisn){
		this.tdaccountisn = tdaccountisn;
	}


	/**
	 * Null until set, as with every object-typed field here; only the primitive fields have
	 * non-null defaults.
	 */
	public Date getDateOfSurrender() {
		return dateOfSurrender;
	}

	public void setDateOfSurrender(Date dateOfSurrender){
		this.dateOfSurrender = dateOfSurrender;
	}


	public Timestamp getTimeOfSurrender() {
		return timeOfSurrender;
	}

	public void setTimeOfSurrender(Timestamp timeOfSurrender){
		this.timeOfSurrender = timeOfSurrender;
	}


	public String getSurrenderOfficerId() {
		return surrenderOfficerId;
	}

	public void setSurrenderOfficerId(String surrenderOfficerId){
		this.surrenderOfficerId = surrenderOfficerId;
	}


}
