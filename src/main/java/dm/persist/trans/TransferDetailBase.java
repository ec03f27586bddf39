package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/** Class for representing transferDetail. */
public abstract class TransferDetailBase extends DMPersist {

	/** Map of logical field names to their column mappings. */
	private static DmHashArray fieldMap = new DmHashArray();

	/** HashMap for reverse mapping. */
	private static volatile HashMap reverseMapping = null;

	/** Static declaration to represent the table. */
	public static final String TABLE_NAME = "TRANSFERDETAIL";

	/** Static declaration to represent the batchNo field. */
	public static final String PROP_BATCH_NO = "BatchNo";
	/** Static declaration to represent the serialNo field. */
	public static final String PROP_SERIAL_NO = "SerialNo";
	/** Static declaration to represent the batchCreateDate field. */
	public static final String PROP_BATCH_CREATE_DATE = "BatchCreateDate";
	/** Static declaration to represent the transactionIndicator field. */
	public static final String PROP_TRANSACTION_INDICATOR = "TransactionIndicator";
	/** Static declaration to represent the bank field. */
	public static final String PROP_BANK = "Bank";
	/** Static declaration to represent the branch field. */
	public static final String PROP_BRANCH = "Branch";
	/** Static declaration to represent the module field. */
	public static final String PROP_MODULE = "Module";
	/** Static declaration to represent the scheme field. */
	public static final String PROP_SCHEME = "Scheme";
	/** Static declaration to represent the acctNo field. */
	public static final String PROP_ACCT_NO = "AcctNo";
	/** Static declaration to represent the acctIsn field. */
	public static final String PROP_ACCT_ISN = "AcctIsn";
	/** Static declaration to represent the currencyCode field. */
	public static final String PROP_CURRENCY_CODE = "CurrencyCode";
	/** Static declaration to represent the transactionAmount field. */
	public static final String PROP_TRANSACTION_AMOUNT = "TransactionAmount";
	/** Static declaration to represent the exchangeRate field. */
	public static final String PROP_EXCHANGE_RATE = "ExchangeRate";
	/**
	 * Static declaration to represent the localCurrencyEquivalent field.
	 */
	public static final String PROP_LOCAL_CURRENCY_EQUIVALENT = "LocalCurrencyEquivalent";
	/** Static declaration to represent the instrumentType field. */
	public static final String PROP_INSTRUMENT_TYPE = "InstrumentType";
	/** Static declaration to represent the instrumentNo field. */
	public static final String PROP_INSTRUMENT_NO = "InstrumentNo";
	/** Static declaration to represent the instrumentDate field. */
	public static final String PROP_INSTRUMENT_DATE = "InstrumentDate";
	/** Static declaration to represent the particulars field. */
	public static final String PROP_PARTICULARS = "Particulars";
	/**
	 * Static declaration to represent the transactionStatus field.
	 */
	public static final String PROP_TRANSACTION_STATUS = "TransactionStatus";
	/** Static declaration to represent the valueDatingDate field. */
	public static final String PROP_VALUE_DATING_DATE = "ValueDatingDate";
	/**
	 * Static declaration to represent the isExceptionalTransaction field.
	 */
	public static final String PROP_IS_EXCEPTIONAL_TRANSACTION = "isExceptionalTransaction";
	/** Static declaration to represent the isReversal field. */
	public static final String PROP_IS_REVERSAL = "isReversal";
	/** Static declaration to represent the authoriseTime field. */
	public static final String PROP_AUTHORISE_TIME = "AuthoriseTime";
	/** Static declaration to represent the operatorId field. */
	public static final String PROP_OPERATOR_ID = "OperatorId";
	/** Static declaration to represent the officerId field. */
	public static final String PROP_OFFICER_ID = "OfficerId";
	/** Static declaration to represent the transactionNo field. */
	public static final String PROP_TRANSACTION_NO = "TransactionNo";
	/** Static declaration to represent the transactionType field. */
	public static final String PROP_TRANSACTION_TYPE = "TransactionType";
	/** Static declaration to represent the enteredTime field. */
	public static final String PROP_ENTERED_TIME = "EnteredTime";
	/** Static declaration to represent the exceptionCode field. */
	public static final String PROP_EXCEPTION_CODE = "ExceptionCode";
	/** Static declaration to represent the remoteBranch field. */
	public static final String PROP_REMOTE_BRANCH = "RemoteBranch";
	/**
	 * Static declaration to represent the remoteTransactionId field.
	 */
	public static final String PROP_REMOTE_TRANSACTION_ID = "RemoteTransactionId";
	/**
	 * Static declaration to represent the authorisedExceptionCode field.
	 */
	public static final String PROP_AUTHORISED_EXCEPTION_CODE = "AuthorisedExceptionCode";
	/** Static declaration to represent the acctEquivalent field. */
	public static final String PROP_ACCT_EQUIVALENT = "AcctEquivalent";
	/**
	 * Static declaration to represent the crossCurrencyRate field.
	 */
	public static final String PROP_CROSS_CURRENCY_RATE = "CrossCurrencyRate";
	/** Static declaration to represent the acctToBaseRate field. */
	public static final String PROP_ACCT_TO_BASE_RATE = "AcctToBaseRate";
	/** Static declaration to represent the series field. */
	public static final String PROP_SERIES = "Series";
	/**
	 * Static declaration to represent the asAndWhenAcctIsn field.
	 */
	public static final String PROP_AS_AND_WHEN_ACCT_ISN = "AsAndWhenAcctIsn";
	/** Static declaration to represent the fngrndx field. */
	public static final String PROP_FNGRNDX = "fngrndx";

