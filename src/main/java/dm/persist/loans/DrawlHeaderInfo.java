/*
 * Carries the values of one loan drawal between layers of the program: transaction and batch
 * numbers, bank, branch, module, scheme and account identifiers, amounts, dates, status, and
 * installment schedules. It extends DMInfo and holds no logic of its own; each method reads or
 * writes exactly one field, with no validation, copying or conversion. A page of DrawalHeader rows
 * travels with a count, a start row, an end row and a selected index, which are stored separately
 * from the array and never checked against it.
 */
package dm.persist.loans;

import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.DMInfo;

/**
 * There is no constructor, so every field starts at Java's default: 0 or 0.0 for numbers, and null
 * for strings, dates, arrays and objects.
 */
public class DrawlHeaderInfo extends DMInfo {
	/**
	 * Numeric identifiers such as this are primitives, so an unset value reads back as 0 and
	 * cannot be told apart from a real 0.
	 */
	private long transactionNo;
	private double transAmt;
	/**
	 * java.sql.Date is mutable and the accessors pass the same object in and out, so changing a
	 * returned date also changes the one held here; the same holds for every Date field below.
	 */
	private java.sql.Date transactionDate;
	private long batchNo;
	private long drawlno;
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	/**
	 * The account is held several ways, as accountNo, accountIsn, accountKey and customerAccount;
	 * nothing in this class keeps them in agreement, so a caller that changes one must set the
	 * others itself.
	 */
	private String accountNo;
	private long accountIsn;
	private long customerIsn;
	private String purpose;
	private long drawlunits;
	/**
	 * Amounts are kept as double, so a value such as 0.1 is stored as the nearest binary fraction,
	 * and sums of several amounts may differ slightly from the decimal result.
	 */
	private double drawlamount;
	private java.sql.Date drawldisbursal;
	private double drawltenure;
	private java.sql.Date drawlduedate;
	private String drawlrepayfrq;
	private double totalCredit;
	private double drawloverdue;
	private java.sql.Date drawlfstduedate;
	private double drawlinstlmt;
	private double drawlbalance;
	private String drawlstatus;
	private String userId;
	private String officerId;
	private long lastsubdrawal;
	/**
	 * creditAmount and oldCreditAmount are stored side by side; any comparison between the two, or
	 * copying of one into the other, happens outside this class.
	 */
	private double creditAmount;
	private double drawlCollection;
	private double excessCollection;
	private double oldCreditAmount;
	private int recoveryCode;
	private AccountKey accountKey;
	/**
	 * Starts null, not empty, so callers must test for null before reading its length or indexing
	 * it.
	 */
	private DrawalHeader drawalHeader[]= null;
	/**
	 * totalDrawalHeader, startRow and endRow are each set on their own; the class neither derives
	 * them from drawalHeader.length nor checks that startRow does not exceed endRow.
	 */
	private int totalDrawalHeader;
	private int startRow;
	private int endRow;
	private String accountNameLong;
	/**
	 * Defaults to 0, which already names the first element, so a value of 0 alone does not show
	 * that a row was chosen.
	 */
	private int selectedDrawalIndex;
	private LoanInstallments loanInstallments;
	/**
	 * The old and new installment arrays are kept apart from each other and from the single
	 * loanInstallments value; setting one never touches the others.
	 */
	private LoanInstallments oldLoanInstallments[];
	private LoanInstallments newLoanInstallments[];
	private java.sql.Date firstInstDate;
	private String instFrequency;
	private CustomerAccount customerAccount;
	
	/**
	 * Stored exactly as given; nothing here works it out from the installment arrays.
	 */
	private java.sql.Date maxLoanInstlDate;

	public java.sql.Date getMaxLoanInstlDate() {
		return maxLoanInstlDate;
	}
	public void setMaxLoanInstlDate(java.sql.Date maxLoanInstlDate) {
		this.maxLoanInstlDate = maxLoanInstlDate;
	}
	
	public double getDrawlCollection() {
		return drawlCollection;
	}

	public void setDrawlCollection(double drawlCollection) {
		this.drawlCollection = drawlCollection;
	}

