package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistence base for the BRANCHMASTER table. The static block maps each logical property name to
 * its database column, its getter name and whether it may change. Subclasses get one row per
 * instance.
 */
public abstract class BranchMasterBase extends MaintainablePO {

	/**
	 * Built once, in the static block below, and shared by all instances. Every logical name
	 * passed to the lookup methods must be a key here.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Maps column name back to logical name. It is built on the first getReverseMapping call and
	 * then reused by every instance for the life of the class.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "BRANCHMASTER";

	/**
	 * Key: Bank, Type: String
	 */
	public static final String PROP_BANK = "Bank";

	/**
	 * Key: Branch, Type: String
	 */
	public static final String PROP_BRANCH = "Branch";

	/**
	 * Key: BranchName, Type: String
	 */
	public static final String PROP_BRANCH_NAME = "BranchName";

	/**
	 * Key: BranchShortName, Type: String
	 */
	public static final String PROP_BRANCH_SHORT_NAME = "BranchShortName";

	/**
	 * Key: Addr1, Type: String
	 */
	public static final String PROP_ADDR1 = "Addr1";

	/**
	 * Key: Addr2, Type: String
	 */
	public static final String PROP_ADDR2 = "Addr2";

	/**
	 * Key: Addr3, Type: String
	 */
	public static final String PROP_ADDR3 = "Addr3";

	/**
	 * Key: City, Type: String
	 */
	public static final String PROP_CITY = "City";

	/**
	 * Key: Pincode, Type: String
	 */
	public static final String PROP_PINCODE = "Pincode";

	/**
	 * Key: isDdFacility, Type: boolean
	 */
	public static final String PROP_IS_DD_FACILITY = "isDdFacility";

	/**
	 * Key: isServiceBranch, Type: boolean
	 */
	public static final String PROP_IS_SERVICE_BRANCH = "isServiceBranch";

	/**
	 * Key: isRemittanceAtParameter, Type: boolean
	 */
	public static final String PROP_IS_REMITTANCE_AT_PARAMETER = "isRemittanceAtParameter";

	/**
	 * Key: FloatDays, Type: int
	 */
	public static final String PROP_FLOAT_DAYS = "FloatDays";

	/**
	 * Key: MicrCityCode, Type: String
	 */
	public static final String PROP_MICR_CITY_CODE = "MicrCityCode";

	/**
	 * Key: isHighValueBranch, Type: boolean
	 */
	public static final String PROP_IS_HIGH_VALUE_BRANCH = "isHighValueBranch";

	/**
	 * Key: isMicrBranch, Type: boolean
	 */
	public static final String PROP_IS_MICR_BRANCH = "isMicrBranch";

	/**
	 * Key: isLocalClearing, Type: boolean
	 */
	public static final String PROP_IS_LOCAL_CLEARING = "isLocalClearing";

	/**
	 * Key: CountryCode, Type: String
	 */
	public static final String PROP_COUNTRY_CODE = "CountryCode";

	/**
	 * Key: StateCode, Type: String
	 */
	public static final String PROP_STATE_CODE = "StateCode";

	/**
	 * Key: IbrNumeric, Type: long
	 */
	public static final String PROP_IBR_NUMERIC = "IbrNumeric";

	/**
	 * Key: MicrCode, Type: String
	 */
	public static final String PROP_MICR_CODE = "MicrCode";

	/**
	 * Key: isSubMember, Type: boolean
	 */
	public static final String PROP_IS_SUB_MEMBER = "isSubMember";

	/**
	 * Key: isApplyCharge, Type: boolean
	 */
	public static final String PROP_IS_APPLY_CHARGE = "isApplyCharge";

	/**
	 * Key: SubMemBank, Type: String
	 */
	public static final String PROP_SUB_MEM_BANK = "SubMemBank";

	/**
	 * Key: MicrCharges, Type: double
	 */
	public static final String PROP_MICR_CHARGES = "MicrCharges";

	/**
	 * Key: MicrSortCode, Type: long
	 */
	public static final String PROP_MICR_SORT_CODE = "MicrSortCode";

