package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * <p>
 * Description: This class is the base class for Transaction class.
 * </p>
 */
public abstract class TransactionBase extends DMPersist {

	/**
	 * Maps each logical property name to its DbFieldMap entry. It is shared by every instance and
	 * filled once by the static block below. This declaration must stay above that block, because
	 * static initializers run in textual order and the block uses it.
	 */
	private static DmHashArray map = new DmHashArray();

	/**
	 * Maps column name to logical name. It is built on the first getReverseMapping call and then
	 * handed to every caller, so an entry put into map later would not appear in it.
	 */
	private static volatile HashMap reverseMapping = null;
	
	/**
	 * The name of the database table to which this class is mapped.
	 */
	public static final String TABLE_NAME = "TRANSACTIONS";


	/**
	 * Constant for <code>TransactionNo</code> property.
	 */
	public static final String PROP_TRANSACTION_NO = "TransactionNo";


	/**
	 * Constant for <code>EnteredDate</code> property.
	 */
	public static final String PROP_ENTERED_DATE = "EnteredDate";


	/**
	 * Constant for <code>EnteredTime</code> property.
	 */
	public static final String PROP_ENTERED_TIME = "EnteredTime";


	/**
	 * Constant for <code>Bank</code> property.
	 */
	public static final String PROP_BANK = "Bank";


	/**
	 * Constant for <code>Branch</code> property.
	 */
	public static final String PROP_BRANCH = "Branch";


	/**
	 * Constant for <code>Module</code> property.
	 */
	public static final String PROP_MODULE = "Module";


	/**
	 * Constant for <code>Scheme</code> property.
	 */
	public static final String PROP_SCHEME = "Scheme";


	/**
	 * Constant for <code>AcctNo</code> property.
	 */
	public static final String PROP_ACCT_NO = "AcctNo";


	/**
	 * Constant for <code>AcctIsn</code> property.
	 */
	public static final String PROP_ACCT_ISN = "AcctIsn";


	/**
	 * Constant for <code>CurrencyCode</code> property.
	 */
	public static final String PROP_CURRENCY_CODE = "CurrencyCode";


	/**
	 * Constant for <code>TransactionAmount</code> property.
	 */
	public static final String PROP_TRANSACTION_AMOUNT = "TransactionAmount";


	/**
	 * Constant for <code>ExchangeRate</code> property.
	 */
	public static final String PROP_EXCHANGE_RATE = "ExchangeRate";


	/**
	 * Constant for <code>LocalCurrencyEquivalent</code> property.
	 */
	public static final String PROP_LOCAL_CURRENCY_EQUIVALENT = "LocalCurrencyEquivalent";


	/**
	 * Constant for <code>InstrumentType</code> property.
	 */
	public static final String PROP_INSTRUMENT_TYPE = "InstrumentType";


	/**
	 * Constant for <code>InstrumentNo</code> property.
	 */
	public static final String PROP_INSTRUMENT_NO = "InstrumentNo";


	/**
	 * Constant for <code>InstrumentDate</code> property.
	 */
	public static final String PROP_INSTRUMENT_DATE = "InstrumentDate";


	/**
	 * Constant for <code>TransactionIndicator</code> property.
	 */
	public static final String PROP_TRANSACTION_INDICATOR = "TransactionIndicator";


	/**
	 * Constant for <code>Particulars</code> property.
	 */
	public static final String PROP_PARTICULARS = "Particulars";


	/**
	 * Constant for <code>Balance</code> property.
	 */
	public static final String PROP_BALANCE = "Balance";


	/**
	 * Constant for <code>TransactionStatus</code> property.
	 */
	public static final String PROP_TRANSACTION_STATUS = "TransactionStatus";


	/**
	 * Constant for <code>isExceptionalTransaction</code> property.
	 */
	public static final String PROP_IS_EXCEPTIONAL_TRANSACTION = "isExceptionalTransaction";


	/**
	 * Constant for <code>isReversal</code> property.
	 */
	public static final String PROP_IS_REVERSAL = "isReversal";


	/**
	 * Constant for <code>ValueDatingDate</code> property.
	 */
	public static final String PROP_VALUE_DATING_DATE = "ValueDatingDate";


	/**
	 * Constant for <code>AuthoriseTime</code> property.
	 */
	public static final String PROP_AUTHORISE_TIME = "AuthoriseTime";


	/**
	 * Constant for <code>InstrumentCurrency</code> property.
	 */
	public static final String PROP_INSTRUMENT_CURRENCY = "InstrumentCurrency";


	/**
	 * Constant for <code>OperatorId</code> property.
	 */
	public static final String PROP_OPERATOR_ID = "OperatorId";


	/**
	 * Constant for <code>OfficerId</code> property.
	 */
	public static final String PROP_OFFICER_ID = "OfficerId";


	/**
	 * Constant for <code>TokenNo</code> property.
	 */
	public static final String PROP_TOKEN_NO = "TokenNo";


	/**
	 * Constant for <code>RemoteBranch</code> property.
	 */
	public static final String PROP_REMOTE_BRANCH = "RemoteBranch";


	/**
	 * Constant for <code>RemoteTransactionId</code> property.
	 */
	public static final String PROP_REMOTE_TRANSACTION_ID = "RemoteTransactionId";


	/**
	 * Constant for <code>UuId</code> property.
	 */
	public static final String PROP_UU_ID = "UuId";


	/**
	 * Constant for <code>PanGirNo</code> property.
	 */
	public static final String PROP_PAN_GIR_NO = "PanGirNo";


	/**
	 * Constant for <code>AcctEquivalent</code> property.
	 */
	public static final String PROP_ACCT_EQUIVALENT = "AcctEquivalent";


	/**
	 * Constant for <code>CrossCurrencyRate</code> property.
	 */
	public static final String PROP_CROSS_CURRENCY_RATE = "CrossCurrencyRate";


	/**
	 * Constant for <code>AcctToBaseRate</code> property.
	 */
	public static final String PROP_ACCT_TO_BASE_RATE = "AcctToBaseRate";


	/**
	 * Constant for <code>Series</code> property.
	 */
	public static final String PROP_SERIES = "Series";


	/**
	 * Constant for <code>isPassbookPrinted</code> property.
	 */
	public static final String PROP_IS_PASSBOOK_PRINTED = "isPassbookPrinted";


	/**
	 * Constant for <code>BatchNo</code> property.
	 */
	public static final String PROP_BATCH_NO = "BatchNo";


