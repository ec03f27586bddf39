/*
 * Remote EJB home whose no-argument create() hands clients an IClearingMgr.
 */
package dm.bean.trans;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public
    interface IClearingMgrHome extends EJBHome
{
      public IClearingMgr create()
           throws RemoteException, CreateException;
}
