/*
 * Locker nominee record that adds a guardian customer id, an action flag, an in-database flag and
 * an audit change indicator to the mapped nominee fields. None of these four is registered in the
 * base field map, so they are not among its logical fields.
 */
package dm.persist.cust;

import javax.sql.RowSet;

public class LockerNominee extends LockerNomineeBase{

	private String guardianCustId;
	/**
	 * Starts at 0, and existInDB starts at false, until a caller sets them.
	 */
	private int actionFlag = 0;
	private boolean existInDB = false;
	
	private int auditTrialChangeIndicator = 0;
	
	public LockerNominee() {
		super();
	}

	public LockerNominee(RowSet rowSet) {
		super(rowSet);
	}

	public String getGuardianCustId() {
		return guardianCustId;
	}
	
	public void setGuardianCustId(String guardianCustId) {
		this.guardianCustId = guardianCustId;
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

	public void setExistInDB(boolean existInDb) {
		this.existInDB = existInDb;
	}

	public int getAuditTrialChangeIndicator() {
		return auditTrialChangeIndicator;
	}

	public void setAuditTrialChangeIndicator(int auditTrialChangeIndicator) {
		this.auditTrialChangeIndicator = auditTrialChangeIndicator;
	}

}
