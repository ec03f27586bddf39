/*
 * Maps locker nominee history rows onto the LOCKERNOMINEEHIST table, using the same logical names,
 * columns and getters as the current nominee mapping. Unlike that mapping, it declares no primary
 * key fields and registers every field as modifiable, including bank, branch, locker and serial. A
 * static field map drives the metadata methods, and getReverseMapping inverts it once into a
 * cached column-to-property map shared by all instances. The private fields hold the values of one
 * row.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class LockerNomineeHistBase extends DMPersist{
	/**
	 * Private to this class, so it is filled and read independently of the map in
	 * LockerNomineeBase, even though the entry names are the same.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	public static final String TABLE_NAME = "LOCKERNOMINEEHIST";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_LOCKER_TYPE = "LockerType";
	public static final String PROP_LOCKER_NUMBER = "LockerNumber";
	public static final String PROP_LOCKER_HIRE_DATE = "LockerHireDate";
	public static final String PROP_NOMINEE_SERIAL = "NomineeSerial";
	public static final String PROP_NOMINEE_CUST_ID = "NomineeCustId";
	public static final String PROP_NOMINEE_CUST_ISN = "NomineeCustIsn";
	public static final String PROP_TITLE = "Title";
	public static final String PROP_NOMINEE_NAME = "NomineeName";
	public static final String PROP_RELATION = "Relation";
	public static final String PROP_IS_MINOR = "isMinor";
	public static final String PROP_NOMINATION_REGISTER_NO = "NominationRegisterNo";
	public static final String PROP_DATE_OF_REGISTRATION = "DateOfRegistration";
	public static final String PROP_NOMINEE_DATE_OF_BIRTH = "NomineeDateOfBirth";
	public static final String PROP_GUARDIAN_TITLE = "GuardianTitle";
	public static final String PROP_GUARDIAN_NAME = "GuardianName";
	public static final String PROP_RELATION_WITH_MINOR = "RelationWithMinor";
	public static final String PROP_GUARDIAN = "Guardian";
	
	// History rows have no primary key
	private static final String[] primaryKeyFields = {}; 

	static {
		// Every entry here passes true, including the six fields that form the key in
		// LOCKERNOMINEE, so isModifiable reports true for all nineteen fields.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMap.put(PROP_LOCKER_TYPE, new DbFieldMap(PROP_LOCKER_TYPE, "LOCKERTYPE", "getLockerType", true));
		fieldMap.put(PROP_LOCKER_NUMBER, new DbFieldMap(PROP_LOCKER_NUMBER, "LOCKERNUMBER", "getLockerNumber", true));
		fieldMap.put(PROP_LOCKER_HIRE_DATE, new DbFieldMap(PROP_LOCKER_HIRE_DATE, "LOCKERHIREDATE", "getLockerHireDate", true));
		fieldMap.put(PROP_NOMINEE_SERIAL, new DbFieldMap(PROP_NOMINEE_SERIAL, "NOMINEESERIAL", "getNomineeSerial", true));

		fieldMap.put(PROP_NOMINEE_CUST_ID, new DbFieldMap(PROP_NOMINEE_CUST_ID,
				"NOMINEECUSTID", "getNomineeCustId", true));
		fieldMap.put(PROP_NOMINEE_CUST_ISN, new DbFieldMap(PROP_NOMINEE_CUST_ISN,
				"NOMINEECUSTISN", "getNomineeCustIsn", true));

		fieldMap.put(PROP_TITLE, new DbFieldMap(PROP_TITLE, "TITLE", "getTitle", true));
		fieldMap.put(PROP_NOMINEE_NAME, new DbFieldMap(PROP_NOMINEE_NAME, "NOMINEENAME", "getNomineeName", true));
		fieldMap.put(PROP_RELATION, new DbFieldMap(PROP_RELATION, "RELATION", "getRelation", true));
		// Column MINOR and getter isMinor match the current nominee mapping, so this column name
		// resolves to the same property in both mappings.
		fieldMap.put(PROP_IS_MINOR, new DbFieldMap(PROP_IS_MINOR, "MINOR", "isMinor", true));
		fieldMap.put(PROP_NOMINATION_REGISTER_NO, new DbFieldMap(PROP_NOMINATION_REGISTER_NO, "NOMINATIONREGNO", "getNominationRegisterNo", true));
		fieldMap.put(PROP_DATE_OF_REGISTRATION, new DbFieldMap(PROP_DATE_OF_REGISTRATION, "DATEREGISTRATION", "getDateOfRegistration", true));
		fieldMap.put(PROP_NOMINEE_DATE_OF_BIRTH, new DbFieldMap(PROP_NOMINEE_DATE_OF_BIRTH, "NOMINEEDOB", "getNomineeDateOfBirth", true));
		fieldMap.put(PROP_GUARDIAN_TITLE, new DbFieldMap(PROP_GUARDIAN_TITLE, "GUARDIANTITLE", "getGuardianTitle", true));
		fieldMap.put(PROP_GUARDIAN_NAME, new DbFieldMap(PROP_GUARDIAN_NAME, "GUARDIANNAME", "getGuardianName", true));
		fieldMap.put(PROP_RELATION_WITH_MINOR, new DbFieldMap(PROP_RELATION_WITH_MINOR, "RELATIONWITHMINOR", "getRelationWithMinor", true));
		fieldMap.put(PROP_GUARDIAN, new DbFieldMap(PROP_GUARDIAN, "GUARDIAN", "getGuardian", true));		
	}

	/**
	 * Cache for getReverseMapping, separate from the one in LockerNomineeBase because each is
	 * private static. It is volatile so other threads see the map fully built.
	 */
	private static volatile HashMap reverseMapping = null;

	private String bank;
	private String branch;
	private String lockerType;
	private int lockerNumber;
	private Date lockerHireDate;
	private int nomineeSerial;	
	private String nomineeCustId;
	private long nomineeCustIsn;
	private String title;
	private String nomineeName;
	private String relation;
	private boolean isMinor;
	private String nominationRegisterNo;
	private Date dateOfRegistration;
	private Date nomineeDateOfBirth;	
	private String guardianTitle;
	private String guardianName;
	private String relationWithMinor;	
	private long guardian;

	public LockerNomineeHistBase() {
		super();
	}

	public LockerNomineeHistBase(RowSet rowSet) {
		super(rowSet);
	}

	/**
	 * Returns the zero-length array, so callers get an empty list of key fields rather than null.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Copies the ordered key list of the field map into a new array on each call.
	 * getReverseMapping calls this every time, even after its map is cached.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * fieldName must be one of the nineteen registered names; for example,
	 * PROP_NOMINATION_REGISTER_NO gives NOMINATIONREGNO.
	 */
	public String getDbColumnFor(String fieldName) {
		DbFieldMap fldMap = (DbFieldMap) fieldMap.get(fieldName);
		return fldMap.getDbColName();
	}

	/**
	 * Returns true for every registered name, since every entry in the static block was registered
	 * with true.
	 */
	public boolean isModifiable(String fieldName) {
		DbFieldMap fldMap = (DbFieldMap) fieldMap.get(fieldName);
		return fldMap.isModifiable();
	}

	public String getGetterMethodFor(String fieldName) {
		DbFieldMap fldMap = (DbFieldMap) fieldMap.get(fieldName);
		return fldMap.getGetterMethodName();
	}

	/**
	 * Inverts the field map into column-to-property pairs, for example DATEREGISTRATION to
	 * DateOfRegistration. Only the first call builds the map, and each later call returns that
	 * same map object.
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

	public int getLockerNumber() {
		return this.lockerNumber;
	}

	public void setLockerNumber(int lockerNumber) {
		this.lockerNumber = lockerNumber;
	}
	
	public Date getLockerHireDate() {
		return this.lockerHireDate;
	}

	public void setLockerHireDate(Date lockerHireDate) {
		this.lockerHireDate = lockerHireDate;
	}
	
	public int getNomineeSerial() {
		return this.nomineeSerial;
	}
	
	public void setNomineeSerial(int nomineeSerial) {
		this.nomineeSerial = nomineeSerial;
	}

	public String getNomineeCustId() {
		return this.nomineeCustId;
	}

	public void setNomineeCustId(String nomineeCustId) {
		this.nomineeCustId = nomineeCustId;
	}

	public long getNomineeCustIsn() {
		return this.nomineeCustIsn;
	}

	public void setNomineeCustIsn(long nomineeCustIsn) {
		this.nomineeCustIsn = nomineeCustIsn;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getNomineeName() {
		return this.nomineeName;
	}

	public void setNomineeName(String nomineeName) {
		this.nomineeName = nomineeName;
	}

	public String getRelation() {
		return this.relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	/**
	 * Boolean accessor named to match the getter string isMinor registered above.
	 */
	public boolean isMinor() {
		return this.isMinor;
	}

	public void setIsMinor(boolean isMinor) {
		this.isMinor = isMinor;
	}

	public String getNominationRegisterNo() {
		return this.nominationRegisterNo;
	}

	public void setNominationRegisterNo(String nominationRegisterNo) {
		this.nominationRegisterNo = nominationRegisterNo;
	}

	public Date getDateOfRegistration() {
		return this.dateOfRegistration;
	}

	public void setDateOfRegistration(Date dateOfRegistration) {
		this.dateOfRegistration = dateOfRegistration;
	}

	public Date getNomineeDateOfBirth() {
		return this.nomineeDateOfBirth;
	}

	public void setNomineeDateOfBirth(Date nomineeDateOfBirth) {
		this.nomineeDateOfBirth = nomineeDateOfBirth;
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

	public String getRelationWithMinor() {
		return this.relationWithMinor;
	}

	public void setRelationWithMinor(String relationWithMinor) {
		this.relationWithMinor = relationWithMinor;
	}

	public long getGuardian() {
		return this.guardian;
	}

	public void setGuardian(long guardian) {
		this.guardian = guardian;
	}

}
