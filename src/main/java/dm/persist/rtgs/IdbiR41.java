package dm.persist.rtgs;

import javax.sql.RowSet;

/**
 * This class is used for accessing the database table mapped by IdbiR41Base.
 * 
 */

public class IdbiR41 extends IdbiR41Base {

	/**
	 * 
	 * This is the default constructor. It creates a blank bean. In order to
	 * persist content from this bean, appropriate setter methods has to be
	 * called.
	 */
	public IdbiR41() {
		super();
	}

	/**
	 * Passes the row set straight to IdbiR41Base; this class adds no fields or mapping of its own.
	 */
	public IdbiR41(RowSet iOutData) {
		super(iOutData);
	}

}
