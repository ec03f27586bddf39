/*
 * Rebate record that adds only constructors to RebateDetailsBase.
 */
package dm.persist.loans;

public class RebateDetails	extends dm.persist.loans.RebateDetailsBase {
	
	public RebateDetails() {
		super();
	}
	
	public RebateDetails(javax.sql.RowSet p0) {
		super(p0);
	}

}
