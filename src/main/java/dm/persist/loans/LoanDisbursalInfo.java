/*
 * Carries the inputs and results of one loan disbursal in a single object: the case, the customer
 * and account, the LoanDisbursement rows, cash and transfer batch numbers, voucher and transfer
 * headers, and fee figures. It extends DMInfo and only holds state. Each getter returns the field
 * as last set, and each setter stores its argument unchanged. Callers can fill it in whatever
 * order their workflow needs, because nothing here enforces a call order.
 */
package dm.persist.loans;

import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.DMInfo;
import dm.persist.trans.TransferHeader;
import dm.persist.trans.VoucherHeader;

import java.sql.Date;

public class LoanDisbursalInfo extends DMInfo{
	private Date formIssueDt;
	private String inwardNo;
	private String purpose;
	private Date statusDate;
	private long caseIsn;
	private double activityFeeCol;
	private String remarks;
	/**
	 * Holds the related case as an object, while caseIsn is kept separately; setting one does not
	 * update the other.
	 */
	private CaseMaster caseMaster;
	private String customerId;
	private CustomerAccount custAcct;
	private AccountKey acctKey;
	/**
	 * Batch numbers are primitives, so an unset batch reads as 0 rather than null.
	 */
	private long cashBatchNo;
	private long transferBatchNo;
	private boolean productCodePresent;
	private double bcttAmt;
	/**
	 * The setter stores the array reference itself, not a copy, so later changes a caller makes to
	 * that array are seen through the getter.
	 */
	private LoanDisbursement[] loanDisbursementList;
	private VoucherHeader voucherHeader;
	private TransferHeader transferHeader;
    /**
     * Kept as text, unlike formIssueDt and statusDate which are java.sql.Date, so no date parsing
     * or checking happens here.
     */
    private String tlInstallmentDateOn;
    private String moduleDesc;
    private String schemeDesc;
    /**
     * Amounts are doubles that default to 0.0, so an amount never set cannot be told apart from an
     * explicit zero.
     */
    private double recoverCharges;
	/**
	 * Leaves every reference field null and every numeric field zero until the setters are called.
	 */
	public LoanDisbursalInfo(){
		
	}
	
	public String getPurpose() {
		return purpose;
	}
	
	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}
	
	public String getInwardNo() {
		return inwardNo;
	}
	
	public void setInwardNo(String inwardNo) {
		this.inwardNo = inwardNo;
	}
	
	/**
	 * @return Returns the formIssueDt.
	 */
	public Date getFormIssueDt() {
		return formIssueDt;
	}

	/**
	 * @param formIssueDt The formIssueDt to set.
	 */
	public void setFormIssueDt(Date formIssueDt) {
		this.formIssueDt = formIssueDt;
	}

	public void setStatusDate(Date statusDate){
		this.statusDate=statusDate;
	}
	
	public Date getStatusDate(){
		return statusDate;
	}

	public void setCaseIsn(long caseIsn){
		this.caseIsn=caseIsn;
	}
	
	public long getCaseIsn(){
		return caseIsn;
	}
	
	public void setActivityFeeCol(double activityFeeCol){
		this.activityFeeCol=activityFeeCol;
	}
	
	public double getActivityFeeCol(){
		return activityFeeCol;
	}
	
	public void setRemarks(String remarks){
		this.remarks=remarks;
	}
	
	public String getRemarks(){
		return remarks;
	}
	
	public void setCaseMaster(CaseMaster caseMaster){
		this.caseMaster=caseMaster;
	}
	
	public CaseMaster getCaseMaster(){
		return caseMaster;
	}

	public CustomerAccount getCustAcct() {
		return custAcct;
	}

	public void setCustAcct(CustomerAccount custAcct) {
		this.custAcct = custAcct;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public AccountKey getAcctKey() {
		return acctKey;
	}

	public void setAcctKey(AccountKey acctKey) {
		this.acctKey = acctKey;
	}

	public long getCashBatchNo() {
		return cashBatchNo;
	}

	public void setCashBatchNo(long cashBatchNo) {
		this.cashBatchNo = cashBatchNo;
	}

	public long getTransferBatchNo() {
		return transferBatchNo;
	}

	public void setTransferBatchNo(long transferBatchNo) {
		this.transferBatchNo = transferBatchNo;
	}

	public boolean isProductCodePresent() {
		return productCodePresent;
	}

	public void setProductCodePresent(boolean productCodePresent) {
		this.productCodePresent = productCodePresent;
	}

	public double getBcttAmt() {
		return bcttAmt;
	}

	public void setBcttAmt(double bcttAmt) {
		this.bcttAmt = bcttAmt;
	}

	public VoucherHeader getVoucherHeader() {
		return voucherHeader;
	}

	public void setVoucherHeader(VoucherHeader voucherHeader) {
		this.voucherHeader = voucherHeader;
	}

	public TransferHeader getTransferHeader() {
		return transferHeader;
	}

	public void setTransferHeader(TransferHeader transferHeader) {
		this.transferHeader = transferHeader;
	}

	public LoanDisbursement[] getLoanDisbursementList() {
		return loanDisbursementList;
	}

	/**
	 * Passing null clears the list, and getLoanDisbursementList then returns null rather than an
	 * empty array.
	 */
	public void setLoanDisbursementList(LoanDisbursement[] loanDisbursementList) {
		this.loanDisbursementList = loanDisbursementList;
	}

	public String getTlInstallmentDateOn() {
		return tlInstallmentDateOn;
	}

	public void setTlInstallmentDateOn(String tlInstallmentDateOn) {
		this.tlInstallmentDateOn = tlInstallmentDateOn;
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

	public double getRecoverCharges() {
		return recoverCharges;
	}

	public void setRecoverCharges(double recoverCharges) {
		this.recoverCharges = recoverCharges;
	}
}
