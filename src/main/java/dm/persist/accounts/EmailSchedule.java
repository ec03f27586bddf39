package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * Concrete class for EMAILSCHEDULE. All mapping and fields come from EmailScheduleBase.
 */
public class EmailSchedule extends EmailScheduleBase {

	public EmailSchedule(){
		super();
	}

	public EmailSchedule(RowSet rs){
		super(rs);
	}

}
