package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Base class for the cash transfer persist object.
 *
 * <p/>
 *
 * This class is <B>not</B> provided for modification by the user.<br>
 * It carries out the basic mapping of the <br>
 * database to the object structure of the persistence layer. <br>
 *
 */

public abstract class CashTransferBase extends DMPersist
{
    //-- static objects START --

    private static DmHashArray
        fieldMap = new DmHashArray();

    /**
     * This is separate from the cache in CashTransactionBase, because each class declares its own
     * static field. It stays null until getReverseMapping first runs.
     */
    private static volatile HashMap reverseMapping = null;

    //-- static objects END --

    /**
     * Constant to denote table name.
     */
    public final static String TABLE_NAME = "CASHTRANSFER";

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
    public final static String PROP_BATCH_NO = "BatchNo";
    /**
     * Constant for field.
     */
    public final static String PROP_BATCH_DATE = "BatchDate";
    /**
     * Constant for field.
     */
    public final static String PROP_TOTAL_AMOUNT = "TotalAmount";
    /**
     * Constant for field.
     */
    public final static String PROP_OFFICER_ID = "OfficerId";
    /**
     * Constant for field.
     */
    public final static String PROP_TRANSACTION_TYPE = "TransactionType";
    /**
     * Constant for field.
     */
    public final static String PROP_IN_OUT_BATCH_NO = "InOutBatchNo";
    /**
     * Constant for field.
     */
    public final static String PROP_STATUS = "Status";
    /**
     * Constant for field.
     */
    public final static String PROP_CURRENCY_CODE = "CurrencyCode";
    /**
     * Constant for field.
     */
    public final static String PROP_USER_ID = "UserId";
    /**
     * Constant for field.
     */
    public final static String PROP_CASHIER_ID = "CashierId";
    /**
     * Static array for primary keys
     */
    private static final String[] primaryKeyFields = new String[]{PROP_BANK,PROP_BRANCH,PROP_BATCH_NO,PROP_BATCH_DATE,};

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
    private long batchNo;
    /**
     * datamember for field.
     */
    private Date batchDate;
    /**
     * datamember for field.
     */
    private double totalAmount;
    /**
     * datamember for field.
     */
    private String officerId;
    /**
     * datamember for field.
     */
    private String transactionType;
    /**
     * datamember for field.
     */
    private long inOutBatchNo;
    /**
     * datamember for field.
     */
    private String status;
    /**
     * datamember for field.
     */
    private String currencyCode;
    /**
     * datamember for field.
     */
    private String userId;
    /**
     * datamember for field.
     */
    private String cashierId;

    static {
        // The key is the PROP_ value and the second argument is the column. The last argument is
        // false for the four primary key fields only.
        fieldMap.put(PROP_BANK,new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        fieldMap.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        fieldMap.put(PROP_BATCH_NO,new DbFieldMap(PROP_BATCH_NO, "BATCHNO", "getBatchNo", false));
        // BatchDate is part of the key together with Bank, Branch and BatchNo, so two rows may
        // share a batch number on different dates.
        fieldMap.put(PROP_BATCH_DATE,new DbFieldMap(PROP_BATCH_DATE, "BATCHDATE", "getBatchDate", false));
        // TotalAmount is stored in TOTALAMOUNT and may be changed, unlike the key fields above.
        fieldMap.put(PROP_TOTAL_AMOUNT,new DbFieldMap(PROP_TOTAL_AMOUNT, "TOTALAMOUNT", "getTotalAmount", true));
        fieldMap.put(PROP_OFFICER_ID,new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
        // The property name and the column differ: TransactionType is stored in TXNTYPE.
        fieldMap.put(PROP_TRANSACTION_TYPE,new DbFieldMap(PROP_TRANSACTION_TYPE, "TXNTYPE", "getTransactionType", true));
        // InOutBatchNo is a long, so an unset value reads as 0, not null.
        fieldMap.put(PROP_IN_OUT_BATCH_NO,new DbFieldMap(PROP_IN_OUT_BATCH_NO, "INOUTBATCHNO", "getInOutBatchNo", true));
        fieldMap.put(PROP_STATUS,new DbFieldMap(PROP_STATUS, "STATUS", "getStatus", true));
        fieldMap.put(PROP_CURRENCY_CODE,new DbFieldMap(PROP_CURRENCY_CODE, "CURRENCYCODE", "getCurrencyCode", true));
        fieldMap.put(PROP_USER_ID,new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true));
        // A new field needs a PROP_ constant, a member, a getter and setter, and an entry here.
        // The getter is named only by a string, so the compiler does not check it.
        fieldMap.put(PROP_CASHIER_ID,new DbFieldMap(PROP_CASHIER_ID, "CASHIERID", "getCashierId", true));
    }


    /**
     * Default Constructor
     */
    public CashTransferBase()
    {
    }

    /**
     * Constructor
     */
    public CashTransferBase(RowSet rs) {
        // The row set is handed on to DMPersist unchanged.
        super(rs);
    }

    /**
     * Return the primary key fields of the entity object.
     */
    public String[] getPrimaryKeyFields()
    {
        // Returns the shared static array, not a copy, so callers must not modify it. The order is
        // Bank, Branch, BatchNo, BatchDate.
        return primaryKeyFields;
    }

    /**
     * Return the table name for the entity object.
     */
    public String getTableName()
    {
        return CashTransferBase.TABLE_NAME;
    }

    /**
     * Return the array of field names for the entity object.
     * For e.g. for PrinterMaster, the fields could be,
     * { "BANK", "BRANCH", "PRINTERCODE", "DESCRIPTION", "ENABLED", "LOCALPRINTER", "NUMCOPIES"}
     */
    public String[] getLogicalFields() {
        // Returns property names such as "TransactionType", not column names, in the order
        // getOrderedKeyList yields.
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[] {});
    }


