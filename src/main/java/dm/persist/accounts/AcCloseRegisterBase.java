package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * 
 *  Persistence class for <TT>AcCloseRegister</TT>.
 * <br>
 * All the custom methods should be added in <TT>AcCloseRegister</TT> class only.<br>
 * 
 **/

public abstract class AcCloseRegisterBase extends DMPersist
{
  
  /**
   * This registry is static, so every instance shares one. It is filled once in the static block
   * below, and getLogicalFields relies on its ordered key list.
   */
  private static DmHashArray fieldMap = new DmHashArray();
  /**
   * Maps column names to logical field names. It is built on the first call to getReverseMapping
   * and then reused by all instances.
   */
  private static volatile HashMap reverseMapping = null;
  public static final String TABLE_NAME = "ACCLOSERGSTR";

  //	logical field names	

 public static final String PROP_BANK = "Bank";
 public static final String PROP_BRANCH = "Branch";
 public static final String PROP_MODULE = "Module";
 public static final String PROP_SCHEME = "Scheme";
 public static final String PROP_ACCT_NO = "AcctNo";
 public static final String PROP_ACCT_ISN = "AcctIsn";
 public static final String PROP_CUST_ISN = "CustIsn";
 public static final String PROP_CLOSING_DATE = "ClosingDate";
 public static final String PROP_REASON = "Reason";
 public static final String PROP_PREV_STATUS = "PrevStatus";
 public static final String PROP_USER_ID = "UserId";
 public static final String PROP_OFFICER_ID = "OfficerId";
 public static final String PROP_COMMISSION_AMOUNT = "CommissionAmount";
 public static final String PROP_INTEREST_PAID = "InterestPaid";
 public static final String PROP_CALCULTDINT = "Calcultdint";
 public static final String PROP_TDINTRATE = "Tdintrate";
 /**
  * AcctIsn is the only primary key. Its field map entry is also the only one registered as not
  * modifiable.
  */
 private static final String[] primaryKeys = { PROP_ACCT_ISN };
 /**
  * These two constants are declared after primaryKeys. The static block registers them with string
  * literals that must stay equal to these values.
  */
 public static final String PROP_CASHBATCHNO = "CashBatchNo";
 public static final String PROP_XFRBATCHNO = "XfrBatchno";
  private String bank;
  private String branch;
  private String module;
  private String scheme;
  private String acctNo;
  /**
   * Numeric fields are primitives, so an unset value reads as 0, never null.
   */
  private long acctIsn;
  private long custIsn;
  private Date closingDate;
  private String reason;
  private String prevStatus;
  private String userId;
  private String officerId;
  private double commissionAmount;
  private double interestPaid;
  private double calcultdint;
  private double tdintrate;
  private long cashBatchNo;
  private long xfrBatchno;

