/*
 * Extends OWInstrumentBase with extra display fields such as bank, branch and instrument type
 * descriptions. It also defines short status, authorisation and service-branch codes. As an
 * ISupportLookup, it uses needDisplayCol to decide whether the lookup code and description come
 * from the instrument bank with bankName or from the instrument branch with branchName. Two
 * parallel arrays supply extra lookup columns and their headers from TextUtil labels. Padding
 * helpers zero-fill bank and branch codes to fixed widths.
 */
package dm.persist.trans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class OWInstrument extends OWInstrumentBase implements ISupportLookup {
  private String instrumentTypeDesc;
  private String instrumentBankName;
  private String instrumentBranchName;
  private double paySlipAmt;
  private int paySlipNo;

  private String bankName;
  private String branchName;
  private boolean needDisplayCol;
  private long microSortCode;
  private String clearingTypeDesc;

  // schedule statuses
  public static final String SCHEDULE_STATUS_AUTHORISE = "A";
  /**
   * SCHEDULE_STATUS_ENTERED and OUTWARD_CLEARING_ENTERED_STATUS share the value E, just as both
   * tallied codes share T, so a stored value alone does not say which constant was meant.
   */
  public static final String SCHEDULE_STATUS_ENTERED = "E";

  public static final String OUTWARD_CLEARING_ENTERED_STATUS = "E";
  public static final String SCHEDULE_STATUS_TALLIED = "T";

  // authorisation types
  public static final String AUTH_TYPE_BATCH = "B";
  public static final String AUTH_TYPE_SCHEDULE = "S";

  // instrument statuses
  public static final String INST_STATUS_CLOSED = "C";
  public static final String INST_STATUS_OPEN = "O";
  public static final String INST_STATUS_REGULARISE = "R";
  public static final String INST_STATUS_TALLIED = "T";

  // service branch codes
  public static final String SERVICE_BRANCH_BOUNCING = "SB";

  public static final String SERVICE_BRANCH_LATERETURN = "SL";

  public static final String INST_STATUS_POSTED = "P";

  /**
   * B is also the value of AUTH_TYPE_BATCH and SERVICE_BRANCH_OW_BOUNCEING; its meaning depends on
   * which field holds it.
   */
  public static final String INST_STATUS_BOUNCE = "B";

  public static final String SERVICE_BRANCH_OW_LATERETURN = "L";

  public static final String SERVICE_BRANCH_OW_BOUNCEING = "B";

  public static final String CREDIT_TO_PAY_ORDER = "PO";
  public static final int FILTER_BY_OUTWARD_CLEARING_STATUS = 1;

  public static final String OUTWARD_CLEARING_AUTHORIZED_STATUS = "A";

  public static final String RECOVER_LATER_YES = "Y";
  public static final String RECOVER_LATER_NO = "N";

  public static final String SERVICE_BRANCH_OUT_WARD_LATERETURN="LATERET";
  public static final String SERVICE_BRANCH_OUT_WARD_BOUNCEING="OUTRET";

  /**
   * Default constructor
   */
  public OWInstrument() {
  }

public OWInstrument(RowSet paramRecordSet) {
    super(paramRecordSet);
  }

  public String getInstrumentBankName() {
    return instrumentBankName;
  }

  public void setInstrumentBankName(String instrumentBankName) {
    this.instrumentBankName = instrumentBankName;
  }

  public String getInstrumentBranchName() {
    return instrumentBranchName;
  }

  public void setInstrumentBranchName(String instrumentBranchName) {
    this.instrumentBranchName = instrumentBranchName;
  }

  public String getInstrumentTypeDesc() {
    return instrumentTypeDesc;
  }

  public void setInstrumentTypeDesc(String instrumentTypeDesc) {
    this.instrumentTypeDesc = instrumentTypeDesc;
  }

  /**
   * Left-pads the bank code with zeros to three characters, e.g. 7 becomes 007. A code already
   * three or more characters long comes back unchanged, and a null code gives an empty string
   * rather than null.
   */
  public String getPaddedInstrumentBank() {
    if (this.getInstrumentBank() == null) {
      return "";
    }
    String temp = String.valueOf(this.getInstrumentBank());
    for (int i = temp.length(); i < 3; i++) {
      temp = "0" + temp;
    }
    return temp;
  }

  /**
   * Same padding to four characters, e.g. 52 becomes 0052.
   */
  public String getPaddedInstrumentBranch() {
    if (this.getInstrumentBranch() == null) {
      return "";
    }
    String temp = String.valueOf(this.getInstrumentBranch());
    for (int i = temp.length(); i < 4; i++) {
      temp = "0" + temp;
    }
    return temp;
  }

  public double getPaySlipAmt() {
    return paySlipAmt;
  }

  public void setPaySlipAmt(double paySlipAmt) {
    this.paySlipAmt = paySlipAmt;
  }

  public int getPaySlipNo() {
    return paySlipNo;
  }

  public void setPaySlipNo(int paySlipNo) {
    this.paySlipNo = paySlipNo;
  }

  public String getBankName() {
    return bankName;
  }

  public void setBankName(String bankName) {
    this.bankName = bankName;
  }

  // bank lookup when needDisplayCol is set, branch lookup otherwise
  public String getLookupCode() {
    // The code comes from the instrument bank or branch, whereas getLookupDesc pairs it with
    // bankName or branchName, not instrumentBankName or instrumentBranchName, so those two fields
    // must be set for the description to match the code.
    if (needDisplayCol()) {
      return this.getInstrumentBank();
    }
    else {
      return this.getInstrumentBranch();
    }

  }

  public String getLookupDesc() {
    if (needDisplayCol()) {
      return this.getBankName();
    }
    else {
      return this.getBranchName();
    }
  }

  public boolean needDisplayCol() {
    return needDisplayCol;
  }

  public void setNeedDisplayCol(boolean needDisplayCol) {
    this.needDisplayCol = needDisplayCol;
  }

  public String getBranchName() {
    return branchName;
  }

  public void setBranchName(String branchName) {
    this.branchName = branchName;
  }

  public long getMicrSortCode() {
    return this.microSortCode;
  }

  public void setMicrSortCode(long microSortCode) {
    this.microSortCode = microSortCode;
  }

  public String getClearingTypeDesc() {
    return this.clearingTypeDesc;
  }

  public void setClearingTypeDesc(String clearingTypeDesc) {
    this.clearingTypeDesc = clearingTypeDesc;
  }

  /**
   * Returns three display strings in the same order as the headers from getAdditionalDataHeaders:
   * schedule date, instrument number, then amount. A null object value becomes the text null
   * through String.valueOf.
   */
  public Object[] getLookupAdditionalDisplay() {
    Object additionalData[] = new Object[3];
    additionalData[0] = String.valueOf(this.getScheduleDate());
    additionalData[1] = String.valueOf(this.getInstrumentNo());
    additionalData[2] = String.valueOf(this.getInstrumentAmount());
    return additionalData;
  }

  /**
   * Each header is looked up through TextUtil.getLocalizedLabel by its key; keep the three keys
   * aligned position by position with getLookupAdditionalDisplay.
   */
  public String[] getAdditionalDataHeaders() {
    String additionalData[] = new String[3];
    additionalData[0] = TextUtil.getLocalizedLabel("schedule.date");
    additionalData[1] = TextUtil.getLocalizedLabel("instrument.no");
    additionalData[2] = TextUtil.getLocalizedLabel("instrument.amount");
    return additionalData;
  }

}
