package dm.ejb.accounts;

import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.ejb.EJBObject;

/**
 * Remote EJB interface for charge and product lookups; each method returns a Hashtable, two take
 * their inputs as a Hashtable, and all declare RemoteException and Exception.
 */
public interface AccountChargesCtlr extends EJBObject
{
    public Hashtable getChargeAmount( Hashtable ths ) throws RemoteException,Exception;
    public Hashtable  getSchemeProductLink(String schemeCode,String productCode,String branchCode, String bankCode,String accountType,String status) throws RemoteException,Exception ;
    public Hashtable  getProductInfo(Hashtable ths) throws RemoteException,Exception ;
}
