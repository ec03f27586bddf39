/*
 * Home interface whose create() returns a remote CommonPCCtlr reference and also declares a bare
 * Exception.
 */
package dm.ejb.common;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public interface CommonPCCtlrHome extends javax.ejb.EJBHome
{
	public CommonPCCtlr create()throws RemoteException,CreateException,Exception;
}
