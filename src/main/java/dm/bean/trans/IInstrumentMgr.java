package dm.bean.trans;

import dm.common.DMEjbException;
import dm.common.DMException;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChequeChangeHist;
import dm.persist.common.AuditTrail;
import dm.persist.common.NavigationInfo;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SPInfo;
import dm.persist.remit.DeletedInventory;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.InventoryBook;
import dm.persist.remit.LostInventory;
import dm.persist.remit.LostInventoryInfo;
import dm.persist.trans.ChequeBookDetailInfo;
import dm.persist.trans.ChequeBookInfo;
import dm.persist.trans.ChequeBookIssue;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.ChqBookRequest;
import dm.persist.trans.ChqStopRevokeHeader;
import dm.persist.trans.InventoryLot;
import dm.persist.trans.TempPersonalChequeRequest;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;

import javax.ejb.EJBObject;

/**
 * This bean has the functions to deal with cheque issue, cheque return,
 * stop cheque, cheque inventory and related functions
 */
public interface IInstrumentMgr  extends EJBObject {



    /**
     * This method returns the cheque book summary of an account
     * @param accountKey (AccountKey)
     * @param dateOfTransaction (Date)
     * @return cheque book summary (ChequeBookDetailInfo)
     */
    public ChequeBookDetailInfo getChequeBookSummery(AccountKey accountKey,Date dateOfTransaction) throws RemoteException;

    /**
     * This method is to fetch the list of cheque leafs for an account
     * @param acctId (long)
     * @param dateOfTransaction (Date)
     * @return Collection of ChequeLeaf (ChequeLeaf[])
     */
    public ChequeLeaf[] fetchChequeLeafList(long acctId,Date dateOfTransaction) throws RemoteException;

    /**
     * This method is used to count the cheques of an account returned in
     * inward clearing
     * @param acctId (long)
     * @param lstReturnDt (Date)
     * @return count of returned cheques (int)
     */
    public int countChqsReturnedInIWClg(long acctId,Date lstReturnDt) throws RemoteException;

    /**
     * This method is used to count the cheque books issued for an account
     * @param accountKey (AccountKey)
     * @return the number of cheque books issued (int)
     */
    public int countChequeBooksIssued(AccountKey accountKey) throws RemoteException;

    /**
     * This method is used to count the cheques of each status for the given
     * cheque book details
     * @param chequeBookInfo (ChequeBookDetailInfo)
     */
    public void countAllTypeChequeStatus(ChequeBookDetailInfo chequeBookInfo) throws RemoteException;


    /**
     * This method is used to validate the given cheque leaf
     * @param chequeLeaf     (ChequeLeaf)
     * @param instrumentCode (String)
     */
    public void validateChequeDetails(ChequeLeaf chequeLeaf,String instrumentCode) throws RemoteException;



    /**
     * This method is to get the Opening Balance and Instrument Amount for a given
     * account key
     * @param accountKey (AccountKey)
     * @return double (double[])
     */
    public double[] fetchOpeningBalanceAndInstrumentAmount(AccountKey accountKey) throws RemoteException;



    /**
     * This method fetches the cheque leafs for the given branch, instrument code,
     * status and account
     * @param branchCode (String)
     * @param instrumentCode (String)
     * @param status (String)
     * @param accountId (long)
     * @return ChequeLeafs (ChequeLeaf[])
     */
    public ChequeLeaf[] fetchChequeLeafList(String branchCode,String instrumentCode,String status,long accountId) throws RemoteException;

    /**
     * This method is to calculate the unused leaves charges for the account
     * @param accountKey
     * @param chargeCode
     * @param ledgerNo
     * @param leafCount
     * @return charge amount
     */
    public double calculateUnusedLeafCharge(AccountKey accountKey,String chargeCode,long ledgerNo,int leafCount) throws RemoteException;

    /**
     * This method returns count of pending authorization of Cheque books for an Account
     * @param acctId (long)
     * @param cutOffDate (Date)
     * @return count (int)
     */
    public int countPendingIssuedChqsForAcct(long acctId,Date cutOffDate) throws RemoteException;

    /**
     * This function is invoked to get a list of cheque series for a given account*/
    public String[] getChequeSeries(String branchCode,String instrumentCode,long acctId) throws RemoteException;

    /**
     * This function is called to check whether valid cheques are present for a given chequebook issued to a customer*/
    public boolean fetchChequeStatus(ChequeBookInfo chequeBookInfo) throws RemoteException;

    public ChequeBookDetailInfo getInfoForChequeBookIssue(AccountKey accountKey) throws RemoteException;

    public ChequeLeaf[] fetchChequeLeafDetails(String branchCode,long accountId,String chequeSeriesNo) throws RemoteException;

