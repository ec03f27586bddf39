package dm.persist.trans;

import dm.persist.accounts.AccountKey;
import dm.persist.common.DMInfo;

/** Used to hold details of records for Recon Batch details. 
 * 
 */
public class ReconInfo extends DMInfo {

    /** All branches with their total amount and serial no */
    private BranchRecon[] branchRecons;

    /** Message on completion | to be displayed on Completion  */
    private String displayMessage;

    /** Page to be shown after return */
    private String redirectOnConfirm;

    /** CR or DR */
    private String transactionIndicator;
    
    /** RType enum type | subtype */
    private int transactionType;

    /** Batch no of Deposits , Withdrawal , Transfer */
    private long batchNo;

    /** Serial no of Deposits , Withdrawal , Transfer */
    private long serialNo;

    /** For transaction NOT associated with batches */
    private AccountKey acctKey;
    
    /** Old Advice No  */
    private long oldAdviceNo;
    
    /** Temp Holder | Flag is TransferTransaction | Default false  */
    private boolean transferTransaction = false;
    
     /** Temp Holder | Transaction Amount */
    private double transactionAmount;
    
    /** Temp Holder | Advice Transaction Amount */
    private double adviceTxnAmount;
    
    /** ImmeTranPrncPaid or ImmeTranIntPdOrCharge  */
    private int scheduleType;
    
    /** Branch Recon for ECS Transaction Due */
    private BranchRecon branchRecon;

    /**
     * @return Returns the branchRecons.
     */
    public BranchRecon[] getBranchRecons() {
        // The array is returned as stored, not copied, so changes made through it show up in this
        // object.
        return branchRecons;
    }

    /**
     * @param branchRecons The branchRecons to set.
     */
    public void setBranchRecons(BranchRecon[] branchRecons) {
        // The caller's array is kept as given, so later changes to it by the caller also change
        // this object.
        this.branchRecons = branchRecons;
    }

    /**
     * @return Returns the displayMessage.
     */
    public String getDisplayMessage() {
        return displayMessage;
    }

    /**
     * @param displayMessage The displayMessage to set.
     */
    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    /**
     * @return Returns the redirectOnConfirm.
     */
    public String getRedirectOnConfirm() {
        // Callers never get null here: an unset or null value reads as "". The setter still
        // accepts and stores null.
        if (redirectOnConfirm == null) {
            return "";
        }
        return redirectOnConfirm;
    }

    /**
     * @param redirectOnConfirm The redirectOnConfirm to set.
     */
    public void setRedirectOnConfirm(String redirectOnConfirm) {
        this.redirectOnConfirm = redirectOnConfirm;
    }

    /**
     * @return Returns the transactionIndicator.
     */
    public String getTransactionIndicator() {
        return transactionIndicator;
    }

    /**
     * @param transactionIndicator The transactionIndicator to set.
     */
    public void setTransactionIndicator(String transactionIndicator) {
        this.transactionIndicator = transactionIndicator;
    }

    /**
     * @return Returns the transactionType.
     */
    public int getTransactionType() {
        // Defaults to 0 when never set, so 0 cannot be told apart from "not set". The same holds
        // for batchNo, serialNo and scheduleType.
        return transactionType;
    }

    /**
     * @param transactionType The transactionType to set.
     */
    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * @return Returns the batchNo.
     */
    public long getBatchNo() {
        return batchNo;
    }

    /**
     * @param batchNo The batchNo to set.
     */
    public void setBatchNo(long batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * @return Returns the serialNo.
     */
    public long getSerialNo() {
        return serialNo;
    }

    /**
     * @param serialNo The serialNo to set.
     */
    public void setSerialNo(long serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * @return Returns the acctKey.
     */
    public AccountKey getAcctKey() {
        return acctKey;
    }

    /**
     * @param acctKey The acctKey to set.
     */
    public void setAcctKey(AccountKey acctKey) {
        this.acctKey = acctKey;
    }

    
    public long getOldAdviceNo() {
        return oldAdviceNo;
    }

    public void setOldAdviceNo(long oldAdviceNo) {
        this.oldAdviceNo = oldAdviceNo;
    }

    public boolean isTransferTransaction() {
        return transferTransaction;
    }

    /**
     * The setter is named setIsTransferTransaction while the getter is isTransferTransaction.
     * Callers and bean-style tools must use these exact names. The flag stays false until this is
     * called.
     */
    public void setIsTransferTransaction(boolean transferTransaction) {
        this.transferTransaction = transferTransaction;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(double transactionAmount) {
        // Held as a double, so sums of decimal amounts can carry binary rounding. For example, 0.1
        // + 0.2 gives 0.30000000000000004.
        this.transactionAmount = transactionAmount;
    }

    /**
     * @return Returns the adviceTxnAmount.
     */
    public double getAdviceTxnAmount() {
        return adviceTxnAmount;
    }

    /**
     * @param adviceTxnAmount The adviceTxnAmount to set.
     */
    public void setAdviceTxnAmount(double adviceTxnAmount) {
        this.adviceTxnAmount = adviceTxnAmount;
    }

    /**
     * @return Returns the scheduleType.
     */
    public int getScheduleType() {
        return scheduleType;
    }

    /**
     * @param scheduleType The scheduleType to set.
     */
    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    /**
     * @return Returns the branchRecon.
     */
    public BranchRecon getBranchRecon() {
        // This is a single entry, kept apart from the branchRecons array. Setting one does not
        // change the other.
        return branchRecon;
    }

    /**
     * @param branchRecon The branchRecon to set.
     */
    public void setBranchRecon(BranchRecon branchRecon) {
        this.branchRecon = branchRecon;
    }

    
}
