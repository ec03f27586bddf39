/*
 * Concrete ATMSTATUS bean that adds the offline status codes R, Y and N and the label OFFLINE to
 * its base.
 */
package dm.persist.common;

import javax.sql.RowSet;

public class AtmStatus extends AtmStatusBase {

    public static final String ATM_OFFLINE_STATUS_REJECT = "R";
    public static final String ATM_OFFLINE_STATUS_YES = "Y";
    public static final String ATM_OFFLINE_STATUS_NORMAL = "N";
    public static final String ATM_OFFLINE_STATUS = "OFFLINE";

    public AtmStatus() {
        super();
    }

    public AtmStatus(RowSet rs) {
        super(rs);
    }
}
