/*
 * Extends the BranchReconBase row with fields for a reconciliation query and supplies entries for
 * a lookup list through ISupportLookup. The code for a lookup row is the branch, its description
 * is the entered date formatted with the bank's date format, and six extra values line up by index
 * with six localized column headers. The status and type constants are single-letter codes, and
 * several of them share a letter.
 */
package dm.persist.trans;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import java.sql.Date;

import javax.sql.RowSet;

public class BranchRecon extends BranchReconBase implements ISupportLookup {
    /**
     * Several codes share a letter: RECON_STATUS_RESPONDING and TRANSFER_TYPE_RESPONDING are both
     * R, and TXN_TYPE_CASH and TRANSFER_TYPE_CANCELLED are both C, so a code means something only
     * next to the field it came from.
     */
    public static final String TRANSFER_TYPE_ORIGINATION = "O";
    public static final String TXN_TYPE_CASH = "C";
    public static final String TXN_TYPE_TRANSFER = "T";
    public static final String TXN_STATUS_AUTHORISED = "A";
    public static final String TXN_STATUS_ENTRY = "E";
    public static final String RECON_STATUS_PENDING = "P";
    public static final String RECON_STATUS_RESPONDING = "R";
    public static final String TRANSFER_TYPE_RESPONDING = "R";
    public static final String TRANSFER_TYPE_CANCELLED = "C";
    
    /**
     * Starts at 0 until setActionFlag sets it.
     */
    private int actionFlag = 0;
    private Date fromDate;
    private Date upToDate;
    private String reconBranch;
    private String reconBranchDesc;
    private String bankCode;
    private String branchCode;
    /**
     * getLookupDesc does not read this field; it takes the date format from the bank parameters.
     */
    private String dateFormat;
    private String particulars;
    /**
     * These names are lower case and match the field names fromDate, upToDate and reconBranch,
     * unlike the capitalized PROP_ names used for table properties.
     */
    public static final String PROP_FROM_DATE = "fromDate";
    public static final String PROP_UPTO_DATE = "upToDate";
    public static final String PROP_RECONSILATION_BRANCH = "reconBranch";

    public BranchRecon() {
        super();
    }

    public BranchRecon(RowSet rs) {
        super(rs);
    }

	/**
	 * @return Returns the actionFlag.
	 */
	public int getActionFlag() {
		return actionFlag;
	}
	/**
	 * @param actionFlag The actionFlag to set.
	 */
	public void setActionFlag(int actionFlag) {
		this.actionFlag = actionFlag;
	}
	/**
	 * @return Returns the fromDate.
	 */
	public Date getFromDate() {
		return fromDate;
	}
	/**
	 * @param fromDate The fromDate to set.
	 */
	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}
	/**
	 * @return Returns the upToDate.
	 */
	public Date getUpToDate() {
		return upToDate;
	}
	/**
	 * @param upToDate The upToDate to set.
	 */
	public void setUpToDate(Date upToDate) {
		this.upToDate = upToDate;
	}
	/**
	 * @return Returns the reconBranch.
	 */
	public String getReconBranch() {
		return reconBranch;
	}
	/**
	 * @param reconBranch The reconBranch to set.
	 */
	public void setReconBranch(String reconBranch) {
		this.reconBranch = reconBranch;
	}
	/**
	 * @return Returns the bankCode.
	 */
	public String getBankCode() {
		return bankCode;
	}
	/**
	 * @param bankCode The bankCode to set.
	 */
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
	/**
	 * @return Returns the branchCode.
	 */
	public String getBranchCode() {
		return branchCode;
	}
	/**
	 * @param branchCode The branchCode to set.
	 */
	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
	/**
	 * @param dateFormat The dateFormat to set.
	 */
	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}
	/**
	 * @return Returns the dateFormat.
	 */
	public String getDateFormat() {
		return dateFormat;
	}
	/**
	 * 
	 * @return Returns the recon branch description
	 */
	public String getReconBranchDesc() {
	    return this.reconBranchDesc;
	}
	/**
	 * 
	 * @param reconBranDesc recon branch description
	 */
	public void setReconBranchDesc(String reconBranDesc) {
	    this.reconBranchDesc=reconBranDesc;
	}
	/**
	 * 
	 * @return Returns the particulars
	 */
	public String getParticulars() {
	    return this.particulars;
	}
	public void setParticulars(String particulars) {
	    this.particulars= particulars;
	}
    /**
     * The lookup code is the branch of the row, not reconBranch or branchCode.
     */
    public String getLookupCode() {
        return getBranch();
    }
    public String getLookupDesc() {
        // Looks up the bank from the row's own bank code, so getBank must already be set when this
        // runs.
        String defDateFormat = AppParams.getBankParam(getBank()).getDateFormat();
        return DateUtil.formatDate(this.getEnteredDate(),defDateFormat);
    }
	/**
	 * The array has six slots, and each index must match the same index in
	 * getAdditionalDataHeaders; adding a value means adding a header too.
	 */
	public Object[] getLookupAdditionalDisplay() {
		Object extraVals[] = new Object[6];
        extraVals[0] = getTransactionType();
		extraVals[1] = String.valueOf(getAdviceNo());
		// The amount is formatted with the decimal places set for this row's bank.
		extraVals[2] = NumberUtil.getFormattedAmount(this.getTransactionAmount(),AppParams.getDecimalPlace(getBank()));
		// Only the exact value D shows as Debit, and any other value shows as Credit; the
		// indicator must not be null, because equals is called on it.
		extraVals[3] = (this.getTransactionDrCr().equals("D")?"Debit":"Credit");
		// The branch code is turned into a string and padded with the character '0' towards a
		// width of 4.
		extraVals[4]= TextUtil.leftPad(Long.toString(this.getRecordOnBranchCode()),'0',4);
		extraVals[5] = this.getReconStatus();
		return extraVals;
	}
	
	/**
	 * Builds a new array on each call, localizing one label key per slot in the same order as
	 * getLookupAdditionalDisplay.
	 */
	public String[] getAdditionalDataHeaders()
    {
        String[] additionalDataHeaders=new String[6];
        additionalDataHeaders[0] = TextUtil.getLocalizedLabel("txntype");
		additionalDataHeaders[1] = TextUtil.getLocalizedLabel("advice.no");		
		additionalDataHeaders[2] = TextUtil.getLocalizedLabel("txn.amount");
		additionalDataHeaders[3] = TextUtil.getLocalizedLabel("txn.indicator");
		additionalDataHeaders[4] = TextUtil.getLocalizedLabel("recon.branch.code");
		additionalDataHeaders[5] = TextUtil.getLocalizedLabel("recon.status");
		return additionalDataHeaders;
    }
}
