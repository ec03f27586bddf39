/*
 * Declares the remote client view of an enterprise bean: because it extends EJBObject, a client
 * holds a reference to this interface and each call here goes through the container to the bean
 * implementation. Lookups mostly hand back javax.sql.RowSet, ArrayList, DHash or Hashtable
 * results, while create, update, delete and authorisation calls return counts, numbers, flags or
 * Strings. Inputs arrive either as separate String and long keys or bundled in a DHash, and many
 * method names are overloaded by argument count or type. Every method declares RemoteException,
 * and all but a few also declare the broader Exception. The interface holds no state of its own.
 */
package dm.ejb.remit;

import dm.ejb.utils.DHash;
import dm.ejb.utils.LockHandleCtlr;
import dm.persist.accounts.AccountKey;
import dm.persist.remit.AdviceEntryInfo;
import dm.persist.remit.OutRemRegister;
import dm.persist.trans.Transaction;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
* This interface defines the methods which are to be exposed to the client
**/

public interface RemitCtlr extends EJBObject
{
	/**
	 * Declaring CreateException and Exception beside RemoteException lets a caller compile with a
	 * single catch of Exception. Catching RemoteException first still separates a transport or
	 * container failure from one raised inside the bean.
	 */
	public long getScheduleNumber(String objCountryCode,String objUserID)throws RemoteException,CreateException, Exception;

	// Generation of schedule(s)

	public long createSchedules(DHash objHashForScheduleCreation)throws RemoteException,CreateException, Exception;

	/**
	 * The returned RowSet crosses the remote boundary by value, so the client gets its own copy
	 * and cursor. Scrolling or editing rows on it changes nothing on the bean side unless it is
	 * sent back through another call.
	 */
	public javax.sql.RowSet getScheduleInfo(String schBranchCode,String cntryFullName,long schNumber) throws RemoteException,CreateException, Exception;

	/**
	 * Both keys here are primitive longs, unlike the String keys of most neighbouring lookups, so
	 * no null can reach the bean through them.
	 */
	public javax.sql.RowSet getBatchInfo(long batchNo,long tbatchType) throws RemoteException,CreateException, Exception;

	/**
	 * Returns a raw ArrayList with no element type, so callers cast each element themselves, and a
	 * wrong cast shows up only at run time as a ClassCastException.
	 */
	public java.util.ArrayList getAgentInfo(String agentCode,String sentCurr,String receiveCurr)throws RemoteException, CreateException, Exception;

	/**
	 * Like every remote argument, the Vector and each element inside it must be serializable or
	 * remote; otherwise marshalling fails with a RemoteException before the bean runs.
	 */
	public long updateRec (Vector objUpdateVector) throws RemoteException,CreateException,Exception;

	/**
	 * The name getExchRate, spelled differently, takes the currencies and rate type as separate
	 * Strings. The two are distinct remote methods, not overloads, so a misspelt name binds to the
	 * other one or fails to compile.
	 */
	public javax.sql.RowSet getExhRate(DHash objdhashToFetch) throws RemoteException, CreateException, Exception;

   /**
    * Not an overload of getInstrInfo, which takes a single DHash; the spellings differ by one
    * letter, so each call site has to use the exact name.
    */
   public javax.sql.RowSet getInstruInfo(String argBranchCode, String argInstType) throws RemoteException,CreateException,Exception;

	/**
	* The method is used to get LookUpId
	**/
	public javax.sql.RowSet getLookUpId(String lookUpId) throws RemoteException, CreateException, Exception;

	/**
	 * The batch number is a long while the entry serial number is a String, so callers pass the
	 * two keys in different forms even when both come from one record.
	 */
	public javax.sql.RowSet getPassInfo(String argPassBranch,long argPassBatchNo,String argPassEntrySrNo) throws RemoteException,CreateException,Exception;

	public javax.sql.RowSet getAddrInfo(DHash objValues) throws RemoteException,CreateException,Exception;

	public long getNextBatchNo(long batchType) throws RemoteException,CreateException,Exception;

	public int createRecord(DHash objValues) throws RemoteException,CreateException,Exception;

	/**
	 * A later deleteRecords takes six Strings. Java picks the overload at compile time from
	 * argument types, so three longs bind here and six Strings bind there.
	 */
	public int deleteRecords(long batchNo, long regSrNo, long batchType) throws RemoteException,CreateException,Exception;

	/**
	 * Its overload deleteRec(DHash) takes one argument, so the count alone separates them; both
	 * return an int.
	 */
	public int deleteRec(long batchNo, long regSrNo) throws RemoteException,CreateException,Exception;

	/**
	 * A caller's ArrayList is copied to the bean, so entries the bean adds to custDetails never
	 * appear in the caller's list; only the int comes back.
	 */
	public int getPublicCustInfo(ArrayList custDetails, boolean flag1, boolean flag2) throws RemoteException, Exception;

	/**
	 * Differs from the previous overload by a second ArrayList and returns a long instead of an
	 * int. Return type never selects an overload, so the argument count decides which one runs.
	 */
	public long getPublicCustInfo(ArrayList custDetails, ArrayList accDetails, boolean flag1, boolean flag2) throws RemoteException, Exception;

	public RowSet getAdvRefNo(String branchCode, String instType) throws RemoteException, Exception;

	public RowSet getAgentCode(String currency, String countryCode) throws RemoteException, Exception;

