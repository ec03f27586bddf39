/*
 * Carries the data of one loan case through its scrutiny: identifying codes, dates, sanction and
 * rejection values, the linked case master and borrower records, and several growable lists of
 * addresses, co-borrowers, guarantors, other-bank loans and inward documents. Each value sits in a
 * private field behind a plain setter and getter with no checks or conversions, so whatever one
 * caller stores is exactly what the next caller reads. The lists are created lazily by their add
 * methods, while replace and remove work only on a list that already exists, so an add or a set
 * call must come before them.
 */
package dm.persist.loans;

import dm.persist.common.DMInfo;
import dm.persist.cust.Address;

import java.sql.Date;
import java.util.ArrayList;

public class LoanScrutinyInfo extends DMInfo {
	
	// Property Names (of db columns also)
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_CASE_NO = "CaseNo";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_INWARD_NO = "InwardNo";
	public static final String PROP_PURPOSE = "Purpose";
	public static final String PROP_ACTIVITY_FEE_COL = "ActivityFeeCol";
	public static final String PROP_REMARKS = "Remarks";
	public static final String PROP_SANCTION_CONDITION = "SanctionCondition";
	public static final String PROP_SANCTION_AMOUNT = "SanctionAmount";
	public static final String PROP_REJECT = "Reject";
	public static final String PROP_FORWARD_TO_HEAD_OFFICE = "ForwardToHeadOffice";
	/**
	 * Its value matches the field name formIssueDt in lower camel case, unlike the capitalised
	 * names above, so any lookup that compares against it must keep this exact casing.
	 */
	public static final String PROP_FORM_ISSUE_DATE = "formIssueDt";
	public static final String PROP_ADVOCATE_NO = "AdvocateNo";
	
	// Property Values
	private String bank, branch, module, scheme, caseNo, inwardNo;
	/**
	 * userCode6 is read and written only through setUserCode and getUserCode, so as a bean
	 * property it appears as UserCode, not userCode6.
	 */
	private String userCode6, profession, purpose, remarks, status;
	/**
	 * These are java.sql.Date values, the JDBC type that carries a calendar date without a time of
	 * day; each stays null until its setter is called.
	 */
	private Date currentDate, inwardDate, formIssueDt, statusDate;
	private String sanctionCondition;
	/**
	 * caseInwardDoc is an array replaced as a whole, distinct from the caseInwardDocs list
	 * declared further down.
	 */
	private ScrutinyCriteria[] scrutinyCriteria;
	private CaseInwardDoc[] caseInwardDoc;
	private String reject;
	/**
	 * Primitive doubles default to 0.0, so an unset sanction amount or activity fee reads as zero
	 * rather than null; caseIsn likewise reads as 0 until set.
	 */
	private double sanctionAmount;
	private String forwardToHeadOffice;
	
	public void setAdvocateNo(String advocateNo) {
	      this.advocateNo = advocateNo;
	}

	public String getAdvocateNo() {
	      return advocateNo;
	}
	
	private double activityFeeCol;
	private String activityCode;

	public void setTransName(String transName) {
	      this.transName = transName;
	}

	public String getTransName() {
	      return transName;
	}
	private String transName,advocateNo;
	
	
	public String getRedirectOnErrorUrl() {
	      return redirectOnErrorUrl;
	}

	public void setRedirectOnErrorUrl(String redirectOnErrorUrl) {
	      this.redirectOnErrorUrl = redirectOnErrorUrl;
	}

	private String redirectOnErrorUrl;
	
	private long caseIsn;
	private CaseMaster caseMaster;
	
	// From Borrower
	private Borrower borrowerShare, borrCompany, borrBusiness;
	
	
	
	
	/**
	 * Creates the address list on first use, so a fresh object can be filled by repeated adds; for
	 * example, two calls leave a list of size 2 with the first address at index 0.
	 */
	public void addBorrAddr(Address adr) {
		if (borrAddrs == null) {
			borrAddrs = new ArrayList();
		}
		borrAddrs.add(adr);
	}
	
	/**
	 * Needs the list to exist already: if no add or setBorrAddrs call came first, borrAddrs is
	 * null and this throws NullPointerException; an index outside 0 to size-1 throws
	 * IndexOutOfBoundsException from ArrayList.
	 */
	public void replaceBorrAddr(int index, Address adr) {
		borrAddrs.set(index, adr);
	}
	
	/**
	 * Shifts every later entry down by one, so an index a caller held for an entry after this one
	 * now points one place further on; the same null and range preconditions as replaceBorrAddr
	 * apply.
	 */
	public void removeBorrAddr(int index) {
		borrAddrs.remove(index);
	}
	
