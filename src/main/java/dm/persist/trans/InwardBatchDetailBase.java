/*
 * Holds one row of the INWARDBATCHDETAIL table as plain properties and describes, for each
 * property, the column it maps to, the accessor name that reads it and a boolean flag. That
 * description is a static registry filled once when the class loads. getLogicalFields,
 * getDbColumnFor, isModifiable and getGetterMethodFor all answer from it, and getReverseMapping
 * inverts it into a column-to-property map cached for every instance. The six fields listed as the
 * primary key are exactly the ones registered with false as the flag. The class is abstract, so
 * rows come from subclasses, built either empty or from a RowSet passed to the DMPersist
 * constructor.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class InwardBatchDetailBase extends  DMPersist
{

  /**
   * Registry shared by every instance, keyed by the PROP_ logical names, with one DbFieldMap per
   * field. It must stay above the static block: static initializers run in source order, so moving
   * it below would leave it null when the block calls put.
   */
  private static DmHashArray fieldMap = new DmHashArray();

  /**
   * Maps column names to logical names. It stays null until the first getReverseMapping call fills
   * it, and it is volatile so a map assigned by one thread is visible, entries included, to
   * threads that read it later.
   */
  private static volatile HashMap reverseMapping = null;


  

  /**
   * Table Name
   */ 
  public static final String  TABLE_NAME = "INWARDBATCHDETAIL";

  //
  // Field List
  //

  
  /**
   * Field Name
   */ 
  public static final String PROP_BANK = "Bank";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_BRANCH = "Branch";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_CLEARING_TYPE = "ClearingType";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_BATCH_NO = "BatchNo";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_BATCH_DATE = "BatchDate";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_INWARD_TRANSACTION_NO = "InwardTransactionNo";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_MODULE = "Module";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_SCHEME = "Scheme";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_ACCT_NO = "AcctNo";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_ACCT_ISN = "AcctIsn";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_INSTRUMENT_TYPE = "InstrumentType";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_INSTRUMENT_BANK = "InstrumentBank";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_INSTRUMENT_NO = "InstrumentNo";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_INSTRUMENT_DATE = "InstrumentDate";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_INSTRUMENT_AMOUNT = "InstrumentAmount";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_PARTICULARS = "Particulars";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_STATUS = "Status";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_REJECTION_CODE = "RejectionCode";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_IS_PENDING = "isPending";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_IS_EXCEPTIONAL_INWARD = "isExceptionalInward";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_USER_ID = "UserId";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_ENTERED_TIME = "EnteredTime";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_OFFICER_ID = "OfficerId";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_TRANSACTION_NO = "TransactionNo";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_EXCEPTION_CODE = "ExceptionCode";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_AUTHORISED_EXCEPTION_CODE = "AuthorisedExceptionCode";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_PROCESSED_BANK = "ProcessedBank";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_PROCESSED_BRANCH = "ProcessedBranch";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_SERIES = "Series";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_IS_SERVICE_BRANCH_PENDING = "isServiceBranchPending";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_BRANCH_COUNTER = "BranchCounter";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_SUB_COUNTER = "SubCounter";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_SUB_PASSING_USER = "SubPassingUser";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_BRANCH_PASSING_USER = "BranchPassingUser";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_CHEQUE_FILE_NAME = "ChequeFileName";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_ITEM_SEQUENCE_NO = "ItemSequenceNo";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_TRANSACTION_CODE = "TransactionCode";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_PROCESSEDOW = "Processedow";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_CHEQUE_IMAGE_FILE_NAME = "ChequeImageFileName";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_UDK_NO = "UdkNo";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_PAYEE_NAME = "PayeeName";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_AC_NUMBER = "AcNumber";
      
  
  /**
   * Field Name
   */ 
  public static final String PROP_PRESE_BANK_CITY = "PreseBankCity";
      

  /**
   * Registers each of the 43 fields once at class load. Each entry repeats its key as the first
   * argument, then gives the column, the accessor name and a flag. A new field needs a PROP_
   * constant, an entry here, a Java field and accessors, with the accessor string spelled exactly
   * as the method is declared below.
   */
  static
  {
  
    // The six key fields, from Bank to InwardTransactionNo, pass false as the last argument; every
    // entry from MODULE onward passes true.
    fieldMap.put(PROP_BANK,new DbFieldMap(PROP_BANK,"BANK", "getBank", false));
    
    fieldMap.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH,"BRANCH", "getBranch", false));
    
    fieldMap.put(PROP_CLEARING_TYPE,new DbFieldMap(PROP_CLEARING_TYPE,"CLEARINGTYPE", "getClearingType", false));
    
    fieldMap.put(PROP_BATCH_NO,new DbFieldMap(PROP_BATCH_NO,"BATCHNO", "getBatchNo", false));
    
    fieldMap.put(PROP_BATCH_DATE,new DbFieldMap(PROP_BATCH_DATE,"BATCHDATE", "getBatchDate", false));
    
    // Column names do not always echo the property, as InwardTransactionNo is stored in
    // INWARDTXNNO, so resolve columns through getDbColumnFor rather than deriving them from the
    // property name.
    fieldMap.put(PROP_INWARD_TRANSACTION_NO,new DbFieldMap(PROP_INWARD_TRANSACTION_NO,"INWARDTXNNO", "getInwardTransactionNo", false));
    
    fieldMap.put(PROP_MODULE,new DbFieldMap(PROP_MODULE,"MODULE", "getModule", true));
    
    fieldMap.put(PROP_SCHEME,new DbFieldMap(PROP_SCHEME,"SCHEME", "getScheme", true));
    
    fieldMap.put(PROP_ACCT_NO,new DbFieldMap(PROP_ACCT_NO,"ACCOUNTNO", "getAcctNo", true));
    
    fieldMap.put(PROP_ACCT_ISN,new DbFieldMap(PROP_ACCT_ISN,"ACCOUNTISN", "getAcctIsn", true));
    
    fieldMap.put(PROP_INSTRUMENT_TYPE,new DbFieldMap(PROP_INSTRUMENT_TYPE,"INSTRUMENTTYPE", "getInstrumentType", true));
    
    fieldMap.put(PROP_INSTRUMENT_BANK,new DbFieldMap(PROP_INSTRUMENT_BANK,"INSTRUMENTBANK", "getInstrumentBank", true));
    
    fieldMap.put(PROP_INSTRUMENT_NO,new DbFieldMap(PROP_INSTRUMENT_NO,"INSTRUMENTNO", "getInstrumentNo", true));
    
    fieldMap.put(PROP_INSTRUMENT_DATE,new DbFieldMap(PROP_INSTRUMENT_DATE,"INSTRUMENTDATE", "getInstrumentDate", true));
    
    fieldMap.put(PROP_INSTRUMENT_AMOUNT,new DbFieldMap(PROP_INSTRUMENT_AMOUNT,"INSTRUMENTAMOUNT", "getInstrumentAmount", true));
    
    fieldMap.put(PROP_PARTICULARS,new DbFieldMap(PROP_PARTICULARS,"PARTICULARS", "getParticulars", true));
    
    fieldMap.put(PROP_STATUS,new DbFieldMap(PROP_STATUS,"STATUS", "getStatus", true));
    
    fieldMap.put(PROP_REJECTION_CODE,new DbFieldMap(PROP_REJECTION_CODE,"REJECTIONCODE", "getRejectionCode", true));
    
    // The accessor string here is isPending, not getIsPending, while the setter is setIsPending;
    // isExceptionalInward and isServiceBranchPending follow the same pattern.
    fieldMap.put(PROP_IS_PENDING,new DbFieldMap(PROP_IS_PENDING,"PENDING", "isPending", true));
    
    fieldMap.put(PROP_IS_EXCEPTIONAL_INWARD,new DbFieldMap(PROP_IS_EXCEPTIONAL_INWARD,"EXCEPTIONALINWARD", "isExceptionalInward", true));
    
    fieldMap.put(PROP_USER_ID,new DbFieldMap(PROP_USER_ID,"USERID", "getUserId", true));
    
    fieldMap.put(PROP_ENTERED_TIME,new DbFieldMap(PROP_ENTERED_TIME,"ENTEREDTIME", "getEnteredTime", true));
    
    fieldMap.put(PROP_OFFICER_ID,new DbFieldMap(PROP_OFFICER_ID,"OFFICERID", "getOfficerId", true));
    
    fieldMap.put(PROP_TRANSACTION_NO,new DbFieldMap(PROP_TRANSACTION_NO,"TXNNO", "getTransactionNo", true));
    
    fieldMap.put(PROP_EXCEPTION_CODE,new DbFieldMap(PROP_EXCEPTION_CODE,"EXCEPTIONCODE", "getExceptionCode", true));
    
    fieldMap.put(PROP_AUTHORISED_EXCEPTION_CODE,new DbFieldMap(PROP_AUTHORISED_EXCEPTION_CODE,"AUTHEXCEPTIONCODE", "getAuthorisedExceptionCode", true));
    
    // ProcessedBank and ProcessedBranch map to PRESEBANK and PRESEBRANCH, so these column names
    // share a prefix with PRESEBANKCITY below rather than with their own property names.
    fieldMap.put(PROP_PROCESSED_BANK,new DbFieldMap(PROP_PROCESSED_BANK,"PRESEBANK", "getProcessedBank", true));
    
    fieldMap.put(PROP_PROCESSED_BRANCH,new DbFieldMap(PROP_PROCESSED_BRANCH,"PRESEBRANCH", "getProcessedBranch", true));
    
    fieldMap.put(PROP_SERIES,new DbFieldMap(PROP_SERIES,"SERIES", "getSeries", true));
    
    fieldMap.put(PROP_IS_SERVICE_BRANCH_PENDING,new DbFieldMap(PROP_IS_SERVICE_BRANCH_PENDING,"SRVCBRNCHPENDING", "isServiceBranchPending", true));
    
    fieldMap.put(PROP_BRANCH_COUNTER,new DbFieldMap(PROP_BRANCH_COUNTER,"BRANCHCOUNTER", "getBranchCounter", true));
    
    fieldMap.put(PROP_SUB_COUNTER,new DbFieldMap(PROP_SUB_COUNTER,"SBCOUNTER", "getSubCounter", true));
    
    fieldMap.put(PROP_SUB_PASSING_USER,new DbFieldMap(PROP_SUB_PASSING_USER,"SBPASSINGUSER", "getSubPassingUser", true));
    
    fieldMap.put(PROP_BRANCH_PASSING_USER,new DbFieldMap(PROP_BRANCH_PASSING_USER,"BRANCHPASSINGUSER", "getBranchPassingUser", true));
    
    fieldMap.put(PROP_CHEQUE_FILE_NAME,new DbFieldMap(PROP_CHEQUE_FILE_NAME,"CHEQUEFILENAME", "getChequeFileName", true));
    
    fieldMap.put(PROP_ITEM_SEQUENCE_NO,new DbFieldMap(PROP_ITEM_SEQUENCE_NO,"ITEMSEQNO", "getItemSequenceNo", true));
    
    fieldMap.put(PROP_TRANSACTION_CODE,new DbFieldMap(PROP_TRANSACTION_CODE,"TRANSCODE", "getTransactionCode", true));
    
    // The logical name and accessor use Processedow, while the Java field behind them is
    // processedOw.
    fieldMap.put(PROP_PROCESSEDOW,new DbFieldMap(PROP_PROCESSEDOW,"PROCESSEDOW", "getProcessedow", true));
    
    fieldMap.put(PROP_CHEQUE_IMAGE_FILE_NAME,new DbFieldMap(PROP_CHEQUE_IMAGE_FILE_NAME,"CHQIMGFILENAME", "getChequeImageFileName", true));
    
    fieldMap.put(PROP_UDK_NO,new DbFieldMap(PROP_UDK_NO,"UDKNO", "getUdkNo", true));
    
    fieldMap.put(PROP_PAYEE_NAME,new DbFieldMap(PROP_PAYEE_NAME,"PAYEENAME", "getPayeeName", true));
    
    fieldMap.put(PROP_AC_NUMBER,new DbFieldMap(PROP_AC_NUMBER,"ACNUMBER", "getAcNumber", true));
    
    fieldMap.put(PROP_PRESE_BANK_CITY,new DbFieldMap(PROP_PRESE_BANK_CITY,"PRESEBANKCITY", "getPreseBankCity", true));
    
  }

  /**
   * These are the same six names that carry false in the static block, in the order given here;
   * getPrimaryKeyFields hands out this array itself.
   */
  private static final String primaryKeyFieldNames[] = { PROP_BANK,PROP_BRANCH,PROP_CLEARING_TYPE,PROP_BATCH_NO,PROP_BATCH_DATE,PROP_INWARD_TRANSACTION_NO};

  /**
   * Starts null, like every String, Date and Timestamp field in this class, until its setter is
   * called.
   */
  private String bank;

  private String branch;

  private String clearingType;

  /**
   * Primitive, so an unset batch number reads as 0 rather than null; the same holds for the other
   * long fields, the double amount and the boolean flags, which start at false.
   */
  private long batchNo;

  /**
   * This is java.sql.Date from the imports, not java.util.Date.
   */
  private Date batchDate;

  private long inwardTransactionNo;

  private String module;

  private String scheme;

  private String acctNo;

  private long acctIsn;

  private String instrumentType;

  private String instrumentBank;

  private long instrumentNo;

  private Date instrumentDate;

  private double instrumentAmount;

  private String particulars;

  private String status;

  private String rejectionCode;

  /**
   * Backs the isPending logical field; the field name drops the is prefix that the property name
   * and both accessors keep.
   */
  private boolean pending;

  private boolean exceptionalInward;

  private String userId;

  /**
   * Timestamp carries the time of day, whereas the two Date fields hold dates only.
   */
  private Timestamp enteredTime;

  private String officerId;

  private long transactionNo;

  private String exceptionCode;

  private String authorisedExceptionCode;

  private String processedBank;

  private String processedBranch;

  private String series;

  private boolean serviceBranchPending;

  private long branchCounter;

  private long subCounter;

  private String subPassingUser;

  private String branchPassingUser;

  private String chequeFileName;

  private long itemSequenceNo;

  private String transactionCode;

  private String processedOw;

  private String chequeImageFileName;

  private String udkNo;

  private String payeeName;

  private String acNumber;

  private String preseBankCity;


  //
  // Default Constructor
  //
  public InwardBatchDetailBase(){}

  //
  // Signature: By RowSet
  //

  public InwardBatchDetailBase(RowSet rs)
  {
    // Delegates wholly to the DMPersist constructor; nothing in this class reads the row set
    // itself.
    super(rs);
  }

  //
  // Basic Information
  //
  public String[] getPrimaryKeyFields()
  {
    // Returns the shared static array itself, so writing into the result changes the key list for
    // every instance.
    return InwardBatchDetailBase.primaryKeyFieldNames;
  }

  public String getTableName()
  {
    return InwardBatchDetailBase.TABLE_NAME;
  }

  public String[] getLogicalFields()
  {
    // Builds a new array from the registry's ordered key list on each call, so a caller can alter
    // the result without touching the registry.
    return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
  }

  public String getDbColumnFor(String logicalField)
  {
    // Expects one of the PROP_ names registered above, so "AcctNo", for example, leads to the
    // entry whose column is ACCOUNTNO. The cast relies on every registry value being a DbFieldMap,
    // which the static block ensures.
    return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
  }

  public boolean isModifiable(String logicalField)
  {
    // Answers from the registry entry for the given name, with the same precondition as
    // getDbColumnFor.
    return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
  }

  public String getGetterMethodFor(String logicalField)
  {
    // Returns the accessor string stored in the registry entry, so it needs a registered name just
    // like the two lookups above.
    return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
  }

  /**
   * Inverts the registry so a column name leads back to its property; with the columns registered
   * above, PRESEBANK gives ProcessedBank and TXNNO gives TransactionNo. The first call builds the
   * map, and every instance shares it after that.
   */
  public HashMap getReverseMapping()
  {
    String[] logicalArray = getLogicalFields();
    // getLogicalFields as written here always returns an array, so this branch is reached only if
    // a subclass overrides it to return null.
    if( logicalArray == null)
    {
      return null;
    }

    // Builds the map only while nothing is cached. Because the cache is static, any overrides of
    // getLogicalFields or getDbColumnFor in effect on the first call decide its content for all
    // instances. Two threads arriving together may each build a map, and the later assignment
    // replaces the earlier one.
    if(reverseMapping == null)
    {
      // Sized to the field count, which is 43 with this registry.
      HashMap map = new HashMap(logicalArray.length);
      for(int i = 0; i < logicalArray.length; i++)
      {
        String logical = logicalArray[i];
        String physical = getDbColumnFor(logical);
        // If two fields shared a column, the later one in the key list would win; every column
        // registered above is distinct, so all 43 entries survive.
        map.put(physical, logical);
      }
      // Assigned only after the loop finishes, so readers of the volatile field never see a
      // half-filled map.
      reverseMapping = map;
    }

    // Returns the cached map itself, so any change a caller makes to it is seen by every instance.
    return reverseMapping;
  }
  
  
  /**
   * The first six accessor pairs, Bank through InwardTransactionNo, hold the primary-key values.
   */
  public String getBank() 
  { 
    return this.bank; 
  }

  
  
  public void setBank( String value ) 
  { 
    this.bank = value;
  }

  
  public String getBranch() 
  { 
    return this.branch; 
  }

  
  
  public void setBranch( String value ) 
  { 
    this.branch = value;
  }

  
  public String getClearingType() 
  { 
    return this.clearingType; 
  }

  
  
  public void setClearingType( String value ) 
  { 
    this.clearingType = value;
  }

  
  public long getBatchNo()
  { 
    return this.batchNo; 
  }

  
  
  public void setBatchNo( long value ) 
  { 
    this.batchNo = value;
  }

  
  public Date getBatchDate() 
  { 
    return this.batchDate; 
  }

  
  
  public void setBatchDate( Date value ) 
  { 
    this.batchDate = value;
  }

  
  public long getInwardTransactionNo()
  { 
    return this.inwardTransactionNo; 
  }

  
  
  public void setInwardTransactionNo( long value ) 
  { 
    this.inwardTransactionNo = value;
  }

  
  public String getModule() 
  { 
    return this.module; 
  }

  
  
  public void setModule( String value ) 
  { 
    this.module = value;
  }

  
  public String getScheme() 
  { 
    return this.scheme; 
  }

  
  
  public void setScheme( String value ) 
  { 
    this.scheme = value;
  }

  
  public String getAcctNo() 
  { 
    return this.acctNo; 
  }

  
  
  public void setAcctNo( String value ) 
  { 
    this.acctNo = value;
  }

  
  public long getAcctIsn()
  { 
    return this.acctIsn; 
  }

  
  
  public void setAcctIsn( long value ) 
  { 
    this.acctIsn = value;
  }

  
  public String getInstrumentType() 
  { 
    return this.instrumentType; 
  }

  
  
  public void setInstrumentType( String value ) 
  { 
    this.instrumentType = value;
  }

  
  public String getInstrumentBank() 
  { 
    return this.instrumentBank; 
  }

  
  
  public void setInstrumentBank( String value ) 
  { 
    this.instrumentBank = value;
  }

  
  public long getInstrumentNo()
  { 
    return this.instrumentNo; 
  }

  
  
  public void setInstrumentNo( long value ) 
  { 
    this.instrumentNo = value;
  }

  
  public Date getInstrumentDate() 
  { 
    return this.instrumentDate; 
  }

  
  
  public void setInstrumentDate( Date value ) 
  { 
    this.instrumentDate = value;
  }

  
  public double getInstrumentAmount()
  { 
    return this.instrumentAmount; 
  }

  
  
  public void setInstrumentAmount( double value ) 
  { 
    this.instrumentAmount = value;
  }

  
  public String getParticulars() 
  { 
    return this.particulars; 
  }

  
  
  public void setParticulars( String value ) 
  { 
    this.particulars = value;
  }

  
  public String getStatus() 
  { 
    return this.status; 
  }

  
  
  public void setStatus( String value ) 
  { 
    this.status = value;
  }

  
  public String getRejectionCode() 
  { 
    return this.rejectionCode; 
  }

  
  
  public void setRejectionCode( String value ) 
  { 
    this.rejectionCode = value;
  }

  
  public boolean isPending()
  { 
    return this.pending; 
  }

  
  public void setIsPending( boolean value ) 
  { 
    this.pending = value;
  }

  
  public boolean isExceptionalInward()
  { 
    return this.exceptionalInward; 
  }

  
  public void setIsExceptionalInward( boolean value ) 
  { 
    this.exceptionalInward = value;
  }

  
  public String getUserId() 
  { 
    return this.userId; 
  }

  
  
  public void setUserId( String value ) 
  { 
    this.userId = value;
  }

  
  public Timestamp getEnteredTime() 
  { 
    return this.enteredTime; 
  }

  
  
  public void setEnteredTime( Timestamp value ) 
  { 
    this.enteredTime = value;
  }

  
  public String getOfficerId() 
  { 
    return this.officerId; 
  }

  
  
  public void setOfficerId( String value ) 
  { 
    this.officerId = value;
  }

  
  public long getTransactionNo()
  { 
    return this.transactionNo; 
  }

  
  
  public void setTransactionNo( long value ) 
  { 
    this.transactionNo = value;
  }

  
  public String getExceptionCode() 
  { 
    return this.exceptionCode; 
  }

  
  
  public void setExceptionCode( String value ) 
  { 
    this.exceptionCode = value;
  }

  
  public String getAuthorisedExceptionCode() 
  { 
    return this.authorisedExceptionCode; 
  }

  
  
  public void setAuthorisedExceptionCode( String value ) 
  { 
    this.authorisedExceptionCode = value;
  }

  
  public String getProcessedBank() 
  { 
    return this.processedBank; 
  }

  
  
  public void setProcessedBank( String value ) 
  { 
    this.processedBank = value;
  }

  
  public String getProcessedBranch() 
  { 
    return this.processedBranch; 
  }

  
  
  public void setProcessedBranch( String value ) 
  { 
    this.processedBranch = value;
  }

  
  public String getSeries() 
  { 
    return this.series; 
  }

  
  
  public void setSeries( String value ) 
  { 
    this.series = value;
  }

  
  public boolean isServiceBranchPending()
  { 
    return this.serviceBranchPending; 
  }

  
  public void setIsServiceBranchPending( boolean value ) 
  { 
    this.serviceBranchPending = value;
  }

  
  public long getBranchCounter()
  { 
    return this.branchCounter; 
  }

  
  
  public void setBranchCounter( long value ) 
  { 
    this.branchCounter = value;
  }

  
  public long getSubCounter()
  { 
    return this.subCounter; 
  }

  
  
  public void setSubCounter( long value ) 
  { 
    this.subCounter = value;
  }

  
  public String getSubPassingUser() 
  { 
    return this.subPassingUser; 
  }

  
  
  public void setSubPassingUser( String value ) 
  { 
    this.subPassingUser = value;
  }

  
  public String getBranchPassingUser() 
  { 
    return this.branchPassingUser; 
  }

  
  
  public void setBranchPassingUser( String value ) 
  { 
    this.branchPassingUser = value;
  }

  
  public String getChequeFileName() 
  { 
    return this.chequeFileName; 
  }

  
  
  public void setChequeFileName( String value ) 
  { 
    this.chequeFileName = value;
  }

  
  public long getItemSequenceNo()
  { 
    return this.itemSequenceNo; 
  }

  
  
  public void setItemSequenceNo( long value ) 
  { 
    this.itemSequenceNo = value;
  }

  
  public String getTransactionCode() 
  { 
    return this.transactionCode; 
  }

  
  
  public void setTransactionCode( String value ) 
  { 
    this.transactionCode = value;
  }

  
  /**
   * Named getProcessedow to match the accessor string registered for Processedow, although it
   * returns the processedOw field.
   */
  public String getProcessedow() 
  { 
    return this.processedOw; 
  }

  
  
  public void setProcessedow( String value ) 
  { 
    this.processedOw = value;
  }

  
  public String getChequeImageFileName() 
  { 
    return this.chequeImageFileName; 
  }

  
  
  public void setChequeImageFileName( String value ) 
  { 
    this.chequeImageFileName = value;
  }

  
  public String getUdkNo() 
  { 
    return this.udkNo; 
  }

  
  
  public void setUdkNo( String value ) 
  { 
    this.udkNo = value;
  }

  
  public String getPayeeName() 
  { 
    return this.payeeName; 
  }

  
  
  public void setPayeeName( String value ) 
  { 
    this.payeeName = value;
  }

  
  public String getAcNumber() 
  { 
    return this.acNumber; 
  }

  
  
  public void setAcNumber( String value ) 
  { 
    this.acNumber = value;
  }

  
  public String getPreseBankCity() 
  { 
    return this.preseBankCity; 
  }

  
  
  /**
   * This is the last accessor pair; like every setter here, it stores the value as given, null
   * included, with no check.
   */
  public void setPreseBankCity( String value ) 
  { 
    this.preseBankCity = value;
  }

  
}
