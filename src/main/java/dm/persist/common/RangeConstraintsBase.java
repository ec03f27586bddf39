/*
 * Abstract persistent record for the RANGECONSTRAINTS table that holds four string fields and
 * describes them to its superclass through a static map from logical name to column. The static
 * block fills fieldMap once per class load. The metadata methods look each logical name up there,
 * and getReverseMapping inverts the map into a column-to-logical map cached for every instance.
 * The RowSet constructor passes the row set to MaintainablePO unchanged.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Encapsulates a Business Entity.
 */
public abstract class RangeConstraintsBase extends MaintainablePO {

  /**
   * Shared by every instance and written only in the static block below, so each object sees the
   * same four entries.
   */
  private static DmHashArray fieldMap = new DmHashArray();
  /**
   * Built on the first getReverseMapping call and reused after that; volatile, so a map stored by
   * one thread is visible in full to others.
   */
  private static volatile HashMap reverseMappingCache = null;

  static {
    // The fourth argument is false for the three fields in primaryKeyFields and true only for
    // LongDesc; RConsTableName is stored in column TABLENAME, not a column of its own name.
    fieldMap.put("ColumnName", new DbFieldMap("ColumnName", "COLUMNNAME", "getColumnName", false));
    fieldMap.put("ShortDesc", new DbFieldMap("ShortDesc", "SHORTDESC", "getShortDesc", false));
    fieldMap.put("LongDesc", new DbFieldMap("LongDesc", "LONGDESC", "getLongDesc", true));
    fieldMap.put("RConsTableName", new DbFieldMap("RConsTableName", "TABLENAME", "getRConsTableName", false));
  }

  public final static String TABLE_NAME = "RANGECONSTRAINTS";

  public final static String PROP_COLUMN_NAME = "ColumnName";
  public final static String PROP_SHORT_DESC = "ShortDesc";
  public final static String PROP_LONG_DESC = "LongDesc";
  public final static String PROP_R_CONS_TABLE_NAME = "RConsTableName";

  /**
   * Composite key of three logical names, each of which must be a fieldMap key so getDbColumnFor
   * can resolve it.
   */
  private final static String[] primaryKeyFields = { PROP_COLUMN_NAME, PROP_SHORT_DESC, PROP_R_CONS_TABLE_NAME };

  private String columnName;
  private String shortDesc;
  private String longDesc;
  private String rConsTableName;

  public RangeConstraintsBase() {
    super();
  }

  public RangeConstraintsBase(RowSet rs) {
    super(rs);
  }

  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }

  public String[] getLogicalFields() {
    // Each call builds a fresh array from the key list, so a caller can change the result without
    // touching fieldMap.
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
    // Example: the entry RConsTableName to TABLENAME becomes TABLENAME to RConsTableName. The map
    // returned is the shared cache itself, so a caller that changes it changes it for all
    // instances.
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

  public String getColumnName() {
    return columnName;
  }

  public void setColumnName(String ColumnName) {
    this.columnName = ColumnName;
  }

  public String getShortDesc() {
    return shortDesc;
  }

  public void setShortDesc(String ShortDesc) {
    this.shortDesc = ShortDesc;
  }

  public String getLongDesc() {
    return longDesc;
  }

  public void setLongDesc(String LongDesc) {
    this.longDesc = LongDesc;
  }

  public String getRConsTableName() {
    return rConsTableName;
  }

  public void setRConsTableName(String RConsTableName) {
    this.rConsTableName = RConsTableName;
  }

}
