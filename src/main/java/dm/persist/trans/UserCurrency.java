package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * The class <code>UserCurrency</code> extends the class <code>UserCurrencyBase</code> 
 * and implements the interface <code>ISupportLookup</code>.
 *
 */
public class UserCurrency extends UserCurrencyBase implements ISupportLookup 
{

	/**
	 * Holds the value of the property <code>UserName</code>.
	 */
	private String userName;

	/**
	 * Holds the value of the property <code>CurrencyDesc</code>.
	 */
	private String currencyDesc;
	
	/**
	 * Holds the value of the property <code>Bank</code>.
	 */
	private String bank;

	/**
	 * Holds the value of the property <code>Branch</code>.
	 */
	private String branch;
	
	/**
	 * userName, currencyDesc, bank, branch and userParentBranch have no entry in the base class
	 * field map, so their names must not be passed to getDbColumnFor or isModifiable.
	 */
	private String userParentBranch;

	
	/**
	 * No-argument constructor.
	 */
	public UserCurrency() 
	{
	}
	
	/**
	 * Constructor with row set.
	 */
	public UserCurrency(RowSet rs) 
	{
		super(rs);
	}

	/**
	 * Gets the value of the property <code>UserName</code>.
	 */
	public String getUserName() 
	{
		return userName;
	}
	/**
	 * Sets the value of the property <code>UserName</code>.
	 */
	public void setUserName(String userName) 
	{
		this.userName = userName;
	}
	/**
	 * Gets the value of the property <code>CurrencyDesc</code>.
	 */
	public String getCurrencyDesc() 
	{
		return currencyDesc;
	}
	/**
	 * Sets the value of the property <code>CurrencyDesc</code>.
	 */
	public void setCurrencyDesc(String currencyDesc) 
	{
		this.currencyDesc = currencyDesc;
	}
	
	/**
	 * Gets the value of the property <code>Branch</code>.
	 */
	public String getBranch() 
	{
		return branch;
	}
	/**
	 * Sets the value of the property <code>Branch</code>.
	 */
	public void setBranch(String branch) 
	{
		this.branch = branch;
	}
	/**
	 * Gets the value of the property <code>Bank</code>.
	 */
	public String getBank() 
	{
		return bank;
	}
	/**
	 * Sets the value of the property <code>Bank</code>.
	 */
	public void setBank(String bank) 
	{
		this.bank = bank;
	}

	/**
	 * Returns the lookupCode for this lookupable entity.
	 * @return String
	 */
	public String getLookupCode() 
	{
		// The currency code is only part of the primary key (UserCode, CurrencyCode), so the same
		// code appears once per user.
		return getCurrencyCode();
	}

	/**
	 * Returns the lookupDesc for this lookupable entity.
	 * @return String
	 */
	public String getLookupDesc() 
	{
		// The description is not a mapped column of UserCurrencyBase, so this lookup text is null
		// until something sets it.
		return getCurrencyDesc() ;
	}


	/**
	 * @return Returns the userParentBranch.
	 */
	public String getUserParentBranch() {
		return userParentBranch;
	}
	/**
	 * @param userParentBranch The userParentBranch to set.
	 */
	public void setUserParentBranch(String userParentBranch) {
		this.userParentBranch = userParentBranch;
	}
}
