/*
 * Home interface whose create call returns ChequesCtlr remote references.
 */
package dm.ejb.trans;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ChequesCtlrHome  extends EJBHome
{
	public ChequesCtlr create() throws RemoteException,CreateException,Exception;

}
