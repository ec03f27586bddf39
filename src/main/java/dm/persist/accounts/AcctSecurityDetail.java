/*
 * Adds account-key translation and in-memory edit state to the security-detail row held by
 * AcctSecurityDetailBase. getAcctkey and setAcctkey convert between the six account columns and an
 * AccountKey. actionFlag, existInDB and oldDisplayColumnValue are plain fields that callers set
 * and read.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * This class provides property get/set methods for the table
 *
*/

public class AcctSecurityDetail extends AcctSecurityDetailBase {

    private AccountKey acctKey = null;
    private int actionFlag = 0;
    private String oldDisplayColumnValue;
    private boolean existInDB = false;

    /**
     * This constructor DOes nothing
     */
    public AcctSecurityDetail() {
    }

    /**
     * Overloaded constructor
     * @param rowSet This is a DB layer entity object 
     */
    public AcctSecurityDetail(RowSet rowSet) {
        super(rowSet);
    }

    /**
     * Builds the key from the inherited columns only when none is cached, so column setters called
     * later leave the returned key unchanged.
     */
    public AccountKey getAcctkey() {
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

    /**
     * Copies the six key parts into the columns and then caches the given object, so getAcctkey
     * returns that same instance; a null argument throws NullPointerException before any column is
     * set.
     */
    public void setAcctkey(AccountKey acctKey) {
        this.setBank(acctKey.getBank());
        this.setBranch(acctKey.getBranch());
        this.setModule(acctKey.getModule());
        this.setScheme(acctKey.getScheme());
        this.setAcctNo(acctKey.getAcctNo());
        this.setAcctIsn(acctKey.getAcctISN());
        if (this.acctKey == null) {
            this.acctKey = new AccountKey();
        }
        this.acctKey = acctKey;
    }

    public int getActionFlag() {
        return actionFlag;
    }

    public void setActionFlag(int i) {
        actionFlag = i;
    }


    public boolean isExistInDB() {
        return existInDB;
    }

    public void setExistInDB(boolean b) {
        existInDB = b;
    }

    /**
     * @return the oldDisplayColumnValue
     */
    public String getOldDisplayColumnValue() {
        return oldDisplayColumnValue;
    }

    /**
     * @param oldDisplayColumnValue the oldDisplayColumnValue to set
     */
    public void setOldDisplayColumnValue(String oldDisplayColumnValue) {
        this.oldDisplayColumnValue = oldDisplayColumnValue;
    }

}
