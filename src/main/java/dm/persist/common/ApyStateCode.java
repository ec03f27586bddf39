/*
 * Lookup bean for APYSTATECODE rows: the int state code, as a String, is the lookup code, and the
 * state name is the description.
 */
package dm.persist.common;

public class ApyStateCode extends ApyStateCodeBase implements ISupportLookup
    {
    public ApyStateCode()
        {
        super();
        }

	public ApyStateCode (javax.sql.RowSet rs)
        {
        super(rs);
        }

    public String getLookupCode()
	    {
	    return String.valueOf(getStateCode());
        }


    public String getLookupDesc()
        {
        return getStateName();
        }



    }
