package dm.persist.remit;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import java.sql.Date;

import javax.sql.RowSet;

/**
 * This RemAdviseDetail is the main purpose of issuing
 * advice details and later we can issue instruments.
 */
public class RemAdviseDetail extends RemAdviseDetailBase implements ISupportLookup
{
 /**
  * currDate, fromBranch, needDisplayColFlag and adviceRefrenceNo are not in the field map. They
  * are only what the setters put here.
  */
 private java.sql.Date currDate;
 private String fromBranch;
 /**
  * Defaults to false, which gives the one-column beneficiary lookup.
  */
 private boolean needDisplayColFlag;
 private String adviceRefrenceNo;

 /**
 * Constructor
 */
 public RemAdviseDetail()
 {
 }

 /**
 * Constructor
 * @param rowSet rowSet 
 */
 public RemAdviseDetail(RowSet rowSet)
 {
  super(rowSet);
 }

 public void setNeedDisplayCol(boolean present)
 {
     this.needDisplayColFlag = present;
 }

 public boolean needDisplayCol()
 {
     return this.needDisplayColFlag;
 }

 /**
   * Implementation of Support Lookup interface.
   * Gets the lookup code; here the instrument number is returned.
   */
  public String getLookupCode()
  {
    // A primitive long, so the code is never null; an unset value shows as "0".
    return String.valueOf(getInstrumentNo());
  }


  /**
   * Implementation of Support Lookup interface.
   * Gets the description field which shall be displayed short;
   * here the instrument series is returned.
   */
  public String getLookupDesc()
  {
      return getInstrumentSeries();
  }


  /**
   * Implementation of Support Lookup interface.
   * Gets the additional data to be displayed.
   */
  public Object[] getLookupAdditionalDisplay()
  {
      // Both lookup methods branch on the same flag. The 5-column and 1-column layouts must stay
      // in step with getAdditionalDataHeaders.
      Object[] additionalData = null;
      if(needDisplayCol())
      {
          additionalData = new Object[5];
          // The date format comes from the parameters of this row's bank, so rows from different
          // banks can show dates differently.
          String dateFormat = AppParams.getBankParam(getBank()).getDateFormat();
          additionalData[0] =  DateUtil.formatDate(getAdvBatchDate(), dateFormat);
          additionalData[1] = getFromBranch();
          additionalData[2] = getAdviceRefrenceNo();
          // The amount is formatted with the bank's decimal places rather than shown as a raw
          // double.
          additionalData[3] = NumberUtil.getFormattedAmount(getInstrumentAmount(), AppParams.getDecimalPlace(getBank()));
          additionalData[4] = getBeneficiary();
      }
      else
      {
          additionalData = new Object[1];
          additionalData[0] = getBeneficiary();
      }
      return additionalData;
  }


  /**
   * Implementation of Support Lookup interface.
   * Gets the additional data headers to be displayed.
   */
  public String[] getAdditionalDataHeaders()
  {
      // Length and order must match getLookupAdditionalDisplay for the same flag value.
      String[] additionalHead = null;

      if(needDisplayCol())
      {
          additionalHead = new String[5];

          String label = "advice.date";
          label = TextUtil.getLocalizedLabel(label);
          additionalHead[0] = label;

          label = "from.branch";
          label =  TextUtil.getLocalizedLabel(label);
          additionalHead[1] = label;

          label = "advice.no";
          label = TextUtil.getLocalizedLabel(label);
          additionalHead[2] = label;

          label = "instrument.amount";
          label = TextUtil.getLocalizedLabel(label);
          additionalHead[3] = label;

          label = "beneficiary";
          label = TextUtil.getLocalizedLabel(label);
          additionalHead[4] = label;

      }
      else
      {
          additionalHead = new String[1];
          String label = "beneficiary";
          label = TextUtil.getLocalizedLabel(label);
          additionalHead[0] = label;
      }

      return additionalHead;
  }


  /**
   * Returns current Date.
   */


  public Date getCurrDate()
 {
  return currDate;
 }

 /**
 * Set currDate.
 * @param currDate 
 */
 public void setCurrDate(Date currDate)
 {
  this.currDate = currDate;
 }

 /**
 * Get fromBranch.
 * @return String fromBranch.
 */
 public String getFromBranch()
 {
  return fromBranch;
 }

 /**
 * Set fromBranch.
 * @param fromBranch fromBranch
 */
 public void setFromBranch(String fromBranch)
 {
  this.fromBranch = fromBranch;
 }

 /**
 * Get adviceRefrenceNo.
 * @return String adviceRefrenceNo.
 */
 public String getAdviceRefrenceNo()
 {
  return adviceRefrenceNo;
 }

 /**
 * Set adviceRefrenceNo.
 * @param adviceRefrenceNo
 */
 public void setAdviceRefrenceNo(String adviceRefrenceNo)
 {
  this.adviceRefrenceNo = adviceRefrenceNo;
 }
}
