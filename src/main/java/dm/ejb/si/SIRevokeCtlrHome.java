/*
 * Home interface whose create call yields a remote SIRevokeCtlr.
 */
package dm.ejb.si;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SIRevokeCtlrHome extends EJBHome {

    public SIRevokeCtlr create() throws java.rmi.RemoteException,
            CreateException, Exception;
}
