/*
 * Holds a set of values passed between layers as a plain bean: an action and its date, account and
 * bills keys, batch, schedule, transaction and process numbers, an instrument range, type, series,
 * code and status, application and loan numbers, and login and user details. It has no logic: each
 * getter returns its field, and each setter stores its argument with no check or copy. Nothing
 * sets a default, so unset references read as null, unset numbers as 0 and unset flags as false.
 */
package dm.persist.common;

import dm.persist.accounts.AccountKey;
import dm.persist.bills.BillsKey;

import java.sql.Date;

public class MakerCheckerInfo extends DMInfo {
	private String action;
	/**
	 * java.sql.Date, not java.util.Date; the getter returns the stored object itself, so changing
	 * it through setTime also changes this bean. The same holds for disbDate and enteredDate.
	 */
	private Date actionDate;
	private AccountKey accountKey;
	/**
	 * Primitive long: an unset batch number reads as 0 and cannot be told apart from a real 0. The
	 * same holds for every int and long field here.
	 */
	private long batchNo;
	private BillsKey billsKey;
	private String clearingType;
	private String columnName;
	private String tableName;
	private String customerId;
	/**
	 * Start and end of an instrument number range; the setters accept any pair, including an end
	 * below the start.
	 */
	private int instrumentEndNo;
	private int instrumentStartNo;
	private String instrumentType;
	private boolean batchSchedule;
	private boolean instrumentEntered;
	private long scheduleNo;
	private int serialNo;
	private long txnNo;
	private String instrumentSeries;
	private long applicationNo;
	private long applicationsrlNo;
	private Date disbDate;
	private long loanNo;
	private long loansrNo;
	private String instrumentCode;
	private String instrumentSatus;
	private Date enteredDate;
	private long processNo;
	private String loggedInStatus;
	private String updateUsercode;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public Date getActionDate() {
		return actionDate;
	}

	public void setActionDate(Date actionDate) {
		this.actionDate = actionDate;
	}

	public AccountKey getAccountKey() {
		return accountKey;
	}

	public void setAccountKey(AccountKey accountKey) {
		this.accountKey = accountKey;
	}

	public long getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}
	public BillsKey getBillsKey() {
		return billsKey;
	}

	public void setBillsKey(BillsKey billsKey) {
		this.billsKey = billsKey;
	}

	public String getClearingType() {
		return clearingType;
	}

	public void setClearingType(String clearingType) {
		this.clearingType = clearingType;
	}
	
	/**
	 * A plain stored value set by the caller; unlike getTableName in the persistent classes, it
	 * has no fixed value.
	 */
	public String getColumnName()
	{
		return (this.columnName);
	}

	public void setColumnName(String columnName)
	{
		this.columnName	= columnName;
	}
	
	public String getTableName()
	{
		return (this.tableName);
	}

	public void setTableName(String tableName)
	{
		this.tableName	= tableName;
	}
	
	

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public int getInstrumentEndNo() {
		return instrumentEndNo;
	}

	public void setInstrumentEndNo(int instrumentEndNo) {
		this.instrumentEndNo = instrumentEndNo;
	}

	public int getInstrumentStartNo() {
		return instrumentStartNo;
	}

	public void setInstrumentStartNo(int instrumentStartNo) {
		this.instrumentStartNo = instrumentStartNo;
	}

	public String getInstrumentType() {
		return instrumentType;
	}

	public void setInstrumentType(String instrumentType) {
		this.instrumentType = instrumentType;
	}

	public boolean isBatchSchedule() {
		return batchSchedule;
	}

	public void setBatchSchedule(boolean batchSchedule) {
		this.batchSchedule = batchSchedule;
	}

	/**
	 * The accessors drop the first 't' of the field name, so JavaBeans introspection sees a
	 * property named intrumentEntered, not instrumentEntered; anything that binds by property name
	 * must use the accessor spelling.
	 */
	public boolean isIntrumentEntered() {
		return instrumentEntered;
	}

	public void setIntrumentEntered(boolean intrumentEntered) {
		this.instrumentEntered = intrumentEntered;
	}

	public long getScheduleNo() {
		return scheduleNo;
	}

	public void setScheduleNo(long scheduleNo) {
		this.scheduleNo = scheduleNo;
	}

	public int getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}

	public long getTxnNo() {
		return txnNo;
	}
	public void setTxnNo(long txnNo) {
		this.txnNo = txnNo;
	}
	
	public String getInstrumentSeries() {
		return instrumentSeries;
	}

	public void setInstrumentSeries(String instrumentSeries) {
		this.instrumentSeries = instrumentSeries;
	}

	public long getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(long applicationNo) {
		this.applicationNo = applicationNo;
	}

	public long getApplicationsrlNo() {
		return applicationsrlNo;
	}

	public void setApplicationsrlNo(long applicationsrlNo) {
		this.applicationsrlNo = applicationsrlNo;
	}

	public Date getDisbDate() {
		return disbDate;
	}

	public void setDisbDate(Date disbDate) {
		this.disbDate = disbDate;
	}

	public long getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(long loanNo) {
		this.loanNo = loanNo;
	}

	public long getLoansrNo() {
		return loansrNo;
	}

	public void setLoansrNo(long loansrNo) {
		this.loansrNo = loansrNo;
	}

	public String getInstrumentCode() {
		return instrumentCode;
	}

	public void setInstrumentCode(String instrumentCode) {
		this.instrumentCode = instrumentCode;
	}
	
	/**
	 * The accessor pair names the property instrumentSatus, matching the field, so code that binds
	 * by property name must use this exact spelling.
	 */
	public String getInstrumentSatus() {
		return instrumentSatus;
	}
	
	public void setInstrumentSatus(String instrumentSatus) {
		this.instrumentSatus = instrumentSatus;
	}
	
	public Date getEnteredDate() {
		return enteredDate;
	}

	public void setEnteredDate(Date enteredDate) {
		this.enteredDate = enteredDate;
	}
	
	public long getProcessNo() {
		return processNo;
	}
	
	public void setProcessNo(long processNo) {
		this.processNo = processNo;
	}
	
	public String getLoggedInStatus() {
		return loggedInStatus;
	}

	public void setLoggedInStatus(String loggedInStatus) {
		this.loggedInStatus = loggedInStatus;
	}

	public String getUpdateUsercode() {
		return updateUsercode;
	}

	public void setUpdateUsercode(String updateUsercode) {
		this.updateUsercode = updateUsercode;
	}
}
