/*
 * Holds the working state of one transfer transaction: the account being operated on, the lists of
 * debit and credit detail lines, running totals, interest and charge figures, and the RTGS/NEFT
 * and salary-upload data that travel with it. An instance starts either empty from the no-argument
 * constructor or pre-filled from a jPOS ISOMsg, whose fields are cut into branch, module, scheme,
 * account number, amount and officer ID. Amount setters and the add methods round through
 * NumberUtil.getRoundedAmount, using the decimal places that AppParams gives for getBankCode(), so
 * the bank code has to be in place before any of them run. Debit and credit lines go in one at a
 * time and come out as freshly built arrays, while the running totals are kept separately by the
 * add methods.
 */
package dm.persist.trans;

import dm.bean.cache.AppParams;
import dm.common.NumberUtil;
import dm.iso.ISOEnv;
import dm.persist.accounts.AccountBase;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountMemo;
import dm.persist.accounts.AcctMisCode;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.GroupSalaryUpload;
import dm.persist.accounts.IContainAccount;
import dm.persist.accounts.InterestHistory;
import dm.persist.accounts.TermLoansData;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.DMInfo;
import dm.persist.common.SchemeChargeInfo;
import dm.persist.cust.MisSubCode;
import dm.persist.rtgs.RtNeUploadDetail;
import dm.persist.rtgs.RtNeUploadHeader;
import dm.persist.rtgs.RtgsNeftBeneficiary;
import dm.persist.rtgs.RtgsNeftUplodTemp;
import dm.persist.rtgs.RtneCustCode;
import dm.persist.rtgs.RtneIWBatchDetail;

import java.sql.Date;
import java.util.ArrayList;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

/**
 * Extends DMInfo, which supplies the bank code, branch code, user code and branch date that the
 * ISO constructor fills and the rounding setters read. Most members are plain bean properties. The
 * ones with behaviour are the two constructors, the rounding setters, the add methods, the debit
 * and credit list operations, getAcctCurrencyCode and the lazily created salary lists.
 */
public class TransferInfo extends DMInfo implements IContainAccount {
	/**
	 * Amount of the current entry. Only its setter writes it, and the setter stores the value
	 * already rounded to the bank's decimal places.
	 */
	private double transactionAmt;

	private long batchNo;

	/**
	 * Backs getBaseCurrency and setBaseCurrency. Bean introspection therefore reports the property
	 * as baseCurrency, whatever this field is called.
	 */
	private String baseCurrency4;

	private String productType;

	private String selectedCurrencyCode;

	private String remoteTxnId;

	private long serialNo;

	/**
	 * Filled by the ISO constructor from field 4 of the message. Like transactionAmt, it is stored
	 * rounded.
	 */
	private double totalTransactionAmt;

	private double overdueAmount;

	private double totalOverdueAmount;

	private TransferHeader transferHeader;

	/**
	 * Left null by the no-argument constructor. The ISO constructor builds it from the account
	 * number in field 102 and the bank code from ISOEnv.
	 */
	private AccountKey accountKey;

	private CustomerAccount custAccount;

	private GeneralLedger glAccount;

	private TransferDetail currentTransferDetail;

	/**
	 * Raw lists of debit and credit lines. Both constructors create them, so every list method
	 * below needs one of those constructors to have run. Only TransferDetail objects can be added,
	 * because the add methods take that type, so the typed toArray calls in the getters cannot
	 * fail on a foreign element.
	 */
	private ArrayList transferDetailDrList;

	private ArrayList transferDetailCrList;

	private String branchName;

	private String moduleDesc;

	private String schemeName;

	private String acctHolderName;

	private boolean oprtOnOtherBranch;

	private boolean remoteBranch;

	private boolean multiBranchTxnAllowed;

	/**
	 * Running totals built by addDrAmount and addCrAmount, starting at zero. The plain setters
	 * overwrite them without rounding. Adding the same lines twice doubles the total unless it is
	 * first reset through the setter.
	 */
	private double totalDrAmount = 0.0d;

	private double totalCrAmount = 0.0d;

	private TDPaymentDetail tdPaymentDetail;

	/**
	 * Starts true, so credit amounts count as editable until setCanEditCrTransactionAmt(false) is
	 * called.
	 */
	private boolean canEditCrTransactionAmt = true;

	/**
	 * Local-currency equivalents of the debit and credit totals. They accumulate the same way as
	 * totalDrAmount and totalCrAmount, through their own add methods.
	 */
	private double totalDrLCYEquivalentAmount = 0.0d;

	private double totalCrLCYEquivalentAmount = 0.0d;

	private double actualRate;

	private double notionalRate;

	private String rateCode;

	/**
	 * Never initialised in this class, so the getter returns null until an array is set.
	 */
	private WarningInfo warningInfo[];

	private AccountBase accountBase;

	/**
	 * Kept apart from totalDrAmount and totalCrAmount and stored exactly as given. There is no add
	 * method or rounding for them, and changing one pair does not touch the other.
	 */
	private double totalDebitAmount;

	private double totalCreditAmount;

	private boolean foundException;

	private String officerId;

	private String remoteGlModule;

	private String remoteGlScheme;

	private String remoteGlAcctNo;

	private long remoteGlAcctISN;

	private ReconInfo reconcillationDetails;

	private AccountKey penalAcctKey;

	private int selectedBatchIndex;

	/**
	 * An array set and read only through its own accessors. It is not linked to
	 * transferDetailDrList or transferDetailCrList, and the list getters never read it.
	 */
	private TransferDetail transferDeatils[];

