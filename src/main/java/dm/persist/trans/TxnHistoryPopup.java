package dm.persist.trans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

/**
 * Provides lookup implementation on class
 * {@link TxnHistoryBase}
 * 
 * 
 */
public class TxnHistoryPopup extends TxnHistoryBase implements ISupportLookup {

	/**
	 * These fields are not entries in the base class field map, so they have no column mapping and
	 * do not appear in getLogicalFields.
	 */
	private String acctName;
	private boolean needDisplayCol;
	private boolean needBatchDisplay;
	private boolean instException;
	private boolean branchException;
	private boolean bankException;
	private String draweeBank;
	private String draweeBranch;
	
	/**
	 * Values repeat across groups: "D" is both TXN_STATUS_DISBURSED and TRANSACTION_DEBIT, and "C"
	 * is both TRANSACTION_ACCT_CLOSURE and TRANSACTION_CASH. Compare a field only with the
	 * constants of its own group.
	 */
	public final static String TXN_STATUS_AUTHORISED = "A";
	public final static String TXN_STATUS_REVERSED = "R";
	public final static String TXN_STATUS_DISBURSED = "D";
	public final static String TXN_STATUS_INSTRUMENT_ISSUED = "E";

	public final static String TRANSACTION_DEBIT = "D";
	public final static String TRANSACTION_WITHDRAWL = "W";
	public final static String TRANSACTION_ACCT_CLOSURE = "C";

	public final static String DEBIT = "DR";
	public final static String CREDIT = "CR";

	public final static String TRANSACTION_CASH = "C";
	public final static String TRANSACTION_TRANSFER = "T";

	public final static String TRANSACTION_INWARD = "I";
	public final static String TRANSACTION_OUTWARD = "O";
	public final static String TRANSACTION_CLEARING = "L";

	/**
	 * Provides empty 'public' constructor
	 */
	public TxnHistoryPopup() {
		// default 'public' constructor
	}

	/**
	 * Provides row set based 'public' constructor
	 * 
	 * @param rset
	 *            row set instance
	 */
	public TxnHistoryPopup(javax.sql.RowSet rset) {
		super(rset);
	}

	/*****************************************************************
	 * Overridden Methods from Implemented APIs
	 ****************************************************************/
	/**
	 * {@link ISupportLookup#getLookupCode()}
	 */
	public String getLookupCode() {
		// Decimal text of the transaction number, e.g. 1024 gives "1024".
		return new Long(getTransactionNo()).toString();
	}

	/**
	 * {@link ISupportLookup#getLookupDesc()}
	 */
	public String getLookupDesc() {
		// Double.toString keeps ".0" on whole amounts and switches to exponent form from ten
		// million up, e.g. 1500 gives "1500.0" and 12500000 gives "1.25E7".
		return new Double(getTransactionAmount()).toString();
	}

	/**
	 * @return the acctName
	 */
	public String getAcctName() {
		return acctName;
	}

	/**
	 * @param acctName
	 *            the acctName to set
	 */
	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}

	/**
	 * The order must match getAdditionalDataHeaders. An unset batch number shows as "0", and type
	 * and particulars may be null.
	 */
	public Object[] getLookupAdditionalDisplay() {

		Object ret[] = new Object[3];
		ret[0] = String.valueOf(getBatchNo());
		ret[1] = getTransactionType();
		ret[2] = getParticulars();
		return ret;
	}

	public String[] getAdditionalDataHeaders() {

		String ret[] = { TextUtil.getLocalizedLabel("batch.no"),
				TextUtil.getLocalizedLabel("txn.type"),
				TextUtil.getLocalizedLabel("particulars") };
		return ret;
	}

	/**
	 * @param needDisplayCol
	 *            the needDisplayCol to set
	 */
	public void setNeedDisplayCol(boolean needDisplayCol) {
		this.needDisplayCol = needDisplayCol;
	}

	/**
	 * @return the needDisplayCol
	 */
	public boolean needDisplayCol() {
		// Named without an "is" or "get" prefix, so JavaBeans introspection does not treat it as a
		// property getter.
		return needDisplayCol;
	}

	/**
	 * @return the needBatchDisplay
	 */
	public boolean isNeedBatchDisplay() {
		return needBatchDisplay;
	}

	/**
	 * @param needBatchDisplay the needBatchDisplay to set
	 */
	public void setNeedBatchDisplay(boolean needBatchDisplay) {
		this.needBatchDisplay = needBatchDisplay;
	}

	/**
	 * @return the instException
	 */
	public boolean isInstException() {
		return instException;
	}

	/**
	 * @param instException the instException to set
	 */
	public void setInstException(boolean instException) {
		this.instException = instException;
	}
	
	

	/**
	 * @return the branchException
	 */
	public boolean isBranchException() {
		return branchException;
	}

	/**
	 * @param branchException the branchException to set
	 */
	public void setBranchException(boolean branchException) {
		this.branchException = branchException;
	}

	/**
	 * @return the bankException
	 */
	public boolean isBankException() {
		return bankException;
	}

	/**
	 * @param bankException the bankException to set
	 */
	public void setBankException(boolean bankException) {
		this.bankException = bankException;
	}
	

	/**
	 * @return the draweeBranch
	 */
	public String getDraweeBranch() {
		return draweeBranch;
	}

	/**
	 * @param draweeBranch the draweeBranch to set
	 */
	public void setDraweeBranch(String draweeBranch) {
		this.draweeBranch = draweeBranch;
	}

	/**
	 * @return the draweeBank
	 */
	public String getDraweeBank() {
		return draweeBank;
	}

	/**
	 * @param draweeBank the draweeBank to set
	 */
	public void setDraweeBank(String draweeBank) {
		this.draweeBank = draweeBank;
	}

} // End of Class TxnHistoryPopup
