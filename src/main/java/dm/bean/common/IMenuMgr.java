package dm.bean.common;

import dm.persist.accounts.AccountKey;
import dm.persist.common.LoginInfo;

import java.rmi.RemoteException;

/**
 * The IMenuMgr defines the business interface that a session bean will implement. The methods should be in tune with
 * the consolidated business logic. Every method on the business interface is also declared to throw
 * java.rmi.RemoteException as required by the EJB specification.
 * 
 */
public interface IMenuMgr extends javax.ejb.EJBObject {

  /**
   * Returns the menu items(ie: Module->programs tree structure with program name and access rights) The ordering of the
   * records is important and is defined by the moduleOrder in mmodules table.
   * 
   */
  public String getMenuItem(LoginInfo pLoginInfo) throws java.rmi.RemoteException;

  /**
   * Account number and amount are passed as String. The method returns nothing, so the only
   * failure a caller can see is a RemoteException.
   */
  public void trackUserOperation(String pProgramCode, String pOperation, String pUserCode, String pAccountNo,
      String pAmount) throws java.rmi.RemoteException;

  /**
   * Both this and getAcctOperationMode take an AccountKey and return a String. They are separate
   * remote methods.
   */
  public String getModeOfOperation(AccountKey key) throws RemoteException;

   public String getAcctOperationMode(AccountKey key)throws java.rmi.RemoteException;
}