    /**
     * As with the other methods here that take and return a ChequeBookDetailInfo, use the return
     * value; changes the bean makes to the argument are not seen by a remote caller.
     */
    public ChequeBookDetailInfo fetchChequeBookDetails(ChequeBookDetailInfo chequeBookDetailInfo) throws RemoteException;

    /**
     * Under remote-call semantics the bean works on its own copy of the argument, so callers must
     * read the issued details from the returned object rather than from the one they passed in.
     */
    public ChequeBookDetailInfo issueChequeBook(ChequeBookDetailInfo chequeBookDetailInfo) throws RemoteException;

    public ChequeBookDetailInfo getChequeBooksForAuthorisation(ChequeBookDetailInfo chequeBookDetailInfo) throws RemoteException;

    public String getInstrumentCodeDesc(String instrumentCode,String languageCode) throws RemoteException;

    /**
     * The last return date is a String here, as in doChqSurrenderAuth and doChqStopPaymentAuth,
     * while most methods take java.sql.Date, so the caller passes it already formatted.
     */
    public SPInfo callProcedureForChequeBookIssueAuth(ChequeBookIssue chequeBookIssue,String accountNo,String lstReturnDate,double amount) throws RemoteException;

    /**
     * This method is to fetch the mode of operation of the account.
     * @param languageCode (String)
     * @param acctId (long)
     * @return mode Of Operation For The account (String).
     */
    public String getModeOfOperation(String languageCode,long acctId) throws RemoteException;

    /**
    * This method is used to get the details about GL Code and Income Item Id needed
    * for issuing cheque books or to stop payment.
    * @param chequeBookDetail (ChequeBookDetailInfo)
    * @return chequeBookDetail (ChequeBookDetailInfo)
    */
    public ChequeBookDetailInfo getChargeGLInformation(ChequeBookDetailInfo  chequeBookDetail) throws RemoteException;


    public ChequeBookDetailInfo stopPaymentInstruction(ChequeBookDetailInfo  chequeBookDetail) throws RemoteException;


    public ChequeBookDetailInfo validateInstruAndCalculateCharges(ChequeBookDetailInfo chequeBookDetail) throws RemoteException;

    public ChequeBookDetailInfo surrenderCheque(ChequeBookDetailInfo chequeBookDetail) throws RemoteException;

    public InstrumentType[] fetchInstrumentTypeList(String branchCode,String instruCode,boolean activeOnly,boolean authOnly) throws RemoteException;

    /**
     * Overloaded by modifyChequeStatusOfLeaf(long, String, Date, long); passing an AccountKey
     * selects this form, which also carries an authorisation status.
     */
    public int modifyChequeStatusOfLeaf(AccountKey accountKey,String instrumentCode,String authStatus,Date authDate,long leafNo) throws RemoteException;

    public InstrumentType fetchInstrumentType(String branchCode,String instruCode,String currencyCode,boolean activeOnly,boolean authOnly) throws RemoteException;

    public int countChequeTxn(AccountKey accountKey,String instrumentCode,String status,Date trnDate) throws RemoteException;

    public ChequeBookDetailInfo getChqAndGLAcctDetails(ChequeBookDetailInfo chequeBookDetail) throws RemoteException;

    public String doChqSurrenderAuth(ChequeBookDetailInfo chequeBookDetail,String lstReturnDate,double chargeAmtMST,double chargeAmtTXN) throws RemoteException;

    public int countChequesForAccount(String branchCode,String instruCode,String status,long accountId) throws RemoteException;

    /**
     * Leaf numbers are int here but long in getChequeLeaf and updateChequeLeafStatus, so leaf
     * numbers above Integer.MAX_VALUE cannot be passed to this overload.
     */
    public ChequeLeaf[] fetchChequeLeafList(AccountKey accountKey,String status,int startLeafNo,int endLeafNo) throws RemoteException;

    public ChequeBookIssue fetchChequeBookIssue(ChequeBookIssue chequeBookIssue) throws RemoteException;

    public void changeAcctOfChqSeries(ChequeBookIssue chequeBookIssue,AccountKey accountKey,Date authData,String authId) throws RemoteException;

    /**
     * Overloaded by updateChequeLeafStatus(long, long, String, String); this two-argument form
     * takes no instrument type or authoriser id.
     */
    public void updateChequeLeafStatus(long acctId,long leafNo) throws RemoteException ;

    /**
     * The status argument narrows which leaf is returned, so the same account and leaf number can
     * give different results for different statuses.
     */
    public ChequeLeaf getChequeLeaf(long actId,long leafNo,String status) throws RemoteException ;

    /**
     * No access modifier, but interface methods are implicitly public, so this is callable like
     * the rest.
     */
    boolean validateAcctForStopPaymentAuth(AccountKey accountKey,Date stopDate) throws RemoteException;