	private AccountMemo accountMemo;

	private boolean subMemberAuth;

	private long processNo;

	private String rtNeGlBranch;

	private String rtNeGlModule;

	private String rtNeGlScheme;

	private String rtNeGlAcctNo;

	private String muslimBank;

	private String muslimChargeCode;

	private boolean remoteFlag;

	private double insuranceCharges;

	private String txnType;

	/**
	 * Defaults to false, as do fraudCustomer, remoteBatch, manualBif, modManualBif and subMember
	 * below. A new instance has all of these flags off.
	 */
	private boolean asAndWhenTxn = false;

	private double interestRate;

	private double penalInterest;

	private double normalInterest;

	private double overdueInterest;

	private double moratoriumInterest;

	private double totalInterest;

	private TermLoansData termLoansData;

	private double totalCharges;

	private ArrearsCalcHistory arrearCalcHistory;

	private SchemeChargeInfo schChargeInfo;

	private boolean fraudCustomer = false;

	private boolean remoteBatch = false;

	private String subsidyProductCode;

	/**
	 * Stored as given. Unlike transactionAmt, its setter does no rounding.
	 */
	private double defaultTxnAmount = 0.0d;

	private boolean manualBif = false;

	private boolean modManualBif = false;

	private double recoverCharges;

	private long transactionNo;

	private Date transactionDate;

	private Voucher[] voucher;

	private String additionalParticulars;

	private boolean modifyMode;

	private String transType;

	private boolean combineDrCharges;

	private double rtgsNeftMinAmt;

	private double rtgsNeftMaxAmt;

	private boolean rtgsNeft;

	/**
	 * Held by reference. The getter hands back the same list object, so a caller that adds to it
	 * changes this instance's state.
	 */
	private ArrayList chequeIssuedWarning;

	private RtneIWBatchDetail rtneIwBatchDetail;

	private RtgsNeftBeneficiary rtgsNeftBeneficiary;

	private RejectionCode rejectionCode;

	private RtneCustCode rtneCustCode;

	private boolean rtgsNeftTxn;

	private double installmentAmount;

	private boolean rtgsNeftFlag;

	private RtNeUploadHeader rtNeUploadHeaders[];

	private RtNeUploadDetail rtNeUploadDetails[];

	/**
	 * Null until getSalaryCodeEntryList or addSalaryCodeEntryList creates it on first use.
	 * groupSalaryCodeList below behaves the same way.
	 */
	private ArrayList salaryCodeEntryList;

	private String groupCodeDesc;

	private int recordCount;

	private ArrayList groupSalaryCodeList;

	private String salCodeDesc;

	private boolean subMember = false;
	
	private AcctMisCode acctMisCode[];
	
	private MisSubCode misSubCode[];
	
	private RtgsNeftFormatMaster rtgsNeftFormatMasters[];
	
	private RtgsNeftBankDetailMaster rtgsNeftBankDetailMaster;
	
	/**
	 * Public constant compared against elsewhere. It has no use inside this class.
	 */
	public static final String DEPOSIT_OR_INSTLMNT_FRQ_I="I";
	
	/**
	 * Full, valid and invalid upload rows are three independent arrays. Nothing here splits the
	 * full list or keeps the other two consistent with it, so the caller fills each one.
	 */
	private RtgsNeftUplodTemp rtgsNeftUplodTempList[];
	
	private RtgsNeftUplodTemp validRtgsNeftUplodTemp[];
	
	private RtgsNeftUplodTemp invalidRtgsNeftUplodTemp[];
	
	private String ifsc;
	
	private String isUnchargeIntCalculate;
	
	private InterestHistory[] interestHistory;
	
	/**
	 * Stored as given. Neither this value nor calculatedUnChgAmt passes through the rounding used
	 * for transaction amounts.
	 */
	private double totalUnchargedInt;
	private double calculatedUnChgAmt;
	
	private double chargesTotal;
	
	/**
	 * A separate array of debit lines, independent of transferDetailDrList and its accessors.
	 * Setting one does not update the other.
	 */
	private TransferDetail[] drTransferList; 
	
	private String txnname;
	
	private String txnindicator;

	/**
	 * Creates only the debit and credit lists. Every other field, including accountKey, keeps its
	 * Java default or declared initial value until a setter runs.
	 */
	public TransferInfo() {
		transferDetailDrList = new ArrayList();
		transferDetailCrList = new ArrayList();
	}

