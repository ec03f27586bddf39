package dm.persist.rtgs;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

/**
 * Maps the bean properties of DcbMaster to the columns of table DCBMASTER. Each PROP_ constant is
 * both the map key and the logical field name given to DbFieldMap.
 */
public abstract class DcbMasterBase extends DMPersist {
	/**
	 * Static, so one mapping serves every instance; the static block below fills it once when the
	 * class loads.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Built on the first call to getReverseMapping and then reused by every instance.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "DCBMASTER";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCOUNT_NAME = "AccountName";
	public static final String PROP_ACCOUNT_NO = "AccountNo";
	public static final String PROP_ACCOUNT_ISN = "AccountIsn";
	public static final String PROP_IFSC = "Ifsc";

	static {
		// Getter names are kept as plain strings and handed out by getGetterMethodFor. Renaming a
		// getter without changing its string here breaks the link. Every column is marked
		// modifiable.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", true));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE",
				"getModule", true));
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME",
				"getScheme", true));
		fieldMap.put(PROP_ACCOUNT_NAME, new DbFieldMap(PROP_ACCOUNT_NAME,
				"ACCOUNTNAME", "getAccountName", true));
		fieldMap.put(PROP_ACCOUNT_NO, new DbFieldMap(PROP_ACCOUNT_NO,
				"ACCOUNTNO", "getAccountNo", true));
		fieldMap.put(PROP_ACCOUNT_ISN, new DbFieldMap(PROP_ACCOUNT_ISN,
				"ACCOUNTISN", "getAccountIsn", true));
		fieldMap.put(PROP_IFSC, new DbFieldMap(PROP_IFSC, "IFSC",
				"getIfsc", true));
	}

	/**
	 * The table declares no primary key fields. All callers receive this same zero-length array.
	 */
	private final static String[] noPrimaryKeys = new String[] {};

	private java.lang.String bank;
	private java.lang.String branch;
	private java.lang.String module;
	private java.lang.String scheme;
	private java.lang.String accountName;
	private java.lang.String accountNo;
	private java.lang.String accountIsn;
	private java.lang.String ifsc;

	public DcbMasterBase() {
		super();
	}

	public DcbMasterBase(RowSet iRS) {
		super(iRS);
	}

	public String[] getPrimaryKeyFields() {
		return noPrimaryKeys;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		List lf = fieldMap.getOrderedKeyList();
		return (String[]) lf.toArray(new String[] {});
	}

	/**
	 * lf should be one of the PROP_ constants registered above, because the entry found for it is
	 * cast to DbFieldMap without a check.
	 */
	public String getDbColumnFor(String lf) {
		return ((DbFieldMap) fieldMap.get(lf)).getDbColName();
	}

	public boolean isModifiable(String lf) {
		return ((DbFieldMap) fieldMap.get(lf)).isModifiable();
	}

	public String getGetterMethodFor(String lf) {
		return ((DbFieldMap) fieldMap.get(lf)).getGetterMethodName();
	}

	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null) {
			return null;
		}

		// The map is filled only once. Its keys are column names exactly as registered, for
		// example "ACCOUNTNO" maps to "AccountNo", so lookups by a column name in any other case
		// will not match.
		if (reverseMapping == null) {
			HashMap map = new HashMap(logicalFields.length);

			for (int i = 0; i < logicalFields.length; i++) {
				String lfName = logicalFields[i];
				String dbColName = getDbColumnFor(lfName);
				map.put(dbColName, lfName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/**
	 * Returns the bank
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getBank() {
		return bank;
	}

	/**
	 * Returns the branch
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getBranch() {
		return branch;
	}

	/**
	 * Returns the module
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getModule() {
		return module;
	}

	/**
	 * Returns the scheme
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getScheme() {
		return scheme;
	}

	/**
	 * Returns the accountName
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getAccountName() {
		return accountName;
	}

	/**
	 * Returns the accountNo
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getAccountNo() {
		return accountNo;
	}

	/**
	 * Returns the accountIsn
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getAccountIsn() {
		return accountIsn;
	}

	/**
	 * Returns the ifsc
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getIfsc() {
		return ifsc;
	}

	/**
	 * Sets the bank
	 * 
	 * @param pBank
	 *            The bank to set
	 */
	public void setBank(java.lang.String pBank) {
		bank = pBank;
	}

	/**
	 * Sets the branch
	 * 
	 * @param pBranch
	 *            The branch to set
	 */
	public void setBranch(java.lang.String pBranch) {
		branch = pBranch;
	}

	/**
	 * Sets the module
	 * 
	 * @param pModule
	 *            The module to set
	 */
	public void setModule(java.lang.String pModule) {
		module = pModule;
	}

	/**
	 * Sets the scheme
	 * 
	 * @param pScheme
	 *            The scheme to set
	 */
	public void setScheme(java.lang.String pScheme) {
		scheme = pScheme;
	}

	/**
	 * Sets the accountName
	 * 
	 * @param pAccountName
	 *            The accountName to set
	 */
	public void setAccountName(java.lang.String pAccountName) {
		accountName = pAccountName;
	}

	/**
	 * Sets the accountNo
	 * 
	 * @param pAccountNo
	 *            The accountNo to set
	 */
	public void setAccountNo(java.lang.String pAccountNo) {
		accountNo = pAccountNo;
	}

	/**
	 * Sets the accountIsn
	 * 
	 * @param pAccountIsn
	 *            The accountIsn to set
	 */
	public void setAccountIsn(java.lang.String pAccountIsn) {
		accountIsn = pAccountIsn;
	}

	/**
	 * Sets the ifsc
	 * 
	 * @param pIfsc
	 *            The ifsc to set
	 */
	public void setIfsc(java.lang.String pIfsc) {
		ifsc = pIfsc;
	}

}
