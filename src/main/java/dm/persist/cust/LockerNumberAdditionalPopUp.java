/*
 * Adds a customer id and name to the locker-number record so a lookup can show two extra columns.
 * The values and their localized headers are built in matching order, id then name. Both come back
 * null when needDisplayCol() is false.
 */
package dm.persist.cust;

import dm.bean.cache.AppParams;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class LockerNumberAdditionalPopUp extends LockerNumber implements
		ISupportLookup {
	private String customerId;
	private String customerName;

	public LockerNumberAdditionalPopUp() {
		super();
	}

	public LockerNumberAdditionalPopUp(RowSet rowSet) {
		super(rowSet);
	}

	/**
	 * Index 0 holds the customer id and index 1 the name, lining up with the headers from
	 * getAdditionalDataHeaders.
	 */
	public Object[] getLookupAdditionalDisplay() {
		Object[] retVal = null;
		if (needDisplayCol()) {
			retVal = new Object[2];
			AppParams.getBankParam(getBank()).getDateFormat();
			retVal[0] = getCustomerId();
			retVal[1] = getCustomerName_();
		}
		return retVal;
	}

	/**
	 * The label keys must stay in the same order as the values in getLookupAdditionalDisplay.
	 */
	public String[] getAdditionalDataHeaders() {
		String[] retArray = null;

		if (needDisplayCol()) {
			retArray = new String[2];
			retArray[0] = TextUtil.getLocalizedLabel("locker.customer.id");
			retArray[1] = TextUtil.getLocalizedLabel("locker.customer.name");
		}
		return retArray;
	}

	/**
	 * @return Returns the customer Id
	 */
	public String getCustomerId() {
		return customerId;
	}

	/**
	 * @param customerId
	 *            sets the customer Id
	 */
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	/**
	 * @return Returns the customer name
	 */
	public String getCustomerName_() {
		return customerName;
	}

	/**
	 * @param customerName
	 *            sets the customer name
	 */
	public void setCustomerName_(String customerName) {
		this.customerName = customerName;
	}

}
