/*
 * Declares remote loan settlement operations: balance and suit-filed lookups by account id, adding
 * settlement transactions, fetching details by number, and updating interest. Callers get it from
 * LoanSettlementCtlrHome.create().
 */
package dm.ejb.loans;

import dm.persist.accounts.AccountKey;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface LoanSettlementCtlr extends EJBObject
{
	public Hashtable getBalances(long acid,double office_id)throws 
	                                      RemoteException,Exception; 

	public RowSet getSuitFiledDetail(long acid)throws RemoteException,Exception;

	public Hashtable addTransactions(ArrayList details)throws RemoteException,Exception;
	
	public Hashtable getDetails(long seg_no)throws RemoteException,Exception;
	
	public Hashtable getBalanceForTdSettlement(AccountKey accountKey,
			  String currencyCode,
			  Date valueDate) throws RemoteException,Exception;
	/**
	 * Returns void, so the caller learns of a failure only through a thrown exception.
	 */
	public void LoanSettelmentInterestUpdate(Hashtable allHt) throws RemoteException, Exception;	
}
