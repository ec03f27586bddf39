/*
 * Remote interface, obtained from DelModCustIDCtlrHome, through which a client checks a customer's
 * status and reads their details, joint holdings, partner roles and lockers. It then deletes the
 * customer. In the matching bean DelModCustIDCtlrEJB, delCustomer marks the status 'U' and then
 * writes an audit row, and updaterecords and insertrecords expose those two steps separately.
 */
package dm.ejb.cust;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.EJBObject;

public interface DelModCustIDCtlr extends EJBObject
{
  public String getCustomerStatus(String bankCode,String customerId)throws RemoteException, Exception ;  
  public ArrayList getDetails(String bank,String customerId)throws RemoteException, Exception ;
  public ArrayList getJointHolder(String bankCode,String customerid)throws RemoteException, Exception ;
  public ArrayList getJointHolderPartner(String bankCode,String customerid)throws RemoteException, Exception ;  
  public ArrayList getLocker(String bankCode,String customerid)throws RemoteException, Exception ;
  public boolean updaterecords(String bankCode,String customerid)throws RemoteException, Exception ;    
  /**
   * The two insertrecords overloads differ by a branch argument: the four-argument bean version
   * takes the branch from the customer's masterbranch, while the five-argument one uses the
   * caller's.
   */
  public boolean insertrecords(String oValue,String bankCode,String customerid,String authId)throws Exception,RemoteException ;    
  public boolean insertrecords(String oldValue,String bankCode,String branchCode,String customerid,String authId)throws Exception,RemoteException ;    
  public void delCustomer(String bankCode,String branchCode,String customerId,String aId,String oldValue)throws RemoteException, Exception ;
}
