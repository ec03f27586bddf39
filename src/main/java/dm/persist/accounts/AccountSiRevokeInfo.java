package dm.persist.accounts;

import dm.persist.common.DMInfo;
import dm.persist.si.SIDetail;
import dm.persist.si.SIHeader;

/**
 * Carries what a standing instruction revoke needs: the SI header and detail to be revoked and the
 * transaction indicator. It does no checks of its own, and each field stays null until its setter
 * is called.
 */
public class AccountSiRevokeInfo extends DMInfo {

	/**
	 * Holds the value of SIHeader that is to be revoked
	 */
	private SIHeader siRevokeHeader;
	
	/**
	 * Holds the value of SIDetail that is to be revoked
	 */
	private SIDetail siRevokeDetail;
	
	/**
	 * Holds the value of Transaction Indicator
	 */
	private String txnIndicatorRevoke;
	
	public AccountSiRevokeInfo() {
		super();
	}

	/**
	 * @return Returns the siRevokeDetail.
	 */
	public SIDetail getSiRevokeDetail() {
		return siRevokeDetail;
	}
	/**
	 * @param siRevokeDetail The siRevokeDetail to set.
	 */
	public void setSiRevokeDetail(SIDetail siRevokeDetail) {
		this.siRevokeDetail = siRevokeDetail;
	}
	/**
	 * @return Returns the siRevokeHeader.
	 */
	public SIHeader getSiRevokeHeader() {
		return siRevokeHeader;
	}
	/**
	 * @param siRevokeHeader The siRevokeHeader to set.
	 */
	public void setSiRevokeHeader(SIHeader siRevokeHeader) {
		this.siRevokeHeader = siRevokeHeader;
	}
	/**
	 * @return Returns the txnIndicatorRevoke.
	 */
	public String getTxnIndicatorRevoke() {
		return txnIndicatorRevoke;
	}
	/**
	 * @param txnIndicatorRevoke The txnIndicatorRevoke to set.
	 */
	public void setTxnIndicatorRevoke(String txnIndicatorRevoke) {
		this.txnIndicatorRevoke = txnIndicatorRevoke;
	}
}
