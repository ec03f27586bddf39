/*
 * Maps one JLG_AREAMASTER row onto bean properties through a static field map that pairs each
 * logical name with its column, getter name and a modifiable flag. The lookup methods read that
 * map by logical name. getReverseMapping inverts it once into a column-to-logical-name map cached
 * for the whole class. The three key fields are registered as not modifiable and the other three
 * as modifiable.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * <p>Class to map the JLG_AREAMASTER table
 * Primary Key is (bank, branch, areaId)
 */
public abstract class AreaMasterBase extends MaintainablePO {

  /**
   * Shared by every instance, filled once in the static block and keyed by the PROP_ names.
   */
  private static DmHashArray fieldMap = new DmHashArray();
  /**
   * Built on the first getReverseMapping call and then reused by all instances; volatile, so a
   * finished map written by one thread is seen by others.
   */
  private static volatile HashMap reverseMappingCache = null;

  //table name for this bean
  public static final String TABLE_NAME = "JLG_AREAMASTER";
  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_AREA_ID = "AreaId";
  public static final String PROP_AREA_NAME = "AreaName";
  public static final String PROP_AGENT_ID = "AgentId";
  public static final String PROP_SUPERVISOR_ID = "SupervisorId";

  /**
   * Each name here is also registered below with modifiable false, so the key columns are the only
   * read-only ones.
   */
  private static final String[] primaryKeyFields = new String[]{
      PROP_BANK,
      PROP_BRANCH,
      PROP_AREA_ID
  };

  static {
    //store the DB column name and its corresponding bean method
    fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
    fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
    fieldMap.put(PROP_AREA_ID, new DbFieldMap(PROP_AREA_ID, "AREA_ID", "getAreaId", false));
    fieldMap.put(PROP_AREA_NAME, new DbFieldMap(PROP_AREA_NAME, "AREA_NAME", "getAreaName", true));
    fieldMap.put(PROP_AGENT_ID, new DbFieldMap(PROP_AGENT_ID, "AGENT_ID", "getAgentId", true));
    fieldMap.put(PROP_SUPERVISOR_ID, new DbFieldMap(PROP_SUPERVISOR_ID, "SUPERVISOR_ID", "getSupervisorId", true));
  }

  //default constructor
  public AreaMasterBase() {
  }

  //constructor based on a RowSet object
  public AreaMasterBase(RowSet rs) {
    super(rs);
  }

  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }

  public String[] getLogicalFields() {
    // Builds a fresh array of the six logical names on each call from the field map's ordered key
    // list.
    return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
  }

  public String getDbColumnFor(String logicalName) {
    // logicalName must be one of the registered PROP_ keys; for PROP_AREA_ID this returns
    // "AREA_ID".
    return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
  }

  public boolean isModifiable(String logicalName) {
    return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName) {
    return ((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
  }

  public HashMap getReverseMapping() {
    String[] fields = getLogicalFields();
    if (fields == null) {
      return null;
    }

    // Example entry: "AGENT_ID" maps to "AgentId". The six column names are distinct, so no entry
    // overwrites another.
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

  private String bank;
  private String branch;
  private String areaId;
  private String areaName;
  private String agentId;
  private String supervisorId;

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

  public String getAreaId() {
    return areaId;
  }

  public void setAreaId(String areaId) {
    this.areaId = areaId;
  }

  public String getAreaName() {
    return areaName;
  }

  public void setAreaName(String areaName) {
    this.areaName = areaName;
  }

  public String getAgentId() {
    return agentId;
  }

  public void setAgentId(String agentId) {
    this.agentId = agentId;
  }

  public String getSupervisorId() {
    return supervisorId;
  }

  public void setSupervisorId(String supervisorId) {
    this.supervisorId = supervisorId;
  }
}
