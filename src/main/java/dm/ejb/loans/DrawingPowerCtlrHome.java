package dm.ejb.loans;

import javax.ejb.EJBHome;

/**
 * Home interface of Drawing Power
 *
 */

public interface DrawingPowerCtlrHome extends EJBHome {

	/**
	 * Each create call returns a new remote reference and may throw any Exception.
	 */
	public DrawingPowerCtlr create() throws java.rmi.RemoteException,
			javax.ejb.CreateException, Exception;
}
