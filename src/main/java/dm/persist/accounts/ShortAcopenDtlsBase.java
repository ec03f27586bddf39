/*
 * Maps one SHORTACOPENDTLS row to a bean that identifies a bank, branch, module, scheme and
 * account, with a batch, date, transaction number, amount and an issued value. A static block
 * registers the eleven logical fields once per class load, each with its column, getter name and
 * modifiable flag, and the mapping methods read that shared registry. Current date and transaction
 * number form the key and are the only fields marked not modifiable. The class is abstract, so
 * instances come from a subclass such as ShortAcopenDtls, whose constructors pass a RowSet up to
 * here.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ShortAcopenDtlsBase extends DMPersist
{

    //Instance is required for every set of logical fields
    private static DmHashArray fieldMappings = new DmHashArray();

    //Required for quick access of logical field name from db column name
    private static volatile HashMap reverseMappingCache = null;

    public static final String TABLE_NAME = "SHORTACOPENDTLS";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_BATCH_NO = "BatchNo";
    public static final String PROP_CURRENT_DATE = "CurrentDate";
    public static final String PROP_TRANSACTION_NO = "TransactionNo";
    public static final String PROP_TRANSACTION_AMOUNT = "TransactionAmount";
    public static final String PROP_TDISSUED = "Tdissued";
    /**
     * The key is the date plus the transaction number, so two rows with the same transaction
     * number on different dates have distinct keys.
     */
    private static final String[] primaryKeyFields = {
        PROP_CURRENT_DATE, PROP_TRANSACTION_NO};

    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    private long acctIsn;
    private long batchNo;
    /**
     * java.sql.Date as imported, so callers must pass that type to setCurrentDate.
     */
    private Date currentDate;
    private long transactionNo;
    private double transactionAmount;
    private String tdissued;

    //Add entry for all logical fields - note javac will not check errors
    //but runtime errors due to blank fieldMappings will zap you
    //Note : if the same db column maps to multiple logical fields then getReverseMapping()
    //will return only one of them (last one obviously !)
    static
    {
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
                                                    "getBank", true));
        fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
                "getBranch", true));
        fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE",
                                                      "getModule", true));
        fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME",
                                                      "getScheme", true));
        // Several logical names differ from their columns: AcctNo maps to ACCOUNTNO, AcctIsn to
        // ACCOUNTISN, TransactionNo to TXNNO and TransactionAmount to TXNAMOUNT.
        fieldMappings.put(PROP_ACCT_NO,
                          new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO",
                                         "getAcctNo", true));
        fieldMappings.put(PROP_ACCT_ISN,
                          new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN",
                                         "getAcctIsn", true));
        fieldMappings.put(PROP_BATCH_NO,
                          new DbFieldMap(PROP_BATCH_NO, "BATCHNO",
                                         "getBatchNo", true));
        // false marks the two key fields as not modifiable; every other field passes true.
        fieldMappings.put(PROP_CURRENT_DATE,
                          new DbFieldMap(PROP_CURRENT_DATE, "CURRENTDATE",
                                         "getCurrentDate", false));
        fieldMappings.put(PROP_TRANSACTION_NO,
                          new DbFieldMap(PROP_TRANSACTION_NO, "TXNNO",
                                         "getTransactionNo", false));
        fieldMappings.put(PROP_TRANSACTION_AMOUNT,
                          new DbFieldMap(PROP_TRANSACTION_AMOUNT, "TXNAMOUNT",
                                         "getTransactionAmount", true));
        fieldMappings.put(PROP_TDISSUED,
                          new DbFieldMap(PROP_TDISSUED, "TDISSUED",
                                         "getTdissued", true));

    }

    public ShortAcopenDtlsBase()
    {
    }

    public ShortAcopenDtlsBase(RowSet pRowSet)
    {
        super(pRowSet);
    }

    public String[] getPrimaryKeyFields()
    {
        return primaryKeyFields;
    }

    public String getTableName()
    {
        return TABLE_NAME;
    }

    public String[] getLogicalFields()
    {
        //  get ordered list
        return (String[])fieldMappings.getOrderedKeyList().
                toArray(new String[0]);
    }

    /**
     * The argument must be one of the PROP_ names registered above; for example, "TransactionNo"
     * returns "TXNNO".
     */
    public String getDbColumnFor(String pLogicalField)
    {
        return ((DbFieldMap)fieldMappings.get(pLogicalField)).getDbColName();
    }

    /**
     * Returns the flag from the static block, for example false for "CurrentDate" and true for
     * "BatchNo".
     */
    public boolean isModifiable(String pLogicalField)
    {
        return ((DbFieldMap)fieldMappings.get(pLogicalField)).
                isModifiable();
    }

    public String getGetterMethodFor(String pLogicalField)
    {
        return ((DbFieldMap)fieldMappings.get(pLogicalField)).
                getGetterMethodName();
    }

    public HashMap getReverseMapping()
    {
        HashMap retValue = null;
        String[] lFields = this.getLogicalFields();
        String lField = null;
        String lColumn = null;

        if (lFields == null)
        {
            //Nothing to do
            return null;
        }

        // The first call builds one entry per registered field, for example TXNNO -> TransactionNo
        // and ACCOUNTNO -> AcctNo; later calls skip the loop and return the same cached map.
        if (reverseMappingCache == null)
        {
            //Lazy load the cache
            HashMap map = new HashMap(lFields.length);
            for (int i = 0; i < lFields.length; i++)
            {
                lField = lFields[i];
                lColumn = this.getDbColumnFor(lField);
                map.put(lColumn, lField);
            }
            // Assigned only after the loop completes, so other callers never see a partly filled
            // map.
            reverseMappingCache = map;
        }

        retValue = reverseMappingCache;
        return retValue;
    }

    public String getBank()
    {
        return bank;
    }

    public void setBank(String bank)
    {
        this.bank = bank;
    }

    public String getBranch()
    {
        return branch;
    }

    public void setBranch(String branch)
    {
        this.branch = branch;
    }

    public String getModule()
    {
        return module;
    }

    public void setModule(String module)
    {
        this.module = module;
    }

    public String getScheme()
    {
        return scheme;
    }

    public void setScheme(String scheme)
    {
        this.scheme = scheme;
    }

    public String getAcctNo()
    {
        return acctNo;
    }

    public void setAcctNo(String acctNo)
    {
        this.acctNo = acctNo;
    }

    public long getAcctIsn()
    {
        return acctIsn;
    }

    public void setAcctIsn(long acctIsn)
    {
        this.acctIsn = acctIsn;
    }

    public long getBatchNo()
    {
        return batchNo;
    }

    public void setBatchNo(long batchNo)
    {
        this.batchNo = batchNo;
    }

    public Date getCurrentDate()
    {
        return currentDate;
    }

    public void setCurrentDate(Date currentDate)
    {
        this.currentDate = currentDate;
    }

    public long getTransactionNo()
    {
        return transactionNo;
    }

    public void setTransactionNo(long transactionNo)
    {
        this.transactionNo = transactionNo;
    }

    public double getTransactionAmount()
    {
        return transactionAmount;
    }

    public void setTransactionAmount(double transactionAmount)
    {
        this.transactionAmount = transactionAmount;
    }

    /**
     * A plain String; this class places no restriction on its contents.
     */
    public String getTdissued()
    {
        return tdissued;
    }

    public void setTdissued(String tdissued)
    {
        this.tdissued = tdissued;
    }
}
