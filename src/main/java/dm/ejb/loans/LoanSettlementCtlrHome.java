package dm.ejb.loans;

import javax.ejb.EJBHome;

/**
 * Home interface of Loan Settlement
 *
 */

public interface LoanSettlementCtlrHome extends EJBHome {

	/**
	 * Each create call returns a new remote reference and may throw any Exception.
	 */
	public LoanSettlementCtlr create() throws java.rmi.RemoteException,
			javax.ejb.CreateException, Exception;
}
