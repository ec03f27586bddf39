/*
 * Maps one STATES row onto three string properties, keyed by CountryCode then StateCode, with Desc
 * stored in the DESCRIPTION column. Lookups read a static DmHashArray of logical name to column,
 * getter and flag. getReverseMapping inverts it once into a cached column-to-property map shared
 * by all instances.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class StateBase extends MaintainablePO {
	private static DmHashArray fieldMap = new DmHashArray();

	private static volatile HashMap reverseMapping = null;

	static {
		fieldMap.put("CountryCode", new DbFieldMap("CountryCode",
				"COUNTRYCODE", "getCountryCode", false));
		fieldMap.put("StateCode", new DbFieldMap("StateCode", "STATECODE",
				"getStateCode", false));
		// Only Desc is passed true; the two key columns are passed false, and isModifiable reads
		// each entry's isModifiable() back.
		fieldMap.put("Desc", new DbFieldMap("Desc", "DESCRIPTION", "getDesc",
				true));
	}

	public static final String TABLE_NAME = "STATES";

	public static final String PROP_COUNTRY_CODE = "CountryCode";

	public static final String PROP_STATE_CODE = "StateCode";

	public static final String PROP_DESC = "Desc";

	/**
	 * Key order: country first, then state.
	 */
	private static final String[] primaryKeyFields = new String[] {
			PROP_COUNTRY_CODE, PROP_STATE_CODE };

	private String countryCode;

	private String stateCode;

	private String desc;

	public StateBase() {

	}

	public StateBase(RowSet rs) {
		super(rs);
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

	/**
	 * Looks the name up in fieldMap; if fieldMap.get yields null for a name not registered above,
	 * the call throws NullPointerException.
	 */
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
	 * Builds the inverse map on first use, e.g. DESCRIPTION -> Desc and COUNTRYCODE ->
	 * CountryCode; later calls return the same cached map.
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

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getStateCode() {
		return stateCode;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

}
