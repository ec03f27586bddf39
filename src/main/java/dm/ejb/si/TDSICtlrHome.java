/*
 * Home interface whose create call yields a remote TDSICtlr.
 */
package dm.ejb.si;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface TDSICtlrHome extends EJBHome {
    public TDSICtlr create() throws java.rmi.RemoteException,
            CreateException, Exception;
}
