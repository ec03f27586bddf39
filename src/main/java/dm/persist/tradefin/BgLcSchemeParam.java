/*
 * Exposes a scheme parameter row to lookups, using the guarantee or credit scheme as the lookup
 * code and the base class's getDesc value as its description.
 */
package dm.persist.tradefin;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class BgLcSchemeParam extends BgLcSchemeParamBase implements ISupportLookup {

    public BgLcSchemeParam() {}

    public BgLcSchemeParam(RowSet rowSet) {
        super(rowSet);
    }

    /** @see dm.persist.common.ISupportLookup#getLookupCode() */
    public String getLookupCode() {
        // Only the scheme is returned, so rows that share a scheme give the same lookup code.
        return getBankGuaranteeLetterOfCreditScheme();
    }

    /** @see dm.persist.common.ISupportLookup#getLookupDesc() */
    public String getLookupDesc() {
        return getDesc();
    }

}
