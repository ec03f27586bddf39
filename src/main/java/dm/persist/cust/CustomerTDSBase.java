package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

/**
 * Abstract persistence bean for table CUSTIDFORTDS. Each logical field name maps to a column, a
 * getter name and a modifiable flag, and all instances share one static map.
 */
@SuppressWarnings("unused")
public abstract class CustomerTDSBase extends DMPersist {

  /**
   * Shared by every instance and filled once by the static block below. getLogicalFields,
   * getDbColumnFor, isModifiable, getGetterMethodFor and getReverseMapping all read from it.
   */
  private static DmHashArray fieldMap = new DmHashArray();
  /**
   * Built on the first getReverseMapping call and then reused by every instance, so later changes
   * to fieldMap never reach it.
   */
  private static volatile HashMap reverseMapping = null;
  
  /**
   * This class maps to the database table CUSTIDFORTDS
   */
  public static final String TABLE_NAME = "CUSTIDFORTDS";
  // Begin logical field names

  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_CUST_ID = "CustId";
  public static final String PROP_CUST_ISN = "CustIsn";
  public static final String PROP_FINANCIAL_YEAR = "FinancialYear";
  public static final String PROP_TDS_CATEGORY = "TdsCategory";
  public static final String PROP_IS_TAX_EXEMPTED = "isTaxExempted";
  public static final String PROP_DATE_OF_EXEMPTION = "DateOfExemption";
  public static final String PROP_IS_INTEREST_EXCEEDS_THRESHOLD = "isInterestExceedsThreshold";
  public static final String PROP_CUST_ESTIMATED_INTEREST = "CustEstimatedInterest";
  public static final String PROP_CUST_INTEREST_PAID_AND_PAYABLE = "CustInterestPaidAndPayable";
  public static final String PROP_CUST_TDS_DEDUCTED = "CustTdsDeducted";
  public static final String PROP_CUST_TDS_RECOVERABLE = "CustTdsRecoverable";
  public static final String PROP_TDS_EXEMPT_REASON = "TdsExemptReason";

  /**
   * A row is identified by Bank, CustIsn and FinancialYear together. These are the only three
   * fields mapped with modifiable false below, so keep the two lists in step when the key changes.
   */
  private static final String[] primaryKeyFields = 
  {
    PROP_BANK,
    PROP_CUST_ISN,
    PROP_FINANCIAL_YEAR,
  };

  /**
   * Arguments are the logical name, the column name, the getter method name and the modifiable
   * flag that isModifiable returns. Each getter string must match a method declared in this class
   * exactly, because getGetterMethodFor hands back only the name.
   */
  static
  {
    fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
    fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
    fieldMap.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", true));
    fieldMap.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", false));
    fieldMap.put(PROP_FINANCIAL_YEAR, new DbFieldMap(PROP_FINANCIAL_YEAR, "FINANCIALYEAR", "getFinancialYear", false));
    fieldMap.put(PROP_TDS_CATEGORY, new DbFieldMap(PROP_TDS_CATEGORY, "TDSCATEGORY", "getTdsCategory", true));
    // The logical name and getter both use the "is" prefix because the accessor is isTaxExempted.
    // The setter is setIsTaxExempted, so a getter name cannot be built from a setter name here.
    fieldMap.put(PROP_IS_TAX_EXEMPTED, new DbFieldMap(PROP_IS_TAX_EXEMPTED, "TAXEXEMPTED", "isTaxExempted", true));
    fieldMap.put(PROP_DATE_OF_EXEMPTION, new DbFieldMap(PROP_DATE_OF_EXEMPTION, "DATEOFEXEMPTION", "getDateOfExemption", true));
    // Same "is" prefix rule as the tax exempted field. The column name is abbreviated, so it does
    // not follow from the logical name.
    fieldMap.put(PROP_IS_INTEREST_EXCEEDS_THRESHOLD, new DbFieldMap(PROP_IS_INTEREST_EXCEEDS_THRESHOLD, "INTEXCDSTHRSHLD", "isInterestExceedsThreshold", true));
    fieldMap.put(PROP_CUST_ESTIMATED_INTEREST, new DbFieldMap(PROP_CUST_ESTIMATED_INTEREST, "CUSTESTIMTDINTRST", "getCustEstimatedInterest", true));
    fieldMap.put(PROP_CUST_INTEREST_PAID_AND_PAYABLE, new DbFieldMap(PROP_CUST_INTEREST_PAID_AND_PAYABLE, "CUSTINTPDANDPYBL", "getCustInterestPaidAndPayable", true));
    fieldMap.put(PROP_CUST_TDS_DEDUCTED, new DbFieldMap(PROP_CUST_TDS_DEDUCTED, "CUSTTDSDEDUCTED", "getCustTdsDeducted", true));
    fieldMap.put(PROP_CUST_TDS_RECOVERABLE, new DbFieldMap(PROP_CUST_TDS_RECOVERABLE, "CUSTTDSRCVRBL", "getCustTdsRecoverable", true));
    fieldMap.put(PROP_TDS_EXEMPT_REASON, new DbFieldMap(PROP_TDS_EXEMPT_REASON, "TDSEXEMPTREASON", "getTdsExemptReason", true));
  }

