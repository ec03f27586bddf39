package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class NachUserNoMaster extends NachUserNoMasterBase implements
		ISupportLookup {

	/** constructor used for creating new objects */
	public NachUserNoMaster() {
		super();
	}

	/** Constructor used for fetching existing objects from database */
	public NachUserNoMaster(RowSet rs) {
		super(rs);
	}

	/**
	 * The lookup code is the user number and the description is the user name, both read from the
	 * base class getters.
	 */
	public String getLookupCode() {
		return getUserNo();
	}

	public String getLookupDesc() {
		return getUserName();
	}

}
