/*
 * Maps one row of the LOCKERRENTTXN table onto typed Java fields and gives the DMPersist base the
 * metadata needed to handle that row. A static table, filled once when the class loads, links each
 * logical property name to its database column, its getter method name and a flag saying whether
 * it may be modified. The lookup methods answer questions about a property by reading that table.
 * The reverse column-to-property map is built from the same table on first request. The class is
 * abstract, so rows are held by a subclass instance, built either empty or from a RowSet.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class LockerRentTransactionBase
    extends DMPersist
{
  /**
   * Logical property name to DbFieldMap. It is static, so every instance shares the one table that
   * the static block fills, and every lookup method below reads from it.
   */
  private static DmHashArray fieldMap = new DmHashArray();
  /**
   * Column-name-to-property-name map. It stays null until getReverseMapping first runs, and is
   * volatile so a thread that sees the reference also sees the filled map.
   */
  private static volatile HashMap reverseMapping = null;
  public static final String TABLE_NAME = "LOCKERRENTTXN";
  /**
   * Logical property names. Each one equals a key put into fieldMap by the static block, which is
   * the key the lookup methods expect.
   */
  public static final String PROP_BATCH_NO = "BatchNo";
  public static final String PROP_SERIAL_NO = "SerialNo";
  public static final String PROP_TRANSACTION_NO = "TransactionNo";
  public static final String PROP_TRANSACTION_DATE = "TransactionDate";
  public static final String PROP_AUTHORISED_TIME = "AuthorisedTime";
  public static final String PROP_TRANSACTION_AMOUNT = "TransactionAmount";
  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_MODULE = "Module";
  public static final String PROP_SCHEME = "Scheme";
  public static final String PROP_ACCT_NO = "AcctNo";
  public static final String PROP_ACCT_ISN = "AcctIsn";
  public static final String PROP_TOKEN_SCROLL = "TokenScroll";
  public static final String PROP_CHEQUE_NO = "ChequeNo";
  public static final String PROP_CHEQUE_DATE = "ChequeDate";
  public static final String PROP_PARTICULARS = "Particulars";
  /**
   * Unlike the other names, this one keeps the is prefix, matching the boolean accessor
   * isReversal.
   */
  public static final String PROP_IS_REVERSAL = "isReversal";
  public static final String PROP_OPERATOR_ID = "OperatorId";
  public static final String PROP_AUTHORISER_ID = "AuthoriserId";
  public static final String PROP_TRANGL_ACCT_NO = "TranglAcctNo";
  public static final String PROP_TIME_ENTERED = "TimeEntered";
  public static final String PROP_LOCKER_TYPE = "LockerType";
  public static final String PROP_LOCKER_NO = "LockerNo";
  public static final String PROP_DATE_OF_HIRE = "DateOfHire";
  public static final String PROP_PAYMENT_MODE = "PaymentMode";
  public static final String PROP_NUM_YEARS = "NumYears";
  public static final String PROP_PENAL_INTEREST_AMOUNT = "PenalInterestAmount";
  public static final String PROP_TRANSACTION_STATUS = "TransactionStatus";
  public static final String PROP_SERIES = "Series";
  /**
   * Composite key of five properties, each registered below with modifiable false. The same array
   * instance is handed to every caller of getPrimaryKeyFields.
   */
  private static final String[] primaryKeyFieldNames = {
      "BatchNo", "SerialNo", "Bank", "Branch", "PaymentMode"};
  /**
   * Numeric and boolean fields are primitives, so an unset value reads as 0 or false rather than
   * null.
   */
  private long batchNo;
  private long serialNo;
  private long transactionNo;
  private Date transactionDate;
  private Timestamp authorisedTime;
  private double transactionAmount;
  private String bank;
  private String branch;
  private String module;
  private String scheme;
  private String acctNo;
  private long acctIsn;
  private long tokenScroll;
  private long chequeNo;
  private Date chequeDate;
  private String particulars;
  private boolean reversal;
  private String operatorId;
  private String authoriserId;
  private String tranglAcctNo;
  private Timestamp timeEntered;
  private String lockerType;
  private int lockerNo;
  private Date dateOfHire;
  private String paymentMode;
  private int numYears;
  private double penalInterestAmount;
  private String transactionStatus;
  private String series;
  /**
   * Each entry gives logical name, database column, getter name and the modifiable flag. Column
   * names do not always follow the property name: TransactionNo maps to TXNNO, AcctNo to ACCOUNTNO
   * and NumYears to NOOFYEARS.
   */
  static
  {
    fieldMap.put("BatchNo",
                 new DbFieldMap("BatchNo", "BATCHNO", "getBatchNo", false));
    fieldMap.put("SerialNo",
                 new DbFieldMap("SerialNo", "SERIALNO", "getSerialNo", false));
    fieldMap.put("TransactionNo",
                 new DbFieldMap("TransactionNo", "TXNNO", "getTransactionNo",
                                true));
    fieldMap.put("TransactionDate",
                 new DbFieldMap("TransactionDate", "TXNDATE",
                                "getTransactionDate", true));
    fieldMap.put("AuthorisedTime",
                 new DbFieldMap("AuthorisedTime", "AUTHORISEDTIME",
                                "getAuthorisedTime", true));
    fieldMap.put("TransactionAmount",
                 new DbFieldMap("TransactionAmount", "TXNAMOUNT",
                                "getTransactionAmount", true));
    fieldMap.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
    fieldMap.put("Branch",
                 new DbFieldMap("Branch", "BRANCH", "getBranch", false));
    fieldMap.put("Module",
                 new DbFieldMap("Module", "MODULE", "getModule", true));
    fieldMap.put("Scheme",
                 new DbFieldMap("Scheme", "SCHEME", "getScheme", true));
    fieldMap.put("AcctNo",
                 new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo", true));
    fieldMap.put("AcctIsn",
                 new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn", true));
    fieldMap.put("TokenScroll",
                 new DbFieldMap("TokenScroll", "TOKENSCROLL", "getTokenScroll",
                                true));
    fieldMap.put("ChequeNo",
                 new DbFieldMap("ChequeNo", "CHEQUENO", "getChequeNo", true));
    fieldMap.put("ChequeDate",
                 new DbFieldMap("ChequeDate", "CHEQUEDATE", "getChequeDate",
                                true));
    fieldMap.put("Particulars",
                 new DbFieldMap("Particulars", "PARTICULARS", "getParticulars",
                                true));
    // The getter recorded here is isReversal, so code that looks up getters by this entry gets a
    // name without a get prefix.
    fieldMap.put("isReversal",
                 new DbFieldMap("isReversal", "REVERSAL", "isReversal", true));
    fieldMap.put("OperatorId",
                 new DbFieldMap("OperatorId", "OPERATORID", "getOperatorId",
                                true));
    fieldMap.put("AuthoriserId",
                 new DbFieldMap("AuthoriserId", "AUTHORISERID",
                                "getAuthoriserId", true));
    fieldMap.put("TranglAcctNo",
                 new DbFieldMap("TranglAcctNo", "TRANGLACCOUNTNO",
                                "getTranglAcctNo", true));
    fieldMap.put("TimeEntered",
                 new DbFieldMap("TimeEntered", "TIMEENTERED",
                                "getTimeEntered", true));
    fieldMap.put("LockerType",
                 new DbFieldMap("LockerType", "LOCKERTYPE", "getLockerType",
                                true));
    fieldMap.put("LockerNo",
                 new DbFieldMap("LockerNo", "LOCKERNO", "getLockerNo", true));
    fieldMap.put("DateOfHire",
                 new DbFieldMap("DateOfHire", "DATEOFHIRE", "getDateOfHire",
                                true));
    // PaymentMode is part of the primary key and, like BatchNo, SerialNo, Bank and Branch, is
    // flagged false. All 24 other properties are flagged true.
    fieldMap.put("PaymentMode",
                 new DbFieldMap("PaymentMode", "PAYMENTMODE", "getPaymentMode",
                                false));
    fieldMap.put("NumYears",
                 new DbFieldMap("NumYears", "NOOFYEARS", "getNumYears", true));
    fieldMap.put("PenalInterestAmount",
                 new DbFieldMap("PenalInterestAmount", "PENALINTAMOUNT",
                                "getPenalInterestAmount", true));
    fieldMap.put("TransactionStatus",
                 new DbFieldMap("TransactionStatus", "TRANSACTIONSTATUS",
                                "getTransactionStatus", true));
    fieldMap.put("Series",
                 new DbFieldMap("Series", "SERIES", "getSeries", true));
  }

  /**
   * Leaves every field at its default (0, false or null), to be filled through the setters.
   */
  public LockerRentTransactionBase()
  {
  }

  /**
   * Passes the row set to the DMPersist constructor; this constructor assigns none of the fields
   * declared here.
   */
  public LockerRentTransactionBase(RowSet rs)
  {
    super(rs);
  }

  public String[] getPrimaryKeyFields()
  {
    return LockerRentTransactionBase.primaryKeyFieldNames;
  }

  public String getTableName()
  {
    return TABLE_NAME;
  }

  public String[] getLogicalFields()
  {
    // Turns fieldMap's ordered key list into an array of the 29 registered logical names, in the
    // order that list gives.
    return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
  }

  /**
   * This lookup and the two after it assume logicalName is one of the registered keys. No check
   * for a missing entry is made before the cast and the call.
   */
  public String getDbColumnFor(String logicalName)
  {
    return ( (DbFieldMap) fieldMap.get(logicalName)).getDbColName();
  }

  public boolean isModifiable(String logicalName)
  {
    return ( (DbFieldMap) fieldMap.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName)
  {
    return ( (DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
  }

  // Lazily builds and caches the DB column -> logical field name map.
  public HashMap getReverseMapping()
  {
    // Builds from the logical field list so every registered property adds one entry keyed by its
    // column; for example, TXNNO maps back to TransactionNo.
    String[] fields = this.getLogicalFields();
    if (fields == null)
      return null;
    // Two threads may both find null and each build a map. Both maps hold the same entries, so
    // whichever assignment lands last is equivalent.
    if (reverseMapping == null)
    {
      // Sized by the field count so the 29 entries go in without the map growing along the way.
      HashMap map = new HashMap(fields.length);
      for (int i = 0; i < fields.length; i++)
      {
        String fld = fields[i];
        String col = this.getDbColumnFor(fld);
        map.put(col, fld);
      }
      // Assigned only after all puts finish, so no thread reading this field sees a partly filled
      // map.
      reverseMapping = map;
    }
    return reverseMapping;
  }

  public long getBatchNo()
  {
    return batchNo;
  }

  public void setBatchNo(long batchNo)
  {
    this.batchNo = batchNo;
  }

  public long getSerialNo()
  {
    return serialNo;
  }

  public void setSerialNo(long serialNo)
  {
    this.serialNo = serialNo;
  }

  public long getTransactionNo()
  {
    return transactionNo;
  }

  public void setTransactionNo(long transactionNo)
  {
    this.transactionNo = transactionNo;
  }

  public Date getTransactionDate()
  {
    return transactionDate;
  }

  public void setTransactionDate(Date transactionDate)
  {
    this.transactionDate = transactionDate;
  }

  public Timestamp getAuthorisedTime()
  {
    return authorisedTime;
  }

  public void setAuthorisedTime(Timestamp authorisedTime)
  {
    this.authorisedTime = authorisedTime;
  }

  public double getTransactionAmount()
  {
    return transactionAmount;
  }

  /**
   * Held as a double, like PenalInterestAmount; no rounding is applied here.
   */
  public void setTransactionAmount(double transactionAmount)
  {
    this.transactionAmount = transactionAmount;
  }

  public String getBank()
  {
    return bank;
  }

  public void setBank(String bank)
  {
    this.bank = bank;
  }

  public String getBranch()
  {
    return branch;
  }

  public void setBranch(String branch)
  {
    this.branch = branch;
  }

  public String getModule()
  {
    return module;
  }

  public void setModule(String module)
  {
    this.module = module;
  }

  public String getScheme()
  {
    return scheme;
  }

  public void setScheme(String scheme)
  {
    this.scheme = scheme;
  }

  public String getAcctNo()
  {
    return acctNo;
  }

  public void setAcctNo(String acctNo)
  {
    this.acctNo = acctNo;
  }

  public long getAcctIsn()
  {
    return acctIsn;
  }

  public void setAcctIsn(long acctIsn)
  {
    this.acctIsn = acctIsn;
  }

  public long getTokenScroll()
  {
    return tokenScroll;
  }

  public void setTokenScroll(long tokenScroll)
  {
    this.tokenScroll = tokenScroll;
  }

  public long getChequeNo()
  {
    return chequeNo;
  }

  public void setChequeNo(long chequeNo)
  {
    this.chequeNo = chequeNo;
  }

  public Date getChequeDate()
  {
    return chequeDate;
  }

  public void setChequeDate(Date chequeDate)
  {
    this.chequeDate = chequeDate;
  }

  public String getParticulars()
  {
    return particulars;
  }

  public void setParticulars(String particulars)
  {
    this.particulars = particulars;
  }

  /**
   * The boolean accessor keeps the is form, the setter is setIsReversal, and the backing field is
   * reversal; all three names differ.
   */
  public boolean isReversal()
  {
    return reversal;
  }

  public void setIsReversal(boolean isReversal)
  {
    this.reversal = isReversal;
  }

  public String getOperatorId()
  {
    return operatorId;
  }

  public void setOperatorId(String operatorId)
  {
    this.operatorId = operatorId;
  }

  public String getAuthoriserId()
  {
    return authoriserId;
  }

  public void setAuthoriserId(String authoriserId)
  {
    this.authoriserId = authoriserId;
  }

  public String getTranglAcctNo()
  {
    return tranglAcctNo;
  }

  public void setTranglAcctNo(String tranglAcctNo)
  {
    this.tranglAcctNo = tranglAcctNo;
  }

  public Timestamp getTimeEntered()
  {
    return timeEntered;
  }

  public void setTimeEntered(Timestamp timeEntered)
  {
    this.timeEntered = timeEntered;
  }

  public String getLockerType()
  {
    return lockerType;
  }

  public void setLockerType(String lockerType)
  {
    this.lockerType = lockerType;
  }

  public int getLockerNo()
  {
    return lockerNo;
  }

  /**
   * An int, whereas the batch, serial, transaction, cheque, token scroll and account ISN numbers
   * are longs.
   */
  public void setLockerNo(int lockerNo)
  {
    this.lockerNo = lockerNo;
  }

  public Date getDateOfHire()
  {
    return dateOfHire;
  }

  public void setDateOfHire(Date dateOfHire)
  {
    this.dateOfHire = dateOfHire;
  }

  public String getPaymentMode()
  {
    return paymentMode;
  }

  /**
   * Key column registered as not modifiable, as are the other four key properties.
   */
  public void setPaymentMode(String paymentMode)
  {
    this.paymentMode = paymentMode;
  }

  public int getNumYears()
  {
    return numYears;
  }

  public void setNumYears(int numYears)
  {
    this.numYears = numYears;
  }

  public double getPenalInterestAmount()
  {
    return penalInterestAmount;
  }

  public void setPenalInterestAmount(double penalInterestAmount)
  {
    this.penalInterestAmount = penalInterestAmount;
  }

  public String getTransactionStatus()
  {
    return transactionStatus;
  }

  public void setTransactionStatus(String transactionStatus)
  {
    this.transactionStatus = transactionStatus;
  }

  public String getSeries()
  {
    return series;
  }

  public void setSeries(String series)
  {
    this.series = series;
  }


}
