package dm.persist.accounts;

import dm.persist.common.DMInfo;

import java.sql.Date;

/**
 * Info class holding the inputs and results of the TD calculator.
 * 
 *  
 */

public class TDCalculatorInfo extends DMInfo {
	
	/**
	 * A plain holder. No method here checks or derives a value, so inputs and results stay only as
	 * consistent as the callers leave them.
	 */
	private String bank;
	
	private String branch;
	
	private String module;
	
	private String moduleDesc;

	private String scheme;

	private String schemeDesc;
	
	private String interestCategory;
	
	/**
	 * Amounts and rates are primitive doubles that start at 0.0, so an unset rate cannot be told
	 * apart from a zero rate.
	 */
	private double interestRate;
	
	/**
	 * Held apart from interestRate. Nothing here ties it to discountApplicable, which is a String,
	 * not a boolean.
	 */
	private double discountedInterestRate;
	
	private double interestAmount;
	
	private String interestLabel;
	
	private String interestCategoryDesc;
	
	private String interestPayMode;
	
	/**
	 * period is a count in the unit held by unitOfPeriod. TDAccount names M as its month unit code
	 * and D as its day unit code.
	 */
	private int period;
	
	private String unitOfPeriod;
	
	private double maturityAmount;
	
	private double depositAmount;
	
	private String discountApplicable;
	
	/**
	 * The setters store the Date passed in and the getters return that same object, so changing a
	 * returned Date changes the value held here.
	 */
	private Date asOnDate;
	
	private Date fromDate;
	
	private Date toDate;
	
	private Date currentDate;
	
	private String modeOfOperation;
		
	private String tdsCategory;
	
	private String installmentFreq;

	private String interestCompoundingBasis;

	private String lastQuarterMonthsPlusDay;

	private String interestPmtFrequency;

	private double totalInterestRequired;

	private double depositAmountRequired;
	
	/**
	 * A boolean that starts false, so the payment frequency counts as not editable unless a caller
	 * sets it.
	 */
	private boolean interestPmtFrequencyEditable; 
	
	private String acctNo;
	
