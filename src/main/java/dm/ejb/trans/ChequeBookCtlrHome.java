/*
 * Home interface whose no-argument create() hands clients ChequeBookCtlr remote references.
 */
package dm.ejb.trans;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ChequeBookCtlrHome extends EJBHome
{
	public ChequeBookCtlr create() throws RemoteException, CreateException,Exception;
}
