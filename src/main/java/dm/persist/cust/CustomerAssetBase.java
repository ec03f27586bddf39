/*
 * Maps a customer asset onto the CUSTOMERASSETS table for the DMPersist layer. A static map,
 * filled once when the class loads, links each logical property to its column, getter name and
 * modifiable flag, and the lookup methods read from it. A column-to-property map is built from it
 * on first request and then cached. The three primary key properties, customer ISN, asset code and
 * serial number, are registered as not modifiable, while bank, value and year of purchase are
 * modifiable.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

public abstract class CustomerAssetBase extends DMPersist {

	/**
	 * Shared by every instance; getLogicalFields lists properties in the order getOrderedKeyList
	 * gives for the puts in the static block.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "CUSTOMERASSETS";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_CUST_ISN = "CustIsn";
	public static final String PROP_ASSET_CODE = "AssetCode";
	public static final String PROP_SERIAL_NO = "SerialNo";
	public static final String PROP_ASSET_VALUE = "AssetValue";
	public static final String PROP_YEAR_OF_PURCHASE = "YearOfPurchase";

	/**
	 * Returned as the same shared array on every call, so callers must not write into it.
	 */
	private static final String[] primaryKeyFields = { PROP_CUST_ISN, PROP_ASSET_CODE, PROP_SERIAL_NO };
	private String bank;
	private long custIsn;
	private String assetCode;
	private int serialNo;
	private double assetValue;
	private int yearOfPurchase;
	static {
		// The last argument is the modifiable flag; for example SerialNo maps to column SRLNO
		// through getSerialNo and is not modifiable.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMap.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", false));
		fieldMap.put(PROP_ASSET_CODE, new DbFieldMap(PROP_ASSET_CODE, "ASSETCODE", "getAssetCode", false));
		fieldMap.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SRLNO", "getSerialNo", false));
		fieldMap.put(PROP_ASSET_VALUE, new DbFieldMap(PROP_ASSET_VALUE, "ASSETVALUE", "getAssetValue", true));
		fieldMap.put(PROP_YEAR_OF_PURCHASE, new DbFieldMap(PROP_YEAR_OF_PURCHASE, "YROFPURCHASE", "getYearOfPurchase", true));
	}
	public CustomerAssetBase() {
	}

	public CustomerAssetBase(javax.sql.RowSet parent) {
		super(parent);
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
	 * Expects a name registered in the static block; the three lookups here share that
	 * precondition.
	 */
	public String getDbColumnFor(String logicalField) {
		DbFieldMap fieldMap1 = (DbFieldMap) fieldMap.get(logicalField);
		return fieldMap1.getDbColName();
	}

	public boolean isModifiable(String logicalField) {
		DbFieldMap fieldMap1 = (DbFieldMap) fieldMap.get(logicalField);
		return fieldMap1.isModifiable();
	}

	public String getGetterMethodFor(String logicalField) {
		DbFieldMap fieldMap1 = (DbFieldMap) fieldMap.get(logicalField);
		return fieldMap1.getGetterMethodName();
	}

	/**
	 * Inverts the field map on first use, for example YROFPURCHASE to YearOfPurchase. Two threads
	 * racing here each build an identical map, and the volatile write makes the finished map
	 * visible to later callers.
	 */
	public HashMap getReverseMapping() {
		String logicalFields[] = getLogicalFields();
		if (logicalFields == null)
			return null;
		if (reverseMapping == null) {
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				String logicalField = logicalFields[i];
				String dbColumnName = getDbColumnFor(logicalField);
				map.put(dbColumnName, logicalField);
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

	public long getCustIsn() {
		return custIsn;
	}

	public void setCustIsn(long custIsn) {
		this.custIsn = custIsn;
	}

	public String getAssetCode() {
		return assetCode;
	}

	public void setAssetCode(String assetCode) {
		this.assetCode = assetCode;
	}

	public int getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}

	public double getAssetValue() {
		return assetValue;
	}

	public void setAssetValue(double assetValue) {
		this.assetValue = assetValue;
	}

	public int getYearOfPurchase() {
		return yearOfPurchase;
	}

	public void setYearOfPurchase(int yearOfPurchase) {
		this.yearOfPurchase = yearOfPurchase;
	}

}
