/*
 * Home through which clients create a DeathCtlr remote session object.
 */
package dm.ejb.cust;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DeathCtlrHome extends EJBHome
{
   public DeathCtlr create()throws RemoteException,CreateException,Exception;
}
