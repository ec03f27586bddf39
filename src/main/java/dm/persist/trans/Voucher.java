/*
 * Builds a voucher from one of three transaction sources (a cash batch line, a transfer detail or
 * a transaction) by copying their values into its own fields, and exposes them through getters.
 * Several String getters turn null into an empty string. Each constructor passes bank and operator
 * to the inherited setBankCode and setUserCode. It picks the branch code from the remote branch
 * when a non-blank remote transaction id is present, and derives a numeric debit/credit code from
 * the indicator text. Setters ending in an underscore let callers overwrite single fields after
 * construction without re-deriving anything.
 */
package dm.persist.trans;

import dm.persist.common.DMInfo;

import java.sql.Date;

public class Voucher extends DMInfo
{
	/**
	 * Numeric debit/credit codes held in txnIndicator. Only applyTxnIndicator assigns that field,
	 * and it chooses TXN_IND_DR or TXN_IND_CR, so this class never produces TXN_IND_NOT_SET
	 * itself.
	 */
	public static final int TXN_IND_DR = 13;
	public static final int TXN_IND_CR = 14;
	public static final int TXN_IND_NOT_SET =0; 
	private String displayName;
	private String module;
	private String scheme;
	private String acctNo;
	private String remoteTxnId;
	/**
	 * Derived from txnIndicatorString in applyTxnIndicator and has no setter, so it keeps the
	 * value fixed at construction.
	 */
	private int    txnIndicator;
	private String txnIndicatorString;
	private String currencyCode;
	private String particulars;
	private double txnAmount;
	private long batchNo;
	private long serialNo;
	private long acctIsn;
	private double exRate;
	private boolean reversal;
	private double lcyAmount;
	private String operatorId;
	private String txnStatus;
	private String txnType;
	private String exceptionCode;
	private boolean exceptionalTransaction;
	private String instrumentType;
	private long instrumentNo;
	private String series;
	private Date instrumentDate;
	private boolean instrumentCharges;
	private String remoteBranch;
	private String panGirNo;
	private Date valueDatingDate;
	private long asAndWhenAcctIsn;
	private String bank;
	private String branch;
	private boolean custClose;
	private String authorisedExceptionCode;
	
