/*
 * Adapts the user master record to ISupportLookup, offering its user number as the lookup code and
 * its user name as the description.
 */
package dm.persist.mmaint;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class ApbsUserMaster extends ApbsUserMasterBase implements ISupportLookup
{
    public ApbsUserMaster()
    {
        super();
    }

    public ApbsUserMaster(RowSet rs)
    {
        super(rs);
    }

    public String getLookupCode() {
        return getUserNo();
    }

    public String getLookupDesc() {
        return getUserName();
    }
}
