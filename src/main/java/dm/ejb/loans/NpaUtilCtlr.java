/*
 * Declares remote operations on NPA class code records: adding, fetching and saving them, fetching
 * and saving them for authorisation, deleting rejected ones, and calling receivable generation.
 * Callers get it from NpaUtilCtlrHome.create().
 */
package dm.ejb.loans;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;

public interface NpaUtilCtlr extends EJBObject
{
	public int addNpaClassCode(ArrayList arrayList)throws RemoteException,Exception;
	public ArrayList getRecords(Hashtable hashtable)throws RemoteException,Exception;
	public int putRecords(ArrayList arrayList)throws RemoteException,Exception;
	
	public ArrayList getRecordsForAuth(Hashtable hashtable)throws RemoteException,Exception;

	public int putAuthorizedRecords(ArrayList arrayList)throws RemoteException,Exception;
	
	public Hashtable callReceivableGen(Hashtable hashtable)throws RemoteException,Exception;
	
	public int delRejectedRecords(ArrayList arrayList)throws RemoteException,Exception;
	
	/**
	 * These two take a DHash and return void, whereas the ArrayList-based methods above return an
	 * int.
	 */
	public void updateNpaClassCode(DHash memoryData) throws RemoteException,Exception;
	
	public void deleteNpaClassCode(DHash memoryData) throws RemoteException,Exception;
}
