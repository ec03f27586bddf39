/*
 * Declares the remote client view of an enterprise bean that reads and updates token records,
 * found by token number, by account or by branch and user. Most token methods come in int and long
 * overloads that take a Hashtable and a boolean alongside the number and return a boolean. Java
 * picks the overload from the argument's static type, so an int variable reaches the int version
 * even when a long one exists.
 */
package dm.ejb.common;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.sql.RowSet;

public interface TokenCtlr extends javax.ejb.EJBObject{
    public boolean getTokenInfoForValToken(int tokenNo, Hashtable tokenInfo, boolean status) throws RemoteException, Exception;
    public boolean getTokenInfoForValToken(long tokenNo, Hashtable tokenInfo, boolean status) throws RemoteException, Exception;
	
    public boolean getUserTokenInfoForValToken(int tokenNo, Hashtable tokenInfo, boolean status) throws RemoteException, Exception;
	public boolean getUserTokenInfoForValToken(long tokenNo, Hashtable tokenInfo, boolean status) throws RemoteException, Exception;
	
	public boolean getUserTokenInfoForTokenEntry(int tokenNo, Hashtable tokenInfo, boolean status) throws RemoteException, Exception;
	public boolean getUserTokenInfoForTokenEntry(long tokenNo, Hashtable tokenInfo, boolean status) throws RemoteException, Exception;
	
    public boolean updateTokenForTokenEntry(int tokenNo, Hashtable tokenInfo, boolean status) throws RemoteException, Exception;
    public boolean updateTokenForTokenEntry(long tokenNo, Hashtable tokenInfo, boolean status) throws RemoteException, Exception;
	
	public RowSet getTokenNos(String branchCode, String ccyCode, String custNo, String acctNo, String product) throws RemoteException, Exception;
    public RowSet getTokenNos(String branchCode, String ccyCode, String custNo, String acctNo) throws RemoteException, Exception;    

	
	/**
	 * An int argument binds here, where the parameter is named branchCode; a long account ISN
	 * binds to the overload below.
	 */
	public boolean getUserTokenInfoForValTokenForIntPayment(int branchCode, Hashtable tokenInfo, boolean status) throws RemoteException, Exception;
    public boolean getUserTokenInfoForValTokenForIntPayment(long acctISN, Hashtable tokenInfo, boolean status) throws RemoteException, Exception;
	
	public RowSet getTokenInfo(Hashtable hashData) throws RemoteException, Exception;
	
	public boolean updateTokens(Hashtable hashData) throws RemoteException, Exception;

    public ArrayList getUsersToIssueTokens(String branchCode, String userID) throws RemoteException, Exception;
    /**
     * Same name as the Hashtable overload above, but returns an ArrayList rather than a RowSet.
     */
    public ArrayList getTokenInfo(String branchCode, String userID) throws RemoteException, Exception;
    
    public int valTokensForTransfer(long acctISN, long acctISNTrf, RowSet rows, Hashtable hashData) throws RemoteException, Exception;

}
