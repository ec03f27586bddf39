/*
 * Holds, as plain mutable state, what is known about one account's cheque books. That covers the
 * account key and customer account, counts of cheques by status, single and arrays of
 * ChequeBookIssue and ChqStopRevokeHeader records, cheque book requests, charge amounts and flags,
 * and descriptive text. It extends DMInfo and adds no logic of its own: every method either
 * returns one field or overwrites it. Values therefore stay as the last setter left them, and are
 * null, 0 or false until set. Arrays and objects are stored by reference, so a caller that changes
 * an array after passing it in changes what later getters return.
 */
package dm.persist.trans;

import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.AuditTrail;
import dm.persist.common.DMInfo;
import dm.persist.common.GlobalCharge;

import java.sql.Date;

public class ChequeBookDetailInfo extends DMInfo{

	
	/**
	 * Each string matches part of an accessor name below: "IsSingleLeaf" is the suffix of
	 * setIsSingleLeaf, while "isMultipleCheques" and "isChequeOtherFinance" equal the getter names
	 * exactly.
	 */
	public static final String PROP_IS_SINGLE_LEAF="IsSingleLeaf";
	public static final String PROP_IS_MULTIPLECHEQUES="isMultipleCheques";
	public static final String PROP_IS_CHEQUE_OTHER_FINANCE="isChequeOtherFinance";
	/**
	 * Plain string constants; setTransactionType stores any string, and nothing in this class
	 * checks transactionType against these values.
	 */
	public static final String TXN_TYPE_XFR_ENTRY	= "XFR_ENTRY";
	public static final String TXN_TYPE_XFR_AUTH	= "XFR_AUTH"; 
	public static final String TXN_TYPE_CASH_AUTH	= "CASH_AUTH";		
	public static final String RESERVE_CHEQUE_BOOK = "R";
	/**
	 * Same value "E" as ChequeBookIssue.BOOK_STATUS_ENTERED, so either constant compares equal
	 * against a book status taken from ChequeBookIssueBase.getBookStatus.
	 */
	public static final String BOOK_STATUS_ENTERED="E";
	
	/**
	 * Reached through getChequeLeafDetails and setChequeLeafDetails, not through accessors named
	 * after the field, so a search for the field name does not find them.
	 */
	private ChequeLeaf []chequeLeaves;
	private AccountKey accountKey;
	/**
	 * Each count is an independent int; nothing here keeps them consistent with one another or
	 * with the length of chequeLeaves.
	 */
	private int totChqsIssued;
	private int totChqsPaid;
	private int totChqsStopped;
	private int totChqsSurrender;
	private int totChqsLost;
	private int noOfChequeBooks;
	private int noOfChqsReturned;// number of cheques returned
	private CustomerAccount custAcct;
	/**
	 * chequeBookIssue holds one issue record and chequeBooks, further down, holds an array of
	 * them; they are separate fields, so setting one leaves the other unchanged.
	 */
	private ChequeBookIssue chequeBookIssue;
	private String subCodeDesc;
	/**
	 * numFreeChequesPerYear is an int while numOfLeavesThisYear is a long; both are stored as
	 * given with no check that either is non-negative.
	 */
	private int numFreeChequesPerYear;
	private long numOfLeavesThisYear;
	private String chequeStatus;
	private String message;
	private boolean singleLeaf;
	private boolean multipleCheques;
	private boolean  chequeOtherFinance;
	private boolean  chequeBookChargesApp;
	private boolean  instrumentInventory;
	/**
	 * Stored exactly as set, with no rounding or currency conversion applied in this class.
	 */
	private double chequeBookCharges;
	private int leavesToBeIssued;
	/**
	 * Defaults to 0.0 until set; nothing here applies it to chequeBookCharges or any other amount.
	 */
	private double exchangeRate;
	private ChequeBookIssue[] chequeBooks;
	private String instrumentCodeDesc;
	/**
	 * Held as a long, unlike the double charge fields around it, so a fractional amount cannot be
	 * stored here.
	 */
	private long stopPaymentCharges;
	/**
	 * chqStopRevokeHeader holds one header and chqStopRevokeHdr, further down, an array of them;
	 * the two are set independently.
	 */
	private ChqStopRevokeHeader chqStopRevokeHeader;
	private GlobalCharge globalCharge;
	private String particulars;	
	private String branchDesc;
	private String moduleDesc;
	private String schemeDesc;
	private String revokeReason;
	private String transactionType;
	private boolean foundException; 
	/**
	 * Read with isVip but written with setIsVip.
	 */
	private boolean vip;				//for VIP charge
	/**
	 * Read and written only through getVipchqchgs and setVipchqchgs_, whose names do not follow
	 * the field name.
	 */
	private double vipChequeCharges;				//for VIP cheque charge
	/**
	 * recoverLater, nonRecoverCharges and recoverCharges are three separate fields of different
	 * types (boolean, double, String); none is derived from the others.
	 */
	private boolean recoverLater;   //recover later option in stop/revoke
	private double nonRecoverCharges;
	private String recoverCharges;
	/**
	 * Read and written through isChequeCancle and setChequeCancle, whose spelling differs from the
	 * field name.
	 */
	private boolean chequeCancelled;
	private ChqStopRevokeHeader[] chqStopRevokeHdr;
	private Date chequeStatusDate;
	/**
	 * chqBookRequest and oldChqBookRequest are two independent slots of the same type;
	 * cheqBookRequest below is a String, not a ChqBookRequest.
	 */
	private ChqBookRequest chqBookRequest;
	private ChqBookRequest oldChqBookRequest;
	private String cheqBookRequest;
	private String requestNo;
	private String loginBranch;
	private AuditTrail auditTrail;
	