	/**
	 * @return Returns the bank.
	 */
	public String getBank() {
		return bank;
	}
	/**
	 * @param bank The bank to set.
	 */
	public void setBank(String bank) {
		this.bank = bank;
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
	 * @return Returns the asOnDate.
	 */
	public Date getAsOnDate() {
		return asOnDate;
	}
	/**
	 * @param asOnDate The asOnDate to set.
	 */
	public void setAsOnDate(Date asOnDate) {
		this.asOnDate = asOnDate;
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
	 * @return Returns the fromDate.
	 */
	public Date getFromDate() {
		return fromDate;
	}
	/**
	 * @param fromDate The fromDate to set.
	 */
	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}
	/**
	 * @return Returns the toDate.
	 */
	public Date getToDate() {
		return toDate;
	}
	/**
	 * @param toDate The toDate to set.
	 */
	public void setToDate(Date toDate) {
		this.toDate = toDate;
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
	 * @return Returns the period.
	 */
	public int getPeriod() {
		return period;
	}
	/**
	 * @param period The period to set.
	 */
	public void setPeriod(int period) {
		this.period = period;
	}
	/**
	 * @return Returns the maturityAmount.
	 */
	public double getMaturityAmount() {
		return maturityAmount;
	}
	/**
	 * @param maturityAmount The maturityAmount to set.
	 */
	public void setMaturityAmount(double maturityAmount) {
		this.maturityAmount = maturityAmount;
	}
	/**
	 * @return Returns the branch.
	 */
	public String getBranch() {
		return branch;
	}
	/**
	 * @param branch The branch to set.
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}
	/**
	 * @return Returns the unitOFPeriod.
	 */
	public String getUnitOFPeriod() {
		// The accessors spell the property unitOFPeriod, with a capital OF, while the field is
		// unitOfPeriod. Anything that binds by bean property name must use the accessor spelling.
		return unitOfPeriod;
	}
	/**
	 * @param unitOFPeriod The unitOFPeriod to set.
	 */
	public void setUnitOFPeriod(String unitOFPeriod) {
		this.unitOfPeriod = unitOFPeriod;
	}
	/**
	 * @return Returns the moduleDesc.
	 */
	public String getModuleDesc() {
		return moduleDesc;
	}
	/**
	 * @param moduleDesc The moduleDesc to set.
	 */
	public void setModuleDesc(String moduleDesc) {
		this.moduleDesc = moduleDesc;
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
	 * @return Returns the interestCategoryDesc.
	 */
	public String getInterestCategoryDesc() {
		return interestCategoryDesc;
	}
	/**
	 * @param interestCategoryDesc The interestCategoryDesc to set.
	 */
	public void setInterestCategoryDesc(String interestCategoryDesc) {
		this.interestCategoryDesc = interestCategoryDesc;
	}
	/**
	 * @return Returns the schemeDesc.
	 */
	public String getSchemeDesc() {
		return schemeDesc;
	}
	/**
	 * @param schemeDesc The schemeDesc to set.
	 */
	public void setSchemeDesc(String schemeDesc) {
		this.schemeDesc = schemeDesc;
	}
	/**
	 * @return Returns the depositAmount.
	 */
	public double getDepositAmount() {
		return depositAmount;
	}
	/**
	 * @param depositAmount The depositAmount to set.
	 */
	public void setDepositAmount(double depositAmount) {
		this.depositAmount = depositAmount;
	}
	/**
	 * @return Returns the modeOfOperation.
	 */
	public String getModeOfOperation() {
		return modeOfOperation;
	}
	/**
	 * @param modeOfOperation The modeOfOperation to set.
	 */
	public void setModeOfOperation(String modeOfOperation) {
		this.modeOfOperation = modeOfOperation;
	}
	/**
	 * @return Returns the interestPayMode.
	 */
	public String getInterestPayMode() {
		return interestPayMode;
	}
	/**
	 * @param interestPayMode The interestPayMode to set.
	 */
	public void setInterestPayMode(String interestPayMode) {
		this.interestPayMode = interestPayMode;
	}
	/**
	 * @return Returns the discountApplicable.
	 */
	public String getDiscountApplicable() {
		return discountApplicable;
	}
	/**
	 * @param discountApplicable The discountApplicable to set.
	 */
	public void setDiscountApplicable(String discountApplicable) {
		this.discountApplicable = discountApplicable;
	}
	/**
	 * @return Returns the tdsCategory.
	 */
	public String getTdsCategory() {
		return tdsCategory;
	}
	/**
	 * @param tdsCategory The tdsCategory to set.
	 */
	public void setTdsCategory(String tdsCategory) {
		this.tdsCategory = tdsCategory;
	}
	/**
	 * @return Returns the depositAmountRequired.
	 */
	public double getDepositAmountRequired() {
		return depositAmountRequired;
	}
	/**
	 * @param depositAmountRequired The depositAmountRequired to set.
	 */
	public void setDepositAmountRequired(double depositAmountRequired) {
		this.depositAmountRequired = depositAmountRequired;
	}
	/**
	 * @return Returns the installmentFreq.
	 */
	public String getInstallmentFreq() {
		return installmentFreq;
	}
	/**
	 * @param installmentFreq The installmentFreq to set.
	 */
	public void setInstallmentFreq(String installmentFreq) {
		this.installmentFreq = installmentFreq;
	}
	/**
	 * @return Returns the interestCompoundingBasis.
	 */
	public String getInterestCompoundingBasis() {
		return interestCompoundingBasis;
	}
	/**
	 * @param interestCompoundingBasis The interestCompoundingBasis to set.
	 */
	public void setInterestCompoundingBasis(String interestCompoundingBasis) {
		this.interestCompoundingBasis = interestCompoundingBasis;
	}
	/**
	 * @return Returns the lastQuarterMonthsPlusDay.
	 */
	public String getLastQuarterMonthsPlusDay() {
		return lastQuarterMonthsPlusDay;
	}
	/**
	 * @param lastQuarterMonthsPlusDay The lastQuarterMonthsPlusDay to set.
	 */
	public void setLastQuarterMonthsPlusDay(String lastQuarterMonthsPlusDay) {
		this.lastQuarterMonthsPlusDay = lastQuarterMonthsPlusDay;
	}
	/**
	 * @return Returns the totalInterestRequired.
	 */
	public double getTotalInterestRequired() {
		return totalInterestRequired;
	}
	/**
	 * @param totalInterestRequired The totalInterestRequired to set.
	 */
	public void setTotalInterestRequired(double totalInterestRequired) {
		this.totalInterestRequired = totalInterestRequired;
	}
	/**
	 * @return Returns the interestPmtFrequency.
	 */
	public String getInterestPmtFrequency() {
		return interestPmtFrequency;
	}
	/**
	 * @param interestPmtFrequency The interestPmtFrequency to set.
	 */
	public void setInterestPmtFrequency(String interestPmtFrequency) {
		this.interestPmtFrequency = interestPmtFrequency;
	}
	/**
	 * @return Returns the interestPmtFrequencyEditable.
	 */
	public boolean isInterestPmtFrequencyEditable() {
		return interestPmtFrequencyEditable;
	}
	/**
	 * @param interestPmtFrequencyEditable The interestPmtFrequencyEditable to set.
	 */
	public void setInterestPmtFrequencyEditable(boolean interestPmtFrequencyEditable) {
		this.interestPmtFrequencyEditable = interestPmtFrequencyEditable;
	}
	/**
	 * @return Returns the interestAmount.
	 */
	public double getInterestAmount() {
		return interestAmount;
	}
	/**
	 * @param interestAmount The interestAmount to set.
	 */
	public void setInterestAmount(double interestAmount) {
		this.interestAmount = interestAmount;
	}
	/**
	 * @return Returns the interestLabel.
	 */
	public String getInterestLabel() {
		return interestLabel;
	}
	/**
	 * @param interestLabel The interestLabel to set.
	 */
	public void setInterestLabel(String interestLabel) {
		this.interestLabel = interestLabel;
	}
	/**
	 * @return Returns the currentDate.
	 */
	public Date getCurrentDate() {
		return currentDate;
	}
	/**
	 * @param currentDate The currentDate to set.
	 */
	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}
	/**
	 * @return Returns the discountedInterestRate.
	 */
	public double getDiscountedInterestRate() {
		return discountedInterestRate;
	}
	/**
	 * @param discountedInterestRate The discountedInterestRate to set.
	 */
	public void setDiscountedInterestRate(double discountedInterestRate) {
		this.discountedInterestRate = discountedInterestRate;
	}
	public String getAcctNo() {
		return acctNo;
	}
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}
	
}
