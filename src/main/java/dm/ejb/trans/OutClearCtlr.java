/*
 * Declares the remote business methods a client calls on the outward clearing controller bean,
 * after getting a reference from OutClearCtlrHome.create(). Each call crosses the EJB remote
 * boundary, so arguments and results must be serializable values. Lookups return RowSet,
 * Hashtable, ArrayList, Vector or DHash results, and the add, update, delete and authorise calls
 * take batch numbers, serial numbers, dates and DHash or ArrayList payloads. Many operations are
 * overloaded and differ only in which keys the caller supplies, so the compiler picks the variant
 * from the argument types and order. Every method except checkEntryOfOBCRlsnThroghClg also
 * declares the broad Exception, which forces callers to catch it.
 */
package dm.ejb.trans;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * EJB Interface for the <code>OutClearCtlrBean</code>. Facilitates
 * communication between the client and the bean.
 */
public interface OutClearCtlr extends EJBObject { 
  /**
   * Gets the clearing type information for a given institution. 
   * @param strBankCode the institution code 
   * @return RowSet, consisting of the clearing types for the institution. 
   */ 
  public RowSet getClearingTypeCodes(String strBankCode, String module) throws
      RemoteException,Exception;  
  /**
   * Gets the instrument type information.
   * @param strBankCode the institution code
   * @return RowSet, containing all the instruments.
   */
public RowSet getInstrumentCodes(String strBankCode) throws RemoteException,
      Exception; 
  /**
   * Gets the details for a particular  batch.
   * @param strBankCode the institution code
   * @param strBranchCode the branch code
   * @param lngBatchNo the batch number which to fetch details
   * @return RowSet, containing the details of the batch.
   */
public RowSet getClearingSrNo(String strBankCode,
      String strBranchCode, long lngBatchNo) throws RemoteException, Exception; 
/**
 * Gets the rejections code information.
 * @param strBankCode the institution code
 * @return RowSet, which contains the rejection codes and their descriptions.
 */
public RowSet getRejectionsCodes(String strBankCode,String strModule) throws RemoteException,
      Exception; 
      
 /**
  * Takes module and clearing type on top of the bank code and returns a raw Hashtable, so each
  * value read from it needs a cast. getClearingTypeCodes, which takes bank code and module,
  * returns a RowSet instead.
  */
 public Hashtable getClearingTypeDetails(String strBankCode,String strModule,String strClearingType) throws RemoteException, Exception;
 
 /**
  * This is one of three getScheduleNoDetails overloads. This one adds the clearing code to bank,
  * branch and schedule number; the others take only the schedule number, or bank, branch and
  * schedule number.
  */
 public Hashtable getScheduleNoDetails(String strBankCode,String strBranchCode,long lngScheduleNo,String strClearingCode) throws RemoteException, Exception;
 
 /**
  * Takes the bank code and the instrument type and returns a raw Hashtable, where
  * getInstrumentCodes takes only the bank code and returns a RowSet.
  */
 public Hashtable getInstrumentDetails(String strBankCode,String strInstrType) throws RemoteException, Exception;
 
 /**
  * Returns a bare int for the schedule date, system date and instrument code; the overload below
  * adds the bank code and returns a Hashtable. Both dates are java.sql.Date, so a java.util.Date
  * must be converted first, for example new java.sql.Date(utilDate.getTime()).
  */
 public int getInstrumentDate(java.sql.Date dtScheduleDate, java.sql.Date dtSystemDate, String strInstrumentCode) throws RemoteException, Exception;
 
