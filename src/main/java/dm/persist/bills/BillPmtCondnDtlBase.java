/*
 * Maps a payment-condition detail row onto the BILLPMTCONDNDTL table for the DMPersist layer. A
 * static DmHashArray links seven logical properties to columns and getter names. The lookup
 * methods and the cached reverse mapping read it the same way as in the other bill tables. Unlike
 * those, every property carries true as its flag and no primary-key property is declared. It is
 * abstract, and BillPmtCondnDtl is the concrete subclass.
 */
package dm.persist.bills;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

public abstract class BillPmtCondnDtlBase extends DMPersist {

  /**
   * Shared across instances and filled at class load; every entry passes true, so isModifiable
   * answers true for each property.
   */
  private static DmHashArray map = new DmHashArray();
  static {
    map.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", true));
    map.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", true));
    map.put("BillChequeType", new DbFieldMap("BillChequeType",
        "BILLCHEQUETYPE",
        "getBillChequeType", true));
    map.put("BillScheme", new DbFieldMap("BillScheme", "BILLSCHEME",
                                             "getBillScheme", true));
    map.put("BillSerialNo", new DbFieldMap("BillSerialNo", "BILLSRLNO",
                                                "getBillSerialNo", true));
    map.put("ConditionCode", new DbFieldMap("ConditionCode",
        "CONDITIONCODE",
        "getConditionCode", true));
    map.put("Memo", new DbFieldMap("Memo", "MEMO", "getMemo", true));
  }

  private static volatile HashMap reverseMapping = null;
  public static final String TABLE_NAME = "BILLPMTCONDNDTL";
  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_BILL_CHEQUE_TYPE = "BillChequeType";
  public static final String PROP_BILL_SCHEME = "BillScheme";
  public static final String PROP_BILL_SERIAL_NO = "BillSerialNo";
  public static final String PROP_CONDITION_CODE = "ConditionCode";
  public static final String PROP_MEMO = "Memo";

  /**
   * Empty, so getPrimaryKeyFields returns a zero-length array rather than null.
   */
  private static final String[] primaryKeyFields = new String[] {
  };
  private String bank;
  private String branch;
  private String billChequeType;
  private String billScheme;
  private String billSerialNo;
  private String conditionCode;
  private String memo;


  public BillPmtCondnDtlBase() {
  }

  public BillPmtCondnDtlBase(javax.sql.RowSet rs) {
    super(rs);
  }

  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }

  public String[] getLogicalFields() {
    // Returns the seven names in the map's order as a new array.
    return (String[]) map.getOrderedKeyList().toArray(new String[0]);
  }

  public String getDbColumnFor(String logicalCol) {
    // Only the seven registered names are valid; "BillSerialNo" yields "BILLSRLNO", the one column
    // whose name differs from its upper-cased property.
    return ( (DbFieldMap) map.get(logicalCol)).getDbColName();
  }

  public boolean isModifiable(String logicalCol) {
    return ( (DbFieldMap) map.get(logicalCol)).isModifiable();
  }

  public String getGetterMethodFor(String logicalCol) {
    return ( (DbFieldMap) map.get(logicalCol)).getGetterMethodName();
  }

  /**
   * Inverts the map on first use and keeps it in the static volatile field. Concurrent first calls
   * may each build a copy with the same entries, and the last stored one is returned afterwards.
   */
  public HashMap getReverseMapping() {

    String[] fields = getLogicalFields();
    if (fields == null) {
      return null;
    }
    if (reverseMapping == null) {
      HashMap built = new HashMap(fields.length);
      for (int i = 0; i < fields.length; i++) {
        String logicalCol = fields[i];
        String colName = getDbColumnFor(logicalCol);
        built.put(colName, logicalCol);
      }
      reverseMapping = built;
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

  public String getConditionCode() {
    return conditionCode;
  }

  public void setConditionCode(String conditionCode) {
    this.conditionCode = conditionCode;
  }

  public String getMemo() {
    return memo;
  }

  public void setMemo(String memo) {
    this.memo = memo;
  }

}