	/**
	 * Fills the bank and account identity, branch date, amount and officer from an incoming
	 * message. The message must carry fields 102, 4 and 43 as strings, and the ISOException in the
	 * signature is declared for failures when reading the message.
	 */
	public TransferInfo(ISOMsg iSOMsg) throws ISOException {
		accountKey = new AccountKey();
		String accountNo;
		String userName;
		String txnAmount;
		// The bank code is set before any rounding setter runs, because the decimal-place lookup
		// reads getBankCode().
		setBankCode(ISOEnv.getBankCode());
		accountKey.setBank(ISOEnv.getBankCode());
		accountKey.setBankCode(ISOEnv.getBankCode());
		// Field 102 must hold at least 19 characters. Positions 0-3 give the branch, 4-5 the
		// module, 6-8 the scheme and 9-18 the account number. A shorter value makes substring
		// throw StringIndexOutOfBoundsException, and characters beyond position 18 are ignored.
		accountNo = (String) iSOMsg.getValue(102);
		// The same four leading characters go into DMInfo's branch code and into both branch
		// properties of accountKey.
		setBranchCode(accountNo.substring(0, 4));
		accountKey.setBranch(accountNo.substring(0, 4));
		accountKey.setBranchCode(accountNo.substring(0, 4));
		accountKey.setModule(accountNo.substring(4, 6));
		accountKey.setScheme(accountNo.substring(6, 9));
		// For a 19-character value, substring(9, 19) takes the last ten characters. Any leading
		// zeros in them stay, because the account number is kept as a String.
		accountKey.setAcctNo(accountNo.substring(9, 19));
		// Field 4 is parsed as a plain decimal string with no implied scaling. For example,
		// "000000150000" becomes 150000.0 and is then rounded by setTotalTransactionAmt. A
		// non-numeric value throws NumberFormatException.
		txnAmount = (String) iSOMsg.getValue(4);
		// The branch date comes from the cached branch parameters, keyed by the bank code and the
		// same four-character branch prefix.
		setBranchCurrDate(AppParams.getBranchParam(ISOEnv.getBankCode(), accountNo.substring(0, 4)).getCurrentDay());
		setTotalTransactionAmt(Double.parseDouble(txnAmount));
		// The first five characters of field 43 become both the officer ID and the user code. The
		// value must be at least five characters long.
		userName = (String) iSOMsg.getValue(43);
		// The length is printed before substring runs. For a name shorter than five characters,
		// the first line still appears on standard output before the exception is thrown.
		System.out.println(new StringBuffer().append("#### userName ").append(userName.length()).toString());
		System.out.println(new StringBuffer().append("#### Officer ID ").append(userName.substring(0, 5)).toString());
		setOfficerId(userName.substring(0, 5));
		setUserCode(userName.substring(0, 5));
		// These lists are created last. If any earlier step throws, the constructor never returns
		// an object, so callers never see a half-built instance.
		transferDetailDrList = new ArrayList();
		transferDetailCrList = new ArrayList();
	}

	public double getTransactionAmt() {
		return transactionAmt;
	}

	public void setTransactionAmt(double transactionAmt) {
		// Rounded on every set, to the decimal places AppParams holds for this instance's bank
		// code. Calling it before the bank code is set looks up decimal places for whatever
		// getBankCode() returns at that moment.
		this.transactionAmt = NumberUtil.getRoundedAmount(transactionAmt, AppParams.getDecimalPlace(getBankCode()));
	}

	public String getBaseCurrency() {
		return baseCurrency4;
	}

	public void setBaseCurrency(String baseCurrency) {
		this.baseCurrency4 = baseCurrency;
	}

	public long getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

	public double getOverdueAmount() {
		return overdueAmount;
	}

	public void setOverdueAmount(double overdueAmount) {
		// Rounded the same way as transactionAmt. The same applies to totalOverdueAmount and
		// totalTransactionAmt below.
		this.overdueAmount = NumberUtil.getRoundedAmount(overdueAmount, AppParams.getDecimalPlace(getBankCode()));
	}

	public double getTotalOverdueAmount() {
		return totalOverdueAmount;
	}

	public void setTotalOverdueAmount(double totalOverdueAmount) {
		this.totalOverdueAmount = NumberUtil.getRoundedAmount(totalOverdueAmount, AppParams.getDecimalPlace(getBankCode()));
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getSelectedCurrencyCode() {
		return selectedCurrencyCode;
	}

	public void setSelectedCurrencyCode(String selectedCurrencyCode) {
		this.selectedCurrencyCode = selectedCurrencyCode;
	}

	public double getTotalTransactionAmt() {
		return totalTransactionAmt;
	}

	public void setTotalTransactionAmt(double totalTransactionAmt) {
		this.totalTransactionAmt = NumberUtil.getRoundedAmount(totalTransactionAmt, AppParams.getDecimalPlace(getBankCode()));
	}

	public String getRemoteTxnId() {
		return remoteTxnId;
	}

	public void setRemoteTxnId(String remoteTxnId) {
		this.remoteTxnId = remoteTxnId;
	}

	public long getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(long serialNo) {
		this.serialNo = serialNo;
	}

	public String getModuleDesc() {
		return moduleDesc;
	}

	public void setModuleDesc(String moduleDesc) {
		this.moduleDesc = moduleDesc;
	}

	public String getSchemeName() {
		return schemeName;
	}

	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}

	/**
	 * toArray with a zero-length TransferDetail array returns a new array sized to the list.
	 * Reordering that array leaves the list unchanged, but its elements are the same
	 * TransferDetail objects that are stored here. An empty list gives an empty array, not null.
	 */
	public TransferDetail[] getTransferDetailDr() {
		TransferDetail ta[] = new TransferDetail[0];
		return (TransferDetail[]) transferDetailDrList.toArray(ta);
	}

	/**
	 * Empties the debit list only. totalDrAmount and totalDrLCYEquivalentAmount keep their values
	 * and must be reset separately.
	 */
	public void clearTransferDetailDr() {
		transferDetailDrList.clear();
	}

	/**
	 * Appends to the list rather than replacing it. Calling it twice with the same object stores
	 * two entries.
	 */
	public void setTransferDetailDr(TransferDetail transferDetail) {
		transferDetailDrList.add(transferDetail);
	}

	/**
	 * Removing by index shifts every later line down by one. A loop that removes while counting
	 * upward skips the entry after each removal. An index outside the list throws
	 * IndexOutOfBoundsException.
	 */
	public void removeTransferDetailDr(int index) {
		transferDetailDrList.remove(index);
	}

