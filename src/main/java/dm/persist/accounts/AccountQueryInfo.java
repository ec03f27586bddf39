package dm.persist.accounts;

import dm.persist.common.DMInfo;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerTDS;
import dm.persist.trans.ChequeBookDetailInfo;
import dm.persist.trans.TransactionsHistoryInfo;

/**
 * Query result for one account. It holds the account, its ledger, the related customers and many
 * amounts side by side. Every member is plain storage, and no setter derives or checks another
 * field. Whoever fills the object must keep related values consistent, such as totals and key
 * parts. An unset amount reads 0 and an unset flag reads false, so a real zero cannot be told from
 * a value that was never set.
 */
public class AccountQueryInfo extends DMInfo {
    /**
     * Interest repayment mode codes. The one-letter codes overlap with other groups here: "L" is
     * also ACCT_LIVE. A code only has meaning together with the field it was read from.
     */
    public static String INT_RE_PAY_MODE_MONTHLY = "M";        
    public static String INT_RE_PAY_MODE_QUARTERLY = "Q";
    public static String INT_RE_PAY_MODE_HALFYEARLY = "H";
    public static String INT_RE_PAY_MODE_YEARLY = "Y";
    public static String INT_RE_PAY_MODE_FORTNIGHTLY = "F";
    public static String INT_RE_PAY_MODE_BIO_MONTHLY = "B";
    public static String INT_RE_PAY_MODE_LUMSUM = "L";
    public static String INT_RE_PAY_MODE_ON_DEMAND = "O";
    public static String INT_RE_PAY_MODE_WEEKLY ="W";
    
    /**
     * Account status codes. "D" and "N" are reused by the freeze status codes below, so compare
     * these only against an account status value.
     */
    public static String ACCT_DORMANT = "D";
    public static String ACCT_IN_OPERATIVE ="I";
    public static String ACCT_LIVE = "L";
    public static String ACCT_NOT_ACTIVE = "N";
    public static String ACCT_CLOSED = "C";
    
    /**
     * Freeze status codes. "P" is shared with PARTIALLY_SECURED and "D" with ACCT_DORMANT.
     */
    public static String FREEZE_STATUS_PARTIAL="P";
    public static String FREEZE_STATUS_TOTAL="T";
    public static String FREEZE_STATUS_DEBIT="D";
    public static String FREEZE_STATUS_NONE="N";
    
    /**
     * Security coverage codes. NOT_APPLICABLE is two characters long, unlike every other code in
     * this class.
     */
    public static String PARTIALLY_SECURED = "P";
    public static String SECURED = "S";
    public static String UNSECURED = "U";
    public static final String NOT_APPLICABLE = "NA";
    
    /**
     * Activation code value. The boolean atmFacilityAvailable is held separately and is not
     * derived from this code.
     */
    public static String ATM_ACCOUNT_ACTIVATE = "Y";
    
    /**
     * Primary account record. The branch, module, scheme, acctNo and accountKey fields below are
     * separate values and are never synced with it.
     */
    private CustomerAccount customerAccount;
    private GeneralLedger generalLedger;    
    /**
     * Accounts where the customer appears in another role. Each getter returns the stored array
     * itself, so changes made through it show here. Both null and empty arrays can be held;
     * nothing turns one into the other.
     */
    private CustomerAccount[] acctAsIntroducer;
    private CustomerAccount[] acctAsGuarantor;
    private CustomerAccount[] acctAsJointHolder;
    
    private Customer customer;
    
    private TermLoansData termLoanData;
    private ChequeDepositInfo chqDepositInfo;
    
    private TransactionsHistoryInfo transactionHistInfo;
    private ChequeBookDetailInfo chqBookDetailInfo;
    private TDInterestSI interestSIOfTD;
    private InterestRateInfo interestRateInfo;
    private PendingTxnInfo pendingTxnInfo; 
    private AccountwisePawnDetails[] accountWisePawnDetails;
    
    private Guardian guardian;
    
    /**
     * All amounts are doubles, so sums of them carry binary rounding error. Round before comparing
     * or showing them.
     */
    private double availBalance;
    private double discountedIntRate;
    private double overDueAmt;
    
