/*
 * Home interface whose create() hands clients the remote INdtlMgr bean.
 */
package dm.bean.ndtl;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface INdtlMgrHome extends EJBHome {
    INdtlMgr create() throws RemoteException, CreateException;
}
