package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class contains the master bank details
 * 
 */
public abstract class MASBankMasterBase extends MaintainablePO {

    /**
     * Shared by all instances and filled once in the static block. Only MasterBank and MemberType
     * are marked false, matching primaryKeyFields; all other columns are editable.
     */
    private static DmHashArray fieldMappings = new DmHashArray();

    private static volatile HashMap reverseMapping = null;

    static {
        // Key fields are not modifiable

        // Table Name
        // MASBANKMASTER

        // MasterBank: MASBANK,getMasterBank: false:
        fieldMappings.put(MASBankMasterBase.PROP_MASTER_BANK, new DbFieldMap("MasterBank",
                "MASBANK", "getMasterBank", false));

        // MasterBankName: MASBANKNAME,getMasterBankName: true:
        fieldMappings.put(MASBankMasterBase.PROP_MASTER_BANK_NAME, new DbFieldMap(
                "MasterBankName", "MASBANKNAME", "getMasterBankName", true));

        // ShortName: SHORTNAME,getShortName: true:
        fieldMappings.put(MASBankMasterBase.PROP_SHORT_NAME, new DbFieldMap("ShortName",
                "SHORTNAME", "getShortName", true));

        // Addr1: ADDRESS1,getAddr1: true:
        fieldMappings.put(MASBankMasterBase.PROP_ADDR1, new DbFieldMap("Addr1", "ADDRESS1",
                "getAddr1", true));

        // Addr2: ADDRESS2,getAddr2: true:
        fieldMappings.put(MASBankMasterBase.PROP_ADDR2, new DbFieldMap("Addr2", "ADDRESS2",
                "getAddr2", true));

        // Addr3: ADDRESS3,getAddr3: true:
        fieldMappings.put(MASBankMasterBase.PROP_ADDR3, new DbFieldMap("Addr3", "ADDRESS3",
                "getAddr3", true));

        // City: CITY,getCity: true:
        fieldMappings.put(MASBankMasterBase.PROP_CITY, new DbFieldMap("City", "CITY", "getCity",
                true));

        // Pincode: PINCODE,getPincode: true:
        fieldMappings.put(MASBankMasterBase.PROP_PINCODE, new DbFieldMap("Pincode", "PINCODE",
                "getPincode", true));

        // Phone: PHONE,getPhone: true:
        fieldMappings.put(MASBankMasterBase.PROP_PHONE, new DbFieldMap("Phone", "PHONE",
                "getPhone", true));

        // Fax: FAX,getFax: true:
        fieldMappings.put(MASBankMasterBase.PROP_FAX, new DbFieldMap("Fax", "FAX", "getFax",
                true));

        // MemberType: MEMBERTYPE,getMemberType: false:
        fieldMappings.put(MASBankMasterBase.PROP_MEMBER_TYPE, new DbFieldMap("MemberType",
                "MEMBERTYPE", "getMemberType", false));

        // CountryCode: COUNTRYCODE,getCountryCode: true:
        fieldMappings.put(MASBankMasterBase.PROP_COUNTRY_CODE, new DbFieldMap("CountryCode",
                "COUNTRYCODE", "getCountryCode", true));

        // StateCode: STATECODE,getStateCode: true:
        fieldMappings.put(MASBankMasterBase.PROP_STATE_CODE, new DbFieldMap("StateCode",
                "STATECODE", "getStateCode", true));
    }

    /**
     * The PROP names are compile-time constants, which lets the static block above use them before
     * their declarations.
     */
    public static final String TABLE_NAME = "MASBANKMASTER";

    // The PROP constants represent names of fields as defined in bean xml
    public static final String PROP_MASTER_BANK = "MasterBank";

    public static final String PROP_MASTER_BANK_NAME = "MasterBankName";

    public static final String PROP_SHORT_NAME = "ShortName";

    public static final String PROP_ADDR1 = "Addr1";

    public static final String PROP_ADDR2 = "Addr2";

