package dm.persist.wires;

import javax.sql.RowSet;

/**
 * This is the concrete type of WiresTdClassifyBase.
 */
public class WiresTdClassify extends WiresTdClassifyBase {

    public WiresTdClassify() {
        super();
    }

    /**
     * Hands the row set to WiresTdClassifyBase unchanged.
     */
    public WiresTdClassify(RowSet rowSet)
    {
        super(rowSet);
    }

}
