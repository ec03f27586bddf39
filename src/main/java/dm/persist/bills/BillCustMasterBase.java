/*
 * Describes how a customer-master record maps onto the BILLCUSTMASTER table for the DMPersist
 * layer. A static DmHashArray registers each logical property name with its column, getter name
 * and a boolean flag. getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor all
 * read from that one shared map, and getReverseMapping inverts it once into a column-to-property
 * HashMap cached for every instance. The private fields and their accessors hold one row's values,
 * and the getter names stored in the map match these accessors.
 */
package dm.persist.bills;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

public abstract class BillCustMasterBase extends DMPersist {

  /**
   * Shared by all instances and filled once when the class loads. The three key properties are
   * registered with false as the last argument and every other property with true, and
   * isModifiable returns that flag.
   */
  private static DmHashArray map = new DmHashArray();
  static {
    map.put("Bank", new DbFieldMap("Bank", "BANK",
                                      "getBank", false));
    map.put("BuyerSellerCode", new DbFieldMap("BuyerSellerCode",
        "BUYERSELLERCODE",
        "getBuyerSellerCode", false));
    map.put("LocalForeign", new DbFieldMap("LocalForeign",
                                               "LOCALFOREIGN",
                                               "getLocalForeign", false));
    map.put("Name", new DbFieldMap("Name", "NAME", "getName", true));
    // Logical and column names need not match: Addr1 is stored in ADDRESS1, so column lookups must
    // go through this map rather than upper-casing the property name.
    map.put("Addr1", new DbFieldMap("Addr1", "ADDRESS1", "getAddr1", true));
    map.put("Addr2", new DbFieldMap("Addr2", "ADDRESS2", "getAddr2", true));
    map.put("Addr3", new DbFieldMap("Addr3", "ADDRESS3", "getAddr3", true));
    map.put("CityName", new DbFieldMap("CityName", "CITYNAME",
                                           "getCityName", true));
    map.put("Pincode", new DbFieldMap("Pincode", "PINCODE", "getPincode", true));
    map.put("StateCode", new DbFieldMap("StateCode", "STATECODE",
                                            "getStateCode", true));
    map.put("CountryCode", new DbFieldMap("CountryCode", "COUNTRYCODE",
                                              "getCountryCode", true));
    map.put("BuyerSeller", new DbFieldMap("BuyerSeller", "BUYERSELLER",
                                              "getBuyerSeller", true));
  }

  /**
   * Built lazily on the first getReverseMapping call and then shared; volatile so a map published
   * by one thread is seen whole by others.
   */
  private static volatile HashMap reverseMapping = null;
  public static final String TABLE_NAME = "BILLCUSTMASTER";
  public static final String PROP_BANK = "Bank";
  public static final String PROP_BUYER_SELLER_CODE = "BuyerSellerCode";
  public static final String PROP_LOCAL_FOREIGN = "LocalForeign";
  public static final String PROP_NAME = "Name";
  public static final String PROP_ADDR1 = "Addr1";
  public static final String PROP_ADDR2 = "Addr2";
  public static final String PROP_ADDR3 = "Addr3";
  public static final String PROP_CITY_NAME = "CityName";
  public static final String PROP_PINCODE = "Pincode";
  public static final String PROP_STATE_CODE = "StateCode";
  public static final String PROP_COUNTRY_CODE = "CountryCode";
  public static final String PROP_BUYER_SELLER = "BuyerSeller";

  /**
   * Returned directly by getPrimaryKeyFields, so every caller shares this array and none may write
   * into it.
   */
  private static final String[] primaryKeyFields = new String[] {
      "Bank",
      "BuyerSellerCode", "LocalForeign"
  };
  private String bank;
  /**
   * A primitive, so an unset code reads as 0 rather than null.
   */
  private long buyerSellerCode;
  private String localForeign;
  private String name;
  private String addr1;
  private String addr2;
  private String addr3;
  private String cityName;
  private String pincode;
  private String stateCode;
  private String countryCode;
  private String buyerSeller;


  public BillCustMasterBase() {
  }

  public BillCustMasterBase(javax.sql.RowSet rs) {
    super(rs);
  }

  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }

  public String[] getLogicalFields() {
    // Converts the map's ordered key list into a fresh array on every call, giving the twelve
    // registered property names.
    return (String[]) map.getOrderedKeyList().toArray(new String[0]);
  }

  /**
   * logicalCol must be one of the registered names, because the lookup result is cast and
   * dereferenced without a check. Example: "LocalForeign" gives "LOCALFOREIGN".
   */
  public String getDbColumnFor(String logicalCol) {
    return ( (DbFieldMap) map.get(logicalCol)).getDbColName();
  }

  public boolean isModifiable(String logicalCol) {
    return ( (DbFieldMap) map.get(logicalCol)).isModifiable();
  }

  public String getGetterMethodFor(String logicalCol) {
    return ( (DbFieldMap) map.get(logicalCol)).getGetterMethodName();
  }

  /**
   * Inverts the property-to-column map so a column name can be turned back into a property name,
   * e.g. "ADDRESS2" to "Addr2".
   */
  public HashMap getReverseMapping() {

    String[] fields = getLogicalFields();
    if (fields == null) {
      return null;
    }
    // If two threads arrive here together, each builds an identical map and one assignment stays,
    // so the result is the same either way.
    if (reverseMapping == null) {
      // This local shadows the static field only inside this block; getDbColumnFor still reads the
      // static map.
      HashMap map = new HashMap(fields.length);
      for (int i = 0; i < fields.length; i++) {
        String logicalCol = fields[i];
        String colName = getDbColumnFor(logicalCol);
        map.put(colName, logicalCol);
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

  public long getBuyerSellerCode() {
    return buyerSellerCode;
  }

  public void setBuyerSellerCode(long buyerSellerCode) {
    this.buyerSellerCode = buyerSellerCode;
  }

  public String getLocalForeign() {
    return localForeign;
  }

  public void setLocalForeign(String localForeign) {
    this.localForeign = localForeign;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getAddr1() {
    return addr1;
  }

  public void setAddr1(String addr1) {
    this.addr1 = addr1;
  }

  public String getAddr2() {
    return addr2;
  }

  public void setAddr2(String addr2) {
    this.addr2 = addr2;
  }

  public String getAddr3() {
    return addr3;
  }

  public void setAddr3(String addr3) {
    this.addr3 = addr3;
  }

  public String getCityName() {
    return cityName;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  public String getPincode() {
    return pincode;
  }

  public void setPincode(String pincode) {
    this.pincode = pincode;
  }

  public String getStateCode() {
    return stateCode;
  }

  public void setStateCode(String stateCode) {
    this.stateCode = stateCode;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public String getBuyerSeller() {
    return buyerSeller;
  }

  public void setBuyerSeller(String buyerSeller) {
    this.buyerSeller = buyerSeller;
  }

}
