/*
 * Condition master record usable in lookups: the condition code serves as the lookup code and the
 * condition description as its display text.
 */
package dm.persist.bills;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class ConditionMaster extends ConditionMasterBase implements ISupportLookup{

    public ConditionMaster() {
        super();
    }

    public ConditionMaster(RowSet rs) {
        super(rs);
    }
    
    public String getLookupCode()
    {
        return getConditionCode();
    }

    public String getLookupDesc()
    {
        return getConditionDesc();
    }
}
