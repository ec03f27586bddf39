/*
 * Home interface whose create() gives callers a MaturityCtlr.
 */
package dm.ejb.common;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface MaturityCtlrHome extends EJBHome
{
	public MaturityCtlr create() throws Exception, RemoteException, CreateException;
}
