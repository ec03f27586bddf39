/*
 * Home interface whose create() returns a remote CalculateCtlr bean reference.
 */
package dm.ejb.common;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public interface CalculateCtlrHome extends javax.ejb.EJBHome
{
	public CalculateCtlr create()throws RemoteException,CreateException;
}
