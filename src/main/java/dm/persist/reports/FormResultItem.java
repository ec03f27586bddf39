/*
 * Holds the printable data for one report line: addresses of the apex, drawee and
 * sending/receiving bank and branch, the instrument's number, amount, series, status and dates,
 * and bill details. It has no logic of its own. Each private field has a getter that returns it
 * and a setter that stores the argument unchanged, so values are laid out exactly as the caller
 * set them. Dates use java.sql.Date, and amounts are split between a double for the instrument and
 * Strings for the bill.
 */
package dm.persist.reports;

import dm.persist.common.DMInfo;

import java.sql.Date;

/**
 * One row of a report form (ReportFormInfo): an instrument or bill with its apex, drawee and
 * sending/receiving bank and branch, as RemitMgrEJB and BillMgrEJB fill it.
 */
public class FormResultItem extends DMInfo {

	/**
	 * Apex bank name, three address lines, city and pin code. Unlike the drawee and sent/received
	 * bank, the apex bank has no state field.
	 */
	private String apexBank;
	private String apexBankAdd1;
	private String apexBankAdd2;
	private String apexBankAdd3;
	private String apexBankCity;
	/**
	 * Pin codes are kept as Strings, so leading zeros and any spacing the caller supplies are kept
	 * as given.
	 */
	private String apexBankPincode;
	/**
	 * The apex branch has the same six parts as the apex bank: name, three address lines, city and
	 * pin code.
	 */
	private String apexBranchName;
	private String apexBranchAdd1;
	private String apexBranchAdd2;
	private String apexBranchAdd3;
	private String apexBranchCity;
	private String apexBranchPincode;
	/**
	 * The drawee bank carries name, three address lines, city, pin code and state, but only a name
	 * is kept for the drawee branch.
	 */
	private String draweeBankName;
	private String draweeBankAdd1;
	private String draweeBankAdd2;
	private String draweeBankAdd3;
	private String draweeBankCity;
	private String draweeBankPincode;
	private String draweeBankState;
	private String draweeBranchName;
	/**
	 * The sent/received bank has the same seven parts as the drawee bank. Its branch keeps name,
	 * three address lines, city and pin code, with no state.
	 */
	private String sentRecBankName;
	private String sentRecBankAdd1;
	private String sentRecBankAdd2;
	private String sentRecBankAdd3;
	private String sentRecBankCity;
	private String sentRecBankPincode;
	private String sentRecBankState;
	private String sentRecBranchName;
	private String sentRecBranchAdd1;
	private String sentRecBranchAdd2;
	private String sentRecBranchAdd3;
	private String sentRecBranchCity;
	private String sentRecBranchPincode;
	private String instrumentNo;
	/**
	 * The instrument amount is a double, so an unset row reads 0.0. The bill amounts below are
	 * text and read null until set.
	 */
	private double instrumentAmt;
	private String instrumentSeries;
	private String instrumentStatus;
	/**
	 * java.sql.Date objects are mutable and the setters store the reference they receive, so a
	 * caller that later changes that Date object changes this row too.
	 */
	private Date dateOfIssue;
	private Date paidDate;
	private Date dtForm6;
	private String payeeNameFVG;
	/**
	 * Paying and issuing bank are single text values, kept apart from the structured apex, drawee
	 * and sent/received bank fields; no link between them is held here.
	 */
	private String payingBank;
	private String issuingBank;
	private String cypherCode;
	private String billNo;
	private Date billDate;
	/**
	 * Bill amount and realised amount are Strings: no parsing or rounding happens here, and
	 * comparing them as numbers is left to the caller.
	 */
	private String billAmount;
	private String billRealisedAmount;

	public String getApexBank() {
		return apexBank;
	}

	public void setApexBank(String apexBank) {
		this.apexBank = apexBank;
	}

	public String getApexBankAdd1() {
		return apexBankAdd1;
	}

	public void setApexBankAdd1(String apexBankAdd1) {
		this.apexBankAdd1 = apexBankAdd1;
	}

	public String getApexBankAdd2() {
		return apexBankAdd2;
	}

	public void setApexBankAdd2(String apexBankAdd2) {
		this.apexBankAdd2 = apexBankAdd2;
	}

	public String getApexBankAdd3() {
		return apexBankAdd3;
	}

	public void setApexBankAdd3(String apexBankAdd3) {
		this.apexBankAdd3 = apexBankAdd3;
	}

