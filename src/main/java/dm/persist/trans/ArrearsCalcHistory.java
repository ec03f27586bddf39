/*
 * History record for arrears calculation that keeps a few extra values in its own fields and
 * converts between its inherited account columns and an AccountKey. The lookup view uses the batch
 * number as its code and has no description. Status and transaction-type codes are kept as
 * one-letter constants.
 */
package dm.persist.trans;

import dm.persist.accounts.AccountKey;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * @see dm.persist.trans.ArrearsCalcHistoryBase
 */
public class ArrearsCalcHistory extends  ArrearsCalcHistoryBase implements ISupportLookup {

    public static final String AS_ON_STATUS_AUTHORIZED = "A";
    public static final String AS_ON_STATUS_REJECTED = "R";
    public static final String TRANS_STATUS_ENTRY = "E";
    public static final String TRANSACTION_TYPE_CASH = "C";
    public static final String TRANSACTION_TYPE_TRANSFER = "T";

    /**
     * These values live only in this subclass and are changed only through their own setters
     * below.
     */
    private String accountDesc;
    private String productCode;
    private double oldDepositAmount;
    private String loginBranch;
    


    public ArrearsCalcHistory() {
    }

    public ArrearsCalcHistory(RowSet rowSet) {
        super(rowSet);   
    }

    public String getAccountDesc() {
        return accountDesc;
    }

    public void setAccountDesc(String accountDesc) {
        this.accountDesc = accountDesc;
    }

    /**
     * Copies all six account parts, ISN included; a null key throws NullPointerException.
     */
    public void setAccountKey(AccountKey accountKey) {
        super.setBank(accountKey.getBank());
        super.setBranch(accountKey.getBranch());
        super.setModule(accountKey.getModule());
        super.setScheme(accountKey.getScheme());
        super.setAcctNo(accountKey.getAcctNo());
        super.setAcctIsn(accountKey.getAcctISN());
    }

    /**
     * Builds a fresh key on each call, so changing it does not change this record; the ISN is set
     * separately because the constructor takes five parts.
     */
    public AccountKey getAccountKey() {
        AccountKey key = new AccountKey(super.getBank(),super.getBranch(),super.getModule(),
            super.getScheme(), super.getAcctNo());
        key.setAcctISN(super.getAcctIsn());
        return key;
    }

    public String getLookupCode() {
        return String.valueOf( this.getBatchNo() );
    }

    public String getLookupDesc() {
        // Always null, so lookups show only the batch number.
        return null;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public double getOldDepositAmount() {
        return oldDepositAmount;
    }

    public void setOldDepositAmount(double oldDepositAmount) {
        this.oldDepositAmount = oldDepositAmount;
    }

    public String getLoginBranch() {
        return loginBranch;
    }

    public void setLoginBranch(String loginBranch) {
        this.loginBranch = loginBranch;
    }





}
