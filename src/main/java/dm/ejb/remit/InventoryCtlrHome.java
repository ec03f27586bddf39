/*
 * Gives clients a remote InventoryCtlr reference through a no-argument create() call.
 */
package dm.ejb.remit;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface InventoryCtlrHome extends EJBHome
{
    public InventoryCtlr create() throws RemoteException, CreateException, Exception;
}
