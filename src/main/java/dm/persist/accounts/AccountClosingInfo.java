/*
 * Gathers account, product, charge, interest, batch, branch and renewal values into one mutable
 * bean that extends DMInfo, with a get and set pair for nearly every field and no checks on what
 * is stored. Setters keep the caller's object or array reference and getters hand back that same
 * reference, so changes made on either side are seen on both. Two lists, temporary transfer
 * transactions and warnings, are created lazily by their add and get methods and read back as
 * fresh typed arrays; their replace and remove methods need the list to exist first. getPageTitle
 * is the one getter that changes state, overwriting the stored title whenever the transfer-out
 * flag is set.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SchemeCharge;
import dm.persist.common.SchemeChargeInfo;
import dm.persist.cust.DeathMarkDetails;
import dm.persist.dailydep.PygmyParameter;
import dm.persist.loans.NPASchemeParam;
import dm.persist.remit.InstrumentType;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.TempXfrTxn;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.VoucherInfo;

import java.sql.Date;
import java.util.ArrayList;

/**
 * No constructor is declared, so a new instance has every reference field null, every number 0 and
 * every boolean false. The one exception is pageTitle, which starts as "account.closing". No field
 * is derived from another inside this class: totals, balances and flags hold only what a caller
 * last set.
 */
public class AccountClosingInfo extends DMInfo {
	//class variables
	private CustomerAccount custAccount;
	/**
	 * Stored as the caller's array; getRateTypes returns that same array, so editing an element
	 * through either reference changes what the other sees.
	 */
	private RangeConstraints[] rateTypes;
	private ProductInfo productInfo;
	private VoucherInfo voucherInfo;
	private ServiceChargesInfo servChargeInfo;

	private ReconInfo reconcillationDetails;
	private CashTxnBatchLine[] cashTxnBatchLineList;
	private TransferDetail[] transferDetailList;

	private InstrumentType[] instrumentTypeList;
	/**
	 * Raw list that stays null until the first addTempXfrTxn or getTempXfrTxns call. Only
	 * addTempXfrTxn and replaceTempXfrTxn put elements in, so every element is a TempXfrTxn or
	 * null, which is what keeps the array cast in getTempXfrTxns from failing.
	 */
	private ArrayList tempXfrTxns;
	/**
	 * Same lazy pattern as tempXfrTxns: null until addWarningInfo or getWarningInfos runs, and
	 * filled only with WarningInfo values or null.
	 */
	private ArrayList warningInfos;
	private AccountKey acctKey;
	private AccountKey bcttGLKey;
	
	/**
	 * A single transaction kept apart from the tempXfrTxns list; setting it neither adds it to the
	 * list nor replaces any list entry.
	 */
	private TempXfrTxn tempXfrTxn;

	/**
	 * Amounts are plain doubles that default to 0.0, so a value that was never set cannot be told
	 * apart from one set to zero.
	 */
	private double totalCreditAmt;
	private double totalDebitAmt;
	private double payableAmount;
	private double penalInterest;
	private double sumOfActualCharges;
	private double txnAmt;
	private double acctTransactedAmt;
	private double equivalentAmt;
	private double bankCashTxnTax;
	private double exRate;
	private double notionalRate;
	private double totalTransferAmount;
	private double sumOfModifiedAmt;
	private double interestAmt;	
	

	/**
	 * Numbers such as the token and batch numbers default to 0 until set; the class never assigns
	 * them itself.
	 */
	private long tokenNo;
	private long transferBatchNo;
	private long cashBatchNo;
	private long instrumentNo;
	
	private int noOfWithDrawls;

	private String particulars;
	private String paymentMode;
	private String txnIndicator;
	private String txnType;
	private String txnStatus;
	private String txnCurrencyCode;
	private String acctCurrencyCode;
	private String instrumentCode;
	private String reason;
	private String message;
	private String fromPageUrl;
	private String officerId;
	private String chargeType;
	private String prevAcctStatus;
	private String selChequeSeries;
	/**
	 * The account's cheque series and the chosen selChequeSeries are stored separately; nothing
	 * checks that the chosen series appears in this array.
	 */
	private String[] chequeSeriesOfAcct;
	
	private Date instrumentDate;
	
	private double totalChargeAmt;
	
	private SchemeCharge[] schemeCharges;
		
	/**
	 * Two AccountKey fields share one declaration; each stays null until its own setter is called.
	 */
	private AccountKey penalOIRGLAcct ,schemeProdGLAcct;	
	
	private NPASchemeParam npaSchemeParam;
	
	private int npaClassCode;	
	
	private CustomerAccount baseAccount;
	private TermLoansData termLoansData;
	private double intRateForMinDaysIntRecov;
	private double minInterestRecov;
	private double totalUnchCreditAmt;
	private double totalUnchDebitAmt;
	private double asAndWhenPayableAmount;
	
