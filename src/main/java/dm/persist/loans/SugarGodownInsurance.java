/*
 * Concrete SugarGodownInsuranceBase; both constructors just pass through.
 */
package dm.persist.loans;

import javax.sql.RowSet;

public class SugarGodownInsurance extends SugarGodownInsuranceBase {

	public SugarGodownInsurance() {
		super();
	}

	public SugarGodownInsurance(RowSet rs) {
		super(rs);
	}

}
