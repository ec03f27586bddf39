package dm.persist.rtgs;

import javax.sql.RowSet;

/**
 * This class is used for accessing database for table IDBIN02.
 * 
 */

public class IdbiN02 extends IdbiN02Base {

	/**
	 * 
	 * This is the default constructor. It creates a blank bean. In order to
	 * persist content from this bean, appropriate setter methods has to be
	 * called.
	 */
	public IdbiN02() {
		super();
	}

	/**
	 * Passes the row set straight to IdbiN02Base; this class adds no fields or mapping of its own.
	 */
	public IdbiN02(RowSet iOutData) {
		super(iOutData);
	}

}
