package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * A power of attorney row, plus its account key and a pending action flag that are not mapped
 * database fields.
 */
public class PowerOfAttorney extends PowerOfAttorneyBase {

    //holds the associated account key
    private AccountKey acctKey = null;

    //holds the pending action
    private int actionFlag = 0;
    //module code for power of attorney
    public static final String POA_MODULE = "LCK";
    //rejected status
    public static final String REJECTED_STATUS = "R";

    //constructor
    public PowerOfAttorney() {
    }
    ;

    //constructor
    public PowerOfAttorney(RowSet aRowSet) {
        super(aRowSet);
    }

    //get the associated AccountKey
    public AccountKey getAcctkey() {
        // The key is built once from the current bank, branch, module, scheme, account number and
        // ISN. Setter calls made afterwards are not reflected in the cached key.
        if (acctKey == null) {
            acctKey = new AccountKey();
            acctKey.setBank(getBank());
            acctKey.setBranch(getBranch());
            acctKey.setModule(getModule());
            acctKey.setScheme(getScheme());
            acctKey.setAcctNo(getAcctNo());
            acctKey.setAcctISN(getAcctIsn());
        }
        return acctKey;
    }

    //set the associated AccountKey
    public void setAcctkey(AccountKey acctKey) {
        // Copies each key part into the persisted fields, then caches the caller's own AccountKey
        // object, so later changes to that object show through getAcctkey. A null argument throws
        // NullPointerException here.
        setBank(acctKey.getBank());
        setBranch(acctKey.getBranch());
        setModule(acctKey.getModule());
        setScheme(acctKey.getScheme());
        setAcctNo(acctKey.getAcctNo());
        setAcctIsn(acctKey.getAcctISN());
        if (this.acctKey == null) {
            this.acctKey = new AccountKey();
        }
        this.acctKey = acctKey;
    }

    //get the pending action flag
    public int getActionFlag() {
        return this.actionFlag;
    }

    //set the pending action flag
    public void setActionFlag(int actionFlag) {
        this.actionFlag = actionFlag;
    }
}
