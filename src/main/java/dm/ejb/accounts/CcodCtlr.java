/*
 * Remote EJB contract for document and account checks, obtained through CcodCtlrHome.create(). The
 * lookups return Vector results, and every method declares both RemoteException and Exception.
 */
package dm.ejb.accounts;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBObject;

public interface CcodCtlr extends EJBObject {
  public Vector getAccountDocInfoForDoc(Hashtable docDet) throws RemoteException,Exception;
  public Vector getAccountDocInfoForAcc(Hashtable docDet) throws RemoteException,Exception;
  /**
   * Takes two Hashtables in the order searchDet, docDet. getModifiedAccountForDoc takes them in
   * the opposite order, and since both are Hashtable the compiler cannot catch a swap.
   */
  public int getAccountDocModified(Hashtable searchDet, Hashtable docDet) throws RemoteException,Exception;
  public boolean getModifiedAccountForDoc(Hashtable docDet, Hashtable searchDet) throws RemoteException,Exception;
  public Vector valCCOD(Hashtable det) throws  RemoteException,Exception;
  public String chkDocCode(String docCode, String schemeCode) throws RemoteException,Exception;
  public boolean getSchemeDocuInfo(String allowDocu, String schemeDocuMand, String defDocCode, String schemeCode) throws RemoteException,Exception;
  /**
   * oldData is passed alongside para for the audit record; the boolean result reports the outcome.
   */
  public boolean addAuditTrial(Hashtable para,ArrayList oldData) throws  RemoteException,Exception;
}
