/*
 * Declares the remote interface clients use to reach the master maintenance bean: XML-string calls
 * for parameters, branch data, audit trail entries and parent locks, along with calls taking
 * HashMap or Hashtable arguments and returning row sets or booleans for bank and branch master
 * records.
 */
package dm.ejb.mmaint;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * Extends EJBObject, so each method is called remotely and declares RemoteException beside
 * Exception.
 */
public interface MasterMaintCtlr extends EJBObject
{
	String getParameters(String xmlContent) throws RemoteException, Exception;
	String setParameters(String xmlContent) throws RemoteException, Exception;
	String setBranchData(String strBranchData) throws RemoteException, Exception;
	String insertAuditTrail(String parseString) throws RemoteException, Exception;
	String setParentLock(String xmlContent) throws RemoteException, Exception;
	String releseParentLock(String xmlContent) throws RemoteException, Exception;	
	public RowSet getAccountWiseInterestRates(HashMap prdDet) throws RemoteException, Exception;
	public void upDateFlag(String id ) throws RemoteException, Exception;
	String insertAuditTrail1(String parseString) throws RemoteException, Exception;
	public String insertAuditTrailForAcctWiseIntRates(String parseString, long firstId, long Frlastid) throws RemoteException, Exception;
	RowSet getBankMasRecords() throws RemoteException, Exception;
	boolean addBankMasEntry(Hashtable h) throws RemoteException, Exception;
	boolean modBankMasEntry(Hashtable h) throws RemoteException, Exception;
	RowSet getBranchMasRecords() throws RemoteException, Exception;
	boolean addBranchMasEntry(Hashtable h) throws RemoteException, Exception;
	boolean modBranchMasEntry(Hashtable h) throws RemoteException, Exception;
}
