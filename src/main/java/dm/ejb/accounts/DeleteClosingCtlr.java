/*
 * Remote contract with one call, deleteClosingTemp, which returns a boolean for a branch code,
 * account type and account number.
 */
package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface DeleteClosingCtlr extends EJBObject {

  public boolean deleteClosingTemp(String bCode, String accType,
                                   long accNo)
                                   throws Exception, RemoteException;

}
