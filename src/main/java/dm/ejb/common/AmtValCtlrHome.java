/*
 * EJB home interface whose create method returns a remote AmtValCtlr reference.
 */
package dm.ejb.common;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AmtValCtlrHome extends EJBHome {
    public AmtValCtlr create() throws RemoteException, CreateException, Exception;
}
