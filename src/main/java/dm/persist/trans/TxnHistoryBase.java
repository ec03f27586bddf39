package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

/**
 * Persistent base for the TXNHISTORY table.
 */
public abstract class TxnHistoryBase extends DMPersist {

	/**
	 * Shared by every instance and filled once in the static block below. Keys are the PROP_
	 * names, and each value holds the column, getter and modifiable flag for that field.
	 * getLogicalFields, getDbColumnFor, isModifiable, getGetterMethodFor and getReverseMapping all
	 * read from it.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Column-to-logical-name map, built on the first call to getReverseMapping and then kept for
	 * all instances. It stays null until that call.
	 */
	private static java.util.HashMap reverseMapping = null;

	/**
	 * getTableName returns the same text as a literal, so a change here must be made there too.
	 */
	public static final String TABLE_NAME = "TXNHISTORY";

	/*
	 * Logical Fields
	 */
	public static final String PROP_TRANSACTION_NO = "TransactionNo";

	public static final String PROP_ENTERED_DATE = "EnteredDate";

	public static final String PROP_ENTERED_TIME = "EnteredTime";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_MODULE = "Module";

	public static final String PROP_SCHEME = "Scheme";

	public static final String PROP_ACCT_NO = "AcctNo";

	public static final String PROP_ACCT_ISN = "AcctIsn";

	public static final String PROP_CURRENCY_CODE = "CurrencyCode";

	public static final String PROP_TRANSACTION_AMOUNT = "TransactionAmount";

	public static final String PROP_EXCHANGE_RATE = "ExchangeRate";

	public static final String PROP_LOCAL_CURRENCY_EQUIVALENT = "LocalCurrencyEquivalent";

	public static final String PROP_INSTRUMENT_TYPE = "InstrumentType";

	public static final String PROP_INSTRUMENT_NO = "InstrumentNo";

	public static final String PROP_INSTRUMENT_DATE = "InstrumentDate";

	public static final String PROP_TRANSACTION_INDICATOR = "TransactionIndicator";

	public static final String PROP_PARTICULARS = "Particulars";

	public static final String PROP_BALANCE = "Balance";

	public static final String PROP_TRANSACTION_STATUS = "TransactionStatus";

	/**
	 * Boolean properties keep a lowercase "is" prefix in the logical name, and the same string is
	 * registered as their getter name, e.g. "isExceptionalTransaction" is both the key and the
	 * method name.
	 */
	public static final String PROP_IS_EXCEPTIONAL_TRANSACTION = "isExceptionalTransaction";

	public static final String PROP_IS_REVERSAL = "isReversal";

	public static final String PROP_VALUE_DATING_DATE = "ValueDatingDate";

	public static final String PROP_AUTHORISE_TIME = "AuthoriseTime";

	public static final String PROP_INSTRUMENT_CURRENCY = "InstrumentCurrency";

	public static final String PROP_OPERATOR_ID = "OperatorId";

	public static final String PROP_OFFICER_ID = "OfficerId";

	public static final String PROP_TOKEN_NO = "TokenNo";

	public static final String PROP_REMOTE_BRANCH = "RemoteBranch";

	public static final String PROP_REMOTE_TRANSACTION_ID = "RemoteTransactionId";

	public static final String PROP_UU_ID = "UuId";

	public static final String PROP_PAN_GIR_NO = "PanGirNo";

	public static final String PROP_ACCT_EQUIVALENT = "AcctEquivalent";

	public static final String PROP_CROSS_CURRENCY_RATE = "CrossCurrencyRate";

	public static final String PROP_ACCT_TO_BASE_RATE = "AcctToBaseRate";

	public static final String PROP_SERIES = "Series";

	public static final String PROP_IS_PASSBOOK_PRINTED = "isPassbookPrinted";

	public static final String PROP_BATCH_NO = "BatchNo";

	public static final String PROP_CLEARING_TYPE = "ClearingType";

	public static final String PROP_TRANSACTION_TYPE = "TransactionType";

	public static final String PROP_INTEREST_BALANCE = "InterestBalance";

	public static final String PROP_PRINCIPLE_BALANCE = "PrincipleBalance";

	public static final String PROP_TRANSACTION_PRINT_BIF = "TransactionPrintBif";

	public static final String PROP_TRANSACTION_INTEREST_BIF = "TransactionInterestBif";

	public static final String PROP_CHARGE_BAL = "ChargeBal";

	public static final String PROP_TXN_CHARGE_BIF = "TxnChargeBif";

