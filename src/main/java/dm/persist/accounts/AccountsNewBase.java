/*
 * Represents one row of the ACCOUNTSNEW table as an abstract DMPersist record, which AccountsNew
 * extends with a product type that has no column. A static block registers sixteen properties with
 * their column names, getter names and modifiable flags, and the DMPersist lookups answer from
 * that registry. AcctIsn is the single key field and the only one registered as not modifiable.
 * Column values live in per-instance fields that are set through the setters or the RowSet
 * constructor. The registry, key array and lazily built reverse map are private statics of this
 * class, so every AccountsNew instance shares them.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class AccountsNewBase extends DMPersist {
    /**
     * Keyed by the PROP_ constants; the values are DbFieldMap entries, which the lookup methods
     * read back through a cast.
     */
    private static DmHashArray fieldMap;
    /**
     * Map from column name to property name, null until the first getReverseMapping call; it is
     * volatile so another thread reading it sees the map fully filled.
     */
    private static volatile HashMap reverseMapping;

    /**
     * Constant indicating name of this table in the database
     */
    public static final String TABLE_NAME = "ACCOUNTSNEW";

    // Constants for all fields of AccountsNew
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_ACCT_NAME = "AcctName";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_CUST_ID = "CustId";
    public static final String PROP_CUST_ISN = "CustIsn";
    public static final String PROP_CUST_NAME = "CustName";
    public static final String PROP_DATE_ENTERED = "DateEntered";
    /**
     * For the three boolean properties the logical name itself starts with "is" (isDetailsEntered,
     * isAuthorised, isSignCopyReqd), unlike the capitalised names of the others.
     */
    public static final String PROP_IS_DETAILS_ENTERED = "isDetailsEntered";
    public static final String PROP_IS_AUTHORISED = "isAuthorised";
    public static final String PROP_BATCH_NO = "BatchNo";
    public static final String PROP_TRANSACTION_NO = "TransactionNo";
    public static final String PROP_SIGN_COPY_REQD = "isSignCopyReqd";

    /**
     * Array to store fields that make up primary key, shared by all instances
     */
    private final static String[] primaryKeyFields;

    // Intialize static members
    static {
        fieldMap = new DmHashArray();
        // The arguments are property name, column name, getter name and modifiable flag; the
        // getter string must match a method below exactly, because getGetterMethodFor hands it out
        // as the accessor name.
        fieldMap.put(PROP_BANK,
                new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
        fieldMap.put(PROP_BRANCH,
                new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
        fieldMap.put(PROP_MODULE,
                new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
        fieldMap.put(PROP_SCHEME,
                new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
        fieldMap.put(PROP_ACCT_NO,
                new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
        fieldMap.put(PROP_ACCT_NAME,
                new DbFieldMap(PROP_ACCT_NAME, "ACCOUNTNAME", "getAcctName", true));
        fieldMap.put(PROP_ACCT_ISN,
                new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
        fieldMap.put(PROP_CUST_ID,
                new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", true));
        fieldMap.put(PROP_CUST_ISN,
                new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", true));
        fieldMap.put(PROP_CUST_NAME,
                new DbFieldMap(PROP_CUST_NAME, "CUSTOMERNAME", "getCustName", true));
        fieldMap.put(PROP_DATE_ENTERED,
                new DbFieldMap(PROP_DATE_ENTERED, "DATEENTERED", "getDateEntered", true));
        // Boolean columns name their is-style getter rather than a get-prefixed one, matching the
        // accessors isDetailsEntered, isAuthorised and isSignCopyReqd below.
        fieldMap.put(PROP_IS_DETAILS_ENTERED,
                new DbFieldMap(PROP_IS_DETAILS_ENTERED, "DETAILSENTERED", "isDetailsEntered", true));
        fieldMap.put(PROP_IS_AUTHORISED,
                new DbFieldMap(PROP_IS_AUTHORISED, "AUTHORISED", "isAuthorised", true));
        fieldMap.put(PROP_BATCH_NO,
                new DbFieldMap(PROP_BATCH_NO, "BATCHNO", "getBatchNo", true));
        // Here the column name differs from the property name: TransactionNo is stored in TXNNO.
        fieldMap.put(PROP_TRANSACTION_NO,
                new DbFieldMap(PROP_TRANSACTION_NO, "TXNNO", "getTransactionNo", true));
        fieldMap.put(PROP_SIGN_COPY_REQD,
                new DbFieldMap(PROP_SIGN_COPY_REQD, "SIGNCOPYREQD", "isSignCopyReqd", true));
        // AcctIsn alone identifies a row; CustIsn is also a long but is not part of the key and is
        // registered as modifiable.
        primaryKeyFields = new String[]{PROP_ACCT_ISN};
        reverseMapping = null;
    }

    // Database fields of AccountsNew
    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    private String acctName;
    /**
     * acctIsn, custIsn, batchNo and transactionNo are primitives, so an unset record reports 0 for
     * them and false for the three boolean flags.
     */
    private long acctIsn;
    private String custId;
    private long custIsn;
    private String custName;
    /**
     * Null until set, unlike the primitive fields.
     */
    private Date dateEntered;
    private boolean detailsEntered;
    private boolean authorised;
    private long batchNo;
    private long transactionNo;
    private boolean signCopyReqd;

    // Constructors
    public AccountsNewBase() {
        super();
    }

    public AccountsNewBase(RowSet rs) {
        // Passes rs straight to DMPersist; this class reads nothing from it itself.
        super(rs);
    }

    // Implementations of abstract methods defined in DMPersist
    public String[] getPrimaryKeyFields() {
        // Returns the static array itself, so altering its contents would change the key seen by
        // every instance, AccountsNew included.
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Returns a new sixteen-element array on each call, so callers may change it without
        // touching the registry.
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalFieldName) {
        // logicalFieldName must be a registered PROP_ constant, because the lookup result is cast
        // and dereferenced without a null check; for example, PROP_TRANSACTION_NO gives "TXNNO".
        return ((DbFieldMap) fieldMap.get(logicalFieldName)).getDbColName();
    }

    public boolean isModifiable(String logicalFieldName) {
        // True for every property except AcctIsn.
        return ((DbFieldMap) fieldMap.get(logicalFieldName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalFieldName) {
        // For PROP_IS_AUTHORISED this returns "isAuthorised", not a get-prefixed name.
        return ((DbFieldMap) fieldMap.get(logicalFieldName)).getGetterMethodName();
    }

    /**
     * Returns reverse mapping (i.e. a <code>HashMap</code> object for looking up
     * corresponding logical field names given corresponding DB Column names
     *
     * @see DMPersist#getReverseMapping()
     */
    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();

        if (logicalFields == null)
            return null;
        // Racing first calls may each build a map; they hold identical entries, so whichever
        // assignment lands last does no harm. Each map is published only once it is fully filled.
        if (reverseMapping == null) {
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalFieldName = logicalFields[i];
                String dbColName = getDbColumnFor(logicalFieldName);
                // All sixteen column names differ, so no put overwrites another; for example,
                // "CUSTOMERISN" maps back to "CustIsn".
                map.put(dbColName, logicalFieldName);
            }
            reverseMapping = map;
        }
        // Later calls return the cached map, while getLogicalFields still runs before the null
        // check on every call.
        return reverseMapping;
    }

    // Getter & setter methods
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

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public String getAcctName() {
        return acctName;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public long getAcctIsn() {
        return acctIsn;
    }

    public void setAcctIsn(long acctIsn) {
        this.acctIsn = acctIsn;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public long getCustIsn() {
        return custIsn;
    }

    public void setCustIsn(long custIsn) {
        this.custIsn = custIsn;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public Date getDateEntered() {
        return dateEntered;
    }

    public void setDateEntered(Date dateEntered) {
        this.dateEntered = dateEntered;
    }

    public boolean isDetailsEntered() {
        return detailsEntered;
    }

    /**
     * The setter name carries the Is prefix, while the getter registered in the static block is
     * isDetailsEntered.
     */
    public void setIsDetailsEntered(boolean detailsEntered) {
        this.detailsEntered = detailsEntered;
    }

    public boolean isAuthorised() {
        return authorised;
    }

    /**
     * Pairs with the getter isAuthorised; the property name is "isAuthorised".
     */
    public void setIsAuthorised(boolean authorised) {
        this.authorised = authorised;
    }

    public long getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(long batchNo) {
        this.batchNo = batchNo;
    }

    public long getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(long transactionNo) {
        this.transactionNo = transactionNo;
    }

    public boolean isSignCopyReqd() {
        return signCopyReqd;
    }

    /**
     * Follows the same pattern as the other flags: setIsSignCopyReqd pairs with the getter
     * isSignCopyReqd and the property "isSignCopyReqd".
     */
    public void setIsSignCopyReqd(boolean signCopyReqd) {
        this.signCopyReqd = signCopyReqd;
    }
}
