/*
 * Exposes a service charge as a lookup entry, with its charge type code as the lookup code and its
 * charge description as the lookup text.
 */
package dm.persist.daily;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class ServiceChargePopUp extends ServiceCharge implements ISupportLookup {

    public ServiceChargePopUp() {
    }
    
    public ServiceChargePopUp(RowSet rSet) {
    	super(rSet);
    }

    // Implement ISupportLookup
    public String getLookupCode() {
        return getChargeTypeCode();
    }
    public String getLookupDesc() {
        return getChargeDesc();
    }
}
