/*
 * Lookup-list view of an inward batch detail row: its code is the batch number as decimal text,
 * and its description is the batch date, or an empty string when there is none.
 */
package dm.persist.trans;

import javax.sql.RowSet;

public class InwardBatchDetailPopup extends InwardBatchDetail
{
  public InwardBatchDetailPopup()
  {
  }

  public InwardBatchDetailPopup(RowSet rs)
  {
    super(rs);
  }

  public String getLookupCode()
  {
    long value = getBatchNo();
    return new Long(value).toString();
  }

  public String getLookupDesc()
  {
    String retVal = "";
    if(getBatchDate() != null)
      retVal = getBatchDate().toString();

    return retVal;
  }

  public boolean hasAdditionalData()
  {
    return false;
  }
}
