package dm.persist.cust;

import javax.sql.RowSet;

/**
 * Adds display fields and row state to the mapped loan record. None of these fields has an entry
 * in the base class field map, so none of them is stored in CUSTLOANAVAILED.
 */
public class CustLoanAvailed extends CustLoanAvailedBase {

	private int loanAvailedSrNo;
	private String loanAvailedTypeDesc;
	private String bankName;
	private String branchName;

	/**
	 * Defaults to 0 until a caller sets it. This class gives no meaning to any value.
	 */
	private int actionFlag = 0;

	/**
	 * Starts false. This class never sets it itself, not even when it is built from a RowSet.
	 */
	private boolean existInDB = false;
	
	public CustLoanAvailed() {
		super();
	}

	public CustLoanAvailed(RowSet rowSet) {
		super(rowSet);
	}

	/**
	 * @param loanAvailedSrNo The loanAvailedSrNo to set.
	 */
	public void setLoanAvailedSrNo(int loanAvailedSrNo) {
		this.loanAvailedSrNo = loanAvailedSrNo;
	}

	/**
	 * @return Returns the loanAvailedSrNo.
	 */
	public int getLoanAvailedSrNo() {
		return loanAvailedSrNo;
	}
	/**
	 * @param loanAvailedTypeDesc The loanAvailedTypeDesc to set.
	 */
	public void setLoanAvailedTypeDesc(String loanAvailedTypeDesc) {
		this.loanAvailedTypeDesc = loanAvailedTypeDesc;
	}

	/**
	 * @return Returns the loanAvailedTypeDesc.
	 */
	public String getLoanAvailedTypeDesc() {
		return loanAvailedTypeDesc;
	}
	/**
	 * @param bankName The bankName to set.
	 */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	/**
	 * @return Returns the bankName.
	 */
	public String getBankName() {
		return bankName;
	}
	/**
	 * @param branchName The branchName to set.
	 */
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	/**
	 * @return Returns the branchName.
	 */
	public String getBranchName() {
		return branchName;
	}

	
	public int getActionFlag() {
		return actionFlag;
	}
	
	public void setActionFlag(int actionFlag) {
		this.actionFlag = actionFlag;
	}
	
	public boolean isExistInDB() {

		return existInDB;
	}
	
	public void setExistInDB(boolean existInDB) {
		this.existInDB = existInDB;
	}
}
