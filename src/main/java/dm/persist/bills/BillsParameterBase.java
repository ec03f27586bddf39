/*
 * Describes how one BILLSPARAMETER row maps onto bean properties, one row per bank, branch and
 * bill/cheque type. A static field map ties each property to its column, its getter name and a
 * modifiable flag. The lookup methods read single entries from that map, and getReverseMapping
 * builds a column-to-property map once and caches it in a static field. The key fields are the
 * three entries marked not modifiable.
 */
package dm.persist.bills;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class BillsParameterBase extends MaintainablePO {

	/**
	 * Shared by every instance and filled only by the static block below.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Null until the first getReverseMapping call; volatile so the built map is visible across
	 * threads.
	 */
	private static volatile HashMap reverseMappingCache = null;

	public static final String TABLE_NAME = "BILLSPARAMETER";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_BILL_CHEQUE_TYPE = "BillChequeType";
	public static final String PROP_LAST_SERIAL_NO = "LastSerialNo";
	public static final String PROP_PREFIX = "Prefix";
	public static final String PROP_SUFFIX = "Suffix";
	public static final String PROP_IS_COMBINE_DEBIT = "isCombineDebit";

	/**
	 * These three properties are exactly the entries registered below with a modifiable flag of
	 * false; the other four are modifiable.
	 */
	private static final String[] primaryKeyFields = {PROP_BANK, PROP_BRANCH, PROP_BILL_CHEQUE_TYPE};

	static {
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMap.put(PROP_BILL_CHEQUE_TYPE, new DbFieldMap(PROP_BILL_CHEQUE_TYPE, "BILLCHEQUETYPE", "getBillChequeType", false));
		// LastSerialNo is stored in the LASTSRLNO column and held as a String.
		fieldMap.put(PROP_LAST_SERIAL_NO, new DbFieldMap(PROP_LAST_SERIAL_NO, "LASTSRLNO", "getLastSerialNo", true));
		fieldMap.put(PROP_PREFIX, new DbFieldMap(PROP_PREFIX, "PREFIX", "getPrefix", true));
		fieldMap.put(PROP_SUFFIX, new DbFieldMap(PROP_SUFFIX, "SUFFIX", "getSuffix", true));
		// Unlike the other entries, the property name starts in lower case and the getter is the
		// boolean accessor isCombineDebit rather than a get-prefixed method.
		fieldMap.put(PROP_IS_COMBINE_DEBIT, new DbFieldMap(PROP_IS_COMBINE_DEBIT, "COMBINEDEBIT", "isCombineDebit", true));
	}

	private String bank;
	private String branch;
	private String billChequeType;
	private String lastSerialNo;
	private String prefix;
	private String suffix;
	/**
	 * Defaults to false when the row has not set it.
	 */
	private boolean combineDebit;

	public BillsParameterBase() {
	}

	public BillsParameterBase(RowSet rowSet) {
		super(rowSet);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return (String[]) (fieldMap.getOrderedKeyList().toArray(new String[0]));
	}

	/**
	 * logicalField must be one of the PROP_ names; for example, PROP_LAST_SERIAL_NO gives
	 * "LASTSRLNO".
	 */
	public String getDbColumnFor(String logicalField) {
		DbFieldMap map = (DbFieldMap) fieldMap.get(logicalField);
		return map.getDbColName();
	}

	public boolean isModifiable(String logicalField) {
		DbFieldMap map = (DbFieldMap) fieldMap.get(logicalField);
		return map.isModifiable();
	}

	public String getGetterMethodFor(String logicalField) {
		DbFieldMap map = (DbFieldMap) fieldMap.get(logicalField);
		return map.getGetterMethodName();
	}

	/**
	 * Inverts the field map, e.g. "COMBINEDEBIT" gives "isCombineDebit". It is built on the first
	 * call from getLogicalFields and getDbColumnFor and returned as the shared cache on every
	 * later call.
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

	public String getLastSerialNo() {
		return lastSerialNo;
	}

	public void setLastSerialNo(String lastSerialNo) {
		this.lastSerialNo = lastSerialNo;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
	
	public boolean isCombineDebit() {
		return combineDebit;
	}

	/**
	 * The setter is named setIsCombineDebit, while the getter is isCombineDebit and the field is
	 * combineDebit.
	 */
	public void setIsCombineDebit(boolean combineDebit) {
		this.combineDebit = combineDebit;
	}

}
