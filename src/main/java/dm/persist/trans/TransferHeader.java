package dm.persist.trans;

import dm.bean.cache.AppParams;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import java.sql.Date;

import javax.sql.RowSet;

/**
 * Extends TransferHeaderBase, 
 * adds methods, etc. that are required
 */

public class TransferHeader extends TransferHeaderBase implements ISupportLookup {
	/**
	 * Status codes and type codes share letters: reject and remittance are both "R", and tally and
	 * general transfer are both "T". A code only has meaning next to the field it was read from.
	 */
	public static final String TRANS_ENTRY_STATUS = "E" ;
    public static final String TRANS_AUTHORIZE_STATUS = "A" ;
	public static final String TRANS_REJECT_STATUS = "R";
	public static final String TRANS_TALLY_STATUS = "T";
	public static final String TRANS_UNTALLY_STATUS = "U";
    public static final String TRANS_REMITTANCE_TYPE = "R" ;
	public static final String TRANS_DISBURSED_TYPE = "D" ;
	public static final String TRANS_CLOSED_TYPE = "C";
	public static final String TRANS_PREMATURE_TYPE = "P";
	public static final String TRANS_IN_TYPE = "I";
	public static final String TRANS_OUT_TYPE = "O";
	public static final String TRANS_LOAN_MISC_DR_TYPE = "L";

	public static final String TRANS_TRANSFER_GENERAL_TYPE = "T";
	public static final String TRANS_ATM_TYPE = "ATM";
	public static final String TRANS_POINT_OF_SALE_TYPE = "POS";
	public static final String TRANS_INTERNET_TYPE ="INET";
	public static final String TRANS_MOBILE_TYPE = "MOB" ;
	public static final String TRANS_TELEBANKING_TYPE = "TELE";
	public static final String TRANS_TERM_DEPOSIT_INTEREST_TYPE = "TDI";
	public static final String TRANS_CHEQUE_BOOK_ISSUE_TYPE = "CHI";
	public static final String TRANS_LOCKER_RENT_TYPE = "LCK";
	public static final String TRANS_TRAVELLER_CHEQUE_GIFT_CHEQUE_TYPE = "TCGC";
	public static final String TRANS_PROFIT_LOSS_TYPE = "PL";
    /**
     * Cash transaction type.
     */
    public static final String TRANS_CASH_TYPE = "S";
	
	/**
	 * This field and the ones below it are held only on the object. None of them has an entry in
	 * the base class field map, so they carry no column of TRANSFERHEADER.
	 */
	private double transactionAmount;
	/**
	 * holds instrument type description.
	 */
	private String instrumentDesc;
	/**
	 * refers if EXTRA COLUMN header is to be displayed in lookup
	 * pop-up or not.
	 */
	private boolean needDisplayCol; 
	
	/**
	 * Reference for RTGS/NEFT transactions
	 */
	private boolean rtgsNeftFlag;
	
	/**
	 * used to display transaction date.
	 */
	private Date transDate;
	
	/** Creates new TransferHeader */
    public TransferHeader() {
    }

    public TransferHeader(RowSet rowSet) {
        super(rowSet);
    }
	
	
	public double getTransactionAmount() {
		return transactionAmount;
	}

	public void setTransactionAmount(double amount) {
		transactionAmount = amount;
	}
	
	/**
	 * Only the batch number is used, but the table key also holds bank, branch and batch creation
	 * date, so batches from different dates can show the same code.
	 */
	public String getLookupCode() {
		return String.valueOf(getBatchNo());
	}
	
	/**
	 * Returns the instrument type code, not the description held in instrumentDesc.
	 */
	public String getLookupDesc() {
		return getInstrumentType();
	}
	
	public boolean needDisplayCol() {
		return needDisplayCol;
	}
	
    /**
     * sets whether the extra columns are displayed in the lookup pop-up.
     * @param target boolean specifies if the extra columns are
     * displayed or not.
     */
    public void setNeedDisplayCol(boolean target) {
        needDisplayCol = target;
    }
	
	/**
	 * Returns null unless the extra columns are switched on. The two values must stay in the same
	 * order as the headers from getAdditionalDataHeaders. The debit total is formatted with the
	 * decimal places set for this bank.
	 */
	public Object[] getLookupAdditionalDisplay() {
		Object[] addInfo = null;
		if (needDisplayCol()) {
			addInfo = new Object[2];
			addInfo[0] = getInstrumentDesc();
			addInfo[1] = NumberUtil.getFormattedAmount(getTotalDebitAmount(), AppParams.getDecimalPlace(getBank()));
		}
		return addInfo;
	}
	
	/**
	 * Returns null exactly when getLookupAdditionalDisplay does, so headers and values always
	 * agree in count.
	 */
	public String[] getAdditionalDataHeaders() {
		String[] headers = null;
		if (needDisplayCol()) {
			headers = new String[2];
			headers[0] = TextUtil.getLocalizedLabel("inst.desc");
			headers[1] = TextUtil.getLocalizedLabel("amount");
		}
		return headers;
	}
	
	/**
	 * getter method to get the instrument description.
	 */
	public String getInstrumentDesc() {
		return instrumentDesc;
	}
	
	/**
	 * setter method to set the instrument description.
	 */
	public void setInstrumentDesc(String desc) {
		instrumentDesc = desc;
	}
	
	/**
	 * Gets RTGS/NEFT reference flag
	 * @return RTGS/NEFT reference flag for the transaction batch
	 */
	public boolean isRtgsNeftFlag() {
		return rtgsNeftFlag;
	}
	
	/**
	 * Set RTGS/NEFT reference flag 
	 * @param rtgsNeftFlag RTGS/NEFT reference flag
	 */
	public void setRtgsNeftFlag(boolean rtgsNeftFlag) {
		this.rtgsNeftFlag = rtgsNeftFlag;
	}

	public Date getTransDate() {
		return transDate;
	}

	public void setTransDate(Date transDate) {
		this.transDate = transDate;
	}

}