    /**
     * Return the mapped db columnname for the logical fieldname.
     */
    public String getDbColumnFor(String fieldName) {
        // fieldName must be a property name, e.g. "TransactionType" gives "TXNTYPE". Passing
        // "TXNTYPE" itself is not a key of fieldMap.
        return ((DbFieldMap)fieldMap.get(fieldName)).getDbColName();
    }


    /**
     * Used to check whether the field is modifiable.
     */
    public boolean isModifiable(String fieldName) {
        // The static block passes false only for the four primary key fields.
        return ((DbFieldMap)fieldMap.get(fieldName)).isModifiable();
    }

    /**
     * Used to retrieve the method name for getting access to the field
     */
    public String getGetterMethodFor(String fieldName) {
        // Returns the string registered in the static block, e.g. "getInOutBatchNo" for
        // "InOutBatchNo".
        return ((DbFieldMap)fieldMap.get(fieldName)).getGetterMethodName();
    }


    /**
     * This is the table map for the entity. Essentially it is a one-to-one map
     * between db-column to its mapped class property.
     */
    public HashMap getReverseMapping()
    {
        // Whichever instance calls first builds the static cache through its own, possibly
        // overridden, methods, and all instances then share that result.
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null)
            return null;

        // The map is filled only on the first call. Later calls skip this block and return the
        // cached map.
        if (reverseMapping == null) {
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalFieldName = logicalFields[i];
                String dbColName = getDbColumnFor(logicalFieldName);
                // The map is keyed by column, e.g. "TXNTYPE" maps to "TransactionType". A column
                // shared by two properties would keep only the later one.
                map.put(dbColName, logicalFieldName);
            }
            reverseMapping = map;
        }

        // The cached map itself is returned, so changes made by a caller affect every instance.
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
     * Returns the value of batchNo.
     *@return long Returns the batchNo.
     */
    public long getBatchNo()
    {
        return batchNo;
    }

    /**
     * Returns the value of batchDate.
     *@return Date Returns the batchDate.
     */
    public Date getBatchDate()
    {
        return batchDate;
    }

    /**
     * Returns the value of totalAmount.
     *@return double Returns the totalAmount.
     */
    public double getTotalAmount()
    {
        return totalAmount;
    }

    /**
     * Returns the value of officerId.
     *@return String Returns the officerId.
     */
    public String getOfficerId()
    {
        return officerId;
    }

    /**
     * Returns the value of transactionType.
     *@return String Returns the transactionType.
     */
    public String getTransactionType()
    {
        return transactionType;
    }

    /**
     * Returns the value of inOutBatchNo.
     *@return long Returns the inOutBatchNo.
     */
    public long getInOutBatchNo()
    {
        return inOutBatchNo;
    }

    /**
     * Returns the value of status.
     *@return String Returns the status.
     */
    public String getStatus()
    {
        return status;
    }

    /**
     * Returns the value of currencyCode.
     *@return String Returns the currencyCode.
     */
    public String getCurrencyCode()
    {
        return currencyCode;
    }

    /**
     * Returns the value of userId.
     *@return String Returns the userId.
     */
    public String getUserId()
    {
        return userId;
    }

    /**
     * Returns the value of cashierId.
     *@return String Returns the cashierId.
     */
    public String getCashierId()
    {
        return cashierId;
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
     * Sets the value of batchNo.
     *@param batchNo the batchNo to set.
     */
    public void setBatchNo(long batchNo)
    {
        this.batchNo = batchNo;
    }

    /**
     * Sets the value of batchDate.
     *@param batchDate the batchDate to set.
     */
    public void setBatchDate(Date batchDate)
    {
        this.batchDate = batchDate;
    }

    /**
     * Sets the value of totalAmount.
     *@param totalAmount the totalAmount to set.
     */
    public void setTotalAmount(double totalAmount)
    {
        this.totalAmount = totalAmount;
    }

    /**
     * Sets the value of officerId.
     *@param officerId the officerId to set.
     */
    public void setOfficerId(String officerId)
    {
        this.officerId = officerId;
    }

    /**
     * Sets the value of transactionType.
     *@param transactionType the transactionType to set.
     */
    public void setTransactionType(String transactionType)
    {
        this.transactionType = transactionType;
    }

    /**
     * Sets the value of inOutBatchNo.
     *@param inOutBatchNo the inOutBatchNo to set.
     */
    public void setInOutBatchNo(long inOutBatchNo)
    {
        this.inOutBatchNo = inOutBatchNo;
    }

    /**
     * Sets the value of status.
     *@param status the status to set.
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * Sets the value of currencyCode.
     *@param currencyCode the currencyCode to set.
     */
    public void setCurrencyCode(String currencyCode)
    {
        this.currencyCode = currencyCode;
    }

    /**
     * Sets the value of userId.
     *@param userId the userId to set.
     */
    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    /**
     * Sets the value of cashierId.
     *@param cashierId the cashierId to set.
     */
    public void setCashierId(String cashierId)
    {
        this.cashierId = cashierId;
    }



}
