package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * Base class for trade finance accounts.
 */

public abstract class TradeFinAccount extends CustomerAccount {
    
    public TradeFinAccount(RowSet rowSet){
        super(rowSet); 
    }
    
    public TradeFinAccount(){
        super();
    }

    // Trade finance account type
    public int getAccountType() {
        // Every trade finance subclass reports this same type code unless it overrides the method.
        return 2;
    }

    /**
     * Fixed at 0 for all trade finance accounts.
     */
    public int getAccountDuration() {
        return 0;
    }
    
   // Can all trade Accounts have Nominee
   public boolean canHaveNominee() {
       return false;
   }
   // Can all trade Accounts have Introducer
   public boolean canHaveIntroducer() {
       return false;
   }
   
   // Can all trade Accounts have Account Level Interest details
   public boolean canHaveAcctLevelInterest() {
       return false;
   }
   
   // Can all trade Accounts have Consortium
   public boolean canHaveConsortium() {
       return false;
   }
   
   // Can all trade Accounts have Security details
   public boolean canHaveSecurityDetails() {
       return false;
   }
   
   // Can all trade Accounts have Liens attached
   public boolean canHaveLienAttached() {
       return false;
   }
   
   // Can all trade accounts have Deposit Details
   public boolean canHaveDepositDetails() {
       return false;
   }
   
   // Can all trade accounts have Power Of Attorney
   public boolean canHavePowerOfAttorney() {
       return false;
   }
   
   // Can all trade accounts have a base account
   public boolean canHaveBaseAccountDetail() {
       return true;
   }
   
   // Can all trade accounts have Guardian details
   public boolean canHaveGuardian() {
       return true;
   }
   
   // Can all Trade accounts have Guarantor details
   public boolean canHaveGuarantor() {
       return true;
   }
   
   // Can all trade account have Partner/Official details
   public boolean canHavePartnerOfficial() {
       return true;
   }
   
   // Can all trade Accounts have Joint Holder(s)
   public boolean canHaveJointHolder() {
       return false;
   }
   
   /**
    * Whether the account can have Savings Fixed Deposit link
    */
   public boolean canHaveSaviFix() {
       return false;
   }
   
   // Account types allowed as base accounts
   public String[] getAllowedBaseAcctTypes() {
       // Goes with canHaveBaseAccountDetail returning true. A new array is built on each call, so
       // a caller may alter it without side effects.
       return new String[] {"DD", "DL"};
   }
   
   public boolean needSameCustForBaseAcct() {
       return true;
   }
}
