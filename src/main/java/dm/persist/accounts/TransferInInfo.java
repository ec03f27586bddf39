/*
 * Holds the details of an account being transferred in, as a plain mutable bean extending DMInfo.
 * It carries the source and target branch, the module and scheme names with their old values,
 * amounts, installment counts, dates, transaction flags, and linked objects such as the transfer
 * account, customer and reconciliation info. Callers fill it through setters and read it back
 * through getters, and most accessors only store or return a field. Two setters do more:
 * setAccountType replaces null with ACCOUNT_TYPE_OTHER, and setAdviceDate also refreshes the
 * formatted adviceDateString. Three other date getters format their date on each call with the
 * same dd-MMM-yyyy pattern, so those dates must be set first.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;
import dm.persist.common.Module;
import dm.persist.common.Scheme;
import dm.persist.cust.Customer;
import dm.persist.trans.ReconInfo;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class TransferInInfo extends DMInfo
{
	/**
	 * setAccountType stores this text whenever it receives null, so once that setter has run
	 * getAccountType returns this text rather than null. The field is public and static but not
	 * final, so assigning it changes the default for every later call.
	 */
	public static String ACCOUNT_TYPE_OTHER = "other";
	private  String bank;
	private String accountType;
	private String branch;
	private String transferBranch;
	/**
	 * Reads 0 until setTransferBatchNo is called.
	 */
	private long transferBatchNo=0L;
	/**
	 * Read and written through getUserCode and setUserCode; no accessor has the 3 in its name.
	 */
	private String userCode3;
	private Scheme scheme;
	private Module module;
	private Account transferAcct;
	private AccountKey hoAcctKey;
	private Customer transferCust;
	private String transferReason;
	private String moduleName;
	private String schemeName;
	private String transferType;
	private String oldModuleName;
	private String oldSchemeName;
	private String oldAccountNum;
	private String branchBaseCurrency;
	private String particulars;
	/**
	 * All amounts are doubles that start at 0.0, so an amount that was never set reads the same as
	 * one set to zero.
	 */
	private double adviceAmt;
	private double balanceAmt;
	private double disburseAmt;
	private double interestAmt;
	private double principalAmt;
	private double advInstallmentPaid;
	private double installment;
	private double interestPaid;
	/**
	 * These three start at zero, so an object whose RD values were never set reports no
	 * installments paid or due and no amount due.
	 */
	private int rdNumInstallPaid=0;
	private double rdAmtDue=0.0;
	private int rdInstallDue=0;
	/**
	 * Raw list with no element type, kept separate from the product array below. The setter
	 * stores, and the getter returns, the caller's own list reference, so a change made through
	 * either side is seen by the other.
	 */
	private ArrayList products; 
	private Date adviceDate;
	private Date disburseDate;
	private Date nextDueDate;
	private Date acctIntPaidDate;
	private Date branchCurrentDate;
	/**
	 * Has no setter of its own. Only setAdviceDate writes it, so it stays null until that method
	 * is called with a non-null date.
	 */
	private String adviceDateString;
	private AccountInfo acctOpenInfo;
	/**
	 * The array reference is stored and returned as given, independent of products; setting one
	 * does not update the other.
	 */
	private AccountProduct[] product;
	private String branchName;
	private Date intPaidTillDate;
	private String txnIndicator;
	private String txnStatus;
	private String txnType;
	private double txnAmt;
	/**
	 * Both flags start false until their setters run.
	 */
	private boolean reversal;
	private boolean exceptionalTrans;
	private Date intrstPayChrgDate;
	private double equivalentAmt;
	private String hoAcctDesc;
	private double overdueAmount;
	private String typeOfBalance;
	private ReconInfo reconcilationInfo;
	private boolean rtgsNeftFlag;
	public String getBank()
	{
		return bank;
	}

	public String getBranch()
	{
		return branch;
	}
	
	public String getTransferBranch()
	{
		return transferBranch;
	}
	
	public String getUserCode(){
		return userCode3;
	}

	
	public String getAccountType()
	{
		return accountType;
	}

	public Scheme getScheme()
	{
		return scheme;
	}

	public Module getModule()
	{
		return module;
	}

	public Account getTransferAcct()
	{
		return transferAcct;
	}

	/**
	 * This accessor pair spells the property HOAcctKey, while hoAcctDesc below uses HoAcctDesc, so
	 * code that finds properties by accessor name must use each spelling as it stands.
	 */
	public AccountKey getHOAcctKey()
	{
		return hoAcctKey;
	}

	public Customer getTransferCust()
	{
		return transferCust;
	}

	public String getTransferReason()
	{
		return transferReason;
	}

	public String getModuleName()
	{
		return moduleName;
	}

	public String getSchemeName()
	{
		return schemeName;
	}

	public String getTransferType()
	{
		return transferType;
	}

	public String getOldModuleName()
	{
		return oldModuleName;
	}

	public String getOldSchemeName()
	{
		return oldSchemeName;
	}

	public String getOldAccountNum()
	{
		return oldAccountNum;
	}

	public String getBranchBaseCurrency()
	{
		return branchBaseCurrency;
	}

	public String getParticulars()
	{
		return particulars;
	}

	public double getAdviceAmt()
	{
		return adviceAmt;
	}

	public double getBalanceAmt()
	{
		return balanceAmt;
	}

	public double getDisburseAmt()
	{
		return disburseAmt;
	}

	public double getInterestAmt()
	{
		return interestAmt;
	}

	public double getPrincipalAmt()
	{
		return principalAmt;
	}

	public double getAdvInstallmentPaid()
	{
		return advInstallmentPaid;
	}

	public double getInstallment()
	{
		return installment;
	}

	public double getInterestPaid()
	{
		return interestPaid;
	}

	public long getTransferBatchNo()
	{
		return transferBatchNo;
	}

	public int getRdNumInstallPaid()
	{
		return rdNumInstallPaid;
	}

	public double getRdAmtDue()
	{
		return rdAmtDue;
	}

	public int getRdInstallDue()
	{
		return rdInstallDue;
	}

	public ArrayList getProducts()
	{
		return products;
	}

	public Date getAdviceDate()
	{
		return adviceDate;
	}
	
	/**
	 * Returns the text cached by setAdviceDate rather than formatting adviceDate itself, so it
	 * matches the date given to the last setAdviceDate call.
	 */
	public String getAdviceDateString()
	{
		return adviceDateString;
	}

	public Date getDisburseDate()
	{
		return disburseDate;
	}
	
	/**
	 * Builds a new SimpleDateFormat on every call, giving a two-digit day, the month's short name
	 * in the default locale and a four-digit year. disburseDate must be set first, because
	 * formatting a null date throws NullPointerException.
	 */
	public String getDisburseDateString()
	{
		return new SimpleDateFormat("dd-MMM-yyyy").format(disburseDate);
	}

	public Date getNextDueDate()
	{
		return nextDueDate;
	}
	
	/**
	 * Same pattern and the same non-null requirement as getDisburseDateString, applied to
	 * nextDueDate.
	 */
	public String getNextDueDateString()
	{
		return new SimpleDateFormat("dd-MMM-yyyy").format(nextDueDate);
	}

	public Date getBranchCurrentDate()
	{
		return branchCurrentDate;
	}

	
	public Date getAcctIntPaidDate()
	{
		return acctIntPaidDate;
	}
	
	/**
	 * Same pattern and the same non-null requirement, applied to acctIntPaidDate.
	 */
	public String getAcctIntPaidDateString()
	{
		
		return new SimpleDateFormat("dd-MMM-yyyy").format(acctIntPaidDate);
		
	}

	/**
	 * Only null is replaced by ACCOUNT_TYPE_OTHER; an empty string or any other value is kept as
	 * given.
	 */
	public void setAccountType(String l_accountType)
	{
		accountType = l_accountType;
		if (accountType == null)
		{
			accountType = ACCOUNT_TYPE_OTHER;
		}
	}

	public void setBank(String l_bank)
	{
		bank = l_bank;
	}

	public void setBranch(String l_branch)
	{
		branch = l_branch;
	}
	
	public void setTransferBranch(String l_transferBranch)
	{
		transferBranch = l_transferBranch;
	}
	
	public void setUserCode(String l_userCode){
		userCode3 = l_userCode;
	}

	public void setScheme(Scheme l_scheme)
	{
		scheme = l_scheme;
	}

	public void setModule(Module l_module)
	{
		module = l_module;
	}

	public void setTransferAcct(Account l_transferAcct)
	{
		transferAcct = l_transferAcct;
	}

	public void setHOAcctKey(AccountKey l_AcctKey)
	{
		hoAcctKey = l_AcctKey;
	}

	public void setTransferCust(Customer l_transferCust)
	{
		transferCust = l_transferCust;
	}

	public void setTransferReason(String l_transferReason)
	{
		transferReason = l_transferReason;
	}

	public void setModuleName(String l_moduleName)
	{
		moduleName = l_moduleName;
	}

	public void setSchemeName(String l_schemeName)
	{
		schemeName = l_schemeName;
	}

	public void setTransferType(String l_transferType)
	{
		transferType = l_transferType;
	}

	public void setOldModuleName(String l_oldModuleName)
	{
		oldModuleName = l_oldModuleName;
	}

	public void setOldSchemeName(String l_oldSchemeName)
	{
		oldSchemeName = l_oldSchemeName;
	}

	public void setOldAccountNum(String l_oldAccountNum)
	{
		oldAccountNum = l_oldAccountNum;
	}

	public void setBranchBaseCurrency(String l_branchBaseCurrency)
	{
		branchBaseCurrency = l_branchBaseCurrency;
	}

	public void setParticulars(String l_particulars)
	{
		particulars = l_particulars;
	}

	public void setAdviceAmt(double l_adviceAmt)
	{
		adviceAmt = l_adviceAmt;
	}

	public void setBalanceAmt(double l_balanceAmt)
	{
		balanceAmt = l_balanceAmt;
	}

	public void setDisburseAmt(double l_disburseAmt)
	{
		disburseAmt = l_disburseAmt;
	}

	public void setInterestAmt(double l_interestAmt)
	{
		interestAmt = l_interestAmt;
	}

	public void setPrincipalAmt(double l_principalAmt)
	{
		principalAmt = l_principalAmt;
	}

	public void setAdvInstallmentPaid(double l_advInstallmentPaid)
	{
		advInstallmentPaid = l_advInstallmentPaid;
	}

	public void setInstallment(double l_installment)
	{
		installment = l_installment;
	}

	public void setInterestPaid(double l_interestPaid)
	{
		interestPaid = l_interestPaid;
	}

	public void setTransferBatchNo(long l_transferBatchNo)
	{
		transferBatchNo = l_transferBatchNo;
	}

	public void setRdNumInstallPaid(int l_rdNumInstallPaid)
	{
		rdNumInstallPaid = l_rdNumInstallPaid;
	}

	public void setRdAmtDue(double l_rdAmtDue)
	{
		rdAmtDue = l_rdAmtDue;
	}

	public void setRdInstallDue(int l_rdInstallDue)
	{
		rdInstallDue = l_rdInstallDue;
	}

	public void setProducts(ArrayList l_products)
	{
		products = l_products;
	}

	/**
	 * Keeps adviceDate and its text form in step, using the same dd-MMM-yyyy pattern as the other
	 * date-string getters. The text is computed once here, so getAdviceDateString does no
	 * formatting of its own.
	 */
	public void setAdviceDate(Date l_adviceDate)
	{
		adviceDate = l_adviceDate;
		// A null argument is stored and clears adviceDateString, so the two stay consistent.
		adviceDateString = (adviceDate == null) ? null : new SimpleDateFormat("dd-MMM-yyyy").format(adviceDate);
	}

	public void setDisburseDate(Date l_disburseDate)
	{
		disburseDate = l_disburseDate;
	}

	public void setNextDueDate(Date l_nextDueDate)
	{
		nextDueDate = l_nextDueDate;
	}
	public void setBranchCurrentDate(Date l_branchCurrentDate)
	{
		branchCurrentDate = l_branchCurrentDate;
	}
	
	public void setAcctIntPaidDate(Date l_acctIntPaidDate)
	{
		acctIntPaidDate = l_acctIntPaidDate;
	}

	public AccountProduct[] getProduct()
	{
		return product;
	}

	public void setProduct(AccountProduct[] l_product)
	{
		product = l_product;
	}

	public AccountInfo getAcctOpenInfo() {
		return acctOpenInfo;
	}

	public void setAcctOpenInfo(AccountInfo acctOpenInfo) {
		this.acctOpenInfo = acctOpenInfo;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public Date getIntPaidTillDate() {
		return intPaidTillDate;
	}

	public void setIntPaidTillDate(Date intPaidTillDate) {
		this.intPaidTillDate = intPaidTillDate;
	}

	public double getEquivalentAmt() {
		return equivalentAmt;
	}

	public void setEquivalentAmt(double equivalentAmt) {
		this.equivalentAmt = equivalentAmt;
	}

	public String getTxnIndicator() {
		return txnIndicator;
	}

	public void setTxnIndicator(String txnIndicator) {
		this.txnIndicator = txnIndicator;
	}

	public String getTxnStatus() {
		return txnStatus;
	}

	public void setTxnStatus(String txnStatus) {
		this.txnStatus = txnStatus;
	}

	public String getTxnType() {
		return txnType;
	}

	public void setTxnType(String txnType) {
		this.txnType = txnType;
	}

	public double getTxnAmt() {
		return txnAmt;
	}

	public void setTxnAmt(double txnAmt) {
		this.txnAmt = txnAmt;
	}

	public boolean isReversal() {
		return reversal;
	}

	public void setReversal(boolean reversal) {
		this.reversal = reversal;
	}

	public boolean isExceptionalTrans() {
		return exceptionalTrans;
	}

	public void setExceptionalTrans(boolean exceptionalTrans) {
		this.exceptionalTrans = exceptionalTrans;
	}

	public Date getIntrstPayChrgDate() {
		return intrstPayChrgDate;
	}

	public void setIntrstPayChrgDate(Date intrstPayChrgDate) {
		this.intrstPayChrgDate = intrstPayChrgDate;
	}

	public String getHoAcctDesc() {
		return hoAcctDesc;
	}

	public void setHoAcctDesc(String hoAcctDesc) {
		this.hoAcctDesc = hoAcctDesc;
	}

	
	public double getOverdueAmount() {
		return overdueAmount;
	}
	public void setOverdueAmount(double overdueAmount) {
		this.overdueAmount = overdueAmount;
	}

	public ReconInfo getReconcilationInfo() {
		return reconcilationInfo;
	}

	public void setReconcilationInfo(ReconInfo reconcilationInfo) {
		this.reconcilationInfo = reconcilationInfo;
	}
	public String getTypeOfBalance() {
		return typeOfBalance;
	}
	public void setTypeOfBalance(String typeOfBalance) {
		this.typeOfBalance = typeOfBalance;
	}

	public boolean isRtgsNeftFlag() {
		return rtgsNeftFlag;
	}

	public void setRtgsNeftFlag(boolean rtgsNeftFlag) {
		this.rtgsNeftFlag = rtgsNeftFlag;
	}
	
	
	
}
