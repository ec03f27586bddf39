package dm.persist.accounts;

import dm.persist.common.DMInfo;
import dm.persist.si.SIDetail;
import dm.persist.si.SIHeader;

/**
 * Holds the header and detail of one standing instruction of an account.
 */
public class AccountSiInfo extends DMInfo {
	private SIHeader siHeader;
	
	private SIDetail siDetail;
	
	/**
	 * A free string. No allowed values are checked, and it is not derived from the header or
	 * detail.
	 */
	private String txnIndicator;

	/** Getter Method */
	public SIDetail getSiDetail() {
		return siDetail;
	}
	/** Setter Method */
	public void setSiDetail(SIDetail siDetail) {
		this.siDetail = siDetail;
	}
	/** Getter Method */
	public SIHeader getSiHeader() {
		return siHeader;
	}
	/** Setter Method */
	public void setSiHeader(SIHeader siHeader) {
		this.siHeader = siHeader;
	}
	/** Getter method */
	public String getTxnIndicator() {
		return txnIndicator;
	}
	/** Setter Method */
	public void setTxnIndicator(String txnIndicator) {
		this.txnIndicator = txnIndicator;
	}

}
