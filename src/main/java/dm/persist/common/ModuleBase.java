/*
 * Persistent bean for one row of the MODULETYPES table, keyed by bank and module, with a
 * description, a product type, a new account prefix and suffix, and a MICR code. The static field
 * map, filled when the class loads, gives each logical name its column, its getter name and a
 * flag; the two key properties carry false and the rest carry true. The lookup methods read that
 * map by logical name, and getReverseMapping builds and caches a column-to-name map from it. Both
 * maps are static and shared by every instance, including Module instances.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ModuleBase extends MaintainablePO {
	private static DmHashArray fieldMap = new DmHashArray();

	private static volatile HashMap reverseMap = null;

	public static final String TABLE_NAME = "MODULETYPES";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_MODULE = "Module";

	public static final String PROP_DESC = "Desc";

	public static final String PROP_PRODUCT_TYPE = "ProductType";

	public static final String PROP_NEW_AC_PREFIX = "NewAcPrefix";

	public static final String PROP_NEW_AC_SUFFIX = "NewAcSuffix";

	public static final String PROP_MICR_CODE = "MicrCode";

	private static final String[] primaryKeyFieldNames = { PROP_BANK,
			PROP_MODULE };

	static {
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",
				false));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE",
				"getModule", false));
		// Desc is stored in column DESCRIPTION, so the reverse map sends DESCRIPTION back to Desc;
		// every other column here is the logical name in upper case.
		fieldMap.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION",
				"getDesc", true));
		fieldMap.put(PROP_PRODUCT_TYPE, new DbFieldMap(PROP_PRODUCT_TYPE,
				"PRODUCTTYPE", "getProductType", true));
		fieldMap.put(PROP_NEW_AC_PREFIX, new DbFieldMap(PROP_NEW_AC_PREFIX,
				"NEWACPREFIX", "getNewAcPrefix", true));
		fieldMap.put(PROP_NEW_AC_SUFFIX, new DbFieldMap(PROP_NEW_AC_SUFFIX,
				"NEWACSUFFIX", "getNewAcSuffix", true));
		fieldMap.put(PROP_MICR_CODE, new DbFieldMap(PROP_MICR_CODE,
				"MICRCODE", "getMicrCode", true));
	}

	public ModuleBase() {
		super();
	}

	public ModuleBase(RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the shared static array itself; changing an element would change the key for every
	 * instance.
	 */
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
	 * If the field map yields null for an unregistered name, calling getDbColName on it throws
	 * NullPointerException; the next two lookups behave the same way.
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
	 * Cached after the first call and shared by every instance; a race on that first call may
	 * build the map twice from the same field map, and the last assignment is kept.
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

	private String module;

	private String desc;

	/**
	 * Module.matchModuleType reads this value without a null check, so a module tested there must
	 * have a product type set.
	 */
	private String productType;

	private String newAcPrefix;

	private String newAcSuffix;
	
	private String micrCode;
	
	public String getBank() {
		return (this.bank);
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getModule() {
		return (this.module);
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getDesc() {
		return (this.desc);
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getProductType() {
		return (this.productType);
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getNewAcPrefix() {
		return (this.newAcPrefix);
	}

	public void setNewAcPrefix(String newAcPrefix) {
		this.newAcPrefix = newAcPrefix;
	}

	public String getNewAcSuffix() {
		return (this.newAcSuffix);
	}

	public void setNewAcSuffix(String newAcSuffix) {
		this.newAcSuffix = newAcSuffix;
	}
	
	public String getMicrCode() {
		return (this.micrCode);
	}
	
	public void setMicrCode(String micrCode) {
		this.micrCode = micrCode;
	}

}