	public String getApexBankCity() {
		return apexBankCity;
	}

	public void setApexBankCity(String apexBankCity) {
		this.apexBankCity = apexBankCity;
	}

	public String getApexBankPincode() {
		return apexBankPincode;
	}

	public void setApexBankPincode(String apexBankPincode) {
		this.apexBankPincode = apexBankPincode;
	}

	public String getApexBranchName() {
		return apexBranchName;
	}

	public void setApexBranchName(String apexBranchName) {
		this.apexBranchName = apexBranchName;
	}

	public String getApexBranchAdd1() {
		return apexBranchAdd1;
	}

	public void setApexBranchAdd1(String apexBranchAdd1) {
		this.apexBranchAdd1 = apexBranchAdd1;
	}

	public String getApexBranchAdd2() {
		return apexBranchAdd2;
	}

	public void setApexBranchAdd2(String apexBranchAdd2) {
		this.apexBranchAdd2 = apexBranchAdd2;
	}

	public String getApexBranchAdd3() {
		return apexBranchAdd3;
	}

	public void setApexBranchAdd3(String apexBranchAdd3) {
		this.apexBranchAdd3 = apexBranchAdd3;
	}

	public String getApexBranchCity() {
		return apexBranchCity;
	}

	public void setApexBranchCity(String apexBranchCity) {
		this.apexBranchCity = apexBranchCity;
	}

	public String getApexBranchPincode() {
		return apexBranchPincode;
	}

	public void setApexBranchPincode(String apexBranchPincode) {
		this.apexBranchPincode = apexBranchPincode;
	}

	public String getDraweeBankName() {
		return draweeBankName;
	}

	public void setDraweeBankName(String draweeBankName) {
		this.draweeBankName = draweeBankName;
	}

	public String getDraweeBankAdd1() {
		return draweeBankAdd1;
	}

	public void setDraweeBankAdd1(String draweeBankAdd1) {
		this.draweeBankAdd1 = draweeBankAdd1;
	}

	public String getDraweeBankAdd2() {
		return draweeBankAdd2;
	}

	public void setDraweeBankAdd2(String draweeBankAdd2) {
		this.draweeBankAdd2 = draweeBankAdd2;
	}

	public String getDraweeBankAdd3() {
		return draweeBankAdd3;
	}

	public void setDraweeBankAdd3(String draweeBankAdd3) {
		this.draweeBankAdd3 = draweeBankAdd3;
	}

	public String getDraweeBankCity() {
		return draweeBankCity;
	}

	public void setDraweeBankCity(String draweeBankCity) {
		this.draweeBankCity = draweeBankCity;
	}

	public String getDraweeBankPincode() {
		return draweeBankPincode;
	}

	public void setDraweeBankPincode(String draweeBankPincode) {
		this.draweeBankPincode = draweeBankPincode;
	}

	public String getDraweeBankState() {
		return draweeBankState;
	}

	public void setDraweeBankState(String draweeBankState) {
		this.draweeBankState = draweeBankState;
	}

	public String getDraweeBranchName() {
		return draweeBranchName;
	}

	public void setDraweeBranchName(String draweeBranchName) {
		this.draweeBranchName = draweeBranchName;
	}

	public String getSentRecBankName() {
		return sentRecBankName;
	}

	public void setSentRecBankName(String sentRecBankName) {
		this.sentRecBankName = sentRecBankName;
	}

	public String getSentRecBankAdd1() {
		return sentRecBankAdd1;
	}

	public void setSentRecBankAdd1(String sentRecBankAdd1) {
		this.sentRecBankAdd1 = sentRecBankAdd1;
	}

	public String getSentRecBankAdd2() {
		return sentRecBankAdd2;
	}

	public void setSentRecBankAdd2(String sentRecBankAdd2) {
		this.sentRecBankAdd2 = sentRecBankAdd2;
	}

	public String getSentRecBankAdd3() {
		return sentRecBankAdd3;
	}

	public void setSentRecBankAdd3(String sentRecBankAdd3) {
		this.sentRecBankAdd3 = sentRecBankAdd3;
	}

	public String getSentRecBankCity() {
		return sentRecBankCity;
	}

	public void setSentRecBankCity(String sentRecBankCity) {
		this.sentRecBankCity = sentRecBankCity;
	}

	public String getSentRecBankPincode() {
		return sentRecBankPincode;
	}