	/**
	 * Key: Ifsc, Type: String
	 */
	public static final String PROP_IFSC = "Ifsc";

	/**
	 * Key: PanGirNo, Type: String
	 */
	public static final String PROP_PAN_GIR_NO = "PanGirNo";

	/**
	 * Key: ContactNo, Type: String
	 */
	public static final String PROP_CONTACT_NO = "ContactNo";

	/**
	 * Key: EmailId, Type: String
	 */
	public static final String PROP_EMAIL_ID = "EmailId";

	/**
	 * Bank and Branch together identify a row. Both are registered as not modifiable below, so a
	 * key change means a different row.
	 */
	private static final String[] primaryKeyFields = new String[] { PROP_BANK,
			PROP_BRANCH, };

	private String bank;

	private String branch;

	private String branchName;

	private String branchShortName;

	private String addr1;

	private String addr2;

	private String addr3;

	private String city;

	private String pincode;

	private boolean isDdFacility;

	private boolean isServiceBranch;

	private boolean isRemittanceAtParameter;

	private int floatDays;

	private String micrCityCode;

	private boolean isHighValueBranch;

	private boolean isMicrBranch;

	private boolean isLocalClearing;

	private String countryCode;

	private String stateCode;

	private long ibrNumeric;

	private String micrCode;

	private boolean isSubMember;

	private boolean isApplyCharge;

	private String subMemBank;

	private double micrCharges;

	private long micrSortCode;

	private String ifsc;

	private String panGirNo;

	private String contactNo;

	private String emailId;

