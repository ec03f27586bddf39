/*
 * A lookup row for a product popup that adds one extra column, the bag weight, to the code and
 * name inherited from SugarProductMaster.
 */
package dm.persist.loans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Helper class to display popup results
 */
public class SugarProductMasterPopUp extends SugarProductMaster implements ISupportLookup  {

    public SugarProductMasterPopUp() {
    }

    public SugarProductMasterPopUp(RowSet rsResults) {
        super(rsResults);
    }

    public String getLookupCode() {
        return getProductCode();
    }

    public String getLookupDesc() {
        return getProductName();
    }

    /**
     * Returns exactly one value to match the single header from getAdditionalDataHeaders. A bag
     * weight of 50 becomes the string "50".
     */
    public Object[] getLookupAdditionalDisplay() {
        Object[] objs = new Object[1]; 
        int bagWeight = getBagWeight();
        objs[0] = String.valueOf(bagWeight);
        return objs;
    }

    public String[] getAdditionalDataHeaders() {
        return new String[]{ TextUtil.getLocalizedLabel("bag.weight") };
    }
}
