/*
 * Concrete history record class that adds two status code constants, named for lost and broken,
 * alongside the base constructors.
 */
package dm.persist.cust;

import javax.sql.RowSet;

public class LockerKeyLostBrokenHistory extends LockerKeyLostBrokenHistoryBase {
	public static final String LOCKER_STATUS_LOST = "T";
	public static final String LOCKER_STATUS_BROKEN= "K";

	public LockerKeyLostBrokenHistory(){
		super();
	}

	public LockerKeyLostBrokenHistory(RowSet rs){
		super(rs);
	}
}
