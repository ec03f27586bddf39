/*
 * Inward batch header row that can appear in lookups, with the batch number as text for its code
 * and null always for its description. It also defines the single-letter batch status codes T, U
 * and A. It holds two description strings, one for the clearing type and one for the cheque-return
 * account number, with plain accessors.
 */
package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class InwardBatchHeader extends InwardBatchHeaderBase implements ISupportLookup
{
  public static final String INWARD_BATCH_STATUS_TALLIED = "T";

  public static final String INWARD_BATCH_STATUS_UNTALLIED = "U";

  public static final String INWARD_BATCH_STATUS_AUTHORIZED = "A";

  private String clearingTypeDesc;

  private String chequeReturnAcctNoDesc;

  public InwardBatchHeader()
  {
  }

  public String getLookupCode()
  {
    return String.valueOf(getBatchNo());
  }

  public String getLookupDesc()
  {
    return null;
  }

  public InwardBatchHeader(RowSet rs)
  {
    super(rs);
  }

  public String getChequeReturnAcctNoDesc()
  {
    return chequeReturnAcctNoDesc;
  }

  public void setChequeReturnAcctNoDesc(String chequeReturnDesc)
  {
    this.chequeReturnAcctNoDesc = chequeReturnDesc;
  }

  public String getClearingTypeDesc()
  {
    return clearingTypeDesc;
  }

  public void setClearingTypeDesc(String clearingTypeDesc)
  {
    this.clearingTypeDesc = clearingTypeDesc;
  }
}
