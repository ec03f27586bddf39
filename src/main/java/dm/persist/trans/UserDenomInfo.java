package dm.persist.trans;

import dm.persist.common.DMInfo;

/**
 * The class <code>UserDenomInfo</code> extends the class <code>DMInfo</code>.  
 *
 */
public class UserDenomInfo extends DMInfo 
{

	/**
	 * Holds the value of the property <code>UserCode</code>.
	 */
	private String userCode;

	/**
	 * Holds the value of the property <code>CurrencyCode</code>.
	 */
	private String currencyCode;

	/**
	 * Holds the value of the property <code>DenominationCode</code>.
	 */
	private String denominationCode;

	/**
	 * Holds the value of the property <code>DenominationQuantity</code>.
	 */
	private long denominationQuentity;

	/**
	 * Holds the value of the property <code>DenominationType</code>.
	 */
	private String denominationType;

	/**
	 * Holds the value of the property <code>DenominationDesc</code>.
	 */
	private String denominationDesc;

	/**
	 * Holds the value of the property <code>Value</code>.
	 */
	private double value;

	/**
	 * Holds the value of the property <code>denomNosDep</code>.
	 */
	private int  denomNosDep;

	/**
	 * Holds the value of the property <code>denomNosPay</code>.
	 */
	private int denomNosPay;
	
	/**
	 * Holds the value of the property <code>denomAmtDep</code>.
	 */
	private double denomAmtDep;
	
	/**
	 * Holds the value of the property <code>denomAmtPay</code>.
	 */
	private double denomAmtPay ;
	
	/**
	 * Holds the value of the property <code>BankCode</code>.
	 */
	private String bank;
	
	/**
	 * Holds the value of the property <code>BranchCode</code>.
	 */
	private String branch;
		
	/**
	 * No-argument constructor.
	 */
	public UserDenomInfo() 
	{
	}
	
	/**
	 * Gets the value of the property <code>UserCode</code>.
	 */
	public String getUserCode() 
	{
		return userCode;
	}

	/**
	 * Sets the value of the property <code>UserCode</code>.
	 */
	public void setUserCode(String userCode) 
	{
		this.userCode = userCode;
	}

	/**
	 * Gets the value of the property <code>CurrencyCode</code>.
	 */
	public String getCurrencyCode() 
	{
		return currencyCode;
	}

	/**
	 * Sets the value of the property <code>CurrencyCode</code>.
	 */
	public void setCurrencyCode(String currencyCode) 
	{
		this.currencyCode = currencyCode;
	}

	/**
	 * Gets the value of the property <code>DenominationCode</code>.
	 */
	public String getDenominationCode() 
	{
		// Together with userCode and currencyCode, these are the same three properties that form
		// UserDenomBase's primary key. Nothing here checks that they are set.
		return denominationCode;
	}

	/**
	 * Sets the value of the property <code>DenominationCode</code>.
	 */
	public void setDenominationCode(String denominationCode) 
	{
		this.denominationCode = denominationCode;
	}

	/**
	 * Gets the value of the property <code>DenominationQuantity</code>.
	 */
	public long getDenominationQuentity() 
	{
		// The bean property is denominationQuentity, spelled differently from denominationQuantity
		// in UserDenomBase. Name-based copying between the two classes treats them as different
		// properties.
		return denominationQuentity;
	}

	/**
	 * Sets the value of the property <code>DenominationQuantity</code>.
	 */
	public void setDenominationQuentity(long denominationQuentity) 
	{
		this.denominationQuentity = denominationQuentity;
	}

	/**
	 * Gets the value of the property <code>DenominationType</code>.
	 */
	public String getDenominationType() 
	{
		return denominationType;
	}

	/**
	 * Sets the value of the property <code>DenominationType</code>.
	 */
	public void setDenominationType(String denominationType) 
	{
		this.denominationType = denominationType;
	}

	/**
	 * Gets the value of the property <code>DenominationDesc</code>.
	 */
	public String getDenominationDesc() 
	{
		return denominationDesc;
	}

	/**
	 * Sets the value of the property <code>DenominationDesc</code>.
	 */
	public void setDenominationDesc(String denominationDesc) 
	{
		this.denominationDesc = denominationDesc;
	}

	/**
	 * Gets the value of the property <code>Value</code>.
	 */
	public double getValue() 
	{
		// This single value sits alongside denomAmtDep and denomAmtPay; nothing in this class
		// derives one from another.
		return value;
	}

	/**
	 * Sets the value of the property <code>Value</code>.
	 */
	public void setValue(double value) 
	{
		this.value = value;
	}

	/**
	 * Gets the value of the property <code>denomNosDep</code>.
	 */
	public int getDenomNosDep() 
	{
		// The two count fields are int and the two amount fields are double; they default to 0 and
		// 0.0.
		return denomNosDep;
	}

	/**
	 * Sets the value of the property <code>denomNosDep</code>.
	 */
	public void setDenomNosDep(int denomNosDep) 
	{
		this.denomNosDep = denomNosDep;
	}

	/**
	 * Gets the value of the property <code>denomNosPay</code>.
	 */
	public int getDenomNosPay() 
	{
		return denomNosPay;
	}

	/**
	 * Sets the value of the property <code>denomNosPay</code>.
	 */
	public void setDenomNosPay(int denomNosPay) 
	{
		this.denomNosPay = denomNosPay;
	}

	/**
	 * Gets the value of the property <code>denomAmtDep</code>.
	 */
	public double getDenomAmtDep() 
	{
		return denomAmtDep;
	}

	/**
	 * Sets the value of the property <code>denomAmtDep</code>.
	 */
	public void setDenomAmtDep(double denomAmtDep) 
	{
		this.denomAmtDep = denomAmtDep;
	}

	/**
	 * Gets the value of the property <code>denomAmtPay</code>.
	 */
	public double getDenomAmtPay() 
	{
		return denomAmtPay;
	}

	/**
	 * Sets the value of the property <code>denomAmtPay</code>.
	 */
	public void setDenomAmtPay(double denomAmtPay) 
	{
		this.denomAmtPay = denomAmtPay;
	}

	/**
	 * Gets the value of the property <code>BankCode</code>.
	 */
	public String getBank() 
	{
		// As the accessor names show, the bean property name is bank, not BankCode.
		return bank;
	}

	/**
	 * Sets the value of the property <code>BankCode</code>.
	 */
	public void setBank(String bank) 
	{
		this.bank = bank;
	}

	/**
	 * Gets the value of the property <code>BranchCode</code>.
	 */
	public String getBranch() 
	{
		// Likewise the bean property name is branch.
		return branch;
	}

	/**
	 * Sets the value of the property <code>BranchCode</code>.
	 */
	public void setBranch(String branch) 
	{
		this.branch = branch;
	}

}