	/**
	 * Keeps the caller's list object itself, so later changes made through either reference are
	 * seen by both; passing null clears it, and the next add then starts a new list.
	 */
	public void setBorrAddrs(ArrayList borrAddrs){
		this.borrAddrs = borrAddrs;
	}
	/**
	 * Returns the live list, not a copy, or null when nothing has been added or set, so callers
	 * must check for null before iterating.
	 */
	public ArrayList getBorrAddrs(){
		return borrAddrs;
	}	
	
	/**
	 * The same pattern holds for each list below: add builds the list on first use, while replace
	 * and remove need the list to exist and need an index in range.
	 */
	public void addCoBorrowerShare(BorrowerGuarantorInfo borrower) {
		if (coBorrowerShares == null) {
			coBorrowerShares = new ArrayList();
		}
		coBorrowerShares.add(borrower);
	}
	
	public void replaceCoBorrowerShare(int index, BorrowerGuarantorInfo borrower) {
		coBorrowerShares.set(index, borrower);
	}
	
	public void removeCoBorrowerShare(int index) {
		coBorrowerShares.remove(index);
	}
	
	public void setCoBorrowerShares(ArrayList coBorrowerShares){
		this.coBorrowerShares = coBorrowerShares;
	}
	public ArrayList getCoBorrowerShares(){
		return coBorrowerShares;
	}
	public void addCoBorrGuar(BorrowerGuarantorInfo borrowerGuarantor) {
		if (coBorrGuars == null) {
			coBorrGuars = new ArrayList();
		}
		coBorrGuars.add(borrowerGuarantor);
	}
	
	public void replaceCoBorrGuar(int index, BorrowerGuarantorInfo borrowerGuarantor) {
		coBorrGuars.set(index, borrowerGuarantor);
	}
	
	public void removeCoBorrGuar(int index) {
		coBorrGuars.remove(index);
	}
	
	public void setCoBorrGuars(ArrayList coBorrGuars){
		this.coBorrGuars = coBorrGuars;
	}
	public ArrayList getCoBorrGuars(){
		return coBorrGuars;
	}
	public void addOtherBankLoan(OtherBankLoan otherBankLoan) {
		if (otherBankLoans == null) {
			otherBankLoans = new ArrayList();
		}
		otherBankLoans.add(otherBankLoan);
	}
	
	public void replaceOtherBankLoan(int index, OtherBankLoan otherBankLoan) {
		otherBankLoans.set(index, otherBankLoan);
	}
	
	public void removeOtherBankLoan(int index) {
		otherBankLoans.remove(index);
	}
	
	public void setOtherBankLoans(ArrayList otherBankLoans){
		this.otherBankLoans = otherBankLoans;
	}
	public ArrayList getOtherBankLoans(){
		return otherBankLoans;
	}
	/**
	 * Adds only to the caseInwardDocs list; the caseInwardDoc array returned by getCaseInwardDoc
	 * is not touched.
	 */
	public void addCaseInwardDoc(CaseInwardDoc caseInwardDoc) {
		if (caseInwardDocs == null) {
			caseInwardDocs = new ArrayList();
		}
		caseInwardDocs.add(caseInwardDoc);
	}
	
	public void replaceCaseInwardDoc(int index, CaseInwardDoc caseInwardDoc) {
		caseInwardDocs.set(index, caseInwardDoc);
	}
	
	public void removeCaseInwardDoc(int index) {
		caseInwardDocs.remove(index);
	}
	
	public void setCaseInwardDocs(ArrayList caseInwardDocs){
		this.caseInwardDocs = caseInwardDocs;
	}
	public ArrayList getCaseInwardDocs(){
		return caseInwardDocs;
	}
	public void addCoBorrGuarCmp(BorrowerGuarantorInfo coGuarantorCompany) {
		if (coBorrGuarCmps == null) {
			coBorrGuarCmps = new ArrayList();
		}
		coBorrGuarCmps.add(coGuarantorCompany);
	}
	
	public void replaceCoBorrGuarCmp(int index, BorrowerGuarantorInfo coGuarantorCompany) {
		coBorrGuarCmps.set(index, coGuarantorCompany);
	}
	
	public void removeCoBorrGuarCmp(int index) {
		coBorrGuarCmps.remove(index);
	}
	
	public void setCoBorrGuarCmps(ArrayList coBorrGuarCmps){
		this.coBorrGuarCmps = coBorrGuarCmps;
	}
	public ArrayList getCoBorrGuarCmps(){
		return coBorrGuarCmps;
	}
	public void addCoBorrGuarAddr(Address adr) {
		if (coBorrGuarAddrs == null) {
			coBorrGuarAddrs = new ArrayList();
		}
		coBorrGuarAddrs.add(adr);
	}
	public void replaceCoBorrGuarAddr(int index, Address adr) {
		coBorrGuarAddrs.set(index, adr);
	}
	public void removeCoBorrGuarAddr(int index) {
		coBorrGuarAddrs.remove(index);
	}
	public void setCoBorrGuarAddrs(ArrayList coBorrGuarAddrs){
		this.coBorrGuarAddrs = coBorrGuarAddrs;
	}
	public ArrayList getCoBorrGuarAddrs(){
		return coBorrGuarAddrs;
	}
	
