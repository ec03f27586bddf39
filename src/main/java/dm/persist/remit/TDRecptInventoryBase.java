/*
 * Holds one receipt row of the TDRECPTINVENTORY table and tells the persistence layer how its
 * eighteen properties map to columns. A static ordered table, filled once at class load, pairs
 * each logical name with its column, getter name and modifiable flag. getDbColumnFor, isModifiable
 * and getGetterMethodFor each read a single entry, and getLogicalFields lists the names in
 * registration order. getReverseMapping inverts the table once into a cached column-to-name map,
 * and the row's values sit in plain per-instance fields.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class maps to the TDRECPTINVENTORY table.
 */
public abstract class TDRecptInventoryBase extends DMPersist {
  /**
   * Keyed by the PROP_ logical names and kept in insertion order, so the put order below fixes the
   * order getLogicalFields returns. Because it is static, one table is shared by every instance.
   */
  private static DmHashArray fieldMappings = new DmHashArray();
  /**
   * Cached inverse of fieldMappings that stays null until getReverseMapping first runs. It is
   * volatile so that other threads see the completed map once the reference is assigned.
   */
  private static volatile HashMap reverseLookup = null;
  

  public static final String TABLE_NAME="TDRECPTINVENTORY";
  public static final String PROP_BANK="Bank";
  public static final String PROP_BRANCH="Branch";
  public static final String PROP_MODULE="Module";
  public static final String PROP_SCHEME="Scheme";
  public static final String PROP_ACCT_NO="AcctNo";
  public static final String PROP_ACCT_ISN="AcctIsn";
  public static final String PROP_RECEIPT_NO="ReceiptNo";
  public static final String PROP_RECEIPT_STATUS="ReceiptStatus";
  public static final String PROP_DATE_OF_ISSUE="DateOfIssue";
  public static final String PROP_DATE_OF_PRINT="DateOfPrint";
  public static final String PROP_DATE_OF_LOST="DateOfLost";
  public static final String PROP_OPERATOR_ID="OperatorId";
  public static final String PROP_OFFICER_ID="OfficerId";
  public static final String PROP_PRINT_ID="PrintId";
  public static final String PROP_INSTRUMENT_CODE="InstrumentCode";
  public static final String PROP_SERIES="Series";
  public static final String PROP_REASON="Reason";
  public static final String PROP_DUPLICATE_OF_RECPT="DuplicateOfRecpt";

  static {
    //Name, DbName, Getter name, Is modifiable
    fieldMappings.put(PROP_BANK,new DbFieldMap(
      "Bank","BANK","getBank", false));
    fieldMappings.put(PROP_BRANCH,new DbFieldMap(
      "Branch","BRANCH","getBranch", false));
    fieldMappings.put(PROP_MODULE,new DbFieldMap(
      "Module","MODULE","getModule", false));
    fieldMappings.put(PROP_SCHEME,new DbFieldMap(
      "Scheme","SCHEME","getScheme", false));
    // Logical and column names differ here: AcctNo is stored in ACCOUNTNO and AcctIsn in
    // ACCOUNTISN, so callers must go through getDbColumnFor rather than upper-casing the name.
    fieldMappings.put(PROP_ACCT_NO,new DbFieldMap(
      "AcctNo","ACCOUNTNO","getAcctNo", false));
    fieldMappings.put(PROP_ACCT_ISN,new DbFieldMap(
      "AcctIsn","ACCOUNTISN","getAcctIsn", true));
    fieldMappings.put(PROP_RECEIPT_NO,new DbFieldMap(
      "ReceiptNo","RECEIPTNO","getReceiptNo", false));
    fieldMappings.put(PROP_RECEIPT_STATUS,new DbFieldMap(
      "ReceiptStatus","RECEIPTSTATUS","getReceiptStatus", true));
    fieldMappings.put(PROP_DATE_OF_ISSUE,new DbFieldMap(
      "DateOfIssue","DATEOFISSUE","getDateOfIssue", true));
    fieldMappings.put(PROP_DATE_OF_PRINT,new DbFieldMap(
      "DateOfPrint","DATEOFPRINT","getDateOfPrint", true));
    fieldMappings.put(PROP_DATE_OF_LOST,new DbFieldMap(
      "DateOfLost","DATEOFLOST","getDateOfLost", true));
    fieldMappings.put(PROP_OPERATOR_ID,new DbFieldMap(
      "OperatorId","OPERATORID","getOperatorId", true));
    fieldMappings.put(PROP_OFFICER_ID,new DbFieldMap(
      "OfficerId","OFFICERID","getOfficerId", true));
    fieldMappings.put(PROP_PRINT_ID,new DbFieldMap(
      "PrintId","PRINTID","getPrintId", true));
    fieldMappings.put(PROP_INSTRUMENT_CODE,new DbFieldMap(
      "InstrumentCode","INSTRUMENTCODE","getInstrumentCode", true));
    // Series is not modifiable, which matches its place in the primary key; in this table every
    // not-modifiable entry is a key field, and every key field is not modifiable.
    fieldMappings.put(PROP_SERIES,new DbFieldMap(
      "Series","SERIES","getSeries", false));
    fieldMappings.put(PROP_REASON,new DbFieldMap(
      "Reason","REASON","getReason", true));
    // The column is spelled DUPLICATEOFRCPT, which does not match the logical name
    // DuplicateOfRecpt.
    fieldMappings.put(PROP_DUPLICATE_OF_RECPT,new DbFieldMap(
      "DuplicateOfRecpt","DUPLICATEOFRCPT","getDuplicateOfRecpt", true));
  }

