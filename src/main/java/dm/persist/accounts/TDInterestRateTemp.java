/*
 * Gives a temporary interest-rate row a display name and makes it usable in lookups. The account
 * number is the lookup code and the name is the description. Module and scheme fill two extra
 * columns, and their headers are localized labels in the same order.
 */
package dm.persist.accounts;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class TDInterestRateTemp extends TDInterestRateTempBase 
                                implements ISupportLookup {
    /**
     * Has no entry in the base class's field map; it is held only on this object.
     */
    private String name;

    public TDInterestRateTemp() {
    }

    public TDInterestRateTemp(RowSet rs) {
        super(rs);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLookupCode() {
        return getAcctNo();
    }

    public String getLookupDesc() {
        return getName();
    }
    public Object[] getLookupAdditionalDisplay()
    {
      Object[] retval = null;
        String module = getModule();
        String scheme = getScheme();

        // Always two entries, even when module or scheme is null.
        retval = new Object[2];
        retval[0] = module;
        retval[1] = scheme;

        return retval;

        }

        public String[] getAdditionalDataHeaders()
        {
                String[] retval = null;

                // Header order must match the value order in getLookupAdditionalDisplay.
                retval = new String[2];
                retval[0] = TextUtil.getLocalizedLabel("module");
                retval[1] = TextUtil.getLocalizedLabel("scheme");

                return retval;
        }


}
