package dm.persist.trans;

import dm.bean.cache.AppParams;
import dm.common.NumberUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.TermLoansData;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.DMInfo;
import dm.persist.common.SchemeChargeInfo;

import java.sql.Date;
import java.util.ArrayList;

/**
  * This structure holds the information needed to process an
  * as and when transaction.<br>
  * @see TransferHeader
  * @see TransferDetail
  * 
  */

public class AsAndWhenInfo extends DMInfo {

	/* 
	 * 
	 * Given are the account level Descriptions.
	 * 
	 * */

	private String					bank;
	private String					branch;
	private String					module;
	private String					moduleDesc;
	private String					scheme;
	private String					schemeDesc;
	private String					acctNo;
	private long					acctIsn;
	private String					acctNoDesc;
	private String					glModule;
	private String					glScheme;
	private String					glAcctNo;
	private long					glAcctIsn;

	private Date					currentDate;

	/**
	 * HDR and DTL are the two values that the transHeaderOrDetail field comment allows.
	 */
	public static final String		IND_HEADER				= "HDR";

	public static final String		IND_DETAIL				= "DTL";

	public static final String		TRANSFER_CREDIT			= "TRCR";

	public static final String		TRANSFER_DEBIT			= "TRDR";

	public static final String		CASH_CREDIT				= "CSCR";

	private double					normal;

	private double					overDue;

	private double					penal;

	private double					moratorium;

	private double					penalInterest;

	private double					normalInterest;

	private double					overdueInterest;

	private double					moratoriumInterest;

	private double					totalInterest;

	private CustomerAccount			customerAccount;

	private TermLoansData			termLoansData;

	private double					txnAmount;

	private double					charges;

	private double					principlePart;

	private double					interestPart;

	private long					batchNo;

	/*
	 * The value of txnIndicator info indicates the type of transaction.
	 */
	private String					txnIndicator;

	private String					instrumentType;

	private long					chequeNo;

	private Date					chequeDate;

	private String					particulars;

	/*
	 * This indicates the status of the transaction.
	 */
	private String					txnStatus;

	/*
	 * Exceptional Transaction flag which indicates txn which is allowed, but of
	 * a different type
	 */
	private String					exceptionalTxn;

	/* This field indicates whether the transaction is reversal. */
	private String					reversal;

	/* This field indicates who has done this transaction. */
	private String					userId;

	private String					txnType;

	/* This indicates the token number. */
	private long					tokenNo;

	private double					acctCharges;

	/*
	 * Indicates whether current detail line is header or detail. The value will
	 * be one of HEADER(HDR) or DETAIL(DTL).
	 */
	private String					transHeaderOrDetail;

	/*
	 * This field stores the contents to be displayed at the serial No. column
	 * of the grid.
	 */
	private int						serialNo;

	/*
	 * This indicates the principle paid interest rate for the currently being
	 * processed installment.
	 */
	private double					interestRate;

	/*
	 * This field indicates whether the current transaction is of regular type
	 * or from paper adjustment.
	 */
	private int						asAndWhenType;

	/*
	 * This field indicates the amount to be deposited once the adjustment is
	 * made.
	 */
	private double					depositAmount;

	/*
	 * In the preview(temporary) mode, this flag indicates that an exception was
	 * raised while processing the transaction.
	 */
	private boolean					foundException;

	/*
	 * This number keeps track of maximum serial no in the transaction.
	 */
	private int						maxSerialNo;

	/*
	 * This field indicates the recovery code used in this transaction.
	 */
	private int						recoveryCode;

	/*
	 * The schemeChargeInfo record of the header.
	 */
	private SchemeChargeInfo		schemeChargeInfo;

	/**
	 * Stays null until the first add or set call. The getters report that state as null, but a
	 * list that exists and is empty yields an empty array.
	 */
	private ArrayList				transferDetails;

	private TransferHeader			transferHeader;

	private ArrayList				arrearsCalcHistorys;

	private ArrayList				warningInfos;

	private String					muslimBank;

	private String					muslimChargeCode;

	private double					insuranceCharges;

	private boolean					manualBif				= false;

	private String					remoteBranch;

	private Voucher[]				voucher;

	private double					chargesTotal;

	private AccountKey				accountKey;

	private CashTxnBatchLine		currentCashBatchLine;

	private String					productType;

