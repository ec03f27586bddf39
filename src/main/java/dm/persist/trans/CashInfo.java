package dm.persist.trans;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.NumberUtil;
import dm.ejb.utils.DHash;
import dm.iso.ISOEnv;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.InterestHistory;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.Currency;
import dm.persist.common.DMInfo;

import java.util.ArrayList;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

/**
 * Information container for Cashier module. This class will act as container
 * for CashTxnBatchHdr, CashTxnBatchLine. The operations in batch will act as a
 * container for holding the data which will be posted using single
 * transaction.
 *
 */
public class CashInfo extends DMInfo {

	private CashTxnBatchHdr cashTxnBatchHdr;

	private AccountKey accountKey;
	private CustomerAccount custAccount;

	private double transactionAmt;

	private GeneralLedger glAccount;

	private ArrayList cashTxnBatchLines;
	private long batchNo;
	private String baseCurrency3;
	private double overdueAmount;
	private double totalOverdueAmount;
	private boolean oprtOnOtherBranch;
	private boolean remoteBranch;
	private boolean multiBranchTxnAllowed;
	private double principleAmt;
	private double penalCharges;
	//JTeller related
	private String productType;
	private ArrayList currencyCodes;
	private String moduleDesc;
	private String schemeName;
	private String branchName;
	private String branch;
	private String particulars;
	private String selectedCurrencyCode;
	private double totalTransactionAmt;
	private double lcyEquivalentAmt;
	private int noOfEntries;
	private ArrayList userDenom;
	private String remoteTxnId;
	private long serialNo;
	private DHash glDetails;
	private int selectedBatchIndex;
	private double oldTotalTxnAmt;

	//Indicates D-Debit C- Credit
	private String txnIndicator;
	private String transactionStatus;
	private String officerId;
	private String panNo;
	private java.sql.Date chequeDate;
	private String chequeSeries[];
	private String selectedChqSeries;
	private long chequeNo;
	private double tellerLimit;
	private long tokenNo;
	private boolean needAuth;
	//To specify that we have to update/insert or no action needs to be

	private boolean needToUpdtUserCurr;

	//Denomination Info
	private DenomInfo denomInfo;
	//Notes Information
	private boolean amtCalcNotReqd;
	//Bctt details

	private ArrayList bcttAmts;

	private boolean readOnly;

	//check whether form was loded from cashier modify or cashier validate
	private boolean fromModify;

	private int action;

	private double installmentAmountLocal;
	private ReconInfo reconcillationDetails;
	// indicators for defining the transaction type
	public static final int TXN_TYPE_DEPOSIT = 0;
	public static final int TXN_TYPE_WITHDRAW = 1;

	public static final String DENOMINATION_CODE = "001";
	public static final String CASH_TYPE_A = "A";
	public static final String CASH_TYPE_P = "P";

	public static final long QUANTITY = 1;

	// RD enhancement
	// added for cash verify screen
	private boolean cashMode;
	private long withdrawalSlipNo;
	private boolean depositAcctHolder;
	private String depositorName;
	private String depositorAddr;
	private String depositorPanNo;
	private boolean rdScheme;
	private int noOfChequesIssued;
    /**Warning Information
     * 
     */
    private WarningInfo warningInfo;
    private double recoverCharges;
    private long transactionNo;
    private java.sql.Date transactionDate;

	/**
	 * Biometric Integration
	 */
	private String fingerName;
	private int fingerNumber;
	private boolean oldAcctBiometric;
	private Finger fingerMasterDetails[];
	private boolean biometricAllow;
	private boolean biometricApplicable;

	private boolean form6061; //form 60/61

	// for Uncharge Int Txn from Cash
	private InterestHistory[] interestHistory;
	private double totalUnchargedInt;
	private long xtrBatchNo;
	private long lastSerialNo;

	private double calculatedUnChgAmt;
	
	//To track MISBI
	private String isUnchargeIntCalculate;

	/**
	 * Default constructor instantiates array lists for batch details and
	 * bctt details..
	 *
	 */
	public CashInfo(){
		cashTxnBatchLines = new ArrayList();
		bcttAmts = new ArrayList();
	}

