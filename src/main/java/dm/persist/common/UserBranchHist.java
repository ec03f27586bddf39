package dm.persist.common;

import javax.sql.RowSet;

/**
 * Concrete class over UserBranchHistBase; all mappings and accessors come from the base.
 */
public class UserBranchHist extends UserBranchHistBase {
   
    /**  
     *  Constructor for UserBranchHist
     */
    public UserBranchHist() {
        super();
    }
    
    /**  
     *  Constructor for UserBranchHist
     * @param rowSet actual data for this PO
     */
    public UserBranchHist(RowSet rowSet) {
        super(rowSet);
    }
}
