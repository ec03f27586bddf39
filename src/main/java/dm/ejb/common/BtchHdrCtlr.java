/*
 * Remote client view of an EJB session bean. A caller gets an instance from
 * BtchHdrCtlrHome.create(), and each call below is then a remote invocation through the container.
 * Arguments and results travel as Hashtable, DHash, ArrayList, List, ReportStyle or
 * javax.sql.RowSet, so they have to be types that RMI can pass. Every method declares both
 * Exception and RemoteException, so callers must catch the broad Exception type even to handle
 * transport failures. Many operations come as overloads of one name; which one runs is fixed at
 * compile time by the static argument types.
 */
package dm.ejb.common;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.sql.RowSet;

import unnamed.ReportStyle;

/**
 * Extending EJBObject makes each method here a remote business method that the container's stub
 * forwards to a bean instance.
 */
public interface BtchHdrCtlr extends javax.ejb.EJBObject
{
	/**
	 * The three getBatchDetails overloads differ only in their keys: the batch number alone, then
	 * bank and branch codes as well, then a java.sql.Date instrmntDt too. All three return a
	 * Hashtable.
	 */
	public  Hashtable getBatchDetails(long batchNo) throws Exception,RemoteException;
	public  Hashtable getBatchDetails(long batchNo, String bankCode,String branchCode) throws Exception,RemoteException;
	public  Hashtable getBatchDetails(long batchNo, String bankCode,String branchCode , java.sql.Date instrmntDt) throws Exception,RemoteException;
	/**
	 * The second overload adds a tableType string; both return a String rather than a boolean.
	 */
	public  String checkBatchCurrency(String bankCode,String branchCode , String accNo) throws Exception,RemoteException;
	public  String checkBatchCurrency(String bankCode,String branchCode , String accNo, String tableType) throws Exception,RemoteException;
	/**
	 * addCshTransBtchHdr and both addCshTransBtchHdrNew overloads share their first three
	 * parameters; only the four-argument overload also takes copyBatchDetails.
	 */
	public  Hashtable addCshTransBtchHdr(Hashtable newBatchHdr ,String authorizedBy ,boolean interBranchBatch) throws Exception,RemoteException;
	public  Hashtable addCshTransBtchHdrNew(Hashtable newBatchHdr ,String authorizedBy ,boolean interBranchBatch) throws Exception,RemoteException;
	public  Hashtable addCshTransBtchHdrNew(Hashtable newBatchHdr ,String authorizedBy ,boolean interBranchBatch,Hashtable copyBatchDetails) throws Exception,RemoteException;
	/**
	 * addCshTransBtchLn and addCshTransBtchLnNew have identical signatures and return void, so a
	 * caller learns of failure only through a thrown exception.
	 */
	public  void addCshTransBtchLn(Hashtable txnDetails ,String bankCode ,boolean autoAuth ,String userName, String transType,String clearingCode,long batchNo) throws Exception,RemoteException;
	public  void addCshTransBtchLnNew(Hashtable txnDetails ,String bankCode ,boolean autoAuth ,String userName, String transType,String clearingCode,long batchNo) throws Exception,RemoteException;
	public  void updateCshBtchTrns(Hashtable  batchHdr, Hashtable rsTxnDetails, Hashtable rsBatchDetails) throws Exception,RemoteException;
	public  void updateCshBtchTrns(Hashtable  batchHdr, Hashtable rsTxnDetails, Hashtable rsBatchDetails,Hashtable family) throws Exception,RemoteException;
	public  void updateTrsfrBtchTrns(Hashtable  batchDetails, Hashtable txnDetails) throws Exception,RemoteException;
	/**
	 * Follows the same three-step overload pattern as getBatchDetails: the batch number, then bank
	 * and branch, then the java.sql.Date instrmntDt.
	 */
	public  Hashtable getTrfrHdrBatchDetails(long batchNo) throws Exception,RemoteException;
	public  Hashtable getTrfrHdrBatchDetails(long batchNo, String bankCode,String branchCode) throws Exception,RemoteException;
	public  Hashtable getTrfrHdrBatchDetails(long batchNo, String bankCode,String branchCode, java.sql.Date instrmntDt) throws Exception,RemoteException;
	public  boolean setBatchHdrTally(long batchNo, String brnCode, String bnkCode, java.sql.Date instrmntDt) throws Exception,RemoteException;
	public RowSet getModuleCode(String bnkCode, String brnCode)throws Exception,RemoteException;
	public  int updateAccMaster(DHash updateAccHash)throws Exception,RemoteException;
	
