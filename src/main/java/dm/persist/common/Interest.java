/*
 * Makes an INTERESTMASTER row usable as a lookup entry, with the interest code as its code and the
 * description field as its text.
 */
package dm.persist.common;

import javax.sql.RowSet;

public class Interest extends InterestBase implements ISupportLookup
{

    public Interest()
    {
        super();
    }

    public Interest( RowSet rSet )
    {
        super( rSet );
    }

    /**
     * @see dm.persist.common.ISupportLookup#getLookupCode()
     */
    public String getLookupCode()
    {
        return this.getInterestCode();
    }

    /**
     * @see dm.persist.common.ISupportLookup#getLookupDesc()
     */
    public String getLookupDesc()
    {
        return this.getDesc();
    }

}