	/**
	 * @return Returns the chequeLeaves.
	 */
	public ChequeLeaf[] getChequeLeafDetails() {
		// Returns the stored array itself, so element changes made through it are seen by every
		// later caller; null until setChequeLeafDetails has run.
		return chequeLeaves;
	}
	/**
	 * @param chequeLeaves The chequeLeaves to set.
	 */
	public void setChequeLeafDetails(ChequeLeaf [] chequeLeaves) {
		// Keeps the caller's array, not a copy, so the caller's later writes into it show up here.
		this.chequeLeaves = chequeLeaves;
	}
	/**
	 * @return Returns the noOfChequeBooks.
	 */
	public int getNoOfChequeBooks() {
		return noOfChequeBooks;
	}
	/**
	 * @param noOfChequeBooks The noOfChequeBooks to set.
	 */
	public void setNoOfChequeBooks(int noOfChequeBooks) {
		this.noOfChequeBooks = noOfChequeBooks;
	}
	/**
	 * @return Returns the accountKey.
	 */
	public AccountKey getAccountKey() {
		return accountKey;
	}
	/**
	 * @param accountKey The accountKey to set.
	 */
	public void setAccountKey(AccountKey accountKey) {
		this.accountKey = accountKey;
	}
	/**
	 * @return Returns the totChqsIssued.
	 */
	public int getTotChqsIssued() {
		return totChqsIssued;
	}
	/**
	 * @param totChqsIssued The totChqsIssued to set.
	 */
	public void setTotChqsIssued(int totChqsIssued) {
		this.totChqsIssued = totChqsIssued;
	}
	/**
	 * @return Returns the totChqsLost.
	 */
	public int getTotChqsLost() {
		return totChqsLost;
	}
	/**
	 * @param totChqsLost The totChqsLost to set.
	 */
	public void setTotChqsLost(int totChqsLost) {
		this.totChqsLost = totChqsLost;
	}
	/**
	 * @return Returns the totChqsPaid.
	 */
	public int getTotChqsPaid() {
		return totChqsPaid;
	}
	/**
	 * @param totChqsPaid The totChqsPaid to set.
	 */
	public void setTotChqsPaid(int totChqsPaid) {
		this.totChqsPaid = totChqsPaid;
	}
	/**
	 * @return Returns the totChqsStopped.
	 */
	public int getTotChqsStopped() {
		return totChqsStopped;
	}
	/**
	 * @param totChqsStopped The totChqsStopped to set.
	 */
	public void setTotChqsStopped(int totChqsStopped) {
		this.totChqsStopped = totChqsStopped;
	}
	/**
	 * @return Returns the totChqsSurrender.
	 */
	public int getTotChqsSurrender() {
		return totChqsSurrender;
	}
	/**
	 * @param totChqsSurrender The totChqsSurrender to set.
	 */
	public void setTotChqsSurrender(int totChqsSurrender) {
		this.totChqsSurrender = totChqsSurrender;
	}
	/**
	 * @return Returns the noOfChqsReturned.
	 */
	public int getNoOfChqsReturned() {
		return noOfChqsReturned;
	}
	/**
	 * @param noOfChqsReturned The noOfChqsReturned to set.
	 */
	public void setNoOfChqsReturned(int noOfChqsReturned) {
		this.noOfChqsReturned = noOfChqsReturned;
	}
	/**
	 * @return Returns the numFreeChequesPerYear.
	 */
	public int getNumFreeChequesPerYear() {
		return numFreeChequesPerYear;
	}
	/**
	 * @param numFreeChequesPerYear The numFreeChequesPerYear to set.
	 */
	public void setNumFreeChequesPerYear(int numFreeChequesPerYear) {
		this.numFreeChequesPerYear = numFreeChequesPerYear;
	}
	/**
	 * @return Returns the numOfLeavesThisYear.
	 */
	public long getNumOfLeavesThisYear() {
		return numOfLeavesThisYear;
	}
	/**
	 * @param numOfLeavesThisYear The numOfLeavesThisYear to set.
	 */
	public void setNumOfLeavesThisYear(long numOfLeavesThisYear) {
		this.numOfLeavesThisYear = numOfLeavesThisYear;
	}
	/**
	 * @return Returns the subCodeDesc.
	 */
	public String getSubCodeDesc() {
		return subCodeDesc;
	}
	/**
	 * @param subCodeDesc The subCodeDesc to set.
	 */
	public void setSubCodeDesc(String subCodeDesc) {
		this.subCodeDesc = subCodeDesc;
	}
	public String getChequeStatus() {
		return chequeStatus;
	}
	public void setChequeStatus(String chequeStatus) {
		this.chequeStatus = chequeStatus;
	}
	/**
	 * @return Returns the message.
	 */
	public String getMessage() {
		return message;
	}
	/**
	 * @param message The message to set.
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * @return Returns the custAcct.
	 */
	public CustomerAccount getCustAcct() {
		return custAcct;
	}
	/**
	 * @param custAcct The custAcct to set.
	 */
	public void setCustAcct(CustomerAccount custAcct) {
		this.custAcct = custAcct;
	}
	
