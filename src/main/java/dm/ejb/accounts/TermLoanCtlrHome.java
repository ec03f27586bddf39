package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The <code>TermLoanCtlrHome</code> is the home interface that creates
 * <code>TermLoanCtlr</code> instances.
 * extends <code>javax.ejb.EJBHome</code>
 *
 */

public interface TermLoanCtlrHome extends EJBHome
{
    /**
     * Declares Exception besides CreateException, so every caller of create must catch Exception.
     */
    TermLoanCtlr create() throws RemoteException,CreateException,Exception;
}
