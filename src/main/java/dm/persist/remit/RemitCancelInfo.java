package dm.persist.remit;

import dm.persist.accounts.WarningInfo;
import dm.persist.common.DMInfo;
import dm.persist.common.GlobalCharge;
import dm.persist.common.RangeConstraints;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.Voucher;

import java.sql.Date;

/**
 * Mutable holder for one outward remittance cancellation and its results, extending DMInfo. No
 * setter validates, trims or copies its argument. Every value passed in, including null, is stored
 * exactly as given.
 */
public class RemitCancelInfo extends DMInfo {

	/**
	 * String fields initialised to "" read as empty rather than null before any set. A setter can
	 * still store null in them, so a later read may return null.
	 */
	private String modeOfPayment = "";

	/* Outward Remittance Cancel Info */

	private Date sanctionDate;

	private String instrumentCode = "";

	private String instrumentSeries = "";

	private String instrumentNo = "";

	private String actionReason = "";

	/**
	 * Defaults to false. The accessor is isIdemnityBond, following the field's spelling, so
	 * renaming the field alone would not change the accessor names callers use.
	 */
	private boolean idemnityBond;

	private String waiverReason = "";

	private String productType = "";

	private String sanctionAuth = "";

	private String nameLong = "";

	private String acctMemo = "";

	/**
	 * Separate from currencyCode. Neither is copied into or compared with the other here.
	 */
	private String bankCurrency = "";

	/**
	 * Separate from instrumentCode. Neither value is copied into the other.
	 */
	private String instrCode = "";

	private String ibrCode = "";

	private String favourCode = "";

	private String chargeCode = "";

	/**
	 * Numeric numbers such as tokenNo, batchNo, transferBatchNo, cashBatchNo and txnNumber start
	 * at 0. This class cannot tell 0 apart from a value that was never set.
	 */
	private long tokenNo = 0;

	/**
	 * The charge amounts here and chargeAmount and waiverAmount are independent doubles that start
	 * at 0.0. Nothing in this class derives one from another or checks waiverAmount against them.
	 * As binary doubles, 0.1 + 0.2 yields 0.30000000000000004, so sums of these need rounding
	 * before being compared.
	 */
	private double calculatedCharge = 0.0;

	private double actualCharge = 0.0;

	/**
	 * Kept apart from actualCharge. Setting one leaves the other unchanged.
	 */
	private double newActualCharge = 0.0;

	private String module = "";

	private String scheme = "";

	private String acctNo = "";

	private double chargeAmount = 0.0;

	private String currencyCode = "";

	private String acctIsn = "";

	/**
	 * Held as a long, while acctIsn above is a String. The two are never converted or matched
	 * here.
	 */
	private long glAcctIsn = 0;

	private String glAcctNo = "";

	private long batchNo = 0;

	/**
	 * Separate from batchNo and cashBatchNo. Setting one batch number leaves the others unchanged.
	 */
	private long transferBatchNo = 0;

	/**
	 * chargeSet and newCharge start false. Neither is updated when a charge amount changes, so
	 * callers set them explicitly.
	 */
	private boolean chargeSet;

	private boolean newCharge;

	/**
	 * The nested register, history and master objects start null and are stored by reference.
	 * Changes made through a retained reference are seen by every holder.
	 */
	private OutRemRegister outRemRegister = null;

	/**
	 * Separate from globalCharges. Setting the single charge never changes the array, and setting
	 * the array never changes this field.
	 */
	private GlobalCharge globalCharge = null;

	private InstrumentType instrumentType = null;

	/**
	 * From here on the String fields have no initializer and stay null until set. Callers reading
	 * reason, the descriptions, the drawee names or returnCode must expect null.
	 */
	private String reason;

	private String countryCodeDesc;

	private String stateCodeDesc;

	private String shortDesc;

	private String acctNameLong;

	private OutRemAIMas outRemAIMas;

	private String instrumentCodeDesc;

	/**
	 * Starts at 0 and is stored without a range check, so negative values are kept as given.
	 */
	private int stalePeriod;

	private String draweeBankName;

	private String draweeBranchName;

	/**
	 * The setter keeps the caller's array reference. Element changes made by either side
	 * afterwards are visible to the other. Null and empty arrays are accepted.
	 */
	private GlobalCharge globalCharges[];

	private long cashBatchNo;

	private OutRemHistory outRemHistory;

	/**
	 * Starts null and is stored by reference. The class neither reads nor acts on it.
	 */
	private WarningInfo warningInfo;

