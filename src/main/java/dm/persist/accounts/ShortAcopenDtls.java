/*
 * Concrete form of ShortAcopenDtlsBase; both constructors simply delegate to it.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

public class ShortAcopenDtls extends dm.persist.accounts.ShortAcopenDtlsBase
{
    public ShortAcopenDtls()
    {
    }

    public ShortAcopenDtls(RowSet pRowSet)
    {
        super(pRowSet);
    }
}
