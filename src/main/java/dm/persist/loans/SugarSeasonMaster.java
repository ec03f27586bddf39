/*
 * Exposes a SugarSeasonMasterBase row as a lookup entry whose code is its Season value and whose
 * description is always null.
 */
package dm.persist.loans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class SugarSeasonMaster extends SugarSeasonMasterBase implements ISupportLookup
{
  public SugarSeasonMaster()
  {
    super();
  }

  public SugarSeasonMaster(RowSet rs)
  {
    super(rs);
  }

  public String getLookupCode()
  {
    return getSeason();
  }

  public String getLookupDesc()
  {
    return null;
  }
}
