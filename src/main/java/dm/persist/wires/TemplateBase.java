/*
 * Maps the template entity to the TEMPLATEMASTER table. A static map shared by all instances links
 * each logical property name to its column, getter name and modifiable flag, and the lookup
 * methods read from it. getReverseMapping inverts that map once and caches the result for every
 * instance.
 */
package dm.persist.wires;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Class representing a database entity.
 */
public abstract class TemplateBase extends DMPersist   {
  /**
   * Keyed by the PROP_ names; each DbFieldMap holds the logical name, the column name, the
   * getter's method name and whether the field may be modified.
   */
  private static DmHashArray fieldMap = new DmHashArray();
  private static volatile HashMap reverseMappingCache = null;

  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_TEMPLATE_ID = "TemplateId";
  public static final String PROP_DESC = "Desc";
  public static final String PROP_TEMPLATE_TYPE = "TemplateType";

  static {
    // The three key fields are registered as not modifiable, while Desc and TemplateType are
    // modifiable.
    fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false) );
    fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false) );
    fieldMap.put(PROP_TEMPLATE_ID, new DbFieldMap(PROP_TEMPLATE_ID, "TEMPLATEID", "getTemplateId", false) );
    fieldMap.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true) );
    fieldMap.put(PROP_TEMPLATE_TYPE, new DbFieldMap(PROP_TEMPLATE_TYPE, "TEMPLATE_TYPE", "getTemplateType", true) );
  }


  public TemplateBase() {
    super();
  }

  public TemplateBase(RowSet rs) {
    super(rs);
  }

  public static final String TABLE_NAME = "TEMPLATEMASTER";


  /**
   * Returns the shared static array itself, holding Bank, Branch and TemplateId.
   */
  public String[] getPrimaryKeyFields() {
    return primaryKeyFieldNames;
  }


  public String getTableName() {
    return TABLE_NAME;
  }

  /**
   * The order comes from the map's ordered key list, and a new array is built on each call.
   */
  public String[] getLogicalFields() {
    return (String[])fieldMap.getOrderedKeyList().toArray(new String[] {});
  }

  public String getDbColumnFor(String fieldName) {
    DbFieldMap map = (DbFieldMap)(fieldMap.get(fieldName));
    return map.getDbColName();
  }

  public boolean isModifiable(String fieldName) {
    DbFieldMap map = (DbFieldMap)fieldMap.get(fieldName);
    return map.isModifiable();
  }

  public String getGetterMethodFor(String fieldName) {
    DbFieldMap map = (DbFieldMap)fieldMap.get(fieldName);
    return map.getGetterMethodName();
  }

  /**
   * Built on the first call from getLogicalFields and getDbColumnFor, so that for example
   * "DESCRIPTION" maps back to "Desc". Later calls return the same cached map for all instances,
   * so a change made by one caller is seen by every other.
   */
  public HashMap getReverseMapping() {
    String[] logicalFields = getLogicalFields();
    if (logicalFields ==  null) {
      return null;
    }
    if (reverseMappingCache == null) {
      HashMap map = new HashMap(logicalFields.length);
      for(int i=0; i<logicalFields.length; i++) {
        String logicalField = logicalFields[i];
        String colName = getDbColumnFor(logicalField);
        map.put(colName, logicalField);
      }
      reverseMappingCache = map;
    }
    return reverseMappingCache;
  }


  private static final String[] primaryKeyFieldNames = new String[] {
    PROP_BANK,
    PROP_BRANCH,
    PROP_TEMPLATE_ID

  };

  private String bank;
  private String branch;
  private String templateId;
  private String desc;
  private String templateType;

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

  public String getTemplateId() {
    return this.templateId;
  }

  public void setTemplateId(String templateId) {
    this.templateId = templateId;
  }

  public String getDesc() {
    return this.desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public String getTemplateType() {
    return this.templateType;
  }

  public void setTemplateType(String templateType) {
    this.templateType = templateType;
  }

}
