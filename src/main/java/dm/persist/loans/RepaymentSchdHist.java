/*
 * Concrete RepaymentSchdHistBase subclass with only its two constructors.
 */
package dm.persist.loans;

import javax.sql.RowSet;

public class RepaymentSchdHist extends RepaymentSchdHistBase {

	
	public RepaymentSchdHist(){
		
	}
	
	public RepaymentSchdHist(RowSet rs) {
		super(rs);
		
	}
	
	
}