	/**
	 * Needs an existing index and cannot be used to append, since ArrayList.set throws for an
	 * index equal to the size.
	 */
	public void replaceTransferDetailDr(int index, TransferDetail transferDetail) {
		transferDetailDrList.set(index, transferDetail);
	}

	/**
	 * Same copy-out behaviour as getTransferDetailDr, applied to the credit list.
	 */
	public TransferDetail[] getTransferDetailCr() {
		TransferDetail ta[] = new TransferDetail[0];
		return (TransferDetail[]) transferDetailCrList.toArray(ta);
	}

	/**
	 * Clears only the credit lines. The credit totals are not touched.
	 */
	public void clearTransferDetailCr() {
		transferDetailCrList.clear();
	}

	public void setTransferDetailCr(TransferDetail transferDetail) {
		transferDetailCrList.add(transferDetail);
	}

	public void removeTransferDetailCr(int index) {
		transferDetailCrList.remove(index);
	}

	public void replaceTransferDetailCr(int index, TransferDetail transferDetail) {
		transferDetailCrList.set(index, transferDetail);
	}

	public TransferHeader getTransferHeader() {
		return transferHeader;
	}

	public void setTransferHeader(TransferHeader transferHeader) {
		this.transferHeader = transferHeader;
	}

	public CustomerAccount getCustAccount() {
		return custAccount;
	}

	public void setCustAccount(CustomerAccount custAccount) {
		this.custAccount = custAccount;
	}

	public GeneralLedger getGlAccount() {
		return glAccount;
	}

	/**
	 * Returns true unconditionally, for every instance.
	 */
	public boolean showAcctFloatInfo() {
		return true;
	}

