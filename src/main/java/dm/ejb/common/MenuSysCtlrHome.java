/*
 * Declares the EJB home whose create returns a MenuSysCtlr remote reference.
 */
package dm.ejb.common;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface MenuSysCtlrHome extends EJBHome {
	public MenuSysCtlr create() throws RemoteException, CreateException, Exception;
}
