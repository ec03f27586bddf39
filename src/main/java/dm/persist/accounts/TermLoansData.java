/*
 * Holds one term loan's data for screens and transactions, adding to what TermLoansDataBase
 * provides. The added fields cover paging counts, balances and limits, names and descriptions,
 * schedule and disbursement values, transfer and charge accounts, the acting user and a warning.
 * Every getter and setter here stores or returns its value as given, except getOpenDate, which
 * turns its Date into display text. The static string constants are one-letter codes for
 * installment frequency and for interest calculation method.
 */
package dm.persist.accounts;

import dm.persist.common.SchemeCharge;
import dm.persist.trans.TransferDetail;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.sql.RowSet;

/**
 * Only the two constructors reach the parent class; every other member is declared here and
 * touches only fields of this class.
 */
public class TermLoansData extends TermLoansDataBase
{
	/**
	 * totalRecords and pageTotal are set independently; nothing here derives one from the other or
	 * checks them against each other.
	 */
	private long totalRecords;
	private int pageTotal;
	private Date openDate;
	private double localBalance;
	private double arrearPnlInt;
    private double arrearOdInt;
    private double arrearNormalInt;
    private double limitSanctioned;
    private double ledgerBalance;
    
    private Date disbursementDate;
    
    private String nameLong;
    private String nameShort;
    private String memo;
    
    private String moduleDescription;
    private String schemeDescription;
    private boolean subsidyInProducts; 
	private long acctISN;
    
    /**
     * Must stay declared before dateFormatter, because field initializers run in textual order and
     * the pattern has to be set when the formatter is built. The pattern is read only at that
     * moment, so assigning dateFormatPattern later would not change how dates print.
     */
    private String dateFormatPattern = "dd-MMM-yyyy";
    /**
     * Each object builds its own formatter. Month abbreviations (MMM) follow the JVM default
     * locale, so the same date may print with different month text on differently configured
     * machines.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat( dateFormatPattern );
    
    private String moduleDesc;
    private String schemeDesc;
	private String accountDesc;
    private double availedLimit;
	private int loanPeriod;
    private double interestRate;
     
    /**
     * currentDate holds whatever the caller sets; nothing in this class reads the clock.
     */
    private Date currentDate;
    private double disburseAmt;
    
    private double scheduleAmt;
    private Date scheduleDate;
    private Date maxScheduleDate;
    private Date minScheduleDate;
    
    private String paymentMode;
    private String particulars;
    
    private TransferDetail marginAcct;
	/**
	 * Raw ArrayList whose element type is not fixed here. The setter keeps the caller's list
	 * itself, so later changes made through either reference are seen by both.
	 */
	private ArrayList crAccounts;
    
	private TransferDetail[] chargeAccts;
    private CustomerAccount custAcct;
    private String userId;
    
    private double installmentAmt;
    private WarningInfo warning;
    
	private long tokenNo;

	private String recoverCharges;
	private boolean recoverLater;
	private SchemeCharge[] schemeCharges; 	

	
	/**
	 * Frequency codes. YEARLY and YEARLY_REDUCING_METHOD below share the value "Y", so a code can
	 * be told apart only by knowing which of the two groups it belongs to.
	 */
	public static final String MONTHLY = "M" ;
	public static final String QUARTELY = "Q" ;
	public static final String BIMONTHLY = "B" ;
	public static final String YEARLY = "Y" ;
	

	/**
	 * Interest method codes, compared as one-letter strings.
	 */
	public static final String PLAIN = "P" ;
	public static final String REDUCING_BALANCE = "R" ;
	public static final String EQUATED_MONTHLY_INSTALLMENT = "E" ;
	public static final String YEARLY_REDUCING_METHOD = "Y" ;
	
	public TermLoansData()
	{
		super();
	}


    /**
     * Hands the row to the parent constructor; none of the fields declared here are read from it.
     */
    public TermLoansData(RowSet refRow)
    {
        super(refRow);
    }

   
	public long getTotalRecords() {
		return totalRecords;
	}


	public void setTotalRecords(long totalRecords) {
		this.totalRecords = totalRecords;
	}


	public int getPageTotal() {
		return pageTotal;
	}


