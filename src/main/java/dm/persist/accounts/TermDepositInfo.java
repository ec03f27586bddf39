/*
 * Holds the state of one term deposit operation as plain fields. These cover amounts split by
 * cash, transfer and clearing, principal, maturity and several interest values, receipt and
 * instrument numbers, transaction and account currency with their rates, TDS amounts and renewal
 * settings, plus references to the account, customer, scheme, module and parameter objects
 * involved. Apart from getCustomerTds, which builds a CustomerTDS on demand, each method only
 * reads or writes one field, with no checks and no derived values. Arrays and objects are kept and
 * returned by reference, so the caller and this object share them, and any agreement between
 * related fields is left to the code that fills them.
 */
package dm.persist.accounts;

import dm.persist.common.BankParam;
import dm.persist.common.BranchParam;
import dm.persist.common.DMInfo;
import dm.persist.common.InterestCategory;
import dm.persist.common.Module;
import dm.persist.common.RangeConstraints;
import dm.persist.common.Scheme;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerTDS;
import dm.persist.remit.TdRecptInstrLnk;
import dm.persist.trans.VoucherInfo;

import java.sql.Date;

public class TermDepositInfo extends DMInfo{
    private String premature;
    /**
     * Starts as an empty string rather than null, so getDisplayLabel returns "" until set, though
     * setDisplayLabel(null) can still make it null.
     */
    private String displayLabel="";
    private Date nextMaturityDate;
    private Date effectiveDate;
    private double originalIntRate;
    private double maturityValue;
    /**
     * The three channel amounts are held apart and never summed here; setting cash 600 and
     * transfer 400 leaves principalAmount unchanged, so a caller wanting 1000 there must set it
     * itself.
     */
    private double amountByCash;
    private double amountByTransfer;
    private double amountByClearing;
    private double principalAmount;

    /**
     * The explicit 0 matches Java's default for a double, so getCalculatedIntValue returns 0
     * before any set.
     */
    private double calculatedIntValue=0;
        /**
         * False is already the default for a boolean field, so this initializer changes nothing.
         */
        private boolean autoSweepOut=false;
    private double custTdsRecoverable;

    /**
     * Kept independently of the tdAccts array; nothing here ties this single account to any
     * element of that array.
     */
    private TDAccount tdAcct;

    private AccountKey accountKey;

    /**
     * Stored by setPaymentModeList without a copy, so later changes to the caller's array show
     * through getPaymentModeList.
     */
    private RangeConstraints paymentModeList[];

    private AccountKey saviFixAcctKey;
    private String saviFixAcctCategory;

    private boolean isInstrumentInventory;
    /**
     * No order between startNo and endNo is enforced here; both default to 0, and any pair, such
     * as 50 and 10, is stored as given.
     */
    private long startNo;
    private long endNo;
    /**
     * newReceiptNo and oldReceiptNo are separate fields; setting one never updates the other, and
     * both read 0 until set.
     */
    private long newReceiptNo;
    private long oldReceiptNo;
    private String changeReceipt;
    private String reason;
    private TdRecptInstrLnk tdReceiptInstrumentLnk;
    /**
     * Declares two independent CustomerAccount fields, each with its own accessor pair and both
     * null until set.
     */
    private CustomerAccount tdCustAcct, baseCustAcct;
    private String instrumentCodeDesc;
    private CustomerAccount custAccount;

    private AccountKey tfrAccountKey;
    private long tokenNo;
    private String paymentMode;
    /**
     * Cash and transfer batch numbers are separate longs that default to 0, and neither is picked
     * from paymentMode in this class.
     */
    private long cashBatchNo;
    private long transferBatchNo;

    private VoucherInfo voucherInfo;

    /**
     * Transaction and account currency codes are kept apart and no conversion happens in this
     * class, so txnAmt 100 with exRate 80 stays 100 and nothing here yields 8000.
     */
    private String txnCurrencyCode;

    private String acctCurrencyCode;

