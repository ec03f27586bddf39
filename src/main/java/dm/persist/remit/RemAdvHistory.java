package dm.persist.remit;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Remittance advice history record with lookup support.
 */


public class RemAdvHistory extends RemAdvHistoryBase implements ISupportLookup
{
 /**
  * These three names are not entries in the base class field map. They are only what the setters
  * put here.
  */
 private String bankName;
 private String branchName;
 private String benificiaryName;

  // Advice history status values
  public static final String PROP_ADVICE_ENTRY = "E";
  /**
   * Status code values for advice history; entry is "E" and authorise is "A".
   */
  public static final String PROP_ADVICE_AUTHORISE = "A";

 /* Constructor
 */
 public RemAdvHistory()
 {
 }


 /* Constructor
 @param RowSet 
 */
 public RemAdvHistory(RowSet rowSet)
 {
  super(rowSet);
 }

 /**
 * Get bankName.
 * @return String bankName.
 */
 public String getBankName()
 {
  return bankName;
 }

 /**
 * Set bankName.
 * @param BankName 
 */
 public void setBankName(String bankName)
 {
  this.bankName = bankName;
 }

 /**
 * Get branchName.
 * @return String branchName.
 */
 public String getBranchName()
 {
  return branchName;
 }

 /**
 * Set branchName.
 * @param branchName
 */
 public void setBranchName(String branchName)
 {
  this.branchName = branchName;
 }

 /**
 * Get benificiaryName.
 * @return String benificiaryName.
 */
 public String getBenifitiaryName()
 {
  // The bean property takes the method's spelling, benifitiaryName, not the field name.
  return benificiaryName;
 }

 /**
 * Set benificiaryName.
 * @param benificiaryName
 */
 public void setBenifitiaryName(String benificiaryName)
 {
  this.benificiaryName = benificiaryName;
 }

  /**
   * Implementation of Support Lookup interface.
   * Gets the lookup code; here the branch is returned.
   * @return branch
   */
  public String getLookupCode()
  {
    // The lookup key is the branch, so two rows from the same branch give the same code.
    return getBranch();
  }

  /**
   * Implementation of Support Lookup interface.
   * Gets the description field which shall be displayed short.
   * Orig Advice Batch
   */
  public String getLookupDesc()
  {
      return String.valueOf(getAdvBatchNo());
  }

  /**
   * Implementation of Support Lookup interface.
   * Gets the additional data to be displayed.
   */
  public Object[] getLookupAdditionalDisplay()
  {
    // The order and length of 4 must match getAdditionalDataHeaders. A null series or date comes
    // out as the text "null".
    Object[] additionalData = new Object[4];
    additionalData[0] = String.valueOf(getInstrumentSeries());
    additionalData[1] = String.valueOf(getInstrumentNo());
    additionalData[2] = String.valueOf(getEffectiveDate());
    additionalData[3] = String.valueOf(getAdvAmount());
    return additionalData;
  }

  /**
   * Implementation of Support Lookup interface.
   * Gets the additional data headers to be displayed.
   */
  public String[] getAdditionalDataHeaders()
  {
    // Index i here labels index i of getLookupAdditionalDisplay. Reordering one requires
    // reordering the other.
    String[] additionalHead = new String[4];
    String label = "instrument.series";
    label = TextUtil.getLocalizedLabel(label);
    additionalHead[0] = label;

    label = "instrument.no";
    label = TextUtil.getLocalizedLabel(label);
    additionalHead[1] = label;

    label = "effective.date";
    label = TextUtil.getLocalizedLabel(label);
    additionalHead[2] = label;

    label = "advice.amt";
    label = TextUtil.getLocalizedLabel(label);
    additionalHead[3] = label;

    return additionalHead;
  }

}
