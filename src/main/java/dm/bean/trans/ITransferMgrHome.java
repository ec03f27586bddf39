/*
 * Remote home interface whose create() yields an ITransferMgr instance.
 */
package dm.bean.trans;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public interface ITransferMgrHome extends javax.ejb.EJBHome {

    public ITransferMgr create() throws RemoteException, CreateException;
}
