/*
 * Concrete EcsFileHistoryBase, built empty or from a RowSet passed up.
 */
package dm.persist.trans;

import javax.sql.RowSet;

public class EcsFileHistory extends EcsFileHistoryBase {
    public EcsFileHistory(){
    }

    public EcsFileHistory(RowSet set){
        super(set);
    }
}