	public CashInfo(ISOMsg msg) throws ISOException{
		accountKey = new AccountKey();
		setBankCode(ISOEnv.getBankCode());
		accountKey.setBank(ISOEnv.getBankCode());
		accountKey.setBankCode(ISOEnv.getBankCode());

		String accountKey = (String) msg.getValue(102);
		setBranchCode(accountKey.substring(0, 4));
		// App specific parsing
		//TODO remove this hardcodeing
		this.accountKey.setBranch(accountKey.substring(0, 4));
		this.accountKey.setBranchCode(accountKey.substring(0, 4));
		this.accountKey.setModule(accountKey.substring(4, 6));
		this.accountKey.setScheme(accountKey.substring(6, 9));
		this.accountKey.setAcctNo(accountKey.substring(9, 19));

		String transAmt = (String) msg.getValue(4);
		// Populating Current Branch Date
		setBranchCurrDate(AppParams.getBranchParam(ISOEnv.getBankCode(), accountKey.substring(0, 4)).getCurrentDay());

		setTotalTransactionAmt(Double.parseDouble(transAmt));
		String userName = (String) msg.getValue(43);
		System.out.println("#### userName " + userName.length());
		System.out.println("#### Officer ID " + userName.substring(0, 5));
		setOfficerId(userName.substring(0, 5));
		setUserCode(userName.substring(0, 5));
		cashTxnBatchLines = new ArrayList();
		bcttAmts = new ArrayList();
	}
	/**
	 * @return Returns the accountKey.
	 */
	public AccountKey getAccountKey(){
		return accountKey;
	}
	/**
	 * @param accountKey
	 *            The accountKey to set.
	 */
	public void setAccountKey(AccountKey accountKey){
		this.accountKey = accountKey;
	}

	public CashTxnBatchLine[] getCashTxnBatchLine(){
		return (CashTxnBatchLine[]) cashTxnBatchLines.toArray(new CashTxnBatchLine[0]);
	}

	public boolean isRecordsPresent(){
		if (cashTxnBatchLines.size() > 0) return true;
		return false;
	}

	public void clearBatchLine(){
		cashTxnBatchLines.clear();
	}

	public void setCashTxnBatchLine(CashTxnBatchLine cashTxnBatchLine){
		this.cashTxnBatchLines.add(cashTxnBatchLine);
	}
	public void setCashTxnBatchLine(CashTxnBatchLine[] cashTxnBatchLine){
		if (cashTxnBatchLine == null) return;
		for(int i = 0; i < cashTxnBatchLine.length; i++)
			this.cashTxnBatchLines.add(i, cashTxnBatchLine[i]);
	}
	public void setCashTxnBatchLine(int i, CashTxnBatchLine cashTxnBatchLine){
		cashTxnBatchLines.remove(i);
		cashTxnBatchLines.add(i, cashTxnBatchLine);
	}
	public CashTxnBatchHdr getCashTxnBatchHdr(){
		return cashTxnBatchHdr;
	}
	public void setCashTxnBatchHdr(CashTxnBatchHdr cashTxnBatchHdr){
		this.cashTxnBatchHdr = cashTxnBatchHdr;
	}
	/**
	 * @return Returns the account.
	 */
	public CustomerAccount getCustAccount(){
		return custAccount;
	}
	/**
	 * @param account
	 *            The account to set.
	 */
	public void setCustAccount(CustomerAccount account){
		this.custAccount = account;
	}
	/**
	 * @return Returns the transactionAmt.
	 */
	public double getTransactionAmt(){
		return transactionAmt;
	}
	/**
	 * @param transactionAmt
	 *            The transactionAmt to set.
	 */
	public void setTransactionAmt(double transactionAmt){
		this.transactionAmt = NumberUtil.getRoundedAmount(transactionAmt, AppParams.getDecimalPlace(getBankCode()));
	}

	/**
	 * @return Returns the baseCurrency3.
	 */
	public String getBaseCurrency(){
		return baseCurrency3;
	}
	/**
	 * @param baseCurrency3
	 *            The baseCurrency3 to set.
	 */
	public void setBaseCurrency(String baseCurrency3){
		this.baseCurrency3 = baseCurrency3;
	}
	/**
	 * @return Returns the batchNo.
	 */
	public long getBatchNo(){
		return batchNo;
	}
	/**
	 * @param batchNo
	 *            The batchNo to set.
	 */
	public void setBatchNo(long batchNo){
		this.batchNo = batchNo;
	}

