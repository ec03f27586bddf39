package dm.persist.rtgs;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Base implementation of persistent class for Object/Relational mapping for table RTNETXNTYPE.
 *
 * The logical attribute names for the fields are exposed as public static string
 * constants e.g. <code>PROP_BANK</code>.
 */
public abstract class RtgsNeftTxnTypeBase extends DMPersist {

	/**
	 * Shared by every instance and filled once in the static block; each entry ties a logical name
	 * to its column, its getter name and whether updates may change it.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Built lazily on the first getReverseMapping call and then reused by all instances, so it
	 * only ever reflects the entries present in fieldMap at that time.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME ="RTNETXNTYPE";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_BATCH_NO = "BatchNo";
	public static final String PROP_ENTERED_DATE = "EnteredDate";
	public static final String PROP_TRANSACTION_TYPE = "TransactionType";


	/**
	 * These names must match the PROP_ keys whose entries are marked non-modifiable in the static
	 * block below.
	 */
	private static final String[] primaryKeyFields= {"Bank", "Branch", "BatchNo", "EnteredDate"};


	static {
		// The third argument must name a getter declared in this class. The fourth argument is
		// false for each key column, so isModifiable reports key columns as not modifiable.
		fieldMap.put(PROP_BANK, new DbFieldMap("Bank", "BANK", "getBank", false));  //primary key
		fieldMap.put(PROP_BRANCH, new DbFieldMap("Branch", "BRANCH", "getBranch", false));  //primary key
		fieldMap.put(PROP_BATCH_NO, new DbFieldMap("BatchNo", "BATCHNO", "getBatchNo", false));  //primary key
		fieldMap.put(PROP_ENTERED_DATE, new DbFieldMap("EnteredDate", "ENTEREDDATE", "getEnteredDate", false));  //primary key
		// The logical name and column name differ here, so callers must go through getDbColumnFor
		// rather than upper-casing the logical name.
		fieldMap.put(PROP_TRANSACTION_TYPE, new DbFieldMap("TransactionType", "TXNTYPE", "getTransactionType", true));
	}

	/**
	 * Default constructor
	 */
	public RtgsNeftTxnTypeBase() { }

	/**
	 * Creates and initializes this object with the data values from the
	 * specified rowset.
	 *
	 * @param rs RowSet containing field values mapping to the persistent
	 *           fields of this class.
	 */
	public RtgsNeftTxnTypeBase(RowSet rs) {
		super(rs);
	}


	/**
     * Return the primary key fields for this class.
     **/
    public String[] getPrimaryKeyFields() {
    	// The same array is returned to every caller, so callers must not modify its contents.
    	return primaryKeyFields;
    }

    /**
     * Returns the name of the table that this class maps to.
     */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns an array of logical names for the columns
	 * in the table represented by the current object.
	 *
	 * @return Array of logical names for columns
	 */
	public String[] getLogicalFields() {
		// The result follows the order of getOrderedKeyList, and getReverseMapping iterates in
		// that order.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Returns the database column name for the specified logical field name.
	 *
	 * @param logField Logical field name.
	 * @return String Database column name represented by the logical field.
	 */
	public String getDbColumnFor(String logField) {
		// logField must be one of the PROP_ names registered in fieldMap.
		return ((DbFieldMap)fieldMap.get(logField)).getDbColName();
	}

	/**
	 * Given a field name, returns whether the field is modifiable or not.
	 */
	public boolean isModifiable(String logField) {
		return (((DbFieldMap)fieldMap.get(logField)).isModifiable());
	}

	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap)fieldMap.get(logicalField)).getGetterMethodName();
	}

	/**
    * Returns hashmap of database column name->LogicalFieldName
    * which can be used as a mapping to map a database row to an object
    */
	public java.util.HashMap getReverseMapping() {
		String[] logFields = getLogicalFields();
		// The result of toArray is never null here, so this only returns null if getLogicalFields
		// is overridden.
		if (logFields == null) {
			return null;
		}
		// Once built, the map is never rebuilt. For example, TXNTYPE maps back to TransactionType.
		if (reverseMapping == null) {
			int ct = logFields.length;

			/**
			 * Make reverse mapping:
			 * dbField --> logField
			 */
			HashMap map = new HashMap(ct);
			for (int i = 0; i < ct; i++) {
				String dbField = getDbColumnFor(logFields[i]);
				map.put(dbField, logFields[i]);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/** Simple Bean Methods for Field: bank **/
	private String bank;
	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	/** Simple Bean Methods for Field: branch **/
	private String branch;
	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	/** Simple Bean Methods for Field: batchNo **/
	private long batchNo;
	public long getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

	/** Simple Bean Methods for Field: enteredDate **/
	private java.sql.Date enteredDate;
	public java.sql.Date getEnteredDate() {
		return enteredDate;
	}

	public void setEnteredDate(java.sql.Date enteredDate) {
		this.enteredDate = enteredDate;
	}

	/** Simple Bean Methods for Field: transactionType **/
	private String transactionType;
	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

}
