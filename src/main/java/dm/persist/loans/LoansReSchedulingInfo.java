/*
 * Holds the inputs and results of rescheduling one loan account: the account and its key, the
 * current interest rate, period, installment and review date, and alongside them a second set for
 * the new period, EMI, due amount and review date. Each value sits in a private field with a plain
 * getter and setter and no checks, so paired values such as period and newPeriod are kept
 * independently and the caller must keep them consistent. The CAL_TYPE_ codes and INSTALLMENT_TYPE
 * are declared as string constants, but nothing in this class compares any field against them.
 */
package dm.persist.loans;

import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.DMInfo;

import java.sql.Date;

public class LoansReSchedulingInfo extends DMInfo {
	private CustomerAccount customerAccount;
	private double emiInstallmentAmount;
	private String installmentCalculation;
	/**
	 * Primitive fields start at zero or false, so an unset amount, rate or period reads as 0 and
	 * an unset flag reads as false rather than null.
	 */
	private boolean existAccountNo; 
	private AccountKey accountKey;
	private double interestRate;
	/**
	 * period and lessPeriod are int while noOfInstallments is long, so moving an installment count
	 * into a period needs an explicit narrowing cast.
	 */
	private int period;
	private String reason;
	private double installmentAmount;
	private Date reviewDate;
	private String rescheduleType;
	private long noOfInstallments;
	private String moduleDesc;
	private String schemeDesc;
	private String acctNoDesc;
	private double calculatedInterestRate;
	private int lessPeriod;
	/**
	 * The two overdue flags are separate booleans that this class does not keep opposite, so both
	 * may be true, or both false, at the same time.
	 */
	private boolean withOverdueFlag;
	private boolean withoutOverdueFlag;
	private Date nextInstallmentDate;
	private double overDueAmount;
	/**
	 * The array is stored by reference in the setter and returned unchanged by the getter, so
	 * element changes made by any holder are visible to all.
	 */
	private RepaymentScheduleACWise[] repaymentScheduleACWise;
	private Date newreviewDate;
	private int newPeriod;
	private double newEmiAmount;
	private double newDueAmount;
	private String changeRescheduleType;
	private double fixedInstallment;
	private double newRescheduleAmount;
	
	
	/**
	 * installmentCalculation and rescheduleType accept any string, so the setters do not enforce
	 * these code values.
	 */
	public static final String CAL_TYPE_INTEREST_RATE_INSTALLMENT = "I";
	public static final String CAL_TYPE_INTEREST_RATE_PERIOD = "IP";
	public static final String CAL_TYPE_PERIOD = "P";
	
	public static final String INSTALLMENT_TYPE = "IT";
	
