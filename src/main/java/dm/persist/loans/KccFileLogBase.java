/*
 * Represents one KCCFILELOG row as a persistent object keyed by bank, branch and process number. A
 * static map links each of the eight properties to its column, getter name and modifiable flag.
 * The lookup methods answer from that map. A reverse column-to-property map is derived from it on
 * first request and shared by all instances. Getters and setters hold the row values under the
 * names registered in the map.
 */
package dm.persist.loans;

import javax.sql.RowSet;

/**
 * base persistent object class to represent table- KCCFILELOG
 */
public abstract class KccFileLogBase extends  dm.persist.common.DMPersist  {
  
  /**
   * Filled once by the static block with eight entries keyed by property name.
   */
  private static dm.bean.utils.DmHashArray fieldMap=new dm.bean.utils.DmHashArray();
  
  /**
   * Null until getReverseMapping first builds it; volatile so other threads see the completed map.
   */
  private static volatile java.util.HashMap reverseMapping=null;
  
  public static final String TABLE_NAME="KCCFILELOG";
  
  public static final String PROP_BANK="Bank";
  public static final String PROP_BRANCH="Branch";
  public static final String PROP_PROCESS_NO="ProcessNo";
  public static final String PROP_RECORD_COUNT="RecordCount";
  public static final String PROP_FILE_NAME="FileName";
  public static final String PROP_PROCESS_IDENTIFIER="ProcessIdentifier";
  public static final String PROP_PROCESS_STATUS="ProcessStatus";
  public static final String PROP_PROCESS_BY="ProcessBy";
  
  /**
   * The three key properties are the only ones registered below as not modifiable.
   */
  private static final String[] primaryKeyFields={PROP_BANK,PROP_BRANCH,PROP_PROCESS_NO};
  
  static {
    //fieldName,dbColName,getterMethod,modifiable
    fieldMap.put(PROP_BANK,new dm.persist.common.DbFieldMap(PROP_BANK,"BANK","getBank",false));
    fieldMap.put(PROP_BRANCH,new dm.persist.common.DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false));
    fieldMap.put(PROP_PROCESS_NO,new dm.persist.common.DbFieldMap(PROP_PROCESS_NO,"PROCESSNO","getProcessNo",false));
    // Here and below, column names are the property names in upper case, so RecordCount maps to
    // RECORDCOUNT.
    fieldMap.put(PROP_RECORD_COUNT,new dm.persist.common.DbFieldMap(PROP_RECORD_COUNT,"RECORDCOUNT","getRecordCount",true));
    fieldMap.put(PROP_FILE_NAME,new dm.persist.common.DbFieldMap(PROP_FILE_NAME,"FILENAME","getFileName",true));
    fieldMap.put(PROP_PROCESS_IDENTIFIER,new dm.persist.common.DbFieldMap(PROP_PROCESS_IDENTIFIER,"PROCESSIDENTIFIER","getProcessIdentifier",true));
    fieldMap.put(PROP_PROCESS_STATUS,new dm.persist.common.DbFieldMap(PROP_PROCESS_STATUS,"PROCESSSTATUS","getProcessStatus",true));
    fieldMap.put(PROP_PROCESS_BY,new dm.persist.common.DbFieldMap(PROP_PROCESS_BY,"PROCESSBY","getProcessBy",true));
  }
  
  public KccFileLogBase () {
  }
  
  public KccFileLogBase (RowSet rs) {
    super(rs);
  }
  
  public String[] getPrimaryKeyFields() {
    // Returns the shared static array, not a copy; callers must not write into it.
    return primaryKeyFields;
  }
  
  public String getTableName() {
    return TABLE_NAME;
  }
  
  public String[] getLogicalFields() {
    // Creates a new array from the map's ordered key list each time.
    return (String[])fieldMap.getOrderedKeyList().toArray(new String[]{});
  }
  
  public String getDbColumnFor(String logicalFieldName) {
    // For example "ProcessNo" gives "PROCESSNO". If get yields null for an unknown name, the
    // chained call throws NullPointerException.
    return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalFieldName)).getDbColName();
  }
  
  public boolean isModifiable(String logicalFieldName) {
    // For example "Bank" gives false and "ProcessStatus" gives true.
    return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalFieldName)).isModifiable();
  }
  
  public String getGetterMethodFor(String logicalFieldName) {
    return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalFieldName)).getGetterMethodName();
  }
  
  public java.util.HashMap getReverseMapping() {
    // Inverts the field map so "FILENAME" gives "FileName". The map is filled locally before
    // assignment, and a racing first call can only produce an identical map. The result is shared,
    // so callers must not change it.
    String[] logicalFields=getLogicalFields();
    if(logicalFields==null) return null;
    if(reverseMapping==null) {
      java.util.HashMap map=new java.util.HashMap(logicalFields.length);
      for(int i=0;i<logicalFields.length;i++) {
        String s=logicalFields[i];
        String dbColName=getDbColumnFor(s);
        map.put(dbColName,s);
      }
      reverseMapping = map;
    }
    return reverseMapping;
  }
  
  
  
  /**
   * property setter/getter methods
   */
  
  //bank
  private String bank;
  
  public String getBank() {
    return bank;
  }
  
  public void setBank(String bank) {
    this.bank=bank;
  }
  
  //branch
  private String branch;
  
  public String getBranch() {
    return branch;
  }
  
  public void setBranch(String branch) {
    this.branch=branch;
  }
  
  //processNo
  private long processNo;
  
  /**
   * A primitive key part, so it reads 0 until set.
   */
  public long getProcessNo() {
    return processNo;
  }
  
  public void setProcessNo(long processNo) {
    this.processNo=processNo;
  }
  
  //recordCount
  private int recordCount;
  
  /**
   * A primitive int, so it reads 0 until set.
   */
  public int getRecordCount() {
    return recordCount;
  }
  
  public void setRecordCount(int recordCount) {
    this.recordCount=recordCount;
  }
  
  //fileName
  private String fileName;
  
  public String getFileName() {
    return fileName;
  }
  
  public void setFileName(String fileName) {
    this.fileName=fileName;
  }
  
  //processIdentifier
  private String processIdentifier;
  
  public String getProcessIdentifier() {
    return processIdentifier;
  }
  
  public void setProcessIdentifier(String processIdentifier) {
    this.processIdentifier=processIdentifier;
  }
  
  //processStatus
  private String processStatus;
  
  public String getProcessStatus() {
    return processStatus;
  }
  
  public void setProcessStatus(String processStatus) {
    this.processStatus=processStatus;
  }
  
  //processBy
  private String processBy;
  
  public String getProcessBy() {
    return processBy;
  }
  
  public void setProcessBy(String processBy) {
    this.processBy=processBy;
  }
  
}