 public Hashtable getInstrumentDate(String strBankCode,java.sql.Date dtScheduleDate, java.sql.Date dtSystemDate, String strInstrumentCode) throws RemoteException, Exception;
      
/**
 * lngCutoffHr travels as a long. The raw ArrayList result leaves its element types open, so
 * callers cast what they read.
 */
public ArrayList getBankDetails(String strBankCode, long lngCutoffHr) throws RemoteException, Exception;

/**
 * Both 17-argument addNewTrans overloads share their first eight positions. This one takes the
 * instrument type before the transaction date, has an authorising officer id at position 14, and
 * ends with a single remarks string.
 */
public void addNewTrans(String strBankCode,String strBranchCode, long lngBatchNo, long lngSrlNo,String strModuleId,long lngAccountNo,String strCurrencyCode, long lngTxnNo, String strInstrumentType, java.sql.Date dtTxnDate, String strParticulars,String strTxnType,String strOperatorID,String strAuthOfficerID,double dblTxnAmt,java.sql.Date dtValueDate,String strRemarks) throws RemoteException, Exception;

/**
 * Here the transaction date comes before the instrument type, position 14 is the double amount
 * instead of an officer id, and two remarks strings close the list. The compiler chooses between
 * the two overloads from positions 9, 10 and 14, so argument order must match the intended variant
 * exactly.
 */
public void addNewTrans(String strBankCode,String strBranchCode, long lngBatchNo, long lngSrlNo,String strModuleId,long lngAccountNo,String strCurrencyCode, long lngTxnNo, java.sql.Date dtTxnDate, String strInstrumentType, String strParticulars,String strTxnType,String strOperatorID,double dblTxnAmt,java.sql.Date dtValueDate,String strRemarks,String strRemarks1) throws RemoteException, Exception;

/**
 * Three-key variant that takes bank, branch and the account number as a String; the five-argument
 * overload adds currency code and module.
 */
public Hashtable getAccountDetails(String strBankCode,String strBranchCode,String strAccountNo) throws RemoteException, Exception;

/**
 * Same keys narrowed by currency code and module; ServiceBranchCtlr declares an identical
 * signature.
 */
public Hashtable getAccountDetails(String strBankCode,String strBranchCode,String strAccountNo,String strCurrencyCode,String strModule) throws RemoteException, Exception;

/**
 * This 14-argument form leads with the cash amount and exchange rate as doubles and takes the
 * account number as a long. The 12- and 16-argument overloads take accountNo as a String.
 */
public void addPayInSlipTrans(double dblCashAmount,double dblExchangeRate,java.sql.Date dtTxnDate,String strBankCode,long lngBatchNo,long lngSrlNo,String strModuleId,String strParticulars,String strTxnType,String strOperatorID,String strAuthOfficerID,long lngAccountNo,String strCurrencyCode,String strRemarks) throws RemoteException, Exception;
/**
 * Returns a single long for bank, branch, instrument type and schedule number; the DHash overload
 * further down returns a RowSet instead.
 */
public long getBatchNo(String strBankCode,String strBranchCode,String strInstrType,long lngScheduleNo) throws Exception, java.rmi.RemoteException;

/**
 * Adds an exception code and the schedule number to the batch keys; the result is a raw ArrayList.
 */
public ArrayList getBatchNoInfo(String strBankCode,long lngBatchNo,String strInstrType,String strExceptionCode,long lngScheduleNo) throws Exception, java.rmi.RemoteException;

/**
 * This is the two-key form of updateOwSch. Both forms return nothing, so the caller learns of
 * success only by the call returning without an exception.
 */
public void updateOwSch(String strBankCode,long lngBatchNo) throws java.rmi.RemoteException, Exception;

/**
 * Also passes instrument type and instrument currency along with bank code and batch number.
 */
public void updateOwSch(String strBankCode,String strInstrType,String strInstrCurr,long lngBatchNo) throws java.rmi.RemoteException, Exception;

/**
 * Argument order here is batch number, bank code, serial number. The other getClearingSrNoInfo
 * overloads start with a String, so the leading argument type decides which variant compiles.
 */
public ArrayList getClearingSrNoInfo(long lngBatchNo,String strBankCode,long lngSrlNo,String strModule,String strTxnType) throws Exception, java.rmi.RemoteException;

/**
 * Returns a raw Vector whose elements the caller must cast.
 */
public Vector getBatchNos(String strBankCode,long lngBatchNo,String strBranchCode,String strModule) throws Exception, java.rmi.RemoteException;

/**
 * dtModTime is passed as a String and lngModSrlNos as one long value, alongside the raw
 * listModTrans ArrayList.
 */
public void updateModTrans(String strBankCode,String strBranchCode,ArrayList listModTrans,String strModuleId,String dtModTime,long lngModSrlNos)throws Exception, java.rmi.RemoteException;

/**
 * Takes the entries to remove as a raw ArrayList scoped by bank and branch; deleteInstrument below
 * has the same parameter shape.
 */
public void deletePayinslip(ArrayList deleteList,String strBankCode,String strBranchCode) throws Exception, java.rmi.RemoteException;

public void deleteInstrument(ArrayList deleteList,String strBankCode,String strBranchCode) throws Exception, java.rmi.RemoteException;
/**
 * Takes only the schedule number; the next overload also names bank, branch and clearing code.
 */
public Hashtable getIncrsRetnDtSchNoDetails(long lngSchNo) throws RemoteException, Exception;

public Hashtable getIncrsRetnDtSchNoDetails(String strBankCode,String strBranchCode,String strClearingCode,long lngSchNo) throws RemoteException, Exception;
  /**
   * Gets the schedule numbers for a given branch and clearing type.
   * @param strBankCode the institution code
   * @param strBranchCode the branch code
   * @return RowSet, containing the schedule numbers.
   */
 
