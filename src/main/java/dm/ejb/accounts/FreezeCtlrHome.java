package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Like the other homes here, create may throw any Exception.
 */
public interface FreezeCtlrHome extends  EJBHome {

/**
* Creates an ejb instance
* @throws RemoteException
* @throws CreateException
* @throws Exception
*/
FreezeCtlr create()throws RemoteException, CreateException , Exception;

}
