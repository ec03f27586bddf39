package dm.persist.loans;

import javax.sql.RowSet;

/**
* Method names in this class are looked up by name at run time as properties of this class,
* so they must not be renamed.
**/
public class RepaymentSchedule extends  RepaymentScheduleBase{

	/**
	 * Single-letter calculation type codes.
	 */
	public static final String CALCULATION_TYPE_EQUATED_MONTHLY = "E";
	public static final String CALCULATION_TYPE_REDUCING_BALANCE = "R";
	public static final String CALCULATION_TYPE_PLAIN = "P";
	public static final String CALCULATION_TYPE_YEARLY_REDUCING_METHOD = "Y";
	public static final String CALCULATION_TYPE_STAFF_LOAN_SIMPLE_INTEREST ="S";
	
	/**
	 * Has no entry in the base class mappings, so it is not among the logical fields.
	 */
	private double intrestRate;
		public RepaymentSchedule () {
		}
	
		public RepaymentSchedule (RowSet rs) {
			super(rs);
		}

	public double getIntrestRate() {
		return intrestRate;
	}

	public void setIntrestRate(double d) {
		intrestRate = d;
	}

}
