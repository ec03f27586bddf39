package dm.persist.loans;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * This object is used for putting the values in the lookup popup.
 *
 */
public class AgriLoanDemandInspecHeaderPopUp extends AgriLoanDemandInspecHeaderBase implements ISupportLookup{
	/**
	 * 	This is used to display the data.
	 * 		if true,additional data is displayed
	 * 		if false,no additional data is displayed 
	 */
	private boolean displayColumn;
	
	/**
	 * Default Constructor.
	 */
	public AgriLoanDemandInspecHeaderPopUp() {
		super();	
	}
	
	/**
	 * Construct an object with row set
	 */
	public AgriLoanDemandInspecHeaderPopUp(RowSet rowset){
		super(rowset);
	}
	
	/**
	 * Sets the data for column display
	 * @param displayColumn
	 */
	public void setNeedDisplayCol(boolean displayColumn){
		this.displayColumn=displayColumn;
	}
	
	/**
	 * Returns the displayColumn
	 * @return whether additional columns are displayed
	 */
	public boolean needDisplayCol(){
		return this.displayColumn;
	}
	
	/**
	 * Returns the lookup code
	 * @return lookup code
	 */
	public String getLookupCode() {
		// Only the loan number is the code, so rows of one loan with different application numbers
		// show the same code.
		return String.valueOf(getLoanno());
	}
	
	/**
	 * Return the lookup description
	 * @return lookup description
	 */
	public String getLookupDesc() {
		// The bank must be set first; the inspection date is shown in that bank's configured date
		// format.
		String bankFormat=AppParams.getBankParam(getBank()).getDateFormat();
		return DateUtil.formatDate(this.getInspectionDate(),bankFormat);
	}
	
	/**
	 *	This array method will be called only when the boolean value 
	 * 'displayColumn' is true.
	 * @return
	 * Additional data.
	 */
	public Object[] getLookupAdditionalDisplay() {
		Object[]disObject=null;
		// Returns null unless setNeedDisplayCol(true) was called; displayColumn is false on a new
		// object.
		if(needDisplayCol()){
			int decimalPlace=AppParams.getDecimalPlace(getBank());
			// Five values, in the same order as the headers from getAdditionalDataHeaders; amounts
			// use the bank's decimal places.
			disObject=new Object[5];
			disObject[0]=NumberUtil.getFormattedAmount(this.getLoanDemandAmount(),
								decimalPlace);
			disObject[1]=NumberUtil.getFormattedAmount(this.getInspAmount(),
								decimalPlace);
			disObject[2]=this.getModule();
			disObject[3]=this.getScheme();
			disObject[4]=this.getAcctNo();
		}
		return disObject;
	}
	
	/**
	 * This method will be called only when the boolean value 
	 * 'displayColumn' is true.
	 * @return
	 * Header String.
	 */
	public String[] getAdditionalDataHeaders() {
		String[]headers=null;
		if(needDisplayCol()){
			headers=new String[5];
			headers[0]=TextUtil.getLocalizedLabel("demand.amount");
			headers[1]=TextUtil.getLocalizedLabel("inspection.amt");
			headers[2]=TextUtil.getLocalizedLabel("module");
			headers[3]=TextUtil.getLocalizedLabel("scheme");
			headers[4]=TextUtil.getLocalizedLabel("acct.no");
		}
		return headers;
	}

}
