package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import java.sql.SQLException;

import javax.sql.RowSet;

/**
 * Lookup variant whose code is always the transaction number, whatever the batch display flag, and
 * whose description is set by the caller.
 */
public class TransactionPopUp extends Transaction implements ISupportLookup {

	private String description;
	
	public TransactionPopUp() {
		super();
	}

	public TransactionPopUp(RowSet rs) throws SQLException {
		super(rs);
	}

	/**
	 * @see dm.persist.common.ISupportLookup#getLookupCode()
	 */
	public String getLookupCode() {
		return new Long(getTransactionNo()).toString();
	}

	/**
	 * @see dm.persist.common.ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc() {
		// Null until setDescription is called.
		return this.getDescription();
	}

	/**
	 * Returns the description.
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the description.
	 * @param description The description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
}
