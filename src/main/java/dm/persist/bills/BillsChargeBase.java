/*
 * Describes how one BILLSCHARGES row maps onto bean properties. A static field map, filled once in
 * the static block, ties each property name to a column name, a getter name and a modifiable flag.
 * getDbColumnFor, isModifiable and getGetterMethodFor each read one entry from that map, and
 * getLogicalFields lists its keys. getReverseMapping inverts the map into column-to-property form
 * and caches the result in a static field that all instances share. The private fields hold one
 * row's values.
 */
package dm.persist.bills;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class BillsChargeBase extends MaintainablePO {

	/**
	 * Shared by every instance and keyed by the PROP_ constants; it is filled only by the static
	 * block below, so its contents are fixed once the class is loaded.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Stays null until the first getReverseMapping call. It is volatile so a map built by one
	 * thread is seen by others; if two threads build it at once, each builds an equal map from the
	 * fixed field map and the last write wins.
	 */
	private static volatile HashMap reverseMappingCache = null;

	public static final String TABLE_NAME = "BILLSCHARGES";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_BILL_CHEQUE_TYPE = "BillChequeType";
	public static final String PROP_BILL_SCHEME = "BillScheme";
	public static final String PROP_CHARGE_CODE = "ChargeCode";
	public static final String PROP_GL_ACCT_ISN = "GlAcctIsn";
	public static final String PROP_GL_ACCT_MODULE = "GlAcctModule";
	public static final String PROP_GL_ACCT_SCHEME = "GlAcctScheme";
	public static final String PROP_GL_ACCT_NO = "GlAcctNo";
	public static final String PROP_OPTIONS = "Options";

	/**
	 * These six properties are exactly the entries registered below with a modifiable flag of
	 * false, so the key columns are the ones that cannot be changed; only the four GL account
	 * entries are modifiable.
	 */
	private static final String[] primaryKeyFields = {PROP_BANK, PROP_BRANCH, PROP_BILL_CHEQUE_TYPE, PROP_BILL_SCHEME, PROP_CHARGE_CODE, PROP_OPTIONS};

	static {
		// Each entry is the property name, the column name, the getter name returned by
		// getGetterMethodFor, and whether the column may be modified.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMap.put(PROP_BILL_CHEQUE_TYPE, new DbFieldMap(PROP_BILL_CHEQUE_TYPE, "BILLCHEQUETYPE", "getBillChequeType", false));
		fieldMap.put(PROP_BILL_SCHEME, new DbFieldMap(PROP_BILL_SCHEME, "BILLSCHEME", "getBillScheme", false));
		fieldMap.put(PROP_CHARGE_CODE, new DbFieldMap(PROP_CHARGE_CODE, "CHARGECODE", "getChargeCode", false));
		// The column names differ from the property names here: GlAcctIsn maps to GLACCOUNTISN,
		// not GLACCTISN.
		fieldMap.put(PROP_GL_ACCT_ISN, new DbFieldMap(PROP_GL_ACCT_ISN, "GLACCOUNTISN", "getGlAcctIsn", true));
		fieldMap.put(PROP_GL_ACCT_MODULE, new DbFieldMap(PROP_GL_ACCT_MODULE, "GLACCOUNTMODULE", "getGlAcctModule", true));
		fieldMap.put(PROP_GL_ACCT_SCHEME, new DbFieldMap(PROP_GL_ACCT_SCHEME, "GLACCOUNTSCHEME", "getGlAcctScheme", true));
		fieldMap.put(PROP_GL_ACCT_NO, new DbFieldMap(PROP_GL_ACCT_NO, "GLACCOUNTNO", "getGlAcctNo", true));
		fieldMap.put(PROP_OPTIONS, new DbFieldMap(PROP_OPTIONS, "OPTIONS", "getOptions", false));
	}

	private String bank;
	private String branch;
	private String billChequeType;
	private String billScheme;
	private String chargeCode;
	/**
	 * A primitive long, so an unset value reads as 0 rather than null.
	 */
	private long glAcctIsn;
	private String glAcctModule;
	private String glAcctScheme;
	private String glAcctNo;
	private String options;

	public BillsChargeBase() {
	}

	public BillsChargeBase(RowSet rowSet) {
		super(rowSet);
	}

	/**
	 * Returns the shared static array itself, so callers must not write into it or they change the
	 * key for every instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Builds a new array on each call from the map's ordered key list, giving ten property names.
	 */
	public String[] getLogicalFields() {
		return (String[]) (fieldMap.getOrderedKeyList().toArray(new String[0]));
	}

	/**
	 * logicalField must be one of the PROP_ names; for example, PROP_GL_ACCT_NO gives
	 * "GLACCOUNTNO" and PROP_BANK gives "BANK".
	 */
	public String getDbColumnFor(String logicalField) {
		DbFieldMap map = (DbFieldMap) fieldMap.get(logicalField);
		return map.getDbColName();
	}

	/**
	 * For example, PROP_BANK gives false because it is part of the key, and PROP_GL_ACCT_NO gives
	 * true.
	 */
	public boolean isModifiable(String logicalField) {
		DbFieldMap map = (DbFieldMap) fieldMap.get(logicalField);
		return map.isModifiable();
	}

	/**
	 * For example, PROP_OPTIONS gives "getOptions".
	 */
	public String getGetterMethodFor(String logicalField) {
		DbFieldMap map = (DbFieldMap) fieldMap.get(logicalField);
		return map.getGetterMethodName();
	}

	/**
	 * Inverts the field map so that a column name finds its property, e.g. "GLACCOUNTISN" gives
	 * "GlAcctIsn". The map is built on the first call from getLogicalFields and getDbColumnFor and
	 * reused afterwards; the returned HashMap is the shared cache, so callers must not alter it.
	 */
	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null)
			return null;
		if (reverseMappingCache == null) {
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				final String logicalField = fields[i];
				final String dbColName = getDbColumnFor(logicalField);
				map.put(dbColName, logicalField);
			}
			reverseMappingCache = map;
		}
		return reverseMappingCache;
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

	public String getBillChequeType() {
		return billChequeType;
	}

	public void setBillChequeType(String billChequeType) {
		this.billChequeType = billChequeType;
	}

	public String getBillScheme() {
		return billScheme;
	}

	public void setBillScheme(String billScheme) {
		this.billScheme = billScheme;
	}

	public String getChargeCode() {
		return chargeCode;
	}

	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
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

}