    public static final String PROP_ADDR3 = "Addr3";

    public static final String PROP_CITY = "City";

    public static final String PROP_PINCODE = "Pincode";

    public static final String PROP_PHONE = "Phone";

    public static final String PROP_FAX = "Fax";

    public static final String PROP_MEMBER_TYPE = "MemberType";

    public static final String PROP_COUNTRY_CODE = "CountryCode";

    public static final String PROP_STATE_CODE = "StateCode";

    /**
     * The key is the pair of MasterBank and MemberType, so one bank number may appear once per
     * member type. The array is shared and must not be changed by callers.
     */
    private static final String[] primaryKeyFields = { PROP_MASTER_BANK,
            PROP_MEMBER_TYPE };

    /**
     * Stored as an int, so MASBANK values must fit in an int and an unset bank reads 0.
     */
    private int masterBank;

    private String masterBankName;

    private String shortName;

    /**
     * The three address lines map to ADDRESS1 to ADDRESS3 under the logical names Addr1 to Addr3.
     */
    private String addr1;

    private String addr2;

    private String addr3;

    private String city;

    /**
     * As an int, a pincode keeps no leading zeros and an unset one reads 0.
     */
    private int pincode;

    private String phone;

    private String fax;

    private String memberType;

    private String countryCode;

    private String stateCode;

    /**
     * Default constructor do nothing but instantiate the object
     */
    public MASBankMasterBase() {
    }

    /**
     * This constructor takes the RowSet form a query and populates the java
     * object with values
     * 
     * @param rowSet
     */
    public MASBankMasterBase(RowSet rowSet) {
        super(rowSet);
    }

    /**
     * This method return a list of primary key fields
     *
     * @return : list of primary key fields
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    /**
     * This method returns name of MasterTable in which data is stored
     * 
     * @return : MasterTable name as string
     */
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * This method returns a list of logical names of fields to be retrieved
     * 
     * @return : String array containing list of field names
     */
    public String[] getLogicalFields() {
        // The field order comes from the ordered key list of fieldMappings, which the static block
        // fills.
        return (String[]) fieldMappings.getOrderedKeyList().toArray(
                new String[0]);
    }

    /**
     * This method returns the db column name for the specified logical name
     * 
     * @param logicalName
     *            : name of field as specified in xml file
     */
    public String getDbColumnFor(String logicalName) {
        // The logical name must be one of the thirteen PROP names put into fieldMappings.
        return ((DbFieldMap) fieldMappings.get(logicalName)).getDbColName();
    }

    /**
     * This method return true if the field is not part of key fields and is to
     * be provided as input
     * 
     * @param logicalName
     *            : name of field as specified in xml file
     * @return : a boolean indicating whether field is modifiable or not
     */
    public boolean isModifiable(String logicalName) {
        // True for every field except the key fields MasterBank and MemberType.
        return ((DbFieldMap) fieldMappings.get(logicalName)).isModifiable();
    }

    /**
     * This method return the name of the property getter method for the
     * specified field
     * 
     * @param logicalName
     *            : name of field as specified in xml file
     * @return : string containing name of field getter method
     */
    public String getGetterMethodFor(String logicalName) {
        // The returned name is the getter for the field, for example getAddr2 for Addr2. It is a
        // method name, not a column name.
        return ((DbFieldMap) fieldMappings.get(logicalName))
                .getGetterMethodName();
    }

    /**
     * This method returns a map from the db column name to the logical name
     * for each field in the table
     */
    public HashMap getReverseMapping() {
        // The map is built once on the first call and cached in a static field for all instances.
        // For example MASBANKNAME maps to MasterBankName and ADDRESS1 to Addr1.
        String[] logicalNames = getLogicalFields();
        if (logicalNames == null) {
            return null;
        }

        String logicalName, dbColumnName;
        if (reverseMapping == null) {
            HashMap map = new HashMap(logicalNames.length);

            for (int i = 0; i < logicalNames.length; i++) {
                logicalName = logicalNames[i];
                dbColumnName = getDbColumnFor(logicalName);
                map.put(dbColumnName, logicalName);
            }
            reverseMapping = map;
        }
        return reverseMapping;
    }

