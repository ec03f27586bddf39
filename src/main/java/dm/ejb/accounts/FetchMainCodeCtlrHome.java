package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * create declares Exception besides CreateException, so callers must catch the general type.
 */
public interface FetchMainCodeCtlrHome extends EJBHome {
	
	/**
	 * Creates an ejb instance
	 * @throws RemoteException
	 * @throws CreateException
	 * @throws Exception
	 */

	FetchMainCodeCtlr create()throws RemoteException, CreateException , Exception;

}
