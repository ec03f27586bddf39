/*
 * Concrete HearingDetailsBase that adds nothing; its table mapping and fields all come from the
 * base class.
 */
package dm.persist.loans;

import javax.sql.RowSet;

public class HearingDetails extends HearingDetailsBase {
	
    public HearingDetails() {
    }

	public HearingDetails(RowSet bean) {
		super(bean);
	}
	
}