    public String doChqStopPaymentAuth(ChequeBookDetailInfo chequeBookDetail,String lstReturnDate,double chargeAmtMST,double chargeAmtTXN) throws RemoteException;

    public int countInstrumentForGL(String instruCode,long accountId) throws RemoteException;

    public ChequeChangeHist checkChqNoForOldAndNewAcct(ChequeChangeHist chequeChangeHist) throws RemoteException;

    public String authOrRejectChangeAcctForChq(ChequeChangeHist chequeChangeHist,String authStatus,String authRemarks) throws RemoteException;

    public ChequeBookDetailInfo getChequeAndChargeGLInfo(ChequeBookDetailInfo chequeBookInfo) throws RemoteException;

    public ChequeBookDetailInfo revokeStopPaymentInstruction(ChequeBookDetailInfo chequeBookDetailInfo) throws RemoteException;

    /**
     * Overloads the AccountKey form above; it takes a bare account id and an instrument type, and
     * no authorisation status.
     */
    public int modifyChequeStatusOfLeaf(long accountId,String instruType,Date authDate,long chequgeNo) throws RemoteException;

    public String authOrRejectRevokeStopPmtInstruction(ChequeBookDetailInfo chequeBookInfo,String authId,double txnTornAmt,double mstTornAmt,String authError) throws RemoteException;

    /**
     * Returns void, so a caller learns the outcome only from whether the call completes or throws.
     */
    public void isAcctPendingForRevokeStopPmtInstructionAuth(AccountKey accountKey,Date lastReturnDate) throws RemoteException;

    public ChequeBookDetailInfo doValidationForChargeCode(ChequeBookDetailInfo chequeBookDetail,Date trnDate) throws RemoteException;

    public void updateChequeLeafStatus(long accountId,long leafId,String instruType,String authId) throws RemoteException;

    public int countChqsForStopPaymentAuth(AccountKey accountKey) throws RemoteException;

    public int countPendingChqChangeAcctForAuth(AccountKey accountKey) throws RemoteException;

    public void addInventory(InventoryLot inventoryLot) throws RemoteException;

    public RangeConstraints[] fetchInstrumentCodes(String branchCode,boolean active,boolean authorisedOnly) throws RemoteException;

    public InventoryLot[] getInventoryLotWise(DeletedInventory deletedInventory) throws RemoteException;

    public void validateAndAddDLTDInstrInventory(DeletedInventory deletedInventory) throws RemoteException;

    public String validateInventory(InventoryLot inventoryLot) throws RemoteException;

    public void saveMarkLostInventory(LostInventory lostInventory) throws RemoteException;

    public void validateMarkLostInventory(LostInventory lostInventory) throws RemoteException;

    public InventoryLot[] fetchInventoryLot(String branchCode,String instrumentCode,String instruFromNo,String instruToNo,String chequeBookStat) throws RemoteException;

    public InventoryBook[] fetchInventoryBookWise(InventoryLot inventoryLot) throws RemoteException;

    public void authorizeInventory(InventoryLot inventoryLot,String authorisedBy) throws RemoteException;

    public void rejectInventory(InventoryLot inventoryLot) throws RemoteException;

    public DeletedInventory[] getDeletedInventoryBookWise(DeletedInventory deletedInventory,Date dateOfDeletion) throws RemoteException;

    public void authorizeDeleteInventory(DeletedInventory[] deletedInventories,String authorisedBy) throws RemoteException;

    public void rejectDeleteInventory(DeletedInventory[] deletedInventories,String rejectedBy) throws RemoteException;

    public LostInventoryInfo getLostInventories(LostInventory lostInventory) throws RemoteException;

    public void revokeLostInventory(LostInventory lostInventory) throws RemoteException;

    public LostInventoryInfo getRevokeLostInventories(LostInventory lostInventory) throws RemoteException;

    public void authorizeRevokeLostInventory(LostInventory lostInventory,String authBy) throws RemoteException;

    public void rejectRevokeLostInventory(LostInventory lostInventory,String rejectedBy) throws RemoteException;

    public LostInventoryInfo getLostInventoriesToAuth(LostInventory lostInventory) throws RemoteException;

    public void authoriseLostInventory(LostInventory lostInventory) throws RemoteException;

    public void rejectLostInventory(LostInventory lostInventory) throws RemoteException;

    public String validateChequeDetails(AccountKey accountKey,String instruCode,Date date,long leafNo) throws RemoteException;

    /**
     * Overloads fetchInstrumentType(String, String, String, boolean, boolean); this form passes no
     * currency and no active or authorised filter.
     */
    public InstrumentType fetchInstrumentType(String branchCode,String instruCodes) throws RemoteException;

    public int updateChequeStatus(ChequeLeaf chequeLeaf,String transactionType,Date date,String transCode) throws RemoteException;

    public InstrumentType validateInstrumentType(String branchCode,String instruCode,String ccyCode,boolean active,boolean authorised) throws RemoteException;

