/*
 * Represents one row of the REPCOMBINETITLE table, using the same static registry pattern as the
 * other DMPersist beans: every lookup hook reads a logical-name-keyed map of column, getter name
 * and flag. The key is bank, report name and serial number, and exactly those three entries are
 * registered with false, while the other two are registered with true. The reverse column mapping
 * is cached in this class's own static field, separate from any other bean's.
 */
package dm.persist.reports;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

public class ReportCombineTitle extends DMPersist{

  private static DmHashArray map = new DmHashArray();
  private static volatile HashMap reverseMapping = null;
  public static final String TABLE_NAME="REPCOMBINETITLE";
  public static final String PROP_REPORT_BANK="ReportBank";
  public static final String PROP_REPORT_NAME="ReportName";
  public static final String PROP_REPORT_COM_SERIAL_NO="ReportComSerialNo";
  public static final String PROP_TITLE="Title";
  public static final String PROP_SERIAL_NO="SerialNo";

  static{
    // The three primary-key properties pass false, so isModifiable returns false for them and true
    // only for ReportComSerialNo and Title.
    map.put(PROP_REPORT_BANK,new DbFieldMap(PROP_REPORT_BANK,"REPBANK","getReportBank",false));
    map.put(PROP_REPORT_NAME,new DbFieldMap(PROP_REPORT_NAME,"REPNAME","getReportName",false));
    map.put(PROP_REPORT_COM_SERIAL_NO,new DbFieldMap(PROP_REPORT_COM_SERIAL_NO,"REPCOMSRNO","getReportComSerialNo",true));
    map.put(PROP_TITLE,new DbFieldMap(PROP_TITLE,"TITLE","getTitle",true));
    map.put(PROP_SERIAL_NO,new DbFieldMap(PROP_SERIAL_NO,"SRNO","getSerialNo",false));
  }
  /**
   * Key order is bank, name, serial number, and getPrimaryKeyFields returns this same array on
   * every call.
   */
  private static final String[] primaryKeyFields = {PROP_REPORT_BANK,PROP_REPORT_NAME,PROP_SERIAL_NO};



  private String reportBank;
  private String reportName;
  private String reportComSerialNo;
  private String title;
  /**
   * The long serialNo defaults to 0 until set, whereas reportComSerialNo is held as a String.
   */
  private long serialNo;

  public ReportCombineTitle() {
    super();
  }

  public ReportCombineTitle(RowSet rs) {
    super(rs);
  }

  public String[] getPrimaryKeyFields(){
    return primaryKeyFields;
  }

  public String getTableName(){
    return TABLE_NAME;
  }

  public String[] getLogicalFields(){
    List l = map.getOrderedKeyList();
    return (String[]) l.toArray(new String[0]);
  }

  public String getDbColumnFor(String logicalName){
    return ((DbFieldMap) map.get(logicalName)).getDbColName();
  }

  public boolean isModifiable(String logicalName){
    return ((DbFieldMap) map.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName){
    return ((DbFieldMap) map.get(logicalName)).getGetterMethodName();
  }

  /**
   * Builds and caches a five-entry map, for example "SRNO" to "SerialNo" and "REPCOMSRNO" to
   * "ReportComSerialNo". The assignment waits until the map is full, so no caller ever sees a
   * partial map.
   */
  public HashMap getReverseMapping(){
    String[] s = getLogicalFields();

    if(s==null) return null;

    if(reverseMapping == null){
      HashMap map = new HashMap(s.length);
      String logicalName, dbName;

      for(int i=0;i<s.length;i++){
        logicalName = s[i];
        dbName = getDbColumnFor(logicalName);
        map.put(dbName,logicalName);
      }
      reverseMapping = map;
    }

    return reverseMapping;
  }

  public String getReportBank() {
    return reportBank;
  }

  public void setReportBank(String reportBank) {
    this.reportBank = reportBank;
  }

  public String getReportName() {
    return reportName;
  }

  public void setReportName(String reportName) {
    this.reportName = reportName;
  }

  public String getReportComSerialNo() {
    return reportComSerialNo;
  }

  public void setReportComSerialNo(String reportComSerialNo) {
    this.reportComSerialNo = reportComSerialNo;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public long getSerialNo() {
    return serialNo;
  }

  public void setSerialNo(long serialNo) {
    this.serialNo = serialNo;
  }
}
