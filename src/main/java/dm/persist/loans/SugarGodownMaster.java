/*
 * Godown master row that doubles as a lookup entry. The godown number is the code and the godown
 * name is the description.
 */
package dm.persist.loans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class SugarGodownMaster extends SugarGodownMasterBase implements ISupportLookup {

	public SugarGodownMaster() {
		super();
	}

	public SugarGodownMaster(RowSet rs) {
		super(rs);
	}

	@Override
	public String getLookupCode() {
		return new Integer(getGodownno()).toString();
	}

	@Override
	public String getLookupDesc() {
		return getGodownname();
	}

}
