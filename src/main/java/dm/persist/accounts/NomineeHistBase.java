/*
 * Describes the NOMINEEHIST table in the same registry style as NomineeBase: logical names map to
 * columns, getter names and modifiable flags, and the fields hold one row. A row carries an
 * account's identifying columns, an old and a new set of nominee details (registration number,
 * serial, customer id, name), a generic old and new value, and the ModiDate timestamp. ModiDate
 * alone is the primary key and the only non-modifiable field. The registry and reverse map are
 * static and kept apart from NomineeBase's, since each class declares its own.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

public abstract class NomineeHistBase extends DMPersist {

	/**
	 * Filled once by the static block below when the class initializes; holds eighteen entries,
	 * each keyed by a PROP_ constant.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();

	/**
	 * Separate from NomineeBase's cache although built by the same code; it maps this table's
	 * columns to this class's property names.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "NOMINEEHIST";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	/**
	 * Spelled Nimi, while its partner PROP_NEW_NOMI_REG_NO is spelled Nomi; use the constants
	 * rather than typed literals for lookups.
	 */
	public static final String PROP_OLD_NIMI_REG_NO = "OldNimiRegNo";
	public static final String PROP_OLD_NOMI_SRL = "OldNomiSrl";
	public static final String PROP_OLD_REGI_DATE = "OldRegiDate";
	public static final String PROP_OLD_NOMI_CUST_ID = "OldNomiCustId";
	public static final String PROP_OLD_NOMI_NAME = "OldNomiName";
	public static final String PROP_MODI_DATE = "ModiDate";
	public static final String PROP_NEW_NOMI_REG_NO = "NewNomiRegNo";
	public static final String PROP_NEW_NOMI_SRL = "NewNomiSrl";
	public static final String PROP_NEW_NOMI_CUST_ID = "NewNomiCustId";
	public static final String PROP_NEW_NOMI_NAME = "NewNomiName";
	public static final String PROP_OLD_VALUE = "OldValue";
	public static final String PROP_NEW_VALUE = "NewValue";
	
	/**
	 * The key is ModiDate alone; no account column is part of it.
	 */
	private static final String[] primaryKeyFields =
		new String[] { PROP_MODI_DATE };	

	static {

		// Column names do not always echo the property: OldRegiDate is OLDREGIDT, OldNomiName is
		// OLDNOMINM and NewNomiName is NEWNOMINM.
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		fieldMappings.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		// Unlike in NomineeBase, AcctIsn is registered as modifiable here.
		fieldMappings.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
		fieldMappings.put(PROP_OLD_NIMI_REG_NO, 
			new DbFieldMap(PROP_OLD_NIMI_REG_NO, "OLDNIMIREGNO", "getOldNimiRegNo", true));
		fieldMappings.put(PROP_OLD_NOMI_SRL, 
			new DbFieldMap(PROP_OLD_NOMI_SRL, "OLDNOMISRL", "getOldNomiSrl", true));
		fieldMappings.put(PROP_OLD_REGI_DATE, 
			new DbFieldMap(PROP_OLD_REGI_DATE, "OLDREGIDT", "getOldRegiDate", true));
		fieldMappings.put(PROP_OLD_NOMI_CUST_ID, 
			new DbFieldMap(PROP_OLD_NOMI_CUST_ID, "OLDNOMICUSTID", "getOldNomiCustId", true));
		fieldMappings.put(PROP_OLD_NOMI_NAME, 
			new DbFieldMap(PROP_OLD_NOMI_NAME, "OLDNOMINM", "getOldNomiName", true));
		// The only false flag, in line with ModiDate being the whole primary key.
		fieldMappings.put(PROP_MODI_DATE, 
			new DbFieldMap(PROP_MODI_DATE, "MODIDATE", "getModiDate", false));
		fieldMappings.put(PROP_NEW_NOMI_REG_NO, 
			new DbFieldMap(PROP_NEW_NOMI_REG_NO, "NEWNOMIREGNO", "getNewNomiRegNo", true));
		fieldMappings.put(PROP_NEW_NOMI_SRL, 
			new DbFieldMap(PROP_NEW_NOMI_SRL, "NEWNOMISRL", "getNewNomiSrl", true));
		fieldMappings.put(PROP_NEW_NOMI_CUST_ID, 
			new DbFieldMap(PROP_NEW_NOMI_CUST_ID, "NEWNOMICUSTID", "getNewNomiCustId", true));
		fieldMappings.put(PROP_NEW_NOMI_NAME, 
			new DbFieldMap(PROP_NEW_NOMI_NAME, "NEWNOMINM", "getNewNomiName", true));
		// OldValue and NewValue are plain String columns; their getter strings must keep matching
		// getOldValue and getNewValue below.
		fieldMappings.put(PROP_OLD_VALUE, 
			new DbFieldMap(PROP_OLD_VALUE, "OLDVALUE", "getOldValue", true));
		fieldMappings.put(PROP_NEW_VALUE, 
			new DbFieldMap(PROP_NEW_VALUE, "NEWVALUE", "getNewValue", true));

	}

	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	/**
	 * Mapped to ACCOUNTISN as in NomineeBase, but not part of this table's key.
	 */
	private long acctIsn;
	private String oldNimiRegNo;
	/**
	 * Primitive, so it reads 0 until set; newNomiSrl behaves the same.
	 */
	private int oldNomiSrl;
	/**
	 * A date with no time of day, while modiDate below keeps a full timestamp.
	 */
	private Date oldRegiDate;
	private String oldNomiCustId;
	private String oldNomiName;
	/**
	 * A Timestamp, so the key holds time as well as date; it stays null until setModiDate runs.
	 */
	private Timestamp modiDate;
	private String newNomiRegNo;
	private int newNomiSrl;
	private String newNomiCustId;
	private String newNomiName;
	private String oldValue;	
	private String newValue;

	public NomineeHistBase() {
		super();
	}

	public NomineeHistBase(RowSet set) {
		super(set);
	}

	/**
	 * Returns the shared static array itself, holding only ModiDate.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public java.lang.String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns the eighteen registered names in a new array on every call.
	 */
	public java.lang.String[] getLogicalFields() {
		List list = fieldMappings.getOrderedKeyList();
		String[] logicalFields = new String[0];
		return (String[])list.toArray(logicalFields);
	}

	/**
	 * Expects a registered PROP_ name; for example ModiDate yields MODIDATE.
	 */
	public java.lang.String getDbColumnFor(java.lang.String logicalName) {
		DbFieldMap val = (DbFieldMap) fieldMappings.get(logicalName);
		return val.getDbColName();
	}

	/**
	 * True for every registered name except ModiDate.
	 */
	public boolean isModifiable(java.lang.String logicalName) {
		DbFieldMap val = (DbFieldMap) fieldMappings.get(logicalName);
		return val.isModifiable();
	}

	/**
	 * Gives the registered getter name only, e.g. getOldNomiCustId for OldNomiCustId.
	 */
	public java.lang.String getGetterMethodFor(java.lang.String logicalName) {
		DbFieldMap val = (DbFieldMap) fieldMappings.get(logicalName);
		return val.getGetterMethodName();
	}

	/**
	 * Same lazy, single-write publishing as NomineeBase; e.g. OLDNOMINM maps back to OldNomiName.
	 * All eighteen columns are distinct, so every property appears once in the result.
	 */
	public java.util.HashMap getReverseMapping() {

		String dbColumnFor;
		String logicalName;
		String[] logicalFields = getLogicalFields();

		if (logicalFields == null)
			return null;

		if (reverseMapping == null) {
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
	 * @return java.lang.String
	 */
	public String getOldNimiRegNo() {
		// Registered under the Nimi spelling, while getNewNomiRegNo on the new side uses Nomi.
		return oldNimiRegNo;
	}

	/**
	 * @param aOldNimiRegNo java.lang.String
	 */
	public void setOldNimiRegNo(String aOldNimiRegNo) {
		oldNimiRegNo = aOldNimiRegNo;
	}

	/**
	 * @return int
	 */
	public int getOldNomiSrl() {
		return oldNomiSrl;
	}

	/**
	 * @param aOldNomiSrl int
	 */
	public void setOldNomiSrl(int aOldNomiSrl) {
		oldNomiSrl = aOldNomiSrl;
	}

	/**
	 * @return java.sql.Date
	 */
	public Date getOldRegiDate() {
		return oldRegiDate;
	}

	/**
	 * @param aOldRegiDate java.sql.Date
	 */
	public void setOldRegiDate(Date aOldRegiDate) {
		oldRegiDate = aOldRegiDate;
	}

	/**
	 * @return java.lang.String
	 */
	public String getOldNomiCustId() {
		return oldNomiCustId;
	}

	/**
	 * @param aOldNomiCustId java.lang.String
	 */
	public void setOldNomiCustId(String aOldNomiCustId) {
		oldNomiCustId = aOldNomiCustId;
	}

	/**
	 * @return java.lang.String
	 */
	public String getOldNomiName() {
		return oldNomiName;
	}

	/**
	 * @param aOldNomiName java.lang.String
	 */
	public void setOldNomiName(String aOldNomiName) {
		oldNomiName = aOldNomiName;
	}

	/**
	 * @return java.sql.Timestamp
	 */
	public Timestamp getModiDate() {
		// Returns the same Timestamp object that was set, not a copy.
		return modiDate;
	}

	/**
	 * @param aModiDate java.sql.Timestamp
	 */
	public void setModiDate(Timestamp aModiDate) {
		modiDate = aModiDate;
	}

	/**
	 * @return java.lang.String
	 */
	public String getNewNomiRegNo() {
		return newNomiRegNo;
	}

	/**
	 * @param aNewNomiRegNo java.lang.String
	 */
	public void setNewNomiRegNo(String aNewNomiRegNo) {
		newNomiRegNo = aNewNomiRegNo;
	}

	/**
	 * @return int
	 */
	public int getNewNomiSrl() {
		return newNomiSrl;
	}

	/**
	 * @param aNewNomiSrl int
	 */
	public void setNewNomiSrl(int aNewNomiSrl) {
		newNomiSrl = aNewNomiSrl;
	}

	/**
	 * @return java.lang.String
	 */
	public String getNewNomiCustId() {
		return newNomiCustId;
	}

	/**
	 * @param aNewNomiCustId java.lang.String
	 */
	public void setNewNomiCustId(String aNewNomiCustId) {
		newNomiCustId = aNewNomiCustId;
	}

	/**
	 * @return java.lang.String
	 */
	public String getNewNomiName() {
		return newNomiName;
	}

	/**
	 * @param aNewNomiName java.lang.String
	 */
	public void setNewNomiName(String aNewNomiName) {
		newNomiName = aNewNomiName;
	}

	/**
	 * @return java.lang.String
	 */
	public String getOldValue() {
		return oldValue;
	}

	/**
	 * @param aOldValue java.lang.String
	 */
	public void setOldValue(String aOldValue) {
		oldValue = aOldValue;
	}

	/**
	 * @return java.lang.String
	 */
	public String getNewValue() {
		// Shares its name with Nominee.getNewValue, but this one reads a mapped column while
		// Nominee's field is not registered anywhere.
		return newValue;
	}

	/**
	 * @param aNewValue java.lang.String
	 */
	public void setNewValue(String aNewValue) {
		newValue = aNewValue;
	}

}