	/**
	 * Under java.beans introspection, isSingleLeaf describes a read-only property singleLeaf,
	 * while setIsSingleLeaf describes a separate write-only property isSingleLeaf. The same split
	 * applies to every boolean setter here named setIs.
	 */
	public boolean isSingleLeaf() {
		return singleLeaf;
	}
	
	public void setIsSingleLeaf(boolean singleLeaf){
		this.singleLeaf = singleLeaf;
	}
	
	public ChequeBookIssue getChequeBookIssue(){
		return chequeBookIssue;
	}
	public void setChequeBookIssue(ChequeBookIssue chequeBookIssue){
		this.chequeBookIssue = chequeBookIssue;
	}
	
	public boolean isMultipleCheques() {
		return multipleCheques;
	}
	
	public void setIsMultipleCheques(boolean multipleCheques){
		this.multipleCheques = multipleCheques;
	}
	
	public boolean isChequeOtherFinance(){
		return chequeOtherFinance;
	}
	
	public void setIsChequeOtherFinance(boolean chequeOtherFinance){
		this.chequeOtherFinance = chequeOtherFinance;
	}
	
	/**
	 * Returns the value exactly as last set; 0.0 until then.
	 */
	public double getChequeBookCharges(){
		return chequeBookCharges;
	}
	
	public void setChequeBookCharges(double chequeBookCharges ){
		this.chequeBookCharges = chequeBookCharges;
	}
	
	public int getLeavesToBeIssued(){
		return leavesToBeIssued;
	}
	
	public void setLeavesToBeIssued(int leavesToBeIssued){
		this.leavesToBeIssued = leavesToBeIssued;
	}
	
	public boolean isChequeBookChargesApp(){
		return chequeBookChargesApp;
	}
	
	public void setIsChequeBookChargesApp(boolean chequeBookChargesApp){
		this.chequeBookChargesApp = chequeBookChargesApp;
	}
	
	public double getExchangeRate(){
		return exchangeRate;
	}
	
	public void setExchangeRate(double exchangeRate){
		this.exchangeRate = exchangeRate;
	}
	
	public boolean isInstrumentInventory() {
		return instrumentInventory;
	}
	
	public void setIsInstrumentInventory(boolean instrumentInventory){
		this.instrumentInventory = instrumentInventory;
	}
	