	public static final String PROP_BIF_DONE = "BifDone";

	public static final String PROP_TD_ISSUED = "TdIssued";

	public static final String PROP_FNGRNDX = "Fngrndx";

	public static final String PROP_RECOVERY_CODE = "RecoveryCode";

	public static final String PROP_IS_FORM6061 = "isForm6061";

	/*
	 * Primary Key Column/s
	 */
	private static final String[] primaryKeyFields = { "TransactionNo", "EnteredDate", "Bank", "Branch" };

	/**
	 * Numeric and boolean fields are primitives, so they start at 0 or false and cannot hold null.
	 * The Date, Timestamp and String fields start as null.
	 */
	private long transactionNo;

	/**
	 * This is part of the primary key together with transactionNo, bank and branch. The time of
	 * entry is kept separately in enteredTime, which is not a key field.
	 */
	private java.sql.Date enteredDate;

	private java.sql.Timestamp enteredTime;

	private String bank;

	private String branch;

	private String module;

	private String scheme;

	private String acctNo;

	private long acctIsn;

	private String currencyCode;

	private double transactionAmount;

	private double exchangeRate;

	private double localCurrencyEquivalent;

	private String instrumentType;

	private long instrumentNo;

	private java.sql.Date instrumentDate;

	private String transactionIndicator;

	private String particulars;

	private double balance;

	private String transactionStatus;

	private boolean exceptionalTransaction;

	private boolean reversal;

	private java.sql.Date valueDatingDate;

	private java.sql.Timestamp authoriseTime;

	private String instrumentCurrency;

	private String operatorId;

	private String officerId;

	private long tokenNo;

	private String remoteBranch;

	private String remoteTransactionId;

	private String uuId;

	private String panGirNo;

	private double acctEquivalent;

	private double crossCurrencyRate;

	private double acctToBaseRate;

	private String series;

	private boolean passbookPrinted;

	private long batchNo;

	private String clearingType;

	private String transactionType;

	private double interestBalance;

	private double principleBalance;

	private double transactionPrintBif;

	private double transactionInterestBif;

	private double chargeBal;

	private double txnChargeBif;

	private String bifDone;

	private String tdIssued;

	private int fngrndx;

	private int recoveryCode;

	private boolean form6061;