	public void setGlAccount(GeneralLedger glAccount) {
		this.glAccount = glAccount;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getAcctHolderName() {
		return acctHolderName;
	}

	public void setAcctHolderName(String acctHolderName) {
		this.acctHolderName = acctHolderName;
	}

	public boolean isOprtOnOtherBranch() {
		return oprtOnOtherBranch;
	}

	public void setOprtOnOtherBranch(boolean oprtOnOtherBranch) {
		this.oprtOnOtherBranch = oprtOnOtherBranch;
	}

	public boolean isRemoteBranch() {
		return remoteBranch;
	}

	public void setRemoteBranch(boolean remoteBranch) {
		this.remoteBranch = remoteBranch;
	}

	public boolean isMultiBranchTxnAllowed() {
		return multiBranchTxnAllowed;
	}

	public void setMultiBranchTxnAllowed(boolean multiBranchTxnAllowed) {
		this.multiBranchTxnAllowed = multiBranchTxnAllowed;
	}

	public AccountKey getAccountKey() {
		return accountKey;
	}

	public void setAccountKey(AccountKey accountKey) {
		this.accountKey = accountKey;
	}

	public double getTotalDrAmount() {
		return totalDrAmount;
	}

	/**
	 * Overwrites the total without rounding, unlike addDrAmount. Passing 0 is how the total
	 * restarts before lines are summed again.
	 */
	public void setTotalDrAmount(double totalDrAmount) {
		this.totalDrAmount = totalDrAmount;
	}

	/**
	 * Adds first, then passes the sum to getRoundedAmount with the bank's decimal places. In
	 * double arithmetic 0.1 + 0.2 is 0.30000000000000004, so rounding after each addition keeps
	 * that drift from carrying into the next step.
	 */
	public void addDrAmount(double drAmount) {
		totalDrAmount += drAmount;
		totalDrAmount = NumberUtil.getRoundedAmount(totalDrAmount, AppParams.getDecimalPlace(getBankCode()));
	}

	public double getTotalCrAmount() {
		return totalCrAmount;
	}

	public void setTotalCrAmount(double totalCrAmount) {
		this.totalCrAmount = totalCrAmount;
	}

	/**
	 * Mirror of addDrAmount for credits. A balanced transfer is one where the two totals end up
	 * equal after all lines are added.
	 */
	public void addCrAmount(double crAmount) {
		totalCrAmount += crAmount;
		totalCrAmount = NumberUtil.getRoundedAmount(totalCrAmount, AppParams.getDecimalPlace(getBankCode()));
	}

	public TransferDetail getCurrentTransferDetail() {
		return currentTransferDetail;
	}

	public void setCurrentTransferDetail(TransferDetail currentTransferDetail) {
		this.currentTransferDetail = currentTransferDetail;
	}

	public TDPaymentDetail getTdPaymentDetail() {
		return tdPaymentDetail;
	}

	public void setTdPaymentDetail(TDPaymentDetail tdPaymentDetail) {
		this.tdPaymentDetail = tdPaymentDetail;
	}

	public boolean canEditCrTransactionAmt() {
		return canEditCrTransactionAmt;
	}

	public void setCanEditCrTransactionAmt(boolean canEditCrTransactionAmt) {
		this.canEditCrTransactionAmt = canEditCrTransactionAmt;
	}

	public double getTotalDrLCYEquivalentAmount() {
		return totalDrLCYEquivalentAmount;
	}

	public void setTotalDrLCYEquivalentAmount(double totalDrLCYEquivalentAmount) {
		this.totalDrLCYEquivalentAmount = totalDrLCYEquivalentAmount;
	}

	/**
	 * Accumulates the local-currency debit equivalent and re-rounds after each addition, the same
	 * way as addDrAmount.
	 */
	public void addDrLCYEquivalentAmount(double dramount) {
		totalDrLCYEquivalentAmount += dramount;
		totalDrLCYEquivalentAmount = NumberUtil.getRoundedAmount(totalDrLCYEquivalentAmount, AppParams.getDecimalPlace(getBankCode()));
	}

	public double getTotalCrLCYEquivalentAmount() {
		return totalCrLCYEquivalentAmount;
	}

	public void setTotalCrLCYEquivalentAmount(double totalCrLCYEquivalentAmount) {
		this.totalCrLCYEquivalentAmount = totalCrLCYEquivalentAmount;
	}

	/**
	 * Credit counterpart of addDrLCYEquivalentAmount.
	 */
	public void addCrLCYEquivalentAmount(double cramount) {
		totalCrLCYEquivalentAmount += cramount;
		totalCrLCYEquivalentAmount = NumberUtil.getRoundedAmount(totalCrLCYEquivalentAmount, AppParams.getDecimalPlace(getBankCode()));
	}

	public double getActualRate() {
		return actualRate;
	}

	public void setActualRate(double actualRate) {
		this.actualRate = actualRate;
	}

	public double getNotionalRate() {
		return notionalRate;
	}

	public void setNotionalRate(double notionalRate) {
		this.notionalRate = notionalRate;
	}

	public String getRateCode() {
		return rateCode;
	}

	public void setRateCode(String rateCode) {
		this.rateCode = rateCode;
	}

	/**
	 * The customer account takes priority. If custAccount is set, its currency is returned even
	 * when glAccount is also set. The GL account is used only when there is no customer account,
	 * and with neither set the result is a single space rather than null or an empty string.
	 */
	public String getAcctCurrencyCode() {
		String currencyCode = " ";
		if (custAccount != null)
			currencyCode = custAccount.getCurrencyCode();
		else if (glAccount != null)
			currencyCode = glAccount.getCurrencyCode();
		return currencyCode;
	}

	/**
	 * Returns the stored array itself, or null if it was never set. It is unrelated to the debit
	 * and credit lists.
	 */
	public TransferDetail[] getTransferDeatils() {
		return transferDeatils;
	}

	public void setTransferDeatils(TransferDetail transferDeatils[]) {
		this.transferDeatils = transferDeatils;
	}

	public WarningInfo[] getWarningInfo() {
		return warningInfo;
	}

	public void setWarningInfo(WarningInfo warningInfo[]) {
		this.warningInfo = warningInfo;
	}

	public AccountBase getAccountBase() {
		return accountBase;
	}

	public void setAccountBase(AccountBase accountBase) {
		this.accountBase = accountBase;
	}

	public double getTotalDebitAmount() {
		return totalDebitAmount;
	}

	public void setTotalDebitAmount(double totalDebitAmount) {
		this.totalDebitAmount = totalDebitAmount;
	}

	public double getTotalCreditAmount() {
		return totalCreditAmount;
	}

	public void setTotalCreditAmount(double totalCreditAmount) {
		this.totalCreditAmount = totalCreditAmount;
	}

	public boolean isFoundException() {
		return foundException;
	}

	public void setFoundException(boolean foundException) {
		this.foundException = foundException;
	}

	public String getRemoteGlModule() {
		return remoteGlModule;
	}

	public void setRemoteGlModule(String remoteGlModule) {
		this.remoteGlModule = remoteGlModule;
	}

	public String getRemoteGlScheme() {
		return remoteGlScheme;
	}

	public void setRemoteGlScheme(String remoteGlScheme) {
		this.remoteGlScheme = remoteGlScheme;
	}

	public String getRemoteGlAcctNo() {
		return remoteGlAcctNo;
	}

	public void setRemoteGlAcctNo(String remoteGlAcctNo) {
		this.remoteGlAcctNo = remoteGlAcctNo;
	}

	public long getRemoteGlAcctISN() {
		return remoteGlAcctISN;
	}

	public void setRemoteGlAcctISN(long remoteGlAcctISN) {
		this.remoteGlAcctISN = remoteGlAcctISN;
	}

	public ReconInfo getReconcillationDetails() {
		return reconcillationDetails;
	}

	public void setReconcillationDetails(ReconInfo reconcillationDetails) {
		this.reconcillationDetails = reconcillationDetails;
	}

	public AccountKey getPenalAcctKey() {
		return penalAcctKey;
	}

	public void setPenalAcctKey(AccountKey penalAcctKey) {
		this.penalAcctKey = penalAcctKey;
	}

	public String getOfficerId() {
		return officerId;
	}

	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}

	public int getSelectedBatchIndex() {
		return selectedBatchIndex;
	}

	public void setSelectedBatchIndex(int selectedBatchIndex) {
		this.selectedBatchIndex = selectedBatchIndex;
	}

	public String getTxnType() {
		return txnType;
	}

	public void setTxnType(String txnType) {
		this.txnType = txnType;
	}

	public boolean isAsAndWhenTxn() {
		return asAndWhenTxn;
	}

	public void setAsAndWhenTxn(boolean asAndWhenTxn) {
		this.asAndWhenTxn = asAndWhenTxn;
	}

	public double getInterestRate() {
		return interestRate;
	}

	public void setInterestRate(double interestRate) {
		this.interestRate = interestRate;
	}

	public double getPenalInterest() {
		return penalInterest;
	}

	public void setPenalInterest(double penalInterest) {
		this.penalInterest = penalInterest;
	}