	private SchemeChargeInfo schemeChargeInfo;
	private double currentIntAmtForOIR;
	
	private double normalInterestAmount;
	private double penalInterestAmount;
	
	private int totalMonTillClose;
	private int prematurePeriod;
	private boolean prematureAcct;
	
	private double totalProdAmount;
	private PygmyParameter pygmyParam;
	private double totalCommissionAmt;
	private double closingBalance;
	
	private boolean needRevert;
	private int elapsedMonths;
	private Date effectiveDate;
	
	
	private double additionalInterestAmount;	
	private double tdsAmount;
	/**
	 * Not computed from tdsAmount; setting tdsAmount to 100 leaves this field at whatever value it
	 * had before, so callers must set both.
	 */
	private double amountAfterTdsReceivable;
	/**
	 * Independent of tdsAmount: a tdsAmount of 50 with this flag left false stays exactly that
	 * way.
	 */
	private boolean tdsDeducted;
	
	private AccountKey maturedDepositGLAcctKey;
	private double holidayIntAmount;
	private double tdInterestAmt;
	private int noOfHolidays;
	private double otherIntAmount;
	private String renewalAcctNo;
	private String renewalScheme;
	private AccountKey renAcctKey;
	private double renwalAmt;
	
	/**
	 * Read by getPageTitle, which uses it to decide whether to overwrite pageTitle.
	 */
	private boolean transferOutTxn;
	/**
	 * The only field given a starting value; getPageTitle may replace it, and no setter for it is
	 * declared.
	 */
	private String pageTitle = "account.closing";
	private double amountToPay;
	private double adviceAmount;
	private AccountKey hoGLAcctKey;
	
	private AccountKey interestGLAcctKey;
	private AccountKey interestProvisionGLAcctKey;
	private String transferBranch;
	
	private double totalInterest;

	private String remoteBranch;
	private String transferBranchName;
	
	private Lien lienAccount;
	private String remoteTxnId;
	private boolean operateOtherBranches;
	private double matuareBalance; 
	private double localCurrencyEquivalent;	
	
	private String transactionStatus;
	private String transactionType;
	private String instrumentType;
	private String batchCreatedDate;
	private String custId;
	private String productType;
	/**
	 * Kept apart from acctKey and custAccount; setting one does not update the others.
	 */
	private long accountIsn;
	
	private TDPrematureClosureInfo tdPrematureClosureInfo;
	private boolean custClose;
	private long custIsn;
	private boolean ccRenewal;
	
	private CCRenewalHistory ccRenewalHistory;
	private String renewalBranch;
	private double recoverCharges;
	private boolean appForRec;
	
	private boolean acctLevelRebateAppl;
	
	private Date currentDate;
	private double changesTxnCharges;
	
	private DeathMarkDetails deathMarkDetails;
	
	
	
	public CustomerAccount getCustAccount() {
		return custAccount;
	}

	public void setCustAccount(CustomerAccount custAccount) {
		this.custAccount = custAccount;
	}

	/**
	 * Returns the stored array itself, or null if none was set, so callers should not assume a
	 * non-null result.
	 */
	public RangeConstraints[] getRateTypes() {
		return rateTypes;
	}

	public void setRateTypes(RangeConstraints[] rateTypes) {
		this.rateTypes = rateTypes;
	}

	public ProductInfo getProductInfo() {
		return productInfo;
	}

	public void setProductInfo(ProductInfo productInfo) {
		this.productInfo = productInfo;
	}

	public AccountKey getAcctKey() {
		return acctKey;
	}

	public void setAcctKey(AccountKey acctKey) {
		this.acctKey = acctKey;
	}


	/**
	 * @return bcttGLKey
	 */
	public AccountKey getBcttGLKey() {
		return bcttGLKey;
	}

	/**
	 * @param accountKey
	 */
	public void setBcttGLKey(AccountKey accountKey) {
		bcttGLKey = accountKey;
	}

	/**
	 * Returns the last value set, not a sum over cashTxnBatchLineList or transferDetailList, so
	 * callers must keep this total in step with those arrays themselves.
	 */
	public double getTotalCreditAmt() {
		return totalCreditAmt;
	}

	public void setTotalCreditAmt(double totalCreditAmt) {
		this.totalCreditAmt = totalCreditAmt;
	}

	public double getTotalDebitAmt() {
		return totalDebitAmt;
	}

	public void setTotalDebitAmt(double totalDebitAmt) {
		this.totalDebitAmt = totalDebitAmt;
	}

	/**
	 * Not derived from the interest, charge or tax amounts; it is whatever the caller stored last,
	 * 0.0 by default.
	 */
	public double getPayableAmount() {
		return payableAmount;
	}

	public void setPayableAmount(double payableAmount) {
		this.payableAmount = payableAmount;
	}

	public double getSumOfActualCharges() {
		return sumOfActualCharges;
	}

