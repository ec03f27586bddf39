package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Base class for the cash transaction persist object.
 *
 * <p/>
 *
 * This class is <B>not</B> provided for modification by the user.<br>
 * It carries out the basic mapping of the <br>
 * database to the object structure of the persistence layer. <br>
 *
 */

public abstract class CashTransactionBase extends DMPersist
{
    //-- static objects START --

    private static DmHashArray
        fieldMap = new DmHashArray();

    /**
     * Built by getReverseMapping on its first call and then shared by every instance of every
     * subclass. It stays null until that call.
     */
    private static volatile HashMap reverseMapping = null;

    //-- static objects END --

    /**
     * Constant to denote table name.
     */
    public final static String TABLE_NAME = "CASHTRXN";

    /**
     * Constant for field.
     */
    public final static String PROP_BANK = "Bank";
    /**
     * Constant for field.
     */
    public final static String PROP_BRANCH = "Branch";
    /**
     * Constant for field.
     */
    public final static String PROP_MODULE = "Module";
    /**
     * Constant for field.
     */
    public final static String PROP_SCHEME = "Scheme";
    /**
     * Constant for field.
     */
    public final static String PROP_ACCT_NO = "AcctNo";
    /**
     * Constant for field.
     */
    public final static String PROP_ACCT_ISN = "AcctIsn";
    /**
     * Constant for field.
     */
    public final static String PROP_BATCH_NO = "BatchNo";
    /**
     * Constant for field.
     */
    public final static String PROP_TRANSACTION_AMOUNT = "TransactionAmount";
    /**
     * Constant for field.
     */
    public final static String PROP_TXNDATETIME = "Txndatetime";
    /**
     * Static array for primary keys
     */
    private static final String[] primaryKeyFields = new String[]{PROP_BANK,PROP_BRANCH,PROP_BATCH_NO,PROP_TXNDATETIME,};

    /**
     * datamember for field.
     */
    private String bank;
    /**
     * datamember for field.
     */
    private String branch;
    /**
     * datamember for field.
     */
    private String module;
    /**
     * datamember for field.
     */
    private String scheme;
    /**
     * datamember for field.
     */
    private String acctNo;
    /**
     * datamember for field.
     */
    private long acctIsn;
    /**
     * datamember for field.
     */
    private long batchNo;
    /**
     * datamember for field.
     */
    private double transactionAmount;
    /**
     * datamember for field.
     */
    private Date txndatetime;

