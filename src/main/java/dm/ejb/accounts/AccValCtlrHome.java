package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The container's factory for AccValCtlr. create throws CreateException when a bean cannot be
 * made.
 */
public interface AccValCtlrHome  extends EJBHome
{
   /**
     * This method is used to create an AccValCtlr
     */

    public AccValCtlr create()
                            throws RemoteException,
                                CreateException,
                                Exception;
}
