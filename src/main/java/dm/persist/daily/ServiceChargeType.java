/*
 * Adapts the service charge type record for lookups, using its charge type code and description.
 */
package dm.persist.daily;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class ServiceChargeType
    extends ServiceChargeTypeBase implements ISupportLookup {

  public ServiceChargeType() {
  }

  public ServiceChargeType(RowSet rs) {
    super(rs);
  }

  /**
   * Read from the SCHARGETYPECODE column.
   */
  public String getLookupCode() {
    return getChargeTypeCode();
  }

  public String getLookupDesc() {
    return getSerchargeTypeDesc();
  }
}