	public DHash getRecordCount(String bnkCode, String brnCode, long lngBatchNo, java.sql.Date utlDate_) throws RemoteException, Exception;
	public boolean createContraEntries(ArrayList vecContraRecord) throws RemoteException, Exception;
	public DHash checkCurrency(DHash dhs) throws RemoteException, Exception;
	public ArrayList getTransParam(DHash dhs)throws RemoteException, Exception;
	/**
	 * updateAccountMaster has four overloads, one each taking (String, double, long), (DHash,
	 * RowSet), (DHash) and (String, RowSet). All return boolean.
	 */
	public boolean updateAccountMaster(java.lang.String accNo, double amount, long lngTraceID1)throws RemoteException, Exception ;
	public boolean createTransCmplx1(DHash dhsNewTranData, DHash dhsNewEduData)throws RemoteException, Exception ;
	public boolean createContraEntriesN(java.util.ArrayList vecContraRecord)throws RemoteException, Exception;
	public boolean createContraEntriesCorD(java.util.ArrayList vecContraRecord)throws RemoteException, Exception;
	public boolean createTransCmplx23(java.util.ArrayList vecNewRecords)throws RemoteException, Exception;
	public boolean updateAccountMaster(DHash dhsAD, RowSet rsBI)throws RemoteException, Exception;
	public boolean updateAccountMaster(DHash dhsAD)throws RemoteException, Exception ;
	public RowSet selectBatchRec(DHash dhsAD)throws RemoteException, Exception;
	public boolean createTransCmplx1(DHash dhsNewTranData, DHash dhsNewEduData, int mode)throws RemoteException, Exception;
	public boolean enterCashBtchHdrDetails(DHash dhsBatchHdr, DHash dhsCashTransBtch, DHash dhsCashTransTxn )throws Exception,RemoteException;
	public boolean enterCashBtchHdrDetailsNew(DHash dhsBatchHdr, DHash dhsCashTransBtch, DHash dhsCashTransTxn )throws Exception,RemoteException;
	public DHash performTrfrBtchHdr(DHash dhsHdr) throws Exception, RemoteException;
	public boolean RmtBrnchcreateContraEntriesN(java.util.ArrayList vecContraRecord)throws RemoteException, Exception;
	public boolean updateAccountMaster(java.lang.String accNo, RowSet rsBI)throws RemoteException, Exception ;
	public java.util.ArrayList addCashDepositCoreTrans(Hashtable dataTable)throws RemoteException, Exception;
	public String addCashDepositCoreMultiTrans(String strBatchNo, ArrayList txnList)throws RemoteException, Exception;
	public void modifyCashDepCoreTxn(ArrayList txnArray)throws RemoteException, Exception;
	public  java.util.List performBatchHdrEntryOperations(java.util.List dataList)throws Exception,RemoteException ;
	/**
	 * Overload of createContraEntriesN that takes a ReportStyle instead of an ArrayList. Because
	 * both parameters are reference types, a call passing a bare null literal is ambiguous and
	 * does not compile.
	 */
	public boolean createContraEntriesN(ReportStyle   vecContraRecord)throws Exception,RemoteException;
	public  int updateAccMasterForTC(DHash updateAccHash)throws Exception,RemoteException;
	
	
}