	static {
		// The key columns are registered with false for modifiable. All other properties are
		// registered with true.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,
				"BRANCH", "getBranch", false));
		fieldMap.put(PROP_BRANCH_NAME, new DbFieldMap(PROP_BRANCH_NAME,
				"BRANCHNAME", "getBranchName", true));
		fieldMap.put(PROP_BRANCH_SHORT_NAME, new DbFieldMap(
				PROP_BRANCH_SHORT_NAME, "BRANCHSHORTNAME",
				"getBranchShortName", true));
		fieldMap.put(PROP_ADDR1, new DbFieldMap(PROP_ADDR1,
				"ADDRESS1", "getAddr1", true));
		fieldMap.put(PROP_ADDR2, new DbFieldMap(PROP_ADDR2,
				"ADDRESS2", "getAddr2", true));
		fieldMap.put(PROP_ADDR3, new DbFieldMap(PROP_ADDR3,
				"ADDRESS3", "getAddr3", true));
		fieldMap.put(PROP_CITY, new DbFieldMap(PROP_CITY, "CITY",
				"getCity", true));
		fieldMap.put(PROP_PINCODE, new DbFieldMap(PROP_PINCODE,
				"PINCODE", "getPincode", true));
		fieldMap.put(PROP_IS_DD_FACILITY, new DbFieldMap(
				PROP_IS_DD_FACILITY, "DDFACILITY", "isDdFacility", true));
		fieldMap.put(PROP_IS_SERVICE_BRANCH, new DbFieldMap(
				PROP_IS_SERVICE_BRANCH, "SERVICEBRANCH",
				"isServiceBranch", true));
		fieldMap.put(PROP_IS_REMITTANCE_AT_PARAMETER, new DbFieldMap(
				PROP_IS_REMITTANCE_AT_PARAMETER, "REMITTANCEATPAR",
				"isRemittanceAtParameter", true));
		fieldMap.put(PROP_FLOAT_DAYS, new DbFieldMap(PROP_FLOAT_DAYS,
				"FLOATDAYS", "getFloatDays", true));
		fieldMap.put(PROP_MICR_CITY_CODE, new DbFieldMap(
				PROP_MICR_CITY_CODE, "MICRCITYCODE", "getMicrCityCode",
				true));
		fieldMap.put(PROP_IS_HIGH_VALUE_BRANCH, new DbFieldMap(
				PROP_IS_HIGH_VALUE_BRANCH, "HIGHVALUEBRANCH",
				"isHighValueBranch", true));
		fieldMap.put(PROP_IS_MICR_BRANCH, new DbFieldMap(
				PROP_IS_MICR_BRANCH, "MICRBRANCH", "isMicrBranch", true));
		fieldMap.put(PROP_IS_LOCAL_CLEARING, new DbFieldMap(
				PROP_IS_LOCAL_CLEARING, "LOCALCLEARING", "isLocalClearing",
				true));
		fieldMap.put(PROP_COUNTRY_CODE, new DbFieldMap(
				PROP_COUNTRY_CODE, "COUNTRYCODE", "getCountryCode", true));
		fieldMap.put(PROP_STATE_CODE, new DbFieldMap(PROP_STATE_CODE,
				"STATECODE", "getStateCode", true));
		fieldMap.put(PROP_IBR_NUMERIC, new DbFieldMap(PROP_IBR_NUMERIC,
				"IBRNUMERIC", "getIbrNumeric", true));
		fieldMap.put(PROP_MICR_CODE, new DbFieldMap(PROP_MICR_CODE,
				"MICRCODE", "getMicrCode", true));
		fieldMap.put(PROP_IS_SUB_MEMBER, new DbFieldMap(
				PROP_IS_SUB_MEMBER, "SUBMEMBER", "isSubMember", true));
		fieldMap.put(PROP_IS_APPLY_CHARGE, new DbFieldMap(
				PROP_IS_APPLY_CHARGE, "APPLYCHARGE", "isApplyCharge", true));
		fieldMap.put(PROP_SUB_MEM_BANK, new DbFieldMap(PROP_SUB_MEM_BANK,
				"SUBMEMBANK", "getSubMemBank", true));
		fieldMap.put(PROP_MICR_CHARGES, new DbFieldMap(
				PROP_MICR_CHARGES, "MICRCHARGES", "getMicrCharges", true));
		fieldMap.put(PROP_MICR_SORT_CODE, new DbFieldMap(
				PROP_MICR_SORT_CODE, "MICRSORTCODE", "getMicrSortCode", true));
		fieldMap.put(PROP_IFSC, new DbFieldMap(PROP_IFSC, "IFSC",
				"getIfsc", true));
		fieldMap.put(PROP_PAN_GIR_NO, new DbFieldMap(PROP_PAN_GIR_NO,
				"PANGIRNO", "getPanGirNo", true));
		fieldMap.put(PROP_CONTACT_NO, new DbFieldMap(PROP_CONTACT_NO,
				"CONTACTNO", "getContactNo", true));
		fieldMap.put(PROP_EMAIL_ID, new DbFieldMap(PROP_EMAIL_ID,
				"EMAILID", "getEmailId", true));
	}

	/**
	 * Fields stay at Java defaults until set: null for strings, false for booleans, 0 for numbers.
	 */
	public BranchMasterBase() {
	}

	/**
	 * Row population is done by the superclass constructor from the given RowSet.
	 */
	public BranchMasterBase(RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the shared static array itself, not a copy. Changing an element changes it for every
	 * instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * A new array is built on each call, in the order returned by getOrderedKeyList.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(
				new String[0]);
	}

	/**
	 * The name must be one registered in the static block. For example, "Addr1" gives "ADDRESS1".
	 */
	public String getDbColumnFor(String logicalFieldName) {
		return ((DbFieldMap) fieldMap.get(logicalFieldName))
				.getDbColName();
	}

	/**
	 * For this class, only "Bank" and "Branch" give false.
	 */
	public boolean isModifiable(String logicalFieldName) {
		return ((DbFieldMap) fieldMap.get(logicalFieldName))
				.isModifiable();
	}

	/**
	 * Returns the name of the method to call, not its value. For example, "isMicrBranch" gives
	 * "isMicrBranch" and "FloatDays" gives "getFloatDays".
	 */
	public String getGetterMethodFor(String logicalFieldName) {
		return ((DbFieldMap) fieldMap.get(logicalFieldName))
				.getGetterMethodName();
	}

	/**
	 * The result is keyed by database column. Because the static map never changes after class
	 * loading, building it once is enough. If two logical names shared a column, the later one in
	 * field order would win.
	 */
	public HashMap getReverseMapping() {
		String[] logicalFieldNames = getLogicalFields();
		if (logicalFieldNames == null) {
			return null;
		}
		// The map is sized to the number of fields. With the 28 fields here it holds one entry per
		// column, for example "ADDRESS1" to "Addr1".
		if (reverseMapping == null) {
			HashMap map = new HashMap(logicalFieldNames.length);
			for (int i = 0; i < logicalFieldNames.length; i++) {
				String nextLogicalFieldName = logicalFieldNames[i];
				String dbColName = getDbColumnFor(nextLogicalFieldName);
				map.put(dbColName, nextLogicalFieldName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/**
	 * Getter method for Bank, Key: Bank Type: String
	 * 
	 */
	public String getBank() {
		return this.bank;
	}

	/**
	 * Setter method for Bank, Key: Bank Type: String
	 * 
	 */
	public void setBank(String pBank) {
		bank = pBank;
	}

	/**
	 * Getter method for Branch, Key: Branch Type: String
	 * 
	 */
	public String getBranch() {
		return this.branch;
	}

	/**
	 * Setter method for Branch, Key: Branch Type: String
	 * 
	 */
	public void setBranch(String pBranch) {
		branch = pBranch;
	}

	/**
	 * Getter method for BranchName, Key: BranchName Type: String
	 * 
	 */
	public String getBranchName() {
		return this.branchName;
	}

	/**
	 * Setter method for BranchName, Key: BranchName Type: String
	 * 
	 */
	public void setBranchName(String pBranchName) {
		branchName = pBranchName;
	}

	/**
	 * Getter method for BranchShortName, Key: BranchShortName Type:
	 * String
	 * 
	 */
	public String getBranchShortName() {
		return this.branchShortName;
	}

	/**
	 * Setter method for BranchShortName, Key: BranchShortName Type:
	 * String
	 * 
	 */
	public void setBranchShortName(String pBranchShortName) {
		branchShortName = pBranchShortName;
	}

	/**
	 * Getter method for Addr1, Key: Addr1 Type: String
	 * 
	 */
	public String getAddr1() {
		return this.addr1;
	}

	/**
	 * Setter method for Addr1, Key: Addr1 Type: String
	 * 
	 */
	public void setAddr1(String pAddr1) {
		addr1 = pAddr1;
	}

	/**
	 * Getter method for Addr2, Key: Addr2 Type: String
	 * 
	 */
	public String getAddr2() {
		return this.addr2;
	}

	/**
	 * Setter method for Addr2, Key: Addr2 Type: String
	 * 
	 */
	public void setAddr2(String pAddr2) {
		addr2 = pAddr2;
	}

	/**
	 * Getter method for Addr3, Key: Addr3 Type: String
	 * 
	 */
	public String getAddr3() {
		return this.addr3;
	}

	/**
	 * Setter method for Addr3, Key: Addr3 Type: String
	 * 
	 */
	public void setAddr3(String pAddr3) {
		addr3 = pAddr3;
	}

	/**
	 * Getter method for City, Key: City Type: String
	 * 
	 */
	public String getCity() {
		return this.city;
	}

	/**
	 * Setter method for City, Key: City Type: String
	 * 
	 */
	public void setCity(String pCity) {
		city = pCity;
	}

	/**
	 * Getter method for Pincode, Key: Pincode Type: String
	 * 
	 */
	public String getPincode() {
		return this.pincode;
	}

	/**
	 * Setter method for Pincode, Key: Pincode Type: String
	 * 
	 */
	public void setPincode(String pPincode) {
		pincode = pPincode;
	}

	/**
	 * Getter method for isDdFacility, Key: isDdFacility Type: boolean
	 * 
	 */
	public boolean isDdFacility() {
		return this.isDdFacility;
	}

	/**
	 * Setter method for isDdFacility, Key: isDdFacility Type: boolean
	 * 
	 */
	public void setIsDdFacility(boolean pIsDdFacility) {
		isDdFacility = pIsDdFacility;
	}

	/**
	 * Getter method for isServiceBranch, Key: isServiceBranch Type:
	 * boolean
	 * 
	 */
	public boolean isServiceBranch() {
		return this.isServiceBranch;
	}

	/**
	 * Setter method for isServiceBranch, Key: isServiceBranch Type:
	 * boolean
	 * 
	 */
	public void setIsServiceBranch(boolean pIsServiceBranch) {
		isServiceBranch = pIsServiceBranch;
	}

	/**
	 * Getter method for isRemittanceAtParameter, Key:
	 * isRemittanceAtParameter Type: boolean
	 * 
	 */
	public boolean isRemittanceAtParameter() {
		return this.isRemittanceAtParameter;
	}

	/**
	 * Setter method for isRemittanceAtParameter, Key:
	 * isRemittanceAtParameter Type: boolean
	 * 
	 */
	public void setIsRemittanceAtParameter(boolean pIsRemittanceAtParameter) {
		isRemittanceAtParameter = pIsRemittanceAtParameter;
	}

	/**
	 * Getter method for FloatDays, Key: FloatDays Type: int
	 * 
	 */
	public int getFloatDays() {
		return this.floatDays;
	}

	/**
	 * Setter method for FloatDays, Key: FloatDays Type: int
	 * 
	 */
	public void setFloatDays(int pFloatDays) {
		floatDays = pFloatDays;
	}

	/**
	 * Getter method for MicrCityCode, Key: MicrCityCode Type: String
	 * 
	 */
	public String getMicrCityCode() {
		return this.micrCityCode;
	}

	/**
	 * Setter method for MicrCityCode, Key: MicrCityCode Type: String
	 * 
	 */
	public void setMicrCityCode(String pMicrCityCode) {
		micrCityCode = pMicrCityCode;
	}

	/**
	 * Getter method for isHighValueBranch, Key: isHighValueBranch
	 * Type: boolean
	 * 
	 */
	public boolean isHighValueBranch() {
		return this.isHighValueBranch;
	}

	/**
	 * Setter method for isHighValueBranch, Key: isHighValueBranch
	 * Type: boolean
	 * 
	 */
	public void setIsHighValueBranch(boolean pIsHighValueBranch) {
		isHighValueBranch = pIsHighValueBranch;
	}

	/**
	 * Getter method for isMicrBranch, Key: isMicrBranch Type: boolean
	 * 
	 */
	public boolean isMicrBranch() {
		return this.isMicrBranch;
	}

	/**
	 * Setter method for isMicrBranch, Key: isMicrBranch Type: boolean
	 * 
	 */
	public void setIsMicrBranch(boolean pIsMicrBranch) {
		isMicrBranch = pIsMicrBranch;
	}

	/**
	 * Getter method for isLocalClearing, Key: isLocalClearing Type:
	 * boolean
	 * 
	 */
	public boolean isLocalClearing() {
		return this.isLocalClearing;
	}

	/**
	 * Setter method for isLocalClearing, Key: isLocalClearing Type:
	 * boolean
	 * 
	 */
	public void setIsLocalClearing(boolean pIsLocalClearing) {
		isLocalClearing = pIsLocalClearing;
	}

	/**
	 * Getter method for CountryCode, Key: CountryCode Type: String
	 * 
	 */
	public String getCountryCode() {
		return this.countryCode;
	}

	/**
	 * Setter method for CountryCode, Key: CountryCode Type: String
	 * 
	 */
	public void setCountryCode(String pCountryCode) {
		countryCode = pCountryCode;
	}

	/**
	 * Getter method for StateCode, Key: StateCode Type: String
	 * 
	 */
	public String getStateCode() {
		return this.stateCode;
	}

	/**
	 * Setter method for StateCode, Key: StateCode Type: String
	 * 
	 */
	public void setStateCode(String pStateCode) {
		stateCode = pStateCode;
	}

	/**
	 * Getter method for IbrNumeric, Key: IbrNumeric Type: long
	 * 
	 */
	public long getIbrNumeric() {
		return this.ibrNumeric;
	}

	/**
	 * Setter method for IbrNumeric, Key: IbrNumeric Type: long
	 * 
	 */
	public void setIbrNumeric(long pIbrNumeric) {
		ibrNumeric = pIbrNumeric;
	}

	/**
	 * Getter method for MicrCode, Key: MicrCode Type: String
	 * 
	 */
	public String getMicrCode() {
		return this.micrCode;
	}

	/**
	 * Setter method for MicrCode, Key: MicrCode Type: String
	 * 
	 */
	public void setMicrCode(String pMicrCode) {
		micrCode = pMicrCode;
	}

	/**
	 * Getter method for isSubMember, Key: isSubMember Type: boolean
	 * 
	 */
	public boolean isSubMember() {
		return this.isSubMember;
	}

	/**
	 * Setter method for isSubMember, Key: isSubMember Type: boolean
	 * 
	 */
	public void setIsSubMember(boolean pIsSubMember) {
		isSubMember = pIsSubMember;
	}

	/**
	 * Getter method for isApplyCharge, Key: isApplyCharge Type: boolean
	 * 
	 */
	public boolean isApplyCharge() {
		return this.isApplyCharge;
	}

	/**
	 * Setter method for isApplyCharge, Key: isApplyCharge Type:
	 * boolean
	 * 
	 */
	public void setIsApplyCharge(boolean pIsApplyCharge) {
		isApplyCharge = pIsApplyCharge;
	}

	/**
	 * Getter method for SubMemBank, Key: SubMemBank Type: String
	 * 
	 */
	public String getSubMemBank() {
		return this.subMemBank;
	}

	/**
	 * Setter method for SubMemBank, Key: SubMemBank Type: String
	 * 
	 */
	public void setSubMemBank(String pSubMemBank) {
		subMemBank = pSubMemBank;
	}

	/**
	 * Getter method for MicrCharges, Key: MicrCharges Type: double
	 * 
	 */
	public double getMicrCharges() {
		return this.micrCharges;
	}

	/**
	 * Setter method for MicrCharges, Key: MicrCharges Type: double
	 * 
	 */
	public void setMicrCharges(double pMicrCharges) {
		micrCharges = pMicrCharges;
	}

	/**
	 * Getter method for MicrSortCode, Key: MicrSortCode Type: long
	 * 
	 */
	public long getMicrSortCode() {
		return this.micrSortCode;
	}

	/**
	 * Setter method for MicrSortCode, Key: MicrSortCode Type: long
	 * 
	 */
	public void setMicrSortCode(long pMicrSortCode) {
		micrSortCode = pMicrSortCode;
	}

	/**
	 * Getter method for Ifsc, Key: Ifsc Type: String
	 * 
	 */
	public String getIfsc() {
		return this.ifsc;
	}

	/**
	 * Setter method for Ifsc, Key: Ifsc Type: String
	 * 
	 */
	public void setIfsc(String pIfsc) {
		ifsc = pIfsc;
	}

	/**
	 * Getter method for PanGirNo, Key: PanGirNo Type: String
	 * 
	 */
	public String getPanGirNo() {
		return this.panGirNo;
	}

	/**
	 * Setter method for PanGirNo, Key: PanGirNo Type: String
	 * 
	 */
	public void setPanGirNo(String pPanGirNo) {
		panGirNo = pPanGirNo;
	}

	/**
	 * Getter method for ContactNo, Key: ContactNo Type: String
	 * 
	 */
	public String getContactNo() {
		return this.contactNo;
	}

	/**
	 * Setter method for ContactNo, Key: ContactNo Type: String
	 * 
	 */
	public void setContactNo(String pContactNo) {
		contactNo = pContactNo;
	}

	/**
	 * Getter method for EmailId, Key: EmailId Type: String
	 * 
	 */
	public String getEmailId() {
		return this.emailId;
	}

	/**
	 * Setter method for EmailId, Key: EmailId Type: String
	 * 
	 */
	public void setEmailId(String pEmailId) {
		emailId = pEmailId;
	}
}
