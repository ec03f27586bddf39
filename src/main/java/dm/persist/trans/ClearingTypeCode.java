/*
 * Clearing type code record; as a lookup row it shows the clearing type as its code and the
 * description as its text, and it declares three clearing indicator values.
 */
package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class ClearingTypeCode extends ClearingTypeCodeBase implements ISupportLookup
{

	/**
	 * One-letter indicators for MICR, non-MICR and high-value clearing.
	 */
	public static final String	CLEARING_INDICATOR_FOR_MICR			= "M";
	public static final String	CLEARING_INDICATOR_FOR_NON_MICR		= "N";
	public static final String	CLEARING_INDICATOR_FOR_HIGH_VALUE	= "H";

	public ClearingTypeCode()
	{
		// default constructor
	}

	public ClearingTypeCode(RowSet rowSet)
	{
		super(rowSet);
	}

	public String getLookupCode()
	{
		return getClearingType();
	}

	public String getLookupDesc()
	{
		return getDesc();
	}

}
