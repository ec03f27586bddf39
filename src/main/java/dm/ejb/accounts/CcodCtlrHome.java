/*
 * Home for CcodCtlr: create() returns a remote reference, or throws.
 */
package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CcodCtlrHome extends EJBHome {
  public CcodCtlr create() throws RemoteException, CreateException, Exception;
}
