/*
 * Concrete row type for LEASEITEMSMASTER; its column mapping and fields all come from
 * LeaseItemsMasterBase.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

public class LeaseItemsMaster extends LeaseItemsMasterBase {

    public LeaseItemsMaster() {
    }

    public LeaseItemsMaster(RowSet rowSet) {
        super(rowSet);
    }

}
