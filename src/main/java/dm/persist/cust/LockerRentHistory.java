package dm.persist.cust;

import javax.sql.RowSet;

/**
 * Concrete history row. All fields and the column mapping come from LockerRentHistoryBase.
 */
public class LockerRentHistory extends LockerRentHistoryBase {

	
    public LockerRentHistory() {
	}
	
	/**
	 * Constuctor for this class
	 * @param rowSet the rowSet
	 */
		public LockerRentHistory(RowSet rowSet) {
			super(rowSet);
		}

}
