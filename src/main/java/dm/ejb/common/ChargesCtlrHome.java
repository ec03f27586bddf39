/*
 * Home interface; its create() also declares a bare Exception besides CreateException, so callers
 * must catch Exception.
 */
package dm.ejb.common;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public interface ChargesCtlrHome extends javax.ejb.EJBHome
{
	public ChargesCtlr create()throws RemoteException,CreateException, Exception ;
}
