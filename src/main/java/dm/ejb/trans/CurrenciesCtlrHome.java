/*
 * Home interface that creates CurrenciesCtlr beans for remote clients.
 */
package dm.ejb.trans;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CurrenciesCtlrHome extends EJBHome {

	public CurrenciesCtlr create() throws RemoteException, CreateException, Exception;

}
