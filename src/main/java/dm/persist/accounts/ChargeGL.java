/*
 * Maps a row of the CHARGEGL table, which ties a bank, branch, module, scheme and charge
 * description to a general-ledger module, scheme, account number and numeric account key. A
 * private static field map, filled once by the static block, feeds the column, getter and
 * modifiable lookups, and getReverseMapping lazily turns it into a column-to-property map. The map
 * and its cache belong to this class alone and are not shared with the other persistence classes
 * in this package.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class ChargeGL extends MaintainablePO {
	private static DmHashArray fieldMap = new DmHashArray();
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "CHARGEGL";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_CHARGED_DESC = "ChargedDesc";
	public static final String PROP_CHARGED_GENERAL_LADGER_MODULE = "ChargedGeneralLadgerModule";
	public static final String PROP_CHARGED_GENERAL_LADGER_SCHEME = "ChargedGeneralLadgerScheme";
	public static final String PROP_CHARGED_GENERAL_LADGER_ACCT_NO = "ChargedGeneralLadgerAcctNo";
	public static final String PROP_CHARGED_GENERAL_LADGER_ACCT_ISN = "ChargedGeneralLadgerAcctIsn";

	public ChargeGL() {
	}

	public ChargeGL(RowSet rowSet) {
		super(rowSet);
	}

	/**
	 * These five key properties are exactly the ones registered with modifiable false, so
	 * isModifiable reports true only for the four ledger fields. The array itself is returned to
	 * every caller.
	 */
	private static final String[] primaryKeyFields = {
			PROP_BANK,
			PROP_BRANCH,
			PROP_MODULE,
			PROP_SCHEME,
			PROP_CHARGED_DESC };

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(
				new String[0]);
	}

	/**
	 * propName must be a key put in the static block, e.g. ChargedDesc gives CHARGEDESC and
	 * ChargedGeneralLadgerAcctIsn gives CHARGEGLACCTISN.
	 */
	public String getDbColumnFor(String propName) {
		return ((DbFieldMap) fieldMap.get(propName)).getDbColName();
	}

	public boolean isModifiable(String propName) {
		return ((DbFieldMap) fieldMap.get(propName)).isModifiable();
	}

	public String getGetterMethodFor(String propName) {
		return ((DbFieldMap) fieldMap.get(propName)).getGetterMethodName();
	}

	/**
	 * Fills a local map and publishes it through the volatile field only when complete, so
	 * concurrent readers either see all nine column-to-property entries or build their own
	 * identical copy; the shared map is returned, not a copy.
	 */
	public HashMap getReverseMapping() {
		String fields[] = getLogicalFields();
		if (fields == null)
			return null;
		if (reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				String key = fields[i];
				String value = getDbColumnFor(key);
				map.put(value, key);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	private String bank;

	private String branch;

	private String module;

	private String scheme;

	private String chargedDesc;

	private String chargedGeneralLadgerModule;

	private String chargedGeneralLadgerScheme;

	private String chargedGeneralLadgerAcctNo;

	/**
	 * Numeric ledger account key held beside the string account number; each goes to its own
	 * column, CHARGEGLACCTISN and CHARGEGLACCTNO.
	 */
	private long chargedGeneralLadgerAcctIsn;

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

	public String getChargedDesc() {
		return chargedDesc;
	}

	public void setChargedDesc(String chargedDesc) {
		this.chargedDesc = chargedDesc;
	}

	public String getChargedGeneralLadgerModule() {
		return chargedGeneralLadgerModule;
	}

	public void setChargedGeneralLadgerModule(String chargedGeneralLadgerModule) {
		this.chargedGeneralLadgerModule = chargedGeneralLadgerModule;
	}

	public String getChargedGeneralLadgerScheme() {
		return chargedGeneralLadgerScheme;
	}

	public void setChargedGeneralLadgerScheme(String chargedGeneralLadgerScheme) {
		this.chargedGeneralLadgerScheme = chargedGeneralLadgerScheme;
	}

	public String getChargedGeneralLadgerAcctNo() {
		return chargedGeneralLadgerAcctNo;
	}

	public void setChargedGeneralLadgerAcctNo(String chargedGeneralLadgerAcctNo) {
		this.chargedGeneralLadgerAcctNo = chargedGeneralLadgerAcctNo;
	}

	public long getChargedGeneralLadgerAcctIsn() {
		return chargedGeneralLadgerAcctIsn;
	}

	public void setChargedGeneralLadgerAcctIsn(long chargedGeneralLadgerAcctIsn) {
		this.chargedGeneralLadgerAcctIsn = chargedGeneralLadgerAcctIsn;
	}

	static {
		// The ledger properties use the spelling Ladger; the PROP_ constants, the map keys and the
		// getter strings must keep that exact spelling together, or a lookup by PROP_ name finds
		// no entry.
		fieldMap.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
		fieldMap.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch",
				false));
		fieldMap.put("Module", new DbFieldMap("Module", "MODULE", "getModule",
				false));
		fieldMap.put("Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme",
				false));
		fieldMap.put("ChargedDesc", new DbFieldMap("ChargedDesc", "CHARGEDESC",
				"getChargedDesc", false));
		fieldMap.put("ChargedGeneralLadgerModule", new DbFieldMap(
				"ChargedGeneralLadgerModule", "CHARGEGLMODULE",
				"getChargedGeneralLadgerModule", true));
		fieldMap.put("ChargedGeneralLadgerScheme", new DbFieldMap(
				"ChargedGeneralLadgerScheme", "CHARGEGLSCHEME",
				"getChargedGeneralLadgerScheme", true));
		fieldMap.put("ChargedGeneralLadgerAcctNo", new DbFieldMap(
				"ChargedGeneralLadgerAcctNo", "CHARGEGLACCTNO",
				"getChargedGeneralLadgerAcctNo", true));
		fieldMap.put("ChargedGeneralLadgerAcctIsn", new DbFieldMap(
				"ChargedGeneralLadgerAcctIsn", "CHARGEGLACCTISN",
				"getChargedGeneralLadgerAcctIsn", true));
	}
}