	/**
	 * Returns the stored array itself, not a copy; null until setChequeBooks has run.
	 */
	public ChequeBookIssue[] getChequeBooks(){
		return this.chequeBooks;
	}
	public void setChequeBooks(ChequeBookIssue[] chequeBooks) {
		this.chequeBooks = chequeBooks;
	}
	public String getInstrumentCodeDesc() {
		return instrumentCodeDesc;
	}
	public void setInstrumentCodeDesc(String instrumentCodeDesc) {
		this.instrumentCodeDesc = instrumentCodeDesc;
	}
	/**
	 * @return the stopPaymentCharges
	 */
	public long getStopPaymentCharges() {
		// A long amount, so callers combining it with the double charges get a widened value.
		return stopPaymentCharges;
	}
	/**
	 * @param stopPaymentCharges the stopPaymentCharges to set
	 */
	public void setStopPaymentCharges(long stopPaymentCharges) {
		this.stopPaymentCharges = stopPaymentCharges;
	}
	public ChqStopRevokeHeader getChqStopRevokeHeader() {
		return chqStopRevokeHeader;
	}
	public void setChqStopRevokeHeader(ChqStopRevokeHeader chqStopRevokeHeader) {
		this.chqStopRevokeHeader = chqStopRevokeHeader;
	}
	public GlobalCharge getGlobalCharge() {
		return globalCharge;
	}
	public void setGlobalCharge(GlobalCharge globalCharge) {
		this.globalCharge = globalCharge;
	}
	public String getParticulars() {
		return particulars;
	}
	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}
	public String getBranchDesc() {
		return branchDesc;
	}
	public void setBranchDesc(String branchDesc) {
		this.branchDesc = branchDesc;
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
	public String getRevokeReason() {
		return revokeReason;
	}
	public void setRevokeReason(String revokeReason) {
		this.revokeReason = revokeReason;
	}
	public String getTransactionType() {
		return transactionType;
	}
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
	public boolean isFoundException() {
		return foundException;
	}
	public void setFoundException(boolean foundException) {
		this.foundException = foundException;
	}
	
	public boolean isVip() {
		return vip;
	}
	public void setIsVip(boolean vip) {
		this.vip = vip;
	}
	/**
	 * @return the vipChequeCharges
	 */
	public double getVipchqchgs() {
		// Returns vipChequeCharges; 0.0 until setVipchqchgs_ is called.
		return vipChequeCharges;
	}
	/**
	 * @param vipChequeCharges the vipChequeCharges to set
	 */
	public void setVipchqchgs_(double vipChequeCharges) {
		this.vipChequeCharges = vipChequeCharges;
	}
	public boolean isRecoverLater() {
		return recoverLater;
	}
	public void setRecoverLater(boolean recoverLater) {
		this.recoverLater = recoverLater;
	}
	public String getRecoverCharges() {
		return recoverCharges;
	}
	public void setRecoverCharges(String recoverCharges) {
		this.recoverCharges = recoverCharges;
	}
	public double getNonRecoverCharges() {
		return nonRecoverCharges;
	}
	public void setNonRecoverCharges(double nonRecoverCharges) {
		this.nonRecoverCharges = nonRecoverCharges;
	}

	public boolean isChequeCancle() {
		// Returns chequeCancelled; false until setChequeCancle(true) is called.
		return chequeCancelled;
	}
	
	public void setChequeCancle(boolean chequeCancelled) {
		this.chequeCancelled = chequeCancelled;
	}
	public ChqStopRevokeHeader[] getChqStopRevokeHdr() {
		// Returns the stored array itself; null until setChqStopRevokeHdr has run.
		return chqStopRevokeHdr;
	}
	public void setChqStopRevokeHdr(ChqStopRevokeHeader[] chqStopRevokeHdr) {
		this.chqStopRevokeHdr = chqStopRevokeHdr;
	}

	/**
	 * @return the chequeStatusDate
	 */
	public Date getChequeStatusDate() {
		// A java.sql.Date, which carries no time of day, taken by reference from the setter.
		return chequeStatusDate;
	}
	/**
	 * @param chequeStatusDate the chequeStatusDate to set
	 */
	public void setChequeStatusDate(Date chequeStatusDate) {
		this.chequeStatusDate = chequeStatusDate;
	}
	public ChqBookRequest getChqBookRequest() {
		return chqBookRequest;
	}
	public void setChqBookRequest(ChqBookRequest chqBookRequest) {
		this.chqBookRequest = chqBookRequest;
	}
	public String getCheqBookRequest() {
		// Returns a String; differs by one letter, and in type, from getChqBookRequest above,
		// which returns a ChqBookRequest.
		return cheqBookRequest;
	}
	public void setCheqBookRequest(String cheqBookRequest) {
		this.cheqBookRequest = cheqBookRequest;
	}

	/**
	 * @return Returns the oldChqBookRequest.
	 */
	public ChqBookRequest getOldChqBookRequest() {
		return oldChqBookRequest;
	}
	/**
	 * @param oldChqBookRequest The oldChqBookRequest to set.
	 */
	public void setOldChqBookRequest(ChqBookRequest oldChqBookRequest) {
		this.oldChqBookRequest = oldChqBookRequest;
	}

	/**
	 * @return Returns the requestNo.
	 */
	public String getRequestNo() {
		return requestNo;
	}
	/**
	 * @param requestNo The requestNo to set.
	 */
	public void setRequestNo(String requestNo) {
		this.requestNo = requestNo;
	}
	public String getLoginBranch() {
		return loginBranch;
	}

	public void setLoginBranch(String string) {
		// The parameter named string is stored as loginBranch unchanged, null included.
		loginBranch = string;
	}
	/**
	 * @return Returns the auditTrail.
	 */
	public AuditTrail getAuditTrail() {
		return auditTrail;
	}
	/**
	 * @param auditTrail The auditTrail to set.
	 */
	public void setAuditTrail(AuditTrail auditTrail) {
		this.auditTrail = auditTrail;
	}


}