   public RowSet getScheduleNos(String strBankCode, String strBranchCode,String strModuleId,boolean blnAuthorised,String strClearingType) throws RemoteException, Exception;
   /**
    * Single-key overload; the next one adds bank and branch, and the one further up also adds the
    * clearing code.
    */
   public Hashtable getScheduleNoDetails(long lngSchNo) throws RemoteException, Exception;  
   public Hashtable getScheduleNoDetails(String strBankCode,String strBranchCode,long lngSchNo) throws RemoteException, Exception;  
   /**
    * Three getSchChkClearingDetails overloads narrow by bank alone, by bank, branch and module, or
    * by those plus a schedule number; all return a raw ArrayList.
    */
   public ArrayList getSchChkClearingDetails(String strBankCode) throws RemoteException, Exception;
   
   public ArrayList getSchChkClearingDetails(String strBankCode,String strBranchCode,String strModuleId,long lngSchNo) throws RemoteException, Exception;
   
   public ArrayList getSchChkClearingDetails(String strBankCode,String strBranchCode,String strModuleId) throws RemoteException, Exception;
   
    /**
     * Three overloads add branch and then clearing type to the bank code; each returns a raw
     * Hashtable.
     */
    public Hashtable getPostClearingTypeDetails(String strBankCode) throws RemoteException, Exception;
    public Hashtable getPostClearingTypeDetails(String strBankCode,String strBranchCode) throws RemoteException, Exception;
    public Hashtable getPostClearingTypeDetails(String strBankCode,String strBranchCode,String strClearingType) throws RemoteException, Exception;
    /**
     * Returns nothing, so the caller learns only whether the call completed or threw.
     */
    public void getBouncingSchNoDetails(long lngSchNo) throws RemoteException, Exception;
    /**
     * Void like the single-key form, with bank, branch and clearing type added as keys.
     */
    public void getBouncingSchNoDetails(String strBankCode,String strBranchCode,String strClearingType,long lngSchNo) throws RemoteException, Exception;
    /**
     * Void as well; it takes the same four keys as the bouncing overload above.
     */
    public void getLateRetnSchNoDetails(String strBankCode,String strBranchCode,String strClearingType,long lngSchNo) throws Exception, java.rmi.RemoteException;
    /**
     * Takes only batch and serial number; the next overload adds bank and branch.
     */
    public Hashtable getBouncingInstrDetails(long lngBatchNo,long lngSrlNo) throws RemoteException, Exception;
    public Hashtable getBouncingInstrDetails(String strBankCode,String strBranchCode,long lngBatchNo,long lngSrlNo) throws RemoteException, Exception;
    /**
     * Takes the same four arguments as getBouncingInstrDetails above, but under a different method
     * name.
     */
    public Hashtable getBouncingInstrumentDetails(String strBankCode,String strBranchCode,long lngBatchNo,long lngSrlNo) throws RemoteException, Exception;
    /**
     * Takes only the bank code; the overload below adds branch and transaction type.
     */
    public Hashtable getRejectionCodeDetails(String strBankCode) throws RemoteException, Exception;
    public Hashtable getRejectionCodeDetails(String strBankCode,String strBranchCode,String strTxnType) throws RemoteException, Exception;
    /**
     * Takes 22 arguments, mixing java.sql.Date for the transaction and instrument document dates
     * with a boolean blnMode, and returns a raw Vector.
     */
    public Vector updateBounceTxn(java.sql.Date dtTxnDate,String strBankCode,long lngBatchNo,String strBranchCode,String strModuleId,long lngSrlNo,String strCurrCode,String strInstrCurr,String strParticulars,long lngAcctNo,double dblTxnAmt,String strTxnType,long lngInstDocNo,java.sql.Date dtInstDocDate,String strOperatorId,String strAuthOfficer,double dblExchRate,String strTxnStatus,String strReason,String strRejCode,boolean blnMode,String strRemarks) throws RemoteException, Exception;
    /**
     * Identical to the overload above plus a trailing String strDate, so that date is passed as
     * text rather than as java.sql.Date.
     */
    public Vector updateBounceTxn(java.sql.Date dtTxnDate,String strBankCode,long lngBatchNo,String strBranchCode,String strModuleId,long lngSrlNo,String strCurrCode,String strInstrCurr,String strParticulars,long lngAcctNo,double dblTxnAmt,String strTxnType,long lngInstDocNo,java.sql.Date dtInstDocDate,String strOperatorId,String strAuthOfficer,double dblExchRate,String strTxnStatus,String strReason,String strRejCode,boolean blnMode,String strRemarks,String strDate) throws RemoteException, Exception;
    /**
     * Same parameter list as updateBounceTxn with a DHash dictDetails inserted before blnMode.
     */
    public Vector updateLateReturnTxn(java.sql.Date dtTxnDate,String strBankCode,long lngBatchNo,String strBranchCode,String strModuleId,long lngSrlNo,String strCurrCode,String strInstrCurr,String strParticulars,long lngAcctNo,double dblTxnAmt,String strTxnType,long lngInstDocNo,java.sql.Date dtInstDocDate,String strOperatorId,String strAuthOfficer,double dblExchRate,String strTxnStatus,String strReason,String strRejCode,DHash dictDetails,boolean blnMode,String strRemarks) throws java.rmi.RemoteException, Exception;
    /**
     * Adds dtLateDate at the end, typed as String rather than Date.
     */
    public Vector updateLateReturnTxn(java.sql.Date dtTxnDate,String strBankCode,long lngBatchNo,String strBranchCode,String strModuleId,long lngSrlNo,String strCurrCode,String strInstrCurr,String strParticulars,long lngAcctNo,double dblTxnAmt,String strTxnType,long lngInstDocNo,java.sql.Date dtInstDocDate,String strOperatorId,String strAuthOfficer,double dblExchRate,String strTxnStatus,String strReason,String strRejCode,DHash dictDetails,boolean blnMode,String strRemarks,String dtLateDate) throws java.rmi.RemoteException, Exception;
    /**
     * Takes the account number as a String alongside a long batch number.
     */
    public ArrayList checkAccountValidation(String strBankCode,String strBranchCode,String strAccountNo,String strCurrencyCode,String strModuleId,long lngBatchNo) throws Exception, java.rmi.RemoteException;
    
