/*
 * Makes an INTERESTCATEGORY row usable as a lookup entry, with the category as its code and the
 * description field as its text; the TDS rate stays out of the lookup.
 */
package dm.persist.common;

import javax.sql.RowSet;

public class InterestCategory extends InterestCategoryBase implements ISupportLookup
{

    public InterestCategory()
    {
        super();
    }

    public InterestCategory( RowSet rSet )
    {
        super( rSet );
    }

    /**
     * @see dm.persist.common.ISupportLookup#getLookupCode()
     */
    public String getLookupCode()
    {
        return this.getCategory();
    }

    /**
     * @see dm.persist.common.ISupportLookup#getLookupDesc()
     */
    public String getLookupDesc()
    {
        return this.getDesc();
    }


}
