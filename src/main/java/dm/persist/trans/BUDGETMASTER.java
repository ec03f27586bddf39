package dm.persist.trans;

import javax.sql.RowSet;

/**
 * Persistent object for the table BUDGETMASTER.
 */
public class BUDGETMASTER extends BUDGETMASTERBase {

	/**
	 * Constructor
	 */
	public BUDGETMASTER() {
		// Adds no members of its own; all mapping comes from BUDGETMASTERBase.
		super();
	}
	
	/**
	 * Constructor
	 */
	public BUDGETMASTER(RowSet rs) {
		super(rs);
	}
	
}
