/*
 * Declares the remote client view of an enterprise bean that looks up customers, accounts, ledger
 * and scheme data, and also writes upload headers, upload details and transfers. Lookups are keyed
 * by branch code with a customer number, account number, product and currency code, or by an
 * account ISN. They return RowSet, ArrayList, Hashtable or persistence objects such as Account and
 * Customer. Many names are overloaded by parameter list, so Java picks the overload from the
 * static argument types at compile time. A few methods declare only RemoteException, so callers
 * need catch only that checked exception there.
 */
package dm.ejb.common;

import dm.ejb.trans.TransferInfo;
import dm.ejb.utils.DHash;
import dm.persist.accounts.AcCloseRegister;
import dm.persist.accounts.Account;
import dm.persist.accounts.AccountKey;
import dm.persist.cust.CustPopupInfo;
import dm.persist.cust.Customer;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.sql.RowSet;

public interface SearchCtlr extends javax.ejb.EJBObject{
	
	/**
	 * Five-string overload; the others with this name take one key string, an ArrayList of keys,
	 * or an AccountKey with a flag and customer number.
	 */
	public Hashtable getAccountDetails(String branchCode, String custNo, String product, String ccyCode, String acctNo) throws RemoteException, SQLException, Exception;
	
	public ArrayList getAcctBranchInfo(String bCode, String custNo, String custNoForLnd, String custNoForDep) throws RemoteException, SQLException, Exception;
	
	public String getHttpAddress(String key, String p) throws RemoteException;
	
	public ArrayList getCustomerDetails(String custNo, String branchCode) throws RemoteException, SQLException, Exception;
	
	public Customer getCustomerDetailsNew(String pCustNo, String pBranchNo) throws RemoteException,Exception;
	
	public ArrayList getCustBranchInfo(String custNo, String product) throws RemoteException, SQLException, Exception;
	
	public Hashtable getAccountDetails(String acctKey) throws RemoteException, SQLException,Exception;
	
	public Hashtable getCustomerDetailsOnly(String custNo, String branchCode) throws RemoteException, Exception;
	
	/**
	 * Same parameters as the getCustomerQuery overload that returns a String instead of a RowSet.
	 */
	public RowSet getCustomer(int search, String custNo, String branchCode) throws RemoteException, Exception;
	
	public RowSet getCustomer(int search, String custNo, String branchCode, String custType) throws RemoteException, Exception;
	
	public RowSet getCustomerList(String custName, String user) throws RemoteException, Exception;
	
	public RowSet getCustomerListLike(String custName, String user) throws RemoteException, Exception;
	
	public ArrayList getCustomerInfo(String custNo, String branchCode,long acctISN, int acctType, String status) throws RemoteException, Exception;
	
	public RowSet getCustomerAddresses(String custNo, String branchCode, long accountISN, int seq) throws RemoteException, Exception;
	
	/**
	 * Distinct from the two-argument overload further down, which drops custNo and keeps branch
	 * code and ISN.
	 */
	public RowSet getCustomerAccountInfo(String custNo, String branchCode, long acctISN) throws RemoteException, Exception;
	
	public RowSet getCustInfoAccountISN(String custNo, String branchCode, long acctISN) throws RemoteException, Exception;
	
	public RowSet getAcInfoFromAccountISN(long accountISN) throws RemoteException, Exception;
	
	public String getCustomerType(String custNo, String branchCode) throws RemoteException, Exception;
	
	public Hashtable getAccountDtls(String product, String custNo, String ref, String acctNo,String ccyCode) throws RemoteException, SQLException, Exception;
	
	public Hashtable getCustomerDetailsForMod(String custNo, String branchCode) throws RemoteException, Exception;
	
	public Hashtable getAccountBalances(String product, String branchCode, String custNo, String ref, String ccyCode) throws RemoteException, SQLException, Exception;
	
	public int addUploadHeader(Hashtable hash) throws RemoteException, SQLException, Exception;
	
	/**
	 * Header and detail rows go through separate calls: an int comes back for the header and an
	 * int array for the list of details.
	 */
	public int[] addUploadDetail(ArrayList details) throws RemoteException, SQLException, Exception;
	
	public Hashtable getCustomerDetailsOnlyMod(String custNo, String branchCode) throws RemoteException, Exception;
	
	public int[] uploadTransfer(TransferInfo tranInfo) throws Exception, RemoteException, SQLException;
	
