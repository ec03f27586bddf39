package dm.ejb.accounts;

import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * Remote interface that provides methods to fetch MIS main codes and sub codes.
 */
public interface FetchMainCodeCtlr extends EJBObject
{

	/**
	 * Result keys are MainCode, MainCodeDescription, SubCode and SubCodeDescription; the bank
	 * overload filters every lookup by that bank.
	 */
	Hashtable getMiscCodesInfo(String fixedCodeKey,Hashtable account)throws RemoteException,Exception;
	Hashtable getMiscCodesInfo(String fixedCodeKey,String bank,Hashtable account) throws RemoteException,Exception;
	RowSet getMisSubCodes(String fixedCodeKey,String bank) throws Exception,RemoteException;
	RowSet getMiscCode(String bank,String lookUpIdentifier)throws Exception, RemoteException;
}
