/*
 * Remote business interface, extending EJBObject, of the credit transfer controller that
 * CreateTxfCtlrEJB obtains in ejbCreate through CreditTransCtlrHome. Most methods pass and return
 * Hashtables or ArrayLists, so caller and implementation must agree on the keys and element order.
 * Every method can throw RemoteException, since each call crosses the EJB remote boundary. The two
 * addTxfHdrDetails overloads differ in taking three or four Hashtables.
 */
package dm.ejb.trans;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;

public interface CreditTransCtlr extends EJBObject {

	public String getXfrRecptAllow(Hashtable batchInfo) 
	    			throws java.rmi.RemoteException, SQLException, Exception;
	
	public String getMultiCurrAll(String bank, String branch) 
	    			throws java.rmi.RemoteException, SQLException, Exception;

	public Hashtable getAccountDetails(Hashtable acctNoKey, String module)
				throws java.rmi.RemoteException, SQLException, Exception;				

	public ArrayList accountValidate(Hashtable acctDetail)
				throws java.rmi.RemoteException, SQLException, Exception;
	
	public ArrayList amountValidate(Hashtable acctDetail, double txnAmount, String currCode, double lcyAmount)
				throws java.rmi.RemoteException, SQLException, Exception;
				
	public void chkChqIssued(Hashtable acctDetail, long instrNo)
				throws java.rmi.RemoteException, SQLException, Exception;
	
	public Hashtable addTxfHdrDetails(Hashtable cbcbCol, Hashtable cbcb, Hashtable TxfCol)
			   throws java.rmi.RemoteException, SQLException, Exception;
	
	public Hashtable addTxfHdrDetails(Hashtable cbcbCol, Hashtable cbDetails, Hashtable txfClTrCh,
			Hashtable txfClTrDetails)
			throws SQLException , Exception,RemoteException;
	
	public Hashtable addRemoteTxfHdrDetails(Hashtable cbcbCol, Hashtable cbDetails, Hashtable txfClRBTrCh,
			Hashtable txfClRBTrDetails)
			throws SQLException , Exception,RemoteException;

}
