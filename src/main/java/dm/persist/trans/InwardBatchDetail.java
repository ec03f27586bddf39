/*
 * Adds lookup support and several extra values to InwardBatchDetailBase. The ISupportLookup
 * methods turn the row into a code, a description and five display cells whose order matches the
 * five headers from getAdditionalDataHeaders. The remaining fields, including the customer
 * account, ledger and the old account, amount and product type, are plain holders set and read by
 * callers.
 */
package dm.persist.trans;

import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class InwardBatchDetail extends InwardBatchDetailBase implements  ISupportLookup {
	public static final String INWARD_BATCH_STATUS_AUTHORIZED = "A";
	public static final String INWARD_BATCH_STATUS_ENTRED = "E";
	public static final String INWARD_BATCH_STATUS_REJECTED = "R";

	public static final String PROCESSED_OW_N = "N";



	private String name;
	private boolean hasWarnings;
	private boolean hasExceptions;
	private String productType;
	private String clearingTypeDesc;

	private CustomerAccount custAccount;
	private GeneralLedger generalLedger;
	private double clearingHouseAmt;
	/**
	 * Kept beside the current account, instrument amount and product type so a caller can hold an
	 * earlier value next to the current one; nothing in this class compares or copies them.
	 */
	private CustomerAccount oldCustAccount;
	private double oldInstrumentAmount;
	private String oldProductType;

	/**
	 * Returns the inward transaction number as decimal text, for example 1042 becomes "1042"; the
	 * local acctNo holds that transaction number.
	 */
	public String getLookupCode() {
		long acctNo = getInwardTransactionNo();
		return new Long(acctNo).toString();
	}

	/**
	 * The description is the instrument number in decimal text, so rows with the same instrument
	 * number show the same description.
	 */
	public String getLookupDesc() {
		long instNo = getInstrumentNo();
		return new Long(instNo).toString();
	}

	/**
	 * Fills five cells in the header order: module, scheme, account number, name, then the
	 * instrument amount formatted by NumberUtil; changing one array means changing the other.
	 */
	public java.lang.Object[] getLookupAdditionalDisplay() {
		Object[] display = new Object[5];
		display[0] = getModule();
		display[1] = getScheme();
		display[2] = getAcctNo();
		display[3] = getName();
		display[4] = NumberUtil.getFormattedAmount(getInstrumentAmount(), 3);
		return display;
	}

	/**
	 * Labels are looked up by key through TextUtil on each call, and each call returns a new
	 * array.
	 */
	public String[] getAdditionalDataHeaders() {
		String[] headers = new String[5];
		headers[0] = TextUtil.getLocalizedLabel("module");
		headers[1] = TextUtil.getLocalizedLabel("scheme");
		headers[2] = TextUtil.getLocalizedLabel("account.no");
		headers[3] = TextUtil.getLocalizedLabel("name");
		headers[4] = TextUtil.getLocalizedLabel("amount");
		return headers;
	}

	public InwardBatchDetail() {
	}

	public InwardBatchDetail(RowSet rowset) {
		super(rowset);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isHasExceptions() {
		return hasExceptions;
	}

	public void setHasExceptions(boolean hasExceptions) {
		this.hasExceptions = hasExceptions;
	}

	public boolean isHasWarnings() {
		return hasWarnings;
	}

	public void setHasWarnings(boolean hasWarnings) {
		this.hasWarnings = hasWarnings;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getClearingTypeDesc() {
		return clearingTypeDesc;
	}

	public void setClearingTypeDesc(String clearingTypeDesc) {
		this.clearingTypeDesc = clearingTypeDesc;
	}


	public CustomerAccount getCustAccount() {
		return custAccount;
	}

	public void setCustAccount(CustomerAccount custAccount) {
		this.custAccount = custAccount;
	}

	public double getClearingHouseAmt() {
		return clearingHouseAmt;
	}

	public void setClearingHouseAmt(double clearingHouseAmt) {
		this.clearingHouseAmt = clearingHouseAmt;
	}

	public GeneralLedger getGeneralLedger() {
		return generalLedger;
	}

	public void setGeneralLedger(GeneralLedger generalLedger) {
		this.generalLedger = generalLedger;
	}

	public CustomerAccount getOldCustAccount() {
		return oldCustAccount;
	}

	public void setOldCustAccount(CustomerAccount oldCustAccount) {
		this.oldCustAccount = oldCustAccount;
	}

	public double getOldInstrumentAmount() {
		return oldInstrumentAmount;
	}

	public void setOldInstrumentAmount(double oldInstrumentAmount) {
		this.oldInstrumentAmount = oldInstrumentAmount;
	}

	public String getOldProductType() {
		return oldProductType;
	}

	public void setOldProductType(String oldProductType) {
		this.oldProductType = oldProductType;
	}

}
