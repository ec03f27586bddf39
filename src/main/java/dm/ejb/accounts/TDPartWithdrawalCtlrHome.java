package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * This Class is declared as a interface for creating the Home Object of the 
 * TDPartWithdrawal Bean 
 */
public interface TDPartWithdrawalCtlrHome extends EJBHome {

	/*This method is the creation method of the EJBObject (ejbCreate() method),
	* has to use the properties of javax.naming.InitialContext to obtain the Home Interface
	* of the EJBHome interface.
	* @returns: TDPartWithdrawal object i.e. remote reference of TDPartWithdrawal bean.
	* @exception: RemoteException
	*/
	public TDPartWithdrawalCtlr create() throws RemoteException, CreateException,Exception;
}
