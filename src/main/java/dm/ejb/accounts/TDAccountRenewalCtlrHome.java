package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * create() declares plain Exception as well as CreateException, so every caller that obtains a
 * TDAccountRenewalCtlr must catch or rethrow Exception.
 */
public interface TDAccountRenewalCtlrHome extends EJBHome {

	/**This method is the creation method of the EJBObject (ejbCreate() method)
	* 	has to use the properties of javax.naming.InitialContext to obtain the Home Interface 
	*	of the EJBHome interface.
	*	@returns: TDAccountRenewal object i.e. remote reference of TDAccountRenewal bean. 
	*	@exception: RemoteException 
	*/
	public TDAccountRenewalCtlr create() throws RemoteException, CreateException,Exception;

}