	// Load the Logical Properties to Column Names Defaults into the
	// HashArray
	static {
		// Each entry gives the logical name (the same string as its key), the DB column, the
		// getter name and whether the column may be modified. Only the four primary key fields
		// pass false. The getter name is a plain string, so a renamed getter still compiles but
		// leaves its entry naming a method that no longer exists; the two must change together.
		// Column names do not always follow the logical name, e.g. AcctNo maps to ACCOUNTNO and
		// TransactionAmount to TXNAMOUNT.
		fieldMap.put("TransactionNo", new DbFieldMap("TransactionNo", "TXNNO", "getTransactionNo", false));
		fieldMap.put("EnteredDate", new DbFieldMap("EnteredDate", "ENTEREDDATE", "getEnteredDate", false));
		fieldMap.put("EnteredTime", new DbFieldMap("EnteredTime", "ENTEREDTIME", "getEnteredTime", true));
		fieldMap.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
		fieldMap.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", false));
		fieldMap.put("Module", new DbFieldMap("Module", "MODULE", "getModule", true));
		fieldMap.put("Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme", true));
		fieldMap.put("AcctNo", new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo", true));
		fieldMap.put("AcctIsn", new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn", true));
		fieldMap.put("CurrencyCode", new DbFieldMap("CurrencyCode", "CURRENCYCODE", "getCurrencyCode", true));
		fieldMap.put("TransactionAmount", new DbFieldMap("TransactionAmount", "TXNAMOUNT", "getTransactionAmount", true));
		fieldMap.put("ExchangeRate", new DbFieldMap("ExchangeRate", "EXCHANGERATE", "getExchangeRate", true));
		fieldMap.put("LocalCurrencyEquivalent", new DbFieldMap("LocalCurrencyEquivalent", "LCYEQUIVALENT", "getLocalCurrencyEquivalent", true));
		fieldMap.put("InstrumentType", new DbFieldMap("InstrumentType", "INSTRUMENTTYPE", "getInstrumentType", true));
		fieldMap.put("InstrumentNo", new DbFieldMap("InstrumentNo", "INSTRUMENTNO", "getInstrumentNo", true));
		fieldMap.put("InstrumentDate", new DbFieldMap("InstrumentDate", "INSTRUMENTDATE", "getInstrumentDate", true));
		fieldMap.put("TransactionIndicator", new DbFieldMap("TransactionIndicator", "TXNINDICATOR", "getTransactionIndicator", true));
		fieldMap.put("Particulars", new DbFieldMap("Particulars", "PARTICULARS", "getParticulars", true));
		fieldMap.put("Balance", new DbFieldMap("Balance", "BALANCE", "getBalance", true));
		fieldMap.put("TransactionStatus", new DbFieldMap("TransactionStatus", "TXNSTATUS", "getTransactionStatus", true));
		// Boolean entries register the "is" method as the getter, while the matching setter is
		// setIsExceptionalTransaction.
		fieldMap.put("isExceptionalTransaction", new DbFieldMap("isExceptionalTransaction", "EXCEPTIONALTXN", "isExceptionalTransaction", true));
		fieldMap.put("isReversal", new DbFieldMap("isReversal", "REVERSAL", "isReversal", true));
		fieldMap.put("ValueDatingDate", new DbFieldMap("ValueDatingDate", "VALUEDATINGDATE", "getValueDatingDate", true));
		fieldMap.put("AuthoriseTime", new DbFieldMap("AuthoriseTime", "AUTHORISETIME", "getAuthoriseTime", true));
		fieldMap.put("InstrumentCurrency", new DbFieldMap("InstrumentCurrency", "INSTRUMENTCURR", "getInstrumentCurrency", true));
		fieldMap.put("OperatorId", new DbFieldMap("OperatorId", "OPERATORID", "getOperatorId", true));
		fieldMap.put("OfficerId", new DbFieldMap("OfficerId", "OFFICERID", "getOfficerId", true));
		fieldMap.put("TokenNo", new DbFieldMap("TokenNo", "TOKENNO", "getTokenNo", true));
		fieldMap.put("RemoteBranch", new DbFieldMap("RemoteBranch", "REMOTEBRANCH", "getRemoteBranch", true));
		fieldMap.put("RemoteTransactionId", new DbFieldMap("RemoteTransactionId", "REMOTETXNID", "getRemoteTransactionId", true));
		fieldMap.put("UuId", new DbFieldMap("UuId", "UUID", "getUuId", true));
		fieldMap.put("PanGirNo", new DbFieldMap("PanGirNo", "PANGIRNO", "getPanGirNo", true));
		fieldMap.put("AcctEquivalent", new DbFieldMap("AcctEquivalent", "ACCTEQUIVALENT", "getAcctEquivalent", true));
		fieldMap.put("CrossCurrencyRate", new DbFieldMap("CrossCurrencyRate", "CROSSCURRATE", "getCrossCurrencyRate", true));
		fieldMap.put("AcctToBaseRate", new DbFieldMap("AcctToBaseRate", "ACCTTOBASERATE", "getAcctToBaseRate", true));
		fieldMap.put("Series", new DbFieldMap("Series", "SERIES", "getSeries", true));
		fieldMap.put("isPassbookPrinted", new DbFieldMap("isPassbookPrinted", "PASSBOOKPRINTED", "isPassbookPrinted", true));
		fieldMap.put("BatchNo", new DbFieldMap("BatchNo", "BATCHNO", "getBatchNo", true));
		fieldMap.put("ClearingType", new DbFieldMap("ClearingType", "CLEARINGTYPE", "getClearingType", true));
		fieldMap.put("TransactionType", new DbFieldMap("TransactionType", "TXNTYPE", "getTransactionType", true));
		fieldMap.put("InterestBalance", new DbFieldMap("InterestBalance", "INTERESTBAL", "getInterestBalance", true));
		fieldMap.put("PrincipleBalance", new DbFieldMap("PrincipleBalance", "PRINCIPLEBAL", "getPrincipleBalance", true));
		fieldMap.put("TransactionPrintBif", new DbFieldMap("TransactionPrintBif", "TXNPRINBIF", "getTransactionPrintBif", true));
		fieldMap.put("TransactionInterestBif", new DbFieldMap("TransactionInterestBif", "TXNINTBIF", "getTransactionInterestBif", true));
		fieldMap.put("ChargeBal", new DbFieldMap("ChargeBal", "CHARGEBAL", "getChargeBal", true));
		fieldMap.put("TxnChargeBif", new DbFieldMap("TxnChargeBif", "TXNCHARGEBIF", "getTxnChargeBif", true));
		fieldMap.put("BifDone", new DbFieldMap("BifDone", "BIFDONE", "getBifDone", true));
		fieldMap.put("TdIssued", new DbFieldMap("TdIssued", "TDISSUED", "getTdIssued", true));
		fieldMap.put("Fngrndx", new DbFieldMap("Fngrndx", "FNGRNDX", "getFngrndx", true));
		fieldMap.put("RecoveryCode", new DbFieldMap("RecoveryCode", "RECOVERYCODE", "getRecoveryCode", true));
		fieldMap.put("isForm6061", new DbFieldMap("isForm6061", "FORM6061", "isForm6061", true));
	}

	/**
	 * Empty Constructor
	 */
	public TxnHistoryBase() {
	}

	/**
	 * Constructor with a row set instance as <code>rset</code>
	 * 
	 * @param rset
	 *            row set.
	 */
	public TxnHistoryBase(javax.sql.RowSet rset) {
		super(rset);
	}

	/**
	 * To get the primary key fields
	 * 
	 * @return primaryKeyFields.
	 */
	public String[] getPrimaryKeyFields() {
		// Returns the shared static array itself, not a copy, so writing into it changes the key
		// fields reported by every instance.
		return primaryKeyFields;
	}

	/**
	 * To get the table name
	 * 
	 * @return TXNHISTORY.
	 */
	public String getTableName() {
		return "TXNHISTORY";
	}

	/*
	 * Returns the logical field names in their mapped order.
	 */
	public String[] getLogicalFields() {
		// One name per entry put in the static block, 51 in all, in the order getOrderedKeyList
		// gives for fieldMap.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * logicalField must match a key put in the static block exactly, e.g. "AcctNo" gives
	 * "ACCOUNTNO".
	 */
	public String getDbColumnFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
	}

	/**
	 * True for every field except the four primary key fields, going by the flags in the static
	 * block.
	 */
	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
	}

	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
	}

	/**
	 * Maps each DB column back to its logical name, e.g. "ACCOUNTNO" to "AcctNo" and "TXNNO" to
	 * "TransactionNo". The map is built once, and every later caller gets the same instance, so a
	 * change one caller makes to it is seen by all.
	 */
	public java.util.HashMap getReverseMapping() {
		String[] logFldNames = getLogicalFields();
		if (logFldNames == null) {
			return null;
		} else {
			// Concurrent first calls may each build a map. Both hold the same pairs, because
			// fieldMap is private and never changes after the static block, and whichever map is
			// stored last is kept.
			if (reverseMapping == null) {
				java.util.HashMap thisRevMap = new java.util.HashMap(logFldNames.length);
				for (int i = 0; i < logFldNames.length; i++) {
					String thisLogFld = logFldNames[i];
					String thisDbColumn = getDbColumnFor(thisLogFld);
					// Column names must stay distinct. If two logical fields shared a column, the
					// one later in the logical order would replace the earlier one here.
					thisRevMap.put(thisDbColumn, thisLogFld);
				}

				// Stored only after the loop has filled it.
				reverseMapping = thisRevMap;
			}

			return reverseMapping;
		}
	}

	/**
	 * To get Primary Key
	 * 
	 * @return transactionNo.
	 */
	public long getTransactionNo() {
		return transactionNo;
	}
	/**
	 * To set Primary Key
	 * 
	 * @param transactionNo
	 *            as transactionNo.
	 */
	public void setTransactionNo(long transactionNo) {

		// This is a key field, flagged as not modifiable in fieldMap, yet this setter accepts any
		// value. The flag is only reported through isModifiable.
		this.transactionNo = transactionNo;
	}

	/**
	 * To get Date
	 * 
	 * @return enteredDate.
	 */
	public java.sql.Date getEnteredDate() {
		return enteredDate;
	}

	/**
	 * To setDate
	 * 
	 * @param enteredDate
	 *            as enteredDate.
	 */
	public void setEnteredDate(java.sql.Date enteredDate) {
		// Keeps the caller's Date object itself. java.sql.Date is mutable, so later changes the
		// caller makes to it show up here. The other Date and Timestamp setters behave the same
		// way.
		this.enteredDate = enteredDate;
	}

	/**
	 * To get Time
	 * 
	 * @return enteredTime.
	 */
	public java.sql.Timestamp getEnteredTime() {
		return enteredTime;
	}

	/**
	 * To setTime
	 * 
	 * @param enteredTime
	 *            as enteredTime.
	 */
	public void setEnteredTime(java.sql.Timestamp enteredTime) {
		this.enteredTime = enteredTime;
	}

	/**
	 * To get Bank code
	 * 
	 * @return bank.
	 */
	public String getBank() {
		return bank;
	}

	/**
	 * To set Bank code
	 * 
	 * @param bank
	 *            as bank.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}

	/**
	 * To get Branch code
	 * 
	 * @return branch.
	 */
	public String getBranch() {
		return branch;
	}

	/**
	 * To set Branch code
	 * 
	 * @param branch
	 *            as branch.
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}

	/**
	 * To get Module
	 * 
	 * @return module.
	 */
	public String getModule() {
		return module;
	}

	/**
	 * To set Module
	 * 
	 * @param module
	 *            as module.
	 */
	public void setModule(String module) {
		this.module = module;
	}

	/**
	 * To get Scheme
	 * 
	 * @return scheme.
	 */
	public String getScheme() {
		return scheme;
	}

	/**
	 * To set Scheme
	 * 
	 * @param scheme
	 *            as scheme.
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	/**
	 * To get AccountNo
	 * 
	 * @return acctNo.
	 */
	public String getAcctNo() {
		return acctNo;
	}

	/**
	 * To set AccountNo
	 * 
	 * @param acctNo
	 *            as acctNo.
	 */
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	/**
	 * To get AccountISN
	 * 
	 * @return acctIsn.
	 */
	public long getAcctIsn() {
		return acctIsn;
	}

	/**
	 * To set Accountisn
	 * 
	 * @param acctIsn
	 *            as acctIsn.
	 */
	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	/**
	 * To get Currency Code
	 * 
	 * @return currencyCode.
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * To set Currency Code
	 * 
	 * @param currencyCode
	 *            as currencyCode.
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * To get Transaction Amount
	 * 
	 * @return transactionAmount.
	 */
	public double getTransactionAmount() {
		return transactionAmount;
	}

	/**
	 * To set Transaction Amount
	 * 
	 * @param transactionAmount
	 *            as transactionAmount.
	 */
	public void setTransactionAmount(double transactionAmount) {
		this.transactionAmount = transactionAmount;
	}

	/**
	 * To get ExchangeRate
	 * 
	 * @return exchangeRate.
	 */
	public double getExchangeRate() {
		return exchangeRate;
	}

	/**
	 * To set ExchangeRate
	 * 
	 * @param exchangeRate
	 *            as exchangeRate.
	 */
	public void setExchangeRate(double exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	/**
	 * To get LocalCurrencyEquivalent
	 * 
	 * @return localCurrencyEquivalent.
	 */
	public double getLocalCurrencyEquivalent() {
		return localCurrencyEquivalent;
	}

	/**
	 * To set Local Currency Equivalent
	 * 
	 * @param localCurrencyEquivalent
	 *            as localCurrencyEquivalent.
	 */
	public void setLocalCurrencyEquivalent(double localCurrencyEquivalent) {
		this.localCurrencyEquivalent = localCurrencyEquivalent;
	}

	/**
	 * To get InstrumentType
	 * 
	 * @return instrumentType.
	 */
	public String getInstrumentType() {
		return instrumentType;
	}
	/**
	 * To set Instrument Type
	 * 
	 * @param instrumentType
	 *            as instrumentType.
	 */
	public void setInstrumentType(String instrumentType) {
		this.instrumentType = instrumentType;
	}

	/**
	 * To get InstrumentNo
	 * 
	 * @return instrumentNo.
	 */
	public long getInstrumentNo() {
		return instrumentNo;
	}
	/**
	 * To set Instrument No
	 * 
	 * @param instrumentNo
	 *            as instrumentNo.
	 */
	public void setInstrumentNo(long instrumentNo) {
		this.instrumentNo = instrumentNo;
	}

	/**
	 * To get InstrumentDate
	 * 
	 * @return instrumentDate.
	 */
	public java.sql.Date getInstrumentDate() {
		return instrumentDate;
	}
	/**
	 * To set InstrumentDate
	 * 
	 * @param instrumentDate
	 *            as instrumentDate.
	 */
	public void setInstrumentDate(java.sql.Date instrumentDate) {
		this.instrumentDate = instrumentDate;
	}

	/**
	 * To get Transaction Indicator
	 * 
	 * @return transactionIndicator.
	 */
	public String getTransactionIndicator() {
		return transactionIndicator;
	}

	/**
	 * To set Transaction Indicator
	 * 
	 * @param transactionIndicator
	 *            as transactionIndicator.
	 */
	public void setTransactionIndicator(String transactionIndicator) {
		this.transactionIndicator = transactionIndicator;
	}

	/**
	 * To get Particulars
	 * 
	 * @return particulars.
	 */
	public String getParticulars() {
		return particulars;
	}

	/**
	 * To set Particulars
	 * 
	 * @param particulars
	 *            as particulars.
	 */
	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}

	/**
	 * To get Balance
	 * 
	 * @return balance.
	 */
	public double getBalance() {
		return balance;
	}

	/**
	 * To set Balance
	 * 
	 * @param balance
	 *            as balance.
	 */
	public void setBalance(double balance) {
		this.balance = balance;
	}

	/**
	 * To get TransactionStatus
	 * 
	 * @return transactionStatus.
	 */
	public String getTransactionStatus() {
		return transactionStatus;
	}

	/**
	 * To set TransactionStatus
	 * 
	 * @param transactionStatus
	 *            as transactionStatus.
	 */
	public void setTransactionStatus(String transactionStatus) {
		this.transactionStatus = transactionStatus;
	}

	/**
	 * To get ExceptionalTransaction
	 * 
	 * @return exceptionalTransaction.
	 */
	public boolean isExceptionalTransaction() {
		return exceptionalTransaction;
	}

	/**
	 * To set ExceptionalTransaction
	 * 
	 * @param exceptionalTransaction
	 *            as exceptionalTransaction.
	 */
	public void setIsExceptionalTransaction(boolean exceptionalTransaction) {
		// The setter name is "set" plus the logical name with its first letter raised:
		// isExceptionalTransaction becomes setIsExceptionalTransaction, the same pattern as
		// TransactionNo becoming setTransactionNo. The other boolean setters follow it too.
		this.exceptionalTransaction = exceptionalTransaction;
	}

	/**
	 * To get IsReversal
	 * 
	 * @return reversal.
	 */
	public boolean isReversal() {
		return reversal;
	}

	/**
	 * To set Reversal
	 * 
	 * @param reversal
	 *            as reversal.
	 */
	public void setIsReversal(boolean reversal) {
		this.reversal = reversal;
	}

	/**
	 * To get valueDatingDate
	 * 
	 * @return valueDatingDate.
	 */
	public java.sql.Date getValueDatingDate() {
		return valueDatingDate;
	}

	/**
	 * To set ValueDatingDate
	 * 
	 * @param valueDatingDate
	 *            as valueDatingDate.
	 */
	public void setValueDatingDate(java.sql.Date valueDatingDate) {
		this.valueDatingDate = valueDatingDate;
	}

	/**
	 * To get AuthoriseTime
	 * 
	 * @return authoriseTime.
	 */
	public java.sql.Timestamp getAuthoriseTime() {
		return authoriseTime;
	}

	/**
	 * To set AuthoriseTime
	 * 
	 * @param authoriseTime
	 *            as authoriseTime.
	 */
	public void setAuthoriseTime(java.sql.Timestamp authoriseTime) {
		this.authoriseTime = authoriseTime;
	}

	/**
	 * To get instrument currency
	 * 
	 * @return instrumentCurrency.
	 */
	public String getInstrumentCurrency() {
		return instrumentCurrency;
	}

	/**
	 * To set instrument Currency
	 * 
	 * @param instrumentCurrency
	 *            as instrumentCurrency.
	 */
	public void setInstrumentCurrency(String instrumentCurrency) {
		this.instrumentCurrency = instrumentCurrency;
	}

	/**
	 * To getOperatorId
	 * 
	 * @return operatorId.
	 */
	public String getOperatorId() {
		return operatorId;
	}

	/**
	 * To set OperatorId
	 * 
	 * @param operatorId
	 *            as operatorId.
	 */
	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	/**
	 * To get OfficerId
	 * 
	 * @return officerId.
	 */
	public String getOfficerId() {
		return officerId;
	}

	/**
	 * To set OfficerId
	 * 
	 * @param officerId
	 *            as officerId.
	 */
	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}

	/**
	 * To get TokenNo
	 * 
	 * @return tokenNo.
	 */
	public long getTokenNo() {
		return tokenNo;
	}

	/**
	 * To set TokenNo
	 * 
	 * @param tokenNo
	 *            as tokenNo.
	 */
	public void setTokenNo(long tokenNo) {
		this.tokenNo = tokenNo;
	}

	/**
	 * To get RemoteBranch
	 * 
	 * @return remoteBranch.
	 */
	public String getRemoteBranch() {
		return remoteBranch;
	}

	/**
	 * To set RemoteBranch
	 * 
	 * @param remoteBranch
	 *            as remoteBranch.
	 */
	public void setRemoteBranch(String remoteBranch) {
		this.remoteBranch = remoteBranch;
	}

	/**
	 * To get RemoteTransactionId
	 * 
	 * @return remoteTransactionId.
	 */
	public String getRemoteTransactionId() {
		return remoteTransactionId;
	}

	/**
	 * To set RemoteTransactionId
	 * 
	 * @param remoteTransactionId
	 *            as remoteTransactionId.
	 */
	public void setRemoteTransactionId(String remoteTransactionId) {
		this.remoteTransactionId = remoteTransactionId;
	}

	/**
	 * To get UuId
	 * 
	 * @return uuId.
	 */
	public String getUuId() {
		return uuId;
	}

	/**
	 * To set UuId
	 * 
	 * @param uuId
	 *            as uuId.
	 */
	public void setUuId(String uuId) {
		this.uuId = uuId;
	}

	/**
	 * To get PanGirNo
	 * 
	 * @return panGirNo.
	 */
	public String getPanGirNo() {
		return panGirNo;
	}

	/**
	 * To set PanGirNo
	 * 
	 * @param panGirNo
	 *            as panGirNo.
	 */
	public void setPanGirNo(String panGirNo) {
		this.panGirNo = panGirNo;
	}

	/**
	 * To get AcctEquivalent
	 * 
	 * @return acctEquivalent.
	 */
	public double getAcctEquivalent() {
		return acctEquivalent;
	}

	/**
	 * To set AcctEquivalent
	 * 
	 * @param acctEquivalent
	 *            as acctEquivalent.
	 */
	public void setAcctEquivalent(double acctEquivalent) {
		this.acctEquivalent = acctEquivalent;
	}

	/**
	 * To get CrossCurrencyRate
	 * 
	 * @return crossCurrencyRate.
	 */
	public double getCrossCurrencyRate() {
		return crossCurrencyRate;
	}

	/**
	 * To set CrossCurrencyRate
	 * 
	 * @param crossCurrencyRate
	 *            as crossCurrencyRate.
	 */
	public void setCrossCurrencyRate(double crossCurrencyRate) {
		this.crossCurrencyRate = crossCurrencyRate;
	}

	/**
	 * To get AcctToBaseRate
	 * 
	 * @return acctToBaseRate.
	 */
	public double getAcctToBaseRate() {
		return acctToBaseRate;
	}

	/**
	 * To set AcctToBaseRate
	 * 
	 * @param acctToBaseRate
	 *            as acctToBaseRate.
	 */
	public void setAcctToBaseRate(double acctToBaseRate) {
		this.acctToBaseRate = acctToBaseRate;
	}

	/**
	 * To get Series
	 * 
	 * @return series.
	 */
	public String getSeries() {
		return series;
	}

	/**
	 * To set Series
	 * 
	 * @param series
	 *            as series.
	 */
	public void setSeries(String series) {
		this.series = series;
	}

	/**
	 * To get PassbookPrinted
	 * 
	 * @return passbookPrinted.
	 */
	public boolean isPassbookPrinted() {
		return passbookPrinted;
	}

	/**
	 * To set PassbookPrinted
	 * 
	 * @param passbookPrinted
	 *            as passbookPrinted.
	 */
	public void setIsPassbookPrinted(boolean passbookPrinted) {
		this.passbookPrinted = passbookPrinted;
	}

	/**
	 * To get BatchNo
	 * 
	 * @return batchNo.
	 */
	public long getBatchNo() {
		return batchNo;
	}

	/**
	 * To set BatchNo
	 * 
	 * @param batchNo
	 *            as batchNo.
	 */
	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

	/**
	 * To get ClearingType
	 * 
	 * @return clearingType.
	 */
	public String getClearingType() {
		return clearingType;
	}

	/**
	 * To set ClearingType
	 * 
	 * @param clearingType
	 *            as clearingType.
	 */
	public void setClearingType(String clearingType) {
		this.clearingType = clearingType;
	}

	/**
	 * To get TransactionType
	 * 
	 * @return transactionType.
	 */
	public String getTransactionType() {
		return transactionType;
	}

	/**
	 * To set TransactionType
	 * 
	 * @param transactionType
	 *            as transactionType.
	 */
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	/**
	 * To get InterestBalance
	 * 
	 * @return interestBalance.
	 */
	public double getInterestBalance() {
		return interestBalance;
	}

	/**
	 * To set InterestBalance
	 * 
	 * @param interestBalance
	 *            as interestBalance.
	 */
	public void setInterestBalance(double interestBalance) {
		this.interestBalance = interestBalance;
	}

	/**
	 * To get PrincipleBalance
	 * 
	 * @return principleBalance.
	 */
	public double getPrincipleBalance() {
		return principleBalance;
	}

	/**
	 * To set PrincipleBalance
	 * 
	 * @param principleBalance
	 *            as principleBalance.
	 */
	public void setPrincipleBalance(double principleBalance) {
		this.principleBalance = principleBalance;
	}

	/**
	 * To get TransactionPrintBif
	 * 
	 * @return transactionPrintBif.
	 */

	public double getTransactionPrintBif() {
		return transactionPrintBif;
	}

	/**
	 * To set TransactionPrintBif
	 * 
	 * @param transactionPrintBif
	 *            as transactionPrintBif.
	 */

	public void setTransactionPrintBif(double transactionPrintBif) {
		this.transactionPrintBif = transactionPrintBif;
	}

	/**
	 * To get TransactionInterestBif
	 * 
	 * @return transactionInterestBif.
	 */
	public double getTransactionInterestBif() {
		return transactionInterestBif;
	}

	/**
	 * To set TransactionInterestBif
	 * 
	 * @param transactionInterestBif
	 *            as transactionInterestBif.
	 */
	public void setTransactionInterestBif(double transactionInterestBif) {
		this.transactionInterestBif = transactionInterestBif;
	}

	/**
	 * To get ChargeBal
	 * 
	 * @return chargeBal.
	 */
	public double getChargeBal() {
		return chargeBal;
	}

	/**
	 * To set ChargeBal
	 * 
	 * @param chargeBal
	 *            as chargeBal.
	 */
	public void setChargeBal(double chargeBal) {
		this.chargeBal = chargeBal;
	}

	/**
	 * To get TxnChargeBif
	 * 
	 * @return txnChargeBif.
	 */

	public double getTxnChargeBif() {
		return txnChargeBif;
	}

	/**
	 * To set TxnChargeBif
	 * 
	 * @param txnChargeBif
	 *            as txnChargeBif.
	 */

	public void setTxnChargeBif(double txnChargeBif) {
		this.txnChargeBif = txnChargeBif;
	}

	/**
	 * To get BifDone
	 * 
	 * @return bifDone.
	 */
	public String getBifDone() {
		return bifDone;
	}

	/**
	 * To set BifDone
	 * 
	 * @param bifDone
	 *            as bifDone.
	 */
	public void setBifDone(String bifDone) {
		this.bifDone = bifDone;
	}

	/**
	 * To get TdIssued
	 * 
	 * @return tdIssued.
	 */
	public String getTdIssued() {
		return tdIssued;
	}

	/**
	 * To set TdIssued
	 * 
	 * @param tdIssued
	 *            as tdIssued.
	 */

	public void setTdIssued(String tdIssued) {
		this.tdIssued = tdIssued;
	}

	/**
	 * To get Fngrndx
	 * 
	 * @return fngrndx.
	 */
	public int getFngrndx() {
		return fngrndx;
	}

	/**
	 * To set Fngrndx
	 * 
	 * @param fngrndx
	 *            as fngrndx.
	 */
	public void setFngrndx(int fngrndx) {
		this.fngrndx = fngrndx;
	}

	/**
	 * To get RecoveryCode
	 * 
	 * @return recoveryCode.
	 */
	public int getRecoveryCode() {
		return recoveryCode;
	}

	/**
	 * To set RecoveryCode
	 * 
	 * @param recoveryCode
	 *            as recoveryCode.
	 */
	public void setRecoveryCode(int recoveryCode) {
		this.recoveryCode = recoveryCode;
	}

	/**
	 * To get Form6061
	 * 
	 * @return form6061.
	 */
	public boolean isForm6061() {
		return form6061;
	}

	/**
	 * To set Form6061
	 * 
	 * @param form6061
	 *            as form6061.
	 */
	public void setIsForm6061(boolean form6061) {
		this.form6061 = form6061;
	}

} // End of Class TxnHistoryBase
