/*
 * Extends the persisted inspection header with display values kept in plain fields of this class.
 * These are module, scheme and account descriptions, account and customer ISNs and ids, a member
 * name, a current date, and a parallel set of NABARD descriptions and ISNs. The needDisplayCol
 * flag chooses one of two lookup layouts read by all four ISupportLookup methods, so set it before
 * they are called. Its sense is the reverse of the detail class, where a set flag hides the extra
 * columns.
 */
package dm.persist.loans;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import java.sql.Date;

import javax.sql.RowSet;

public class AgriLoanDemandInspecHeader extends AgriLoanDemandInspecHeaderBase implements ISupportLookup
{
  /**
   * The same letters as the detail class's STATUS_UNAUTHORIZED and STATUS_AUTHORIZED; nothing in
   * this class reads them.
   */
  public static final String STATUS_ENTRY = "E";
  public static final String STATUS_AUTHORIZED = "A";

  private String moduleDesc;
  private String schemeDesc;
  private String accountDesc;
  private Date currentDate;
  private long acctIsn;
  private String custId;
  private long custIsn;
  private String memberName;
  private boolean needDisplayCol;

  /**
   * The NABARD description fields start as empty strings rather than null, unlike moduleDesc,
   * schemeDesc and accountDesc. They can therefore be shown without a null check until a setter
   * stores null.
   */
  private String nabardModuleDesc = "";
  private String nabardSchemeDesc = "";
  private String nabardAcctDesc = "";
  private long nabardAcctIsn;
  private long nabardCustIsn;
  private String nabardCustId;

  public AgriLoanDemandInspecHeader()
  {

  }

  public AgriLoanDemandInspecHeader(RowSet rsInput)
  {
    super(rsInput);
  }

  public String getAccountDesc()
    {
      return accountDesc;
    }

    public void setAccountDesc(String accountDesc)
    {
      this.accountDesc = accountDesc;
    }  
  
  public String getModuleDesc()
  {
    return moduleDesc;
  }

  public void setModuleDesc(String moduleDesc)
  {
    this.moduleDesc= moduleDesc;
  }

  public String getSchemeDesc()
  {
    return schemeDesc;
  }

  public void setSchemeDesc(String schemeDesc)
  {
    this.schemeDesc= schemeDesc;
  }

  public Date getCurrentDate()
  {
    return currentDate;
  }

  public void setCurrentDate(Date currentDate)
  {
    this.currentDate = currentDate;
  }
  
  /**
   * With the flag set, the code is the application number and the description is the loan number.
   * With it clear, the code is the loan number and the description is empty.
   */
  public String getLookupCode()
  {
    if (needDisplayCol())
    {
      return String.valueOf(getApplicationNo());
    }
    else
    {
      return String.valueOf(getLoanno());
    }    
  }

  public String getLookupDesc()
  {
    if (needDisplayCol())
    {
      return String.valueOf(getLoanno());
    }
    else
    {
      return "";
    }
  }
  
  public long getAcctIsn()
  {
    return acctIsn;
  }

  public void setAcctIsn(long acctIsn)
  {
    this.acctIsn = acctIsn;
  }

  public long getCustIsn()
  {
    return custIsn;
  }

  public void setCustIsn(long custIsn)
  {
    this.custIsn = custIsn;
  }

  public String getCustId()
  {
    return custId;
  }

  public void setCustId(String custId)
  {
    this.custId = custId;
  }

  public String getMemberName()
  {
    return memberName;
  }

  public void setMemberName(String memberName)
  {
    this.memberName = memberName;
  }  

  public void setNeedDisplayCol(boolean needDisplayCol)
  {
    this.needDisplayCol = needDisplayCol;
  }

  public boolean needDisplayCol()
  {
    return needDisplayCol;
  }  
  
  /**
   * Three values are built only when the flag is set, indexed to match getAdditionalDataHeaders;
   * otherwise both methods return null. The last value is inspected minus disbursed, formatted
   * with the bank's decimal places: 1200.5 inspected and 200.5 disbursed give 1000 before
   * formatting.
   */
  public Object[] getLookupAdditionalDisplay()
  {
    Object[] dispVal = null;
    if (needDisplayCol())
    {
      dispVal = new Object[3];
      // The date format is looked up per bank, so it follows whatever getBank returns for this
      // row.
      String dateFormat = AppParams.getBankParam(getBank()).getDateFormat();
      dispVal[0] = DateUtil.formatDate(getInspectionDate(), dateFormat);
      dispVal[1] = NumberUtil.getFormattedAmount(getInspAmount(), AppParams
          .getDecimalPlace(getBank()));
      dispVal[2] = NumberUtil.getFormattedAmount(getInspAmount()
          - getDisbAmount(), AppParams.getDecimalPlace(getBank()));
    }
    return dispVal;
  }

  public String[] getAdditionalDataHeaders()
  {
    String[] dispHeader = null;
    if (needDisplayCol())
    {
      dispHeader = new String[3];
      dispHeader[0] = TextUtil.getLocalizedLabel("inspection.date");
      dispHeader[1] = TextUtil.getLocalizedLabel("inspection.amt");
      dispHeader[2] = TextUtil.getLocalizedLabel("pending.amt");
    }
    return dispHeader;
  }

  public String getNabardModuleDesc() {
    return nabardModuleDesc;
  }

  public void setNabardModuleDesc(String nabardModuleDesc) {
    this.nabardModuleDesc = nabardModuleDesc;
  }

  public String getNabardSchemeDesc() {
    return nabardSchemeDesc;
  }

  public void setNabardSchemeDesc(String nabardSchemeDesc) {
    this.nabardSchemeDesc = nabardSchemeDesc;
  }

  public String getNabardAcctDesc() {
    return nabardAcctDesc;
  }

  public void setNabardAcctDesc(String nabardAcctDesc) {
    this.nabardAcctDesc = nabardAcctDesc;
  }

  public long getNabardAcctIsn() {
    return nabardAcctIsn;
  }

  public void setNabardAcctIsn(long nabardAcctIsn) {
    this.nabardAcctIsn = nabardAcctIsn;
  }

  public long getNabardCustIsn() {
    return nabardCustIsn;
  }

  public void setNabardCustIsn(long nabardCustIsn) {
    this.nabardCustIsn = nabardCustIsn;
  }

  public String getNabardCustId() {
    return nabardCustId;
  }

  /**
   * Unlike the other NABARD strings, nabardCustId has no empty-string default and starts as null.
   */
  public void setNabardCustId(String nabardCustId) {
    this.nabardCustId = nabardCustId;
  }
}
