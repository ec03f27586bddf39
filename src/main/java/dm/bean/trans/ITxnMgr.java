/*
 * Remote component interface of an EJB that a client obtains from ITxnMgrHome.create() and then
 * calls directly. Every method declares RemoteException because each call crosses RMI. Arguments
 * and results are the dm.persist types in the imports, such as BranchRecon, Transaction,
 * TxnHistory, TransferTransactions and VoucherHeader, along with primitives, Strings,
 * java.sql.Date, a raw HashMap and javax.sql.RowSet, and the non-primitive ones must be
 * serializable for the remote call to work. Because the interface extends EJBObject, the same
 * reference also offers remove(), getHandle(), getPrimaryKey(), getEJBHome() and isIdentical().
 */
package dm.bean.trans;

import dm.persist.accounts.AccountKey;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.RemoteTxnLink;
import dm.persist.rtgs.IdbiN02;
import dm.persist.rtgs.IdbiR41;
import dm.persist.tradefin.StdParticulars;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.NominalTransaction;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.TempXfrTxn;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferHistory;
import dm.persist.trans.TransferTransactions;
import dm.persist.trans.TxnHistory;
import dm.persist.trans.VoucherHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.HashMap;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface ITxnMgr extends EJBObject
{
    /**
     * Takes the record to create plus a branch and remarks passed as separate Strings, and returns
     * void, so a caller learns of failure only through an exception.
     */
    public void createBranchRecon( BranchRecon rec,String txnBranch,String txnRemarks) throws RemoteException;
    public BranchRecon[] getBranchReconDetails( BranchRecon rec ) throws RemoteException;
    public void updateBrReconDetails( BranchRecon[] rec ) throws RemoteException;
    public ReconInfo fetchReconInfo( BranchRecon rec ) throws RemoteException;
    public void insertBrReconBatch (BranchRecon[] batchOfRecords) throws RemoteException;

    /**
     * fetchTxnHist and fetchTxnHistory have the same parameters and the same TxnHistory[] result,
     * so the compiler cannot catch a call to the wrong one; the Transaction[] pair
     * fetchTransactionHist and fetchTransactionHistory has the same problem.
     */
    public TxnHistory[] fetchTxnHist( AccountKey account, java.sql.Date frDt, java.sql.Date toDt, String fetchRemarks) throws RemoteException;
    public TxnHistory[] fetchTxnHistory( AccountKey account, java.sql.Date frDt, java.sql.Date toDt, String fetchRemarks) throws RemoteException;
    public Transaction[] fetchTransactionHist( AccountKey account, java.sql.Date frDt, java.sql.Date toDt, String fetchRemarks) throws RemoteException;
    public Transaction[] fetchTransactionHistory( AccountKey account, java.sql.Date frDt, java.sql.Date toDt, String fetchRemarks) throws RemoteException;
    public boolean isRecInTransactionForAcct(long m_lAcctISN) throws RemoteException ;
    public boolean isRecInTxnHistoryForAcct(long m_lAcctISN) throws RemoteException ;
    /**
     * period is a plain int here and in getTransactions, unlike the date ranges the history
     * fetches above take.
     */
    public Transaction[] getSummaryForTxnHistory(long acctISN, int period) throws RemoteException;
    public double getTotalAmtPaid(long acctISN) throws RemoteException ;
    public Transaction[] fetchTransaction(long acctISN) throws RemoteException;
    public Transaction[] getTransactions(long acctISN, int period)throws RemoteException;
    public int addTransferHistory(TransferHistory dataObject) throws RemoteException;
    public int countWithdrawlsForPeriod(AccountKey accountKey, String countRemarks, java.sql.Date frDt, java.sql.Date toDt) throws RemoteException;
    /**
     * workingDate arrives as a String rather than a java.sql.Date, so caller and implementation
     * must agree on its text format; success is an input, not a result, since the method returns
     * void.
     */
    public void callProcedureForAuthOrReject(String auth_reject, String workingDate, String servicedByOrBy, String userId, long acctIsn, String remarks, boolean success) throws RemoteException;
    public boolean isTransferHistoryExist(AccountKey accountKey, String toBranch) throws RemoteException;
    public double getTotalTxnAmountForCredit(String branch, String gl, String currency, long acctIsn, java.sql.Date aValueDt) throws RemoteException;
    public BranchRecon[] fetchBranchReconInfo(BranchRecon brRecon) throws RemoteException;
    public void deleteRemoteTxnLink(RemoteTxnLink link) throws RemoteException;
    public void updateRemoteTxnLink(RemoteTxnLink link) throws RemoteException;
    public void deleteArrearsCalcHistory(long acctIsn, java.sql.Date txnDate, long batchNo, String entity) throws RemoteException;
    /**
     * Returns void despite the is prefix, so no boolean comes back; the caller learns only whether
     * the call completed or threw.
     */
    public void isValidReconBranch(String reconBranch, long reconBrAcctIsn) throws RemoteException;
    public Transaction[] fetchTransactionList(String branch, String currency, long version, java.sql.Date txnDate) throws RemoteException;
    public int deleteTempXfrTxn(AccountKey acctKey) throws RemoteException;
    public boolean canEnterReconcilationDetailsForTransfer(String reconBranch, String reconGl, long reconBrAcctIsn) throws RemoteException;
    public boolean validateReconcillationInputs(int numRec, String txnReconBranch, String reconCurrency) throws RemoteException;
    /**
     * Overloaded by the method at 64: this one takes an int reconType third and that one a String
     * reconCurrency third, so the argument types alone pick which runs, e.g. passing 2 in that
     * position selects this form.
     */
    public void deleteBranchReconDetails(String reconCurrency, String reconGl, int reconType, long reconVersion, long reconBrAcctIsn) throws RemoteException;
    public void insertBranchReconDetails( ReconInfo reconInfo, long reconVersion, long reconBrAcctIsn, String reconCurrency, long seqNumber  ) throws RemoteException;
    public BranchRecon fetchBranchReconDetails (String reconBranch,String reconCurrency,long reconVersion,long reconBrAcctIsn) throws RemoteException;
    public int[] saveTempXfrTxns(TempXfrTxn txnList[]) throws RemoteException;

    public void deleteBranchReconDetails(String reconBranch,String recondGl,String reconCurrency,long reconVersion,long reconBrAcctIsn) throws RemoteException;
    public void updateBranchReconDetails(BranchRecon brRecon) throws RemoteException;
    public void callProcedureForBankBackDatedTxn(AccountKey debitAccount, AccountKey creditAccount, double debitAmount, double creditAmount,java.sql.Date txnEffDt) throws RemoteException;
    public int countBranchRecon(String reconBranch, String reconGl, java.sql.Date txnDate, String reconCurrency, long verNo) throws RemoteException;
    public StdParticulars fetchStdParticulars(int productID) throws RemoteException;

    public void updateBranchReconInfo(BranchRecon branchRecon) throws RemoteException;
    public long getMaxSerialNo(String currency, String txnRecBranch, String glCode, java.sql.Date txnDate, long version) throws RemoteException;
    public void canCreateAuthSame(String txnBranch, String txnGL, String logonUserName, String supervisorUserType) throws RemoteException;
    public void reconcileAcct(GeneralLedger ledger, NominalTransaction debTxn, NominalTransaction credTxn) throws RemoteException;
    public VoucherHeader fetchVoucherHeader(AccountKey account, String currency, long srlNo, String txnBranch) throws RemoteException;
    public BranchRecon[] fetchReconcillationDetails(String reconBranch,String reconGl,long reconVersion,java.sql.Date reconTxnDate)throws RemoteException;
    public void deleteBranchRecon( BranchRecon rec) throws RemoteException;
    public void insertExceptionalTxns(AccountKey account, java.sql.Date exTxnDate, long txnSeq, double amtAccrued) throws RemoteException;
    public TransferTransactions transferTransactionEntry( TransferTransactions trnsfrtxn) throws RemoteException;
    public TransferTransactions transferTransactionModify( TransferTransactions trnsfrtxn) throws RemoteException;
    /**
     * authOrReject is a free String rather than a constant, so the values it accepts are whatever
     * the implementation compares it against.
     */
    public void transferTransactionAuthReject(TransferTransactions trnsfrtxn, String authOrReject) throws RemoteException;
    public TransferTransactions fetchTrfTransactionBatch(String rBranch,String rGl,String rCurrency,java.sql.Date rTxnDate,long rTxnSeq) throws RemoteException;
    public TransferTransactions fetchTrfTransactionDebitBranchAccountDetails(String mBranch, String mGlCode, String mCurrency)throws RemoteException;
    public TransferTransactions fetchZPTrfTransactionBatch(String branchCode, String glCode, String currency,java.sql.Date txnEffDt, long txnSeqNo) throws RemoteException;
    public BranchRecon[] fetchBranchReconDetail( String reconBranch, String reconCurrency, String reconGl, long reconVersion, java.sql.Date reconDate ) throws RemoteException;
 /**
  * Date in this method and the paging methods below is java.sql.Date through the import, the same
  * type written out in full in the earlier signatures.
  */
 public Transaction[] fetchSummaryForTxnAmount(Transaction searchCriteria, Date fromDate, Date toDate) throws RemoteException;
 /**
  * Overloaded by the method at 91 on the number of arguments: two Strings select this form and
  * three select the from-to form; both take dates as Strings and return a javax.sql.RowSet.
  */
 public RowSet generateExcel(String toDate, String branch) throws RemoteException;
      /**
       * The HashMap is raw, so the interface fixes no key or value types and callers must cast
       * what they read from it.
       */
      public HashMap getH2hParameters(String branchCode, String clientCode) throws RemoteException;
    public int fetchTxnAmountCount(Transaction searchCriteria, Date fromDate, Date toDate, String branch) throws RemoteException;
  /**
   * fetchSize and recordStart are boxed Integer, so the signature accepts null for them, unlike
   * the int count that fetchTxnAmountCount returns.
   */
  public Transaction[] fetchSummaryForTxnAmountPaging(Transaction searchCriteria, Date fromDate, Date toDate,Integer fetchSize,Integer recordStart,String searchHow) throws RemoteException;
       /**
        * Takes a file path String and two dm.persist.rtgs records together in one call and returns
        * nothing.
        */
       public void insertIDBITable(String forwardFilePath_IDBI,IdbiR41 ldccReplyIdbi,IdbiN02 ldccN02Idbi) throws RemoteException;
     public RowSet generateExcel(String fromDate, String toDate,String branch) throws RemoteException;

}