	public RowSet getPurposeCode(String txnType) throws RemoteException, Exception;

	public RowSet getTokenNos(String tokenType, String branchCode, String status) throws RemoteException, Exception;

	/**
	 * Overloaded further down by a three-String getBatchNo that adds operation; with all
	 * parameters typed String, leaving one out silently selects the other version.
	 */
	public RowSet getBatchNo(String instType, String paymentMode) throws RemoteException, Exception;

	public RowSet getInstrInfo(DHash objValues) throws RemoteException, Exception;

	public RowSet getInstruGLInfo(DHash objValues) throws RemoteException, Exception;

	public RowSet getInwrdInfo(DHash objValues) throws RemoteException, Exception;

	/**
	 * The boolean's presence, not its value, selects this overload, so passing false still returns
	 * a DHash rather than the RowSet of the one-argument form.
	 */
	public DHash getInwrdInfo(DHash objValues, boolean flag) throws RemoteException, Exception;

	public RowSet getInstrStat(DHash objValues) throws RemoteException, Exception;

	/**
	 * Follows the same pattern as getInwrdInfo: adding a boolean changes the result from RowSet to
	 * DHash.
	 */
	public DHash getInstrStat(DHash objValues, boolean flag) throws RemoteException, Exception;

	public RowSet getOutRemInfo(String branchCode, String instType, String regSrNo) throws RemoteException, Exception;

	public RowSet getCurrInfo(String currencyCode, String countryCode) throws RemoteException, Exception;

	public RowSet getAdvInfo(String branchCode, String adviceType, String orderNo) throws RemoteException, Exception;

	public RowSet getCountry(String countryCode) throws RemoteException, Exception;

	public RowSet getPurposeCdInfo(String purposeCode, String txnType) throws RemoteException, Exception;

	public RowSet getInwrdAgentInfo(String agentCode, String sentCurr, String receiveCurr) throws RemoteException, Exception;

	/**
	 * The transaction date travels as text in txnDate. Nothing in the signature fixes its format,
	 * so the caller must match whatever form the bean parses.
	 */
	public RowSet getExchRate(String fromCurr, String toCurr, String rateType, String txnDate) throws RemoteException, Exception;

	/**
	 * Three-String overload without txnDate. Because every parameter is a String, the argument
	 * count is the only thing separating it from the four-argument form.
	 */
	public RowSet getExchRate(String fromCurr, String toCurr, String rateType) throws RemoteException, Exception;

	public RowSet getInstTypeDtls(DHash objValues) throws RemoteException, Exception;

	public RowSet getIBRMasterDtls(DHash objValues) throws RemoteException, Exception;

	public RowSet getStopinstDtls(DHash objValues) throws RemoteException, Exception;

	public RowSet getInRemRegDtls(DHash objValues) throws RemoteException, Exception;

	public boolean InsStopPayment(DHash instModel) throws RemoteException, Exception ;

    /**
    This method is used to get the details of an Outward stop instrument details from Master.
    */
	public javax.sql.RowSet getRevokeInstDtls(DHash objValues) throws Exception, RemoteException;

	/**
	To update stop instrument details.
	*/
	public boolean updateStopInstDtls(DHash objValues) throws RemoteException, Exception ;

    /**
    This method is used to delete revoked instrument details.
    */
	public boolean delRevokeInstDtls(DHash objValues) throws RemoteException, Exception ;

	/**
	 * To fetch Instruments Type Details For validation
	 **/
	public javax.sql.RowSet getInstrumentTypesInfo(String strBranchCode,String strInstrType) throws RemoteException, Exception ;

	/**
	 * Takes the same three Strings as getOutRemInfo but is a separate remote method; regSrNo is a
	 * String here even though other calls pass register serial numbers as long.
	 */
	public javax.sql.RowSet getOutRemRgstrInfo(String branchCode,String instType,String regSrNo) throws RemoteException, Exception ;

   /**
   This method is used to fetch the list of short descriptions.
   */
	public RowSet getShortDescriptionList() throws RemoteException, Exception;
   /**
   This method is used to check short description code.
   */
	public RowSet chkShortDescription(String ShortDesc) throws RemoteException, Exception;

	/**
	 * The RowSet is serialized to the bean, so any cursor moves or row changes the bean makes stay
	 * on its copy; the caller sees only the boolean.
	 */
	public boolean getInstrumentDtls(RowSet rs, String instType, String instNo, String batchNo, String regSrNo) throws RemoteException, Exception;

   /**
    * Overloaded on the third parameter's type. For example, getFilterDataRowSet(rs, "X", 100)
    * binds to the chequeNo version, because an int literal widens to long, while
    * getFilterDataRowSet(rs, "X", "100") binds here.
    */
   public RowSet getFilterDataRowSet(RowSet rs, String strInstType, String strTxnAmtCode) throws RemoteException, Exception;

   public RowSet getFilterDataRowSet(RowSet rs, String strInstType, long chequeNo) throws RemoteException, Exception;

	/**
	 * The only result a remote caller sees is the returned String, because any change made to the
	 * passed RowSet stays on the bean's copy.
	 */
	public String setModeOfPay(RowSet rs) throws RemoteException, Exception;

	/**
	 * Three-String overload of chkShortDescription; scheduleNo and instType are added after the
	 * description, in that order.
	 */
	public RowSet chkShortDescription(String ShortDesc,String scheduleNo,String instType) throws RemoteException, Exception;

