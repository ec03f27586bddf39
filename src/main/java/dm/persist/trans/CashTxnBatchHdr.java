package dm.persist.trans;

import dm.bean.cache.AppParams;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * CashTxnBatchHdr()
 * This is a simple persist object to be used when sending data to/from the client
 * data services on the client side. This is the main persist object and the actual
 * implementation for tablemap for reading/inserting/updating is done here.
 */
 
public class CashTxnBatchHdr extends CashTxnBatchHdrBase implements ISupportLookup {
    /** Current user status used with cash tokens */
    private String usrWiseTokenStatus;
    /** Transaction status */
    private String txnTransactionStatus;
    /** CBL transaction status */
    private String cblTransactionStatus;
    /** Transaction type */
    private String txnTransactionType;
    /* Whether Different Color Needed for popUP */
    private boolean needDifferentColor;
    /* For CASH or VALUE TRANSFER */
    private boolean forValueTransfer;
    
    
    /* Cash transaction status codes */

	public final static String CASH_TXN_STATUS_AUTHORISED = "A";
	/**
	 * Status codes are single letters.
	 */
	public final static String CASH_TXN_STATUS_DISBURSED = "D";
	public final static String CASH_TXN_STATUS_ENTERED = "E";
	public final static String CASH_TXN_STATUS_REJECTED = "R";
	
	/* Cash transaction type codes */
	public final static String CASH_TXN_TYPE_REMITTANCE = "R";
	/**
	 * Type and status codes overlap: "D" and "R" are also status codes. A code must therefore be
	 * read against the field it came from.
	 */
	public final static String CASH_TXN_TYPE_DISBURSED = "D";
	public final static String CASH_TXN_TYPE_CLOSED = "C";
	public final static String CASH_TXN_TYPE_PREMATURE = "P";
	public final static String CASH_TXN_TYPE_IN = "I";
	public final static String CASH_TXN_TYPE_OUT = "O";
	public final static String CASH_TXN_TYPE_CASH = "S";
    /**
     * Type codes are not all single letters. They range from one to four characters, as in "TCGC".
     */
    public final static String CASH_TXN_TYPE_TERM_DEPOSIT_INTEREST = "TDI";
    public final static String CASH_TXN_TYPE_CHEQUE_BOOK_ISSUE = "CHI";
    public final static String CASH_TXN_TYPE_LOCKER_RENT = "LCK";
    public final static String CASH_TXN_TYPE_TRAVELLER_CHEQUE_GIFT_CHEQUE ="TCGC";
    
    /* Debit / credit indicators */
    public final static String CASH_TXN_INDICATOR_DEBIT = "CSDR";
    /**
     * The debit and credit indicators are four-letter codes that match none of the type codes.
     */
    public final static String CASH_TXN_INDICATOR_CREDIT = "CSCR";
	 
 

    /**
     * The flags needDifferentColor and forValueTransfer start false.
     */
    public CashTxnBatchHdr()
    {
    }

    /**
     * Constructor
     */
    public CashTxnBatchHdr(RowSet rs) {
        super(rs);
    }

    //-------------------------------------------------------------------
    //
    //  Overriden ISupportLookup methods
    //
    //-------------------------------------------------------------------

    public String getLookupCode() {
        // The batch number alone is the code, e.g. batch 42 gives "42".
        return new Long(getBatchNo()).toString();
    }

    /**
     * Formatted transaction amount when positive, else null.
     */
    public String getLookupDesc() {
        // A zero or negative amount gives null, so only positive amounts are shown.
        if(getTransactionAmount()>0){
            // The number of decimal places comes from the bank of this row.
            return NumberUtil.formatAmount(getTransactionAmount(), AppParams.getDecimalPlace(getBank()),getBank());
        }
        else
            return null;
    }

    /**
     * This method gets cblTransactionStatus
     */
    public String getCblTransactionStatus() {
        return cblTransactionStatus;
    }
    
