/*
 * Home interface whose create method gives clients a remote SIMaintenanceCtlr instance.
 */
package dm.ejb.si;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SIMaintenanceCtlrHome extends EJBHome {
    SIMaintenanceCtlr create() throws RemoteException, CreateException,Exception ;
}
