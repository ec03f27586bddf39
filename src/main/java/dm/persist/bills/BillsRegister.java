/*
 * Adds lookup support and the code values used with a bills register row to BillsRegisterBase, and
 * carries related objects and working values alongside the inherited row fields. setBillsKey
 * copies a BillsKey's five parts into the inherited bank, branch, type, scheme and serial setters.
 * For lookups, the serial number is the code and the customer name is the description. The extra
 * display shows the bill number and a formatted amount under two localized headers. The remaining
 * members are plain holders for the customer account, general ledger, charges, charge history,
 * drawee branch, interest and charge-recovery values.
 */
package dm.persist.bills;

import dm.bean.cache.AppParams;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.BranchMaster;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class BillsRegister extends BillsRegisterBase implements ISupportLookup {

	/**
	 * The key is kept as passed to setBillsKey; later calls to setBank or the other setters change
	 * the row fields but not this object.
	 */
	private BillsKey billsKey;
	private BranchMaster draweeBranchMaster;
	public static final String BILL_TYPE_DOC = "B";
	public static final String BILL_TYPE_CHQ = "C";

	/**
	 * Several of these one-letter codes repeat across groups, such as "B", "D" and "C", so a code
	 * is meaningful only alongside the field it is compared with.
	 */
	public static final String BILL_DUE_DATE = "B";
	public static final String ACCEPTANCE_DUE_DATE = "A";
	public static final String DISPATCH_DUE_DATE = "D";
	

	// Bill Entry Status
	public static final String BILL_ENTRY_STATUS = "E";
	/**
	 * Each authorised status is its base status with "A" appended: E and EA, R and RA, D and DA.
	 */
	public static final String BILL_ENTRY_AUTH_STATUS = "EA";

	// Bill Realization Status
	public static final String BILL_REALISE_STATUS = "R";
	public static final String BILL_REALISE_AUTH_STATUS = "RA";
	
	//Bill DisHonour Status
	public static final String BILL_DISHONOUR_STATUS = "D";
	public static final String BILL_DISHONOUR_AUTH_STATUS = "DA";
	
	// Instant Credit Status
	public static final String BILL_INSTANTCR_ENTRY_STATUS="I";
	
	public static final String CHARGES_FROM_DRAWEE="D";
	public static final String CHARGES_FROM_PROCEEDS="P";
	
	public static final String CUST_OF_THIS_BRANCH="T";
	public static final String CUST_OF_THIS_BANK="B";
	public static final String CUST_OF_OTHER_BANK="O";
	
	public static final String INSTANT_CR="Y";
	public static final String NON_INSTANT_CR="N";
	
	public static final String BILL_MODE_DOC="D";
	public static final String BILL_MODE_CLEAN="C";
	
	public static final String SIGHT="S";
	public static final String USANCE="U";
	
	public static final String CUST_OF_OTHER_BRANCH = "Z";
	
	/**
	 * Public fields that also have accessors, so they can be read or set either way.
	 */
	public boolean adhoc;
	public boolean directPurchase;
	private String custModuleDesc;
	private String custSchemeDesc;
	private String custAcctNoDesc;
	/**
	 * Its accessors are named isOTTypeCustomer and setOTTypeCustomer.
	 */
	private boolean otTypeCustomer;
	private CustomerAccount customerAccount;
	private GeneralLedger generalLedger;
	private BillsCharge[] billsCharges;
	private double normalInterest;
	private double overdueInterest;
	private int actionFlag;
	private String instrumentShortDesc;
	private String recoverCharges;
	private boolean recoverLater;
	private double nonRecoverCharges;

	/**
	 * These share their values with BILLS_AUTH_STATUS and BILLS_REJECT_STATUS below.
	 */
	public static final String IBC_DISHONOUR_AUTH_STATUS = "A";
	public static final String IBC_DISHONOUR_REJECT_STATUS="R";
	
	public static final double EX_RATE =1.0;
	public static final String BILLS_UNDER_OTHERS = "O";
	public static final String BILLS_UNDER_AIMAS = "A";
	public static final String BILLS_UNDER_MAS = "M";
	public static final String SHORT_REALISATION_YES = "Y";
	public static final String SHORT_REALISATION_NO = "N";
	public static final String BILLS_AUTH_STATUS = "A";
	public static final String BILLS_REJECT_STATUS = "R";
	
	private String chequeSeries;
	private long chequeNo;

	/**
	 * Its getter is named getIsEntryOption, not isEntryOption.
	 */
	private boolean isEntryOption;
	private String billChargesOption;
	
	private BillChargeHist[] billChargesHist;

	public BillsRegister() {
	}

	public BillsRegister(RowSet rowSet) {
		super(rowSet);
	}

	public BillsKey getBillsKey() {
		return billsKey;
	}

	/**
	 * Stores the key first, then copies its five parts into the row fields, so getBillsKey and
	 * getBank agree right after this call. A null argument throws NullPointerException once it
	 * reaches billsKey.getBank().
	 */
	public void setBillsKey(BillsKey billsKey) {
		this.billsKey = billsKey;
		setBank(billsKey.getBank());
		setBranch(billsKey.getBranch());
		setBillChequeType(billsKey.getBillChequeType());
		setBillScheme(billsKey.getBillScheme());
		setBillSerialNo(billsKey.getBillSerialNo());
	}

	public BranchMaster getDraweeBranchMaster() {
		return draweeBranchMaster;
	}

	public void setDraweeBranchMaster(BranchMaster draweeBranchMaster) {
		this.draweeBranchMaster = draweeBranchMaster;
	}

	/**
	 * The bill serial number serves as the lookup code.
	 */
	public String getLookupCode() {
		return getBillSerialNo();
	}

	/**
	 * The customer name serves as the lookup description.
	 */
	public String getLookupDesc() {
		return getCustName();
	}
	
	/**
	 * Returns two values in the same order as getAdditionalDataHeaders: the bill number as stored,
	 * and the bill amount formatted with the decimal places configured for this row's bank.
	 */
	public Object[] getLookupAdditionalDisplay() {				
		return new Object[] {getBillNo(), 
							NumberUtil.getFormattedAmount(getBillAmount(), 
									 AppParams.getDecimalPlace(getBank()))};
	}	
	
	/**
	 * The labels are localized from the keys "bill.no" and "bill.amount" and must stay in the same
	 * order as the values in getLookupAdditionalDisplay.
	 */
	public String[] getAdditionalDataHeaders() {
		return new String[] {TextUtil.getLocalizedLabel("bill.no"), TextUtil.getLocalizedLabel("bill.amount")};
	}
	
	public boolean isAdhoc() {
		return adhoc;
	}

	public void setAdhoc(boolean adhoc) {
		this.adhoc = adhoc;
	}

	public boolean isDirectPurchase() {
		return directPurchase;
	}

	public void setDirectPurchase(boolean directPurchase) {
		this.directPurchase = directPurchase;
	}

	public void setCustModuleDesc(String custModuleDesc) {
		this.custModuleDesc = custModuleDesc;
	}

	public void setCustSchemeDesc(String custSchemeDesc) {
		this.custSchemeDesc = custSchemeDesc;
	}

	public void setCustAcctNoDesc(String custAcctNoDesc) {
		this.custAcctNoDesc = custAcctNoDesc;
	}

	public String getCustModuleDesc() {
		return custModuleDesc;
	}

	public String getCustSchemeDesc() {
		return custSchemeDesc;
	}

	public String getCustAcctNoDesc() {
		return custAcctNoDesc;
	}

	public boolean isOTTypeCustomer() {
		return otTypeCustomer;
	}

	public void setOTTypeCustomer(boolean otTypeCustomer) {
		this.otTypeCustomer = otTypeCustomer;
	}

	public void setCustomerAccount(CustomerAccount customerAccount) {
		this.customerAccount = customerAccount;
	}

	public CustomerAccount getCustomerAccount() {
		return customerAccount;
	}
	

	public void setGeneralLedger(GeneralLedger generalLedger) {
		this.generalLedger = generalLedger;
	}

	public GeneralLedger getGeneralLedger() {
		return generalLedger;
	}

	/**
	 * Stores the caller's array reference, so later changes to that array are visible through
	 * getBillsCharges.
	 */
	public void setBillsCharges(BillsCharge[] billsCharges) {
		this.billsCharges = billsCharges;
	}

	public BillsCharge[] getBillsCharges() {
		return billsCharges;
	}

	public void setNormalInterest(double normalInterest) {
		this.normalInterest = normalInterest;
	}

	public double getNormalInterest() {
		return normalInterest;
	}
	
	public void setOverdueInterest(double overdueInterest) {
		this.overdueInterest = overdueInterest;
	}

	public double getOverdueInterest() {
		return overdueInterest;
	}

	/**
	 * Defaults to 0 until it is set.
	 */
	public void setActionFlag(int actionFlag) {
		this.actionFlag = actionFlag;
	}

	public int getActionFlag() {
		return actionFlag;
	}

	public String getInstrumentShortDesc() {
		return instrumentShortDesc;
	}	

	public void setInstrumentShortDesc(String instrumentShortDesc) {
		this.instrumentShortDesc = instrumentShortDesc;
	}	
	
	public BillChargeHist[] getBillChargesHist() {
		return billChargesHist;
	}

	public void setBillChargesHist(BillChargeHist[] billChargesHist) {
		this.billChargesHist = billChargesHist;
	}

	public String getChequeSeries() {
		return chequeSeries;
	}

	public void setChequeSeries(String chequeSeries) {
		this.chequeSeries = chequeSeries;
	}

	/**
	 * A primitive long, so an unset cheque number reads as 0.
	 */
	public long getChequeNo() {
		return chequeNo;
	}

	public void setChequeNo(long chequeNo) {
		this.chequeNo = chequeNo;
	}
	
	public boolean getIsEntryOption() {
		return isEntryOption;
	}

	public void setIsEntryOption(boolean isEntryOption) {
		this.isEntryOption = isEntryOption;
	}
	
	public String getBillChargesOption() {
		return billChargesOption;
	}

	public void setBillChargesOption(String billChargesOption) {
		this.billChargesOption = billChargesOption;
	}

	public String getRecoverCharges() {
		return recoverCharges;
	}

	public void setRecoverCharges(String recoverCharges) {
		this.recoverCharges = recoverCharges;
	}

	/**
	 * Defaults to false until it is set.
	 */
	public boolean isRecoverLater() {
		return recoverLater;
	}


	public void setRecoverLater(boolean recoverLater) {
		this.recoverLater = recoverLater;
	}


	/**
	 * Defaults to 0.0 until it is set.
	 */
	public double getNonRecoverCharges() {
		return nonRecoverCharges;
	}


	public void setNonRecoverCharges(double nonRecoverCharges) {
		this.nonRecoverCharges = nonRecoverCharges;
	}

}
