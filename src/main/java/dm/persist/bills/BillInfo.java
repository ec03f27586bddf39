/*
 * Carries data gathered for a bill in one object: an account key, customer account, address,
 * drawee limit and bills register record, plus descriptive strings and a limit amount. It extends
 * DMInfo and only stores and returns what callers set; no field is derived or checked here.
 */
package dm.persist.bills;

import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.DMInfo;
import dm.persist.loans.DraweeLimit;

public class BillInfo extends DMInfo {

  private AccountKey acctKey;
  /**
   * Written with its full package name instead of an import, so the type is
   * dm.persist.cust.Address.
   */
  private dm.persist.cust.Address address;
  private DraweeLimit draweeLimit;
  private CustomerAccount custAccount;
  private String moduleDesc;
  private String schemeDesc;
  private String acctNoDesc;
  private String draweeType;
  private String draweeName;
  /**
   * A primitive double, so it reads 0.0 until setLimitAmt is called.
   */
  private double limitAmt;
  /**
   * Public constants for callers; nothing in this class reads this one or
   * DRAWEE_LIMIT_STATUS_ENTRY below.
   */
  public static final String DRAWEE_LIMIT_STATUS = "A";
  private BillsRegister billsRegister;
  public static final String DRAWEE_LIMIT_STATUS_ENTRY = "E";

  public AccountKey getAcctKey() {
    return acctKey;
  }

  public void setAcctKey(AccountKey acctKey) {
    this.acctKey = acctKey;
  }

  public String getModuleDesc() {
    return moduleDesc;
  }

  public void setModuleDesc(String moduleDesc) {
    this.moduleDesc = moduleDesc;
  }

  public String getSchemeDesc() {
    return schemeDesc;
  }

  public void setSchemeDesc(String schemeDesc) {
    this.schemeDesc = schemeDesc;
  }

  public String getAcctNoDesc() {
    return acctNoDesc;
  }

  public void setAcctNoDesc(String acctNoDesc) {
    this.acctNoDesc = acctNoDesc;
  }

  public dm.persist.cust.Address getAddress() {
    return address;
  }

  public void setAddress(dm.persist.cust.Address address) {
    this.address = address;
  }

  public DraweeLimit getDraweeLimit() {
    return draweeLimit;
  }

  public void setDraweeLimit(DraweeLimit draweeLimit) {
    this.draweeLimit = draweeLimit;
  }

  public CustomerAccount getCustAccount() {
    return custAccount;
  }

  public void setCustAccount(CustomerAccount custAccount) {
    this.custAccount = custAccount;
  }

  public double getLimitAmt() {
    return limitAmt;
  }

  public void setLimitAmt(double limitAmt) {
    this.limitAmt = limitAmt;
  }

  public String getDraweeType() {
    return draweeType;
  }

  public void setDraweeType(String draweeType) {
    this.draweeType = draweeType;
  }

  public String getDraweeName() {
    return draweeName;
  }

  public void setDraweeName(String draweeName) {
    this.draweeName = draweeName;
  }

  public BillsRegister getBillsRegister() {
    return billsRegister;
  }

  public void setBillsRegister(BillsRegister billsRegister) {
    this.billsRegister = billsRegister;
  }

}
