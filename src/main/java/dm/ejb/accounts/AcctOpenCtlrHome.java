/*
 * Home for AcctOpenCtlr: create() returns a remote reference, or throws.
 */
package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AcctOpenCtlrHome extends EJBHome {
  public AcctOpenCtlr create() throws RemoteException, CreateException,
      Exception;
}
