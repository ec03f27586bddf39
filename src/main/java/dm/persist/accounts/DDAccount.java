/*
 * Defines a deposit account that reports demand duration, takes no deposit details and allows
 * SaviFix, overriding three of its parent's methods.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

public class DDAccount extends DepositAccount
{

	public DDAccount()
	{
		super();
	}


	public DDAccount(RowSet rSet)
	{
		super(rSet);
	}

	public int getAccountDuration()
	{
		// ACCOUNT_DUR_DEMAND is 1 in CustomerAccount; term accounts return 0.
		return ACCOUNT_DUR_DEMAND;
	} // end of method getAccountDuration

	public boolean canHaveDepositDetails()
	{
		return false;
	}

	public boolean canHaveSaviFix()
	{
		return true;
	}

} // end of class DDAccount
