package dm.persist.accounts;

import dm.persist.mmaint.MaintainablePO;

import javax.sql.RowSet;

/**
 * <br><b>Description:</b>
 * Base account data object, holding the account key.
 */
public abstract class AccountBase  extends MaintainablePO
{
	
	/**
	 * This is not set by either constructor, so it is null until setAcctKey is called.
	 */
	private AccountKey acctKey;
	
	public AccountBase() {
		super();
	}
	
	/**
	 * @param rs
	 */
	public AccountBase(RowSet rs) {
		super(rs);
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
	
	public abstract String getNameLong();
	
	
}
