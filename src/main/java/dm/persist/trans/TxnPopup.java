package dm.persist.trans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * The class <code>TxnPopup</code> extends the class <code>TransactionBase</code> 
 * and implements the interface <code>ISupportLookup</code>.
 *
 */
public class TxnPopup extends TransactionBase implements ISupportLookup {
	
	/**
	 * These display fields and flags are not read by the lookup methods. The boolean flags start
	 * false and the strings null until set.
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
     * Status codes share letters with the type and amount-type codes below: "D" is both disbursed
     * and debit, and "C" is both account closure and cash. Compare a field only against the group
     * it belongs to.
     */
    public static final String TXN_STATUS_AUTHORISED = "A";
    public static final String TXN_STATUS_REVERSED = "R";
    public static final String TXN_STATUS_DISBURSED = "D";
    
    public static final String TXN_STATUS_INSTRUMENT_ISSUED = "E";
	/**
	 * Constant Transaction Type.
	 */
	public static final String TRANSACTION_DEBIT = "D";
	
	public static final String TRANSACTION_WITHDRAWL = "W";
	
	public static final String TRANSACTION_ACCT_CLOSURE = "C";
	
	public static final String DEBIT ="DR";
	
	public static final String CREDIT = "CR";
	
	/**
	 * Constant amountType.
	 */
	public static final String TRANSACTION_CASH = "C";
	
	public static final String TRANSACTION_TRANSFER = "T";
	
	public static final String TRANSACTION_INWARD = "I";

	public static final String TRANSACTION_OUTWARD = "O";

	public static final String TRANSACTION_CLEARING = "L";

    
    /**
	 * Returns the lookupCode.
	 * @return String
	 */
	public String getLookupCode() {
		// The lookup code is the transaction number in plain decimal, e.g. 1024 gives "1024".
		return new Long(getTransactionNo()).toString();
	}
	/**
	 * Returns the lookupDesc.
	 * @return String
	 */
	public String getLookupDesc() {
		// Double.toString is not currency formatting: 1500.5 gives "1500.5", 100 gives "100.0" and
		// 10000000 gives "1.0E7".
		return new Double(getTransactionAmount()).toString();
	}  
    
 	/**
	 * No-argument constructor.
	 */
	public TxnPopup() {
	}
	
	public TxnPopup(RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the acctName.
	 * @return String
	 */
	public String getAcctName() {
		return acctName;
	}

	/**
	 * Sets the acctName.
	 * @param acctName The acctName to set
	 */
	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}
	
    /**
     * Returns the additional data to be displayed 
     * in the Lookup component. 
     * 
     * @return Object[] 
     */ 
    public Object[] getLookupAdditionalDisplay() {
		// Slot order must match getAdditionalDataHeaders: batch number, transaction type,
		// particulars. Change both methods together.
		Object[] displayData = new Object[3];
		displayData[0] = String.valueOf(getBatchNo());
		displayData[1] = getTransactionType();
		displayData[2] = getParticulars();
		return displayData;
	} 
	
	public String[] getAdditionalDataHeaders() {
		// Same length and order as getLookupAdditionalDisplay, so header i labels value i.
		String additionalHeaders[] = new String[3]; 
		additionalHeaders[0] = TextUtil.getLocalizedLabel("batch.no"); 
		additionalHeaders[1] = TextUtil.getLocalizedLabel("txn.type"); 
		
		additionalHeaders[2] = TextUtil.getLocalizedLabel("particulars");
		return additionalHeaders;
	}
	
    public boolean needDisplayCol() {
        return needDisplayCol;
    }

    /**
     * @param b
     */
    public void setNeedDisplayCol(boolean b) {
        needDisplayCol = b;
    }
/**
 * @return Returns the needBatchDisplay.
 */
public boolean isNeedBatchDisplay() {
	return needBatchDisplay;
}
/**
 * @param needBatchDisplay The needBatchDisplay to set.
 */
public void setNeedBatchDisplay(boolean needBatchDisplay) {
	this.needBatchDisplay = needBatchDisplay;
}
	public boolean isInstException() {
		return instException;
	}
	/**
	 * @param instException
	 */
	public void setInstException(boolean instException) {
		this.instException = instException;
	}
	/**
	 * @return Returns the branchException.
	 */
	public boolean isBranchException() {
		return branchException;
	}
	/**
	 * @param branchException The branchException to set.
	 */
	public void setBranchException(boolean branchException) {
		this.branchException = branchException;
	}
	/**
	 * @return Returns the bankException.
	 */
	public boolean isBankException() {
		return bankException;
	}
	/**
	 * @param bankException The bankException to set.
	 */
	public void setBankException(boolean bankException) {
		this.bankException = bankException;
	}
	/**
	 * @return Returns the draweeBranch.
	 */
	public String getDraweeBranch() {
		return draweeBranch;
	}
	/**
	 * @param draweeBranch The draweeBranch to set.
	 */
	public void setDraweeBranch(String draweeBranch) {
		this.draweeBranch = draweeBranch;
	}
	/**
	 * @return Returns the draweeBank.
	 */
	public String getDraweeBank() {
		return draweeBank;
	}
	/**
	 * @param draweeBank The draweeBank to set.
	 */
	public void setDraweeBank(String draweeBank) {
		this.draweeBank = draweeBank;
	}
}
