/*
 * Maps one row of the SUBMEMREJECTIONS table to a bean and describes that mapping to the
 * persistence layer. A static block fills fieldMap once, when the class loads, with one DbFieldMap
 * per logical property, pairing its column name, getter name and modifiable setting. The lookup
 * methods read only that map, so every instance shares it. getReverseMapping lazily inverts it
 * into a static column-to-property table, and the private fields with their accessors hold the row
 * values.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

/**
 * <p>
 * This table keeps track of the operators who have updated rejection details
 * during clearing.
 * </p>
 * <p>
 * This class is the value object for the data in the "SUBMEMREJECTIONS"
 * db table and is used by DMPersist.
 */
public class SubMemRejections extends DMPersist {

	/**
	 * Keyed by logical property name. It is filled only in the static block and never changed
	 * afterwards in this class, which is what lets the reverse mapping be cached.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Built on the first call of getReverseMapping and then shared by all instances. It is
	 * volatile, so a thread that reads a non-null value also sees every entry put into the map
	 * before the assignment.
	 */
	private static volatile HashMap reverseMapping = null;

	public SubMemRejections() {
	}

	/**
	 * Hands the row set to the DMPersist constructor; nothing in this class reads it.
	 */
	public SubMemRejections(javax.sql.RowSet rs) {
		super(rs);
	}

	static {

		// Each entry ties a logical name to a column and to a getter named only by a string.
		// Renaming a getter or a column therefore means editing the matching string here, because
		// nothing checks it at compile time.
		fieldMap.put("ProcessedBankCity", new DbFieldMap("ProcessedBankCity",
			"PRESEBANKCITY", "getProcessedBankCity", true));

		fieldMap.put("ProcessedBank", new DbFieldMap("ProcessedBank", "PRESEBANK",
			"getProcessedBank", true));

		fieldMap.put("ProcessedBranch", new DbFieldMap("ProcessedBranch",
			"PRESEBRANCH", "getProcessedBranch", true));

		fieldMap.put("DraweeBankCity", new DbFieldMap("DraweeBankCity",
			"DRAWEEBANKCITY", "getDraweeBankCity", true));

		fieldMap.put("DraweeBank", new DbFieldMap("DraweeBank", "DRAWEEBANK",
			"getDraweeBank", true));

		fieldMap.put("DraweeBranch", new DbFieldMap("DraweeBranch", "DRAWEEBRANCH",
			"getDraweeBranch", true));

		// ClearingDate and ItemSequenceNo (below) are the only entries built with false, and they
		// are exactly the two primary key fields listed further down.
		fieldMap.put("ClearingDate", new DbFieldMap("ClearingDate", "CLEARINGDT",
			"getClearingDate", false));

		fieldMap.put("InstrumentAmount", new DbFieldMap("InstrumentAmount",
			"INSTRUMENTAMT", "getInstrumentAmount", true));

		fieldMap.put("DecimalNo", new DbFieldMap("DecimalNo", "DECIMAL_NO",
			"getDecimalNo", true));

		fieldMap.put("InstrumentNo", new DbFieldMap("InstrumentNo", "INSTRUMENTNO",
			"getInstrumentNo", true));

		fieldMap.put("ItemSequenceNo", new DbFieldMap("ItemSequenceNo", "ITEMSEQNO",
			"getItemSequenceNo", false));

		fieldMap.put("TxnCode", new DbFieldMap("TxnCode", "TXNCODE", "getTxnCode",
			true));

		fieldMap.put("OperatorId", new DbFieldMap("OperatorId", "OPERATORID",
			"getOperatorId", true));

		fieldMap.put("EnteredTime", new DbFieldMap("EnteredTime", "ENTEREDTIME",
			"getEnteredTime", true));

		fieldMap.put("TransactionStatus", new DbFieldMap("TransactionStatus",
			"TXNSTATUS", "getTransactionStatus", true));

		fieldMap.put("MicrCode", new DbFieldMap("MicrCode", "MICRCODE",
			"getMicrCode", true));

		fieldMap.put("ChequeFileName", new DbFieldMap("ChequeFileName",
			"CHEQUEFILENAME", "getChequeFileName", true));

		// Both the logical name and the getter name are "isPassed", matching the boolean accessor
		// isPassed rather than a get-prefixed name; the setter is setIsPassed.
		fieldMap.put("isPassed", new DbFieldMap("isPassed", "PASSED", "isPassed",
			true));

	}

	// declare constants for property names 
	public static final String TABLE_NAME = "SUBMEMREJECTIONS";

	/**
	 * Each PROP_ value must equal its key in fieldMap, since lookups such as getDbColumnFor use
	 * the string directly as the key.
	 */
	public static final String PROP_PROCESSED_BANK_CITY = "ProcessedBankCity";

	public static final String PROP_PROCESSED_BANK = "ProcessedBank";

	public static final String PROP_PROCESSED_BRANCH = "ProcessedBranch";

	public static final String PROP_DRAWEE_BANK_CITY = "DraweeBankCity";

	public static final String PROP_DRAWEE_BANK = "DraweeBank";

	public static final String PROP_DRAWEE_BRANCH = "DraweeBranch";

	public static final String PROP_CLEARING_DATE = "ClearingDate";

	public static final String PROP_INSTRUMENT_AMOUNT = "InstrumentAmount";

	public static final String PROP_DECIMAL_NO = "DecimalNo";

	public static final String PROP_INSTRUMENT_NO = "InstrumentNo";

	public static final String PROP_ITEM_SEQUENCE_NO = "ItemSequenceNo";

	public static final String PROP_TXN_CODE = "TxnCode";

	public static final String PROP_OPERATOR_ID = "OperatorId";

	public static final String PROP_ENTERED_TIME = "EnteredTime";

