/*
 * Declares remote business methods of an enterprise bean. Six of its eight methods identify their
 * target by a long SI number plus branch code and user id. The update and two delete methods
 * return boolean.
 */
package dm.ejb.si;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface SIAuthoriseCtlr extends EJBObject {

	public Hashtable getSIHeader(long SINumber, String branchCode, String userId) throws RemoteException, Exception;
	public Hashtable getSIHeaderRevk(long SINumber, String branchCode, String userId) throws RemoteException,Exception;
	public ArrayList getUnauthorisedSINo(Hashtable unauthorisedSIHeaderList) throws RemoteException,Exception;
	public ArrayList getSICreditDetails(long SINumber, String branchCode, String userId) throws RemoteException,Exception;
	/**
	 * sdate is a String, not a Date, so the compiler cannot check its format.
	 */
	public boolean updateAuthDetails(String sdate, long SINumber, String branchCode, String userId) throws RemoteException,Exception;
	public boolean deleteRejectHeader(long SINumber, String branchCode, String userId) throws RemoteException,Exception;
	public boolean deleteRejectDetails(long SINumber, String branchCode, String userId) throws RemoteException,Exception;
	public RowSet getChargesGL(String branch, String scheme, String currency) throws RemoteException,Exception;

}