    public ChequeLeaf validateInstrument(String brCode,String instruCode,long acctId,String status) throws RemoteException;

    public boolean isValidInstrumentCode(String branchCode,String userBranch,String instruCode) throws RemoteException;

    public boolean isWithdrawalSlipNoExists(String branchCode,String instrumentCode,String langCode,String instruNo,long acctId) throws RemoteException;
    public void updateInventoryBookWise(InventoryBook inventoryBook) throws RemoteException;

    /**
     * Declares DMEjbException besides RemoteException, so callers see that failure as a type
     * distinct from a transport error.
     */
    public boolean isInstrStale(Date fromDate,Date toDate,long lngAcctId) throws RemoteException,DMEjbException;
    public ChequeBookDetailInfo getAmountWarningsExceptionCode(ChequeBookDetailInfo chequeBookDetail) throws RemoteException;

    public String getInstrumentShortDescription(String instruTypeCode,String languageCode) throws RemoteException;

    /**
     * Overloaded by a three-argument form that returns RangeConstraints[] instead of
     * InstrumentType[]; the argument list alone decides which result type comes back.
     */
    public InstrumentType[] fetchInstrumentTypes(String instrumentCode) throws RemoteException;

    public RangeConstraints[] fetchInstrumentTypes(String brCode,boolean active,String instruCode) throws RemoteException;

    public ChequeBookIssue[] fetchFromChequeBookIssue(String instruType,String catCode) throws RemoteException;

    /**
     * Declares DMException alongside RemoteException, as do fetchIsVip, fetchChqBookRequest and
     * fetchChqStpRevokeHdrForSurrenderCancel; a DMException is separate from a transport failure.
     */
    public double getExchangeRate(ChequeBookIssue chequeBookIssue,String ccyCode) throws DMException,RemoteException;

    /**
     * The raw ArrayList carries no element type, so the compiler does not check what callers read
     * from it and each element needs a cast.
     */
    public ArrayList authoriseChequebookIssueDetails(ChequeBookIssue[] chequeBookIssue,String userId,String branchCode,String remarks,String[] status)throws RemoteException, DMException;

    public boolean fetchIsVip(String acctNo) throws RemoteException,DMException;
	
	public InstrumentType[] getInstrumentTypes(String currencyCode)throws RemoteException;	
	public long insertChqRequisition(ChequeBookDetailInfo chequeBookDetail) throws RemoteException;

    /**
     * The page is passed as a String, not a number, so the caller supplies it in text form.
     */
    public ChqBookRequest[] fetchChqBookRequest(AccountKey accountKey,String userId,String page) throws RemoteException,DMException;     
    /**
     * Distinct from authRejectChqBookRequest, which takes the same argument type; the names differ
     * only by "or", and either call compiles.
     */
    public void authorRejectChqBookRequest(ChqBookRequest chqBookRequest)   throws RemoteException;
   
    /**
     * Returns void, so whether the account passes is known only from normal return or an
     * exception.
     */
    public void isAcctInoperative(String acctNo) throws RemoteException;
    public ChqStopRevokeHeader[] fetchChqStpRevokeHdrForSurrenderCancel(String status,long acctId,String seriesNo,Date trnDate) throws DMException,RemoteException;
	public NavigationInfo fetchPendingRecords(NavigationInfo navigationInfo,Date fromDate,Date toDate,boolean currAcctAuth) throws RemoteException;
    public void updatePendingRecords(ChqBookRequest[] chqBookRequest)  throws RemoteException;
    /**
     * Same parameter list as authorRejectChqBookRequest above; make sure the intended one of the
     * two is called.
     */
    public void authRejectChqBookRequest(ChqBookRequest chqBookRequest) throws RemoteException;
	public ChequeBookDetailInfo getDetailsForChequeBookRequisition(ChequeBookDetailInfo chequeBookDetail) throws RemoteException;
    public void updateChqRequisition(ChequeBookDetailInfo chequeBookDetail) throws RemoteException;
    public void deleteChqRequisition(ChqBookRequest chqBookRequest,AuditTrail auditTrail) throws RemoteException;
	/**
	 * Takes an array of request rows and returns an int, while the region, user and date apply to
	 * the whole batch.
	 */
	public int uploadChequeRequest(TempPersonalChequeRequest[] tempPersonalChequeRequest,String rgnCode,String usrId,Date date) throws RemoteException;
    public String callProcForChqRequest(String rgnCode,String lngId,Date date,String status) throws RemoteException;
	/**
	 * Returns void, so a region code is accepted only when the call completes without an
	 * exception.
	 */
	public void validateRegionCode(String languageId,String regionCode) throws RemoteException;	
    public String loadDetailsOnRequestNo(String languageId) throws RemoteException;


	
	
}