    /**
     * This getter method is used to retrieve value of field
     * getMasterBank: MASBANK
     */
    public int getMasterBank() {
        return this.masterBank;
    }

    /**
     * This setter method is used to set value of field
     * setMasterBank: MASBANK
     */
    public void setMasterBank(int masterBank) {
        this.masterBank = masterBank;
    }

    /**
     * This getter method is used to retrieve value of field
     * getMasterBankName: MASBANKNAME
     */
    public String getMasterBankName() {
        return this.masterBankName;
    }

    /**
     * This setter method is used to set value of field
     * setMasterBankName: MASBANKNAME
     */
    public void setMasterBankName(String masterBankName) {
        this.masterBankName = masterBankName;
    }

    /**
     * This getter method is used to retrieve value of field
     * getShortName: SHORTNAME
     */
    public String getShortName() {
        return this.shortName;
    }

    /**
     * This setter method is used to set value of field
     * setShortName: SHORTNAME
     */
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * This getter method is used to retrieve value of field
     * getAddr1: ADDRESS1
     */
    public String getAddr1() {
        return this.addr1;
    }

    /**
     * This setter method is used to set value of field
     * setAddr1: ADDRESS1
     */
    public void setAddr1(String addr1) {
        this.addr1 = addr1;
    }

    /**
     * This getter method is used to retrieve value of field
     * getAddr2: ADDRESS2
     */
    public String getAddr2() {
        return this.addr2;
    }

    /**
     * This setter method is used to set value of field
     * setAddr2: ADDRESS2
     */
    public void setAddr2(String addr2) {
        this.addr2 = addr2;
    }

    /**
     * This getter method is used to retrieve value of field
     * getAddr3: ADDRESS3
     */
    public String getAddr3() {
        return this.addr3;
    }

    /**
     * This setter method is used to set value of field
     * setAddr3: ADDRESS3
     */
    public void setAddr3(String addr3) {
        this.addr3 = addr3;
    }

    /**
     * This getter method is used to retrieve value of field
     * getCity: CITY
     */
    public String getCity() {
        return this.city;
    }

    /**
     * This setter method is used to set value of field
     * setCity: CITY
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * This getter method is used to retrieve value of field
     * getPincode: PINCODE
     */
    public int getPincode() {
        return this.pincode;
    }

    /**
     * This setter method is used to set value of field
     * setPincode: PINCODE
     */
    public void setPincode(int pincode) {
        this.pincode = pincode;
    }

    /**
     * This getter method is used to retrieve value of field
     * getPhone: PHONE
     */
    public String getPhone() {
        return this.phone;
    }

    /**
     * This setter method is used to set value of field
     * setPhone: PHONE
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * This getter method is used to retrieve value of field
     * getFax: FAX
     */
    public String getFax() {
        return this.fax;
    }

    /**
     * This setter method is used to set value of field
     * setFax: FAX
     */
    public void setFax(String fax) {
        this.fax = fax;
    }

    /**
     * This getter method is used to retrieve value of field
     * getMemberType: MEMBERTYPE
     */
    public String getMemberType() {
        return this.memberType;
    }

    /**
     * This setter method is used to set value of field
     * setMemberType: MEMBERTYPE
     */
    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    /**
     * This getter method is used to retrieve value of field
     * getCountryCode: COUNTRYCODE
     */
    public String getCountryCode() {
        return this.countryCode;
    }

    /**
     * This setter method is used to set value of field
     * setCountryCode: COUNTRYCODE
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * This getter method is used to retrieve value of field
     * getStateCode: STATECODE
     */
    public String getStateCode() {
        return this.stateCode;
    }

    /**
     * This setter method is used to set value of field
     * setStateCode: STATECODE
     */
    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }
}
