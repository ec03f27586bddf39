/*
 * Describes how a cash transaction batch line maps onto the CASHTXNBATCHLINE table and holds one
 * row's values. A static block fills a single class-wide field map, keyed by the PROP_ names, with
 * each property's column name, accessor name and modifiable flag. The metadata methods answer
 * every lookup from that map, and getReverseMapping inverts it once into a column-to-property
 * cache shared by all instances. The lower half is plain fields with accessors, one per registered
 * property. The class is abstract, so instances come from subclasses, built empty or from a row
 * set handed to DMPersist.
 */
package dm.persist.trans;

public abstract class CashTxnBatchLineBase extends dm.persist.common.DMPersist {
	/**
	 * Class-wide registry filled once in the static block and only read afterwards.
	 * getLogicalFields, getDbColumnFor, isModifiable, getGetterMethodFor and getReverseMapping all
	 * read from it, so a property absent here is invisible to every one of them.
	 */
	private static dm.bean.utils.DmHashArray fieldMap = new dm.bean.utils.DmHashArray();
	/**
	 * Column-to-property map built on first use by getReverseMapping and kept for the life of the
	 * class. It is volatile so that a map assigned by one thread is seen fully built by other
	 * threads.
	 */
	private static volatile java.util.HashMap reverseMapping = null;

	public static final java.lang.String TABLE_NAME = "CASHTXNBATCHLINE";
	/**
	 * Logical property names, each the key under which the static block registers its column. Any
	 * method taking propName expects one of these exact strings, e.g. "BatchNo" rather than the
	 * column name "BATCHNO".
	 */
	public static final java.lang.String PROP_BATCH_NO = "BatchNo";
	public static final java.lang.String PROP_SERIAL_NO = "SerialNo";
	public static final java.lang.String PROP_TRANSACTION_NO = "TransactionNo";
	public static final java.lang.String PROP_TRANSACTION_DATE = "TransactionDate";
	public static final java.lang.String PROP_ENTERED_TIME = "EnteredTime";
	public static final java.lang.String PROP_ACCT_ISN = "AcctIsn";
	public static final java.lang.String PROP_BANK = "Bank";
	public static final java.lang.String PROP_BRANCH = "Branch";
	public static final java.lang.String PROP_MODULE = "Module";
	public static final java.lang.String PROP_SCHEME = "Scheme";
	public static final java.lang.String PROP_ACCT_NO = "AcctNo";
	public static final java.lang.String PROP_CURRENCY_CODE = "CurrencyCode";
	public static final java.lang.String PROP_INSTRUMENT_TYPE = "InstrumentType";
	public static final java.lang.String PROP_TRANSACTION_AMOUNT = "TransactionAmount";
	public static final java.lang.String PROP_EXCHANGE_RATE = "ExchangeRate";
	public static final java.lang.String PROP_LOCAL_CURRENCY_EQUIVALENT = "LocalCurrencyEquivalent";
	public static final java.lang.String PROP_CHEQUE_NO = "ChequeNo";
	public static final java.lang.String PROP_CHEQUE_DATE = "ChequeDate";
	public static final java.lang.String PROP_TRANSACTION_INDICATOR = "TransactionIndicator";
	public static final java.lang.String PROP_PARTICULARS = "Particulars";
	public static final java.lang.String PROP_TRANSACTION_STATUS = "TransactionStatus";
	/**
	 * Boolean logical names begin with a lowercase is, unlike the capitalised names around them.
	 * The static block registers the is-method of the same spelling as their accessor.
	 */
	public static final java.lang.String PROP_IS_EXCEPTIONAL_TRANSACTION = "isExceptionalTransaction";
	public static final java.lang.String PROP_VALUE_DATING_DATE = "ValueDatingDate";
	public static final java.lang.String PROP_IS_REVERSAL = "isReversal";
	public static final java.lang.String PROP_AUTHORISE_TIME = "AuthoriseTime";
	public static final java.lang.String PROP_OPERATOR_ID = "OperatorId";
	public static final java.lang.String PROP_OFFICER_ID = "OfficerId";
	public static final java.lang.String PROP_TRANSACTION_TYPE = "TransactionType";
	public static final java.lang.String PROP_EXCEPTION_CODE = "ExceptionCode";
	public static final java.lang.String PROP_REMOTE_BRANCH = "RemoteBranch";
	public static final java.lang.String PROP_REMOTE_TRANSACTION_ID = "RemoteTransactionId";
	public static final java.lang.String PROP_AUTHORISED_EXCEPTION_CODE = "AuthorisedExceptionCode";
	public static final java.lang.String PROP_PAN_GIR_NO = "PanGirNo";
	public static final java.lang.String PROP_ACCT_EQUIVALENT = "AcctEquivalent";
	public static final java.lang.String PROP_CROSS_CURRENCY_RATE = "CrossCurrencyRate";
	public static final java.lang.String PROP_ACCT_TO_BASE_RATE = "AcctToBaseRate";
	public static final java.lang.String PROP_SERIES = "Series";
	public static final java.lang.String PROP_WITHDRAWAL_SLIP_SERIES = "WithdrawalSlipSeries";
	public static final java.lang.String PROP_WITHDRAWAL_SLIP_NO = "WithdrawalSlipNo";
	public static final java.lang.String PROP_IS_DEPOSITOR_ACCT_HOLDER = "isDepositorAcctHolder";
	public static final java.lang.String PROP_DEPOSITOR_NAME = "DepositorName";
	public static final java.lang.String PROP_DEPOSITOR_ADDRESS = "DepositorAddress";
	public static final java.lang.String PROP_DEPOSITOR_PAN_NO = "DepositorPanNo";
	public static final java.lang.String PROP_AS_AND_WHEN_ACCT_ISN = "AsAndWhenAcctIsn";
	public static final java.lang.String PROP_FINGER_INDEX = "FngrNdx";
	public static final java.lang.String PROP_IS_FORM6061 = "isForm6061";

