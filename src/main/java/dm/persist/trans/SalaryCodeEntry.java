/*
 * Extends the SALCODENTRY row with three values that have no entry in the base class's field map:
 * a display name, a demand number and a display flag. It serves as a lookup entry, using the
 * salary code as the code and the name as the description. An extra customer-id column is offered
 * only when the display flag is false.
 */
package dm.persist.trans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Persistable object which represents the table SALCODENTRY
 */

public class SalaryCodeEntry extends SalaryCodeEntryBase implements ISupportLookup
{

	private String name;
	
	private long demandNo;
	
	private boolean displayColNeeded;
	

	public SalaryCodeEntry()
	{
		super();
	}

	public SalaryCodeEntry(RowSet rowSet)
	{
		super(rowSet);
	}
	

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getLookupCode()
	{
		return getSalaryCode();
	}

	public String getLookupDesc()
	{
		return  getName();
	}

	public Object[] getLookupAdditionalDisplay()
	{
		// The flag works in reverse: when needDisplayCol() is false, this returns one value,
		// String.valueOf(custId), which is "null" if custId is unset; when it is true, it returns
		// null.
		Object[] obj = null;
		if (!needDisplayCol())
		{
			obj = new Object[1];
			obj[0] = String.valueOf(getCustId());
		}
		return obj;
	}

	public String[] getAdditionalDataHeaders()
	{
		// Uses the same condition as getLookupAdditionalDisplay, so the single header always lines
		// up with the single value, and both are null together.
		String[] headers = null;
		if (!needDisplayCol())
		{
			headers=new String[1];
			headers[0]=TextUtil.getLocalizedLabel("cust.id");
		}
		return headers;
	}

	public long getDemandNo()
	{
		return demandNo;
	}

	public void setDemandNo(long demandNo)
	{
		this.demandNo = demandNo;
	}

	public void setNeedDisplayCol(boolean displayColNeeded)
	{
		this.displayColNeeded = displayColNeeded;
	}
	
	/**
	 * @return Returns the displayColNeeded.
	 */
	public boolean needDisplayCol()
	{
		return displayColNeeded;
	}
}
