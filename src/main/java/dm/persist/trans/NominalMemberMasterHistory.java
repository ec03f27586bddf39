/*
 * Instantiable class that adds no fields or methods, only two constructors that defer to its base
 * class.
 */
package dm.persist.trans;

import javax.sql.RowSet;

public class NominalMemberMasterHistory extends NominalMemberMasterHistoryBase
{
	/** 'default constructor' */
	public NominalMemberMasterHistory() 
	{
		super();
	}

	/** 'parameterized constructor' */
	public NominalMemberMasterHistory(RowSet rs)
	{
		// The row set is handed straight to the base constructor, unchanged.
		super(rs);
	}

}
