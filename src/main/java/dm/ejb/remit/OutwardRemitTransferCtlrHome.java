/*
 * Gives clients a remote OutwardRemitTransferCtlr reference through a no-argument create() call.
 */
package dm.ejb.remit;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface OutwardRemitTransferCtlrHome extends EJBHome
{
    public OutwardRemitTransferCtlr create() throws RemoteException, CreateException, Exception;
}
