/*
 * Maps one row of the EXCHANGERATES table to an object and describes that mapping through metadata
 * methods. The static block registers seven logical fields, each with its column, getter name and
 * modifiable flag. Every metadata method reads from that one static fieldMap. Because the map and
 * the reverse-mapping cache are static in this abstract class, ExchangeRate and any other subclass
 * share a single copy of each.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

public abstract class ExchangeRateBase extends MaintainablePO {


  /**
   * Filled once when the class loads; no method here adds or removes entries afterwards.
   */
  private static DmHashArray fieldMap = new DmHashArray();

  /**
   * The column-to-logical map, null until getReverseMapping first fills it.
   */
  private static volatile HashMap reverseMappingCache = null;

  public final static String TABLE_NAME = "EXCHANGERATES";
  public final static String PROP_BANK = "Bank";
  public final static String PROP_FROM_CURRENCY = "FromCurrency";
  public final static String PROP_TO_CURRENCY_CODE = "ToCurrencyCode";
  public final static String PROP_RATE_DATE = "RateDate";
  public final static String PROP_RATE = "Rate";
  public final static String PROP_ACTUAL_NOTIONAL = "ActualNotional";
  public static final String PROP_RATE_TYPE = "RateType";

  static {

    fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK"
                                           ,"getBank",false));
    fieldMap.put(PROP_FROM_CURRENCY, new DbFieldMap(PROP_FROM_CURRENCY,
        "FROMCURRENCY",
        "getFromCurrency", false));
    fieldMap.put(PROP_TO_CURRENCY_CODE, new DbFieldMap(PROP_TO_CURRENCY_CODE,
        "TOCURRENCYCODE",
        "getToCurrencyCode", false));
    fieldMap.put(PROP_RATE_DATE, new DbFieldMap(PROP_RATE_DATE,
        "RATEDATE",
        "getRateDate", false));
    // Rate is the only field flagged true; the other six are the key fields.
    fieldMap.put(PROP_RATE, new DbFieldMap(PROP_RATE
                                           ,"RATE"
                                           ,"getRate",true));
    fieldMap.put(PROP_ACTUAL_NOTIONAL, new DbFieldMap(PROP_ACTUAL_NOTIONAL,
        "ACTUALNOTIONAL",
        "getActualNotional", false));
    fieldMap.put(PROP_RATE_TYPE, new DbFieldMap(PROP_RATE_TYPE,
        "RATETYPE",
        "getRateType", false));

  }

  /**
   * A rate row is identified by bank, currency pair, date, actual/notional code and rate type. One
   * date can therefore carry a separate rate for each rate type and each actual/notional code.
   */
  private static final String primaryKeyFields[] = new String[]
      {PROP_BANK, PROP_FROM_CURRENCY, PROP_TO_CURRENCY_CODE, PROP_RATE_DATE,
      PROP_ACTUAL_NOTIONAL,PROP_RATE_TYPE};

  private String bank;

  private String fromCurrency;

  private String toCurrencyCode;

  private Date rateDate;

  /**
   * Primitive double, so an unset rate reads as 0.0 rather than null.
   */
  private double rate;

  private String actualNotional;

  private String rateType;

  /**
   * @return String
   */
  public String getActualNotional() {
    return actualNotional;
  }

  /**
   * @return String
   */
  public String getBank() {
    return bank;
  }

  /**
   * @return String
   */
  public String getFromCurrency() {
    return fromCurrency;
  }

  /**
   * @return double
   */
  public double getRate() {
    return rate;
  }

  public String getRateType() {
    return rateType;
  }

  /**
   * @return Date
   */
  public java.sql.Date getRateDate() {
    return rateDate;
  }



  /**
   * @return String
   */
  public String getToCurrencyCode() {
    return toCurrencyCode;
  }

  public void setActualNotional(String actualNotional) {
    this.actualNotional = actualNotional;
  }

  public void setBank(String bank) {
    this.bank = bank;
  }


  public void setFromCurrency(String fromCurrency) {
    this.fromCurrency = fromCurrency;
  }

  public void setRate(double rate) {
    this.rate = rate;
  }

  public void setRateType(String rateType) {
    this.rateType = rateType;
  }

  public void setRateDate(java.sql.Date rateDate) {
    this.rateDate = rateDate;
  }


  public void setToCurrencyCode(String toCurrencyCode) {
    this.toCurrencyCode = toCurrencyCode;
  }

  /**
   * Leaves all fields at their defaults: the strings and the date are null and the rate is 0.0.
   */
  public ExchangeRateBase() {
  }

  public ExchangeRateBase(javax.sql.RowSet rs) {
    super(rs);
  }

  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }

  /**
   * Builds a new array on each call from fieldMap's keys, holding the seven PROP_ names registered
   * above.
   */
  public String[] getLogicalFields() {
    return (String[]) (fieldMap.getOrderedKeyList().toArray(new String[0]));
  }

  /**
   * Expects one of the seven registered names; the cast and call rely on fieldMap having that
   * entry.
   */
  public String getDbColumnFor(String logicalName) {
    return ( (DbFieldMap) fieldMap.get(logicalName)).getDbColName();
  }

  public boolean isModifiable(String logicalName) {
    return ( (DbFieldMap) fieldMap.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName) {
    return ( (DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
  }

  /**
   * Example: the entry RateDate to RATEDATE becomes RATEDATE to RateDate. getLogicalFields still
   * runs on every call, even once the cache is set.
   */
  public java.util.HashMap getReverseMapping() {

    String[] mp = getLogicalFields();
    if (mp == null)
      return null;
    // Maps database column names back to logical field names; built once and shared.
    if (reverseMappingCache == null) {
      HashMap map = new HashMap(mp.length);
      for (int i = 0; i < mp.length; i++) {
        String lfield = mp[i];
        String dbField = getDbColumnFor(lfield);
        map.put(dbField, lfield);
      }
      reverseMappingCache = map;
    }
    return reverseMappingCache;
  }

}