    /**
     * This method sets cblTransactionStatus
     */
    public void setCblTransactionStatus(String cblTransactionStatus) {
        this.cblTransactionStatus = cblTransactionStatus;
    }
    
    /**
     * This method gets txnTransactionStatus
     */
    public String getTxnTransactionStatus() {
        return txnTransactionStatus;
    }
    
    /**
     * This method sets txnTransactionStatus
     */
    public void setTxnTransactionStatus(String txnTransactionStatus) {
        this.txnTransactionStatus = txnTransactionStatus;
    }
    
    /**
     * This method gets usrWiseTokenStatus
     */
    public String getUsrWiseTokenStatus() {
        return usrWiseTokenStatus;
    }
    
    /**
     * This method sets usrWiseTokenStatus
     */
    public void setUsrWiseTokenStatus(String usrWiseTokenStatus) {
        this.usrWiseTokenStatus = usrWiseTokenStatus;
    }
    
    /**
     * This method gets txnTransactionType
     */
    public String getTxnTransactionType() {
        return txnTransactionType;
    }
    
    /**
     * This method sets txnTransactionType
     */
    public void setTxnTransactionType(String txnTransactionType) {
        this.txnTransactionType = txnTransactionType;
    }
    
    /**
     * This method sets the state of ColorIndication as needed
     */
    public void setNeedDifferentColor(boolean needDifferentColor) {
        // Defaults to false until set.
        this.needDifferentColor = needDifferentColor;
    }

    /**
     * This method returns state of ColorIndication 
     * @return whether a different color is needed
     */
    public boolean isNeedDifferentColor() {
        return this.needDifferentColor;
    }
    
    /**
     * When Needed for value transfer operator id and Auth id needed to be displayed else
     * Lcy equivalent and remote branch
     */
    public Object[] getLookupAdditionalDisplay() {
        // There are two entries, in the same order as the two headers from
        // getAdditionalDataHeaders.
        Object[] additionalData = new Object[2];
        // The same flag selects the headers, so it must not change between fetching the headers
        // and fetching the values.
        if (this.needForValueTransfer()) {
            additionalData[0] = String.valueOf(this.getOperatorId());
            additionalData[1] = this.getAuthoriserId() == null ? "" : String.valueOf(this.getAuthoriserId());
        } else {
            // Formatted with the bank's decimal places, the same way as getLookupDesc.
            additionalData[0] = NumberUtil.formatAmount(this.getLocalCurrencyEquivalent(),AppParams.getDecimalPlace(this.getBank()),this.getBank());
            additionalData[1] = String.valueOf(this.getRemoteBranch());
        }
        return additionalData;
    }

    /*
     * (non-Javadoc)
     * @see dm.persist.common.ISupportLookup#getAdditionalDataHeaders()
     */
    public String[] getAdditionalDataHeaders() {
        String[] additionalDataLabel = new String[2];
        // Must branch on the same flag as getLookupAdditionalDisplay, so that labels and values
        // stay paired.
        if (this.needForValueTransfer()) {
            additionalDataLabel[0] = TextUtil.getLocalizedLabel("operator.id");
            additionalDataLabel[1] = TextUtil.getLocalizedLabel("authoriser.id");
        } else {
            additionalDataLabel[0] = TextUtil.getLocalizedLabel("lcy.equivalent");
            additionalDataLabel[1] = TextUtil.getLocalizedLabel("remote.branch");
        }
        return additionalDataLabel;
    }
    
    /**
     * Sets whether the popup shows operator id and authoriser id (value transfer)
     * instead of the lcy equivalent and remote branch.
     */
    public void setForValueTransfer(boolean forValueTransfer) {
        // Unset, the flag is false, which gives the lcy equivalent and remote branch columns.
        this.forValueTransfer = forValueTransfer;
    }
    
    /*
     * True when the lookup is used for a value transfer.
     */
    public boolean needForValueTransfer() {
        return this.forValueTransfer;
    }

}
