/*
 * Adds display-only fields (branch names, GL account names, a transfer code description) to a
 * mapped TRANSFERTRANSACTIONS row and exposes the row to lookups through ISupportLookup. The
 * lookup code is the batch number, and there is no description. The extra display data comes as
 * two parallel 19-slot arrays, one of values and one of localized headers, and both are filled
 * only after setForValueTransfer(true) has been called on the instance.
 */
package dm.persist.trans;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Description:TransferTransactions Class
 *
 */
public class TransferTransactions extends TransferTransactionsBase implements ISupportLookup {
	// other than db mapping

	private String debitBranchName;
	/**
	 * These name fields are not in the table mapping, so the caller must set them before the
	 * lookup arrays are built; a name left unset shows up as the text "null".
	 */
	private String debitGLAcctName;
	private String creditBranchName;
	private String creditGLAcctName;
	private String transCodeDesc;

	/**
	 * Defaults to false, so until it is set both lookup arrays come back as 19 null slots.
	 */
	private boolean forValueTransfer;

	/**
	 * Public constructor
	 */
	public TransferTransactions() {
		super();
	}

	public TransferTransactions(RowSet _rowSet) {
		super(_rowSet);
	}

	public String getDebitBranchName() {
		return debitBranchName;
	}

	public void setDebitBranchName(String debitBranchName) {
		this.debitBranchName = debitBranchName;
	}

	public String getDebitGLAcctName() {
		return debitGLAcctName;
	}

	public void setDebitGLAcctName(String debitGLAcctName) {
		this.debitGLAcctName = debitGLAcctName;
	}

	public String getCreditBranchName() {
		return creditBranchName;
	}

	public void setCreditBranchName(String creditBranchName) {
		this.creditBranchName = creditBranchName;
	}

	public String getCreditGLAcctName() {
		return creditGLAcctName;
	}

	public void setCreditGLAcctName(String creditGLAcctName) {
		this.creditGLAcctName = creditGLAcctName;
	}

	/**
	 * The long batch number is turned into its decimal text, so batch 42 gives "42".
	 */
	public String getLookupCode() {
		return String.valueOf(getBatchNo());
	}

	public String getLookupDesc() {
		return null;
	}

	/**
	 * Slot i here must line up with header i from getAdditionalDataHeaders, so adding or moving a
	 * column means changing both methods together. Each value goes through String.valueOf, so a
	 * null string becomes "null" and numbers use Java's default text, for example an amount of
	 * 2500 becomes "2500.0".
	 */
	public Object[] getLookupAdditionalDisplay() {
		Object[] objArray = new Object[19];

		// The bank's date format is fetched before the flag is checked, so this lookup runs even
		// when the array is returned empty.
		String dateFormat = AppParams.getBankParam(getBank()).getDateFormat();

		if (needForValueTransfer()) {
			objArray[0] = String.valueOf(getDebitBranch());
			objArray[1] = String.valueOf(getDebitBranchName());
			objArray[2] = String.valueOf(getDebitModule());
			objArray[3] = String.valueOf(getDebitScheme());
			objArray[4] = String.valueOf(getDebitAccountNo());
			objArray[5] = String.valueOf(getDebitGLAcctName());
			objArray[6] = String.valueOf(getDebitParticulars());
			// The branch transaction date is the only value formatted with the bank's date format;
			// every other slot uses plain string conversion.
			objArray[7] = DateUtil.formatDate(getBranchTransDate(), dateFormat);
			objArray[8] = String.valueOf(getTransactionType());
			objArray[9] = String.valueOf(getTransferCode());
			objArray[10] = String.valueOf(getTransCodeDesc());
			objArray[11] = String.valueOf(getTransactionAmount());
			objArray[12] = String.valueOf(getCreditBranch());
			objArray[13] = String.valueOf(getCreditBranchName());
			objArray[14] = String.valueOf(getCreditModule());
			objArray[15] = String.valueOf(getCreditScheme());
			objArray[16] = String.valueOf(getCreditAccountNo());
			objArray[17] = String.valueOf(getCreditGLAcctName());
			objArray[18] = String.valueOf(getCreditParticulars());
		}

		return objArray;
	}

	/**
	 * Header texts are localized through TextUtil, and each index matches the value slot of the
	 * same index in getLookupAdditionalDisplay.
	 */
	public String[] getAdditionalDataHeaders() {
		String[] objArray = new String[19];

		if (needForValueTransfer()) {
			objArray[0] = TextUtil.getLocalizedLabel("debit branch");
			objArray[1] = TextUtil.getLocalizedLabel("debit branch name");
			objArray[2] = TextUtil.getLocalizedLabel("debit module");
			objArray[3] = TextUtil.getLocalizedLabel("debit scheme");
			objArray[4] = TextUtil.getLocalizedLabel("debit account no");
			objArray[5] = TextUtil.getLocalizedLabel("debit account name");
			objArray[6] = TextUtil.getLocalizedLabel("debit particular");
			objArray[7] = TextUtil.getLocalizedLabel("branch trans date");
			objArray[8] = TextUtil.getLocalizedLabel("transaction reference");
			objArray[9] = TextUtil.getLocalizedLabel("party code");
			objArray[10] = TextUtil.getLocalizedLabel("particular");
			objArray[11] = TextUtil.getLocalizedLabel("amount");
			objArray[12] = TextUtil.getLocalizedLabel("credit branch");
			objArray[13] = TextUtil.getLocalizedLabel("credit branch name");
			objArray[14] = TextUtil.getLocalizedLabel("credit module");
			objArray[15] = TextUtil.getLocalizedLabel("credit scheme");
			objArray[16] = TextUtil.getLocalizedLabel("credit account no");
			objArray[17] = TextUtil.getLocalizedLabel("credit account name");
			objArray[18] = TextUtil.getLocalizedLabel("credit particular");
		}

		return objArray;
	}

	public void setForValueTransfer(boolean forValueTransfer) {
		this.forValueTransfer = forValueTransfer;
	}

	/**
	 * This flag is read only by the two lookup array methods in this class.
	 */
	public boolean needForValueTransfer() {
		return forValueTransfer;
	}

	public String getTransCodeDesc() {
		return transCodeDesc;
	}

	/**
	 * The description is not loaded from the table; it is shown in display slot 10, next to the
	 * transfer code in slot 9.
	 */
	public void setTransCodeDesc(String transCodeDesc) {
		this.transCodeDesc = transCodeDesc;
	}
	
}
