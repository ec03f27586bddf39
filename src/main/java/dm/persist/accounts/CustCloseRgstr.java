/*
 * Closing-register row that answers lookups by its Xfrbatch value, with an empty description.
 */
package dm.persist.accounts;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class CustCloseRgstr extends CustCloseRgstrBase implements ISupportLookup {

    public CustCloseRgstr() {
        super();
    }

    public CustCloseRgstr(RowSet oRowSet) {
        super(oRowSet);
    }

	public String getLookupCode() {
		// An unset batch gives "0"; a value of 1234 gives "1234".
		return String.valueOf(this.getXfrbatch());
	}

	public String getLookupDesc() {
		 return "";		
	}

}
