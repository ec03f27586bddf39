/*
 * Persistent record for the REMOTETXNLINK table. It carries bank and branch; source, transfer and
 * destination branches and batch numbers; a remote transaction id; a serial number; and status and
 * user fields. It extends DMPersist rather than MaintainablePO. A static map registers each of the
 * sixteen logical fields with its column and getter name, and the metadata methods resolve names
 * through it. getReverseMapping inverts that map once into a column-to-logical cache that all
 * instances share.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Encapsulates a Business Entity.
 */
public class RemoteTxnLink extends DMPersist {

  /**
   * Holds all sixteen field descriptors; it is shared by every instance and written only in the
   * static block.
   */
  private static DmHashArray fieldMap = new DmHashArray();
  private static volatile HashMap reverseMappingCache = null;

  static {
    // The four key fields (Bank, Branch, RemoteTransactionId, SerialNo) are registered with false
    // and all others with true. Several columns use shortened names, such as TXNDATE for
    // TransactionDate and TRANSBRANCH for TransferBranch.
    fieldMap.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
    fieldMap.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", false));
    fieldMap.put("TransactionDate", new DbFieldMap("TransactionDate", "TXNDATE", "getTransactionDate", true));
    // The getter name string must equal the method declared below letter for letter, including the
    // lower-case b in getSourcebranch. Renaming only one side leaves getGetterMethodFor returning
    // a name that no method has.
    fieldMap.put("Sourcebranch", new DbFieldMap("Sourcebranch", "SOURCEBRANCH", "getSourcebranch", true));
    fieldMap.put("TransferBranch", new DbFieldMap("TransferBranch", "TRANSBRANCH", "getTransferBranch", true));
    fieldMap.put("DestinationBranch", new DbFieldMap("DestinationBranch", "DESTBRANCH", "getDestinationBranch", true));
    fieldMap.put("SourceBatchNo", new DbFieldMap("SourceBatchNo", "SOURCEBATCHNO", "getSourceBatchNo", true));
    fieldMap.put("TransferBatchNo", new DbFieldMap("TransferBatchNo", "TRANSBATCHNO", "getTransferBatchNo", true));
    fieldMap.put("DestinationBatchNo", new DbFieldMap("DestinationBatchNo", "DESTBATCHNO", "getDestinationBatchNo", true));
    fieldMap.put("RemoteTransactionId", new DbFieldMap("RemoteTransactionId", "REMOTETXNID", "getRemoteTransactionId", false));
    fieldMap.put("TransactionNature", new DbFieldMap("TransactionNature", "TXNNATURE", "getTransactionNature", true));
    fieldMap.put("Particulars", new DbFieldMap("Particulars", "PARTICULARS", "getParticulars", true));
    fieldMap.put("Status", new DbFieldMap("Status", "STATUS", "getStatus", true));
    fieldMap.put("UserId", new DbFieldMap("UserId", "USERID", "getUserId", true));
    fieldMap.put("OfficerId", new DbFieldMap("OfficerId", "OFFICERID", "getOfficerId", true));
    fieldMap.put("SerialNo", new DbFieldMap("SerialNo", "SERIALNO", "getSerialNo", false));
  }

  public final static String TABLE_NAME = "REMOTETXNLINK";

  public final static String PROP_BANK = "Bank";
  public final static String PROP_BRANCH = "Branch";
  public final static String PROP_TRANSACTION_DATE = "TransactionDate";
  public final static String PROP_SOURCEBRANCH = "Sourcebranch";
  public final static String PROP_TRANSFER_BRANCH = "TransferBranch";
  public final static String PROP_DESTINATION_BRANCH = "DestinationBranch";
  public final static String PROP_SOURCE_BATCH_NO = "SourceBatchNo";
  public final static String PROP_TRANSFER_BATCH_NO = "TransferBatchNo";
  public final static String PROP_DESTINATION_BATCH_NO = "DestinationBatchNo";
  public final static String PROP_REMOTE_TRANSACTION_ID = "RemoteTransactionId";
  public final static String PROP_TRANSACTION_NATURE = "TransactionNature";
  public final static String PROP_PARTICULARS = "Particulars";
  public final static String PROP_STATUS = "Status";
  public final static String PROP_USER_ID = "UserId";
  public final static String PROP_OFFICER_ID = "OfficerId";
  public final static String PROP_SERIAL_NO = "SerialNo";

  /**
   * Fixed column values kept beside the property names: one for TransactionNature, and two for
   * Status named for the entry and authorised states.
   */
  public final static String PROP_TXNNATURE_VALUE = "TR";
  public final static String PROP_STATUS_ENTRY = "E";
  public final static String PROP_STATUS_AUTHORISED = "A";

