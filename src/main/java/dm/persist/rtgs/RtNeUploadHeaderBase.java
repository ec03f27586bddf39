/*
 * Describes the RTNEUPLOADHDR table to the DMPersist framework and holds one row's values. A
 * static block fills a class-wide registry with one DbFieldMap per logical property, giving its
 * column name, its getter name and a flag. The table-description methods all answer from that
 * registry, and getReverseMapping inverts it once into a shared column-to-property map. Each
 * property's value sits in a plain field with a getter and setter, and the RowSet constructor
 * hands the row to DMPersist.
 */
package dm.persist.rtgs;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class RtNeUploadHeaderBase extends DMPersist {
    /**
     * Registry keyed by the PROP_ names, filled once in the static initializer. It is static, so
     * every instance and subclass shares one mapping, and every description method below reads
     * from it.
     */
    private static DmHashArray fieldMappings = new DmHashArray();

    /**
     * Column-name to property-name cache that getReverseMapping builds on demand. It is volatile,
     * so once it is assigned other threads see the fully built map rather than a partly filled
     * one.
     */
    private static volatile HashMap reverseMapping = null;

    /**
     * Returned by getTableName.
     */
    public static final String TABLE_NAME = "RTNEUPLOADHDR";

    /**
     * The PROP_ constants are the logical keys into fieldMappings. Each getter name registered
     * below is "get" plus the constant's value, for example "Bank" and "getBank", and the two must
     * stay in step.
     */
    public static final String PROP_BANK = "Bank";

    public static final String PROP_BRANCH = "Branch";

    public static final String PROP_SENDER_IFSC = "SenderIfsc";

    public static final String PROP_RECEIVER_IFSC = "ReceiverIfsc";

    public static final String PROP_MSG_USER_NO = "MsgUserNo";

    public static final String PROP_MSG_TYPE = "MsgType";

    public static final String PROP_ORIGINATE_DATE = "OriginateDate";

    public static final String PROP_ORIGINATE_TIME = "OriginateTime";

    public static final String PROP_TXN_REF_ID = "TxnRefId";

    public static final String PROP_NO_OF_TXNS = "NoOfTxns";

    public static final String PROP_TXN_AMOUNT = "TxnAmount";

    public static final String PROP_BATCH_NO = "BatchNo";

    public static final String PROP_BATCH_CREATE_DATE = "BatchCreateDate";

    public static final String PROP_BATCH_CREATE_TIME = "BatchCreateTime";

    public static final String PROP_STATUS = "Status";

    public static final String PROP_OPERATOR_ID = "OperatorId";

    public static final String PROP_OFFICER_ID = "OfficerId";

    public static final String PROP_TRNX_TYPE = "TrnxType";

    public static final String PROP_BLOCK_FOUR = "BlockFour";

    static {
        // Each entry links a property to its upper-case column and its getter. The fourth argument
        // is true for all 19 entries. Adding a column needs a PROP_ constant, a field, a getter
        // and setter, and a line here.
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
        fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
        fieldMappings.put(PROP_SENDER_IFSC, new DbFieldMap(PROP_SENDER_IFSC, "SENDERIFSC", "getSenderIfsc", true));
        fieldMappings.put(PROP_RECEIVER_IFSC, new DbFieldMap(PROP_RECEIVER_IFSC, "RECEIVERIFSC", "getReceiverIfsc",
                true));
        fieldMappings.put(PROP_MSG_USER_NO, new DbFieldMap(PROP_MSG_USER_NO, "MSGUSERNO", "getMsgUserNo", true));
        fieldMappings.put(PROP_MSG_TYPE, new DbFieldMap(PROP_MSG_TYPE, "MSGTYPE", "getMsgType", true));
        fieldMappings.put(PROP_ORIGINATE_DATE, new DbFieldMap(PROP_ORIGINATE_DATE, "ORIGINATEDATE", "getOriginateDate",
                true));
        fieldMappings.put(PROP_ORIGINATE_TIME, new DbFieldMap(PROP_ORIGINATE_TIME, "ORIGINATETIME", "getOriginateTime",
                true));
        fieldMappings.put(PROP_TXN_REF_ID, new DbFieldMap(PROP_TXN_REF_ID, "TXNREFID", "getTxnRefId", true));
        fieldMappings.put(PROP_NO_OF_TXNS, new DbFieldMap(PROP_NO_OF_TXNS, "NOOFTXNS", "getNoOfTxns", true));
        fieldMappings.put(PROP_TXN_AMOUNT, new DbFieldMap(PROP_TXN_AMOUNT, "TXNAMOUNT", "getTxnAmount", true));
        fieldMappings.put(PROP_BATCH_NO, new DbFieldMap(PROP_BATCH_NO, "BATCHNO", "getBatchNo", true));
        fieldMappings.put(PROP_BATCH_CREATE_DATE, new DbFieldMap(PROP_BATCH_CREATE_DATE, "BATCHCREATEDATE",
                "getBatchCreateDate", true));
        fieldMappings.put(PROP_BATCH_CREATE_TIME, new DbFieldMap(PROP_BATCH_CREATE_TIME, "BATCHCREATETIME",
                "getBatchCreateTime", true));
        fieldMappings.put(PROP_STATUS, new DbFieldMap(PROP_STATUS, "STATUS", "getStatus", true));
        fieldMappings.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true));
        fieldMappings.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
        fieldMappings.put(PROP_TRNX_TYPE, new DbFieldMap(PROP_TRNX_TYPE, "TRNXTYPE", "getTrnxType", true));
        fieldMappings.put(PROP_BLOCK_FOUR, new DbFieldMap(PROP_BLOCK_FOUR, "BLOCKFOUR", "getBlockFour", true));
    }

    private String bank;

    private String branch;

    private String senderIfsc;

    private String receiverIfsc;

    private String msgUserNo;

    private String msgType;

    /**
     * The originate date and time are kept in two separate columns, a Date and a Timestamp, and
     * the same split is used for the batch creation values.
     */
    private Date originateDate;

    private Timestamp originateTime;

    private String txnRefId;

    /**
     * The count, amount and batch number are primitives, so an unset value reads as 0 and not
     * null.
     */
    private int noOfTxns;

    private double txnAmount;

    private long batchNo;

    private Date batchCreateDate;

    private Timestamp batchCreateTime;

    private String status;

    private String operatorId;

    private String officerId;

    private String trnxType;

    private String blockFour;

    /**
     * Empty, so getPrimaryKeyFields declares no key column for this table.
     */
    private static final String[] primaryKeyFields = { };

    public RtNeUploadHeaderBase() {
        super();
    }

    public RtNeUploadHeaderBase(RowSet rs) {
        // Passes the row to DMPersist, which handles reading it.
        super(rs);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Lists the 19 registered properties in the order that getOrderedKeyList reports.
        return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalField) {
        // logicalField must be one of the PROP_ keys. For example, "TxnRefId" gives "TXNREFID".
        return ((DbFieldMap) fieldMappings.get(logicalField)).getDbColName();
    }

    public boolean isModifiable(String logicalField) {
        // Returns the flag stored as the fourth DbFieldMap argument, which is true for every
        // property registered here.
        return ((DbFieldMap) fieldMappings.get(logicalField)).isModifiable();
    }

    public String getGetterMethodFor(String logicalField) {
        // For example, "NoOfTxns" gives "getNoOfTxns".
        return ((DbFieldMap) fieldMappings.get(logicalField)).getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        // Returns null only if getLogicalFields yields null. The base version here always returns
        // an array.
        if (logicalFields == null) {
            return null;
        }
        // The map is built on the first call only. For example, "SENDERIFSC" maps to "SenderIfsc"
        // and "BLOCKFOUR" to "BlockFour". Because the cache is static, the first caller's field
        // list is reused by all instances afterward.
        if (reverseMapping == null) {
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalName = logicalFields[i];
                String columnName = getDbColumnFor(logicalName);
                map.put(columnName, logicalName);
            }
            reverseMapping = map;
        }
        return reverseMapping;
    }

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

    public String getSenderIfsc() {
        return senderIfsc;
    }

    public void setSenderIfsc(String senderIfsc) {
        this.senderIfsc = senderIfsc;
    }

    public String getReceiverIfsc() {
        return receiverIfsc;
    }

    public void setReceiverIfsc(String receiverIfsc) {
        this.receiverIfsc = receiverIfsc;
    }

    public String getMsgUserNo() {
        return msgUserNo;
    }

    public void setMsgUserNo(String msgUserNo) {
        this.msgUserNo = msgUserNo;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public Date getOriginateDate() {
        return originateDate;
    }

    public void setOriginateDate(Date originateDate) {
        this.originateDate = originateDate;
    }

    public Timestamp getOriginateTime() {
        return originateTime;
    }

    public void setOriginateTime(Timestamp originateTime) {
        this.originateTime = originateTime;
    }

    public String getTxnRefId() {
        return txnRefId;
    }

    public void setTxnRefId(String txnRefId) {
        this.txnRefId = txnRefId;
    }

    public int getNoOfTxns() {
        return noOfTxns;
    }

    public void setNoOfTxns(int noOfTxns) {
        this.noOfTxns = noOfTxns;
    }

    public double getTxnAmount() {
        return txnAmount;
    }

    public void setTxnAmount(double txnAmount) {
        this.txnAmount = txnAmount;
    }

    public long getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(long batchNo) {
        this.batchNo = batchNo;
    }

    public Date getBatchCreateDate() {
        return batchCreateDate;
    }

    public void setBatchCreateDate(Date batchCreateDate) {
        this.batchCreateDate = batchCreateDate;
    }

    public Timestamp getBatchCreateTime() {
        return batchCreateTime;
    }

    public void setBatchCreateTime(Timestamp batchCreateTime) {
        this.batchCreateTime = batchCreateTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOfficerId() {
        return officerId;
    }

    public void setOfficerId(String officerId) {
        this.officerId = officerId;
    }

    public String getTrnxType() {
        return trnxType;
    }

    public void setTrnxType(String trnxType) {
        this.trnxType = trnxType;
    }

    public String getBlockFour() {
        return blockFour;
    }

    public void setBlockFour(String blockFour) {
        this.blockFour = blockFour;
    }

}
