/*
 * Maps wire template lines to the WIREMAINTEMPLATE table through a static map from logical
 * property name to column, getter name and modifiable flag. The map is shared by every instance
 * and is separate from the one in TemplateBase. The lookup methods read it, and getReverseMapping
 * inverts it once into a cached map from column to property name.
 */
package dm.persist.wires;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Class representing a database entity.
 */
public abstract class WireMainTemplateBase extends MaintainablePO   {

  /**
   * Filled once by the static block when the class loads; no method in this class changes it
   * afterwards.
   */
  private static DmHashArray fieldMap = new DmHashArray();
  private static volatile HashMap reverseMappingCache = null;

  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_TEMPLATE_ID = "TemplateId";
  public static final String PROP_LINE_NUMBER = "LineNumber";
  public static final String PROP_WIRE_CODE_LIABLE = "WireCodeLiable";
  public static final String PROP_DESC_LIABLE = "DescLiable";
  public static final String PROP_WIRE_CODE_ASSET = "WireCodeAsset";
  public static final String PROP_DESC_ASSET = "DescAsset";
  public static final String PROP_INNER_OUTER = "InnerOuter";
  public static final String PROP_INNOUTER_ASSET = "InnouterAsset";

  static {
    // All ten fields, including the key-like Bank, Branch and TemplateId, are flagged modifiable,
    // unlike TemplateBase where those three are not.
    fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true) );
    fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true) );
    fieldMap.put(PROP_TEMPLATE_ID, new DbFieldMap(PROP_TEMPLATE_ID, "TEMPLATEID", "getTemplateId", true) );
    // LineNumber is the only int field and the rest are Strings. Several column names are
    // shortened, for example WireCodeAsset maps to WIRECODEASST.
    fieldMap.put(PROP_LINE_NUMBER, new DbFieldMap(PROP_LINE_NUMBER, "LINENUMBER", "getLineNumber", true) );
    fieldMap.put(PROP_WIRE_CODE_LIABLE, new DbFieldMap(PROP_WIRE_CODE_LIABLE, "WIRECODELIAB", "getWireCodeLiable", true) );
    fieldMap.put(PROP_DESC_LIABLE, new DbFieldMap(PROP_DESC_LIABLE, "DESCRIPTIONLIAB", "getDescLiable", true) );
    fieldMap.put(PROP_WIRE_CODE_ASSET, new DbFieldMap(PROP_WIRE_CODE_ASSET, "WIRECODEASST", "getWireCodeAsset", true) );
    fieldMap.put(PROP_DESC_ASSET, new DbFieldMap(PROP_DESC_ASSET, "DESCRIPTIONASST", "getDescAsset", true) );
    fieldMap.put(PROP_INNER_OUTER, new DbFieldMap(PROP_INNER_OUTER, "INNEROUTER", "getInnerOuter", true) );
    fieldMap.put(PROP_INNOUTER_ASSET, new DbFieldMap(PROP_INNOUTER_ASSET, "INNOUTERASST", "getInnouterAsset", true) );
  }

  public WireMainTemplateBase() {
    super();
  }

  public WireMainTemplateBase(RowSet rs) {
    super(rs);
  }

  public static final String TABLE_NAME = "WIREMAINTEMPLATE";

  /**
   * Returns the static empty array, so no field is reported as a primary key for this entity.
   */
  public String[] getPrimaryKeyFields() {
    return primaryKeyFieldNames;
  }


  public String getTableName() {
    return TABLE_NAME;
  }

  /**
   * Built fresh on each call from the map's ordered key list, giving the ten property names.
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
   * Builds, on first use, a map from column to property name, for example "INNOUTERASST" to
   * "InnouterAsset", and caches it in the static field. Later calls return that same map object
   * for every instance, so a change made by one caller is seen by all.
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


  /**
   * Has no entries, unlike TemplateBase's three key fields.
   */
  private static final String[] primaryKeyFieldNames = new String[] {

  };

  private String bank;
  private String branch;
  private String templateId;
  /**
   * Defaults to 0 until set, which WireMainTemplate's getLookupCode turns into "0".
   */
  private int lineNumber;
  private String wireCodeLiable;
  private String descLiable;
  private String wireCodeAsset;
  private String descAsset;
  private String innerOuter;
  private String innouterAsset;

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

  public int getLineNumber() {
    return this.lineNumber;
  }

  public void setLineNumber(int lineNumber) {
    this.lineNumber = lineNumber;
  }

  public String getWireCodeLiable() {
    return this.wireCodeLiable;
  }

  public void setWireCodeLiable(String wireCodeLiable) {
    this.wireCodeLiable = wireCodeLiable;
  }

  public String getDescLiable() {
    return this.descLiable;
  }

  public void setDescLiable(String descLiable) {
    this.descLiable = descLiable;
  }

  public String getWireCodeAsset() {
    return this.wireCodeAsset;
  }

  public void setWireCodeAsset(String wireCodeAsset) {
    this.wireCodeAsset = wireCodeAsset;
  }

  public String getDescAsset() {
    return this.descAsset;
  }

  public void setDescAsset(String descAsset) {
    this.descAsset = descAsset;
  }

  public String getInnerOuter() {
    return this.innerOuter;
  }

  public void setInnerOuter(String innerOuter) {
    this.innerOuter = innerOuter;
  }

  public String getInnouterAsset() {
    return this.innouterAsset;
  }

  public void setInnouterAsset(String innouterAsset) {
    this.innouterAsset = innouterAsset;
  }

}
