package dm.persist.cust;

import javax.sql.RowSet;

/**
 * Adds bank and branch names and two state flags, none of which are in the base class field
 * mappings.
 */
public class ProbableCust extends ProbableCustBase {
	// member variables
	
	/** Bank Name **/
	private String bankName;
	/** Branch Name **/
	private String branchName;
	/**
	 * Starts at 0, and existInDB starts at false.
	 */
	private int actionFlag=0;
	private boolean existInDB=false;

	public ProbableCust()
	{
		super();
	}
	public ProbableCust(RowSet rs)
	{
		super (rs);
	}
	
	public void setBankName(String bName){
		this.bankName = bName;
	}
	
	public String getBankName(){
		return this.bankName;
	}
	
	public void setBranchName(String bName){
		this.branchName = bName;
	}
	
	public String getBranchName(){
		return this.branchName;
	}
	
	/**
	 * @return Returns the actionFlag.
	 */
	public int getActionFlag() {
		return actionFlag;
	}
	/**
	 * @param actionFlag The actionFlag to set.
	 */
	public void setActionFlag(int actionFlag) {
		this.actionFlag = actionFlag;
	}
	/**
	 * @return Returns the existInDB.
	 */
	public boolean isExistInDB() {
		return existInDB;
	}
	/**
	 * @param existInDB The existInDB to set.
	 */
	public void setExistInDB(boolean existInDB) {
		this.existInDB = existInDB;
	}
}
