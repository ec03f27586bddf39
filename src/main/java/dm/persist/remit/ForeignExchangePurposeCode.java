/*
 * Maps one row of FXPURPOSECODES, keyed by bank and purpose code, to a bean that the
 * MaintainablePO framework can maintain, and offers it to lookups through ISupportLookup. A static
 * table of property, column, getter and boolean drives every metadata method. getReverseMapping
 * caches that table's column-to-property inverse on first use. The lookup methods return the
 * purpose code as the code and the description as its text.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.common.ISupportLookup;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class ForeignExchangePurposeCode extends MaintainablePO implements ISupportLookup {
  // map stores logical field name vs DbFieldMap object
  private static DmHashArray map = new DmHashArray();
  /**
   * Shared cache, null until the first getReverseMapping call; volatile so other threads see the
   * filled map whole.
   */
  private static volatile HashMap reverseMapping = null;

  // The physical table name for ForeignExchangePurposeCode
  public static final String TABLE_NAME = "FXPURPOSECODES";
  // logical property names
  public static final String PROP_BANK = "Bank"; // PK
  public static final String PROP_PURPOSE_CODE = "PurposeCode"; // PK
  public static final String PROP_DESC = "Desc";

  static {
    map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
    map.put(PROP_PURPOSE_CODE, new DbFieldMap(PROP_PURPOSE_CODE, "PURPOSECODE", "getPurposeCode", false));
    // Desc is stored in the DESCRIPTION column and is the only entry given true; the two key
    // entries are given false.
    map.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));
    
  }
  
  private static final String primaryKeyFields[] = { PROP_BANK, PROP_PURPOSE_CODE};
  
  // instance fields
  private String bank; // PK
  private String purposeCode; // PK
  private String desc;
  
  // constructors
  public ForeignExchangePurposeCode() {
    super();
  }
  
  /**
   * Constructs the table entity with data from the RowSet.
   * the RowSet must be in position on the required row.
   * @param rs - rowset
   */
  public ForeignExchangePurposeCode(RowSet rs) {
    super(rs);
  }
  
  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }
  
  public String getTableName() {
    return TABLE_NAME;
  }
  
  public String[] getLogicalFields() {
    // Returns a fresh array of the three registered names, in the order getOrderedKeyList gives.
    return (String[]) map.getOrderedKeyList().toArray(new String[0]);
  }
  
  public String getDbColumnFor(String logicalField) {
    return ((DbFieldMap) map.get(logicalField)).getDbColName();
  }
  
  public boolean isModifiable(String fieldName) {
    return ((DbFieldMap) map.get(fieldName)).isModifiable();
  }
  
  public String getGetterMethodFor(String fieldName) {
    return ((DbFieldMap) map.get(fieldName)).getGetterMethodName();
  }
  
  // lazily builds the db column vs logical field mapping
  public HashMap getReverseMapping() {
    String lf[] = getLogicalFields();
    if (lf == null) {
      return null;
    }
    // The first call builds the inverse, for example DESCRIPTION to Desc and PURPOSECODE to
    // PurposeCode. Later calls return that same map object.
    if (reverseMapping == null) {
      HashMap map = new HashMap(lf.length);
      for (int i = 0; i < lf.length; i++) {
        String logicalField = lf[i];
        String dbCol = getDbColumnFor(logicalField);
        map.put(dbCol, logicalField);
      }
      reverseMapping = map;
    }
    return reverseMapping;
  }
  
  public String getBank() {
    return this.bank;
  }
  
  public void setBank(String v) {
    this.bank = v;
  }
  
  public String getPurposeCode() {
    return this.purposeCode;
  }
  
  public void setPurposeCode(String v) {
    this.purposeCode = v;
  }
  
  public String getDesc() {
    return this.desc;
  }
  
  public void setDesc(String v) {
    this.desc = v;
  }
  
  public String getLookupCode() {
    // Only the purpose code serves as the lookup code, even though the bank is also part of the
    // key.
    return getPurposeCode();
  }
  
  public String getLookupDesc() {
    // Returns the description as held, which is null if it was never set or loaded.
    return getDesc();
  }
}
