/*
 * Adds non-persisted working state to a loan account interest rate row from LoanAcctIntRateBase
 * and implements IInterestRate. The extra fields are not in the base class's column map, so
 * getLogicalFields never lists them. The account key is derived from the six account fields of the
 * base class: getAcctkey builds it on first use and keeps it, and setAcctkey copies a given key
 * into those fields and keeps that key.
 */
package dm.persist.accounts;

import dm.persist.common.IInterestRate;

import javax.sql.RowSet;

/**
 * Entity object
 */
public class LoanAcctIntRate extends LoanAcctIntRateBase implements IInterestRate
{
	/**
	 * Defaults to true, while rateMultiOf and rateType default to the empty string and
	 * interestDesc to null.
	 */
	private boolean slabWiseAmt = true;
	private String rateMultiOf = "";
	private String rateType = "";
	private AccountKey acctKey;
	private int actionFlag = 0;
	private boolean existInDB = false;
	private int serialNo = 0;
	private int auditTrialChangeIndicator = 0;
	private String interestDesc;
	
	public static final String NORMAL_DEBIT_PRODUCT_FOR_TL = "014"; // For Term Loans
	public static final String NORMAL_DEBIT_PRODUCT_FOR_DL = "001"; // For Demand Loans
	public static final String ALL_INTREST = "AllIntrest";
	public static final String NORMAL_DEBIT_PRODUCT_DESC_FOR_TL = "NORMAL DEBIT PRODUCT FOR TL";  // For Term Loans
	public static final String NORMAL_DEBIT_PRODUCT_DESC_FOR_DL = "NORMAL(DEBIT) PRODUCT"; // For Demand Loans
	
	
	public LoanAcctIntRate()
	{
	}
	
	public LoanAcctIntRate(RowSet rs)
	{
		super(rs);
	}

	public void setSlabWiseAmt(boolean flag)
	{
		slabWiseAmt = flag;
	}
	public boolean isSlabWiseAmt()
	{
		return slabWiseAmt;
	}
	
	public void setRateMultiOf(String rateMultiOf)
	{
		this.rateMultiOf = rateMultiOf;
	}
	public String getRateMultiOf()
	{
		return rateMultiOf;
	}
	
	public void setRateType(String rateType)
	{
		this.rateType = rateType;
	}
	public String getRateType()
	{
		return rateType;
	}
	
	/**
	 * Returns the account key, building it from the account fields on first use.
	 */
	public AccountKey getAcctkey()
	{
		// Built only once; setBank, setAcctNo and the other account setters called after this do
		// not change the cached key.
		if(acctKey==null)
		{
			acctKey = new AccountKey();
			acctKey.setBank(getBank());
			acctKey.setBranch(getBranch());
			acctKey.setModule(getModule());
			acctKey.setScheme(getScheme());
			acctKey.setAcctNo(getAcctNo());
			acctKey.setAcctISN(getAcctIsn());
		}
		return acctKey;
	}
	/**
	 * @param acctKey The acctKey to set.
	 */
	public void setAcctkey(AccountKey acctKey)
	{
		// A null argument throws NullPointerException here, before any field changes.
		setBank(acctKey.getBank());
		setBranch(acctKey.getBranch());
		setModule(acctKey.getModule());
		setScheme(acctKey.getScheme());
		setAcctNo(acctKey.getAcctNo());
		setAcctIsn(acctKey.getAcctISN());
		// The caller's own key object is kept, so later getAcctkey calls return it and changes
		// made to it afterwards are not copied back to the bean's fields.
		this.acctKey = acctKey;
	}
	
	public int getActionFlag()
	{
		return actionFlag;
	}
	/**
	 * @param actionFlag The actionFlag to set.
	 */
	public void setActionFlag(int actionFlag)
	{
		this.actionFlag = actionFlag;
	}
	
	public boolean isExistInDB()
	{
		return existInDB;
	}
	
	/**
	 * @param existInDB The existInDB to set.
	 */
	public void setExistInDB(boolean existInDB)
	{
		this.existInDB = existInDB;
	}
	
	public int getSerialNo()
	{
		return serialNo;
	}

	/**
	 * @param serialNo The serialNo to set.
	 */
	public void setSerialNo(int serialNo)
	{
		this.serialNo = serialNo;
	}

	public int getAuditTrialChangeIndicator()
	{
		return auditTrialChangeIndicator;
	}

	/**
	 * @param auditTrialChangeIndicator The auditTrialChangeIndicator to set.
	 */
	public void setAuditTrialChangeIndicator(int auditTrialChangeIndicator)
	{
		this.auditTrialChangeIndicator = auditTrialChangeIndicator;
	}

	public String getInterestDesc()
	{
		return interestDesc;
	}

	public void setInterestDesc(String interestDesc)
	{
		this.interestDesc = interestDesc;
	}
}
