/*
 * Concrete class that adds nothing to HistUserMasterBase; both constructors only delegate to it.
 */
package dm.persist.common;

import javax.sql.RowSet;

public class HistUserMaster extends HistUserMasterBase {
    public HistUserMaster() {
        super();
    }

    public HistUserMaster(RowSet pRowSet) {
        super(pRowSet);
    }
}
