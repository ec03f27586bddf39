package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistence base for table TEMPXFRTXN. It uses a static fieldMappings table, shared by all
 * instances and keyed by the PROP_ constants.
 */
public abstract class TempXfrTxnBase extends DMPersist {

	/**
	 * Filled once in the static block below. getLogicalFields returns its keys in the order given
	 * by getOrderedKeyList.
	 */
	private static DmHashArray fieldMappings;

	/**
	 * Built on the first getReverseMapping call and reused afterwards by every instance.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "TEMPXFRTXN";

	public static final String PROP_CLOSED_BANK = "ClosedBank";

	public static final String PROP_CLOSED_BRANCH = "ClosedBranch";

	public static final String PROP_CLOSED_MODULE = "ClosedModule";

	public static final String PROP_CLOSED_SCHEME = "ClosedScheme";

	public static final String PROP_CLOSED_ACCT_NO = "ClosedAcctNo";

	public static final String PROP_CLOSED_ACCT_ISN = "ClosedAcctIsn";

	public static final String PROP_TRANSFER_BANK = "TransferBank";

	public static final String PROP_TRANSFER_BRANCH = "TransferBranch";

	public static final String PROP_TRANSFER_MODULE = "TransferModule";

	public static final String PROP_TRANSFER_SCHEME = "TransferScheme";

	public static final String PROP_TRANSFER_ACCT_NO = "TransferAcctNo";

	public static final String PROP_TRANSFER_ACCT_ISN = "TransferAcctIsn";

	public static final String PROP_TRANSFER_AMOUNT = "TransferAmount";

	public static final String PROP_TRANSFER_IND = "TransferInd";

	public static final String PROP_PARTICULARS = "Particulars";

	public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";

	public static final String PROP_INSTRUMENT_NO = "InstrumentNo";

	public static final String PROP_INSTRUMENT_DATE = "InstrumentDate";

	public static final String PROP_CURRENCY_CODE = "CurrencyCode";

	/**
	 * The property name is long, but its column is the short "FCYTRNAMT". Code that needs the
	 * column must go through getDbColumnFor rather than derive the column from the name.
	 */
	public static final String PROP_FOREIGN_CURRENCY_TRANSFER_AMOUNT = "ForeignCurrencyTransferAmount";

	public static final String PROP_EXCHANGE_RATE = "ExchangeRate";

	public static final String PROP_USER_ID = "UserId";

	public static final String PROP_OFFICER_ID = "OfficerId";

	public static final String PROP_CHARGE_CODE = "ChargeCode";

	public static final String PROP_SERIES = "Series";

	/**
	 * No property is declared a key, so getPrimaryKeyFields returns an empty array.
	 */
	private static final String[] primaryKeyFields = new String[] {};