	/**
	 * Independent of the instrumentType object. It is not derived from that object when either one
	 * is set.
	 */
	private boolean instrumentTypeAimas;

	private double waiverAmount = 0.0;

	/**
	 * Stored by reference like globalCharges. Starts null, so callers must check before indexing.
	 */
	private Voucher voucher[];

	/**
	 * Stored by reference and starts null. Nothing here checks any value against these
	 * constraints.
	 */
	private RangeConstraints rangeConstraint[];

	private long txnNumber;

	/**
	 * Starts null, unlike the "" defaults above. A null check is needed before comparing the code.
	 */
	private String returnCode;

	/**
	 * Starts null and is stored by reference. Nothing here fills it from the voucher or batch
	 * fields.
	 */
	private ReconInfo reconcilationInfo;

	/**
	 * @return Returns the acctIsn.
	 */
	public String getAcctIsn() {
		return acctIsn;
	}

	/**
	 * @return Returns the warningInfo.
	 */
	public WarningInfo getWarningInfo() {
		return warningInfo;
	}

	/**
	 * @param warningInfo
	 *            The warningInfo to set.
	 */
	public void setWarningInfo(WarningInfo warningInfo) {
		this.warningInfo = warningInfo;
	}

	/**
	 * @param acctIsn
	 *            The acctIsn to set.
	 */
	public void setAcctIsn(String acctIsn) {
		this.acctIsn = acctIsn;
	}

	/**
	 * @return Returns the acctMemo.
	 */
	public String getAcctMemo() {
		return acctMemo;
	}

	/**
	 * @param acctMemo
	 *            The acctMemo to set.
	 */
	public void setAcctMemo(String acctMemo) {
		this.acctMemo = acctMemo;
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
	 * @return Returns the actionReason.
	 */
	public String getActionReason() {
		return actionReason;
	}

	/**
	 * @param actionReason
	 *            The actionReason to set.
	 */
	public void setActionReason(String actionReason) {
		this.actionReason = actionReason;
	}

	/**
	 * @return Returns the bankCurrency.
	 */
	public String getBankCurrency() {
		return bankCurrency;
	}

	/**
	 * @param bankCurrency
	 *            The bankCurrency to set.
	 */
	public void setBankCurrency(String bankCurrency) {
		this.bankCurrency = bankCurrency;
	}

	/**
	 * @return Returns the calculatedCharge.
	 */
	public double getCalculatedCharge() {
		return calculatedCharge;
	}

	/**
	 * @param calculatedCharge
	 *            The calculatedCharge to set.
	 */
	public void setCalculatedCharge(double calculatedCharge) {
		this.calculatedCharge = calculatedCharge;
	}

	/**
	 * @return Returns the chargeAmount.
	 */
	public double getChargeAmount() {
		return chargeAmount;
	}

	/**
	 * @param chargeAmount
	 *            The chargeAmount to set.
	 */
	public void setChargeAmount(double chargeAmount) {
		this.chargeAmount = chargeAmount;
	}

	/**
	 * @return Returns the chargeCode.
	 */
	public String getChargeCode() {
		return chargeCode;
	}

	/**
	 * @param chargeCode
	 *            The chargeCode to set.
	 */
	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
	}

	/**
	 * @return Returns the currencyCode.
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @param currencyCode
	 *            The currencyCode to set.
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return Returns the favourCode.
	 */
	public String getFavourCode() {
		return favourCode;
	}

	/**
	 * @param favourCode
	 *            The favourCode to set.
	 */
	public void setFavourCode(String favourCode) {
		this.favourCode = favourCode;
	}

	/**
	 * @return Returns the globalCharge.
	 */
	public GlobalCharge getGlobalCharge() {
		return globalCharge;
	}

	/**
	 * @param globalCharge
	 *            The globalCharge to set.
	 */
	public void setGlobalCharge(GlobalCharge globalCharge) {
		this.globalCharge = globalCharge;
	}

	/**
	 * @return Returns the ibrCode.
	 */
	public String getIbrCode() {
		return ibrCode;
	}

	/**
	 * @param ibrCode
	 *            The ibrCode to set.
	 */
	public void setIbrCode(String ibrCode) {
		this.ibrCode = ibrCode;
	}

	/**
	 * @return Returns the instrCode.
	 */
	public String getInstrCode() {
		return instrCode;
	}

