package dm.persist.common;

import javax.sql.RowSet;

/**
 * This class adds status values to SaviFixSubAcctBase. UNIT_STATUS_CLOSE and TAG_STATUS_CLOSE
 * share "C" but belong to the UnitStatus and TagStatus columns.
 */
public class SaviFixSubAcct extends SaviFixSubAcctBase {
    /** enum: Named value for Open. */
    public static final String UNIT_STATUS_OPEN = "O";

    /** enum: Named value for Close. */
    public static final String UNIT_STATUS_CLOSE = "C";

    /** enum: Named value for Close. */
    public static final String TAG_STATUS_CLOSE = "C";
    
    /** enum: Named value for Flexi Unit Entry. */
    public static final String FLEXI_UNIT_ENTRY = "ENTRY";


     /** enum: Named value for Flexi Unit Auth. */
    public static final String FLEXI_UNIT_AUTH = "AUTH";    
     
    public SaviFixSubAcct() {
    }
    
    public SaviFixSubAcct(RowSet row) {
        super(row);
    }
    
}
