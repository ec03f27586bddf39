package dm.ejb.si;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * create also declares plain Exception, so callers must catch Exception and not only
 * RemoteException and CreateException.
 */
public interface SIAuthoriseCtlrHome extends EJBHome {
    /**
     * Create an Authorise Controller instance.
     *
     * @return  An authorise Controller.
     * @exception   javax.ejb.CreateException The container encountered a problem trying to create
     *  session bean.
     * @exception   java.rmi.RemoteException on a remote communication failure.
     */
    SIAuthoriseCtlr create()
            throws RemoteException, CreateException,Exception;
}