	/**
	 * Copies a cash batch line. serialNo, remoteBranch and authorisedExceptionCode are not taken
	 * from it and keep their defaults of 0 and null.
	 */
	public Voucher(CashTxnBatchLine batchLine)
	{
		setBankCode(batchLine.getBank());
		setUserCode(batchLine.getOperatorId());
		module		  = batchLine.getModule();
		scheme 		  = batchLine.getScheme();
		acctNo 		  = batchLine.getAcctNo();
		batchNo 	  = batchLine.getBatchNo();
		currencyCode  = batchLine.getCurrencyCode();
		txnAmount 	  = batchLine.getTransactionAmount();
		particulars   = batchLine.getParticulars();
		acctIsn 	  = batchLine.getAcctIsn();
		exRate 		  = batchLine.getExchangeRate();
		reversal 	  = batchLine.isReversal();
		lcyAmount 	  = batchLine.getLocalCurrencyEquivalent();
		operatorId 	  = batchLine.getOperatorId();
		txnStatus 	  = batchLine.getTransactionStatus();
		txnType 	  = batchLine.getTransactionType();
		exceptionCode = batchLine.getExceptionCode();
		exceptionalTransaction = batchLine.isExceptionalTransaction();
		instrumentDate = batchLine.getChequeDate();
		instrumentNo = batchLine.getChequeNo();
		series = batchLine.getSeries();
		instrumentType = batchLine.getInstrumentType();
		panGirNo = batchLine.getPanGirNo();
		applyTxnIndicator(batchLine.getTransactionIndicator());
		remoteTxnId		  = batchLine.getRemoteTransactionId();
		// with a remote transaction the voucher belongs to the remote branch
		if((null != remoteTxnId) && (remoteTxnId.trim().length() != 0)) 
		{
			setBranchCode(batchLine.getRemoteBranch());
		}
		else
		{
			setBranchCode(batchLine.getBranch());	
		}
		// Only a non-null date or a positive ISN is copied. Otherwise the fields keep their
		// defaults of null and 0, so a source ISN of 0 or -5 reads back as 0.
		if( null != batchLine.getValueDatingDate())
		{
			valueDatingDate = batchLine.getValueDatingDate();
		}
		if(batchLine.getAsAndWhenAcctIsn() > 0)
		{
			asAndWhenAcctIsn = batchLine.getAsAndWhenAcctIsn();
		}
		
	} // end of constructor
	/**
	 * Copies a transfer detail. Unlike the cash constructor, it also takes serialNo, remoteBranch
	 * and authorisedExceptionCode, and it reads instrument date and number from instrument getters
	 * rather than cheque ones. panGirNo is not copied and stays null.
	 */
	public Voucher(TransferDetail txnDetail)
	{
		setBankCode(txnDetail.getBank());
		setUserCode(txnDetail.getOperatorId());
		module		  = txnDetail.getModule();
		scheme 		  = txnDetail.getScheme();
		acctNo 		  = txnDetail.getAcctNo();
		batchNo 	  = txnDetail.getBatchNo();
		serialNo 	  = txnDetail.getSerialNo();
		currencyCode  = txnDetail.getCurrencyCode();
		txnAmount 	  = txnDetail.getTransactionAmount();
		particulars   = txnDetail.getParticulars();
		acctIsn 	  = txnDetail.getAcctIsn();
		exRate 		  = txnDetail.getExchangeRate();
		reversal 	  = txnDetail.isReversal();
		lcyAmount 	  = txnDetail.getLocalCurrencyEquivalent();
		operatorId 	  = txnDetail.getOperatorId();
		txnStatus 	  = txnDetail.getTransactionStatus();
		txnType 	  = txnDetail.getTransactionType();
		instrumentType = txnDetail.getInstrumentType();
		exceptionCode = txnDetail.getExceptionCode();
		exceptionalTransaction = txnDetail.isExceptionalTransaction();
		instrumentDate = txnDetail.getInstrumentDate();
		instrumentNo = txnDetail.getInstrumentNo();
		series = txnDetail.getSeries();
		applyTxnIndicator(txnDetail.getTransactionIndicator());
		remoteTxnId		  = txnDetail.getRemoteTransactionId();

		// Uses the same non-blank test as hasRemoteTxn, so an id made only of spaces counts as
		// absent and the local branch is used.
		if((null != remoteTxnId) && (remoteTxnId.trim().length() != 0)) 
		{
			setBranchCode(txnDetail.getRemoteBranch());
		}
		else
		{
			setBranchCode(txnDetail.getBranch());
		}
		if( null != txnDetail.getValueDatingDate())
		{
			valueDatingDate = txnDetail.getValueDatingDate();
		}
		if(txnDetail.getAsAndWhenAcctIsn() > 0)
		{
			asAndWhenAcctIsn = txnDetail.getAsAndWhenAcctIsn();
		}
		// Stored whether or not a remote id exists, so getRemoteBranch can be non-null even when
		// the branch code came from getBranch.
		remoteBranch = txnDetail.getRemoteBranch();
		authorisedExceptionCode = txnDetail.getAuthorisedExceptionCode();
	} // end of constructor

	/**
	 * Copies a transaction with a reduced set of values: bank, user, module, scheme, account
	 * number, batch number, currency, amount, particulars, indicator, remote id and branch code.
	 * ISN, rates, status, type, instrument data and the rest keep Java defaults.
	 */
	public Voucher(Transaction transaction)
	{

		setBankCode(transaction.getBank());
		setUserCode(transaction.getOperatorId());
		module		  = transaction.getModule();
		scheme 		  = transaction.getScheme();
		acctNo 		  = transaction.getAcctNo();
		batchNo 	  = transaction.getBatchNo();
		currencyCode  = transaction.getCurrencyCode();
		txnAmount 	  = transaction.getTransactionAmount();
		particulars   = transaction.getParticulars();
		applyTxnIndicator(transaction.getTransactionIndicator());

		remoteTxnId		  = transaction.getRemoteTransactionId();

		if((null != remoteTxnId) && (remoteTxnId.trim().length() != 0)) 
		{
			setBranchCode(transaction.getRemoteBranch());
		}
		else
		{
			setBranchCode(transaction.getBranch());
		}
		
	} // end of constructor



	public String getModule()
	{
		// Null becomes an empty string, as in getScheme, getAcctNo, getRemoteTxnId and
		// getTxnIndicatorString. The other String getters return null as stored.
		return(null == module ? "" : module);
	}

	public String getScheme()
	{
		return(null == scheme ? "" : scheme);
	}

	public String getAcctNo()
	{
		return(null == acctNo ? "" : acctNo);
	}

	/**
	 * Returns text rather than a number. A batch number of 0 gives an empty string, and any other
	 * value gives its decimal form, for example 1502 gives "1502" and -3 gives "-3".
	 */
	public String getBatchNo()
	{
		return(0 == batchNo ? "" : "" + batchNo);
	}

