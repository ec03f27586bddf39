package dm.persist.trans;

import dm.persist.common.DMInfo;

/**
 * Holds a transaction array and noOfTxnInMiniStmt. The count stays 0 until set, and nothing here
 * checks it against the array length.
 */
public class TransactionsHistoryInfo  extends DMInfo  {
	private Transaction[] transactions;
    private int noOfTxnInMiniStmt;
	/**
	 * Returns the transactions.
	 * @return Transaction[]
	 */
	public Transaction[] getTransaction() {
		return transactions;
	}

	/**
	 * Sets the transactions.
	 * @param transactions The transactions to set
	 */
	public void setTransaction(Transaction[] transactions) {
		// Keeps the caller's array itself, so later writes to that array show through
		// getTransaction.
		this.transactions = transactions;
	}
    /**
     * @return Returns the noOfTxnInMiniStmt.
     */
    public int getNoOfTxnInMiniStmt() {
        return noOfTxnInMiniStmt;
    }
    /**
     * @param noOfTxnInMiniStmt The noOfTxnInMiniStmt to set.
     */
    public void setNoOfTxnInMiniStmt(int noOfTxnInMiniStmt) {
        this.noOfTxnInMiniStmt = noOfTxnInMiniStmt;
    }
}