  /**
   * A row is identified by bank, branch, remote transaction id and serial number together, so rows
   * may share a remote transaction id within a branch as long as their serial numbers differ.
   */
  private final static String[] primaryKeyFields = { PROP_BANK, PROP_BRANCH, PROP_REMOTE_TRANSACTION_ID, PROP_SERIAL_NO };

  private String bank;
  private String branch;
  /**
   * Declared as java.sql.Date, per the import, so callers pass the JDBC date type rather than
   * java.util.Date.
   */
  private Date transactionDate;
  private String sourcebranch;
  private String transferBranch;
  private String destinationBranch;
  /**
   * Primitive longs default to 0 when no setter runs, so an unset batch or serial number cannot be
   * told apart from a real 0.
   */
  private long sourceBatchNo;
  private long transferBatchNo;
  private long destinationBatchNo;
  private String remoteTransactionId;
  private String transactionNature;
  private String particulars;
  private String status;
  private String userId;
  private String officerId;
  private long serialNo;

  public RemoteTxnLink() {
    super();
  }

  /**
   * Passes the row set to DMPersist unchanged; this constructor sets no field itself.
   */
  public RemoteTxnLink(RowSet rs) {
    super(rs);
  }

  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }

  public String[] getLogicalFields() {
    // Builds a new array from the ordered key list on each call.
    return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
  }

  public String getDbColumnFor(String logicalName) {
    return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
  }

  public boolean isModifiable(String logicalName) {
    return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName) {
    return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
  }

  public HashMap getReverseMapping() {
    String[] keys = getLogicalFields();
    if (keys == null)
      return null;
    // The cache is static, so the first call from any instance builds it for the whole class, and
    // later calls return that same map object. Example: TXNDATE maps back to TransactionDate, and
    // SOURCEBATCHNO maps back to SourceBatchNo. All sixteen column names are distinct, so no entry
    // overwrites another. A duplicate column would make the later logical name replace the earlier
    // one.
    if (reverseMappingCache == null) {
      HashMap map = new HashMap(keys.length);
      for (int i = 0; i < keys.length; i++) {
        String key = keys[i];
        String val = getDbColumnFor(key);
        map.put(val, key);
      }
      reverseMappingCache = map;
    }
    return reverseMappingCache;
  }

  public String getBank() {
    return bank;
  }

  public void setBank(String Bank) {
    this.bank = Bank;
  }

  public String getBranch() {
    return branch;
  }

  public void setBranch(String Branch) {
    this.branch = Branch;
  }

  public Date getTransactionDate() {
    return transactionDate;
  }

  public void setTransactionDate(Date TransactionDate) {
    this.transactionDate = TransactionDate;
  }

  public String getSourcebranch() {
    return sourcebranch;
  }

  public void setSourcebranch(String Sourcebranch) {
    this.sourcebranch = Sourcebranch;
  }

  public String getTransferBranch() {
    return transferBranch;
  }

  public void setTransferBranch(String TransferBranch) {
    this.transferBranch = TransferBranch;
  }

  public String getDestinationBranch() {
    return destinationBranch;
  }

  public void setDestinationBranch(String DestinationBranch) {
    this.destinationBranch = DestinationBranch;
  }

  public long getSourceBatchNo() {
    return sourceBatchNo;
  }

  public void setSourceBatchNo(long SourceBatchNo) {
    this.sourceBatchNo = SourceBatchNo;
  }

  public long getTransferBatchNo() {
    return transferBatchNo;
  }

  public void setTransferBatchNo(long TransferBatchNo) {
    this.transferBatchNo = TransferBatchNo;
  }

  public long getDestinationBatchNo() {
    return destinationBatchNo;
  }

  public void setDestinationBatchNo(long DestinationBatchNo) {
    this.destinationBatchNo = DestinationBatchNo;
  }

  public String getRemoteTransactionId() {
    return remoteTransactionId;
  }

  public void setRemoteTransactionId(String RemoteTransactionId) {
    this.remoteTransactionId = RemoteTransactionId;
  }

  public String getTransactionNature() {
    return transactionNature;
  }

  public void setTransactionNature(String TransactionNature) {
    this.transactionNature = TransactionNature;
  }

  public String getParticulars() {
    return particulars;
  }

  public void setParticulars(String Particulars) {
    this.particulars = Particulars;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String Status) {
    this.status = Status;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String UserId) {
    this.userId = UserId;
  }

  public String getOfficerId() {
    return officerId;
  }

  public void setOfficerId(String OfficerId) {
    this.officerId = OfficerId;
  }

  public long getSerialNo() {
    return serialNo;
  }

  public void setSerialNo(long SerialNo) {
    this.serialNo = SerialNo;
  }

}
