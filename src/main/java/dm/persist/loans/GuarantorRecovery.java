package dm.persist.loans;

import javax.sql.RowSet;

/**
 * actionFlag, existInDB and guarantorName are not among the logical fields mapped in
 * GuarantorRecoveryBase.
 */
public class GuarantorRecovery extends GuarantorRecoveryBase {
	private int actionFlag = 0;
	private boolean existInDB = false;
	private String guarantorName;
	
    public GuarantorRecovery() {
    }

	/**
	 * Only the base constructor runs, so the three fields here keep 0, false and null.
	 */
	public GuarantorRecovery(RowSet bean) {
		super(bean);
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
	/**
	 * @return Returns the guarantorName.
	 */
	public String getGuarantorName() {
		return guarantorName;
	}
	/**
	 * @param guarantorName The guarantorName to set.
	 */
	public void setGuarantorName(String guarantorName) {
		this.guarantorName = guarantorName;
	}
}
