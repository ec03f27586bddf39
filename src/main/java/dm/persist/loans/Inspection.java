package dm.persist.loans;

import javax.sql.RowSet;

/**
 * Adds state held only on this object to InspectionBase. The fields here start at 0, false or
 * null.
 */
public class Inspection extends InspectionBase {
	private int actionFlag = 0;
	private boolean existInDB = false;
	private String userCode;
	private String machineID;
	private String oldStatus;
	private String oldDetail;
	private String securityCodeDesc;

	/**
	 * Result codes are compared as strings, so use equals, not ==. Nothing in this class checks a
	 * value against them.
	 */
	public static final String INSPECTION_RESULT_SATISFACTORY = "SATISFACTORY";
	public static final String INSPECTION_RESULT_NOT_SATISFACTORY = "NOT_SATISFACTORY";

	
    public Inspection() {
    }

	/**
	 * Only the base constructor runs, so the fields declared here keep their defaults when the
	 * object is built from a RowSet.
	 */
	public Inspection(RowSet bean) {
		super(bean);
	}

	/**
	 * @return Returns the action.
	 */
	public int getActionFlag() {
		return actionFlag;
	}
	
	/**
	 * @param action
	 *            The action to set.
	 */
	public void setActionFlag(int action) {
		// Any int is accepted; there is no check against a set of action codes.
		this.actionFlag = action;
	}

	/**
	 * @return Returns the existInDB.
	 */
	public boolean isExistInDB() {
		return existInDB;
	}
	
	/**
	 * @param existInDB
	 *            The existInDB to set.
	 */
	public void setExistInDB(boolean existInDB) {
		this.existInDB = existInDB;
	}

	/**
	 * @return Returns the userCode.
	 */
	public String getUserCode() {
		return userCode;
	}
	
	/**
	 * @param userCode
	 *            The userCode to set.
	 */
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/**
	 * @return Returns the machineID.
	 */
	public String getMachineID() {
		return machineID;
	}
	
	/**
	 * @param machineID
	 *            The machineID to set.
	 */
	public void setMachineID(String machineID) {
		this.machineID = machineID;
	}

	/**
	 * @return Returns the oldDetail.
	 */
	public String getOldDetail() {
		return oldDetail;
	}
	
	/**
	 * @param oldDetail
	 *            The oldDetail to set.
	 */
	public void setOldDetail(String oldDetail) {
		this.oldDetail = oldDetail;
	}
	  /**
	   * @return Returns the oldStatus.
	   */
	public String getOldStatus() {
		return oldStatus;
	}
	
	/**
	 * @param oldStatus The oldStatus to set.
	 */
	public void setOldStatus(String oldStatus) {
		this.oldStatus = oldStatus;
	}

	public String getSecurityCodeDesc() {
		return securityCodeDesc;
	}

	public void setSecurityCodeDesc(String securityCodeDesc) {
		this.securityCodeDesc = securityCodeDesc;
	}
}
