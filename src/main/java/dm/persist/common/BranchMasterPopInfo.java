/*
 * Turns a branch master row into a lookup entry: the branch code is the code, the branch name is
 * the description, and the IFSC value can be shown as one extra column.
 */
package dm.persist.common;

import dm.common.TextUtil;

import javax.sql.RowSet;

public class BranchMasterPopInfo extends BranchMasterBase implements
		ISupportLookup {

	private boolean displayCol = true;

	public BranchMasterPopInfo() {
		super();
	}

	public BranchMasterPopInfo(RowSet aRs) {
		super(aRs);
	}

	public String getLookupCode() {
		return getBranch();
	}

	public String getLookupDesc() {
		return getBranchName();
	}

	public Object[] getLookupAdditionalDisplay() {
		Object[] displayArr = null;
		// displayCol starts true, and setting it false makes both this array and the header array
		// null, which keeps the values and headers in step.
		if (needDisplayCol()) {
			displayArr = new Object[] { getIfsc() };
		}
		return displayArr;
	}
	
	public String[] getAdditionalDataHeaders() {
		String[] retArr = null;
		if (needDisplayCol()) {
			retArr = new String[] { TextUtil.getLocalizedLabel("ifsc") };
		}
		return retArr;
	}

	public void setNeedDisplayCol(boolean displayCol) {
		this.displayCol = displayCol;
	}

	public boolean needDisplayCol() {
		return this.displayCol;
	}
}
