/*
 * Remote EJB interface for account and customer-id checks, account-detail and main-code lookups,
 * and insert, authorise and reject updates, with a parallel TDInt set. Every method declares
 * RemoteException and Exception. Most take Hashtable inputs, and the later ones take DHash;
 * getDates and tdsiAcctDetails also return one. Results come back as booleans, Hashtables, an
 * ArrayList, a HashMap or nothing.
 */
package dm.ejb.si;

import dm.ejb.utils.DHash;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import javax.ejb.EJBObject;

public interface TDSICtlr extends EJBObject {
    public boolean getAccVal(Hashtable acctDet)
            throws java.rmi.RemoteException, Exception;

    public ArrayList getAccountVal(Hashtable ValHashTable)
            throws java.rmi.RemoteException, Exception, SQLException;

    public Hashtable getAcctDetails(Hashtable pindHash)
        throws java.rmi.RemoteException, Exception;

    public Hashtable fetchMainCode(String camCode,  Hashtable camcoll)
            throws java.rmi.RemoteException, Exception;

    public boolean getCustID(String bank, String CustId)
            throws java.rmi.RemoteException, Exception;

    /**
     * Returns a Hashtable, while its authorise and reject counterparts return only a boolean.
     */
    public Hashtable updIns(Hashtable pindHash)
            throws java.rmi.RemoteException, Exception;

    public boolean updAuth(Hashtable pindHash)
            throws java.rmi.RemoteException, Exception;

    public boolean updReject(Hashtable pindHash)
            throws java.rmi.RemoteException, Exception;

    /**
     * Both TDInt update variants return a Hashtable, unlike the boolean authorise and reject calls
     * that follow.
     */
    public Hashtable updTDInt(Hashtable pindHash)
            throws java.rmi.RemoteException, Exception;
    public Hashtable updTDIntForSIAcc(Hashtable pindHash)
            throws java.rmi.RemoteException, Exception;
    public boolean updAuthTDInt(Hashtable pindHash)
            throws java.rmi.RemoteException, Exception;

    public boolean updRejectTDInt(Hashtable pindHash)
            throws java.rmi.RemoteException, Exception;

    public Hashtable getAcctDetailsSI(Hashtable acctDet)
        throws java.rmi.RemoteException, Exception;
    
    /**
     * Void, so these calls can report failure only by throwing.
     */
    public void updateTDInt(DHash pindHash)
        throws java.rmi.RemoteException, Exception;
    
    public void updateAcc(DHash pindHash)
        throws java.rmi.RemoteException, Exception;
    
    public DHash getDates(DHash pindHash)
        throws java.rmi.RemoteException, Exception;
    
    public void tdsiInterestPayMode(ArrayList calculateInt)
    throws java.rmi.RemoteException, Exception;
    public HashMap tdsiAcctDetails(DHash pindHash)
    throws java.rmi.RemoteException, Exception;
    
    public boolean getTdIntPayHistAcctVal(Hashtable ValHashTable)
            throws java.rmi.RemoteException, Exception;
    
}
