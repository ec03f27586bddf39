/*
 * Home interface; clients call create() to obtain an IBillMgr remote reference.
 */
package dm.bean.bills;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface IBillMgrHome extends EJBHome {
	 
	/** 
    * @return IBillMgr
    */
	public IBillMgr create() throws RemoteException, CreateException;
	
}