    private String txnStatus;
    private String operatorId;
    private double exRate;
    private double notionalRate;
    private String txnType;
    private double txnAmt;
    private String txnIndicator;
    private String particulars;
    private String instrumentCode;
    private double payableAmt;
    private double tdsAmt;
    private Module module;
    private Scheme scheme;
    private TDAccount tdAccts[];
    private Customer customer;
    private BankParam bankParam;
    /**
     * calculatedIntRate and originalIntRate are separate doubles; setting one leaves the other as
     * it was.
     */
    private double calculatedIntRate;
    private BranchParam branchParam;
    private double tdInterestAmt;
    private double balAsOnLastIntPaidDate;
    private int noOfHolidays;
    /**
     * Defaults to false, and nothing in this class reads it to change any other TDS field.
     */
    private boolean updateTDS;
    private double tdsDeducted;
    private double renewalAmt;
    private InterestCategory interestCategories[];
    private boolean renewal;
    private String renewalUnitOfPeriod;
    private int renewalPeriod;
    private TDSCategory tdsCategoryList[];
    private int countCustIDforTDS;
    /**
     * The explicit null matches the default; getCustomerTds replaces it with a new CustomerTDS on
     * first read.
     */
    private CustomerTDS customerTds = null;
    private TDInterestSI tdInterestSI ;
    private String interestCategory;
    /**
     * Held as an int, unlike the double interest fields, so a caller with a double value must
     * cast, and (int) 123.75 stores 123.
     */
    private int totalInterestAmt;
    private String labelforInterest;
    /**
     * Also an int, so the same truncation applies when a double is cast to fill it; it is
     * independent of totalInterestAmt.
     */
    private int interestAmt;

    public TDAccount getTdAcct()
    {
        return tdAcct;
    }

    public void setTdAcct(TDAccount tdAcct)
    {
        this.tdAcct=tdAcct;
    }
    public double getAmountByCash() {
    return amountByCash;
}

    /**
     * Zero or negative amounts are stored as given; no running total of the channel amounts is
     * kept.
     */
    public void setAmountByCash(double amountByCash) {
        this.amountByCash = amountByCash;
    }

public double getAmountByClearing() {
    return amountByClearing;
}

    public void setAmountByClearing(double amountByClearing) {
        this.amountByClearing = amountByClearing;
    }

    public double getAmountByTransfer() {
        return amountByTransfer;
    }

    public void setAmountByTransfer(double amountByTransfer) {
        this.amountByTransfer = amountByTransfer;
    }

    public double getPrincipalAmount() {
        return principalAmount;
    }

    public void setPrincipalAmount(double principalAmount) {
        this.principalAmount = principalAmount;
    }

    public boolean isAutoSweepOut() {
        return autoSweepOut;
    }

    public void setAutoSweepOut(boolean autoSweepOut) {
        this.autoSweepOut = autoSweepOut;
    }

    /**
     * Returns the stored java.sql.Date, or null if never set, with no formatting applied.
     */
    public Date getNextMaturityDate()
    {
     return nextMaturityDate;
     }

    public void setNextMaturityDate(Date nextMaturityDate)
    {
        this.nextMaturityDate=nextMaturityDate;
    }

    public  RangeConstraints[] getPaymentModeList()
    {
        return paymentModeList;
    }

    public void setPaymentModeList( final RangeConstraints[] paymentModeList)
    {
        this.paymentModeList=paymentModeList;
    }


    /**
     * Returns only what setMaturityValue stored; it is not derived from principalAmount, the rates
     * or the dates.
     */
    public double getMaturityValue()
    {
        return maturityValue;
    }

    public void setMaturityValue( double maturityValue)
    {
        this.maturityValue=maturityValue;
    }


    public Date getEffectiveDate()
    {
        return effectiveDate;
    }

    public void setEffectiveDate( Date effectiveDate)
    {
        this.effectiveDate=effectiveDate;
    }

    public String getPremature()
    {
        return premature;
    }

    public void setPremature(final String premature)
    {
        this.premature = premature;
    }

    public AccountKey getAccountKey()
    {
        return accountKey;
    }
    public void setAccountKey(final AccountKey accountKey)
    {
        this.accountKey=accountKey;
    }

    public double getOriginalIntRate()
    {
        return originalIntRate;
    }

    public void setOriginalIntRate( double originalIntRate)
    {
        this.originalIntRate=originalIntRate;
    }

    public String getDisplayLabel()
    {
        return displayLabel;
    }

    public void setDisplayLabel( String displayLabel)
    {
        this.displayLabel=displayLabel;
    }

    /**
     * Returns the stored value, 0 until set, not a result computed from the rate or the principal.
     */
    public double getCalculatedIntValue()
    {
        return calculatedIntValue;
    }

