/*
 * Maps one row of the FIELDMAPPING table, three strings, to an object and describes the mapping
 * through metadata methods that all read a static fieldMap. The row key is the pair FieldName and
 * SwitchCode, and DmCode is the one field flagged true. getReverseMapping inverts the field map
 * into a column-to-logical map cached in a static volatile field.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

public class FieldMapping extends MaintainablePO {


  /**
   * Filled once at class load with three entries: FieldName, SwitchCode and DmCode.
   */
  private static DmHashArray fieldMap = new DmHashArray();

  private static volatile HashMap reverseMappingCache = null;

  public final static String TABLE_NAME = "FIELDMAPPING";
  public final static String PROP_FIELD_NAME = "FieldName";
  public final static String PROP_SWITCH_CODE = "SwitchCode";
  public final static String PROP_DM_CODE = "DmCode";

  static {

    fieldMap.put(PROP_FIELD_NAME, new DbFieldMap(PROP_FIELD_NAME,
        "FIELDNAME"
        , "getFieldName", false));
    fieldMap.put(PROP_SWITCH_CODE, new DbFieldMap(PROP_SWITCH_CODE,
        "SWITCHCODE"
        , "getSwitchCode", false));
    // Only DmCode is flagged true; the two entries flagged false match primaryKeyFields.
    fieldMap.put(PROP_DM_CODE, new DbFieldMap(PROP_DM_CODE,
        "DMCODE"
        , "getDmCode", true));

  }

  /**
   * A field name can recur under different switch codes, since the two together form the key.
   */
  private static final String primaryKeyFields[] = new String[] {
      PROP_FIELD_NAME, PROP_SWITCH_CODE};

  private String fieldName;

  private String switchCode;

  private String dmCode;

  public FieldMapping() {
  }

  public FieldMapping(javax.sql.RowSet rs) {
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

  /**
   * Expects a registered logical name; it reads the entry without checking that fieldMap holds
   * one.
   */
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
   * Example: SWITCHCODE maps back to SwitchCode. All instances receive the same map object after
   * the first call.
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

  public String getDmCode() {
    return dmCode;
  }

  public String getFieldName() {
    return fieldName;
  }

  public String getSwitchCode() {
    return switchCode;
  }

  public void setDmCode(String dmCode) {
    this.dmCode = dmCode;
  }

  public void setFieldName(String fieldName) {
    this.fieldName = fieldName;
  }

  public void setSwitchCode(String switchCode) {
    this.switchCode = switchCode;
  }

}
