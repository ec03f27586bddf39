package dm.ejb.trans;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;

/**
 * Remote interface of the delete-untallied-transfer session bean. Clients obtain it from
 * DeleteUntalliedTransferCtlrHome.create() and never construct it. Each method must keep
 * RemoteException in its throws clause, because EJB remote interface methods are required to
 * declare it. Every method also declares Exception, so callers must handle the general case as
 * well. Parameter and return types must remain serializable for RMI, which ArrayList, Hashtable,
 * String, long, double and java.sql.Date are. Dates are taken in two forms: java.sql.Date for the
 * transfer lookups and the deletion, and String for the currency and amount checks. Each caller
 * must pass the form its method declares.
 */
public interface DeleteUntalliedTransferCtlr extends EJBObject
{

   /**
    * a method to get the Transfer details find from DM_TRANFERS
    * table.
    */

   public ArrayList getTransferDetails(String branchCode, String currencyATD, Date userTxnDate) throws RemoteException,Exception;

   /**
    * a method to get the selected Transfer details find from DM_TRANFERS
    * table by selecting one Id.
    */

   public ArrayList getSelectedTransferInfo(String branchCode, String currencyATD, long transferId) throws RemoteException,Exception;

   /**
    * a method to get the selected TransferDetail details find from DM_TRANFER_DETAILS
    * table by selecting one Id.
    */

   public ArrayList getSelectedTransferDetailInfo(String branchCode, String currencyATD, long transferId) throws RemoteException,Exception;

   /**
    * a method to calculate debit and credit amount of the passed tranfer details list
    */

   public Hashtable getDebitCreditValues(ArrayList transferDetailsList) throws RemoteException,Exception;

    /**
     * check the Ledger and Cash position  details exists or not
     */

   public boolean checkCurrencyDetails(String txnDate, String branchCode, String currencyCode) throws RemoteException,Exception;

    /**
     * get the Ledger and Cash position  details
     */

   public String getCurrencyDetails(String txnDate, String currencyCode) throws RemoteException,Exception;
   
   /**
    * a method to get customer details from dm_customer_details using
    * account Id.
    */

   public Hashtable getAccountDetails(long accountID) throws RemoteException,Exception;

   /*
    * deleted the transfer details from transfer table,selected when clicks the delete button and
    * check anyother transaction exists or not for that branch,current date and currency, if any transaction
    * exists does not delete the transfer table details
    */

   public boolean deleteDetails(String branchCode, String currencyCode, long userTransferId, Date userBranchDate, boolean ledgerAndCashPosition) throws RemoteException,Exception;

    /**
     * Checked the sufficient balance available or not for corporate customers
     */

   public void getAmountValidation(String branchCode, String currencyCode, String userBranchDate, String accountNoToBeDebited, String accountNoToBeCredited, long transferId, double debitAmount, String forDebitNote,double codeAmount) throws RemoteException,Exception;

    /**
     * deleted the Dm_Chq_Lf_Tran table for Chq_Txn Leaf no and change the status
     */


   public boolean updateChqLeafDetails(ArrayList chequeIdList,Hashtable chequeLeafList) throws java.rmi.RemoteException,Exception ;

    /**
     * Deleted the untallied transfer details from batch_dtl and constr_li_tim tables
     */

   public boolean deleteBatchDtl(DHash dataIn) throws RemoteException, Exception;

   /**
    * delete the transactions from instrProdTxnLink
    */

   public int deleteInstrChargeTxnLink(DHash dataIn) throws RemoteException, Exception;

    /**
     * Audit the transfer details
     */
    
    void addAuditTrail(DHash dataIn) throws  RemoteException,Exception;

   }