	private ArrearsCalcHistory		arrearCalcHistory;

	private String					subsidyProductCode;

	private double					totalCharges;

	/**
	 * Created here, unlike the other lists, so its add, clear and get methods need no null check.
	 * Only setCashBatchLineList can make it null.
	 */
	private ArrayList				cashBatchLineList		= new ArrayList();

	private double					totalTransactionAmt;

	private double					oldTransactionAmt;

	/**
	 * @return Returns the bank.
	 */
	public String getBank() {
		return bank;
	}

	/**
	 * @param bank
	 *            The bank to set.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}

	/**
	 * @return Returns the branch.
	 */
	public String getBranch() {
		return branch;
	}

	/**
	 * @param branch
	 *            The branch to set.
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}

	/**
	 * @return Returns the module.
	 */
	public String getModule() {
		return module;
	}

	/**
	 * @param module
	 *            The module to set.
	 */
	public void setModule(String module) {
		this.module = module;
	}

	/**
	 * @return Returns the moduleDesc.
	 */
	public String getModuleDesc() {
		return moduleDesc;
	}

	/**
	 * @param moduleDesc
	 *            The moduleDesc to set.
	 */
	public void setModuleDesc(String moduleDesc) {
		this.moduleDesc = moduleDesc;
	}

	/**
	 * @return Returns the scheme.
	 */
	public String getScheme() {
		return scheme;
	}

	/**
	 * @param scheme
	 *            The scheme to set.
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	/**
	 * @return Returns the schemeDesc.
	 */
	public String getSchemeDesc() {
		return schemeDesc;
	}

	/**
	 * @param schemeDesc
	 *            The schemeDesc to set.
	 */
	public void setSchemeDesc(String schemeDesc) {
		this.schemeDesc = schemeDesc;
	}

	/**
	 * @return Returns the acctNo.
	 */
	public String getAcctNo() {
		return acctNo;
	}

	/**
	 * @param acctNo
	 *            The acctNo to set.
	 */
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	/**
	 * @param acctIsn
	 *            The acctIsn to set.
	 */
	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	/**
	 * @return Returns the acctIsn.
	 */
	public long getAcctIsn() {
		return acctIsn;
	}

	/**
	 * @param glAcctIsn
	 *            The glAcctIsn to set.
	 */
	public void setGlAcctIsn(long glAcctIsn) {
		this.glAcctIsn = glAcctIsn;
	}

	/**
	 * @return Returns the glAcctIsn.
	 */
	public long getGlAcctIsn() {
		return glAcctIsn;
	}

	/**
	 * @return Returns the glModule.
	 */
	public String getGlModule() {
		return glModule;
	}

	/**
	 * @param glModule
	 *            The glModule to set.
	 */
	public void setGlModule(String glModule) {
		this.glModule = glModule;
	}

	/**
	 * @return Returns the glScheme.
	 */
	public String getGlScheme() {
		return glScheme;
	}

	/**
	 * @param glScheme
	 *            The glScheme to set.
	 */
	public void setGlScheme(String glScheme) {
		this.glScheme = glScheme;
	}

	/**
	 * @return Returns the glAcctNo.
	 */
	public String getGlAcctNo() {
		return glAcctNo;
	}

	/**
	 * @param glAcctNo
	 *            The glAcctNo to set.
	 */
	public void setGlAcctNo(String glAcctNo) {
		this.glAcctNo = glAcctNo;
	}

	/**
	 * @return Returns the acctNoDesc.
	 */
	public String getAcctNoDesc() {
		return acctNoDesc;
	}

	/**
	 * @param acctNoDesc
	 *            The acctNoDesc to set.
	 */
	public void setAcctNoDesc(String acctNoDesc) {
		this.acctNoDesc = acctNoDesc;
	}

	/**
	 * @return Returns the currentDate.
	 */
	public Date getCurrentDate() {
		return currentDate;
	}

