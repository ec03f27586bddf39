/*
 * EJB home interface; clients call create() to obtain a remote IAccountMgr.
 */
package dm.bean.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface IAccountMgrHome extends EJBHome
{
    public IAccountMgr create() throws java.rmi.RemoteException, CreateException;
}
