/*
 * Presents a charge record as a lookup entry, keyed by its charge code and described by its
 * description, and holds a transaction type that exists only on this subclass.
 */
package dm.persist.common;

import javax.sql.RowSet;

public class Charge extends ChargeBase implements ISupportLookup {

	/**
	 * T and B are distinct one-letter scheme codes, and C is a separate code for charge or rebate.
	 */
	public static final String TIERED_SCHEME = "T";

	public static final String BANDED_SCHEME = "B";

	public static final String CHARGE_OR_REBATE = "C";

	private String transactionType;

	public Charge() {
		super();
	}

	public Charge(RowSet aRs) {
		super(aRs);
	}

	public String getLookupCode() {
		return getChargeCode();
	}

	public String getLookupDesc() {
		return getDesc();
	}

	/**
	 * @return Returns the transactionType.
	 */
	public String getTransactionType() {
		return transactionType;
	}

	/**
	 * @param pTransactionType
	 *            The transactionType to set.
	 */
	public void setTransactionType(String pTransactionType) {
		transactionType = pTransactionType;
	}
}