	/**
	 * @param currentDate
	 *            The currentDate to set.
	 */
	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}

	/**
	 * @return Returns the customerAccount.
	 */
	public CustomerAccount getCustomerAccount() {
		return customerAccount;
	}

	/**
	 * @param customerAccount
	 *            The customerAccount to set.
	 */
	public void setCustomerAccount(CustomerAccount customerAccount) {
		this.customerAccount = customerAccount;
	}

	/**
	 * @return Returns the termLoansData.
	 */
	public TermLoansData getTermLoansData() {
		return termLoansData;
	}

	/**
	 * @param termLoansData
	 *            The termLoansData to set.
	 */
	public void setTermLoansData(TermLoansData termLoansData) {
		this.termLoansData = termLoansData;
	}

	/**
	 * @return Returns the moratorium.
	 */
	public double getMoratorium() {
		return moratorium;
	}

	/**
	 * @param dummyMoratorium
	 *            The moratorium to set.
	 */
	public void setMoratorium(double dummyMoratorium) {
		this.moratorium = dummyMoratorium;
	}

	/**
	 * @return Returns the overDue.
	 */
	public double getOverDue() {
		return overDue;
	}

	/**
	 * @param dummyOverDue
	 *            The overDue to set.
	 */
	public void setOverDue(double dummyOverDue) {
		this.overDue = dummyOverDue;
	}

	/**
	 * @return Returns the penal.
	 */
	public double getPenal() {
		return penal;
	}

	/**
	 * @param dummyPenal
	 *            The penal to set.
	 */
	public void setPenal(double dummyPenal) {
		this.penal = dummyPenal;
	}

	/**
	 * @return Returns the normal.
	 */
	public double getNormal() {
		return normal;
	}

	/**
	 * @param dummyNormal
	 *            The normal to set.
	 */
	public void setNormal(double dummyNormal) {
		this.normal = dummyNormal;
	}

	/**
	 * @return Returns the moratoriumInterest.
	 */
	public double getMoratoriumInterest() {
		return moratoriumInterest;
	}

	/**
	 * @param dummyMoratoriumInterest
	 *            The moratoriumInterest to set.
	 */
	public void setMoratoriumInterest(double dummyMoratoriumInterest) {
		this.moratoriumInterest = dummyMoratoriumInterest;
	}

	/**
	 * @return Returns the normalInterest.
	 */
	public double getNormalInterest() {
		return normalInterest;
	}

	/**
	 * @param dummyNormalInterest
	 *            The normalInterest to set.
	 */
	public void setNormalInterest(double dummyNormalInterest) {
		this.normalInterest = dummyNormalInterest;
	}

	/**
	 * @return Returns the overdueInterest.
	 */
	public double getOverdueInterest() {
		return overdueInterest;
	}

	/**
	 * @param dummyOverdueInterest
	 *            The overdueInterest to set.
	 */
	public void setOverdueInterest(double dummyOverdueInterest) {
		this.overdueInterest = dummyOverdueInterest;
	}

	/**
	 * @return Returns the penalInterest.
	 */
	public double getPenalInterest() {
		return penalInterest;
	}

	/**
	 * @param dummyPenalInterest
	 *            The penalInterest to set.
	 */
	public void setPenalInterest(double dummyPenalInterest) {
		this.penalInterest = dummyPenalInterest;
	}

	/**
	 * @return Returns the totalInterest.
	 */
	public double getTotalInterest() {
		return totalInterest;
	}

	/**
	 * @param dummyTotalInterest
	 *            The totalInterest to set.
	 */
	public void setTotalInterest(double dummyTotalInterest) {
		this.totalInterest = dummyTotalInterest;
	}

	/**
	 * @return Returns the charges.
	 */
	public double getCharges() {
		return charges;
	}

	/**
	 * @param charges
	 *            The charges to set.
	 */
	public void setCharges(double charges) {
		this.charges = charges;
	}

	/**
	 * @return Returns the interestPart.
	 */
	public double getInterestPart() {
		return interestPart;
	}

	/**
	 * @param interestPart
	 *            The interestPart to set.
	 */
	public void setInterestPart(double interestPart) {
		this.interestPart = interestPart;
	}

	/**
	 * @return Returns the principlePart.
	 */
	public double getPrinciplePart() {
		return principlePart;
	}

	/**
	 * @param principlePart
	 *            The principlePart to set.
	 */
	public void setPrinciplePart(double principlePart) {
		this.principlePart = principlePart;
	}

	/**
	 * @return Returns the txnAmount.
	 */
	public double getTxnAmount() {
		return txnAmount;
	}

	/**
	 * @param txnAmount
	 *            The txnAmount to set.
	 */
	public void setTxnAmount(double txnAmount) {
		this.txnAmount = txnAmount;
	}

	/**
	 * @param batchNo
	 *            The batchNo to set.
	 */
	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

	/**
	 * @return Returns the batchNo.
	 */
	public long getBatchNo() {
		return batchNo;
	}

	/**
	 * @param txnIndicator
	 *            The txnIndicator to set.
	 */
	public void setTxnIndicator(String txnIndicator) {
		this.txnIndicator = txnIndicator;
	}

	/**
	 * @return Returns the txnIndicator.
	 */
	public String getTxnIndicator() {
		return txnIndicator;
	}

	/**
	 * @param instrumentType
	 *            The instrumentType to set.
	 */
	public void setInstrumentType(String instrumentType) {
		this.instrumentType = instrumentType;
	}

	/**
	 * @return Returns the instrumentType.
	 */
	public String getInstrumentType() {
		return instrumentType;
	}

	/**
	 * @param chequeNo
	 *            The chequeNo to set.
	 */
	public void setChequeNo(long chequeNo) {
		this.chequeNo = chequeNo;
	}

	/**
	 * @return Returns the chequeNo.
	 */
	public long getChequeNo() {
		return chequeNo;
	}

	/**
	 * @param chequeDate
	 *            The chequeDate to set.
	 */
	public void setChequeNo(Date chequeDate) {
		// The cheque date is assigned only through this Date overload of setChequeNo. The class
		// has no setChequeDate.
		this.chequeDate = chequeDate;
	}

	/**
	 * @return Returns the chequeDate.
	 */
	public Date getChequeDate() {
		return chequeDate;
	}

	/**
	 * @param particulars
	 *            The particulars to set.
	 */
	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}

	/**
	 * @return Returns the particulars.
	 */
	public String getParticulars() {
		return particulars;
	}

	/**
	 * @param txnStatus
	 *            The txnStatus to set.
	 */
	public void setTxnStatus(String txnStatus) {
		this.txnStatus = txnStatus;
	}

	/**
	 * @return Returns the txnStatus.
	 */
	public String getTxnStatus() {
		return txnStatus;
	}

	/**
	 * @param exceptionalTxn
	 *            The exceptionalTxn to set.
	 */
	public void setExceptionalTxn(String exceptionalTxn) {
		this.exceptionalTxn = exceptionalTxn;
	}

	/**
	 * @return Returns the exceptionalTxn.
	 */
	public String getExceptionalTxn() {
		return exceptionalTxn;
	}

	/**
	 * @param reversal
	 *            The reversal to set.
	 */
	public void setReversal(String reversal) {
		this.reversal = reversal;
	}

	/**
	 * @return Returns the reversal.
	 */
	public String getReversal() {
		return reversal;
	}

	/**
	 * @param userId
	 *            The userId to set.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return Returns the userId.
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param txnType
	 *            The txnType to set.
	 */
	public void setTxnType(String txnType) {
		this.txnType = txnType;
	}

	/**
	 * @return Returns the txnType.
	 */
	public String getTxnType() {
		return txnType;
	}

	/**
	 * @param tokenNo
	 *            The tokenNo to set.
	 */
	public void setTokenNo(long tokenNo) {
		this.tokenNo = tokenNo;
	}

	/**
	 * @return Returns the tokenNo.
	 */
	public long getTokenNo() {
		return tokenNo;
	}

	/**
	 * @param acctCharges
	 *            The acctCharges to set.
	 */
	public void setAcctCharges(double acctCharges) {
		this.acctCharges = acctCharges;
	}

	/**
	 * @return Returns the acctCharges.
	 */
	public double getAcctCharges() {
		return acctCharges;
	}

	/**
	 * @param transHeaderOrDetail
	 *            The transHeaderOrDetail to set.
	 */
	public void setTransHeaderOrDetail(String transHeaderOrDetail) {
		this.transHeaderOrDetail = transHeaderOrDetail;
	}

	/**
	 * @return Returns the transHeaderOrDetail.
	 */
	public String getTransHeaderOrDetail() {
		return transHeaderOrDetail;
	}

	/**
	 * @param serialNo
	 *            The serialNo to set.
	 */
	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}

	/**
	 * @return Returns the serialNo.
	 */
	public int getSerialNo() {
		return serialNo;
	}

	/**
	 * @param interestRate
	 *            The interestRate to set.
	 */
	public void setInterestRate(double interestRate) {
		this.interestRate = interestRate;
	}

	/**
	 * @return Returns the interestRate.
	 */
	public double getInterestRate() {
		return interestRate;
	}

	/**
	 * @return Returns the transferHeader.
	 */
	public TransferHeader getTransferHeader() {
		return transferHeader;
	}

	/**
	 * @param transferHeader
	 *            The transferHeader to set.
	 */
	public void setTransferHeader(TransferHeader transferHeader) {
		this.transferHeader = transferHeader;
	}

	/**
	 * This method returns the transfer details in an array of size equal to the
	 * no. of details. In case no transfer details were ever added, null will
	 * be returned.
	 * 
	 * @return TransferDetail[]
	 */
	public TransferDetail[] getTransferDetails() {
		// Null means no detail was ever added or set. After setting an empty array, or after
		// removing every entry, the result is an empty array instead, so callers must check for
		// both.
		if (transferDetails == null) {
			return null;
		}
		// Each call returns a fresh array, so reordering it leaves the list alone. The
		// TransferDetail objects inside it are the stored ones, not copies.
		return (TransferDetail[]) transferDetails.toArray(new TransferDetail[0]);
	}

	/**
	 * This method returns the transfer detail specified by index idx, or null
	 * if there is none.
	 * 
	 * @return TransferDetail
	 */
	public TransferDetail getTransferDetail(int idx) {
		if (transferDetails == null) {
			return null;
		}
		// An out-of-range index gives null rather than an exception. A null element stored by
		// addTransferDetail also comes back as null, and the two cases can't be told apart.
		if (idx < 0 || idx >= transferDetails.size()) {
			return null;
		}
		return (TransferDetail) transferDetails.get(idx);
	}

	/**
	 * @param transferDetails
	 *            The transferDetails to set.
	 */
	public void setTransferDetails(TransferDetail[] transferDetails) {
		// A null array leaves the current list untouched.
		if (transferDetails == null) {
			return;
		}
		// The list is created even for an empty array, so the getter then returns an empty array
		// instead of null.
		if (this.transferDetails == null) {
			this.transferDetails = new ArrayList();
		}
		// Entries are appended after any already held, not substituted. Calling this twice with
		// the same array stores each detail twice.
		for (int idx = 0; idx < transferDetails.length; idx++) {
			addTransferDetail(transferDetails[idx]);
		}
	}

	/**
	 * Null entries and duplicates are accepted. The order of calls is the order getTransferDetails
	 * returns.
	 */
	public void addTransferDetail(TransferDetail transferDetail) {
		if (transferDetails == null) {
			transferDetails = new ArrayList();
		}
		transferDetails.add(transferDetail);
	}

	public void modifyTransferDetail(int index, TransferDetail transferDetail) {
		// The list must already exist from an add or set call, or size() throws
		// NullPointerException. An out-of-range index is ignored without notice.
		if (index >= 0 && index < transferDetails.size()) {
			transferDetails.set(index, transferDetail);
		}
	}

	public void removeTransferDetail(int index) {
		if (index >= 0 && index < transferDetails.size()) {
			// Later entries shift down by one. For example, removing index 1 from three details
			// moves the old index 2 to index 1, so indexes held by callers go stale.
			transferDetails.remove(index);
		}
	}

	/**
	 * This method returns the arrearsCalcHistory details in an array of size equal
	 * to the no. of details.
	 * 
	 * @return ArrearsCalcHistory[]
	 */
	public ArrearsCalcHistory[] getArrearsCalcHistorys() {
		// Follows the same null-versus-empty rule as getTransferDetails.
		if (arrearsCalcHistorys == null) {
			return null;
		}
		return (ArrearsCalcHistory[]) arrearsCalcHistorys.toArray(new ArrearsCalcHistory[0]);
	}

	/**
	 * This method returns ArrearsCalcHistory data specified by index idx.
	 * 
	 * @return ArrearsCalcHistory
	 */
	public ArrearsCalcHistory getArrearsCalcHistory(int idx) {
		if (arrearsCalcHistorys == null) {
			return null;
		}
		if (idx < 0 || idx >= arrearsCalcHistorys.size()) {
			return null;
		}
		return (ArrearsCalcHistory) arrearsCalcHistorys.get(idx);
	}

	/**
	 * @param arrearsCalcHistorys
	 *            The ArrearsCalcHistory to set.
	 */
	public void setArrearsCalcHistorys(ArrearsCalcHistory[] arrearsCalcHistorys) {
		if (arrearsCalcHistorys == null) {
			return;
		}
		if (this.arrearsCalcHistorys == null) {
			this.arrearsCalcHistorys = new ArrayList();
		}
		for (int idx = 0; idx < arrearsCalcHistorys.length; idx++) {
			// Appends like setTransferDetails, so existing history entries are kept.
			addArrearsCalcHistory(arrearsCalcHistorys[idx]);
		}
	}

	public void addArrearsCalcHistory(ArrearsCalcHistory arrearsCalcHistory) {
		if (arrearsCalcHistorys == null) {
			arrearsCalcHistorys = new ArrayList();
		}
		arrearsCalcHistorys.add(arrearsCalcHistory);
	}

	public void modifyArrearsCalcHistory(int index, ArrearsCalcHistory arrearsCalcHistory) {
		// The list must be created first, else NullPointerException is thrown. Out-of-range
		// indexes are skipped silently.
		if (index >= 0 && index < arrearsCalcHistorys.size()) {
			arrearsCalcHistorys.set(index, arrearsCalcHistory);
		}
	}

	public void removeArrearsCalcHistory(int index) {
		if (index >= 0 && index < arrearsCalcHistorys.size()) {
			arrearsCalcHistorys.remove(index);
		}
	}

	/**
	 * this method will add the warning
	 * 
	 * @param warningInfo
	 */

	public void addWarningInfo(WarningInfo warningInfo) {
		if (warningInfos == null) {
			warningInfos = new ArrayList();
		}
		warningInfos.add(warningInfo);

	}

	/**
	 * @param int,WarninginfoObject
	 * 
	 */
	public void replaceWarningInfo(int index, WarningInfo warningInfoObj) {

		// There is no bounds or null check here. Without a prior addWarningInfo this throws
		// NullPointerException, and a bad index throws IndexOutOfBoundsException.
		warningInfos.set(index, warningInfoObj);
	}

	/**
	 * @param index
	 * 
	 */
	public void removeWarningInfo(int index) {
		// Has the same preconditions as replaceWarningInfo. Later warnings move down one index.
		warningInfos.remove(index);
	}

	/**
	 * 
	 * @return WarningInfo
	 */
	public WarningInfo[] getWarningInfos() {
		// Unlike the transfer and history getters, this one never returns null. The list is
		// created on first read, so a call before any warning yields an empty array.
		if (warningInfos == null) {
			warningInfos = new ArrayList();
		}

		// The raw list must hold only WarningInfo objects, or toArray throws ArrayStoreException.
		return (WarningInfo[]) warningInfos.toArray(new WarningInfo[0]);
	}

	/**
	 * @param asAndWhenType
	 *            The asAndWhenType to set.
	 */
	public void setAsAndWhenType(int asAndWhenType) {
		this.asAndWhenType = asAndWhenType;
	}

	/**
	 * @return Returns the asAndWhenType.
	 */
	public int getAsAndWhenType() {
		return asAndWhenType;
	}

	/**
	 * @param depositAmount
	 *            The depositAmount to set.
	 */
	public void setDepositAmount(double depositAmount) {
		this.depositAmount = depositAmount;
	}

	/**
	 * @return Returns the depositAmount.
	 */
	public double getDepositAmount() {
		return depositAmount;
	}

	/**
	 * @return Returns the foundException.
	 */
	public boolean isFoundException() {
		return foundException;
	}

	/**
	 * @param foundException
	 *            The foundException to set.
	 */
	public void setFoundException(boolean foundException) {
		this.foundException = foundException;
	}

	/**
	 * @return Returns the maxSerialNo.
	 */
	public int getMaxSerialNo() {
		return maxSerialNo;
	}

	/**
	 * @param maxSerialNo
	 *            The maxSerialNo to set.
	 */
	public void setMaxSerialNo(int maxSerialNo) {
		// Nothing in this class updates this value when details are added or removed. Callers keep
		// it in step with the serialNo values.
		this.maxSerialNo = maxSerialNo;
	}

	/**
	 * @return Returns the recoveryCode.
	 */
	public int getRecoveryCode() {
		return recoveryCode;
	}

	/**
	 * @param recoveryCode
	 *            The recoveryCode to set.
	 */
	public void setRecoveryCode(int recoveryCode) {
		this.recoveryCode = recoveryCode;
	}

	/**
	 * @return Returns the schemeChargeInfo.
	 */
	public SchemeChargeInfo getSchemeChargeInfo() {
		return schemeChargeInfo;
	}

	/**
	 * @param schemeChargeInfo
	 *            The schemeChargeInfo to set.
	 */
	public void setSchemeChargeInfo(SchemeChargeInfo schemeChargeInfo) {
		this.schemeChargeInfo = schemeChargeInfo;
	}

	/**
	 * @return Returns the accountKey.
	 */
	public AccountKey getAccountKey() {
		return accountKey;
	}

	/**
	 * @param accountKey
	 *            The accountKey to set.
	 */
	public void setAccountKey(AccountKey accountKey) {
		this.accountKey = accountKey;
	}

	/**
	 * @return Returns the currentCashBatchLine.
	 */
	public CashTxnBatchLine getCurrentCashBatchLine() {
		return currentCashBatchLine;
	}

	/**
	 * @param currentCashBatchLine
	 *            The currentCashBatchLine to set.
	 */
	public void setCurrentCashBatchLine(CashTxnBatchLine currentCashBatchLine) {
		this.currentCashBatchLine = currentCashBatchLine;
	}

	/**
	 * @return Returns the productType.
	 */
	public String getProductType() {
		return productType;
	}

	/**
	 * @param productType
	 *            The productType to set.
	 */
	public void setProductType(String productType) {
		this.productType = productType;
	}

	/**
	 * @return Returns the arrearCalcHistory.
	 */
	public ArrearsCalcHistory getArrearCalcHistory() {
		return arrearCalcHistory;
	}

	/**
	 * @param arrearCalcHistory
	 *            The arrearCalcHistory to set.
	 */
	public void setArrearCalcHistory(ArrearsCalcHistory arrearCalcHistory) {
		this.arrearCalcHistory = arrearCalcHistory;
	}

	/**
	 * @return Returns the subsidyProductCode.
	 */
	public String getSubsidyProductCode() {
		return subsidyProductCode;
	}

	/**
	 * @param subsidyProductCode
	 *            The subsidyProductCode to set.
	 */
	public void setSubsidyProductCode(String subsidyProductCode) {
		this.subsidyProductCode = subsidyProductCode;
	}

	/**
	 * @return Returns the totalCharges.
	 */
	public double getTotalCharges() {
		return totalCharges;
	}

	/**
	 * @param totalCharges
	 *            The totalCharges to set.
	 */
	public void setTotalCharges(double totalCharges) {
		this.totalCharges = totalCharges;
	}

	/**
	 * @return Returns the cashBatchLineList.
	 */
	public CashTxnBatchLine[] getCashBatchLineList() {
		// Throws NullPointerException only if setCashBatchLineList was given null. Entries that
		// are not CashTxnBatchLine cause ArrayStoreException.
		return (CashTxnBatchLine[]) cashBatchLineList.toArray(new CashTxnBatchLine[0]);
	}

	public void clearCashBatchLineList() {
		cashBatchLineList.clear();
	}

	/**
	 * Appends at the end, keeping duplicates and null entries.
	 */
	public void addCashBatchLineList(CashTxnBatchLine cashTxnBatchLine) {
		cashBatchLineList.add(cashTxnBatchLine);
	}

	public void removeCashBatchLineList(int index) {
		// The index must lie within 0 to size-1, or IndexOutOfBoundsException is thrown. Later
		// lines shift down by one.
		cashBatchLineList.remove(index);
	}

	public void replaceCashBatchLineList(int index, CashTxnBatchLine cashTxnBatchLine) {
		// The index must already exist, since this replaces an entry and never appends.
		cashBatchLineList.set(index, cashTxnBatchLine);
	}

	/**
	 * @param cashBatchLineList
	 *            The cashBatchLineList to set.
	 */
	public void setCashBatchLineList(ArrayList cashBatchLineList) {
		// Stores the caller's list itself. Later add, remove and clear calls here change that
		// list, and changes the caller makes show up here.
		this.cashBatchLineList = cashBatchLineList;
	}

	/**
	 * @return Returns the totalTransactionAmt.
	 */
	public double getTotalTransactionAmt() {
		return totalTransactionAmt;
	}

	/**
	 * @param totalTransactionAmt
	 *            The totalTransactionAmt to set.
	 */
	public void setTotalTransactionAmt(double totalTransactionAmt) {
		// Rounded to the decimal places configured for getBankCode(), so the bank code must be set
		// before this is called. A value stored earlier is not rounded again if the bank code
		// changes. Plain amounts such as txnAmount and totalCharges are stored without rounding.
		this.totalTransactionAmt = NumberUtil
				.getRoundedAmount(totalTransactionAmt, AppParams.getDecimalPlace(this.getBankCode()));
	}

	public void addTotalTransactionAmt(double totalTransactionAmt) {
		// The sum is rounded after each addition, not just the incoming amount, so the running
		// total stays at bank precision. With 2 places, adding 0.1 and then 0.2 is rounded at two
		// places instead of keeping the raw double 0.30000000000000004.
		this.totalTransactionAmt += totalTransactionAmt;
		this.totalTransactionAmt = NumberUtil.getRoundedAmount(this.totalTransactionAmt, AppParams
				.getDecimalPlace(this.getBankCode()));
	}

	/**
	 * @return Returns the oldTransactionAmt.
	 */
	public double getOldTransactionAmt() {
		return oldTransactionAmt;
	}

	/**
	 * @param oldTransactionAmt
	 *            The oldTransactionAmt to set.
	 */
	public void setOldTransactionAmt(double oldTransactionAmt) {
		// Rounded the same way as totalTransactionAmt, with the same bank-code precondition.
		this.oldTransactionAmt = NumberUtil.getRoundedAmount(oldTransactionAmt, AppParams
				.getDecimalPlace(this.getBankCode()));
	}

	/**
	 * @return Returns the muslimBank.
	 */
	public String getMuslimBank() {
		return muslimBank;
	}

	/**
	 * @param muslimBank
	 *            The muslimBank to set.
	 */
	public void setMuslimBank(String muslimBank) {
		this.muslimBank = muslimBank;
	}

	/**
	 * @return Returns the muslimChargeCode.
	 */
	public String getMuslimChargeCode() {
		return muslimChargeCode;
	}

	/**
	 * @param muslimChargeCode
	 *            The muslimChargeCode to set.
	 */
	public void setMuslimChargeCode(String muslimChargeCode) {
		this.muslimChargeCode = muslimChargeCode;
	}

	/**
	 * @return Returns the insuranceCharges.
	 */
	public double getInsuranceCharges() {
		return insuranceCharges;
	}

	public void setInsuranceCharges(double insuranceCharges) {
		// Also rounded to the bank's decimal places, so getInsuranceCharges returns the rounded
		// value rather than the argument as passed.
		this.insuranceCharges = NumberUtil.getRoundedAmount(insuranceCharges, AppParams
				.getDecimalPlace(this.getBankCode()));
	}

	/**
	 * @return Returns the manualBif.
	 */
	public boolean isManualBif() {
		return manualBif;
	}

	/**
	 * @param manualBif
	 *            The manualBif to set.
	 */
	public void setManualBif(boolean manualBif) {
		this.manualBif = manualBif;
	}

	/**
	 * @return Returns the remoteBranch.
	 */
	public String getRemoteBranch() {
		return remoteBranch;
	}

	/**
	 * @param remoteBranch
	 *            The remoteBranch to set.
	 */
	public void setRemoteBranch(String remoteBranch) {
		this.remoteBranch = remoteBranch;
	}

	/**
	 * @return Returns the voucher.
	 */
	public Voucher[] getVoucher() {
		// Returns the stored array itself, so a caller's changes to its elements are seen by this
		// object.
		return voucher;
	}

	/**
	 * @param voucher
	 *            The voucher to set.
	 */
	public void setVoucher(Voucher[] voucher) {
		// Keeps the caller's array without copying it.
		this.voucher = voucher;
	}

	/**
	 * @return Returns the chargesTotal.
	 */
	public double getChargesTotal() {
		return chargesTotal;
	}

	/**
	 * @param chargesTotal
	 *            The chargesTotal to set.
	 */
	public void setChargesTotal(double chargesTotal) {
		// Stored as given, without the rounding applied to totalTransactionAmt.
		this.chargesTotal = chargesTotal;
	}
}