	public javax.sql.RowSet getClearingInfo(String clearingType,String branchCode) throws RemoteException,Exception;

   /**
    * updateDate is a long rather than a java.sql.Date, unlike the date parameters elsewhere, so
    * callers pass it in numeric form.
    */
   public javax.sql.RowSet getIwrdDetInfo(String branchCode,String clearingType,String instName,long updateDate) throws RemoteException,Exception;

	/**
	 * Adds custName to the four-argument form, and a later overload adds status after it. All
	 * extras are Strings, so callers must supply them positionally in exactly this order.
	 */
	public javax.sql.RowSet getIwrdDetInfo(String branchCode,String clearingType,String instName,long updateDate,String custName) throws RemoteException,Exception;
	public javax.sql.RowSet getInstrBankInfo(String instType) throws RemoteException,Exception;

	/**
	 * The creation date is passed as a String, not a java.sql.Date; the one-argument overload that
	 * follows takes only the list.
	 */
	public String  addSubmitIPEntry(ArrayList objVector1,String objCreatedBy, String objCreationDate,String submitVal) throws RemoteException,Exception;
	public String addSubmitIPEntry(ArrayList objVector1)  throws RemoteException,Exception;

	public DHash setSubmitIPEntry(ArrayList vectToAdd) throws RemoteException,Exception;

	/**
	 * Returns void, so a caller learns of success only by the call returning without an exception.
	 */
	public void addInBtchDetail(DHash objVect)  throws RemoteException,Exception;


	/**
	 * The amount is a double here, while addEntries takes its amounts as long, so the two methods
	 * expect different numeric forms.
	 */
	public int updateAccountMaster(long ledgerNo,double recievedAmount)  throws RemoteException,Exception;

	public void addVoucherDetail(DHash objVector)  throws RemoteException,Exception;