	public void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
	}


	/**
	 * Returns formatted text rather than the Date given to setOpenDate: a two-digit day, the
	 * abbreviated month and a four-digit year, joined by hyphens. If openDate was never set, it
	 * returns an empty string.
	 */
	public String getOpenDate() 
	{
		if( openDate == null )
			return "";
		return dateFormatter.format( openDate ) ;
	}


	public void setOpenDate(Date openDt) 
	{
		this.openDate = openDt;
	}




	public double getArrearPnlInt() {
		return arrearPnlInt;
	}


	public void setArrearPnlInt(double arrearPnlInt) {
		this.arrearPnlInt = arrearPnlInt;
	}


	public double getArrearOdInt() {
		return arrearOdInt;
	}


	public void setArrearOdInt(double arrearOdInt) {
		this.arrearOdInt = arrearOdInt;
	}


	public double getArrearNormalInt() {
		return arrearNormalInt;
	}


	public void setArrearNormalInt(double arrearNormalInt) {
		this.arrearNormalInt = arrearNormalInt;
	}


	public String getNameLong() {
		return nameLong;
	}


	public void setNameLong(String nameLong) {
		this.nameLong = nameLong;
	}


	public double getLocalBalance() {
		return localBalance;
	}


	public void setLocalBalance(double localBalance) {
		this.localBalance = localBalance;
	}


	public long getAcctISN() {
		return acctISN;
	}


	/**
	 * acctISN is a field of this class, set and read only through this pair.
	 */
	public void setAcctISN(long acctISN) {
		this.acctISN = acctISN;
	}


	public Date getDisbursementDate() {
		return disbursementDate;
	}


	public void setDisbursementDate(Date disbursementDate) {
		this.disbursementDate = disbursementDate;
	}


	public double getLedgerBalance() {
		return ledgerBalance;
	}


	public void setLedgerBalance(double ledgerBalance) {
		this.ledgerBalance = ledgerBalance;
	}


	public double getLimitSanctioned() {
		return limitSanctioned;
	}


	public void setLimitSanctioned(double limitSanctioned) {
		this.limitSanctioned = limitSanctioned;
	}


	public String getNameShort() {
		return nameShort;
	}


	public void setNameShort(String nameShort) {
		this.nameShort = nameShort;
	}


	public String getMemo() {
		return memo;
	}


	public void setMemo(String memo) {
		this.memo = memo;
	}


	public String getModuleDescription() {
		return moduleDescription;
	}


	public void setModuleDescription(String moduleDescription) {
		this.moduleDescription = moduleDescription;
	}


	public String getSchemeDescription() {
		return schemeDescription;
	}


	public void setSchemeDescription(String schemeDescription) {
		this.schemeDescription = schemeDescription;
	}


	public boolean isSubsidyInProducts() {
		return subsidyInProducts;
	}


	public void setIsSubsidyInProducts(boolean subsidyInProducts) {
		this.subsidyInProducts = subsidyInProducts;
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


	public String getAccountDesc() {
		return accountDesc;
	}


	public void setAccountDesc(String accountDesc) {
		this.accountDesc = accountDesc;
	}


	public double getAvailedLimit() {
		return availedLimit;
	}


	public void setAvailedLimit(double availedLimit) {
		this.availedLimit = availedLimit;
	}


	public int getLoanPeriod() {
		return loanPeriod;
	}


	public void setLoanPeriod(int loanPeriod) {
		this.loanPeriod = loanPeriod;
	}


	public double getInterestRate() {
		return interestRate;
	}


	public void setInterestRate(double interestRate) {
		this.interestRate = interestRate;
	}


	public Date getCurrentDate() {
		return currentDate;
	}


	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}


	public double getDisburseAmt() {
		return disburseAmt;
	}


	public void setDisburseAmt(double disburseAmt) {
		this.disburseAmt = disburseAmt;
	}


	public Date getScheduleDate() {
		return scheduleDate;
	}


	public void setScheduleDate(Date scheduleDate) {
		this.scheduleDate = scheduleDate;
	}


	public Date getMaxScheduleDate() {
		return maxScheduleDate;
	}


	public void setMaxScheduleDate(Date maxScheduleDate) {
		this.maxScheduleDate = maxScheduleDate;
	}


	public Date getMinScheduleDate() {
		return minScheduleDate;
	}


	public void setMinScheduleDate(Date minScheduleDate) {
		this.minScheduleDate = minScheduleDate;
	}


	public double getScheduleAmt() {
		return scheduleAmt;
	}


	public void setScheduleAmt(double scheduleAmt) {
		this.scheduleAmt = scheduleAmt;
	}


	public String getPaymentMode() {
		return paymentMode;
	}


	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}


	public TransferDetail getMarginAcct() {
		return marginAcct;
	}


	public void setMarginAcct(TransferDetail marginAcct) {
		this.marginAcct = marginAcct;
	}


	public ArrayList getCrAccounts() {
		return crAccounts;
	}


	public void setCrAccounts(ArrayList crAccounts) {
		this.crAccounts = crAccounts;
	}


	public String getParticulars() {
		return particulars;
	}


	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}


	public TransferDetail[] getChargeAccts() {
		return chargeAccts;
	}


	/**
	 * Stores the array reference as passed, without copying it, so the caller and this object
	 * share its elements.
	 */
	public void setChargeAccts(TransferDetail[] chargeAccts) {
		this.chargeAccts = chargeAccts;
	}


	public CustomerAccount getCustAcct() {
		return custAcct;
	}


	public void setCustAcct(CustomerAccount custAcct) {
		this.custAcct = custAcct;
	}


	public String getUserId() {
		return userId;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}


	public double getInstallmentAmt() {
		return installmentAmt;
	}


	public void setInstallmentAmt(double installmentAmt) {
		this.installmentAmt = installmentAmt;
	}


	/**
	 * @return Returns the warning.
	 */
	public WarningInfo getWarning() {
		return warning;
	}


	/**
	 * @param warning The warning to set.
	 */
	public void setWarning(WarningInfo warning) {
		this.warning = warning;
	}


	public long getTokenNo() {
		return tokenNo;
	}


	public void setTokenNo(long tokenNo) {
		this.tokenNo = tokenNo;
	}
	
	public String getRecoverCharges() {
		return recoverCharges;
	}


	/**
	 * recoverCharges is text and recoverLater is a separate boolean; this class keeps both without
	 * relating them.
	 */
	public void setRecoverCharges(String recoverCharges) {
		this.recoverCharges = recoverCharges;
	}
	

	public boolean isRecoverLater() {
		return recoverLater;
	}


	public void setRecoverLater(boolean recoverLater) {
		this.recoverLater = recoverLater;
	}

	public SchemeCharge[] getSchemeCharges() {
		return schemeCharges;
	}


	/**
	 * The caller's array is kept without copying, as with chargeAccts.
	 */
	public void setSchemeCharges(SchemeCharge[] schemeCharges) {
		this.schemeCharges = schemeCharges;
	}


}
