/*
 * Represents one row of the REPSQL table as a bean with twenty-eight properties. A class-wide
 * static registry ties each property's logical name to a database column, a getter name and a
 * boolean flag. Every DMPersist hook here (table name, logical fields, column, getter and flag
 * lookups, reverse mapping) answers from that registry, so the PROP_ constant, field, accessors
 * and registry entry for a property must agree. getReverseMapping builds a column-to-logical-name
 * map on its first call and shares it with every instance.
 */
package dm.persist.reports;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

public class RepSql extends DMPersist {

  /**
   * Registry keyed by the PROP_ logical names, filled once in the static block below and shared by
   * all instances. Each DbFieldMap pairs the logical name with a column name, a getter method name
   * and a flag, which getDbColumnFor, getGetterMethodFor and isModifiable read back.
   */
  private static DmHashArray map = new DmHashArray();
  /**
   * Column-to-logical-name map, null until the first getReverseMapping call builds it. Because it
   * is volatile, a map assigned by one thread is seen whole by the others.
   */
  private static volatile HashMap reverseMapping = null;
  public static final String TABLE_NAME="REPSQL";
  /**
   * Each value is both the registry key and the base of the accessor names. The setter is "set"
   * plus the name with its first letter uppercased, so "ReportBank" gives setReportBank and
   * "isReportUsingGrid" gives setIsReportUsingGrid. The getter string is "get" plus the name,
   * except for the boolean properties, whose getter is the name itself.
   */
  public static final String PROP_REPORT_BANK="ReportBank";
  public static final String PROP_REPORT_BRANCH="ReportBranch";
  public static final String PROP_REPORT_NAME="ReportName";
  public static final String PROP_REPORT_SQL_TEXT="ReportSqlText";
  public static final String PROP_REPORT_SQL_TEXT1="ReportSqlText1";
  public static final String PROP_REPORT_SUB_NAME="ReportSubName";
  public static final String PROP_REPORT_GROUP_BY="ReportGroupBy";
  public static final String PROP_REPORT_ORDER_BY="ReportOrderBy";
  public static final String PROP_REPORT_REFERENCE_TABLE="ReportReferenceTable";
  public static final String PROP_IS_REPORT_HEADER_ON_EVERY_PAGE="isReportHeaderOnEveryPage";
  public static final String PROP_REPORT_TITLE="ReportTitle";
  public static final String PROP_REPORT_TITLE1="ReportTitle1";
  public static final String PROP_REPORT_PAGE_HEADER1="ReportPageHeader1";
  public static final String PROP_REPORT_PAGE_HEADER2="ReportPageHeader2";
  public static final String PROP_REPORT_PAGE_HEADER3="ReportPageHeader3";
  public static final String PROP_REPORT_PAGE_FOOTER1="ReportPageFooter1";
  public static final String PROP_REPORT_PAGE_FOOTER2="ReportPageFooter2";
  public static final String PROP_REPORT_PAGE_FOOTER3="ReportPageFooter3";
  public static final String PROP_IS_REPORT_USING_GRID="isReportUsingGrid";
  public static final String PROP_IS_REPORT_PRINT_PRIVIEW="isReportPrintPriview";
  public static final String PROP_REPORT_INP_PARAMETER="ReportInpParameter";
  public static final String PROP_REPORT_TYPE="ReportType";
  public static final String PROP_REPORT_SUMMARY_PARAMETER="ReportSummaryParameter";
  public static final String PROP_REPORT_PAGE_WIDTH="ReportPageWidth";
  public static final String PROP_REPORT_PRINT_TOTAL="ReportPrintTotal";
  public static final String PROP_IS_REPORT_GRAND_TOTAL="isReportGrandTotal";
  public static final String PROP_REPORT_FILE_NAME="ReportFileName";
  public static final String PROP_USINGPARAMETER="Usingparameter";

