/*
 * EJB home interface; create() returns an IPygmyMgr or throws CreateException.
 */
package dm.bean.dailydep;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface IPygmyMgrHome extends EJBHome {

    public IPygmyMgr create() throws RemoteException, CreateException;
}
