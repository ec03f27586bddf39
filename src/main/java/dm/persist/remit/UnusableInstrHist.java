/*
 * Adds lookup-list support to the UNUSABLEINSTRHIST row bean. Each row is shown with its account
 * number as the code, the account holder name as the description, and module and scheme as extra
 * columns displayed before the code.
 */
package dm.persist.remit;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class UnusableInstrHist extends UnusableInstrHistBase implements ISupportLookup {

  /**
   * Not in the base column mapping; it is filled only through its setter and returned as the
   * lookup description.
   */
  private String acctHolderName;

  public String getAcctHolderName() {
    return acctHolderName;
  }

  public void setAcctHolderName(String acctHolderName) {
    this.acctHolderName = acctHolderName;
  }

  public UnusableInstrHist() {
  }

  public String getLookupDesc() {
    return getAcctHolderName();
  }

  public String getLookupCode() {
    return getAcctNo();
  }

  public Object[] getLookupAdditionalDisplay() {
    Object[] ret = null;
    String module = getModule();
    String scheme = getScheme();
    ret = new Object[]{module,scheme};
    return ret;
  }

  /**
   * The headers come in the same order as the values from getLookupAdditionalDisplay: module
   * first, then scheme.
   */
  public String[] getAdditionalDataHeaders() {
    String[] ret;
    String mdLabel = TextUtil.getLocalizedLabel("module.code");
    String schLabel = TextUtil.getLocalizedLabel("scheme.code");
    ret = new String[]{mdLabel,schLabel};
    return ret;
  }

  public boolean displayAdditionalDataBeforeCode() {
    return true;
  }

  public UnusableInstrHist(RowSet rowsetForFetch) {
    super(rowsetForFetch);
  }

}