     /**
      * Appends instNo, typed as a String, to the six-argument form.
      */
     public ArrayList checkAccountValidation(String strBankCode,String strBranchCode,String strAccountNo,String strCurrencyCode,String strModuleId,long lngBatchNo,String instNo) throws Exception, java.rmi.RemoteException; 
    
    /**
     * Takes all outward details in one raw Hashtable and returns a boolean.
     */
    public boolean valBranchClearing(Hashtable htOutwardDetails) throws Exception, java.rmi.RemoteException;
    
    /**
     * Looks up by bank, branch, batch and serial number, while getLateInstrDetails below uses
     * clearing type, schedule and batch number.
     */
    public Hashtable getLateInstrInfo(String strBankCode,String strBranchCode,long lngBatchNo,long lngSrlNo) throws Exception, java.rmi.RemoteException;
    public Hashtable getLateInstrDetails(String strBankCode,String strBranchCode,String strClearingType,long lngScheduleNo,long lngBatchNo) throws Exception, java.rmi.RemoteException;
    
    /**
     * The last parameter, strTempBatchType, is typed int, and the result is a DHash.
     */
    public DHash getInstrInfo(String strBankCode,String strBranchCode,String clearingType,long batchNo,long srlNo,int strTempBatchType) throws Exception, java.rmi.RemoteException;
    /**
     * Takes bank, currency and committees codes and returns a RowSet.
     */
    public RowSet getBranches(String bankCode, String currencyCode, String committeesCode)throws Exception, java.rmi.RemoteException;
    /**
     * The whole query input travels in a single DHash.
     */
    public RowSet getOutwardInstrInfo(DHash dict) throws Exception, java.rmi.RemoteException;
    public RowSet getOutwardPayInSlipInfo(String bankCode, String branchCode, long schNo)throws Exception, java.rmi.RemoteException;
    /**
     * This DHash overload of getClearingSrNo returns an ArrayList, whereas the positional
     * overloads return a RowSet.
     */
    public ArrayList getClearingSrNo(DHash dict) throws Exception, java.rmi.RemoteException;
    /**
     * Has the same seven-argument shape as setPayInSlips; both return an int and take modTime as a
     * String.
     */
    public int setInstruments(String bankCode,long batchNo,long srlNo,String clearingCode,String userId,String type,String modTime) throws Exception, java.rmi.RemoteException;
    public int setPayInSlips(String bankCode,long batchNo,long srlNo,String clearingCode,String userId,String type,String modTime)throws Exception, java.rmi.RemoteException;
    /**
     * Single-argument updateTrans; the overload further down adds a boolean mode, and both return
     * a boolean.
     */
    public boolean updateTrans(dm.ejb.utils.DHash p) throws Exception, java.rmi.RemoteException;
    /**
     * In this 12-argument form accountNo is a String, and payinSrlNo is a long separate from
     * srlNo.
     */
    public void addPayInSlipTrans(double cashAmt,java.sql.Date dt,String bankCode,long batchNo,long srlNo,String clearingCode,String remarks,String accountNo,String userId,String authOfficerId,long payinSrlNo,String currCode) throws Exception, java.rmi.RemoteException;
    /**
     * dt1 is a java.sql.Date; the other keys are codes plus batch and serial numbers.
     */
    public DHash getBatchInfo(String prodCode,String bankCode,String clearingCode,java.sql.Date dt1,long batchNo,long srlNo)throws Exception, java.rmi.RemoteException;
    public RowSet getBatchPayInfo(String strBankCode, String strBranchCode, String iType, long lngSchNo,long lngTxnNo) throws Exception,java.rmi.RemoteException;
    public RowSet getBatchInstrInfo(String prod, String bank, String currCode, long schNo,long instrnNo) throws Exception, java.rmi.RemoteException;
    /**
     * Takes the same trailing int strTempBatchType as getInstrInfo and also returns a DHash.
     */
    public DHash getPayInfo(String prodCode,String bankCode,String clearingCode,long batchNo,long srlNo,int strTempBatchType) throws Exception, java.rmi.RemoteException;
    /**
     * Unlike the positional getBatchNo, which returns a long, this form takes a DHash and returns
     * a RowSet.
     */
    public RowSet getBatchNo(DHash p)throws Exception, java.rmi.RemoteException;
    /**
     * Leads with a String product code, unlike the overload that starts with a long batch number.
     */
    public ArrayList getClearingSrNoInfo(String prodCode,long instNo,String clearingType,String instType,long txnNo) throws Exception, java.rmi.RemoteException;
    /**
     * Adds lngTxnNo to bank, branch and schedule number. The (String, String, long) and (String,
     * String, String, long) overloads also return RowSet, so only argument types tell them apart.
     */
    public RowSet getClearingSrNo(String strBankCode,String strBranchCode, long lngScheduleNo,long lngTxnNo)
      throws Exception, java.rmi.RemoteException;
    /**
     * schNo and txnNo are Strings here, unlike the long schedule and transaction numbers used
     * elsewhere.
     */
    public Hashtable getAccountDetails(String prod, String bank, String CurrCode, String schNo, String currency,String txnNo) throws Exception, java.rmi.RemoteException;
    /**
     * Returns a boolean for keys that end in a long accountNo.
     */
    public boolean getInstrPayAccNo(String prodCode,String bankCode,String clearingCode,java.sql.Date dt1,long batchNo,long scheduleNo ,long accountNo)
    throws Exception, java.rmi.RemoteException;
    /**
     * schedule is a String and dt1 a java.sql.Date; the result is an int, where getInstrPayAccNo
     * above returns a boolean.
     */
    public int chkPayAccount(String bankCode, String branch, String schedule ,java.sql.Date dt1,long batchNo,long instNo ,long payNo,String remarks)
    throws Exception, java.rmi.RemoteException;
    /**
     * Same DHash input as the one-argument updateTrans plus a boolean mode.
     */
    public boolean updateTrans(DHash p,boolean mode)  throws Exception, java.rmi.RemoteException;
    /**
     * Takes one DHash and reports a boolean.
     */
    public boolean doAuthoriseTxn(DHash p) throws Exception, java.rmi.RemoteException;
    public RowSet getBatchNoForModify(DHash p) throws RemoteException, Exception;
    public RowSet getClearingSrNo(String prod,String bankCode,String currCode,long batchNo) throws Exception, java.rmi.RemoteException;
    /**
     * There are three getClearingSrNoInfoForAuth overloads. This one leads with the batch number;
     * one leads with the bank code, and another appends txnNo as a String.
     */
    public ArrayList getClearingSrNoInfoForAuth(long batchNo,String bankCode,long srlNo,String moduleId,String instrType) throws Exception, java.rmi.RemoteException;
    public RowSet listScheduleNosDetails(String bankCode, String branchCode) throws Exception, java.rmi.RemoteException;
    public RowSet outWardClearingScheduleNoDetails(String bankCode, String branchCode,long schNo)throws Exception, java.rmi.RemoteException;
    /**
     * This 16-argument addPayInSlipTrans adds instrument currency, a DHash detail dictionary,
     * opFlag and txnType to the 12-argument form.
     */
    public void addPayInSlipTrans(double cashAmt,java.sql.Date dt,String bankCode,long batchNo,long srlNo,String clearingCode,String remarks,String accountNo,String userId,String authOfficerId,long payinSrlNo,String currCode,String instrCurr,dm.ejb.utils.DHash detailDictionary,String opFlag,String txnType)throws java.rmi.RemoteException, Exception;
    /**
     * Returns a RowSet, while getPostClearingTypeDetails returns a Hashtable; its third parameter,
     * lngClearingCode, is typed String.
     */
    public RowSet getPostClearingTypeDet(String bankCode,String branchCode,String lngClearingCode)  throws java.rmi.RemoteException, Exception;
    public RowSet getOwSchedules(String strBankCode,String strBranchCode,String modId,String strTxnType) throws RemoteException, Exception;
    /**
     * getScheduleInfo further down takes the same four arguments but returns an ArrayList instead
     * of this Hashtable.
     */
    public Hashtable getScheduleDetails(String strBankCode,String strBranchCode,long lngSchNo,String currCode)throws RemoteException, Exception;
    /**
     * Four-argument variant with no serial or transaction number.
     */
    public ArrayList getClearingSrNoInfo(String bankCode,long lngBatchNo,String module,String instrType) throws java.rmi.RemoteException,Exception;
    /**
     * getClearingSerialNowithBranch declares exactly the same parameters, and both return a
     * RowSet.
     */
    public RowSet getClearingSerialNo(String strBankCode, String strBranchCode, String strTxnType, long batchNo) throws java.rmi.RemoteException, Exception;
    public Hashtable getRegScheduleNoDetails(String bankCode,String branchCode,String pType ,long SchNo) throws java.rmi.RemoteException, Exception;
    /**
     * The whole authorisation input travels in one DHash, and the result is a boolean.
     */
    public boolean outwardBatchAuth(DHash details) throws java.rmi.RemoteException, Exception ;
    public Hashtable getBouncingInstrDetailsNew(String strBankCode,String strBranchCode,String strIntrType,long lngBatchNo,long lngSrlNo) throws java.rmi.RemoteException, Exception ;
    public RowSet getShceduleCheckDetails(String strBankCode, String strBranchCode, String clearingCode,long schNo) throws RemoteException, Exception;
    public ArrayList getScheduleInfo(String strBankCode,String strBranchCode,long lngSchNo,String currCode)throws RemoteException, Exception;
    public RowSet getClearingTypeDet(String strBankCode,String prodCode,String bankCode)  throws java.rmi.RemoteException, Exception;
    /**
     * getScheduleNoDetailsFOrAuth has the same shape, with instrument currency in place of
     * instrument type as the last String.
     */
    public RowSet getScheduleNoDet(String bankCode,String prodCode,long from,String instType)  throws java.rmi.RemoteException, Exception;    
    public RowSet getScheduleNoDetailsFOrAuth(String bankCode,String prodCode,long from,String instrCurr)  throws java.rmi.RemoteException, Exception;
    public ArrayList getClearingSrNoInfoForAuth(String bankCode,long lngBatchNo,String module,String instrType,long lngSrlNo) throws java.rmi.RemoteException,Exception;

