package dm.persist.remit;

import dm.persist.common.DMInfo;

import java.sql.Date;

/**
 * Holds instrument attributes. Unlike the persist base classes in this package, it declares no
 * table, key or column mapping; every field is set and read only through its accessors.
 */
public class Instrument extends DMInfo
{
	private String bank;
	private String branch;
	private String instrumentCode;
	/**
	 * This field is primitive, so it reads 0 until set; all the other fields read null until set.
	 */
	private long instrumentNumber;
	private String instrumentSeries;
	private String typeOfInstrument;
	/**
	 * Held as text rather than a number, so the value is kept exactly as set, including any
	 * leading zeros.
	 */
	private String registerSrlNumber;
	
	/**
	 * Represents the Instrument Drawing Branch.
	 */
	private String drawBranch; 
	private Date dateOfIssue;
	private String srlNoBrnchWise;
	private String instruCurrencyCode;
	private String instruDenomRequried;
	private String instruInventory;
	private String instruPrinting;
	
	/**
	 * Gets the bank.
	 * @return Returns a String
	 */
	public String getBank()
	{
		return bank;
	}

	/**
	 * Sets the bank.
	 * @param bank The bank to set
	 */
	public void setBank(String bank)
	{
		this.bank = bank;
	}
	/**
	 * Gets the branch.
	 * @return Returns a String
	 */
	public String getBranch()
	{
		return branch;
	}

	/**
	 * Sets the branch.
	 * @param branch The branch to set
	 */
	public void setBranch(String branch)
	{
		this.branch = branch;
	}
	
	/**
	 * Accessors for drawBranch, the instrument drawing branch. It is held apart from branch, and
	 * neither one is ever set from the other.
	 */
	public String getDrawBranch() 
	{
		return drawBranch;
	}

	public void setDrawBranch(String drawBrn) 
	{
		this.drawBranch=drawBrn;
	}
	
	/**
	 * Gets the instrumentCode.
	 * @return Returns a String
	 */
	public String getInstrumentCode()
	{
		return instrumentCode;
	}

	/**
	 * Sets the instrumentCode.
	 * @param instCode The instrumentCode to set
	 */
	public void setInstrumentCode(String instCode)
	{
		this.instrumentCode = instCode;
	}
	
	/**
	 * Gets the instrumentNumber.
	 * @return Returns a long
	 */
	public long getInstrumentNumber()
	{
		return instrumentNumber;
	}

	/**
	 * Sets the instrumentNumber.
	 * @param instNum The instrumentNumber to set
	 */
	public void setInstrumentNumber(long instNum)
	{
		this.instrumentNumber = instNum;
	}


	/**
	 * Gets the instrumentSeries.
	 * @return Returns a String
	 */
	public String getInstrumentSeries()
	{
		return instrumentSeries;
	}

	/**
	 * Sets the instrumentSeries.
	 * @param instSeries The instrumentSeries to set
	 */
	public void setInstrumentSeries(String instSeries)
	{
		this.instrumentSeries = instSeries;
	}


	/**
	 * Gets the typeOfInstrument.
	 * @return Returns a String
	 */
	public String getTypeOfInstrument()
	{
		return typeOfInstrument;
	}

	/**
	 * Sets the typeOfInstrument.
	 * @param typeOfInst The typeOfInstrument to set
	 */
	public void setTypeOfInstrument(String typeOfInst)
	{
		this.typeOfInstrument = typeOfInst;
	}
	
	/**
	 * Gets the registerSrlNumber.
	 * @return Returns a String
	 */
	public String getRegisterSrlNumber()
	{
		return registerSrlNumber;
	}

	/**
	 * Sets the registerSrlNumber.
	 * @param registerSlNum The registerSrlNumber to set
	 */
	public void setRegisterSrlNumber(String registerSlNum)
	{
		this.registerSrlNumber = registerSlNum;
	}


	/**
	 * @return Returns the dateOfIssue.
	 */
	public Date getDateOfIssue() {
		return dateOfIssue;
	}
	/**
	 * @param dateOfIssue The dateOfIssue to set.
	 */
	public void setDateOfIssue(Date dateOfIssue) {
		this.dateOfIssue = dateOfIssue;
	}
	
	
	/**
	 * Gets the srlNoBrnchWise.
	 * @return Returns a String
	 */
	public String getSrlNoBrnchWise()
	{
		return srlNoBrnchWise;
	}

	/**
	 * Sets the srlNoBrnchWise.
	 * @param srlNoBrnchWise The srlNoBrnchWise to set
	 */
	public void setSrlNoBrnchWise(String srlNoBrnchWise)
	{
		this.srlNoBrnchWise = srlNoBrnchWise;
	}
	
	/**
	 * Gets the instruCurrencyCode.
	 * @return Returns a String
	 */
	public String getInstruCurrencyCode()
	{
		return instruCurrencyCode;
	}

	/**
	 * Sets the instruCurrencyCode.
	 * @param instruCurrencyCode The instruCurrencyCode to set
	 */
	public void setInstruCurrencyCode(String instruCurrencyCode)
	{
		this.instruCurrencyCode = instruCurrencyCode;
	}
	
	/**
	 * Gets the instruDenomRequried.
	 * @return Returns a String
	 */
	public String getInstruDenomRequried()
	{
		return instruDenomRequried;
	}

	/**
	 * Sets the instruDenomRequried.
	 * @param instruDeNeeded The instruDenomRequried to set
	 */
	public void setInstruDenomRequried(String instruDeNeeded)
	{
		this.instruDenomRequried = instruDeNeeded;
	}
	
	/**
	 * Gets the instruInventory.
	 * @return Returns a String
	 */
	public String getInstruInventory()
	{
		return instruInventory;
	}

	/**
	 * Sets the instruInventory.
	 * @param instruInvn The instruInventory to set
	 */
	public void setInstruInventory(String instruInvn)
	{
		this.instruInventory = instruInvn;
	}
	
	/**
	 * Gets the instruPrinting.
	 * @return Returns a String
	 */
	public String getInstruPrinting()
	{
		return instruPrinting;
	}

	/**
	 * Sets the instruPrinting.
	 * @param val The instruPrinting to set
	 */
	public void setInstruPrinting(String val)
	{
		this.instruPrinting = val;
	}
	
}
