/*
 * Adds lookup support and a few display fields to an advice header row. The lookup code is the
 * advice reference number. The description is the advice amount, formatted to the decimal places
 * set for the header's own bank. The single extra column is the Form 4 date, formatted with that
 * bank's date format under a localized label.
 */
package dm.persist.remit;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class RemAdviseHeader extends RemAdviseHeaderBase implements ISupportLookup {
  public final static String PROP_SHORT_DESC="ShortDesc";

  public final static String CANCELLED="Cancelled";
  public final static String LOST="Lost";

  public final static String ACTION_CANCELLED = "C";
  public final static String ACTION_STOP_PAYMENT = "S";
  public final static String ACTION_INSTRUMENT_ENTRY = "E";
  public final static String ACTION_INSTRUMENT_AUTH = "A";

  /**
   * None of these five fields has an entry in the base class column map, so their values come only
   * from setters, not from a mapped column.
   */
  private String shortDesc;
  private String description;
  private long transferBatchNo;
  private String fromBankName;
  private String fromBranchName;

  // default constructor
  public RemAdviseHeader() { }

  public RemAdviseHeader(RowSet row) {
    super(row);
  }

// begin - implementation of ISupportLookup
  public String getLookupCode() {
    return getAdvReferenceNo();
  }

  public String getLookupDesc() {
      // Decimal places are read per bank, so one amount can display with a different number of
      // places on headers of different banks.
      int decimalPlaces = AppParams.getDecimalPlace(getBank());
      return NumberUtil.getFormattedAmount(getAdvAmount(), decimalPlaces);
  }

  /**
   * Returns one value, which lines up with the one label from getAdditionalDataHeaders; if a
   * column is added here, a label must be added there at the same index.
   */
  public Object[] getLookupAdditionalDisplay() {
    Object[] obj = new Object[1];
    String dateFormat = AppParams.getBankParam(getBank()).getDateFormat();
    obj[0] = DateUtil.formatDate(getForm4Date(), dateFormat);
    return obj;
  }

  public String[] getAdditionalDataHeaders() {
    String[] label = new String[1];
    label[0] = TextUtil.getLocalizedLabel("form4.date");
    return label;
  }
// end - implementation of ISupportLookup

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getShortDesc() {
    return shortDesc;
  }

  public void setShortDesc(String shortDesc)  {
    this.shortDesc = shortDesc;
  }

  public long getTransferBatchNo() {
    return transferBatchNo;
  }

  public void setTransferBatchNo(long transferBatchNo) {
    this.transferBatchNo = transferBatchNo;
  }

  public String getFromBankName() {
    return fromBankName;
  }

  public void setFromBankName(String fromBankName) {
    this.fromBankName = fromBankName;
  }

  public String getFromBranchName() {
    return fromBranchName;
  }

  public void setFromBranchName(String fromBranchName) {
    this.fromBranchName = fromBranchName;
  }
}
