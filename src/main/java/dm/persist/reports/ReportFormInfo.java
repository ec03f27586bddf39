/*
 * Carries the inputs and context of a report form between callers as a mutable holder that extends
 * DMInfo. It holds officer names and codes, an instrument type, code and number range, bill
 * filters, login bank and branch descriptions, bank and branch master records, and an array of
 * result items. Every accessor stores or returns the value as given, with no validation or
 * conversion, so a range whose start exceeds its end passes through unchanged. Eight String fields
 * start as "" and the other six start as null, so callers must know which kind they read.
 */
package dm.persist.reports;

import dm.persist.common.BankMaster;
import dm.persist.common.BranchMaster;
import dm.persist.common.DMInfo;
import dm.persist.common.MASBankMaster;
import dm.persist.common.MASBranchMaster;

public class ReportFormInfo extends DMInfo {

  /**
   * These eight Strings (the officer names, codes, instrument type and code, and the two login
   * descriptions) start as "". A caller can use String methods on them before any setter runs,
   * unless a setter later stores null.
   */
  private String officerName1 = "";
  private String officerName2 = "";
  private String code1 = "";
  private String code2 = "";
  private String instrumentType = "";
  private String instrumentCode = "";
  /**
   * Both longs default to 0, and nothing checks that fromInstrumentNo is at most toInstrumentNo.
   */
  private long fromInstrumentNo;
  private long toInstrumentNo;

  private String loginBankStateDesc = "";
  private String loginBranchName = "";

  /**
   * The master records are held by reference exactly as passed and stay null until their setters
   * run.
   */
  private BankMaster bankMaster;
  private BranchMaster branchMaster;
  private MASBankMaster apexMASBankMaster;
  private MASBranchMaster masBranchMaster;

  /**
   * The setter stores the caller's array and the getter returns that same array, so changes to its
   * elements by either side are seen by the other. The field is null until set.
   */
  private FormResultItem[] fromResultItems;

  /**
   * Unlike the String fields above, the instrument status, the bill fields and instrumentSeries
   * start as null.
   */
  private String instrumentStatus;
  // for bill chequeType
  private String billChequeType;
  private String billStatus;
  /**
   * The bill serial range is kept as Strings, with no numeric parsing, unlike the long
   * instrument-number range.
   */
  private String fromBillSerialNo;
  private String toBillSerialNo;
  private String instrumentSeries;

  public String getOfficerName1() {
    return officerName1;
  }

  public void setOfficerName1(String officerName1) {
    this.officerName1 = officerName1;
  }

  public String getOfficerName2() {
    return officerName2;
  }

  public void setOfficerName2(String officerName2) {
    this.officerName2 = officerName2;
  }

  public String getCode1() {
    return code1;
  }

  public void setCode1(String code1) {
    this.code1 = code1;
  }

  public String getCode2() {
    return code2;
  }

  public void setCode2(String code2) {
    this.code2 = code2;
  }

  public String getInstrumentType() {
    return instrumentType;
  }

  public void setInstrumentType(String instrumentType) {
    this.instrumentType = instrumentType;
  }

  public String getInstrumentCode() {
    return instrumentCode;
  }

  public void setInstrumentCode(String instrumentCode) {
    this.instrumentCode = instrumentCode;
  }

  public long getFromInstrumentNo() {
    return fromInstrumentNo;
  }

  public void setFromInstrumentNo(long fromInstrumentNo) {
    this.fromInstrumentNo = fromInstrumentNo;
  }

  public long getToInstrumentNo() {
    return toInstrumentNo;
  }

  public void setToInstrumentNo(long toInstrumentNo) {
    this.toInstrumentNo = toInstrumentNo;
  }

  public String getLoginBankStateDesc() {
    return loginBankStateDesc;
  }

  public void setLoginBankStateDesc(String loginBankStateDesc) {
    this.loginBankStateDesc = loginBankStateDesc;
  }

  public BankMaster getBankMaster() {
    return bankMaster;
  }

  public void setBankMaster(BankMaster bankMaster) {
    this.bankMaster = bankMaster;
  }

  /**
   * The accessor name carries "Apex" while the type is MASBankMaster. This field is separate from
   * masBranchMaster and the plain bankMaster.
   */
  public MASBankMaster getApexMASBankMaster() {
    return apexMASBankMaster;
  }

  public void setApexMASBankMaster(MASBankMaster apexMASBankMaster) {
    this.apexMASBankMaster = apexMASBankMaster;
  }

  public String getLoginBranchName() {
    return loginBranchName;
  }

  public void setLoginBranchName(String loginBranchName) {
    this.loginBranchName = loginBranchName;
  }

  /**
   * Returns the stored array reference itself, not a copy.
   */
  public FormResultItem[] getFromResultItems() {
    return fromResultItems;
  }

  public void setFromResultItems(FormResultItem[] fromResultItems) {
    this.fromResultItems = fromResultItems;
  }

  public String getInstrumentStatus() {
    return instrumentStatus;
  }

  public void setInstrumentStatus(String instrumentStatus) {
    this.instrumentStatus = instrumentStatus;
  }

  public String getBillChequeType() {
    return billChequeType;
  }

  public void setBillChequeType(String billChequeType) {
    this.billChequeType = billChequeType;
  }

  public String getBillStatus() {
    return billStatus;
  }

  public void setBillStatus(String billStatus) {
    this.billStatus = billStatus;
  }

  public String getFromBillSerialNo() {
    return fromBillSerialNo;
  }

  public void setFromBillSerialNo(String fromBillSerialNo) {
    this.fromBillSerialNo = fromBillSerialNo;
  }

  public String getToBillSerialNo() {
    return toBillSerialNo;
  }

  public void setToBillSerialNo(String toBillSerialNo) {
    this.toBillSerialNo = toBillSerialNo;
  }

  public MASBranchMaster getMasBranchMaster() {
    return masBranchMaster;
  }

  public void setMasBranchMaster(MASBranchMaster masBranchMaster) {
    this.masBranchMaster = masBranchMaster;
  }

  public BranchMaster getBranchMaster() {
    return branchMaster;
  }

  public void setBranchMaster(BranchMaster branchMaster) {
    this.branchMaster = branchMaster;
  }

  /**
   * Returns null until setInstrumentSeries runs, because this field has no initial value.
   */
  public String getInstrumentSeries() {
    return instrumentSeries;
  }

  public void setInstrumentSeries(String instrumentSeries) {
    this.instrumentSeries = instrumentSeries;
  }
}
