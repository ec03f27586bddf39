/*
 * Maps one row of the ACSECURITYDTL table onto a bean for the DMPersist layer. A static block
 * registers each logical property name in fieldMap with its column name, getter name and a boolean
 * flag. getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor all answer by
 * looking up that one shared map. getReverseMapping inverts the map once, from column to property,
 * and caches the result in a static field shared by every instance. The RowSet constructor hands
 * the row to DMPersist, and the rest of the class is getters and setters whose names match the
 * registered getter strings.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public class SecurityDetail extends DMPersist {

	/**
	 * Private to this class and filled only in the static block, so every lookup below sees the
	 * same eleven entries.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Column-to-property map built lazily by getReverseMapping; volatile so a map built by one
	 * thread is seen whole by other threads.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "ACSECURITYDTL";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_SECURITY_CODE = "SecurityCode";
	public static final String PROP_MIS_CODE = "MisCode";
	public static final String PROP_TYPE_OF_SECURITY = "TypeOfSecurity";
	public static final String PROP_DISPLAY_COLUMN = "DisplayColumn";
	public static final String PROP_DISPLAY_COLUMN_VALUE = "DisplayColumnValue";
	
	/**
	 * Eight properties form the key, so one account can have several rows that differ by security
	 * code, security type or display column.
	 */
	private static final String[] primaryKeyFields = new String[] {
		PROP_BANK,PROP_BRANCH,PROP_MODULE,PROP_SCHEME,PROP_ACCT_NO,PROP_SECURITY_CODE,PROP_TYPE_OF_SECURITY,PROP_DISPLAY_COLUMN
	};

	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private String securityCode;
	private String misCode;
	private String typeOfSecurity;
	private String displayColumn;
	private String  displayColumnValue;

	static {

		// The last argument is false for every one of the eight key properties and true for the
		// three others: AcctIsn, MisCode and DisplayColumnValue.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",
				false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE",
				"getModule", false));
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME",
				"getScheme", false));
		// Property and column names differ here (AcctNo is stored as ACCOUNTNO), which is why a
		// result column needs getReverseMapping to find its property.
		fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO",
				"getAcctNo", false));
		fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN,
				"ACCOUNTISN", "getAcctIsn", true));
		fieldMap.put(PROP_SECURITY_CODE, new DbFieldMap(PROP_SECURITY_CODE, "SECURITYCODE",
				"getSecurityCode", false));
		fieldMap.put(PROP_MIS_CODE, new DbFieldMap(PROP_MIS_CODE, "MISCODE",
				"getMisCode", true));
		fieldMap.put(PROP_TYPE_OF_SECURITY, new DbFieldMap(PROP_TYPE_OF_SECURITY, "TYPEOFSECURITY",
				"getTypeOfSecurity", false));

		fieldMap.put(PROP_DISPLAY_COLUMN, new DbFieldMap(PROP_DISPLAY_COLUMN, "DISPLAYCOL",
				"getDisplayColumn", false));
		
		fieldMap.put(PROP_DISPLAY_COLUMN_VALUE, new DbFieldMap(
				PROP_DISPLAY_COLUMN_VALUE, "DISPLAYCOLVAL",
				"getDisplayColumnValue", true));
		
	}

	public SecurityDetail() {
	}

	public SecurityDetail(RowSet rs) {
		super(rs);
	}

	/**
	 * Callers must not write into the returned array: it is the single static instance, not a
	 * copy, so a change would alter the key for every instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields ;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Builds a new array on each call, in the order given by the ordered key list of fieldMap.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * field must be one of the PROP_ names registered above; for example PROP_DISPLAY_COLUMN gives
	 * DISPLAYCOL.
	 */
	public String getDbColumnFor(String field) {
		DbFieldMap dbfMap = (DbFieldMap) fieldMap.get(field);
		return dbfMap.getDbColName();
	}

	public boolean isModifiable(String field) {
		DbFieldMap dbfMap = (DbFieldMap) fieldMap.get(field);
		return dbfMap.isModifiable();
	}

	public String getGetterMethodFor(String field) {
		DbFieldMap dbfMap = (DbFieldMap) fieldMap.get(field);
		return dbfMap.getGetterMethodName();
	}

	/**
	 * Pairs each logical field with its column on the first call, for example DISPLAYCOLVAL to
	 * DisplayColumnValue, then reuses the cached map. Two threads racing on the first call may
	 * each build a map, but both maps hold the same entries, so it does not matter which
	 * assignment lands last.
	 */
	public HashMap getReverseMapping() {
		String fields[] = getLogicalFields();
		if (fields == null)
			return null;
		if (reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				String field = fields[i];
				String dbCol = getDbColumnFor(field);
				map.put(dbCol, field);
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

	/**
	 * acctIsn is not part of this table's key, whereas SignatureBase keys on it; here the account
	 * is identified by bank, branch, module, scheme and account number.
	 */
	public long getAcctIsn() {
		return acctIsn;
	}

	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	public String getSecurityCode() {
		return securityCode;
	}

	public void setSecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}

	public String getMisCode() {
		return misCode;
	}

	public void setMisCode(String misCode) {
		this.misCode = misCode;
	}

	public String getTypeOfSecurity() {
		return typeOfSecurity;
	}

	public void setTypeOfSecurity(String typeOfSecurity) {
		this.typeOfSecurity = typeOfSecurity;
	}

	public String getDisplayColumn() {
		return displayColumn;
	}

	public void setDisplayColumn(String displayColumn) {
		this.displayColumn = displayColumn;
	}

	/**
	 * Unlike DisplayColumn, this value lies outside the primary key, so each combination of the
	 * eight key properties holds one stored value.
	 */
	public String getDisplayColumnValue() {
		return displayColumnValue;
	}

	public void setDisplayColumnValue(String displayColumnValue) {
		this.displayColumnValue = displayColumnValue;
	}
	
	
}