	public void setSumOfActualCharges(double sumOfActualCharges) {
		this.sumOfActualCharges = sumOfActualCharges;
	}

	public double getAcctTransactedAmt() {
		return acctTransactedAmt;
	}

	public void setAcctTransactedAmt(double acctTransactedAmt) {
		this.acctTransactedAmt = acctTransactedAmt;
	}

	/**
	 * @return txnAmt
	 */
	public double getTxnAmt() {
		return txnAmt;
	}

	/**
	 * @param d
	 */
	public void setTxnAmt(double d) {
		txnAmt = d;
	}
	public long getTokenNo() {
		return tokenNo;
	}

	public void setTokenNo(long tokenNo) {
		this.tokenNo = tokenNo;
	}

	/**
	 * @return servChargeInfo
	 */
	public ServiceChargesInfo getServChargeInfo() {
		return servChargeInfo;
	}

	/**
	 * @param info
	 */
	public void setServChargeInfo(ServiceChargesInfo info) {
		servChargeInfo = info;
	}
	/**
	 * @return particulars
	 */
	public String getParticulars() {
		return particulars;
	}


	/**
	 * @param string
	 */
	public void setParticulars(String string) {
		particulars = string;
	}
	/**
	 * @return paymentMode
	 */
	public String getPaymentMode() {
		return paymentMode;
	}

	/**
	 * @param string
	 */
	public void setPaymentMode(String string) {
		paymentMode = string;
	}
	
	public String getTxnIndicator() {
		return txnIndicator;
	}

	/**
	* @param string
	*/
	public void setTxnIndicator(String string) {
		txnIndicator = string;
	}

	/**
	 * @return txnStatus
	 */
	public String getTxnStatus() {
		return txnStatus;
	}

	/**
	 * @param string
	 */
	public void setTxnStatus(String string) {
		txnStatus = string;
	}
	
	public String getTxnType() {
		return txnType;
	}

	/**
	 * @param string
	 */
	public void setTxnType(String string) {
		txnType = string;
	}
	
	/**
	 * @return exRate
	 */
	public double getExRate() {
		return exRate;
	}

	public String getTxnCurrencyCode() {
		return txnCurrencyCode;
	}

	/**
	 * @param string
	 */
	public void setTxnCurrencyCode(String string) {
		txnCurrencyCode = string;
	}

	public String getAcctCurrencyCode() {
		return acctCurrencyCode;
	}

	/**
	 * @param string
	 */
	public void setAcctCurrencyCode(String string) {
		acctCurrencyCode = string;
	}

	/**
	 * @param d
	 */
	public void setExRate(double d) {
		exRate = d;
	}

	/**
	 * @return notionalRate
	 */
	public double getNotionalRate() {
		return notionalRate;
	}

	/**
	 * @param d
	 */
	public void setNotionalRate(double d) {
		notionalRate = d;
	}
	/**
	 * @return equivalentAmt
	 */
	public double getEquivalentAmt() {
		return equivalentAmt;
	}

	/**
	 * @param d
	 */
	public void setEquivalentAmt(double d) {
		equivalentAmt = d;
	}

	/**
	 * @return instrumentCode
	 */
	public String getInstrumentCode() {
		return instrumentCode;
	}

	/**
	 * @param string
	 */
	public void setInstrumentCode(String string) {
		instrumentCode = string;
	}

	public String getReason() {
		return reason;
	}
	/**
	 * @param string
	 */
	public void setReason(String string) {
		reason = string;
	}

	public long getCashBatchNo() {
		return cashBatchNo;
	}

	/**
	 * @param l
	 */
	public void setCashBatchNo(long l) {
		cashBatchNo = l;
	}

	public long getTransferBatchNo() {
		return transferBatchNo;
	}

	/**
	 * @param l
	 */
	public void setTransferBatchNo(long l) {
		transferBatchNo = l;
	}

	public long getInstrumentNo() {
		return instrumentNo;
	}

	/**
	 * @param l
	 */
	public void setInstrumentNo(long l) {
		instrumentNo = l;
	}

	public int getNoOfWithDrawls() {
		return noOfWithDrawls;
	}

	/**
	 * @param i
	 */
	public void setNoOfWithDrawls(int i) {
		noOfWithDrawls = i;
	}

	public double getPenalInterest() {
		return penalInterest;
	}

	/**
	 * @param d
	 */
	public void setPenalInterest(double d) {
		penalInterest = d;
	}
	
	/**
	 * @return cashTxnBatchLineList
	 */
	public CashTxnBatchLine[] getCashTxnBatchLineList() {
		return cashTxnBatchLineList;
	}

	/**
	 * @param list
	 */
	public void setCashTxnBatchLineList(CashTxnBatchLine[] list) {
		cashTxnBatchLineList = list;
	}

	/**
	 * @return transferDetailList
	 */
	public TransferDetail[] getTransferDetailList() {
		// Returns the stored array reference or null; totalTransferAmount is not recomputed when
		// this array changes.
		return transferDetailList;
	}

