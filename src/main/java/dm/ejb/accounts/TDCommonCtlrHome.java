package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * create() declares plain Exception first, so any caller that obtains a TDCommonCtlr must catch or
 * rethrow Exception.
 */
public interface TDCommonCtlrHome extends EJBHome{

	/**This method is the creation method of the EJBObject (ejbCreate() method)
	* 	has to use the properties of javax.naming.InitialContext to obtain the Home Interface 
	*	of the EJBHome interface.
	*	@returns: TDCommon object i.e. remote reference of TDCommon bean. 
	*	@exception: RemoteException 
	*/
	public TDCommonCtlr create() throws Exception, RemoteException,CreateException;
}