  /**
   * Constructor - CustomerTDSBase()
   * Default constructor
   */
  public CustomerTDSBase()
  {
    super();
  }

  /**
   * Constructor - CustomerTDSBase()
   * Constructor with rowset
   */
  public CustomerTDSBase(javax.sql.RowSet rs)
  {
    super(rs);
  }

  /** 
   * getPrimaryKeyFields()
   * @return An array of primary key field names.
   */
  public String[] getPrimaryKeyFields()
  {
    // Returns the shared static array, not a copy, so a caller that writes into it changes the key
    // for every instance.
    return primaryKeyFields;
  }

  /**
   * getTableName()
   * @return The name of the database table mapped to this bean.
   */
  public String getTableName()
  {
    return TABLE_NAME;
  }

  /**
   * getLogicalFields()
   * @return An array of logical field names.
   */
  public String[] getLogicalFields()
  {
    // Builds a fresh array on each call from fieldMap's ordered key list. With the map above it
    // holds 14 names.
    return ((String[])fieldMap.getOrderedKeyList().toArray(new String[0]));
  }

  /**
   * getDbColumnFor()
   * Gets the database column name for a given logical field name.
   * @param logicalName The logical field name.
   * @return The database column name.
   */
  public String getDbColumnFor(String logicalName)
  {
    // logicalName must be one of the PROP_ constants. The result of fieldMap.get is cast and
    // dereferenced without any check.
    return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
  }

  /**
   * isModifiable()
   * @param logicalName The logical name of the field.
   * @return Indicates whether the field is modifiable (true) or not (false).
   */
  public boolean isModifiable(String logicalName)
  {
    // Returns false only for Bank, CustIsn and FinancialYear, as set in the static block.
    return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
  }

