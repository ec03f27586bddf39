/*
 * Holds one lookup entry for callers that work through ISupportLookup: a code and a description
 * set at construction, plus optional extra display values, their headers, and a flag for showing
 * them before the code. The filter, display-column, colour and value-transfer members keep no
 * state. Their setters discard the value, and their getters return fixed answers of 0, null, true
 * and false.
 */
package dm.persist.mmaint;

import dm.persist.common.ISupportLookup;

import java.io.Serializable;

public class MMLookupData implements ISupportLookup, Serializable
{

	private String lookupCode;
	private String lookupDesc;
	/**
	 * Typed Object[] to match getLookupAdditionalDisplay, but only set through
	 * setLookupAdditionalDisplay with a String[]. It stays null until that setter is called.
	 */
	private Object[] lookupAdditionalDisplay;
	/**
	 * Defaults to false, so extra data follows the code unless
	 * setDisplayAdditionalDataBeforeCode(true) is called.
	 */
	private boolean additionalDataFirst;
	private String[] additionalDataHeaders;

	public MMLookupData(String lookupCode, String lookupDesc)
	{
		this.lookupCode = lookupCode;
		this.lookupDesc = lookupDesc;
	}

	/**
	 * @see ISupportLookup#getLookupCode()
	 */
	public String getLookupCode()
	{
		return lookupCode;
	}

	/**
	 * @see ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc()
	{
		return lookupDesc;
	}

	/**
	 * @see ISupportLookup#getLookupAdditionalDisplay()
	 */
	public Object[] getLookupAdditionalDisplay()
	{
		return lookupAdditionalDisplay;
	}

	/**
	 * @param lookupAdditionalDisplay The lookupAdditionalDisplay to set.
	 */
	public void setLookupAdditionalDisplay(String[] lookupAdditionalDisplay)
	{
		// Stores the caller's array reference itself, so later changes to that array show through
		// getLookupAdditionalDisplay.
		this.lookupAdditionalDisplay = lookupAdditionalDisplay;
	}

	/**
	 * @see ISupportLookup#displayAdditionalDataBeforeCode()
	 */
	public boolean displayAdditionalDataBeforeCode()
	{
		return this.additionalDataFirst;
	}

	/**
	 * @param additionalDataFirst The additionalDataFirst to set.
	 */
	public void setDisplayAdditionalDataBeforeCode(boolean additionalDataFirst)
	{
		this.additionalDataFirst = additionalDataFirst;
	}

	/**
	 * @see ISupportLookup#hasAdditionalData()
	 */
	public boolean hasAdditionalData()
	{
		// Treats null and a zero-length array alike. For example, after
		// setLookupAdditionalDisplay(new String[0]) this returns false.
		return lookupAdditionalDisplay != null && lookupAdditionalDisplay.length != 0;
	}

	/**
	 * @see ISupportLookup#getAdditionalDataHeaders()
	 */
	public String[] getAdditionalDataHeaders()
	{
		return additionalDataHeaders;
	}

	/**
	 * @param additionalDataHeaders The additionalDataHeaders to set.
	 */
	public void setAdditionalDataHeaders(String[] additionalDataHeaders)
	{
		this.additionalDataHeaders = additionalDataHeaders;
	}

	/**
	 * @see ISupportLookup#filterBy(int)
	 */
	public void filterBy(int criterion)
	{

	}

	/**
	 * @see ISupportLookup#getFilterBy()
	 */
	public int getFilterBy()
	{
		// Returns 0 whatever was passed to filterBy(int), since that method stores nothing.
		return 0;
	}

	/**
	 * @see ISupportLookup#filterBy(int[])
	 */
	public void filterBy(int[] filterCriteria)
	{

	}

	/**
	 * @see ISupportLookup#getFilters()
	 */
	public int[] getFilters()
	{
		return null;
	}

	/**
	 * @see ISupportLookup#setNeedDisplayCol(boolean)
	 */
	public void setNeedDisplayCol(boolean needed)
	{

	}

	/**
	 * @see ISupportLookup#needDisplayCol()
	 */
	public boolean needDisplayCol()
	{
		return true;
	}

	/**
	 * @see ISupportLookup#setNeedDifferentColor(boolean)
	 */
	public void setNeedDifferentColor(boolean flag)
	{

	}

	/**
	 * @see ISupportLookup#isNeedDifferentColor()
	 */
	public boolean isNeedDifferentColor()
	{
		return false;
	}

	/**
	 * @see ISupportLookup#setForValueTransfer(boolean)
	 */
	public void setForValueTransfer(boolean flag)
	{

	}

	/**
	 * @see ISupportLookup#needForValueTransfer()
	 */
	public boolean needForValueTransfer()
	{
		return false;
	}

}
