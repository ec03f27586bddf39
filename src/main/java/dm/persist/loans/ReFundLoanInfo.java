/*
 * Carries the data for refunding a loan: the account, its loan and scheme records, amounts, refund
 * and pay modes, batch numbers, transfer header and detail lines, cash batch lines and
 * reconciliation data. Most members are plain getter and setter pairs with no checks. Two lists
 * gather entries one at a time. Debit accounts are made with makeInstance and then added with
 * addDebitAcctDetails; warnings are added with addWarningInfo. Both lists are read back as arrays.
 */
package dm.persist.loans;

import dm.persist.accounts.AccountBase;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.TermLoansData;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.SchemeProductLink;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;

import java.sql.Date;
import java.util.ArrayList;

public class ReFundLoanInfo extends dm.persist.common.DMInfo{
	private AccountKey accountKey;
	private CustomerAccount customerAccount;
	private Date maxDisburseDate;
	private TermLoansData termLoanData;
	private SchemeProductLink schemeProductLink;
	private double installmentAmount;
	private double returnAmount;
	private int refundMode;
	private boolean passVoucher;
	private double disbursementAmount;
	private double limitSanctioned;
	private double penalInterest;
	private long batchNoForTrans;
	private long batchNoForCashTrans;
	/**
	 * Starts empty rather than null, so getDebitAcctDetails returns a zero-length array before any
	 * add.
	 */
	private ArrayList debitAcctDetails = new ArrayList();
	/**
	 * Stays null until the first addWarningInfo call, which is why getWarningInfo can return null.
	 */
	private ArrayList warningInfo;

	/**
	 * One account to debit for the refund; makeInstance gives an instance to fill.
	 */
	public interface DebitAccountDetails extends java.io.Serializable {
		AccountKey getAcctKey();
		void setAcctKey(AccountKey p);
		long getChequeNo();
		void setChequeNo(long p);
		Date getChequeDate();
		void setChequeDate(Date p);
		double getAmount();
		void setAmount(double p);
	}
	private AccountBase accountBase;
	private CashTxnBatchLine[] cashTxnBatchLine;
	private TransferHeader transHeader;
	private TransferDetail[] transDetails;
	private String acctOperationMode;
	private String payMode;
	/**
	 * These four totals are public and also have getters and setters, so code may write them
	 * either way and both paths see the same value.
	 */
	public double totalOverDueAmt;
	public double overDueAmt;
	public double totalDebitAmount;
	public double totalCreditAmount;
	private ReconInfo reconInfo;
	public static final String IND_HEADER = "HDR";
	public static final String IND_DETAIL = "DTL";
	
	
	
	
	public ReFundLoanInfo(){}
	
	public boolean isPassVoucher(){
		return this.passVoucher;
	}
	
	/**
	 * Pairs with isPassVoucher despite its name, so JavaBeans introspection sees passVoucher as
	 * read-only and treats this method as the writer of a separate isPassVoucher property.
	 */
	public void setIsPassVoucher(boolean passVou){
		this.passVoucher = passVou;
	}
	
	public int getRefundMode(){return this.refundMode;}
	public void setRefundMode(int refMode){this.refundMode = refMode;}
	
	public double getReturnAmount(){ return this.returnAmount; }
	public void setReturnAmount(double rAmount){this.returnAmount = rAmount;}
	
	public AccountKey getAccountKey() {
		return accountKey;
	}
	public void setAccountKey(AccountKey acctkey) {
		this.accountKey = acctkey;
	}
	public CustomerAccount getCustomerAccount() {
		return customerAccount;
	}
	public void setCustomerAccount(CustomerAccount custAcct) {
		this.customerAccount = custAcct;
	}
	public double getInstallmentAmount() {
		return installmentAmount;
	}
	public void setInstallmentAmount(double installmentAmount) {
		this.installmentAmount = installmentAmount;
	}
	
	public Date getMaxDisburseDate() {
		return maxDisburseDate;
	}
	public void setMaxDisburseDate(Date maxDisDate) {
		this.maxDisburseDate = maxDisDate;
	}
	public SchemeProductLink getSchemeProductLink() {
		return schemeProductLink;
	}
	public void setSchemeProductLink(SchemeProductLink scheme) {
		this.schemeProductLink = scheme;
	}
	
	public TermLoansData getTermLoanData() {
		return termLoanData;
	}
	public void setTermLoanData(TermLoansData tLoanData) {
		this.termLoanData = tLoanData;
	}
	public double getDisbursementAmount() {
		return disbursementAmount;
	}
	public void setDisbursementAmount(double disbursementAmount) {
		this.disbursementAmount = disbursementAmount;
	}
	
	public double getLimitSanctioned() {
		return limitSanctioned;		
	}
	public void setLimitSanctioned(double limitSanctioned) {
		this.limitSanctioned = limitSanctioned;
	}
	public double getPenalInterest() {
		return penalInterest;
	}
	public void setPenalInterest(double penalInterest) {
		this.penalInterest = penalInterest;
	}
	
	public long getBatchNoForCashTrans(){
		return this.batchNoForCashTrans;
	}
	
