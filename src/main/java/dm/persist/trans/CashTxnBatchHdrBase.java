/*
 * Holds one row of the CASHTXNBATCHHDR table as a bean and describes how its properties map to
 * columns for the DMPersist layer. A static map, built once when the class loads, pairs each
 * logical property name with its column, getter name and a modifiable flag. The lookup methods
 * read that map, and getReverseMapping builds a column-to-property map from those lookups on first
 * use and caches it. Instances start empty or are built from a RowSet handed to the superclass,
 * and each field is read and written through its own accessor.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

public abstract class CashTxnBatchHdrBase extends DMPersist
{
    /**
     * Shared by all instances and keyed by logical property name; it is filled only by the static
     * block below, so every lookup method sees the same 18 entries.
     */
    private static DmHashArray map = new DmHashArray();
    /**
     * Null until the first getReverseMapping call, then reused. Volatile makes a map built by one
     * thread visible to others; two threads may each build one, but both hold the same pairs.
     */
    private static volatile HashMap reverseMap = null;
    public static final String TABLE_NAME = "CASHTXNBATCHHDR";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_BATCH_NO = "BatchNo";
    public static final String PROP_TRANSACTION_DATE = "TransactionDate";
    public static final String PROP_ENTERED_TIME = "EnteredTime";
    public static final String PROP_TRANSACTION_AMOUNT = "TransactionAmount";
    public static final String PROP_LOCAL_CURRENCY_EQUIVALENT = "LocalCurrencyEquivalent";
    public static final String PROP_TRANSACTION_INDICATOR = "TransactionIndicator";
    public static final String PROP_TRANSACTION_STATUS = "TransactionStatus";
    public static final String PROP_TOKEN_NO = "TokenNo";
    public static final String PROP_IS_REVERSAL = "isReversal";
    public static final String PROP_AUTHORISE_TIME = "AuthoriseTime";
    public static final String PROP_OPERATOR_ID = "OperatorId";
    public static final String PROP_AUTHORISER_ID = "AuthoriserId";
    public static final String PROP_TRANSFER_BATCH_NO = "TransferBatchNo";
    public static final String PROP_TRANSACTION_TYPE = "TransactionType";
    public static final String PROP_REMOTE_BRANCH = "RemoteBranch";
    public static final String PROP_REMOTE_TRANSACTION_ID = "RemoteTransactionId";
    /**
     * The last argument is false only for the four primary-key properties, and isModifiable
     * reports it back. The isReversal entry names the getter isReversal rather than a get-prefixed
     * name, matching the boolean accessor below.
     */
    static
    {
        map.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
        map.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", false));
        map.put("BatchNo", new DbFieldMap("BatchNo", "BATCHNO", "getBatchNo", false));
        map.put("TransactionDate", new DbFieldMap("TransactionDate", "TXNDATE", "getTransactionDate", false));
        map.put("EnteredTime", new DbFieldMap("EnteredTime", "ENTEREDTIME", "getEnteredTime", true));
        map.put("TransactionAmount", new DbFieldMap("TransactionAmount", "TXNAMOUNT", "getTransactionAmount", true));
        map.put("LocalCurrencyEquivalent", new DbFieldMap("LocalCurrencyEquivalent", "LCYEQUIVALENT", "getLocalCurrencyEquivalent", true));
        map.put("TransactionIndicator", new DbFieldMap("TransactionIndicator", "TXNINDICATOR", "getTransactionIndicator", true));
        map.put("TransactionStatus", new DbFieldMap("TransactionStatus", "TXNSTATUS", "getTransactionStatus", true));
        map.put("TokenNo", new DbFieldMap("TokenNo", "TOKENNO", "getTokenNo", true));
        map.put("isReversal", new DbFieldMap("isReversal", "REVERSAL", "isReversal", true));
        map.put("AuthoriseTime", new DbFieldMap("AuthoriseTime", "AUTHORISETIME", "getAuthoriseTime", true));
        map.put("OperatorId", new DbFieldMap("OperatorId", "OPERATORID", "getOperatorId", true));
        map.put("AuthoriserId", new DbFieldMap("AuthoriserId", "AUTHORISERID", "getAuthoriserId", true));
        map.put("TransferBatchNo", new DbFieldMap("TransferBatchNo", "XFRBATCHNO", "getTransferBatchNo", true));
        map.put("TransactionType", new DbFieldMap("TransactionType", "TXNTYPE", "getTransactionType", true));
        map.put("RemoteBranch", new DbFieldMap("RemoteBranch", "REMOTEBRANCH", "getRemoteBranch", true));
        map.put("RemoteTransactionId", new DbFieldMap("RemoteTransactionId", "REMOTETXNID", "getRemoteTransactionId", true));
    }
    public CashTxnBatchHdrBase()
    {}
    public CashTxnBatchHdrBase(RowSet rsCashTxnBatchHdr)
    {
        super(rsCashTxnBatchHdr);
    }
    /**
     * The composite key, in the same names used as map keys, so each can be passed to
     * getDbColumnFor. getPrimaryKeyFields returns this static array itself, so a caller that
     * changes it changes it for every instance.
     */
    private static final String [] primaryKeyFields = new String []  {
        "Bank", "Branch", "BatchNo","TransactionDate"
        };
    public String [] getPrimaryKeyFields()
    {
        return primaryKeyFields;
    }
    public String getTableName()
    {
        return TABLE_NAME;
    }
    /**
     * Builds a new array on each call from the map's ordered key list, so its order is whatever
     * getOrderedKeyList gives for the insertion sequence above.
     */
    public String [] getLogicalFields()
    {
        List fieldList = map.getOrderedKeyList();
        return (String[])fieldList.toArray(new String[0]);
    }
    /**
     * The logicalField must be one of the PROP_ names; the entry fetched from the map is used
     * without a null check here, as it is in isModifiable and getGetterMethodFor.
     */
    public String getDbColumnFor(String logicalField)
    {
        DbFieldMap mapForField = (DbFieldMap) map.get(logicalField);
        return mapForField.getDbColName();
    }
    public boolean isModifiable(String logicalField)
    {
        DbFieldMap mapForField = (DbFieldMap) map.get(logicalField);
        return mapForField.isModifiable();
    }
    public String getGetterMethodFor(String logicalField)
    {
        DbFieldMap mapField = (DbFieldMap) map.get(logicalField);
        return mapField.getGetterMethodName();
    }
    /**
     * Inverts the static mapping so a column name yields its property, for example "TXNDATE" gives
     * "TransactionDate" and "XFRBATCHNO" gives "TransferBatchNo".
     */
    public HashMap getReverseMapping()
    {
        String [] logicalFieldArray = getLogicalFields();
        if (logicalFieldArray == null)
        {
            return null;
        }
        // The map is filled in a local variable and assigned to reverseMap only once complete, so
        // no caller sees a half-built map.
        if (reverseMap == null)
        {
            // This local map shadows the static field of the same name; the lookups inside the
            // loop still reach the static map through getDbColumnFor.
            HashMap map = new HashMap(logicalFieldArray.length);
            for (int i = 0; i < logicalFieldArray.length; i++)
            {
                String logicalProp = logicalFieldArray[i];
                String dbCol = getDbColumnFor(logicalProp);
                map.put(dbCol, logicalProp);
            }
            reverseMap = map;
        }
        return reverseMap;
    }
    /**
     * One field per entry in the static map, each read through the getter name given there.
     */
    private String bank;
    private String branch;
    private long batchNo;
    private java.sql.Date transactionDate;
    private java.sql.Timestamp enteredTime;
    private double transactionAmount;
    private double localCurrencyEquivalent;
    private String transactionIndicator;
    private String transactionStatus;
    private long tokenNo;
    /**
     * The accessors are isReversal and setIsReversal, so the getter name differs from the field
     * name and matches the map entry.
     */
    private boolean reversal;
    private java.sql.Timestamp authoriseTime;
    private String operatorId;
    private String authoriserId;
    private long transferBatchNo;
    private String transactionType;
    private String remoteBranch;
    private String remoteTransactionId;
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
    public long getBatchNo()
    {
        return batchNo;
    }
    public void setBatchNo(long batchNo)
    {
        this.batchNo = batchNo;
    }
    public java.sql.Date getTransactionDate()
    {
        return transactionDate;
    }
    public void setTransactionDate(java.sql.Date transactionDate)
    {
        this.transactionDate = transactionDate;
    }
    public java.sql.Timestamp getEnteredTime()
    {
        return enteredTime;
    }
    public void setEnteredTime(java.sql.Timestamp enteredTime)
    {
        this.enteredTime = enteredTime;
    }
    public double getTransactionAmount()
    {
        return transactionAmount;
    }
    public void setTransactionAmount(double transactionAmount)
    {
        this.transactionAmount = transactionAmount;
    }
    public double getLocalCurrencyEquivalent()
    {
        return localCurrencyEquivalent;
    }
    public void setLocalCurrencyEquivalent(double localCurrencyEquivalent)
    {
        this.localCurrencyEquivalent = localCurrencyEquivalent;
    }
    public String getTransactionIndicator()
    {
        return transactionIndicator;
    }
    public void setTransactionIndicator(String transactionIndicator)
    {
        this.transactionIndicator = transactionIndicator;
    }
    public String getTransactionStatus()
    {
        return transactionStatus;
    }
    public void setTransactionStatus(String transactionStatus)
    {
        this.transactionStatus = transactionStatus;
    }
    public long getTokenNo()
    {
        return tokenNo;
    }
    public void setTokenNo(long tokenNo)
    {
        this.tokenNo = tokenNo;
    }
    public boolean isReversal()
    {
        return reversal;
    }
    public void setIsReversal(boolean reversal)
    {
        this.reversal = reversal;
    }
    public java.sql.Timestamp getAuthoriseTime()
    {
        return authoriseTime;
    }
    public void setAuthoriseTime(java.sql.Timestamp authoriseTime)
    {
        this.authoriseTime = authoriseTime;
    }
    public String getOperatorId()
    {
        return operatorId;
    }
    public void setOperatorId(String operatorId)
    {
        this.operatorId = operatorId;
    }
    public String getAuthoriserId()
    {
        return authoriserId;
    }
    public void setAuthoriserId(String authoriserId)
    {
        this.authoriserId = authoriserId;
    }
    public long getTransferBatchNo()
    {
        return transferBatchNo;
    }
    public void setTransferBatchNo(long transferBatchNo)
    {
        this.transferBatchNo = transferBatchNo;
    }
    public String getTransactionType()
    {
        return transactionType;
    }
    public void setTransactionType(String transactionType)
    {
        this.transactionType = transactionType;
    }
    public String getRemoteBranch()
    {
        return remoteBranch;
    }
    public void setRemoteBranch(String remoteBranch)
    {
        this.remoteBranch = remoteBranch;
    }
    public String getRemoteTransactionId()
    {
        return remoteTransactionId;
    }
    public void setRemoteTransactionId(String remoteTransactionId)
    {
        this.remoteTransactionId = remoteTransactionId;
    }
}
