/*
 * Maps one row of the POWEROFATTORNEY table onto ten typed fields for the DMPersist layer. A
 * static DmHashArray, filled once when the class loads, pairs each property name with its database
 * column, its getter name and a flag whose DbFieldMap entry isModifiable reads. The lookup methods
 * read only from that table, so every instance shares it. getReverseMapping turns the same table
 * around, column to property, and caches the result in a static field.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class PowerOfAttorneyBase extends DMPersist {

	/**
	 * Shared by all instances and written only in the static block below, so adding a column means
	 * adding a PROP_ constant, a field with getter and setter, and a put call here, all kept in
	 * step.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Built on first use by getReverseMapping; volatile, so the reference a thread writes after
	 * filling the map is seen by other threads together with its contents.
	 */
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "POWEROFATTORNEY";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_POA_HOLDER = "PoaHolder";
	public static final String PROP_DETAILS = "Details";
	public static final String PROP_EXPIRY_DATE = "ExpiryDate";
	public static final String PROP_POA_ISN = "PoaIsn";
	/**
	 * AcctIsn is the sole key field and also the only entry in the static block given false as its
	 * last argument.
	 */
	private static final String[] primaryKeyFields = { "AcctIsn" };


	static {
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch",true));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule",true));
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme",true));
		fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo",true));
		fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn",false));
		fieldMap.put(PROP_POA_HOLDER, new DbFieldMap(PROP_POA_HOLDER, "POAHOLDER", "getPoaHolder",true));
		fieldMap.put(PROP_DETAILS, new DbFieldMap(PROP_DETAILS, "DETAILS", "getDetails",true));
		fieldMap.put(PROP_EXPIRY_DATE, new DbFieldMap(PROP_EXPIRY_DATE, "EXPIRYDATE", "getExpiryDate",true));
		fieldMap.put(PROP_POA_ISN, new DbFieldMap(PROP_POA_ISN, "POAISN", "getPoaIsn",true));

	}

	//fields
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private String poaHolder;
	private String details;
	private java.sql.Date expiryDate;
	private long poaIsn;




	//constructor
	public PowerOfAttorneyBase() {

	}


	//constructor
	public PowerOfAttorneyBase(RowSet aRowSet) {
		super(aRowSet);
	}


	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		// Lists the property names as the key list of fieldMap cast to a String array;
		// getReverseMapping walks this array to build its map.
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}


	public String getDbColumnFor(String logicalField) {
		// Looks the property up in fieldMap and returns its column; for example AcctNo gives
		// ACCOUNTNO and AcctIsn gives ACCOUNTISN.
		return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
	}


	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
	}


	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
	}


	/**
	 * Each column from getDbColumnFor becomes a key pointing back at its property, so ACCOUNTISN
	 * leads to AcctIsn. The map is built on the first call and the same object is returned
	 * afterwards to every instance, so a change a caller makes to it is seen by all later callers.
	 */
	public HashMap getReverseMapping() {

		String fields[] = getLogicalFields();
		if(fields == null) return null;

		if( reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			for(int i =0; i < fields.length; i++) {
				String fld = fields[i];
				String dbCol = getDbColumnFor(fld);
				map.put(dbCol, fld);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public long getAcctIsn() {
		return acctIsn;
	}

	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	public String getPoaHolder() {
		return poaHolder;
	}

	public void setPoaHolder(String poaHolder) {
		this.poaHolder = poaHolder;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public java.sql.Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(java.sql.Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public long getPoaIsn() {
		return poaIsn;
	}

	public void setPoaIsn(long poaIsn) {
		this.poaIsn = poaIsn;
	}


}
