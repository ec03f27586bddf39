package dm.persist.daily;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent row of SCHARGETYPMASTER, keyed by bank and charge type code.
 */
public abstract class ServiceChargeTypeBase
    extends DMPersist {
  /**
   * Private to this class, so every subclass works from this one mapping and its order.
   */
  private static DmHashArray fieldMappings = new DmHashArray();
  private static volatile HashMap reverseMapping = null;

  public static final String TABLE_NAME = "SCHARGETYPMASTER";

  public static final String PROP_BANK = "Bank";
  public static final String PROP_CHARGE_TYPE_CODE = "ChargeTypeCode";
  public static final String PROP_SERCHARGE_TYPE_DESC = "SerchargeTypeDesc";
  public static final String PROP_USER_DESC = "UserDesc";
  public static final String PROP_DIFFERENCE = "Difference";

  private static final String[] primaryKeyFieldNames = new String[] {
      PROP_BANK,
      PROP_CHARGE_TYPE_CODE};

  private String bank;
  private String chargeTypeCode;
  private String serchargeTypeDesc;
  private String userDesc;
  /**
   * Holds 0.0 until set.
   */
  private double difference;

  static {
    fieldMappings.put(PROP_BANK,
                      new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
    // The key column is SCHARGETYPECODE while the logical name is ChargeTypeCode. Only the two key
    // fields are marked unmodifiable.
    fieldMappings.put(PROP_CHARGE_TYPE_CODE,
                      new DbFieldMap(PROP_CHARGE_TYPE_CODE, "SCHARGETYPECODE",
                                     "getChargeTypeCode", false));
    fieldMappings.put(PROP_SERCHARGE_TYPE_DESC,
                      new DbFieldMap(PROP_SERCHARGE_TYPE_DESC, "SCHARGETYPEDESC",
                                     "getSerchargeTypeDesc", true));
    fieldMappings.put(PROP_USER_DESC,
                      new DbFieldMap(PROP_USER_DESC, "USERDESCRIPTION",
                                     "getUserDesc", true));

    fieldMappings.put(PROP_DIFFERENCE,
                      new DbFieldMap(PROP_DIFFERENCE, "DIFFERENCE",
                                     "getDifference", true));

  }

  public ServiceChargeTypeBase() {
  }

  /**
   * Primary Key fields for the DB Table.
   * @return String[]
   */
  public String[] getPrimaryKeyFields() {
    // This is the shared static array, not a copy, so a write into it changes the key for every
    // instance.
    return primaryKeyFieldNames;
  }

  /**
   * Returns the table name.
   * @return String
   */
  public String getTableName() {
    return TABLE_NAME;
  }

  /**
   * Returns the logical field names.
   * @return String[]
   */
  public String[] getLogicalFields() {
    return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
  }

  /**
   * Returns database column name for a logical field name.
   * @param logicalProperty String
   * @return String
   */
  public String getDbColumnFor(String logicalProperty) {
    // logicalProperty must be one of the five registered PROP_ names. For example, "UserDesc"
    // gives "USERDESCRIPTION".
    return ( (DbFieldMap) fieldMappings.get(logicalProperty)).getDbColName();
  }

  /**
   * Returns whether field is modifiable or not.
   * @param logicalProperty String
   * @return boolean
   */
  public boolean isModifiable(String logicalProperty) {
    return ( (DbFieldMap) fieldMappings.get(logicalProperty)).isModifiable();
  }

  /**
   * Returns the get method for a logical field name.
   * @return String
   */
  public String getGetterMethodFor(String logicalProperty) {
    return ( (DbFieldMap) fieldMappings.get(logicalProperty)).
        getGetterMethodName();
  }

  /**
   * Returns the reverse mapping of db col name to logical name of the object.
   * @return HashMap
   */
  public HashMap getReverseMapping() {
    String[] lFields = getLogicalFields();
    if (null == lFields) {
      return null;
    }
    if (null == reverseMapping) {
      // Built once and cached for all instances, with one entry per distinct column. For example,
      // "SCHARGETYPEDESC" maps to "SerchargeTypeDesc".
      HashMap map = new HashMap(lFields.length);
      String fieldName;
      for (int i = 0; i < lFields.length; i++) {
        fieldName = lFields[i];
        String dbColName = getDbColumnFor(fieldName);
        map.put(dbColName, fieldName);
      }
      reverseMapping = map;
    }
    return reverseMapping;
  }

  public ServiceChargeTypeBase(RowSet rs) {
    super(rs);
  }

  /**
   * Returns the bank.
   * @return String
   */
  public String getBank() {
    return bank;
  }

  /**
   * Sets the bank.
   * @param bank The bank to set
   */
  public void setBank(String bank) {
    this.bank = bank;
  }

  public String getChargeTypeCode() {
    return chargeTypeCode;
  }

  public void setChargeTypeCode(String chargeTypeCode) {
    this.chargeTypeCode = chargeTypeCode;
  }

  public String getSerchargeTypeDesc() {
    return serchargeTypeDesc;
  }

  public void setSerchargeTypeDesc(String serchargeTypeDesc) {
    this.serchargeTypeDesc = serchargeTypeDesc;
  }

  public String getUserDesc() {
    return userDesc;
  }

  public void setUserDesc(String userDesc) {
    this.userDesc = userDesc;
  }

  public double getDifference() {
    return difference;
  }

  public void setDifference(double difference) {
    this.difference = difference;
  }

}
