package dm.ejb.common;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * This interface declares methods for the DataCtlrHome Bean.
 * 
 * 
 */

public interface DataCtlrHome extends EJBHome {
	/**
	 * This method instantiates DataCtlrBean as a remote object.
	 */
	public DataCtlr create() throws RemoteException, CreateException;
}
