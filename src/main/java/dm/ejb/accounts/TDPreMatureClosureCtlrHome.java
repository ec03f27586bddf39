package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * This Interface extends EJBHome
 * Declared for the Home object is created and identified according
 * to the remote interface indicated
 *
 */
public interface TDPreMatureClosureCtlrHome extends EJBHome{

	/*This method is the creation method of the EJBObject (ejbCreate() method),
	  * has to use the properties of javax.naming.InitialContext to obtain the Home Interface
	  * of the EJBHome interface.
	  * @returns: TDPreMatureClosure object i.e. remote reference of TDPreMatureClosure bean.
	  * @exception: RemoteException
	  */
	public	TDPreMatureClosureCtlr create() throws RemoteException, CreateException,Exception;

}
