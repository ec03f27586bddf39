package dm.persist.accounts;

import dm.persist.common.ISupportLookup;

import java.sql.Date;

import javax.sql.RowSet;

/**
 * Adds lookup support and screen-level attributes to the FREEZEREGISTER mapping. The attributes
 * between START and END are not registered in the base fieldMap, so they are not mapped to
 * columns.
 */
public class FreezeRegister extends FreezeRegisterBase implements ISupportLookup {
		
	/**
	 * Not mapped to a column. It holds only what a caller sets.
	 */
	private Date maxTxnDate;
	/* Locally used member attributes START */
	private double localLedgerBalance;
    private String memo;
	private String memoFlag;

	private boolean empty= false;
	private String acctStatus;

	private String nameLong;
	private String lockerType;

	private int lockerNo;
	private String primaryName ;
	private boolean isJointOperators;
	/**
	 * This is separate from the mapped amount attribute in the base. Setting one does not change
	 * the other.
	 */
	private double freezeAmount;
	
	/* Locally used member attributes END */
	
	private String name;

	/**
	 * Single-letter freeze type codes, compared as strings.
	 */
	public static final String FREEZE_TYPE_NONE = "N"; 
	public static final String FREEZE_TYPE_PARTIAL = "P"; 
	public static final String FREEZE_TYPE_DEBIT = "D"; 
	public static final String FREEZE_TYPE_TOTAL = "T";
	
	/**
	 * Action is part of the primary key together with customer id, transaction date and time. A
	 * freeze and its revocation are therefore separate rows.
	 */
	public static final String ACTION_FREEZE = "F";
	public static final String ACTION_REVOKED = "R";
	
	public FreezeRegister() { }
	
	public String getLookupCode() 
	{
		// The batch number is shown as text. An unset batch number gives "0".
		return String.valueOf(getBatchNo());
	}

	public String getLookupDesc() 
	{
		// The customer id is returned as it stands and is null until set or loaded.
		return getCustId();
	}

	/**
	 * @param rs
	 */
	public FreezeRegister(RowSet rs) {
		super(rs);
	}

	public Date getMaxTxnDate() {
		return maxTxnDate;
	}

	public void setMaxTxnDate(Date maxTxnDate) {
		this.maxTxnDate = maxTxnDate;
	}

	public double getLocalLedgerBalance() {
		return this.localLedgerBalance;
	}

	public void setLocalLedgerBalance(double localLedgerBalance) {
		this.localLedgerBalance = localLedgerBalance;
	}
	
	public String getMemo() {
		return this.memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getMemoFlag() {
		return this.memoFlag;
	}

	public void setMemoFlag(String memoFlag) {
		this.memoFlag = memoFlag;
	}

	/**
	 * This method returns a boolean indicating whether the current detail object
	 * has just been added without any data.
	 */
	public boolean getEmpty() {
		// Defaults to false until setEmpty is called.
		return empty;
	}

	/**
	 * This method sets the empty flag to the argument value given.
	 */
	public void setEmpty(boolean empty) {
		this.empty= empty;
	}

	public String getAcctStatus() {
		return acctStatus;
	}

	public void setAcctStatus(String acctStatus) {
		this.acctStatus= acctStatus;
	}

	/**
	 * @return the nameLong field value
	 */
	public String getNameLong() {
		return nameLong;
	}

	/**
	 * @param nameLong the nameLong to set
	 */
	public void setNameLong(String nameLong) {
		this.nameLong = nameLong;
	}

		/**
	 * @return the lockerType
	 */
	public String getLockerType() {
		return lockerType;
	}

	/**
	 * @param lockerType the locker Type to set
	 */
	public void setLockerType(String lockerType) {
		this.lockerType = lockerType;
	}

	/**
	 * @return the lockerNo field value
	 */
	public int getLockerNo() {
		return this.lockerNo;
	}

	/**
	 * @param lockerNo the locker No to set
	 */
	public void setLockerNo(int lockerNo) {
		this.lockerNo = lockerNo;
	}

	/**
	 * @return the primaryName
	 */
	public String getPrimaryName() {
		return primaryName;
	}

	/**
	 * @param primaryName the primaryName to set
	 */
	public void setPrimaryName(String primaryName) {
		this.primaryName = primaryName;
	}

	/**
	 * @return the jointOperatorsFlag
	 */
	public boolean isJointOperators() {
		return isJointOperators;
	}

	/**
	 * @param isJointOperatorsFlag the isJointOperatorsFlag to set
	 */
	public void setIsJointOperators(boolean isJointOperatorsFlag) {
		this.isJointOperators = isJointOperatorsFlag;
	}

	/**
	 * @return the freezeAmount
	 */
	public double getFreezeAmount() {
		return freezeAmount;
	}

	/**
	 * @param freezeAmount the Freeze amount to set
	 */
	public void setFreezeAmount(double freezeAmount) {
		this.freezeAmount = freezeAmount;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
