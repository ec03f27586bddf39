/*
 * Home interface whose create() returns the remote for the closing-transfer session bean.
 */
package dm.ejb.trans;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface GenerateTransferFromClosingCtlrHome extends EJBHome {

	public GenerateTransferFromClosingCtlr create() throws RemoteException, CreateException, Exception;

}