	/**
	 * @return Returns the glAccount.
	 */
	public GeneralLedger getGlAccount(){
		return glAccount;
	}

	public double getOverdueAmount(){
		return overdueAmount;
	}
	public void setOverdueAmount(double d){
		overdueAmount = NumberUtil.getRoundedAmount(d, AppParams.getDecimalPlace(getBankCode()));
	}
	/**
	 * @param glAccount
	 *            The glAccount to set.
	 */
	public void setGlAccount(GeneralLedger glAccount){
		this.glAccount = glAccount;
	}
	/**
	 * @return Returns the totalOverdueAmount.
	 */
	public double getTotalOverdueAmount(){
		return totalOverdueAmount;
	}
	/**
	 * @param totalOverdueAmount
	 *            The totalOverdueAmount to set.
	 */
	public void setTotalOverdueAmount(double totalOverdueAmount){
		this.totalOverdueAmount = NumberUtil.getRoundedAmount(totalOverdueAmount, AppParams.getDecimalPlace(getBankCode()));
	}

	/**
	 * @return Returns the oprtOnOtherBranch.
	 */
	public boolean isOprtOnOtherBranch(){
		return oprtOnOtherBranch;
	}
	/**
	 * @param oprtOnOtherBranch
	 *            The oprtOnOtherBranch to set.
	 */
	public void setOprtOnOtherBranch(boolean oprtOnOtherBranch){
		this.oprtOnOtherBranch = oprtOnOtherBranch;
	}
	/**
	 * @return Returns the branchName.
	 */
	public String getBranchName(){
		return branchName;
	}
	/**
	 * @param branchName
	 *            The branchName to set.
	 */
	public void setBranchName(String branchName){
		this.branchName = branchName;
	}
	/**
	 * @return Returns the remoteBranch.
	 */
	public boolean isRemoteBranch(){
		return remoteBranch;
	}
	/**
	 * @param remoteBranch
	 *            The remoteBranch to set.
	 */
	public void setRemoteBranch(boolean remoteBranch){
		this.remoteBranch = remoteBranch;
	}
	public double getDisplayLocalAvailableBalance(){
		if (custAccount == null) return 0.0;
		return custAccount.getLocalAvailableBalance();
	}
	public double getDisplayForeignAvailableBalance(){
		if (custAccount == null) return 0.0;
		return custAccount.getAvailableBalanceForeign();
	}
	public double getDisplayShadowBalanceCredit(){
		if (custAccount == null) return 0.0;
		return custAccount.getShadowBalanceCredit();
	}
	public double getDisplayShadowBalanceDedit(){
		if (custAccount == null) return 0.0;
		return custAccount.getShadowBalanceDebit();
	}
	public double getDisplayLedgerBalanceForiegn(){
		if (custAccount == null) return 0.0;
		return custAccount.getLedgerBalanceForeign();
	}

	public double getDisplayLedgerBalanceLocal(){
		if (custAccount == null) return 0.0;
		return custAccount.getLocalLedgerBalance();
	}

	public String getDisplayCurrencyCode(){
		String name = " ";
		if (custAccount != null) name = custAccount.getCurrencyCode();
		else if (glAccount != null) name = glAccount.getCurrencyCode();

		return name;
	}

	public double getDisplayLimitSanctioned(){
		if (custAccount == null) return 0;
		return custAccount.getLimitSanctioned();
	}

	public double getDisplayDrawingPower(){
		if (custAccount == null) return 0;
		return custAccount.getDrawingPower();
	}

	public String getDisplayLongName(){
		String name = "";
		if (custAccount != null) name = custAccount.getNameLong();
		else if (glAccount != null) name = glAccount.getDesc();
		return name;
	}

	public String getDisplayAccountOpeningDate(){
		if (custAccount == null) return " ";
		String dateFormat = AppParams.getBankParam(custAccount.getBank()).getDateFormat();
		if (!DateUtil.isNull(custAccount.getOpenDate())) {
			return DateUtil.formatDate(custAccount.getOpenDate(), dateFormat);
		}

		return "";
	}

