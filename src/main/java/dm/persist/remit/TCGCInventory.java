/*
 * Lets inventory rows appear in a lookup list. The code shown is the series, the description is
 * the denomination as text, and one extra column shows the available quantity under a localized
 * header.
 */
package dm.persist.remit;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class TCGCInventory extends TCGCInventoryBase implements ISupportLookup
{
    public static final String INSTRUMENT_STATUS_AUTHORISE = "A";
    /**
     * Not among the base class field mappings, so it has no column; it reads 0 until set.
     */
    private long availableQuantity;

    public TCGCInventory()
    {
        super();
    }

    public TCGCInventory(RowSet dataSet)
    {
        super(dataSet);
    }

    public long getAvailableQuantity()
    {
        return availableQuantity;
    }
    
    public void setAvailableQuantity(long availableQuantity)
    {
        this.availableQuantity = availableQuantity;
    }

    public String getLookupCode() {
        return getSeries();
    }

    public String getLookupDesc() {
        // Uses String.valueOf on a double, so a denomination of 100 is shown as "100.0".
        return String.valueOf(getDenomValue());
    }

    public Object[] getLookupAdditionalDisplay() {
		return new Object[] {String.valueOf(getAvailableQuantity())};
    }

    public String[] getAdditionalDataHeaders() {
		// The header array has one entry, matching the single value returned by
		// getLookupAdditionalDisplay.
		return new String[] {TextUtil.getLocalizedLabel("denom.available")};
    }
}
