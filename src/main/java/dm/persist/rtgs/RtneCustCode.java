package dm.persist.rtgs;

import javax.sql.RowSet;

/**
 * This is the persistence class (actually one of the persistence classes) corresponding to
 * table RTNECUSTCODE.
 */
public class RtneCustCode extends RtneCustCodeBase
{
	/** No argument constructor. */
	public RtneCustCode()
	{
		// Adds nothing to RtneCustCodeBase; the table name, columns and accessors all come from
		// the base.
		super();
	}

	/**
	 * Constructor. The argument will be the current row from the row set.
	 * @param rs Current row.
	 */
	public RtneCustCode(RowSet rs)
	{
		super(rs);
	}

}
