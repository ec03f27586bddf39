package dm.persist.trans;

import dm.persist.common.DMInfo;

import java.sql.Date;

/**
 * Plain data holder for a transaction particulars row. The fields are public as well as exposed
 * through getters and setters, so code may set them directly. The setters do no checking and
 * accept null.
 */
public class ParticularsInfo extends DMInfo{
	public String module;
	public String scheme;
	public String acctNo;
	public String name;
	public String particulars;
	/**
	 * Long fields default to 0 when never set, so 0 cannot be told apart from unset.
	 */
	public long instNo;
	public long txnNo;
	/**
	 * Held as a double, so amounts are not exact decimals: 0.1 plus 0.2 gives 0.30000000000000004.
	 */
	public double txnAmount;
	public Date enteredDate;
	public String chequeImageFileName;

	
	
	/**
	 * @return the acctNo
	 */
	public String getAcctNo() {
		return acctNo;
	}

	/**
	 * @param acctNo the acctNo to set
	 */
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	/**
	 * @return the enteredDate
	 */
	public Date getEnteredDate() {
		return enteredDate;
	}

	/**
	 * @param enteredDate the enteredDate to set
	 */
	public void setEnteredDate(Date enteredDate) {
		this.enteredDate = enteredDate;
	}

	/**
	 * @return the instNo
	 */
	public long getInstNo() {
		return instNo;
	}

	/**
	 * @param instNo the instNo to set
	 */
	public void setInstNo(long instNo) {
		this.instNo = instNo;
	}

	/**
	 * @return the module
	 */
	public String getModule() {
		return module;
	}

	/**
	 * @param module the module to set
	 */
	public void setModule(String module) {
		this.module = module;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the particulars
	 */
	public String getParticulars() {
		return particulars;
	}

	/**
	 * @param particulars the particulars to set
	 */
	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}

	/**
	 * @return the scheme
	 */
	public String getScheme() {
		return scheme;
	}

	/**
	 * @param scheme the scheme to set
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	/**
	 * @return the txnAmount
	 */
	public double getTxnAmount() {
		return txnAmount;
	}

	/**
	 * @param txnAmount the txnAmount to set
	 */
	public void setTxnAmount(double txnAmount) {
		this.txnAmount = txnAmount;
	}

	/**
	 * @return the txnNo
	 */
	public long getTxnNo() {
		return txnNo;
	}

	/**
	 * @param txnNo the txnNo to set
	 */
	public void setTxnNo(long txnNo) {
		this.txnNo = txnNo;
	}

	/**
	 * @return the chequeImageFileName
	 */
	public String getChequeImageFileName() {
		return chequeImageFileName;
	}

	/**
	 * @param chequeImageFileName the chequeImageFileName to set
	 */
	public void setChequeImageFileName(String chequeImageFileName) {
		this.chequeImageFileName = chequeImageFileName;
	}

}