	public String getDisplayAccountMemo(){
		if (custAccount == null) {
			return "";
		}

		return custAccount.getAcctMemo();

	}
	public String getDisplayModeOfOperation(){
		if (custAccount == null) {
			return "";
		}

		return custAccount.getModeOfOperation();

	}
	public String getDisplayAcctHolderName(){
		if (custAccount != null) {
			return custAccount.getNameShort();
		}
		return "";
	}

	public String getDisplayProprietor(){
		if (custAccount == null) {
			return "";
		}
		return custAccount.getProprietor();
	}

	public String getDisplayBranch(){
		if (custAccount == null) {
			return getBranchCode().toUpperCase();
		}
		return custAccount.getBranch().toUpperCase();
	}

	public String getDisplayScheme(){
		if (custAccount == null) {
			return accountKey.getScheme().toUpperCase();
		}
		return custAccount.getScheme().toUpperCase();
	}
	public String getDisplayAcctNo(){
		if (custAccount == null) {
			return accountKey.getAcctNo();
		}
		return custAccount.getAcctNo();
	}
	public String getDisplayNameLong(){
		if (custAccount == null) {
			return glAccount.getDesc();
		}
		return custAccount.getNameLong();
	}

	public String getDisplayModule(){
		if (custAccount == null) {
			return accountKey.getModule().toUpperCase();
		}

		return custAccount.getModule().toUpperCase();
	}

	public double getInstallmentAmountLocal(){
		return installmentAmountLocal;
	}
	public void setInstallmentAmountLocal(double installmentAmountLocal){
		this.installmentAmountLocal = installmentAmountLocal;
	}
	public String getPenalInterestApplicable(){
		return (custAccount != null) ? ((AppParams.getImplementedScheme(custAccount.getBank(), custAccount.getBranch(), custAccount.getModule(),
				custAccount.getScheme()).isPenalInterestApplicable()) ? "Y" : "N") : "N";
	}
	public String getDepositOrInstallmentFreq(){
		return (custAccount != null) ? AppParams
				.getImplementedScheme(custAccount.getBank(), custAccount.getBranch(), custAccount.getModule(), custAccount.getScheme())
				.getDepositOrInstallmentFreq()
				: "N";
	}
	public long getAccountISN(){
		long accountISN = 0;
		if (custAccount != null) {
			accountISN = custAccount.getAcctIsn();
		}
		else if (glAccount != null) {
			accountISN = glAccount.getAcctKey().getAcctISN();
		}
		return accountISN;
	}
	public double getPrincipleAmt(){
		return principleAmt;
	}
	public void setPrincipleAmt(double principleAmt){
		this.principleAmt = NumberUtil.getRoundedAmount(principleAmt, AppParams.getDecimalPlace(getBankCode()));
	}

	public double getPenalCharges(){
		return penalCharges;
	}
	public void setPenalCharges(double penalCharges){
		this.penalCharges = NumberUtil.getRoundedAmount(penalCharges, AppParams.getDecimalPlace(getBankCode()));
	}

	public String getProductType(){
		return productType;
	}

	public void setProductType(String productType){
		this.productType = productType;
	}

	/**
	 * @return Returns the currencyCodes.
	 */
	public Currency[] getCurrencyCodes(){
		return (Currency[]) currencyCodes.toArray(new Currency[0]);

	}
	/**
	 * @param currencyCodes
	 *            The currencyCodes to set.
	 */
	public void setCurrencyCodes(ArrayList currencyCodes){
		this.currencyCodes = currencyCodes;
	}
	/**
	 * @return Returns the moduleDesc.
	 */
	public String getModuleDesc(){
		return moduleDesc;
	}
	/**
	 * @param moduleDesc
	 *            The moduleDesc to set.
	 */
	public void setModuleDesc(String moduleDesc){
		this.moduleDesc = moduleDesc;
	}
	/**
	 * @return Returns the schemeName.
	 */
	public String getSchemeName(){
		return schemeName;
	}
	/**
	 * @param schemeName
	 *            The schemeName to set.
	 */
	public void setSchemeName(String schemeName){
		this.schemeName = schemeName;
	}

