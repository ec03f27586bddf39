package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Maps one row of JOINTHOLDERHISTHDR to logical fields. All field metadata lives in the static
 * tables below, and every instance shares it.
 */
public abstract class JointHolderHistHdrBase extends DMPersist {

    /**
     * Must stay declared above the static block. Static initializers run in textual order, so if
     * this moved below the block, put would be called on a null map.
     */
    private static DmHashArray map = new DmHashArray();
    /**
     * Filled on the first call to getReverseMapping and kept for the life of the class. Nothing
     * here ever clears it.
     */
    private static volatile HashMap reverseMap = null;

    /* Constant for the database table's name */
    public static final String TABLE_NAME = "JOINTHOLDERHISTHDR";

    /* Logical constants name for the Database table's columns */
    /**
     *The <code>BANK</code> property represents column "BANK" in the database table.
     */
    public final static String PROP_BANK = "Bank";
    /**
     *The <code>BRANCH</code> property represents column "BRANCH" in the database table.
     */
    public final static String PROP_BRANCH = "Branch";
    /**
     *The <code>ACCT_ISN</code> property represents column "ACCOUNTISN" in the database table.
     */
    public final static String PROP_ACCT_ISN = "AcctIsn";
    /**
     *The <code>ENTERED_DATE</code> property represents column "ENTEREDDATE" in the database table.
     */
    public final static String PROP_ENTERED_DATE = "EnteredDate";
    /**
     *The <code>MAIN_CODE_FOR_MODE_OF_OPERATION</code> property represents column "MISCODEOM" in the database table.
     */
    public final static String PROP_MAIN_CODE_FOR_MODE_OF_OPERATION = "MainCodeForModeOfOperation";
    /**
     *The <code>SUB_CODE_FOR_MODE_OF_OPERATION</code> property represents column "SUBCODEOM" in the database table.
     */
    public final static String PROP_SUB_CODE_FOR_MODE_OF_OPERATION = "SubCodeForModeOfOperation";
    /**
     *The <code>TRANSACTION_STATUS</code> property represents column "TXNSTATUS" in the database table.
     */
    public final static String PROP_TRANSACTION_STATUS = "TransactionStatus";
    /**
     *The <code>USER_ID</code> property represents column "USERID" in the database table.
     */
    public final static String PROP_USER_ID = "UserId";
    /**
     *The <code>OFFICER_ID</code> property represents column "OFFICERID" in the database table.
     */
    public final static String PROP_OFFICER_ID = "OfficerId";

    static {
        // Registration order here is the order getLogicalFields returns. The entries passed false
        // are exactly the four fields in primaryKeyFieldNames; all the others pass true.
        map.put(PROP_BANK, new DbFieldMap("Bank", "BANK",
                "getBank", false));
        map.put(PROP_BRANCH, new DbFieldMap("Branch", "BRANCH",
                "getBranch", false));
        // The column name differs from the logical name here: getDbColumnFor("AcctIsn") gives
        // "ACCOUNTISN".
        map.put(PROP_ACCT_ISN, new DbFieldMap("AcctIsn", "ACCOUNTISN",
                "getAcctIsn", false));
        map.put(PROP_ENTERED_DATE, new DbFieldMap("EnteredDate", "ENTEREDDATE",
                "getEnteredDate", false));
        // The getter name must match a method declared below, because getGetterMethodFor hands
        // this string out to callers.
        map.put(PROP_MAIN_CODE_FOR_MODE_OF_OPERATION, new DbFieldMap("MainCodeForModeOfOperation", "MISCODEOM",
                "getMainCodeForModeOfOperation", true));
        map.put(PROP_SUB_CODE_FOR_MODE_OF_OPERATION, new DbFieldMap("SubCodeForModeOfOperation", "SUBCODEOM",
                "getSubCodeForModeOfOperation", true));
        map.put(PROP_TRANSACTION_STATUS, new DbFieldMap("TransactionStatus", "TXNSTATUS",
                "getTransactionStatus", true));
        map.put(PROP_USER_ID, new DbFieldMap("UserId", "USERID",
                "getUserId", true));
        map.put(PROP_OFFICER_ID, new DbFieldMap("OfficerId", "OFFICERID",
                "getOfficerId", true));
    }

    /**
     * Returns a String array containing the primary key field names.
     *
     * @return String[] array of Primary key fields of the underlying table.
     */
    public String[] getPrimaryKeyFields() {
        // Returns the shared static array, not a copy. A caller that writes into it changes the
        // key list for every instance.
        return primaryKeyFieldNames;
    }

