/*
 * Home interface whose create call gives clients a remote SIExecuteCtlr.
 */
package dm.ejb.si;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SIExecuteCtlrHome extends EJBHome
{

	public SIExecuteCtlr create() throws CreateException, RemoteException,Exception;

}
