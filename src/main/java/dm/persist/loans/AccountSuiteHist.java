/*
 * Concrete account-suite history class that adds only the no-argument and RowSet constructors to
 * AccountSuiteHistBase.
 */
package dm.persist.loans;

import javax.sql.RowSet;

public class AccountSuiteHist extends AccountSuiteHistBase
{
    public AccountSuiteHist()
    {
        super();
    }

    public AccountSuiteHist(RowSet rs)
    {
        super(rs);
    }

}
