/*
 * Maps one row of the FOREXAGENTS table to a bean for the MaintainablePO framework. A static
 * DmHashArray is filled once when the class loads. It links each logical property name to its
 * column, its getter name and a boolean, and every metadata method answers from that one table.
 * getReverseMapping inverts the table on first use into a cached column-to-property HashMap.
 * Concrete subclasses supply the instances, whose values sit in plain fields set through the
 * setters, while the RowSet constructor hands the row to the superclass.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ForeignExchangeAgentBase extends MaintainablePO {

	// map stores logical field name vs DbFieldMap object
	private static DmHashArray map = new DmHashArray();
	/**
	 * Static cache shared by every instance: null until the first getReverseMapping call, then the
	 * column-to-property map. It is volatile, so a thread that reads it as non-null also sees the
	 * entries put in before the assignment.
	 */
	private static volatile HashMap reverseMapping = null;

	// The physical table name for ForeignExchangeAgent
	public static final String TABLE_NAME = "FOREXAGENTS";

	// logical property names
	public static final String PROP_BANK = "Bank"; // PK
	public static final String PROP_BRANCH = "Branch"; // PK
	public static final String PROP_AGENT_CODE = "AgentCode"; // PK
	public static final String PROP_DESC = "Desc";
	public static final String PROP_CURRENCY_CODE = "CurrencyCode"; // PK
	public static final String PROP_NOSTRO_ACCT_NO = "NostroAcctNo";
	public static final String PROP_NOSTRO_BANK = "NostroBank";
	public static final String PROP_NOSTRO_BRANCH = "NostroBranch";
	public static final String PROP_NOSTRO_COUNTRY = "NostroCountry";
	public static final String PROP_MIRROR_GL_ISN = "MirrorGlIsn";
	public static final String PROP_MIRROR_BANK = "MirrorBank";
	public static final String PROP_MIRROR_BRANCH = "MirrorBranch";
	public static final String PROP_MIRROR_MODULE = "MirrorModule";
	public static final String PROP_MIRROR_SCHEME = "MirrorScheme";
	public static final String PROP_MIRROR_ACCT_NO = "MirrorAcctNo";

	/**
	 * The four key properties in this order. getPrimaryKeyFields returns this same array object,
	 * so anything a caller writes into it is seen by every instance.
	 */
	private static final String primaryKeyFields[] = { PROP_BANK, PROP_BRANCH,
			PROP_AGENT_CODE, PROP_CURRENCY_CODE };

	static {
		// Each entry pairs a property with its column and getter name. The boolean is false for
		// the four key properties and true for the other eleven. Most columns are the property in
		// upper case, but Desc maps to DESCRIPTION and MirrorAcctNo to MIRRORACCOUNTNO.
		map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", false));
		map.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));
		map.put(PROP_AGENT_CODE, new DbFieldMap(PROP_AGENT_CODE,
				"AGENTCODE", "getAgentCode", false));
		map.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION",
				"getDesc", true));
		map.put(PROP_CURRENCY_CODE, new DbFieldMap(PROP_CURRENCY_CODE,
				"CURRENCYCODE", "getCurrencyCode", false));
		map.put(PROP_NOSTRO_ACCT_NO, new DbFieldMap(PROP_NOSTRO_ACCT_NO,
				"NOSTROACCTNO", "getNostroAcctNo", true));
		map.put(PROP_NOSTRO_BANK, new DbFieldMap(PROP_NOSTRO_BANK,
				"NOSTROBANK", "getNostroBank", true));
		map.put(PROP_NOSTRO_BRANCH, new DbFieldMap(PROP_NOSTRO_BRANCH,
				"NOSTROBRANCH", "getNostroBranch", true));
		map.put(PROP_NOSTRO_COUNTRY, new DbFieldMap(PROP_NOSTRO_COUNTRY,
				"NOSTROCOUNTRY", "getNostroCountry", true));
		map.put(PROP_MIRROR_GL_ISN, new DbFieldMap(PROP_MIRROR_GL_ISN,
				"MIRRORGLISN", "getMirrorGlIsn", true));
		map.put(PROP_MIRROR_BANK, new DbFieldMap(PROP_MIRROR_BANK,
				"MIRRORBANK", "getMirrorBank", true));
		map.put(PROP_MIRROR_BRANCH, new DbFieldMap(PROP_MIRROR_BRANCH,
				"MIRRORBRANCH", "getMirrorBranch", true));
		map.put(PROP_MIRROR_MODULE, new DbFieldMap(PROP_MIRROR_MODULE,
				"MIRRORMODULE", "getMirrorModule", true));
		map.put(PROP_MIRROR_SCHEME, new DbFieldMap(PROP_MIRROR_SCHEME,
				"MIRRORSCHEME", "getMirrorScheme", true));
		map.put(PROP_MIRROR_ACCT_NO, new DbFieldMap(PROP_MIRROR_ACCT_NO,
				"MIRRORACCOUNTNO", "getMirrorAcctNo", true));
	}

	// instance fields
	private String bank; // PK
	private String branch; // PK
	private String agentCode; // PK
	private String desc;
	private String currencyCode; // PK
	/**
	 * Held as a long, unlike mirrorAcctNo, which is a String. An unset value reads as 0 rather
	 * than null.
	 */
	private long nostroAcctNo;
	private String nostroBank;
	private String nostroBranch;
	private String nostroCountry;
	private long mirrorGlIsn;
	private String mirrorBank;
	private String mirrorBranch;
	private String mirrorModule;
	private String mirrorScheme;
	private String mirrorAcctNo;

	// constructors
	public ForeignExchangeAgentBase() {
		super();
	}

	/**
	* Constructs the table entity with data from the RowSet.
	* the RowSet must be in position on the required row.
	* rs - rowset
	*/
	public ForeignExchangeAgentBase(RowSet rs) {
		// The RowSet must already be positioned on the wanted row; this class does no reading of
		// its own and leaves that to the superclass.
		super(rs);
	}

	// methods
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		// Builds a new array on each call from the keys of the static map, in the order
		// getOrderedKeyList gives, so callers can keep or alter it without touching the map.
		return (String[]) map.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String logicalField) {
		// Only property names registered in the static block have an entry. The column comes from
		// that entry, for example NostroCountry gives NOSTROCOUNTRY.
		return ((DbFieldMap) map.get(logicalField)).getDbColName();
	}

	public boolean isModifiable(String fieldName) {
		// Reads the boolean stored with the property's entry, which the static block sets to false
		// for Bank, Branch, AgentCode and CurrencyCode.
		return ((DbFieldMap) map.get(fieldName)).isModifiable();
	}

	public String getGetterMethodFor(String fieldName) {
		// Returns the getter's name as text, for example getMirrorScheme for MirrorScheme, rather
		// than calling the getter.
		return ((DbFieldMap) map.get(fieldName)).getGetterMethodName();
	}

	// lazily builds the db column vs logical field mapping
	public HashMap getReverseMapping() {
		String lf[] = getLogicalFields();
		// getLogicalFields as written here never returns null; the check covers a subclass
		// override that does.
		if (lf == null) {
			return null;
		}
		// Built only once. The local map is filled in full before it is published, so two threads
		// racing on the first call each build an equal map, and the later assignment just replaces
		// the earlier one.
		if (reverseMapping == null) {
			HashMap map = new HashMap(lf.length);
			for (int i = 0; i < lf.length; i++) {
				String logicalField = lf[i];
				String dbCol = getDbColumnFor(logicalField);
				// Inverts each entry, for example DESCRIPTION keys to Desc and MIRRORACCOUNTNO to
				// MirrorAcctNo. The fifteen distinct columns give fifteen entries.
				map.put(dbCol, logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public String getBank() {
		return this.bank;
	}

	public void setBank(String v) {
		this.bank = v;
	}

	public String getBranch() {
		return this.branch;
	}

	public void setBranch(String v) {
		this.branch = v;
	}

	public String getAgentCode() {
		return this.agentCode;
	}

	public void setAgentCode(String v) {
		this.agentCode = v;
	}

	public String getDesc() {
		return this.desc;
	}

	public void setDesc(String v) {
		this.desc = v;
	}

	public String getCurrencyCode() {
		return this.currencyCode;
	}

	public void setCurrencyCode(String v) {
		this.currencyCode = v;
	}

	public long getNostroAcctNo() {
		return this.nostroAcctNo;
	}

	public void setNostroAcctNo(long v) {
		this.nostroAcctNo = v;
	}

	public String getNostroBank() {
		return this.nostroBank;
	}

	public void setNostroBank(String v) {
		this.nostroBank = v;
	}

	public String getNostroBranch() {
		return this.nostroBranch;
	}

	public void setNostroBranch(String v) {
		this.nostroBranch = v;
	}

	public String getNostroCountry() {
		return this.nostroCountry;
	}

	public void setNostroCountry(String v) {
		this.nostroCountry = v;
	}

	/**
	 * A long field, so this returns 0 for an object whose value was never set.
	 */
	public long getMirrorGlIsn() {
		return this.mirrorGlIsn;
	}

	public void setMirrorGlIsn(long v) {
		this.mirrorGlIsn = v;
	}

	public String getMirrorBank() {
		return this.mirrorBank;
	}

	public void setMirrorBank(String v) {
		this.mirrorBank = v;
	}

	public String getMirrorBranch() {
		return this.mirrorBranch;
	}

	public void setMirrorBranch(String v) {
		this.mirrorBranch = v;
	}

	public String getMirrorModule() {
		return this.mirrorModule;
	}

	public void setMirrorModule(String v) {
		this.mirrorModule = v;
	}

	public String getMirrorScheme() {
		return this.mirrorScheme;
	}

	public void setMirrorScheme(String v) {
		this.mirrorScheme = v;
	}

	public String getMirrorAcctNo() {
		return this.mirrorAcctNo;
	}

	/**
	 * Takes a String, while setNostroAcctNo takes a long, so the two account numbers cannot be
	 * copied across without conversion.
	 */
	public void setMirrorAcctNo(String v) {
		this.mirrorAcctNo = v;
	}
}