	public CustomerAccount getCustomerAccount() {
		return customerAccount;
	}
	public void setCustomerAccount(CustomerAccount customerAccount) {
		this.customerAccount = customerAccount;
	}
	public double getEmiInstallmentAmount() {
		return emiInstallmentAmount;
	}
	public void setEmiInstallmentAmount(double emiInstallmentAmount) {
		this.emiInstallmentAmount = emiInstallmentAmount;
	}
	public String getInstallmentCalculation() {
		return installmentCalculation;
	}
	public void setInstallmentCalculation(String installmentCalculation) {
		this.installmentCalculation = installmentCalculation;
	}
	public boolean isExistAccountNo() {
		return existAccountNo;
	}
	/**
	 * The setter is named setIsExistAccountNo rather than setExistAccountNo, so code that derives
	 * setter names from the property existAccountNo must use this exact name.
	 */
	public void setIsExistAccountNo(boolean existAccountNo) {
		this.existAccountNo = existAccountNo;
	}
	public AccountKey getAccountKey() {
		return accountKey;
	}
	public void setAccountKey(AccountKey accountKey) {
		this.accountKey = accountKey;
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
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public double getInstallmentAmount() {
		return installmentAmount;
	}
	public void setInstallmentAmount(double installmentAmount) {
		this.installmentAmount = installmentAmount;
	}
	public Date getReviewDate() {
		return reviewDate;
	}
	public void setReviewDate(Date reviewDate) {
		this.reviewDate = reviewDate;
	}
	public String getRescheduleType() {
		return rescheduleType;
	}
	public void setRescheduleType(String rescheduleType) {
		this.rescheduleType = rescheduleType;
	}
	public long getNoOfInstallments() {
		return noOfInstallments;
	}
	public void setNoOfInstallments(long noOfInstallments) {
		this.noOfInstallments = noOfInstallments;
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
	public String getAcctNoDesc() {
		return acctNoDesc;
	}
	public void setAcctNoDesc(String acctNoDesc) {
		this.acctNoDesc = acctNoDesc;
	}
	public double getCalculatedInterestRate() {
		return calculatedInterestRate;
	}
	public void setCalculatedInterestRate(double calculatedInterestRate) {
		this.calculatedInterestRate = calculatedInterestRate;
	}
	public int getLessPeriod() {
		return lessPeriod;
	}
	public void setLessPeriod(int lessPeriod) {
		this.lessPeriod = lessPeriod;
	}
	public boolean isWithoutOverdueFlag() {
		return withoutOverdueFlag;
	}
	public void setWithoutOverdueFlag(boolean withoutOverdueFlag) {
		this.withoutOverdueFlag = withoutOverdueFlag;
	}
	public boolean isWithOverdueFlag() {
		return withOverdueFlag;
	}
	public void setWithOverdueFlag(boolean withOverdueFlag) {
		this.withOverdueFlag = withOverdueFlag;
	}
	public Date getNextInstallmentDate() {
		return nextInstallmentDate;
	}
	public void setNextInstallmentDate(Date nextInstallmentDate) {
		this.nextInstallmentDate = nextInstallmentDate;
	}
	public double getOverDueAmount() {
		return overDueAmount;
	}
	public void setOverDueAmount(double overDueAmount) {
		this.overDueAmount = overDueAmount;
	}
	public RepaymentScheduleACWise[] getRepaymentScheduleACWise() {
		return repaymentScheduleACWise;
	}
	public void setRepaymentScheduleACWise(
			RepaymentScheduleACWise[] repaymentScheduleACWise) {
		this.repaymentScheduleACWise = repaymentScheduleACWise;
	}
	/**
	 * newreviewDate is held apart from reviewDate, so setting one leaves the other unchanged.
	 */
	public Date getNewreviewDate() {
		return newreviewDate;
	}
	public void setNewreviewDate(Date newreviewDate) {
		this.newreviewDate = newreviewDate;
	}
	public int getNewPeriod() {
		return newPeriod;
	}
	public void setNewPeriod(int newPeriod) {
		this.newPeriod = newPeriod;
	}
	public double getNewEmiAmount() {
		return newEmiAmount;
	}
	public void setNewEmiAmount(double newEmiAmount) {
		this.newEmiAmount = newEmiAmount;
	}
	public double getNewDueAmount() {
		return newDueAmount;
	}
	public void setNewDueAmount(double newDueAmount) {
		this.newDueAmount = newDueAmount;
	}
	public String getChangeRescheduleType() {
		return changeRescheduleType;
	}
	public void setChangeRescheduleType(String changeRescheduleType) {
		this.changeRescheduleType = changeRescheduleType;
	}
	public double getFixedInstallment() {
		return fixedInstallment;
	}
	public void setFixedInstallment(double fixedInstallment) {
		this.fixedInstallment = fixedInstallment;
	}
	public double getNewRescheduleAmount() {
		return newRescheduleAmount;
	}
	/**
	 * Like newEmiAmount and newDueAmount, this value is only stored here and is never derived from
	 * the old amounts.
	 */
	public void setNewRescheduleAmount(double newRescheduleAmount) {
		this.newRescheduleAmount = newRescheduleAmount;
	}
	
}
