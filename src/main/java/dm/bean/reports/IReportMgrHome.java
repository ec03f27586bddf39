/*
 * Remote EJB home whose create method yields IReportMgr remote references.
 */
package dm.bean.reports;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface IReportMgrHome extends EJBHome {
    public IReportMgr create() throws RemoteException, CreateException;
}