	/**
	 * Constant for <code>ClearingType</code> property.
	 */
	public static final String PROP_CLEARING_TYPE = "ClearingType";


	/**
	 * Constant for <code>TransactionType</code> property.
	 */
	public static final String PROP_TRANSACTION_TYPE = "TransactionType";


	/**
	 * Constant for <code>InterestBalance</code> property.
	 */
	public static final String PROP_INTEREST_BALANCE = "InterestBalance";


	/**
	 * Constant for <code>PrincipleBalance</code> property.
	 */
	public static final String PROP_PRINCIPLE_BALANCE = "PrincipleBalance";


	/**
	 * Constant for <code>TransactionPrintBif</code> property.
	 */
	public static final String PROP_TRANSACTION_PRINT_BIF = "TransactionPrintBif";


	/**
	 * Constant for <code>TransactionBif</code> property.
	 */
	public static final String PROP_TRANSACTION_BIF = "TransactionBif";


	/**
	 * Constant for <code>ChargeBalance</code> property.
	 */
	public static final String PROP_CHARGE_BALANCE = "ChargeBalance";


	/**
	 * Constant for <code>TransactionChargeBif</code> property.
	 */
	public static final String PROP_TRANSACTION_CHARGE_BIF = "TransactionChargeBif";


	/**
	 * Constant for <code>BifDone</code> property.
	 */
	public static final String PROP_BIF_DONE = "BifDone";


	/**
	 * Constant for <code>TdIssued</code> property.
	 */
	public static final String PROP_TD_ISSUED = "TdIssued";


	/**
	 * Constant for <code>Fngrndx</code> property.
	 */
	public static final String PROP_FNGRNDX = "Fngrndx";


	/**
	 * Constant for <code>RecoveryCode</code> property.
	 */
	public static final String PROP_RECOVERY_CODE = "RecoveryCode";


	/**
	 * Constant for <code>isForm6061</code> property.
	 */
	public static final String PROP_IS_FORM6061 = "isForm6061";


