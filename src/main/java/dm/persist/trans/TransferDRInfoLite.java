package dm.persist.trans;

import java.io.Serializable;

/**
 * Serializable carrier with the same four fields as TransferCRInfoLite. Writing an instance fails
 * unless its AccountKeyLite is Serializable too.
 */
public class TransferDRInfoLite implements Serializable {
	
	private AccountKeyLite accountKeyLite;
	private String usrCode;
	/**
	 * Stored as given, with no check against any indicator constant.
	 */
	private String transactionIndicator;
	/**
	 * Starts at 0.0 until set; negative values are accepted unchanged.
	 */
	private double transactionAmount;
	
	/**
	 * @return Returns the usrCode.
	 */
	public String getUsrCode() {
		return this.usrCode;
	}
	/**
	 * @return Returns the transactionAmount.
	 */
	public double getTransactionAmount() {
		return this.transactionAmount;
	}
	/**
	 * @param transactionAmount The transactionAmount to set.
	 */
	public void setTransactionAmount(double transactionAmount) {
		this.transactionAmount = transactionAmount;
	}
	/**
	 * @param usrCode The usrCode to set.
	 */
	public void setUsrCode(String usrCode) {
		this.usrCode = usrCode;
	}
	/**
	 * @return Returns the accountKeyLite.
	 */
	public AccountKeyLite getAccountKeyLite() {
		return this.accountKeyLite;
	}
	/**
	 * @param accountKeyLite The accountKeyLite to set.
	 */
	public void setAccountKeyLite(AccountKeyLite accountKeyLite) {
		this.accountKeyLite = accountKeyLite;
	}
	/**
	 * @return Returns the transactionIndicator.
	 */
	public String getTransactionIndicator() {
		return this.transactionIndicator;
	}
	/**
	 * @param transactionIndicator The transactionIndicator to set.
	 */
	public void setTransactionIndicator(String transactionIndicator) {
		this.transactionIndicator = transactionIndicator;
	}

}
