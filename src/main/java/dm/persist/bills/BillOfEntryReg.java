/*
 * Maps one bill-of-entry register row onto the BILLOFENTRYREG table for the DMPersist layer. A
 * static DmHashArray links each of fifteen logical properties to its column, the getter that reads
 * it and a boolean flag. The lookup methods all read that shared map, and getReverseMapping
 * inverts it into a cached column-to-property HashMap. The six key properties, Bank through
 * BillOfEntryNo, are flagged false and the rest true. The fields hold a single row's values
 * through plain get/set pairs.
 */
package dm.persist.bills;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

public class BillOfEntryReg extends DMPersist {

  /**
   * Filled once at class load and not changed afterwards in this class, so every instance reads
   * the same entries.
   */
  private static DmHashArray map = new DmHashArray();
  static {
    map.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
    map.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", false));
    map.put("BillChequeType", new DbFieldMap("BillChequeType",
        "BILLCHEQUETYPE",
        "getBillChequeType", false));
    map.put("BillScheme", new DbFieldMap("BillScheme", "BILLSCHEME",
                                             "getBillScheme", false));
    // Column names are abbreviated where the property is not: BillSerialNo lives in BILLSRLNO,
    // SubmitDueDate in SUBMITDUEDT, BillOfEntryAmount in BILLOFENTRYAMT.
    map.put("BillSerialNo", new DbFieldMap("BillSerialNo", "BILLSRLNO",
                                                "getBillSerialNo", false));
    map.put("BillOfEntryNo", new DbFieldMap("BillOfEntryNo",
        "BILLOFENTRYNO",
        "getBillOfEntryNo", false));
    map.put("SubmitDueDate", new DbFieldMap("SubmitDueDate",
                                                 "SUBMITDUEDT",
                                                 "getSubmitDueDate", true));
    map.put("SubmittedDate", new DbFieldMap("SubmittedDate",
                                                "SUBMITTEDDT",
                                                "getSubmittedDate", true));
    map.put("ReminderSent", new DbFieldMap("ReminderSent",
                                               "REMINDERSENT",
                                               "getReminderSent", true));
    map.put("BillOfEntryAmount", new DbFieldMap("BillOfEntryAmount",
        "BILLOFENTRYAMT",
        "getBillOfEntryAmount", true));
    map.put("Remark", new DbFieldMap("Remark", "REMARK", "getRemark", true));
    // The property, getter and column all spell DoucmentCode this way, and the getter string must
    // match the getDoucmentCode method below for getGetterMethodFor to name a method that exists.
    map.put("DoucmentCode", new DbFieldMap("DoucmentCode", "DOUCMENTCODE",
                                               "getDoucmentCode", true));
    map.put("DocumentNo", new DbFieldMap("DocumentNo", "DOCUMENTNO",
                                             "getDocumentNo", true));
    map.put("UserId", new DbFieldMap("UserId", "USERID", "getUserId", true));
    map.put("OfficerId", new DbFieldMap("OfficerId", "OFFICERID",
                                            "getOfficerId", true));
  }

  /**
   * Stays null until the first getReverseMapping call; volatile so other threads see the finished
   * map.
   */
  private static volatile HashMap reverseMapping = null;
  public static final String TABLE_NAME = "BILLOFENTRYREG";
  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_BILL_CHEQUE_TYPE = "BillChequeType";
  public static final String PROP_BILL_SCHEME = "BillScheme";
  public static final String PROP_BILL_SERIAL_NO = "BillSerialNo";
  public static final String PROP_BILL_OF_ENTRY_NO = "BillOfEntryNo";
  public static final String PROP_SUBMIT_DUE_DATE = "SubmitDueDate";
  public static final String PROP_SUBMITTED_DATE = "SubmittedDate";
  public static final String PROP_REMINDER_SENT = "ReminderSent";
  public static final String PROP_BILL_OF_ENTRY_AMOUNT = "BillOfEntryAmount";
  public static final String PROP_REMARK = "Remark";
  public static final String PROP_DOUCMENT_CODE = "DoucmentCode";
  public static final String PROP_DOCUMENT_NO = "DocumentNo";
  public static final String PROP_USER_ID = "UserId";
  public static final String PROP_OFFICER_ID = "OfficerId";

