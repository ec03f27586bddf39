/*
 * Maps the TRANSFERTRANSACTIONS table onto a bean. A static registry ties each logical property
 * name to its database column, its getter method name, and whether updates may change it. Instance
 * fields hold one row's values. The metadata methods answer from that registry, and
 * getReverseMapping inverts it so a column name can be resolved to its property. The registry and
 * the reverse map are static, so every instance shares them: the registry is filled when the class
 * loads, and the reverse map is built on first request.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Description: database mapping for the TRANSFERTRANSACTIONS table
 */
public abstract class TransferTransactionsBase extends DMPersist {
	//DB field mapping related
	private static DmHashArray dbFieldMaps = new DmHashArray();
	/**
	 * Built lazily and published through a volatile write, so a thread either sees null or a fully
	 * built map, never a partly filled one.
	 */
	private static volatile HashMap reverseMapping = null;

	//table name
	public static final String TABLE_NAME = "TRANSFERTRANSACTIONS";

	/**
	 * The PROP_ names are the registry keys and the logical field names used by every metadata
	 * method, so each one must match exactly one entry in the static block.
	 */
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_BATCH_NO = "BatchNo";
	public static final String PROP_BATCH_DATE = "BatchDate";
	public static final String PROP_DEBIT_BRANCH = "DebitBranch";
	public static final String PROP_DEBIT_MODULE = "DebitModule";
	public static final String PROP_DEBIT_SCHEME = "DebitScheme";
	public static final String PROP_DEBIT_ACCOUNT_NO = "DebitAccountNo";
	public static final String PROP_DEBIT_ACCT_ISN = "DebitAcctIsn";
	public static final String PROP_DEBIT_PARTICULARS = "DebitParticulars";
	public static final String PROP_BRANCH_TRANS_DATE = "BranchTransDate";
	public static final String PROP_TRANSACTION_TYPE = "TransactionType";
	public static final String PROP_TRANSFER_CODE = "TransferCode";
	public static final String PROP_TRANSACTION_AMOUNT = "TransactionAmount";
	public static final String PROP_CREDIT_BRANCH = "CreditBranch";
	public static final String PROP_CREDIT_MODULE = "CreditModule";
	public static final String PROP_CREDIT_SCHEME = "CreditScheme";
	public static final String PROP_CREDIT_ACCOUNT_NO = "CreditAccountNo";
	public static final String PROP_CREDIT_ACCT_ISN = "CreditAcctIsn";
	public static final String PROP_CREDIT_PARTICULARS = "CreditParticulars";
	public static final String PROP_TRANSACTION_STATUS = "TransactionStatus";
	public static final String PROP_OPERATOR_ID = "OperatorId";
	public static final String PROP_OFFICER_ID = "OfficerId";

	/**
	 * A row is identified by bank, branch, batch number and batch date together; each of these
	 * four is registered as not modifiable.
	 */
	private static final String[] primaryKeyFields = new String[] {
		PROP_BANK,
		PROP_BRANCH,
		PROP_BATCH_NO,
		PROP_BATCH_DATE
	};


