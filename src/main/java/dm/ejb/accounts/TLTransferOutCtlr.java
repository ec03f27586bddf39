/*
 * Remote business interface for transferring a loan account out, obtained through
 * TLTransferOutCtlrHome.create(). Its operations fall into lookups that return RowSet or ArrayList
 * results, calculations that return a double or a Hashtable built from the htLoanDet loan details,
 * and writes that report a boolean or an int row count. Every method declares RemoteException, so
 * callers must handle transport failures as well as the broad Exception each one also throws.
 */
package dm.ejb.accounts;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface TLTransferOutCtlr extends EJBObject {

    public boolean checkForModule(String moduleCode) throws RemoteException, Exception;

    /**
     * Overloaded by the two-argument version below, and the argument count picks the overload, so
     * a scheme code alone resolves to this one.
     */
    public ArrayList getTransferBranchDetails(String SchemeCode) throws RemoteException, Exception;

    public Hashtable getIntDetails(Hashtable htLoanDet, String productCode, String schemeCode, String currencyCode, String accountNo, long daysElapsed) throws RemoteException, Exception;

    public double getUnchargeDetails(Hashtable htLoanDet, String accountNo, String currencyCode) throws RemoteException, Exception;

    /**
     * Takes outstanding, irregular and outstanding-interest amounts as plain doubles alongside the
     * same htLoanDet table that getIntDetails and getUnchargeDetails accept, so their results can
     * be fed in here.
     */
    public Hashtable getPending(double outstandingAmount, double irregularInterest, double outstandingInterest, Hashtable htLoanDet, String accountNo, String dealNo, String currencyCode, String loanSchemeCode) throws RemoteException, Exception;

    public boolean addNewTransferAcc(String oldAccountNo, String newAccountNo, Date transferDate, String schemeCode, String accountName, String currencyCode, long organisationType, double exchangeRate, double outstandingAmount, String chargedInto, String userId) throws RemoteException, Exception;

    public boolean updateAccountMaster(String accountNo, String userId, long rowCount) throws RemoteException, Exception;

    /**
     * This typed-field overload reports success as a boolean, while the DHash overload further
     * down returns an int, so callers must check each result differently.
     */
    public boolean addNewVoucherHeader(String memoNo, String newAccountNo, String narration, String accountNo, String currencyCode, long txnStatus, String userId, double exchangeValue, double outstandingAmount, String branchCode, long voucherType, long voucherId, double exchangeRate) throws RemoteException, Exception;

    public ArrayList getTransferBranchDetails(String accountType, String branch) throws RemoteException, Exception;

    public RowSet getRateCodes() throws RemoteException, Exception;

    public double getExchRate(DHash inputs) throws RemoteException, Exception;

    public RowSet getTransferBranch(long modulecode) throws RemoteException, Exception;

    public RowSet getBranchDetails(String currencyCode, String branch) throws RemoteException, Exception;

    public RowSet getVoucherDet(long voucherType) throws RemoteException, Exception;

    public RowSet getMemoDet(long memoStatus) throws RemoteException, Exception;

    public RowSet getTermLoanData(long loanNumber) throws RemoteException, Exception;

    public RowSet getSchemeProductLinkDet(String loanSchemeCode, String categoryCode, String numberTypeCode, String productCode) throws RemoteException, Exception;

    public RowSet getVouchers(String pendingVoucher, String localCurrency, long schemeProductCode, Date tokenDate) throws RemoteException, Exception;

    public int delInterestOnProducts(long tranCode) throws RemoteException, Exception;

    public int addNewVoucherHeader(DHash h) throws RemoteException, Exception;

    /**
     * The whole transfer request and its result travel as DHash keyed values, so caller and bean
     * must agree on the key names.
     */
    public DHash doTLTransferOut(DHash inputs) throws RemoteException, Exception;

    public double getInterestInfo(long scheme, String productCode, String currencyCode, String branchCode) throws RemoteException, Exception;

    /**
     * Returns a Hashtable rather than the DHash that doTLTransferOut returns, though both take a
     * DHash.
     */
    public Hashtable doTrsfrOutAuth(DHash h) throws Exception, RemoteException;
}
