/*
 * Extends the pay-in-slip row with display values set through setters: names, descriptions,
 * balances, limits and totals. It also lets the slip appear in a lookup list, keyed by batch
 * number and showing the remote branch and both formatted totals. Some values are worked out on
 * each call rather than stored: the account key, the zero-padded master bank and branch codes, and
 * whether the two totals differ.
 */
package dm.persist.trans;

import dm.bean.cache.AppParams;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class OWPayInSlip extends OWPayInSlipBase implements ISupportLookup {

	public OWPayInSlip()
	{
		super();
	}

	public OWPayInSlip(RowSet rowSet)
	{
		super(rowSet);
	}

	/**
	 * Single-letter outward clearing status codes E, A, T, P and R, one per constant name.
	 */
	public static final String OW_CLEARING_STATUS_ENTERED = "E";
	public static final String OW_CLEARING_STATUS_AUTHORIZED = "A";
	public static final String OW_CLEARING_STATUS_TALLIED = "T";
	public static final String OW_CLEARING_STATUS_POSTED = "P";
	public static final String OW_CLEARING_STATUS_REQULARISED = "R";

	/**
	 * memberType, memo and productType start as empty strings, so their getters return "" rather
	 * than null until set; the other String fields start as null.
	 */
	private String memberType = "";

	private String masterBankName;
	private String masterBranchName;

	private String remoteBranchName;
	private String moduleDescription;
	private String schemeDescription;
	private String acctNoDescription;
	private String memo = "";
	private String productType = "";

	/**
	 * Balances, limits and shadow amounts are plain holders set by callers. This class does no
	 * arithmetic on them, and they read 0 until set.
	 */
	private double localLedgerBalance;
	private double localAvailBalance;

	private double limitSanction;
	private double drawingPower;
	private double shadowBalCredit;
	private double shadowBalDebit;

	private String accountCurrency;
	private boolean needDifferentColor;

	private String txnname;
	private String txnindicator;
	
	public String getAccountCurrency() {
		return accountCurrency;
	}
	public void setAccountCurrency(String accountCurrency) {
		this.accountCurrency = accountCurrency;
	}
	public double getDrawingPower() {
		return drawingPower;
	}
	public void setDrawingPower(double drawingPower) {
		this.drawingPower = drawingPower;
	}
	public double getLimitSanction() {
		return limitSanction;
	}
	public void setLimitSanction(double limitSanction) {
		this.limitSanction = limitSanction;
	}
	public double getLocalAvailBalance() {
		return localAvailBalance;
	}
	public void setLocalAvailBalance(double localAvailBalance) {
		this.localAvailBalance = localAvailBalance;
	}
	public double getLocalLedgerBalance() {
		return localLedgerBalance;
	}
	public void setLocalLedgerBalance(double localLedgerBalance) {
		this.localLedgerBalance = localLedgerBalance;
	}
	public double getShadowBalCredit() {
		return shadowBalCredit;
	}
	public void setShadowBalCredit(double shadowBalCredit) {
		this.shadowBalCredit = shadowBalCredit;
	}
	public double getShadowBalDebit() {
		return shadowBalDebit;
	}
	public void setShadowBalDebit(double shadowBalDebit) {
		this.shadowBalDebit = shadowBalDebit;
	}

	public String getAcctNoDescription() {
		return acctNoDescription;
	}

	public void setAcctNoDescription(String acctNoDescription) {
		this.acctNoDescription = acctNoDescription;
	}

	public String getSchemeDescription() {
		return schemeDescription;
	}

	public void setSchemeDescription(String schemeDescription) {
		this.schemeDescription = schemeDescription;
	}

	public String getRemoteBranchName() {
		return remoteBranchName;
	}

	public void setRemoteBranchName(String remoteBranchName) {
		this.remoteBranchName = remoteBranchName;
	}

	public String getMasterBankName() {
		return masterBankName;
	}

	public void setMasterBankName(String masterBankName) {
		this.masterBankName = masterBankName;
	}

	public String getMasterBranchName() {
		return masterBranchName;
	}

	public void setMasterBranchName(String masterBranchName) {
		this.masterBranchName = masterBranchName;
	}

	public String getMemberType() {
		return memberType;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	public String getModuleDescription() {
		return moduleDescription;
	}

	public void setModuleDescription(String moduleDescription) {
		this.moduleDescription = moduleDescription;
	}

	/**
	 * Holds the last key built by getAcctKey; each call replaces it.
	 */
	private AccountKey acctKey;

	public AccountKey getAcctKey() {
		// A new AccountKey is built on every call from the current fields, so later changes show
		// in the next call but not in a key already returned. The branch is taken from
		// getRemoteBranch.
		acctKey = new AccountKey();
		acctKey.setBank(getBank());
		acctKey.setBranch(getRemoteBranch());
		acctKey.setModule(getModule());
		acctKey.setScheme(getScheme());
		acctKey.setAcctNo(getAcctNo());
		acctKey.setAcctISN(getAcctIsn());
		return acctKey;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getPaddedMasterBank()
	{
		// A master bank of 0 gives an empty string rather than "000".
		if (getMasterBank () == 0)
		{
			return "";
		}
		int minLen = 3;
		String padded = String.valueOf (getMasterBank ());
		int len = padded.length ();
		// Prepends zeros until the text is three characters, and longer values pass unchanged. For
		// example, 7 gives "007", 45 gives "045" and 1234 stays "1234".
		for (int i=len;i<minLen;i++)
		{
			padded = "0" + padded;
		}
		return padded;
	}

	public String getPaddedMasterBranch()
	{
		if (getMasterBranch () == 0)
		{
			return "";
		}
		// Pads to four characters the same way: 42 gives "0042", and 0 gives "" through the check
		// above.
		int minLen = 4;
		String padded = String.valueOf (getMasterBranch ());
		int len = padded.length ();
		for (int i=len;i<minLen;i++)
		{
			padded = "0" + padded;
		}
		return padded;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	/**
	 * Totals set by callers. getLookupAdditionalDisplay formats them and isNeedDifferentColor
	 * compares them.
	 */
	private double totalInstrumentAmt;
	private double totalPayInSlipAmt;
	public double getTotalInstrumentAmt() {
		return totalInstrumentAmt;
	}

	public void setTotalInstrumentAmt(double totalInstrumentAmt) {
		this.totalInstrumentAmt = totalInstrumentAmt;
	}

	public double getTotalPayInSlipAmt() {
		return totalPayInSlipAmt;
	}

	public void setTotalPayInSlipAmt(double totalPayInSlipAmt) {
		this.totalPayInSlipAmt = totalPayInSlipAmt;
	}

	/**
	 * Returns key
	 *
	 * @return String
	 */
	public String getLookupCode()
	{
		// The batch number is the lookup code, so batch 17 shows as "17".
		return String.valueOf(getBatchNo());
	}

	/**
	 * Returns description
	 *
	 * @return String
	 */
	public String getLookupDesc()
	{
		// The slip has no description, so only the code and the extra columns describe it.
		return null;
	}

	/**
	 * Returns additional display data
	 *
	 * @return Object []
	 */
	public Object [] getLookupAdditionalDisplay()
	{
		Object [] additionalDisplayData = new Object [3];

		additionalDisplayData [0] = getRemoteBranch ();
		// Both totals use the decimal places configured for the slip's bank, looked up through
		// AppParams on each call. The remote branch goes in as it is and may be null.
		additionalDisplayData [1] = NumberUtil.formatAmount (getTotalPayInSlipAmt (),AppParams.getDecimalPlace (getBank ()),getBank ());
		additionalDisplayData [2] = NumberUtil.formatAmount (getTotalInstrumentAmt (),AppParams.getDecimalPlace (getBank ()),getBank ());

		return additionalDisplayData;
	}

	/**
	 * Returns name for additional data.
	 * The array element position should
	 * match to that returned by getLookupAdditionalDisplay method.
	 * @return String []
	 */
	public String[] getAdditionalDataHeaders ()
	{
		String [] additionalDataHeaders = new String [3];

		additionalDataHeaders [0] = TextUtil.getLocalizedLabel ("branch");
		additionalDataHeaders [1] = TextUtil.getLocalizedLabel ("total.pay.in.slip.amount");
		additionalDataHeaders [2] = TextUtil.getLocalizedLabel ("total.instrument.amount");

		return additionalDataHeaders;
	}

	public boolean hasAdditionalData()
	{
		// True only for a non-null, non-empty remote branch; an empty string gives false. The null
		// check comes first, so length() is never called on null.
		if ((getRemoteBranch () != null) && (getRemoteBranch ().length () > 0))
		{
			return true;
		}
		return false;
	}

	public void setNeedDifferentColor(boolean needDifferentColor) {
		this.needDifferentColor = needDifferentColor;
	}

	public boolean isNeedDifferentColor() {
		// Computed from the two totals on each call, comparing the doubles exactly. For example,
		// 100.0 against 99.99 gives true, and 250.0 against 250.0 gives false.
		if (getTotalPayInSlipAmt() != getTotalInstrumentAmt() )
		{
			return true;
		}

		return false;
	}
	public String getTxnname() {
		return txnname;
	}
	public void setTxnname(String txnname) {
		this.txnname = txnname;
	}
	public String getTxnindicator() {
		return txnindicator;
	}
	public void setTxnindicator(String txnindicator) {
		this.txnindicator = txnindicator;
	}
}
