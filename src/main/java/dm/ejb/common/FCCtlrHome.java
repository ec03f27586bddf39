package dm.ejb.common;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * This interface declares methods for the FCCtlrHome Bean.
 */

public interface FCCtlrHome extends EJBHome
{
	/** 
	 *  This method instantiates FCCtlrBean as a remote object.
	 */
	public FCCtlr create() throws RemoteException,CreateException,Exception; 
}
