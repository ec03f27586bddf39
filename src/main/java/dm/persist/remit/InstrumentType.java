package dm.persist.remit;

import dm.persist.common.Charge;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Instrument type bean that adds lookup support to InstrumentTypeBase. It also holds fields that
 * are not mapped in this file: description texts, a charge list and a branch.
 */
public class InstrumentType extends InstrumentTypeBase implements ISupportLookup {

	/**
	 * Instrument type codes. All are two or three letters except NONE.
	 */
	public static final String INSTRUMENT_TYPE_ADVICE = "ADV";
	public static final String INSTRUMENT_TYPE_CHEQUE = "CH";
	public static final String INSTRUMENT_TYPE_DEMAND_DRAFT = "DD";
	public static final String INSTRUMENT_TYPE_MAIL_TRANSFER = "MT";
	public static final String INSTRUMENT_TYPE_PAY_ORDER = "PO";
	public static final String INSTRUMENT_TYPE_RECEIPT = "REC";
	public static final String INSTRUMENT_TYPE_TRAVELER_CHEQUE = "TC";
	public static final String INSTRUMENT_TYPE_TELEGRAPHIC_TRANSFER = "TT";
	public static final String INSTRUMENT_TYPE_NONE = "NONE";
	/**
	 * Values for the instrument-of-type setting; only M, A and O are defined here.
	 */
	public static final String INSTRUMENT_OF_TYPE_MAS = "M";
	public static final String INSTRUMENT_OF_TYPE_AIMAS = "A";
	public static final String INSTRUMENT_OF_TYPE_OTHER = "O";
	/**
	 * Y/N values kept as strings for settings that are not plain booleans.
	 */
	public static final String DENOM_REQUIRED_YES = "Y";
	public static final String DENOM_REQUIRED_NO = "N";
	public static final String INSTRUMENT_INVENTORY_YES	= "Y";
	public static final String INSTRUMENT_INVENTORY_NO = "N";
	public static final String SERIAL_NO_BRANCHWISE_YES	= "Y";
	public static final String INSTRUMENT_TYPE_GIFT_CHEQUE = "GC";
	public static final String OW_REMIT_ALLOWED_YES	= "Y";
	public static final String INSTRUMENT_FLAG = "I";
	public static final String ADVICE_FLAG = "A";
	public static final String MULTIPLE_INSTRUMENT_YES = "Y";

	private String instrumentSeries;
	private String instrumentNumber;
	private String instrumentType;
	private String branchDesc;
	private String branch;
	private String instrGLDesc;
	private Charge[] charges;
	private String bankDesc;
	private String instGLModuleDesc;
	private String instGLSchemeDesc;
	private String crGLModuleDesc;
	private String crGLSchemeDesc;
	private String crGlAcctNoDesc;
	private String drGLModuleDesc;
	private String drGLSchemeDesc;
	private String drGLAcctNoDesc;
	private String caModuleDesc;
	private String caSchemeDesc;
	private String caAcctNoDesc;
	private String clModuleDesc;
	private String clSchemeDesc;
	private String clAcctNoDesc;
	private String currencyCodeDesc;
	private String exAdvGlModuleDesc;
	private String exAdvGlSchemeDesc;
	private String exAdvGlAcctNoDesc;
	private boolean denomRequired2 = false;
	private boolean transferCreditAllowed2 = false;


	public InstrumentType() {
		super();
	}
	
	/**
	 * With flag true, turns on every listed option and sets branch-wise serial numbering to "Y".
	 * With flag false, every option keeps the value the base constructor gave it.
	 */
	public InstrumentType(boolean flag) {
		super();
		if(flag) {
			setIsInstrumentInventory(true);
			setIsPaymentBeforeRcptdradv(true);
			setIsInstrumentPrinting(true);
			setIsReminderToIssuingBankDraftsPaid(true);
			setIsValueDatingAllowed(true);
			setIsPassContract(true);
			setIsRevalidationAllowed(true);
			setIsForeignCurrencyAllowed(true);
			setIsInwardRemitAllowed(true);
			setIsOutwardRemitAllowed(true);
			setIsCashReceiptsAllowed(true);
			setIsCashPayAllowed(true);
			setIsTransferDebitAllowed(true);
			setIsClearingGcrdAllowed(true);
			setIsClearingDebitAllowed(true);
			// Serial numbering per branch is a string setting, so it takes the constant instead of
			// true.
			setSerialNoBranchWise(SERIAL_NO_BRANCHWISE_YES);
			setIsDenomRequired(true);
			setIsTransferCreditAllowed(true);
		}
	}

	
	public InstrumentType(RowSet rst) {
		super(rst);
	}

	public String getInstrumentSeries() {
		return instrumentSeries;
	}

