/*
 * Maps one row of the UNCHGINTRECOVEREDHIST table onto a DMPersist object. A static block
 * registers each of the fifteen logical properties once, with its column name, the name of its
 * getter and a modifiable flag. The metadata methods read that shared fieldMap, and
 * getReverseMapping inverts it from column to property on first use and caches the result for all
 * instances. The table declares no primary key fields. Each row value lives in a private field
 * with a plain getter and setter, and numeric and boolean fields read as zero or false until set.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * UnChgIntRecoveredHistBase class is base class for the table
 * <b>UNCHGINTRECOVEREDHIST</b>.
 */

public abstract class UnChgIntRecoveredHistBase extends DMPersist
{

  /**
   * Keyed by logical property name such as "AcctNo", not by column name; shared by every instance
   * and filled only by the static block below.
   */
  private static DmHashArray fieldMap = new DmHashArray();

  public static final String TABLE_NAME = "UNCHGINTRECOVEREDHIST";

  public static final String PROP_BANK = "Bank";

  public static final String PROP_BRANCH = "Branch";

  public static final String PROP_MODULE = "Module";

  public static final String PROP_SCHEME = "Scheme";

  public static final String PROP_ACCT_NO = "AcctNo";

  public static final String PROP_ACCT_ISN = "AcctIsn";

  public static final String PROP_INTEREST_CODE = "InterestCode";

  public static final String PROP_APPLIED_DATE = "AppliedDate";

  public static final String PROP_INTEREST_AMOUNT = "InterestAmount";

  public static final String PROP_IS_CHARGED = "isCharged";

  public static final String PROP_PRODUCT_CODE = "ProductCode";

  public static final String PROP_CHARGED_DATE = "ChargedDate";

  public static final String PROP_IS_INTEREST_RECOVERED = "isInterestRecovered";

  public static final String PROP_AMOUNT_RECOVERED = "AmountRecovered";

  public static final String PROP_BATCH_NO = "BatchNo";

