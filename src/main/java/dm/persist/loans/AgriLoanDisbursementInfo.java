/*
 * Gathers everything needed for one agricultural loan disbursement into a single object: the
 * demand inspection header, the disbursement schedule and PACS loan header, plus margin, credit
 * and share account keys, amounts, dates, and a list of transfer details. Almost every member is a
 * plain getter and setter. The exception is the transfer-detail list, which is created on the
 * first add or no-argument read, can be dropped back to null, and must exist before its
 * index-based methods are used.
 */
package dm.persist.loans;

import dm.persist.accounts.AccountKey;
import dm.persist.common.DMInfo;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.TransferDetail;

import java.sql.Date;
import java.util.ArrayList;

public class AgriLoanDisbursementInfo extends DMInfo {

	private String pacsName;

	private AgriLoanDemandInspecHeader agriLoanDemandInspecHeader;

	private AgriLoanDisbSchedule agriLoanDisbSchedule;

	private long loanApplSrNo;

	private boolean activityCodeExist;

	private Date repaymentDate;

	private AccountKey marginAcctKey;

	private AccountKey creditAcctKey;

	private long tokenNo;

	/**
	 * Raw ArrayList holding TransferDetail objects. It stays null until addTransferDetail or the
	 * no-argument getTransferDetail creates it, and removeTransferDetail() sets it back to null.
	 */
	private ArrayList transferDetails;

	private double marginAmount;

	private Date loanDemandDate;

	private int disburseGracePeriod;

	private String drawlMaintenance;

	private PacsLoanHeader pacsLoanHeader;

	/**
	 * Starts as an empty string rather than null, so getNabardCodeDesc returns "" until it is set.
	 * particulars behaves the same way.
	 */
	private String nabardCodeDesc = "";

	private long loanSrNo;

	private double shareAmount;

	private long transferBatchNo;

	private double nabardInstallmentAmt;

	private AccountKey shareAcctKey;

	private double nabardAmount;

	private String particulars = "";

	/**
	 * Public and also exposed through getReconInfo and setReconInfo, so direct field access and
	 * the accessors read and write the same value.
	 */
	public ReconInfo reconInfo;
	
	private Date seasonEndDate;

	/**
	 * This method is used to get the Agri Loan Demand Inspection Details
	 * 
	 * @return
	 */
	public AgriLoanDemandInspecHeader getAgriLoanDemandInspecHeader() {
		return agriLoanDemandInspecHeader;
	}

	public void setAgriLoanDemandInspecHeader(AgriLoanDemandInspecHeader agriLoanDemandInspecHeader) {
		this.agriLoanDemandInspecHeader = agriLoanDemandInspecHeader;
	}

	/**
	 * This method is used to get the PACS name
	 * 
	 * @return
	 */

	public String getPacsName() {
		return pacsName;
	}

	public void setPacsName(String pacsName) {
		this.pacsName = pacsName;
	}

	/**
	 * This method is used to get the Agri Loan Disbursement Schedule Details
	 * 
	 * @return
	 */

	public AgriLoanDisbSchedule getAgriLoanDisbSchedule() {
		return agriLoanDisbSchedule;
	}

	public void setAgriLoanDisbSchedule(AgriLoanDisbSchedule agriLoanDisbSchedule) {
		this.agriLoanDisbSchedule = agriLoanDisbSchedule;
	}

	public long getLoanApplSrNo() {
		return loanApplSrNo;
	}

	public void setLoanApplSrNo(long loanApplSrNo) {
		this.loanApplSrNo = loanApplSrNo;
	}

	public boolean isActivityCodeExist() {
		return activityCodeExist;
	}

	public void setActivityCodeExist(boolean activityCodeExist) {
		this.activityCodeExist = activityCodeExist;
	}

	public Date getRepaymentDate() {
		return repaymentDate;
	}

	public void setRepaymentDate(Date repaymentDate) {
		this.repaymentDate = repaymentDate;
	}

	public AccountKey getMarginAcctKey() {
		return marginAcctKey;
	}

	public void setMarginAcctKey(AccountKey marginAcctKey) {
		this.marginAcctKey = marginAcctKey;
	}

	public long getTokenNo() {
		return tokenNo;
	}

	public void setTokenNo(long tokenNo) {
		this.tokenNo = tokenNo;
	}

	public AccountKey getCreditAcctKey() {
		return creditAcctKey;
	}

	public void setCreditAcctKey(AccountKey creditAcctKey) {
		this.creditAcctKey = creditAcctKey;
	}

