/*
 * Home interface: clients call create() here to get an ITxnMgr remote reference, or a
 * CreateException.
 */
package dm.bean.trans;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ITxnMgrHome extends EJBHome {
	public ITxnMgr create() throws RemoteException,CreateException ;
}
