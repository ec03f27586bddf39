package dm.persist.cust;

import javax.sql.RowSet;

/**
 * Concrete class for LCKJOINTOPERATOR. Adds actionFlag and existInDB, which have no fieldMap entry
 * in LockerJointOperatorBase and so are not mapped to columns.
 */
public class LockerJointOperator extends LockerJointOperatorBase {

	private int actionFlag = 0;
	private boolean existInDB = false;

	public LockerJointOperator(){
		super();
	}

	public LockerJointOperator(RowSet rs){
		super(rs);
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

}
