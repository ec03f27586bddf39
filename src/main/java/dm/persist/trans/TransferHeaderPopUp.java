package dm.persist.trans;

import dm.bean.cache.AppParams;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Lookup row that shows the total debit as its description and the total credit as its one extra
 * column, whatever needDisplayCol says.
 */
public class TransferHeaderPopUp extends TransferHeader implements ISupportLookup {
    private boolean needDifferentColor;
    
    /**
     * RTGS/NEFT reference flag
     */
    private boolean rtgsNeftFlag;
    
	public TransferHeaderPopUp(){
	}
	
	public TransferHeaderPopUp(RowSet rowSet) {
        super(rowSet);
    }

    // overwritten methods for LOOKUP
    public String getLookupCode() {
        return String.valueOf(getBatchNo());
    }

    public String getLookupDesc() {
		int decPlace = AppParams.getDecimalPlace(getBank()) ; 
		return dm.common.NumberUtil.formatAmount(getTotalDebitAmount(), decPlace, getBank()) ;
	}
	
	public String[] getAdditionalDataHeaders() {
		// Always one header, matching the single value from getLookupAdditionalDisplay.
		String[] addHeaders = new String[1];
		addHeaders[0] = TextUtil.getLocalizedLabel("total.credit.amt");
		return addHeaders;
	}
	
	/**
	 * overriden method for concrete class.
	 */
	public Object[] getLookupAdditionalDisplay() {
		Object[] addInfo = new Object[1];
		// Both amounts use the decimal places set for the bank of this batch.
		int decPlace = AppParams.getDecimalPlace(getBank()) ;
		addInfo[0] = dm.common.NumberUtil.formatAmount(getTotalCreditAmount(), decPlace, getBank()) ;
		return addInfo;
	}
	
	/**
	 * Set flag for modifying color
	 * @param negative boolen indicating to change color
	 */
	public void setNeedDifferentColor(boolean negative){
		this.needDifferentColor=negative;
	}
	
	/**
	 * Get flag for modifying color
	 * @return boolen indicating to change color
	 */
	public boolean isNeedDifferentColor(){
		return needDifferentColor;
	}
	
	/**
	 * Gets RTGS/NEFT reference flag
	 * @return RTGS/NEFT reference flag for the transaction batch
	 */
	public boolean isRtgsNeftFlag() {
		// These accessors use the field declared in this class, so the field of the same name in
		// TransferHeader is left untouched for pop-up objects.
		return rtgsNeftFlag;
	}
	
	/**
	 * Set RTGS/NEFT reference flag 
	 * @param rtgsNeftFlag RTGS/NEFT reference flag
	 */
	public void setRtgsNeftFlag(boolean rtgsNeftFlag) {
		this.rtgsNeftFlag = rtgsNeftFlag;
	}

}
