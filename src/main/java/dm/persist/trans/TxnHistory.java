/*
 * Adds unmapped creditAmt and debitAmt values to a transaction history row and offers the row to
 * lookups, keyed by transaction number with the transaction amount as its description.
 */
package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Description: TxnHistory Class
 * 
 */
public class TxnHistory extends TxnHistoryBase implements ISupportLookup {

	// other than db mapping
	private double creditAmt;
	private double debitAmt;

	/**
	 * Public constructor
	 */
	public TxnHistory() {
		super();
	}

	public TxnHistory(RowSet _rowSet) {
		super(_rowSet);
	}

	public String getLookupCode() {
		return new Long(getTransactionNo()).toString();
	}

	public String getLookupDesc() {
		// Uses Double's default text, so an amount of 1500 gives "1500.0".
		return new Double(getTransactionAmount()).toString();
	}

	public double getCreditAmt() {
		return creditAmt;
	}

	public void setCreditAmt(double creditAmt) {
		this.creditAmt = creditAmt;
	}

	public double getDebitAmt() {
		return debitAmt;
	}

	public void setDebitAmt(double debitAmt) {
		this.debitAmt = debitAmt;
	}
}
