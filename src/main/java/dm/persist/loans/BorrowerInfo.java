/*
 * Holds the borrower of one loan case as a plain value holder: each private field is read and
 * written only through its getter and setter, with no column mapping, derivation or validation.
 * The case is identified by bank, branch, case number and inward number, the same first four key
 * values used by BorrowerGuarantorInfoBase. The remaining fields group into employment, company
 * contact, shareholding and business figures.
 */
package dm.persist.loans;

import dm.persist.common.DMInfo;

/**
 * Borrower of a loan case with the details of his employment, company, shares and business, as
 * TermLoanCtlr reads and stores them.
 */
public class BorrowerInfo extends DMInfo {

	/**
	 * These are the case identifiers. String fields start as null until set, so an unset key reads
	 * as null rather than as an empty string.
	 */
	private String bank;
	private String branch;
	private String caseNo;
	private String inwardNo;
	private String ticketNo;
	private String department;
	private String designation;
	/**
	 * Monthly salary and annual income are stored separately. Setting one does not change the
	 * other, so callers must keep them consistent.
	 */
	private double monthlySalary;
	private double annualIncome;
	/**
	 * Company name with three address lines; none is required, and any of them may stay null.
	 */
	private String company;
	private String address1;
	private String address2;
	private String address3;
	/**
	 * Two phone numbers held independently; this class never uses one in place of the other.
	 */
	private String phoneNo;
	private String phoneNo1;
	private String shareHolderType;
	/**
	 * Shareholding figures: the holder number is an int, the share count a long and the amount a
	 * double. No calculation here links the amount to the share count.
	 */
	private int shareHolderNo;
	private long totalShares;
	private double shareAmount;
	/**
	 * Business figures are doubles. Primitives start at 0.0, so an amount never set reads the same
	 * as a stored zero.
	 */
	private double avgSaleperMon;
	private double avgPurchperMon;
	private double budgetedSales;
	private double budgetedPurch;
	private double ownfundbuss;
	private double stockonhand;
	private double totalCredit;
	private double totalDebit;

	public String getBank() {
		return bank;
	}

	/**
	 * Setters store the value as given, with no check for null, blanks or negative amounts.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getCaseNo() {
		return caseNo;
	}

	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}

	public String getInwardNo() {
		return inwardNo;
	}

	public void setInwardNo(String inwardNo) {
		this.inwardNo = inwardNo;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getDesignation() {
		return designation;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public double getMonthlySalary() {
		return monthlySalary;
	}

	public void setMonthlySalary(double monthlySalary) {
		this.monthlySalary = monthlySalary;
	}

	public double getAnnualIncome() {
		return annualIncome;
	}

	public void setAnnualIncome(double annualIncome) {
		this.annualIncome = annualIncome;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getAddress3() {
		return address3;
	}

	public void setAddress3(String address3) {
		this.address3 = address3;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getPhoneNo1() {
		return phoneNo1;
	}

	public void setPhoneNo1(String phoneNo1) {
		this.phoneNo1 = phoneNo1;
	}

	public String getShareHolderType() {
		return shareHolderType;
	}

	public void setShareHolderType(String shareHolderType) {
		this.shareHolderType = shareHolderType;
	}

	public int getShareHolderNo() {
		return shareHolderNo;
	}

	public void setShareHolderNo(int shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
	}

	public long getTotalShares() {
		return totalShares;
	}

	public void setTotalShares(long totalShares) {
		this.totalShares = totalShares;
	}

	public double getShareAmount() {
		return shareAmount;
	}

	public void setShareAmount(double shareAmount) {
		this.shareAmount = shareAmount;
	}

	public double getAvgSaleperMon() {
		return avgSaleperMon;
	}

	public void setAvgSaleperMon(double avgSaleperMon) {
		this.avgSaleperMon = avgSaleperMon;
	}

	public double getAvgPurchperMon() {
		return avgPurchperMon;
	}

	public void setAvgPurchperMon(double avgPurchperMon) {
		this.avgPurchperMon = avgPurchperMon;
	}

	public double getBudgetedSales() {
		return budgetedSales;
	}

	public void setBudgetedSales(double budgetedSales) {
		this.budgetedSales = budgetedSales;
	}

	public double getBudgetedPurch() {
		return budgetedPurch;
	}

	public void setBudgetedPurch(double budgetedPurch) {
		this.budgetedPurch = budgetedPurch;
	}

	public double getOwnfundbuss() {
		return ownfundbuss;
	}

	public void setOwnfundbuss(double ownfundbuss) {
		this.ownfundbuss = ownfundbuss;
	}

	public double getStockonhand() {
		return stockonhand;
	}

	public void setStockonhand(double stockonhand) {
		this.stockonhand = stockonhand;
	}

	public double getTotalCredit() {
		return totalCredit;
	}

	public void setTotalCredit(double totalCredit) {
		this.totalCredit = totalCredit;
	}

	public double getTotalDebit() {
		return totalDebit;
	}

	public void setTotalDebit(double totalDebit) {
		this.totalDebit = totalDebit;
	}

}
