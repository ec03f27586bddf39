package dm.bean.mmaint;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface; MMaintHelper looks it up to create IMMaintMgr beans.
 */
public interface IMMaintMgrHome extends EJBHome {
    /**
     * Creates the IMMaintMgr EJB from the Home Interface.
     * @return IMMaintMgr
     * @throws RemoteException
     * @throws CreateException
     */
    public IMMaintMgr create() throws RemoteException, CreateException;
}
