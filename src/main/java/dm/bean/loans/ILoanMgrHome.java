/*
 * EJB home interface; create() returns an ILoanMgr or throws CreateException.
 */
package dm.bean.loans;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ILoanMgrHome extends EJBHome {

  public ILoanMgr create() throws RemoteException, CreateException;
}
