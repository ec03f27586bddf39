/*
 * Declares the remote interface, created through DeathCtlrHome, for marking a customer as
 * deceased. It can report whether a death mark exists and list the customer's accounts, lockers,
 * joint holdings and partner or official roles. It then performs the marking, updates account
 * masters and inserts freeze-register rows. Several lookups come as two overloads, one keyed by
 * bank and customer id and one by a criteria Hashtable plus bank.
 */
package dm.ejb.cust;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface DeathCtlr extends EJBObject
{

	/**
	 * Two overloads return a boolean: one takes only a customer id, the other is also scoped by
	 * bank.
	 */
	public boolean getCustDeathMarkDet(String customerId) throws RemoteException, Exception;
	public boolean getCustDeathMarkDet(String bank,String customerId) throws RemoteException, Exception;
    public ArrayList getAccountDetails(String bankCode,String customerId) throws RemoteException,Exception ; 
    public ArrayList getLockerDetails(String bankCode,String customerId) throws RemoteException,Exception ; 
    public ArrayList getLockerDetails(Hashtable criteria,String bank) throws RemoteException,Exception ;
    public ArrayList getJointHolderDetails(String bankCode,String customerId) throws RemoteException,Exception ;	
    public ArrayList getJointHolderDetails(Hashtable criteria,String bank)throws RemoteException,Exception;
    public ArrayList getPartnerOfficialDetails(String bankCode,String customerId) throws RemoteException,Exception ;	
    public ArrayList getPartnerOfficialDetails(Hashtable criteria,String bank)throws RemoteException,Exception; 
    /**
     * Either explicit bank, branch, customer and authoriser strings or an h_keys Hashtable can be
     * passed; the two Vectors and the keys Hashtable are common to both overloads.
     */
    public boolean performDeathMarking(Vector cusDeathInfo,Hashtable keys,Vector lockerRV,String bankCode,String branchCode,String customerId,String aId)throws RemoteException, Exception;
    public boolean performDeathMarking(Vector cusDeathInfo,Hashtable keys,Vector lockerRV,Hashtable h_keys)throws RemoteException, Exception;       
	public RowSet getAcctRs(Hashtable criteria)throws RemoteException,Exception; 
	public boolean updateAccountMaster(ArrayList alist)throws RemoteException,Exception; 
	public boolean InsertFreezeRegister(ArrayList alist,Hashtable keys)throws RemoteException,Exception; 
	/**
	 * Takes a single DHash and returns nothing, so its outcome can surface only as an exception.
	 */
	public void deathMarkCustomer(DHash dh) throws RemoteException, Exception ;
}
