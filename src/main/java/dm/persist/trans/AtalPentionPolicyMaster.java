package dm.persist.trans;

import javax.sql.RowSet;

/**
 * ATAL PENSION YOJAN <br>
 * 
 */

public class AtalPentionPolicyMaster extends AtalPentionPolicyMasterBase {

	private String bankDesc;

	private String branchDesc;

	private String moduleDesc;

	private String schemeDesc;

	private String acctNoDesc;

	/**
	 * startRow and noOfRows are taken as given with no range check, so zero or negative values
	 * pass through.
	 */
	private int startRow;

	private int noOfRows;

	private String processUnProcess;
	
	private String rejectReason;
	
	private long acctIsn;
	
	/**
	 * Leaves every field declared here at its default: null strings and zero numbers.
	 */
	public AtalPentionPolicyMaster() {
	}

	public AtalPentionPolicyMaster(RowSet rowSet) {
		// This constructor sets none of the fields declared in this class. They keep null or 0
		// unless the base class or a setter assigns them.
		super(rowSet);
	}

	/**
	 * @return Returns the bankDesc.
	 */
	public String getBankDesc() {
		return bankDesc;
	}

	/**
	 * @param bankDesc
	 *            The bankDesc to set.
	 * 
	 */
	public void setBankDesc(String bankDesc) {
		this.bankDesc = bankDesc;
	}

	/**
	 * @return Returns the branchDesc.
	 */
	public String getBranchDesc() {
		return branchDesc;
	}

	/**
	 * @param branchDesc
	 *            The branchDesc to set.
	 * 
	 */
	public void setBranchDesc(String branchDesc) {
		this.branchDesc = branchDesc;
	}

	/**
	 * @return Returns the moduleDesc.
	 */
	public String getModuleDesc() {
		return moduleDesc;
	}

	/**
	 * @param moduleDesc
	 *            The moduleDesc to set.
	 * 
	 */
	public void setModuleDesc(String moduleDesc) {
		this.moduleDesc = moduleDesc;
	}

	/**
	 * @return Returns the schemeDesc.
	 */
	public String getSchemeDesc() {
		return schemeDesc;
	}

	/**
	 * @param schemeDesc
	 *            The schemeDesc to set.
	 * 
	 */
	public void setSchemeDesc(String schemeDesc) {
		this.schemeDesc = schemeDesc;
	}

	/**
	 * @return Returns the acctNoDesc.
	 */
	public String getAcctNoDesc() {
		return acctNoDesc;
	}

	/**
	 * @param acctNoDesc
	 *            The acctNoDesc to set.
	 * 
	 */
	public void setAcctNoDesc(String acctNoDesc) {
		this.acctNoDesc = acctNoDesc;
	}

	/**
	 * @return Returns the startRow.
	 */
	public int getStartRow() {
		return startRow;
	}

	/**
	 * @param startRow
	 *            The startRow to set.
	 * 
	 */
	public void setStartRow(int startRow) {
		this.startRow = startRow;
	}

	/**
	 * @return Returns the noOfRows.
	 */
	public int getNoOfRows() {
		return noOfRows;
	}

	/**
	 * @param noOfRows
	 *            The noOfRows to set.
	 * 
	 */
	public void setNoOfRows(int noOfRows) {
		this.noOfRows = noOfRows;
	}

	public String getProcessUnProcess() {
		return processUnProcess;
	}

	public void setProcessUnProcess(String processUnProcess) {
		this.processUnProcess = processUnProcess;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}
	
	public long getAcctIsn()
	{
		return acctIsn;
	}
	
	public void setAcctIsn(long acctIsn)
	{
		this.acctIsn = acctIsn;
	}
}
