/*
 * Concrete subclass of LockerJointOperatorHistBase that adds only its two constructors.
 */
package dm.persist.cust;

import javax.sql.RowSet;

public class LockerJointOperatorHist extends LockerJointOperatorHistBase {

	public LockerJointOperatorHist(){
		super();
	}

	public LockerJointOperatorHist(RowSet rs){
		super(rs);
	}

}
