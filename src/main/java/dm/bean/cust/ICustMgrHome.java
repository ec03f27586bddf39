package dm.bean.cust;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 *         The Interface <code>ICustMgrHome</code> provides the
 *         UI Services related to the customer account.
 *         To create Customer Information Entity.
 *
 */
public interface ICustMgrHome extends EJBHome {

    /**
	 * The method <code>create</code>: This method creates the  
	 * ICustMgr object.
	 *
	 * @return An object of <code>ICustMgr</code>
	 * @exception RemoteException, CreateException
	*/
    public ICustMgr create() throws RemoteException, CreateException;

}