    public void setCalculatedIntValue( double calculatedIntValue)
    {
        this.calculatedIntValue=calculatedIntValue;
    }

    public AccountKey getSaviFixAcctKey() {
        return saviFixAcctKey;
    }

    public void setSaviFixAcctKey(AccountKey saviFixAcctKey) {
        this.saviFixAcctKey = saviFixAcctKey;
    }

    public String getSaviFixAcctCategory() {
        return saviFixAcctCategory;
    }

    public void setSaviFixAcctCategory(String saviFixAcctCategory) {
        this.saviFixAcctCategory = saviFixAcctCategory;
    }

    public long getNewReceiptNo()
    {
        return newReceiptNo;
    }
    public void setNewReceiptNo( long newReceiptNo)
    {
        this.newReceiptNo = newReceiptNo;
    }

    public boolean isInstrumentInventory()
    {
        return isInstrumentInventory;
    }
    public void setIsInstrumentInventory( boolean isInstrumentInventory)
    {
        this.isInstrumentInventory = isInstrumentInventory;
    }

    public long getStartNo()
    {
        return startNo;
    }
    public void setStartNo( long startNo)
    {
        this.startNo = startNo;
    }

    public long getEndNo()
    {
        return endNo;
    }
    public void setEndNo( long endNo)
    {
        this.endNo=endNo;
    }

    public TdRecptInstrLnk getTdReceiptInstrumentLnk()
    {
        return tdReceiptInstrumentLnk;
    }
    public void setTdReceiptInstrumentLnk( TdRecptInstrLnk tdReceiptInstrumentLnk)
    {
        this.tdReceiptInstrumentLnk=tdReceiptInstrumentLnk;
    }

    public String getChangeReceipt()
    {
        return changeReceipt;
    }
    public void setChangeReceipt( String changeReceipt)
    {
        this.changeReceipt = changeReceipt;
    }

    public String getReason()
    {
        return reason;
    }
    public void setReason( String reason)
    {
        this.reason = reason;
    }

    public long getOldReceiptNo()
    {
        return oldReceiptNo;
    }
    public void setOldReceiptNo( long oldReceiptNo)
    {
        this.oldReceiptNo=oldReceiptNo;
    }

    public void setTdCustAcct(CustomerAccount tdCustAcct) {
        this.tdCustAcct = tdCustAcct;
    }
    public CustomerAccount getTdCustAcct() {
        return tdCustAcct;
    }

    public void setBaseCustAcct(CustomerAccount baseCustAcct) {
        this.baseCustAcct = baseCustAcct;
    }
    public CustomerAccount getBaseCustAcct() {
        return baseCustAcct;
    }

    public String getInstrumentCodeDesc()
    {
        return instrumentCodeDesc;
    }
    public void setInstrumentCodeDesc( String instrumentCodeDesc)
    {
        this.instrumentCodeDesc=instrumentCodeDesc;
    }

    public double getCustTdsRecoverable() {
        return custTdsRecoverable;
    }

    public void setCustTdsRecoverable(double custTdsRecoverable) {
        this.custTdsRecoverable = custTdsRecoverable;
    }

    public CustomerAccount getCustAccount()
    {
        return custAccount;
    }
    public void setCustAccount(CustomerAccount custAccount)
    {
        this.custAccount =  custAccount;
    }

    public long getTokenNo()
    {
        return tokenNo;
    }
    public void setTokenNo( long tokenNo)
    {
        this.tokenNo=tokenNo;
    }

    public String getPaymentMode()
    {
        return paymentMode;
    }
    public void setPaymentMode( String paymentMode)
    {
        this.paymentMode=paymentMode;
    }

    public long getTransferBatchNo()
    {
        return transferBatchNo;
    }
    public void setTransferBatchNo( long transferBatchNo)
    {
        this.transferBatchNo=transferBatchNo;
    }

    public VoucherInfo getVoucherInfo()
    {
        return voucherInfo;
    }
    public void setVoucherInfo( VoucherInfo voucherInfo)
    {
        this.voucherInfo=voucherInfo;
    }

    public String getAcctCurrencyCode()
    {
        return acctCurrencyCode;
    }
    public void setAcctCurrencyCode( String acctCurrencyCode)
    {
        this.acctCurrencyCode=acctCurrencyCode;
    }

