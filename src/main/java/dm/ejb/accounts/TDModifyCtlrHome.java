package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * This class is declared as a interface for creating the home object of the TDModify bean
 *
 */
public interface TDModifyCtlrHome extends EJBHome{

	/*This method is the creation method of the EJBObject (ejbCreate() method),
	  * has to use the properties of javax.naming.InitialContext to obtain the Home Interface
	  * of the EJBHome interface.
	  * @returns: TDModify object i.e. remote reference of TDModify bean.
	  * @exception: RemoteException
	  */
	public TDModifyCtlr create() throws RemoteException, CreateException,Exception;
}
