package dm.ejb.trans;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home Interface of the Controller to activate the 
 * EJB on the J2EE Server. 
 */
public interface ServiceBranchCtlrHome extends EJBHome 
{
  /**
   * Creates instance of the <code>ServiceBranchCtlr</code>
   * @return the <code>ServiceBranchCtlr</code> reference,  that facilitates connection to the server
   */
  public ServiceBranchCtlr create() throws RemoteException, CreateException, Exception;
}
