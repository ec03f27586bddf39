/*
 * Remote EJB interface for revoking standing instructions: reading a scheme's SI flag, the
 * debit-side headers and one full header, the credit-side detail rows, writing the header update,
 * the revoke record and a status row, and listing headers without an officer id. Every method
 * declares RemoteException and Exception.
 */
package dm.ejb.si;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface SIRevokeCtlr extends EJBObject {

    public boolean getSIApplicableRevoke(String currBank, String currBranch,
            String schemeCode, String module) throws java.rmi.RemoteException,
            Exception;

    public ArrayList getDrAcctDetailsRevoke(long draccountisn)
            throws java.rmi.RemoteException, Exception;

    public Hashtable getRevokedDetailsRevoke(long currAccountISN, long revokeSI)
            throws java.rmi.RemoteException, Exception;

    public ArrayList getCrAcctDetailsRevoke(long revokeSINo, String drBank,
            String drBranch) throws java.rmi.RemoteException, Exception;

    public boolean updateHeaderDetailsRevoke(Hashtable revokeDetails)
            throws java.rmi.RemoteException, Exception;

    public boolean insertRevokedDetailsRevoke(Date currentDay, String revReason,
            long revokeSI, String currBank, String userId)
            throws java.rmi.RemoteException, Exception;

    public boolean insertStatusDetailsRevoke(Hashtable drHash,
            Hashtable crHash, Hashtable revokeBasicHash)
            throws java.rmi.RemoteException, Exception;

    /**
     * Takes the same Hashtable that updateHeaderDetailsRevoke reads, plus the Bank key.
     */
    public void doSIRevoke(Hashtable revokeDetails)
            throws java.rmi.RemoteException, Exception;

    /**
     * The RowSet can be empty, so the caller must test next() before reading.
     */
    public RowSet isAuthorized(String currBank, String module, String scheme,
            String currBranch, String remarks)
            throws java.rmi.RemoteException, Exception;

    public RowSet isAuthorizedISN(String currBank, String module, String scheme,
            String currBranch, String remarks, long siNo)
            throws java.rmi.RemoteException, Exception;
}
