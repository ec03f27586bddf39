package dm.persist.trans;

import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.DMInfo;

import java.sql.Date;

/** For Raising Reverse As & When Transaction Exception
 * 
 */
public class ReverseAsAndWhenInfo extends DMInfo 
{

    /** Current Work Date */
    private Date currentDate;
    
    /** Date on which transfer is done.
     */
    private Date txnDate;
    
    /** Customer account of the transaction.
     */
    private CustomerAccount customerAccount;
    
    /** Recovery code.
     */
    private int recoveryCode;
    
    /** On success it shal hold the Dr and Cr transactions.
     */
    private Transaction[] transactionCr;
    
    /** On success it shal hold the Dr and Cr transactions.
     */
    private Transaction[] transactionDr;
    
    /** On success it shal hold the Dr and Cr txn history.
     */
    private TxnHistory[] txnHistory;
    
    /** On success, it has the account key for the affected account / 
     */
    private AccountKey accountKey;    

    /** indicator whether transaction is CR or DR
     */
    private String txnIndicator;
    
    /** Transaction credit. 
     * */
    public static final String TRANSFER_CREDIT = "CR";
    
    /** Transaction debit. 
     * */
    public static final String TRANSFER_DEBIT = "DR";
    
    /** Status for reverse Transaction. 
     * */
    public static final String REVERSE_STATUS = "R";
    
    /**
     * @return Returns the currentDate.
     */
    public Date getCurrentDate() {
        // java.sql.Date is mutable and is kept by reference. Changing the returned object changes
        // this record.
        return currentDate;
    }
    /**
     * @param currentDate The currentDate to set.
     */
    public void setCurrentDate(Date currentDate) {
        // The given Date is stored as is, not copied.
        this.currentDate = currentDate;
    }
    /**
     * @return Returns the customerAccount.
     */
    public CustomerAccount getCustomerAccount() {
        return customerAccount;
    }
    /**
     * @param customerAccount The customerAccount to set.
     */
    public void setCustomerAccount(CustomerAccount customerAccount) {
        this.customerAccount = customerAccount;
    }
    /**
     * @return Returns the recoveryCode.
     */
    public int getRecoveryCode() {
        // Defaults to 0 when never set.
        return recoveryCode;
    }
    /**
     * @param recoveryCode The recoveryCode to set.
     */
    public void setRecoveryCode(int recoveryCode) {
        this.recoveryCode = recoveryCode;
    }
    /**
     * @return Returns the accountKey.
     */
    public AccountKey getAccountKey() {
        // Null until set. The field comment expects it to be filled on success.
        return accountKey;
    }
    /**
     * @param accountKey The accountKey to set.
     */
    public void setAccountKey(AccountKey accountKey) {
        this.accountKey = accountKey;
    }
    /**
     * @return Returns the txnHistory.
     */
    public TxnHistory[] getTxnHistory() {
        return txnHistory;
    }
    /**
     * @param txnHistory The txnHistory to set.
     */
    public void setTxnHistory(TxnHistory[] txnHistory) {
        this.txnHistory = txnHistory;
    }
    /**
     * @return Returns the txnDate.
     */
    public Date getTxnDate() {
        return txnDate;
    }
    /**
     * @param txnDate The txnDate to set.
     */
    public void setTxnDate(Date txnDate) {
        this.txnDate = txnDate;
    }
    /**
     * @return Returns the transactionCr.
     */
    public Transaction[] getTransactionCr() {
        // The arrays are returned and stored as given, without copies. Credit and debit entries
        // are held in separate arrays.
        return transactionCr;
    }
    /**
     * @param transactionCr The transactionCr to set.
     */
    public void setTransactionCr(Transaction[] transactionCr) {
        this.transactionCr = transactionCr;
    }
    /**
     * @return Returns the transactionDr.
     */
    public Transaction[] getTransactionDr() {
        return transactionDr;
    }
    /**
     * @param transactionDr The transactionDr to set.
     */
    public void setTransactionDr(Transaction[] transactionDr) {
        this.transactionDr = transactionDr;
    }
    
    /**
     * @return Returns the txnIndicator.
     */
    public String getTxnIndicator() {
        // Any string is accepted. Nothing here checks it against TRANSFER_CREDIT or
        // TRANSFER_DEBIT.
        return txnIndicator;
    }
    /**
     * @param txnIndicator The txnIndicator to set.
     */
    public void setTxnIndicator(String txnIndicator) {
        this.txnIndicator = txnIndicator;
    }

    
}
