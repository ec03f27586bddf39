package dm.persist.cust;

import javax.sql.RowSet;

/**
 * Example row of LCKHIREREGISTER for the locker-number popup (ISearchMgr.fetchLockerNo).
 */
public class LockerHireRegister extends LockerHire {

	public LockerHireRegister(){
		super();
	}

	public LockerHireRegister(RowSet rs){
		super(rs);
	}

}
