/*
 * Home interface whose create method gives callers a DeleteClosingCtlr remote object.
 */
package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DeleteClosingCtlrHome extends EJBHome 
{
	public DeleteClosingCtlr create() throws RemoteException, CreateException, Exception;
}