	/**
	 * @param list
	 */
	public void setTransferDetailList(TransferDetail[] list) {
		transferDetailList = list;
	}
	/**
	 * @return instrumentTypeList
	 */
	public InstrumentType[] getInstrumentTypeList() {
		return instrumentTypeList;
	}

	/**
	 * @param list
	 */
	public void setInstrumentTypeList(InstrumentType[] list) {
		instrumentTypeList = list;
	}
	
	/**
	 * Temp xfr 
	 */
	public void addTempXfrTxn(TempXfrTxn txn) {
		if(tempXfrTxns == null)
			tempXfrTxns = new ArrayList();
		tempXfrTxns.add(txn);
	}
	/**
	 * Does not create the list, so at least one addTempXfrTxn or getTempXfrTxns call must come
	 * first, or this throws NullPointerException. The index must lie from 0 to size minus 1: after
	 * two adds, indices 0 and 1 work and index 2 throws IndexOutOfBoundsException.
	 */
	public void replaceTempXfrTxn(int index , TempXfrTxn txn) {
		tempXfrTxns.set(index , txn);
	}
	/**
	 * Creating the list here means the result is never null; with nothing added it is a
	 * zero-length array. Each call copies into a new array, so reordering or nulling its slots
	 * does not touch the list, but the TempXfrTxn objects in it are the same ones the list holds.
	 */
	public TempXfrTxn[] getTempXfrTxns() {
		if(tempXfrTxns == null)
			tempXfrTxns = new ArrayList();
		return (TempXfrTxn[])tempXfrTxns.toArray(new TempXfrTxn[0]);
	}

	

	/**
	 * Warning infos
	 */
	public void addWarningInfo(WarningInfo info) {
		if(warningInfos == null)
			warningInfos = new ArrayList();
		warningInfos.add(info);
	}
	/**
	 * Needs an earlier addWarningInfo or getWarningInfos so the list exists; otherwise this throws
	 * NullPointerException. An index outside 0 to size minus 1 throws IndexOutOfBoundsException.
	 */
	public void replaceWarningInfo(int index , WarningInfo info) {
		warningInfos.set(index , info);
	}
	
	/**
	 * Because the argument is an int, ArrayList.remove(int) removes by position and shifts later
	 * elements down. With [w0, w1, w2], removing 0 leaves w1 at index 0. When removing several
	 * entries, go from the highest index to the lowest so earlier removals don't move the later
	 * targets.
	 */
	public void removeWarningInfo(int index){
		warningInfos.remove(index);
	}
	
	/**
	 * Never returns null: the list is created if absent, and an empty list gives a zero-length
	 * array. The array is a fresh copy on each call, while the WarningInfo objects inside it are
	 * shared with the list.
	 */
	public WarningInfo[] getWarningInfos() {
		if(warningInfos == null)
			warningInfos = new ArrayList();
		return (WarningInfo[])warningInfos.toArray(new WarningInfo[0]);
	}

	public String getMessage() {
		return message;
	}

	/**
	 * @param string
	 */
	public void setMessage(String string) {
		message = string;
	}

	public double getBankCashTxnTax() {
		return bankCashTxnTax;
	}

	/**
	 * @param d
	 */
	public void setBankCashTxnTax(double d) {
		bankCashTxnTax = d;
	}

	public String getFromPageUrl() {
		return this.fromPageUrl;
	}

