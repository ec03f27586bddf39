package dm.persist.remit;

import dm.common.TextUtil;

import javax.sql.RowSet;

/**
 * This RemAdviseDetailDDPopUp is the main purpose is to issue
 * the advice details.
 */
public class RemAdviseDetailDDPopUp extends RemAdviseDetail
{

 /**
 * Constructor
 */
 public RemAdviseDetailDDPopUp()
 {
 }

 /**
 * Constructor
 * @param rowSet rowSet.
 */
 public RemAdviseDetailDDPopUp(RowSet rowSet)
 {
  super(rowSet);
 }

 /**
   * Implementation of Support Lookup interface.
   * Gets the lookup code; here the instrument series is returned.
   */
  public String getLookupCode()
  {
    // Swaps code and description relative to RemAdviseDetail: the series is the code. A null
    // series gives a null code.
    return getInstrumentSeries();

  }


  /**
   * Implementation of Support Lookup interface.
   * Gets the description field; here the instrument number is returned.
   */
  public String getLookupDesc()
  {
    return String.valueOf(getInstrumentNo());
  }


  /**
   * Implementation of Support Lookup interface.
   * Gets the additional data to be displayed.
   */
  public Object[] getLookupAdditionalDisplay()
  {
    // Always four columns; needDisplayCol is not consulted. The amount is unformatted, so 1500
    // shows as "1500.0".
    Object[] additionalData =  new Object[4];

    additionalData[0] = getAdviceRefrenceNo();
    additionalData[1] = getFromBranch();
    additionalData[2] = String.valueOf(getInstrumentAmount());
    additionalData[3] = getBeneficiary();

    return additionalData;
  }


  /**
   * Implementation of Support Lookup interface.
   * Gets the additional data headers to be displayed.
   */
  public String[] getAdditionalDataHeaders()
  {
    // Labels index-for-index the four values from getLookupAdditionalDisplay.
    String[] additionalHead =  new String[4];
    String label = "advice.no";
    label = TextUtil.getLocalizedLabel(label);
    additionalHead[0] = label;

    label = "branch";
    label =  TextUtil.getLocalizedLabel(label);
    additionalHead[1] = label;

    label = "instrument.amt";
    label = TextUtil.getLocalizedLabel(label);
    additionalHead[2] = label;

    label = "beneficiary";
    label = TextUtil.getLocalizedLabel(label);
    additionalHead[3] = label;

    return additionalHead;
  }

}