	public double getExcessCollection() {
		return excessCollection;
	}

	public void setExcessCollection(double excessCollection) {
		this.excessCollection = excessCollection;
	}


	public long getTransactionNo() {
		return transactionNo;
	}

	public void setTransactionNo(long transactionNo) {
		this.transactionNo = transactionNo;
	}

	public double getTransAmt() {
		return transAmt;
	}

	public void setTransAmt(double transAmt) {
		this.transAmt = transAmt;
	}
	
		public java.sql.Date getTransactionDate() {
			return transactionDate;
		}
	
		public void setTransactionDate(java.sql.Date transactionDate) {
			this.transactionDate = transactionDate;
		}
	
		public long getBatchNo() {
			return batchNo;
		}
	
		public void setBatchNo(long batchNo) {
			this.batchNo = batchNo;
		}

	public long getDrawlno() {
		return drawlno;
	}

	public void setDrawlno(long drawlno) {
		this.drawlno = drawlno;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public long getAccountIsn() {
		return accountIsn;
	}

	public void setAccountIsn(long accountIsn) {
		this.accountIsn = accountIsn;
	}

	public long getCustomerIsn() {
		return customerIsn;
	}

	public void setCustomerIsn(long customerIsn) {
		this.customerIsn = customerIsn;
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public long getDrawlunits() {
		return drawlunits;
	}

	public void setDrawlunits(long drawlunits) {
		this.drawlunits = drawlunits;
	}

	public double getDrawlamount() {
		return drawlamount;
	}

	public void setDrawlamount(double drawlamount) {
		this.drawlamount = drawlamount;
	}

	public java.sql.Date getDrawldisbursal() {
		return drawldisbursal;
	}

	public void setDrawldisbursal(java.sql.Date drawldisbursal) {
		this.drawldisbursal = drawldisbursal;
	}

	public double getDrawltenure() {
		return drawltenure;
	}

	public void setDrawltenure(double drawltenure) {
		this.drawltenure = drawltenure;
	}

	public java.sql.Date getDrawlduedate() {
		return drawlduedate;
	}

	public void setDrawlduedate(java.sql.Date drawlduedate) {
		this.drawlduedate = drawlduedate;
	}

	public String getDrawlrepayfrq() {
		return drawlrepayfrq;
	}

	public void setDrawlrepayfrq(String drawlrepayfrq) {
		this.drawlrepayfrq = drawlrepayfrq;
	}

	public double getTotalCredit() {
		return totalCredit;
	}

	public void setTotalCredit(double totalCredit) {
		this.totalCredit = totalCredit;
	}

	public double getDrawloverdue() {
		return drawloverdue;
	}

	public void setDrawloverdue(double drawloverdue) {
		this.drawloverdue = drawloverdue;
	}

	public java.sql.Date getDrawlfstduedate() {
		return drawlfstduedate;
	}

	public void setDrawlfstduedate(java.sql.Date drawlfstduedate) {
		this.drawlfstduedate = drawlfstduedate;
	}

	public double getDrawlinstlmt() {
		return drawlinstlmt;
	}

	public void setDrawlinstlmt(double drawlinstlmt) {
		this.drawlinstlmt = drawlinstlmt;
	}

	public double getDrawlbalance() {
		return drawlbalance;
	}

	public void setDrawlbalance(double drawlbalance) {
		this.drawlbalance = drawlbalance;
	}

	public String getDrawlstatus() {
		return drawlstatus;
	}

	public void setDrawlstatus(String drawlstatus) {
		this.drawlstatus = drawlstatus;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOfficerId() {
		return officerId;
	}

	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}

	public long getLastsubdrawal() {
		return lastsubdrawal;
	}

	public void setLastsubdrawal(long lastsubdrawal) {
		this.lastsubdrawal = lastsubdrawal;
	}

	/**
	 * @return Returns the creditAmount.
	 */
	public double getCreditAmount() {
		return creditAmount;
	}
	
	/**
	 * @param creditAmount The creditAmount to set.
	 */
	public void setCreditAmount(double creditAmount) {
		this.creditAmount = creditAmount;
	}
	
	/**
	 * @return Returns the oldCreditAmount.
	 */
	
	public double getOldCreditAmount() {
		return oldCreditAmount;
	}
	
	/**
	 * @param oldCreditAmount The oldCreditAmount to set.
	 */
	public void setOldCreditAmount(double oldCreditAmount) {
		this.oldCreditAmount = oldCreditAmount;
	}

	/**
	 * @return Returns the recoveryCode.
	 */
	public int getRecoveryCode() {
		return recoveryCode;
	}
	
	/**
	 * @param recoveryCode The recoveryCode to set.
	 */
	public void setRecoveryCode(int recoveryCode) {
		this.recoveryCode = recoveryCode;
	}

	public AccountKey getAccountKey() {
		return accountKey;
	}

	public void setAccountKey(AccountKey accountKey) {
		this.accountKey = accountKey;
	}

	/**
	 * Returns the stored array itself, so writing into its elements also changes this object's
	 * rows.
	 */
	public DrawalHeader[] getDrawalHeader() {
		return drawalHeader;
	}

	public void setDrawalHeader(DrawalHeader[] drawalHeader) {
		this.drawalHeader = drawalHeader;
	}

	public int getEndRow() {
		return endRow;
	}

	public void setEndRow(int endRow) {
		this.endRow = endRow;
	}

	public int getStartRow() {
		return startRow;
	}

	public void setStartRow(int startRow) {
		this.startRow = startRow;
	}

	public int getTotalDrawalHeader() {
		return totalDrawalHeader;
	}

	public void setTotalDrawalHeader(int totalDrawalHeader) {
		this.totalDrawalHeader = totalDrawalHeader;
	}

	public String getAccountNameLong() {
		return accountNameLong;
	}

	public void setAccountNameLong(String accountNameLong) {
		this.accountNameLong = accountNameLong;
	}

	public int getSelectedDrawalIndex() {
		return selectedDrawalIndex;
	}

	/**
	 * Accepts any int, including negatives or values past the array's end; keeping it within
	 * drawalHeader is up to the caller.
	 */
	public void setSelectedDrawalIndex(int selectedDrawalIndex) {
		this.selectedDrawalIndex = selectedDrawalIndex;
	}

	public LoanInstallments getLoanInstallments() {
		return loanInstallments;
	}

	public void setLoanInstallments(LoanInstallments loanInstallments) {
		this.loanInstallments = loanInstallments;
	}

	/**
	 * @return Returns the newLoanInstallments.
	 */
	public LoanInstallments[] getNewLoanInstallments() {
		return newLoanInstallments;
	}
	
	/**
	 * @param newLoanInstallments The newLoanInstallments to set.
	 */
	public void setNewLoanInstallments(LoanInstallments[] newLoanInstallments) {
		// Stores the caller's array reference, so later changes the caller makes to that array
		// show through getNewLoanInstallments.
		this.newLoanInstallments = newLoanInstallments;
	}
	
	/**
	 * @return Returns the oldLoanInstallments.
	 */
	public LoanInstallments[] getOldLoanInstallments() {
		return oldLoanInstallments;
	}
	
	/**
	 * @param oldLoanInstallments The oldLoanInstallments to set.
	 */
	public void setOldLoanInstallments(LoanInstallments[] oldLoanInstallments) {
		this.oldLoanInstallments = oldLoanInstallments;
	}

	/**
	 * @return Returns the firstInstDate.
	 */
	public java.sql.Date getFirstInstDate() {
		return firstInstDate;
	}
	
	/**
	 * @param firstInstDate The firstInstDate to set.
	 */
	public void setFirstInstDate(java.sql.Date firstInstDate) {
		this.firstInstDate = firstInstDate;
	}

	public String getInstFrequency() {
		return instFrequency;
	}

	public void setInstFrequency(String instFrequency) {
		this.instFrequency = instFrequency;
	}

	public CustomerAccount getCustomerAccount() {
		return customerAccount;
	}

	public void setCustomerAccount(CustomerAccount customerAccount) {
		this.customerAccount = customerAccount;
	}
}