	/**
	 * The four key properties BatchNo, SerialNo, Bank and Branch. Each is registered with the
	 * modifiable flag false in the static block, unlike every other property here, so isModifiable
	 * reports false for exactly these four.
	 */
	private static final java.lang.String[] primaryKeyFields = {PROP_BATCH_NO,PROP_SERIAL_NO,PROP_BANK,PROP_BRANCH};

	/**
	 * Creates an empty line: long, int and double fields start at 0, booleans at false, and
	 * String, Date and Timestamp fields at null until set.
	 */
	public CashTxnBatchLineBase() {
	}

	/**
	 * Passes the row set straight to the DMPersist constructor; no field of this class is read
	 * here.
	 */
	public CashTxnBatchLineBase(javax.sql.RowSet rs) {
		super(rs);
	}

	static {
		// Runs once when the class is loaded, before any instance method can read fieldMap. Each
		// entry holds the property name, its column, the name of its accessor and the flag that
		// isModifiable returns. Column names need not match property names, e.g. AsAndWhenAcctIsn
		// is stored as ANWACCISN. All 46 column names are distinct, so getReverseMapping ends up
		// with one entry per property.
		fieldMap.put(PROP_BATCH_NO, new dm.persist.common.DbFieldMap(PROP_BATCH_NO,"BATCHNO","getBatchNo",false));
		fieldMap.put(PROP_SERIAL_NO, new dm.persist.common.DbFieldMap(PROP_SERIAL_NO,"SERIALNO","getSerialNo",false));
		// Example of a renamed column: getDbColumnFor("TransactionNo") returns "TXNNO" and
		// getGetterMethodFor returns "getTransactionNo". getReverseMapping maps "TXNNO" back to
		// "TransactionNo".
		fieldMap.put(PROP_TRANSACTION_NO, new dm.persist.common.DbFieldMap(PROP_TRANSACTION_NO,"TXNNO","getTransactionNo",true));
		fieldMap.put(PROP_TRANSACTION_DATE, new dm.persist.common.DbFieldMap(PROP_TRANSACTION_DATE,"TXNDATE","getTransactionDate",true));
		fieldMap.put(PROP_ENTERED_TIME, new dm.persist.common.DbFieldMap(PROP_ENTERED_TIME,"ENTEREDTIME","getEnteredTime",true));
		fieldMap.put(PROP_ACCT_ISN, new dm.persist.common.DbFieldMap(PROP_ACCT_ISN,"ACCOUNTISN","getAcctIsn",true));
		fieldMap.put(PROP_BANK, new dm.persist.common.DbFieldMap(PROP_BANK,"BANK","getBank",false));
		fieldMap.put(PROP_BRANCH, new dm.persist.common.DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false));
		fieldMap.put(PROP_MODULE, new dm.persist.common.DbFieldMap(PROP_MODULE,"MODULE","getModule",true));
		fieldMap.put(PROP_SCHEME, new dm.persist.common.DbFieldMap(PROP_SCHEME,"SCHEME","getScheme",true));
		fieldMap.put(PROP_ACCT_NO, new dm.persist.common.DbFieldMap(PROP_ACCT_NO,"ACCOUNTNO","getAcctNo",true));
		fieldMap.put(PROP_CURRENCY_CODE, new dm.persist.common.DbFieldMap(PROP_CURRENCY_CODE,"CURRENCYCODE","getCurrencyCode",true));
		fieldMap.put(PROP_INSTRUMENT_TYPE, new dm.persist.common.DbFieldMap(PROP_INSTRUMENT_TYPE,"INSTRUMENTTYPE","getInstrumentType",true));
		fieldMap.put(PROP_TRANSACTION_AMOUNT, new dm.persist.common.DbFieldMap(PROP_TRANSACTION_AMOUNT,"TXNAMOUNT","getTransactionAmount",true));
		fieldMap.put(PROP_EXCHANGE_RATE, new dm.persist.common.DbFieldMap(PROP_EXCHANGE_RATE,"EXCHANGERATE","getExchangeRate",true));
		fieldMap.put(PROP_LOCAL_CURRENCY_EQUIVALENT, new dm.persist.common.DbFieldMap(PROP_LOCAL_CURRENCY_EQUIVALENT,"LCYEQUIVALENT","getLocalCurrencyEquivalent",true));
		fieldMap.put(PROP_CHEQUE_NO, new dm.persist.common.DbFieldMap(PROP_CHEQUE_NO,"CHEQUENO","getChequeNo",true));
		fieldMap.put(PROP_CHEQUE_DATE, new dm.persist.common.DbFieldMap(PROP_CHEQUE_DATE,"CHEQUEDATE","getChequeDate",true));
		fieldMap.put(PROP_TRANSACTION_INDICATOR, new dm.persist.common.DbFieldMap(PROP_TRANSACTION_INDICATOR,"TXNINDICATOR","getTransactionIndicator",true));
		fieldMap.put(PROP_PARTICULARS, new dm.persist.common.DbFieldMap(PROP_PARTICULARS,"PARTICULARS","getParticulars",true));
		fieldMap.put(PROP_TRANSACTION_STATUS, new dm.persist.common.DbFieldMap(PROP_TRANSACTION_STATUS,"TXNSTATUS","getTransactionStatus",true));
		fieldMap.put(PROP_IS_EXCEPTIONAL_TRANSACTION, new dm.persist.common.DbFieldMap(PROP_IS_EXCEPTIONAL_TRANSACTION,"EXCEPTIONALTXN","isExceptionalTransaction",true));
		fieldMap.put(PROP_VALUE_DATING_DATE, new dm.persist.common.DbFieldMap(PROP_VALUE_DATING_DATE,"VALUEDATINGDATE","getValueDatingDate",true));
		fieldMap.put(PROP_IS_REVERSAL, new dm.persist.common.DbFieldMap(PROP_IS_REVERSAL,"REVERSAL","isReversal",true));
		fieldMap.put(PROP_AUTHORISE_TIME, new dm.persist.common.DbFieldMap(PROP_AUTHORISE_TIME,"AUTHORISETIME","getAuthoriseTime",true));
		fieldMap.put(PROP_OPERATOR_ID, new dm.persist.common.DbFieldMap(PROP_OPERATOR_ID,"OPERATORID","getOperatorId",true));
		fieldMap.put(PROP_OFFICER_ID, new dm.persist.common.DbFieldMap(PROP_OFFICER_ID,"OFFICERID","getOfficerId",true));
		fieldMap.put(PROP_TRANSACTION_TYPE, new dm.persist.common.DbFieldMap(PROP_TRANSACTION_TYPE,"TXNTYPE","getTransactionType",true));
		fieldMap.put(PROP_EXCEPTION_CODE, new dm.persist.common.DbFieldMap(PROP_EXCEPTION_CODE,"EXCEPTIONCODE","getExceptionCode",true));
		fieldMap.put(PROP_REMOTE_BRANCH, new dm.persist.common.DbFieldMap(PROP_REMOTE_BRANCH,"REMOTEBRANCH","getRemoteBranch",true));
		fieldMap.put(PROP_REMOTE_TRANSACTION_ID, new dm.persist.common.DbFieldMap(PROP_REMOTE_TRANSACTION_ID,"REMOTETXNID","getRemoteTransactionId",true));
		fieldMap.put(PROP_AUTHORISED_EXCEPTION_CODE, new dm.persist.common.DbFieldMap(PROP_AUTHORISED_EXCEPTION_CODE,"AUTHEXCEPTIONCODE","getAuthorisedExceptionCode",true));
		fieldMap.put(PROP_PAN_GIR_NO, new dm.persist.common.DbFieldMap(PROP_PAN_GIR_NO,"PANGIRNO","getPanGirNo",true));
		fieldMap.put(PROP_ACCT_EQUIVALENT, new dm.persist.common.DbFieldMap(PROP_ACCT_EQUIVALENT,"ACCTEQUIVALENT","getAcctEquivalent",true));
		fieldMap.put(PROP_CROSS_CURRENCY_RATE, new dm.persist.common.DbFieldMap(PROP_CROSS_CURRENCY_RATE,"CROSSCURRATE","getCrossCurrencyRate",true));
		fieldMap.put(PROP_ACCT_TO_BASE_RATE, new dm.persist.common.DbFieldMap(PROP_ACCT_TO_BASE_RATE,"ACCTTOBASERATE","getAcctToBaseRate",true));
		fieldMap.put(PROP_SERIES, new dm.persist.common.DbFieldMap(PROP_SERIES,"SERIES","getSeries",true));
		fieldMap.put(PROP_WITHDRAWAL_SLIP_SERIES, new dm.persist.common.DbFieldMap(PROP_WITHDRAWAL_SLIP_SERIES,"WSSERIES","getWithdrawalSlipSeries",true));
		fieldMap.put(PROP_WITHDRAWAL_SLIP_NO, new dm.persist.common.DbFieldMap(PROP_WITHDRAWAL_SLIP_NO,"WSNUMBER","getWithdrawalSlipNo",true));
		fieldMap.put(PROP_IS_DEPOSITOR_ACCT_HOLDER, new dm.persist.common.DbFieldMap(PROP_IS_DEPOSITOR_ACCT_HOLDER,"DEPOSITORACHOLDER","isDepositorAcctHolder",true));
		fieldMap.put(PROP_DEPOSITOR_NAME, new dm.persist.common.DbFieldMap(PROP_DEPOSITOR_NAME,"DEPOSITORNAME","getDepositorName",true));
		fieldMap.put(PROP_DEPOSITOR_ADDRESS, new dm.persist.common.DbFieldMap(PROP_DEPOSITOR_ADDRESS,"DEPOSITORADDRESS","getDepositorAddress",true));
		fieldMap.put(PROP_DEPOSITOR_PAN_NO, new dm.persist.common.DbFieldMap(PROP_DEPOSITOR_PAN_NO,"DEPOSITORPAN","getDepositorPanNo",true));
		fieldMap.put(PROP_AS_AND_WHEN_ACCT_ISN, new dm.persist.common.DbFieldMap(PROP_AS_AND_WHEN_ACCT_ISN,"ANWACCISN","getAsAndWhenAcctIsn",true));
		// The constant is named PROP_FINGER_INDEX but its value is "FngrNdx", so lookups use that
		// string. getGetterMethodFor(PROP_FINGER_INDEX) gives "getFngrNdx", the int accessor
		// declared near the end.
		fieldMap.put(PROP_FINGER_INDEX, new dm.persist.common.DbFieldMap(PROP_FINGER_INDEX,"FNGRNDX","getFngrNdx",true));
		fieldMap.put(PROP_IS_FORM6061, new dm.persist.common.DbFieldMap(PROP_IS_FORM6061,"FORM6061","isForm6061",true));
	}

	/**
	 * Returns the shared static array itself, not a copy, so every instance and caller sees the
	 * same four names in the order BatchNo, SerialNo, Bank, Branch.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}
	public java.lang.String getTableName() {
		return TABLE_NAME;
	}
	/**
	 * Builds a new String array from fieldMap's ordered key list on each call, holding all 46
	 * property names. The cast narrows toArray's result to String[].
	 */
	public java.lang.String[] getLogicalFields() {
		return (java.lang.String[]) fieldMap.getOrderedKeyList().toArray(new java.lang.String[0]);
	}
	/**
	 * Looks the property up in fieldMap and returns its column name. propName must be one of the
	 * registered PROP_ values, since the lookup result is dereferenced without a check.
	 */
	public java.lang.String getDbColumnFor(java.lang.String propName) {
		dm.persist.common.DbFieldMap dbFieldMap = (dm.persist.common.DbFieldMap) fieldMap.get(propName);
		return dbFieldMap.getDbColName();
	}
	/**
	 * Returns the flag stored at registration: false for the key properties BatchNo, SerialNo,
	 * Bank and Branch, and true for every other property. The same precondition on propName
	 * applies as for getDbColumnFor.
	 */
	public boolean isModifiable(java.lang.String propName) {
		dm.persist.common.DbFieldMap dbFieldMap = (dm.persist.common.DbFieldMap) fieldMap.get(propName);
		return dbFieldMap.isModifiable();
	}
	/**
	 * Returns the accessor name only as a string, e.g. "isReversal" for PROP_IS_REVERSAL and
	 * "getAcctNo" for PROP_ACCT_NO; the method itself is not called here.
	 */
	public java.lang.String getGetterMethodFor(java.lang.String propName) {
		dm.persist.common.DbFieldMap dbFieldMap = (dm.persist.common.DbFieldMap) fieldMap.get(propName);
		return dbFieldMap.getGetterMethodName();
	}
	/**
	 * Inverts fieldMap into a map from column name to property name, e.g. "LCYEQUIVALENT" to
	 * "LocalCurrencyEquivalent". The map is built once per class and then returned as the same
	 * object on every call from any instance.
	 */
	public java.util.HashMap getReverseMapping() {
		java.lang.String[] props = getLogicalFields();
		if(props == null) {
			return null;
		}
		// Only a caller that finds null builds the map. Two threads arriving together may each
		// build one, but both maps hold the same 46 pairs.
		if (reverseMapping == null) {
			// Sized to the property count. Each put adds a distinct column, so the map ends with
			// one entry per property.
			java.util.HashMap map = new java.util.HashMap(props.length);
			for (int i = 0; i < props.length; i++) {
				java.lang.String propName = props[i];
				java.lang.String colName = getDbColumnFor(propName);
				map.put(colName, propName);
			}
			// Assigned only after the loop has filled the map, so a reader of the volatile field
			// never gets a partly filled map.
			reverseMapping = map;
		}
		return reverseMapping;
	}
	//////////////////
	///getters/////
	//////////////////
	private long batchNo;
	/**
	 * Key accessor, named in primaryKeyFields and registered as getBatchNo; together with
	 * serialNo, bank and branch it forms the key. The default 0 stays until the value is set.
	 */
	public long getBatchNo() { return batchNo; }
	public void setBatchNo(long batchNo) { this.batchNo = batchNo; }

	private long serialNo;
	public long getSerialNo() { return serialNo; }
	public void setSerialNo(long serialNo) { this.serialNo = serialNo; }

	private long transactionNo;
	public long getTransactionNo() { return transactionNo; }
	public void setTransactionNo(long transactionNo) { this.transactionNo = transactionNo; }

	private java.sql.Date transactionDate;
	public java.sql.Date getTransactionDate() { return transactionDate; }
	public void setTransactionDate(java.sql.Date transactionDate) { this.transactionDate = transactionDate; }

	private java.sql.Timestamp enteredTime;
	/**
	 * Timestamp accessor, unlike the date-only java.sql.Date accessors such as getTransactionDate.
	 * Both kinds return the stored reference, so changing the returned object changes this line's
	 * value.
	 */
	public java.sql.Timestamp getEnteredTime() { return enteredTime; }
	public void setEnteredTime(java.sql.Timestamp enteredTime) { this.enteredTime = enteredTime; }

	private long acctIsn;
	public long getAcctIsn() { return acctIsn; }
	public void setAcctIsn(long acctIsn) { this.acctIsn = acctIsn; }

	private String bank;
	/**
	 * Key accessor. The String key fields bank and branch stay null on a line built with the
	 * no-argument constructor until they are set.
	 */
	public String getBank() { return bank; }
	public void setBank(String bank) { this.bank = bank; }

	private String branch;
	public String getBranch() { return branch; }
	public void setBranch(String branch) { this.branch = branch; }

	private String module;
	public String getModule() { return module; }
	public void setModule(String module) { this.module = module; }

	private String scheme;
	public String getScheme() { return scheme; }
	public void setScheme(String scheme) { this.scheme = scheme; }

	private String acctNo;
	public String getAcctNo() { return acctNo; }
	public void setAcctNo(String acctNo) { this.acctNo = acctNo; }

	private String currencyCode;
	public String getCurrencyCode() { return currencyCode; }
	public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }

	private String instrumentType;
	public String getInstrumentType() { return instrumentType; }
	public void setInstrumentType(String instrumentType) { this.instrumentType = instrumentType; }

	private double transactionAmount;
	/**
	 * The amount and the rates are held as double, so their values pass through binary floating
	 * point; e.g. 0.1 is not stored exactly.
	 */
	public double getTransactionAmount() { return transactionAmount; }
	public void setTransactionAmount(double transactionAmount) { this.transactionAmount = transactionAmount; }

	private double exchangeRate;
	public double getExchangeRate() { return exchangeRate; }
	public void setExchangeRate(double exchangeRate) { this.exchangeRate = exchangeRate; }

	private double localCurrencyEquivalent;
	public double getLocalCurrencyEquivalent() { return localCurrencyEquivalent; }
	public void setLocalCurrencyEquivalent(double localCurrencyEquivalent) { this.localCurrencyEquivalent = localCurrencyEquivalent; }

	private long chequeNo;
	public long getChequeNo() { return chequeNo; }
	public void setChequeNo(long chequeNo) { this.chequeNo = chequeNo; }

	private java.sql.Date chequeDate;
	public java.sql.Date getChequeDate() { return chequeDate; }
	public void setChequeDate(java.sql.Date chequeDate) { this.chequeDate = chequeDate; }

	private String transactionIndicator;
	public String getTransactionIndicator() { return transactionIndicator; }
	public void setTransactionIndicator(String transactionIndicator) { this.transactionIndicator = transactionIndicator; }

	private String particulars;
	public String getParticulars() { return particulars; }
	public void setParticulars(String particulars) { this.particulars = particulars; }

	private String transactionStatus;
	public String getTransactionStatus() { return transactionStatus; }
	public void setTransactionStatus(String transactionStatus) { this.transactionStatus = transactionStatus; }

	private boolean exceptionalTransaction;
	public boolean isExceptionalTransaction() { return exceptionalTransaction; }
	/**
	 * The setter is named setIsExceptionalTransaction while the accessor is
	 * isExceptionalTransaction. The same pairing holds for reversal, depositorAcctHolder and
	 * form6061.
	 */
	public void setIsExceptionalTransaction(boolean exceptionalTransaction) { this.exceptionalTransaction = exceptionalTransaction; }

	private java.sql.Date valueDatingDate;
	public java.sql.Date getValueDatingDate() { return valueDatingDate; }
	public void setValueDatingDate(java.sql.Date valueDatingDate) { this.valueDatingDate = valueDatingDate; }

	private boolean reversal;
	public boolean isReversal() { return reversal; }
	public void setIsReversal(boolean reversal) { this.reversal = reversal; }

	private java.sql.Timestamp authoriseTime;
	public java.sql.Timestamp getAuthoriseTime() { return authoriseTime; }
	public void setAuthoriseTime(java.sql.Timestamp authoriseTime) { this.authoriseTime = authoriseTime; }

	private String operatorId;
	public String getOperatorId() { return operatorId; }
	public void setOperatorId(String operatorId) { this.operatorId = operatorId; }

	private String officerId;
	public String getOfficerId() { return officerId; }
	public void setOfficerId(String officerId) { this.officerId = officerId; }

	private String transactionType;
	public String getTransactionType() { return transactionType; }
	public void setTransactionType(String transactionType) { this.transactionType = transactionType; }

	private String exceptionCode;
	public String getExceptionCode() { return exceptionCode; }
	public void setExceptionCode(String exceptionCode) { this.exceptionCode = exceptionCode; }

	private String remoteBranch;
	public String getRemoteBranch() { return remoteBranch; }
	public void setRemoteBranch(String remoteBranch) { this.remoteBranch = remoteBranch; }

	private String remoteTransactionId;
	public String getRemoteTransactionId() { return remoteTransactionId; }
	public void setRemoteTransactionId(String remoteTransactionId) { this.remoteTransactionId = remoteTransactionId; }

	private String authorisedExceptionCode;
	public String getAuthorisedExceptionCode() { return authorisedExceptionCode; }
	public void setAuthorisedExceptionCode(String authorisedExceptionCode) { this.authorisedExceptionCode = authorisedExceptionCode; }

	private String panGirNo;
	public String getPanGirNo() { return panGirNo; }
	public void setPanGirNo(String panGirNo) { this.panGirNo = panGirNo; }

	private double acctEquivalent;
	public double getAcctEquivalent() { return acctEquivalent; }
	public void setAcctEquivalent(double acctEquivalent) { this.acctEquivalent = acctEquivalent; }

	private double crossCurrencyRate;
	public double getCrossCurrencyRate() { return crossCurrencyRate; }
	public void setCrossCurrencyRate(double crossCurrencyRate) { this.crossCurrencyRate = crossCurrencyRate; }

	private double acctToBaseRate;
	public double getAcctToBaseRate() { return acctToBaseRate; }
	public void setAcctToBaseRate(double acctToBaseRate) { this.acctToBaseRate = acctToBaseRate; }

	private String series;
	public String getSeries() { return series; }
	public void setSeries(String series) { this.series = series; }

	private String withdrawalSlipSeries;
	public String getWithdrawalSlipSeries() { return withdrawalSlipSeries; }
	public void setWithdrawalSlipSeries(String withdrawalSlipSeries) { this.withdrawalSlipSeries = withdrawalSlipSeries; }

	private long withdrawalSlipNo;
	public long getWithdrawalSlipNo() { return withdrawalSlipNo; }
	public void setWithdrawalSlipNo(long withdrawalSlipNo) { this.withdrawalSlipNo = withdrawalSlipNo; }

	private boolean depositorAcctHolder;
	public boolean isDepositorAcctHolder() { return depositorAcctHolder; }
	public void setIsDepositorAcctHolder(boolean depositorAcctHolder) { this.depositorAcctHolder = depositorAcctHolder; }

	private String depositorName;
	public String getDepositorName() { return depositorName; }
	public void setDepositorName(String depositorName) { this.depositorName = depositorName; }

	private String depositorAddress;
	public String getDepositorAddress() { return depositorAddress; }
	public void setDepositorAddress(String depositorAddress) { this.depositorAddress = depositorAddress; }

	private String depositorPanNo;
	public String getDepositorPanNo() { return depositorPanNo; }
	public void setDepositorPanNo(String depositorPanNo) { this.depositorPanNo = depositorPanNo; }

	private long asAndWhenAcctIsn;
	public long getAsAndWhenAcctIsn() { return asAndWhenAcctIsn; }
	public void setAsAndWhenAcctIsn(long asAndWhenAcctIsn) { this.asAndWhenAcctIsn = asAndWhenAcctIsn; }

	private int fngrNdx;
	/**
	 * The only int-typed property; the others are long, double, String, boolean, Date or
	 * Timestamp.
	 */
	public int getFngrNdx() { return fngrNdx; }
	public void setFngrNdx(int fngrNdx) { this.fngrNdx = fngrNdx; }

	private boolean form6061;
	/**
	 * Registered under "isForm6061" with this method as its accessor, and set through
	 * setIsForm6061.
	 */
	public boolean isForm6061() { return form6061; }
	public void setIsForm6061(boolean form6061) { this.form6061 = form6061; }

	}