    public String getTxnStatus()
    {
        return txnStatus;
    }
    public void setTxnStatus( String txnStatus)
    {
        this.txnStatus=txnStatus;
    }

    public String getOperatorId()
    {
        return operatorId;
    }
    public void setOperatorId( String operatorId)
    {
        this.operatorId=operatorId;
    }

    public double getExRate()
    {
        return exRate;
    }
    /**
     * Stored as given, zero included; nothing in this class multiplies or divides by it.
     */
    public void setExRate( double exRate)
    {
        this.exRate=exRate;
    }

    public double getNotionalRate()
    {
        return notionalRate;
    }
    public void setNotionalRate( double notionalRate)
    {
        this.notionalRate=notionalRate;
    }

    public String getTxnType()
    {
        return txnType;
    }
    public void setTxnType( String txnType)
    {
        this.txnType=txnType;
    }

    public double getTxnAmt()
    {
        return txnAmt;
    }
    public void setTxnAmt( double txnAmt)
    {
        this.txnAmt=txnAmt;
    }

    public String getTxnIndicator()
    {
        return txnIndicator;
    }
    public void setTxnIndicator( String txnIndicator)
    {
        this.txnIndicator=txnIndicator;
    }

    public String getParticulars()
    {
        return particulars;
    }
    public void setParticulars( String particulars)
    {
        this.particulars=particulars;
    }

    public String getInstrumentCode()
    {
        return instrumentCode;
    }
    public void setInstrumentCode( String instrumentCode)
    {
        this.instrumentCode=instrumentCode;
    }

    public String getTxnCurrencyCode()
    {
        return txnCurrencyCode;
    }
    public void setTxnCurrencyCode( String txnCurrencyCode)
    {
        this.txnCurrencyCode=txnCurrencyCode;
    }

    public double getPayableAmt()
    {
        return payableAmt;
    }
    public void setPayableAmt( double payableAmt)
    {
        this.payableAmt=payableAmt;
    }

    public long getCashBatchNo()
    {
        return cashBatchNo;
    }
    public void setCashBatchNo( long cashBatchNo)
    {
        this.cashBatchNo=cashBatchNo;
    }

    public AccountKey getTfrAccountKey()
    {
        return tfrAccountKey;
    }
    public void setTfrAccountKey( AccountKey tfrAccountKey)
    {
        this.tfrAccountKey=tfrAccountKey;
    }

    public double getTdsAmt()
    {
        return tdsAmt;
    }
    public void setTdsAmt( double tdsAmt)
    {
        this.tdsAmt=tdsAmt;
    }

    public Module getModule(){
        return module;
    }
    public void setModule(Module module){
        this.module = module;
    }

    public Scheme getScheme(){
        return scheme;
    }
    public void setScheme(Scheme scheme){
        this.scheme = scheme;
    }

    /**
     * Returns the same array passed to setTdAccts, or null if never set.
     */
    public TDAccount[] getTdAccts()
    {
        return tdAccts;
    }
    public void setTdAccts( TDAccount tdAccts[])
    {
        this.tdAccts=tdAccts;
    }

    public Customer getCustomer()
    {
        return customer;
    }
    public void setCustomer( Customer customer)
    {
        this.customer=customer;
    }

    public BankParam getBankParam()
    {
        return bankParam;
    }
    public void setBankParam( BankParam bankParam)
    {
        this.bankParam=bankParam;
    }

    public double getCalculatedIntRate(){
        return calculatedIntRate;
    }
    public void setCalculatedIntRate(double rate)
    {
        calculatedIntRate = rate;
    }

    public BranchParam getBranchParam() {
        return branchParam;
    }
    public void setBranchParam(BranchParam bp) {
        branchParam = bp;
    }

    /**
     * One of several interest fields, along with calculatedIntValue, interestAmt and
     * totalInterestAmt, that this class never reconciles with each other.
     */
    public double getTdInterestAmt() {
        return tdInterestAmt;
    }
    public void setTdInterestAmt(double d) {
        tdInterestAmt = d;
    }

    public double getBalAsOnLastIntPaidDate() {
        return balAsOnLastIntPaidDate;
    }
    public void setBalAsOnLastIntPaidDate( double d) {
        balAsOnLastIntPaidDate = d;
    }

