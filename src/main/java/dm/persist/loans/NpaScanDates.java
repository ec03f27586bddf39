/*
 * Extends NpaScanDatesBase with two arrays, one of NpaScanDates and one of NPASchemeParam, stored
 * and returned by reference through plain accessors.
 */
package dm.persist.loans;

import javax.sql.RowSet;

public class NpaScanDates extends NpaScanDatesBase {
	/**
	 * Has the same type as this class, so one instance can carry a list of others.
	 */
	private NpaScanDates[] npaScanDates;
	private NPASchemeParam[] npaSchemeParam;

	public NpaScanDates() {

	}

	public NpaScanDates(RowSet rowset) {
		super(rowset);
	}

	public NpaScanDates[] getNpaScanDates() {
		return npaScanDates;
	}

	public void setNpaScanDates(NpaScanDates[] npaScanDates) {
		this.npaScanDates = npaScanDates;
	}

	public NPASchemeParam[] getNpaSchemeParam() {
		return npaSchemeParam;
	}

	public void setNpaSchemeParam(NPASchemeParam[] npaSchemeParam) {
		this.npaSchemeParam = npaSchemeParam;
	}

}
