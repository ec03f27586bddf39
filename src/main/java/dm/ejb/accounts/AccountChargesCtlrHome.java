/*
 * Home interface whose create hands clients an AccountChargesCtlr remote reference for the charge
 * bean.
 */
package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AccountChargesCtlrHome extends EJBHome {
	public AccountChargesCtlr create() throws RemoteException, CreateException, Exception;
}