	public void setInstrumentSeries(String instrumentSeries) {
		this.instrumentSeries = instrumentSeries;
	}

	public String getInstrumentNumber() {
		return instrumentNumber;
	}

	public void setInstrumentNumber(String instrumentNumber) {
		this.instrumentNumber = instrumentNumber;
	}

	public String getInstrumentType() {
		return instrumentType;
	}

	public void setInstrumentType(String instrumentType) {
		this.instrumentType = instrumentType;
	}

	public String getBranchDesc() {
		return branchDesc;
	}

	public void setBranchDesc(String branchDesc) {
		this.branchDesc = branchDesc;
	}

	/**
	 * @return the branch
	 */
	public String getbranch() {
		// Note the lower-case b in getbranch and setbranch. They reach only the field declared
		// here, which none of these constructors set.
		return branch;
	}

	/**
	 * @param branch the branch to set
	 */
	public void setbranch(String branch) {
		this.branch = branch;
	}
	
	/**
	 * The instrument code is the lookup key. Subclasses keep it and change only the description or
	 * the extra columns.
	 */
	public String getLookupCode() {
		return getInstrumentCode();
	}

	/**
	 * Returns the full description; InstrumentTypeForShortDesc swaps in the short one.
	 */
	public String getLookupDesc() {
		return getDesc();
	}

	/**
	 * @return the bankDesc
	 */
	public String getBankDesc() {
		return bankDesc;
	}

	/**
	 * @param bankDesc the bankDesc to set
	 */
	public void setBankDesc(String bankDesc) {
		this.bankDesc = bankDesc;
	}

	/**
	 * @return the instrGLDesc
	 */
	public String getInstrGLDesc() {
		return instrGLDesc;
	}

	/**
	 * @param instrGLDesc the instrGLDesc to set
	 */
	public void setInstrGLDesc(String instrGLDesc) {
		this.instrGLDesc = instrGLDesc;
	}

	/**
	 * @return the charges
	 */
	public Charge[] getCharges() {
		// Returns the stored array itself, not a copy, so edits by the caller change this bean.
		return charges;
	}

	/**
	 * @param charges the charges to set
	 */
	public void setCharges(Charge[] charges) {
		// Keeps the caller's array, so later edits to it show through getCharges.
		this.charges = charges;
	}

	/**
	 * @return the caAcctNoDesc
	 */
	public String getCaAcctNoDesc() {
		return caAcctNoDesc;
	}

	/**
	 * @param caAcctNoDesc the caAcctNoDesc to set
	 */
	public void setCaAcctNoDesc(String caAcctNoDesc) {
		this.caAcctNoDesc = caAcctNoDesc;
	}


	/**
	 * @return the caModuleDesc
	 */
	public String getCaModuleDesc() {
		return caModuleDesc;
	}

	/**
	 * @param caModuleDesc the caModuleDesc to set
	 */
	public void setCaModuleDesc(String caModuleDesc) {
		this.caModuleDesc = caModuleDesc;
	}

	/**
	 * @return the caSchemeDesc
	 */
	public String getCaSchemeDesc() {
		return caSchemeDesc;
	}

	/**
	 * @param caSchemeDesc the caSchemeDesc to set
	 */
	public void setCaSchemeDesc(String caSchemeDesc) {
		this.caSchemeDesc = caSchemeDesc;
	}

	/**
	 * @return the clAcctNoDesc
	 */
	public String getClAcctNoDesc() {
		return clAcctNoDesc;
	}

	/**
	 * @param clAcctNoDesc the clAcctNoDesc to set
	 */
	public void setClAcctNoDesc(String clAcctNoDesc) {
		this.clAcctNoDesc = clAcctNoDesc;
	}

	/**
	 * @return the clModuleDesc
	 */
	public String getClModuleDesc() {
		return clModuleDesc;
	}

	/**
	 * @param clModuleDesc the clModuleDesc to set
	 */
	public void setClModuleDesc(String clModuleDesc) {
		this.clModuleDesc = clModuleDesc;
	}

	/**
	 * @return the clSchemeDesc
	 */
	public String getClSchemeDesc() {
		return clSchemeDesc;
	}

	/**
	 * @param clSchemeDesc the clSchemeDesc to set
	 */
	public void setClSchemeDesc(String clSchemeDesc) {
		this.clSchemeDesc = clSchemeDesc;
	}

	/**
	 * @return the crGlAcctNoDesc
	 */
	public String getCrGlAcctNoDesc() {
		// The getter spells GL as "Gl" and the setter spells it "GL". Both reach the same field,
		// but property-name lookups see two different names.
		return crGlAcctNoDesc;
	}

