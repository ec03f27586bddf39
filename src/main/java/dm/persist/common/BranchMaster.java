/*
 * Adds lookup behaviour to the branch row bean. The branch code and branch name serve as the
 * lookup code and description. When needDisplayCol is set, the class also supplies four extra
 * columns (MICR sort code, city, bank and bank name) with matching localized headers.
 */
package dm.persist.common;

import dm.common.TextUtil;

import javax.sql.RowSet;

/**
 * {@link DMPersist} class for branches, usable in lookups
 */
public class BranchMaster extends BranchMasterBase implements ISupportLookup {
    // for additional data display in lookup window
    private String bankName;
    /**
     * Read only through displayAdditionalDataBeforeCode; nothing in this class acts on it.
     */
    private boolean displayAdditionalDataBeforeCode;
    private boolean needDisplayCol; // whether the additional lookup columns are shown
	public BranchMaster() {
		super();
	}
	public BranchMaster(RowSet row) {
		super(row);
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#getLookupCode()
	 */
	public String getLookupCode() {
		return this.getBranch();
	}


	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc() {
		return this.getBranchName();
	}
	/**
	 * Bank name is held in this class and filled only through setBankName, so it stays null unless
	 * a caller sets it.
	 */
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	} 

	/**
	 * Returns null unless needDisplayCol is set. The four values line up by position with
	 * getAdditionalDataHeaders.
	 */
	public Object[] getLookupAdditionalDisplay() {
		Object[] additionalDisplay = null;

		if (this.needDisplayCol()) {
			String sortCode = String.valueOf(this.getMicrSortCode());

			additionalDisplay = new Object[4];
			// A sort code whose text is exactly "0" shows as blank: a value of 0 gives an empty
			// cell, while 400012 stays "400012".
			additionalDisplay[0] = sortCode.equals("0") ? "" : sortCode;
			additionalDisplay[1] = this.getCity();
			additionalDisplay[2] = this.getBank();
			additionalDisplay[3] = this.getBankName();
		}
		return additionalDisplay;
	}

	public String[] getAdditionalDataHeaders() {
		String[] additionalDataHeaders = null;
		// Uses the same flag and the same four positions as getLookupAdditionalDisplay, so
		// reordering one means reordering the other.
		if (this.needDisplayCol()) {
			additionalDataHeaders = new String[4];
			additionalDataHeaders[0] = TextUtil
					.getLocalizedLabel("micr.sort.code");
			additionalDataHeaders[1] = TextUtil.getLocalizedLabel("city");
			additionalDataHeaders[2] = TextUtil.getLocalizedLabel("bank");
			additionalDataHeaders[3] = TextUtil.getLocalizedLabel("bank.name");
		}
		return additionalDataHeaders;
	}
	/**
	 * @param needDisplayCol
	 *            the needDisplayCol to set
	 */
	public void setNeedDisplayCol(boolean needDisplayCol) {
		this.needDisplayCol = needDisplayCol;
	}
	public boolean needDisplayCol() {
		return this.needDisplayCol;
	}
	public void setDisplayAdditionalDataBeforeCode(boolean displayAdditionalDataBeforeCode) {
		this.displayAdditionalDataBeforeCode = displayAdditionalDataBeforeCode;
	}
	public boolean displayAdditionalDataBeforeCode() {
		return this.displayAdditionalDataBeforeCode;
	}
	

}
