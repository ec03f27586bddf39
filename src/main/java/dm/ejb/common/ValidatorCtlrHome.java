/*
 * Home whose no-argument create() returns a ValidatorCtlr; callers must also catch Exception.
 */
package dm.ejb.common;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ValidatorCtlrHome extends EJBHome{
  public ValidatorCtlr create()throws RemoteException,CreateException,Exception;
}