  /**
   * getGetterMethodFor()
   * Gets the getter method name for a given logical field name. A getter method is
   * a method of this class that is used to get the value of the given field.
   * @param logicalName The logical field name.
   * @return The getter method name.
   */
  public String getGetterMethodFor(String logicalName)
  {
    return ((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
  }

  /** getReverseMapping()
    * Get the reverse mapping for this object. The reverse mapping is a HashMap
   * containing the DB column names as the keys and the logical names as the
   * values.
   * @return HashMap containing the reverse mapping.
   */
  public HashMap getReverseMapping()
  {
    // getLogicalFields here never returns null, so this guard matters only if a subclass overrides
    // it.
    String[] lFields = getLogicalFields();
    if(lFields == null)
    {
      return null;
    }

    // Column names are unique in fieldMap, so no entry overwrites another. If two logical names
    // shared a column, the later one in the list would win.
    if(reverseMapping == null)
    {
      // Sized to the field count, which is 14 for this table.
      HashMap map = new HashMap(lFields.length);
      for(int i=0; i < lFields.length; i++)
      {
        String logicalName = lFields[i];
        String dbColName = getDbColumnFor(logicalName);
        map.put(dbColName, logicalName);
      }
      reverseMapping = map;
    }
    return reverseMapping;
  }


  // Begin instance variables
  private String bank;
  private String branch;
  private String custId;
  /**
   * CustIsn, FinancialYear, the booleans and the amounts are primitives. An unset value reads as
   * 0, 0.0 or false, never null.
   */
  private long custIsn;
  private int financialYear;
  private String tdsCategory;
  private boolean taxExempted;
  /**
   * Only the String fields and this date can be null.
   */
  private Date dateOfExemption;
  private boolean interestExceedsThreshold;
  private double custEstimatedInterest;
  private double custInterestPaidAndPayable;
  private double custTdsDeducted;
  private double custTdsRecoverable;
  private String tdsExemptReason;

  /**
   * Bank (BANK)
   */
  public String getBank()
  {
    return bank;
  }
  /**
   * Bank (BANK)
   */
  public void setBank(String bank)
  {
    this.bank = bank;
  }
  /**
   * Branch Code (BRANCH)
   */
  public String getBranch()
  {
    return branch;
  }
  /**
   * Branch Code (BRANCH)
   */
  public void setBranch(String branch)
  {
    this.branch = branch;
  }
  /**
   * Customer Id (CUSTOMERID)
   */
  public String getCustId()
  {
    return custId;
  }
  /**
   * Customer Id (CUSTOMERID)
   */
  public void setCustId(String custId)
  {
    this.custId = custId;
  }
  /**
   * Customer Isn (CUSTOMERISN)
   */
  public long getCustIsn()
  {
    return custIsn;
  }
  /**
   * Customer Isn (CUSTOMERISN)
   */
  public void setCustIsn(long custIsn)
  {
    this.custIsn = custIsn;
  }
  /**
   * Financial Year (FINANCIALYEAR)
   */
  public int getFinancialYear()
  {
    return financialYear;
  }
  /**
   * Financial Year (FINANCIALYEAR)
   */
  public void setFinancialYear(int financialYear)
  {
    this.financialYear = financialYear;
  }
  /**
   * Customer TDS Category (TDSCATEGORY)
   */
  public String getTdsCategory()
  {
    return tdsCategory;
  }
  /**
   * Customer TDS Category (TDSCATEGORY)
   */
  public void setTdsCategory(String tdsCategory)
  {
    this.tdsCategory = tdsCategory;
  }
  /**
   * Tax Exempted (TAXEXEMPTED)
   */
  public boolean isTaxExempted()
  {
    return taxExempted;
  }
  /**
   * Tax Exempted (TAXEXEMPTED)
   */
  public void setIsTaxExempted(boolean taxExempted)
  {
    // Setter for the field mapped as isTaxExempted. Its name carries the "Is" prefix, unlike the
    // plain setter names.
    this.taxExempted = taxExempted;
  }
  /**
   * Date Of Exemption (DATEOFEXEMPTION)
   */
  public Date getDateOfExemption()
  {
    return dateOfExemption;
  }
  /**
   * Date Of Exemption (DATEOFEXEMPTION)
   */
  public void setDateOfExemption(Date dateOfExemption)
  {
    this.dateOfExemption = dateOfExemption;
  }
  /**
   * Interest Exceeds Threshold (INTEXCDSTHRSHLD)
   */
  public boolean isInterestExceedsThreshold()
  {
    return interestExceedsThreshold;
  }
  /**
   * Interest Exceeds Threshold (INTEXCDSTHRSHLD)
   */
  public void setIsInterestExceedsThreshold(boolean interestExceedsThreshold)
  {
    // Setter for the field mapped as isInterestExceedsThreshold. It follows the same "Is" prefix
    // naming as setIsTaxExempted.
    this.interestExceedsThreshold = interestExceedsThreshold;
  }
  /**
   * Customer Estimated Interest (CUSTESTIMTDINTRST)
   */
  public double getCustEstimatedInterest()
  {
    return custEstimatedInterest;
  }
  /**
   * Customer Estimated Interest (CUSTESTIMTDINTRST)
   */
  public void setCustEstimatedInterest(double custEstimatedInterest)
  {
    this.custEstimatedInterest = custEstimatedInterest;
  }
  /**
   * Customer Interest paid and payable (CUSTINTPDANDPYBL)
   */
  public double getCustInterestPaidAndPayable()
  {
    return custInterestPaidAndPayable;
  }
  /**
   * Customer Interest paid and payable (CUSTINTPDANDPYBL)
   */
  public void setCustInterestPaidAndPayable(double custInterestPaidAndPayable)
  {
    this.custInterestPaidAndPayable = custInterestPaidAndPayable;
  }
  /**
   * Customer TDS Deducted (CUSTTDSDEDUCTED)
   */
  public double getCustTdsDeducted()
  {
    return custTdsDeducted;
  }
  /**
   * Customer TDS Deducted (CUSTTDSDEDUCTED)
   */
  public void setCustTdsDeducted(double custTdsDeducted)
  {
    this.custTdsDeducted = custTdsDeducted;
  }
  /**
   * Customer Tds Recoverable (CUSTTDSRCVRBL)
   */
  public double getCustTdsRecoverable()
  {
    return custTdsRecoverable;
  }
  /**
   * Customer Tds Recoverable (CUSTTDSRCVRBL)
   */
  public void setCustTdsRecoverable(double custTdsRecoverable)
  {
    this.custTdsRecoverable = custTdsRecoverable;
  }
  /**
   * Customer TDS Exempt Reason (TDSEXEMPTREASON)
   */
  public String getTdsExemptReason()
  {
    return tdsExemptReason;
  }
  /**
   * Customer TDS Exempt Reason (TDSEXEMPTREASON)
   */
  public void setTdsExemptReason(String tdsExemptReason)
  {
    this.tdsExemptReason = tdsExemptReason;
  }

}
