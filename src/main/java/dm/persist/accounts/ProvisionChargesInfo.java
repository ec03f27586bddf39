/*
 * Holds the working state for a charge-provision operation as it passes between layers: the
 * account being charged, the charges and their totals, change transactions, debit-account details,
 * cheque leaves and voucher data. Most members are plain accessors that store and return what they
 * are given, so any field never set stays null, zero or false. Three collections (changesTxnList,
 * debitAcctList and chequeLeafList) are instead created on first use by their add, get or modify
 * methods, so those accessors never see a null list. The custDrAcct array is shared by two pairs
 * of accessors: one works on the whole array and the other works on its first element only.
 */
package dm.persist.accounts;

import dm.persist.common.AuditTrail;
import dm.persist.common.DMInfo;
import dm.persist.common.SchemeCharge;
import dm.persist.trans.ChequeLeaf;

import java.sql.Date;
import java.util.ArrayList;

public class ProvisionChargesInfo extends DMInfo
{

    /**
     * Raw list with no element type; the shown code neither fills nor checks it, so callers must
     * agree on what it holds.
     */
    private ArrayList chargeList;
    private int count;
    /**
     * Kept apart from changesTran and from changesTxnList; each has its own accessors, and setting
     * one does not change the others.
     */
    private ChangesTxn changesTxn;
    private String module;
    private String scheme;
    private String accountNo;
    private double totalAmt;
    private long accISN;
    private String userId;
    private AccountKey accKey;
    /**
     * Separate from modeOfTransaction below; the two fields are set and read on their own.
     */
    private String modeOfTrans;
    private ArrayList voucherList;
    private long chequeNo;
    private ArrayList seriesList;
    private ArrayList dispList;
    private String withdrawlSlip;
    private int noOfChequeBook;
    private String warning;
    private String description;
    private AccountKey loanAcctKey;
    private String operationType;
    private String modeOfTransaction;
    /**
     * The setter stores the caller's array reference, so later changes to that array show through
     * the getter.
     */
    private SchemeCharge schemeCharges[];
    private ChangesTxn chTxnForVoucher[];
    private ChangesTxn oldChangesTxns[];
    private ChangesTxn changesTran;
    /**
     * Created on the first addChangesTxn or getChangesTxns call and reset to null by
     * clearChangesTxns.
     */
    private ArrayList changesTxnList;
    /**
     * Each element is itself an ArrayList, added whole by addDebitAcctDetails.
     */
    private ArrayList debitAcctList;
    private AuditTrail auditTrail;
    private Date currDate;
    private long batchNo;
    private AccountKey debitAcctKey;
    private double totalModifiedAmt;
    private double amtToRecover;
    private boolean allowWithdralSlip;
    private ChequeLeaf chequeLeafs[];
    private String warningMsg;
    private String applForReceivableForRecovery;
    private ArrayList alstForAuth;
    /**
     * Also written by setCustomerAcct, which replaces the whole array, and read at index 0 by
     * getCustomerAcct.
     */
    private CustomerAccount custDrAcct[];
    /**
     * Separate from the chequeLeafs array: addChequeLeaf and getChequeLeaf use this list, while
     * setChequeLeafs and getChequeLeafs use the array.
     */
    private ArrayList chequeLeafList;

    public boolean isAllowWithdralSlip()
    {
        return allowWithdralSlip;
    }

    public void setAllowWithdralSlip(boolean allowWithdralSlip)
    {
        this.allowWithdralSlip = allowWithdralSlip;
    }

    public double getAmtToRecover()
    {
        return amtToRecover;
    }

    public void setAmtToRecover(double amtToRecover)
    {
        this.amtToRecover = amtToRecover;
    }

    public double getTotalModifiedAmt()
    {
        return totalModifiedAmt;
    }

    public void setTotalModifiedAmt(double totalModifiedAmt)
    {
        this.totalModifiedAmt = totalModifiedAmt;
    }

    public ArrayList getChargeList()
    {
        return chargeList;
    }

