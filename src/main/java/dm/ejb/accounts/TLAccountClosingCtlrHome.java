package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * create() declares plain Exception besides CreateException, so every caller obtaining a
 * TLAccountClosingCtlr must catch or rethrow Exception.
 */
public interface TLAccountClosingCtlrHome extends EJBHome {
		  /**This method is the creation method of the EJBObject (ejbCreate() method)
	  *	has to use the properties of javax.naming.InitialContext to obtain the Home Interface 
	  * 	of the EJBHome interface.
	  * @returns: TLAccountClosing object i.e. remote reference of TLAccountClosing bean. 
	  * @exception: RemoteException 
	*/
		
	public TLAccountClosingCtlr create() throws RemoteException, CreateException,Exception;

}
