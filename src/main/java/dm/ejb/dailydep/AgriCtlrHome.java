/*
 * Home interface whose create returns AgriCtlr references and also declares plain Exception.
 */
package dm.ejb.dailydep;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface AgriCtlrHome extends EJBHome
{
	public AgriCtlr create() throws Exception, CreateException, RemoteException;
}
