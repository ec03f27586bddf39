/*
 * Declares the remote business interface, obtained from CustCtlrHome.create(), for working with
 * customer records. It covers lookup tables returned as Hashtable or Vector, chk methods that take
 * codes and return a String, steps that add a customer with addresses, contacts, assets,
 * other-bank accounts, loans, dependents and shareholdings, and calls for authorisation,
 * rejection, probable matches and MIS codes. Every method declares RemoteException because each
 * call crosses the EJB remote boundary. All but validateCustomerForAuthorization also declare the
 * broad Exception, so callers must catch that type.
 */
package dm.ejb.cust;

import dm.common.DMException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface CustCtlr extends EJBObject
{
   public Hashtable getEmployedWithInfo() throws RemoteException, Exception;
   public Hashtable getProfessionCode() throws RemoteException, Exception;
   public Hashtable getTypeOfBank() throws RemoteException, Exception;
   public Hashtable getOthTypeOfBank() throws RemoteException, Exception; 
   public Hashtable getShareHolderType() throws RemoteException, Exception;
   public Hashtable getTypeofAcc() throws RemoteException, Exception;
   public Vector getCustType() throws RemoteException, Exception; 
   /**
    * The chk methods return a String rather than a boolean, so callers learn the outcome from the
    * returned text; the bank-scoped ones take the bank code first.
    */
   public String chkCustType(String custtypecode)throws RemoteException, Exception;
   public Vector getAgentCode(String bankCode,String branchCode)throws RemoteException,Exception;
   public String getAgentName(String bankCode,String branchCode,String agentCode) throws RemoteException, Exception;
   public String chkAddressTypeCode(String bankCode,String adtc)throws RemoteException,Exception;
   public String chkCountryCode(String countryCode )throws RemoteException,Exception;
   public String chkStateCode(String countryCode,String stateCode)throws RemoteException,Exception;
   public String chkContactType(String bankCode,String contacttype)throws RemoteException, Exception;
   public String chkProfessionCodes(String profession)throws RemoteException,Exception;
   public String chkAssetCode(String bankCode,String assetcode) throws RemoteException , Exception;
   public String chkLoanAvailedCode(String bankCode,String loanAvailedCode)throws RemoteException , Exception;
   public String chkLoanIntendedCode(String bankCode,String loanIntended)throws RemoteException , Exception;
   public String chkDependentReln(String bankCode,String drc) throws RemoteException , Exception;
   public Hashtable getNextCustomer(String bankCode, String branchCode) throws RemoteException, Exception ;
   /**
    * The add methods from here to addNewCustomer take the record's own Hashtable plus a mainData
    * Hashtable, and most have a Map twin further down.
    */
   public boolean addNewCustMin(Hashtable customerData,Hashtable mainData)throws RemoteException, Exception;
   public boolean addNewCustForEmployee(Hashtable customerData,Hashtable addressData,Hashtable empData,Hashtable mainData)throws RemoteException, Exception;   
   public boolean addNewCustForBusiness(Hashtable customerData,Hashtable addressData,Hashtable businessData,Hashtable mainData)throws RemoteException, Exception      ;
   public boolean addNewCustomerRecord(Hashtable customerData,Hashtable mainData)throws RemoteException, Exception;
   public boolean addCustomerAddresses(Hashtable addressData,Hashtable mainData)throws RemoteException, Exception;
   public boolean addCustomerContacts(Hashtable contactData,Hashtable mainData)throws RemoteException,Exception;
   public boolean addCustomerAssetDetails(Hashtable assetData,Hashtable mainData)throws RemoteException, Exception;
   public boolean addCustomerOtherBankAccounts(Hashtable otherBankAccountData,Hashtable mainData)throws RemoteException, Exception;
   public boolean addCustomerLoanFacilityAvailed(Hashtable facilityAvailedData,Hashtable mainData)throws RemoteException, Exception;
   /**
    * This is the only add step keyed by a numeric customer ISN and a single code, and it has no
    * Map overload.
    */
   public boolean addCustomerLoanIntended(long customerISN,String loanIntendedCode)throws RemoteException, Exception;
   public boolean addCustomerDependents(Hashtable dependentsData,Hashtable mainData) throws RemoteException , Exception;
   /**
    * Only a Map form exists, so a Hashtable argument is accepted here because Hashtable implements
    * Map.
    */
   public boolean authCustomer(Map mainData) throws RemoteException, Exception ;
   public boolean rejectCustomer(String bankCode,String branchCode,String customerID)throws RemoteException, Exception ;   
   public RowSet getCustomerDetails (String bankCode,String customerid) throws RemoteException, Exception ;
   public RowSet getPendingCustomers(String bankCode) throws RemoteException, Exception ;
   public boolean addCustomerShareHolding(Hashtable shareHoldingData,Hashtable mainData)throws RemoteException, Exception ;
   public boolean addNewCustomer(Hashtable customerData,Hashtable mainData)throws RemoteException, Exception ;	  
   /**
    * Because Hashtable implements Map, arguments whose static type is Hashtable bind to the
    * Hashtable overloads above, and only arguments typed as Map or another Map class reach these;
    * for example addNewCustMin(new HashMap(), new HashMap()) binds here, while two Hashtable
    * variables bind to the earlier version.
    */
   public boolean addNewCustMin(Map customerData, Map mainData) throws RemoteException, Exception ;
   public boolean addNewCustForEmployee(Map customerData, Map addressData, Map empData, Map mainData) throws RemoteException, Exception ;
   public boolean addNewCustForBusiness(Map customerData,Map addressData,Map businessData,Map mainData) throws RemoteException, Exception ;
   public boolean addNewCustomerRecord(Map customerData, Map mainData) throws RemoteException, Exception;
   public boolean addCustomerAddresses(Map addressData, Map mainData) throws RemoteException, Exception ;
   public boolean addCustomerContacts(Map contactData, Map mainData) throws RemoteException , Exception ;
   public boolean addCustomerAssetDetails(Map assetData, Map mainData) throws RemoteException, Exception ;
   public boolean addCustomerOtherBankAccounts(Map otherBankAccountData,Map mainData)throws RemoteException, Exception ;
   public boolean addCustomerLoanFacilityAvailed(Map facilityAvailedData,Map mainData)throws RemoteException, Exception;
   public boolean addCustomerDependents(Map dependentsData,Map mainData) throws RemoteException , Exception ;
   public boolean addCustomerShareHolding(Map shareHoldingData,Map mainData)throws RemoteException, Exception ;
   public boolean addNewCustomer(Map customerData,Map mainData)throws RemoteException, Exception ;
   /**
    * Takes an ArrayList and returns a Hashtable rather than a boolean, so the caller reads the
    * result from the returned table.
    */
   public Hashtable addNewCustomerWr(ArrayList alist)throws RemoteException, Exception ;
   public Hashtable addCustomerMIS(ArrayList alist,Hashtable misData)throws RemoteException, Exception ;
   public int updateMISCode(Hashtable misData,String bankCode,String branchCode,long misISN)throws RemoteException, Exception ;
   public boolean isMinor(String bankCode,String customerId) throws RemoteException, Exception ;
   public int addProbableCust(ArrayList probableMatchData, long custISN, String bankCode) throws RemoteException, Exception;
   /**
    * This is the only method that declares DMException instead of Exception, and it returns
    * nothing, so any outcome other than a normal return has to come as an exception.
    */
   public void validateCustomerForAuthorization(String bankCode, String customerId) throws RemoteException, DMException;
  
}
