package dm.persist.rtgs;

import dm.persist.common.ISupportLookup;

import java.sql.Date;

import javax.sql.RowSet;

/**
 * Persistent class for Object/Relational mapping.
 * This class extends <code>RtgsNeftUplodTempBase</code>.
 */

public class RtgsNeftUplodTemp extends RtgsNeftUplodTempBase implements ISupportLookup {

	public static final String VALID_RECORD_STATUS = "V";
	public static final String INVALID_RECORD_STATUS = "I";

	/**
	 * These codes are named PROP_ but are values, not logical field names, and none of them is
	 * registered in any field map.
	 */
	public static final String PROP_REJECT_STATUS = "R";
	public static final String PROP_REJECT_DUPLICATE = "D";

	/**
	 * @return the branchCurrDate
	 */
	public Date getBranchCurrDate() {
		return branchCurrDate;
	}

	/**
	 * @param branchCurrDate the branchCurrDate to set
	 */
	public void setBranchCurrDate(Date branchCurrDate) {
		this.branchCurrDate = branchCurrDate;
	}

	/**
	 * @return the bankName
	 */
	public String getBankName() {
		return bankName;
	}

	/**
	 * @param bankName the bankName to set
	 */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	/**
	 * @return the branchName
	 */
	public String getBranchName() {
		return branchName;
	}

	/**
	 * @param branchName the branchName to set
	 */
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	/**
	 * @return the utrPresent
	 */
	public boolean isUtrPresent() {
		return utrPresent;
	}

	/**
	 * @param utrPresent the utrPresent to set
	 */
	public void setUtrPresent(boolean utrPresent) {
		this.utrPresent = utrPresent;
	}

	/**
	 * A public field, so it can be set directly as well as through setUtrPresent.
	 */
	public boolean utrPresent;

	private Date branchCurrDate;
	private String bankName;
	private String branchName;

	/**
	 * Default Constructor.
	 */
	public RtgsNeftUplodTemp() {
	}

	/**
	 * Creates and initializes the object with the data values
	 * from the specified RowSet.
	 */
	public RtgsNeftUplodTemp(RowSet rs) {
		super(rs);
	}

	/**
	 * Implemented for use as lookup
	 */
	public String getLookupCode() {
		// The lookup code is the process number as text; for example, process number 42 gives
		// "42".
		return String.valueOf(getProcessNo());
	}

	/**
	 * Implemented for use as lookup
	 */
	public String getLookupDesc() {
		// No description is provided, so lookup callers receive null.
		return null;
	}

	/** Simple Bean Methods for Field: acctName **/
	public String acctName_;
	public String getAcctName() {
		return acctName_;
	}

	public void setAcctName(String acctName_) {
		this.acctName_ = acctName_;
	}

	private boolean subMemberEntry;
	
	public boolean isSubMemberEntry() {
		return subMemberEntry;
	}

	public void setSubMemberEntry(boolean subMemberEntry) {
		this.subMemberEntry = subMemberEntry;
	}
}
