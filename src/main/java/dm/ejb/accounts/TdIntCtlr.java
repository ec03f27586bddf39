/*
 * Remote interface of a controller bean for deposit interest payment, covering account and
 * currency lookups, batch and voucher headers, tokens, account updates and remittance
 * transactions, created through TdIntCtlrHome. Inputs arrive as Hashtable or DHash keyed values or
 * as single identifiers, and results come back as Hashtable, RowSet, ArrayList, DHash, boolean,
 * int or an InstrumentType. Several methods return void, so the caller learns of their outcome
 * only through exceptions. Every method declares RemoteException, so even simple calculations cost
 * a remote round trip.
 */
package dm.ejb.accounts;

import dm.ejb.utils.DHash;
import dm.persist.remit.InstrumentType;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface TdIntCtlr extends EJBObject {

    public boolean getAccVal(Hashtable htAccVal) throws RemoteException, Exception;

    public ArrayList getAccountVal(Hashtable hashTable) throws RemoteException, Exception, SQLException;

    public Hashtable getAcctDetails(Hashtable hashTable) throws RemoteException, Exception;

    public boolean getModeCash(Hashtable htGetModeCash) throws RemoteException, Exception;

    public Hashtable getCurrDet(String currencyCode) throws RemoteException, Exception;

    public Hashtable getCurrExDet(Hashtable htGetCurrVal) throws RemoteException, Exception;

    /**
     * The inputs are two plain numbers, yet this is still a remote call, so each use pays a round
     * trip and can fail with RemoteException.
     */
    public double getCurrEquivalent(double amount, double exchangeRate) throws RemoteException, Exception;

    public Hashtable getCashBatchHdr(Hashtable htGetCashBatchHdr) throws RemoteException, Exception;

    public Hashtable getTfrBatchHdr(Hashtable htGetTfrCshHdrMust) throws RemoteException, Exception;

    public RowSet getVoucherHeader(DHash voucherHeaderDet) throws RemoteException, Exception;

    public RowSet getVoucherHeaderDetails(DHash voucherDet) throws RemoteException, Exception;

    public Hashtable authIntPaymentMark(DHash h) throws RemoteException, Exception;

    public boolean addRecVoucherHeader(Hashtable h) throws RemoteException, Exception;

    public boolean addRecVoucherHeaderTDIntPayment(Hashtable h) throws RemoteException, Exception;

    public int getTokens(int serviceType, Hashtable h, boolean waveTms) throws RemoteException, Exception;

    /**
     * Returns void, so a failure here is visible to the caller only as a thrown exception.
     */
    public void getTfrCshHdrMust(Hashtable h) throws RemoteException, Exception;

    public void getTfrCshHdrMustForTDPaymentMark(Hashtable h) throws RemoteException, Exception;

    public Hashtable getTfrBatchHdrForTDPaymentMark(Hashtable h) throws RemoteException, Exception;

    public Hashtable getAllValues(Hashtable h) throws RemoteException, Exception;

    public String getCashSI(String SIId, String memoType, long memoNo) throws RemoteException, Exception;

    public Hashtable getInterestAmount(Hashtable h) throws RemoteException, Exception;

    public Hashtable getCode(long subBranchCode) throws RemoteException, Exception;

    /**
     * This function will get the thresold limit
     *
     * @param localCurrency
     * @param branchId
     * @param thresholdLimit
     * @return
     * @throws java.rmi.RemoteException
     * @throws Exception
     */
    public Hashtable getThresoldLimit(String localCurrency, String branchId, double thresholdLimit) throws RemoteException, Exception;

    /**
     * localCurrency and memoType are longs here, while getThresoldLimit takes localCurrency as a
     * String, so callers pass the currency in different forms to the two methods.
     */
    public Hashtable getAccounts(long localCurrency, long memoType, String branchId) throws RemoteException, Exception;

    public boolean getTotalAmount(Hashtable h) throws RemoteException, Exception;

    public int updateAccForIntPaymentMark(DHash updateAccRec) throws RemoteException, Exception;

    /**
     * Takes a DHash and returns an int, the same shape as updateAccForIntPaymentMark above, so
     * callers must choose between the two by name alone.
     */
    public int UpdateAcctForTDIntpaymentMarkNew(DHash getDet) throws RemoteException, Exception;

    /**
     * This function will get the pre transaction details.
     *
     * @param getDet
     * @return
     * @throws java.rmi.RemoteException
     * @throws Exception
     */
    public ArrayList getTransDetails(DHash getDet) throws RemoteException, Exception;

    /**
     * This overload runs in the opposite direction, taking an ArrayList plus a memo number and
     * returning a DHash, the same parameters that doRemitTransaction takes.
     */
    public DHash getTransDetails(ArrayList input, String memoNo) throws RemoteException, Exception;

    public DHash doRemitTransaction(ArrayList instr, String memoNo) throws RemoteException, Exception;

    /**
     * This function will get the instr type details
     *
     * @param instId
     * @param instBank
     * @param key
     * @return InstrType
     * @throws java.rmi.RemoteException
     * @throws Exception
     */
    public InstrumentType fetchInstrumentDetail(long instId, String instBank, String key) throws RemoteException, Exception;
}
