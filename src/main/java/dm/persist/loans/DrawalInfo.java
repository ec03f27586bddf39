/*
 * Carries the state of one drawal transaction between layers. It holds the account, module and
 * scheme context, the transaction's number, date, batch and amount, the header and detail records,
 * the MIS code lists offered for selection, and a few flags. It has no logic of its own: each
 * getter returns what its setter stored, and the arrays are kept and handed back as given.
 */
package dm.persist.loans;

import dm.persist.accounts.CustomerAccount;
import dm.persist.common.DMInfo;
import dm.persist.cust.MisSubCode;

import java.sql.Date;

public class DrawalInfo extends DMInfo {

	/**
	 * The String fields hold the account, module and scheme and the transaction type, plus module
	 * and scheme descriptions for display. All start null.
	 */
	private String module,scheme,acctNo,txnType;
	private long txnNo,batchNo;
	private double txnAmt;
	private String moduleDesc,schemeDesc;
	private Date enteredDate,txnDate;
	/**
	 * Both flags start false until a setter runs.
	 */
	private boolean masterCreation;
	private CustomerAccount custAcct;
	/**
	 * Holds DrawalHeader records, whose columns are described by DrawalHeaderBase. Its accessors
	 * are named in the singular but take and return the whole array.
	 */
	private DrawalHeader[] drawalHeaders;
	private DrawalDetail[] drawalDetails;
	/**
	 * Three separate lists of MisSubCode entries, each set and read on its own.
	 */
	private MisSubCode[] genderCodes,farmerCodes,seasonCodes;
	/**
	 * Stored and returned as given. Nothing in this class derives or increments it.
	 */
	private long nextSubDrawalNo;
	private boolean boothTxn;

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	/**
	 * Returns the array that was stored, not a copy, so changes through it show up in this object.
	 */
	public DrawalHeader[] getDrawalHeader() {
		return drawalHeaders;
	}

	public void setDrawalHeader(DrawalHeader[] drawalHeaders) {
		this.drawalHeaders = drawalHeaders;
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

	public long getTxnNo() {
		return txnNo;
	}

	public void setTxnNo(long txnNo) {
		this.txnNo = txnNo;
	}

	public String getTxnType() {
		return txnType;
	}

	public void setTxnType(String txnType) {
		this.txnType = txnType;
	}

	public boolean isMasterCreation() {
		return this.masterCreation;
	}

	public void setMasterCreation(boolean masterCreation) {
		this.masterCreation = masterCreation;
	}

	public Date getEnteredDate() {
		return enteredDate;
	}

	public void setEnteredDate(Date enteredDate) {
		this.enteredDate = enteredDate;
	}

	public CustomerAccount getCustAcct() {
		return custAcct;
	}

	public void setCustAcct(CustomerAccount custAcct) {
		this.custAcct = custAcct;
	}

	public String getModuleDesc() {
		return moduleDesc;
	}

	public void setModuleDesc(String moduleDesc) {
		this.moduleDesc = moduleDesc;
	}

	public String getSchemeDesc() {
		return schemeDesc;
	}

	public void setSchemeDesc(String schemeDesc) {
		this.schemeDesc = schemeDesc;
	}

	public double getTxnAmt() {
		return txnAmt;
	}

	public void setTxnAmt(double txnAmt) {
		this.txnAmt = txnAmt;
	}

	public long getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

	public DrawalDetail[] getDrawalDetails() {
		return drawalDetails;
	}

	public void setDrawalDetails(DrawalDetail[] drawalDetails) {
		this.drawalDetails = drawalDetails;
	}

	public Date getTxnDate() {
		return txnDate;
	}

	public void setTxnDate(Date txnDate) {
		this.txnDate = txnDate;
	}

	public MisSubCode[] getFarmerCodes() {
		return farmerCodes;
	}

	public void setFarmerCodes(MisSubCode[] farmerCodes) {
		this.farmerCodes = farmerCodes;
	}

	public MisSubCode[] getGenderCodes() {
		return genderCodes;
	}

	public void setGenderCodes(MisSubCode[] genderCodes) {
		this.genderCodes = genderCodes;
	}

	public MisSubCode[] getSeasonCodes() {
		return seasonCodes;
	}

	public void setSeasonCodes(MisSubCode[] seasonCodes) {
		this.seasonCodes = seasonCodes;
	}

	public long getNextSubDrawalNo() {
		return nextSubDrawalNo;
	}

	public void setNextSubDrawalNo(long nextSubDrawalNo) {
		this.nextSubDrawalNo = nextSubDrawalNo;
	}

	public boolean isBoothTxn() {
		return boothTxn;
	}

	public void setBoothTxn(boolean boothTxn) {
		this.boothTxn = boothTxn;
	}

}