	public String getRemoteTxnId()
	{
		return(null == remoteTxnId ? "" : remoteTxnId);
	}

	/**
	 * Reads the current remoteTxnId, which setRemoteTxnId can change after construction without
	 * re-choosing the branch code the constructor derived from it.
	 */
	public boolean hasRemoteTxn()
	{
		return((null != remoteTxnId) && (remoteTxnId.trim().length() != 0));
	}

	/**
	 * Returns the transaction indicator as given, or an empty string when it is not set.
	 */
	public String getTxnIndicatorString()
	{
		return(null == txnIndicatorString ? "" : txnIndicatorString);
	}
	public int getTxnIndicator()
	{
		return(txnIndicator);
	}

	public String getCurrencyCode()
	{
		return(currencyCode);
	}

	public String getParticulars()
	{
		return(particulars);
	}

	public double getTxnAmount()
	{
		return(txnAmount);
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	/**
	 * Stores the raw text and matches the suffix after upper-casing. For example, "dr" or "TXNDR"
	 * gives TXN_IND_DR (13), while "CR", "DRX" or null gives TXN_IND_CR (14).
	 */
	private void applyTxnIndicator(String txnIndicator)
	{
		txnIndicatorString = txnIndicator;

		// an indicator ending in "DR" means debit; anything else, including none, is treated as credit
		if((txnIndicatorString == null) || (!txnIndicatorString.toUpperCase().endsWith("DR")))
			 this.txnIndicator = Voucher.TXN_IND_CR;
		else
			this.txnIndicator = Voucher.TXN_IND_DR;

	}

	/**
	 * Returns the number it was given, so a caller can assign and use it in one expression.
	 */
	public long setBatchNo(long batchNo)
	{
		this.batchNo = batchNo;
		return batchNo;
	}

	public long getAcctIsn() {
		return acctIsn;
	}
	public double getExRate() {
		return exRate;
	}
	public boolean isReversal() {
		return reversal;
	}
	public double getLcyAmount() {
		return lcyAmount;
	}
	public String getOperatorId() {
		return operatorId;
	}
	public String getTxnStatus() {
		return txnStatus;
	}
	public String getTxnType() {
		return txnType;
	}
	public String getExceptionCode() {
		return exceptionCode;
	}
	public boolean isExceptionalTransaction() {
		return exceptionalTransaction;
	}
	public long getSerialNo() {
		return serialNo;
	}
	/**
	 * Replaces the amount copied at construction. lcyAmount is left as it was.
	 */
	public void setTxnAmount(double txnAmount) {
		this.txnAmount = txnAmount;
	}
	public String getInstrumentType() {
		return instrumentType;
	}
	public long getInstrumentNo() {
		return instrumentNo;
	}
	public String getSeries() {
		return series;
	}
	public Date getInstrumentDate() {
		return instrumentDate;
	}
	public boolean isInstrumentCharges() {
		return instrumentCharges;
	}
	public void setInstrumentCharges(boolean instrumentCharges) {
		this.instrumentCharges = instrumentCharges;
	}
	public String getRemoteBranch() {
		return remoteBranch;
	}
	public void setRemoteBranch(String remoteBranch) {
		this.remoteBranch = remoteBranch;
	}
	public void setRemoteTxnId(String remoteTxnId) {
		this.remoteTxnId = remoteTxnId;
	}
	public String getPanGirNo() {
		return panGirNo;
	}
	public Date getValueDatingDate()
	{
		return valueDatingDate;
	}
	public long getAsAndWhenAcctIsn()
	{
		return asAndWhenAcctIsn;
	}
	public void setModule_(String module) {
		this.module = module;
	}
	public void setExRate_(double exRate) {
		this.exRate = exRate;
	}
	/**
	 * Updates only the text. txnIndicator keeps the code derived at construction, because
	 * applyTxnIndicator is not called here.
	 */
	public void setSTxnInd_(String txnIndString) {
		this.txnIndicatorString = txnIndString;
	}
	public void setAcctIsn_(long acctIsn) {
		this.acctIsn = acctIsn;
	}
	/**
	 * The constructors don't assign bank or branch; they pass those values to setBankCode and
	 * setBranchCode. These fields therefore stay null until setBank or setBranch is called.
	 */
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
	public boolean isCustClose() {
		return custClose;
	}
	public void setCustClose(boolean custClose) {
		this.custClose = custClose;
	}
	public String getAuthorisedExceptionCode() {
		return authorisedExceptionCode;
	}
	public void setAuthorisedExceptionCode(String authorisedExceptionCode) {
		this.authorisedExceptionCode = authorisedExceptionCode;
	}
}