	/**
	 * @param crGLAcctNoDesc the crGLAcctNoDesc to set
	 */
	public void setCrGLAcctNoDesc(String crGLAcctNoDesc) {
		this.crGlAcctNoDesc = crGLAcctNoDesc;
	}

	/**
	 * @return the crGLModuleDesc
	 */
	public String getCrGLModuleDesc() {
		return crGLModuleDesc;
	}

	/**
	 * @param crGLModuleDesc the crGLModuleDesc to set
	 */
	public void setCrGLModuleDesc(String crGLModuleDesc) {
		this.crGLModuleDesc = crGLModuleDesc;
	}

	/**
	 * @return the crGLSchemeDesc
	 */
	public String getCrGLSchemeDesc() {
		return crGLSchemeDesc;
	}

	/**
	 * @param crGLSchemeDesc the crGLSchemeDesc to set
	 */
	public void setCrGLSchemeDesc(String crGLSchemeDesc) {
		this.crGLSchemeDesc = crGLSchemeDesc;
	}

	/**
	 * @return the currencyCodeDesc
	 */
	public String getCurrencyCodeDesc() {
		return currencyCodeDesc;
	}

	/**
	 * @param currencyCodeDesc the currencyCodeDesc to set
	 */
	public void setCurrencyCodeDesc(String currencyCodeDesc) {
		this.currencyCodeDesc = currencyCodeDesc;
	}

	/**
	 * @return the drGLAcctNoDesc
	 */
	public String getDrGLAcctNoDesc() {
		return drGLAcctNoDesc;
	}

	/**
	 * @param drGLAcctNoDesc the drGLAcctNoDesc to set
	 */
	public void setDrGLAcctNoDesc(String drGLAcctNoDesc) {
		this.drGLAcctNoDesc = drGLAcctNoDesc;
	}

	/**
	 * @return the drGLModuleDesc
	 */
	public String getDrGLModuleDesc() {
		return drGLModuleDesc;
	}

	/**
	 * @param drGLModuleDesc the drGLModuleDesc to set
	 */
	public void setDrGLModuleDesc(String drGLModuleDesc) {
		this.drGLModuleDesc = drGLModuleDesc;
	}

	/**
	 * @return the drGLSchemeDesc
	 */
	public String getDrGLSchemeDesc() {
		return drGLSchemeDesc;
	}

	/**
	 * @param drGLSchemeDesc the drGLSchemeDesc to set
	 */
	public void setDrGLSchemeDesc(String drGLSchemeDesc) {
		this.drGLSchemeDesc = drGLSchemeDesc;
	}

	/**
	 * @return the instGLModuleDesc
	 */
	public String getInstGLModuleDesc() {
		return instGLModuleDesc;
	}

	/**
	 * @param instGLModuleDesc the instGLModuleDesc to set
	 */
	public void setInstGLModuleDesc(String instGLModuleDesc) {
		this.instGLModuleDesc = instGLModuleDesc;
	}

	/**
	 * @return the instGLSchemeDesc
	 */
	public String getInstGLSchemeDesc() {
		return instGLSchemeDesc;
	}

	/**
	 * @param instGLSchemeDesc the instGLSchemeDesc to set
	 */
	public void setInstGLSchemeDesc(String instGLSchemeDesc) {
		this.instGLSchemeDesc = instGLSchemeDesc;
	}
	
	/**
	 * @return the exAdvGlAcctNoDesc
	 */
	public String getExAdvGlAcctNoDesc() {
		return exAdvGlAcctNoDesc;
	}

	/**
	 * @param exAdvGlAcctNoDesc the exAdvGlAcctNoDesc to set
	 */
	public void setExAdvGlAcctNoDesc(String exAdvGlAcctNoDesc) {
		this.exAdvGlAcctNoDesc = exAdvGlAcctNoDesc;
	}

	/**
	 * @return the exAdvGlModuleDesc
	 */
	public String getExAdvGlModuleDesc() {
		return exAdvGlModuleDesc;
	}

	/**
	 * @param exAdvGlModuleDesc the exAdvGlModuleDesc to set
	 */
	public void setExAdvGlModuleDesc(String exAdvGlModuleDesc) {
		this.exAdvGlModuleDesc = exAdvGlModuleDesc;
	}


	/**
	 * @return the exAdvGlSchemeDesc
	 */
	public String getExAdvGlSchemeDesc() {
		return exAdvGlSchemeDesc;
	}

	/**
	 * @param exAdvGlSchemeDesc the exAdvGlSchemeDesc to set
	 */
	public void setExAdvGlSchemeDesc(String exAdvGlSchemeDesc) {
		this.exAdvGlSchemeDesc = exAdvGlSchemeDesc;
	}

	
}
