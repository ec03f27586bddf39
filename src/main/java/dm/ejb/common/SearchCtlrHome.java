/*
 * Home whose no-argument create() returns a SearchCtlr, throwing only RemoteException or
 * CreateException.
 */
package dm.ejb.common;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SearchCtlrHome extends EJBHome{

  public SearchCtlr create()throws RemoteException,CreateException;
}
