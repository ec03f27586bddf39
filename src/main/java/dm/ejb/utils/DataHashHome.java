/*
 * Clients call create here to get a new DataHash remote reference.
 */
package dm.ejb.utils;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DataHashHome extends EJBHome
{
	public DataHash create() throws RemoteException,CreateException;
}
