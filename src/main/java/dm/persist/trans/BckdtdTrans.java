package dm.persist.trans;

import javax.sql.RowSet;

/**
 * Persistent object for BckdtdTrans.
 */
public class BckdtdTrans extends BckdtdTransBase {

	/**
	 * Constructor
	 */
	public BckdtdTrans() {
		// This class adds no members of its own to BckdtdTransBase.
		super();
	}
	
	/**
	 * Constructor
	 */
	public BckdtdTrans(RowSet rs) {
		super(rs);
	}
	
}