  /**
   * Each entry holds the logical name, column name, getter method name and a modifiable flag. The
   * getter is named by a string, so renaming a getter below means updating its name here too.
   */
  static
  {
    fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
    fieldMap.put(PROP_BRANCH,
        new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
    fieldMap.put(PROP_MODULE,
        new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
    fieldMap.put(PROP_SCHEME,
        new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
    fieldMap.put(PROP_ACCT_NO,
        new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
    fieldMap.put(PROP_ACCT_ISN,
        new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
    fieldMap.put(PROP_CUST_ISN,
        new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", true));
    fieldMap.put(PROP_CLOSING_DATE,
        new DbFieldMap(PROP_CLOSING_DATE, "CLOSINGDATE", "getClosingDate", true));
    fieldMap.put(PROP_REASON,
        new DbFieldMap(PROP_REASON, "REASON", "getReason", true));
    fieldMap.put(PROP_PREV_STATUS,
        new DbFieldMap(PROP_PREV_STATUS, "PREVIOUSSTATUS", "getPrevStatus", true));
    fieldMap.put(PROP_USER_ID,
        new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true));
    fieldMap.put(PROP_OFFICER_ID,
        new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
    fieldMap.put(PROP_COMMISSION_AMOUNT,
        new DbFieldMap(PROP_COMMISSION_AMOUNT, "COMMAMOUNT", "getCommissionAmount", true));
    fieldMap.put(PROP_INTEREST_PAID,
        new DbFieldMap(PROP_INTEREST_PAID, "INTERESTPAID", "getInterestPaid", true));
    fieldMap.put(PROP_CALCULTDINT,
        new DbFieldMap(PROP_CALCULTDINT, "CALCULTDINT", "getCalcultdint", true));
    fieldMap.put(PROP_TDINTRATE,
        new DbFieldMap(PROP_TDINTRATE, "TDINTRATE", "getTdintrate", true));
    fieldMap.put("CashBatchNo", new DbFieldMap("CashBatchNo", "CASHBATCHNO", "getCashBatchNo", true));
    // The logical name uses the casing "XfrBatchno", which matches getXfrBatchno and
    // PROP_XFRBATCHNO.
    fieldMap.put("XfrBatchno", new DbFieldMap("XfrBatchno", "XFRBATCHNO", "getXfrBatchno", true));
  }


  /**
   * Default no argument constructor.
   */

  public AcCloseRegisterBase()
  {
  }


  /**
   *  It creates the object based on the data in the resultset.
   *  DO NOT add custom code in this method.
   */

  public AcCloseRegisterBase(RowSet rowSet)
  {
    super(rowSet);
  }


  /**
   * It will be called internally by the framework. Returns the primary key fields(logical field) of this class.
   * <br>
   * These fields corresponds to <code>PROP</code> constants
   */

    public String[] getPrimaryKeyFields()
  {
    return primaryKeys;
  }


  /**
   * It will be called internally by the framework. Returns the table name.
   */

  public String getTableName()
  {
    return TABLE_NAME;
  }


  /**
   * It will be called internally by the framework. Returns the logical fields that corresponds to a database column in that particular table.
   * <br>
   * These fields corresponds to <code>PROP</code> constants
   */

  public String[] getLogicalFields()
  {
    // A new array is built on every call, in the order of the map's ordered key list.
    return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
  }


  /**
   *  It will be called internally by the framework. It returns the coressponding column name for a logical field
   */

  public String getDbColumnFor(String logicalFieldName)
  {
    // logicalFieldName must be one of the keys registered in the static block.
    return ((DbFieldMap) fieldMap.get(logicalFieldName)).getDbColName();
  }


  public boolean isModifiable(String logicalFieldName)
  {
    // Only AcctIsn is registered with false. Every other field returns true.
    return ((DbFieldMap) fieldMap.get(logicalFieldName)).isModifiable();
  }


  /**
   *  It will be called internally by the framework. Based on the logical fields it returns the correseponding getter method for it.
   */

  public String getGetterMethodFor(String logicalFieldName)
  {
    return ((DbFieldMap) fieldMap.get(logicalFieldName)).getGetterMethodName();
  }


  /**
   *  It will be called internally by the framework. Returns the map from the database columns of this table to their logical fields.
   */

  public HashMap getReverseMapping()
  {
    // The map covers every registered field. For example, "ACCOUNTNO" maps to "AcctNo" and
    // "COMMAMOUNT" maps to "CommissionAmount".
    String[] keys = getLogicalFields();
    if (keys == null)
      return null;

    // built once and shared by all instances
    if (reverseMapping == null)
    {
      // Sized to the number of logical fields. All registered column names are distinct, so no put
      // overwrites an earlier entry. If two fields shared a column, the later one in key order
      // would win.
      HashMap map = new HashMap(keys.length);

      int size = keys.length;
      String key = null;
      String value = null;

      for (int i = 0; i < size; i++)
      {
        key = keys[i];
        value = getDbColumnFor(key);
        map.put(value, key);
      }
      reverseMapping = map;
    }

    // After the first build the map is never rebuilt, so every caller receives the same instance.
    return reverseMapping;
  }


  /** 
    * Getter method for Bank field.
    * @return String
    */
  public String getBank()
  {
    return bank;
  }


  /** 
    * Setter method for Bank field.
    * @param bank
    */
  public void setBank(String bank)
  {
    this.bank = bank;
  }


  /** 
    * Getter method for Branch field.
    * @return String
    */
  public String getBranch()
  {
    return branch;
  }


  /** 
    * Setter method for Branch field.
    * @param branch
    */
  public void setBranch(String branch)
  {
    this.branch = branch;
  }


  /** 
    * Getter method for Module field.
    * @return String
    */
  public String getModule()
  {
    return module;
  }


  /** 
    * Setter method for Module field.
    * @param module
    */
  public void setModule(String module)
  {
    this.module = module;
  }


  /** 
    * Getter method for Scheme field.
    * @return String
    */
  public String getScheme()
  {
    return scheme;
  }


  /** 
    * Setter method for Scheme field.
    * @param scheme
    */
  public void setScheme(String scheme)
  {
    this.scheme = scheme;
  }


  /** 
    * Getter method for AcctNo field.
    * @return String
    */
  public String getAcctNo()
  {
    return acctNo;
  }


  /** 
    * Setter method for AcctNo field.
    * @param acctNo
    */
  public void setAcctNo(String acctNo)
  {
    this.acctNo = acctNo;
  }


  /** 
    * Getter method for AcctIsn field.
    * @return long
    */
  public long getAcctIsn()
  {
    return acctIsn;
  }


  /** 
    * Setter method for AcctIsn field.
    * @param acctIsn
    */
  public void setAcctIsn(long acctIsn)
  {
    this.acctIsn = acctIsn;
  }


  /** 
    * Getter method for CustIsn field.
    * @return long
    */
  public long getCustIsn()
  {
    return custIsn;
  }


  /** 
    * Setter method for CustIsn field.
    * @param CustIsn
    */
  public void setCustIsn(long CustIsn)
  {
    this.custIsn = CustIsn;
  }


  /** 
    * Getter method for ClosingDate field.
    * @return Date
    */
  public Date getClosingDate()
  {
    return closingDate;
  }


  /** 
    * Setter method for ClosingDate field.
    * @param closingDate
    */
  public void setClosingDate(Date closingDate)
  {
    this.closingDate = closingDate;
  }


  /** 
    * Getter method for Reason field.
    * @return String
    */
  public String getReason()
  {
    return reason;
  }


  /** 
    * Setter method for Reason field.
    * @param reason
    */
  public void setReason(String reason)
  {
    this.reason = reason;
  }


  /** 
    * Getter method for PrevStatus field.
    * @return String
    */
  public String getPrevStatus()
  {
    return prevStatus;
  }


  /** 
    * Setter method for PrevStatus field.
    * @param prevStatus
    */
  public void setPrevStatus(String prevStatus)
  {
    this.prevStatus = prevStatus;
  }


  /** 
    * Getter method for UserId field.
    * @return String
    */
  public String getUserId()
  {
    return userId;
  }


  /** 
    * Setter method for UserId field.
    * @param userId
    */
  public void setUserId(String userId)
  {
    this.userId = userId;
  }


  /** 
    * Getter method for OfficerId field.
    * @return String
    */
  public String getOfficerId()
  {
    return officerId;
  }


  /** 
    * Setter method for OfficerId field.
    * @param officerId
    */
  public void setOfficerId(String officerId)
  {
    this.officerId = officerId;
  }


  /** 
    * Getter method for CommissionAmount field.
    * @return double
    */
  public double getCommissionAmount()
  {
    return commissionAmount;
  }


  /** 
    * Setter method for CommissionAmount field.
    * @param commissionAmount
    */
  public void setCommissionAmount(double commissionAmount)
  {
    this.commissionAmount = commissionAmount;
  }


  /** 
    * Getter method for InterestPaid field.
    * @return double
    */
  public double getInterestPaid()
  {
    return interestPaid;
  }


  /** 
    * Setter method for InterestPaid field.
    * @param interestPaid
    */
  public void setInterestPaid(double interestPaid)
  {
    this.interestPaid = interestPaid;
  }


  /** 
    * Getter method for Calcultdint field.
    * @return double
    */
  public double getCalcultdint()
  {
    return calcultdint;
  }


  /** 
    * Setter method for Calcultdint field.
    * @param calcultdint
    */
  public void setCalcultdint(double calcultdint)
  {
    this.calcultdint = calcultdint;
  }


  /** 
    * Getter method for Tdintrate field.
    * @return double
    */
  public double getTdintrate()
  {
    return tdintrate;
  }


  /** 
    * Setter method for Tdintrate field.
    * @param tdintrate
    */
  public void setTdintrate(double tdintrate)
  {
    this.tdintrate = tdintrate;
  }

  public long getXfrBatchno()
  {
    return this.xfrBatchno;
  }

  public void setXfrBatchno(long xfrBatchno)
  {
    this.xfrBatchno = xfrBatchno;
  }

  public long getCashBatchNo()
  {
    return cashBatchNo;
  }

  public void setCashBatchNo(long cashBatchNo)
  {
    this.cashBatchNo = cashBatchNo;
  }
}
