package dm.persist.remit;

import java.sql.Date;

import javax.sql.RowSet;

public class OutRemAIMas extends OutRemAIMasBase{

	public OutRemAIMas() {
		super();
	}

	public OutRemAIMas(RowSet p_objRowSet) {
		super(p_objRowSet);
	}

	/**
	 * Values for a paid or unpaid status.
	 */
	public static final String PAID_STATUS = "P";
	public static final String UNPAID_STATUS = "U";
	/**
	 * These fields live on this class. An unset transferBatchNo reads 0, which cannot be told
	 * apart from a real batch 0.
	 */
	private long transferBatchNo;
	private Date dateOfIssue;

	/**
	 * @return Returns the transferBatchNo.
	 */
	public long getTransferBatchNo() {
		return transferBatchNo;
	}
	/**
	 * @param transferBatchNo The transferBatchNo to set.
	 */
	public void setTransferBatchNo(long transferBatchNo) {
		this.transferBatchNo = transferBatchNo;
	}

	/**
	 * @return Returns the dateOfIssue.
	 */
	public Date getDateOfIssue() {
		return dateOfIssue;
	}
	/**
	 * @param dateOfIssue The dateOfIssue to set.
	 */
	public void setDateOfIssue(Date dateOfIssue) {
		this.dateOfIssue = dateOfIssue;
	}
}