	/**
	 * Returns void, so any failure reaches the caller only as the declared Exception or a
	 * RemoteException.
	 */
	public void performTrfrBtchHdr(DHash objVector)  throws RemoteException,Exception;
	/**
	 * Overloaded by versions taking two, three and four Strings. With every parameter typed
	 * String, leaving out an argument compiles against a different overload and shifts the
	 * remaining values into other parameters.
	 */
	public javax.sql.RowSet getInstrumentList(String instType) throws Exception,RemoteException;
    public javax.sql.RowSet getInstrumentCodes(String instType) throws Exception,RemoteException;
	public javax.sql.RowSet getInstrumentListNew(String instType) throws Exception,RemoteException;
	/**
	 * Has the same parameter list as getFilterDataRowSet(RowSet, String, String) and
	 * getFilteredList. They are three distinct remote names, and each call site must use the one
	 * it intends.
	 */
	public javax.sql.RowSet filterDataRowSet(javax.sql.RowSet rs, String strInstType, String strTxnAmtCode) throws Exception,RemoteException;
	public javax.sql.RowSet getFilteredList(javax.sql.RowSet rs, String strInstType, String strTxnAmtCode) throws Exception,RemoteException;
	public javax.sql.RowSet getInstrumentInfo(String branchCode, String instType, String batchNo,String paymentMode) throws Exception,RemoteException;
	/**
	 * One-DHash overload of the four-String getInstrumentInfo; both return a RowSet.
	 */
	public RowSet getInstrumentInfo(DHash objValues) throws Exception,RemoteException;
	public RowSet getTransactionList(DHash obj) throws Exception,RemoteException;
	/**
	 * The second overload adds a java.sql.Date, which carries no time-of-day part in its string
	 * form, unlike java.util.Date.
	 */
	public RowSet getTransactionList(DHash obj,java.sql.Date utDt) throws Exception,RemoteException;
	public RowSet getRegisterSrNo(DHash obj) throws Exception,RemoteException;
	public RowSet getBatchNo(String instType,String paymentMode,String operation) throws Exception,RemoteException;
	public RowSet getRegSrNo(DHash obj) throws Exception,RemoteException;
	/**
	 * Takes a raw Vector alongside the DHash. Its near-namesake getRegSrNoResolveNew instead takes
	 * an int flag and two Vectors, and is a different method rather than an overload.
	 */
	public RowSet getRegSrNoResolve(DHash obj,Vector vlstOfIds) throws RemoteException,Exception;
	public RowSet getOutRemRegstDtl(DHash values) throws Exception,RemoteException;
	public RowSet getTransInfo(DHash ObjtransVal) throws Exception,RemoteException;
	public ArrayList getInstrumentChargeInfo(DHash transVal) throws Exception,RemoteException;
	public ArrayList checkRemitTrans(DHash remitVal) throws Exception,RemoteException;
	public RowSet getPurposeList(String txnType, String purposeUser) throws Exception,RemoteException;
	/**
	 * Takes the prior instrument date and number as separate arguments beside the DHash, so a
	 * caller must keep the old values after editing the new ones.
	 */
	public void updateOutRemRegister(DHash obj, java.sql.Date oldInstDt, String oldInstNo, String instType) throws Exception,RemoteException;
	public RowSet getInRemRegister(String branchCode,String instrumentType,String batchNo,String regSrNo) throws Exception,RemoteException;
	public boolean valInstrumentType(String instrType,String paymentMode) throws Exception,RemoteException;
	/**
	 * The date argument is a String here, while other methods take java.sql.Date, so the caller
	 * formats it before the call.
	 */
	public boolean valInstrumentStatus(String instrType,String payMode,String regNo,String date) throws Exception,RemoteException;
    public boolean valInstrMarked(String inst,String oldInstno,String mode,String batch) throws Exception,RemoteException;
	public RowSet getOutRemRegister(String destBranch,String instType,String paymentMode,String operation) throws Exception,RemoteException;
	/**
	 * The batch number is a String while regsrno is a long, the opposite of several lookups that
	 * take batch numbers as long.
	 */
	public boolean checkValidIssue(String batchno,long regsrno) throws Exception,RemoteException;
    public int updateTransStatus(DHash obj1) throws Exception,RemoteException;
	public int addOutRemInstrEntry(DHash Obj) throws Exception,RemoteException;
	public String createInstrEntry(DHash vlstObjtransVal) throws RemoteException,Exception;
	/**
	 * Overload of createInstrEntry that adds a cancellation date as a String; the one-argument
	 * form omits it.
	 */
	public String createInstrEntry(DHash vlstObjtransVal,String aCancellationDate) throws RemoteException,Exception;
	public javax.sql.RowSet getValModule(String argPTxnType, String argPBranchCode) throws RemoteException,Exception;
	public javax.sql.RowSet getChargeTxnList(DHash hshObjTransVal,ArrayList lstData) throws RemoteException,Exception;
	public ArrayList getChargeGLs(DHash hshObjTransVal) throws RemoteException,Exception;
	public javax.sql.RowSet getRemHistoryList(DHash hshObjTransVal) throws RemoteException,Exception;
	public int checkMarkedforPayment(DHash hshObjTransVal) throws RemoteException,Exception;
	public int addNewRemHistory(DHash hshObjTransVal) throws RemoteException,Exception;
	public void getInstrumentDtls(DHash hshObjTransVal) throws RemoteException,Exception;
	public javax.sql.RowSet getSanctionAuth(DHash hdhashLimit) throws RemoteException,Exception;
	public int addNewDupRec(DHash hshObjTransVal, DHash vlstObjtransVal) throws RemoteException,Exception;
	/**
	 * Returns void, so any failure reaches the caller only as an exception.
	 */
	public void callToDebitAndCredit(DHash hshObjTransVal) throws RemoteException,Exception;
	public int updateRemStatus(DHash hshObjTransVal) throws RemoteException,Exception;
	public boolean checkValRevalAllowed (DHash hdhashKeyValues) throws RemoteException,Exception;
	public int addNewLostRecs(DHash hdhashParams, DHash hshObjTransVal) throws RemoteException,Exception;
	public int updateBatchNo(DHash hdhashParam) throws RemoteException,Exception;
	public long addNewRevalRecord(DHash hdhashParams, DHash hshObjTransVal) throws RemoteException,Exception;
	public int updateTransNo(DHash hdhashParam) throws RemoteException,Exception;
	/**
	 * The batch number comes as a separate long rather than inside the DHash.
	 */
	public void performCreateTrans(DHash hdhashParams, long lngBatchNo) throws RemoteException,Exception;
	public ArrayList getLostInstrument(DHash hdhashParams) throws Exception,RemoteException;
	public void addNewLostRevokeRec(DHash hshObjTransVal) throws Exception,RemoteException;
	public javax.sql.RowSet getInstrumentTypesDtls(DHash disp) throws Exception,RemoteException;
	public java.util.ArrayList getOutRemitInstrInfo(DHash hdhashParams) throws Exception,RemoteException;
	public int updateLostInstruments(DHash hdhashParams) throws Exception,RemoteException;
	public java.util.ArrayList getLostInstrInfo(DHash hdhashParams) throws Exception,RemoteException;
	public javax.sql.RowSet getLostInstrList(String argBranchCode, String argInstrType, String argDestBranchCode) throws Exception,RemoteException;
	public javax.sql.RowSet getForexAgent(String currency,String agentCode,String countryCode) throws RemoteException,Exception;
	public DHash getTCDenomAvailable(DHash hdhashRequest) throws RemoteException,Exception;
	public long addNewTCGCDetails(DHash hdhashRequest, javax.sql.RowSet rsDenom, ArrayList vlstTCDenom) throws RemoteException,Exception;
	public DHash addNewTCGCDetails(DHash hdhashRequest, ArrayList vlstTCDenom) throws RemoteException,Exception;
	public long getLastBatchNo (DHash hshObjTransVal) throws RemoteException,Exception;
	public javax.sql.RowSet getTCGCInvDtls(DHash hshObjTransVal) throws RemoteException,Exception;

	/**
	 * Third overload of addNewTCGCDetails: the same three arguments as the long-returning version
	 * plus a boolean, which changes the result to a DHash. A call with only (DHash, ArrayList)
	 * reaches the two-argument DHash version instead.
	 */
	public DHash addNewTCGCDetails(DHash hdhashRequest, javax.sql.RowSet rsDenom, ArrayList vlstTCDenom,boolean flag) throws RemoteException,Exception;

