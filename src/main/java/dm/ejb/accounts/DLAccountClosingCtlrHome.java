/*
 * Home for DLAccountClosingCtlr: create() returns a remote reference, or throws.
 */
package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DLAccountClosingCtlrHome extends EJBHome {
  public DLAccountClosingCtlr create() throws RemoteException, CreateException, Exception;
}
