package dm.persist.accounts;

/**
 * Concrete row class for TDPARTWITHDRWL. All column mapping lives in TDPartWithdrwlBase.
 */
public class TDPartWithdrwl extends TDPartWithdrwlBase {

	/**
	 * Constructor
	 */
	public TDPartWithdrwl() {
		super();
	}

	/**
	 * Constructor that takes a RowSet
	 */
	public TDPartWithdrwl(javax.sql.RowSet data) {
		super(data);
	}
}
