/*
 * Extends the TDPAYMENTDETAILS mapping with values kept only in memory. It holds an account key
 * whose parts are copied into the base columns, plus three local amounts that the base field map
 * does not list, so they are not among its logical fields.
 */
package dm.persist.trans;

/**
 * <p>
 * This class represents properties of a FD account that are required while
 * paying interest/renewing FD's.
 * </p>
 */
public class TDPaymentDetail extends TDPaymentDetailBase {
	public TDPaymentDetail() {
	}

	public TDPaymentDetail(javax.sql.RowSet rs) {
		super(rs);
	}

	// local only attributes
	private dm.persist.accounts.AccountKey acctKey;

	public dm.persist.accounts.AccountKey getAcctkey() {
		return this.acctKey;
	}

	/**
	 * Copies bank, branch, module, scheme, account number and ISN from the key before storing it.
	 * A null key throws at the first getter call with nothing changed, and later calls to base
	 * setters do not update the stored key.
	 */
	public void setAcctkey(dm.persist.accounts.AccountKey acctKey) {
		setBank(acctKey.getBank());
		setBranch(acctKey.getBranch());
		setModule(acctKey.getModule());
		setScheme(acctKey.getScheme());
		setAcctNo(acctKey.getAcctNo());
		setAcctIsn(acctKey.getAcctISN());
		this.acctKey = acctKey;
	}

	private double localLedgerBalance;

	public double getLocalLedgerBalance() {
		return this.localLedgerBalance;
	}

	public void setLocalLedgerBalance(double localLedgerBalance) {
		this.localLedgerBalance = localLedgerBalance;
	}

	private double principleAmountLocal;

	public double getPrincipleAmountLocal() {
		return this.principleAmountLocal;
	}

	public void setPrincipleAmountLocal(double principleAmountLocal) {
		this.principleAmountLocal = principleAmountLocal;
	}

	private double installmentAmountLocal;

	public double getInstallmentAmountLocal() {
		return this.installmentAmountLocal;
	}

	public void setInstallmentAmountLocal(double installmentAmountLocal) {
		this.installmentAmountLocal = installmentAmountLocal;
	}

}
