package dm.persist.accounts;

import javax.sql.RowSet;

/** <p>This class represents the business object 'PartnerOffHistDtl'. This object represents persistent data for the <code>PARTNEROFFHISTDTL</code> table.  </p>*/

public class PartnerOffHistDtl   extends PartnerOffHistDtlBase  {

   /**
    * These are plain state for callers and are not in the table mapping. A new object starts with
    * actionFlag 0 and existInDB false.
    */
   private int actionFlag = 0;
   private boolean existInDB = false ;
   private AccountKey acctkey;

	/**
	 * Constructor for PartnerOffHistDtl.
	 */
	public PartnerOffHistDtl() {
		super();
	}

   public PartnerOffHistDtl(RowSet row) {
      super(row);
   }

   /**
    * Returns the actionFlag.
    * @return int
    */
   public int getActionFlag() {
      return actionFlag;
   }

   /**
    * Sets the actionFlag.
    * @param actionFlag The actionFlag to set
    */
   public void setActionFlag(int actionFlag) {
      this.actionFlag = actionFlag;
   }

   /**
    * Returns the existInDB.
    * @return boolean
    */
   public boolean isExistInDB() {
      return existInDB;
   }

   /**
    * Sets the existInDB.
    * @param existInDB The existInDB to set
    */
   public void setExistInDB(boolean existInDB) {
      this.existInDB = existInDB;
   }
   /**
    * Returns the accountKey.
    * @return AccountKey
    */
   public AccountKey getAcctkey() {
      return acctkey;
   }

   /**
    * Sets the acctkey.
    * @param acctkey The acctkey to set
    */
   public void setAcctkey(AccountKey acctkey) {
      // Copies each key part into the inherited columns before keeping the key. A null acctkey
      // throws NullPointerException before anything changes. Later edits to the key object are not
      // copied into the columns.
      setBank(acctkey.getBank());
      setBranch(acctkey.getBranch());
      setModule(acctkey.getModule());
      setScheme(acctkey.getScheme());
      setAcctNo(acctkey.getAcctNo());
      setAcctIsn(acctkey.getAcctISN());
      this.acctkey = acctkey;
   }
}
