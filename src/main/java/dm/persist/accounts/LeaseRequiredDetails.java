/*
 * Adds no members; both constructors only delegate to LeaseRequiredDetailsBase.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

public class LeaseRequiredDetails extends LeaseRequiredDetailsBase {

    public LeaseRequiredDetails() {
    }

    public LeaseRequiredDetails(RowSet rowSet) {
        super(rowSet);
    }

}