	/**
	 * @param string
	 */
	public void setFromPageUrl(String string) {
		fromPageUrl = string;
	}
	public String getOfficerId() {
		return officerId;
	}

	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}
	
	/**
	 * @return the chargeType
	 */
	public String getChargeType() {
		return chargeType;
	}
	/**
	 * @param chargeType the chargeType to set
	 */
	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}
	
	/**
	 * java.sql.Date is mutable and the same object is returned, so calling setTime on the result
	 * changes this bean's instrument date too.
	 */
	public Date getInstrumentDate() {
		return this.instrumentDate;
	}

	/**
	 * @param instrumentDate
	 */
	public void setInstrumentDate(Date instrumentDate) {
		this.instrumentDate = instrumentDate;
	}
	/**
	 * @return totalTransferAmount
	 */
	public double getTotalTransferAmount() {
		return totalTransferAmount;
	}

	/**
	 * @param d
	 */
	public void setTotalTransferAmount(double d) {
		totalTransferAmount = d;
	}

	/**
	 * @return tempXfrTxn
	 */
	public TempXfrTxn getTempXfrTxn() {
		return tempXfrTxn;
	}

	/**
	 * @param txn
	 */
	public void setTempXfrTxn(TempXfrTxn txn) {
		tempXfrTxn = txn;
	}
	/**
	 * @return the voucherInfo
	 */
	public VoucherInfo getVoucherInfo() {
		return voucherInfo;
	}

	/**
	 * @param voucherInfo the voucherInfo to set
	 */
	public void setVoucherInfo(VoucherInfo voucherInfo) {
		this.voucherInfo = voucherInfo;
	}
	
	/**
	 * @return the reconcillationDetails
	 */
	public ReconInfo getReconcillationDetails() {
		return reconcillationDetails;
	}
	/**
	 * @param reconcillationDetails the reconcillationDetails to set
	 */
	public void setReconcillationDetails(ReconInfo reconcillationDetails) {
		this.reconcillationDetails = reconcillationDetails;
	}
	
	/**
	 * @param interestAmt the interestAmt to set
	 */
	public void setInterestAmt(double interestAmt) {
		this.interestAmt = interestAmt;
	}
	
	/**
	 * @return the interestAmt
	 */
	
	public double getInterestAmt() {
		return interestAmt;
	}
	public void setPrevAcctStatus(String prevAcctStatus) {
		this.prevAcctStatus = prevAcctStatus;
	}
	public String getPrevAcctStatus() {
		return prevAcctStatus;
	}

	public String[] getChequeSeriesOfAcct() {
		return chequeSeriesOfAcct;
	}

	/**
	 * @param strings
	 */
	public void setChequeSeriesOfAcct(String[] strings) {
		chequeSeriesOfAcct = strings;
	}
	public String getSelChequeSeries() {
		return selChequeSeries;
	}

	/**
	 * @param string
	 */
	
	public void setSelChequeSeries(String string) {
		selChequeSeries = string;
	}
	
	/**
	 * Holds a caller-set figure only; it is not summed from schemeCharges or sumOfActualCharges.
	 */
	public double getTotalChargeAmt() {
		return totalChargeAmt;
	}

	/**
	 * @param d
	 */
	public void setTotalChargeAmt(double d) {
		totalChargeAmt = d;
	}
	
	/**
	 * @return the schemeCharges
	 */
	public SchemeCharge[] getSchemeCharges() {
		return schemeCharges;
	}
	/**
	 * @param schemeCharges the schemeCharges to set
	 */
	public void setSchemeCharges(SchemeCharge[] schemeCharges) {
		this.schemeCharges = schemeCharges;
	}
	/**
	 * @return the penalOIRGLAcct
	 */
	public AccountKey getPenalOIRGLAcct() {
		return penalOIRGLAcct;
	}
	/**
	 * @param penalOIRGLAcct the penalOIRGLAcct to set
	 */
	public void setPenalOIRGLAcct(AccountKey penalOIRGLAcct) {
		this.penalOIRGLAcct = penalOIRGLAcct;
	}
	/**
	 * @return the npaSchemeParam
	 */
	public NPASchemeParam getNpaSchemeParam() {
		return npaSchemeParam;
	}
	/**
	 * @param npaSchemeParam the npaSchemeParam to set
	 */
	public void setNpaSchemeParam(NPASchemeParam npaSchemeParam) {
		this.npaSchemeParam = npaSchemeParam;
	}
	
	
	/**
	 * @return the schemeProdGLAcct
	 */
	public AccountKey getSchemeProdGLAcct() {
		return schemeProdGLAcct;
	}
	/**
	 * @param schemeProdGLAcct the schemeProdGLAcct to set
	 */
	public void setSchemeProdGLAcct(AccountKey schemeProdGLAcct) {
		this.schemeProdGLAcct = schemeProdGLAcct;
	}
	/**
	 * @return the npaClassCode
	 */
	public int getNpaClassCode() {
		return npaClassCode;
	}
	/**
	 * @param npaClassCode the npaClassCode to set
	 */
	public void setNpaClassCode(int npaClassCode) {
		this.npaClassCode = npaClassCode;
	}
	/**
	 * @return the baseAccount
	 */
	public CustomerAccount getBaseAccount() {
		return baseAccount;
	}
	/**
	 * @param baseAccount the baseAccount to set
	 */
	public void setBaseAccount(CustomerAccount baseAccount) {
		this.baseAccount = baseAccount;
	}
	public TermLoansData getTermLoansData() {
		return termLoansData;
	}
	public void setTermLoansData(TermLoansData termLoansData) {
		this.termLoansData = termLoansData;
	}
	public double getIntRateForMinDaysIntRecov() {
		return intRateForMinDaysIntRecov;
	}
	public void setIntRateForMinDaysIntRecov(double intRateForMinDaysIntRecov) {
		this.intRateForMinDaysIntRecov = intRateForMinDaysIntRecov;
	}
	public double getMinInterestRecov() {
		return minInterestRecov;
	}
	public void setMinInterestRecov(double minInterestRecov) {
		this.minInterestRecov = minInterestRecov;
	}
	public double getTotalUnchCreditAmt() {
		return totalUnchCreditAmt;
	}
	public void setTotalUnchCreditAmt(double totalUnchCreditAmt) {
		this.totalUnchCreditAmt = totalUnchCreditAmt;
	}
	public double getTotalUnchDebitAmt() {
		return totalUnchDebitAmt;
	}
	public void setTotalUnchDebitAmt(double totalUnchDebitAmt) {
		this.totalUnchDebitAmt = totalUnchDebitAmt;
	}
	
	public double getAsAndWhenPayableAmount() {
		return this.asAndWhenPayableAmount;
	}

	/**
	 * @param d
	 */
	public void setAsAndWhenPayableAmount(double d) {
		this.asAndWhenPayableAmount = d;
	}
	public SchemeChargeInfo getSchemeChargeInfo() {
		return schemeChargeInfo;
	}
	public void setSchemeChargeInfo(SchemeChargeInfo schemeChargeInfo) {
		this.schemeChargeInfo = schemeChargeInfo;
	}
	
	public double getCurrentIntAmtForOIR() {
		return this.currentIntAmtForOIR;
	}

	/**
	 * @param d
	 */
	public void setCurrentIntAmtForOIR(double d) {
		this.currentIntAmtForOIR = d;
	}
	
	/**
	 * @return the normalInterestAmount
	 */
	public double getNormalInterestAmount() {
		return normalInterestAmount;
	}
	/**
	 * @param normalInterestAmount the normalInterestAmount to set
	 */
	public void setNormalInterestAmount(double normalInterestAmount) {
		this.normalInterestAmount = normalInterestAmount;
	}
	/**
	 * @return the penalInterestAmount
	 */
	public double getPenalInterestAmount() {
		return penalInterestAmount;
	}
	/**
	 * @param penalInterestAmount the penalInterestAmount to set
	 */
	public void setPenalInterestAmount(double penalInterestAmount) {
		this.penalInterestAmount = penalInterestAmount;
	}

	public int getTotalMonTillClose() {
		return totalMonTillClose;
	}
	public void setTotalMonTillClose(int totalMonTillClose) {
		this.totalMonTillClose = totalMonTillClose;
	}
	public int getPrematurePeriod() {
		return prematurePeriod;
	}
	public void setPrematurePeriod(int prematurePeriod) {
		this.prematurePeriod = prematurePeriod;
	}
	
	public void setPrematureAcct(boolean prematureAcct) {
		this.prematureAcct = prematureAcct;
	}
	
	public boolean isPrematureAcct() {
		return this.prematureAcct;
	}
	public double getTotalProdAmount() {
		return totalProdAmount;
	}
	public void setTotalProdAmount(double totalProdAmount) {
		this.totalProdAmount = totalProdAmount;
	}
	public PygmyParameter getPygmyParam() {
		return pygmyParam;
	}
	public void setPygmyParam(PygmyParameter pygmyParam) {
		this.pygmyParam = pygmyParam;
	}
	public double getTotalCommissionAmt() {
		return totalCommissionAmt;
	}
	public void setTotalCommissionAmt(double totalCommissionAmt) {
		this.totalCommissionAmt = totalCommissionAmt;
	}

	/**
	 * Stored independently of matuareBalance, payableAmount and the interest amounts; no method
	 * here adds them together.
	 */
	public double getClosingBalance() {
		return closingBalance;
	}

	public void setClosingBalance(double closingBalance) {
		this.closingBalance = closingBalance;
	}
	
	public boolean isNeedRevert() {
		return needRevert;
	}

	public void setNeedRevert(boolean needRevert) {
		this.needRevert = needRevert;
	}
	
	public int getElapsedMonths() {
		return elapsedMonths;
	}

	public void setElapsedMonths(int elapsedMonths) {
		this.elapsedMonths = elapsedMonths;
	}

	/**
	 * Returns the stored Date reference, so it shares the mutability noted for instrumentDate.
	 */
	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public double getSumOfModifiedAmt() {
		return sumOfModifiedAmt;
	}

	public void setSumOfModifiedAmt(double sumOfModifiedAmt) {
		this.sumOfModifiedAmt = sumOfModifiedAmt;
	}

	public double getMatuareBalance() {
		return matuareBalance;
	}

	public void setMatuareBalance(double matuareBalance) {
		this.matuareBalance = matuareBalance;
	}
	
	
	public double getAdditionalInterestAmount() {
		return additionalInterestAmount;
	}
	public void setAdditionalInterestAmount(double additionalInterestAmount) {
		this.additionalInterestAmount = additionalInterestAmount;
	}
	/**
	 * JavaBeans introspection keeps a property name unchanged when its first two letters are upper
	 * case, so tools see this pair as property TDSAmount rather than tdsAmount.
	 */
	public double getTDSAmount() {
		return tdsAmount;
	}
	public void setTDSAmount(double tdsAmount) {
		this.tdsAmount = tdsAmount;
	}
	public double getAmountAfterTDSReceivable() {
		return amountAfterTdsReceivable;
	}
	public void setAmountAfterTDSReceivable(double amountAfterTdsReceivable) {
		this.amountAfterTdsReceivable = amountAfterTdsReceivable;
	}
	public boolean isTDSDeducted() {
		return tdsDeducted;
	}
	public void setTDSDeducted(boolean tdsDeducted) {
		this.tdsDeducted = tdsDeducted;
	}
	public AccountKey getMaturedDepositGLAcctKey() {
		return maturedDepositGLAcctKey;
	}
	public void setMaturedDepositGLAcctKey(AccountKey maturedDepositGLAcctKey) {
		this.maturedDepositGLAcctKey = maturedDepositGLAcctKey;
	}

	public double getHolidayIntAmount() {
		return holidayIntAmount;
	}

	public void setHolidayIntAmount(double holidayIntAmount) {
		this.holidayIntAmount = holidayIntAmount;
	}

	public double getTDInterestAmt() {
		return tdInterestAmt;
	}

	public void setTDInterestAmt(double tdInterestAmt) {
		this.tdInterestAmt = tdInterestAmt;
	}

	public int getNoOfHolidays() {
		return noOfHolidays;
	}

	public void setNoOfHolidays(int noOfHolidays) {
		this.noOfHolidays = noOfHolidays;
	}

	public double getOtherIntAmount() {
		return otherIntAmount;
	}

	public void setOtherIntAmount(double otherIntAmount) {
		this.otherIntAmount = otherIntAmount;
	}	
	public String getRenewalAcctNo() {
		return renewalAcctNo;
	}

	public void setRenewalAcctNo(String renewalAcctNo) {
		this.renewalAcctNo = renewalAcctNo;
	}

	public String getRenewalScheme() {
		return renewalScheme;
	}

	public void setRenewalScheme(String renewalScheme) {
		this.renewalScheme = renewalScheme;
	}
	

	public AccountKey getRenAcctKey() {
		return renAcctKey;
	}

	public void setRenAcctKey(AccountKey renAcctKey) {
		this.renAcctKey = renAcctKey;
	}

	public double getRenwalAmt() {
		return renwalAmt;
	}

	public void setRenwalAmt(double renwalAmt) {
		this.renwalAmt = renwalAmt;
	}

	public boolean isTransferOutTxn() {
		return transferOutTxn;
	}

	/**
	 * By JavaBeans naming this setter defines property isTransferOutTxn, while isTransferOutTxn
	 * reads property transferOutTxn. Tools that bind by property name therefore treat them as two
	 * different properties, and Java callers set the flag through this method.
	 */
	public void setIsTransferOutTxn(boolean transferOutTxn) {
		this.transferOutTxn = transferOutTxn;
	}
	/**
	 * @return the pageTitle
	 */
	public String getPageTitle() {
		if (isTransferOutTxn()) {
			pageTitle = "transfer.out";
		}
		return pageTitle;
	}

	public double getAmountToPay() {
		return amountToPay;
	}
	public void setAmountToPay(double amountToPay) {
		this.amountToPay = amountToPay;
	}
	
	public double getAdviceAmount() {
		return adviceAmount;
	}

	public void setAdviceAmount(double adviceAmount) {
		this.adviceAmount = adviceAmount;
	}


	public AccountKey getHOGLAcctKey() {
		return hoGLAcctKey;
	}

	public void setHOGLAcctKey(AccountKey accountKey) {
		hoGLAcctKey = accountKey;
	}

	public AccountKey getInterestGLAcctKey() {
		return interestGLAcctKey;
	}

	public void setInterestGLAcctKey(AccountKey accountKey) {
		this.interestGLAcctKey = accountKey;
	}
    
	public String getTransferBranch() {
		return transferBranch;
	}

	public void setTransferBranch(String transferBranch) {
		this.transferBranch = transferBranch;
	}

	public AccountKey getInterestProvisionGLAcctKey() {
		return interestProvisionGLAcctKey;
	}
	/**
	 * @param accountKey
	 */
	public void setInterestProvisionGLAcctKey(AccountKey accountKey) {
		interestProvisionGLAcctKey=accountKey;
	}
	
	public double getTotalInterest() {
		return totalInterest;
	}

	public void setTotalInterest(double totalInterest) {
		this.totalInterest = totalInterest;
	}

	
	public String getRemoteBranch() {
		return remoteBranch;
	}
	public void setRemoteBranch(String remoteBranch) {
		this.remoteBranch = remoteBranch;
	}
	public String getTransferBranchName() {
		return transferBranchName;
	}
	public void setTransferBranchName(String transferBranchName) {
		this.transferBranchName = transferBranchName;
	}
	public Lien getLienAccount() {
		return lienAccount;
	}
	public void setLienAccount(Lien lienAccount) {
		this.lienAccount = lienAccount;
	}

	public String getRemoteTxnId() {
		return remoteTxnId;
	}

	public void setRemoteTxnId(String remoteTxnId) {
		this.remoteTxnId = remoteTxnId;
	}
	
	public boolean isOperateOtherBranches() {
		return operateOtherBranches;
	}

	public void setOperateOtherBranches(boolean operateOtherBranches) {
		this.operateOtherBranches = operateOtherBranches;
	}

	public double getLocalCurrencyEquivalent() {
		return localCurrencyEquivalent;
	}

	public void setLocalCurrencyEquivalent(double localCurrencyEquivalent) {
		this.localCurrencyEquivalent = localCurrencyEquivalent;
	}
	
	/**
	 * @return transactionStatus
	 */
	public String getTransactionStatus() {
		return transactionStatus;
	}

	/**
	 * @param string
	 */
	public void setTransactionStatus(String string) {
		transactionStatus = string;
	}


	public String getTransactionType() {
		return transactionType;
	}

	/**
	 * @param string
	 */
	public void setTransactionType(String string) {
		transactionType = string;
	}
	
	/**
	 * @return instrumentType
	 */
	public String getInstrumentType() {
		return instrumentType;
	}


	/**
	 * @param string
	 */
	public void setInstrumentType(String string) {
		instrumentType = string;
	}


	
	
	/**
	 * @return batchCreatedDate
	 */
	public String getBatchCreatedDate() {
		return batchCreatedDate;
	}

	

	/**
	 * @param string
	 */
	public void setBatchCreatedDate(String string) {
		batchCreatedDate = string;
	}

	public String getCustId() {
		return custId;
	}


	/**
	 * @param string
	 */
	public void setCustId(String string) {
		custId = string;
	}


	
	public String getProductType() {
		return productType;
	}

	/**
	 * @param string
	 */
	public void setProductType(String string) {
		productType = string;
	}

	public long getAccountIsn() {
		return accountIsn;
	}

	/**
	 * @param l
	 */
	public void setAccountIsn(long l) {
		accountIsn = l;
	}
	
	public TDPrematureClosureInfo getTdPrematureClosureInfo() {
		return tdPrematureClosureInfo;
	}
	
	/**
	 * @param info
	 */
	public void setTdPrematureClosureInfo(TDPrematureClosureInfo info) {
		tdPrematureClosureInfo = info;
	}
	
	public boolean isCustClose() {
		return custClose;
	}
	
	/**
	 * @param b
	 */
	public void setCustClose(boolean b) {
		custClose = b;
	}
	public long getCustIsn() {
		return custIsn;
	}

	public void setCustIsn(long custIsn) {
		this.custIsn = custIsn;
	}
	/**
	 * Property name for introspection is CCRenewal, since its first two letters are upper case.
	 */
	public boolean isCCRenewal() {
		return this.ccRenewal;
	}

	/**
	 * @param b
	 */
	public void setCCRenewal(boolean b) {
		this.ccRenewal = b;
	}
	
	public CCRenewalHistory getCcRenewalHistory() {
		return ccRenewalHistory;
	}
	public void setCcRenewalHistory(CCRenewalHistory ccRenewalHistory) {
		this.ccRenewalHistory = ccRenewalHistory;
	}
	public String getRenewalBranch() {
		return renewalBranch;
	}
	public void setRenewalBranch(String renewalBranch) {
		this.renewalBranch = renewalBranch;
	}
	public double getRecoverCharges() {
		return this.recoverCharges;
	}

	/**
	 * @param d
	 */
	public void setRecoverCharges(double d) {
		this.recoverCharges = d;
	}
	/**
	 * @return Returns the flag for Recovery charges.
	 */
	public boolean appForRec() {
		return appForRec;
	}
	/**
	 * @param appForRec The flag for Recovery charges.
	 */
	public void setAppForRec(boolean appForRec) {
		this.appForRec = appForRec;
	}
	public boolean isAcctLevelRebateAppl() {
		return acctLevelRebateAppl;
	}

	/**
	 * 
	 * @param acctLevelRebateAppl
	 */
	public void setAcctLevelRebateAppl(boolean acctLevelRebateAppl) {
		this.acctLevelRebateAppl = acctLevelRebateAppl;
	}

	/**
	 * Returns the same mutable java.sql.Date that was set, or null by default.
	 */
	public Date getCurrentDate() {
		return currentDate;
	}

	/**
	 * 
	 * @param currentDate
	 */
	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}

	public double getChangesTxnCharges() {
		return changesTxnCharges;
	}

	/**
	 * 
	 * @param changesTxnCharges
	 */
	public void setChangesTxnCharges(double changesTxnCharges) {
		this.changesTxnCharges = changesTxnCharges;
	}

	public DeathMarkDetails getDeathMarkDetails() {
		return deathMarkDetails;
	}

	public void setDeathMarkDetails(DeathMarkDetails deathMarkDetails) {
		this.deathMarkDetails = deathMarkDetails;
	}
	
}
