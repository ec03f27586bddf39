/*
 * A plain data holder for a co-borrower or guarantor on a loan case, extending DMInfo, with no
 * logic beyond accessors. It groups case keys (bank, branch, case number, case ISN), inward
 * details, the person's job and company contact details, income figures and share-holding figures,
 * plus two lists. Each getter returns its field exactly as the matching setter stored it: nothing
 * is validated, converted, derived or copied, and no field is kept in step with any other.
 * Whatever fills the object is responsible for setting every value a reader needs.
 */
package dm.persist.loans;

import dm.persist.common.DMInfo;

import java.sql.Date;
import java.util.ArrayList;

public class CoborrowerGuarantorDtlInfo extends DMInfo{
    /**
     * Sets nothing, so object fields start as null and numeric fields as zero until their setters
     * are called.
     */
    public CoborrowerGuarantorDtlInfo() {
    }

    private String purpose;
    private String bank;
    private String branch;
    private String caseNo;
    private String inwardNo;
    /**
     * Held as a String, unlike caseOpenDate and inwardDate, which are java.sql.Date, so any
     * formatting or parsing of it happens outside this class.
     */
    private String currentDate;
    private String module;
    private String scheme;
    private String coBorrowerGuarantor;
    private String borrowerName;
    private String coBorrowerGuarantorName;
    private String profession;
    /**
     * The misspelt field name is also the bean property name through getNameofComapny and
     * setNameofComapny, so renaming it changes that property name for every caller.
     */
    private String nameofComapny ;
    private String companyAddress1;
    private String companyAddress2;
    private String companyAddress3;
    private String companyPhoneNo;
    private String companyPhoneNo1;
    private String department;
    private String designation;
    private String ticketNo;
    private Date caseOpenDate ;
    /**
     * Primitive fields from here on cannot hold null, so a value that was never set reads back as
     * 0 or 0.0 and cannot be told apart from a real zero.
     */
    private int srlNumber;
    private double monthlySalary;
    private double annualIncome;
    private long caseIsn;
    private String shareHolderType;
    private int shareHolderNo ;
    private long totalShares ;
    private double shareAmount ;
    private double demandAmount ;
    private Date inwardDate ;
    /**
     * Raw ArrayLists with no element type, so callers must cast each element they read.
     */
    private ArrayList seriesNumber;
    private ArrayList type;

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getBank() {
        return bank;
    }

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

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }
    public Date getCaseOpenDate() {
        return caseOpenDate;
    }

    public void setCaseOpenDate(Date caseOpenDate) {
        this.caseOpenDate = caseOpenDate;
    }

    public int getSrlNumber() {
        return srlNumber;
    }

    public void setSrlNumber(int srlNumber) {
        this.srlNumber = srlNumber;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getCoBorrowerGuarantor() {
        return coBorrowerGuarantor;
    }

    public void setCoBorrowerGuarantor(String coBorrowerGuarantor) {
        this.coBorrowerGuarantor = coBorrowerGuarantor;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getNameofComapny() {
        return nameofComapny;
    }

    public void setNameofComapny(String nameofComapny) {
        this.nameofComapny = nameofComapny;
    }

    public String getBorrowerName() {
        return borrowerName;
    }

    public void setBorrowerName(String borrowerName) {
        this.borrowerName = borrowerName;
    }

    public String getCoBorrowerGuarantorName() {
        return coBorrowerGuarantorName;
    }

    public void setCoBorrowerGuarantorName(String coBorrowerGuarantorName) {
        this.coBorrowerGuarantorName = coBorrowerGuarantorName;
    }

    public String getCompanyAddress1() {
        return companyAddress1;
    }

    public void setCompanyAddress1(String companyAddress1) {
        this.companyAddress1 = companyAddress1;
    }

    public String getCompanyAddress2() {
        return companyAddress2;
    }

    public void setCompanyAddress2(String companyAddress2) {
        this.companyAddress2 = companyAddress2;
    }

    public String getCompanyAddress3() {
        return companyAddress3;
    }

    public void setCompanyAddress3(String companyAddress3) {
        this.companyAddress3 = companyAddress3;
    }

    public String getCompanyPhoneNo() {
        return companyPhoneNo;
    }

    public void setCompanyPhoneNo(String companyPhoneNo) {
        this.companyPhoneNo = companyPhoneNo;
    }

    public String getCompanyPhoneNo1() {
        return companyPhoneNo1;
    }

    public void setCompanyPhoneNo1(String companyPhoneNo1) {
        this.companyPhoneNo1 = companyPhoneNo1;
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

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }
    /**
     * Monthly salary and annual income are stored separately; neither setter updates the other, so
     * setting only one leaves the other at 0.0.
     */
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

    public long getCaseIsn() {
        return caseIsn;
    }

    public void setCaseIsn(long caseIsn) {
        this.caseIsn = caseIsn;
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

    public double getDemandAmount() {
        return demandAmount;
    }

    public void setDemandAmount(double demandAmount) {
        this.demandAmount = demandAmount;
    }

    public Date getInwardDate() {
        return inwardDate;
    }

    public void setInwardDate(Date inwardDate) {
        this.inwardDate = inwardDate;
    }
    /**
     * Returns the stored list itself, so a caller that adds or removes elements changes this
     * object, and it returns null until setSeriesNumber is called.
     */
    public ArrayList getSeriesNumber() {
        return seriesNumber;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * also appear here.
     */
    public void setSeriesNumber(ArrayList seriesNumber) {
        this.seriesNumber = seriesNumber;
    }
    /**
     * Returns the same list instance held in the field, or null if setType was never called.
     */
    public ArrayList getType() {
        return type;
    }

    public void setType(ArrayList type) {
        this.type = type;
    }




}
