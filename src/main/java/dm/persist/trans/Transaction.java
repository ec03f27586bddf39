/*
 * Transaction is the TRANSACTIONS row bean from TransactionBase, extended with lookup behaviour
 * and extra screen fields. getLookupCode, getLookupDesc, getLookupAdditionalDisplay and
 * getAdditionalDataHeaders all read the inherited column values. Two flags, needBatchDisplay and
 * needDisplayCol, decide which number is returned as the code and whether the extra columns
 * appear. Both flags must be set before the lookup methods are called.
 */
package dm.persist.trans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class Transaction extends TransactionBase implements ISupportLookup {
	
	/**
	 * This field and the others declared in this class have no entry in TransactionBase's field
	 * map, so getLogicalFields and getDbColumnFor do not cover them.
	 */
	private String acctName;

	/**
	 * Defaults to false, so both extra-column methods return null until it is switched on.
	 */
	private boolean needDisplayCol;

	/**
	 * When true, getLookupCode returns the batch number instead of the transaction number.
	 */
	private boolean needBatchDisplay;	
	
	private boolean instException;
	
	private boolean branchException;
	
	private boolean bankException;

	private String draweeBank;
	
	private String draweeBranch;
	
	private double fromAmount;
	
	private double toAmount;
	
	private String fromRecords;

	private String nameLong;
	
	private long srlNo;
	
	/**
	 * Some code values repeat across these constant groups: TXN_STATUS_DISBURSED and
	 * TRANSACTION_DEBIT are both "D", and TRANSACTION_ACCT_CLOSURE and TRANSACTION_CASH are both
	 * "C". A value alone therefore does not show which constant it matched.
	 */
	public static final String TXN_STATUS_AUTHORISED = "A";

	public static final String TXN_STATUS_REVERSED = "R";
	
	public static final String TXN_STATUS_DISBURSED = "D";
	
	public static final String TXN_STATUS_INSTRUMENT_ISSUED = "E";
	
	public static final String TRANSACTION_DEBIT = "D";
	
	public static final String TRANSACTION_WITHDRAWL = "W";

	public static final String TRANSACTION_ACCT_CLOSURE = "C";
	
	/**
	 * Two-letter values, kept apart from the single-letter transaction codes above.
	 */
	public static final String DEBIT = "DR";
	
	public static final String CREDIT = "CR";	
	
	public static final String TRANSACTION_CASH = "C";
	
	public static final String TRANSACTION_TRANSFER = "T";	

	public static final String TRANSACTION_INWARD = "I";
	
	public static final String TRANSACTION_OUTWARD = "O";	

	public static final String TRANSACTION_CLEARING = "L";

	
	public static final String ACCOUNT_MASTER = "AM";

	public static final String GENERAL_LEDGER = "GL";	

	public Transaction() {
	}

	/**
	 * Passes the row straight to TransactionBase's constructor.
	 */
	public Transaction(RowSet rs) {
		super(rs);
	}

	/**
	 * @see dm.persist.common.ISupportLookup#getLookupCode()
	 */
	public String getLookupCode() {
		// Example: with batchNo 42 and transactionNo 1007, the code is "42" when the flag is set
		// and "1007" otherwise.
		if (isNeedBatchDisplay()) {
			return new Long(getBatchNo()).toString();
		}
		return new Long(getTransactionNo()).toString();
	}

	/**
	 * @see dm.persist.common.ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc() {
		// The description is the amount formatted by Double.toString, so 1500 becomes "1500.0" and
		// 10000000 becomes "1.0E7".
		return new Double(getTransactionAmount()).toString();
	}

	public String getAcctName() {
		return this.acctName;
	}

	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}

	public Object[] getLookupAdditionalDisplay() {
		Object[] addData = null;
		// Returns null when the columns are off. The value order (module, scheme, account number,
		// particulars) must match the headings from getAdditionalDataHeaders.
		if (needDisplayCol()) {
			addData = new Object[4];		
			addData[0] = this.getModule();
			addData[1] = this.getScheme();
			addData[2] = this.getAcctNo();
			addData[3] = this.getParticulars();
		}
		return addData;
	}

	public String[] getAdditionalDataHeaders() {
		String headings[] = null;
		// Uses the same guard as getLookupAdditionalDisplay, so headings and values are either
		// both null or both four long. The labels are looked up by localized resource keys.
		if (needDisplayCol()) {
			headings = new String[4];
			headings[0] = TextUtil.getLocalizedLabel("module.code");
			headings[1] = TextUtil.getLocalizedLabel("scheme.code");
			headings[2] = TextUtil.getLocalizedLabel("acct.no");
			headings[3] = TextUtil.getLocalizedLabel("particulars");
		}
		return headings;
	}

	public void setNeedDisplayCol(boolean needDisplayCol) {
		this.needDisplayCol = needDisplayCol;
	}

	public boolean needDisplayCol() {
		return this.needDisplayCol;
	}

	public boolean isNeedBatchDisplay() {
		return needBatchDisplay;
	}

	public void setNeedBatchDisplay(boolean needBatchDisplay) {
		this.needBatchDisplay = needBatchDisplay;
	}

	public boolean isInstException() {
		return instException;
	}

	public void setInstException(boolean instException) {
		this.instException = instException;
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

	public String getDraweeBranch() {
		return draweeBranch;
	}

	public void setDraweeBranch(String draweeBranch) {
		this.draweeBranch = draweeBranch;
	}

	public String getDraweeBank() {
		return draweeBank;
	}

	public void setDraweeBank(String draweeBank) {
		this.draweeBank = draweeBank;
	}

	/**
	 * Returns the fromAmount.
	 * @return double
	 */
	public double getFromAmount() {
		return fromAmount;
	}

	/**
	 * Sets the fromAmount.
	 * @param fromAmount The fromAmount to set
	 */
	public void setFromAmount(double fromAmount) {
		this.fromAmount = fromAmount;
	}

	/**
	 * Returns the toAmount.
	 * @return double
	 */
	public double getToAmount() {
		return toAmount;
	}

	/**
	 * Sets the toAmount.
	 * @param toAmount The toAmount to set
	 */
	public void setToAmount(double toAmount) {
		this.toAmount = toAmount;
	}

	/**
	 * Returns the fromRecords.
	 * @return String
	 */
	public String getFromRecords() {
		return fromRecords;
	}

	/**
	 * Sets the fromRecords.
	 * @param fromRecords The fromRecords to set
	 */
	public void setFromRecords(String fromRecords) {
		this.fromRecords = fromRecords;
	}

	public String getNameLong() {
		return nameLong;
	}

	public void setNameLong(String string) {
		nameLong = string;
	}

	public long getSrlNo() {
		return srlNo;
	}

	public void setSrlNo(long l) {
		srlNo = l;
	}

}
