/*
 * Maps one ATMSTATUS row onto four String properties through a static field map of logical name,
 * column name, getter name and modifiable flag. Every field is modifiable and no primary key
 * fields are declared. Lookups by logical name read that map, and getReverseMapping inverts it
 * once into a cache shared by all instances.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * <p>Class to represent a record in the ATMSTATUS table</p>
 */
public abstract class AtmStatusBase extends DMPersist {

  /**
   * Static and filled once in the static block below, so every instance reads the same four
   * entries.
   */
  private static DmHashArray fieldMap = new DmHashArray();
  private static volatile HashMap reverseMappingCache = null;

  // table name for this bean
    public static final String TABLE_NAME = "ATMSTATUS";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_VALIDATION_STATUS = "ValidationStatus";
    public static final String PROP_POSTING_STATUS = "PostingStatus";
    public static final String PROP_GO_OFF_LINE = "GoOffLine";

    /**
     * Empty, so this bean names no key columns; getPrimaryKeyFields returns this same array.
     */
    private static final String[] primaryKeyFields = new String[]{};

  static {
    // store the DB column name and its corresponding bean method
      fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
      fieldMap.put(PROP_VALIDATION_STATUS, new DbFieldMap(PROP_VALIDATION_STATUS, "VALIDATIONSTATUS", "getValidationStatus", true));
      fieldMap.put(PROP_POSTING_STATUS, new DbFieldMap(PROP_POSTING_STATUS, "POSTINGSTATUS", "getPostingStatus", true));
      // GoOffLine maps to column GO_OFFLINE, with an underscore the property name does not show.
      fieldMap.put(PROP_GO_OFF_LINE, new DbFieldMap(PROP_GO_OFF_LINE, "GO_OFFLINE", "getGoOffLine", true));
  }

  // Default constructor
    public AtmStatusBase() {
    }

  // Constructor based on a RowSet object
    public AtmStatusBase(RowSet rs) {
        super(rs);
    }

  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }

  public String[] getLogicalFields() {
    // Returns a new array of the four logical names on each call.
    return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
  }

  public String getDbColumnFor(String logicalName) {
    // logicalName must be one of the four PROP_ keys; PROP_POSTING_STATUS gives "POSTINGSTATUS".
    return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
  }

  public boolean isModifiable(String logicalName) {
    return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName) {
    return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
  }

  public HashMap getReverseMapping() {
    String[] fields = getLogicalFields();
    if (fields == null) {
      return null;
    }
    // Filled on the first call; afterwards every instance gets the same map, for example
    // "VALIDATIONSTATUS" to "ValidationStatus".
    if (reverseMappingCache == null) {
      HashMap map = new HashMap(fields.length);
      for (int i = 0; i < fields.length; i++) {
        String attrName = fields[i];
        String dbName = this.getDbColumnFor(attrName);
        map.put(dbName, attrName);
      }
      reverseMappingCache = map;
    }

    return reverseMappingCache;
  }
  /**
   * Values for one row, null until set.
   */
  private String bank;
  private String validationStatus;
  private String postingStatus;
  private String goOffLine;
  
  public String getBank() {
      return bank;
  }

  public void setBank(String bank) {
      this.bank = bank;
  }

  public String getValidationStatus() {
      return validationStatus;
  }

  public void setValidationStatus(String validationStatus) {
      this.validationStatus = validationStatus;
  }

  public String getPostingStatus() {
      return postingStatus;
  }

  public void setPostingStatus(String postingStatus) {
      this.postingStatus = postingStatus;
  }

  public String getGoOffLine() {
      return goOffLine;
  }

  public void setGoOffLine(String goOffLine) {
      this.goOffLine = goOffLine;
  }

   
}
