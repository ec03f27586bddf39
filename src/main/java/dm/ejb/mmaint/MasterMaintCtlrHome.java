/*
 * Home interface whose create call yields a remote MasterMaintCtlr reference.
 */
package dm.ejb.mmaint;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface MasterMaintCtlrHome extends EJBHome
{
	public MasterMaintCtlr create() throws RemoteException, javax.ejb.CreateException, Exception;
}
