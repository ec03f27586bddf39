/*
 * Exposes a BGLCCHARGES row to lookups, with the charge code as the lookup code and the guarantee
 * or credit type as the description shown beside it.
 */
package dm.persist.tradefin;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class BgLcCharge extends BgLcChargeBase implements ISupportLookup {

    public BgLcCharge() {}

    public BgLcCharge(RowSet rowSet) {
        super(rowSet);
    }

    /** @see dm.persist.common.ISupportLookup#getLookupCode() */
    public String getLookupCode() {
        // Only the charge code is returned, so two rows that share it give the same lookup code.
        return getChargeCode();
    }

    /** @see dm.persist.common.ISupportLookup#getLookupDesc() */
    public String getLookupDesc() {
        return getBankGuaranteeLetterOfCreditType();
    }

}
