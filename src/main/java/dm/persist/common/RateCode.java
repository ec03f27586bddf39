/*
 * Persistent record for the RATECODES table with three string fields: bank, rate code and
 * description. A static map registers each logical field with its column and getter name, and the
 * metadata methods look entries up there. getReverseMapping inverts that map once into a
 * column-to-logical cache shared by every instance. Both constructors defer to MaintainablePO.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class RateCode extends MaintainablePO {

  private static DmHashArray fieldMap = new DmHashArray();
  private static volatile HashMap reverseMappingCache = null;

  static {
    fieldMap.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
    fieldMap.put("RateCode", new DbFieldMap("RateCode", "RATECODE", "getRateCode", false));
    // RateDesc is stored in column RATEDESCRIPTION and is the only entry registered with true; the
    // key fields Bank and RateCode are registered with false.
    fieldMap.put("RateDesc", new DbFieldMap("RateDesc", "RATEDESCRIPTION", "getRateDesc", true));
  }

  public final static String TABLE_NAME = "RATECODES";

  public final static String PROP_BANK = "Bank";
  public final static String PROP_RATE_CODE = "RateCode";
  public final static String PROP_RATE_DESC = "RateDesc";

  /**
   * Bank and RateCode together identify a row; each name must match a fieldMap key.
   */
  private final static String[] primaryKeyFields = { PROP_BANK, PROP_RATE_CODE };

  private String bank;
  private String rateCode;
  private String rateDesc;

  public RateCode() {
    super();
  }

  public RateCode(RowSet rs) {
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

  public String getDbColumnFor(String logicalName) {
    return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
  }

  public boolean isModifiable(String logicalName) {
    return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName) {
    return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
  }

  public HashMap getReverseMapping() {
    String[] keys = getLogicalFields();
    if (keys == null)
      return null;
    // Built on the first call only, then returned as the same shared map object. Example: key
    // RATEDESCRIPTION yields RateDesc, and BANK yields Bank.
    if (reverseMappingCache == null) {
      HashMap map = new HashMap(keys.length);
      for (int i = 0; i < keys.length; i++) {
        String key = keys[i];
        String val = getDbColumnFor(key);
        map.put(val, key);
      }
      reverseMappingCache = map;
    }
    return reverseMappingCache;
  }

  public String getBank() {
    return bank;
  }

  public void setBank(String Bank) {
    this.bank = Bank;
  }

  public String getRateCode() {
    return rateCode;
  }

  public void setRateCode(String RateCode) {
    this.rateCode = RateCode;
  }

  public String getRateDesc() {
    return rateDesc;
  }

  public void setRateDesc(String RateDesc) {
    this.rateDesc = RateDesc;
  }
}
