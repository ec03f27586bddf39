/*
 * Concrete IncomeSeepageBase row type that adds only the two constructors.
 */
package dm.persist.remit;

import javax.sql.RowSet;

public class IncomeSeepage extends IncomeSeepageBase
{
    public IncomeSeepage()
    {
    	super();
    }

    public IncomeSeepage(RowSet rs)
    {
    	super(rs);
    }
}
