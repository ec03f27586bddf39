package dm.persist.common;

import javax.sql.RowSet;

/**
 * This class contains the user defined limit codes
 * 
 */
public class LimitCode extends LimitCodeBase implements ISupportLookup {

    /**
     * Default constructor do nothing but instantiate the object
     */
    public LimitCode() {
    }

    /**
     * This constructor takes the RowSet form a query and populates the java
     * object with values
     * 
     * @param rowSet
     */
    public LimitCode(RowSet rowSet) {
        super(rowSet);
    }

    /**
     * Only the limit code is returned, so the same code under two banks gives the same lookup
     * code.
     */
    public String getLookupCode() {
        return getLimitCode();
    }

    public String getLookupDesc() {
        return getDesc();
    }
}