	static {

		// Runs once when the class loads, and every instance shares the result. Each DbFieldMap
		// takes the logical name, the column name, the getter name and the value isModifiable
		// reports. The getter name is only a string, so renaming a getter below is not caught by
		// the compiler and must be repeated here.
		fieldMap.put(PROP_BATCH_NO, new DbFieldMap(
				PROP_BATCH_NO, "BATCHNO", "getBatchNo", false));
		fieldMap.put(PROP_SERIAL_NO, new DbFieldMap(
				PROP_SERIAL_NO, "SERIALNO", "getSerialNo", false));
		fieldMap.put(PROP_BATCH_CREATE_DATE, new DbFieldMap(
				PROP_BATCH_CREATE_DATE, "BATCHCREATEDATE",
				"getBatchCreateDate", false));
		// Column names do not always follow the logical names. For example, TransactionIndicator
		// is stored in TXNINDICATOR and AcctNo in ACCOUNTNO, so look columns up with
		// getDbColumnFor rather than deriving them.
		fieldMap.put(PROP_TRANSACTION_INDICATOR,
				new DbFieldMap(PROP_TRANSACTION_INDICATOR,
						"TXNINDICATOR", "getTransactionIndicator", true));
		// Bank and branch, like the three batch entries above, are passed false. These five are
		// exactly primaryKeyFields, and the two lists must be kept in step.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK,
				"BANK", "getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,
				"BRANCH", "getBranch", false));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE,
				"MODULE", "getModule", true));
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME,
				"SCHEME", "getScheme", true));
		fieldMap.put(PROP_ACCT_NO, new DbFieldMap(
				PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(
				PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
		fieldMap.put(PROP_CURRENCY_CODE, new DbFieldMap(
				PROP_CURRENCY_CODE, "CURRENCYCODE", "getCurrencyCode", true));
		fieldMap.put(PROP_TRANSACTION_AMOUNT,
				new DbFieldMap(PROP_TRANSACTION_AMOUNT,
						"TXNAMOUNT", "getTransactionAmount", true));
		fieldMap.put(PROP_EXCHANGE_RATE,
				new DbFieldMap(PROP_EXCHANGE_RATE,
						"EXCHANGERATE", "getExchangeRate", true));
		fieldMap.put(PROP_LOCAL_CURRENCY_EQUIVALENT,
				new DbFieldMap(PROP_LOCAL_CURRENCY_EQUIVALENT,
						"LCYEQUIVALENT", "getLocalCurrencyEquivalent", true));
		fieldMap.put(PROP_INSTRUMENT_TYPE, new DbFieldMap(
				PROP_INSTRUMENT_TYPE, "INSTRUMENTTYPE", "getInstrumentType",
				true));
		fieldMap.put(PROP_INSTRUMENT_NO, new DbFieldMap(
				PROP_INSTRUMENT_NO, "INSTRUMENTNO", "getInstrumentNo", true));
		fieldMap.put(PROP_INSTRUMENT_DATE, new DbFieldMap(
				PROP_INSTRUMENT_DATE, "INSTRUMENTDATE", "getInstrumentDate",
				true));
		fieldMap.put(PROP_PARTICULARS, new DbFieldMap(
				PROP_PARTICULARS, "PARTICULARS", "getParticulars", true));
		fieldMap.put(PROP_TRANSACTION_STATUS,
				new DbFieldMap(PROP_TRANSACTION_STATUS,
						"TXNSTATUS", "getTransactionStatus", true));
		fieldMap.put(PROP_VALUE_DATING_DATE, new DbFieldMap(
				PROP_VALUE_DATING_DATE, "VALUEDATINGDATE",
				"getValueDatingDate", true));
		// Boolean fields name an is-prefixed getter, and that name must match the method exactly.
		fieldMap.put(PROP_IS_EXCEPTIONAL_TRANSACTION,
				new DbFieldMap(
						PROP_IS_EXCEPTIONAL_TRANSACTION, "EXCEPTIONALTXN",
						"isExceptionalTransaction", true));
		fieldMap.put(PROP_IS_REVERSAL, new DbFieldMap(
				PROP_IS_REVERSAL, "REVERSAL", "isReversal", true));
		fieldMap.put(PROP_AUTHORISE_TIME, new DbFieldMap(
				PROP_AUTHORISE_TIME, "AUTHORISETIME", "getAuthoriseTime", true));
		fieldMap.put(PROP_OPERATOR_ID, new DbFieldMap(
				PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true));
		fieldMap.put(PROP_OFFICER_ID, new DbFieldMap(
				PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
		fieldMap.put(PROP_TRANSACTION_NO, new DbFieldMap(
				PROP_TRANSACTION_NO, "TXNNO", "getTransactionNo", true));
		fieldMap.put(PROP_TRANSACTION_TYPE, new DbFieldMap(
				PROP_TRANSACTION_TYPE, "TXNTYPE", "getTransactionType", true));
		fieldMap.put(PROP_ENTERED_TIME, new DbFieldMap(
				PROP_ENTERED_TIME, "ENTEREDTIME", "getEnteredTime", true));
		fieldMap.put(PROP_EXCEPTION_CODE, new DbFieldMap(
				PROP_EXCEPTION_CODE, "EXCEPTIONCODE", "getExceptionCode", true));
		fieldMap.put(PROP_REMOTE_BRANCH, new DbFieldMap(
				PROP_REMOTE_BRANCH, "REMOTEBRANCH", "getRemoteBranch", true));
		fieldMap.put(PROP_REMOTE_TRANSACTION_ID,
				new DbFieldMap(PROP_REMOTE_TRANSACTION_ID,
						"REMOTETXNID", "getRemoteTransactionId", true));
		fieldMap.put(PROP_AUTHORISED_EXCEPTION_CODE,
				new DbFieldMap(
						PROP_AUTHORISED_EXCEPTION_CODE, "AUTHEXCEPTIONCODE",
						"getAuthorisedExceptionCode", true));
		fieldMap.put(PROP_ACCT_EQUIVALENT, new DbFieldMap(
				PROP_ACCT_EQUIVALENT, "ACCTEQUIVALENT", "getAcctEquivalent",
				true));
		fieldMap.put(PROP_CROSS_CURRENCY_RATE,
				new DbFieldMap(PROP_CROSS_CURRENCY_RATE,
						"CROSSCURRATE", "getCrossCurrencyRate", true));
		fieldMap.put(PROP_ACCT_TO_BASE_RATE, new DbFieldMap(
				PROP_ACCT_TO_BASE_RATE, "ACCTTOBASERATE", "getAcctToBaseRate",
				true));
		fieldMap.put(PROP_SERIES, new DbFieldMap(
				PROP_SERIES, "SERIES", "getSeries", true));
		fieldMap.put(PROP_AS_AND_WHEN_ACCT_ISN,
				new DbFieldMap(PROP_AS_AND_WHEN_ACCT_ISN,
						"ANWACCISN", "getAsAndWhenAcctIsn", true));
		// Column names must stay unique. getReverseMapping keys on them, so a repeated column
		// would keep only the later logical field.
		fieldMap.put(PROP_FNGRNDX, new DbFieldMap(
				PROP_FNGRNDX, "FNGRNDX", "getFngrndx", true));

	}

	/** Logical names of the primary key fields. */
	private static final String[] primaryKeyFields = { PROP_BATCH_NO,
			PROP_SERIAL_NO, PROP_BATCH_CREATE_DATE, PROP_BANK, PROP_BRANCH };

	/**
	 * Default constructor.
	 */
	public TransferDetailBase() {
		super();

	}

	/**
	 * Extract the data from the supplied RowSet and store it into the bean
	 * variables.
	 * 
	 * @param rs
	 *            RowSet from which the data is to be extracted.
	 */
	public TransferDetailBase(RowSet rs) {
		super(rs);
	}

	/**
	 * Method to get an array of all primary key fields.
	 * 
	 * @return list of fieldnames that are primary key.
	 */
	public String[] getPrimaryKeyFields() {
		// Returns the shared static array itself. A caller that writes into it changes the primary
		// key fields for every instance.
		return primaryKeyFields;
	}

	/**
	 * Method to fetch the table name.
	 * 
	 * @return table name.
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Method to return a supported field list.
	 * 
	 * @return array of logical field names.
	 */
	public String[] getLogicalFields() {

		// Builds a new array from the ordered key list of fieldMap on each call.
		return (String[]) fieldMap.getOrderedKeyList()
				.toArray(new String[0]);
	}

	/**
	 * Method to return a DbColName for a given logical field name
	 * 
	 * @return DbColName of the logical field name supplied.
	 */
	public String getDbColumnFor(String fieldName) {
		// Only names registered in the static block are supported, matched exactly, e.g.
		// "isReversal" and not "IsReversal". The lookup result is cast without a check.
		return ((DbFieldMap) fieldMap.get(fieldName))
				.getDbColName();
	}

	/**
	 * Method to return whether the named field is modifiable.
	 * <b> True </b> modifiable. <b> False </b>- not modifiable.
	 * 
	 * @return <b> True </b>if the field support modification, otherwise <b>
	 *         False</b>
	 */
	public boolean isModifiable(String fieldName) {

		// For the five primary key fields this reports false; for every other registered field it
		// reports true.
		return ((DbFieldMap) fieldMap.get(fieldName))
				.isModifiable();
	}

	/**
	 * Gets the getterMethodName for a specified logical field.
	 * 
	 * @param fieldName
	 *            name of the field.
	 * @return associated getter method name.
	 */

	public String getGetterMethodFor(String fieldName) {

		// Gives the method name as a string. It must match one of the getters below character for
		// character.
		return ((DbFieldMap) fieldMap.get(fieldName))
				.getGetterMethodName();
	}

	/**
	 * Getter method for the reverse map. Returns a hashMap of db names and
	 * logical names, generating the mapping if its not already generated.
	 * 
	 * @return hashMap of db names and corresponding logical names.
	 */
	public HashMap getReverseMapping() {

		// The map is built once, from whichever instance asks first, and cached in a static field
		// shared by all instances and subclasses. The HashMap returned is that cached object, so
		// changes a caller makes to it are seen by every later caller.
		final String[] logicalFields = this.getLogicalFields();
		String logicalField;
		String dbColName;

		// it may return null, if a bean does not have Table Mapping.
		if (logicalFields == null) {
			return null;
		}

		// Checked on every call but filled only while still null. With the fieldMap above it maps
		// each of the 38 column names back to its logical name, e.g. "TXNAMOUNT" to
		// "TransactionAmount".
		if (reverseMapping == null) {
			// A capacity of 38 rounds up to a table of 64 with a threshold of 48, so all 38
			// entries fit without resizing.
			HashMap map = new HashMap(logicalFields.length);

			for (int i = 0; i < logicalFields.length; i++) {
				logicalField = logicalFields[i];
				dbColName = getDbColumnFor(logicalField);
				// If a column name were repeated in fieldMap, this put would overwrite the earlier
				// logical name.
				map.put(dbColName, logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/**
	 * Returns batchNo.
	 * 
	 * @return long.
	 */
	public long getBatchNo() {
		return batchNo;
	}

	/**
	 * Sets batchNo.
	 * 
	 */
	public void setBatchNo(long batchNo) {
		// Always assigns. The false modifiable flag for this field in fieldMap is not checked
		// here, and the same holds for the other key setters.
		this.batchNo = batchNo;
	}

	/**
	 * Returns serialNo.
	 * 
	 * @return long.
	 */
	public long getSerialNo() {
		return serialNo;
	}

	/**
	 * Sets serialNo.
	 * 
	 */
	public void setSerialNo(long serialNo) {
		this.serialNo = serialNo;
	}

	/**
	 * Returns batchCreateDate.
	 * 
	 * @return Date.
	 */
	public Date getBatchCreateDate() {
		return batchCreateDate;
	}

	/**
	 * Sets batchCreateDate.
	 * 
	 */
	public void setBatchCreateDate(Date batchCreateDate) {
		this.batchCreateDate = batchCreateDate;
	}

	/**
	 * Returns transactionIndicator.
	 * 
	 * @return String.
	 */
	public String getTransactionIndicator() {
		return transactionIndicator;
	}

	/**
	 * Sets transactionIndicator.
	 * 
	 */
	public void setTransactionIndicator(String transactionIndicator) {
		this.transactionIndicator = transactionIndicator;
	}

	/**
	 * Returns bank.
	 * 
	 * @return String.
	 */
	public String getBank() {
		return bank;
	}

	/**
	 * Sets bank.
	 * 
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}

	/**
	 * Returns branch.
	 * 
	 * @return String.
	 */
	public String getBranch() {
		return branch;
	}

	/**
	 * Sets branch.
	 * 
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}

	/**
	 * Returns module.
	 * 
	 * @return String.
	 */
	public String getModule() {
		return module;
	}

	/**
	 * Sets module.
	 * 
	 */
	public void setModule(String module) {
		this.module = module;
	}

	/**
	 * Returns scheme.
	 * 
	 * @return String.
	 */
	public String getScheme() {
		return scheme;
	}

	/**
	 * Sets scheme.
	 * 
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	/**
	 * Returns acctNo.
	 * 
	 * @return String.
	 */
	public String getAcctNo() {
		return acctNo;
	}

	/**
	 * Sets acctNo.
	 * 
	 */
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	/**
	 * Returns acctIsn.
	 * 
	 * @return long.
	 */
	public long getAcctIsn() {
		return acctIsn;
	}

	/**
	 * Sets acctIsn.
	 * 
	 */
	public void setAcctIsn(long acctIsn) {
		// A plain long that starts at 0. setAccountKey in TransferDetail fills it from
		// AccountKey.getAcctISN.
		this.acctIsn = acctIsn;
	}

	/**
	 * Returns currencyCode.
	 * 
	 * @return String.
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * Sets currencyCode.
	 * 
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * Returns transactionAmount.
	 * 
	 * @return double.
	 */
	public double getTransactionAmount() {
		return transactionAmount;
	}

	/**
	 * Sets transactionAmount.
	 * 
	 */
	public void setTransactionAmount(double transactionAmount) {
		this.transactionAmount = transactionAmount;
	}

	/**
	 * Returns exchangeRate.
	 * 
	 * @return double.
	 */
	public double getExchangeRate() {
		return exchangeRate;
	}

	/**
	 * Sets exchangeRate.
	 * 
	 */
	public void setExchangeRate(double exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	/**
	 * Returns localCurrencyEquivalent.
	 * 
	 * @return double.
	 */
	public double getLocalCurrencyEquivalent() {
		return localCurrencyEquivalent;
	}

	/**
	 * Sets localCurrencyEquivalent.
	 * 
	 */
	public void setLocalCurrencyEquivalent(double localCurrencyEquivalent) {
		this.localCurrencyEquivalent = localCurrencyEquivalent;
	}

	/**
	 * Returns instrumentType.
	 * 
	 * @return String.
	 */
	public String getInstrumentType() {
		return instrumentType;
	}

	/**
	 * Sets instrumentType.
	 * 
	 */
	public void setInstrumentType(String instrumentType) {
		this.instrumentType = instrumentType;
	}

	/**
	 * Returns instrumentNo.
	 * 
	 * @return long.
	 */
	public long getInstrumentNo() {
		return instrumentNo;
	}

	/**
	 * Sets instrumentNo.
	 * 
	 */
	public void setInstrumentNo(long instrumentNo) {
		this.instrumentNo = instrumentNo;
	}

	/**
	 * Returns instrumentDate.
	 * 
	 * @return Date.
	 */
	public Date getInstrumentDate() {
		return instrumentDate;
	}

	/**
	 * Sets instrumentDate.
	 * 
	 */
	public void setInstrumentDate(Date instrumentDate) {
		this.instrumentDate = instrumentDate;
	}

	/**
	 * Returns particulars.
	 * 
	 * @return String.
	 */
	public String getParticulars() {
		return particulars;
	}

	/**
	 * Sets particulars.
	 * 
	 */
	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}

	/**
	 * Returns transactionStatus.
	 * 
	 * @return String.
	 */
	public String getTransactionStatus() {
		return transactionStatus;
	}

	/**
	 * Sets transactionStatus.
	 * 
	 */
	public void setTransactionStatus(String transactionStatus) {
		this.transactionStatus = transactionStatus;
	}

	/**
	 * Returns valueDatingDate.
	 * 
	 * @return Date.
	 */
	public Date getValueDatingDate() {
		return valueDatingDate;
	}

	/**
	 * Sets valueDatingDate.
	 * 
	 */
	public void setValueDatingDate(Date valueDatingDate) {
		this.valueDatingDate = valueDatingDate;
	}

	/**
	 * Returns isExceptionalTransaction.
	 * 
	 * @return boolean.
	 */
	public boolean isExceptionalTransaction() {
		// Mapped under the logical name "isExceptionalTransaction" to EXCEPTIONALTXN. The matching
		// setter is setIsExceptionalTransaction.
		return exceptionalTransaction;
	}

	/**
	 * Sets isExceptionalTransaction.
	 * 
	 */
	public void setIsExceptionalTransaction(boolean exceptionalTransaction) {
		this.exceptionalTransaction = exceptionalTransaction;
	}

	/**
	 * Returns isReversal.
	 * 
	 * @return boolean.
	 */
	public boolean isReversal() {
		// Mapped to REVERSAL. The setter is named setIsReversal while the getter is isReversal.
		return reversal;
	}

	/**
	 * Sets isReversal.
	 * 
	 */
	public void setIsReversal(boolean reversal) {
		this.reversal = reversal;
	}

	/**
	 * Returns authoriseTime.
	 * 
	 * @return Timestamp.
	 */
	public Timestamp getAuthoriseTime() {
		return authoriseTime;
	}

	/**
	 * Sets authoriseTime.
	 * 
	 */
	public void setAuthoriseTime(Timestamp authoriseTime) {
		this.authoriseTime = authoriseTime;
	}

	/**
	 * Returns operatorId.
	 * 
	 * @return String.
	 */
	public String getOperatorId() {
		return operatorId;
	}

	/**
	 * Sets operatorId.
	 * 
	 */
	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	/**
	 * Returns officerId.
	 * 
	 * @return String.
	 */
	public String getOfficerId() {
		return officerId;
	}

	/**
	 * Sets officerId.
	 * 
	 */
	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}

	/**
	 * Returns transactionNo.
	 * 
	 * @return long.
	 */
	public long getTransactionNo() {
		return transactionNo;
	}

	/**
	 * Sets transactionNo.
	 * 
	 */
	public void setTransactionNo(long transactionNo) {
		this.transactionNo = transactionNo;
	}

	/**
	 * Returns transactionType.
	 * 
	 * @return String.
	 */
	public String getTransactionType() {
		return transactionType;
	}

	/**
	 * Sets transactionType.
	 * 
	 */
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	/**
	 * Returns enteredTime.
	 * 
	 * @return Timestamp.
	 */
	public Timestamp getEnteredTime() {
		return enteredTime;
	}

	/**
	 * Sets enteredTime.
	 * 
	 */
	public void setEnteredTime(Timestamp enteredTime) {
		this.enteredTime = enteredTime;
	}

	/**
	 * Returns exceptionCode.
	 * 
	 * @return String.
	 */
	public String getExceptionCode() {
		return exceptionCode;
	}

	/**
	 * Sets exceptionCode.
	 * 
	 */
	public void setExceptionCode(String exceptionCode) {
		this.exceptionCode = exceptionCode;
	}

	/**
	 * Returns remoteBranch.
	 * 
	 * @return String.
	 */
	public String getRemoteBranch() {
		return remoteBranch;
	}

	/**
	 * Sets remoteBranch.
	 * 
	 */
	public void setRemoteBranch(String remoteBranch) {
		this.remoteBranch = remoteBranch;
	}

	/**
	 * Returns remoteTransactionId.
	 * 
	 * @return String.
	 */
	public String getRemoteTransactionId() {
		return remoteTransactionId;
	}

	/**
	 * Sets remoteTransactionId.
	 * 
	 */
	public void setRemoteTransactionId(String remoteTransactionId) {
		this.remoteTransactionId = remoteTransactionId;
	}

	/**
	 * Returns authorisedExceptionCode.
	 * 
	 * @return String.
	 */
	public String getAuthorisedExceptionCode() {
		return authorisedExceptionCode;
	}

	/**
	 * Sets authorisedExceptionCode.
	 * 
	 */
	public void setAuthorisedExceptionCode(String authorisedExceptionCode) {
		this.authorisedExceptionCode = authorisedExceptionCode;
	}

	/**
	 * Returns acctEquivalent.
	 * 
	 * @return double.
	 */
	public double getAcctEquivalent() {
		return acctEquivalent;
	}

	/**
	 * Sets acctEquivalent.
	 * 
	 */
	public void setAcctEquivalent(double acctEquivalent) {
		this.acctEquivalent = acctEquivalent;
	}

	/**
	 * Returns crossCurrencyRate.
	 * 
	 * @return double.
	 */
	public double getCrossCurrencyRate() {
		return crossCurrencyRate;
	}

	/**
	 * Sets crossCurrencyRate.
	 * 
	 */
	public void setCrossCurrencyRate(double crossCurrencyRate) {
		this.crossCurrencyRate = crossCurrencyRate;
	}

	/**
	 * Returns acctToBaseRate.
	 * 
	 * @return double.
	 */
	public double getAcctToBaseRate() {
		return acctToBaseRate;
	}

	/**
	 * Sets acctToBaseRate.
	 * 
	 */
	public void setAcctToBaseRate(double acctToBaseRate) {
		this.acctToBaseRate = acctToBaseRate;
	}

	/**
	 * Returns series.
	 * 
	 * @return String.
	 */
	public String getSeries() {
		return series;
	}

	/**
	 * Sets series.
	 * 
	 */
	public void setSeries(String series) {
		this.series = series;
	}

	/**
	 * Returns asAndWhenAcctIsn.
	 * 
	 * @return long.
	 */
	public long getAsAndWhenAcctIsn() {
		return asAndWhenAcctIsn;
	}

	/**
	 * Sets asAndWhenAcctIsn.
	 * 
	 */
	public void setAsAndWhenAcctIsn(long asAndWhenAcctIsn) {
		this.asAndWhenAcctIsn = asAndWhenAcctIsn;
	}

	/**
	 * Returns fngrndx.
	 * 
	 * @return int.
	 */
	public int getFngrndx() {
		return fngrndx;
	}

	/**
	 * Sets fngrndx.
	 * 
	 */
	public void setFngrndx(int fngrndx) {
		this.fngrndx = fngrndx;
	}

	/**
	 * Fields start at Java defaults until set: 0 for whole numbers, 0.0 for amounts and rates,
	 * false for flags, and null for strings, dates and timestamps.
	 */
	private long batchNo;

	private long serialNo;

	/**
	 * java.sql.Date, not java.util.Date. It is one of the five primary key fields with batchNo,
	 * serialNo, bank and branch.
	 */
	private Date batchCreateDate;

	private String transactionIndicator;

	private String bank;

	private String branch;

	private String module;

	private String scheme;

	private String acctNo;

	private long acctIsn;

	private String currencyCode;

	private double transactionAmount;

	/**
	 * Starts at 0.0, not at TransferDetail.EX_RATE (1.0), unless a caller sets it.
	 */
	private double exchangeRate;

	private double localCurrencyEquivalent;

	private String instrumentType;

	private long instrumentNo;

	private Date instrumentDate;

	private String particulars;

	private String transactionStatus;

	private Date valueDatingDate;

	private boolean exceptionalTransaction;

	private boolean reversal;

	private Timestamp authoriseTime;

	private String operatorId;

	private String officerId;

	private long transactionNo;

	private String transactionType;

	private Timestamp enteredTime;

	private String exceptionCode;

	private String remoteBranch;

	private String remoteTransactionId;

	private String authorisedExceptionCode;

	private double acctEquivalent;

	private double crossCurrencyRate;

	private double acctToBaseRate;

	private String series;

	private long asAndWhenAcctIsn;

	private int fngrndx;

}
