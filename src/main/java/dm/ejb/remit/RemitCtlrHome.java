/*
 * Gives clients a remote RemitCtlr reference through a no-argument create() call.
 */
package dm.ejb.remit;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RemitCtlrHome extends EJBHome
{
    public RemitCtlr create() throws RemoteException, CreateException, Exception;
}
