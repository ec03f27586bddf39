package dm.persist.cust;

import javax.sql.RowSet;

/**
 * A class that represents a row in the 'CUSTDEPENDENTS' table.
 */
public class CustDependents extends CustDependentsBase 
{
	private String relationDesc;
	
	/**
	 * Defaults to 0 and false until set. Nothing in this class reads either value.
	 */
	private int actionFlag = 0;
	private boolean existInDB = false;
	
	public CustDependents() {
	}

	/**
	 * Passes the row set straight to the base class constructor.
	 */
	public CustDependents(RowSet rs) {
		super(rs);
	}

	public void setRelationDesc(String relationDesc) {
		this.relationDesc = relationDesc;
	}

	public String getRelationDesc() {
		return relationDesc;
	}

	/**
	 * @return the actionFlag
	 */
	public int getActionFlag() {
		return actionFlag;
	}

	/**
	 * @param actionFlag the actionFlag to set
	 */
	public void setActionFlag(int actionFlag) {
		this.actionFlag = actionFlag;
	}

	/**
	 * @return the existInDB
	 */
	public boolean isExistInDB() {
		return existInDB;
	}

	/**
	 * @param existInDB the existInDB to set
	 */
	public void setExistInDB(boolean existInDB) {
		this.existInDB = existInDB;
	}
}
