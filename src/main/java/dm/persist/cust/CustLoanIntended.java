/*
 * Extends the customer loan-intended record, whose base maps only CustIsn and LoanCode to table
 * columns, with four extra properties: a serial number, a type description, an action flag and a
 * database-existence flag.
 */
package dm.persist.cust;

import javax.sql.RowSet;

public class CustLoanIntended extends CustLoanIntendedBase{
	
	private int loanIntendedSrNo;
    private String loanIntendedTypeDesc;
    
    /**
     * Starts at 0 and is only stored and returned here; no entry in the base field map refers to
     * it, so it has no column mapping.
     */
    private int actionFlag = 0;
    
    /**
     * Defaults to false until a caller sets it.
     */
    private boolean existInDB = false;

	public CustLoanIntended() {
		super();
	}

	public CustLoanIntended(RowSet rowSet) {
		super(rowSet);
	}
	/**
	 * @param loanIntendedSrNo The loanIntendedSrNo to set.
	 */
	public void setLoanIntendedSrNo(int loanIntendedSrNo) {
		this.loanIntendedSrNo = loanIntendedSrNo;
	}
	/**
	 * @return Returns the loanIntendedSrNo.
	 */
	public int getLoanIntendedSrNo() {
		return loanIntendedSrNo;
	}
	/**
	 * @param loanIntendedTypeDesc The loanIntendedTypeDesc to set.
	 */
	public void setLoanIntendedTypeDesc(String loanIntendedTypeDesc) {
		this.loanIntendedTypeDesc = loanIntendedTypeDesc;
	}
	/**
	 * @return Returns the loanIntendedTypeDesc.
	 */
	public String getLoanIntendedTypeDesc() {
		return loanIntendedTypeDesc;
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
