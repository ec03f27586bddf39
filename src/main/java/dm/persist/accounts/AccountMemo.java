package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * Adds only constructors and a flag constant to AccountMemoBase.
 */
public class AccountMemo extends AccountMemoBase {
	
	public static final String ACCT_MEMO_UPDATED_MANUALLY = "M";
	
	/**
	 * default constructor
	 */
	public AccountMemo() {
		super();
	}


	/**
	 * constructor taking a row set
	 */
	public AccountMemo(RowSet rs) {
		super(rs);
	}


}