  /**
   * The first five names match the key of BillOfEntryReminder, and this table adds BillOfEntryNo
   * as the sixth. Callers share this array, so it must not be modified.
   */
  private static final String[] primaryKeyFields = new String[] {
      "Bank",
      "Branch", "BillChequeType", "BillScheme", "BillSerialNo",
      "BillOfEntryNo"
  };
  private String bank;
  private String branch;
  private String billChequeType;
  private String billScheme;
  private String billSerialNo;
  private String billOfEntryNo;
  /**
   * The two date fields stay null until set.
   */
  private java.sql.Date submitDueDate;
  private java.sql.Date submittedDate;
  /**
   * An int, so an unset value reads 0; documentNo below is a long with the same default.
   */
  private int reminderSent;
  private double billOfEntryAmount;
  private String remark;
  private String doucmentCode;
  private long documentNo;
  private String userId;
  private String officerId;


  public BillOfEntryReg() {
  }

  public BillOfEntryReg(javax.sql.RowSet rs) {
    super(rs);
  }

  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }

  public String[] getLogicalFields() {
    // Builds a new array each call from the map's ordered keys, so callers may keep or alter it
    // without touching the map.
    return (String[]) map.getOrderedKeyList().toArray(new String[0]);
  }

  public String getDbColumnFor(String logicalCol) {
    // logicalCol must be a registered name, since the lookup result is used without a null check;
    // "SubmittedDate" gives "SUBMITTEDDT".
    return ( (DbFieldMap) map.get(logicalCol)).getDbColName();
  }

  public boolean isModifiable(String logicalCol) {
    // Key properties report false here and all others true, following the flags set in the static
    // block.
    return ( (DbFieldMap) map.get(logicalCol)).isModifiable();
  }

  public String getGetterMethodFor(String logicalCol) {
    return ( (DbFieldMap) map.get(logicalCol)).getGetterMethodName();
  }

  /**
   * Lets a column label be turned back into its property, for example "REMINDERSENT" to
   * "ReminderSent"; the map is built once and shared by all instances.
   */
  public HashMap getReverseMapping() {

    String[] fields = getLogicalFields();
    if (fields == null) {
      return null;
    }
    // Concurrent first calls may each build the map, but every copy holds the same fifteen
    // entries, so whichever is stored last is returned afterwards.
    if (reverseMapping == null) {
      HashMap map = new HashMap(fields.length);
      for (int i = 0; i < fields.length; i++) {
        String logicalCol = fields[i];
        String colName = getDbColumnFor(logicalCol);
        map.put(colName, logicalCol);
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

  public String getBillChequeType() {
    return billChequeType;
  }

  public void setBillChequeType(String billChequeType) {
    this.billChequeType = billChequeType;
  }

  public String getBillScheme() {
    return billScheme;
  }

  public void setBillScheme(String billScheme) {
    this.billScheme = billScheme;
  }

  public String getBillSerialNo() {
    return billSerialNo;
  }

  public void setBillSerialNo(String billSerialNo) {
    this.billSerialNo = billSerialNo;
  }

  public String getBillOfEntryNo() {
    return billOfEntryNo;
  }

  public void setBillOfEntryNo(String billOfEntryNo) {
    this.billOfEntryNo = billOfEntryNo;
  }

  public java.sql.Date getSubmitDueDate() {
    return submitDueDate;
  }

  public void setSubmitDueDate(java.sql.Date submitDueDate) {
    this.submitDueDate = submitDueDate;
  }

  public java.sql.Date getSubmittedDate() {
    return submittedDate;
  }

  public void setSubmittedDate(java.sql.Date submittedDate) {
    this.submittedDate = submittedDate;
  }

  public int getReminderSent() {
    return reminderSent;
  }

  public void setReminderSent(int reminderSent) {
    this.reminderSent = reminderSent;
  }

  public double getBillOfEntryAmount() {
    return billOfEntryAmount;
  }

  public void setBillOfEntryAmount(double billOfEntryAmount) {
    this.billOfEntryAmount = billOfEntryAmount;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public String getDoucmentCode() {
    return doucmentCode;
  }

  public void setDoucmentCode(String doucmentCode) {
    this.doucmentCode = doucmentCode;
  }

  public long getDocumentNo() {
    return documentNo;
  }

  public void setDocumentNo(long documentNo) {
    this.documentNo = documentNo;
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
