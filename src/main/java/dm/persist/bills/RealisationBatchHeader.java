/*
 * Represents a realisation batch header, extending the RLSNBATCHHEADER mapping with screen-side
 * data: the debit account key, instrument and clearing-type objects, GL description strings, bill
 * details and an old realisation amount. None of these extra fields is registered in the base
 * class's field map, so they carry values alongside the mapped columns without a column of their
 * own. As a lookup entry it shows the batch number as the code and no description. Its two extra
 * columns are the mode of transaction and the total realisation amount, formatted to the bank's
 * decimal places.
 */
package dm.persist.bills;

import dm.bean.cache.AppParams;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.common.ISupportLookup;
import dm.persist.remit.InstrumentType;
import dm.persist.trans.ClearingTypeCode;
import dm.persist.trans.OWInstrument;

import javax.sql.RowSet;

public class RealisationBatchHeader extends RealisationBatchHeaderBase implements ISupportLookup {
		
	public static final String MODE_OF_TXN_TR = "T";
	public static final String MODE_OF_TXN_CLG = "L";
	public static final String MODE_OF_TXN_CASH = "C";
	
	public static final String BATCH_STATUS_ENTERED = "E";
	public static final String BATCH_STATUS_AUTH = "A";
	public static final String BATCH_STATUS_REJ = "R";
	public static final String BATCH_STATUS_TALLIED = "T";
	public static final String BATCH_STATUS_UNTALLIED = "U";
	
	private double oldRealisationAmt;
	private AccountKey drAcctKey;
	private InstrumentType instrumentType;
	private String transactionType;
	private String drGLModuleDesc;
	private String drGLSchemeDesc;
	private String drGLAcctNoDesc;
	private String billCheque;
	private String billScheme;
	private ClearingTypeCode clearingTypeCode;
	private OWInstrument owInstrument;
	
	public RealisationBatchHeader(){
	}

	public RealisationBatchHeader(RowSet rs){
		super(rs);
	}
	
	public void setDrAcctKey(AccountKey drAcctKey) {
		this.drAcctKey = drAcctKey;
	}
	
	public AccountKey getDrAcctKey() {
		return drAcctKey;
	}
	
	public void setInstrumentType(InstrumentType instrumentType) {
		this.instrumentType = instrumentType;
	}
	
	public InstrumentType getInstrumentType() {
		return instrumentType;
	}
	
	/**
	 * These override the base accessors, so the value lives in this class's own field, not in the
	 * base class's private field. The base field map names getTransactionType as the getter for
	 * TXNTYPE, and calling that method on this object, even by name, returns this field.
	 */
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
	
	public String getTransactionType() {
		return transactionType;
	}
	
	public String getDrGLAcctNoDesc() {
		return drGLAcctNoDesc;
	}

	public void setDrGLAcctNoDesc(String drGLAcctNoDesc) {
		this.drGLAcctNoDesc = drGLAcctNoDesc;
	}

	public String getDrGLModuleDesc() {
		return drGLModuleDesc;
	}

	public void setDrGLModuleDesc(String drGLModuleDesc) {
		this.drGLModuleDesc = drGLModuleDesc;
	}

	public String getDrGLSchemeDesc() {
		return drGLSchemeDesc;
	}

	public void setDrGLSchemeDesc(String drGLSchemeDesc) {
		this.drGLSchemeDesc = drGLSchemeDesc;
	}

	public String getLookupCode(){
		return String.valueOf(getRlsnBatchNo());
	}
	
	/**
	 * Returns null, so a header lookup shows no description.
	 */
	public String getLookupDesc(){
		return null;
	}
	
	/**
	 * Index 0 holds the mode-of-transaction code. Index 1 holds the total realisation amount,
	 * formatted to the bank's decimal places from AppParams. This order must match the labels in
	 * getAdditionalDataHeaders.
	 */
	public Object[] getLookupAdditionalDisplay(){
		Object[] additionalData = new Object[2];
		additionalData[0] = getModeOfTransaction();
		int roundingPlace = AppParams.getDecimalPlace(getBank());
		additionalData[1] = NumberUtil.getFormattedAmount(getTotalRlsnAmount(), roundingPlace);
		return additionalData;
	}
	
	public String[] getAdditionalDataHeaders(){
		String[] additionalDataHeaders = new String[2];
		additionalDataHeaders[0] = TextUtil.getLocalizedLabel("txn.mode");
		additionalDataHeaders[1] = TextUtil.getLocalizedLabel("total.rlsn.amt");
		return additionalDataHeaders;
	}

	public void setBillCheque(String billCheque) {
		this.billCheque = billCheque;
	}

	public String getBillCheque() {
		return billCheque;
	}

	/**
	 * billScheme is declared only in this subclass; RealisationBatchHeaderBase has no BillScheme
	 * property, so the field has no column mapping.
	 */
	public void setBillScheme(String billScheme) {
		this.billScheme = billScheme;
	}

	public String getBillScheme() {
		return billScheme;
	}

	public ClearingTypeCode getClearingTypeCode() {
		return clearingTypeCode;
	}

	public void setClearingTypeCode(ClearingTypeCode clearingTypeCode) {
		this.clearingTypeCode = clearingTypeCode;
	}

	public OWInstrument getOWInstrument() {
		return owInstrument;
	}

	public void setOWInstrument(OWInstrument instrument) {
		owInstrument = instrument;
	}

	public double getOldRealisationAmt() {
		return oldRealisationAmt;
	}

	public void setOldRealisationAmt(double oldRealisationAmt) {
		this.oldRealisationAmt = oldRealisationAmt;
	}
}
