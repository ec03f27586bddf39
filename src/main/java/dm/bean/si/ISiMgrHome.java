/*
 * Remote EJB home whose create method yields ISiMgr remote references.
 */
package dm.bean.si;

public interface ISiMgrHome extends javax.ejb.EJBHome {
    public dm.bean.si.ISiMgr create()
            throws java.rmi.RemoteException, javax.ejb.CreateException;
}
