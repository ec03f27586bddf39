package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * Concrete mapping for CMDTITEMMSTR; it adds nothing to the base class.
 */
public class CmdtItemMstr extends CmdtItemMstrBase
{
	
	/**
	 * Constructor
	 */
	public CmdtItemMstr()
	{
		super();
	}

	/**
	 * Constructor with RowSet
	 * @param rs the RowSet with data to be initialized
	 */
	public CmdtItemMstr(RowSet rs)
	{
		super(rs);
	}
}