	static {
		// {logicalFieldName, dbColumnName, getterMethodName, is modifiable}
		dbFieldMaps.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		// The fourth constructor argument is false for the key fields and true for all the rest.
		dbFieldMaps.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		dbFieldMaps.put(PROP_BATCH_NO, new DbFieldMap(PROP_BATCH_NO, "BATCHNO", "getBatchNo", false));
		dbFieldMaps.put(PROP_BATCH_DATE, new DbFieldMap(PROP_BATCH_DATE, "BATCHDATE", "getBatchDate", false));
		// Column names are abbreviated (DR for debit, CR for credit), so they cannot be derived
		// from the property names and must be listed here.
		dbFieldMaps.put(PROP_DEBIT_BRANCH, new DbFieldMap(PROP_DEBIT_BRANCH, "DRBRANCH", "getDebitBranch", true));
		dbFieldMaps.put(PROP_DEBIT_MODULE, new DbFieldMap(PROP_DEBIT_MODULE, "DRMODULE", "getDebitModule", true));
		dbFieldMaps.put(PROP_DEBIT_SCHEME, new DbFieldMap(PROP_DEBIT_SCHEME, "DRSCHEME", "getDebitScheme", true));
		dbFieldMaps.put(PROP_DEBIT_ACCOUNT_NO, new DbFieldMap(PROP_DEBIT_ACCOUNT_NO, "DRACCOUNTNO", "getDebitAccountNo", true));
		// The getter names are stored as plain strings, so renaming a getter such as
		// getDebitAcctIsn without updating its entry here breaks the mapping with no compile
		// error.
		dbFieldMaps.put(PROP_DEBIT_ACCT_ISN, new DbFieldMap(PROP_DEBIT_ACCT_ISN, "DRACCOUNTISN", "getDebitAcctIsn", true));
		dbFieldMaps.put(PROP_DEBIT_PARTICULARS, new DbFieldMap(PROP_DEBIT_PARTICULARS, "DRPARTICULARS", "getDebitParticulars", true));
		dbFieldMaps.put(PROP_BRANCH_TRANS_DATE, new DbFieldMap(PROP_BRANCH_TRANS_DATE, "BRTRANSDATE", "getBranchTransDate", true));
		dbFieldMaps.put(PROP_TRANSACTION_TYPE, new DbFieldMap(PROP_TRANSACTION_TYPE, "TXNTYPE", "getTransactionType", true));
		dbFieldMaps.put(PROP_TRANSFER_CODE, new DbFieldMap(PROP_TRANSFER_CODE, "TRANSCODE", "getTransferCode", true));
		dbFieldMaps.put(PROP_TRANSACTION_AMOUNT, new DbFieldMap(PROP_TRANSACTION_AMOUNT, "TXNAMOUNT", "getTransactionAmount", true));
		dbFieldMaps.put(PROP_CREDIT_BRANCH, new DbFieldMap(PROP_CREDIT_BRANCH, "CRBRANCH", "getCreditBranch", true));
		dbFieldMaps.put(PROP_CREDIT_MODULE, new DbFieldMap(PROP_CREDIT_MODULE, "CRMODULE", "getCreditModule", true));
		dbFieldMaps.put(PROP_CREDIT_SCHEME, new DbFieldMap(PROP_CREDIT_SCHEME, "CRSCHEME", "getCreditScheme", true));
		dbFieldMaps.put(PROP_CREDIT_ACCOUNT_NO, new DbFieldMap(PROP_CREDIT_ACCOUNT_NO, "CRACCOUNTNO", "getCreditAccountNo", true));
		dbFieldMaps.put(PROP_CREDIT_ACCT_ISN, new DbFieldMap(PROP_CREDIT_ACCT_ISN, "CRACCOUNTISN", "getCreditAcctIsn", true));
		dbFieldMaps.put(PROP_CREDIT_PARTICULARS, new DbFieldMap(PROP_CREDIT_PARTICULARS, "CRPARTICULARS", "getCreditParticulars", true));
		dbFieldMaps.put(PROP_TRANSACTION_STATUS, new DbFieldMap(PROP_TRANSACTION_STATUS, "TXNSTATUS", "getTransactionStatus", true));
		dbFieldMaps.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true));
		// With this entry the registry holds 23 fields, the four key fields plus 19 modifiable
		// ones.
		dbFieldMaps.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
	}

	//fields
	private String bank;
	/**
	 * String and Date fields start as null, and the numeric fields start at 0 until a setter or
	 * the RowSet constructor fills them.
	 */
	private String branch;
	private long batchNo;
	/**
	 * Uses java.sql.Date, the JDBC date type, for both date columns.
	 */
	private Date batchDate;
	private String debitBranch;
	private String debitModule;
	private String debitScheme;
	private String debitAccountNo;
	private long debitAcctIsn;
	private String debitParticulars;
	private Date branchTransDate;
	private String transactionType;
	private int transferCode;
	/**
	 * The amount is kept as a double, so it carries binary floating-point rounding.
	 */
	private double transactionAmount;
	private String creditBranch;
	private String creditModule;
	private String creditScheme;
	private String creditAccountNo;
	private long creditAcctIsn;
	private String creditParticulars;
	private String transactionStatus;
	private String operatorId;
	private String officerId;

	/**
	 * Public constructor
	 */
	public TransferTransactionsBase() {
		super();
	}

	public TransferTransactionsBase(RowSet _rowSet) {
		super(_rowSet);
	}

	/**
	 * Returns the shared static array itself, not a copy, so writing into it would change the key
	 * for every instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	/**
	 * Get the db table name
	 * @return String
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Get all the logical field names
	 * @return String[]
	 */
	public String[] getLogicalFields() {
		// Each call copies the registry's ordered key list into a new array, so the field order
		// follows the order DmHashArray keeps for its keys.
		return (String[]) dbFieldMaps.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Get db column name corresponding to the logical field name
	 */
	public String getDbColumnFor(String logicalName) {
		// Expects a registered logical name; the registry result is cast and dereferenced with no
		// check.
		return ((DbFieldMap) dbFieldMaps.get(logicalName)).getDbColName();
	}

	/**
	 * Find whether the field is modifiable
	 * @return boolean
	 */
	public boolean isModifiable(String logicalName) {
		// Reads the flag stored as the fourth argument in the static block, which is false only
		// for the four primary key fields.
		return ((DbFieldMap) dbFieldMaps.get(logicalName)).isModifiable();
	}

	/**
	 * Get getter method name of this logical field
	 */
	public String getGetterMethodFor(String logicalName) {
		// Returns the method name as text, exactly as registered in the static block.
		return ((DbFieldMap) dbFieldMaps.get(logicalName)).getGetterMethodName();
	}

	/**
	 * Gives the inverse of the registry, from column name to logical name, for example "DRBRANCH"
	 * to "DebitBranch" and "TXNAMOUNT" to "TransactionAmount".
	 */
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null) 	return null;

		// Two threads may both find null and both build the map; they build identical contents, so
		// whichever write lands last is harmless.
		if (reverseMapping == null) {
			// The map is sized to the field count, 23 here.
			HashMap map = new HashMap(logicalFields.length);
			for ( int i=0; i<logicalFields.length; i++) {
				String logicalField = logicalFields[i];
				String dbColumnFor = getDbColumnFor(logicalField);
				// Column names in the registry are distinct, so no logical name overwrites another
				// here.
				map.put(dbColumnFor, logicalField);
			}
			// The map is assigned only after it is complete, which keeps the volatile read above
			// from ever seeing a partial map.
			reverseMapping = map;
		}
		// Every caller gets the same shared map instance.
		return reverseMapping;
	}

	public String getBank() {
		return this.bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return this.branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	/**
	 * The batch number is a long, and TransferTransactions uses it as the lookup code.
	 */
	public long getBatchNo() {
		return this.batchNo;
	}

	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

	public Date getBatchDate() {
		return this.batchDate;
	}

	public void setBatchDate(Date batchDate) {
		this.batchDate = batchDate;
	}

	public String getDebitBranch() {
		return this.debitBranch;
	}

	public void setDebitBranch(String debitBranch) {
		this.debitBranch = debitBranch;
	}

	public String getDebitModule() {
		return this.debitModule;
	}

	public void setDebitModule(String debitModule) {
		this.debitModule = debitModule;
	}

	public String getDebitScheme() {
		return this.debitScheme;
	}

	public void setDebitScheme(String debitScheme) {
		this.debitScheme = debitScheme;
	}

	public String getDebitAccountNo() {
		return this.debitAccountNo;
	}

	public void setDebitAccountNo(String debitAccountNo) {
		this.debitAccountNo = debitAccountNo;
	}

	public long getDebitAcctIsn() {
		return this.debitAcctIsn;
	}

	public void setDebitAcctIsn(long debitAcctIsn) {
		this.debitAcctIsn = debitAcctIsn;
	}

	public String getDebitParticulars() {
		return this.debitParticulars;
	}

	public void setDebitParticulars(String debitParticulars) {
		this.debitParticulars = debitParticulars;
	}

	public Date getBranchTransDate() {
		return this.branchTransDate;
	}

	public void setBranchTransDate(Date branchTransDate) {
		this.branchTransDate = branchTransDate;
	}

	public String getTransactionType() {
		return this.transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	/**
	 * The transfer code is an int.
	 */
	public int getTransferCode() {
		return this.transferCode;
	}

	public void setTransferCode(int transferCode) {
		this.transferCode = transferCode;
	}

	public double getTransactionAmount() {
		return this.transactionAmount;
	}

	public void setTransactionAmount(double transactionAmount) {
		this.transactionAmount = transactionAmount;
	}

	public String getCreditBranch() {
		return this.creditBranch;
	}

	public void setCreditBranch(String creditBranch) {
		this.creditBranch = creditBranch;
	}

	public String getCreditModule() {
		return this.creditModule;
	}

	public void setCreditModule(String creditModule) {
		this.creditModule = creditModule;
	}

	public String getCreditScheme() {
		return this.creditScheme;
	}

	public void setCreditScheme(String creditScheme) {
		this.creditScheme = creditScheme;
	}

	public String getCreditAccountNo() {
		return this.creditAccountNo;
	}

	public void setCreditAccountNo(String creditAccountNo) {
		this.creditAccountNo = creditAccountNo;
	}

	public long getCreditAcctIsn() {
		return this.creditAcctIsn;
	}

	public void setCreditAcctIsn(long creditAcctIsn) {
		this.creditAcctIsn = creditAcctIsn;
	}

	public String getCreditParticulars() {
		return this.creditParticulars;
	}

	public void setCreditParticulars(String creditParticulars) {
		this.creditParticulars = creditParticulars;
	}

	public String getTransactionStatus() {
		return this.transactionStatus;
	}

	public void setTransactionStatus(String transactionStatus) {
		this.transactionStatus = transactionStatus;
	}

	public String getOperatorId() {
		return this.operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getOfficerId() {
		return this.officerId;
	}

	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}

}
