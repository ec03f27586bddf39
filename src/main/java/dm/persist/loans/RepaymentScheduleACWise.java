/*
 * A schedule row of REPAYMENTSCHDAC, plus an interest rate that is not among the base class's
 * mapped fields.
 */
package dm.persist.loans;

import javax.sql.RowSet;

public class RepaymentScheduleACWise extends RepaymentScheduleACWiseBase {
	
	private double intrestRate;
	public RepaymentScheduleACWise () {
	}

	public RepaymentScheduleACWise (RowSet rs) {
		super(rs);
	}

	public double getIntrestRate() {
		return intrestRate;
	}

	public void setIntrestRate(double d) {
		intrestRate = d;
	}

}
