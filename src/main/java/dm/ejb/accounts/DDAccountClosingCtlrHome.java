/*
 * Home for DDAccountClosingCtlr: create() returns a remote reference, or throws.
 */
package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DDAccountClosingCtlrHome
    extends EJBHome {
  public DDAccountClosingCtlr create() throws RemoteException, CreateException,
      Exception;
}
