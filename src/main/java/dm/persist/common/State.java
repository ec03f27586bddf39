/*
 * Makes a State usable as a lookup entry, offering its StateCode as code and Desc as description.
 */
package dm.persist.common;

import javax.sql.RowSet;

public class State extends StateBase implements ISupportLookup {

	public State() {

	}

	public State(RowSet rs) {
		super(rs);
	}

	public String getLookupCode() {
		return getStateCode();
	}

	public String getLookupDesc() {
		return getDesc();
	}

}
