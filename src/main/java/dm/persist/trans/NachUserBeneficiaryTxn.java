/*
 * Extends the beneficiary transaction row with a transaction code and a total item count held in
 * memory only; neither is entered in the base registry, so neither appears among its logical
 * fields or columns.
 */
package dm.persist.trans;

import javax.sql.RowSet;

public class NachUserBeneficiaryTxn extends NachUserBeneficiaryTxnBase {
	private String transactionCode;
	private long totalItems;

	public NachUserBeneficiaryTxn() {
		super();
	}

	public NachUserBeneficiaryTxn(RowSet rs) {
		super(rs);
	}

	public String getTransactionCode() {
		return transactionCode;
	}

	public void setTransactionCode(String transactionCode) {
		this.transactionCode = transactionCode;
	}

	public long getTotalItems() {
		return totalItems;
	}

	public void setTotalItems(long totalItems) {
		this.totalItems = totalItems;
	}

}