    static {
        // The key is the PROP_ value, such as "Bank", and the second argument is the column. The
        // last argument is false for exactly the four primary key fields and true for all others.
        fieldMap.put(PROP_BANK,new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        fieldMap.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        fieldMap.put(PROP_MODULE,new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
        fieldMap.put(PROP_SCHEME,new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
        // Property and column names differ here: AcctNo maps to ACCOUNTNO and AcctIsn to
        // ACCOUNTISN, so a column name can never be derived from a property name.
        fieldMap.put(PROP_ACCT_NO,new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
        fieldMap.put(PROP_ACCT_ISN,new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
        fieldMap.put(PROP_BATCH_NO,new DbFieldMap(PROP_BATCH_NO, "BATCHNO", "getBatchNo", false));
        // TransactionAmount is stored in column TXNAMOUNT.
        fieldMap.put(PROP_TRANSACTION_AMOUNT,new DbFieldMap(PROP_TRANSACTION_AMOUNT, "TXNAMOUNT", "getTransactionAmount", true));
        // The getter name is kept only as a string, so renaming a getter is not caught by the
        // compiler. The name here must be changed with the method.
        fieldMap.put(PROP_TXNDATETIME,new DbFieldMap(PROP_TXNDATETIME, "TXNDATETIME", "getTxndatetime", false));
    }


    /**
     * Default Constructor
     */
    public CashTransactionBase()
    {
    }

    /**
     * Constructor
     */
    public CashTransactionBase(RowSet rs) {
        // The row set is handed on to DMPersist. This class does nothing else with it.
        super(rs);
    }

    /**
     * Return the primary key fields of the entity object.
     */
    public String[] getPrimaryKeyFields()
    {
        // Returns the shared static array, not a copy, so callers must not write into it. The
        // order is Bank, Branch, BatchNo, Txndatetime.
        return primaryKeyFields;
    }

    /**
     * Return the table name for the entity object.
     */
    public String getTableName()
    {
        return CashTransactionBase.TABLE_NAME;
    }

    /**
     * Return the array of field names for the entity object.
     * For e.g. for PrinterMaster, the fields could be,
     * { "BANK", "BRANCH", "PRINTERCODE", "DESCRIPTION", "ENABLED", "LOCALPRINTER", "NUMCOPIES"}
     */
    public String[] getLogicalFields() {
        // Gives the property names used as keys in the static block, not the column names, in the
        // order getOrderedKeyList yields.
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[] {});
    }


    /**
     * Return the mapped db columnname for the logical fieldname.
     */
    public String getDbColumnFor(String fieldName) {
        // fieldName must be a property name such as "AcctNo". A column name such as "ACCOUNTNO" is
        // not a key of fieldMap.
        return ((DbFieldMap)fieldMap.get(fieldName)).getDbColName();
    }


    /**
     * Used to check whether the field is modifiable.
     */
    public boolean isModifiable(String fieldName) {
        // The static block passes false only for Bank, Branch, BatchNo and Txndatetime.
        return ((DbFieldMap)fieldMap.get(fieldName)).isModifiable();
    }

    /**
     * Used to retrieve the method name for getting access to the field
     */
    public String getGetterMethodFor(String fieldName) {
        // Returns the string registered in the static block, e.g. "getAcctIsn" for "AcctIsn".
        return ((DbFieldMap)fieldMap.get(fieldName)).getGetterMethodName();
    }


    /**
     * This is the table map for the entity. Essentially it is a one-to-one map
     * between db-column to its mapped class property.
     */
    public HashMap getReverseMapping()
    {
        // These calls are instance methods, so whichever instance calls first decides, through any
        // overrides, the contents of the static cache used by all.
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null)
            return null;

        // Built once only; later calls return the same map without looking at fieldMap again.
        if (reverseMapping == null) {
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalFieldName = logicalFields[i];
                String dbColName = getDbColumnFor(logicalFieldName);
                // This is the reverse of fieldMap, e.g. "ACCOUNTNO" maps to "AcctNo". If two
                // properties shared one column, the later property would overwrite the earlier.
                map.put(dbColName, logicalFieldName);
            }
            reverseMapping = map;
        }

        // The cached map itself is returned, so a change made by one caller is seen by every
        // instance.
        return reverseMapping;
    }

    /**
     * Returns the value of bank.
     *@return String Returns the bank.
     */
    public String getBank()
    {
        return bank;
    }

    /**
     * Returns the value of branch.
     *@return String Returns the branch.
     */
    public String getBranch()
    {
        return branch;
    }

    /**
     * Returns the value of module.
     *@return String Returns the module.
     */
    public String getModule()
    {
        return module;
    }

    /**
     * Returns the value of scheme.
     *@return String Returns the scheme.
     */
    public String getScheme()
    {
        return scheme;
    }

    /**
     * Returns the value of acctNo.
     *@return String Returns the acctNo.
     */
    public String getAcctNo()
    {
        return acctNo;
    }

    /**
     * Returns the value of acctIsn.
     *@return long Returns the acctIsn.
     */
    public long getAcctIsn()
    {
        return acctIsn;
    }

    /**
     * Returns the value of batchNo.
     *@return long Returns the batchNo.
     */
    public long getBatchNo()
    {
        return batchNo;
    }

    /**
     * Returns the value of transactionAmount.
     *@return double Returns the transactionAmount.
     */
    public double getTransactionAmount()
    {
        return transactionAmount;
    }

    /**
     * Returns the value of txndatetime.
     *@return Date Returns the txndatetime.
     */
    public Date getTxndatetime()
    {
        return txndatetime;
    }

    /**
     * Sets the value of bank.
     *@param bank the bank to set.
     */
    public void setBank(String bank)
    {
        this.bank = bank;
    }

    /**
     * Sets the value of branch.
     *@param branch the branch to set.
     */
    public void setBranch(String branch)
    {
        this.branch = branch;
    }

    /**
     * Sets the value of module.
     *@param module the module to set.
     */
    public void setModule(String module)
    {
        this.module = module;
    }

    /**
     * Sets the value of scheme.
     *@param scheme the scheme to set.
     */
    public void setScheme(String scheme)
    {
        this.scheme = scheme;
    }

    /**
     * Sets the value of acctNo.
     *@param acctNo the acctNo to set.
     */
    public void setAcctNo(String acctNo)
    {
        this.acctNo = acctNo;
    }

    /**
     * Sets the value of acctIsn.
     *@param acctIsn the acctIsn to set.
     */
    public void setAcctIsn(long acctIsn)
    {
        this.acctIsn = acctIsn;
    }

    /**
     * Sets the value of batchNo.
     *@param batchNo the batchNo to set.
     */
    public void setBatchNo(long batchNo)
    {
        this.batchNo = batchNo;
    }

    /**
     * Sets the value of transactionAmount.
     *@param transactionAmount the transactionAmount to set.
     */
    public void setTransactionAmount(double transactionAmount)
    {
        this.transactionAmount = transactionAmount;
    }

    /**
     * Sets the value of txndatetime.
     *@param txndatetime the txndatetime to set.
     */
    public void setTxndatetime(Date txndatetime)
    {
        this.txndatetime = txndatetime;
    }



}
