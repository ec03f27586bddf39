/*
 * Remote interface declaring four business calls on credit-account transfers. Each takes amounts,
 * rates, row sets or Hashtable parameters and returns a double, a boolean or an ArrayList. Every
 * call may throw RemoteException or any Exception, so callers must handle both.
 */
package dm.ejb.trans;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface GetCrAccTransferCtlr extends EJBObject {

	public double getTxnAmtForCraditAcTransfer(double txnAmt, double exRate) throws RemoteException, Exception;

	public boolean chkAmountForCraditAcTransfer(double txnAmt, double accTxnAmt, String closeTxnCurr, RowSet closeAcctDet) throws RemoteException, Exception;

	public boolean addNewClosingTempForCraditAcTransfer(RowSet rsForDebCrAcToCreate, Hashtable htAccTxnAmont) throws RemoteException, Exception;

	public ArrayList doAccountValidation(Hashtable htForVal) throws RemoteException, Exception;

}
