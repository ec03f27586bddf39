/*
 * Extends the OUTREMHISTORY bean with action-flag codes and two amounts, exchange rate and
 * local-currency equivalent, which have no entry in the base class's field mappings.
 */
package dm.persist.remit;

import javax.sql.RowSet;

/**
 * Class to handle data storage of outward remittance history
 *
 */

public class OutRemHistory extends OutRemHistoryBase {

	// Action Flags
	public static final String ACTION_DUPLICATE = "D";
	/**
	 * Action values form part of the primary key with bank, branch, register serial number and
	 * action date, so one serial number can hold a history row per action and date.
	 */
	public static final String ACTION_LOST = "L";
	public static final String ACTION_REVOKED = "R";
	public static final String ACTION_REVALIDATED = "V";
	public static final String ACTION_CANCELLED = "C";

	// Javabean fields
	private double exchangeRate;
	private double localCurrencyEquivalent;

	public OutRemHistory() {
		super();
	}

	public OutRemHistory(RowSet rs) {
		super(rs);
	}

	public double getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(double v) {
		exchangeRate = v;
	}

	public double getLocalCurrencyEquivalent() {
		return localCurrencyEquivalent;
	}

	public void setLocalCurrencyEquivalent(double v) {
		localCurrencyEquivalent = v;
	}

}