  // each property is mapped with corresponding DB field and setter/getter
  // methods.
  static
  {
    // Each entry is (property, column, getter name, modifiable). The getter names are plain
    // strings the compiler does not check, so renaming a getter below must be matched here.
    fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
    fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch",
        true));
    fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE",
        "getModule", true));
    fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME",
        "getScheme", true));
    fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO",
        "getAcctNo", true));
    fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN",
        "getAcctIsn", true));
    fieldMap.put(PROP_INTEREST_CODE, new DbFieldMap(PROP_INTEREST_CODE,
        "INTERESTCODE", "getInterestCode", true));
    fieldMap.put(PROP_APPLIED_DATE, new DbFieldMap(PROP_APPLIED_DATE,
        "APPLIEDDATE", "getAppliedDate", true));
    fieldMap.put(PROP_INTEREST_AMOUNT, new DbFieldMap(PROP_INTEREST_AMOUNT,
        "INTERESTAMOUNT", "getInterestAmount", true));
    // The property key and getter are both isCharged, while the column is CHARGED and the setter
    // is setIsCharged, so each of these names must be used exactly as written.
    fieldMap.put(PROP_IS_CHARGED, new DbFieldMap(PROP_IS_CHARGED, "CHARGED",
        "isCharged", true));
    fieldMap.put(PROP_PRODUCT_CODE, new DbFieldMap(PROP_PRODUCT_CODE,
        "PRODUCTCODE", "getProductCode", true));
    fieldMap.put(PROP_CHARGED_DATE, new DbFieldMap(PROP_CHARGED_DATE,
        "CHARGEDDATE", "getChargedDate", true));
    // Same naming split as isCharged: the column is INTERESTRECOVERED and the setter is
    // setIsInterestRecovered.
    fieldMap.put(PROP_IS_INTEREST_RECOVERED, new DbFieldMap(
        PROP_IS_INTEREST_RECOVERED, "INTERESTRECOVERED",
        "isInterestRecovered", true));
    fieldMap.put(PROP_AMOUNT_RECOVERED, new DbFieldMap(PROP_AMOUNT_RECOVERED,
        "AMOUNTRECOVERED", "getAmountRecovered", true));
    fieldMap.put(PROP_BATCH_NO, new DbFieldMap(PROP_BATCH_NO, "BATCHNO",
        "getBatchNo", true));
  }

  /**
   * Column-to-property map built lazily by getReverseMapping and shared across all instances;
   * volatile, so a map stored by one thread is seen fully built by others.
   */
  private static volatile HashMap reverseMapping = null;

  private String bank;

  private String branch;

  private String module;

  private String scheme;

  private String acctNo;

  /**
   * acctIsn and batchNo are longs that read 0 until set, so an unset value and an explicit 0 look
   * the same.
   */
  private long acctIsn;

  private String interestCode;

  private Date appliedDate;

  private double interestAmount;

  private boolean charged;

  private String productCode;

  private Date chargedDate;

  private boolean interestRecovered;

  private double amountRecovered;

  private long batchNo;

  /**
   * Primary key fields of the table; it has none.
   */
  private static final String primaryKeyFields[] =
  {
  // NONE
  };

  public UnChgIntRecoveredHistBase()
  {
    super();
  }

  public UnChgIntRecoveredHistBase(RowSet rowSet)
  {
    super(rowSet);
  }

  /**
   * Returns the same zero-length array on every call.
   */
  public String[] getPrimaryKeyFields()
  {
    return primaryKeyFields;
  }

  public String getTableName()
  {
    return TABLE_NAME;
  }

  /**
   * Converts the ordered key list of fieldMap to a String array on each call, yielding the fifteen
   * logical names.
   */
  public String[] getLogicalFields()
  {
    return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
  }

  /**
   * Looks up the property's DbFieldMap and returns its column; for example, "AcctNo" gives
   * "ACCOUNTNO".
   */
  public String getDbColumnFor(String logicalField)
  {
    return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
  }

  public boolean isModifiable(String logicalField)
  {
    return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
  }

  /**
   * Despite the parameter name, fieldMap is keyed by property name, so the argument must be a
   * logical name: "AcctNo" returns "getAcctNo", while the column "ACCOUNTNO" is not a key.
   */
  public String getGetterMethodFor(String dbColumn)
  {
    return ((DbFieldMap) fieldMap.get(dbColumn)).getGetterMethodName();
  }

  /**
   * Inverts fieldMap once, putting column to name for each logical name; for example,
   * "INTERESTRECOVERED" maps to "isInterestRecovered". Later calls return the cached map itself,
   * not a copy, so a change made by one caller is seen by every instance.
   */
  public HashMap getReverseMapping()
  {
    String[] logicalFields = getLogicalFields();
    if (logicalFields == null)
    {
      return null;
    }
    // Concurrent first calls may each build a map. Those maps hold the same entries, and whichever
    // is stored last is kept, so the result does not depend on which thread wins.
    if (reverseMapping == null)
    {
      HashMap map = new HashMap(logicalFields.length);
      for (int i = 0; i < logicalFields.length; i++)
      {
        String logicalField = logicalFields[i];
        String dbColumnFor = getDbColumnFor(logicalField);
        map.put(dbColumnFor, logicalField);
      }
      reverseMapping = map;
    }
    return reverseMapping;
  }

  // Simple property : bank

  public String getBank()
  {
    return bank;
  }

  public void setBank(String bank)
  {
    this.bank = bank;
  }

  // Simple property : branch

  public String getBranch()
  {
    return branch;
  }

  public void setBranch(String branch)
  {
    this.branch = branch;
  }

  // Simple property : module

  public String getModule()
  {
    return module;
  }

  public void setModule(String module)
  {
    this.module = module;
  }

  // Simple property : scheme

  public String getScheme()
  {
    return scheme;
  }

  public void setScheme(String scheme)
  {
    this.scheme = scheme;
  }

  // Simple property : acctNo

  public String getAcctNo()
  {
    return acctNo;
  }

  public void setAcctNo(String acctNo)
  {
    this.acctNo = acctNo;
  }

  // Simple property : acctIsn

  public long getAcctIsn()
  {
    return acctIsn;
  }

  public void setAcctIsn(long acctIsn)
  {
    this.acctIsn = acctIsn;
  }

  // Simple property : interestCode

  public String getInterestCode()
  {
    return interestCode;
  }

  public void setInterestCode(String interestCode)
  {
    this.interestCode = interestCode;
  }

  // Simple property : appliedDate

  public Date getAppliedDate()
  {
    return appliedDate;
  }

  public void setAppliedDate(Date appliedDate)
  {
    this.appliedDate = appliedDate;
  }

  // Simple property : interestAmount

  public double getInterestAmount()
  {
    return interestAmount;
  }

  public void setInterestAmount(double interestAmount)
  {
    this.interestAmount = interestAmount;
  }

  // Simple property : charged

  public boolean isCharged()
  {
    return charged;
  }

  public void setIsCharged(boolean charged)
  {
    this.charged = charged;
  }

  // Simple property : productCode

  public String getProductCode()
  {
    return productCode;
  }

  public void setProductCode(String productCode)
  {
    this.productCode = productCode;
  }

  // Simple property : chargedDate

  public Date getChargedDate()
  {
    return chargedDate;
  }

  public void setChargedDate(Date chargedDate)
  {
    this.chargedDate = chargedDate;
  }

  // Simple property : interestRecovered

  public boolean isInterestRecovered()
  {
    return interestRecovered;
  }

  public void setIsInterestRecovered(boolean interestRecovered)
  {
    this.interestRecovered = interestRecovered;
  }

  // Simple property : amountRecovered

  public double getAmountRecovered()
  {
    return amountRecovered;
  }

  public void setAmountRecovered(double amountRecovered)
  {
    this.amountRecovered = amountRecovered;
  }

  // Simple property : batchNo

  public long getBatchNo()
  {
    return batchNo;
  }

  public void setBatchNo(long batchNo)
  {
    this.batchNo = batchNo;
  }

}