	public boolean addNewTCGCIssueDetails(DHash hshObjTransVal) throws RemoteException,Exception;
	public boolean updateTCGCHeader(DHash hshObjTransVal) throws RemoteException,Exception;
	public boolean addOutRemitance(DHash hdhashTCRgstr) throws RemoteException,Exception;
	public RowSet getInstrDetails(String branchCode,String regSrNo) throws RemoteException,Exception;
	public boolean createContraDetails(DHash haashValues )  throws RemoteException,Exception ;
	public boolean createAgentCredit(DHash haashValues )  throws RemoteException,Exception ;
	public boolean updateContraHdr(DHash haashValues )  throws RemoteException,Exception ;
	/**
	 * Keyed by a primitive long, so no null customer number can be passed; getPurchaseAccDetails
	 * takes the same key but returns an ArrayList.
	 */
	public RowSet getAccounts( long custNo ) throws RemoteException, Exception;
	public RowSet getShortDescription() throws RemoteException, Exception;
    public RowSet getRegInstrDetails(DHash obj) throws Exception,RemoteException;
	public ArrayList checkAuthInstrRegNo(DHash obj) throws Exception,RemoteException;
	public ArrayList checkInstrRegNo(DHash obj) throws Exception,RemoteException;
	public ArrayList getLCAuthorityDetails( DHash hshObjTransVal ) throws Exception,RemoteException;
	public ArrayList getPurchaseAccDetails( long custNo )throws Exception,RemoteException;
	public javax.sql.RowSet getTokenStatus(String tokenType,String branchCode,long fromTokenNo)throws Exception,RemoteException;


	public java.util.ArrayList getLostInstrInfoAuth(DHash hdhashParams) throws Exception,RemoteException;
	public java.util.ArrayList getLostInstrInfoAuthRevoke(DHash hdhashParams)throws Exception,RemoteException;
	public java.util.ArrayList addCancelTransactions(DHash objValues) throws Exception,RemoteException;
	public java.util.ArrayList addCancelTransactionsNew(DHash objValues,ArrayList glDetails,ArrayList txnDetails, boolean flag) throws Exception,RemoteException;
	public boolean chkInstrumentCode(String instrumentType,String instrumentCode,String destBranchCode)throws Exception,RemoteException;
	public RowSet getBranch(String customerBranch, String                add) throws RemoteException, Exception;
	public RowSet getBranchInfo(String customerBranch, String                add) throws RemoteException, Exception;
	public RowSet getAdvDet(String orderNo, String                adviceType) throws RemoteException, Exception;
	public RowSet getCurrency(String countryCode) throws RemoteException, Exception;
	public ArrayList getGL(RowSet rsdata,String sGlType, String refType) throws RemoteException, Exception;
	/**
	 * AdviceEntryInfo comes from dm.persist.remit and, as a remote argument, must be serializable
	 * or remote for the call to marshal.
	 */
	public long addNewAdvice(ArrayList vlstParams, AdviceEntryInfo advEntryParams) throws RemoteException, Exception;
	public boolean addNewTransferHeader(DHash hdhashRequest) throws RemoteException, Exception;
	public boolean addNewRemAdviseHeader(DHash advReq) throws RemoteException, Exception;
	public boolean addNewRemAdviseDetail(DHash advReq) throws RemoteException, Exception;
	public boolean addNewVoucherHeader(DHash hdhashRequest) throws RemoteException, Exception;
	public RowSet getRemAdviseHeader(DHash hdhashRequest) throws RemoteException, Exception;
	public RowSet getRemAdviceDet(DHash hdhashRequest) throws RemoteException, Exception;
	public RowSet getVoucher(DHash hdhashRequest) throws RemoteException, Exception;
	public int addTransferHeader(DHash hdhashRequest) throws RemoteException, Exception;
	public int addInstrDebit(DHash hdhashRequest) throws RemoteException, Exception;
	public RowSet getInstrumentType(String txnType,String currency) throws RemoteException, Exception;
	public RowSet getSelectedInstDetls(String instrType,String curr,String Branch) throws RemoteException, Exception;
	public RowSet getSelinstRegDetails(DHash lstData) throws RemoteException, Exception ;
	public RowSet getRegSerialNo(DHash lstData) throws RemoteException, Exception ;
	public RowSet getTrans(String branchCode, long tokenNo) throws RemoteException, Exception ;
	public RowSet getInwardPaymentDetl(DHash obj) throws RemoteException, Exception ;
	public RowSet getTranSetl(String branchCode, String currencyCode, long batchNo ) throws RemoteException, Exception ;
	public RowSet getInwardBatchDetl(String branchCode, String currencyCode, long batchNo ) throws RemoteException, Exception ;
	public RowSet getClearingDesc(String Desc,String Format) throws RemoteException, Exception ;
	public RowSet getInstChrgdetail(String branchCode, String currencyCode, long batchNo) throws RemoteException, Exception ;
	public RowSet getRemHistory(DHash remHis) throws RemoteException, Exception ;
	/**
	 * How lanLockHandle crosses the call depends on its runtime type under RMI. An exported
	 * java.rmi.Remote object travels as a stub; any other serializable object arrives at the bean
	 * as a copy.
	 */
	public Hashtable authIntrumentIssue(DHash hdhashValues,LockHandleCtlr lanLockHandle)throws RemoteException, Exception ;
	/**
	 * Returns a java.util.Hashtable, whose get returns null for an absent key; a Hashtable can
	 * never hold null keys or values.
	 */
	public Hashtable authInwardPaymentEntry(DHash param,ArrayList disParam) throws RemoteException, Exception ;
	public String authDupIntrumentIssue(DHash hshObjTransVal) throws RemoteException,Exception;
	/**
	 * Like authIntrumentIssue, passes a LockHandleCtlr through the remote call, together with an
	 * ArrayList of extra parameters.
	 */
	public String authCancelOutInst(DHash hshObjTransVal,ArrayList disParams,LockHandleCtlr lfLockHandle) throws RemoteException,Exception;
	public javax.sql.RowSet getHistoryRec(DHash sLDParam) throws RemoteException, Exception;
	public RowSet getRegNo(DHash obj) throws RemoteException, Exception ;
	public RowSet getCashTxnBatchLine(String branchCode, String currencyCode, long batchNo) throws RemoteException, Exception ;
	public RowSet getLostInstrInfo( String argInstType, String arg_str_Brn_Code ) throws RemoteException, Exception;
	public RowSet getRevokeInstDtlsForAuth(DHash obj) throws RemoteException, Exception;
	public Hashtable authIRemrevokeStopPay(DHash objValues) throws RemoteException, Exception ;
    public RowSet getStopInstrInfo(String branchCode,String instrumentType) throws RemoteException, Exception;
	public RowSet getStopInstDtls(DHash obj) throws RemoteException, Exception;
    public Hashtable authIRemStopPay(DHash objValues) throws RemoteException, Exception;
	public RowSet getRevalidateInstrInfo(DHash values) throws RemoteException,Exception;
	public RowSet getRevalidateInstrHistInfo(DHash objValues) throws RemoteException,Exception;
	public String authRevalOutRemIntsr(DHash hshObjTransVal) throws RemoteException,Exception;
	public Hashtable authNNLostInstrMarkOrRevoke(DHash hdhashParams) throws RemoteException, Exception ;
	public RowSet getInstrumentTypes(DHash hdhashParams) throws RemoteException,Exception;
	public RowSet getRegSrlNoInst(DHash hdhashParams)  throws RemoteException,Exception;
	public RowSet getRegSrlNoInstCancel(DHash hdhashParams) throws RemoteException,Exception;
	public Hashtable authRemAdvice(DHash hdhashValues)throws RemoteException, Exception ;
	public ArrayList getTCGCInfoAuth(DHash hdhashParams) throws Exception,RemoteException;
	public Hashtable authLostInstrMarkOrRevoke(DHash hdhashParams) throws RemoteException, Exception;
	public Hashtable authTravellerChq(DHash hdhashParams,ArrayList disParams)throws RemoteException,Exception;
	public RowSet getInstrumentList(String IWRegNox,String instType)throws RemoteException,Exception ;
	public RowSet getInstrumentList(String IWRegNox,String branchCode,String instType) throws RemoteException,Exception;
	/**
	 * Overloaded by a three-argument valTranNo that adds two DHash arguments; the single-long form
	 * takes only the number.
	 */
	public boolean valTranNo(long lngTranNo) throws RemoteException, Exception;
	public boolean valLostInst(DHash values) throws RemoteException,Exception;
	public long getNextNo(String strInstType,String strBranchCode,String strPayment)throws RemoteException,Exception ;
	public boolean valTranNo(long lngTranNo,DHash objnew,DHash objold) throws RemoteException,Exception;
	/**
	 * Declares CreateException as well, like the schedule methods at the top of the interface, so
	 * callers catching specific types must handle it too.
	 */
	public RowSet getTravInstruInfo(String instrType,String paymentMode)throws RemoteException, CreateException, Exception;
	public RowSet getInstrumentList(String If_Code,String regSr_No, String Brn_Cde, String cur_Cde)throws RemoteException,Exception;

