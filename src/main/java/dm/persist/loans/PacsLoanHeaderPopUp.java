/*
 * Narrows the lookup view of a loan header to three things, whatever the parent's display flags
 * say. These are the application number, the application date in the bank's date format, and one
 * application amount column with its label.
 */
package dm.persist.loans;

import dm.persist.common.ISupportLookup;

public class PacsLoanHeaderPopUp extends PacsLoanHeader implements ISupportLookup{

	
	public PacsLoanHeaderPopUp(){
		
	}
	public PacsLoanHeaderPopUp(javax.sql.RowSet toCopy) {
	    super(toCopy);
	}
	public String getLookupCode() {
		return String.valueOf(getLoanApplicationNo());
	}
	public String getLookupDesc() {
		// Unlike the parent there is no amount fallback, so a missing date gives an empty string.
		if(getLoanApplicationDate()!=null){
			String dateFormat = dm.bean.cache.AppParams.getBankParam(getBank()).getDateFormat();
			return dm.common.DateUtil.formatDate(getLoanApplicationDate(), dateFormat);
		}
		return "";
	}
	public Object[] getLookupAdditionalDisplay() {
		// Always exactly one column, matching the single label from getAdditionalDataHeaders.
		Object[] header=new Object[1];
		int decimalPlace = dm.bean.cache.AppParams.getDecimalPlace(getBank());
		header[0] = dm.common.NumberUtil.getFormattedAmount(getLoanApplicationAmount(), decimalPlace);
		return header;
	}

	public String[] getAdditionalDataHeaders() {
		String[] headers=new String[1];
		headers[0]=dm.common.TextUtil.getLocalizedLabel("loan.app.amt");
		return headers;
	}
	
}