	public void setBatchNoForCashTrans(long batcNo){
		this.batchNoForCashTrans = batcNo;
	}
	
	public long getBatchNoForTrans(){
		return this.batchNoForTrans;
	}
	
	public void setBatchNoForTrans(long batcNo){
		this.batchNoForTrans = batcNo;
	}
	
	/*
	 * Returns Debit Accounts Details 
	 */
	public DebitAccountDetails[] getDebitAcctDetails(){
		// Copies the list into a new array on each call; changing that array leaves the list
		// alone, but its elements are the same objects.
		return (DebitAccountDetails[]) debitAcctDetails.toArray(new DebitAccountDetails[0]);
	}
	
	/*
	 * Adds the values to the Debit Account details 
	 */
	public void addDebitAcctDetails(DebitAccountDetails debitAcctDetails){
		// Appends without checks, so a null or the same object added twice is kept as separate
		// entries.
		this.debitAcctDetails.add(debitAcctDetails);
	}
	
	/*
	 * Creates the instance of the Debit Account details to be set... 
	 */
	public DebitAccountDetails makeInstance(){
		// Each call returns a new, empty anonymous implementation that is not yet in the list;
		// fill it and pass it to addDebitAcctDetails. Its fields stay null, 0 or 0.0 until set,
		// and as an anonymous class made in an instance method it keeps a reference to this
		// ReFundLoanInfo.
		return new DebitAccountDetails(){
			private AccountKey acctKey;
			private long chequeNo;
			private Date chequeDate;
			private double amount;
		
			public AccountKey getAcctKey() {
				return this.acctKey;
			}
		
			public void setAcctKey(AccountKey p) {
				this.acctKey = p;				
			}
		
			public double getAmount() {
				return amount;
			}
		
			public void setAmount(double p) {
				amount = p;
				
			}
		
			public Date getChequeDate() {
				return chequeDate;
			}
		
			public void setChequeDate(Date p) {
				chequeDate = p;			
			}
		
			public long getChequeNo() {
				return chequeNo;
			}
		
			public void setChequeNo(long p) {
				chequeNo = p;				
			}
			};
	}
	
	/**
	 * Creates the list on first use, then appends; nulls and repeats are kept.
	 */
	public void addWarningInfo(WarningInfo warnInfo){
		if(warningInfo == null){
			this.warningInfo = new ArrayList();			
		}
		this.warningInfo.add(warnInfo);
	}
	
	/**
	 * Returns null, not an empty array, when nothing was added, so callers must check for null;
	 * otherwise it returns a new array in insertion order.
	 */
	public WarningInfo[] getWarningInfo(){
		if(warningInfo == null){
			return null;
		}
		return (WarningInfo[]) warningInfo.toArray(new WarningInfo[0]);
	}
	
	public AccountBase getAccountBase(){
		return this.accountBase;
	}
	
	public void setAccountBase(AccountBase acctBase){
		this.accountBase = acctBase; 		
	}
	
	/**
	 * Returns the stored array itself, not a copy, so element changes are seen by every holder;
	 * getCashTxnBatchLine behaves the same way.
	 */
	public TransferDetail[] getTransDeatils(){
		return this.transDetails;
	}
	
	public void setTransDeatils(TransferDetail[] transDetails){
		this.transDetails = transDetails;
	}
	
	public TransferHeader getTransHeader(){
		return this.transHeader;
	}
	
	public void setTransHeader(TransferHeader transHead){
		this.transHeader = transHead;
	}
	
	public CashTxnBatchLine[] getCashTxnBatchLine(){
		return this.cashTxnBatchLine;
	}
	
	public void setCashTxnBatchLine(CashTxnBatchLine[] cashTnxBatchLine){
		this.cashTxnBatchLine = cashTnxBatchLine;
	}
	
	public String getPayMode(){
		return this.payMode;
	}
	
	public void setPayMode(String payMod){
		this.payMode = payMod;
	}
	
	public String getAcctOperationMode(){
		return this.acctOperationMode;
	}
	
	public void setAcctOperationMode(String acctOperationMode){
		this.acctOperationMode = acctOperationMode;
	}
	
	public double getTotalOverDueAmt(){
		return this.totalOverDueAmt;
	}
	
	public void setTotalOverDueAmt(double totalOverDueAmt){
		this.totalOverDueAmt = totalOverDueAmt;
	}
	
	public double getOverDueAmt(){
		return this.overDueAmt;
	}
	
	public void setOverDueAmt(double overDueAmt){
		this.overDueAmt = overDueAmt;
	}
	
	public double getTotalCreditAmount(){
		return this.totalCreditAmount;
	}
	
	public void setTotalCreditAmount(double totalCreditAmt){
		this.totalCreditAmount = totalCreditAmt;
	}
	
	public double getTotalDebitAmount(){
		return this.totalDebitAmount;
	}
	
	public void setTotalDebitAmount(double totalDebitAmount){
		this.totalDebitAmount = totalDebitAmount;
	}
	
	public ReconInfo getReconInfo() {
		return reconInfo;
	}
	
	public void setReconInfo(ReconInfo aReconInfo) {
		this.reconInfo = aReconInfo;
	}
}
