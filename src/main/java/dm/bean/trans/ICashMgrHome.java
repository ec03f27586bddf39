/*
 * Home interface whose create() returns a remote ICashMgr reference from the EJB container.
 */
package dm.bean.trans;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ICashMgrHome extends EJBHome
{
	public ICashMgr create() throws RemoteException, CreateException;
}
