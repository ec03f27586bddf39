package dm.persist.accounts;

/**
 * Setters for the key fields that identify an account.
 */
public interface IAccountKey
{
    /**
     * @param abank the bank
     */
    void setBank(String abank);
    
    /**
     * @param aBranch the branch
     */
    void setBranch(String aBranch);
    
    /**
     * @param aAcctIsn the account isn
     */
    void setAcctIsn(long aAcctIsn);
}
