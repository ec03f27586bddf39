package dm.bean.daily;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface; create() throws CreateException when no bean can be made.
 */
public interface IDailyMgrHome extends EJBHome {

    /**
     * Creates the daily manager bean.
     * @return IDailyMgr
     */
    public IDailyMgr create()
    throws RemoteException, CreateException;

}
