/*
 * Extends the LOANSDISB mapping in LoanDisbursementBase with values that have no entry in its
 * column table: second account and customer ISNs, user and officer ids, a long name, a review
 * date, an outstanding amount, a machine id and a user id. The column mapping, key fields and
 * RowSet handling all come from the base, so these fields travel with the object but are not among
 * the mapped columns.
 */
package dm.persist.loans;

import java.sql.Date;

import javax.sql.RowSet;

/**
 * This class represents loan disbursement mapping to table LOANSDISB .
 */
public class LoanDisbursement extends LoanDisbursementBase {
	/**
	 * Read and written through getAcctISN and setAcctISN, which are separate from the base's
	 * getAcctIsn. The ACCOUNTISN entry names getAcctIsn, so a value set here is not the one that
	 * entry refers to.
	 */
	private long acctIsn2;
	private long custIsn2;

	private String schUserId;
	private String schOfficerId;
	private String disbUserId;
	private String disbOfficerId;

	private String nameLong;
	private Date reviewDate;
	private double outStandingAmt;
	private String machineId;
	private String userId;
	public LoanDisbursement() {
		super();
	}

	/**
	 * Adds nothing beyond passing the RowSet to the base constructor.
	 */
	public LoanDisbursement(RowSet crs) {
		super(crs);
	}

	/* Accessor Functions */
	public long getAcctISN() {
		return this.acctIsn2;
	}

	public void setAcctISN(long acctIsn2) {
		this.acctIsn2 = acctIsn2;
	}

	public long getCustISN() {
		return this.custIsn2;
	}

	public void setCustISN(long custIsn2) {
		this.custIsn2 = custIsn2;
	}

	public String getSchUserID() {
		return this.schUserId;
	}

	public void setSchUserID(String schUserId) {
		this.schUserId = schUserId;
	}

	public String getSchOfficerID() {
		return this.schOfficerId;
	}

	public void setSchOfficerID(String schOfficerId) {
		this.schOfficerId = schOfficerId;
	}

	public String getDisbUserID() {
		return this.disbUserId;
	}

	public void setDisbUserID(String disbUserId) {
		this.disbUserId = disbUserId;
	}

	public String getDisbOfficerID() {
		return this.disbOfficerId;
	}

	public void setDisbOfficerID(String disbOfficerId) {
		this.disbOfficerId = disbOfficerId;
	}

	public String getNameLong() {
		return this.nameLong;
	}

	public void setNameLong(String nameLong) {
		this.nameLong = nameLong;
	}

	public double getOutStandingAmt() {
		return this.outStandingAmt;
	}

	public void setOutStandingAmt(double outStandingAmt) {
		this.outStandingAmt = outStandingAmt;
	}

	public Date getReviewDate() {
		return this.reviewDate;
	}

	public void setReviewDate(Date reviewDate) {
		this.reviewDate = reviewDate;
	}
	
	public String getMachineId() {
		return this.machineId;
	}

	public void setMachineId(String machineId) {
		this.machineId = machineId;
	}
	
	public String getUserId() {
		return this.userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
