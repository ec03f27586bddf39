/*
 * A concrete RtgsNeftTableLinkBase row that also acts as a lookup entry: its column number becomes
 * the code (7 gives "7") and its column name becomes the description.
 */
package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Persistable object which represents the table RTNETBLLINK.
 */

public class RtgsNeftTableLink extends RtgsNeftTableLinkBase implements ISupportLookup
{
	public RtgsNeftTableLink()
	{
		super();
	}
	
	public RtgsNeftTableLink(RowSet rowSet)
	{
		super(rowSet);
	}

	public String getLookupCode()
	{
		return String.valueOf(getColumnNo());
	}

	public String getLookupDesc()
	{
		return getColumnName() ;
	}
	
}
