/*
 * Persistent bean for one row of the MAPPING table: a bank and a branch, an old and a new module
 * and scheme, a starting account number and a change value. A static field map, built when the
 * class loads, gives each logical property name its column, its getter name and a flag. The six
 * key properties are registered with false and the other two with true. Lookups by logical name
 * read that map, and a static reverse map, built on first use and shared by all instances, turns
 * column names back into logical names.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.util.HashMap;

import javax.sql.RowSet;

public class Mapping extends DMPersist {
	private static DmHashArray fieldMap = new DmHashArray();

	private static volatile HashMap reverseMap = null;

	public static final String TABLE_NAME = "MAPPING";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_OLD_MODULE = "OldModule";

	public static final String PROP_OLD_SCHEME = "OldScheme";

	public static final String PROP_NEW_MODULE = "NewModule";

	public static final String PROP_NEW_SCHEME = "NewScheme";

	public static final String PROP_START_ACCT_NO = "StartAcctNo";

	public static final String PROP_CHANGE = "Change";

	/**
	 * Six-part key; getPrimaryKeyFields returns this shared array itself, so callers must not
	 * change its elements.
	 */
	private static final String[] primaryKeyFieldNames = { PROP_BANK,
			PROP_BRANCH, PROP_OLD_MODULE, PROP_OLD_SCHEME, PROP_NEW_MODULE,
			PROP_NEW_SCHEME };

	static {
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",
				false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));
		fieldMap.put(PROP_OLD_MODULE, new DbFieldMap(PROP_OLD_MODULE,
				"OLDMODULE", "getOldModule", false));
		fieldMap.put(PROP_OLD_SCHEME, new DbFieldMap(PROP_OLD_SCHEME,
				"OLDSCHEME", "getOldScheme", false));
		fieldMap
				.put(PROP_NEW_MODULE, new DbFieldMap(PROP_NEW_MODULE, "NEWMODULE",
						"getNewModule", false));
		fieldMap.put(PROP_NEW_SCHEME, new DbFieldMap(PROP_NEW_SCHEME,
				"NEWSCHEME", "getNewScheme", false));
		// The logical name StartAcctNo is stored in column STARTACCOUNTNO, so getReverseMapping
		// maps STARTACCOUNTNO back to StartAcctNo; every other column here is the logical name in
		// upper case.
		fieldMap.put(PROP_START_ACCT_NO, new DbFieldMap(PROP_START_ACCT_NO,
				"STARTACCOUNTNO", "getStartAcctNo", true));
		fieldMap.put(PROP_CHANGE, new DbFieldMap(PROP_CHANGE, "CHANGE",
				"getChange", true));
	}

	public Mapping() {
		super();
	}

	public Mapping(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return (primaryKeyFieldNames);
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return ((String[]) fieldMap.getOrderedKeyList().toArray(new String[0]));
	}

	/**
	 * Returns the column for a registered logical name; if the field map yields null for an
	 * unknown name, the call throws NullPointerException, as do isModifiable and
	 * getGetterMethodFor.
	 */
	public String getDbColumnFor(String logicalName) {
		return (((DbFieldMap) fieldMap.get(logicalName)).getDbColName());
	}

	public boolean isModifiable(String logicalName) {
		return (((DbFieldMap) fieldMap.get(logicalName)).isModifiable());
	}

	public String getGetterMethodFor(String logicalName) {
		return (((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName());
	}

	/**
	 * Built once and cached in the static field; later calls return that same map, so a caller
	 * that modifies it changes it for everyone. A race on the first call can build it twice from
	 * the same field map, and the last assignment is kept.
	 */
	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null) {
			return (null);
		}
		if (reverseMap == null) {
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; ++i) {
				String originalKey = fields[i];
				String reverseKey = getDbColumnFor(originalKey);
				map.put(reverseKey, originalKey);
			}
			reverseMap = map;
		}
		return (reverseMap);
	}

	private String bank;

	private String branch;

	private String oldModule;

	private String oldScheme;

	private String newModule;

	private String newScheme;

	/**
	 * Primitive long, so an unset start account number reads as 0.
	 */
	private long startAcctNo;

	private String change;

	public String getBank() {
		return (this.bank);
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return (this.branch);
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getOldModule() {
		return (this.oldModule);
	}

	public void setOldModule(String oldModule) {
		this.oldModule = oldModule;
	}

	public String getOldScheme() {
		return (this.oldScheme);
	}

	public void setOldScheme(String oldScheme) {
		this.oldScheme = oldScheme;
	}

	public String getNewModule() {
		return (this.newModule);
	}

	public void setNewModule(String newModule) {
		this.newModule = newModule;
	}

	public String getNewScheme() {
		return (this.newScheme);
	}

	public void setNewScheme(String newScheme) {
		this.newScheme = newScheme;
	}

	public long getStartAcctNo() {
		return (this.startAcctNo);
	}

	public void setStartAcctNo(long startAcctNo) {
		this.startAcctNo = startAcctNo;
	}

	public String getChange() {
		return (this.change);
	}

	public void setChange(String change) {
		this.change = change;
	}

}