  static{
    // Every entry in this table passes true, so isModifiable reports all twenty-eight properties
    // as modifiable. The getter names are plain string literals the compiler does not check
    // against the methods below, so renaming an accessor means changing its string here as well.
    map.put(PROP_REPORT_BANK,new DbFieldMap(PROP_REPORT_BANK,"REPBANK","getReportBank",true));
    map.put(PROP_REPORT_BRANCH,new DbFieldMap(PROP_REPORT_BRANCH,"REPBRANCH","getReportBranch",true));
    map.put(PROP_REPORT_NAME,new DbFieldMap(PROP_REPORT_NAME,"REPNAME","getReportName",true));
    map.put(PROP_REPORT_SQL_TEXT,new DbFieldMap(PROP_REPORT_SQL_TEXT,"REPSQLTEXT","getReportSqlText",true));
    map.put(PROP_REPORT_SQL_TEXT1,new DbFieldMap(PROP_REPORT_SQL_TEXT1,"REPSQLTEXT1","getReportSqlText1",true));
    map.put(PROP_REPORT_SUB_NAME,new DbFieldMap(PROP_REPORT_SUB_NAME,"REPSUBNAME","getReportSubName",true));
    map.put(PROP_REPORT_GROUP_BY,new DbFieldMap(PROP_REPORT_GROUP_BY,"REPGROUPBY","getReportGroupBy",true));
    map.put(PROP_REPORT_ORDER_BY,new DbFieldMap(PROP_REPORT_ORDER_BY,"REPORDERBY","getReportOrderBy",true));
    map.put(PROP_REPORT_REFERENCE_TABLE,new DbFieldMap(PROP_REPORT_REFERENCE_TABLE,"REPREFTABLE","getReportReferenceTable",true));
    // The boolean properties register their "is" getter, for example isReportHeaderOnEveryPage for
    // column REPHDNEVRYPG, rather than a "get" name.
    map.put(PROP_IS_REPORT_HEADER_ON_EVERY_PAGE,new DbFieldMap(PROP_IS_REPORT_HEADER_ON_EVERY_PAGE,"REPHDNEVRYPG","isReportHeaderOnEveryPage",true));
    map.put(PROP_REPORT_TITLE,new DbFieldMap(PROP_REPORT_TITLE,"REPTITLE","getReportTitle",true));
    map.put(PROP_REPORT_TITLE1,new DbFieldMap(PROP_REPORT_TITLE1,"REPTITLE1","getReportTitle1",true));
    map.put(PROP_REPORT_PAGE_HEADER1,new DbFieldMap(PROP_REPORT_PAGE_HEADER1,"REPPAGEHEADER1","getReportPageHeader1",true));
    map.put(PROP_REPORT_PAGE_HEADER2,new DbFieldMap(PROP_REPORT_PAGE_HEADER2,"REPPAGEHEADER2","getReportPageHeader2",true));
    map.put(PROP_REPORT_PAGE_HEADER3,new DbFieldMap(PROP_REPORT_PAGE_HEADER3,"REPPAGEHEADER3","getReportPageHeader3",true));
    map.put(PROP_REPORT_PAGE_FOOTER1,new DbFieldMap(PROP_REPORT_PAGE_FOOTER1,"REPPAGEFOOTER1","getReportPageFooter1",true));
    map.put(PROP_REPORT_PAGE_FOOTER2,new DbFieldMap(PROP_REPORT_PAGE_FOOTER2,"REPPAGEFOOTER2","getReportPageFooter2",true));
    map.put(PROP_REPORT_PAGE_FOOTER3,new DbFieldMap(PROP_REPORT_PAGE_FOOTER3,"REPPAGEFOOTER3","getReportPageFooter3",true));
    map.put(PROP_IS_REPORT_USING_GRID,new DbFieldMap(PROP_IS_REPORT_USING_GRID,"REPUSINGGRID","isReportUsingGrid",true));
    map.put(PROP_IS_REPORT_PRINT_PRIVIEW,new DbFieldMap(PROP_IS_REPORT_PRINT_PRIVIEW,"REPPRINTPRIVIEW","isReportPrintPriview",true));
    map.put(PROP_REPORT_INP_PARAMETER,new DbFieldMap(PROP_REPORT_INP_PARAMETER,"REPINPPARAM","getReportInpParameter",true));
    map.put(PROP_REPORT_TYPE,new DbFieldMap(PROP_REPORT_TYPE,"REPTYPE","getReportType",true));
    map.put(PROP_REPORT_SUMMARY_PARAMETER,new DbFieldMap(PROP_REPORT_SUMMARY_PARAMETER,"REPSUMMARYPAR","getReportSummaryParameter",true));
    map.put(PROP_REPORT_PAGE_WIDTH,new DbFieldMap(PROP_REPORT_PAGE_WIDTH,"REPPAGEWIDTH","getReportPageWidth",true));
    map.put(PROP_REPORT_PRINT_TOTAL,new DbFieldMap(PROP_REPORT_PRINT_TOTAL,"REPPRINTTOTAL","getReportPrintTotal",true));
    map.put(PROP_IS_REPORT_GRAND_TOTAL,new DbFieldMap(PROP_IS_REPORT_GRAND_TOTAL,"REPGRANDTOTAL","isReportGrandTotal",true));
    map.put(PROP_REPORT_FILE_NAME,new DbFieldMap(PROP_REPORT_FILE_NAME,"REPFILENAME","getReportFileName",true));
    map.put(PROP_USINGPARAMETER,new DbFieldMap(PROP_USINGPARAMETER,"USINGPARAMETER","getUsingparameter",true));
  }
  /**
   * Zero-length, so getPrimaryKeyFields reports no key field for this table. The same array
   * instance is returned on every call.
   */
  private static final String[] primaryKeys = {
  };