	public void setSentRecBankPincode(String sentRecBankPincode) {
		this.sentRecBankPincode = sentRecBankPincode;
	}

	public String getSentRecBankState() {
		return sentRecBankState;
	}

	public void setSentRecBankState(String sentRecBankState) {
		this.sentRecBankState = sentRecBankState;
	}

	public String getSentRecBranchName() {
		return sentRecBranchName;
	}

	public void setSentRecBranchName(String sentRecBranchName) {
		this.sentRecBranchName = sentRecBranchName;
	}

	public String getSentRecBranchAdd1() {
		return sentRecBranchAdd1;
	}

	public void setSentRecBranchAdd1(String sentRecBranchAdd1) {
		this.sentRecBranchAdd1 = sentRecBranchAdd1;
	}

	public String getSentRecBranchAdd2() {
		return sentRecBranchAdd2;
	}

	public void setSentRecBranchAdd2(String sentRecBranchAdd2) {
		this.sentRecBranchAdd2 = sentRecBranchAdd2;
	}

	public String getSentRecBranchAdd3() {
		return sentRecBranchAdd3;
	}

	public void setSentRecBranchAdd3(String sentRecBranchAdd3) {
		this.sentRecBranchAdd3 = sentRecBranchAdd3;
	}

	public String getSentRecBranchCity() {
		return sentRecBranchCity;
	}

	public void setSentRecBranchCity(String sentRecBranchCity) {
		this.sentRecBranchCity = sentRecBranchCity;
	}

	public String getSentRecBranchPincode() {
		return sentRecBranchPincode;
	}

	public void setSentRecBranchPincode(String sentRecBranchPincode) {
		this.sentRecBranchPincode = sentRecBranchPincode;
	}

	public String getInstrumentNo() {
		return instrumentNo;
	}

	public void setInstrumentNo(String instrumentNo) {
		this.instrumentNo = instrumentNo;
	}

	public double getInstrumentAmt() {
		return instrumentAmt;
	}

	/**
	 * No check is made on the sign or size of the amount; any double, including a negative value,
	 * NaN or infinity, is kept.
	 */
	public void setInstrumentAmt(double instrumentAmt) {
		this.instrumentAmt = instrumentAmt;
	}

	public String getInstrumentSeries() {
		return instrumentSeries;
	}

	public void setInstrumentSeries(String instrumentSeries) {
		this.instrumentSeries = instrumentSeries;
	}

	public String getInstrumentStatus() {
		return instrumentStatus;
	}

	public void setInstrumentStatus(String instrumentStatus) {
		this.instrumentStatus = instrumentStatus;
	}

	public Date getDateOfIssue() {
		return dateOfIssue;
	}

	public void setDateOfIssue(Date dateOfIssue) {
		this.dateOfIssue = dateOfIssue;
	}

	public Date getPaidDate() {
		return paidDate;
	}

	public void setPaidDate(Date paidDate) {
		this.paidDate = paidDate;
	}

	public Date getDtForm6() {
		return dtForm6;
	}

	public void setDtForm6(Date dtForm6) {
		this.dtForm6 = dtForm6;
	}

	public String getPayeeNameFVG() {
		return payeeNameFVG;
	}

	public void setPayeeNameFVG(String payeeNameFVG) {
		this.payeeNameFVG = payeeNameFVG;
	}

	public String getPayingBank() {
		return payingBank;
	}

	public void setPayingBank(String payingBank) {
		this.payingBank = payingBank;
	}

	public String getIssuingBank() {
		return issuingBank;
	}

	public void setIssuingBank(String issuingBank) {
		this.issuingBank = issuingBank;
	}

	public String getCypherCode() {
		return cypherCode;
	}

	public void setCypherCode(String cypherCode) {
		this.cypherCode = cypherCode;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public Date getBillDate() {
		return billDate;
	}

	public void setBillDate(Date billDate) {
		this.billDate = billDate;
	}

	public String getBillAmount() {
		return billAmount;
	}

	/**
	 * Any text is accepted, including an empty string or one that is not a number.
	 */
	public void setBillAmount(String billAmount) {
		this.billAmount = billAmount;
	}

	public String getBillRealisedAmount() {
		return billRealisedAmount;
	}

	public void setBillRealisedAmount(String billRealisedAmount) {
		this.billRealisedAmount = billRealisedAmount;
	}

}
