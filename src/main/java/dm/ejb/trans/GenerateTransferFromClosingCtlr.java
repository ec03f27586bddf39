/*
 * Remote interface for closing-transfer operations: fetching temporary closing rows, exchange
 * rates, scheme and branch-parameter data, and generating a transaction. Every method declares
 * RemoteException, SQLException and Exception, so callers must handle all three.
 */
package dm.ejb.trans;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
* Remote Interface for Generate TRansfer From Closing Controller
*/
public interface GenerateTransferFromClosingCtlr extends javax.ejb.EJBObject{
	
	RowSet getClosingTemp(String strBank,String strAction,long lngUserId) throws RemoteException,
		SQLException, Exception;
		
	/**
	 * The two overloads differ only by a leading branch argument, so the argument count selects
	 * the branch-specific form.
	 */
	RowSet getAccountClosingTemp(String strBank,long lngAccountId) throws RemoteException,
		SQLException, Exception;
		
	RowSet getAccountClosingTemp(String strBranch,String strBank,long lngAccountId) throws RemoteException,
		SQLException, Exception;
		
	/**
	 * The two exchange-rate overloads take their arguments in different orders, and the longer one
	 * adds a default currency and a module.
	 */
	Hashtable getExchangeRate(java.util.Date dtDte,String strBank,String strScheme,String strCurrencyCode) throws RemoteException,SQLException, Exception;
	
	Hashtable getExchangeRate(String strCurrencyCode, java.util.Date dtAsOnDte,String strBank,String strDefCurrency, String strModule) throws RemoteException,
		SQLException, Exception;
	
	Hashtable getRSScheme(String strBank, String strBranch) throws RemoteException,
		SQLException, Exception;	
	
	Hashtable getRSScheme(String strBank,String strBranch,String strModule,String strScheme) throws RemoteException, 
		SQLException, Exception;
		
	RowSet getRSBranchPram(String strBank,String strBranch) throws RemoteException,
		SQLException, Exception;
		
	/**
	 * Takes the already loaded account, branch-parameter and scheme row sets along with the
	 * amounts, charges, remaining amount and exchange rate.
	 */
	void genTransaction(String strBank,String strBranch,long lngUserISN,RowSet rsAccount,RowSet rsBrPram,RowSet rsScheme,String strTranType,
		double dblAmount,double dblCharges,double dblRemainAmount,String strModuleType ,String strSchemeType,String strAcctNo,
		double dblExchangeRate,long lngUSerId,Date dtDate,String strParticular,String strCurrencyCode,String strUniqueId,
		String strParticulars,String strMyTrnType) throws RemoteException, SQLException, Exception;
	
	
	
	
}