	public RowSet getStopInstrInfoForAuth( String instrType, String instrNo, String batchNo )  throws Exception,RemoteException;
	public RowSet getStopInstrInfoAuth( String instrType, String instrNo, String batchNo )  throws Exception,RemoteException;
	public RowSet getInwardInfo( DHash hdhashParams ) throws Exception,RemoteException;
	public boolean valInwardStatus(RowSet rsData) throws Exception,RemoteException;
	public RowSet getRejectInfo(DHash hdhashParams) throws Exception,RemoteException;
	public boolean valRejCode(DHash hdhashParams) throws Exception,RemoteException;
	public RowSet getTCGCRs(DHash hdhashParams)throws RemoteException, Exception;
	public RowSet getForexAgentAuth(DHash objValues) throws RemoteException,Exception;
	public RowSet getCashTxnBatchLine(DHash objKey)throws RemoteException, Exception;
	public RowSet getTransferDetail(DHash remAdvice) throws RemoteException, Exception ;
	public RowSet getInwardBatchdetail(DHash objDash) throws RemoteException, Exception ;
	public RowSet getTCGCInvDetails( DHash hdhasValues ) throws RemoteException, Exception;
	public RowSet chkTCGCInvDetails( DHash hdhasValues ) throws RemoteException, Exception;
	public boolean updateTCGCInventory( DHash hdhashValues ) throws RemoteException, Exception;
	public RowSet chkScheduleNos(DHash param)throws RemoteException,Exception;
	public RowSet getScheduleNos(DHash params) throws RemoteException,Exception;
	public ArrayList getInstrChargeInfo( DHash hshObjTransVal ) throws RemoteException, Exception;
	public RowSet getChrgDtls(DHash hdhashValues) throws RemoteException,Exception;
	public RowSet getDocDtls(DHash hdhashValues) throws RemoteException,Exception;
	public RowSet getCodeLookUpDtls(DHash hdhashValues) throws RemoteException,Exception;
	public RowSet getChrgCodeDtls(DHash hdhashValues) throws RemoteException,Exception;
	/**
	 * The boolean isCash selects this overload over getRegSrNo(DHash) by its presence, whatever
	 * its value.
	 */
	public RowSet getRegSrNo(DHash objKey,boolean isCash)throws RemoteException, Exception;
	public int insertTCGCPurHeader(DHash lstData)throws Exception,RemoteException;

