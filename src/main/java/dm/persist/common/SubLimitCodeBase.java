/*
 * Maps one SUBLIMITCODES row onto four string properties keyed by Bank, LimitCode and
 * SubLimitCode, with Desc in the DESCRIPTION column. A static DmHashArray records each logical
 * name's column, getter name and flag, and the instance lookups read it. getReverseMapping inverts
 * it once into a cached column-to-property map shared by all instances.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class SubLimitCodeBase extends MaintainablePO {
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Null until getReverseMapping first runs; volatile so other threads see the finished map.
	 */
	private static volatile HashMap reverseMapping = null;

	static {
		// The three key columns are passed false and Desc true; isModifiable returns each entry's
		// isModifiable() result per property.
		fieldMap.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
		fieldMap.put("LimitCode", new DbFieldMap("LimitCode", "LIMITCODE",
				"getLimitCode", false));
		fieldMap.put("SubLimitCode", new DbFieldMap("SubLimitCode",
				"SUBLIMITCODE", "getSubLimitCode", false));
		fieldMap.put("Desc", new DbFieldMap("Desc", "DESCRIPTION", "getDesc",
				true));
	}

	public static final String TABLE_NAME = "SUBLIMITCODES";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_LIMIT_CODE = "LimitCode";

	public static final String PROP_SUB_LIMIT_CODE = "SubLimitCode";

	public static final String PROP_DESC = "Desc";

	/**
	 * Key order Bank, LimitCode, SubLimitCode; the same array object is returned on every call.
	 */
	private static final String[] primaryKeyFields = new String[] { PROP_BANK,
			PROP_LIMIT_CODE, PROP_SUB_LIMIT_CODE };

	private String bank;

	private String limitCode;

	private String subLimitCode;

	private String desc;

	public SubLimitCodeBase() {

	}

	/**
	 * Reading the row set is left to the superclass constructor.
	 */
	public SubLimitCodeBase(RowSet pRS) {
		super(pRS);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String pLogicalFieldName) {
		return ((DbFieldMap) fieldMap.get(pLogicalFieldName)).getDbColName();
	}

	public boolean isModifiable(String pLogicalFieldName) {
		return ((DbFieldMap) fieldMap.get(pLogicalFieldName)).isModifiable();
	}

	public String getGetterMethodFor(String pLogicalFieldName) {
		return ((DbFieldMap) fieldMap.get(pLogicalFieldName))
				.getGetterMethodName();
	}

	/**
	 * Builds, on first call, a map such as SUBLIMITCODE -> SubLimitCode and DESCRIPTION -> Desc.
	 * Concurrent first callers may each build one with identical entries, and the last one stored
	 * is returned from then on.
	 */
	public HashMap getReverseMapping() {
		String[] lLogicalFields = getLogicalFields();

		if (lLogicalFields == null) {
			return null;
		} else if (reverseMapping == null) {
			HashMap map = new HashMap(lLogicalFields.length);
			for (int i = 0; i < lLogicalFields.length; i++) {
				String lLogicalField = lLogicalFields[i];
				String lDbColumn = getDbColumnFor(lLogicalField);
				map.put(lDbColumn, lLogicalField);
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

	public String getLimitCode() {
		return limitCode;
	}

	public void setLimitCode(String limitCode) {
		this.limitCode = limitCode;
	}

	public String getSubLimitCode() {
		return subLimitCode;
	}

	public void setSubLimitCode(String subLimitCode) {
		this.subLimitCode = subLimitCode;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

}