	/**
	 * @return Returns the particulars.
	 */
	public String getParticulars(){
		return particulars;
	}
	/**
	 * @param particulars
	 *            The particulars to set.
	 */
	public void setParticulars(String particulars){
		this.particulars = particulars;
	}
	/**
	 * @return Returns the selectedCurrencyCode.
	 */
	public String getSelectedCurrencyCode(){
		return selectedCurrencyCode;
	}
	/**
	 * @param selectedCurrencyCode
	 *            The selectedCurrencyCode to set.
	 */
	public void setSelectedCurrencyCode(String selectedCurrencyCode){
		this.selectedCurrencyCode = selectedCurrencyCode;
	}
	/**
	 * @return Returns the totalTransactionAmt.
	 */
	public double getTotalTransactionAmt(){
		return totalTransactionAmt;
	}
	/**
	 * @param totalTransactionAmt
	 *            The totalTransactionAmt to set.
	 */
	public void setTotalTransactionAmt(double totalTransactionAmt){
		this.totalTransactionAmt = NumberUtil.getRoundedAmount(totalTransactionAmt, AppParams.getDecimalPlace(getBankCode()));
	}
	/**
	 * @return Returns the lcyEquivalentAmt.
	 */
	public double getLcyEquivalentAmt(){
		return lcyEquivalentAmt;
	}
	/**
	 * @param lcyEquivalentAmt
	 *            The lcyEquivalentAmt to set.
	 */
	public void setLcyEquivalentAmt(double lcyEquivalentAmt){
		this.lcyEquivalentAmt = NumberUtil.getRoundedAmount(lcyEquivalentAmt, AppParams.getDecimalPlace(getBankCode()));
	}
	/**
	 * @return Returns the noOfEntries.
	 */
	public int getNoOfEntries(){
		return noOfEntries;
	}
	/**
	 * @param noOfEntries
	 *            The noOfEntries to set.
	 */
	public void setNoOfEntries(int noOfEntries){
		this.noOfEntries = noOfEntries;
	}
	/**
	 * @return Returns the userDenom.
	 */
	public ArrayList getUserDenom(){
		return userDenom;
	}
	/**
	 * @param userDenom
	 *            The userDenom to set.
	 */
	public void setUserDenom(ArrayList userDenom){
		this.userDenom = userDenom;
	}
	/**
	 * @return Returns the remoteTxnId.
	 */
	public String getRemoteTxnId(){
		return remoteTxnId;
	}
	/**
	 * @param remoteTxnId
	 *            The remoteTxnId to set.
	 */
	public void setRemoteTxnId(String remoteTxnId){
		this.remoteTxnId = remoteTxnId;
	}
	/**
	 * @return Returns the serialNo.
	 */
	public long getSerialNo(){
		return serialNo;
	}
	/**
	 * @param serialNo
	 *            The serialNo to set.
	 */
	public void setSerialNo(long serialNo){
		this.serialNo = serialNo;
	}
	/**
	 * @return Returns the glDetails.
	 */
	public DHash getGlDetails(){
		return glDetails;
	}
	/**
	 * @param glDetails
	 *            The glDetails to set.
	 */
	public void setGlDetails(DHash glDetails){
		this.glDetails = glDetails;
	}
	/**
	 * @return Returns the selectedBatchIndex.
	 */
	public int getSelectedBatchIndex(){
		return selectedBatchIndex;
	}
	/**
	 * @param selectedBatchIndex
	 *            The selectedBatchIndex to set.
	 */
	public void setSelectedBatchIndex(int selectedBatchIndex){
		this.selectedBatchIndex = selectedBatchIndex;
	}
	public double getOldTotalTxnAmt(){
		return oldTotalTxnAmt;
	}
	public void setOldTotalTxnAmt(double d){
		oldTotalTxnAmt = NumberUtil.getRoundedAmount(d, AppParams.getDecimalPlace(getBankCode()));
	}

	/**
	 * @return Returns the txnIndicator.
	 */
	public String getTxnIndicator(){
		return txnIndicator;
	}
	/**
	 * @param txnIndicator
	 *            The txnIndicator to set.
	 */
	public void setTxnIndicator(String txnIndicator){
		this.txnIndicator = txnIndicator;
	}

	/**
	 * @return Returns the transactionStatus.
	 */
	public String getTransactionStatus(){
		return transactionStatus;
	}
	/**
	 * @param transactionStatus
	 *            The transactionStatus to set.
	 */
	public void setTransactionStatus(String transactionStatus){
		this.transactionStatus = transactionStatus;
	}
	/**
	 * @return Returns the officerId.
	 */
	public String getOfficerId(){
		return officerId;
	}
	/**
	 * @param officerId
	 *            The officerId to set.
	 */
	public void setOfficerId(String officerId){
		this.officerId = officerId;
	}

