/*
 * Adds nothing to CustExemptionHistBase; the RowSet constructor passes its row set up.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

public class CustExemptionHist
    extends CustExemptionHistBase
{

    public CustExemptionHist()
    {
    }

    public CustExemptionHist(RowSet oRowSet)
    {
        super(oRowSet);
    }
}
