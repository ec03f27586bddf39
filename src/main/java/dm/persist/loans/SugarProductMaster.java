/*
 * A concrete SugarProductMasterBase row that also serves lookups, reporting the product code as
 * the lookup code and the product name as the description.
 */
package dm.persist.loans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Persistence class for SugarProductMaster Table
 */
public class SugarProductMaster extends SugarProductMasterBase implements ISupportLookup {

    public SugarProductMaster() {
    }

    public SugarProductMaster(RowSet rsResults) {
        super(rsResults);
    }

    public String getLookupCode() {
        return getProductCode();
    }

    public String getLookupDesc() {
        return getProductName();
    }
}
