package dm.persist.accounts;

import dm.common.TextUtil;

import javax.sql.RowSet;

/**
 * This is the Persistent class to PopUp the list of TDAccounts.
 */

public class TDAccountPopUp extends TDAccount {

	private boolean displayColNeeded;
	
	/**
	 * displayColNeeded starts false, so no extra column is shown unless setNeedDisplayCol(true) is
	 * called.
	 */
	public TDAccountPopUp() {
	}
	
	/**
	 * Constructor for the object. Constructs an object with a RowSet.
	 * 
	 * @param rs
	 *            an instance of rowset
	 */
	public TDAccountPopUp(RowSet rs) {
		super(rs);
	}

	public String getLookupCode() {
		return String.valueOf(getTdReceiptNo());
	}

	public String getLookupDesc() {
		return getNameLong();
	}

	public Object[] getLookupAdditionalDisplay() {
		// Returns null, not an empty array, when the flag is off. getAdditionalDataHeaders follows
		// the same flag, so values and headers are both null or both hold one entry.
		Object[] ob = null;
		if (needDisplayCol()) {
			ob = new Object[1];
			ob[0] = getAcctNo();
		}
		return ob;
	}

	/**
	 * Headers of the additional columns getting displayed
	 */
	public String[] getAdditionalDataHeaders() {
		String[] str = null; 
		if (needDisplayCol()) {
			str = new String[1];
			str[0] = TextUtil.getLocalizedLabel("acct.no");
		}
		return str;
	}

	public void setNeedDisplayCol(boolean flag) {
		displayColNeeded = flag;
	}

	public boolean needDisplayCol() {
		return displayColNeeded;
	}
}
