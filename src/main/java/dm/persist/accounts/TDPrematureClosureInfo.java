/*
 * Holds the figures, flags and linked objects for one account closure, covering early closure and
 * renewal into a new account. It records rates, period and day counts, interest with and without
 * penal, deductions, payable and transfer amounts, currency and range data, a voucher header and
 * warnings. Most fields are public and also have plain getters and setters that read and write
 * that same field, so code may use either route and will see the same value. Nothing here computes
 * or checks a value. Each number is whatever a caller last set; unset numbers stay zero, booleans
 * false and references null.
 */
package dm.persist.accounts;

import dm.persist.common.Currency;
import dm.persist.common.DMInfo;
import dm.persist.common.InterestCategory;
import dm.persist.common.RangeConstraints;
import dm.persist.trans.VoucherHeader;

import java.util.ArrayList;

/**
 * Extends DMInfo so it can go wherever that base type is expected; it declares no constructor and
 * so has only the implicit no-argument one.
 */
public class TDPrematureClosureInfo extends DMInfo {

	/**
	 * The setter stores this reference itself, with no copy, so later changes made to that account
	 * object show through here.
	 */
	public CustomerAccount custAcct; 
	public double interestRate;
	/**
	 * A bare count whose meaning depends on unitOfPeriod, which is free text that nothing checks,
	 * so callers must set the two together.
	 */
	public int period;
	public String unitOfPeriod;
	public boolean premature;
	public double tdsAmount;
	public double excessAmount;
	public double penalInterest;
	/**
	 * None of these amounts is derived from another here: the interest with and without penal,
	 * totalIntAmt and payableAmount are independent, so a caller that changes one must recompute
	 * the others itself.
	 */
	public double originalIntAmtOnMaturity;
	public double interestRateWithPenal;
	public double interestAmtWithPenal;
	public double interestAmtWithoutPenal;
	public double payableAmount;
	public double totalIntAmt;
	public double tdsDeducted;
	/**
	 * Month counts are int while day counts are long, and no setter checks that the remaining
	 * values fit inside the totals.
	 */
	public int completedPeriod;  
	public int totMonths;
	public long totDays;
	public int remainingMonths;
	public long remainingDays;	
	public int noOfQuarters;
	public double transferAmt;
	/**
	 * This array and the other arrays below are stored and returned as the same reference, so
	 * editing their elements through a getter changes this object's data.
	 */
	public InterestCategory[] interestCategory;
	/**
	 * Nothing here ties this flag to renewalAmt, renewalAcctKey or renCustAcct; callers set each
	 * one on its own.
	 */
	public boolean renewal;
	public double bccttAmt;
	public RangeConstraints[] rangeCons;
	public Currency [] currency; 
	public boolean chkForMultiCurrency;
	public boolean needCashRemitPayMode;
	public String modeOfPayment;
	public double excessIntAmountPaid;
	public double renewalAmt;// amount to deposit in the new account(for renewal)
	public AccountKey renewalAcctKey; // account number of new account(for renewal)
	public String lckHireWarnings[];
	
	/**
	 * Unlike the fields above, these are private and can be reached only through their accessors.
	 */
	private String moduleDesc;
	private String schemeDesc;
	private String acctName;
	/**
	 * A raw list that stays null until addWarningInfo or getWarningInfos first creates it, so an
	 * object with no warnings holds no list.
	 */
	private ArrayList warningInfos;
	
	private AccountKey schProdLinkAcctKey;
	private AccountKey bcttAcctKey;

	public VoucherHeader voucherHeader;
	
	public double monthlyIntRate;
	
