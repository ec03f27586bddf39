/*
 * Remote interface for transfer batches, shaped like the cash one: it adds detail lines and
 * headers, and adds amounts to a batch header and a shadow balance. Unlike the cash version,
 * updateTxfHeader and updateShadowBal take a transaction indicator. addTxfHeader also has an
 * overload that takes bank, branch, batch, date, indicator and operator directly.
 */
package dm.ejb.trans;

import java.sql.Date;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.ejb.EJBObject;

public interface CreateTxfCtlr extends EJBObject 
{

	public boolean addTxfDetails(Hashtable accountINfo, Hashtable txnInfo, String operId) 
	throws java.rmi.RemoteException,SQLException,Exception;

	public boolean updateTxfHeader(Hashtable accountINfo,long batchNo,double txnAmount,String txnInd) 
	throws java.rmi.RemoteException,SQLException,Exception;

	public boolean updateShadowBal(Hashtable accountINfo, double txnAmount, String txnInd) 
	throws java.rmi.RemoteException,SQLException,Exception;

	public boolean addTxfHeader(Hashtable accountINfo, Hashtable txnInfo) 
	throws java.rmi.RemoteException,SQLException,Exception;

	public boolean addTxfHeader (String bank,String branch,long batchNo,Date txnDate,String txnInd,String operator)
	 throws java.rmi.RemoteException,SQLException,Exception;
}
