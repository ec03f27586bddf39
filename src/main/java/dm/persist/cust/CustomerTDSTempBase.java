package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

/**
 * Abstract bean for table CUSTIDFORTDSTEMP. It has the same fields as CustomerTDSBase plus Status,
 * but it keeps its own separate static maps.
 */
@SuppressWarnings("unused")
public abstract class CustomerTDSTempBase extends DMPersist {

  /**
   * This map is separate from CustomerTDSBase's, even though the logical names are the same. A
   * field added to one class must be added to the other by hand.
   */
  private static DmHashArray fieldMap = new DmHashArray();
  /**
   * Built lazily on first use and then shared by all instances, the same way as in
   * CustomerTDSBase.
   */
  private static volatile HashMap reverseMapping = null;
  
  /**
   * This class maps to the database table CUSTIDFORTDSTEMP
   */
  public static final String TABLE_NAME = "CUSTIDFORTDSTEMP";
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
  public static final String PROP_STATUS = "Status";

  /**
   * Empty, so this table has no key fields. Every field in the static block below is therefore
   * mapped as modifiable.
   */
  private static final String[] primaryKeyFields = 
  {
  };

  /**
   * Same mapping as CustomerTDSBase, except every flag is true and Status is appended last.
   */
  static
  {
    // Bank, CustIsn and FinancialYear are modifiable here, unlike in CustomerTDSBase, because this
    // table declares no key.
    fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
    fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
    fieldMap.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", true));
    fieldMap.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", true));
    fieldMap.put(PROP_FINANCIAL_YEAR, new DbFieldMap(PROP_FINANCIAL_YEAR, "FINANCIALYEAR", "getFinancialYear", true));
    fieldMap.put(PROP_TDS_CATEGORY, new DbFieldMap(PROP_TDS_CATEGORY, "TDSCATEGORY", "getTdsCategory", true));
    // The getter name uses the "is" prefix, matching isTaxExempted below.
    fieldMap.put(PROP_IS_TAX_EXEMPTED, new DbFieldMap(PROP_IS_TAX_EXEMPTED, "TAXEXEMPTED", "isTaxExempted", true));
    fieldMap.put(PROP_DATE_OF_EXEMPTION, new DbFieldMap(PROP_DATE_OF_EXEMPTION, "DATEOFEXEMPTION", "getDateOfExemption", true));
    fieldMap.put(PROP_IS_INTEREST_EXCEEDS_THRESHOLD, new DbFieldMap(PROP_IS_INTEREST_EXCEEDS_THRESHOLD, "INTEXCDSTHRSHLD", "isInterestExceedsThreshold", true));
    fieldMap.put(PROP_CUST_ESTIMATED_INTEREST, new DbFieldMap(PROP_CUST_ESTIMATED_INTEREST, "CUSTESTIMTDINTRST", "getCustEstimatedInterest", true));
    fieldMap.put(PROP_CUST_INTEREST_PAID_AND_PAYABLE, new DbFieldMap(PROP_CUST_INTEREST_PAID_AND_PAYABLE, "CUSTINTPDANDPYBL", "getCustInterestPaidAndPayable", true));
    fieldMap.put(PROP_CUST_TDS_DEDUCTED, new DbFieldMap(PROP_CUST_TDS_DEDUCTED, "CUSTTDSDEDUCTED", "getCustTdsDeducted", true));
    fieldMap.put(PROP_CUST_TDS_RECOVERABLE, new DbFieldMap(PROP_CUST_TDS_RECOVERABLE, "CUSTTDSRCVRBL", "getCustTdsRecoverable", true));
    fieldMap.put(PROP_TDS_EXEMPT_REASON, new DbFieldMap(PROP_TDS_EXEMPT_REASON, "TDSEXEMPTREASON", "getTdsExemptReason", true));
    // The STATUS column backs values such as CustomerTDSTemp.NEW_ENTRY_STATUS.
    fieldMap.put(PROP_STATUS, new DbFieldMap(PROP_STATUS, "STATUS", "getStatus", true));
  }

  /**
   * Constructor - CustomerTDSTempBase()
   * Default constructor
   */
  public CustomerTDSTempBase()
  {
    super();
  }

  /**
   * Constructor - CustomerTDSTempBase()
   * Constructor with rowset
   */
  public CustomerTDSTempBase(javax.sql.RowSet rs)
  {
    super(rs);
  }

  /** 
   * getPrimaryKeyFields()
   * @return An array of primary key field names.
   */
  public String[] getPrimaryKeyFields()
  {
    // Returns a zero-length array, not null. It is the shared instance.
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
    // Builds a fresh array on each call. With the map above it holds 15 names.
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
    // logicalName must be one of the PROP_ constants. The lookup result is dereferenced without a
    // check.
    return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
  }

  /**
   * isModifiable()
   * @param logicalName The logical name of the field.
   * @return Indicates whether the field is modifiable (true) or not (false).
   */
  public boolean isModifiable(String logicalName)
  {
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
    String[] lFields = getLogicalFields();
    // This only matters if a subclass overrides getLogicalFields, because this class never returns
    // null.
    if(lFields == null)
    {
      return null;
    }

    // Built once and reused, so 15 column-to-logical entries are kept for the life of the class.
    if(reverseMapping == null)
    {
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
   * These primitives default to 0, 0.0 or false when no value has been set, so an unset field
   * cannot be told apart from a real zero.
   */
  private long custIsn;
  private int financialYear;
  private String tdsCategory;
  private boolean taxExempted;
  private Date dateOfExemption;
  private boolean interestExceedsThreshold;
  private double custEstimatedInterest;
  private double custInterestPaidAndPayable;
  private double custTdsDeducted;
  private double custTdsRecoverable;
  private String tdsExemptReason;
  private String status;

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
    // Setter for the isTaxExempted field. Like CustomerTDSBase, it uses the "Is" prefix.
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
  /**
   * 	N - New Entry (STATUS)
   */
  public String getStatus()
  {
    // Holds "N" for a new entry, as defined by CustomerTDSTemp.NEW_ENTRY_STATUS.
    return status;
  }
  /**
   * 	N - New Entry (STATUS)
   */
  public void setStatus(String status)
  {
    this.status = status;
  }

}
