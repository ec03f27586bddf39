/*
 * Maps one STATEMASTER row onto five properties, with StateCode held as an int and the rest as
 * strings. Unlike the other record bases here, it extends DMPersist, declares no primary-key
 * fields and passes true for every column's flag. Lookups read a static DmHashArray of logical
 * name to column, getter and flag. getReverseMapping inverts it once into a shared
 * column-to-property map.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class StateMasterBase extends DMPersist {
	private static DmHashArray fieldMap = new DmHashArray();

	private static volatile HashMap reverseMapping = null;

	static {
		// All five entries get true, so no column is singled out the way the key columns are in
		// the other bases.
		fieldMap.put("CountryCode", new DbFieldMap("CountryCode",
				"COUNTRYCODE", "getCountryCode", true));
		fieldMap.put("StateCode", new DbFieldMap("StateCode", "STATECODE",
				"getStateCode", true));
		fieldMap.put("Desc", new DbFieldMap("Desc", "DESCRIPTION", "getDesc",
				true));
		fieldMap.put("Type", new DbFieldMap("Type", "TYPE", "getType", true));
		fieldMap.put("Division", new DbFieldMap("Division", "DIVISION",
				"getDivision", true));
	}

	public static final String TABLE_NAME = "STATEMASTER";

	public static final String PROP_COUNTRY_CODE = "CountryCode";

	public static final String PROP_STATE_CODE = "StateCode";

	public static final String PROP_DESC = "Desc";

	public static final String PROP_TYPE = "Type";

	public static final String PROP_DIVISION = "Division";

	/**
	 * Empty, so getPrimaryKeyFields gives callers a zero-length array rather than null.
	 */
	private static final String[] primaryKeyFields = new String[] {};

	private String countryCode;

	/**
	 * An int, so an unset instance holds 0 and StateMaster's getLookupCode shows it as "0".
	 */
	private int stateCode;

	private String desc;

	private String type;

	private String division;

	public StateMasterBase() {

	}

	public StateMasterBase(RowSet rs) {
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
	 * First call inverts fieldMap, e.g. DESCRIPTION -> Desc and TYPE -> Type, and stores it for
	 * all instances; later calls return that map.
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

	public int getStateCode() {
		return stateCode;
	}

	public void setStateCode(int stateCode) {
		this.stateCode = stateCode;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDivision() {
		return division;
	}

	public void setDivision(String division) {
		this.division = division;
	}

}
