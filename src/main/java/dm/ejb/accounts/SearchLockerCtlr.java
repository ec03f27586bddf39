/*
 * Declares two remote getLockerDetails overloads returning a raw ArrayList: one taking a Hashtable
 * plus branch code, the other branch code and locker type.
 */
package dm.ejb.accounts;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;

public interface SearchLockerCtlr extends EJBObject
{
	public ArrayList getLockerDetails(Hashtable pDetails, String pBrCode) throws RemoteException,SQLException,Exception;

	public ArrayList getLockerDetails(String pBrCode, String pLockerType ) throws RemoteException,Exception;
}
