package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Maps rows of SCHEMEPRODUCTLINK to this object. Column metadata is held in static maps shared by
 * all instances and by SchemeProductLink.
 */
public abstract class SchemeProductLinkBase
    extends MaintainablePO {

  /**
   * Filled only by the static block below and keyed by the PROP_ names. Each entry gives the
   * column, the getter name and whether the field may be modified.
   */
  private static DmHashArray fieldMap = new DmHashArray();
  /**
   * Column-to-logical-name map. It is built on the first getReverseMapping call and then reused.
   */
  private static volatile HashMap reverseMap = null;

  /** The name of DB table representing this Maintainable Persistent Object. */
  public static final String TABLE_NAME = "SCHEMEPRODUCTLINK";

  /** DM name of "Bank" Constraint of the base service/POJO class. */
  public static final String PROP_BANK = "Bank";
  /** DM name of "Branch" Constraint of the base service/POJO class. */
  public static final String PROP_BRANCH = "Branch";
  /** DM name of "Module" Constraint of the base service/POJO class. */
  public static final String PROP_MODULE = "Module";
  /** DM name of "Scheme" Constraint of the base service/POJO class. */
  public static final String PROP_SCHEME = "Scheme";

  /** DM name of "ProductCode" Constraint of the base service/POJO
   * class. */
  public static final String PROP_PRODUCT_CODE = "ProductCode";
  /** DM name of "InterestCode" Constraint of the base service/POJO
   * class. */
  public static final String PROP_INTEREST_CODE = "InterestCode";

  /** DM name of "GlHeadIsn" field of the base service/POJO
   * class. */
  public static final String PROP_GL_HEAD_ISN = "GlHeadIsn";

  /** DM name of "Account No" field of the base service/POJO
   * class.  */
  public static final String PROP_ACCT_NO = "AcctNo";
  /** DM name of "LastAppliedDate" field of the base service/POJO
   * class.  */
  public static final String PROP_LAST_APPLIED_DATE = "LastAppliedDate";
  /** DM name of "Freq" field of the base service/POJO class. */

  public static final String PROP_FREQ = "Freq";
  /** DM name of "NextApplicationDate" field of the base service/POJO
   * class.  */
  public static final String PROP_NEXT_APPLICATION_DATE =
      "NextApplicationDate";


  /** DM name of "DebitCreditFlag" field of the base service/POJO
   * class.  */
  public static final String PROP_DEBIT_CREDIT_FLAG = "DebitCreditFlag";
  /** DM name of "TieredorBanded" field of the base service/POJO
   * class.  */
  public static final String PROP_TIERED_OR_BANDED = "TieredOrBanded";

  /** DM name of "InterestRoundingFactor" field of the base service/POJO
   * class.  */
  public static final String PROP_INTEREST_ROUNDING_FACTOR = "InterestRoundingFactor";
  /** DM name of "InterestRoundingFlag" field of the base service/POJO
   * class.  */
  public static final String PROP_INTEREST_ROUNDING_FLAG = "InterestRoundingFlag";

  /** DM name of "PeriodRoundingFactor" field of the base service/POJO
   * class.  */
  public static final String PROP_PERIOD_ROUNDING_FACTOR = "PeriodRoundingFactor";
  /** DM name of "PeriodRoundingFlag" field of the base service/POJO
   * class.  */
  public static final String PROP_PERIOD_ROUNDING_FLAG = "PeriodRoundingFlag";

  /**
   * These logical names must stay identical to the keys used in the static block, because
   * getDbColumnFor and isModifiable look entries up by exactly these strings.
   */
  public static final String PROP_INTEREST_APPLY_WHEN = "InterestApplyWhen";
  public static final String PROP_BEFORE_AFTER = "BeforeAfter";
  public static final String PROP_APPLICATION_PRIORITY = "ApplicationPriority";
  public static final String PROP_IDEAL_DATE = "IdealDate";
  /**
   * Unlike the other names, this one starts in lower case, and callers comparing logical names
   * must use it as written.
   */
  public static final String PROP_APPLY_ON_REGULARISATION =
      "applyOnRegularisation";


  public static final String PROP_GL_BANK = "GlBank";
  /** DM name of "GlBranch" field of the base service/POJO class. */
  public static final String PROP_GL_BRANCH = "GlBranch";
  /** DM name of "GlModule" field of the base service/POJO class. */
  public static final String PROP_GL_MODULE = "GlModule";
  /** DM name of "GlScheme" field of the base service/POJO class. */
  public static final String PROP_GL_SCHEME = "GlScheme";

  public static final String PROP_MIN_INTEREST = "MinInterest";
  public static final String PROP_MAX_INTEREST = "MaxInterest";

  public static final String PROP_PRODUCT_ON_DATE = "ProductOnDate";
  public static final String PROP_PROVISION_REQUIRED = "ProvisionRequired";

  /**
   * These literal strings must stay equal to the matching PROP_ values. The same six fields are
   * registered as not modifiable in the static block, so isModifiable reports false for every key
   * field.
   */
  private static final String[] primaryKeyFields = new String[] {
      "Bank", // Bank ID
      "Branch", // Branch ID
      "Module", // IMAC Product Name
      "Scheme", // Scheme Name
      "ProductCode", // Product Code
      "InterestCode"}; // Interest Code

  static {


      // The six key fields come first with modifiable set to false. Every field after them is
      // registered as modifiable.
      fieldMap.put(PROP_BANK,
                   new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
      fieldMap.put(PROP_BRANCH,
                   new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch",
                                  false));
      fieldMap.put(PROP_MODULE,
                   new DbFieldMap(PROP_MODULE, "MODULE", "getModule", false));
      fieldMap.put(PROP_SCHEME,
                   new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", false));


      fieldMap.put(PROP_PRODUCT_CODE,
                   new DbFieldMap(PROP_PRODUCT_CODE, "PRODUCTCODE",
                                  "getProductCode", false));


      fieldMap.put(PROP_INTEREST_CODE,
                   new DbFieldMap(PROP_INTEREST_CODE, "INTERESTCODE",
                                  "getInterestCode", false));


      fieldMap.put(PROP_GL_HEAD_ISN,
                   new DbFieldMap(PROP_GL_HEAD_ISN, "GLHEADISN",
                                  "getGlHeadIsn", true));


      // The column name differs from the logical name: "AcctNo" is stored in ACCOUNTNO.
      fieldMap.put(PROP_ACCT_NO,
                   new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo",
                                  true));
      fieldMap.put(PROP_LAST_APPLIED_DATE,
                   new DbFieldMap(PROP_LAST_APPLIED_DATE, "LASTAPPLIEDDATE",
                                  "getLastAppliedDate", true));


      // "Freq" maps to the column FREQUENCY.
      fieldMap.put(PROP_FREQ,
                   new DbFieldMap(PROP_FREQ, "FREQUENCY", "getFreq", true));


      // Column NEXTAPPLNDATE, which the reverse map turns back into "NextApplicationDate".
      fieldMap.put(PROP_NEXT_APPLICATION_DATE,
                   new DbFieldMap(PROP_NEXT_APPLICATION_DATE,
                                  "NEXTAPPLNDATE",
                                  "getNextApplicationDate", true));


      fieldMap.put(PROP_DEBIT_CREDIT_FLAG,
                   new DbFieldMap(PROP_DEBIT_CREDIT_FLAG, "DRCRFLAG",
                                  "getDebitCreditFlag", true));
      fieldMap.put(PROP_TIERED_OR_BANDED,
                   new DbFieldMap(PROP_TIERED_OR_BANDED, "TIEREDORBANDED",
                                  "getTieredOrBanded", true));


      fieldMap.put(PROP_INTEREST_ROUNDING_FACTOR,
                   new DbFieldMap(PROP_INTEREST_ROUNDING_FACTOR,
                                  "INTROUNDINGFACTOR",
                                  "getInterestRoundingFactor", true));

      fieldMap.put(PROP_INTEREST_ROUNDING_FLAG,
                   new DbFieldMap(PROP_INTEREST_ROUNDING_FLAG,
                                  "INTROUNDINGFLAG", "getInterestRoundingFlag",
                                  true));


      fieldMap.put(PROP_PERIOD_ROUNDING_FACTOR,
                   new DbFieldMap(PROP_PERIOD_ROUNDING_FACTOR,
                                  "PRDROUNDINGFACTOR",
                                  "getPeriodRoundingFactor", true));


      fieldMap.put(PROP_PERIOD_ROUNDING_FLAG,
                   new DbFieldMap(PROP_PERIOD_ROUNDING_FLAG,
                                  "PRDROUNDINGFLAG", "getPeriodRoundingFlag",
                                  true));

      fieldMap.put(PROP_INTEREST_APPLY_WHEN,
                   new DbFieldMap(PROP_INTEREST_APPLY_WHEN, "INTAPPLYWHEN",
                                  "getInterestApplyWhen", true));

      fieldMap.put(PROP_BEFORE_AFTER,
                   new DbFieldMap(PROP_BEFORE_AFTER, "BEFOREAFTER",
                                  "getBeforeAfter", true));
      // The column name is shortened to APPLICATIONPRIO.
      fieldMap.put(PROP_APPLICATION_PRIORITY,
                   new DbFieldMap(PROP_APPLICATION_PRIORITY,
                                  "APPLICATIONPRIO",
                                  "getApplicationPriority", true));
      fieldMap.put(PROP_IDEAL_DATE,
                   new DbFieldMap(PROP_IDEAL_DATE, "IDEALDATE",
                                  "getIdealDate", true));

      // The getter string is "applyOnRegularisation", not a get- name, because that is how the
      // boolean accessor of this class is named. Renaming that method requires changing this
      // string.
      fieldMap.put(PROP_APPLY_ON_REGULARISATION,
                   new DbFieldMap(PROP_APPLY_ON_REGULARISATION,
                                  "APPLYONREGULN",
                                  "applyOnRegularisation",

                                  true));


    fieldMap.put(PROP_GL_BANK,
                 new DbFieldMap(PROP_GL_BANK, "GLBANK", "getGlBank", true));
    fieldMap.put(PROP_GL_BRANCH,
                 new DbFieldMap(PROP_GL_BRANCH, "GLBRANCH", "getGlBranch",
                                true));
    fieldMap.put(PROP_GL_MODULE,
                 new DbFieldMap(PROP_GL_MODULE, "GLMODULE", "getGlModule",
                                true));
    fieldMap.put(PROP_GL_SCHEME,
                 new DbFieldMap(PROP_GL_SCHEME, "GLSCHEME", "getGlScheme",
                                true));
    fieldMap.put(PROP_MIN_INTEREST,
                 new DbFieldMap(PROP_MIN_INTEREST, "MININTEREST",
                                "getMinInterest", true));
    fieldMap.put(PROP_MAX_INTEREST,
                 new DbFieldMap(PROP_MAX_INTEREST, "MAXINTEREST",
                                "getMaxInterest", true));

    fieldMap.put(PROP_PRODUCT_ON_DATE,
                 new DbFieldMap(PROP_PRODUCT_ON_DATE, "PRDONDATE",
                                "getProductOnDate", true));
    // Same rule as applyOnRegularisation: the string must match the boolean accessor
    // provisionRequired.
    fieldMap.put(PROP_PROVISION_REQUIRED,
                 new DbFieldMap(PROP_PROVISION_REQUIRED, "PROVISIONREQ",
                                "provisionRequired",
                                true));
  }

  public SchemeProductLinkBase() {
    super();
  }

  public SchemeProductLinkBase(RowSet rset) {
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
    // Gives a new array on each call, holding 30 names in the order of getOrderedKeyList.
    return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
  }

  public String getDbColumnFor(String logicalName) {
    // The fieldMap entry is dereferenced with no null check, so pass only names registered in the
    // static block. The two methods below work the same way.
    return ( (DbFieldMap) fieldMap.get(logicalName)).getDbColName();
  }

  public boolean isModifiable(String logicalName) {
    return ( (DbFieldMap) fieldMap.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName) {
    return ( (DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
  }

  /**
   * Maps DB column name to logical name, e.g. "ACCOUNTNO" to "AcctNo". The null check only matters
   * if a subclass makes getLogicalFields return null.
   */
  public HashMap getReverseMapping() {
    String[] logicalFields = getLogicalFields();

    if (logicalFields == null) {
      return null;
    }

    // Built once in a static field, so the first caller fixes the map for every instance.
    if (reverseMap == null) {
      // For 30 entries HashMap sizes a table of 32 with a resize threshold of 24, so the table
      // grows once, to 64, while this loop fills it.
      HashMap map = new HashMap(logicalFields.length);
      for (int i = 0; i < logicalFields.length; i++) {
        String p = logicalFields[i];
        String c = getDbColumnFor(p);
        map.put(c, p);
      }
      reverseMap = map;
    }

    return reverseMap;
  }

  private String bank;



  public String getBank() {
    return bank;
  }

  public void setBank(String bank) {
    this.bank = bank;
  }

  private String branch;


  public String getBranch() {
    return branch;
  }

  public void setBranch(String branch) {
    this.branch = branch;
  }

  private String module;


  public String getModule() {
    return module;
  }

  public void setModule(String module) {
    this.module = module;
  }

  private String scheme;

  public String getScheme() {
    return scheme;
  }

  public void setScheme(String scheme) {
    this.scheme = scheme;
  }


  private String productCode;

  public String getProductCode() {
    return productCode;
  }

  public void setProductCode(String productCode) {
    this.productCode = productCode;
  }

  private String interestCode;
  public String getInterestCode() {
    return interestCode;
  }

  public void setInterestCode(String interestCode) {
    this.interestCode = interestCode;
  }

  /**
   * A long, so an unset value reads 0 rather than null.
   */
  private long glHeadIsn;

  /** DM Name of "Gl Head Isn" field of the base service/POJO
   * class.  */
  public long getGlHeadIsn() {
    return glHeadIsn;
  }

  public void setGlHeadIsn(long glHeadIsn) {
    this.glHeadIsn = glHeadIsn;
  }

  private String acctNo;

  /** DM name of "Account Number" field of the base service/POJO
   * class.  */
  public String getAcctNo() {
    return acctNo;
  }

  public void setAcctNo(String acctNo) {
    this.acctNo = acctNo;
  }

  private Date lastAppliedDate;

  /** DM name of "Last Applied Date" field of the base service/POJO
   * class.  */
  public Date getLastAppliedDate() {
    return lastAppliedDate;
  }

  public void setLastAppliedDate(Date lastAppliedDate) {
    this.lastAppliedDate = lastAppliedDate;
  }

  private String freq;

  /** DM name of "frequency" field of the base service/POJO
   * class.  */
  public String getFreq() {
    return freq;
  }

  public void setFreq(String freq) {
    this.freq = freq;
  }

  private Date nextApplicationDate;

  /** DM name of "Next Application Date" field of the base
   * service/POJO class. */
  public Date getNextApplicationDate() {
    return nextApplicationDate;
  }

  public void setNextApplicationDate(Date nextApplicationDate) {
    this.nextApplicationDate = nextApplicationDate;
  }

  /** "debitCreditFlag" : Debit or Credit adjustment of interest */
  private String debitCreditFlag;

  /** DM name of "DebitCreditFlag" field of the base service/POJO
   * class.  */

  public String getDebitCreditFlag() {
    return debitCreditFlag;
  }

  public void setDebitCreditFlag(String debitCreditFlag) {
    this.debitCreditFlag = debitCreditFlag;
  }

  private String tieredOrBanded;

  /** DM name of "tieredOrBanded" field of the base service/POJO
   * class.  */


  public String getTieredOrBanded() {
    return tieredOrBanded;
  }

  public void setTieredOrBanded(String tieredOrBanded) {
    this.tieredOrBanded = tieredOrBanded;
  }

  private int interestRoundingFactor;

  /** DM name of "InterestRoundingFactor" field of the base
   * service/POJO class.  */
  public int getInterestRoundingFactor() {
    return interestRoundingFactor;
  }

  public void setInterestRoundingFactor(int interestRoundingFactor) {
    this.interestRoundingFactor = interestRoundingFactor;
  }

  private String interestRoundingFlag;

  /** DM name of "InterestRoundingFlag" field of the base
   * service/POJO class.  */
  public String getInterestRoundingFlag() {
    return interestRoundingFlag;
  }

  public void setInterestRoundingFlag(String interestRoundingFlag) {
    this.interestRoundingFlag = interestRoundingFlag;
  }

  private int periodRoundingFactor;

  /** DM name of "PeriodRoundingFactor" field of the base
   * service/POJO class.  */
  public int getPeriodRoundingFactor() {
    return periodRoundingFactor;
  }

  public void setPeriodRoundingFactor(int periodRoundingFactor) {
    this.periodRoundingFactor = periodRoundingFactor;
  }

  private String periodRoundingFlag;
  /** DM name of "PeriodRoundingFlag" field of the base service/POJO
   * class.  */

  public String getPeriodRoundingFlag() {
    return periodRoundingFlag;
  }

  public void setPeriodRoundingFlag(String periodRoundingFlag) {
    this.periodRoundingFlag = periodRoundingFlag;
  }

  private String interestApplyWhen;
  /** DM name of "InterestApplyWhen" field of the base
   * service/POJO class.  */

  public String getInterestApplyWhen() {
    return interestApplyWhen;
  }

  public void setInterestApplyWhen(String interestApplyWhen) {
    this.interestApplyWhen = interestApplyWhen;
  }

  private String beforeAfter;
  /** DM name of "BeforeAfter" field of the base service/POJO
   * class.  */


  public String getBeforeAfter() {
    return beforeAfter;
  }

  public void setBeforeAfter(String beforeAfter) {
    this.beforeAfter = beforeAfter;
  }

  private int applicationPriority;

  /** DM name of "ApplicationPriority" field of the base
   * service/POJO class.  */
  public int getApplicationPriority() {
    return applicationPriority;
  }

  public void setApplicationPriority(int applicationPriority) {
    this.applicationPriority = applicationPriority;
  }

  private Date idealDate;

  /** DM name of "IdealDate" field of the base service/POJO class.
   * */
  public Date getIdealDate() {
    return idealDate;
  }

  public void setIdealDate(Date idealDate) {
    this.idealDate = idealDate;
  }

  /**
   * Defaults to false until set, and is read through applyOnRegularisation rather than a get-
   * method.
   */
  private boolean applyOnRegularisationFlag;

  /** DM name of "applyOnRegularisation" field of the base
   * service/POJO class.  */
  public boolean applyOnRegularisation() {
    return applyOnRegularisationFlag;
  }

  public void setApplyOnRegularisation(boolean applyOnRegularisationFlag) {
    this.applyOnRegularisationFlag = applyOnRegularisationFlag;
  }


  private String glBank;

  /** DM name of "GlBank" field of the base service/POJO class. */

  public String getGlBank() {
    return glBank;
  }

  public void setGlBank(String glBank) {
    this.glBank = glBank;
  }

  private String glBranch;


  public String getGlBranch() {
    return glBranch;
  }

  public void setGlBranch(String glBranch) {
    this.glBranch = glBranch;
  }

  private String glModule;

  /** DM name of "GlModule" field of the base service/POJO class.  */
  public String getGlModule() {
    return glModule;
  }

  public void setGlModule(String glModule) {
    this.glModule = glModule;
  }

  private String glScheme;

  /** DM name of "GlScheme" field of the base service/POJO class.  */
  public String getGlScheme() {
    return glScheme;
  }

  public void setGlScheme(String glScheme) {
    this.glScheme = glScheme;
  }

  /**
   * Primitive doubles, so an unset minimum or maximum reads 0.0, not null.
   */
  private double minInterest;

  /** DM name of "MinInterest" field of the base service/POJO class.
   * */
  public double getMinInterest() {
    return minInterest;
  }

  public void setMinInterest(double minInterest) {
    this.minInterest = minInterest;
  }

  private double maxInterest;

  /** DM name of "MaxInterest" field of the base service/POJO class.
   * */
  public double getMaxInterest() {
    return maxInterest;
  }

  public void setMaxInterest(double maxInterest) {
    this.maxInterest = maxInterest;
  }

  private String productOnDate;

  /** DM name of "ProductOnDate" field of the base service/POJO
   * class.  */
  public String getProductOnDate() {
    return productOnDate;
  }

  public void setProductOnDate(String productOnDate) {
    this.productOnDate = productOnDate;
  }

  /**
   * Defaults to false, and is read through provisionRequired, which the field map names as its
   * getter.
   */
  private boolean provisionRequiredFlag;

  /** DM name of "ProvisionRequired" field of the base service/POJO
   * class.  */
  public boolean provisionRequired() {
    return provisionRequiredFlag;
  }

  public void setProvisionRequired(boolean provisionRequiredFlag) {
    this.provisionRequiredFlag = provisionRequiredFlag;
  }
}
