/*
 * Concrete amendment-details record that forwards both constructors to BglcAmendmentDetailsBase.
 */
package dm.persist.tradefin;

import javax.sql.RowSet;

public class BglcAmendmentDetails extends BglcAmendmentDetailsBase
{
	public BglcAmendmentDetails()
	{
		super();
	}

	public BglcAmendmentDetails(RowSet rs)
	{
		super(rs);
	}
}
