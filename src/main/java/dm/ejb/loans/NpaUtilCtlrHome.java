/*
 * Clients call create() here to get an NpaUtilCtlr remote reference.
 */
package dm.ejb.loans;

import javax.ejb.EJBHome;

public interface NpaUtilCtlrHome extends EJBHome 
{
	public NpaUtilCtlr create() throws java.rmi.RemoteException,
	   												javax.ejb.CreateException,Exception;
}
