/*
 * Adds a transferAcctName property to the TEMPXFRTXN bean; it has no entry in the base class's
 * field mappings, so it maps to no column.
 */
package dm.persist.trans;

import javax.sql.RowSet;

public class TempXfrTxn extends TempXfrTxnBase {

	public TempXfrTxn() {
		super();
	}

	public TempXfrTxn(RowSet rs) {
		super(rs);
	}

	private String transferAcctName;

	public String getTransferAcctName() {
		return transferAcctName;
	}

	public void setTransferAcctName(String transferAcctName) {
		this.transferAcctName = transferAcctName;
	}
}
