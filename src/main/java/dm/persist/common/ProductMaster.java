/*
 * Maps a bank's product code, its description and its calculation method between the PRODUCTMASTER
 * columns and this object. Bank and product code form the key, so each bank can define the same
 * code separately. The static fieldMap is filled once at class load. getDbColumnFor, isModifiable
 * and getGetterMethodFor look a logical name up in it, and getReverseMapping builds the
 * column-to-name map from it once and caches it for the class.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent record for the PRODUCTMASTER table: the definition of an interest product of a bank,
 * with its description and calculation method.
 */
public class ProductMaster extends DMPersist {

	private static DmHashArray fieldMap = new DmHashArray();
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "PRODUCTMASTER";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_PRODUCT_CODE = "ProductCode";
	public static final String PROP_DESC = "Desc";
	public static final String PROP_PRODUCT_CALCULATION_METHOD = "ProductCalculationMethod";


	/**
	 * The key lists bank first, then product code.
	 */
	private static final String primaryKeyFields[] = {
			PROP_BANK,
			PROP_PRODUCT_CODE,
		};
	private String bank;
	private String productCode;
	private String desc;
	private String productCalculationMethod;

	static{
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_PRODUCT_CODE, new DbFieldMap(PROP_PRODUCT_CODE, "PRODUCTCODE", "getProductCode", false));
		// Two columns are named differently from their properties: Desc is stored in DESCRIPTION
		// and ProductCalculationMethod in PRODCALCMETHOD, so a column name cannot be derived from
		// the property name. These two pass true as the last argument, and the two key fields pass
		// false.
		fieldMap.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));
		fieldMap.put(PROP_PRODUCT_CALCULATION_METHOD, new DbFieldMap(PROP_PRODUCT_CALCULATION_METHOD, "PRODCALCMETHOD", "getProductCalculationMethod", true));
	}

	public ProductMaster(){
		super();
	}

	public ProductMaster(RowSet rs){
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields(){
		// Builds a fresh array on each call from fieldMap's ordered key list, so writing into the
		// result does not change the mapping.
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String key) {
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.getDbColName();
	}

	public boolean isModifiable(String key){
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.isModifiable();
	}

	public String getGetterMethodFor(String key){
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.getGetterMethodName();
	}

	public HashMap getReverseMapping(){
		String[] logicalFields = getLogicalFields();
		if(logicalFields == null)
			return null;

		// For this class the result maps BANK, PRODUCTCODE, DESCRIPTION and PRODCALCMETHOD back to
		// Bank, ProductCode, Desc and ProductCalculationMethod. Every caller gets the same HashMap
		// object, so a change made by one caller shows in all instances.
		if(reverseMapping == null){
			HashMap map = new HashMap(logicalFields.length);
			for(int i = 0; i < logicalFields.length; i++){
				String logicalField = logicalFields[i];
				String dbField = getDbColumnFor(logicalField);
				map.put(dbField, logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank){
		this.bank = bank;
	}


	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode){
		this.productCode = productCode;
	}


	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc){
		this.desc = desc;
	}


	public String getProductCalculationMethod() {
		return productCalculationMethod;
	}

	public void setProductCalculationMethod(String productCalculationMethod){
		this.productCalculationMethod = productCalculationMethod;
	}


}