	public double getNormalInterest() {
		return normalInterest;
	}

	public void setNormalInterest(double normalInterest) {
		this.normalInterest = normalInterest;
	}

	public double getOverdueInterest() {
		return overdueInterest;
	}

	public void setOverdueInterest(double overdueInterest) {
		this.overdueInterest = overdueInterest;
	}

	public double getMoratoriumInterest() {
		return moratoriumInterest;
	}

	public void setMoratoriumInterest(double moratoriumInterest) {
		this.moratoriumInterest = moratoriumInterest;
	}

	public double getTotalInterest() {
		return totalInterest;
	}

	public void setTotalInterest(double totalInterest) {
		this.totalInterest = totalInterest;
	}

	public TermLoansData getTermLoansData() {
		return termLoansData;
	}

	public void setTermLoansData(TermLoansData termLoansData) {
		this.termLoansData = termLoansData;
	}

	public double getTotalCharges() {
		return totalCharges;
	}

	public void setTotalCharges(double totalCharges) {
		this.totalCharges = totalCharges;
	}

	public ArrearsCalcHistory getArrearCalcHistory() {
		return arrearCalcHistory;
	}

	public void setArrearCalcHistory(ArrearsCalcHistory arrearCalcHistory) {
		this.arrearCalcHistory = arrearCalcHistory;
	}

	public SchemeChargeInfo getSchChargeInfo() {
		return schChargeInfo;
	}

	public void setSchChargeInfo(SchemeChargeInfo schChargeInfo) {
		this.schChargeInfo = schChargeInfo;
	}

	public boolean isFraudCustomer() {
		return fraudCustomer;
	}

	public void setFraudCustomer(boolean fraudCustomer) {
		this.fraudCustomer = fraudCustomer;
	}

	public AccountMemo getAccountMemo() {
		return accountMemo;
	}

	public void setAccountMemo(AccountMemo accountMemo) {
		this.accountMemo = accountMemo;
	}

	public boolean isRemoteBatch() {
		return remoteBatch;
	}

	public void setRemoteBatch(boolean remoteBatch) {
		this.remoteBatch = remoteBatch;
	}

	public String getSubsidyProductCode() {
		return subsidyProductCode;
	}

	public void setSubsidyProductCode(String subsidyProductCode) {
		this.subsidyProductCode = subsidyProductCode;
	}

	public double getDefaultTxnAmount() {
		return defaultTxnAmount;
	}

	public void setDefaultTxnAmount(double defaultTxnAmount) {
		this.defaultTxnAmount = defaultTxnAmount;
	}

	public String getMuslimBank() {
		return muslimBank;
	}

	public void setMuslimBank(String muslimBank) {
		this.muslimBank = muslimBank;
	}

	public String getMuslimChargeCode() {
		return muslimChargeCode;
	}

	public void setMuslimChargeCode(String muslimChargeCode) {
		this.muslimChargeCode = muslimChargeCode;
	}

	public boolean isRemoteFlag() {
		return remoteFlag;
	}

	public void setRemoteFlag(boolean remoteFlag) {
		this.remoteFlag = remoteFlag;
	}

	public boolean isManualBif() {
		return manualBif;
	}

	public void setManualBif(boolean manualBif) {
		this.manualBif = manualBif;
	}

	public double getInsuranceCharges() {
		return insuranceCharges;
	}

	public void setInsuranceCharges(double insuranceCharges) {
		// Rounded to the bank's decimal places, unlike recoverCharges, totalCharges and
		// chargesTotal, which are stored exactly as passed.
		this.insuranceCharges = NumberUtil.getRoundedAmount(insuranceCharges, AppParams.getDecimalPlace(getBankCode()));
	}

	public boolean isModManualBif() {
		return modManualBif;
	}

	public void setModManualBif(boolean modManualBif) {
		this.modManualBif = modManualBif;
	}

	public double getRecoverCharges() {
		return recoverCharges;
	}

	public void setRecoverCharges(double recoverCharges) {
		this.recoverCharges = recoverCharges;
	}

	public long getTransactionNo() {
		return transactionNo;
	}

