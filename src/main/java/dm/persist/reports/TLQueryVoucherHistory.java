/*
 * Concrete class for TLQRYVCHRHIST rows that only adds constructors forwarding to
 * TLQueryVoucherHistoryBase.
 */
package dm.persist.reports;

import javax.sql.RowSet;

public class TLQueryVoucherHistory extends TLQueryVoucherHistoryBase {
    public TLQueryVoucherHistory() {
        super();
    }
    public TLQueryVoucherHistory(RowSet rowset) {
        super(rowset);
    }
}
