/*
 * Makes rejection-code rows usable as lookup entries: the return code serves as the lookup code
 * and the rejection reason as its description, both read from RtNeRejectionCodeBase.
 */
package dm.persist.rtgs;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * <p>Description:  RTGS NEFT RejectionCode</p>
 */

public class RtNeRejectionCode extends RtNeRejectionCodeBase implements ISupportLookup {

    public RtNeRejectionCode() {
        super();
    }
    public RtNeRejectionCode(RowSet dataSet) {

        super(dataSet);
    }

    public String getLookupCode() {
        return getReturnCode();
    }
    public String getLookupDesc() {
       return getRejectionReason();
    }

}