  private String reportBank;
  private String reportBranch;
  private String reportName;
  private String reportSqlText;
  private String reportSqlText1;
  private String reportSubName;
  private String reportGroupBy;
  private String reportOrderBy;
  private String reportReferenceTable;
  /**
   * The boolean and int fields default to false and 0 until a setter runs, while the String fields
   * start as null.
   */
  private boolean reportHeaderOnEveryPage;
  private String reportTitle;
  private String reportTitle1;
  private String reportPageHeader1;
  private String reportPageHeader2;
  private String reportPageHeader3;
  private String reportPageFooter1;
  private String reportPageFooter2;
  private String reportPageFooter3;
  private boolean reportUsingGrid;
  private boolean reportPrintPriview;
  private String reportInpParameter;
  private String reportType;
  private String reportSummaryParameter;
  /**
   * The only int property. It is registered under column REPPAGEWIDTH with getter
   * getReportPageWidth.
   */
  private int reportPageWidth;
  private String reportPrintTotal;
  private boolean reportGrandTotal;
  private String reportFileName;
  private String usingparameter;

  /**
   * All fields keep their defaults: Strings null, booleans false, page width 0.
   */
  public RepSql() {
    super();
  }

  /**
   * The row set is handed straight to DMPersist's constructor. This class does nothing further
   * with it.
   */
  public RepSql(RowSet rs) {
    super(rs);
  }

  public String[] getPrimaryKeyFields(){
    return primaryKeys;
  }

  public String getTableName(){
    return TABLE_NAME;
  }

  /**
   * Copies the registry's ordered key list into a new String array on each call, giving the
   * twenty-eight PROP_ values. getReverseMapping relies on this list to find every column.
   */
  public String[] getLogicalFields(){
    List l = map.getOrderedKeyList();
    return (String[]) l.toArray(new String[0]);
  }

  /**
   * The registry result is cast and dereferenced with no check, so logicalName must be one of the
   * registered PROP_ values. For example, "ReportSqlText1" yields "REPSQLTEXT1".
   */
  public String getDbColumnFor(String logicalName){
    return ((DbFieldMap) map.get(logicalName)).getDbColName();
  }

  /**
   * Uses the same unchecked lookup as getDbColumnFor. Here it always yields true, because every
   * entry was registered with true.
   */
  public boolean isModifiable(String logicalName){
    return ((DbFieldMap) map.get(logicalName)).isModifiable();
  }

  /**
   * Returns the registered string, such as "getReportOrderBy" for "ReportOrderBy", not a method
   * object. Its correctness rests on the literal in the static block.
   */
  public String getGetterMethodFor(String logicalName){
    return ((DbFieldMap) map.get(logicalName)).getGetterMethodName();
  }