	static {
		// Each entry ties a logical name to its column and to the name of its getter. The last
		// argument is false for exactly the four primary key fields and true for every other
		// field. EnteredTime gets true even though EnteredDate gets false. The getter names are
		// plain strings that the compiler never checks, so renaming a getter means updating its
		// string here too.
		map.put(PROP_TRANSACTION_NO, new DbFieldMap(PROP_TRANSACTION_NO, "TXNNO", "getTransactionNo", false));
		map.put(PROP_ENTERED_DATE, new DbFieldMap(PROP_ENTERED_DATE, "ENTEREDDATE", "getEnteredDate", false));
		map.put(PROP_ENTERED_TIME, new DbFieldMap(PROP_ENTERED_TIME, "ENTEREDTIME", "getEnteredTime", true));
		map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		map.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		map.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		map.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		map.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		map.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
		map.put(PROP_CURRENCY_CODE, new DbFieldMap(PROP_CURRENCY_CODE, "CURRENCYCODE", "getCurrencyCode", true));
		map.put(PROP_TRANSACTION_AMOUNT, new DbFieldMap(PROP_TRANSACTION_AMOUNT, "TXNAMOUNT", "getTransactionAmount", true));
		map.put(PROP_EXCHANGE_RATE, new DbFieldMap(PROP_EXCHANGE_RATE, "EXCHANGERATE", "getExchangeRate", true));
		map.put(PROP_LOCAL_CURRENCY_EQUIVALENT, new DbFieldMap(PROP_LOCAL_CURRENCY_EQUIVALENT, "LCYEQUIVALENT", "getLocalCurrencyEquivalent", true));
		map.put(PROP_INSTRUMENT_TYPE, new DbFieldMap(PROP_INSTRUMENT_TYPE, "INSTRUMENTTYPE", "getInstrumentType", true));
		map.put(PROP_INSTRUMENT_NO, new DbFieldMap(PROP_INSTRUMENT_NO, "INSTRUMENTNO", "getInstrumentNo", true));
		map.put(PROP_INSTRUMENT_DATE, new DbFieldMap(PROP_INSTRUMENT_DATE, "INSTRUMENTDATE", "getInstrumentDate", true));
		map.put(PROP_TRANSACTION_INDICATOR, new DbFieldMap(PROP_TRANSACTION_INDICATOR, "TXNINDICATOR", "getTransactionIndicator", true));
		map.put(PROP_PARTICULARS, new DbFieldMap(PROP_PARTICULARS, "PARTICULARS", "getParticulars", true));
		map.put(PROP_BALANCE, new DbFieldMap(PROP_BALANCE, "BALANCE", "getBalance", true));
		map.put(PROP_TRANSACTION_STATUS, new DbFieldMap(PROP_TRANSACTION_STATUS, "TXNSTATUS", "getTransactionStatus", true));
		// Boolean properties record their isX getter. The matching setters are named setIsX, which
		// JavaBeans naming treats as a different property, so the map records only the getter
		// name.
		map.put(PROP_IS_EXCEPTIONAL_TRANSACTION, new DbFieldMap(PROP_IS_EXCEPTIONAL_TRANSACTION, "EXCEPTIONALTXN", "isExceptionalTransaction", true));
		map.put(PROP_IS_REVERSAL, new DbFieldMap(PROP_IS_REVERSAL, "REVERSAL", "isReversal", true));
		map.put(PROP_VALUE_DATING_DATE, new DbFieldMap(PROP_VALUE_DATING_DATE, "VALUEDATINGDATE", "getValueDatingDate", true));
		map.put(PROP_AUTHORISE_TIME, new DbFieldMap(PROP_AUTHORISE_TIME, "AUTHORISETIME", "getAuthoriseTime", true));
		map.put(PROP_INSTRUMENT_CURRENCY, new DbFieldMap(PROP_INSTRUMENT_CURRENCY, "INSTRUMENTCURR", "getInstrumentCurrency", true));
		map.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true));
		map.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
		map.put(PROP_TOKEN_NO, new DbFieldMap(PROP_TOKEN_NO, "TOKENNO", "getTokenNo", true));
		map.put(PROP_REMOTE_BRANCH, new DbFieldMap(PROP_REMOTE_BRANCH, "REMOTEBRANCH", "getRemoteBranch", true));
		map.put(PROP_REMOTE_TRANSACTION_ID, new DbFieldMap(PROP_REMOTE_TRANSACTION_ID, "REMOTETXNID", "getRemoteTransactionId", true));
		map.put(PROP_UU_ID, new DbFieldMap(PROP_UU_ID, "UUID", "getUuId", true));
		map.put(PROP_PAN_GIR_NO, new DbFieldMap(PROP_PAN_GIR_NO, "PANGIRNO", "getPanGirNo", true));
		map.put(PROP_ACCT_EQUIVALENT, new DbFieldMap(PROP_ACCT_EQUIVALENT, "ACCTEQUIVALENT", "getAcctEquivalent", true));
		map.put(PROP_CROSS_CURRENCY_RATE, new DbFieldMap(PROP_CROSS_CURRENCY_RATE, "CROSSCURRATE", "getCrossCurrencyRate", true));
		map.put(PROP_ACCT_TO_BASE_RATE, new DbFieldMap(PROP_ACCT_TO_BASE_RATE, "ACCTTOBASERATE", "getAcctToBaseRate", true));
		map.put(PROP_SERIES, new DbFieldMap(PROP_SERIES, "SERIES", "getSeries", true));
		map.put(PROP_IS_PASSBOOK_PRINTED, new DbFieldMap(PROP_IS_PASSBOOK_PRINTED, "PASSBOOKPRINTED", "isPassbookPrinted", true));
		map.put(PROP_BATCH_NO, new DbFieldMap(PROP_BATCH_NO, "BATCHNO", "getBatchNo", true));
		map.put(PROP_CLEARING_TYPE, new DbFieldMap(PROP_CLEARING_TYPE, "CLEARINGTYPE", "getClearingType", true));
		map.put(PROP_TRANSACTION_TYPE, new DbFieldMap(PROP_TRANSACTION_TYPE, "TXNTYPE", "getTransactionType", true));
		map.put(PROP_INTEREST_BALANCE, new DbFieldMap(PROP_INTEREST_BALANCE, "INTERESTBAL", "getInterestBalance", true));
		map.put(PROP_PRINCIPLE_BALANCE, new DbFieldMap(PROP_PRINCIPLE_BALANCE, "PRINCIPLEBAL", "getPrincipleBalance", true));
		// Logical names and column names need not match, as TransactionBif with TXNINTBIF shows.
		// Always resolve one from the other through the map rather than deriving it.
		map.put(PROP_TRANSACTION_PRINT_BIF, new DbFieldMap(PROP_TRANSACTION_PRINT_BIF, "TXNPRINBIF", "getTransactionPrintBif", true));
		map.put(PROP_TRANSACTION_BIF, new DbFieldMap(PROP_TRANSACTION_BIF, "TXNINTBIF", "getTransactionBif", true));
		map.put(PROP_CHARGE_BALANCE, new DbFieldMap(PROP_CHARGE_BALANCE, "CHARGEBAL", "getChargeBalance", true));
		map.put(PROP_TRANSACTION_CHARGE_BIF, new DbFieldMap(PROP_TRANSACTION_CHARGE_BIF, "TXNCHARGEBIF", "getTransactionChargeBif", true));
		map.put(PROP_BIF_DONE, new DbFieldMap(PROP_BIF_DONE, "BIFDONE", "getBifDone", true));
		map.put(PROP_TD_ISSUED, new DbFieldMap(PROP_TD_ISSUED, "TDISSUED", "getTdIssued", true));
		map.put(PROP_FNGRNDX, new DbFieldMap(PROP_FNGRNDX, "FNGRNDX", "getFngrndx", true));
		map.put(PROP_RECOVERY_CODE, new DbFieldMap(PROP_RECOVERY_CODE, "RECOVERYCODE", "getRecoveryCode", true));
		// Every column name in this block is distinct. A repeated one would leave
		// getReverseMapping with only one logical name for that column.
		map.put(PROP_IS_FORM6061, new DbFieldMap(PROP_IS_FORM6061, "FORM6061", "isForm6061", true));
	}

	/**
	 * Matches the four entries above whose last argument is false. getPrimaryKeyFields returns
	 * this array itself.
	 */
	private static final String[] primaryKeyFields = {
		PROP_TRANSACTION_NO, PROP_ENTERED_DATE, PROP_BANK, PROP_BRANCH
	};

	/**
	 * Variable for <code>TransactionNo</code> property .
	 */
	private long transactionNo;

	/**
	 * Variable for <code>EnteredDate</code> property .
	 */
	private Date enteredDate;

	/**
	 * Variable for <code>EnteredTime</code> property .
	 */
	private Timestamp enteredTime;

	/**
	 * Variable for <code>Bank</code> property .
	 */
	private String bank;

	/**
	 * Variable for <code>Branch</code> property .
	 */
	private String branch;

	/**
	 * Variable for <code>Module</code> property .
	 */
	private String module;

	/**
	 * Variable for <code>Scheme</code> property .
	 */
	private String scheme;

	/**
	 * Variable for <code>AcctNo</code> property .
	 */
	private String acctNo;

	/**
	 * Variable for <code>AcctIsn</code> property .
	 */
	private long acctIsn;

	/**
	 * Variable for <code>CurrencyCode</code> property .
	 */
	private String currencyCode;

	/**
	 * Variable for <code>TransactionAmount</code> property .
	 */
	private double transactionAmount;

	/**
	 * Variable for <code>ExchangeRate</code> property .
	 */
	private double exchangeRate;

	/**
	 * Variable for <code>LocalCurrencyEquivalent</code> property .
	 */
	private double localCurrencyEquivalent;

	/**
	 * Variable for <code>InstrumentType</code> property .
	 */
	private String instrumentType;

	/**
	 * Variable for <code>InstrumentNo</code> property .
	 */
	private long instrumentNo;

	/**
	 * Variable for <code>InstrumentDate</code> property .
	 */
	private Date instrumentDate;

	/**
	 * Variable for <code>TransactionIndicator</code> property .
	 */
	private String transactionIndicator;

	/**
	 * Variable for <code>Particulars</code> property .
	 */
	private String particulars;

	/**
	 * Variable for <code>Balance</code> property .
	 */
	private double balance;

	/**
	 * Variable for <code>TransactionStatus</code> property .
	 */
	private String transactionStatus;

	/**
	 * Variable for <code>isExceptionalTransaction</code> property .
	 */
	private boolean exceptionalTransaction;

	/**
	 * Variable for <code>isReversal</code> property .
	 */
	private boolean reversal;

	/**
	 * Variable for <code>ValueDatingDate</code> property .
	 */
	private Date valueDatingDate;

	/**
	 * Variable for <code>AuthoriseTime</code> property .
	 */
	private Timestamp authoriseTime;

	/**
	 * Variable for <code>InstrumentCurrency</code> property .
	 */
	private String instrumentCurrency;

	/**
	 * Variable for <code>OperatorId</code> property .
	 */
	private String operatorId;

	/**
	 * Variable for <code>OfficerId</code> property .
	 */
	private String officerId;

	/**
	 * Variable for <code>TokenNo</code> property .
	 */
	private long tokenNo;

	/**
	 * Variable for <code>RemoteBranch</code> property .
	 */
	private String remoteBranch;

	/**
	 * Variable for <code>RemoteTransactionId</code> property .
	 */
	private String remoteTransactionId;

	/**
	 * Variable for <code>UuId</code> property .
	 */
	private String uuId;

	/**
	 * Variable for <code>PanGirNo</code> property .
	 */
	private String panGirNo;

	/**
	 * Variable for <code>AcctEquivalent</code> property .
	 */
	private double acctEquivalent;

	/**
	 * Variable for <code>CrossCurrencyRate</code> property .
	 */
	private double crossCurrencyRate;

	/**
	 * Variable for <code>AcctToBaseRate</code> property .
	 */
	private double acctToBaseRate;

	/**
	 * Variable for <code>Series</code> property .
	 */
	private String series;

	/**
	 * Variable for <code>isPassbookPrinted</code> property .
	 */
	private boolean passbookPrinted;

	/**
	 * Variable for <code>BatchNo</code> property .
	 */
	private long batchNo;

	/**
	 * Variable for <code>ClearingType</code> property .
	 */
	private String clearingType;

	/**
	 * Variable for <code>TransactionType</code> property .
	 */
	private String transactionType;

	/**
	 * Variable for <code>InterestBalance</code> property .
	 */
	private double interestBalance;

	/**
	 * Variable for <code>PrincipleBalance</code> property .
	 */
	private double principleBalance;

	/**
	 * Variable for <code>TransactionPrintBif</code> property .
	 */
	private double transactionPrintBif;

	/**
	 * Variable for <code>TransactionBif</code> property .
	 */
	private double transactionBif;

	/**
	 * Variable for <code>ChargeBalance</code> property .
	 */
	private double chargeBalance;

	/**
	 * Variable for <code>TransactionChargeBif</code> property .
	 */
	private double transactionChargeBif;

	/**
	 * Variable for <code>BifDone</code> property .
	 */
	private String bifDone;

	/**
	 * Variable for <code>TdIssued</code> property .
	 */
	private String tdIssued;

	/**
	 * Variable for <code>Fngrndx</code> property .
	 */
	private int fngrndx;

	/**
	 * Variable for <code>RecoveryCode</code> property .
	 */
	private int recoveryCode;

	/**
	 * Variable for <code>isForm6061</code> property .
	 */
	private boolean form6061;

	/**
	 * Creates a <code>TransactionBase</code> instance.
	 */
	public TransactionBase() {
	}

	/**
	 * Creates a <code>TransactionBase</code> instance from passed-in RowSet param.
	 */
	public TransactionBase(RowSet rs) {
		// Population from the row set is left to DMPersist. This constructor adds nothing of its
		// own.
		super(rs);
	}

	/**
	 * Returns an array of logical field names corresponding to the primary key of <em>TRANSACTIONS</em> table.
	 * 
	 * @return an array of logical primary key field names
	 */
	public String[] getPrimaryKeyFields() {
		// Returns the shared static array, not a copy, so a write by one caller is seen by every
		// instance.
		return primaryKeyFields;
	}

	/**
	 * Returns name of the database table corresponding to this bean object.
	 * 
	 * @return name of the database table
	 */
	public String getTableName() {
		// Constant for every instance; all of them map to TRANSACTIONS.
		return TABLE_NAME;
	}

	/**
	 * Returns the list of logical field names.
	 * 
	 * @return an array of logical field names
	 */
	public String[] getLogicalFields() {
		// Builds a new String array on each call from the map's ordered key list, one element per
		// key put in the static block, 51 in all.
		return (String[]) map.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Returns database column corresponding to specified logical field name.
	 */
	public String getDbColumnFor(String logicalFieldName) {
		// The name must be one of the PROP_ constants registered above. For example, "AcctNo"
		// gives "ACCOUNTNO".
		return ((DbFieldMap) map.get(logicalFieldName)).getDbColName();
	}

	public boolean isModifiable(String logicalFieldName) {
		// Reports the flag stored in the field's entry. The four key fields were registered with
		// false.
		return ((DbFieldMap) map.get(logicalFieldName)).isModifiable();
	}

	/**
	 * Returns getter method corresponding to specified logical field name.
	 */
	public String getGetterMethodFor(String logicalFieldName) {
		// Returns only a method name as a string, e.g. "isReversal" for PROP_IS_REVERSAL. No
		// method object is looked up here.
		return ((DbFieldMap) map.get(logicalFieldName)).getGetterMethodName();
	}

	public HashMap getReverseMapping() {
		String[] logicalFields = this.getLogicalFields();
		String logicalName;
		String dbColName;
		if (logicalFields == null) {
			return null;
		}
		// Built once from whichever instance calls first. Every instance shares the same static
		// map, so the result is the same whichever instance that is.
		if (reverseMapping == null) {
			// Initial capacity is the field count, 51. Each column maps back to its logical name,
			// so "TXNNO" gives "TransactionNo".
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				logicalName = logicalFields[i];
				dbColName = this.getDbColumnFor(logicalName);
				map.put(dbColName, logicalName);
			}
			reverseMapping = map;
		}
		// Callers get the shared map itself, so a put by one caller changes the result for all.
		return reverseMapping;
	}

	/**
	 * Returns the <code>TransactionNo</code> property of this bean.
	 * 
	 * @return the <code>TransactionNo</code> field value in database.
	 */
	public long getTransactionNo() {
		// Primitive long, so an unset number reads as 0 rather than null. Part of the primary key
		// with EnteredDate, Bank and Branch.
		return this.transactionNo;
	}

	/**
	 * Sets the <code>TransactionNo</code> property of this bean.
	 * 
	 * @param transactionNo the value for <code>TransactionNo</code> property.
	 */
	public void setTransactionNo(long transactionNo) {
		this.transactionNo = transactionNo;
	}

	/**
	 * Returns the <code>EnteredDate</code> property of this bean.
	 * 
	 * @return the <code>EnteredDate</code> field value in database.
	 */
	public Date getEnteredDate() {
		// Part of the primary key. Returns the stored Date itself, and java.sql.Date is mutable,
		// so a change made by the caller reaches this bean.
		return this.enteredDate;
	}

	/**
	 * Sets the <code>EnteredDate</code> property of this bean.
	 * 
	 * @param enteredDate the value for <code>EnteredDate</code> property.
	 */
	public void setEnteredDate(Date enteredDate) {
		this.enteredDate = enteredDate;
	}

	/**
	 * Returns the <code>EnteredTime</code> property of this bean.
	 * 
	 * @return the <code>EnteredTime</code> field value in database.
	 */
	public Timestamp getEnteredTime() {
		// Not part of the primary key, and its map entry carries true. Returns the stored
		// Timestamp itself, so a change made by the caller reaches this bean.
		return this.enteredTime;
	}

	/**
	 * Sets the <code>EnteredTime</code> property of this bean.
	 * 
	 * @param enteredTime the value for <code>EnteredTime</code> property.
	 */
	public void setEnteredTime(Timestamp enteredTime) {
		this.enteredTime = enteredTime;
	}

	/**
	 * Returns the <code>Bank</code> property of this bean.
	 * 
	 * @return the <code>Bank</code> field value in database.
	 */
	public String getBank() {
		// Key field together with Branch; both map entries carry false.
		return this.bank;
	}

	/**
	 * Sets the <code>Bank</code> property of this bean.
	 * 
	 * @param bank the value for <code>Bank</code> property.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}

	/**
	 * Returns the <code>Branch</code> property of this bean.
	 * 
	 * @return the <code>Branch</code> field value in database.
	 */
	public String getBranch() {
		return this.branch;
	}

	/**
	 * Sets the <code>Branch</code> property of this bean.
	 * 
	 * @param branch the value for <code>Branch</code> property.
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}

	/**
	 * Returns the <code>Module</code> property of this bean.
	 * 
	 * @return the <code>Module</code> field value in database.
	 */
	public String getModule() {
		return this.module;
	}

	/**
	 * Sets the <code>Module</code> property of this bean.
	 * 
	 * @param module the value for <code>Module</code> property.
	 */
	public void setModule(String module) {
		this.module = module;
	}

	/**
	 * Returns the <code>Scheme</code> property of this bean.
	 * 
	 * @return the <code>Scheme</code> field value in database.
	 */
	public String getScheme() {
		return this.scheme;
	}

	/**
	 * Sets the <code>Scheme</code> property of this bean.
	 * 
	 * @param scheme the value for <code>Scheme</code> property.
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	/**
	 * Returns the <code>AcctNo</code> property of this bean.
	 * 
	 * @return the <code>AcctNo</code> field value in database.
	 */
	public String getAcctNo() {
		// Account number kept as a String, while AcctIsn is a long. Transaction's lookup display
		// shows this value.
		return this.acctNo;
	}

	/**
	 * Sets the <code>AcctNo</code> property of this bean.
	 * 
	 * @param acctNo the value for <code>AcctNo</code> property.
	 */
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	/**
	 * Returns the <code>AcctIsn</code> property of this bean.
	 * 
	 * @return the <code>AcctIsn</code> field value in database.
	 */
	public long getAcctIsn() {
		// Primitive long; reads 0 when unset.
		return this.acctIsn;
	}

	/**
	 * Sets the <code>AcctIsn</code> property of this bean.
	 * 
	 * @param acctIsn the value for <code>AcctIsn</code> property.
	 */
	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	/**
	 * Returns the <code>CurrencyCode</code> property of this bean.
	 * 
	 * @return the <code>CurrencyCode</code> field value in database.
	 */
	public String getCurrencyCode() {
		return this.currencyCode;
	}

	/**
	 * Sets the <code>CurrencyCode</code> property of this bean.
	 * 
	 * @param currencyCode the value for <code>CurrencyCode</code> property.
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * Returns the <code>TransactionAmount</code> property of this bean.
	 * 
	 * @return the <code>TransactionAmount</code> field value in database.
	 */
	public double getTransactionAmount() {
		// Held as a double, so binary rounding applies to fractional amounts.
		// Transaction.getLookupDesc prints this value through Double.toString.
		return this.transactionAmount;
	}

	/**
	 * Sets the <code>TransactionAmount</code> property of this bean.
	 * 
	 * @param transactionAmount the value for <code>TransactionAmount</code> property.
	 */
	public void setTransactionAmount(double transactionAmount) {
		this.transactionAmount = transactionAmount;
	}

	/**
	 * Returns the <code>ExchangeRate</code> property of this bean.
	 * 
	 * @return the <code>ExchangeRate</code> field value in database.
	 */
	public double getExchangeRate() {
		// Stored as given. Nothing in this class multiplies it into any other amount.
		return this.exchangeRate;
	}

	/**
	 * Sets the <code>ExchangeRate</code> property of this bean.
	 * 
	 * @param exchangeRate the value for <code>ExchangeRate</code> property.
	 */
	public void setExchangeRate(double exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	/**
	 * Returns the <code>LocalCurrencyEquivalent</code> property of this bean.
	 * 
	 * @return the <code>LocalCurrencyEquivalent</code> field value in database.
	 */
	public double getLocalCurrencyEquivalent() {
		// Stored as given, not derived here from TransactionAmount and ExchangeRate, so changing
		// either of those leaves this value as it was.
		return this.localCurrencyEquivalent;
	}

	/**
	 * Sets the <code>LocalCurrencyEquivalent</code> property of this bean.
	 * 
	 * @param localCurrencyEquivalent the value for <code>LocalCurrencyEquivalent</code> property.
	 */
	public void setLocalCurrencyEquivalent(double localCurrencyEquivalent) {
		this.localCurrencyEquivalent = localCurrencyEquivalent;
	}

	/**
	 * Returns the <code>InstrumentType</code> property of this bean.
	 * 
	 * @return the <code>InstrumentType</code> field value in database.
	 */
	public String getInstrumentType() {
		return this.instrumentType;
	}

	/**
	 * Sets the <code>InstrumentType</code> property of this bean.
	 * 
	 * @param instrumentType the value for <code>InstrumentType</code> property.
	 */
	public void setInstrumentType(String instrumentType) {
		this.instrumentType = instrumentType;
	}

	/**
	 * Returns the <code>InstrumentNo</code> property of this bean.
	 * 
	 * @return the <code>InstrumentNo</code> field value in database.
	 */
	public long getInstrumentNo() {
		return this.instrumentNo;
	}

	/**
	 * Sets the <code>InstrumentNo</code> property of this bean.
	 * 
	 * @param instrumentNo the value for <code>InstrumentNo</code> property.
	 */
	public void setInstrumentNo(long instrumentNo) {
		this.instrumentNo = instrumentNo;
	}

	/**
	 * Returns the <code>InstrumentDate</code> property of this bean.
	 * 
	 * @return the <code>InstrumentDate</code> field value in database.
	 */
	public Date getInstrumentDate() {
		return this.instrumentDate;
	}

	/**
	 * Sets the <code>InstrumentDate</code> property of this bean.
	 * 
	 * @param instrumentDate the value for <code>InstrumentDate</code> property.
	 */
	public void setInstrumentDate(Date instrumentDate) {
		this.instrumentDate = instrumentDate;
	}

	/**
	 * Returns the <code>TransactionIndicator</code> property of this bean.
	 * 
	 * @return the <code>TransactionIndicator</code> field value in database.
	 */
	public String getTransactionIndicator() {
		return this.transactionIndicator;
	}

	/**
	 * Sets the <code>TransactionIndicator</code> property of this bean.
	 * 
	 * @param transactionIndicator the value for <code>TransactionIndicator</code> property.
	 */
	public void setTransactionIndicator(String transactionIndicator) {
		this.transactionIndicator = transactionIndicator;
	}

	/**
	 * Returns the <code>Particulars</code> property of this bean.
	 * 
	 * @return the <code>Particulars</code> field value in database.
	 */
	public String getParticulars() {
		return this.particulars;
	}

	/**
	 * Sets the <code>Particulars</code> property of this bean.
	 * 
	 * @param particulars the value for <code>Particulars</code> property.
	 */
	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}

	/**
	 * Returns the <code>Balance</code> property of this bean.
	 * 
	 * @return the <code>Balance</code> field value in database.
	 */
	public double getBalance() {
		return this.balance;
	}

	/**
	 * Sets the <code>Balance</code> property of this bean.
	 * 
	 * @param balance the value for <code>Balance</code> property.
	 */
	public void setBalance(double balance) {
		this.balance = balance;
	}

	/**
	 * Returns the <code>TransactionStatus</code> property of this bean.
	 * 
	 * @return the <code>TransactionStatus</code> field value in database.
	 */
	public String getTransactionStatus() {
		// Compared against the TXN_STATUS_ codes in Transaction, such as "A" or "R". Null when
		// unset.
		return this.transactionStatus;
	}

	/**
	 * Sets the <code>TransactionStatus</code> property of this bean.
	 * 
	 * @param transactionStatus the value for <code>TransactionStatus</code> property.
	 */
	public void setTransactionStatus(String transactionStatus) {
		this.transactionStatus = transactionStatus;
	}

	/**
	 * Returns the <code>isExceptionalTransaction</code> property of this bean.
	 * 
	 * @return the <code>isExceptionalTransaction</code> field value in database.
	 */
	public boolean isExceptionalTransaction() {
		// The getter is isExceptionalTransaction while the setter is setIsExceptionalTransaction.
		// The map names only this getter.
		return this.exceptionalTransaction;
	}

	/**
	 * Sets the <code>isExceptionalTransaction</code> property of this bean.
	 * 
	 * @param isExceptionalTransaction the value for <code>isExceptionalTransaction</code> property.
	 */
	public void setIsExceptionalTransaction(boolean isExceptionalTransaction) {
		// Writes the field read by isExceptionalTransaction; there is no
		// setExceptionalTransaction.
		this.exceptionalTransaction = isExceptionalTransaction;
	}

	/**
	 * Returns the <code>isReversal</code> property of this bean.
	 * 
	 * @return the <code>isReversal</code> field value in database.
	 */
	public boolean isReversal() {
		// Read through isReversal, which the map names; the setter is setIsReversal.
		return this.reversal;
	}

	/**
	 * Sets the <code>isReversal</code> property of this bean.
	 * 
	 * @param isReversal the value for <code>isReversal</code> property.
	 */
	public void setIsReversal(boolean isReversal) {
		// Writes the field read by isReversal; there is no setReversal.
		this.reversal = isReversal;
	}

	/**
	 * Returns the <code>ValueDatingDate</code> property of this bean.
	 * 
	 * @return the <code>ValueDatingDate</code> field value in database.
	 */
	public Date getValueDatingDate() {
		return this.valueDatingDate;
	}

	/**
	 * Sets the <code>ValueDatingDate</code> property of this bean.
	 * 
	 * @param valueDatingDate the value for <code>ValueDatingDate</code> property.
	 */
	public void setValueDatingDate(Date valueDatingDate) {
		this.valueDatingDate = valueDatingDate;
	}

	/**
	 * Returns the <code>AuthoriseTime</code> property of this bean.
	 * 
	 * @return the <code>AuthoriseTime</code> field value in database.
	 */
	public Timestamp getAuthoriseTime() {
		// Returns the stored Timestamp itself, so a change made by the caller reaches this bean.
		return this.authoriseTime;
	}

	/**
	 * Sets the <code>AuthoriseTime</code> property of this bean.
	 * 
	 * @param authoriseTime the value for <code>AuthoriseTime</code> property.
	 */
	public void setAuthoriseTime(Timestamp authoriseTime) {
		this.authoriseTime = authoriseTime;
	}

	/**
	 * Returns the <code>InstrumentCurrency</code> property of this bean.
	 * 
	 * @return the <code>InstrumentCurrency</code> field value in database.
	 */
	public String getInstrumentCurrency() {
		return this.instrumentCurrency;
	}

	/**
	 * Sets the <code>InstrumentCurrency</code> property of this bean.
	 * 
	 * @param instrumentCurrency the value for <code>InstrumentCurrency</code> property.
	 */
	public void setInstrumentCurrency(String instrumentCurrency) {
		this.instrumentCurrency = instrumentCurrency;
	}

	/**
	 * Returns the <code>OperatorId</code> property of this bean.
	 * 
	 * @return the <code>OperatorId</code> field value in database.
	 */
	public String getOperatorId() {
		return this.operatorId;
	}

	/**
	 * Sets the <code>OperatorId</code> property of this bean.
	 * 
	 * @param operatorId the value for <code>OperatorId</code> property.
	 */
	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	/**
	 * Returns the <code>OfficerId</code> property of this bean.
	 * 
	 * @return the <code>OfficerId</code> field value in database.
	 */
	public String getOfficerId() {
		return this.officerId;
	}

	/**
	 * Sets the <code>OfficerId</code> property of this bean.
	 * 
	 * @param officerId the value for <code>OfficerId</code> property.
	 */
	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}

	/**
	 * Returns the <code>TokenNo</code> property of this bean.
	 * 
	 * @return the <code>TokenNo</code> field value in database.
	 */
	public long getTokenNo() {
		// Primitive long; reads 0 when unset, with no separate state for "no token".
		return this.tokenNo;
	}

	/**
	 * Sets the <code>TokenNo</code> property of this bean.
	 * 
	 * @param tokenNo the value for <code>TokenNo</code> property.
	 */
	public void setTokenNo(long tokenNo) {
		this.tokenNo = tokenNo;
	}

	/**
	 * Returns the <code>RemoteBranch</code> property of this bean.
	 * 
	 * @return the <code>RemoteBranch</code> field value in database.
	 */
	public String getRemoteBranch() {
		return this.remoteBranch;
	}

	/**
	 * Sets the <code>RemoteBranch</code> property of this bean.
	 * 
	 * @param remoteBranch the value for <code>RemoteBranch</code> property.
	 */
	public void setRemoteBranch(String remoteBranch) {
		this.remoteBranch = remoteBranch;
	}

	/**
	 * Returns the <code>RemoteTransactionId</code> property of this bean.
	 * 
	 * @return the <code>RemoteTransactionId</code> field value in database.
	 */
	public String getRemoteTransactionId() {
		return this.remoteTransactionId;
	}

	/**
	 * Sets the <code>RemoteTransactionId</code> property of this bean.
	 * 
	 * @param remoteTransactionId the value for <code>RemoteTransactionId</code> property.
	 */
	public void setRemoteTransactionId(String remoteTransactionId) {
		this.remoteTransactionId = remoteTransactionId;
	}

	/**
	 * Returns the <code>UuId</code> property of this bean.
	 * 
	 * @return the <code>UuId</code> field value in database.
	 */
	public String getUuId() {
		return this.uuId;
	}

	/**
	 * Sets the <code>UuId</code> property of this bean.
	 * 
	 * @param uuId the value for <code>UuId</code> property.
	 */
	public void setUuId(String uuId) {
		this.uuId = uuId;
	}

	/**
	 * Returns the <code>PanGirNo</code> property of this bean.
	 * 
	 * @return the <code>PanGirNo</code> field value in database.
	 */
	public String getPanGirNo() {
		return this.panGirNo;
	}

	/**
	 * Sets the <code>PanGirNo</code> property of this bean.
	 * 
	 * @param panGirNo the value for <code>PanGirNo</code> property.
	 */
	public void setPanGirNo(String panGirNo) {
		this.panGirNo = panGirNo;
	}

	/**
	 * Returns the <code>AcctEquivalent</code> property of this bean.
	 * 
	 * @return the <code>AcctEquivalent</code> field value in database.
	 */
	public double getAcctEquivalent() {
		// Stored as given, not derived here from CrossCurrencyRate or AcctToBaseRate.
		return this.acctEquivalent;
	}

	/**
	 * Sets the <code>AcctEquivalent</code> property of this bean.
	 * 
	 * @param acctEquivalent the value for <code>AcctEquivalent</code> property.
	 */
	public void setAcctEquivalent(double acctEquivalent) {
		this.acctEquivalent = acctEquivalent;
	}

	/**
	 * Returns the <code>CrossCurrencyRate</code> property of this bean.
	 * 
	 * @return the <code>CrossCurrencyRate</code> field value in database.
	 */
	public double getCrossCurrencyRate() {
		return this.crossCurrencyRate;
	}

	/**
	 * Sets the <code>CrossCurrencyRate</code> property of this bean.
	 * 
	 * @param crossCurrencyRate the value for <code>CrossCurrencyRate</code> property.
	 */
	public void setCrossCurrencyRate(double crossCurrencyRate) {
		this.crossCurrencyRate = crossCurrencyRate;
	}

	/**
	 * Returns the <code>AcctToBaseRate</code> property of this bean.
	 * 
	 * @return the <code>AcctToBaseRate</code> field value in database.
	 */
	public double getAcctToBaseRate() {
		return this.acctToBaseRate;
	}

	/**
	 * Sets the <code>AcctToBaseRate</code> property of this bean.
	 * 
	 * @param acctToBaseRate the value for <code>AcctToBaseRate</code> property.
	 */
	public void setAcctToBaseRate(double acctToBaseRate) {
		this.acctToBaseRate = acctToBaseRate;
	}

	/**
	 * Returns the <code>Series</code> property of this bean.
	 * 
	 * @return the <code>Series</code> field value in database.
	 */
	public String getSeries() {
		return this.series;
	}

	/**
	 * Sets the <code>Series</code> property of this bean.
	 * 
	 * @param series the value for <code>Series</code> property.
	 */
	public void setSeries(String series) {
		this.series = series;
	}

	/**
	 * Returns the <code>isPassbookPrinted</code> property of this bean.
	 * 
	 * @return the <code>isPassbookPrinted</code> field value in database.
	 */
	public boolean isPassbookPrinted() {
		// Read through isPassbookPrinted; the setter is setIsPassbookPrinted.
		return this.passbookPrinted;
	}

	/**
	 * Sets the <code>isPassbookPrinted</code> property of this bean.
	 * 
	 * @param isPassbookPrinted the value for <code>isPassbookPrinted</code> property.
	 */
	public void setIsPassbookPrinted(boolean isPassbookPrinted) {
		// Writes the field read by isPassbookPrinted; there is no setPassbookPrinted.
		this.passbookPrinted = isPassbookPrinted;
	}

	/**
	 * Returns the <code>BatchNo</code> property of this bean.
	 * 
	 * @return the <code>BatchNo</code> field value in database.
	 */
	public long getBatchNo() {
		// Used as the lookup code in Transaction when batch display is on. Reads 0 when never set.
		return this.batchNo;
	}

	/**
	 * Sets the <code>BatchNo</code> property of this bean.
	 * 
	 * @param batchNo the value for <code>BatchNo</code> property.
	 */
	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

	/**
	 * Returns the <code>ClearingType</code> property of this bean.
	 * 
	 * @return the <code>ClearingType</code> field value in database.
	 */
	public String getClearingType() {
		return this.clearingType;
	}

	/**
	 * Sets the <code>ClearingType</code> property of this bean.
	 * 
	 * @param clearingType the value for <code>ClearingType</code> property.
	 */
	public void setClearingType(String clearingType) {
		this.clearingType = clearingType;
	}

	/**
	 * Returns the <code>TransactionType</code> property of this bean.
	 * 
	 * @return the <code>TransactionType</code> field value in database.
	 */
	public String getTransactionType() {
		// Free string with no check against the type codes in Transaction. Null when unset.
		return this.transactionType;
	}

	/**
	 * Sets the <code>TransactionType</code> property of this bean.
	 * 
	 * @param transactionType the value for <code>TransactionType</code> property.
	 */
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	/**
	 * Returns the <code>InterestBalance</code> property of this bean.
	 * 
	 * @return the <code>InterestBalance</code> field value in database.
	 */
	public double getInterestBalance() {
		return this.interestBalance;
	}

	/**
	 * Sets the <code>InterestBalance</code> property of this bean.
	 * 
	 * @param interestBalance the value for <code>InterestBalance</code> property.
	 */
	public void setInterestBalance(double interestBalance) {
		this.interestBalance = interestBalance;
	}

	/**
	 * Returns the <code>PrincipleBalance</code> property of this bean.
	 * 
	 * @return the <code>PrincipleBalance</code> field value in database.
	 */
	public double getPrincipleBalance() {
		return this.principleBalance;
	}

	/**
	 * Sets the <code>PrincipleBalance</code> property of this bean.
	 * 
	 * @param principleBalance the value for <code>PrincipleBalance</code> property.
	 */
	public void setPrincipleBalance(double principleBalance) {
		this.principleBalance = principleBalance;
	}

	/**
	 * Returns the <code>TransactionPrintBif</code> property of this bean.
	 * 
	 * @return the <code>TransactionPrintBif</code> field value in database.
	 */
	public double getTransactionPrintBif() {
		return this.transactionPrintBif;
	}

	/**
	 * Sets the <code>TransactionPrintBif</code> property of this bean.
	 * 
	 * @param transactionPrintBif the value for <code>TransactionPrintBif</code> property.
	 */
	public void setTransactionPrintBif(double transactionPrintBif) {
		this.transactionPrintBif = transactionPrintBif;
	}

	/**
	 * Returns the <code>TransactionBif</code> property of this bean.
	 * 
	 * @return the <code>TransactionBif</code> field value in database.
	 */
	public double getTransactionBif() {
		return this.transactionBif;
	}

	/**
	 * Sets the <code>TransactionBif</code> property of this bean.
	 * 
	 * @param transactionBif the value for <code>TransactionBif</code> property.
	 */
	public void setTransactionBif(double transactionBif) {
		this.transactionBif = transactionBif;
	}

	/**
	 * Returns the <code>ChargeBalance</code> property of this bean.
	 * 
	 * @return the <code>ChargeBalance</code> field value in database.
	 */
	public double getChargeBalance() {
		return this.chargeBalance;
	}

	/**
	 * Sets the <code>ChargeBalance</code> property of this bean.
	 * 
	 * @param chargeBalance the value for <code>ChargeBalance</code> property.
	 */
	public void setChargeBalance(double chargeBalance) {
		this.chargeBalance = chargeBalance;
	}

	/**
	 * Returns the <code>TransactionChargeBif</code> property of this bean.
	 * 
	 * @return the <code>TransactionChargeBif</code> field value in database.
	 */
	public double getTransactionChargeBif() {
		return this.transactionChargeBif;
	}

	/**
	 * Sets the <code>TransactionChargeBif</code> property of this bean.
	 * 
	 * @param transactionChargeBif the value for <code>TransactionChargeBif</code> property.
	 */
	public void setTransactionChargeBif(double transactionChargeBif) {
		this.transactionChargeBif = transactionChargeBif;
	}

	/**
	 * Returns the <code>BifDone</code> property of this bean.
	 * 
	 * @return the <code>BifDone</code> field value in database.
	 */
	public String getBifDone() {
		// Kept as a String, not a boolean, so callers compare its value rather than test it.
		return this.bifDone;
	}

	/**
	 * Sets the <code>BifDone</code> property of this bean.
	 * 
	 * @param bifDone the value for <code>BifDone</code> property.
	 */
	public void setBifDone(String bifDone) {
		this.bifDone = bifDone;
	}

	/**
	 * Returns the <code>TdIssued</code> property of this bean.
	 * 
	 * @return the <code>TdIssued</code> field value in database.
	 */
	public String getTdIssued() {
		return this.tdIssued;
	}

	/**
	 * Sets the <code>TdIssued</code> property of this bean.
	 * 
	 * @param tdIssued the value for <code>TdIssued</code> property.
	 */
	public void setTdIssued(String tdIssued) {
		this.tdIssued = tdIssued;
	}

	/**
	 * Returns the <code>Fngrndx</code> property of this bean.
	 * 
	 * @return the <code>Fngrndx</code> field value in database.
	 */
	public int getFngrndx() {
		// An int, unlike the long number fields; reads 0 when unset.
		return this.fngrndx;
	}

	/**
	 * Sets the <code>Fngrndx</code> property of this bean.
	 * 
	 * @param fngrndx the value for <code>Fngrndx</code> property.
	 */
	public void setFngrndx(int fngrndx) {
		this.fngrndx = fngrndx;
	}

	/**
	 * Returns the <code>RecoveryCode</code> property of this bean.
	 * 
	 * @return the <code>RecoveryCode</code> field value in database.
	 */
	public int getRecoveryCode() {
		// An int; reads 0 when unset.
		return this.recoveryCode;
	}

	/**
	 * Sets the <code>RecoveryCode</code> property of this bean.
	 * 
	 * @param recoveryCode the value for <code>RecoveryCode</code> property.
	 */
	public void setRecoveryCode(int recoveryCode) {
		this.recoveryCode = recoveryCode;
	}

	/**
	 * Returns the <code>isForm6061</code> property of this bean.
	 * 
	 * @return the <code>isForm6061</code> field value in database.
	 */
	public boolean isForm6061() {
		// Read through isForm6061; the setter is setIsForm6061.
		return this.form6061;
	}

	/**
	 * Sets the <code>isForm6061</code> property of this bean.
	 * 
	 * @param isForm6061 the value for <code>isForm6061</code> property.
	 */
	public void setIsForm6061(boolean isForm6061) {
		// Writes the field read by isForm6061; there is no setForm6061.
		this.form6061 = isForm6061;
	}


}
