/*
 * Holds one schedule row of the TCGCSCHEDULES table as a bean and describes its columns to the
 * persistence layer. A static ordered table, filled once when the class loads, pairs each logical
 * property name with its column name, getter name and modifiable flag. The lookup methods all
 * answer from that table, and getReverseMapping inverts it into a column-to-name map cached for
 * every instance. The row's values live in per-instance fields with plain getters and setters.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class maps to the TCGCSCHEDULES table.
 */
public abstract class TCGCSchedulesBase extends DMPersist {
  /**
   * Keyed by the PROP_ logical names and kept in insertion order, so the order of the put calls
   * below is the order getLogicalFields reports. Because it is static, one table serves every
   * instance.
   */
  private static DmHashArray fieldMappings = new DmHashArray();
  /**
   * Column-name-to-logical-name map that stays null until the first getReverseMapping call builds
   * it. It is volatile so a thread that sees the reference also sees the finished map.
   */
  private static volatile HashMap reverseLookup = null;
  

  public static final String TABLE_NAME="TCGCSCHEDULES";
  public static final String PROP_BANK="Bank";
  public static final String PROP_BRANCH="Branch";
  public static final String PROP_SCHEDULE_DATE="ScheduleDate";
  public static final String PROP_SCHEDULE_NO="ScheduleNo";
  public static final String PROP_LAST_BATCH_NO="LastBatchNo";
  public static final String PROP_SCHEDULE_STATUS="ScheduleStatus";
  public static final String PROP_GENERATED_DATE="GeneratedDate";
  public static final String PROP_AGENT_CODE="AgentCode";
  public static final String PROP_SCHEDULE_FOR="ScheduleFor";

  static {
    //Name, DbName, Getter name, Is modifiable
    fieldMappings.put(PROP_BANK,new DbFieldMap(
      "Bank","BANK","getBank", false));
    fieldMappings.put(PROP_BRANCH,new DbFieldMap(
      "Branch","BRANCH","getBranch", false));
    fieldMappings.put(PROP_SCHEDULE_DATE,new DbFieldMap(
      "ScheduleDate","SCHEDULEDATE","getScheduleDate", false));
    fieldMappings.put(PROP_SCHEDULE_NO,new DbFieldMap(
      "ScheduleNo","SCHEDULENO","getScheduleNo", false));
    // The four entries above are registered as not modifiable and are exactly the primary key
    // fields; each entry from here on is modifiable.
    fieldMappings.put(PROP_LAST_BATCH_NO,new DbFieldMap(
      "LastBatchNo","LASTBATCHNO","getLastBatchNo", true));
    fieldMappings.put(PROP_SCHEDULE_STATUS,new DbFieldMap(
      "ScheduleStatus","SCHEDULESTATUS","getScheduleStatus", true));
    fieldMappings.put(PROP_GENERATED_DATE,new DbFieldMap(
      "GeneratedDate","GENERATEDDATE","getGeneratedDate", true));
    fieldMappings.put(PROP_AGENT_CODE,new DbFieldMap(
      "AgentCode","AGENTCODE","getAgentCode", true));
    fieldMappings.put(PROP_SCHEDULE_FOR,new DbFieldMap(
      "ScheduleFor","SCHEDULEFOR","getScheduleFor", true));
  }

  /**
   * Callers get the key fields in this order, not in mapping order, and each name here must also
   * be registered in fieldMappings.
   */
  private static final String []primaryKeyNames = { PROP_BANK,PROP_BRANCH,PROP_SCHEDULE_DATE,PROP_SCHEDULE_NO, };

  //Default constructor.
  public TCGCSchedulesBase() {
  }

  //Constructor which takes a rowset to populate from
  public TCGCSchedulesBase(RowSet rowsetForFetch) {
    super(rowsetForFetch);
  }

  //Returns the logical names of the primary key fields
  public String[] getPrimaryKeyFields() {
    // Returns the shared static array itself, so a caller writing into it would change the key
    // list seen by every instance.
    return primaryKeyNames;
  }

  public String getTableName() {
    return TCGCSchedulesBase.TABLE_NAME;
  }

  /**
   * Returns the logical field names in the order that they were added to the mapping.
   */
  public String[] getLogicalFields() {
    return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
  }
  public String getDbColumnFor(String logicalName) {
    // Only the PROP_ names registered above have an entry; for example, PROP_SCHEDULE_DATE yields
    // "SCHEDULEDATE".
    DbFieldMap dfm = (DbFieldMap)fieldMappings.get(logicalName);
    return dfm.getDbColName();
  }

  public boolean isModifiable(String logicalName) {
    return ((DbFieldMap)fieldMappings.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName) {
    return ((DbFieldMap)fieldMappings.get(logicalName)).getGetterMethodName();
  }

  public HashMap getReverseMapping() {
    String[] tmpLogicalFields = getLogicalFields();
    if (tmpLogicalFields == null) {
      return null;
    }
    // The map is built on first use by looking up each logical name's column and storing column to
    // name, for example "LASTBATCHNO" to "LastBatchNo". Two threads racing here may each build a
    // map; the later assignment wins, and both maps hold the same nine pairs.
    if (reverseLookup == null) {
      HashMap map = new HashMap(tmpLogicalFields.length);
      for(int i=0;i <tmpLogicalFields.length; i++) {
        String key = tmpLogicalFields[i];
        String dbColumnName = getDbColumnFor(key);
        map.put(dbColumnName,key);
      }
      reverseLookup = map;
    }
    return reverseLookup;
  }

  //Getters and setters for all atoms.
  private String bank;
  public String getBank() {
    return bank;
  }
  public void setBank(String bank) {
    this.bank = bank;
  }
  private String branch;
  public String getBranch() {
    return branch;
  }
  public void setBranch(String branch) {
    this.branch = branch;
  }
  private java.sql.Date scheduleDate;
  public java.sql.Date getScheduleDate() {
    return scheduleDate;
  }
  public void setScheduleDate(java.sql.Date scheduleDate) {
    this.scheduleDate = scheduleDate;
  }
  /**
   * This is a primitive long, so an unset schedule number reads as 0 rather than null, unlike the
   * String and Date fields.
   */
  private long scheduleNo;
  public long getScheduleNo() {
    return scheduleNo;
  }
  public void setScheduleNo(long scheduleNo) {
    this.scheduleNo = scheduleNo;
  }
  private long lastBatchNo;
  public long getLastBatchNo() {
    return lastBatchNo;
  }
  public void setLastBatchNo(long lastBatchNo) {
    this.lastBatchNo = lastBatchNo;
  }
  private String scheduleStatus;
  public String getScheduleStatus() {
    return scheduleStatus;
  }
  public void setScheduleStatus(String scheduleStatus) {
    this.scheduleStatus = scheduleStatus;
  }
  private java.sql.Date generatedDate;
  public java.sql.Date getGeneratedDate() {
    return generatedDate;
  }
  public void setGeneratedDate(java.sql.Date generatedDate) {
    this.generatedDate = generatedDate;
  }
  private String agentCode;
  public String getAgentCode() {
    return agentCode;
  }
  public void setAgentCode(String agentCode) {
    this.agentCode = agentCode;
  }
  private String scheduleFor;
  public String getScheduleFor() {
    return scheduleFor;
  }
  public void setScheduleFor(String scheduleFor) {
    this.scheduleFor = scheduleFor;
  }
}