	public RowSet getShortDescNonCH() throws RemoteException,Exception;

	/**
	 * The int array and Vector are copied to the bean, so any change the bean makes to codes is
	 * not seen by the caller.
	 */
	public RowSet getShortDescNonCH(String searchString,int codes[],Vector vecCategory) throws RemoteException,Exception;

	public RowSet getTransactionDetail( DHash lstData )throws Exception,RemoteException;
	public RowSet getRegSrNoForRemit(DHash obj)throws RemoteException, Exception;
	public void valInstrument( DHash hdhashTcRegs )throws Exception,RemoteException;

	// Schedule handling
	public RowSet getInstrumentForDisbursement( String instrumentType,  String branchCode, String destBranch, String schNumber ) throws Exception,RemoteException;

    /**
     * Takes a java.util.Hashtable rather than a DHash. Hashtable.put throws NullPointerException
     * on a null key or value, so a caller building schValHash fails on its own side before the
     * call if any value is null.
     */
    public RowSet  getScheduleNoDetails( Hashtable schValHash ) throws Exception,RemoteException;
    public int updateScheduleStatus( Hashtable schValHash )throws Exception,RemoteException;


	/**
	 * Returns void and takes two DHash arguments, so callers get no result object; success shows
	 * only as a normal return.
	 */
	public void newInstrumentIssue( DHash hdhashValues, DHash txnMasterParams ) throws Exception,RemoteException;


	public DHash newTcgcIssue( DHash TCGCHeaderParam, RowSet rsObjReqdDenom, DHash dashAddTcgcRs, DHash dashUpdateTcgcRs, ArrayList lstParams ) throws Exception, RemoteException;
    /**
     * Ends with two booleans, debitAuth then flag; swapping them still compiles, so callers must
     * keep this order.
     */
    public long newTcEntry( Vector updateVector, ArrayList lstParams, ArrayList lstReportParams, boolean debitAuth,boolean flag ) throws RemoteException, Exception;
	/**
	 * dashInstrDebit is typed java.util.Hashtable, so the same null rule applies to it: no null
	 * keys or values.
	 */
	public DHash newIWPaymentEntry( DHash objUpdHash,  Hashtable dashInstrDebit, ArrayList creditHashList, ArrayList lstParams )  throws RemoteException, Exception;

    public DHash creatTranForDupInstIssue( DHash hdhashRequest ) throws RemoteException, Exception;

	public String getCurrentTime(String dateFormater)throws Exception, RemoteException;
	public RowSet getExistingFRC(long regSrNo)throws Exception, RemoteException;
	/**
	 * Typed as java.util.List, but the runtime list must still be serializable for the remote
	 * call, as java.util.ArrayList is.
	 */
	public boolean updateFRCDetails(java.util.List params)throws Exception, RemoteException;
	public void updateTCGCInv( DHash invUpdate, String operation )throws Exception, RemoteException;



	/**
	 * Takes the same four parameters as the four-argument getIwrdDetInfo but is a different method
	 * name.
	 */
	public javax.sql.RowSet getIwrdheadertInfo(String branchCode,String clearingType,String instName,long updateDate) throws RemoteException,Exception;

	public String getInstrumentTypeByCode(String inType,String currCode) throws RemoteException,Exception;

	public RowSet  getTcgcPmtDetails(DHash hdhDetail)  throws RemoteException,Exception;

/*-----------
For Deleting header records of Outward Instrument Entry
----------------*/

public int deleteHeadRec( DHash hdhashDelete )  throws RemoteException,Exception;

/**
 * Overloads deleteRec(long, long) by taking a single DHash instead.
 */
public int deleteRec( DHash hdhashDel )  throws RemoteException,Exception;

/**
 * Seventeen positional parameters. long batchNo sits after the first three Strings, five more
 * Strings follow, then four longs, String status, two doubles and String uName. Swapping two
 * arguments of the same type compiles and sends wrong values without any error.
 */
public boolean addEntries(String branchCode, String instruType, String currency, long batchNo, String instNo, String regNo, String cusNo, String accountNo, String txmCode, long amt,long accNo,long accAmt,long iterator, String status, double buyrate, double carryingCost ,String uName) throws RemoteException,Exception;



/**
 * batchNo is a String here, while the three-long deleteRecords takes it as a long.
 */
public int deleteRecords( String branchCode, String instruType, String currency, String batchNo, String instNo, String regNo )  throws RemoteException,Exception;

