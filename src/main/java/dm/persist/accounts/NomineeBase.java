/*
 * Describes the NOMINEES table for the DMPersist layer: a static registry maps each logical
 * property name to its column, getter name and modifiable flag, and the instance fields hold one
 * row's values. The lookup methods answer from that registry, and getReverseMapping inverts it so
 * a column name leads back to its property. Registry and reverse map are static, built once and
 * shared by every instance, including Nominee objects. Changing a column means editing its
 * registry entry, and each getter name there has to match a method declared below.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

public abstract class NomineeBase extends DMPersist {

	/**
	 * Keyed by the PROP_ constants; filled by the static block below when the class initializes,
	 * before any constructor runs, and only read after that.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();

	/**
	 * Column-to-property map made on the first getReverseMapping call; volatile, so a thread that
	 * reads it as non-null also sees all its entries.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "NOMINEES";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_NOMINEE_SERIAL = "NomineeSerial";
	public static final String PROP_NOMINEE_CUST_ID = "NomineeCustId";
	public static final String PROP_NOMINEE_CUST_ISN = "NomineeCustIsn";
	public static final String PROP_TITLE = "Title";
	public static final String PROP_NOMINEE_NAME = "NomineeName";
	public static final String PROP_RELATION = "Relation";
	/**
	 * Unlike the other names, this one starts in lower case; lookups must use the constant as
	 * written.
	 */
	public static final String PROP_IS_MINOR = "isMinor";
	public static final String PROP_NOMINATION_REGISTER_NO = "NominationRegisterNo";
	public static final String PROP_DATE_OF_REGISTRATION = "DateOfRegistration";
	public static final String PROP_NOMINEE_DATE_OF_BIRTH = "NomineeDateOfBirth";
	public static final String PROP_GUARDIAN_TITLE = "GuardianTitle";
	public static final String PROP_GUARDIAN_NAME = "GuardianName";
	public static final String PROP_RELATION_WITH_MINOR = "RelationWithMinor";
	public static final String PROP_GUARDIAN = "Guardian";
	
	/**
	 * AcctIsn and NomineeSerial identify a row, and they are the only two fields registered as
	 * non-modifiable.
	 */
	private static final String[] primaryKeyFields =
		new String[] { PROP_ACCT_ISN, PROP_NOMINEE_SERIAL };	

	static {

		// Arguments are the logical name, the column, the getter's name and the modifiable flag;
		// for example Bank maps to BANK through getBank and may be modified.
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		fieldMappings.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		// Registered with false, as a primary-key field.
		fieldMappings.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
		fieldMappings.put(PROP_NOMINEE_SERIAL, 
			new DbFieldMap(PROP_NOMINEE_SERIAL, "NOMINEESERIAL", "getNomineeSerial", false));
		fieldMappings.put(PROP_NOMINEE_CUST_ID, 
			new DbFieldMap(PROP_NOMINEE_CUST_ID, "NOMINEECUSTID", "getNomineeCustId", true));
		fieldMappings.put(PROP_NOMINEE_CUST_ISN, 
			new DbFieldMap(PROP_NOMINEE_CUST_ISN, "NOMINEECUSTISN", "getNomineeCustIsn", true));
		fieldMappings.put(PROP_TITLE, new DbFieldMap(PROP_TITLE, "TITLE", "getTitle", true));
		fieldMappings.put(PROP_NOMINEE_NAME, 
			new DbFieldMap(PROP_NOMINEE_NAME, "NOMINEENAME", "getNomineeName", true));
		fieldMappings.put(PROP_RELATION, new DbFieldMap(PROP_RELATION, "RELATION", "getRelation", true));
		// The getter string is isMinor, matching the boolean accessor below rather than a
		// get-prefixed name.
		fieldMappings.put(PROP_IS_MINOR, new DbFieldMap(PROP_IS_MINOR, "MINOR", "isMinor", true));
		fieldMappings.put(PROP_NOMINATION_REGISTER_NO, 
			new DbFieldMap(PROP_NOMINATION_REGISTER_NO, "NOMINATIONREGNO", "getNominationRegisterNo", true));
		fieldMappings.put(PROP_DATE_OF_REGISTRATION, 
			new DbFieldMap(PROP_DATE_OF_REGISTRATION, "DATEREGISTRATION", "getDateOfRegistration", true));
		fieldMappings.put(PROP_NOMINEE_DATE_OF_BIRTH, 
			new DbFieldMap(PROP_NOMINEE_DATE_OF_BIRTH, "NOMINEEDOB", "getNomineeDateOfBirth", true));
		fieldMappings.put(PROP_GUARDIAN_TITLE, 
			new DbFieldMap(PROP_GUARDIAN_TITLE, "GUARDIANTITLE", "getGuardianTitle", true));
		fieldMappings.put(PROP_GUARDIAN_NAME, 
			new DbFieldMap(PROP_GUARDIAN_NAME, "GUARDIANNAME", "getGuardianName", true));
		fieldMappings.put(PROP_RELATION_WITH_MINOR, 
			new DbFieldMap(PROP_RELATION_WITH_MINOR, "RELATIONWITHMINOR", "getRelationWithMinor", true));
		// GUARDIAN is read through getGuardian, which returns a long; the guardian's title and
		// name have their own columns above.
		fieldMappings.put(PROP_GUARDIAN, 
				new DbFieldMap(PROP_GUARDIAN, "GUARDIAN", "getGuardian", true));

	}

	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	/**
	 * Filled by Nominee.setAcctkey from the key's ISN; 0 until set, being a primitive.
	 */
	private long acctIsn;
	/**
	 * Tells apart the nominee rows that share one acctIsn, since the two together form the primary
	 * key.
	 */
	private int nomineeSerial;
	private String nomineeCustId;
	private long nomineeCustIsn;
	private String title;
	private String nomineeName;
	private String relation;
	private boolean minor;
	private String nominationRegisterNo;
	private Date dateOfRegistration;
	private Date nomineeDateOfBirth;
	private String guardianTitle;
	private String guardianName;
	private String relationWithMinor;
	private long guardian;

	public NomineeBase() {
		super();
	}

	public NomineeBase(RowSet set) {
		super(set);
	}

	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public java.lang.String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Makes a new String[] from the registry's ordered key list on each call; the zero-length
	 * argument lets toArray allocate one of the right size, twenty entries here.
	 */
	public java.lang.String[] getLogicalFields() {
		List list = fieldMappings.getOrderedKeyList();
		String[] logicalFields = new String[0];
		return (String[])list.toArray(logicalFields);
	}

	/**
	 * Expects one of the registered PROP_ names; for example NomineeCustId yields NOMINEECUSTID.
	 */
	public java.lang.String getDbColumnFor(java.lang.String logicalName) {
		DbFieldMap val = (DbFieldMap) fieldMappings.get(logicalName);
		return val.getDbColName();
	}

	/**
	 * False only for AcctIsn and NomineeSerial; true for the other eighteen names.
	 */
	public boolean isModifiable(java.lang.String logicalName) {
		DbFieldMap val = (DbFieldMap) fieldMappings.get(logicalName);
		return val.isModifiable();
	}

	/**
	 * Gives only the registered name, such as getNomineeName for NomineeName; nothing here checks
	 * that such a method exists.
	 */
	public java.lang.String getGetterMethodFor(java.lang.String logicalName) {
		DbFieldMap val = (DbFieldMap) fieldMappings.get(logicalName);
		return val.getGetterMethodName();
	}

	/**
	 * Inverts the registry to column → logical name, e.g. NOMINEEDOB → NomineeDateOfBirth. The map
	 * is filled in a local variable and published with a single volatile write, so no caller sees
	 * it half built; two threads racing on the first call may each build one, and the last write
	 * wins with identical contents. Later calls skip the loop and hand every caller the same
	 * cached instance.
	 */
	public java.util.HashMap getReverseMapping() {

		String dbColumnFor;
		String logicalName;
		String[] logicalFields = getLogicalFields();

		if (logicalFields == null)
			return null;

		if (reverseMapping == null) {
			// Sized to the field count; every column here is distinct, so no put overwrites
			// another, but a new entry reusing a column would drop the earlier property from this
			// map.
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				logicalName = logicalFields[i];
				dbColumnFor = getDbColumnFor(logicalName);
				map.put(dbColumnFor, logicalName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/**
	 * @return java.lang.String
	 */
	public String getBank() {
		return bank;
	}

	/**
	 * @param aBank java.lang.String
	 */
	public void setBank(String aBank) {
		bank = aBank;
	}

	/**
	 * @return java.lang.String
	 */
	public String getBranch() {
		return branch;
	}

	/**
	 * @param aBranch java.lang.String
	 */
	public void setBranch(String aBranch) {
		branch = aBranch;
	}

	/**
	 * @return java.lang.String
	 */
	public String getModule() {
		return module;
	}

	/**
	 * @param aModule java.lang.String
	 */
	public void setModule(String aModule) {
		module = aModule;
	}

	/**
	 * @return java.lang.String
	 */
	public String getScheme() {
		return scheme;
	}

	/**
	 * @param aScheme java.lang.String
	 */
	public void setScheme(String aScheme) {
		scheme = aScheme;
	}

	/**
	 * @return java.lang.String
	 */
	public String getAcctNo() {
		return acctNo;
	}

	/**
	 * @param aAcctNo java.lang.String
	 */
	public void setAcctNo(String aAcctNo) {
		acctNo = aAcctNo;
	}

	/**
	 * @return long
	 */
	public long getAcctIsn() {
		return acctIsn;
	}

	/**
	 * @param aAcctIsn long
	 */
	public void setAcctIsn(long aAcctIsn) {
		acctIsn = aAcctIsn;
	}

	/**
	 * @return int
	 */
	public int getNomineeSerial() {
		return nomineeSerial;
	}

	/**
	 * @param aNomineeSerial int
	 */
	public void setNomineeSerial(int aNomineeSerial) {
		nomineeSerial = aNomineeSerial;
	}

	/**
	 * @return java.lang.String
	 */
	public String getNomineeCustId() {
		return nomineeCustId;
	}

	/**
	 * @param aNomineeCustId java.lang.String
	 */
	public void setNomineeCustId(String aNomineeCustId) {
		nomineeCustId = aNomineeCustId;
	}

	/**
	 * @return long
	 */
	public long getNomineeCustIsn() {
		return nomineeCustIsn;
	}

	/**
	 * @param aCustIsn long
	 */
	public void setNomineeCustIsn(long aCustIsn) {
		nomineeCustIsn = aCustIsn;
	}

	/**
	 * @return java.lang.String
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param aTitle java.lang.String
	 */
	public void setTitle(String aTitle) {
		title = aTitle;
	}

	/**
	 * @return java.lang.String
	 */
	public String getNomineeName() {
		return nomineeName;
	}

	/**
	 * @param aNomineeName java.lang.String
	 */
	public void setNomineeName(String aNomineeName) {
		nomineeName = aNomineeName;
	}

	/**
	 * @return java.lang.String
	 */
	public String getRelation() {
		return relation;
	}

	/**
	 * @param aRelation java.lang.String
	 */
	public void setRelation(String aRelation) {
		relation = aRelation;
	}

	/**
	 * @return boolean
	 */
	public boolean isMinor() {
		// This name is the getter string registered for the MINOR column; setIsMinor is its
		// setter.
		return minor;
	}

	/**
	 * @param aIsMinor boolean
	 */
	public void setIsMinor(boolean aIsMinor) {
		minor = aIsMinor;
	}

	/**
	 * @return java.lang.String
	 */
	public String getNominationRegisterNo() {
		return nominationRegisterNo;
	}

	/**
	 * @param aNominationRegisterNo java.lang.String
	 */
	public void setNominationRegisterNo(String aNominationRegisterNo) {
		nominationRegisterNo = aNominationRegisterNo;
	}

	/**
	 * @return java.sql.Date
	 */
	public Date getDateOfRegistration() {
		// Returns the mapped java.sql.Date column; Nominee's isDateOfRegistration reads an
		// unrelated boolean.
		return dateOfRegistration;
	}

	/**
	 * @param aDateOfRegistration java.sql.Date
	 */
	public void setDateOfRegistration(Date aDateOfRegistration) {
		dateOfRegistration = aDateOfRegistration;
	}

	/**
	 * @return java.sql.Date
	 */
	public Date getNomineeDateOfBirth() {
		return nomineeDateOfBirth;
	}

	/**
	 * @param aNomineeDateOfBirth java.sql.Date
	 */
	public void setNomineeDateOfBirth(Date aNomineeDateOfBirth) {
		nomineeDateOfBirth = aNomineeDateOfBirth;
	}

	/**
	 * @return java.lang.String
	 */
	public String getGuardianTitle() {
		return guardianTitle;
	}

	/**
	 * @param aGuardianTitle java.lang.String
	 */
	public void setGuardianTitle(String aGuardianTitle) {
		guardianTitle = aGuardianTitle;
	}

	/**
	 * @return java.lang.String
	 */
	public String getGuardianName() {
		return guardianName;
	}

	/**
	 * @param aGuardianName java.lang.String
	 */
	public void setGuardianName(String aGuardianName) {
		guardianName = aGuardianName;
	}

	/**
	 * @return java.lang.String
	 */
	public String getRelationWithMinor() {
		return relationWithMinor;
	}

	/**
	 * @param aRelationWithMinor java.lang.String
	 */
	public void setRelationWithMinor(String aRelationWithMinor) {
		relationWithMinor = aRelationWithMinor;
	}

	/**
	 * @return long
	 */
	public long getGuardian() {
		// Registered getter for the GUARDIAN column; reads 0 until setGuardian runs.
		return guardian;
	}

	/**
	 * @param aGuardian long
	 */
	public void setGuardian(long aGuardian) {
		guardian = aGuardian;
	}

}
