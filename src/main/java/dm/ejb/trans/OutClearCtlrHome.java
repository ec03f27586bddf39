package dm.ejb.trans;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home Interface of the Controller to activate the
 * EJB on the J2EE Server.
 */
public interface OutClearCtlrHome extends EJBHome
{
  /**
   * Creates instance of the <code>OutClearCtlr</code>
   * @return the <code>OutClearCtlr</code> reference,  that facilitates connection to the server
   */
  public OutClearCtlr create() throws Exception,RemoteException,CreateException;
}