	public RowSet getRegSrNoResolveNew(int flag,Vector vlstOfIds,Vector colVec) throws Exception,RemoteException;
/**
 * Overload of getOutRemRegister with userId and orderBy added after the four shared Strings, in
 * that order.
 */
public RowSet getOutRemRegister( String branch, String instType,String mode,String operation,String userId, String orderBy) throws Exception,RemoteException;
	public RowSet getInRemRegister(String branch,String instType,String mode,String operation,String userId,String orderBy) throws Exception,RemoteException;
	public boolean valInstrMarked(String inst,String oldInstno,String mode,String Payment,String user,String userType) throws Exception,RemoteException;
	/**
	 * Five-String overload of getInRemRegister; the six-String form adds userId before orderBy, so
	 * orderBy's position differs between the two.
	 */
	public RowSet getInRemRegister(String branch,String instType,String mode,String operation,String orderBy) throws Exception, RemoteException;
	public javax.sql.RowSet getIwrdDetInfo(String branchCode,String clearingType,String instName,long updateDate,String custName,String status) throws Exception,RemoteException;
        /**
         * txnDate is a java.sql.Date while amount is a double. Returns void, so a caller learns
         * the outcome only from whether an exception is thrown.
         */
        public void  validateGroupLimit(String operation,String introAcctNo,String secAcctNo,String currency,String accNoDet,String instrumentType,java.sql.Date txnDate,double amount)throws RemoteException,Exception; 

	public  Hashtable getRemittanceAdviceDetails(String branchCode, String adviceRefNo,String orderNo) throws RemoteException, Exception;


		// ----------------------------------------------------------------------
		// REMITTANCE ADVICE
		// ----------------------------------------------------------------------
		public RowSet getAdviceReferanceNo(String branchCode, String instType) throws RemoteException, Exception;
		/**
		 * Date here resolves to java.sql.Date through the import, not java.util.Date. This method
		 * and the next several declare only RemoteException, so callers need to handle nothing
		 * broader.
		 */
		public long getCypherCodeFromFunction(String acBranch,String fromAcNo,double txnAmount,Date txnDate,Date adviceDate)throws RemoteException;
		/**
		 * batchNo is an int while authorizingBatchNo is a long. A value above 2,147,483,647 can
		 * only reach batchNo through a narrowing cast, which wraps to a negative number.
		 */
		public void updateRemAdviceHeader(String ownBranch,String orderNo,String batchType,int batchNo,Date txnDate,String status,String authorizedBy,long authorizingBatchNo,String authorizingInstNo,java.sql.Date authorizingInstDate)throws RemoteException;
		public boolean isExistInOutRemAIMas(String branchCode,String instType,String batchType,long adviceNo, String status) throws RemoteException;
		/**
		 * Adds checkOrderNo to the parameters of isExistInOutRemAIMas; the names differ, so these
		 * are two separate remote methods, not overloads.
		 */
		public boolean checkExistInOutRemAIMas(String branchCode, String instType, String batchType, long adviceNo, String status, String checkOrderNo) throws RemoteException;
		public void modifyRemittanceAdviceHeader(String ownBranch,String orderNo,java.sql.Date authorizingDate,long authorizingBatchNo,String authorizingInstNo,String authorizingInstType) throws RemoteException;
		public void updateRemAdviceStatus(String ownbranch,String orderNo,String status,java.sql.Date ustdt) throws RemoteException;
	
		public String fetchLongDescFromRangeConstraint(String caller,String caption,String searchText) throws Exception,RemoteException;
		public void updateRevokeStopPayment(DHash dsRegDet,String connPool,String receivedUserCode)throws Exception,RemoteException;     
	public void updateStopPayment( DHash dhashValues , String connPool, String languageCode, String executedBy, String EJBTokenID ) throws Exception,RemoteException;
	/**
	 * The date is passed as a String and only RemoteException is declared; the count returns as an
	 * int.
	 */
	public int countOutRemHistory( String contCode, String stDate, String msgToCheck, String accountInstr , long txsnNo, String docNo )throws RemoteException;

	/**
	 * Overloaded by a two-argument form taking the AccountKey and a timestamp String instead of a
	 * batch number and connection pool name.
	 */
	public Transaction[ ] getTxnListForBatchNo( AccountKey aaccountKey , long lngBatchNoVal , String strConnectionPool ) throws RemoteException , Exception;
	/**
	 * The Transaction array passed in is copied to the bean, so results reach the caller only
	 * through the returned array, never through changes to lstTxnList.
	 */
	public Transaction [ ] multipleInstrumentIssue( Transaction[ ] lstTxnList , DHash dsOutRegHash , DHash dsInstrument , OutRemRegister[ ] lstOutRemRegister , LockHandleCtlr aHandleCtrl ) throws RemoteException , Exception;
	public Transaction[ ] getTxnListForBatchNo( AccountKey aaccountKey ,  String strTimeStamp ) throws RemoteException , Exception;  

	public String getForm4SendFrmOutRemAIMS(DHash hshKeyValues ) throws RemoteException, Exception;
	public RowSet getInstrumentTypeInfo(String instrumentType, String instrumentStatus, String remitType, String codeType) throws Exception, RemoteException;
	public boolean isInstrumentSelectedForStopPayment(DHash hshKeyValues ) throws RemoteException, Exception;
	/**
	 * Returns an int; txnDate is a java.sql.Date and limStart a long, so the date keeps the
	 * import's java.sql type here as well.
	 */
	public int authBatchNo(String branch,String instType,String paymentMode,String status,java.sql.Date txnDate,long limStart)throws Exception,RemoteException;
	

}