	public void setTransactionNo(long transactionNo) {
		this.transactionNo = transactionNo;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public Voucher[] getVoucher() {
		return voucher;
	}

	public void setVoucher(Voucher[] voucher) {
		this.voucher = voucher;
	}

	public String getAdditionalParticulars() {
		return additionalParticulars;
	}

	public void setAdditionalParticulars(String additionalParticulars) {
		this.additionalParticulars = additionalParticulars;
	}

	public boolean isModifyMode() {
		return modifyMode;
	}

	public void setModifyMode(boolean modifyMode) {
		this.modifyMode = modifyMode;
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}

	public boolean isCombineDrCharges() {
		return combineDrCharges;
	}

	public void setCombineDrCharges(boolean combineDrCharges) {
		this.combineDrCharges = combineDrCharges;
	}

	public double getRtgsNeftMinAmt() {
		return rtgsNeftMinAmt;
	}

	public void setRtgsNeftMinAmt(double rtgsNeftMinAmt) {
		this.rtgsNeftMinAmt = rtgsNeftMinAmt;
	}

	public double getRtgsNeftMaxAmt() {
		return rtgsNeftMaxAmt;
	}

	public void setRtgsNeftMaxAmt(double rtgsNeftMaxAmt) {
		this.rtgsNeftMaxAmt = rtgsNeftMaxAmt;
	}

	public boolean isRtgsNeft() {
		return rtgsNeft;
	}

	public void setRtgsNeft(boolean rtgsNeft) {
		this.rtgsNeft = rtgsNeft;
	}

	/**
	 * Returns the stored list, or null if none was set. No copy is made.
	 */
	public ArrayList getChequeIssuedWarning() {
		return chequeIssuedWarning;
	}

	public void setChequeIssuedWarning(ArrayList chequeIssuedWarning) {
		this.chequeIssuedWarning = chequeIssuedWarning;
	}

	public RtneIWBatchDetail getRtneIwBatchDetail() {
		return rtneIwBatchDetail;
	}

	public void setRtneIwBatchDetail(RtneIWBatchDetail rtneIwBatchDetail) {
		this.rtneIwBatchDetail = rtneIwBatchDetail;
	}

	public RtgsNeftBeneficiary getRtgsNeftBeneficiary() {
		return rtgsNeftBeneficiary;
	}

	public void setRtgsNeftBeneficiary(RtgsNeftBeneficiary rtgsNeftBeneficiary) {
		this.rtgsNeftBeneficiary = rtgsNeftBeneficiary;
	}

	public RejectionCode getRejectionCode() {
		return rejectionCode;
	}

	public void setRejectionCode(RejectionCode rejectionCode) {
		this.rejectionCode = rejectionCode;
	}

	public RtneCustCode getRtneCustCode() {
		return rtneCustCode;
	}

	public void setRtneCustCode(RtneCustCode rtneCustCode) {
		this.rtneCustCode = rtneCustCode;
	}

	public boolean isRtgsNeftTxn() {
		return rtgsNeftTxn;
	}

	public void setRtgsNeftTxn(boolean rtgsNeftTxn) {
		this.rtgsNeftTxn = rtgsNeftTxn;
	}

	public double getInstallmentAmount() {
		return installmentAmount;
	}

	public void setInstallmentAmount(double installmentAmount) {
		this.installmentAmount = installmentAmount;
	}

	public boolean isRtgsNeftFlag() {
		return rtgsNeftFlag;
	}

	public void setRtgsNeftFlag(boolean rtgsNeftFlag) {
		this.rtgsNeftFlag = rtgsNeftFlag;
	}
	
	public RtNeUploadHeader[] getRtNeUploadHeader() {
		return rtNeUploadHeaders;
	}

	public void setRtNeUploadHeader(RtNeUploadHeader rtNeUploadHeaders[]) {
		this.rtNeUploadHeaders = rtNeUploadHeaders;
	}

	public RtNeUploadDetail[] getRtNeUploadDetails() {
		return rtNeUploadDetails;
	}

	public void setRtNeUploadDetails(RtNeUploadDetail rtNeUploadDetails[]) {
		this.rtNeUploadDetails = rtNeUploadDetails;
	}

	/**
	 * Never returns null. The list is created on first call, so an instance with no entries yields
	 * an empty array. The returned array is new, but its elements are shared.
	 */
	public SalaryCodeEntry[] getSalaryCodeEntryList() {
		if (salaryCodeEntryList == null)
			salaryCodeEntryList = new ArrayList();
		SalaryCodeEntry scae[] = new SalaryCodeEntry[0];
		return (SalaryCodeEntry[]) salaryCodeEntryList.toArray(scae);
	}

	/**
	 * Creates the list on first use, then appends. Duplicates are kept.
	 */
	public void addSalaryCodeEntryList(SalaryCodeEntry salaryCodeEntry) {
		if (salaryCodeEntryList == null)
			salaryCodeEntryList = new ArrayList();
		salaryCodeEntryList.add(salaryCodeEntry);
	}

	public String getGroupCodeDesc() {
		return groupCodeDesc;
	}

	public void setGroupCodeDesc(String groupCodeDesc) {
		this.groupCodeDesc = groupCodeDesc;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}

	/**
	 * Same lazy creation and copy-out behaviour as getSalaryCodeEntryList, for GroupSalaryUpload
	 * rows.
	 */
	public GroupSalaryUpload[] getGroupSalaryCodeList() {
		if (groupSalaryCodeList == null)
			groupSalaryCodeList = new ArrayList();
		GroupSalaryUpload salaryCodeMaster[] = new GroupSalaryUpload[0];
		return (GroupSalaryUpload[]) groupSalaryCodeList.toArray(salaryCodeMaster);
	}

	/**
	 * Creates the group list on first use, then appends. No duplicate check is made.
	 */
	public void addGroupSalaryCodeList(GroupSalaryUpload groupSalaryUpload) {
		if (groupSalaryCodeList == null)
			groupSalaryCodeList = new ArrayList();
		groupSalaryCodeList.add(groupSalaryUpload);
	}

	public String getSalCodeDesc() {
		return salCodeDesc;
	}

	public void setSalCodeDesc(String salCodeDesc) {
		this.salCodeDesc = salCodeDesc;
	}

	public boolean isSubMember() {
		return subMember;
	}

	public void setSubMember(boolean subMember) {
		this.subMember = subMember;
	}
	
	public AcctMisCode[] getAcctMisCode() {
		return acctMisCode;
	}

	public void setAcctMisCode(AcctMisCode[] acctMisCode) {
		this.acctMisCode = acctMisCode;
	}

	public MisSubCode[] getMisSubCode() {
		return misSubCode;
	}

	public void setMisSubCode(MisSubCode[] misSubCode) {
		this.misSubCode = misSubCode;
	}
	
	public RtgsNeftFormatMaster[] getRtgsNeftFormatMaster() {
		return rtgsNeftFormatMasters;
	}

	public void setRtgsNeftFormatMaster(RtgsNeftFormatMaster[] rtgsNeftFormatMasters) {
		this.rtgsNeftFormatMasters = rtgsNeftFormatMasters;
	}
	
	public RtgsNeftBankDetailMaster getRtgsNeftBankDetailMaster() {
		return rtgsNeftBankDetailMaster;
	}

	public void setRtgsNeftBankDetailMaster(RtgsNeftBankDetailMaster rtgsNeftBankDetailMaster) {
		this.rtgsNeftBankDetailMaster = rtgsNeftBankDetailMaster;
	}

	
	/**
	 * Returns whatever array was last set, or null. None of the three upload arrays is derived
	 * from another here.
	 */
	public RtgsNeftUplodTemp[] getInvalidRtgsNeftUplodTemp() {
		return invalidRtgsNeftUplodTemp;
	}

	public void setInvalidRtgsNeftUplodTemp(
			RtgsNeftUplodTemp[] invalidRtgsNeftUplodTemp) {
		this.invalidRtgsNeftUplodTemp = invalidRtgsNeftUplodTemp;
	}

	public RtgsNeftUplodTemp[] getValidRtgsNeftUplodTemp() {
		return validRtgsNeftUplodTemp;
	}

	public void setValidRtgsNeftUplodTemp(
			RtgsNeftUplodTemp[] validRtgsNeftUplodTemp) {
		this.validRtgsNeftUplodTemp = validRtgsNeftUplodTemp;
	}

	public RtgsNeftUplodTemp[] getRtgsNeftUplodTempList() {
		return rtgsNeftUplodTempList;
	}

	public void setRtgsNeftUplodTempList(RtgsNeftUplodTemp[] rtgsNeftUplodTempList) {
		this.rtgsNeftUplodTempList = rtgsNeftUplodTempList;
	}

	public String getIfsc() {
		return ifsc;
	}

	public void setIfsc(String ifsc) {
		this.ifsc = ifsc;
	}	
	    
	/**
	 * Declared next to its accessors rather than with the other fields. Like the other boolean
	 * flags, it starts false.
	 */
	private boolean bulkAuth;
	public boolean isBulkAuth() {
		return bulkAuth;
	}

	public void setBulkAuth(boolean bulkAuth) {
		this.bulkAuth = bulkAuth;
	}
	
	/**
	 * Held as a String rather than a boolean, so callers compare its text. The accessor names keep
	 * the "Is" prefix as part of the property name.
	 */
	public String getIsUnchargeIntCalculate() {
		return isUnchargeIntCalculate;
	}

	public void setIsUnchargeIntCalculate(String isUnchargeIntCalculate) {
		this.isUnchargeIntCalculate = isUnchargeIntCalculate;
	}

	public InterestHistory[] getInterestHistory() {
		return interestHistory;
	}

	public void setInterestHistory(InterestHistory[] interestHistory) {
		this.interestHistory = interestHistory;
	}

	public double getTotalUnchargedInt() {
		return totalUnchargedInt;
	}

	public void setTotalUnchargedInt(double totalUnchargedInt) {
		this.totalUnchargedInt = totalUnchargedInt;
	}	


	public double getCalculatedUnChgAmt() {
		return calculatedUnChgAmt;
	}

	public void setCalculatedUnChgAmt(double calculatedUnChgAmt) {
		this.calculatedUnChgAmt = calculatedUnChgAmt;
	}

	
	public double getChargesTotal() {
		return chargesTotal;
	}

	public void setChargesTotal(double chargesTotal) {
		this.chargesTotal = chargesTotal;
	}

	public boolean isSubMemberAuth() {
		return subMemberAuth;
	}

	public void setSubMemberAuth(boolean subMemberAuth) {
		this.subMemberAuth = subMemberAuth;
	}

	public long getProcessNo() {
		return processNo;
	}

	public void setProcessNo(long processNo) {
		this.processNo = processNo;
	}

	public String getRtNeGlBranch() {
		return rtNeGlBranch;
	}

	public void setRtNeGlBranch(String rtNeGlBranch) {
		this.rtNeGlBranch = rtNeGlBranch;
	}

	public String getRtNeGlModule() {
		return rtNeGlModule;
	}

	public void setRtNeGlModule(String rtNeGlModule) {
		this.rtNeGlModule = rtNeGlModule;
	}

	public String getRtNeGlScheme() {
		return rtNeGlScheme;
	}

	public void setRtNeGlScheme(String rtNeGlScheme) {
		this.rtNeGlScheme = rtNeGlScheme;
	}

	public String getRtNeGlAcctNo() {
		return rtNeGlAcctNo;
	}

	public void setRtNeGlAcctNo(String rtNeGlAcctNo) {
		this.rtNeGlAcctNo = rtNeGlAcctNo;
	}
	
	/**
	 * Returns the array field directly, or null if it was never set. It does not reflect
	 * transferDetailDrList.
	 */
	public TransferDetail[] getDrTransferList() {
		return drTransferList;
	}

	public void setDrTransferList(TransferDetail[] drTransferList) {
		this.drTransferList = drTransferList;
	}

	public String getTxnname() {
		return txnname;
	}

	public void setTxnname(String txnname) {
		this.txnname = txnname;
	}

	public String getTxnindicator() {
		return txnindicator;
	}

	public void setTxnindicator(String txnindicator) {
		this.txnindicator = txnindicator;
	}
}
