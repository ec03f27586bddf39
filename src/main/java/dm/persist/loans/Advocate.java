/*
 * Presents advocate panel rows in lookups, using the advocate number as the code and the advocate
 * name as the description.
 */
package dm.persist.loans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class Advocate extends AdvocateBase implements ISupportLookup
{	
	public static final String PAD_CHAR = "0";
	
    public Advocate()
    {
		super();
	}
	public Advocate(RowSet rs)
	{
		super(rs);
	}	
	public String getLookupCode()
	{					
		return getAdvocateNo();
	}
	public String getLookupDesc()
	{
		return getAdvocateName();
	}
}
