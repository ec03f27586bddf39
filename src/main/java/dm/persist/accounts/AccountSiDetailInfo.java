package dm.persist.accounts;

import dm.persist.common.DMInfo;

/**
 * Holds the standing instructions of an account and their revocations.
 */
public class AccountSiDetailInfo extends DMInfo {
	/**
	 * The two arrays are independent. Nothing here matches a revocation to its instruction, and
	 * either array may be null.
	 */
	private AccountSiInfo[] acctSiInfo;
	
	private AccountSiRevokeInfo[] acctSiRevokeInfo;

	/** Getter Method */
	public AccountSiInfo[] getAcctSiInfo() {
		return acctSiInfo;
	}
	/** Setter Method */
	public void setAcctSiInfo(AccountSiInfo[] acctSiInfo) {
		this.acctSiInfo = acctSiInfo;
	}
	/** getter method */
	public AccountSiRevokeInfo[] getAcctSiRevokeInfo() {
		return acctSiRevokeInfo;
	}
	/** Setter method */
	public void setAcctSiRevokeInfo(AccountSiRevokeInfo[] acctSiRevokeInfo) {
		this.acctSiRevokeInfo = acctSiRevokeInfo;
	}

}
