package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The <code>TransferInCtlrHome</code> is the home interface that creates <code>TransferInCtlr</code> instances.
 * extends <code>javax.ejb.EJBHome</code>
 *
 */

public interface TransferInCtlrHome extends EJBHome
{
   /**
    * Declares Exception besides CreateException, so every caller of create must catch Exception.
    */
   TransferInCtlr create() throws RemoteException,CreateException,Exception;
}
