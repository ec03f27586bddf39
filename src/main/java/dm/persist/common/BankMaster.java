package dm.persist.common;

import javax.sql.RowSet;

/**
 * {@link DMPersist} class for <code>BANKMASTER</code> table
 */
public class BankMaster extends BankMasterBase implements ISupportLookup {
	public BankMaster() {
		super();
	}
	
	public BankMaster(RowSet row) {
		super(row);
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#getLookupCode()
	 */
	public String getLookupCode() {
		// The lookup code is the bank key and the description is the bank name.
		return this.getBank();
	}


	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc() {
		return this.getBankName();
	}

	

}
