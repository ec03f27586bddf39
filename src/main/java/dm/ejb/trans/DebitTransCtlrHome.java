/*
 * Home interface that creates DebitTransCtlr beans; CreateTxfCtlrEJB calls its create method in
 * ejbCreate.
 */
package dm.ejb.trans;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DebitTransCtlrHome extends EJBHome {

	public DebitTransCtlr create() throws Exception, RemoteException, CreateException ;

}
