/*
 * Concrete bean over ExceptionalTxnsBase; both constructors simply delegate to it.
 */
package dm.persist.trans;

import javax.sql.RowSet;

public class ExceptionalTxns extends ExceptionalTxnsBase {

    public ExceptionalTxns() {
        super();
    }

    public ExceptionalTxns(RowSet rowSet) {
        super(rowSet);
    }


}
