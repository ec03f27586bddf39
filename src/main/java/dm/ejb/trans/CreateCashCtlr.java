/*
 * Remote interface for recording cash transactions: adding a batch header and detail lines, adding
 * an amount to a header total, and adding an amount to an account shadow balance. Each method
 * returns true on success and reports failure by throwing.
 */
package dm.ejb.trans;

import java.sql.SQLException;
import java.util.Hashtable;

import javax.ejb.EJBObject;

public interface CreateCashCtlr extends EJBObject 
{
	public boolean addCashDetails(Hashtable accountINfo, Hashtable txnInfo, String operId)
	throws java.rmi.RemoteException,SQLException,Exception;
	
	public boolean updateCashHeader(Hashtable accountINfo,long batchNo,double txnAmount) 
	throws java.rmi.RemoteException,SQLException,Exception;
	
	public boolean updateShadowBal(Hashtable accountINfo,String txnType,double txnAmount)
	throws java.rmi.RemoteException,SQLException,Exception;
	
	/**
	 * Although it has no modifier, this method is public like every interface method.
	 */
	boolean addCashHeader(Hashtable accountINfo, Hashtable txnInfo)
	throws java.rmi.RemoteException,SQLException,Exception;
}
