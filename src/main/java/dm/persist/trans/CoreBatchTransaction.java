/*
 * Core batch transaction record that adds a "P" status constant to its base class.
 */
package dm.persist.trans;

import javax.sql.RowSet;

public class CoreBatchTransaction extends CoreBatchTransactionBase
{
	
	public static final String STATUS_P  = "P";

	public CoreBatchTransaction()
	{
		super();
	}


	public CoreBatchTransaction(RowSet rs)
	{
		super(rs);
	}	
	
	
}
