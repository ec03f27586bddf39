/*
 * Home interface that clients use to create the customer-identification remote bean.
 */
package dm.ejb.cust;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public  interface AddModCustIdCtlrHome extends EJBHome
{ 
   public AddModCustIdCtlr create () throws RemoteException, CreateException, Exception;    
}
