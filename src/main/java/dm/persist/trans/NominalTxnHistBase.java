/*
 * Represents one row of the NOMINALTXNHIST table as a bean, extending DMPersist, and maps its
 * thirteen properties onto table columns. The static block registers a DbFieldMap for each
 * property in a class-wide DmHashArray, holding the column name, getter name and modifiable flag.
 * The lookup methods read that map, and getReverseMapping builds a column-to-property map on first
 * use and caches it for the class. This mapping and cache are separate from
 * NominalTransactionBase's because each class declares its own private static fields. The key uses
 * batch date, batch number and batch serial number where NominalTransactionBase's key uses
 * transaction date and number.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract; NominalTxnHist is the concrete class built on it.
 */
public abstract class NominalTxnHistBase extends DMPersist
{

    // --- member variables ---
    // maintain a static List of field name-db column name mapping
    // maps Java field name to Database column name
    private static DmHashArray fieldMaps = new
            DmHashArray();

    // reverse index from Database column name to Java field name
    private static volatile HashMap reverseMapping = null;

    // table name
    public static final String TABLE_NAME = "NOMINALTXNHIST";

    // Java field names
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    /**
     * BatchDate, BatchNo and BatchSrlNo join the key fields below, while TransactionNo stays a
     * plain modifiable property here.
     */
    public static final String PROP_BATCH_DATE = "BatchDate";
    public static final String PROP_BATCH_NO = "BatchNo";
    public static final String PROP_BATCH_SRL_NO = "BatchSrlNo";
    public static final String PROP_TRANSACTION_NO = "TransactionNo";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_TRANSACTION_INDICATOR =
            "TransactionIndicator";
    public static final String PROP_PARTICULAR = "Particular";
    public static final String PROP_TRANSACTION_AMOUNT = "TransactionAmount";

    // fields forming the PK
    private static final String[] primaryKeyFields = new String[]
            {
            "Bank",
            "Branch",
            "BatchDate",
            "BatchNo",
            "BatchSrlNo",
            "Module",
            "Scheme",
            "AcctNo",
            "AcctIsn"
    };

