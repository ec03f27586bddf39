package dm.persist.rtgs;

import javax.sql.RowSet;

/**
 * This class is used for accessing database for table DCBMASTER.
 * 
 */

public class DcbMaster extends DcbMasterBase {

	/**
	 * 
	 * This is the default constructor. It creates a blank bean. In order to
	 * persist content from this bean, appropriate setter methods has to be
	 * called.
	 */
	public DcbMaster() {
		super();
	}

	/**
	 * Passes the row set straight to DcbMasterBase; this class adds no fields or mapping of its
	 * own.
	 */
	public DcbMaster(RowSet iOutData) {
		super(iOutData);
	}

}
