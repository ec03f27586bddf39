package dm.persist.accounts;

/**
 * Implemented by objects that hold a customer account.
 */
public interface IContainAccount
{
    /**
     * @return the customer account
     */
    CustomerAccount getCustAccount();
    
    /**
     * @param aCustAccount the customer account
     */
    void setCustAccount(CustomerAccount aCustAccount);
    
    /**
     * @return true if account float information is to be shown
     */
    boolean showAcctFloatInfo();  
    
    /**
     * @return the overdue amount
     */
    double getOverdueAmount();
    
    /**
     * @return the total overdue amount
     */
    double getTotalOverdueAmount();
}