  /**
   * The seven key fields, reported in this order; each one must also be registered in
   * fieldMappings.
   */
  private static final String []primaryKeyNames = { PROP_BANK,PROP_BRANCH,PROP_MODULE,PROP_SCHEME,PROP_ACCT_NO,PROP_RECEIPT_NO,PROP_SERIES, };

  //Default constructor.
  public TDRecptInventoryBase() {
  }

  //Constructor which takes a rowset to populate from
  public TDRecptInventoryBase(RowSet rowsetForFetch) {
    super(rowsetForFetch);
  }

  //Returns the logical names of the primary key fields
  public String[] getPrimaryKeyFields() {
    // Returns the shared static array rather than a copy, so writes into it would affect every
    // instance.
    return primaryKeyNames;
  }

  public String getTableName() {
    return TDRecptInventoryBase.TABLE_NAME;
  }

  /**
   * Returns the logical field names in the order that they were added to the mapping.
   */
  public String[] getLogicalFields() {
    return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
  }
  public String getDbColumnFor(String logicalName) {
    // Only the PROP_ names registered above have an entry, so the argument must be one of them;
    // for example, PROP_ACCT_NO gives "ACCOUNTNO".
    DbFieldMap dfm = (DbFieldMap)fieldMappings.get(logicalName);
    return dfm.getDbColName();
  }

  public boolean isModifiable(String logicalName) {
    return ((DbFieldMap)fieldMappings.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName) {
    // Returns only the name string, for example "getReceiptNo"; each registered name matches a
    // public getter declared below.
    return ((DbFieldMap)fieldMappings.get(logicalName)).getGetterMethodName();
  }

  public HashMap getReverseMapping() {
    String[] tmpLogicalFields = getLogicalFields();
    if (tmpLogicalFields == null) {
      return null;
    }
    // The map is built on first use by walking the logical names and storing each column against
    // its name, for example "DUPLICATEOFRCPT" to "DuplicateOfRecpt". Concurrent first calls may
    // each build a map; the last assignment wins, and both maps hold the same eighteen pairs.
    if (reverseLookup == null) {
      HashMap map = new HashMap(tmpLogicalFields.length);
      for(int i=0;i <tmpLogicalFields.length; i++) {
        String key = tmpLogicalFields[i];
        String dbColumnName = getDbColumnFor(key);
        map.put(dbColumnName,key);
      }
      reverseLookup = map;
    }
    return reverseLookup;
  }

  //Getters and setters for all atoms.
  private String bank;
  public String getBank() {
    return bank;
  }
  public void setBank(String bank) {
    this.bank = bank;
  }
  private String branch;
  public String getBranch() {
    return branch;
  }
  public void setBranch(String branch) {
    this.branch = branch;
  }
  private String module;
  public String getModule() {
    return module;
  }
  public void setModule(String module) {
    this.module = module;
  }
  private String scheme;
  public String getScheme() {
    return scheme;
  }
  public void setScheme(String scheme) {
    this.scheme = scheme;
  }
  private String acctNo;
  public String getAcctNo() {
    return acctNo;
  }
  public void setAcctNo(String acctNo) {
    this.acctNo = acctNo;
  }
  private long acctIsn;
  public long getAcctIsn() {
    return acctIsn;
  }
  public void setAcctIsn(long acctIsn) {
    this.acctIsn = acctIsn;
  }
  /**
   * This is a primitive long, so a receipt number that was never set reads as 0, not null.
   */
  private long receiptNo;
  public long getReceiptNo() {
    return receiptNo;
  }
  public void setReceiptNo(long receiptNo) {
    this.receiptNo = receiptNo;
  }
  private String receiptStatus;
  public String getReceiptStatus() {
    return receiptStatus;
  }
  public void setReceiptStatus(String receiptStatus) {
    this.receiptStatus = receiptStatus;
  }
  private java.sql.Date dateOfIssue;
  public java.sql.Date getDateOfIssue() {
    return dateOfIssue;
  }
  public void setDateOfIssue(java.sql.Date dateOfIssue) {
    this.dateOfIssue = dateOfIssue;
  }
  private java.sql.Date dateOfPrint;
  public java.sql.Date getDateOfPrint() {
    return dateOfPrint;
  }
  public void setDateOfPrint(java.sql.Date dateOfPrint) {
    this.dateOfPrint = dateOfPrint;
  }
  private java.sql.Date dateOfLost;
  public java.sql.Date getDateOfLost() {
    return dateOfLost;
  }
  public void setDateOfLost(java.sql.Date dateOfLost) {
    this.dateOfLost = dateOfLost;
  }
  private String operatorId;
  public String getOperatorId() {
    return operatorId;
  }
  public void setOperatorId(String operatorId) {
    this.operatorId = operatorId;
  }
  private String officerId;
  public String getOfficerId() {
    return officerId;
  }
  public void setOfficerId(String officerId) {
    this.officerId = officerId;
  }
  private String printId;
  public String getPrintId() {
    return printId;
  }
  public void setPrintId(String printId) {
    this.printId = printId;
  }
  private String instrumentCode;
  public String getInstrumentCode() {
    return instrumentCode;
  }
  public void setInstrumentCode(String instrumentCode) {
    this.instrumentCode = instrumentCode;
  }
  private String series;
  public String getSeries() {
    return series;
  }
  public void setSeries(String series) {
    this.series = series;
  }
  private String reason;
  public String getReason() {
    return reason;
  }
  public void setReason(String reason) {
    this.reason = reason;
  }
  /**
   * Also a primitive long, so a row with no duplicate reference holds 0 here.
   */
  private long duplicateOfRecpt;
  public long getDuplicateOfRecpt() {
    return duplicateOfRecpt;
  }
  public void setDuplicateOfRecpt(long duplicateOfRecpt) {
    this.duplicateOfRecpt = duplicateOfRecpt;
  }
}
