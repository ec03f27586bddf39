/*
 * Maps one row of the BANKMASTER table, keyed by the Bank column, to a bean with one String field
 * per column, built on MaintainablePO. A static block fills a single DmHashArray, shared by all
 * instances, that ties each logical property name to its column name, its getter name and a flag.
 * The column, getter and modifiability lookups all read that map. Bank, the only primary key
 * field, is the only entry registered with false as its last argument. getReverseMapping lazily
 * derives and caches a column-to-property map from the same entries.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.ArrayList;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class gives the complete detail of a bank. This is the persistent object
 * class for BANKMASTER table
 * 
 * <p>
 * As this is a persistent class, every member variable must have a corresponding
 * entry in the mapping table (fieldMap variable)
 * </p>
 */
public abstract class BankMasterBase extends MaintainablePO {

	/**
	 * Filled once in the static block and read by every lookup method. A new column needs a field,
	 * an accessor pair, a PROP_ constant and an entry here together, or the lookups will not know
	 * about it.
	 */
	private static DmHashArray fieldMap;
	/**
	 * Holds the column-to-property map after the first getReverseMapping call; volatile, so the
	 * completed map is visible to other threads.
	 */
	private static volatile HashMap reverseMapping;

	public static final String TABLE_NAME = "BANKMASTER";

	// Member variable names.
	//
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BANK_NAME = "BankName";
	public static final String PROP_BANK_SHORT_NAME = "BankShortName";
	/**
	 * Several logical names differ from their columns: Addr1 to Addr3 map to ADDRESS1 to ADDRESS3,
	 * and ClearingHouseBank maps to CLRNGHOUSEBANK. getDbColumnFor is therefore the only reliable
	 * way to go from property to column.
	 */
	public static final String PROP_ADDR1 = "Addr1";
	public static final String PROP_ADDR2 = "Addr2";
	public static final String PROP_ADDR3 = "Addr3";
	public static final String PROP_CITY = "City";
	public static final String PROP_PINCODE = "Pincode";
	public static final String PROP_SUB_MEMBER_OF = "SubMemberOf";
	public static final String PROP_CLEARING_HOUSE_BANK = "ClearingHouseBank";
	public static final String PROP_COUNTRY_CODE = "CountryCode";
	public static final String PROP_STATE_CODE = "StateCode";
	public static final String PROP_MICR_CODE = "MicrCode";
	public static final String PROP_RTGS_MODULE = "RtgsModule";
	/**
	 * The Seheme spelling is shared by the constant, the column RTGSSEHEME and the getter name
	 * getRtgsSeheme, so renaming any one of them alone breaks the match with the others; the same
	 * holds for the NEFT trio.
	 */
	public static final String PROP_RTGS_SEHEME = "RtgsSeheme";
	public static final String PROP_RTGS_AC_NO = "RtgsAcNo";
	public static final String PROP_NEFT_MODULE = "NeftModule";
	public static final String PROP_NEFT_SEHEME = "NeftSeheme";
	public static final String PROP_NEFT_AC_NO = "NeftAcNo";
	public static final String PROP_IIN_NO = "IinNo";

	// Primary key fields
	//
	private static final String[] primaryKeyFields = { "Bank" };

	/**
	 * All twenty fields are Strings, including Pincode and MicrCode, so they default to null
	 * rather than zero when not set.
	 */
	private String bank;
	private String bankName;
	private String bankShortName;
	private String addr1;
	private String addr2;
	private String addr3;
	private String city;
	private String pincode;
	private String subMemberOf;
	private String clearingHouseBank;
	private String countryCode;
	private String stateCode;
	private String micrCode;
	private String rtgsModule;
	private String rtgsSeheme;
	private String rtgsAcNo;
	private String neftModule;
	private String neftSeheme;
	private String neftAcNo;
	private String iinNo;

