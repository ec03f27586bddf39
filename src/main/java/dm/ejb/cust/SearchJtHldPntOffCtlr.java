/*
 * Remote interface for listing joint holders and partners or officials. Each listing accepts
 * either a criteria Hashtable or a String plus a bank value, and a RowSet form is keyed by
 * criteria alone. Hashtable and String are unrelated types, so the static argument type picks the
 * overload, and a literal null first argument is ambiguous and does not compile.
 */
package dm.ejb.cust;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface SearchJtHldPntOffCtlr extends EJBObject
{
   public ArrayList getJointHolderDetails(Hashtable criteria,String bankVal)throws RemoteException,SQLException,Exception;
   public ArrayList getPartnerOfficialDetails(Hashtable criteria,String bankVal)throws RemoteException,SQLException,Exception; 
   public ArrayList getJointHolderDetails(String queryString,String bankVal)throws RemoteException,SQLException,Exception;
   public ArrayList getPartnerOfficialDetails(String queryString,String bankVal)throws RemoteException,SQLException,Exception; 
   public RowSet getJointHolderDetails(Hashtable criteria)throws RemoteException,Exception; 
   public ArrayList getJointHolders(Hashtable criteria)throws RemoteException,Exception;
   public ArrayList getParthers(Hashtable criteria)throws RemoteException,Exception;   
 
}
