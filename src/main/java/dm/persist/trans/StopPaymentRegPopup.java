package dm.persist.trans;

import javax.sql.RowSet;

/**
 * Stop payment register row as used by a lookup list, keyed by cheque number.
 */
public class StopPaymentRegPopup extends StopPaymentReg {
	public StopPaymentRegPopup() {
		super();
	}

	public StopPaymentRegPopup(RowSet rowSet) {
		super(rowSet);
	}

	/** To return lookup code */
	public String getLookupCode() {
		// The cheque number as decimal text: 123456 gives "123456", and an unset number gives "0".
		return String.valueOf(getChequeNo());
	}

	/** To return lookup description */
	public String getLookupDesc() {
		// There is no description; callers always get null.
		return null;
	}
}
