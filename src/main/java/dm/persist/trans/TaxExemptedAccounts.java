package dm.persist.trans;

/**
 * <p>
 * This class represents the database table
 * <code>TAXEXEMPTACCOUNTS</code> and is used by DMPersist.
 */
public class TaxExemptedAccounts extends TaxExemptedAccountsBase {
	public TaxExemptedAccounts() {
	}

	/**
	 * Passes the row set up to TaxExemptedAccountsBase unchanged.
	 */
	public TaxExemptedAccounts(javax.sql.RowSet rs) {
		super(rs);
	}

}
