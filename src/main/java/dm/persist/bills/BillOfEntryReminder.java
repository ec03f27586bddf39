/*
 * Maps one bill-of-entry reminder row onto the BLOENTRYREMINDERS table for the DMPersist layer. A
 * static DmHashArray ties seven logical properties to columns, getter names and a flag. The flag
 * is false for the six key properties and true only for RemindDate. The lookup methods read that
 * map, and getReverseMapping caches its inverse. Instances carry one row's values through plain
 * accessors.
 */
package dm.persist.bills;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

public class BillOfEntryReminder extends DMPersist {

  private static DmHashArray map = new DmHashArray();
  static {
    map.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
    map.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", false));
    map.put("BillChequeType", new DbFieldMap("BillChequeType",
        "BILLCHEQUETYPE",
        "getBillChequeType", false));
    map.put("BillScheme", new DbFieldMap("BillScheme", "BILLSCHEME",
                                             "getBillScheme", false));
    map.put("BillSerialNo", new DbFieldMap("BillSerialNo", "BILLSRLNO",
                                                "getBillSerialNo", false));
    // RemindNo is the last key part after the five fields shared with BillOfEntryReg, so rows with
    // the same first five key values are told apart only by this number.
    map.put("RemindNo", new DbFieldMap("RemindNo", "REMINDNO",
                                           "getRemindNo", false));
    map.put("RemindDate", new DbFieldMap("RemindDate", "REMINDDATE",
                                             "getRemindDate", true));
  }

  private static volatile HashMap reverseMapping = null;
  /**
   * getTableName returns this string, which is not derived from the class name.
   */
  public static final String TABLE_NAME = "BLOENTRYREMINDERS";
  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_BILL_CHEQUE_TYPE = "BillChequeType";
  public static final String PROP_BILL_SCHEME = "BillScheme";
  public static final String PROP_BILL_SERIAL_NO = "BillSerialNo";
  public static final String PROP_REMIND_NO = "RemindNo";
  public static final String PROP_REMIND_DATE = "RemindDate";

  private static final String[] primaryKeyFields = new String[] {
      "Bank",
      "Branch", "BillChequeType", "BillScheme", "BillSerialNo",
      "RemindNo"
  };
  private String bank;
  private String branch;
  private String billChequeType;
  private String billScheme;
  private String billSerialNo;
  /**
   * An int key part, so an unset reminder number reads 0.
   */
  private int remindNo;
  private java.sql.Date remindDate;


  public BillOfEntryReminder() {
  }

  public BillOfEntryReminder(javax.sql.RowSet rs) {
    super(rs);
  }

  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }

  public String[] getLogicalFields() {
    // Yields the seven property names in the map's order, in a new array each call.
    return (String[]) map.getOrderedKeyList().toArray(new String[0]);
  }

  public String getDbColumnFor(String logicalCol) {
    // The name must be registered, since the lookup result is used without a null check;
    // "RemindDate" gives "REMINDDATE".
    return ( (DbFieldMap) map.get(logicalCol)).getDbColName();
  }

  public boolean isModifiable(String logicalCol) {
    return ( (DbFieldMap) map.get(logicalCol)).isModifiable();
  }

  public String getGetterMethodFor(String logicalCol) {
    return ( (DbFieldMap) map.get(logicalCol)).getGetterMethodName();
  }

  /**
   * Built on the first call from getLogicalFields and getDbColumnFor, then cached in the static
   * field so later calls return the same map, e.g. "BILLSRLNO" to "BillSerialNo".
   */
  public HashMap getReverseMapping() {

    String[] fields = getLogicalFields();
    if (fields == null) {
      return null;
    }
    if (reverseMapping == null) {
      HashMap reverse = new HashMap(fields.length);
      for (int i = 0; i < fields.length; i++) {
        String logicalCol = fields[i];
        String colName = getDbColumnFor(logicalCol);
        reverse.put(colName, logicalCol);
      }
      reverseMapping = reverse;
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

  public int getRemindNo() {
    return remindNo;
  }

  public void setRemindNo(int remindNo) {
    this.remindNo = remindNo;
  }

  public java.sql.Date getRemindDate() {
    return remindDate;
  }

  public void setRemindDate(java.sql.Date remindDate) {
    this.remindDate = remindDate;
  }

}