    private double afterBalance;
    private double unChrgIntOfNPNAcct;
    private double ldgrBalForBaseAcct;
    private double frgnBalForBaseAcct;
    private double totalAmtPaid;
    private double totalOverDueAmt;
    private double currentOverDueAmt;
    
    /**
     * totalInt is set on its own and is never summed from the parts here. For example, normalInt
     * 100 and penelInt 5 leave totalInt at 0 until setTotalInt is called.
     */
    private double normalInt;
    private double overDueInt;
    private double penelInt;
    private double totalInt;
    private double excessInt;
    private boolean atmFacilityAvailable;
    private boolean smsFacilityAvailable;
    
    private double baseLocalLedgerBalance;
    private String freezReason;
    
	/**
	 * This flag is a String, not a boolean, and its values are not checked here.
	 */
	private String tlVoucherPrintingFlag;
    
    private boolean recPresentTLQryVchrHist;
    
    private double chargeBalance;
    
    private String schOverDue;
    
    private String custType;
    private double interestRate;
    /**
     * The uncharged parts and totalUnchargedInt follow the same rule: the total is stored, never
     * computed.
     */
    private double normalUnchargedInt;
    private double overDueUnchargedInt;
    private double penelUnchargedInt;
    private double totalUnchargedInt;
    private double excessUnchargedInt;
    private double principleBalanceforTLQ;
    private double interestBalanceForORI;
    private String interestCategory;
    
    private String agentName;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    private String acctDesc;
    private String panGirNo;
    /**
     * The length is held as text, so parse it before any numeric use.
     */
    private String lenOfAcctNo;
    private String shareHolderNo;
    private String panpnStatus ;
    private String bgModule;
    private String nominalMemberNo;
    private AccountKey accountKey;

    private double shareAmount;

    /**
     * Holds a whole CustomerTDS object, not only an id, despite the accessor names.
     */
    private CustomerTDS custIdforTDS;

    private AccountSecurity[] acctSecurityList;
    private AcctSecurityDetail[] acctSecurityDetailsList;
    private SecurityCode[] securityCodeList;

    private double noAdvInstallPaid;
    private double advInstallPaidAmt;
    
    private boolean rdScheme;

    private double interestAmount;
    private double limitSanctioned;
    
    /**
     * A second set of interest amounts, separate from normalInt, overDueInt and penelInt above.
     * Setting one set never changes the other.
     */
    private double penalInterest;
    private double normalInterest;
    private double overdueInterest;
    private double moratoriumInterest;