    // add all the field and their corresponding table column names
    static
    {
        // All nine key properties are registered with the modifiable flag false. TransactionNo
        // sits between BatchSrlNo and Module but is not part of the key, so it is registered as
        // modifiable, like the three properties at the end.
        fieldMaps.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
        fieldMaps.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch",
                                               false));
        fieldMaps.put("BatchDate",
                      new DbFieldMap("BatchDate", "BATCHDATE", "getBatchDate",
                                     false));
        fieldMaps.put("BatchNo",
                      new DbFieldMap("BatchNo", "BATCHNO", "getBatchNo", false));
        fieldMaps.put("BatchSrlNo",
                      new DbFieldMap("BatchSrlNo", "BATCHSRLNO",
                                     "getBatchSrlNo", false));
        fieldMaps.put("TransactionNo",
                      new DbFieldMap("TransactionNo", "TXNNO",
                                     "getTransactionNo", true));
        fieldMaps.put("Module",
                      new DbFieldMap("Module", "MODULE", "getModule", false));
        fieldMaps.put("Scheme",
                      new DbFieldMap("Scheme", "SCHEME", "getScheme", false));
        fieldMaps.put("AcctNo",
                      new DbFieldMap("AcctNo", "ACCTNO", "getAcctNo", false));
        fieldMaps.put("AcctIsn",
                      new DbFieldMap("AcctIsn", "ACCTISN", "getAcctIsn", false));
        fieldMaps.put("TransactionIndicator",
                      new DbFieldMap("TransactionIndicator", "TXNINDICATOR",
                                     "getTransactionIndicator", true));
        fieldMaps.put("Particular",
                      new DbFieldMap("Particular", "PARTICULAR",
                                     "getParticular", true));
        fieldMaps.put("TransactionAmount",
                      new DbFieldMap("TransactionAmount", "TXNAMT",
                                     "getTransactionAmount", true));
    }

    // add all the properties
    private String bank;
    private String branch;
    /**
     * batchDate is a java.sql.Timestamp, so it carries a time of day, unlike the java.sql.Date
     * transactionDate in NominalTransactionBase.
     */
    private java.sql.Timestamp batchDate;
    /**
     * The primitive longs and the double start at zero when nothing sets them, while the String
     * and Timestamp fields start as null.
     */
    private long batchNo;
    private long batchSrlNo;
    private long transactionNo;
    private String module;
    private String scheme;
    private String acctNo;
    private long acctIsn;
    private String transactionIndicator;
    private String particular;
    private double transactionAmount;

    // --- declaration of constructors ---

    public NominalTxnHistBase()
    {
    }

    /**
     *
     * @param resultSet RowSet
     */
    public NominalTxnHistBase(RowSet resultSet)
    {
        // Passes the RowSet on to DMPersist's constructor; none of the fields is filled here.
        super(resultSet);
    }

    /**
     *
     * @return String[]
     */
    public String[] getPrimaryKeyFields()
    {
        // Hands out the shared static array itself, so callers must leave its nine entries
        // unchanged.
        return primaryKeyFields;
    }

    /**
     *
     * @return String
     */
    public String getTableName()
    {
        return TABLE_NAME;
    }

    /**
     *
     * @return String[]
     */
    public String[] getLogicalFields()
    {
        // Builds a new array on every call from the ordered key list, so the thirteen names follow
        // getOrderedKeyList's order and editing the result leaves the map untouched.
        return (String[]) fieldMaps.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     *
     * @param mappedField String
     * @return String
     */
    public String getDbColumnFor(String mappedField)
    {
        // Returns the column registered for the property, e.g. BatchSrlNo gives BATCHSRLNO and
        // TransactionAmount gives TXNAMT; the argument must be a key put in the static block.
        return ((DbFieldMap) (fieldMaps.get(mappedField))).getDbColName();
    }

    /**
     *
     * @param mappedField String
     * @return boolean
     */
    public boolean isModifiable(String mappedField)
    {
        // Key properties such as BatchDate give false; TransactionNo and the last three properties
        // give true.
        return ( (DbFieldMap) (fieldMaps.get(mappedField))).isModifiable();
    }

    /**
     *
     * @param mappedField String
     * @return String
     */
    public String getGetterMethodFor(String mappedField)
    {
        // Returns only the accessor's name, e.g. BatchNo gives getBatchNo.
        return ( (DbFieldMap) (fieldMaps.get(mappedField))).getGetterMethodName();
    }

    /**
     *
     * @return HashMap
     */
    public HashMap getReverseMapping()
    {
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null)
        {
            return null;
        }

        // Cached in a static volatile field on the first call and reused by all instances. The map
        // is completed locally before assignment, so readers never see it half filled, and
        // simultaneous first calls at worst each build an equal map.
        if (reverseMapping == null)
        {
            HashMap map = new HashMap(logicalFields.length);

            int numFields = logicalFields.length;
            for (int i = 0; i < numFields; i++)
            {
                String prop = logicalFields[i];
                // Each column becomes a key with its property as the value, e.g. TXNINDICATOR maps
                // to TransactionIndicator; distinct column names keep every entry.
                String colName = getDbColumnFor(prop);
                map.put(colName, prop);
            }
            reverseMapping = map;
        }

        return reverseMapping;
    }

    // --- Java Getter-Setters ----

    /**
     *
     * @return String
     */
    public String getBank()
    {
        return this.bank;
    }

    /**
     *
     * @param newVal String
     */
    public void setBank(String newVal)
    {
        this.bank = newVal;
    }

    /**
     *
     * @return String
     */
    public String getBranch()
    {
        return this.branch;
    }

    /**
     *
     * @param newVal String
     */
    public void setBranch(String newVal)
    {
        this.branch = newVal;
    }

    /**
     *
     * @return Timestamp
     */
    public java.sql.Timestamp getBatchDate()
    {
        // Returns the stored Timestamp object, not a copy, so changing it changes this bean's
        // value.
        return this.batchDate;
    }

    /**
     *
     * @param newVal Timestamp
     */
    public void setBatchDate(java.sql.Timestamp newVal)
    {
        this.batchDate = newVal;
    }

    /**
     *
     * @return long
     */
    public long getBatchNo()
    {
        return this.batchNo;
    }

    /**
     *
     * @param newVal long
     */
    public void setBatchNo(long newVal)
    {
        this.batchNo = newVal;
    }

    /**
     *
     * @return long
     */
    public long getBatchSrlNo()
    {
        return this.batchSrlNo;
    }

    /**
     *
     * @param newVal long
     */
    public void setBatchSrlNo(long newVal)
    {
        this.batchSrlNo = newVal;
    }

    /**
     *
     * @return long
     */
    public long getTransactionNo()
    {
        // TransactionNo is not in primaryKeyFields, so changing it does not change this row's key.
        return this.transactionNo;
    }

    /**
     *
     * @param newVal long
     */
    public void setTransactionNo(long newVal)
    {
        this.transactionNo = newVal;
    }

    /**
     *
     * @return String
     */
    public String getModule()
    {
        return this.module;
    }

    /**
     *
     * @param newVal String
     */
    public void setModule(String newVal)
    {
        this.module = newVal;
    }

    /**
     *
     * @return String
     */
    public String getScheme()
    {
        return this.scheme;
    }

    /**
     *
     * @param newVal String
     */
    public void setScheme(String newVal)
    {
        this.scheme = newVal;
    }

    /**
     *
     * @return String
     */
    public String getAcctNo()
    {
        return this.acctNo;
    }

    /**
     *
     * @param newVal String
     */
    public void setAcctNo(String newVal)
    {
        this.acctNo = newVal;
    }

    /**
     *
     * @return long
     */
    public long getAcctIsn()
    {
        return this.acctIsn;
    }

    /**
     *
     * @param newVal long
     */
    public void setAcctIsn(long newVal)
    {
        this.acctIsn = newVal;
    }

    /**
     *
     * @return String
     */
    public String getTransactionIndicator()
    {
        return this.transactionIndicator;
    }

    /**
     *
     * @param newVal String
     */
    public void setTransactionIndicator(String newVal)
    {
        this.transactionIndicator = newVal;
    }

    /**
     *
     * @return String
     */
    public String getParticular()
    {
        return this.particular;
    }

    /**
     *
     * @param newVal String
     */
    public void setParticular(String newVal)
    {
        this.particular = newVal;
    }

    /**
     *
     * @return double
     */
    public double getTransactionAmount()
    {
        return this.transactionAmount;
    }

    /**
     *
     * @param newVal double
     */
    public void setTransactionAmount(double newVal)
    {
        this.transactionAmount = newVal;
    }

}
