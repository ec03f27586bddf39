/*
 * Home interface whose create returns PygmyCtlr references; it declares only RemoteException and
 * CreateException.
 */
package dm.ejb.dailydep;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface PygmyCtlrHome extends EJBHome
{
  public PygmyCtlr create() throws RemoteException,CreateException;
}
