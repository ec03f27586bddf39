package dm.ejb.trans;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * Remote interface for debit account transfer entry. Every method declares RemoteException as the
 * EJB remote contract requires, plus Exception. RowSet parameters cross RMI, so any RowSet passed
 * in must be serializable.
 */
public interface DrAcctTransferEntryCtlr extends EJBObject
{

/**
 * calculate the transaction amount of dbtaccttransfer txn 
 */
public double getTxnAmtForDbtAcTransfer(double txnRate,double txnAmount)  throws RemoteException,Exception ;

/**
  * calculate the checking amount of the limit 
  */
public boolean chkAmountForDbtAcTransfer(double txnAmount,double avlAmount,String dateStr,RowSet rowSet)
								throws RemoteException,Exception ;

/**
 * add the transaction details to dm_closiing_tmp 
 */
public boolean addNewClosingTempForDbtAcTransfer(RowSet rowSet,Hashtable drAccountDtl)
								throws RemoteException,Exception ;

/**
  * do the account validation of dbtaccttransfer txn 
  */
public ArrayList doAccountValidation(Hashtable ledgerAndCash)
											throws RemoteException,Exception ;

/**
  * do the amount validation of dbtaccttransfer txn 
  */
public ArrayList doAmountValidation(Hashtable ledgerAndCash,double amount,String drAccountType,double amountLimit)
											throws RemoteException,Exception ;
}
