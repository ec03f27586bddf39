/*
 * Home interface whose create call returns CreateCashCtlr remote references.
 */
package dm.ejb.trans;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CreateCashCtlrHome extends EJBHome 
{
	public CreateCashCtlr create() throws RemoteException,CreateException,Exception;
}
