/*
 * Maps a row of the CHARGEOPTIONS table. For each bank, branch, module, scheme, charge code and
 * option value, a row holds minimum, maximum and charge amounts plus a general-ledger account key,
 * module, scheme and number. A private static field map, filled once by the static block, links
 * each property to its column, getter and modifiable flag; the lookup methods read it, and
 * getReverseMapping lazily inverts it. Because the option value is part of the primary key, one
 * charge code can have several rows that differ only by option.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class ChargeOption extends MaintainablePO {
	private static DmHashArray fieldMap = new DmHashArray();
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "CHARGEOPTIONS";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_CHARGE_CODE = "ChargeCode";
	public static final String PROP_MIN_CHARGES = "MinCharges";
	public static final String PROP_MAX_CHARGES = "MaxCharges";
	public static final String PROP_GL_ACCT_ISN = "GlAcctIsn";
	public static final String PROP_GL_ACCT_MODULE = "GlAcctModule";
	public static final String PROP_GL_ACCT_SCHEME = "GlAcctScheme";
	public static final String PROP_GL_ACCT_NO = "GlAcctNo";
	public static final String PROP_OPTIONS = "Options";
	public static final String PROP_CHARGE_AMOUNT = "ChargeAmount";

	public ChargeOption() {
	}

	public ChargeOption(RowSet rowSet) {
		super(rowSet);
	}

	/**
	 * Six key properties; Options comes last here but follows GlAcctNo in the static block, so key
	 * order and field order differ and neither can stand in for the other.
	 */
	private static final String[] primaryKeyFields = {
			PROP_BANK,
			PROP_BRANCH,
			PROP_MODULE,
			PROP_SCHEME,
			PROP_CHARGE_CODE,
			PROP_OPTIONS };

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
	 * For example, MinCharges gives MINIMUMCHARGES and GlAcctIsn gives GLACCOUNTISN; propName must
	 * be one of the names put in the static block.
	 */
	public String getDbColumnFor(String propName) {
		return ((DbFieldMap) fieldMap.get(propName)).getDbColName();
	}

	/**
	 * False only for the six key properties, Options included; the three amounts and the four
	 * ledger fields report true.
	 */
	public boolean isModifiable(String propName) {
		return ((DbFieldMap) fieldMap.get(propName)).isModifiable();
	}

	public String getGetterMethodFor(String propName) {
		return ((DbFieldMap) fieldMap.get(propName)).getGetterMethodName();
	}

	/**
	 * Uses the same build-then-publish cache as the other persistence classes here: a local map is
	 * filled with all 13 column-to-property entries and only then stored in the volatile field.
	 * Every caller receives that one shared instance.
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

	private String chargeCode;

	/**
	 * Like chargeAmount, this amount holds 0.0, the Java default for double, until it is set or
	 * loaded from a row.
	 */
	private double minCharges;

	private double maxCharges;

	private long glAcctIsn;

	private String glAcctModule;

	private String glAcctScheme;

	private String glAcctNo;

	private String options;

	private double chargeAmount;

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

	public String getChargeCode() {
		return chargeCode;
	}

	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
	}

	public double getMinCharges() {
		return minCharges;
	}

	public void setMinCharges(double minCharges) {
		this.minCharges = minCharges;
	}

	public double getMaxCharges() {
		return maxCharges;
	}

	public void setMaxCharges(double maxCharges) {
		this.maxCharges = maxCharges;
	}

	public long getGlAcctIsn() {
		return glAcctIsn;
	}

	public void setGlAcctIsn(long glAcctIsn) {
		this.glAcctIsn = glAcctIsn;
	}

	public String getGlAcctModule() {
		return glAcctModule;
	}

	public void setGlAcctModule(String glAcctModule) {
		this.glAcctModule = glAcctModule;
	}

	public String getGlAcctScheme() {
		return glAcctScheme;
	}

	public void setGlAcctScheme(String glAcctScheme) {
		this.glAcctScheme = glAcctScheme;
	}

	public String getGlAcctNo() {
		return glAcctNo;
	}

	public void setGlAcctNo(String glAcctNo) {
		this.glAcctNo = glAcctNo;
	}

	public String getOptions() {
		return options;
	}

	public void setOptions(String options) {
		this.options = options;
	}

	public double getChargeAmount() {
		return chargeAmount;
	}

	public void setChargeAmount(double chargeAmount) {
		this.chargeAmount = chargeAmount;
	}

	static {
		fieldMap.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
		fieldMap.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch",
				false));
		fieldMap.put("Module", new DbFieldMap("Module", "MODULE", "getModule",
				false));
		fieldMap.put("Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme",
				false));
		fieldMap.put("ChargeCode", new DbFieldMap("ChargeCode", "CHARGECODE",
				"getChargeCode", false));
		fieldMap.put("MinCharges", new DbFieldMap("MinCharges", "MINIMUMCHARGES",
				"getMinCharges", true));
		fieldMap.put("MaxCharges", new DbFieldMap("MaxCharges", "MAXIMUMCHARGES",
				"getMaxCharges", true));
		fieldMap.put("GlAcctIsn", new DbFieldMap("GlAcctIsn", "GLACCOUNTISN",
				"getGlAcctIsn", true));
		fieldMap.put("GlAcctModule", new DbFieldMap("GlAcctModule",
				"GLACCOUNTMODULE", "getGlAcctModule", true));
		fieldMap.put("GlAcctScheme", new DbFieldMap("GlAcctScheme",
				"GLACCOUNTSCHEME", "getGlAcctScheme", true));
		fieldMap.put("GlAcctNo", new DbFieldMap("GlAcctNo", "GLACCOUNTNO",
				"getGlAcctNo", true));
		// Options is registered not modifiable, in line with its place in the primary key, whereas
		// ChangesTxnBase registers its own Options property as modifiable.
		fieldMap.put("Options", new DbFieldMap("Options", "OPTIONS", "getOptions",
				false));
		fieldMap.put("ChargeAmount", new DbFieldMap("ChargeAmount", "CHARGEAMOUNT",
				"getChargeAmount", true));
	}
}
