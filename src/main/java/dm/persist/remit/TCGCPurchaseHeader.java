/*
 * Adds lookup support to the purchase header row: the payment batch number, as text, is the lookup
 * code and the customer name is its description.
 */
package dm.persist.remit;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class TCGCPurchaseHeader extends TCGCPurchaseHeaderBase implements ISupportLookup {
    
    public static final String STATUS_ENTRY = "E"; //entered
    
    public TCGCPurchaseHeader() {
    }
    
    public TCGCPurchaseHeader(RowSet rs) {
        super(rs);
    }
    
    public String getLookupCode() {
        return String.valueOf(getPaymentBatchNo());
    }
    
    public String getLookupDesc() {
        return this.getCustName();
    }   
}
