/*
 * Withdrawal subtype of CashInfo, built empty or from a jPOS ISOMsg.
 */
package dm.persist.trans;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

public class CashWithdrawalInfo extends CashInfo {
	public CashWithdrawalInfo() {
		super();
	}

	public CashWithdrawalInfo(ISOMsg msg) throws ISOException {
		super(msg);
	}
}