  /**
   * Inverts the registry: for each logical name it asks getDbColumnFor for the column and stores
   * column to name, so "REPBANK" maps to "ReportBank". The column names here are distinct, so each
   * of the twenty-eight columns gets its own entry. Two threads calling this at the same time may
   * each build a map, but both build identical content and either assignment is acceptable.
   */
  public HashMap getReverseMapping(){
    String[] s = getLogicalFields();

    if(s==null) return null;

    if(reverseMapping == null){
      // This local shadows the static registry field. The puts below go into the new reverse map,
      // while getDbColumnFor still reads the static registry.
      HashMap map = new HashMap(s.length);
      String logicalName, dbName;

      for(int i=0;i<s.length;i++){
        logicalName = s[i];
        dbName = getDbColumnFor(logicalName);
        map.put(dbName,logicalName);
      }
      // The shared field is assigned only after the loop fills the local map, so no caller ever
      // sees a partly built mapping.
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

  public String getReportBranch() {
    return reportBranch;
  }

  public void setReportBranch(String reportBranch) {
    this.reportBranch = reportBranch;
  }

  public String getReportName() {
    return reportName;
  }

  public void setReportName(String reportName) {
    this.reportName = reportName;
  }

  public String getReportSqlText() {
    return reportSqlText;
  }

  public void setReportSqlText(String reportSqlText) {
    this.reportSqlText = reportSqlText;
  }

  public String getReportSqlText1() {
    return reportSqlText1;
  }

  public void setReportSqlText1(String reportSqlText1) {
    this.reportSqlText1 = reportSqlText1;
  }

  public String getReportSubName() {
    return reportSubName;
  }

  public void setReportSubName(String reportSubName) {
    this.reportSubName = reportSubName;
  }

  public String getReportGroupBy() {
    return reportGroupBy;
  }

  public void setReportGroupBy(String reportGroupBy) {
    this.reportGroupBy = reportGroupBy;
  }

  public String getReportOrderBy() {
    return reportOrderBy;
  }

  public void setReportOrderBy(String reportOrderBy) {
    this.reportOrderBy = reportOrderBy;
  }

  public String getReportReferenceTable() {
    return reportReferenceTable;
  }

  public void setReportReferenceTable(String reportReferenceTable) {
    this.reportReferenceTable = reportReferenceTable;
  }

  public boolean isReportHeaderOnEveryPage() {
    return reportHeaderOnEveryPage;
  }

  /**
   * Named "set" plus the capitalised logical name "isReportHeaderOnEveryPage", following the same
   * pattern as the other setters, instead of setReportHeaderOnEveryPage.
   */
  public void setIsReportHeaderOnEveryPage(boolean reportHeaderOnEveryPage) {
    this.reportHeaderOnEveryPage = reportHeaderOnEveryPage;
  }

  public String getReportTitle() {
    return reportTitle;
  }

  public void setReportTitle(String reportTitle) {
    this.reportTitle = reportTitle;
  }

  public String getReportTitle1() {
    return reportTitle1;
  }

  public void setReportTitle1(String reportTitle1) {
    this.reportTitle1 = reportTitle1;
  }

  public String getReportPageHeader1() {
    return reportPageHeader1;
  }

  public void setReportPageHeader1(String reportPageHeader1) {
    this.reportPageHeader1 = reportPageHeader1;
  }

  public String getReportPageHeader2() {
    return reportPageHeader2;
  }

  public void setReportPageHeader2(String reportPageHeader2) {
    this.reportPageHeader2 = reportPageHeader2;
  }

  public String getReportPageHeader3() {
    return reportPageHeader3;
  }

  public void setReportPageHeader3(String reportPageHeader3) {
    this.reportPageHeader3 = reportPageHeader3;
  }

  public String getReportPageFooter1() {
    return reportPageFooter1;
  }

  public void setReportPageFooter1(String reportPageFooter1) {
    this.reportPageFooter1 = reportPageFooter1;
  }

  public String getReportPageFooter2() {
    return reportPageFooter2;
  }

  public void setReportPageFooter2(String reportPageFooter2) {
    this.reportPageFooter2 = reportPageFooter2;
  }

  public String getReportPageFooter3() {
    return reportPageFooter3;
  }

  public void setReportPageFooter3(String reportPageFooter3) {
    this.reportPageFooter3 = reportPageFooter3;
  }

  public boolean isReportUsingGrid() {
    return reportUsingGrid;
  }

  public void setIsReportUsingGrid(boolean reportUsingGrid) {
    this.reportUsingGrid = reportUsingGrid;
  }

  public boolean isReportPrintPriview() {
    return reportPrintPriview;
  }

  public void setIsReportPrintPriview(boolean reportPrintPriview) {
    this.reportPrintPriview = reportPrintPriview;
  }

  public String getReportInpParameter() {
    return reportInpParameter;
  }

  public void setReportInpParameter(String reportInpParameter) {
    this.reportInpParameter = reportInpParameter;
  }

  public String getReportType() {
    return reportType;
  }

  public void setReportType(String reportType) {
    this.reportType = reportType;
  }

  public String getReportSummaryParameter() {
    return reportSummaryParameter;
  }

  public void setReportSummaryParameter(String reportSummaryParameter) {
    this.reportSummaryParameter = reportSummaryParameter;
  }

  public int getReportPageWidth() {
    return reportPageWidth;
  }

  public void setReportPageWidth(int reportPageWidth) {
    this.reportPageWidth = reportPageWidth;
  }

  public String getReportPrintTotal() {
    return reportPrintTotal;
  }

  public void setReportPrintTotal(String reportPrintTotal) {
    this.reportPrintTotal = reportPrintTotal;
  }

  public boolean isReportGrandTotal() {
    return reportGrandTotal;
  }

  public void setIsReportGrandTotal(boolean reportGrandTotal) {
    this.reportGrandTotal = reportGrandTotal;
  }

  public String getReportFileName() {
    return reportFileName;
  }

  public void setReportFileName(String reportFileName) {
    this.reportFileName = reportFileName;
  }

  /**
   * The logical name "Usingparameter" is kept with its lowercase "p", so both the getter string
   * and the setter name use that exact spelling.
   */
  public String getUsingparameter() {
    return usingparameter;
  }

  public void setUsingparameter(String usingparameter) {
    this.usingparameter = usingparameter;
  }
}
