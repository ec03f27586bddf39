/*
 * Lets a SuperVisorMaster act as a lookup entry; the code passes through String.valueOf, so a null
 * id becomes the text "null".
 */
package dm.persist.common;

import javax.sql.RowSet;

public class SuperVisorMaster extends SuperVisorMasterBase implements ISupportLookup {

	public SuperVisorMaster() {
	}

	public SuperVisorMaster(RowSet rs) {
		super(rs);
	}

	public String getLookupCode() {
		return String.valueOf(getSupervisorId());
	}

	public String getLookupDesc() {
		return getSupervisorName();
	}

}
