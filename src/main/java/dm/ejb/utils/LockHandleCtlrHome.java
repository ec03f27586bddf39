package dm.ejb.utils;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface whose create call returns a LockHandleCtlr remote reference.
 */
public interface LockHandleCtlrHome extends EJBHome
{
	public LockHandleCtlr create() throws RemoteException,CreateException;
}
