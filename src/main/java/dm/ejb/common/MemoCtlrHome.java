/*
 * Declares the EJB home whose create returns a MemoCtlr remote reference.
 */
package dm.ejb.common;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface MemoCtlrHome extends EJBHome {
	public MemoCtlr create() throws RemoteException, CreateException, Exception;
}