	// Array Lists	
	private ArrayList borrAddrs;
	private ArrayList otherBankLoans;
	private ArrayList caseInwardDocs;
	private ArrayList coBorrGuars;
	private ArrayList coBorrowerShares;
	private ArrayList coBorrGuarCmps;
	private ArrayList coBorrGuarAddrs;
	public void setBank(String bank) {
		this.bank = bank;
	}
	public String getBank() {
		return bank;
	}
	public void setBranch(String branch) {
		this.branch = branch;
	}
	public String getBranch() {
		return branch;
	}
	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}
	public String getCaseNo() {
		return caseNo;
	}
	public void setModule(String module) {
		this.module = module;
	}
	public String getModule() {
		return module;
	}
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	public String getScheme() {
		return scheme;
	}
	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}
	public String getPurpose() {
		return purpose;
	}
	public void setInwardNo(String inwardNo) {
		this.inwardNo = inwardNo;
	}
	public String getInwardNo() {
		return inwardNo;
	}
	public void setFormIssueDt(Date formIssueDt) {
		this.formIssueDt = formIssueDt;
	}
	public Date getFormIssueDt() {
		return formIssueDt;
	}
	
	public void setStatusDate(Date statusDate) {
		this.statusDate =statusDate;
	}
	public Date getStatusDate() {
		 return statusDate;
	}
	public void setUserCode(String u)
	{
		this.userCode6 = u;
	}
	public String getUserCode() {
		return userCode6;
	}
	public void setSanctionCondition(String sanctionCondition) {
		this.sanctionCondition = sanctionCondition;
	}
	public String getSanctionCondition() {
		return sanctionCondition;
	}
	public void setSanctionAmount(double sanctionAmount) {
		this.sanctionAmount = sanctionAmount;
	}
	public double getSanctionAmount() {
		return sanctionAmount;
	}
	public void setReject(String reject) {
		this.reject = reject;
	}
	public String getReject() {
		return reject;
	}
	
	public void setForwardToHeadOffice(String forwardToHeadOffice) {
		this.forwardToHeadOffice = forwardToHeadOffice;
	}
	public String getForwardToHeadOffice() {
		return forwardToHeadOffice;
	}
	public void setCaseIsn(long caseIsn) {
		this.caseIsn = caseIsn;
	}
	public long getCaseIsn() {
		return caseIsn;
	}
	public void setActivityFeeCol(double activityFeeCol) {
		this.activityFeeCol = activityFeeCol;
	}
	public double getActivityFeeCol() {
		return activityFeeCol;
	}
	public void setRemarks(String v) {
		this.remarks = v;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setCaseMaster(CaseMaster caseMaster) {
		this.caseMaster = caseMaster;
	}
	public CaseMaster getCaseMaster() {
		return caseMaster;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return status;
	}
	/**
	 * Stores the array reference as given, so changing its elements afterwards also changes what
	 * getScrutinyCriteria returns.
	 */
	public void setScrutinyCriteria(ScrutinyCriteria[] scrutinyCriteria) {
		this.scrutinyCriteria = scrutinyCriteria;
	}
	public ScrutinyCriteria[] getScrutinyCriteria() {
		return scrutinyCriteria;
	}
	public void setBorrowerShare(Borrower borrowerShare) {
		this.borrowerShare = borrowerShare;
	}
	public Borrower getBorrowerShare() {
		return borrowerShare;
	}
	public void setBorrCompany(Borrower borrCompany) {
		this.borrCompany = borrCompany;
	}
	
	public Borrower getBorrBusiness() {
		return borrBusiness;
	}
	public void setBorrBusiness(Borrower borrBusiness) {
		this.borrBusiness = borrBusiness;
	}
	public Borrower getBorrCompany() {
		return borrCompany;
	}
	public String getProfession() {
		return profession;
	}
	public void setProfession(String profession) {
		this.profession = profession;
	}
	public Date getCurrentDate() {
		return currentDate;
	}
	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}
	public Date getInwardDate() {
		return inwardDate;
	}
	public void setInwardDate(Date inwardDate) {
		this.inwardDate = inwardDate;
	}
	/**
	 * Replaces only the array; the caseInwardDocs list filled by addCaseInwardDoc is a separate
	 * value, and neither is updated when the other changes.
	 */
	public void setCaseInwardDoc(CaseInwardDoc[] caseInwardDoc) {
		this.caseInwardDoc = caseInwardDoc;
	}
	public CaseInwardDoc[] getCaseInwardDoc() {
		return caseInwardDoc;
	}
	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}
	public String getActivityCode() {
		return activityCode;
	}
	
}
