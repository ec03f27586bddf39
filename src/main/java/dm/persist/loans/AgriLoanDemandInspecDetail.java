/*
 * Adds screen-only data and lookup behaviour to the persisted inspection-detail row. The member
 * name, application and sanction amounts, total inspected amount and a NABARD amount are kept in
 * plain fields that the base class's field map does not list. The needDisplayCol flag picks
 * between two lookup layouts, and getLookupCode, getLookupDesc, getLookupAdditionalDisplay and
 * getAdditionalDataHeaders all read it. Set the flag before calling them: the four agree with each
 * other only while it stays unchanged.
 */
package dm.persist.loans;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class AgriLoanDemandInspecDetail extends AgriLoanDemandInspecDetailBase implements ISupportLookup
{
  /**
   * These are the same two letters the header class defines. authStatus is a free string in the
   * base class, so nothing here limits it to them.
   */
  public static final String STATUS_UNAUTHORIZED = "E";
  public static final String STATUS_AUTHORIZED = "A";

  private String memberName;
  private double loanAppAmount;
  private double loanSanctionAmount;
  private boolean needDisplayCol;
  private double totalInspectedAmount;
  private double pacsDtlNabardAmt;

  public AgriLoanDemandInspecDetail()
  {

  }

  public AgriLoanDemandInspecDetail(RowSet rsInput)
  {
    super(rsInput);
  }

  public String getMemberName()
  {
    return memberName;
  }

  public void setMemberName(String memberName)
  {
    this.memberName = memberName;
  }

  /**
   * A second accessor pair over the same memberName field, so a value set through either pair is
   * read through both.
   */
  public String getMemberName_()
  {
    return memberName;
  }

  public void setMemberName_(String memberName)
  {
    this.memberName = memberName;
  }

  public double getLoanAppAmount()
  {
    return loanAppAmount;
  }

  public void setLoanAppAmount(double loanAppAmount)
  {
    this.loanAppAmount = loanAppAmount;
  }

  public double getLoanSanctionAmount()
  {
    return loanSanctionAmount;
  }

  public void setLoanSanctionAmount(double loanSanctionAmount)
  {
    this.loanSanctionAmount = loanSanctionAmount;
  }

  /**
   * With the flag set, the application serial number is the code and getLookupDesc gives an empty
   * string. With it clear, the member number is the code and the member name is the description.
   */
  public String getLookupCode()
  {
    if (needDisplayCol())
    {
      return String.valueOf(getApplicationSrlNo());
    }
    else
    {
      return String.valueOf(getMemberNo());
    }
  }

  public String getLookupDesc()
  {
    if (needDisplayCol())
    {
      return "";
    }
    else
    {
      return getMemberName();
    }
  }

  /**
   * Only with the flag clear are six values built, indexed to match getAdditionalDataHeaders;
   * otherwise both methods return null. Index 5 is the pending amount, inspected less disbursed:
   * inspAmount 5000 and disbAmount 3000 give 2000, formatted with the bank's decimal places.
   */
  public Object[] getLookupAdditionalDisplay()
  {
    Object[] dispVal = null;
    if (!needDisplayCol())
    {
      dispVal = new Object[6];
      dispVal[0] = String.valueOf(getLoanno());
      dispVal[1] = String.valueOf(getLoansrno());
      dispVal[2] = String.valueOf(getApplicationSrlNo());
      // Date format and decimal places come from the parameters of this row's bank, so rows of
      // different banks can format differently.
      String dateFormat = AppParams.getBankParam(getBank()).getDateFormat();
      dispVal[3] = DateUtil.formatDate(getInspectionDate(), dateFormat);
      dispVal[4] = NumberUtil.getFormattedAmount(getInspAmount(), AppParams
          .getDecimalPlace(getBank()));
      dispVal[5] = NumberUtil.getFormattedAmount(getInspAmount()
          - getDisbAmount(), AppParams.getDecimalPlace(getBank()));
    }
    return dispVal;
  }

  public String[] getAdditionalDataHeaders()
  {
    String[] dispHeader = null;
    if (!needDisplayCol())
    {
      dispHeader = new String[6];
      dispHeader[0] = TextUtil.getLocalizedLabel("loan.no");
      dispHeader[1] = TextUtil.getLocalizedLabel("loan.srl.no");
      dispHeader[2] = TextUtil.getLocalizedLabel("loan.appl.srl.no");
      dispHeader[3] = TextUtil.getLocalizedLabel("inspection.date");
      dispHeader[4] = TextUtil.getLocalizedLabel("inspection.amt");
      dispHeader[5] = TextUtil.getLocalizedLabel("pending.amt");
    }
    return dispHeader;
  }

  public void setNeedDisplayCol(boolean needDisplayCol)
  {
    this.needDisplayCol = needDisplayCol;
  }

  public boolean needDisplayCol()
  {
    return needDisplayCol;
  }

  public double getTotalInspectedAmount()
  {
    return totalInspectedAmount;
  }

  public void setTotalInspectedAmount(double totalInspectedAmount)
  {
    this.totalInspectedAmount = totalInspectedAmount;
  }
  /**
   * Not in the base field map, so it is carried only in memory, separate from the persisted
   * NabardAmount.
   */
  public double getPacsDtlNabardAmt() 
  {
     return pacsDtlNabardAmt;
  }
  public void setPacsDtlNabardAmt(double pacsDtlNabardAmt)
  {
     this.pacsDtlNabardAmt = pacsDtlNabardAmt;
  }
  
}
