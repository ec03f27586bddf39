/*
 * Lookup adapter over IBRMasterBase that uses the region code as the lookup code, giving an empty
 * string when the code is null, and supplies no description.
 */
package dm.persist.common;

import javax.sql.RowSet;

public class RegionCodePopUp extends IBRMasterBase implements ISupportLookup {

  // implements ISupportLookup
  public String getLookupCode() {
    return getRegionCode() != null ? String.valueOf(getRegionCode()) : "";
  }

  // implements ISupportLookup
  public String getLookupDesc() {
    return null;
  }

  public RegionCodePopUp() {
    super();
  }

  public RegionCodePopUp(RowSet rs) {
    super(rs);
  }
}
