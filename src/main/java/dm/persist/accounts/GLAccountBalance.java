/*
 * Extends the GL account balance record with payable and receivable interest rates, a from date
 * and a to date, and three balance figures: the from-date balance, the expected balance and the
 * expected increase. None of these values is computed here; each is a plain field with accessors.
 * Both constructors only pass through to GLAccountBalanceBase, the second one handing it the
 * RowSet.
 */
package dm.persist.accounts;

import java.sql.Date;

import javax.sql.RowSet;

public class GLAccountBalance extends GLAccountBalanceBase {
	/**
	 * The doubles start at 0.0 and the dates at null until a caller sets them.
	 */
	private double interestRatePayable;
	private double interestRateRecv;
	private Date fromDate;
	private Date toDate;
	private double expectedBalance;
	private double fromDateBalance;
	private double expectedIncrease;

	public GLAccountBalance() {
		super();
	}

	public GLAccountBalance(RowSet rs) {
		super(rs);
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public double getInterestRatePayable() {
		return interestRatePayable;
	}

	public void setInterestRatePayable(double interestRatePayable) {
		this.interestRatePayable = interestRatePayable;
	}

	public double getInterestRateRecv() {
		return interestRateRecv;
	}

	public void setInterestRateRecv(double interestRateRecv) {
		this.interestRateRecv = interestRateRecv;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public void setExpectedBalance(double expectedBalance) {
		this.expectedBalance = expectedBalance;
	}

	public double getExpectedBalance() {
		return this.expectedBalance;
	}

	public void setFromDateBalance(double fromDateBalance) {
		this.fromDateBalance = fromDateBalance;
	}

	public double getFromDateBalance() {
		return this.fromDateBalance;
	}

	public double getExpectedIncrease() {

		return expectedIncrease;
	}

	public void setExpectedIncrease(double expectedIncrease) {
		this.expectedIncrease = expectedIncrease;
	}

}
