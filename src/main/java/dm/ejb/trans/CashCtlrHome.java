package dm.ejb.trans;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
*This is the home interface of the CashCtlr EJB.
*
**/
public interface CashCtlrHome extends EJBHome
{
	/**
	 * Returns a reference to the CashCtlr remote interface, and CreateException reports that the
	 * container could not create the bean. The extra Exception clause means callers must catch
	 * Exception as well.
	 */
	public CashCtlr create() throws RemoteException, CreateException,Exception;
}