    /**
     * Returns The table's name in the database, for which this object represents a row.
     *
     * @return String containing the table's name in the database, for which this object represents a row.
     */
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Returns String array containing the logical field names in this class,
     * in the order in which they were registered.
     *
     * @return String array of logical field names.
     */
    public String[] getLogicalFields() {
        // A new array is built on each call, so changing it does not affect the map.
        return (String[]) map.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Returns The database column when passed in a logical field name, to which this field is mapped to.
     *
     * @param logicalField String logical field name.
     * @return String Returns Database column name.
     */
    public String getDbColumnFor(String logicalField) {
        // Expects one of the PROP_ constants; for example, PROP_USER_ID gives "USERID".
        return ((DbFieldMap) map.get(logicalField)).getDbColName();
    }

    /**
     * Returns true, if the specified logicalField can be updated, else false.
     *
     * @param logicalField String logical field name.
     * @return boolean Returns true, if the specified logicalField can be updated, else false.
     */
    public boolean isModifiable(String logicalField) {
        return ((DbFieldMap) map.get(logicalField)).isModifiable();
    }

    /**
     * Returns the name of the getter method when passed in the logicalField name.
     *
     * @param logicalField String.
     * @return String name of the getter method.
     */
    public String getGetterMethodFor(String logicalField) {
        return ((DbFieldMap) map.get(logicalField)).getGetterMethodName();
    }

    /**
     * Returns a HashMap containing mapping of Database Column to logical fields.
     * The mapping is built on first use and cached.
     *
     * @return HashMap Mapping Database Columns to logicalfields as HashMap.
     * It is a mapping from Database column to logical-field name.
     */
    public HashMap getReverseMapping() {
        // This class's getLogicalFields never returns null, so the null check only matters if a
        // subclass overrides it.
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null) {
            return null;
        }
        // Built once, from whatever getLogicalFields returns on the first call. Every later call
        // and every instance then gets that same HashMap object.
        if (reverseMap == null) {
            // Nine fields give a capacity of 16 and a threshold of 12, so filling the map causes
            // no rehash.
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalField = logicalFields[i];
                String dbColumnFor = getDbColumnFor(logicalField);
                // Keyed by column, so a column registered under two logical names would keep only
                // the last. Here "MISCODEOM" maps back to "MainCodeForModeOfOperation".
                map.put(dbColumnFor, logicalField);
            }
            reverseMap = map;
        }
        return reverseMap;
    }

    private String bank;
    private String branch;
    /**
     * Primitive long, so an unset account ISN reads as 0, not null.
     */
    private long acctIsn;
    private java.sql.Date enteredDate;
    private String mainCodeForModeOfOperation;
    private String subCodeForModeOfOperation;
    private String transactionStatus;
    private String userId;
    private String officerId;

    /**
     * Each entry must equal a logical name registered in map. It is declared after the static
     * block, which does not read it.
     */
    private static final String[] primaryKeyFieldNames = new String[]{ "Bank", "Branch", "AcctIsn", "EnteredDate" };

    
    /**
     * DefaultConstructor.
     */
    public JointHolderHistHdrBase() {
    }

    /**
     * Constructor that takes a RowSet.
     * @param rowSet  RowSet.
     */
    public JointHolderHistHdrBase(RowSet rowSet) {
        // Passes the row set to DMPersist; this constructor sets none of the fields itself.
        super(rowSet);
    }

    /************************    property getters/setters     ***********************/

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public long getAcctIsn() {
        return acctIsn;
    }

    public void setAcctIsn(long acctIsn) {
        this.acctIsn = acctIsn;
    }

    public java.sql.Date getEnteredDate() {
        return enteredDate;
    }

    public void setEnteredDate(java.sql.Date enteredDate) {
        this.enteredDate = enteredDate;
    }

    public String getMainCodeForModeOfOperation() {
        return mainCodeForModeOfOperation;
    }

    public void setMainCodeForModeOfOperation(String mainCodeForModeOfOperation) {
        this.mainCodeForModeOfOperation = mainCodeForModeOfOperation;
    }

    public String getSubCodeForModeOfOperation() {
        return subCodeForModeOfOperation;
    }

    public void setSubCodeForModeOfOperation(String subCodeForModeOfOperation) {
        this.subCodeForModeOfOperation = subCodeForModeOfOperation;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOfficerId() {
        return officerId;
    }

    public void setOfficerId(String officerId) {
        this.officerId = officerId;
    }

}
