/*
 * Home interface: clients call create() here to get an IWireMgr remote reference.
 */
package dm.bean.wires;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface IWireMgrHome extends EJBHome {
	public IWireMgr create() throws RemoteException,CreateException ;
}
