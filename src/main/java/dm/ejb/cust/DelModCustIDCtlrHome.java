/*
 * Home through which clients create a DelModCustIDCtlr remote session object.
 */
package dm.ejb.cust;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DelModCustIDCtlrHome extends EJBHome
{
   public DelModCustIDCtlr create()throws RemoteException,CreateException,Exception;
}