	/**
	 * @return Returns the panNo.
	 */
	public String getPanNo(){
		return (panNo == null ) ? "" : panNo;
	}
	/**
	 * @param panNo
	 *            The panNo to set.
	 */
	public void setPanNo(String panNo){
		this.panNo = panNo;
	}

	/**
	 * @return Returns the chequeDate.
	 */
	public java.sql.Date getChequeDate(){
		return chequeDate;
	}
	/**
	 * @param chequeDate
	 *            The chequeDate to set.
	 */
	public void setChequeDate(java.sql.Date chequeDate){
		this.chequeDate = chequeDate;
	}
	/**
	 * @return Returns the chequeSeries.
	 */
	public String[] getChequeSeries(){
		return chequeSeries;
	}
	/**
	 * @param chequeSeries
	 *            The chequeSeries to set.
	 */
	public void setChequeSeries(String[] chequeSeries){
		this.chequeSeries = chequeSeries;
	}
	/**
	 * @return Returns the tellerLimit.
	 */
	public double getTellerLimit(){
		return tellerLimit;
	}
	/**
	 * @param tellerLimit
	 *            The tellerLimit to set.
	 */
	public void setTellerLimit(double tellerLimit){
		this.tellerLimit = tellerLimit;
	}
	/**
	 * @return Returns the chequeNo.
	 */
	public long getChequeNo(){
		return chequeNo;
	}
	/**
	 * @param chequeNo
	 *            The chequeNo to set.
	 */
	public void setChequeNo(long chequeNo){
		this.chequeNo = chequeNo;
	}
	/**
	 * @return Returns the tokenNo.
	 */
	public long getTokenNo(){
		return tokenNo;
	}
	/**
	 * @param tokenNo
	 *            The tokenNo to set.
	 */
	public void setTokenNo(long tokenNo){
		this.tokenNo = tokenNo;
	}
	/**
	 * @return Returns the selectedChqSeries.
	 */
	public String getSelectedChqSeries(){
		return selectedChqSeries;
	}
	/**
	 * @param selectedChqSeries
	 *            The selectedChqSeries to set.
	 */
	public void setSelectedChqSeries(String selectedChqSeries){
		this.selectedChqSeries = selectedChqSeries;
	}
	/**
	 * @return Returns the needAuth.
	 */
	public boolean needAuth(){
		return needAuth;
	}
	/**
	 * @param needAuth
	 *            The needAuth to set.
	 */
	public void setNeedAuth(boolean needAuth){
		this.needAuth = needAuth;
	}
	/**
	 * @return Returns the multiBranchTxnAllowed.
	 */
	public boolean isMultiBranchTxnAllowed(){
		return multiBranchTxnAllowed;
	}
	/**
	 * @param multiBranchTxnAllowed
	 *            The multiBranchTxnAllowed to set.
	 */
	public void setMultiBranchTxnAllowed(boolean multiBranchTxnAllowed){
		this.multiBranchTxnAllowed = multiBranchTxnAllowed;
	}

	/**
	 * @return Returns the denomInfo.
	 */
	public DenomInfo getDenomInfo(){
		return denomInfo;
	}
	/**
	 * @param denomInfo
	 *            The denomInfo to set.
	 */
	public void setDenomInfo(DenomInfo denomInfo){
		this.denomInfo = denomInfo;
	}
	/**
	 * @return Returns the needToUpdtUserCurr.
	 */
	public boolean isNeedToUpdtUserCurr(){
		return needToUpdtUserCurr;
	}
	/**
	 * @param needToUpdtUserCurr
	 *            The needToUpdtUserCurr to set.
	 */
	public void setNeedToUpdtUserCurr(boolean needToUpdtUserCurr){
		this.needToUpdtUserCurr = needToUpdtUserCurr;
	}

