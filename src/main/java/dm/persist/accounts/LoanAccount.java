package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * Base class for all the entities that identify them as Loan account. A Loan Account is
 * allowed to have account level details for guarantor, guardian, securities etc.
 */
public abstract class LoanAccount extends CustomerAccount
{
	public LoanAccount()
	{
		super();
	}

	/**
	 * constructor with rowset
	 */
	public LoanAccount(RowSet row)
	{
		super(row);
	}

	public int getAccountType()
	{
		return 0;
	}

	public int getAccountDuration()
	{
		return 0;
	}

	/**
	 * These flags fix which account-level details a loan account accepts. Deposit details and
	 * SaviFix are refused and the rest are allowed; a subclass changes one by overriding it.
	 */
	public boolean canHaveIntroducer()
	{
		return true;
	}

	public boolean canHaveAcctLevelInterest()
	{
		return true;
	}

	public boolean canHaveConsortium()
	{
		return true;
	}

	public boolean canHaveSecurityDetails()
	{
		return true;
	}

	public boolean canHaveLienAttached()
	{
		return true;
	}

	public boolean canHaveDepositDetails()
	{
		return false;
	}
	
	public boolean canHavePowerOfAttorney()
	{
		return true;
	}
	
	public boolean canHaveBaseAccountDetail()
	{
		return true;
	}
	
	public boolean canHaveGuardian()
	{
		return true;
	}
	
	public boolean canHaveGuarantor()
	{
		return true;
	}
	
	public boolean canHavePartnerOfficial()
	{
		return true;
	}
	
	public boolean canHaveJointHolder()
	{
		return true;
	}
	
	public boolean canHaveSaviFix()
	{
		return false;
	}
	
	public boolean needSameCustForBaseAcct()
	{
		return false;
	}
	
	/**
	 * A new array is built on each call, so a caller may change it without affecting other
	 * callers.
	 */
	public String[] getAllowedBaseAcctTypes()
	{
		return new String[]{"DD","DL","TD"};
	}
}