	public static final String PROP_TRANSACTION_STATUS = "TransactionStatus";

	public static final String PROP_MICR_CODE = "MicrCode";

	public static final String PROP_CHEQUE_FILE_NAME = "ChequeFileName";

	public static final String PROP_IS_PASSED = "isPassed";

	/**
	 * Holds logical names, not column names; each must be a fieldMap key, so they resolve to
	 * CLEARINGDT and ITEMSEQNO.
	 */
	private static final String[] primaryKeyFields = { "ClearingDate",
		"ItemSequenceNo", };

	/**
	 * Returns the same static array on every call, so all instances and callers share one array.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Lists the logical names in the order that getOrderedKeyList gives, and getReverseMapping
	 * walks that same list.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(
			new String[] {});
	}

	/**
	 * This lookup and the two below cast the stored entry to DbFieldMap and call it at once, so
	 * logicalField must be a key put in the static block. For example, "ClearingDate" yields
	 * CLEARINGDT here.
	 */
	public String getDbColumnFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
	}

	/**
	 * Reads the modifiable setting of the entry; in the static block only ClearingDate and
	 * ItemSequenceNo are built with false.
	 */
	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
	}

	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
	}

	/**
	 * Walks every logical field, asks getDbColumnFor for its column and stores column to field, so
	 * "CLEARINGDT" maps back to "ClearingDate". If two fields shared a column, the later one in
	 * the walk would win, though all the columns above are distinct.
	 */
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null) {
			return null;
		} else {
			// Two threads may both see null here and each build a map. Since fieldMap does not
			// change after class loading, both maps hold the same pairs and either assignment
			// leaves a correct table.
			if (reverseMapping == null) {
				HashMap map = new HashMap(logicalFields.length);
				for (int i = 0; i < logicalFields.length; i++) {
					String logicalField = logicalFields[i];
					String dbColName = this.getDbColumnFor(logicalField);
					map.put(dbColName, logicalField);
				}
				reverseMapping = map;
			}
			return reverseMapping;
		}
	}

	private String processedBankCity;

	public String getProcessedBankCity() {
		return this.processedBankCity;
	}

	public void setProcessedBankCity(String processedBankCity) {
		this.processedBankCity = processedBankCity;
	}

	private String processedBank;

	public String getProcessedBank() {
		return this.processedBank;
	}

	public void setProcessedBank(String processedBank) {
		this.processedBank = processedBank;
	}

	private String processedBranch;

	public String getProcessedBranch() {
		return this.processedBranch;
	}

	public void setProcessedBranch(String processedBranch) {
		this.processedBranch = processedBranch;
	}

	private String draweeBankCity;

	public String getDraweeBankCity() {
		return this.draweeBankCity;
	}

	public void setDraweeBankCity(String draweeBankCity) {
		this.draweeBankCity = draweeBankCity;
	}

	private String draweeBank;

	public String getDraweeBank() {
		return this.draweeBank;
	}

	public void setDraweeBank(String draweeBank) {
		this.draweeBank = draweeBank;
	}

	private String draweeBranch;

	public String getDraweeBranch() {
		return this.draweeBranch;
	}

	public void setDraweeBranch(String draweeBranch) {
		this.draweeBranch = draweeBranch;
	}

	private Date clearingDate;

	public Date getClearingDate() {
		return this.clearingDate;
	}

	public void setClearingDate(Date clearingDate) {
		this.clearingDate = clearingDate;
	}

	/**
	 * As a primitive long this reads 0, not null, until it is set.
	 */
	private long instrumentAmount;

	public long getInstrumentAmount() {
		return this.instrumentAmount;
	}

	public void setInstrumentAmount(long instrumentAmount) {
		this.instrumentAmount = instrumentAmount;
	}

	private int decimalNo;

	public int getDecimalNo() {
		return this.decimalNo;
	}

	public void setDecimalNo(int decimalNo) {
		this.decimalNo = decimalNo;
	}

	private int instrumentNo;

	public int getInstrumentNo() {
		return this.instrumentNo;
	}

	public void setInstrumentNo(int instrumentNo) {
		this.instrumentNo = instrumentNo;
	}

	/**
	 * Forms the primary key together with clearingDate.
	 */
	private long itemSequenceNo;

	public long getItemSequenceNo() {
		return this.itemSequenceNo;
	}

	public void setItemSequenceNo(long itemSequenceNo) {
		this.itemSequenceNo = itemSequenceNo;
	}

	private int txnCode;

	public int getTxnCode() {
		return this.txnCode;
	}

	public void setTxnCode(int txnCode) {
		this.txnCode = txnCode;
	}

	private String operatorId;

	public String getOperatorId() {
		return this.operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	private Timestamp enteredTime;

	public Timestamp getEnteredTime() {
		return this.enteredTime;
	}

	public void setEnteredTime(Timestamp enteredTime) {
		this.enteredTime = enteredTime;
	}

	private String transactionStatus;

	public String getTransactionStatus() {
		return this.transactionStatus;
	}

	public void setTransactionStatus(String transactionStatus) {
		this.transactionStatus = transactionStatus;
	}

	private String micrCode;

	public String getMicrCode() {
		return this.micrCode;
	}

	public void setMicrCode(String micrCode) {
		this.micrCode = micrCode;
	}

	private String chequeFileName;

	public String getChequeFileName() {
		return this.chequeFileName;
	}

	public void setChequeFileName(String chequeFileName) {
		this.chequeFileName = chequeFileName;
	}

	/**
	 * Reads false until setIsPassed is called.
	 */
	private boolean passed;

	public boolean isPassed() {
		return this.passed;
	}

	public void setIsPassed(boolean passed) {
		this.passed = passed;
	}

}
