/*
 * Maps one row of the FREEZEREGISTER table to a Java object and back. A static field map, filled
 * once when the class loads, links each logical property name to its column, its getter name and a
 * boolean. getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor all read that
 * map, and getReverseMapping inverts it from column to property. The instance fields hold the row
 * values, and the RowSet constructor hands the row to DMPersist. Both static maps are shared by
 * every instance and every subclass object.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class FreezeRegisterBase extends DMPersist {
	// The fieldMap variable maintains an instance of business or logical field and
	// db-column name and other attributes of each field.
	// The key of the map is the name of business type attribute.
	// value is a DbFieldMap containing db-columns and other attributes
	private static DmHashArray fieldMap= new DmHashArray();
	// reverseMapping is a map keyed by name of the db-columns and value is the
	// name of business type attribute.
	// keyed by dbcolumns of the table


	private static volatile HashMap reverseMapping= null;


	public static final String TABLE_NAME= "FREEZEREGISTER";
	/* Constants for various business attributes */

	public static final String PROP_BANK= "Bank";
	/**
	 * Logical names serve as keys of fieldMap and as values of the reverse mapping. In several
	 * places they differ from the column names: AcctNo is ACCOUNTNO, TransactionDate is TXNDATE
	 * and SerialNo is SRLNO.
	 */
	public static final String PROP_BRANCH= "Branch";
	public static final String PROP_MODULE= "Module";
	public static final String PROP_SCHEME= "Scheme";
	public static final String PROP_ACCT_NO= "AcctNo";
	public static final String PROP_ACCT_ISN= "AcctIsn";
	public static final String PROP_ACTION= "Action";
	public static final String PROP_FREEZE_TYPE= "FreezeType";
	public static final String PROP_AMOUNT= "Amount";
	public static final String PROP_REASON= "Reason";
	public static final String PROP_TRANSACTION_DATE= "TransactionDate";
	public static final String PROP_TIME= "Time";
	public static final String PROP_RECORDED_AT_BRANCH= "RecordedAtBranch";
	public static final String PROP_OPERATOR_ID= "OperatorId";
	public static final String PROP_OFFICER_ID= "OfficerId";
	public static final String PROP_CUST_ID= "CustId";
	/**
	 * The key text is CustomerIsn, not CustIsn, so lookups must use this constant or that exact
	 * text.
	 */
	public static final String PROP_CUST_ISN= "CustomerIsn";
	public static final String PROP_SERIAL_NO= "SerialNo";
	public static final String PROP_BATCH_NO= "BatchNo";
	public static final String PROP_OLD_FREEZE_CODE= "OldFreezeCode";

	// A primary key is a set of columns identifying a unique row


	private static final String[] primaryKeyFields=
		{
			PROP_CUST_ID,
			PROP_ACTION,
			PROP_TRANSACTION_DATE,
			PROP_TIME };

	
	/**
	 * Row values, one per fieldMap entry. Primitives start at 0 and the others at null until they
	 * are set or loaded.
	 */
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private String action;
	private String freezeType;
	private double amount;
	private String reason;
	private Date transactionDate;
	/**
	 * Time is a full Timestamp, not just a clock time. Together with CustId, Action and
	 * TransactionDate it forms the key listed in primaryKeyFields.
	 */
	private Timestamp time;
	private String recordedAtBranch;
	private String operatorId;
	private String officerId;
	private String custId;
	private long customerIsn;
	private int serialNo;
	private long batchNo;
	private String oldFreezeCode;

	/*
	 * The following code declares field property of each field and also maintains a
	 * hash of business level attribute names and dbcolumn names
	 */

	// fieldMap is initialized with business type attributes as keys and
	// db-column to attribute mapping
	static {
		// Each entry holds the logical name, the column name, the name of a getter on this class
		// and a boolean. The getter names match the methods below, and getGetterMethodFor hands
		// them out as text.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
		// The last argument is false for Action, TransactionDate, Time, CustId, BatchNo and
		// OldFreezeCode and true for every other entry. All four primary-key fields fall in the
		// false group.
		fieldMap.put(PROP_ACTION, new DbFieldMap(PROP_ACTION, "ACTION", "getAction", false));
		fieldMap.put(PROP_FREEZE_TYPE, new DbFieldMap(PROP_FREEZE_TYPE, "FREEZETYPE", "getFreezeType", true));
		fieldMap.put(PROP_AMOUNT, new DbFieldMap(PROP_AMOUNT, "AMOUNT", "getAmount", true));
		fieldMap.put(PROP_REASON, new DbFieldMap(PROP_REASON, "REASON", "getReason", true));
		fieldMap.put(PROP_TRANSACTION_DATE, new DbFieldMap(PROP_TRANSACTION_DATE, "TXNDATE", "getTransactionDate", false));
		fieldMap.put(PROP_TIME, new DbFieldMap(PROP_TIME, "TIME", "getTime", false));
		fieldMap.put(PROP_RECORDED_AT_BRANCH, new DbFieldMap(PROP_RECORDED_AT_BRANCH, "RECORDEDATBRANCH", "getRecordedAtBranch", true));
		fieldMap.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true));
		fieldMap.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
		fieldMap.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", false));
		fieldMap.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN","getCustomerIsn", true));
		// Because SerialNo maps to SRLNO, getReverseMapping().get("SRLNO") yields "SerialNo".
		fieldMap.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SRLNO","getSerialNo", true));
		fieldMap.put(PROP_BATCH_NO, new DbFieldMap(PROP_BATCH_NO, "BATCHNO", "getBatchNo", false));
		fieldMap.put(PROP_OLD_FREEZE_CODE, new DbFieldMap(PROP_OLD_FREEZE_CODE, "OLDFREEZECODE", "getOldFreezeCode", false));		
	}

	// Default Constructor
	public FreezeRegisterBase() {
		super();
	}

	// Constructor with RowSet
	public FreezeRegisterBase(RowSet rs) {
		// Hands the RowSet straight to DMPersist; nothing in this class reads it.
		super(rs);
	}

	// Utility Methods

	public String[] getPrimaryKeyFields() {
		// The same static array is handed out on every call, so all instances share it.
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * This method returns an array of all logical field names of the table
	 * associated with this table.
	 **/
	public String[] getLogicalFields() {
		// Builds a fresh String[] on each call from fieldMap's ordered key list, with one name per
		// entry put in the static block.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String fieldName) {
		// fieldName must be a key put in the static block; PROP_ACCT_NO, for example, gives
		// ACCOUNTNO. The entry is cast to DbFieldMap before its column is read.
		return ((DbFieldMap) fieldMap.get(fieldName)).getDbColName();
	}

	public boolean isModifiable(String fieldName) {
		return ((DbFieldMap) fieldMap.get(fieldName)).isModifiable();
	}

	/**
	 * Returns a method name as text; PROP_TRANSACTION_DATE, for example, gives
	 * "getTransactionDate".
	 */
	public String getGetterMethodFor(String fieldName) {
		return ((DbFieldMap) fieldMap.get(fieldName)).getGetterMethodName();
	}

	public HashMap getReverseMapping() {
		// Builds the column-to-property map once and caches it in the static volatile field. Every
		// instance and every later call then gets the same map, and the volatile write makes a
		// finished map visible to other threads.
		String[] fields= getLogicalFields();
		String dbColumn;
		if (fields == null) {
			return null;
		}

		if (reverseMapping == null) {
			// The map is sized to the field count. Each column appears only once in the static
			// block, so no entry overwrites another; TXNDATE, for example, maps to
			// TransactionDate.
			HashMap map= new HashMap(fields.length);
			for (int i= 0; i < fields.length; i++) {
				String fieldName= fields[i];
				dbColumn= getDbColumnFor(fieldName);
				map.put(dbColumn, fieldName);
			}
			// The map is assigned only after the loop, so readers never see a half-filled map
			// through this field.
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/** Getter and setter methods for all attributes of the entity */

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank= bank;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch= branch;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module= module;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme= scheme;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo= acctNo;
	}

	public long getAcctIsn() {
		return acctIsn;
	}

	public void setAcctIsn(long acctIsn) {
		this.acctIsn= acctIsn;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action= action;
	}

	public String getFreezeType() {
		return freezeType;
	}

	public void setFreezeType(String freezeType) {
		this.freezeType= freezeType;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount= amount;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason= reason;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate= transactionDate;
	}

	public Timestamp getTime() {
		return time;
	}

	public void setTime(Timestamp time) {
		this.time= time;
	}

	public String getRecordedAtBranch() {
		return recordedAtBranch;
	}

	public void setRecordedAtBranch(String recordedAtBranch) {
		this.recordedAtBranch= recordedAtBranch;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId= operatorId;
	}

	public String getOfficerId() {
		return officerId;
	}

	public void setOfficerId(String officerId) {
		this.officerId= officerId;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId= custId;
	}

	public long getCustomerIsn() {
		return customerIsn;
	}

	public void setCustomerIsn(long customerIsn) {
		this.customerIsn= customerIsn;
	}
	
	public void setSerialNo(int serialNo) {
        this.serialNo= serialNo;
	}	
	/**
	 * This method returns serialNo.
	 */
	public int getSerialNo() {
        return serialNo;
	}

	/**
	 * FreezeRegister.getLookupCode returns this value as text, so 42 becomes "42".
	 */
	public long getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(long batchNo) {
		this.batchNo= batchNo;
	}

	public String getOldFreezeCode() {
		return oldFreezeCode;
	}

	public void setOldFreezeCode(String oldFreezeCode) {
		this.oldFreezeCode= oldFreezeCode;
	}	
}