    public void setChargeList(ArrayList chargeList)
    {
        this.chargeList = chargeList;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public ChangesTxn getChangesTxn()
    {
        return changesTxn;
    }

    public void setChangesTxn(ChangesTxn changesTxn)
    {
        this.changesTxn = changesTxn;
    }

    public String getAccountNo()
    {
        return accountNo;
    }

    public void setAccountNo(String accountNo)
    {
        this.accountNo = accountNo;
    }

    public String getModule()
    {
        return module;
    }

    public void setModule(String module)
    {
        this.module = module;
    }

    public String getScheme()
    {
        return scheme;
    }

    public void setScheme(String scheme)
    {
        this.scheme = scheme;
    }

    public long getAccISN()
    {
        return accISN;
    }

    public void setAccISN(long accISN)
    {
        this.accISN = accISN;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public double getTotalAmt()
    {
        return totalAmt;
    }

    public void setTotalAmt(double totalAmt)
    {
        this.totalAmt = totalAmt;
    }

    public AccountKey getDebitAcctKey()
    {
        return debitAcctKey;
    }

    public void setDebitAcctKey(AccountKey debitAcctKey)
    {
        this.debitAcctKey = debitAcctKey;
    }

    public String getModeOfTrans()
    {
        return modeOfTrans;
    }

    public void setModeOfTrans(String modeOfTrans)
    {
        this.modeOfTrans = modeOfTrans;
    }

    public ArrayList getVoucherList()
    {
        return voucherList;
    }

    public void setVoucherList(ArrayList voucherList)
    {
        this.voucherList = voucherList;
    }

    public long getChequeNo()
    {
        return chequeNo;
    }

    public void setChequeNo(long chequeNo)
    {
        this.chequeNo = chequeNo;
    }

    public long getBatchNo()
    {
        return batchNo;
    }

    public void setBatchNo(long batchNo)
    {
        this.batchNo = batchNo;
    }

    public Date getCurrDate()
    {
        return currDate;
    }

    public void setCurrDate(Date currDate)
    {
        this.currDate = currDate;
    }

    public ArrayList getDispList()
    {
        return dispList;
    }

    public void setDispList(ArrayList dispList)
    {
        this.dispList = dispList;
    }

    public ArrayList getSeriesList()
    {
        return seriesList;
    }

    public void setSeriesList(ArrayList seriesList)
    {
        this.seriesList = seriesList;
    }

    public String getWithdrawlSlip()
    {
        return withdrawlSlip;
    }

    public void setWithdrawlSlip(String withdrawlSlip)
    {
        this.withdrawlSlip = withdrawlSlip;
    }

    public int getNoOfChequeBook()
    {
        return noOfChequeBook;
    }

    public void setNoOfChequeBook(int noOfChequeBook)
    {
        this.noOfChequeBook = noOfChequeBook;
    }

    public String getWarning()
    {
        return warning;
    }

    public void setWarning(String warning)
    {
        this.warning = warning;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public ChangesTxn getChangesTran()
    {
        return changesTran;
    }

    public void setChangesTran(ChangesTxn changesTran)
    {
        this.changesTran = changesTran;
    }

    public AccountKey getLoanAcctKey()
    {
        return loanAcctKey;
    }

    public void setLoanAcctKey(AccountKey loanAcctKey)
    {
        this.loanAcctKey = loanAcctKey;
    }

    public String getModeOfTransaction()
    {
        return modeOfTransaction;
    }

    public void setModeOfTransaction(String modeOfTransaction)
    {
        this.modeOfTransaction = modeOfTransaction;
    }

    public String getOperationType()
    {
        return operationType;
    }

    public void setOperationType(String operationType)
    {
        this.operationType = operationType;
    }

    public SchemeCharge[] getSchemeCharges()
    {
        return schemeCharges;
    }

    public void setSchemeCharges(SchemeCharge schemeCharges[])
    {
        this.schemeCharges = schemeCharges;
    }

    /**
     * Appends in call order. ArrayList accepts duplicates and nulls, so adding the same object
     * twice gives two entries.
     */
    public void addChangesTxn(ChangesTxn changesTxn)
    {
        if(changesTxnList == null)
            changesTxnList = new ArrayList();
        changesTxnList.add(changesTxn);
    }

    /**
     * Copies the list into a new array on each call, so the result is a snapshot: adding later
     * does not change an array already returned. With nothing added, it returns a zero-length
     * array rather than null.
     */
    public ChangesTxn[] getChangesTxns()
    {
        if(changesTxnList == null)
            changesTxnList = new ArrayList();
        return(ChangesTxn[])changesTxnList.toArray(new ChangesTxn[0]);
    }

    /**
     * Setting the list to null makes the next add or get start a fresh list. For example, adding
     * two transactions, clearing, and then calling getChangesTxns gives a length of 0.
     */
    public void clearChangesTxns()
    {
        changesTxnList = null;
    }

    public ChangesTxn[] getChTxnForVoucher()
    {
        return chTxnForVoucher;
    }

    public void setChTxnForVoucher(ChangesTxn chTxnForVoucher[])
    {
        this.chTxnForVoucher = chTxnForVoucher;
    }

    public AuditTrail getAuditTrail()
    {
        return auditTrail;
    }

    public void setAuditTrail(AuditTrail auditTrail)
    {
        this.auditTrail = auditTrail;
    }

    public AccountKey getAccKey()
    {
        return accKey;
    }

    public void setAccKey(AccountKey accKey)
    {
        this.accKey = accKey;
    }

    public ChangesTxn[] getOldChangesTxns()
    {
        return oldChangesTxns;
    }

    public void setOldChangesTxns(ChangesTxn oldChangesTxns[])
    {
        this.oldChangesTxns = oldChangesTxns;
    }

    /**
     * Uses add rather than addAll, so the whole list becomes one element. Three calls give a size
     * of 3, however long each list is.
     */
    public void addDebitAcctDetails(ArrayList arraylist)
    {
        if(debitAcctList == null)
            debitAcctList = new ArrayList();
        debitAcctList.add(arraylist);
    }

    /**
     * Uses ArrayList.set, which replaces an existing element and never grows the list. i must be
     * from 0 to size-1, or an IndexOutOfBoundsException is thrown; on a freshly created empty
     * list, every index throws.
     */
    public void modifyDebitAcctDetails(int i, ArrayList arraylist)
    {
        if(debitAcctList == null)
            debitAcctList = new ArrayList();
        debitAcctList.set(i, arraylist);
    }

    /**
     * Returns the internal list itself, not a copy, so changes made by the caller change this
     * object's state.
     */
    public ArrayList getDebitAccts()
    {
        if(debitAcctList == null)
            debitAcctList = new ArrayList();
        return debitAcctList;
    }

    public ChequeLeaf[] getChequeLeafs()
    {
        return chequeLeafs;
    }

    public void setChequeLeafs(ChequeLeaf chequeleafs[])
    {
        chequeLeafs = chequeleafs;
    }

    public String getWarningMsg()
    {
        return warningMsg;
    }

    public void setWarningMsg(String warningMsg)
    {
        this.warningMsg = warningMsg;
    }

    public String getApplForReceivableForRecovery()
    {
        return applForReceivableForRecovery;
    }

    public void setApplForReceivableForRecovery(String applForReceivableForRecovery)
    {
        this.applForReceivableForRecovery = applForReceivableForRecovery;
    }

    public ArrayList getAlstForAuth()
    {
        return alstForAuth;
    }

    public void setAlstForAuth(ArrayList alstForAuth)
    {
        this.alstForAuth = alstForAuth;
    }

    public CustomerAccount[] getCustDrAcct()
    {
        return custDrAcct;
    }

    public void setCustDrAcct(CustomerAccount customeraccount[])
    {
        custDrAcct = customeraccount;
    }

    public void addChequeLeaf(ChequeLeaf chequeleaf)
    {
        if(chequeLeafList == null)
            chequeLeafList = new ArrayList();
        chequeLeafList.add(chequeleaf);
    }

    /**
     * Builds a new array from chequeLeafList on each call, not from the chequeLeafs field. It
     * returns an empty array if no leaf was added.
     */
    public ChequeLeaf[] getChequeLeaf()
    {
        if(chequeLeafList == null)
            chequeLeafList = new ArrayList();
        return(ChequeLeaf[])chequeLeafList.toArray(new ChequeLeaf[0]);
    }

    /**
     * Replaces the leaf at index i with the given one through set, so the list keeps its size. i
     * must already exist in the list, or set throws IndexOutOfBoundsException.
     */
    public void removeChequeLeaf(int i, ChequeLeaf chequeleaf)
    {
        if(chequeLeafList == null)
            chequeLeafList = new ArrayList();
        chequeLeafList.set(i, chequeleaf);
    }

    /**
     * Discards any array stored earlier by setCustDrAcct and puts in a new one-element array.
     * Afterwards, getCustDrAcct has length 1.
     */
    public void setCustomerAcct(CustomerAccount customeraccount)
    {
        custDrAcct = new CustomerAccount[1];
        custDrAcct[0] = customeraccount;
    }

    /**
     * Reads only index 0 and returns null when no array was ever set. A zero-length array passed
     * to setCustDrAcct would make the index-0 read throw ArrayIndexOutOfBoundsException.
     */
    public CustomerAccount getCustomerAcct()
    {
        if(custDrAcct == null)
            return null;
        else
            return custDrAcct[0];
    }
}
