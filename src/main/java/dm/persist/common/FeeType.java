/*
 * Maps one row of the FEETYPESMASTER table, an int code and a description, to an object. It
 * describes that mapping through metadata methods backed by a static fieldMap. getReverseMapping
 * turns that map into a column-to-logical map that is built on first use and then shared.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

public class FeeType extends MaintainablePO {


  /**
   * Holds two entries after the static block: the key FeeTypeCode, flagged false, and FeeTypeDesc,
   * flagged true.
   */
  private static DmHashArray fieldMap = new DmHashArray();

  private static volatile HashMap reverseMappingCache = null;

  public final static String TABLE_NAME = "FEETYPESMASTER";
  public final static String PROP_FEE_TYPE_CODE = "FeeTypeCode";
  public final static String PROP_FEE_TYPE_DESC = "FeeTypeDesc";

  static {

    fieldMap.put(PROP_FEE_TYPE_CODE, new DbFieldMap(PROP_FEE_TYPE_CODE,
        "FEETYPECODE"
        , "getFeeTypeCode", false));
    fieldMap.put(PROP_FEE_TYPE_DESC, new DbFieldMap(PROP_FEE_TYPE_DESC,
        "FEETYPEDESC"
        , "getFeeTypeDesc", true));

  }

  /**
   * FeeTypeCode alone identifies a row.
   */
  private static final String primaryKeyFields[] = new String[] {
      PROP_FEE_TYPE_CODE};

  /**
   * Primitive int, so a new FeeType reports code 0 until it is set.
   */
  private int feeTypeCode;

  private String feeTypeDesc;

  public FeeType() {
  }

  public FeeType(javax.sql.RowSet rs) {
    super(rs);
  }

  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }

  public String[] getLogicalFields() {
    return (String[]) (fieldMap.getOrderedKeyList().toArray(new String[0]));
  }

  public String getDbColumnFor(String logicalName) {
    return ( (DbFieldMap) fieldMap.get(logicalName)).getDbColName();
  }

  public boolean isModifiable(String logicalName) {
    return ( (DbFieldMap) fieldMap.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName) {
    return ( (DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
  }

  /**
   * Example: FEETYPEDESC maps back to FeeTypeDesc. After the first call, every caller receives the
   * same cached map object.
   */
  public java.util.HashMap getReverseMapping() {

    String[] mp = getLogicalFields();
    if (mp == null)
      return null;
    // Maps database column names back to logical field names; built once and shared.
    if (reverseMappingCache == null) {
      HashMap map = new HashMap(mp.length);
      for (int i = 0; i < mp.length; i++) {
        String lfield = mp[i];
        String dbField = getDbColumnFor(lfield);
        map.put(dbField, lfield);
      }
      reverseMappingCache = map;
    }
    return reverseMappingCache;
  }

  public String getFeeTypeDesc() {
    return feeTypeDesc;
  }

  public int getFeeTypeCode() {
    return feeTypeCode;
  }

  public void setFeeTypeCode(int feeTypeCode) {
    this.feeTypeCode = feeTypeCode;
  }

  public void setFeeTypeDesc(String feeTypeDesc) {
    this.feeTypeDesc = feeTypeDesc;
  }

}
