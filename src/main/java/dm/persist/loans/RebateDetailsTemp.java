package dm.persist.loans;

import javax.sql.RowSet;

/**
 * Adds properties that have no entry in the column map, so they are not listed by getLogicalFields
 * and have no column.
 */
public class RebateDetailsTemp extends RebateDetailsTempBase {
	
	private java.sql.Date currentDate;
	
	private String userCode;
	
	/**
	 * Backs the getBatchNo and setBatchNo overrides below. The inherited batchNo field is private
	 * to the base, so these accessors never read or change it.
	 */
	private long batchNo3;
	
	private int dispStart;
	
	private int dispEnd;
	
	private int recordCount;
	
	private String branchDesc;
	
	private String moduleDesc;
	
	private String schemeDesc;
	
	private String acctDesc;
	
	private String inpAction;
	
	/**
	 * Starts false until setCalculated is called.
	 */
	private boolean calculated;
	
	public RebateDetailsTemp(){
		
	}

	public RebateDetailsTemp(RowSet rs) {
		super(rs);
		
	}

	/**
	 * @return Returns the currentDate.
	 */
	public java.sql.Date getCurrentDate() {
		return currentDate;
	}
	/**
	 * @param currentDate The currentDate to set.
	 */
	public void setCurrentDate(java.sql.Date currentDate) {
		this.currentDate = currentDate;
	}
	/**
	 * @return Returns the userCode.
	 */
	public String getUserCode() {
		return userCode;
	}
	/**
	 * @param userCode The userCode to set.
	 */
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	/**
	 * @return Returns the batchNo.
	 */
	public long getBatchNo() {
		return batchNo3;
	}
	/**
	 * @param batchNo3 The batchNo to set.
	 */
	public void setBatchNo(long batchNo3) {
		this.batchNo3 = batchNo3;
	}
	/**
	 * @return Returns the dispStart.
	 */
	public int getDispStart() {
		return dispStart;
	}
	/**
	 * @param dispStart The dispStart to set.
	 */
	public void setDispStart(int dispStart) {
		this.dispStart = dispStart;
	}
	/**
	 * @return Returns the dispEnd.
	 */
	public int getDispEnd() {
		return dispEnd;
	}
	/**
	 * @param dispEnd The dispEnd to set.
	 */
	public void setDispEnd(int dispEnd) {
		this.dispEnd = dispEnd;
	}
	/**
	 * @return Returns the recordCount.
	 */
	public int getRecordCount() {
		return recordCount;
	}
	/**
	 * @param recordCount The recordCount to set.
	 */
	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}
	/**
	 * @return Returns the branchDesc.
	 */
	public String getBranchDesc() {
		return branchDesc;
	}
	/**
	 * @param branchDesc The branchDesc to set.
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
	 * @param moduleDesc The moduleDesc to set.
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
	 * @param schemeDesc The schemeDesc to set.
	 */
	public void setSchemeDesc(String schemeDesc) {
		this.schemeDesc = schemeDesc;
	}
	/**
	 * @return Returns the acctDesc.
	 */
	public String getAcctDesc() {
		return acctDesc;
	}
	/**
	 * @param acctDesc The acctDesc to set.
	 */
	public void setAcctDesc(String acctDesc) {
		this.acctDesc = acctDesc;
	}
	/**
	 * @return Returns the inpAction.
	 */
	public String getInpAction() {
		return inpAction;
	}
	/**
	 * @param inpAction The inpAction to set.
	 */
	public void setInpAction(String inpAction) {
		this.inpAction = inpAction;
	}
	/**
	 * @return Returns the calculated.
	 */
	public boolean isCalculated() {
		return calculated;
	}
	/**
	 * @param calculated The calculated to set.
	 */
	public void setCalculated(boolean calculated) {
		this.calculated = calculated;
	}
}
