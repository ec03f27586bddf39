/*
 * Carries one instrument reference for a transaction: the account key, the instrument type, the
 * cheque series and number, the instrument date, and flags for whether a series is required and
 * whether remote transactions are allowed. It extends DMInfo and only stores and returns values;
 * defaults are null, 0 and false until set.
 */
package dm.persist.trans;

import dm.persist.accounts.AccountKey;
import dm.persist.common.DMInfo;

import java.sql.Date;

public class ChequeBookInfo extends DMInfo{

	  /**
	   * setInstrumentType stores any string; nothing here checks it against these constants.
	   */
	  public static final String INSTRUMENT_CHEQUE="C";
	  public static final String INSTRUMENT_OTHER="O";
	  public static final String TXN_MODIFY="modify";
	  private AccountKey acctKey;
	  private String txnIdentifier;
	  private Date   instrumentDate;
	  private String chequeSeries;
	  /**
	   * A long that starts at 0, so an unset cheque number cannot be told apart from cheque number
	   * 0.
	   */
	  private long   chequeNo ;
	  private String instrumentType;
	  private boolean chequeSeriesRequired;
	  private boolean remoteTxnAllow;
	  private String txnName;
	  public boolean isRemoteTxnAllow() {
		return remoteTxnAllow;
	}
	public void setRemoteTxnAllow(boolean remoteTxnAllow) {
		this.remoteTxnAllow = remoteTxnAllow;
	}
	public String getTxnName() {
		return txnName;
	}
	public void setTxnName(String txnName) {
		this.txnName = txnName;
	}
	public boolean isChequeSeriesRequired() {
		return chequeSeriesRequired;
	}
	public void setChequeSeriesRequired(boolean chequeSeriesRequired) {
		this.chequeSeriesRequired = chequeSeriesRequired;
	}
	public AccountKey getAcctKey() {
		return acctKey;
	}
	public void setAcctKey(AccountKey acctKey) {
		this.acctKey = acctKey;
	}
	public long getChequeNo() {
		return chequeNo;
	}
	public void setChequeNo(long chequeNo) {
		this.chequeNo = chequeNo;
	}
	public String getChequeSeries() {
		return chequeSeries;
	}
	public void setChequeSeries(String chequeSeries) {
		this.chequeSeries = chequeSeries;
	}
	public Date getInstrumentDate() {
		return instrumentDate;
	}
	public void setInstrumentDate(Date instrumentDate) {
		this.instrumentDate = instrumentDate;
	}
	public String getInstrumentType() {
		return instrumentType;
	}
	public void setInstrumentType(String instrumentType) {
		this.instrumentType = instrumentType;
	}
	public String getTxnIdentifier() {
		return txnIdentifier;
	}
	public void setTxnIdentifier(String txnIdentifier) {
		this.txnIdentifier = txnIdentifier;
	}
}
