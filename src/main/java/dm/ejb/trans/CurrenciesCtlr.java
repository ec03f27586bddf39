/*
 * Remote interface, extending EJBObject, for currency operations: denominations per bank, operator
 * and currency, lists of currency and rate codes, and exchange-rate lookups and conversions.
 * Values travel as Hashtables, ArrayLists and DHash objects, so callers and the implementation
 * must agree on their keys. Instances are created through CurrenciesCtlrHome, and every method
 * declares RemoteException because calls cross the remote boundary.
 */
package dm.ejb.trans;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;

public interface CurrenciesCtlr extends EJBObject {

	public ArrayList getCurrencyWiseDenom(String bank, String currCode)
			throws RemoteException, SQLException, Exception;

	public double getUserTotalDenom(String operatorId, String currCode)
			throws RemoteException, SQLException, Exception;

	public Hashtable calDenomCodeAmt(Hashtable cAmtDenoms, 
			Hashtable cReceiptDenoms)
			throws RemoteException, Exception;

	public double calTotal(Hashtable ntTotalAmt)
			throws RemoteException, Exception;

	public ArrayList getUserWiseDenom(String bank, String operatorId,
			String currCode)
			throws RemoteException, SQLException, Exception;

	public boolean chkDenomQty(Hashtable cAmtDenoms, Hashtable cReceiptDenoms,
			Hashtable cUserDenoms, Hashtable ntAvlDenomQtys)
			throws RemoteException, Exception;

	public Hashtable getCurrCodes(String bank)
			throws RemoteException, SQLException, Exception;

	public Hashtable getRateCodes()
			throws RemoteException, SQLException, Exception;

	public Hashtable getCurrExchDetails(Hashtable txfDetails, 
			Hashtable acctDetails, String prodCode)
			throws RemoteException, SQLException, Exception;

	/**
	 * calCurrEquivalent has two overloads: this one takes a transaction amount and a rate, and the
	 * later one takes an lcyAmt, a rate and a Hashtable.
	 */
	public double calCurrEquivalent(double txnAmt, double exchRate)
			throws RemoteException, SQLException, Exception;
	
	public Hashtable getExchangeDetails(Hashtable dtl, Hashtable vect, String txnType)
			throws SQLException, Exception ,RemoteException;


	public Hashtable chkOtherCurrency(Hashtable vectDetails, String ownCurrency)
			throws RemoteException, SQLException, Exception;
	
	/**
	 * This overload of chkOtherCurrency takes no ownCurrency and declares no SQLException, unlike
	 * the one above.
	 */
	public Hashtable chkOtherCurrency(Hashtable vectDetails)
			throws Exception ,RemoteException;
	
	public double calCurrEquivalent(double lcyAmt, double exchRate,Hashtable OPItems)
			throws Exception,RemoteException ;
	
	public double getExchRate(DHash CurrInfo)
			throws Exception ,RemoteException;
	
	public double getExchangeRate(DHash CurrInfo)
			throws Exception ,RemoteException;
}
