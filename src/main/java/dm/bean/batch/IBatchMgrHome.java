/*
 * Home interface; clients call create() to obtain an IBatchMgr remote reference.
 */
package dm.bean.batch;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface IBatchMgrHome extends EJBHome {

	/** 
    * @return IBatchMgr
    */
	public IBatchMgr create() throws RemoteException, CreateException;
		
	}
