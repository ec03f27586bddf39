/*
 * Gives clients BGLCCtlr references through its create() method.
 */
package dm.ejb.tradefin;

import java.rmi.RemoteException;

public interface BGLCCtlrHome extends javax.ejb.EJBHome 
{
	public BGLCCtlr create()throws RemoteException , javax.ejb.CreateException,Exception;
}
