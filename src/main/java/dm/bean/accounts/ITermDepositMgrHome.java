/*
 * EJB home interface whose create() gives clients a remote ITermDepositMgr for term deposit
 * operations.
 */
package dm.bean.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ITermDepositMgrHome extends EJBHome {
    public ITermDepositMgr create() throws java.rmi.RemoteException,
            CreateException;
}
