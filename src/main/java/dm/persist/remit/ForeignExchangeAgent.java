/*
 * Exposes a foreign exchange agent for lookups: getLookupCode returns the agent code and
 * getLookupDesc the description, both from the base class.
 */
package dm.persist.remit;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class ForeignExchangeAgent extends ForeignExchangeAgentBase implements ISupportLookup
{
    public ForeignExchangeAgent()
    {
    }

    public ForeignExchangeAgent(RowSet rs)
    {
        super(rs);
    }

    public String getLookupCode()
    {
        return getAgentCode();
    }

    public String getLookupDesc() 
    {
        return getDesc();
    }
}