	public CustomerAccount renCustAcct;
	public double calculatedIntValue;
	/**
	 * Starts as an empty string rather than null, so getMessage returns a non-null value until a
	 * caller passes null to setMessage.
	 */
	public String message="";
	public String displayLabel;
	private boolean custClose;
	private Lien lienAccount;
	
	
	public String getModeOfPayment() {
		return modeOfPayment;
	}
	public void setModeOfPayment(String modeOfPayment) {
		this.modeOfPayment = modeOfPayment;
	}
	public double getBccttAmt() {
		return bccttAmt;
	}
	public void setBccttAmt(double bccttAmt) {
		this.bccttAmt = bccttAmt;
	}
	public int getNoOfQuarters() {
		return noOfQuarters;
	}
	public void setNoOfQuarters(int noOfQuarters) {
		this.noOfQuarters = noOfQuarters;
	}
	public long getTotDays() {
		return totDays;
	}
	public void setTotDays(long totDays) {
		this.totDays = totDays;
	}
	public double getPayableAmount() {
		return payableAmount;
	}
	public void setPayableAmount(double payableAmount) {
		this.payableAmount = payableAmount;
	}
	public double getOriginalIntAmtOnMaturity() {
		return originalIntAmtOnMaturity;
	}
	public void setOriginalIntAmtOnMaturity(double originalIntAmtOnMaturity) {
		this.originalIntAmtOnMaturity = originalIntAmtOnMaturity;
	}
	public double getInterestRate() {
		return interestRate;
	}
	public void setInterestRate(double interestRate) {
		this.interestRate = interestRate;
	}
	public int getPeriod() {
		return period;
	}
	public void setPeriod(int period) {
		this.period = period;
	}
	public String getUnitOfPeriod() {
		return unitOfPeriod;
	}
	public void setUnitOfPeriod(String unitOfPeriod) {
		this.unitOfPeriod = unitOfPeriod;
	}
	public CustomerAccount getCustAcct() {
		return custAcct;
	}
	public void setCustAcct(CustomerAccount customerAccount) {
		this.custAcct = customerAccount;
	}
	public boolean isPremature() {
		return premature;
	}
	public void setPremature(boolean premature) {
		this.premature = premature;
	}
	public double getTdsAmount() {
		return tdsAmount;
	}
	public void setTdsAmount(double tdsAmount) {
		this.tdsAmount = tdsAmount;
	}
	public double getExcessAmount() {
		return excessAmount;
	}
	public void setExcessAmount(double excessAmount) {
		this.excessAmount = excessAmount;
	}
	public double getPenalInterest() {
		return penalInterest;
	}
	public void setPenalInterest(double penalInterest) {
		this.penalInterest = penalInterest;
	}
	public double getInterestRateWithPenal() {
		return interestRateWithPenal;
	}
	public void setInterestRateWithPenal(double interestRateWithPenal) {
		this.interestRateWithPenal = interestRateWithPenal;
	}	
	public double getTotalIntAmt() {
		return totalIntAmt;
	}
	public void setTotalIntAmt(double totalIntAmt) {
		this.totalIntAmt = totalIntAmt;
	}	
	public int getCompletedPeriod() {
		return completedPeriod;
	}
	public void setCompletedPeriod(int completedPeriod) {
		this.completedPeriod = completedPeriod;
	}
	public double getInterestAmtWithPenal() {
		return interestAmtWithPenal;
	}
	public void setInterestAmtWithPenal(double interestAmtWithPenal) {
		this.interestAmtWithPenal = interestAmtWithPenal;
	}
	public double getInterestAmtWithoutPenal() {
		return interestAmtWithoutPenal;
	}
	public void setInterestAmtWithoutPenal(double interestAmtWithoutPenal) {
		this.interestAmtWithoutPenal = interestAmtWithoutPenal;
	}
	public long getRemainingDays() {
		return remainingDays;
	}
	public void setRemainingDays(long remainingDays) {
		this.remainingDays = remainingDays;
	}
	public int getRemainingMonths() {
		return remainingMonths;
	}
	public void setRemainingMonths(int remainingMonths) {
		this.remainingMonths = remainingMonths;
	}
	public int getTotMonths() {
		return totMonths;
	}
	public void setTotMonths(int totMonths) {
		this.totMonths = totMonths;
	}
	
	public InterestCategory [] getInterestCategory() {
		return interestCategory;
	}
	public void setInterestCategory(InterestCategory[] interestCategory) {
		this.interestCategory = interestCategory;
	}
	public boolean isRenewal() {
		return renewal;
	}
	public void setRenewal(boolean renewal) {
		this.renewal = renewal;
	}
	
