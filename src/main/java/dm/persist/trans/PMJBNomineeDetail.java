package dm.persist.trans;

import javax.sql.RowSet;

/**
 * Persist Object for the table PMJB_NOMINEEDETAILS
 */

public class PMJBNomineeDetail extends PMJBNomineeDetailBase
{
    public PMJBNomineeDetail()
    {
        super();
    }

    public PMJBNomineeDetail(RowSet rowSet)
    {
        // Passes the RowSet unchanged to PMJBNomineeDetailBase and adds no behaviour.
        super(rowSet);
    }
}
