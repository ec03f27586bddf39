/*
 * Lookup entry for disbursement schedule rows, keyed by loan serial number, with the application
 * serial number as the description. Two extra columns, member name and disbursed amount, appear
 * only when the display flag is set.
 */
package dm.persist.loans;

import dm.bean.cache.AppParams;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class AgriLoanDisbScheduleApplPop extends AgriLoanDisbScheduleBase
		implements ISupportLookup{
	
	/**
     * 	The Member Name
     */
    private java.lang.String memberName;
    
    /**
	 * 	This is used to display the additional data.
	 * 		if true,additional data is displayed
	 * 		if false,no additional data is displayed 
	 */
	private boolean displayColumn;

	public AgriLoanDisbScheduleApplPop() {
	}
	public AgriLoanDisbScheduleApplPop(RowSet rowset){
		super(rowset);
	}

	public java.lang.String getMemberName() {
		return memberName;
	}
	public void setMemberName(java.lang.String memberName) {
		this.memberName = memberName;
	}
	
	public String getLookupCode() {
		return String.valueOf(getLoanSerialNo());
	}

	public String getLookupDesc() {
		return String.valueOf(getApplicationSerialNo());
	}

	/**
	 * The bank's decimal places are read before the flag check, so AppParams is consulted even
	 * when the result is null. With the flag false, as it is by default, this method and
	 * getAdditionalDataHeaders both return null.
	 */
	public Object[] getLookupAdditionalDisplay() {
		int decimalPlace = AppParams.getDecimalPlace(getBank());
		Object[] rowObj = null;
		if(this.needDisplayCol()){
			rowObj = new Object[2];
			rowObj[0] = this.getMemberName();
			rowObj[1] = NumberUtil.getFormattedAmount(getDisbursementAmount(), 
					decimalPlace);
		}
		return rowObj;
	}
			
	public String[] getAdditionalDataHeaders() {
		String[] headers = null;
		if(this.needDisplayCol()){
			headers = new String[2];
			headers[0] = TextUtil.getLocalizedLabel("member.name");
			headers[1] = TextUtil.getLocalizedLabel("loan.disbursed.amt");
		}
		return headers;
	}
	
	/**
	 * Must be called with true before the lookup asks for the extra columns or their headers.
	 */
	public void setNeedDisplayCol(boolean displayColumn) {
		this.displayColumn = displayColumn;
	}

	public boolean needDisplayCol() {
		return displayColumn;
	}
}