	/**
	 * Creates the list on demand, so the first add works on a fresh instance or one that has been
	 * cleared.
	 */
	public void addTransferDetail(TransferDetail transferDetail) {
		if (transferDetails == null) {
			transferDetails = new ArrayList();
		}
		transferDetails.add(transferDetail);
	}

	public void replaceTransferDetail(int index, TransferDetail transferDetail) {
		// Needs an existing list and an index below its size. If nothing has been added since
		// construction or clearing, the list is null and the call throws NullPointerException,
		// while an out-of-range index throws IndexOutOfBoundsException.
		transferDetails.set(index, (transferDetail));
	}

	public void removeTransferDetail(int index) {
		// ArrayList.remove(int) shifts later elements left, so removing index 0 from [a, b, c]
		// leaves b at index 0. Stored indexes beyond the removed one drop by one.
		transferDetails.remove(index);
	}

	public TransferDetail[] getTransferDetail() {
		if (transferDetails == null) {
			transferDetails = new ArrayList();
		}
		// Creates the list as a side effect when it is null, so it returns an empty array rather
		// than null. Each call returns a new array, so writing into that array does not change the
		// stored list.
		return (TransferDetail[]) transferDetails.toArray(new TransferDetail[0]);
	}

	public void removeTransferDetail() {
		// Unlike removeTransferDetail(int), this drops the whole list. Afterwards the index-based
		// replace and remove throw until something is added again.
		transferDetails = null;
	}

	public double getMarginAmount() {
		return marginAmount;
	}

	public void setMarginAmount(double marginAmount) {
		this.marginAmount = marginAmount;
	}

	public Date getLoanDemandDate() {
		return loanDemandDate;
	}

	public void setLoanDemandDate(Date loanDemandDate) {
		this.loanDemandDate = loanDemandDate;
	}

	public int getDisburseGracePeriod() {
		return disburseGracePeriod;
	}

	public void setDisburseGracePeriod(int disburseGracePeriod) {
		this.disburseGracePeriod = disburseGracePeriod;
	}

	public String getDrawlMaintenance() {
		return drawlMaintenance;
	}

	public void setDrawlMaintenance(String drawlMaintenance) {
		this.drawlMaintenance = drawlMaintenance;
	}

	public PacsLoanHeader getPacsLoanHeader() {
		return pacsLoanHeader;
	}

	public void setPacsLoanHeader(PacsLoanHeader pacsLoanHeader) {
		this.pacsLoanHeader = pacsLoanHeader;
	}

	public String getNabardCodeDesc() {
		return nabardCodeDesc;
	}

	public void setNabardCodeDesc(String nabardCodeDesc) {
		this.nabardCodeDesc = nabardCodeDesc;
	}

	public long getLoanSrNo() {
		return loanSrNo;
	}

	public void setLoanSrNo(long loanSrNo) {
		this.loanSrNo = loanSrNo;
	}

	public double getShareAmount() {
		return shareAmount;
	}

	public void setShareAmount(double shareAmount) {
		this.shareAmount = shareAmount;
	}

	public long getTransferBatchNo() {
		return transferBatchNo;
	}

	public void setTransferBatchNo(long transferBatchNo) {
		this.transferBatchNo = transferBatchNo;
	}

	public double getNabardInstallmentAmt() {
		return nabardInstallmentAmt;
	}

	public void setNabardInstallmentAmt(double nabardInstallmentAmt) {
		this.nabardInstallmentAmt = nabardInstallmentAmt;
	}

	public AccountKey getShareAcctKey() {
		return shareAcctKey;
	}

	public void setShareAcctKey(AccountKey shareAcctKey) {
		this.shareAcctKey = shareAcctKey;
	}

	public double getNabardAmount() {
		return nabardAmount;
	}

	public void setNabardAmount(double nabardAmount) {
		this.nabardAmount = nabardAmount;
	}

	public String getParticulars() {
		return particulars;
	}

	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}

	public ReconInfo getReconInfo() {
		return reconInfo;
	}

	public void setReconInfo(ReconInfo reconInfo) {
		this.reconInfo = reconInfo;
	}

	public TransferDetail getTransferDetail(int index) {
		if (transferDetails != null) {
			// Returns null only when the list was never created or has been cleared. Once the list
			// exists, even empty, a bad index throws IndexOutOfBoundsException instead; for
			// example, calling getTransferDetail() first and then getTransferDetail(0) throws.
			return  (TransferDetail) transferDetails.get(index);
		}
		return null;
	}

	public Date getSeasonEndDate() {
		return seasonEndDate;
	}

	public void setSeasonEndDate(Date seasonEndDate) {
		this.seasonEndDate = seasonEndDate;
	}

}
