/*
 * Home interface whose no-argument create() gives clients a TLTransferOutCtlr remote reference.
 */
package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface TLTransferOutCtlrHome extends EJBHome {
    TLTransferOutCtlr create() throws RemoteException, CreateException, Exception;
}
