/*
 * Concrete nominee history record that uses the mapping inherited from LockerNomineeHistBase.
 */
package dm.persist.cust;

import javax.sql.RowSet;

public class LockerNomineeHist extends LockerNomineeHistBase{

	public LockerNomineeHist() {
		super();
	}

	public LockerNomineeHist(RowSet rowSet) {
		super(rowSet);
	}

}
