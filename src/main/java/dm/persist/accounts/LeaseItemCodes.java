/*
 * Exposes a lease item code row for lookups through its code and description.
 */
package dm.persist.accounts;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class LeaseItemCodes extends LeaseItemCodesBase implements ISupportLookup  {

    public LeaseItemCodes() {
    }

    public LeaseItemCodes(RowSet rowSet) {
        super(rowSet);
    }

    public String getLookupCode() {
        // The long item code becomes decimal text, e.g. 42 gives "42".
        return String.valueOf(getItemcode());
    }
    
    public String getLookupDesc() {
        return getDesc();
    }
}