	public double getTransferAmt() {
		return transferAmt;
	}
	public void setTransferAmt(double transferAmt) {
		this.transferAmt = transferAmt;
	}	
	public RangeConstraints[] getRangeCons() {
		return rangeCons;
	}
	public void setRangeCons(RangeConstraints[] rangeCons) {
		this.rangeCons = rangeCons;
	}
	public Currency [] getCurrency() {
		return currency;
	}
	public void setCurrency(Currency [] currency) {
		this.currency = currency;
	}
	public boolean isChkForMultiCurrency() {
		return chkForMultiCurrency;
	}
	public void setChkForMultiCurrency(boolean chkForMultiCurrency) {
		this.chkForMultiCurrency = chkForMultiCurrency;
	}
	/**
	 * Shares its name with the public field; Java keeps method and field names apart, so both
	 * compile and this returns that field.
	 */
	public boolean needCashRemitPayMode() {
		return needCashRemitPayMode;
	}
	public void setNeedCashRemitPayMode(boolean needCashRemitPayMode) {
		this.needCashRemitPayMode = needCashRemitPayMode;
	}
	public double getExcessIntAmountPaid() {
		return excessIntAmountPaid;
	}
	public void setExcessIntAmountPaid(double excessIntAmountPaid) {
		this.excessIntAmountPaid = excessIntAmountPaid;
	}
	public double getRenewalAmt() {
		return renewalAmt;
	}
	public void setRenewalAmt(double renewalAmt) {
		this.renewalAmt = renewalAmt;
	}
	public AccountKey getRenewalAcctKey() {
		return renewalAcctKey;
	}
	public void setRenewalAcctKey(AccountKey renewalAcctKey) {
		this.renewalAcctKey = renewalAcctKey;
	}
	public String[] getLckHireWarnings() {
		return lckHireWarnings;
	}
	public void setLckHireWarnings(String[] lckHireWarnings) {
		this.lckHireWarnings = lckHireWarnings;
	}
	public double getTdsDeducted() {
		return tdsDeducted;
	}
	public void setTdsDeducted(double tdsDeducted) {
		this.tdsDeducted = tdsDeducted;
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
	public String getAcctName() {
		return acctName;
	}
	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}
	/**
	 * Creates the list on the first call, then appends in call order; null entries and duplicates
	 * are kept as given.
	 */
	public void addWarningInfo(WarningInfo warningInfo) {
		if(warningInfos == null) {
			warningInfos = new ArrayList();
		}
		warningInfos.add(warningInfo);
	}
	/**
	 * Creating the list here lets toArray run even when nothing was added, so this returns a
	 * zero-length array, never null. Each call builds a fresh array. For example, after adding A
	 * and then B it returns {A, B}, and changing that array leaves the stored warnings unchanged.
	 */
	public WarningInfo[] getWarningInfos() {
		if(warningInfos == null) {
			warningInfos = new ArrayList();
		}
		// Only addWarningInfo puts items in the list, so each element is a WarningInfo or null;
		// toArray with a typed empty array returns a WarningInfo[] of the list's size.
		return (WarningInfo[]) warningInfos.toArray(new WarningInfo[0]);
	}
	public AccountKey getBcttAcctKey() {
		return bcttAcctKey;
	}
	public void setBcttAcctKey(AccountKey bcttAcctKey) {
		this.bcttAcctKey = bcttAcctKey;
	}
	public AccountKey getSchProdLinkAcctKey() {
		return schProdLinkAcctKey;
	}
	public void setSchProdLinkAcctKey(AccountKey schProdLinkAcctKey) {
		this.schProdLinkAcctKey = schProdLinkAcctKey;
	}
	
	public double getMonthlyIntRate() {
		return monthlyIntRate;
	}
	public void setMonthlyIntRate(double monthlyIntRate) {
		this.monthlyIntRate = monthlyIntRate;
	}
	public VoucherHeader getVoucherHeader() {
		return voucherHeader;
	}
	public void setVoucherHeader(VoucherHeader voucherHeader) {
		this.voucherHeader = voucherHeader;
	}
	/**
	 * @return the renewal customer account
	 */
	public CustomerAccount getRenCustAcct() {
		return renCustAcct;
	}
	/**
	 * @param renewalCustAcct the renewal customer account to set
	 */
	public void setRenCustAcct(CustomerAccount renewalCustAcct) {
		this.renCustAcct = renewalCustAcct;
	}
	public double getCalculatedIntValue() {
		return calculatedIntValue;
	}
	public void setCalculatedIntValue(double calculatedIntValue) {
		this.calculatedIntValue = calculatedIntValue;
	}
	public String getDisplayLabel() {
		return displayLabel;
	}
	public void setDisplayLabel(String displayLabel) {
		this.displayLabel = displayLabel;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public boolean isCustClose() {
		return custClose;
	}
	public void setCustClose(boolean custClose) {
		this.custClose = custClose;
	}
	public Lien getLienAccount() {
		return lienAccount;
	}
	public void setLienAccount(Lien lienAccount) {
		this.lienAccount = lienAccount;
	}
}
