/*
 * Declares the remote operations a loan controller bean offers for transfer batches. They cover
 * debit and credit entries, cheque and currency lookups, batch authorisation and rejection, and
 * links for remote transactions. Clients get it through LoanCtlrHome.create(), and every method
 * declares both RemoteException and plain Exception, so callers must handle both. Most inputs and
 * outputs are loosely typed Hashtable, Vector, DHash or RowSet values, so the implementing bean,
 * not these signatures, fixes the keys and columns each side expects.
 */
package dm.ejb.loans;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface LoanCtlr extends EJBObject {

	/**
	 * Debit lookups take and return a Hashtable, so the caller must supply the keys the
	 * implementing bean reads, and credit lookups work the same way.
	 */
	public Hashtable getDebitTrans(Hashtable ht) throws RemoteException,
	Exception;

	public Hashtable getCurrDet(String currCode) throws RemoteException,
	Exception;

	public Hashtable getCurrExDet(Hashtable ht) throws RemoteException,
	Exception;

	public double getCurrEquivalent(double _fcyAmt, double _exRate) throws RemoteException,
	Exception;

	public Hashtable getAmountVal(Hashtable ht) throws RemoteException,
	Exception;

	public Hashtable getChequeDet(Hashtable ht) throws RemoteException,
	Exception;

	/**
	 * Unlike most methods here, batch header values arrive as separate typed arguments, with any
	 * extra details passed in htDetails.
	 */
	public Hashtable getNewTransferBatch(String bnkCode, String branchCode,
			String userId, long batchNo, Hashtable htDetails,
			double amt, long custSerial, String custName, String remark)
	throws RemoteException, Exception;

	public Hashtable getCreditTrans(Hashtable ht) throws RemoteException,
	Exception;

	public Hashtable getChqInstrDet(Hashtable ht) throws RemoteException,
	Exception;

	public Hashtable getTxfHdrDetails(Hashtable hdrTxfrHt,
			Hashtable batchDataHt, Hashtable passTxn) throws RemoteException,
			Exception;

	/**
	 * There are two overloads: one takes explicit credit and debit totals, and the other reads its
	 * figures from a Hashtable.
	 */
	public boolean getCreditDebitTotal(double credit, double debit)
	throws RemoteException, Exception;

	public boolean getCreditDebitTotal(Hashtable args) throws RemoteException,
	Exception;

	public RowSet getDateFlag(String bnkCode, String branchCode,
			String dtCode) throws RemoteException, Exception;

	/**
	 * There are three getTransAuth forms: by user and branch, narrowed by a batch number, or with
	 * every argument packed into a DHash.
	 */
	public RowSet getTransAuth(String user, String branchCode, String sqlType)
	throws RemoteException, Exception;

	public RowSet getTransAuth(String user, String branchCode,
			long batchNumber, String sqlType)
	throws RemoteException, Exception;

	public RowSet getTransDetail(String user, String branchCode,
			long batchNumber, String pType)
	throws RemoteException, Exception;

	public boolean valProductType(String user, String branchCode, String acctype,
			double amt) throws RemoteException, Exception;

	public Hashtable performTransferAuthorisation(Vector vector)
	throws RemoteException, Exception;

	public RowSet getTransAuth(DHash dhash) throws RemoteException,
	Exception;

	/**
	 * Works on a RowSet the caller already holds, plus filter strings, rather than querying by
	 * key.
	 */
	public RowSet filterDataRowSet(
			RowSet rowset, String source, String newFilter)
	throws RemoteException, Exception;

	public RowSet getTransDetail(DHash dhash) throws RemoteException,
	Exception;

	public RowSet getBatchHeader(DHash dhash) throws RemoteException,
	Exception;

	public RowSet getPendingBatch(DHash dhash) throws RemoteException,
	Exception;

	public RowSet getTransRec(DHash dhash) throws RemoteException,
	Exception;
	public String getBranchName(String bankCode, String branchCode) throws RemoteException,
	Exception;
	/**
	 * addRemoteTxnLink, updateRmTxnLnk and updateRmTransDtl return an int, whereas the other DHash
	 * operations return a boolean or a RowSet.
	 */
	public int addRemoteTxnLink(DHash dhash) throws RemoteException, Exception;
			
	public RowSet getRemoteTransDtl(DHash dhash) throws RemoteException, Exception;		

	public RowSet getAllRemoteTransDtl(DHash dhash) throws RemoteException, Exception;		
			
	public boolean multiAuth(DHash dhash) throws RemoteException, Exception;

	public Hashtable remoteTransferAuthorisation(Vector vector) throws RemoteException, Exception;
		
	public int updateRmTxnLnk(DHash dhash) throws RemoteException, Exception;	

	public int updateRmTransDtl(DHash dhash) throws RemoteException, Exception;

	public boolean modifyTransfer(DHash dhash) throws RemoteException, Exception;

	public boolean transferLoanMiscAuth(DHash dhash) throws RemoteException, Exception;
 
	public boolean transferLoanMiscReject(DHash dhash) throws RemoteException, Exception;

	public boolean updateTransfer(DHash dhash) throws RemoteException, Exception;

	public boolean deleteTransferLoanMiscRec(DHash dhash) throws RemoteException, Exception;

	public boolean tallyTransferLoanMiscBatch(DHash dhash) throws RemoteException, Exception;

	//Cheque Validation
	public String valCheques(RowSet chequeRs, Date processdate)throws RemoteException,
	Exception;
	//End Cheque Validation
	
		public boolean refundAuth(DHash dhash) throws RemoteException, Exception;
	/**
	 * Returns nothing, so the only way to report a batch that fails the check to the caller is a
	 * thrown exception.
	 */
	public void isBatchTallied(String bnkCode, String branchCode, long batchNo,
				String userId) throws RemoteException, Exception;
}
