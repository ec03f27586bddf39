package dm.persist.common;

import javax.sql.RowSet;

/**
 * {@link DMPersist} class for <code>BASERATEMASTER</code> table
 */
public class BaseRate extends BaseRateBase implements ISupportLookup {
	public BaseRate() {
		super();
	}
	
	public BaseRate(RowSet row) {
		super(row);
	}
	
	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#getLookupCode()
	 */
	public String getLookupCode() {
		// Only the base code is returned, without the bank half of the composite key. The
		// description comes from getDesc.
		return this.getBaseCode();
	}


	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc() {
		return this.getDesc();
	}

	

}
