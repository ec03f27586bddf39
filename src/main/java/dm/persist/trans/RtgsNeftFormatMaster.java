/*
 * Exposes a format-master row from RtgsNeftFormatMasterBase to lookup lists, using the column
 * number as the lookup code and the column name as its description.
 */
package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class RtgsNeftFormatMaster extends  RtgsNeftFormatMasterBase implements ISupportLookup{

  public RtgsNeftFormatMaster () {
  }

  public RtgsNeftFormatMaster (RowSet rowSet) {
     super(rowSet);
  }

  // @see dm.persist.common.ISupportLookup#getLookupCode()
  public String getLookupCode() {
      return String.valueOf(getColumnNo());
  }

  // @see dm.persist.common.ISupportLookup#getLookupDesc()
  public String getLookupDesc() {
      
      return getColumnName();
  }
}
