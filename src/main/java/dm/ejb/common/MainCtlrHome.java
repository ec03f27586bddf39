/*
 * Home interface through which clients obtain a MainCtlr remote reference from the EJB container.
 */
package dm.ejb.common;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface MainCtlrHome extends EJBHome
{
  public MainCtlr create() throws RemoteException, CreateException;
} // end of MainCtlrHome interface
