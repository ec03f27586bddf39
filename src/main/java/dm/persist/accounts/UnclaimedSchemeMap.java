package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * UnclaimedSchemeMap entity class for the table <b>UNCLAIMEDSCHMAP</b>.
 */
public class UnclaimedSchemeMap extends UnclaimedSchemeMapBase
{

	public UnclaimedSchemeMap()
	{
		super();
	}

	/**
	 * Forwards the row set unchanged; reading it is left to the base.
	 */
	public UnclaimedSchemeMap(RowSet l_row)
	{
		super(l_row);
	}

}
