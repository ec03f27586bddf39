/*
 * Home interface whose create() gives clients a remote IRemitMgr reference.
 */
package dm.bean.remit;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface IRemitMgrHome extends EJBHome {

	public IRemitMgr create() throws CreateException, RemoteException;
}
