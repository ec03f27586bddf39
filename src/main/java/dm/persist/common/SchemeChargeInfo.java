package dm.persist.common;

/**
 * Groups a transaction's scheme charges with their totals, a waiver reason and an as-and-when
 * flag. The totals are set by callers and are not derived here from schemeCharges.
 */
public class SchemeChargeInfo extends DMInfo {
	private String waiverReason;
	private double totCalculatedCharge;
	private double totActualCharge;
	/**
	 * Holds the array reference as passed in, and is null until setSchemeCharges is called.
	 */
	private SchemeCharge[] schemeCharges;
	private boolean asAndWhenTxn;

	/**
	 * @return Returns the schemeCharges.
	 */
	public SchemeCharge[] getSchemeCharges() {
		return this.schemeCharges;
	}

	/**
	 * @param schemeCharges
	 *            The schemeCharges to set.
	 */
	public void setSchemeCharges(SchemeCharge[] schemeCharges) {
		this.schemeCharges = schemeCharges;
	}

	/**
	 * @return Returns the totActualCharge.
	 */
	public double getTotActualCharge() {
		return totActualCharge;
	}

	/**
	 * @param totActualCharge
	 *            The totActualCharge to set.
	 */
	public void setTotActualCharge(double totActualCharge) {
		this.totActualCharge = totActualCharge;
	}

	/**
	 * @return Returns the totCalculatedCharge.
	 */
	public double getTotCalculatedCharge() {
		return totCalculatedCharge;
	}

	/**
	 * @param totCalculatedCharge
	 *            The totCalculatedCharge to set.
	 */
	public void setTotCalculatedCharge(double totCalculatedCharge) {
		this.totCalculatedCharge = totCalculatedCharge;
	}

	/**
	 * @return Returns the waiverReason.
	 */
	public String getWaiverReason() {
		return waiverReason;
	}

	/**
	 * @param waiverReason
	 *            The waiverReason to set.
	 */
	public void setWaiverReason(String waiverReason) {
		this.waiverReason = waiverReason;
	}

	/**
	 * @return Returns the asAndWhenTxn.
	 */
	public boolean isAsAndWhenTxn() {
		return asAndWhenTxn;
	}

	/**
	 * @param asAndWhenTxn The asAndWhenTxn to set.
	 */
	public void setIsAsAndWhenTxn(boolean asAndWhenTxn) {
		this.asAndWhenTxn = asAndWhenTxn;
	}
}