	static {
		// Only Bank, the primary key, is put with false as its last argument; the other nineteen
		// entries pass true.
		fieldMap = new DmHashArray();
		// Left null so that the first getReverseMapping call builds it from the entries below.
		reverseMapping = null;
		// Bank
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",
				false));
		// BankName
		fieldMap.put(PROP_BANK_NAME, new DbFieldMap(PROP_BANK_NAME, "BANKNAME",
				"getBankName", true));
		// BankShortName
		fieldMap.put(PROP_BANK_SHORT_NAME, new DbFieldMap(PROP_BANK_SHORT_NAME,
				"BANKSHORTNAME", "getBankShortName", true));
		// Addr1
		fieldMap.put(PROP_ADDR1, new DbFieldMap(PROP_ADDR1, "ADDRESS1",
				"getAddr1", true));
		// Addr2
		fieldMap.put(PROP_ADDR2, new DbFieldMap(PROP_ADDR2, "ADDRESS2",
				"getAddr2", true));
		// Addr3
		fieldMap.put(PROP_ADDR3, new DbFieldMap(PROP_ADDR3, "ADDRESS3",
				"getAddr3", true));
		// City
		fieldMap.put(PROP_CITY, new DbFieldMap(PROP_CITY, "CITY", "getCity",
				true));
		// Pincode
		fieldMap.put(PROP_PINCODE, new DbFieldMap(PROP_PINCODE, "PINCODE",
				"getPincode", true));
		// SubMemberOf
		fieldMap.put(PROP_SUB_MEMBER_OF, new DbFieldMap(PROP_SUB_MEMBER_OF,
				"SUBMEMBEROF", "getSubMemberOf", true));
		// ClearingHouseBank
		fieldMap.put(PROP_CLEARING_HOUSE_BANK, new DbFieldMap(
				PROP_CLEARING_HOUSE_BANK, "CLRNGHOUSEBANK",
				"getClearingHouseBank", true));
		// CountryCode
		fieldMap.put(PROP_COUNTRY_CODE, new DbFieldMap(PROP_COUNTRY_CODE,
				"COUNTRYCODE", "getCountryCode", true));
		// StateCode
		fieldMap.put(PROP_STATE_CODE, new DbFieldMap(PROP_STATE_CODE,
				"STATECODE", "getStateCode", true));
		// MicrCode
		fieldMap.put(PROP_MICR_CODE, new DbFieldMap(PROP_MICR_CODE, "MICRCODE",
				"getMicrCode", true));
		// RtgsModule
		fieldMap.put(PROP_RTGS_MODULE, new DbFieldMap(PROP_RTGS_MODULE,
				"RTGSMODULE", "getRtgsModule", true));
		// RtgsSeheme
		fieldMap.put(PROP_RTGS_SEHEME, new DbFieldMap(PROP_RTGS_SEHEME,
				"RTGSSEHEME", "getRtgsSeheme", true));
		// RtgsAcNo
		fieldMap.put(PROP_RTGS_AC_NO, new DbFieldMap(PROP_RTGS_AC_NO,
				"RTGSACNO", "getRtgsAcNo", true));
		// NeftModule
		fieldMap.put(PROP_NEFT_MODULE, new DbFieldMap(PROP_NEFT_MODULE,
				"NEFTMODULE", "getNeftModule", true));
		// NeftSeheme
		fieldMap.put(PROP_NEFT_SEHEME, new DbFieldMap(PROP_NEFT_SEHEME,
				"NEFTSEHEME", "getNeftSeheme", true));
		// NeftAcNo
		fieldMap.put(PROP_NEFT_AC_NO, new DbFieldMap(PROP_NEFT_AC_NO,
				"NEFTACNO", "getNeftAcNo", true));
		// IinNo
		fieldMap.put(PROP_IIN_NO, new DbFieldMap(PROP_IIN_NO, "IINNO",
				"getIinNo", true));

	}

	public BankMasterBase() {
		super();
	}

	/**
	 * Passes the row set on to MaintainablePO; this class does not read it.
	 */
	public BankMasterBase(RowSet rowSet) {
		super(rowSet);
	}

	/**
	 * Returns the shared one-element array holding "Bank", the same value as PROP_BANK.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Copies the fieldMap keys into a new array on each call, in the order getOrderedKeyList
	 * returns them.
	 */
	public String[] getLogicalFields() {

		final ArrayList list = fieldMap.getOrderedKeyList();
		return (String[]) list.toArray(new String[0]);
	}

	/**
	 * Returns the column stored for a PROP_ name; for example, Addr2 gives ADDRESS2. The name must
	 * be one put in the static block.
	 */
	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
	}

	/**
	 * Reads the flag stored with the entry, which the static block sets to false only for Bank.
	 */
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
	}

	/**
	 * Returns the stored getter name, for example getIinNo for IinNo. Those strings must keep
	 * matching the accessors below.
	 */
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
	}

	/**
	 * The first call inverts fieldMap into a map from column to property name, for example
	 * CLRNGHOUSEBANK to ClearingHouseBank. Later calls return the cached map, which all instances
	 * share.
	 */
	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null) {
			return null;
		}

		if (reverseMapping == null) {
			final int numFields = fields.length;
			HashMap map = new HashMap(numFields);

			// Each column appears once in the static block, so the twenty entries give twenty
			// distinct keys and none is overwritten.
			for (int i = 0; i < numFields; i++) {
				String name = fields[i];
				String db = getDbColumnFor(name);
				map.put(db, name);
			}
			// Published only once complete, so readers of the volatile field see the full map.
			reverseMapping = map;
		}

		return reverseMapping;
	}

	/**
	 * Backs the primary key; BankMaster also returns it as its lookup code.
	 */
	public String getBank() {
		return this.bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	/**
	 * BankMaster returns this as its lookup description.
	 */
	public String getBankName() {
		return this.bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankShortName() {
		return this.bankShortName;
	}

	public void setBankShortName(String bankShortName) {
		this.bankShortName = bankShortName;
	}

	public String getAddr1() {
		return this.addr1;
	}

	public void setAddr1(String addr1) {
		this.addr1 = addr1;
	}

	public String getAddr2() {
		return this.addr2;
	}

	public void setAddr2(String addr2) {
		this.addr2 = addr2;
	}

	public String getAddr3() {
		return this.addr3;
	}

	public void setAddr3(String addr3) {
		this.addr3 = addr3;
	}

	public String getCity() {
		return this.city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPincode() {
		return this.pincode;
	}

	public void setPincode(String pincode) {
		this.pincode = pincode;
	}

	public String getSubMemberOf() {
		return this.subMemberOf;
	}

	public void setSubMemberOf(String subMemberOf) {
		this.subMemberOf = subMemberOf;
	}

	public String getClearingHouseBank() {
		return this.clearingHouseBank;
	}

	public void setClearingHouseBank(String clearingHouseBank) {
		this.clearingHouseBank = clearingHouseBank;
	}

	public String getCountryCode() {
		return this.countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getStateCode() {
		return this.stateCode;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public String getMicrCode() {
		return this.micrCode;
	}

	public void setMicrCode(String micrCode) {
		this.micrCode = micrCode;
	}

	public String getRtgsModule() {
		return this.rtgsModule;
	}

	public void setRtgsModule(String rtgsModule) {
		this.rtgsModule = rtgsModule;
	}

	public String getRtgsSeheme() {
		return this.rtgsSeheme;
	}

	public void setRtgsSeheme(String rtgsSeheme) {
		this.rtgsSeheme = rtgsSeheme;
	}

	public String getRtgsAcNo() {
		return this.rtgsAcNo;
	}

	public void setRtgsAcNo(String rtgsAcNo) {
		this.rtgsAcNo = rtgsAcNo;
	}

	public String getNeftModule() {
		return this.neftModule;
	}

	public void setNeftModule(String neftModule) {
		this.neftModule = neftModule;
	}

	public String getNeftSeheme() {
		return this.neftSeheme;
	}

	public void setNeftSeheme(String neftSeheme) {
		this.neftSeheme = neftSeheme;
	}

	public String getNeftAcNo() {
		return this.neftAcNo;
	}

	public void setNeftAcNo(String neftAcNo) {
		this.neftAcNo = neftAcNo;
	}

	public String getIinNo() {
		return this.iinNo;
	}

	public void setIinNo(String iinNo) {
		this.iinNo = iinNo;
	}

}