	static {
		fieldMappings = new DmHashArray();
		// Arguments are property name, column name, getter name and modifiable flag. All 25 fields
		// are modifiable. The getter name is only a string, so a renamed getter needs its entry
		// changed too.
		fieldMappings.put(PROP_CLOSED_BANK, new DbFieldMap(PROP_CLOSED_BANK,
				"CLOSEDBANK", "getClosedBank", true));
		fieldMappings.put(PROP_CLOSED_BRANCH, new DbFieldMap(PROP_CLOSED_BRANCH,
				"CLOSEDBRANCH", "getClosedBranch", true));
		fieldMappings.put(PROP_CLOSED_MODULE, new DbFieldMap(PROP_CLOSED_MODULE,
				"CLOSEDMODULE", "getClosedModule", true));
		fieldMappings.put(PROP_CLOSED_SCHEME, new DbFieldMap(PROP_CLOSED_SCHEME,
				"CLOSEDSCHEME", "getClosedScheme", true));
		// Several columns do not follow the property name. ClosedAcctNo maps to CLOSEDACNO,
		// ClosedAcctIsn to CLOSEDACISN, TransferAcctNo to TRANSFERACCOUNTNO and TransferAcctIsn to
		// TRANSFERACCOUNTISN. TransferAmount maps to TRANSAMT, TransferInd to TRANSIND,
		// InstrumentNo to INSTRNO and InstrumentDate to INSTRDATE.
		fieldMappings.put(PROP_CLOSED_ACCT_NO, new DbFieldMap(PROP_CLOSED_ACCT_NO,
				"CLOSEDACNO", "getClosedAcctNo", true));
		fieldMappings.put(PROP_CLOSED_ACCT_ISN, new DbFieldMap(PROP_CLOSED_ACCT_ISN,
				"CLOSEDACISN", "getClosedAcctIsn", true));
		fieldMappings.put(PROP_TRANSFER_BANK, new DbFieldMap(PROP_TRANSFER_BANK,
				"TRANSFERBANK", "getTransferBank", true));
		fieldMappings.put(PROP_TRANSFER_BRANCH, new DbFieldMap(PROP_TRANSFER_BRANCH,
				"TRANSFERBRANCH", "getTransferBranch", true));
		fieldMappings.put(PROP_TRANSFER_MODULE, new DbFieldMap(PROP_TRANSFER_MODULE,
				"TRANSFERMODULE", "getTransferModule", true));
		fieldMappings.put(PROP_TRANSFER_SCHEME, new DbFieldMap(PROP_TRANSFER_SCHEME,
				"TRANSFERSCHEME", "getTransferScheme", true));
		fieldMappings.put(PROP_TRANSFER_ACCT_NO, new DbFieldMap(PROP_TRANSFER_ACCT_NO,
				"TRANSFERACCOUNTNO", "getTransferAcctNo", true));
		fieldMappings.put(PROP_TRANSFER_ACCT_ISN, new DbFieldMap(PROP_TRANSFER_ACCT_ISN,
				"TRANSFERACCOUNTISN", "getTransferAcctIsn", true));
		fieldMappings.put(PROP_TRANSFER_AMOUNT, new DbFieldMap(PROP_TRANSFER_AMOUNT,
				"TRANSAMT", "getTransferAmount", true));
		fieldMappings.put(PROP_TRANSFER_IND, new DbFieldMap(PROP_TRANSFER_IND,
				"TRANSIND", "getTransferInd", true));
		fieldMappings.put(PROP_PARTICULARS, new DbFieldMap(PROP_PARTICULARS,
				"PARTICULARS", "getParticulars", true));
		fieldMappings.put(PROP_INSTRUMENT_CODE, new DbFieldMap(PROP_INSTRUMENT_CODE,
				"INSTRUMENTCODE", "getInstrumentCode", true));
		fieldMappings.put(PROP_INSTRUMENT_NO, new DbFieldMap(PROP_INSTRUMENT_NO,
				"INSTRNO", "getInstrumentNo", true));
		fieldMappings.put(PROP_INSTRUMENT_DATE, new DbFieldMap(PROP_INSTRUMENT_DATE,
				"INSTRDATE", "getInstrumentDate", true));
		fieldMappings.put(PROP_CURRENCY_CODE, new DbFieldMap(PROP_CURRENCY_CODE,
				"CURRENCYCODE", "getCurrencyCode", true));
		fieldMappings.put(PROP_FOREIGN_CURRENCY_TRANSFER_AMOUNT, new DbFieldMap(PROP_FOREIGN_CURRENCY_TRANSFER_AMOUNT,
				"FCYTRNAMT", "getForeignCurrencyTransferAmount", true));
		fieldMappings.put(PROP_EXCHANGE_RATE, new DbFieldMap(PROP_EXCHANGE_RATE,
				"EXCHANGERATE", "getExchangeRate", true));
		fieldMappings.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID,
				"USERID", "getUserId", true));
		fieldMappings.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID,
				"OFFICERID", "getOfficerId", true));
		fieldMappings.put(PROP_CHARGE_CODE, new DbFieldMap(PROP_CHARGE_CODE,
				"CHARGECODE", "getChargeCode", true));
		fieldMappings.put(PROP_SERIES, new DbFieldMap(PROP_SERIES,
				"SERIES", "getSeries", true));
	}

	private String closedBank;

	private String closedBranch;

	private String closedModule;

	private String closedScheme;

	private String closedAcctNo;

	/**
	 * The account number is held as a String and the Isn as a long; the same split applies to the
	 * transfer account below.
	 */
	private long closedAcctIsn;

	private String transferBank;

	private String transferBranch;

	private String transferModule;

	private String transferScheme;

	private String transferAcctNo;

	private long transferAcctIsn;

	/**
	 * This amount, the foreign amount and the exchange rate are doubles. This class applies no
	 * rounding or scale to them.
	 */
	private double transferAmount;

	private String transferInd;

	private String particulars;

	private String instrumentCode;

	private long instrumentNo;

	private Date instrumentDate;

	private String currencyCode;

	private double foreignCurrencyTransferAmount;

	private double exchangeRate;

	private String userId;

	private String officerId;

	private String chargeCode;

	private String series;

	public TempXfrTxnBase() {

	}

	/**
	 * Passes rs to the DMPersist constructor. This class sets no fields itself.
	 */
	public TempXfrTxnBase(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns a fresh array on each call. With the entries above, its length is 25.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMappings.getOrderedKeyList().toArray(
				new String[0]);
	}

	/**
	 * fieldname must be one of the PROP_ constants. The result of get is cast and dereferenced
	 * without a check.
	 */
	public String getDbColumnFor(String fieldname) {
		return ((DbFieldMap) fieldMappings.get(fieldname)).getDbColName();
	}

	/**
	 * True for every field of this table.
	 */
	public boolean isModifiable(String fieldname) {
		return ((DbFieldMap) fieldMappings.get(fieldname)).isModifiable();
	}

	public String getGetterMethodFor(String fieldname) {
		return ((DbFieldMap) fieldMappings.get(fieldname)).getGetterMethodName();
	}

	/**
	 * Maps each column back to its property, for example "TRANSAMT" to "TransferAmount" and
	 * "FCYTRNAMT" to "ForeignCurrencyTransferAmount". Returns null only when getLogicalFields
	 * gives null.
	 */
	public HashMap getReverseMapping() {
		String[] field = getLogicalFields();
		if (field != null) {
			if (reverseMapping == null) {
				HashMap map = new HashMap(field.length);
				for (int i = 0; i < field.length; i++) {
					String fieldName = field[i];
					String DbCol = getDbColumnFor(fieldName);
					// Column names must stay distinct. A repeated column would overwrite the
					// earlier property here.
					map.put(DbCol, fieldName);
				}
				reverseMapping = map;
			}
			return reverseMapping;
		} else {
			return null;
		}
	}

	/**
	 * Getter method for closedBank
	 * 
	 * @return String
	 */
	public String getClosedBank() {
		return closedBank;
	}

	/**
	 * 
	 * Setter method for closedBank
	 */
	public void setClosedBank(String s) {
		this.closedBank = s;
	}

	/**
	 * Getter method for closedBranch
	 * 
	 * @return String
	 */
	public String getClosedBranch() {
		return closedBranch;
	}

	/**
	 * 
	 * Setter method for closedBranch
	 */
	public void setClosedBranch(String s) {
		this.closedBranch = s;
	}

	/**
	 * Getter method for closedModule
	 * 
	 * @return String
	 */
	public String getClosedModule() {
		return closedModule;
	}

	/**
	 * 
	 * Setter method for closedModule
	 */
	public void setClosedModule(String s) {
		this.closedModule = s;
	}

	/**
	 * Getter method for closedScheme
	 * 
	 * @return String
	 */
	public String getClosedScheme() {
		return closedScheme;
	}

	/**
	 * 
	 * Setter method for closedScheme
	 */
	public void setClosedScheme(String s) {
		this.closedScheme = s;
	}

	/**
	 * Getter method for closedAcctNo
	 * 
	 * @return String
	 */
	public String getClosedAcctNo() {
		return closedAcctNo;
	}

	/**
	 * 
	 * Setter method for closedAcctNo
	 */
	public void setClosedAcctNo(String s) {
		this.closedAcctNo = s;
	}

	/**
	 * Getter method for closedAcctIsn
	 * 
	 * @return long
	 */
	public long getClosedAcctIsn() {
		return closedAcctIsn;
	}

	/**
	 * 
	 * Setter method for closedAcctIsn
	 */
	public void setClosedAcctIsn(long l) {
		this.closedAcctIsn = l;
	}

	/**
	 * Getter method for transferBank
	 * 
	 * @return String
	 */
	public String getTransferBank() {
		return transferBank;
	}

	/**
	 * 
	 * Setter method for transferBank
	 */
	public void setTransferBank(String s) {
		this.transferBank = s;
	}

	/**
	 * Getter method for transferBranch
	 * 
	 * @return String
	 */
	public String getTransferBranch() {
		return transferBranch;
	}

	/**
	 * 
	 * Setter method for transferBranch
	 */
	public void setTransferBranch(String s) {
		this.transferBranch = s;
	}

	/**
	 * Getter method for transferModule
	 * 
	 * @return String
	 */
	public String getTransferModule() {
		return transferModule;
	}

	/**
	 * 
	 * Setter method for transferModule
	 */
	public void setTransferModule(String s) {
		this.transferModule = s;
	}

	/**
	 * Getter method for transferScheme
	 * 
	 * @return String
	 */
	public String getTransferScheme() {
		return transferScheme;
	}

	/**
	 * 
	 * Setter method for transferScheme
	 */
	public void setTransferScheme(String s) {
		this.transferScheme = s;
	}

	/**
	 * Getter method for transferAcctNo
	 * 
	 * @return String
	 */
	public String getTransferAcctNo() {
		return transferAcctNo;
	}

	/**
	 * 
	 * Setter method for transferAcctNo
	 */
	public void setTransferAcctNo(String s) {
		this.transferAcctNo = s;
	}

	/**
	 * Getter method for transferAcctIsn
	 * 
	 * @return long
	 */
	public long getTransferAcctIsn() {
		return transferAcctIsn;
	}

	/**
	 * 
	 * Setter method for transferAcctIsn
	 */
	public void setTransferAcctIsn(long l) {
		this.transferAcctIsn = l;
	}

	/**
	 * Getter method for transferAmount
	 * 
	 * @return double
	 */
	public double getTransferAmount() {
		return transferAmount;
	}

	/**
	 * 
	 * Setter method for transferAmount
	 */
	public void setTransferAmount(double d) {
		this.transferAmount = d;
	}

	/**
	 * Getter method for transferInd
	 * 
	 * @return String
	 */
	public String getTransferInd() {
		return transferInd;
	}

	/**
	 * 
	 * Setter method for transferInd
	 */
	public void setTransferInd(String s) {
		this.transferInd = s;
	}

	/**
	 * Getter method for particulars
	 * 
	 * @return String
	 */
	public String getParticulars() {
		return particulars;
	}

	/**
	 * 
	 * Setter method for particulars
	 */
	public void setParticulars(String s) {
		this.particulars = s;
	}

	/**
	 * Getter method for instrumentCode
	 * 
	 * @return String
	 */
	public String getInstrumentCode() {
		return instrumentCode;
	}

	/**
	 * 
	 * Setter method for instrumentCode
	 */
	public void setInstrumentCode(String s) {
		this.instrumentCode = s;
	}

	/**
	 * Getter method for instrumentNo
	 * 
	 * @return long
	 */
	public long getInstrumentNo() {
		return instrumentNo;
	}

	/**
	 * 
	 * Setter method for instrumentNo
	 */
	public void setInstrumentNo(long l) {
		this.instrumentNo = l;
	}

	/**
	 * Getter method for instrumentDate
	 * 
	 * @return Date
	 */
	public Date getInstrumentDate() {
		return instrumentDate;
	}

	/**
	 * 
	 * Setter method for instrumentDate
	 */
	public void setInstrumentDate(Date d) {
		this.instrumentDate = d;
	}

	/**
	 * Getter method for currencyCode
	 * 
	 * @return String
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * 
	 * Setter method for currencyCode
	 */
	public void setCurrencyCode(String s) {
		this.currencyCode = s;
	}

	/**
	 * Getter method for foreignCurrencyTransferAmount
	 * 
	 * @return double
	 */
	public double getForeignCurrencyTransferAmount() {
		return foreignCurrencyTransferAmount;
	}

	/**
	 * 
	 * Setter method for foreignCurrencyTransferAmount
	 */
	public void setForeignCurrencyTransferAmount(double d) {
		this.foreignCurrencyTransferAmount = d;
	}

	/**
	 * Getter method for exchangeRate
	 * 
	 * @return double
	 */
	public double getExchangeRate() {
		return exchangeRate;
	}

	/**
	 * 
	 * Setter method for exchangeRate
	 */
	public void setExchangeRate(double d) {
		this.exchangeRate = d;
	}

	/**
	 * Getter method for userId
	 * 
	 * @return String
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * 
	 * Setter method for userId
	 */
	public void setUserId(String s) {
		this.userId = s;
	}

	/**
	 * Getter method for officerId
	 * 
	 * @return String
	 */
	public String getOfficerId() {
		return officerId;
	}

	/**
	 * 
	 * Setter method for officerId
	 */
	public void setOfficerId(String s) {
		this.officerId = s;
	}

	/**
	 * Getter method for chargeCode
	 * 
	 * @return String
	 */
	public String getChargeCode() {
		return chargeCode;
	}

	/**
	 * 
	 * Setter method for chargeCode
	 */
	public void setChargeCode(String s) {
		this.chargeCode = s;
	}

	/**
	 * Getter method for series
	 * 
	 * @return String
	 */
	public String getSeries() {
		return series;
	}

	/**
	 * 
	 * Setter method for series
	 */
	public void setSeries(String s) {
		this.series = s;
	}
}