	public boolean isAmtCalcNotReqd(){
		return amtCalcNotReqd;
	}
	/**
	 * @param amtCalcNotReqd
	 *            The amtCalcNotReqd to set.
	 */
	public void setAmtCalcNotReqd(boolean amtCalcNotReqd){
		this.amtCalcNotReqd = amtCalcNotReqd;
	}
	/**
	 * @return Returns the adhocLimit.
	 */
	public double getAdhocLimit(){
		if (custAccount == null) return 0.0;
		return custAccount.getAdhocLimit();
	}
	/**
	 * @return Returns the localFloat.
	 */
	public double getLocalFloat(){
		if (custAccount == null) return 0.0;
		return custAccount.getLocalFloat();
	}
	/**
	 * @return Returns the totalFloat.
	 */
	public double getTotalFloat(){
		if (custAccount == null) return 0.0;
		return custAccount.getTotalFloat();
	}
	/**
	 * @return Returns the saviFixBal.
	 */
	public double getSaviFixBal(){
		if (custAccount == null) return 0.0;
		return custAccount.getFlexiLocalBal();
	}

	public double[] getBcttAmts(){
		if (this.bcttAmts == null) return null;

		Double dd[] = (Double[]) bcttAmts.toArray(new Double[0]);
		double bcttAmtsD[] = new double[dd.length];

		for(int i = 0; i < dd.length; i++) {
			bcttAmtsD[i] = dd[i].doubleValue();
		}
		return bcttAmtsD;
	}

	public double getBcttAmt(int i){

		if (this.bcttAmts == null) return 0;
		if (i >= bcttAmts.size()) return 0;
		return ((Double) bcttAmts.get(i)).doubleValue();
	}

	/**
	 * @param bcttAmts
	 *            The bcttAmts to set.
	 */
	public void setBcttAmts(double bcttAmts[]){
		this.bcttAmts = new ArrayList();

		for(int i = 0; i < bcttAmts.length; i++)
			this.bcttAmts.add(i, new Double(bcttAmts[i]));
	}

	public void setBcttAmt(double bcttAmt){
		this.bcttAmts = new ArrayList();

		this.bcttAmts.add(new Double(bcttAmt));
	}
	public void addBcttAmt(double bcttAmt){
		if (this.bcttAmts == null) {
			bcttAmts = new ArrayList();
		}
		this.bcttAmts.add(new Double(bcttAmt));
	}

	/**
	 * @return Returns the readOnly.
	 */
	public boolean isReadOnly(){
		return readOnly;
	}
	/**
	 * @param readOnly
	 *            The readOnly to set.
	 */
	public void madeReadOnly(boolean readOnly){
		this.readOnly = readOnly;
	}

	public int getAction(){
		return action;
	}
	public void setAction(int action){
		this.action = action;
	}
	public ReconInfo getReconcillationDetails(){
		return reconcillationDetails;
	}
	public void setReconcillationDetails(ReconInfo reconcillationDetails){
		this.reconcillationDetails = reconcillationDetails;
	}
	public boolean isFromModify(){
		return fromModify;
	}
	public void setFromModify(boolean fromModify){
		this.fromModify = fromModify;
	}
	public String getBranch(){
		return branch;
	}
	public void setBranch(String branch){
		this.branch = branch;
	}

	// RD changes starts
	public boolean isCashMode(){
		return cashMode;
	}
	public void setCashMode(boolean cashMode){
		this.cashMode = cashMode;
	}
	public long getWithdrawalSlipNo(){
		return withdrawalSlipNo;
	}
	public void setWithdrawalSlipNo(long withdrawalSlipNo){
		this.withdrawalSlipNo = withdrawalSlipNo;
	}
	public boolean isDepositAcctHolder(){
		return depositAcctHolder;
	}
	public void setDepositAcctHolder(boolean depositAcctHolder){
		this.depositAcctHolder = depositAcctHolder;
	}
	public String getDepositorName(){
		return (depositorName == null) ? "" : depositorName;
	}
	public void setDepositorName(String depositorName){
		this.depositorName = depositorName;
	}
	public String getDepositorAddr(){
		return (depositorAddr == null) ? "" : depositorAddr;
	}
	public void setDepositorAddr(String depositorAddr){
		this.depositorAddr = depositorAddr;
	}
	public String getDepositorPanNo(){
		return (depositorPanNo == null ) ? "" : depositorPanNo;
	}
	public void setDepositorPanNo(String depositorPanNo){
		this.depositorPanNo = depositorPanNo;
	}
	public boolean isRDscheme(){
		return rdScheme;
	}
	public void setRDscheme(boolean rdScheme){
		this.rdScheme = rdScheme;
	}