    /**
     * Takes a raw ArrayList and returns a Hashtable, with the same shape as callDmspRegularise.
     */
    public Hashtable callDmspPosting(ArrayList depositList) throws java.rmi.RemoteException, Exception;
    public Hashtable callDmspRegularise(ArrayList regularisedList)throws java.rmi.RemoteException, Exception;
    public ArrayList getClearingSrNoInfoForAuth(long batchNo,String bankCode,long srlNo,String moduleId,String instrType,String txnNo)  throws Exception, java.rmi.RemoteException;
    /**
     * Takes eight keys, including instrument currency and clearing type, and returns a raw
     * ArrayList.
     */
    public ArrayList getAuthInfo(long batchNo,String bankCode,long srlNo,String moduleId,String instType,String currCode,long instNo,String clearingType)  throws java.rmi.RemoteException, Exception;
    
    public Hashtable getBranchMstrDet(String bankCode,String branchCode)  throws java.rmi.RemoteException, Exception;
    /**
     * Returns a long for bank, branch, module and schedule number.
     */
    public long chkOwSchSelectUpdtBatch(String bankCode,String branchCode,String moduleId,long schedNo) throws java.rmi.RemoteException, Exception;
 /**
  * This addNewTrans overload takes all of its input as one DHash instead of positional arguments.
  */
 public void addNewTrans(DHash tmpDetailDictionary) throws java.rmi.RemoteException, Exception;
 
