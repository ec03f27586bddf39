/*
 * Home interface whose create gives clients an AccountModificationCtlr remote reference.
 */
package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AccountModificationCtlrHome extends EJBHome {
	public AccountModificationCtlr create() throws RemoteException, CreateException, Exception;
}
