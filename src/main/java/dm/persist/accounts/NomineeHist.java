/*
 * Concrete nominee-history record; both constructors only delegate to NomineeHistBase, which holds
 * every column.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

public class NomineeHist extends NomineeHistBase  {
	public NomineeHist() {
		super();
	}

	/**
	 * @param set javax.sql.RowSet
	 */
	public NomineeHist(RowSet set) {
		super(set);
	}
	
}
