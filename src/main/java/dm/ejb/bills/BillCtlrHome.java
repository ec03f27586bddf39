/*
 * EJB home interface whose create method returns a BillCtlr bean.
 */
package dm.ejb.bills;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface BillCtlrHome extends EJBHome {
 public BillCtlr create()throws RemoteException,CreateException,Exception;
}
