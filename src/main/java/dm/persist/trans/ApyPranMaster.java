/*
 * Concrete form of the abstract PRAN master mapping; it adds no fields or behaviour.
 */
package dm.persist.trans;

import javax.sql.RowSet;

/**
 * @see dm.persist.trans.ApyPranMasterBase
 */
public class ApyPranMaster extends  ApyPranMasterBase {

    public ApyPranMaster() {
    }

    public ApyPranMaster(RowSet rowSet) {
        super(rowSet);   
    }


}
