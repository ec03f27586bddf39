package dm.persist.loans;

import javax.sql.RowSet;

/**
 * This class represents LoanInstallmentss mapping to table LOANINSTALLMENTS.
 */
public class LoanInstallments extends LoanInstallmentsBase {
	/**
	 * The fields below have no entries in the base field map.
	 */
	private String instStatus;

	private int action;

	private double currInstBal;

	private double futureInstBal;

	private double pendingInstBal;

	public LoanInstallments() {
		super();
	}

	public LoanInstallments(RowSet crs) {
		super(crs);
	}

	/**
	 * Compares the primary key fields (bank, branch, account, installment
	 * serial number and drawal number).
	 */
	public boolean equals(LoanInstallmentsBase loanInstallmentsBase) {
		// This overloads rather than overrides equals(Object), so it runs only when the argument's
		// declared type is LoanInstallmentsBase. A null argument fails the instanceof test and
		// gives false. This object's bank and branch must be non-null.
		boolean result = false;

		if (loanInstallmentsBase instanceof LoanInstallmentsBase) {
			LoanInstallmentsBase co = loanInstallmentsBase;
			// Compares the same five fields as the base primary key, in a different order.
			if (this.getBank().equals(co.getBank())
					&& this.getBranch().equals(co.getBranch())
					&& this.getAcctIsn() == co.getAcctIsn()
					&& this.getInstsrno() == co.getInstsrno()
					&& this.getDrawalNo() == co.getDrawalNo()) {
				result = true;
			}
		}
		return result;
	}

	public String getInstStatus() {
		return instStatus;
	}

	public void setInstStatus(String instStatus) {
		this.instStatus = instStatus;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	/**
	 * @return Returns the currInstBal.
	 */
	public double getCurrInstBal() {
		return currInstBal;
	}

	/**
	 * @param currInstBal
	 *            The currInstBal to set.
	 */
	public void setCurrInstBal(double currInstBal) {
		this.currInstBal = currInstBal;
	}

	/**
	 * @return Returns the futureInstBal.
	 */
	public double getFutureInstBal() {
		return futureInstBal;
	}

	/**
	 * @param futureInstBal
	 *            The futureInstBal to set.
	 */
	public void setFutureInstBal(double futureInstBal) {
		this.futureInstBal = futureInstBal;
	}

	public double getPendingInstBal() {
		return this.pendingInstBal;
	}

	public void setPendingInstBal(double pendingInstBal) {
		this.pendingInstBal = pendingInstBal;

	}

}