	/**
	 * @param instrCode
	 *            The instrCode to set.
	 */
	public void setInstrCode(String instrCode) {
		this.instrCode = instrCode;
	}

	/**
	 * @return Returns the instrumentCode.
	 */
	public String getInstrumentCode() {
		return instrumentCode;
	}

	/**
	 * @param instrumentCode
	 *            The instrumentCode to set.
	 */
	public void setInstrumentCode(String instrumentCode) {
		this.instrumentCode = instrumentCode;
	}

	/**
	 * @return Returns the instrumentNo.
	 */
	public String getInstrumentNo() {
		return instrumentNo;
	}

	/**
	 * @param instrumentNo
	 *            The instrumentNo to set.
	 */
	public void setInstrumentNo(String instrumentNo) {
		this.instrumentNo = instrumentNo;
	}

	/**
	 * @return Returns the instrumentSeries.
	 */
	public String getInstrumentSeries() {
		return instrumentSeries;
	}

	/**
	 * @param instrumentSeries
	 *            The instrumentSeries to set.
	 */
	public void setInstrumentSeries(String instrumentSeries) {
		this.instrumentSeries = instrumentSeries;
	}

	/**
	 * @return Returns the modeOfPayment.
	 */
	public String getModeOfPayment() {
		return modeOfPayment;
	}

