package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * Concrete row type for TDRENEWHIST; all column mapping lives in TDRenewalHistoryBase.
 */
public class TDRenewalHistory extends TDRenewalHistoryBase {

	/**
	 * Default constructor. Construct a new empty object.
	 */
	public TDRenewalHistory() {
	}

	/**
	 * Construct a new object with data that is populated using specified
	 * <code>RowSet</code>
	 */
	public TDRenewalHistory(RowSet rowSet) {
		super(rowSet);
	}
}
