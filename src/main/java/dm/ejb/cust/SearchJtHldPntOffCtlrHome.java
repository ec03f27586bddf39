/*
 * Remote home through which clients create the joint-holder and partner search bean.
 */
package dm.ejb.cust;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

 public interface SearchJtHldPntOffCtlrHome extends EJBHome
{

    public SearchJtHldPntOffCtlr create() throws RemoteException, CreateException, Exception;

}