    /**
     * A stored count only; it does not shift nextMaturityDate or any other date here.
     */
    public int getNoOfHolidays()
    {
        return noOfHolidays;
    }
    public void setNoOfHolidays( int noOfHolidays) {
        this.noOfHolidays = noOfHolidays;
    }

    public boolean isUpdateTDS() {
        return updateTDS;
    }
    public void setUpdateTDS( boolean updateTDS) {
        this.updateTDS = updateTDS;
    }

    /**
     * tdsDeducted, tdsAmt and custTdsRecoverable are stored separately, and none is computed from
     * another here.
     */
    public double getTdsDeducted() {
        return tdsDeducted;
    }
    public void setTdsDeducted( double tdsDeducted) {
        this.tdsDeducted = tdsDeducted;
    }

    public double getRenewalAmt() {
        return renewalAmt;
    }
    public void setRenewalAmt( double d) {
        renewalAmt = d;
    }

    public InterestCategory[] getInterestCategories()
    {
        return interestCategories;
    }
    public void setInterestCategories( InterestCategory interestCategories[])
    {
        this.interestCategories = interestCategories;
    }

    /**
     * The flag does not gate the renewal fields; setting it to false leaves renewalPeriod,
     * renewalUnitOfPeriod and renewalAmt unchanged.
     */
    public boolean isRenewal()
    {
        return renewal;
    }
    public void setRenewal( boolean renewal)
    {
        this.renewal=renewal;
    }

    public int getRenewalPeriod()
    {
        return renewalPeriod;
    }
    /**
     * The period is a bare int whose unit lives in renewalUnitOfPeriod; no check ties the two
     * together or rejects zero or negative values.
     */
    public void setRenewalPeriod( int renewalPeriod)
    {
        this.renewalPeriod = renewalPeriod;
    }
    public String getRenewalUnitOfPeriod()
    {
        return renewalUnitOfPeriod;
    }
    public void setRenewalUnitOfPeriod_( String renewalUnitOfPeriod)
    {
        this.renewalUnitOfPeriod=renewalUnitOfPeriod;
    }

    public int getCountCustIDforTDS()
    {
        return countCustIDforTDS;
    }
    /**
     * Stores the count as given; nothing here checks it against the length of tdsCategoryList or
     * counts anything itself.
     */
    public void setCountCustIDforTDS(int countCust)

    {countCustIDforTDS=countCust;}


    public TDSCategory[] getTdsCategoryList(){
        return tdsCategoryList;
    }
    public void setTdsCategoryList(final TDSCategory[] tdsCategoryList){
        this.tdsCategoryList=tdsCategoryList;
    }
    // Created lazily on first access
    public CustomerTDS getCustomerTds()
    {
        // A null field, whether never set or cleared by setCustomerTds(null), is replaced here by
        // a new CustomerTDS, so callers never get null; later calls return that same stored
        // instance until it is set again.
        if (customerTds==null)
        {
            customerTds= new CustomerTDS();
        }
        return customerTds;
    }
    /**
     * Accepts null, in which case the next getCustomerTds call builds a fresh CustomerTDS instead
     * of returning null.
     */
    public void setCustomerTds(CustomerTDS customerTDS)
    {
        this.customerTds=customerTDS;
    }

     /**
      * Unlike getCustomerTds, this creates nothing, so it returns null until setTDInterestSI is
      * called.
      */
     public TDInterestSI getTDInterestSI()
    {
        return tdInterestSI;
    }
    public void setTDInterestSI(TDInterestSI tdInterestSI)
    {
        this.tdInterestSI=tdInterestSI;
    }
    public String getInterestCategory(){
        return interestCategory;
    }

    public void setInterestCategory(String interestCategory){
        this.interestCategory=interestCategory;
    }


    public int getTotalInterestAmt()
    {
        return totalInterestAmt;
    }

    public void setTotalInterestAmt(int totalInterestAmt)
    {
        this.totalInterestAmt=totalInterestAmt;
    }



    public String getLabelforInterest()
    {
        return labelforInterest;
    }
    public void setLabelforInterest(String labelforInterest)
    {
        this.labelforInterest=labelforInterest;

    }

    public int getInterestAmt() {
        return interestAmt;
    }

    public void setInterestAmt(int interestAmt) {
        this.interestAmt = interestAmt;
    }
}