	public int getNoOfChequesIssued(){
		return noOfChequesIssued;
	}
	public void setNoOfChequesIssued(int noOfChequesIssued){
		this.noOfChequesIssued = noOfChequesIssued;
	}

	// RD changes ends
    /**
     * accesses warning information from CashTxnBatch line
     */
    public WarningInfo getWarningInfo() {
        return warningInfo;
    }
    public void setWarningInfo(WarningInfo warningInfo) {
        this.warningInfo = warningInfo;
    }
    public double getRecoverCharges() {
        return recoverCharges;
    }
    public void setRecoverCharges(double recoverCharges){
        this.recoverCharges=recoverCharges;
    }
    public long getTransactionNo(){
    	return transactionNo;
    }
    public void setTransactionNo(long transactionNo){
    	this.transactionNo=transactionNo;
    }
    public java.sql.Date getTransactionDate(){
    	return transactionDate;
    }
    public void setTransactionDate(java.sql.Date transactionDate){
    	this.transactionDate=transactionDate;
    }
	/***************************************************************************
	 * Biometric Fields Start *
	 **************************************************************************/
	public String getFingerName(){
		return fingerName;
	}
	public void setFingerName(String fingerName){
		this.fingerName = fingerName;
	}

	public int getFingerNumber(){
		return fingerNumber;
	}
	public void setFingerNumber(int fingerNumber){
		this.fingerNumber = fingerNumber;
	}

	public boolean isOldAcctBiometric(){
		return oldAcctBiometric;
	}

	public void setOldAcctBiometric(boolean oldAcctBiometric){
		this.oldAcctBiometric = oldAcctBiometric;
	}

	public Finger[] getFingerMasterDetails(){
		return fingerMasterDetails;
	}

	public void setFingerMasterDetails(Finger[] fingerMasterDetails){
		this.fingerMasterDetails = fingerMasterDetails;
	}

	public boolean isBiometricAllow(){
		return biometricAllow;
	}

	public void setBiometricAllow(boolean biometricAllow){
		this.biometricAllow = biometricAllow;
	}

	public boolean isBiometricApplicable(){
		return biometricApplicable;
	}

	public void setBiometricApplicable(boolean biometricApplicable){
		this.biometricApplicable = biometricApplicable;
	}
	/***************************************************************************
	 * Biometric Fields End *
	 **************************************************************************/

	public boolean getForm6061(){
		return form6061;
	}

	public void setForm6061(boolean form6061){
		this.form6061 = form6061;
	}

	/**
	 * for Uncharge Int Txn from Cash
	 */
	public InterestHistory[] getInterestHistory(){
		return interestHistory;
	}

	public void setInterestHistory(InterestHistory[] interestHistory){
		this.interestHistory = interestHistory;
	}

	public double getTotalUnchargedInt(){
		return totalUnchargedInt;
	}

	public void setTotalUnchargedInt(double totalUnchargedInt){
		this.totalUnchargedInt = totalUnchargedInt;
	}

	public long getXtrBatchNo(){
		return xtrBatchNo;
	}

	public void setXtrBatchNo(long xtrBatchNo){
		this.xtrBatchNo = xtrBatchNo;
	}

	public long getLastSerialNo(){
		return lastSerialNo;
	}

	public void setLastSerialNo(long lastSerialNo){
		this.lastSerialNo = lastSerialNo;
	}
	/**
	 * Reserved:: Predefined
	 */
	public String getIsUnchargeIntCalculate(){
		return isUnchargeIntCalculate;
	}

	/**
	 * Reserved:: Predefined
	 * 
	 * @param isUnchargeIntCalculate
	 */
	public void setIsUnchargeIntCalculate(String isUnchargeIntCalculate){
		this.isUnchargeIntCalculate = isUnchargeIntCalculate;
	}

	public double getCalculatedUnChgAmt(){
		return calculatedUnChgAmt;
	}

	public void setCalculatedUnChgAmt(double calculatedUnChgAmt){
		this.calculatedUnChgAmt = calculatedUnChgAmt;
	}
    
}
