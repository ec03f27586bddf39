/*
 * Home through which clients create a CustCtlr remote session object.
 */
package dm.ejb.cust;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CustCtlrHome extends EJBHome
{
   public CustCtlr create()throws RemoteException,CreateException, Exception;
}
