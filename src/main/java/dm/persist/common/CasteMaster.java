/*
 * Serves a caste row as a lookup entry, with the int caste code rendered by String.valueOf, so 7
 * becomes "7".
 */
package dm.persist.common;

import javax.sql.RowSet;

public class CasteMaster extends CasteMasterBase implements
		ISupportLookup {

	public CasteMaster() {
		super();
	}

	public CasteMaster(RowSet aRs) {
		super(aRs);
	}

	public String getLookupCode() {
		return String.valueOf(getCasteCode());
	}

	public String getLookupDesc() {
		return getDesc();
	}
}
