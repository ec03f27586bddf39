/*
 * Lookup variant of a cheque leaf that uses the leaf's series, not its cheque number, as code,
 * with no description.
 */
package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class ChequeLeafPopup extends ChequeLeaf implements ISupportLookup 
{
	public ChequeLeafPopup()
	{
		super();
	}

    public ChequeLeafPopup( RowSet rs ) 
    {
        super( rs );
    }

    public String getLookupCode()
    {
        return getSeries();
    }

    public String getLookupDesc()
    {
        return null;
    }
}