  /**
   * Takes a DHash and a boolean mode and returns a boolean, with the same shape as
   * updateTrans(DHash, boolean).
   */
  public boolean updatePayInSlipNewModify(DHash p,boolean mode)throws java.rmi.RemoteException, Exception;
  
  public boolean updateInstrModify(DHash p)throws java.rmi.RemoteException, Exception;
  

  /**
   * Returns a RowSet for product, bank and currency codes, unlike
   * ServiceBranchCtlr.isServiceBranch, which returns a boolean.
   */
  public RowSet isServiceBranch(String prod,String bank,String currCode)throws java.rmi.RemoteException, Exception;

 public ArrayList getClearingSrNoDetailForDisplay(String strBankCode,long lngBatchNo,String module,String instrType)throws java.rmi.RemoteException, Exception;

/**
 * This is the only method here that declares SQLException in place of the broad Exception, so
 * callers need to handle only RemoteException and SQLException. dtTxnDate is java.sql.Date through
 * the file's import.
 */
public void checkEntryOfOBCRlsnThroghClg(String strBankCode,String strBranchCode,String strModule,long lngBatchNo, long lngSrlNo, Date dtTxnDate)throws java.rmi.RemoteException, SQLException;

public RowSet getClearingSerialNowithBranch(String strBankCode, String strBranchCode, String strTxnType, long batchNo)throws java.rmi.RemoteException, Exception;

/**
 * Date here resolves to java.sql.Date through the import, so a java.util.Date must be converted
 * before the call.
 */
public void insertCharges(DHash p, Date dt)throws java.rmi.RemoteException, Exception;

}
