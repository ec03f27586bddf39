/*
 * Adds rate-type and actual/notional code constants to the exchange-rate record and exposes it as
 * a lookup entry whose key is the rate itself.
 */
package dm.persist.common;

public class ExchangeRate extends ExchangeRateBase implements ISupportLookup {


  public final static String RATE_TYPE_TT_BUYING = "TTB";
  public final static String RATE_TYPE_TT_SELLING = "TTS";
  public final static String RATE_TYPE_BILL_BUYING = "BIB";
  public final static String RATE_TYPE_BILL_SELLING = "BIS";
  public final static String RATE_TYPE_TC_BUYING = "TCB";
  public final static String RATE_TYPE_TC_SELLING = "TCS";
  public final static String RATE_TYPE_CN_BUYING = "CNB";
  public final static String RATE_TYPE_CN_SELLING = "CNS";
  public static final String ACTUAL = "A";
  public static final String NOTIONAL = "N";

  public ExchangeRate(){
  }

  public ExchangeRate(javax.sql.RowSet rs){
    super(rs);
  }

  /**
   *
   * @return String
   */
  public String getLookupCode(){
    // The key is the rate as Double.toString prints it: 82.5 gives "82.5" and 0.0001 gives
    // "1.0E-4". Rows with equal rates give equal keys.
    return new Double(getRate()).toString();
  }
  /**
   *
   * @return String
   */
  public String getLookupDesc(){
    // There is no label, so callers always get null.
    return null;
  }

}
