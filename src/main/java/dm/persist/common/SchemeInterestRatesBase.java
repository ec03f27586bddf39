package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Maps rows of SCHDEFINTRATES to this object. All column metadata lives in the static fieldMap,
 * which every instance and subclass shares, so the mapping is fixed once the class is loaded.
 */
public abstract class SchemeInterestRatesBase
    extends MaintainablePO {

  /**
   * Filled only by the static block below and keyed by the PROP_ logical names. Each entry gives
   * the DB column, the getter name and whether the field may be modified.
   */
  private static DmHashArray fieldMap = new DmHashArray();
  /**
   * Column-to-logical-name map. It is built on the first getReverseMapping call and then reused by
   * every instance.
   */
  private static volatile HashMap reverseMap = null;

  /** The name of DB table representing this Maintainable Persistent Object. */
  public static final String TABLE_NAME = "SCHDEFINTRATES";

  /** DM name of "Bank" Constraint of the base service/POJO class. */
  public static final String PROP_BANK = "Bank";
  /** DM name of "Branch" Constraint of the base service/POJO class. */
  public static final String PROP_BRANCH = "Branch";
  /** DM name of "Module" Constraint of the base service/POJO class. */
  public static final String PROP_MODULE = "Module";
  /** DM name of "Scheme" Constraint of the base service/POJO class. */
  public static final String PROP_SCHEME = "Scheme";
  /** DM name of "Category" Constraint of the base service/POJO class. */
  public static final String PROP_CATEGORY = "Category";

  /** DM name of "InterestCode" Constraint of the base service/POJO
   * class. */
  public static final String PROP_INTEREST_CODE = "InterestCode";
  /** DM name of "EffectiveDate" Constraint of the base service/POJO
   * class. */
  public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";
  /** DM name of "BaseCode" field of the base service/POJO class. */
  public static final String PROP_BASE_CODE = "BaseCode";
  /** DM name of "Differential" field of the base service/POJO
   * class. */
  public static final String PROP_DIFFERENTIAL = "Differential";
  /** DM name of "SlabAmount" field of the base service/POJO class. */
  public static final String PROP_SLAB_AMOUNT = "SlabAmount";

  /** DM name of "SlabFactor" field of the base service/POJO class. */
  public static final String PROP_SLAB_FACTOR = "SlabFactor";

  /** DM name of "MultipleFactor" field of the base service/POJO
   * class. */
  public static final String PROP_MULTIPLE_FACTOR = "MultipleFactor";

  /** DM name of "RatesPer" field of the base service/POJO class. */
  public static final String PROP_RATES_PER = "RatesPer";
  /** DM name of "MarginPercentApplicable" field of the base
   * service/POJO class. */
  public static final String PROP_MARGIN_PERCENT_APPLICABLE =
      "MarginPercentApplicable";
  /** DM name of "MonthsUpto" field of the base service/POJO class. */

  public static final String PROP_MONTHS_UPTO = "MonthsUpto";

  /** DM name of "DaysUpto" field of the base service/POJO class. */
  public static final String PROP_DAYS_UPTO = "DaysUpto";

  /** DM name of "MonthsFrom" field of the base service/POJO class. */
  public static final String PROP_MONTHS_FROM = "MonthsFrom";
  /** DM name of "MonthsTo" field of the base service/POJO class. */
  public static final String PROP_MONTHS_TO = "MonthsTo";

  /**
   * Holds no names, so getPrimaryKeyFields reports zero key fields for this table.
   */
  private static final String[] primaryKeyFields = new String[] {

  };

  static {
    // Every field here is registered as modifiable (last argument true), including Bank, Branch
    // and the other identifying fields. Each getter string must match a method of this class
    // exactly, so renaming a getter without updating its string breaks the mapping.
    fieldMap.put(PROP_BANK,
                 new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
    fieldMap.put(PROP_BRANCH,
                 new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch",
                                true));
    fieldMap.put(PROP_MODULE,
                 new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
    fieldMap.put(PROP_SCHEME,
                 new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
    fieldMap.put(PROP_CATEGORY,
                 new DbFieldMap(PROP_CATEGORY, "CATEGORY", "getCategory",
                                true));
    // The column name differs from the logical name: "InterestCode" is stored in INTCODE.
    fieldMap.put(PROP_INTEREST_CODE,
                 new DbFieldMap(PROP_INTEREST_CODE, "INTCODE",
                                "getInterestCode", true));
    fieldMap.put(PROP_EFFECTIVE_DATE,
                 new DbFieldMap(PROP_EFFECTIVE_DATE, "EFFECTIVEDATE",
                                "getEffectiveDate", true));

    fieldMap.put(PROP_BASE_CODE,
                 new DbFieldMap(PROP_BASE_CODE, "BASECODE", "getBaseCode",
                                true));
    fieldMap.put(PROP_DIFFERENTIAL,
                 new DbFieldMap(PROP_DIFFERENTIAL, "DIFFERENTIAL",
                                "getDifferential", true));
    fieldMap.put(PROP_SLAB_AMOUNT,
                 new DbFieldMap(PROP_SLAB_AMOUNT, "SLABAMOUNT",
                                "getSlabAmount", true));
    fieldMap.put(PROP_SLAB_FACTOR,
                 new DbFieldMap(PROP_SLAB_FACTOR, "SLABFACTOR",
                                "getSlabFactor", true));
    fieldMap.put(PROP_MULTIPLE_FACTOR,
                 new DbFieldMap(PROP_MULTIPLE_FACTOR, "MULTIPLEFACTOR",
                                "getMultipleFactor", true));
    fieldMap.put(PROP_RATES_PER,
                 new DbFieldMap(PROP_RATES_PER, "RATESPER", "getRatesPer",
                                true));
    // The column name is abbreviated: "MarginPercentApplicable" is stored in MARGINPERCAPPLCBL.
    fieldMap.put(PROP_MARGIN_PERCENT_APPLICABLE,
                 new DbFieldMap(PROP_MARGIN_PERCENT_APPLICABLE,
                                "MARGINPERCAPPLCBL",
                                "getMarginPercentApplicable", true));
    fieldMap.put(PROP_MONTHS_UPTO,
                 new DbFieldMap(PROP_MONTHS_UPTO, "MONTHSUPTO",
                                "getMonthsUpto", true));
    fieldMap.put(PROP_DAYS_UPTO,
                 new DbFieldMap(PROP_DAYS_UPTO, "DAYSUPTO", "getDaysUpto",
                                true));
    fieldMap.put(PROP_MONTHS_FROM,
                 new DbFieldMap(PROP_MONTHS_FROM, "MONTHSFROM",
                                "getMonthsFrom", true));
    fieldMap.put(PROP_MONTHS_TO,
                 new DbFieldMap(PROP_MONTHS_TO, "MONTHSTO", "getMonthsTo",
                                true));
  }

  public SchemeInterestRatesBase() {
    super();
  }

  public SchemeInterestRatesBase(RowSet rset) {
    super(rset);
  }

  public String[] getPrimaryKeyFields() {
    // Returns the shared static array, not a copy.
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }

  public String[] getLogicalFields() {
    // Gives a new array on each call, in the order of getOrderedKeyList; this class has 18 names.
    return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
  }

  /**
   * The fieldMap entry is dereferenced with no null check, so pass only names registered in the
   * static block. The two methods below work the same way.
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
   * Inverse of getDbColumnFor, mapping DB column name to logical name, e.g. "INTCODE" to
   * "InterestCode". The null check only matters if a subclass overrides getLogicalFields to return
   * null.
   */
  public HashMap getReverseMapping() {
    String[] logicalFields = getLogicalFields();

    if (logicalFields == null) {
      return null;
    }

    // Built once and kept in a static field, so the first instance to call fixes the map for all.
    // Later changes to the field list are not seen.
    if (reverseMap == null) {
      // HashMap rounds a capacity of 18 up to a table of 32, which holds all 18 entries without
      // resizing.
      HashMap map = new HashMap(logicalFields.length);
      for (int i = 0; i < logicalFields.length; i++) {
        String p = logicalFields[i];
        String c = getDbColumnFor(p);
        // If two logical names shared a column, the later one in field order would replace the
        // earlier.
        map.put(c, p);
      }
      reverseMap = map;
    }

    return reverseMap;
  }

  private String bank;

  /** DM name of "Bank" field of the base service/POJO class. */

  public String getBank() {
    return bank;
  }

  public void setBank(String bank) {
    this.bank = bank;
  }

  private String branch;

  /** DM name of "Branch" field of the base service/POJO class. */

  public String getBranch() {
    return branch;
  }

  public void setBranch(String branch) {
    this.branch = branch;
  }

  private String module;

  /** DM code of "IMAC Module" field of the base service/POJO class.
   * */

  public String getModule() {
    return module;
  }

  public void setModule(String module) {
    this.module = module;
  }

  private String scheme;
  /** DM code of "Scheme Code" field of the base service/POJO class.
   * */

  public String getScheme() {
    return scheme;
  }

  public void setScheme(String scheme) {
    this.scheme = scheme;
  }

  private String category;
  /** DM code of "Product Category" field of the base service/POJO
   * class.  */

  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  private String interestCode;

  /** DM code of "Interest Code" field of the base service/POJO
   * class.  */
  public String getInterestCode() {
    return interestCode;
  }

  public void setInterestCode(String interestCode) {
    this.interestCode = interestCode;
  }

  private Date effectiveDate;

  /** DM name of "EffectiveDate" field of the base service/POJO
   * class.  */
  public Date getEffectiveDate() {
    return effectiveDate;
  }

  public void setEffectiveDate(Date effectiveDate) {
    this.effectiveDate = effectiveDate;
  }

  private String baseCode;

  /** DM name of "BaseCode" field of the base service/POJO class. */
  public String getBaseCode() {
    return baseCode;
  }

  public void setBaseCode(String baseCode) {
    this.baseCode = baseCode;
  }

  /**
   * Primitive, so an instance that was never set reads 0.0 rather than null. The int fields below
   * likewise read 0.
   */
  private double differential;

  /** DM name of "Differential" field of the base service/POJO
   * class.  */
  public double getDifferential() {
    return differential;
  }

  public void setDifferential(double differential) {
    this.differential = differential;
  }

  private double slabAmount;

  /** DM name of "SlabAmount" field of the base service/POJO class.
   * */
  public double getSlabAmount() {
    return slabAmount;
  }

  public void setSlabAmount(double slabAmount) {
    this.slabAmount = slabAmount;
  }

  private int slabFactor;

  /** DM name of "SlabFactor" field of the base service/POJO class.
   * */
  public int getSlabFactor() {
    return slabFactor;
  }

  public void setSlabFactor(int slabFactor) {
    this.slabFactor = slabFactor;
  }

  private int multipleFactor;

  /** DM name of "MultipleFactor" field of the base service/POJO
   * class.  */
  public int getMultipleFactor() {
    return multipleFactor;
  }

  public void setMultipleFactor(int multipleFactor) {
    this.multipleFactor = multipleFactor;
  }

  private int ratesPer;

  /** DM name of "RatesPer" field of the base service/POJO class.  */
  public int getRatesPer() {
    return ratesPer;
  }

  public void setRatesPer(int ratesPer) {
    this.ratesPer = ratesPer;
  }

  private int marginPercentApplicable;

  /** DM name of "MarginPercentApplicable" field of the base
   * service/POJO class.  */
  public int getMarginPercentApplicable() {
    return marginPercentApplicable;
  }

  public void setMarginPercentApplicable(int marginPercentApplicable) {
    this.marginPercentApplicable = marginPercentApplicable;
  }

  private int monthsUpto;

  /** DM name of "MonthsUpto" field of the base service/POJO class.
   * */
  public int getMonthsUpto() {
    return monthsUpto;
  }

  public void setMonthsUpto(int monthsUpto) {
    this.monthsUpto = monthsUpto;
  }

  private int daysUpto;

  /** DM name of "DaysUpto" field of the base service/POJO class.  */
  public int getDaysUpto() {
    return daysUpto;
  }

  public void setDaysUpto(int daysUpto) {
    this.daysUpto = daysUpto;
  }

  private int monthsFrom;
  /** DM name of "MonthsFrom" field of the base service/POJO class. */

  public int getMonthsFrom() {
    return monthsFrom;
  }

  public void setMonthsFrom(int monthsFrom) {
    this.monthsFrom = monthsFrom;
  }

  private int monthsTo;

  /** DM name of "MonthsTo" field of the base service/POJO class.  */
  public int getMonthsTo() {
    return monthsTo;
  }

  public void setMonthsTo(int monthsTo) {
    this.monthsTo = monthsTo;
  }
}
