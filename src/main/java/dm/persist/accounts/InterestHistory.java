package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * Sub class of class InterestHistoryBase.
 * 
 */
public class InterestHistory extends InterestHistoryBase
{
   /** The scheme prod g l acct. */
   private AccountKey schemeProdGLAcct;
   
   /** The debit credit flag. */
   private String debitCreditFlag;
   
   /** The un chg int to be recovered. */
   private double unChgIntToBeRecovered;
   
   

   /**
    * Instantiates a new interest history.
    */
   public InterestHistory()
   {
      super();
   }
   
   /**
    * Instantiates a new interest history.
    *
    * @param aRowSet the a row set
    */
   public InterestHistory(RowSet aRowSet)
   {
      // Row reading is left to InterestHistoryBase; this constructor adds nothing.
      super(aRowSet);
   }

   /**
    * Gets the scheme prod g l acct.
    *
    * @return the scheme prod g l acct
    */
   public AccountKey getSchemeProdGLAcct() {
 	// The key is null until setSchemeProdGLAcct is called.
 	return schemeProdGLAcct;
   }

   /**
    * Sets the scheme prod g l acct.
    *
    * @param schemeProdGLAcct the new scheme prod g l acct
    */
   public void setSchemeProdGLAcct(AccountKey schemeProdGLAcct) {
 	// The key is stored by reference, not copied.
 	this.schemeProdGLAcct = schemeProdGLAcct;
   }

   /**
    * Gets the debit credit flag.
    *
    * @return the debit credit flag
    */
   public String getDebitCreditFlag() {
 	// The flag is null until set. This class places no limit on its value.
 	return debitCreditFlag;
   }

   /**
    * Sets the debit credit flag.
    *
    * @param debitCreditFlag the new debit credit flag
    */
   public void setDebitCreditFlag(String debitCreditFlag) {
 	this.debitCreditFlag = debitCreditFlag;
   }

   /**
    * Gets the un chg int to be recovered.
    *
    * @return the un chg int to be recovered
    */
   public double getUnChgIntToBeRecovered() {
 	// The value is 0.0 until set, because the field is a primitive double.
 	return unChgIntToBeRecovered;
   }

   /**
    * Sets the un chg int to be recovered.
    *
    * @param unChgIntToBeRecovered the new un chg int to be recovered
    */
   public void setUnChgIntToBeRecovered(double unChgIntToBeRecovered) {
 	this.unChgIntToBeRecovered = unChgIntToBeRecovered;
   }   
}