    /**
     * @return Returns the agentName.
     */
    public String getAgentName() {
        return agentName;
    }
    /**
     * @param agentName The agentName to set.
     */
    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }
    /**
     * @return Returns the availBalance.
     */
    public double getAvailBalance() {
        return availBalance;
    }
    /**
     * @param availBalance The availBalance to set.
     */
    public void setAvailBalance(double availBalance) {
        this.availBalance = availBalance;
    }
 
    /**
     * @return Returns the customer.
     */
    public Customer getCustomer() {
        return customer;
    }
    /**
     * @param customer The customer to set.
     */
    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
    /**
     * @return Returns the discountedIntRate.
     */
    public double getDiscountedIntRate() {
        return discountedIntRate;
    }
    /**
     * @param discountedIntRate The discountedIntRate to set.
     */
    public void setDiscountedIntRate(double discountedIntRate) {
        this.discountedIntRate = discountedIntRate;
    }
    /**
     * @return Returns the overDueAmt.
     */
    public double getOverDueAmt() {
        return overDueAmt;
    }
    /**
     * @param overDueAmt The overDueAmt to set.
     */
    public void setOverDueAmt(double overDueAmt) {
        this.overDueAmt = overDueAmt;
    }
   
    /**
     * @return Returns the termLoanData.
     */
    public TermLoansData getTermLoanData() {
        return termLoanData;
    }
    /**
     * @param termLoanData The termLoanData to set.
     */
    public void setTermLoanData(TermLoansData termLoanData) {
        this.termLoanData = termLoanData;
    }
   
    /**
     * @return Returns the unChrgIntOfNPNAcct.
     */
    public double getUnChrgIntOfNPNAcct() {
        return unChrgIntOfNPNAcct;
    }
    /**
     * @param unChrgIntOfNPNAcct The unChrgIntOfNPNAcct to set.
     */
    public void setUnChrgIntOfNPNAcct(double unChrgIntOfNPNAcct) {
        this.unChrgIntOfNPNAcct = unChrgIntOfNPNAcct;
    }
    /**
     * @return Returns the frgnBalForBaseAcct.
     */
    public double getFrgnBalForBaseAcct() {
        return frgnBalForBaseAcct;
    }
    /**
     * @param frgnBalForBaseAcct The frgnBalForBaseAcct to set.
     */
    public void setFrgnBalForBaseAcct(double frgnBalForBaseAcct) {
        this.frgnBalForBaseAcct = frgnBalForBaseAcct;
    }
    /**
     * @return Returns the ldgrBalForBaseAcct.
     */
    public double getLdgrBalForBaseAcct() {
        return ldgrBalForBaseAcct;
    }
    /**
     * @param ldgrBalForBaseAcct The ldgrBalForBaseAcct to set.
     */
    public void setLdgrBalForBaseAcct(double ldgrBalForBaseAcct) {
        this.ldgrBalForBaseAcct = ldgrBalForBaseAcct;
    }
  
    /**
     * @return Returns the afterBalance.
     */
    public double getAfterBalance() {
        return afterBalance;
    }
    /**
     * @param afterBalance The afterBalance to set.
     */
    public void setAfterBalance(double afterBalance) {
        this.afterBalance = afterBalance;
    }
    /**
     * @return Returns the chqDepositInfo.
     */
    public ChequeDepositInfo getChqDepositInfo() {
        return chqDepositInfo;
    }
    /**
     * @param chqDepositInfo The chqDepositInfo to set.
     */
    public void setChqDepositInfo(ChequeDepositInfo chqDepositInfo) {
        this.chqDepositInfo = chqDepositInfo;
    }
    /**
     * @return Returns the acctAsGuarantor.
     */
    public CustomerAccount[] getAcctAsGuarantor() {
        return acctAsGuarantor;
    }
    /**
     * @param acctAsGuarantor The acctAsGuarantor to set.
     */
    public void setAcctAsGuarantor(CustomerAccount[] acctAsGuarantor) {
        this.acctAsGuarantor = acctAsGuarantor;
    }
    /**
     * @return Returns the acctAsIntroducer.
     */
    public CustomerAccount[] getAcctAsIntroducer() {
        return acctAsIntroducer;
    }
    /**
     * @param acctAsIntroducer The acctAsIntroducer to set.
     */
    public void setAcctAsIntroducer(CustomerAccount[] acctAsIntroducer) {
        this.acctAsIntroducer = acctAsIntroducer;
    }
    /**
     * @return Returns the branch.
     */
    public String getBranch() {
        return branch;
    }
    
    /**
     * Sets only this field. accountKey and customerAccount keep their own branch.
     */
    public void setBranch(String branch) {
        this.branch = branch;
    }
    /**
     * @return Returns the acctDesc.
     */
    public String getAcctDesc() {
        return acctDesc;
    }
    /**
     * @param acctDesc The acctDesc to set.
     */
    public void setAcctDesc(String acctDesc) {
        this.acctDesc = acctDesc;
    }
    /**
     * @return Returns the acctNo.
     */
    public String getAcctNo() {
        return acctNo;
    }
    /**
     * @param acctNo The acctNo to set.
     */
    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }
    
    /**
     * @return Returns the module.
     */
    public String getModule() {
        return module;
    }
    /**
     * @param module The module to set.
     */
    public void setModule(String module) {
        this.module = module;
    }
    /**
     * @return Returns the scheme.
     */
    public String getScheme() {
        return scheme;
    }
    /**
     * @param scheme The scheme to set.
     */
    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
   
    /**
     * @return Returns the generalLedger.
     */
    public GeneralLedger getGeneralLedger() {
        return generalLedger;
    }
    /**
     * @param generalLedger The generalLedger to set.
     */
    public void setGeneralLedger(GeneralLedger generalLedger) {
        this.generalLedger = generalLedger;
    }
    
    /**
     * @return Returns the acctAsJointHolder.
     */
    public CustomerAccount[] getAcctAsJointHolder() {
        return acctAsJointHolder;
    }
    /**
     * @param acctAsJointHolder The acctAsJointHolder to set.
     */
    public void setAcctAsJointHolder(CustomerAccount[] acctAsJointHolder) {
        this.acctAsJointHolder = acctAsJointHolder;
    }
    
    /**
     * @return Returns the transactionHistInfo.
     */
    public TransactionsHistoryInfo getTransactionHistInfo() {
        return transactionHistInfo;
    }
    /**
     * @param transactionHistInfo The transactionHistInfo to set.
     */
    public void setTransactionHistInfo(TransactionsHistoryInfo transactionHistInfo) {
        this.transactionHistInfo = transactionHistInfo;
    }
   
    /**
     * @return Returns the normalInt.
     */
    public double getNormalInt() {
        return normalInt;
    }
    /**
     * @param normalInt The normalInt to set.
     */
    public void setNormalInt(double normalInt) {
        this.normalInt = normalInt;
    }
    /**
     * @return Returns the overDueInt.
     */
    public double getOverDueInt() {
        return overDueInt;
    }
    /**
     * @param overDueInt The overDueInt to set.
     */
    public void setOverDueInt(double overDueInt) {
        this.overDueInt = overDueInt;
    }
    /**
     * @return Returns the penelInt.
     */
    public double getPenelInt() {
        return penelInt;
    }
    /**
     * @param penelInt The penelInt to set.
     */
    public void setPenelInt(double penelInt) {
        this.penelInt = penelInt;
    }
    
    /**
     * @return Returns the excessInt.
     */
    public double getExcessInt() {
        return excessInt;
    }
    /**
     * @param excessInt The excessInt to set.
     */
    public void setExcessInt(double excessInt) {
        this.excessInt = excessInt;
    }
   
    /**
     * @return Returns the totalOverDueAmt.
     */
    public double getTotalOverDueAmt() {
        return totalOverDueAmt;
    }
    /**
     * @param totalOverDueAmt The totalOverDueAmt to set.
     */
    public void setTotalOverDueAmt(double totalOverDueAmt) {
        this.totalOverDueAmt = totalOverDueAmt;
    }
    /**
     * @return Returns the interestRate.
     */
    public double getInterestRate() {
        return interestRate;
    }
    /**
     * @param interestRate The interestRate to set.
     */
    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }
    /**
     * @return Returns the normalUnchargedInt.
     */
    public double getNormalUnchargedInt() {
        return normalUnchargedInt;
    }
    /**
     * @param normalUnchargedInt The normalUnchargedInt to set.
     */
    public void setNormalUnchargedInt(double normalUnchargedInt) {
        this.normalUnchargedInt = normalUnchargedInt;
    }
    /**
     * @return Returns the overDueUnchargedInt.
     */
    public double getOverDueUnchargedInt() {
        return overDueUnchargedInt;
    }
    /**
     * @param overDueUnchargedInt The overDueUnchargedInt to set.
     */
    public void setOverDueUnchargedInt(double overDueUnchargedInt) {
        this.overDueUnchargedInt = overDueUnchargedInt;
    }
    /**
     * @return Returns the penelUnchargedInt.
     */
    public double getPenelUnchargedInt() {
        return penelUnchargedInt;
    }
    /**
     * @param penelUnchargedInt The penelUnchargedInt to set.
     */
    public void setPenelUnchargedInt(double penelUnchargedInt) {
        this.penelUnchargedInt = penelUnchargedInt;
    }
    /**
     * @return Returns the excessUnchargedInt.
     */
    public double getExcessUnchargedInt() {
        return excessUnchargedInt;
    }
    /**
     * @param excessUnchargedInt The excessUnchargedInt to set.
     */
    public void setExcessUnchargedInt(double excessUnchargedInt) {
        this.excessUnchargedInt = excessUnchargedInt;
    }
    /**
     * @return Returns the totalInt.
     */
    public double getTotalInt() {
        return totalInt;
    }
    /**
     * @param totalInt The totalInt to set.
     */
    public void setTotalInt(double totalInt) {
        this.totalInt = totalInt;
    }
    /**
     * @return Returns the totalUnchargedInt.
     */
    public double getTotalUnchargedInt() {
        return totalUnchargedInt;
    }
    /**
     * @param totalUnchargedInt The totalUnchargedInt to set.
     */
    public void setTotalUnchargedInt(double totalUnchargedInt) {
        this.totalUnchargedInt = totalUnchargedInt;
    }
   
    /**
     * @return Returns the interestCategory.
     */
    public String getInterestCategory() {
        return interestCategory;
    }
    /**
     * @param interestCategory The interestCategory to set.
     */
    public void setInterestCategory(String interestCategory) {
        this.interestCategory = interestCategory;
    }
    /**
     * @return pan gir no.
     */
    public String getPanGirNo() {
        return panGirNo;
    }

    /**
     * @param panGirNo -
     *            the pan gir no.
     */
    public void setPanGirNo(String panGirNo) {
        this.panGirNo = panGirNo;
    }

    /**
     * @return totalAmtPaid
     */
    public double getTotalAmtPaid() {
        return totalAmtPaid;
    }

    /**
     * @param totalAmtPaid -
     *            the total amt paid
     */
    public void setTotalAmtPaid(double totalAmtPaid) {
        this.totalAmtPaid = totalAmtPaid;
    }

    /**
     * GetterMethod for PendingTxnInfo
     * 
     * @return
     */
    public PendingTxnInfo getPendingTxnInfo() {
        return pendingTxnInfo;
    }

    /**
     * Setter method for PendingTxnInfo
     * 
     * @param pendingTxnInfo
     */
    public void setPendingTxnInfo(PendingTxnInfo pendingTxnInfo) {
        this.pendingTxnInfo = pendingTxnInfo;
    }

    /**
     * GetterMethod for TDInterestSI
     * 
     * @return
     */
    public TDInterestSI getInterestSIOfTD() {
        return interestSIOfTD;
    }

    /**
     * Setter Method for TDInterestSI
     * 
     * @param interestSIOfTD
     */
    public void setInterestSIOfTD(TDInterestSI interestSIOfTD) {
        this.interestSIOfTD = interestSIOfTD;
    }

    /**
     * GetterMethod for ChequeBookDetailInfo
     * 
     * @return
     */

    public ChequeBookDetailInfo getChqBookDetailInfo() {
        return chqBookDetailInfo;
    }

    /**
     * Setter method
     * 
     * @param chqBookDetailInfo
     */
    public void setChqBookDetailInfo(ChequeBookDetailInfo chqBookDetailInfo) {
        this.chqBookDetailInfo = chqBookDetailInfo;
    }

    /**
     * GetterMethod for InterestRateInfo
     * 
     * @return
     */
    public InterestRateInfo getInterestRateInfo() {
        return interestRateInfo;
    }

    /**
     * Setter method for InterestRateInfo
     * 
     * @param interestRateInfo
     */
    public void setInterestRateInfo(InterestRateInfo interestRateInfo) {
        this.interestRateInfo = interestRateInfo;
    }

    /**
     * GetterMethod
     * 
     * @return
     */
    public String getLenOfAcctNo() {
        return lenOfAcctNo;
    }

    /**
     * Setter method
     * 
     * @param lenOfAcctNo
     */
    public void setLenOfAcctNo(String lenOfAcctNo) {
        this.lenOfAcctNo = lenOfAcctNo;
    }

    /**
     * GetterMethod
     * 
     * @return
     */
    public Guardian getGuardian() {
        return guardian;
    }

    /**
     * Setter method
     * 
     * @param guardian
     */
    public void setGuardian(Guardian guardian) {
        this.guardian = guardian;
    }

    /**
     * GetterMethod for current overdue amount
     * 
     * @return
     */
    public double getCurrentOverDueAmt() {
        return currentOverDueAmt;
    }

    /**
     * Setter method for current overdue amount
     * 
     * @param currentOverDueAmt
     */
    public void setCurrentOverDueAmt(double currentOverDueAmt) {
        this.currentOverDueAmt = currentOverDueAmt;
    }

    /**
     * ShareHolderNo Getter method
     * 
     * @return
     */
    public String getShareHolderNo() {
        return shareHolderNo;
    }

    /**
     * ShareHolderNo Setter Method
     * 
     * @param shareHolderNo
     */
    public void setShareHolderNo(String shareHolderNo) {
        this.shareHolderNo = shareHolderNo;
    }

    /**
     * PANPN Status Getter method
     * 
     * @return
     */
    public String getPANPNStatus() {
        // Bean introspection exposes this as property PANPNStatus, because the name after "get"
        // starts with two capitals. It does not match the field name panpnStatus.
        return panpnStatus;
    }

    /**
     * PANPN Status Setter Method
     * 
     * @param panpnStatus
     */
    public void setPANPNStatus(String panpnStatus) {
        this.panpnStatus = panpnStatus;
    }

    public CustomerAccount getCustomerAccount() {
        return customerAccount;
    }

    public void setCustomerAccount(CustomerAccount customerAccount) {
        this.customerAccount = customerAccount;
    }

    public AcctSecurityDetail[] getAcctSecurityDetailsList() {
        return acctSecurityDetailsList;
    }

    public void setAcctSecurityDetailsList(AcctSecurityDetail[] acctSecurityDetailsList) {
        this.acctSecurityDetailsList = acctSecurityDetailsList;
    }

    public AccountSecurity[] getAcctSecurityList() {
        return acctSecurityList;
    }

    public void setAcctSecurityList(AccountSecurity[] acctSecurityList) {
        this.acctSecurityList = acctSecurityList;
    }

    public SecurityCode[] getSecurityCodeList() {
        return securityCodeList;
    }

    public void setSecurityCodeList(SecurityCode[] securityCodeList) {
        this.securityCodeList = securityCodeList;
    }

    public double getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(double shareAmount) {
        this.shareAmount = shareAmount;
    }

    /**
     * @return Returns the custType.
     */
    public String getCustType() {
        return custType;
    }

    /**
     * @param custType The custType to set.
     */
    public void setCustType(String custType) {
        this.custType = custType;
    }
    /**
     * @return Returns the advInstallPaidAmt.
     */
    public double getAdvInstallPaidAmt() {
        return advInstallPaidAmt;
    }
    /**
     * @param advInstallPaidAmt The advInstallPaidAmt to set.
     */
    public void setAdvInstallPaidAmt(double advInstallPaidAmt) {
        this.advInstallPaidAmt = advInstallPaidAmt;
    }
    /**
     * @return Returns the noAdvInstallPaid.
     */
    public double getNoAdvInstallPaid() {
        return noAdvInstallPaid;
    }
    /**
     * @param noAdvInstallPaid The noAdvInstallPaid to set.
     */
    public void setNoAdvInstallPaid(double noAdvInstallPaid) {
        this.noAdvInstallPaid = noAdvInstallPaid;
    }

    /**
     * Bean introspection names this property RDscheme, not rdScheme.
     */
    public boolean isRDscheme() {
        return rdScheme;
    }

    public void setRDscheme(boolean rdScheme) {
        this.rdScheme = rdScheme;
    }

    public double getInterestAmount() {
        return interestAmount;
    }

    public void setInterestAmount(double interestAmount) {
        this.interestAmount = interestAmount;
    }

    /**
     * @return Returns the limitSanctioned.
     */
    public double getLimitSanctioned() {
        return limitSanctioned;
    }

    /**
     * @param limitSanctioned
     *            The limitSanctioned to set.
     */
    public void setLimitSanctioned(double limitSanctioned) {
        this.limitSanctioned = limitSanctioned;
    }

    /**
     * @return the bgModule
     */
    public String getBgModule() {
        return bgModule;
    }

    /**
     * @param bgModule the bgModule to set
     */
    public void setBgModule(String bgModule) {
        this.bgModule = bgModule;
    }

    /**
     * @return the atmFacilityAvailable
     */
    public boolean isATMFacilityAvailable() {
        // Bean introspection names this property ATMFacilityAvailable, not atmFacilityAvailable.
        return atmFacilityAvailable;
    }

    /**
     * @param atmFacilityAvailable the atmFacilityAvailable to set
     */
    public void setATMFacilityAvailable(boolean atmFacilityAvailable) {
        this.atmFacilityAvailable = atmFacilityAvailable;
    }
    
    /**
	 * @return the smsFacilityAvailable
	 */
	public boolean isSmsFacilityAvailable() {
		return smsFacilityAvailable;
	}
	
	
	 /**
	 * @param smsFacilityAvailable the smsFacilityAvailable to set
	 */
	public void setSmsFacilityAvailable(boolean smsFacilityAvailable) 
	{
		this.smsFacilityAvailable = smsFacilityAvailable;
	}
	
    /**
     * @return the accountKey
     */
    public AccountKey getAccountKey() {
        // Returned as stored. It is never built from branch, module, scheme or acctNo in this
        // class.
        return accountKey;
    }
    /**
     * @param accountKey the accountKey to set
     */
    public void setAccountKey(AccountKey accountKey) {
        this.accountKey = accountKey;
    }
    /**
     * @return the baseLocalLedgerBalance
     */
    public double getBaseLocalLedgerBalance() {
        return baseLocalLedgerBalance;
    }
    /**
     * @param baseLocalLedgerBalance the baseLocalLedgerBalance to set
     */
    public void setBaseLocalLedgerBalance(double baseLocalLedgerBalance) {
        this.baseLocalLedgerBalance = baseLocalLedgerBalance;
    }
    /**
     * @return the freezReason
     */
    public String getFreezReason() {
        return freezReason;
    }
    /**
     * @param freezReason the freezReason to set
     */
    public void setFreezReason(String freezReason) {
        this.freezReason = freezReason;
    }
   
    
	/**
	 * @return the tlVoucherPrintingFlag
	 */
	public String getTlVoucherPrintingFlag() 
	{
		return tlVoucherPrintingFlag;
	}
	 /** * @param tlVoucherPrintingFlag the tlVoucherPrintingFlag to set */
	public void setTlVoucherPrintingFlag(String tlVoucherPrintingFlag) 
	{
		this.tlVoucherPrintingFlag = tlVoucherPrintingFlag;
	}
    
    /**
     * @return the recPresentTLQryVchrHist
     */
    public boolean isRecPresentTLQryVchrHist() {
        return recPresentTLQryVchrHist;
    }
    /**
     * @param recPresentTLQryVchrHist the recPresentTLQryVchrHist to set
     */
    public void setRecPresentTLQryVchrHist(boolean recPresentTLQryVchrHist) {
        this.recPresentTLQryVchrHist = recPresentTLQryVchrHist;
    }
	/**
	 * @return the chargeBalance
	 */
	public double getChargeBalance() {
		return chargeBalance;
	}
	/**
	 * @param chargeBalance the chargeBalance to set
	 */
	public void setChargeBalance(double chargeBalance) {
		this.chargeBalance = chargeBalance;
	}
	/**
	 * @return the nominalMemberNo
	 */
	public String getNominalMemberNo() {
		return nominalMemberNo;
	}
	/**
	 * @param nominalMemberNo the nominalMemberNo to set
	 */
	public void setNominalMemberNo(String nominalMemberNo) {
		this.nominalMemberNo = nominalMemberNo;
	}
	
	/**
	 * @return the accountWisePawnDetails
	 */
	public AccountwisePawnDetails[] getAccountWisePawnDetails() {
		return accountWisePawnDetails;
	}
	/**
	 * @param accountWisePawnDetails the accountWisePawnDetails to set
	 */
	public void setAccountWisePawnDetails(
			AccountwisePawnDetails[] accountWisePawnDetails) {
		this.accountWisePawnDetails = accountWisePawnDetails;
	}
	public double getInterestBalanceForORI() {
		return interestBalanceForORI;
	}
	public void setInterestBalanceForORI(double interestBalanceForORI) {
		this.interestBalanceForORI = interestBalanceForORI;
	}
	public double getPrincipleBalanceforTLQ() {
		return principleBalanceforTLQ;
	}
	public void setPrincipleBalanceforTLQ(double principleBalanceforTLQ) {
		this.principleBalanceforTLQ = principleBalanceforTLQ;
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


	/**
 * @return the schOverDue
 */
public String getSchOverDue() {
	return schOverDue;
}
/**
 * @param schOverDue the schOverDue to set
 */
public void setSchOverDue(String schOverDue) {
	this.schOverDue = schOverDue;
}
/**
 * The setter parameter custDetailsforLogic is stored unchanged in this field.
 */
public CustomerTDS getCustIdforTDS() {
	return custIdforTDS;
}
public void setCustIdforTDS(CustomerTDS custDetailsforLogic) {
	this.custIdforTDS = custDetailsforLogic;
}

}
