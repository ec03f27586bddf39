/*
 * Home interface whose create() hands clients a new TDAccountClosingCtlr remote reference.
 */
package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface TDAccountClosingCtlrHome extends EJBHome {

	TDAccountClosingCtlr create() throws RemoteException, CreateException, Exception;
}
