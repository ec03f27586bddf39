/*
 * Home interface through which remote clients create CreateTxfCtlr beans.
 */
package dm.ejb.trans;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CreateTxfCtlrHome extends EJBHome {

	public CreateTxfCtlr create() throws RemoteException, CreateException, Exception;

}