	/**
	 * Takes a list of keys and declares only RemoteException, unlike the other getAccountDetails
	 * overloads.
	 */
	public Hashtable getAccountDetails(ArrayList acctKeys) throws RemoteException;
	
	public double getSaviFixBalance(String acctNo, long accountISN) throws RemoteException, Exception;
	
	public RowSet getCustomerAccountInfo(String branchCode, long accountISN) throws RemoteException, Exception; 
	
	public ArrayList getAtmMiniStatement(Hashtable hashData) throws RemoteException,Exception;
	
    public RowSet getGLInfo(DHash dhash)throws RemoteException,Exception;
    
    public RowSet getCanvassCustDetails(String branchCode, String custNo)throws RemoteException,Exception;
    
    public RowSet getCustomerFromName(String branchCode, String custName)throws RemoteException,Exception;
    
    /**
     * valueDate is the imported java.util.Date, not the java.sql.Date that getNPASchemeParam
     * requires.
     */
    public long getWithdrawalsIn6mnths(String branchCode, String ccyCode, long acountISN, Date valueDate)throws RemoteException,Exception;
    
    public RowSet getTdPaymentDtl(long accountISN)throws RemoteException,Exception;
    
    /**
     * String-returning counterparts of getCustomer with matching parameters; a third overload adds
     * ccyCode.
     */
    public String getCustomerQuery(int search, String custNo, String branchCode) throws RemoteException, Exception;
    public String getCustomerQuery(int search, String custNo, String branchCode, String custType) throws RemoteException, Exception;    
    
    public RowSet getSchemeInformation(String scheme_code , String branch_code, String product_code,String gl_code)throws Exception,RemoteException;
    
    public String getModAccountNo(DHash dHash)throws Exception,RemoteException;
    
    public RowSet getGLInformation(String branchCode, String custNo, String product, String ccyCode,String scheme_code, long acctISN) throws Exception, RemoteException;
    
    /**
     * Returns the same Account type as the getAccountDetails overload below, which also takes a
     * details flag and custNo and declares only RemoteException.
     */
    public Account getAccount(AccountKey acctKey) throws RemoteException, Exception;
    public dm.persist.accounts.Account getAccountDetails(AccountKey acctKey, boolean details, String custNo) throws RemoteException;
    public dm.persist.accounts.GeneralLedger getGLAcctDetails (AccountKey acctKey) throws RemoteException;
    public String padAccountNo(AccountKey acctKey, boolean product) throws RemoteException; 

    /**
     * Its CustPopupInfo result has the type findCustomers takes, so a caller can pass it straight
     * on.
     */
    public CustPopupInfo findCustomerCount(int option, String branchCode, String custName, String ccyCode) throws RemoteException, Exception;
    public ArrayList findCustomers(CustPopupInfo custPopupInfo) throws RemoteException, Exception;

	public String getCustomerQuery(int search, String custNo, String branchCode, String custType, String ccyCode) throws RemoteException, Exception;    

    //Check book query
    public long[] getChequeNos(long accountISN, String bookType) throws RemoteException;
	
    /**
     * The nominee and joint flags extend the two-argument getCustomerDetails; a boolean argument
     * selects these overloads.
     */
    public ArrayList getCustomerDetails(String custNo, String branchCode, boolean nominee) throws RemoteException, SQLException, Exception;
    public ArrayList getCustomerDetails(String custNo, String branchCode, boolean nominee, boolean joint) throws RemoteException, SQLException, Exception;
	
    public boolean checkInAccountsNew(String acctNo, long accountISN) throws RemoteException, SQLException,Exception;
    
	/**
	 * collDate is fully qualified as java.sql.Date, so a java.util.Date value must be converted
	 * before the call.
	 */
	public Hashtable getNPASchemeParam(String product, String branchCode,String ccyCode, String scheme, java.sql.Date collDate, long lnAcctISN, String userBranch)throws RemoteException, Exception;
	
	public ArrayList getCustDetailsForFreezeRevoke(String acctNo, String custType) throws RemoteException, SQLException, Exception;
	
	/**
	 * Takes a boxed Long key and declares CreateException beside the lookup exceptions.
	 */
	public AcCloseRegister getAcCloseRegisterDetails(Long closeRegSrlNo) throws RemoteException, SQLException,CreateException;

	public RowSet checkCreditSIForAccountInDetail(String acctNo, String custType, long accountISN) throws RemoteException;
}
