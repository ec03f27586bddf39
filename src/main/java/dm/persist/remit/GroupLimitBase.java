package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract base for GROUPLIMIT rows. GroupCode is the only key field and the only one that is not
 * modifiable.
 */
public abstract class GroupLimitBase extends MaintainablePO {
  
  // map stores logical field name vs DbFieldMap object
  private static DmHashArray map = new DmHashArray();
  private static volatile HashMap reverseMapping = null;

  // The physical table name for GroupLimit
  public static final String TABLE_NAME = "GROUPLIMIT";
  
  // logical property names
  public static final String PROP_GROUP_CODE = "GroupCode"; // PK
  public static final String PROP_GROUP_LIMIT = "GroupLimit";

  static {
    map.put(PROP_GROUP_CODE, new DbFieldMap(PROP_GROUP_CODE, "GROUPCODE", "getGroupCode", false));
    // The GROUPLIMIT column has the same name as the table.
    map.put(PROP_GROUP_LIMIT, new DbFieldMap(PROP_GROUP_LIMIT, "GROUPLIMIT", "getGroupLimit", true));
  }
  
  private static final String primaryKeyFields[] = { PROP_GROUP_CODE};
  
  // instance fields
  private String groupCode; // PK
  /**
   * The limit is held as a double. It reads 0.0 until set or loaded.
   */
  private double groupLimit;
  
  // constructors
  public GroupLimitBase() {
    super();
  }
  
  /**
   * Constructs the table entity with data from the RowSet.
   * the RowSet must be in position on the required row.
   * @param rs - rowset
   */
  public GroupLimitBase(RowSet rs) {
    super(rs);
  }
  
  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }
  
  public String getTableName() {
    return TABLE_NAME;
  }
  
  public String[] getLogicalFields() {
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
    // Built on the first call and shared afterwards. For example, "GROUPCODE" maps to "GroupCode"
    // and "GROUPLIMIT" maps to "GroupLimit".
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
  
  public String getGroupCode() {
    return this.groupCode;
  }
  
  public void setGroupCode(String v) {
    this.groupCode = v;
  }
  
  public double getGroupLimit() {
    return this.groupLimit;
  }
  
  public void setGroupLimit(double v) {
    this.groupLimit = v;
  }
}
