/*
 * Maps each property of the CHQSTPRVKHDR table to its column, its getter name and a modifiable
 * flag, for use by the DMPersist persistence layer. A single static ordered table, filled once
 * when the class loads, serves every instance and every subclass. getLogicalFields,
 * getDbColumnFor, isModifiable and getGetterMethodFor all read that table. getReverseMapping
 * lazily inverts it into a shared column-to-property map. The rest of the class is plain state
 * with getters and setters.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ChqStopRevokeHeaderBase extends DMPersist {
  /**
   * Insertion order matters, because getOrderedKeyList returns the logical field names in the
   * order the put calls below run.
   */
  private static DmHashArray fieldMappings = new DmHashArray();
  /**
   * Lazily built column-to-property cache shared by all instances; volatile so that another thread
   * sees either null or the finished map.
   */
  private static volatile HashMap dbColumnToField = null;

  static {
    // DbFieldMap arguments are the logical name, the column name, the getter method name and
    // whether the field may be inserted or updated.
    fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", true));
    fieldMappings.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", true));
    fieldMappings.put("Module", new DbFieldMap("Module", "MODULE", "getModule", true));
    fieldMappings.put("Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme", true));
    // Logical and column names can differ, as with AcctNo stored in ACCOUNTNO and TransferBatchNo
    // in XFRBATCHNO.
    fieldMappings.put("AcctNo", new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo", true));
    // The five fields flagged false here and on the lines for ChequeStartNo, Action, ActionDate
    // and ActionTime are exactly the primary key fields listed in primaryKeyFields.
    fieldMappings.put("AcctIsn", new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn", false));
    fieldMappings.put("ChequeStartNo", new DbFieldMap("ChequeStartNo", "CHEQUESTARTNO", "getChequeStartNo", false));
    fieldMappings.put("ChequeEndNo", new DbFieldMap("ChequeEndNo", "CHEQUEENDNO", "getChequeEndNo", true));
    fieldMappings.put("ChequeDate", new DbFieldMap("ChequeDate", "CHEQUEDATE", "getChequeDate", true));
    fieldMappings.put("Amount", new DbFieldMap("Amount", "AMOUNT", "getAmount", true));
    fieldMappings.put("RecordedBranch", new DbFieldMap("RecordedBranch", "RECORDEDBRANCH", "getRecordedBranch", true));
    fieldMappings.put("Particulars", new DbFieldMap("Particulars", "PARTICULARS", "getParticulars", true));
    fieldMappings.put("PayeeName", new DbFieldMap("PayeeName", "PAYEENAME", "getPayeeName", true));
    fieldMappings.put("ActionCharges", new DbFieldMap("ActionCharges", "ACTIONCHARGES", "getActionCharges", true));
    fieldMappings.put("OperatorId", new DbFieldMap("OperatorId", "OPERATORID", "getOperatorId", true));
    fieldMappings.put("OfficerId", new DbFieldMap("OfficerId", "OFFICERID", "getOfficerId", true));
    fieldMappings.put("Status", new DbFieldMap("Status", "STATUS", "getStatus", true));
    fieldMappings.put("Action", new DbFieldMap("Action", "ACTION", "getAction", false));
    fieldMappings.put("ActionDate", new DbFieldMap("ActionDate", "ACTIONDATE", "getActionDate", false));
    fieldMappings.put("ActionTime", new DbFieldMap("ActionTime", "ACTIONTIME", "getActionTime", false));
    fieldMappings.put("ChargeCode", new DbFieldMap("ChargeCode", "CHARGECODE", "getChargeCode", true));
    fieldMappings.put("TransferBatchNo", new DbFieldMap("TransferBatchNo", "XFRBATCHNO", "getTransferBatchNo", true));
    fieldMappings.put("DefaultCharges", new DbFieldMap("DefaultCharges", "DEFAULTCHARGES", "getDefaultCharges", true));
    fieldMappings.put("WaiverReason", new DbFieldMap("WaiverReason", "WAIVERREASON", "getWaiverReason", true));
    fieldMappings.put("Series", new DbFieldMap("Series", "SERIES", "getSeries", true));
  }

  public static final String TABLE_NAME = "CHQSTPRVKHDR";
  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_MODULE = "Module";
  public static final String PROP_SCHEME = "Scheme";
  public static final String PROP_ACCT_NO = "AcctNo";
  public static final String PROP_ACCT_ISN = "AcctIsn";
  public static final String PROP_CHEQUE_START_NO = "ChequeStartNo";
  public static final String PROP_CHEQUE_END_NO = "ChequeEndNo";
  public static final String PROP_CHEQUE_DATE = "ChequeDate";
  public static final String PROP_AMOUNT = "Amount";
  public static final String PROP_RECORDED_BRANCH = "RecordedBranch";
  public static final String PROP_PARTICULARS = "Particulars";
  public static final String PROP_PAYEE_NAME = "PayeeName";
  public static final String PROP_ACTION_CHARGES = "ActionCharges";
  public static final String PROP_OPERATOR_ID = "OperatorId";
  public static final String PROP_OFFICER_ID = "OfficerId";
  public static final String PROP_STATUS = "Status";
  public static final String PROP_ACTION = "Action";
  public static final String PROP_ACTION_DATE = "ActionDate";
  public static final String PROP_ACTION_TIME = "ActionTime";
  public static final String PROP_CHARGE_CODE = "ChargeCode";
  public static final String PROP_TRANSFER_BATCH_NO = "TransferBatchNo";
  public static final String PROP_DEFAULT_CHARGES = "DefaultCharges";
  public static final String PROP_WAIVER_REASON = "WaiverReason";
  public static final String PROP_SERIES = "Series";

  /**
   * Together these identify one row: an account, a starting cheque number, an action, and its date
   * and time.
   */
  private static final String[] primaryKeyFields =  { "AcctIsn", "ChequeStartNo", "Action", "ActionDate", "ActionTime" };

  private String bank;
  private String branch;
  private String module;
  private String scheme;
  private String acctNo;
  /**
   * Numeric fields default to 0 or 0.0 when a row is built without them.
   */
  private long acctIsn;
  private long chequeStartNo;
  private long chequeEndNo;
  private Date chequeDate;
  private double amount;
  private String recordedBranch;
  private String particulars;
  private String payeeName;
  private double actionCharges;
  private String operatorId;
  private String officerId;
  private String status;
  private String action;
  private Date actionDate;
  private Timestamp actionTime;
  private String chargeCode;
  private long transferBatchNo;
  private double defaultCharges;
  private String waiverReason;
  private String series;

  public ChqStopRevokeHeaderBase() {
    // default constructor
  }

  /**
   * Populating the fields from the row set is done by the DMPersist constructor.
   */
  public ChqStopRevokeHeaderBase(RowSet rowSet) {
    super(rowSet);
  }

  public String[] getPrimaryKeyFields() {
    // Returns the shared static array itself, so changing its elements affects every instance.
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }
 
  public String[] getLogicalFields() {
    // Yields all 25 logical names in mapping order, with Bank first and Series last.
    return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
  }
  
  public String getDbColumnFor(String logicalName) {
    // If the name has no mapping and get returns null, this dereference throws
    // NullPointerException; getGetterMethodFor and isModifiable behave the same way.
    return ( (DbFieldMap) fieldMappings.get(logicalName)).getDbColName();
  }

  /**
   * States if a property should be updated/inserted in the system, depending on the database mapping.
   * @param logicalName - property name.
   * @return true if the property should be updated/inserted to the database, false if it should not.
   */
  public boolean isModifiable(String logicalName) {
    return ( (DbFieldMap) fieldMappings.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName) {
    return ( (DbFieldMap) fieldMappings.get(logicalName)).getGetterMethodName();
  }

  // Builds the database column to property name map once and caches it.
  public HashMap getReverseMapping() {
    // Kept as a guard, although toArray always returns an array here.
    String[] allFields = getLogicalFields();
    if (allFields == null)
      return null;
    // The map is fully built in a local variable and only then published, so a reader never sees a
    // half-filled map.
    if (dbColumnToField == null) {
      HashMap map = new HashMap(allFields.length);
      for (int i = 0; i < allFields.length; i++) {
        String logicalField = allFields[i];
        String dbColumn = getDbColumnFor(logicalField);
        // Inverts each entry, for example the column XFRBATCHNO maps back to TransferBatchNo;
        // since column names are unique, no entry overwrites another.
        map.put(dbColumn, logicalField);
      }
      dbColumnToField = map;
    }
    return dbColumnToField;
  }

  public String getBank() {
    return this.bank;
  }

  public void setBank(String bank) {
    this.bank = bank;
  }

  public String getBranch() {
    return this.branch;
  }

  public void setBranch(String branch) {
    this.branch = branch;
  }

  public String getModule() {
    return this.module;
  }

  public void setModule(String module) {
    this.module = module;
  }

  public String getScheme() {
    return this.scheme;
  }

  public void setScheme(String scheme) {
    this.scheme = scheme;
  }

  public String getAcctNo() {
    return this.acctNo;
  }

  public void setAcctNo(String acctNo) {
    this.acctNo = acctNo;
  }

  public long getAcctIsn() {
    return this.acctIsn;
  }

  public void setAcctIsn(long acctIsn) {
    this.acctIsn = acctIsn;
  }

  public long getChequeStartNo() {
    return this.chequeStartNo;
  }

  public void setChequeStartNo(long chequeStartNo) {
    this.chequeStartNo = chequeStartNo;
  }

  public long getChequeEndNo() {
    return this.chequeEndNo;
  }

  public void setChequeEndNo(long chequeEndNo) {
    this.chequeEndNo = chequeEndNo;
  }

  public Date getChequeDate() {
    return this.chequeDate;
  }

  public void setChequeDate(Date chequeDate) {
    this.chequeDate = chequeDate;
  }

  public double getAmount() {
    return this.amount;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public String getRecordedBranch() {
    return this.recordedBranch;
  }

  public void setRecordedBranch(String recordedBranch) {
    this.recordedBranch = recordedBranch;
  }

  public String getParticulars() {
    return this.particulars;
  }

  public void setParticulars(String particulars) {
    this.particulars = particulars;
  }

  public String getPayeeName() {
    return this.payeeName;
  }

  public void setPayeeName(String payeeName) {
    this.payeeName = payeeName;
  }

  public double getActionCharges() {
    return this.actionCharges;
  }

  public void setActionCharges(double actionCharges) {
    this.actionCharges = actionCharges;
  }

  public String getOperatorId() {
    return this.operatorId;
  }

  public void setOperatorId(String operatorId) {
    this.operatorId = operatorId;
  }

  public String getOfficerId() {
    return this.officerId;
  }

  public void setOfficerId(String officerId) {
    this.officerId = officerId;
  }

  public String getStatus() {
    return this.status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getAction() {
    return this.action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public Date getActionDate() {
    return this.actionDate;
  }

  public void setActionDate(Date actionDate) {
    this.actionDate = actionDate;
  }

  public Timestamp getActionTime() {
    return this.actionTime;
  }

  public void setActionTime(Timestamp actionTime) {
    this.actionTime = actionTime;
  }

  public String getChargeCode() {
    return this.chargeCode;
  }

  public void setChargeCode(String chargeCode) {
    this.chargeCode = chargeCode;
  }

  public long getTransferBatchNo() {
    return this.transferBatchNo;
  }

  public void setTransferBatchNo(long transferBatchNo) {
    this.transferBatchNo = transferBatchNo;
  }

  public double getDefaultCharges() {
    return this.defaultCharges;
  }

  public void setDefaultCharges(double defaultCharges) {
    this.defaultCharges = defaultCharges;
  }

  public String getWaiverReason() {
    return this.waiverReason;
  }

  public void setWaiverReason(String waiverReason) {
    this.waiverReason = waiverReason;
  }

  public String getSeries() {
    return this.series;
  }

  public void setSeries(String series) {
    this.series = series;
  }
}
