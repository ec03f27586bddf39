package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * Loan account of demand duration that allows a nominee.
 */
public class DLAccount extends LoanAccount
{

	public DLAccount()
	{
		super();
	} // end of no arg default constructor


	public DLAccount(RowSet rSet)
	{
		super(rSet);
	} // end of constructor taking RowSet as param


	public int getAccountDuration()
	{
		return ACCOUNT_DUR_DEMAND;
	}

	public boolean canHaveNominee()
	{
		return true;
	}

} // end of class DLAccount
