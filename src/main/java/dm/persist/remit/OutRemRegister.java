/*
 * Holds one outward remittance register record, adding display and debit-account fields to the
 * inherited columns, and serves it as a lookup entry. The lookup code is the instrument series and
 * the description is the instrument number. The extra display columns and their headers come from
 * two parallel methods, and the needDisplayCol flag picks between a seven-column and a four-column
 * layout in both. The account identity moves between an AccountKey and the six inherited account
 * fields in either direction.
 */
package dm.persist.remit;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class OutRemRegister extends OutRemRegisterBase implements ISupportLookup {
	/**
	 * Single-letter instrument status codes. The status field below is a plain string and is not
	 * checked against these values.
	 */
	public static final String INSTRUMENT_STATUS_ISSUED = "I";
	public static final String INSTRUMENT_STATUS_CANCELLED = "C";
	public static final String INSTRUMENT_STATUS_DUPLICATE = "D";
	public static final String INSTRUMENT_STATUS_STOPPED = "S";
	public static final String INSTRUMENT_STATUS_PAID = "P";
	public static final String INSTRUMENT_STATUS_LOST = "L";
	public static final String INSTRUMENT_STATUS_REVOKE = "R";
	public static final String INSTRUMENT_STATUS_MAS = "M";
	public static final String INSTRUMENT_STATUS_STALE = "T";
	
	/**
	 * Mode-of-pay codes share letters with the status codes, such as "C" here and for a cancelled
	 * instrument, so a code only has meaning together with the field it is stored in.
	 */
	public static final String MODE_OF_PAY_CASH = "C";
	public static final String MODE_OF_PAY_TRANSFER = "T";
	public static final String MODE_OF_PAY_REMITTANCE = "R";
	public static final String MODE_OF_PAY_CLEARING = "L";
	public static final String DEBIT_RECEIVE_STATUS_ENTRY = "E";
	public static final String DEBIT_RECEIVE_STATUS_AUTH = "A";
	public static final String PROP_SEQUENCE_TYPE_B = "B";
	
    /**
     * Property name that matches the instrumentSelectionBy field.
     */
    public static final String PROP_INSTRUMENT_SELECTION_BY = "InstrumentSelectionBy";
    
    private String shortDesc;
    private int stalePeriod;
    private String branchName;
    private String draweeBankName;
    private String draweeBranchName;
    private String debitModule;
    private String debitScheme;
    private String debitAcctNo;
    private String moduleDesc;
    private String schemeDesc;
    private String acctDesc;
	private boolean needDisplayCol;	//Whether the lookup shows the extended set of columns
	private String instrumentSelectionBy;
	private String status;
	private String loginBranch;
	
	/**
	 * Plain flags that callers set and read; nothing in this class derives or checks them.
	 */
	private boolean exception;
	private boolean branchException;
	private boolean bankException;
	
	public OutRemRegister() { }
	
    /**
     * The base class fills the inherited columns from the current row of the RowSet.
     */
    public OutRemRegister(final RowSet rs) { super(rs); }

	//Implementations of ISupportLookup
	public String getLookupCode(){ return getInstrumentSeries(); }
	/**
	 * String.valueOf turns the numeric instrument number into text, so 1234 becomes "1234".
	 */
	public String getLookupDesc(){ return String.valueOf(getInstrumentNo()); }
	/**
	 * Element i of the returned array belongs under header i from getAdditionalDataHeaders, so
	 * both methods must keep the same order and length. With needDisplayCol true the array has
	 * seven cells, otherwise four.
	 */
	public Object[] getLookupAdditionalDisplay()
	{
		Object[] addlData = null;
		if(needDisplayCol()){
	        addlData = new Object[7];
	        // Only the extended layout formats the issue date with the date format configured for
	        // the record's bank.
	        final String dateFormat = AppParams.getBankParam(getBank()).getDateFormat();
	        addlData[0] = String.valueOf(getRegisterSerialNo());
	        // For an object-typed value, String.valueOf gives the text "null" rather than an empty
	        // cell.
	        addlData[1] = String.valueOf(this.getPurchaser());
	        addlData[2] = DateUtil.formatDate(getDateOfIssue(), dateFormat);
	        addlData[3] = String.valueOf(getCurrencyCode());
	        // The number of decimal places in the amount comes from the bank's configuration, not
	        // from the currency.
	        addlData[4] = NumberUtil.getFormattedAmount(getInstrumentAmount(), AppParams.getDecimalPlace(getBank()));
	        addlData[5] = String.valueOf(getDraweeBank());
	        addlData[6] = String.valueOf(getDraweeBranch());
		}else{
	        addlData = new Object[4];
	        addlData[0] = String.valueOf(getRegisterSerialNo());
	        addlData[1] = String.valueOf(this.getPurchaser());
	        // Unlike the extended layout, the short layout shows the issue date through its
	        // default string form, not the bank's date format.
	        addlData[2] = String.valueOf(getDateOfIssue());
	        addlData[3] = String.valueOf(getCurrencyCode());

		}

        return addlData;
	}
	
	/**
	 * The labels are resolved through localized keys in the same positions as
	 * getLookupAdditionalDisplay. With needDisplayCol false, the amount, drawee bank and drawee
	 * branch columns are left out of both methods.
	 */
	public String[] getAdditionalDataHeaders()
	{
		String[] labels = null;
		if(needDisplayCol()){
	        labels = new String[7];
	        labels[0] = TextUtil.getLocalizedLabel("register.serial.no");
	        labels[1] = TextUtil.getLocalizedLabel("purchaser");
	        labels[2] = TextUtil.getLocalizedLabel("issue.dt");
	        labels[3] = TextUtil.getLocalizedLabel("currency");
	        labels[4] = TextUtil.getLocalizedLabel("amount");
	        labels[5] = TextUtil.getLocalizedLabel("drawn.bank.code");
	        labels[6] = TextUtil.getLocalizedLabel("drawn.branch.code");
		}else{
	        labels = new String[4];
	        labels[0] = TextUtil.getLocalizedLabel("register.serial.no");
	        labels[1] = TextUtil.getLocalizedLabel("purchaser");
	        labels[2] = TextUtil.getLocalizedLabel("issue.dt");
	        labels[3] = TextUtil.getLocalizedLabel("currency");
		}
        return labels;
	}
	
	public void setStalePeriod(final int stalePeriod) { this.stalePeriod = stalePeriod; }
	public int getStalePeriod() { return this.stalePeriod; }

	public void setShortDesc(final String shortDesc) { this.shortDesc = shortDesc; }
	public String getShortDesc() { return this.shortDesc; }
    
    public String getBranchName() { return branchName; }
	public void setBranchName(final String branchName) { this.branchName = branchName; }

    public String getDraweeBankName() { return draweeBankName; }
	public void setDraweeBankName(final String draweeBankName) { this.draweeBankName = draweeBankName; }
	
    public String getDraweeBranchName() { return draweeBranchName; }
	public void setDraweeBranchName(final String draweeBranchName) { this.draweeBranchName = draweeBranchName; }
	
    public String getDebitAcctNo() { return debitAcctNo; }
	public void setDebitAcctNo(final String debitAcctNo) { this.debitAcctNo = debitAcctNo; }

    public String getDebitModule() { return debitModule; }
	public void setDebitModule(final String debitModule) { this.debitModule = debitModule; }

    public String getDebitScheme() { return debitScheme; }
	public void setDebitScheme(final String debitScheme) { this.debitScheme = debitScheme; }
	
    public String getAcctDesc() { return acctDesc; }
	public void setAcctDesc(final String acctDesc) { this.acctDesc = acctDesc; }
	
    public String getModuleDesc() { return moduleDesc; }
	public void setModuleDesc(final String moduleDesc) { this.moduleDesc = moduleDesc; }
	
    public String getSchemeDesc() { return schemeDesc; }
	public void setSchemeDesc(final String schemeDesc) { this.schemeDesc = schemeDesc; }

	public void setNeedDisplayCol(final boolean needDisplayCol) { this.needDisplayCol = needDisplayCol; }
	/**
	 * Set this flag before calling either lookup method, because it fixes the column count both of
	 * them use.
	 */
	public boolean needDisplayCol() { return needDisplayCol; }
	
	public String getInstrumentSelectionBy() {
		return instrumentSelectionBy;
	}

	public void setInstrumentSelectionBy(String instrumentSelectionBy) {
		this.instrumentSelectionBy = instrumentSelectionBy;
	}
    /**
     * Copies the bank, branch, module, scheme, account number and account ISN into the inherited
     * fields. aKey must not be null.
     */
    public void setAccountKey(final AccountKey aKey) {
        super.setBank(aKey.getBank());
        super.setBranch(aKey.getBranch());
        super.setModule(aKey.getModule());
        super.setScheme(aKey.getScheme());
        super.setAcctNo(aKey.getAcctNo());
        super.setAcctIsn(aKey.getAcctISN());
    }
    
    public AccountKey getAccountKey() {
    	// A new key is built on each call, so changing the returned key leaves this record
    	// untouched.
    	final AccountKey ak = new AccountKey(super.getBank(),super.getBranch(),super.getModule(),super.getScheme(),super.getAcctNo());
    	// The ISN is set separately because the constructor takes only the five identity parts.
    	ak.setAcctISN(super.getAcctIsn());
    	return ak;
    }

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLoginBranch() {
		return loginBranch;
	}

	public void setLoginBranch(String loginBranch) {
		this.loginBranch = loginBranch;
	}

	public boolean isException() {
		return exception;
	}

	public void setException(boolean exception) {
		this.exception = exception;
	}

	public boolean isBranchException() {
		return branchException;
	}

	public void setBranchException(boolean branchException) {
		this.branchException = branchException;
	}

	public boolean isBankException() {
		return bankException;
	}

	public void setBankException(boolean bankException) {
		this.bankException = bankException;
	}

}
