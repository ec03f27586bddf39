package dm.persist.cust;

import dm.common.TextUtil;
import dm.persist.accounts.CustomerAccount;

import javax.sql.RowSet;

/**
 * <p>Java bean class for a customer as required in a search popup</p>. 
 */
public class CustomerPopUp extends Customer {

	private CustomerAccount[] custAccounts2;
	
	public CustomerPopUp() {
		super();
	}
	
	public CustomerPopUp(RowSet rowset) {
		super(rowset);
	}
	
	public CustomerAccount[] getCustAccounts() {
		return this.custAccounts2;
	}
	
	/**
	 * Get the lookup code (id) for display in a search gui
	 */
	public String getLookupCode() {
		// The PAN/GIR number, not the customer id, is used as the lookup code.
		return String.valueOf(getPanGirNo());
	}
	
	/**
	 * Get the lookup description (name) for display in a search gui
	 */	
	public String getLookupDesc() {
		// No description is given here. Customer id and name are shown through the additional
		// display columns instead.
		return null;
	}
	
	public Object[] getLookupAdditionalDisplay() {
		// The element order must match getAdditionalDataHeaders: index 0 is the id, index 1 the
		// name.
		Object[] additionalDataValues = new Object[2];		
		additionalDataValues[0] = getCustId();
		additionalDataValues[1] = getName();
		return additionalDataValues;
	}
	
 
	/**
	 * Columns headers for additional data that need to be displayed in a search gui
	 * @return
	 */
	public String[] getAdditionalDataHeaders() {
		String[] addHeaders = new String[2];
		addHeaders[0] = TextUtil.getLocalizedLabel("cust.id");
		addHeaders[1] = TextUtil.getLocalizedLabel("cust.name");
		return addHeaders;
	}
	
	/**
	 * Indicates if any additional data (extra columns besides lookup code and desc) 
	 * should be displayed before the lookup code
	 * @return
	 * 		True if to be displayed before, false if after lookup code
	 */
	public boolean displayAdditionalDataBeforeCode() {
		// Puts the id and name columns ahead of the PAN/GIR code.
		return true;
	}
	
}
