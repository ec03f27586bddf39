/*
 * Exposes the sugar factory row as a lookup entry, with getFactcode as the code and getFactname as
 * the text.
 */
package dm.persist.loans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class SugarFactoryMaster extends SugarFactoryMasterBase implements ISupportLookup {
    public SugarFactoryMaster() {
    }

    public SugarFactoryMaster(RowSet rowSet) {
        super(rowSet);
    }

    public String getLookupCode() {
        return getFactcode();
    }

    public String getLookupDesc() {
        return getFactname();
    }
}
