/*
 * Concrete subclass of NominalTxnHistBase that adds nothing and only forwards an optional RowSet
 * to it.
 */
package dm.persist.trans;

import javax.sql.RowSet;

public class NominalTxnHist extends NominalTxnHistBase
{

    public NominalTxnHist()
    {
    }

    /**
     *
     * @param resultSet RowSet
     */
    public NominalTxnHist(RowSet resultSet)
    {
        super(resultSet);
    }
}
