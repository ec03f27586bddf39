/*
 * Exposes a StateMaster as a lookup entry, turning its int state code into text, e.g. 27 becomes
 * "27".
 */
package dm.persist.common;

import javax.sql.RowSet;

public class StateMaster extends StateMasterBase implements ISupportLookup {

	public StateMaster() {
	}

	public StateMaster(RowSet rs) {
		super(rs);
	}

	public String getLookupCode() {
		return String.valueOf(getStateCode());
	}

	public String getLookupDesc() {
		return getDesc();
	}

}
