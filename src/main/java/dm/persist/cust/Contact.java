/*
 * Extends the CONTACTS bean with an account key, a description for the contact code and two flags
 * kept in memory, and exposes the customer ISN under the name AcctIsn.
 */
package dm.persist.cust;

import dm.persist.accounts.AccountKey;
import dm.persist.accounts.IAccountKey;

import javax.sql.RowSet;

public class Contact extends ContactBase implements IAccountKey {
    /* All the properties of the Entity. */
    public static final String PROP_ACCT_ISN = "AcctIsn";

    private AccountKey acctKey;
    private int actionFlag = 0;
    private boolean existInDB = false;
    private String contactCodeDesc;

    public Contact() {
    }

    public Contact(RowSet rs) {
        super(rs);
    }

    public boolean isExistingContact() {
        // A contact counts as existing once its serial number is above zero; a new object holds 0.
        return (getContactSerialNo() > 0);
    }

    public AccountKey getAcctkey() {
        return acctKey;
    }


    /**
     * Copies bank, branch, module, scheme and account number into the mapped base fields before
     * keeping the key; a null key fails at the first call.
     */
    public void setAcctkey(AccountKey acctKey) {
        setBank(acctKey.getBank());
        setBranch(acctKey.getBranch());
        setModule(acctKey.getModule());
        setScheme(acctKey.getScheme());
        setAcctNo(acctKey.getAcctNo());
        this.acctKey = acctKey;
    }

    public void setContactCodeDesc(String contactCodeDesc) {
        this.contactCodeDesc = contactCodeDesc;
    }

    public String getContactCodeDesc() {
        return this.contactCodeDesc;
    }

    public int getActionFlag() {
        return actionFlag;
    }

    public void setActionFlag(int actionFlag) {
        this.actionFlag = actionFlag;
    }

    public boolean isExistInDB() {
        return existInDB;
    }

    public void setExistInDB(boolean existInDB) {
        this.existInDB = existInDB;
    }

    public long getAcctIsn() {
        return getCustIsn();
    }

    public void setAcctIsn(long acctIsn) {
        setCustIsn(acctIsn);
    }
}
