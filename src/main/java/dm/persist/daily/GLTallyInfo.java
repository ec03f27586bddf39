/*
 * Holds one day's ledger tally: an opening balance and, for each of three channels (cash, clearing
 * and transfer), the credit and debit amounts with their matching voucher counts. It only stores
 * values that callers set; no method derives one field from another.
 */
package dm.persist.daily;

import dm.persist.common.DMInfo;

public class GLTallyInfo extends DMInfo {

  private double openingBal ; // opening balance yesterday.

  /**
   * Amounts are doubles and voucher counts are ints; nothing here keeps a count in step with its
   * amount, so a count of zero beside a nonzero amount is accepted as set.
   */
  private double creditCash;
  private double debitCash;
  private int crCashVoucherCount;
  private int drCashVoucherCount;

  /**
   * Clearing figures follow the same layout as cash: credit and debit amounts, each with its
   * voucher count.
   */
  private double creditClearing;
  private double debitClearing;
  private int crClearingVoucherCount;
  private int drClearingVoucherCount;

  /**
   * Transfer figures complete the third channel in the same layout.
   */
  private double creditTransfer;
  private double debitTransfer;
  private int crTransferVoucherCount;
  private int drTransferVoucherCount;

  public int getCrCashVoucherCount(){ return crCashVoucherCount; }
  public void setCrCashVoucherCount(int crCashVoucherCount){ this.crCashVoucherCount = crCashVoucherCount; }

  public int getCrClearingVoucherCount(){ return crClearingVoucherCount;  }
  public void setCrClearingVoucherCount(int crClearingVoucherCount){ this.crClearingVoucherCount = crClearingVoucherCount; }

  public double getCreditCash(){ return creditCash; }
  public void setCreditCash(double creditCash){ this.creditCash = creditCash; }


  public double getCreditClearing(){ return creditClearing; }
  public void setCreditClearing(double creditClearing){ this.creditClearing = creditClearing; }

  public double getCreditTransfer(){ return creditTransfer; }
  public void setCreditTransfer(double creditTransfer){ this.creditTransfer = creditTransfer; }

  public int getCrTransferVoucherCount(){ return crTransferVoucherCount; }
  public void setCrTransferVoucherCount(int crTransferVoucherCount){ this.crTransferVoucherCount = crTransferVoucherCount; }

  public double getDebitCash(){ return debitCash; }
  public void setDebitCash(double debitCash){ this.debitCash = debitCash; }

  public double getDebitClearing(){ return debitClearing; }
  public void setDebitClearing(double debitClearing){ this.debitClearing = debitClearing; }

  public double getDebitTransfer(){ return debitTransfer; }
  public void setDebitTransfer(double debitTransfer){ this.debitTransfer = debitTransfer; }

  public int getDrCashVoucherCount(){ return drCashVoucherCount; }
  public void setDrCashVoucherCount(int drCashVoucherCount){ this.drCashVoucherCount = drCashVoucherCount; }

  public int getDrClearingVoucherCount(){ return drClearingVoucherCount; }
  public void setDrClearingVoucherCount(int drClearingVoucherCount){ this.drClearingVoucherCount = drClearingVoucherCount; }

  public int getDrTransferVoucherCount(){ return drTransferVoucherCount; }
  public void setDrTransferVoucherCount(int drTransferVoucherCount){ this.drTransferVoucherCount = drTransferVoucherCount; }

  public double getOpeningBal() {
    return openingBal;
  }
  /**
   * Stored as given; this class computes no closing balance from it and the channel totals.
   */
  public void setOpeningBal(double openingBal) {
    this.openingBal = openingBal;
  }
}
