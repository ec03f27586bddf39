package dm.persist.accounts;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Lookup view of a TDINTRSTSIDETAIL row, with the module as code and the scheme as description.
 */
public class TDInterestSI extends TDInterestSIBase implements ISupportLookup {

	/**
	 * TO STORE ACCOUNT NAME
	 */
	private String siAccountNamelong = "";
	
	/**
	 * These fields are not in the base field map and are kept in memory only.
	 */
	private AccountKey acctkey;
	private String oldCustID;
	private String newCustID;
	private String userID;
	private String loginMachineID;
	private String instType;

	public TDInterestSI() {
	}

	public TDInterestSI(RowSet rs) {
		super(rs);
	}

	public String getSiAccountNamelong() {
		return siAccountNamelong;
	}

	public void setSiAccountNamelong(String siAccountNamelong) {
		this.siAccountNamelong = siAccountNamelong;
	}

	/**
	 * @return Returns the acctkey.
	 */
	public AccountKey getAcctkey() {
		return acctkey;
	}

	/**
	 * @param acctkey The acctkey to set.
	 */
	public void setAcctkey(AccountKey acctkey) {
		// Copies six key parts into the mapped fields before storing the key. A null key throws
		// NullPointerException on this line, before anything changes. Later calls to setBank and
		// the like do not update the stored key.
		this.setBank(acctkey.getBank());
		this.setBranch(acctkey.getBranch());
		this.setModule(acctkey.getModule());
		this.setScheme(acctkey.getScheme());
		this.setAcctNo(acctkey.getAcctNo());
		this.setAcctIsn(acctkey.getAcctISN());
		this.acctkey = acctkey;
	}

	/**
	 * @return Returns the oldCustID.
	 */
	public String getOldCustID() {
		return oldCustID;
	}

	/**
	 * @param oldCustID The oldCustID to set.
	 */
	public void setOldCustID(String oldCustID) {
		this.oldCustID = oldCustID;
	}

	/**
	 * @return Returns the userID.
	 */
	public String getUserID() {
		return userID;
	}

	/**
	 * @param userID The userID to set.
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}

	/**
	 * @return Returns the loginMachineID.
	 */
	public String getLoginMachineID() {
		return loginMachineID;
	}

	/**
	 * @param loginMachineID The loginMachineID to set.
	 */
	public void setLoginMachineID(String loginMachineID) {
		this.loginMachineID = loginMachineID;
	}

	/**
	 * @return Returns the newCustID.
	 */
	public String getNewCustID() {
		return newCustID;
	}

	/**
	 * @param newCustID The newCustID to set.
	 */
	public void setNewCustID(String newCustID) {
		this.newCustID = newCustID;
	}

	/**
	 * @return Returns the instType.
	 */
	public String getInstType() {
		return instType;
	}

	/**
	 * @param instType The instType to set.
	 */
	public void setInstType(String instType) {
		this.instType = instType;
	}

	public Object[] getLookupAdditionalDisplay() {
		Object[] retval = null;
		String siModule = getModule();
		String siScheme = getScheme();
		// Returns null when module and scheme are both null; otherwise it returns the account
		// number, then the name. getAdditionalDataHeaders applies the same test, so both return
		// null or both return two entries.
		if (siModule != null || siScheme != null) {
			retval = new Object[2];
			retval[0] = getAcctNo();
			retval[1] = getSiAccountNamelong();
		}
		return retval;

	}

	public String[] getAdditionalDataHeaders() {
		String[] retval = null;
		String siModule = getModule();
		String siScheme = getScheme();
		if (siModule != null || siScheme != null) {
			retval = new String[2];
			retval[0] = TextUtil.getLocalizedLabel("acct.no");
			retval[1] = TextUtil.getLocalizedLabel("name");
		}
		return retval;

	}

	public String getLookupCode() {
		return getModule();
	}

	public String getLookupDesc() {
		return getScheme();
	}

}
