/*
 * Home interface that creates CreditTransCtlr beans; CreateTxfCtlrEJB calls its create method in
 * ejbCreate.
 */
package dm.ejb.trans;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CreditTransCtlrHome extends EJBHome {

	public CreditTransCtlr create() throws RemoteException, CreateException, Exception;

}
