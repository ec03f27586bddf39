/*
 * Maps one row of the INSTRTXNLNK table to a bean with fourteen properties, each paired with a
 * column. A static table built when the class loads records each property's column name, getter
 * name and a flag. The lookup methods read only that table, so every instance answers the same
 * way. getReverseMapping inverts the table into a column-to-property map, which is built on the
 * first call and then kept in a static field shared by all instances.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class InstrumentTxnLink extends DMPersist {

	/**
	 * Keyed by the PROP_ names, with one DbFieldMap per property. It is filled only in the static
	 * block below and read by every lookup method, so a property added to the bean also needs an
	 * entry here.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();

	/**
	 * Column-to-property map built on demand by getReverseMapping and shared by every instance;
	 * volatile makes the finished map visible to other threads once it is assigned.
	 */
	private static volatile HashMap reverseMapping = null;
    
	public static final String TABLE_NAME = "INSTRTXNLNK";

	// Property names (Bean fields)
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";
	public static final String PROP_BATCH_NO = "BatchNo";
	public static final String PROP_SERIAL_NO = "SerialNo";
	public static final String PROP_TRANSACTION_TYPE = "TransactionType";
	public static final String PROP_TRANSACTION_NO = "TransactionNo";
	public static final String PROP_IBR_BRANCH_CODE = "IbrBranchCode";
	public static final String PROP_FAVOUR_OF = "FavourOf";
	public static final String PROP_CUST_MODULE = "CustModule";
	public static final String PROP_CUST_SCHEME = "CustScheme";
	public static final String PROP_CUST_ACCT_NO = "CustAcctNo";
	public static final String PROP_CUST_ACCT_ISN = "CustAcctIsn";
	public static final String PROP_BATCH_DATE = "BatchDate";


	// Attribute names (Database table fields)
	private static final String _ATTR_BANK = "BANK";
	private static final String _ATTR_BRANCH = "BRANCH";
	private static final String _ATTR_INSTRUMENT_CODE = "INSTRUMENTCODE";
	private static final String _ATTR_BATCH_NO = "BATCHNO";
	private static final String _ATTR_SERIAL_NO = "SERIALNO";
	/**
	 * Column names can differ from property names in wording as well as case, for example
	 * TransactionType is stored in TXNTYPE and CustAcctNo in CUSTOMERACCTNO.
	 */
	private static final String _ATTR_TRANSACTION_TYPE = "TXNTYPE";
	private static final String _ATTR_TRANSACTION_NO = "TXNNO";
	private static final String _ATTR_IBR_BRANCH_CODE = "IBRBRANCHCODE";
	private static final String _ATTR_FAVOUR_OF = "FAVOUROF";
	private static final String _ATTR_CUST_MODULE = "CUSTOMERMODULE";
	private static final String _ATTR_CUST_SCHEME = "CUSTOMERSCHEME";
	private static final String _ATTR_CUST_ACCTNO = "CUSTOMERACCTNO";
	private static final String _ATTR_CUST_ACCTISN = "CUSTOMERACCTISN";
	private static final String _ATTR_BATCH_DATE = "BATCHDATE";

	/**
	 * Together these identify one row. They are exactly the five entries registered with a false
	 * flag below, and Bank and Branch are not part of this key.
	 */
	private static final String[] primaryKeyFields = { PROP_INSTRUMENT_CODE,
			PROP_BATCH_NO, PROP_SERIAL_NO, PROP_TRANSACTION_TYPE,
			PROP_BATCH_DATE };

	static {
		// Each entry gives the property name, column name, getter name and a flag; the flag is
		// false for the five key properties and true for the other nine. Getter names are held as
		// plain text, so renaming a getter does not update them.
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, _ATTR_BANK,
				"getBank", true));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,
				_ATTR_BRANCH, "getBranch", true));
		fieldMappings.put(PROP_INSTRUMENT_CODE, new DbFieldMap(
				PROP_INSTRUMENT_CODE, _ATTR_INSTRUMENT_CODE,
				"getInstrumentCode", false));
		fieldMappings.put(PROP_BATCH_NO, new DbFieldMap(PROP_BATCH_NO,
				_ATTR_BATCH_NO, "getBatchNo", false));
		fieldMappings.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO,
				_ATTR_SERIAL_NO, "getSerialNo", false));
		fieldMappings.put(PROP_TRANSACTION_TYPE, new DbFieldMap(
				PROP_TRANSACTION_TYPE, _ATTR_TRANSACTION_TYPE,
				"getTransactionType", false));
		fieldMappings.put(PROP_TRANSACTION_NO, new DbFieldMap(
				PROP_TRANSACTION_NO, _ATTR_TRANSACTION_NO,
				"getTransactionNo", true));
		fieldMappings.put(PROP_IBR_BRANCH_CODE, new DbFieldMap(
				PROP_IBR_BRANCH_CODE, _ATTR_IBR_BRANCH_CODE,
				"getIbrBranchCode", true));
		fieldMappings.put(PROP_FAVOUR_OF, new DbFieldMap(PROP_FAVOUR_OF,
				_ATTR_FAVOUR_OF, "getFavourOf", true));
		fieldMappings.put(PROP_CUST_MODULE, new DbFieldMap(PROP_CUST_MODULE,
				_ATTR_CUST_MODULE, "getCustModule", true));
		fieldMappings.put(PROP_CUST_SCHEME, new DbFieldMap(PROP_CUST_SCHEME,
				_ATTR_CUST_SCHEME, "getCustScheme", true));
		fieldMappings.put(PROP_CUST_ACCT_NO, new DbFieldMap(PROP_CUST_ACCT_NO,
				_ATTR_CUST_ACCTNO, "getCustAcctNo", true));
		fieldMappings.put(PROP_CUST_ACCT_ISN, new DbFieldMap(
				PROP_CUST_ACCT_ISN, _ATTR_CUST_ACCTISN, "getCustAcctIsn",
				true));
		fieldMappings.put(PROP_BATCH_DATE, new DbFieldMap(PROP_BATCH_DATE,
				_ATTR_BATCH_DATE, "getBatchDate", false));
	}

	public InstrumentTxnLink() {
		super();
		// Default constructor
	}

	// Constructor with RowSet as a parameter.
	public InstrumentTxnLink(RowSet rst) {
		super(rst);

	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Builds a new array from the map's ordered key list, so callers cannot alter the mapping
	 * through it; getReverseMapping iterates this array.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMappings.getOrderedKeyList().toArray(
				new String[0]);
	}

	/**
	 * Precondition: propName must be a PROP_ name registered in the static block, because the
	 * entry is cast and dereferenced without a check. For example, TransactionNo gives TXNNO.
	 */
	public String getDbColumnFor(String propName) {
		return ((DbFieldMap) fieldMappings.get(propName)).getDbColName();
	}
	
	/**
	 * Delegates to the registered DbFieldMap and has the same precondition as getDbColumnFor.
	 */
	public boolean isModifiable(String propName) {
		return ((DbFieldMap) fieldMappings.get(propName)).isModifiable();
	}

	/**
	 * Returns the registered text, for example getBatchDate for BatchDate.
	 */
	public String getGetterMethodFor(String propName) {
		return ((DbFieldMap) fieldMappings.get(propName)).getGetterMethodName();
	}
	
	public HashMap getReverseMapping() {
		String colName = null;
		String[] propertyNames = getLogicalFields();
		if (propertyNames == null) {
			return null;
		}
		// Only the first call builds the map. If two threads make that first call at once, each
		// builds a map with identical entries, so either assignment gives the same result.
		if (reverseMapping == null) {
			HashMap map = new HashMap(propertyNames.length);
			for (int i = 0; i < propertyNames.length; i++) {
				colName = getDbColumnFor(propertyNames[i]);
				// Column names are distinct here, so no entry overwrites another; TXNNO maps back
				// to TransactionNo.
				map.put(colName, propertyNames[i]);
			}
			// The field is assigned only after the loop has filled the map, so it never exposes a
			// partly built map.
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/**
	 * Row values: the long fields start at 0 and the rest at null until they are set or loaded.
	 */
	private String bank;
	private String branch;
	private String instrumentCode;
	private long batchNo;
	private long serialNo;
	private String transactionType;
	private long transactionNo;
	private long ibrBranchCode;
	private String favourOf;
	private String custModule;
	private String custScheme;
	private String custAcctNo;
	private long custAcctIsn;
	private java.sql.Date batchDate;

	public java.lang.String getBank() {
		return bank;
	}

	public void setBank(java.lang.String newBank) {
		this.bank = newBank;
	}

	public java.lang.String getBranch() {
		return branch;
	}

	public void setBranch(java.lang.String newBranch) {
		this.branch = newBranch;
	}

	public java.lang.String getInstrumentCode() {
		return instrumentCode;
	}

	public void setInstrumentCode(java.lang.String newInstrumentCode) {
		this.instrumentCode = newInstrumentCode;
	}

	public long getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(long newBatchNo) {
		this.batchNo = newBatchNo;
	}

	public long getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(long newSerialNo) {
		this.serialNo = newSerialNo;
	}

	public java.lang.String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(java.lang.String newTransactionType) {
		this.transactionType = newTransactionType;
	}

	public long getTransactionNo() {
		return transactionNo;
	}

	public void setTransactionNo(long newTransactionNo) {
		this.transactionNo = newTransactionNo;
	}

	public long getIbrBranchCode() {
		return ibrBranchCode;
	}

	public void setIbrBranchCode(long newIbrBranchCode) {
		this.ibrBranchCode = newIbrBranchCode;
	}

	public java.lang.String getFavourOf() {
		return favourOf;
	}

	public void setFavourOf(java.lang.String newFavourOf) {
		this.favourOf = newFavourOf;
	}

	public java.lang.String getCustModule() {
		return custModule;
	}

	public void setCustModule(java.lang.String newCustModule) {
		this.custModule = newCustModule;
	}

	public java.lang.String getCustScheme() {
		return custScheme;
	}

	public void setCustScheme(java.lang.String newCustScheme) {
		this.custScheme = newCustScheme;
	}

	public java.lang.String getCustAcctNo() {
		return custAcctNo;
	}

	public void setCustAcctNo(java.lang.String newCustAcctNo) {
		this.custAcctNo = newCustAcctNo;
	}

	public long getCustAcctIsn() {
		return custAcctIsn;
	}

	public void setCustAcctIsn(long newCustAcctIsn) {
		this.custAcctIsn = newCustAcctIsn;
	}

	public java.sql.Date getBatchDate() {
		return batchDate;
	}

	public void setBatchDate(java.sql.Date newBatchDate) {
		this.batchDate = newBatchDate;
	}

	
}
