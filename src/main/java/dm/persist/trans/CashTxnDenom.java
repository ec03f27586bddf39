/*
 * Concrete denomination entry that adds the one-letter codes "A" for accept and "P" for pay.
 */
package dm.persist.trans;

public class CashTxnDenom extends CashTxnDenomBase {
	public static final String PROP_TXN_TYPE_ACCEPT = "A";
	public static final String PROP_TXN_TYPE_PAY = "P";
	
	public CashTxnDenom() {
	}

	public CashTxnDenom(javax.sql.RowSet rs) {
		super(rs);
	}
}