	/**
	 * @param modeOfPayment
	 *            The modeOfPayment to set.
	 */
	public void setModeOfPayment(String modeOfPayment) {
		this.modeOfPayment = modeOfPayment;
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
	 * @return Returns the nameLong.
	 */
	public String getNameLong() {
		return nameLong;
	}

	/**
	 * @param nameLong
	 *            The nameLong to set.
	 */
	public void setNameLong(String nameLong) {
		this.nameLong = nameLong;
	}

	/**
	 * @return Returns the outRemRegister.
	 */
	public OutRemRegister getOutRemRegister() {
		return outRemRegister;
	}

	/**
	 * @param outRemRegister
	 *            The outRemRegister to set.
	 */
	public void setOutRemRegister(OutRemRegister outRemRegister) {
		this.outRemRegister = outRemRegister;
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
	 * @return Returns the sanctionAuth.
	 */
	public String getSanctionAuth() {
		return sanctionAuth;
	}

	/**
	 * @param sanctionAuth
	 *            The sanctionAuth to set.
	 */
	public void setSanctionAuth(String sanctionAuth) {
		this.sanctionAuth = sanctionAuth;
	}

	/**
	 * @return Returns the sanctionDate.
	 */
	public Date getSanctionDate() {
		return sanctionDate;
	}

	/**
	 * @param sanctionDate
	 *            The sanctionDate to set.
	 */
	public void setSanctionDate(Date sanctionDate) {
		this.sanctionDate = sanctionDate;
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
	 * @return Returns the tokenNo.
	 */
	public long getTokenNo() {
		return tokenNo;
	}

	/**
	 * @param tokenNo
	 *            The tokenNo to set.
	 */
	public void setTokenNo(long tokenNo) {
		this.tokenNo = tokenNo;
	}

	/**
	 * @return Returns the waiverReason.
	 */
	public String getWaiverReason() {
		return waiverReason;
	}

	/**
	 * @param waiverReason
	 *            The waiverReason to set.
	 */
	public void setWaiverReason(String waiverReason) {
		this.waiverReason = waiverReason;
	}

	/**
	 * @return Returns the idemnityBond.
	 */
	public boolean isIdemnityBond() {
		return idemnityBond;
	}

	/**
	 * @param idemnityBond
	 *            The idemnityBond to set.
	 */
	public void setIdemnityBond(boolean idemnityBond) {
		this.idemnityBond = idemnityBond;
	}

	/**
	 * @return Returns the acctNameLong.
	 */
	public String getAcctNameLong() {
		return acctNameLong;
	}

	/**
	 * @param acctNameLong
	 *            The acctNameLong to set.
	 */
	public void setAcctNameLong(String acctNameLong) {
		this.acctNameLong = acctNameLong;
	}

	/**
	 * @return Returns the countryCodeDesc.
	 */
	public String getCountryCodeDesc() {
		return countryCodeDesc;
	}

	/**
	 * @param countryCodeDesc
	 *            The countryCodeDesc to set.
	 */
	public void setCountryCodeDesc(String countryCodeDesc) {
		this.countryCodeDesc = countryCodeDesc;
	}

	/**
	 * @return Returns the draweeBankName.
	 */
	public String getDraweeBankName() {
		return draweeBankName;
	}

	/**
	 * @param draweeBankName
	 *            The draweeBankName to set.
	 */
	public void setDraweeBankName(String draweeBankName) {
		this.draweeBankName = draweeBankName;
	}

	/**
	 * @return Returns the draweeBranchName.
	 */
	public String getDraweeBranchName() {
		return draweeBranchName;
	}

	/**
	 * @param draweeBranchName
	 *            The draweeBranchName to set.
	 */
	public void setDraweeBranchName(String draweeBranchName) {
		this.draweeBranchName = draweeBranchName;
	}

	/**
	 * @return Returns the globalCharges.
	 */
	public GlobalCharge[] getGlobalCharges() {
		return globalCharges;
	}

	/**
	 * @param globalCharges
	 *            The globalCharges to set.
	 */
	public void setGlobalCharges(GlobalCharge[] globalCharges) {
		this.globalCharges = globalCharges;
	}

	/**
	 * @return Returns the instrumentCodeDesc.
	 */
	public String getInstrumentCodeDesc() {
		return instrumentCodeDesc;
	}

	/**
	 * @param instrumentCodeDesc
	 *            The instrumentCodeDesc to set.
	 */
	public void setInstrumentCodeDesc(String instrumentCodeDesc) {
		this.instrumentCodeDesc = instrumentCodeDesc;
	}

	/**
	 * @return Returns the instrumentType.
	 */
	public InstrumentType getInstrumentType() {
		return instrumentType;
	}

	/**
	 * @param instrumentType
	 *            The instrumentType to set.
	 */
	public void setInstrumentType(InstrumentType instrumentType) {
		this.instrumentType = instrumentType;
	}

	/**
	 * @return Returns the outRemAIMas.
	 */
	public OutRemAIMas getOutRemAIMas() {
		return outRemAIMas;
	}

	/**
	 * @param outRemAIMas
	 *            The outRemAIMas to set.
	 */
	public void setOutRemAIMas(OutRemAIMas outRemAIMas) {
		this.outRemAIMas = outRemAIMas;
	}

	/**
	 * @return Returns the reason.
	 */
	public String getReason() {
		return reason;
	}

	/**
	 * @param reason
	 *            The reason to set.
	 */
	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * @return Returns the shortDesc.
	 */
	public String getShortDesc() {
		return shortDesc;
	}

	/**
	 * @param shortDesc
	 *            The shortDesc to set.
	 */
	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	/**
	 * @return Returns the stalePeriod.
	 */
	public int getStalePeriod() {
		return stalePeriod;
	}

	/**
	 * @param stalePeriod
	 *            The stalePeriod to set.
	 */
	public void setStalePeriod(int stalePeriod) {
		this.stalePeriod = stalePeriod;
	}

	/**
	 * @return Returns the stateCodeDesc.
	 */
	public String getStateCodeDesc() {
		return stateCodeDesc;
	}

	/**
	 * @param stateCodeDesc
	 *            The stateCodeDesc to set.
	 */
	public void setStateCodeDesc(String stateCodeDesc) {
		this.stateCodeDesc = stateCodeDesc;
	}

	/**
	 * @return Returns the acctNameLong_.
	 */
	public String getAcctNameLong_() {
		// Reads the same acctNameLong field as getAcctNameLong, so the two getters always return
		// the same value.
		return acctNameLong;
	}

	/**
	 * @param acctNameLong
	 *            The acctNameLong_ to set.
	 */
	public void setAcctNameLong_(String acctNameLong) {
		// Writes the same field as setAcctNameLong. Whichever of the two setters runs last wins,
		// and the value shows through both getters.
		this.acctNameLong = acctNameLong;
	}

	/**
	 * @return Returns the glAcctIsn.
	 */
	public long getGlAcctIsn() {
		return glAcctIsn;
	}

	/**
	 * @param glAcctIsn
	 *            The glAcctIsn to set.
	 */
	public void setGlAcctIsn(long glAcctIsn) {
		this.glAcctIsn = glAcctIsn;
	}

	/**
	 * @return Returns the batchNo.
	 */
	public long getBatchNo() {
		return batchNo;
	}

	/**
	 * @param batchNo
	 *            The batchNo to set.
	 */
	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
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
	 * @return Returns the transferBatchNo.
	 */
	public long getTransferBatchNo() {
		return transferBatchNo;
	}

	/**
	 * @param transferBatchNo
	 *            The transferBatchNo to set.
	 */
	public void setTransferBatchNo(long transferBatchNo) {
		this.transferBatchNo = transferBatchNo;
	}

	/**
	 * @return Returns the chargeSet.
	 */
	public boolean isChargeSet() {
		return chargeSet;
	}

	/**
	 * @param chargeSet
	 *            The chargeSet to set.
	 */
	public void setChargeSet(boolean chargeSet) {
		this.chargeSet = chargeSet;
	}

	/**
	 * @return Returns the newCharge.
	 */
	public boolean isNewCharge() {
		return newCharge;
	}

	/**
	 * @param newCharge
	 *            The newCharge to set.
	 */
	public void setNewCharge(boolean newCharge) {
		this.newCharge = newCharge;
	}

	/**
	 * @return Returns the cashBatchNo.
	 */
	public long getCashBatchNo() {
		return cashBatchNo;
	}

	/**
	 * @param cashBatchNo
	 *            The cashBatchNo to set.
	 */
	public void setCashBatchNo(long cashBatchNo) {
		this.cashBatchNo = cashBatchNo;
	}

	/**
	 * @return Returns the actualCharge.
	 */
	public double getActualCharge() {
		return actualCharge;
	}

	/**
	 * @param actualCharge
	 *            The actualCharge to set.
	 */
	public void setActualCharge(double actualCharge) {
		this.actualCharge = actualCharge;
	}

	/**
	 * @return Returns the outRemHistory.
	 */
	public OutRemHistory getOutRemHistory() {
		return outRemHistory;
	}

	/**
	 * @param outRemHistory
	 *            The outRemHistory to set.
	 */
	public void setOutRemHistory(OutRemHistory outRemHistory) {
		this.outRemHistory = outRemHistory;
	}

	/**
	 * @return Returns the instrumentTypeAimas.
	 */
	public boolean isInstrumentTypeAimas() {
		return instrumentTypeAimas;
	}

	/**
	 * @param instrumentTypeAimas
	 *            The instrumentTypeAimas to set.
	 */
	public void setInstrumentTypeAimas(boolean instrumentTypeAimas) {
		this.instrumentTypeAimas = instrumentTypeAimas;
	}

	/**
	 * @return Returns the voucher.
	 */
	public Voucher[] getVoucher() {
		return voucher;
	}

	/**
	 * @param voucher
	 *            The voucher to set.
	 */
	public void setVoucher(Voucher[] voucher) {
		this.voucher = voucher;
	}

	/**
	 * @return Returns the waiverAmount.
	 */
	public double getWaiverAmount() {
		return waiverAmount;
	}

	/**
	 * @param waiverAmount
	 *            The waiverAmount to set.
	 */
	public void setWaiverAmount(double waiverAmount) {
		this.waiverAmount = waiverAmount;
	}

	/**
	 * @return Returns the newActualCharge.
	 */
	public double getNewActualCharge() {
		return newActualCharge;
	}

	/**
	 * @param newActualCharge
	 *            The newActualCharge to set.
	 */
	public void setNewActualCharge(double newActualCharge) {
		this.newActualCharge = newActualCharge;
	}

	/**
	 * @return Returns the rangeConstraint.
	 */
	public RangeConstraints[] getRangeConstraint() {
		return rangeConstraint;
	}

	/**
	 * @param rangeConstraint
	 *            The rangeConstraint to set.
	 */
	public void setRangeConstraint(RangeConstraints[] rangeConstraint) {
		this.rangeConstraint = rangeConstraint;
	}

	/**
	 * @return Returns the txnNumber.
	 */
	public long getTxnNumber() {
		return txnNumber;
	}

	/**
	 * @param txnNumber
	 *            The txnNumber to set.
	 */
	public void setTxnNumber(long txnNumber) {
		this.txnNumber = txnNumber;
	}

	/**
	 * @return Returns the returnCode.
	 */
	public String getReturnCode() {
		return returnCode;
	}

	/**
	 * @param returnCode
	 *            The returnCode to set.
	 */
	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	/**
	 * @return Returns the reconcilationInfo.
	 */
	public ReconInfo getReconcilationInfo() {
		return reconcilationInfo;
	}

	/**
	 * @param reconcilationInfo
	 *            The reconcilationInfo to set.
	 */
	public void setReconcilationInfo(ReconInfo reconcilationInfo) {
		this.reconcilationInfo = reconcilationInfo;
	}
}
