/*
 * Describes one row of table REPUSERSQL as a bean of report settings, plus static metadata that
 * links each logical property name to a column name and an accessor name. A static block fills the
 * shared fieldMap once when the class loads. getLogicalFields, getDbColumnFor, isModifiable and
 * getGetterMethodFor all read that one map. getReverseMapping builds the inverse
 * column-to-property map on first use and caches it for every instance. Property values live in
 * plain instance variables set through the accessors, and no primary key fields are declared.
 */
package dm.persist.reports;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ReportUserSqlBase extends DMPersist  {
    /**
     * Registry keyed by logical property name, shared by all instances and filled only in the
     * static block. Each value is a DbFieldMap whose column name, accessor name and modifiable
     * flag are read back by the lookup methods.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Column-to-property cache that stays null until the first call to getReverseMapping. It is
     * volatile so that a map assigned by one thread is seen with its entries by other threads
     * reading the field.
     */
    private static volatile HashMap reverseMapping = null;
    /**
     * Table name returned by getTableName.
     */
    public static final String TABLE_NAME = "REPUSERSQL";
    /**
     * Logical property names, each equal to a key put into fieldMap in the static block; passing
     * these constants to the lookup methods avoids a misspelled key.
     */
    public static final String PROP_REPORT_BANK = "ReportBank";
    public static final String PROP_REPORT_BRANCH = "ReportBranch";
    public static final String PROP_REPORT_NAME = "ReportName";
    public static final String PROP_REPORT_SQL_TEXT = "ReportSqlText";
    public static final String PROP_REPORT_SQL_TEXT1 = "ReportSqlText1";
    public static final String PROP_REPORT_SUB_NAME = "ReportSubName";
    public static final String PROP_REPORT_GROUP_BY = "ReportGroupBy";
    public static final String PROP_REPORT_ORDER_BY = "ReportOrderBy";
    public static final String PROP_REPORT_REFERENCE_TABLE = "ReportReferenceTable";
    public static final String PROP_IS_REPORT_HEADER_ON_EVERY_PAGE = "isReportHeaderOnEveryPage";
    public static final String PROP_REPORT_TITLE = "ReportTitle";
    public static final String PROP_REPORT_TITLE1 = "ReportTitle1";
    public static final String PROP_REPORT_PAGE_HEADER1 = "ReportPageHeader1";
    public static final String PROP_REPORT_PAGE_HEADER2 = "ReportPageHeader2";
    public static final String PROP_REPORT_PAGE_HEADER3 = "ReportPageHeader3";
    public static final String PROP_REPORT_PAGE_FOOTER1 = "ReportPageFooter1";
    public static final String PROP_REPORT_PAGE_FOOTER2 = "ReportPageFooter2";
    public static final String PROP_REPORT_PAGE_FOOTER3 = "ReportPageFooter3";
    public static final String PROP_IS_REPORT_USING_GRID = "isReportUsingGrid";
    public static final String PROP_IS_REPORT_PRINT_PRIVIEW = "isReportPrintPriview";
    public static final String PROP_REPORT_INP_PARAMETER = "ReportInpParameter";
    public static final String PROP_REPORT_TYPE = "ReportType";
    public static final String PROP_REPORT_SUMMARY_PARAMETER = "ReportSummaryParameter";
    public static final String PROP_REPORT_PAGE_WIDTH = "ReportPageWidth";
    public static final String PROP_REPORT_PRINT_TOTAL = "ReportPrintTotal";
    public static final String PROP_IS_REPORT_GRAND_TOTAL = "isReportGrandTotal";
    public static final String PROP_USINGPARAMETER = "Usingparameter";
    /**
     * Length 0, so getPrimaryKeyFields reports no key fields; the same array instance is returned
     * to every caller.
     */
    private static final String[] primaryKeyFields = new String[0];
    /**
     * String properties start as null, and the boolean flags and reportPageWidth start as false
     * and 0 until a setter assigns them.
     */
    private String reportBank ;
    private String reportBranch ;
    private String reportName ;
    private String reportSqlText ;
    private String reportSqlText1 ;
    private String reportSubName ;
    private String reportGroupBy ;
    private String reportOrderBy ;
    private String reportReferenceTable ;
    private boolean headerOnEveryPage;
    private String reportTitle ;
    private String reportTitle1 ;
    private String reportPageHeader1 ;
    private String reportPageHeader2 ;
    private String reportPageHeader3 ;
    private String reportPageFooter1 ;
    private String reportPageFooter2 ;
    private String reportPageFooter3 ;
    private boolean usingGrid;
    private boolean printPreview;
    private String reportInpParameter ;
    private String reportType ;
    private String reportSummaryParameter ;
    private int reportPageWidth;
    private String reportPrintTotal ;
    private boolean grandTotal;
    private String usingParameter ;
    static {
         // Runs once when the class loads, before any instance exists, and registers 27 entries,
         // each passing true as its last argument. Each entry gives the logical name, the column
         // name, and the name of an accessor in this class. The accessor strings must stay equal
         // to the method names below, so boolean properties list their is-prefixed getter. The
         // keys must match the PROP constants exactly, including case.
         fieldMap.put("ReportBank",new DbFieldMap("ReportBank","REPBANK","getReportBank",true));
         fieldMap.put("ReportBranch",new DbFieldMap("ReportBranch","REPBRANCH","getReportBranch",true));
         fieldMap.put("ReportName",new DbFieldMap("ReportName","REPNAME","getReportName",true));
         fieldMap.put("ReportSqlText",new DbFieldMap("ReportSqlText","REPSQLTEXT","getReportSqlText",true));
         fieldMap.put("ReportSqlText1",new DbFieldMap("ReportSqlText1","REPSQLTEXT1","getReportSqlText1",true));
         fieldMap.put("ReportSubName",new DbFieldMap("ReportSubName","REPSUBNAME","getReportSubName",true));
         fieldMap.put("ReportGroupBy",new DbFieldMap("ReportGroupBy","REPGROUPBY","getReportGroupBy",true));
         fieldMap.put("ReportOrderBy",new DbFieldMap("ReportOrderBy","REPORDERBY","getReportOrderBy",true));
         fieldMap.put("ReportReferenceTable",new DbFieldMap("ReportReferenceTable","REPREFTABLE","getReportReferenceTable",true));
         fieldMap.put("isReportHeaderOnEveryPage",new DbFieldMap("isReportHeaderOnEveryPage","REPHDNEVRYPG","isReportHeaderOnEveryPage",true));
         fieldMap.put("ReportTitle",new DbFieldMap("ReportTitle","REPTITLE","getReportTitle",true));
         fieldMap.put("ReportTitle1",new DbFieldMap("ReportTitle1","REPTITLE1","getReportTitle1",true));
         fieldMap.put("ReportPageHeader1",new DbFieldMap("ReportPageHeader1","REPPAGEHEADER1","getReportPageHeader1",true));
         fieldMap.put("ReportPageHeader2",new DbFieldMap("ReportPageHeader2","REPPAGEHEADER2","getReportPageHeader2",true));
         fieldMap.put("ReportPageHeader3",new DbFieldMap("ReportPageHeader3","REPPAGEHEADER3","getReportPageHeader3",true));
         fieldMap.put("ReportPageFooter1",new DbFieldMap("ReportPageFooter1","REPPAGEFOOTER1","getReportPageFooter1",true));
         fieldMap.put("ReportPageFooter2",new DbFieldMap("ReportPageFooter2","REPPAGEFOOTER2","getReportPageFooter2",true));
         fieldMap.put("ReportPageFooter3",new DbFieldMap("ReportPageFooter3","REPPAGEFOOTER3","getReportPageFooter3",true));
         fieldMap.put("isReportUsingGrid",new DbFieldMap("isReportUsingGrid","REPUSINGGRID","isReportUsingGrid",true));
         fieldMap.put("isReportPrintPriview",new DbFieldMap("isReportPrintPriview","REPPRINTPRIVIEW","isReportPrintPriview",true));
         fieldMap.put("ReportInpParameter",new DbFieldMap("ReportInpParameter","REPINPPARAM","getReportInpParameter",true));
         fieldMap.put("ReportType",new DbFieldMap("ReportType","REPTYPE","getReportType",true));
         fieldMap.put("ReportSummaryParameter",new DbFieldMap("ReportSummaryParameter","REPSUMMARYPAR","getReportSummaryParameter",true));
         // ReportPageWidth is the only int property, read through getReportPageWidth.
         fieldMap.put("ReportPageWidth",new DbFieldMap("ReportPageWidth","REPPAGEWIDTH","getReportPageWidth",true));
         fieldMap.put("ReportPrintTotal",new DbFieldMap("ReportPrintTotal","REPPRINTTOTAL","getReportPrintTotal",true));
         fieldMap.put("isReportGrandTotal",new DbFieldMap("isReportGrandTotal","REPGRANDTOTAL","isReportGrandTotal",true));
         // Usingparameter keeps its lower-case p in the key, the constant and the accessor string
         // getUsingparameter alike.
         fieldMap.put("Usingparameter",new DbFieldMap("Usingparameter","USINGPARAMETER","getUsingparameter",true));
    }
    /**
     * Builds an empty bean in which every property holds its default until a setter assigns it.
     */
    public ReportUserSqlBase() {
        super();
    }
    /**
     * Adds no handling of its own for the RowSet and only hands it to the parent constructor.
     */
    public ReportUserSqlBase(RowSet rowset) {
        super(rowset);
    }
    /**
     * Returns the shared static array, which here has length 0.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields ;
    }
    public String getTableName() {
        return TABLE_NAME;
    }
    /**
     * Copies the map's key list into a new String array on each call, so callers may change the
     * result freely. The order is whatever getOrderedKeyList yields.
     */
    public String[] getLogicalFields(){
        return (String []) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }
    /**
     * Looks up the DbFieldMap for the logical name and returns its column; for example,
     * "ReportSqlText" gives "REPSQLTEXT". The name must be one of the 27 registered keys, because
     * the lookup result is dereferenced with no null check.
     */
    public String getDbColumnFor(String logicalName){
        DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(logicalName);
        return dbFieldMap.getDbColName();
    }
    /**
     * Uses the same lookup as getDbColumnFor but returns the entry's isModifiable value; the same
     * registered-name precondition applies.
     */
    public boolean isModifiable(String logicalName){
        DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(logicalName);
        return dbFieldMap.isModifiable();
    }
    /**
     * Returns the accessor name stored for the property. For example, "ReportBank" gives
     * "getReportBank", while "isReportUsingGrid" gives the identically spelled
     * "isReportUsingGrid".
     */
    public String getGetterMethodFor(String logicalName){
        DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(logicalName);
        return dbFieldMap.getGetterMethodName();
    }
    /**
     * On the first call only, builds a map from column name to logical name by running each
     * logical field through getDbColumnFor; for example, "REPHDNEVRYPG" maps to
     * "isReportHeaderOnEveryPage". The map is stored in the static cache, so later calls from any
     * instance return that same object, and a caller that changes it changes it for all. Two
     * threads entering together may each build a map, and the last assignment wins. Both maps hold
     * the same 27 entries because every column name is distinct.
     */
    public HashMap getReverseMapping(){
        String[] logicalFields = getLogicalFields() ;
        if(logicalFields == null)
           return null;
        if(reverseMapping == null){
           // The map is filled completely in a local variable and assigned to the shared field
           // only after the loop, so other threads never read a half-filled map.
           HashMap map = new HashMap(logicalFields.length);
           for(int i=0;i< logicalFields.length;i++){
                String logicalField = logicalFields[i];
                String dbColumnName = getDbColumnFor(logicalField) ;
                map.put(dbColumnName,logicalField);
           }
           reverseMapping = map;
        }
        return reverseMapping;
    }
    public String getReportBank(){
        return this.reportBank;
    }
    public void setReportBank(String reportBank){
        this.reportBank = reportBank;
    }
    public String getReportBranch(){
        return this.reportBranch;
    }
    public void setReportBranch(String reportBranch){
        this.reportBranch = reportBranch;
    }
    public String getReportName(){
        return this.reportName;
    }
    public void setReportName(String reportName){
        this.reportName = reportName;
    }
    public String getReportSqlText(){
        return this.reportSqlText;
    }
    public void setReportSqlText(String reportSqlText){
        this.reportSqlText = reportSqlText;
    }
    public String getReportSqlText1(){
        return this.reportSqlText1;
    }
    public void setReportSqlText1(String reportSqlText1){
        this.reportSqlText1 = reportSqlText1;
    }
    public String getReportSubName(){
        return this.reportSubName;
    }
    public void setReportSubName(String reportSubName){
        this.reportSubName = reportSubName;
    }
    public String getReportGroupBy(){
        return this.reportGroupBy;
    }
    public void setReportGroupBy(String reportGroupBy){
        this.reportGroupBy = reportGroupBy;
    }
    public String getReportOrderBy(){
        return this.reportOrderBy;
    }
    public void setReportOrderBy(String reportOrderBy){
        this.reportOrderBy = reportOrderBy;
    }
    public String getReportReferenceTable(){
        return this.reportReferenceTable;
    }
    public void setReportReferenceTable(String reportReferenceTable){
        this.reportReferenceTable = reportReferenceTable;
    }
    /**
     * Reads headerOnEveryPage; this is-prefixed name, rather than a get form, is the accessor
     * string the field map registers.
     */
    public boolean isReportHeaderOnEveryPage(){
        return this.headerOnEveryPage;
    }
    /**
     * The setter carries an Is in its name, unlike the getter, so the two names differ by more
     * than the get/set prefix.
     */
    public void setIsReportHeaderOnEveryPage(boolean headerOnEveryPage){
        this.headerOnEveryPage = headerOnEveryPage;
    }
    public String getReportTitle(){
        return this.reportTitle;
    }
    public void setReportTitle(String reportTitle){
        this.reportTitle = reportTitle;
    }
    public String getReportTitle1(){
        return this.reportTitle1;
    }
    public void setReportTitle1(String reportTitle1){
        this.reportTitle1 = reportTitle1;
    }
    public String getReportPageHeader1(){
        return this.reportPageHeader1;
    }
    public void setReportPageHeader1(String reportPageHeader1){
        this.reportPageHeader1 = reportPageHeader1;
    }
    public String getReportPageHeader2(){
        return this.reportPageHeader2;
    }
    public void setReportPageHeader2(String reportPageHeader2){
        this.reportPageHeader2 = reportPageHeader2;
    }
    public String getReportPageHeader3(){
        return this.reportPageHeader3;
    }
    public void setReportPageHeader3(String reportPageHeader3){
        this.reportPageHeader3 = reportPageHeader3;
    }
    public String getReportPageFooter1(){
        return this.reportPageFooter1;
    }
    public void setReportPageFooter1(String reportPageFooter1){
        this.reportPageFooter1 = reportPageFooter1;
    }
    public String getReportPageFooter2(){
        return this.reportPageFooter2;
    }
    public void setReportPageFooter2(String reportPageFooter2){
        this.reportPageFooter2 = reportPageFooter2;
    }
    public String getReportPageFooter3(){
        return this.reportPageFooter3;
    }
    public void setReportPageFooter3(String reportPageFooter3){
        this.reportPageFooter3 = reportPageFooter3;
    }
    public boolean isReportUsingGrid(){
        return this.usingGrid;
    }
    public void setIsReportUsingGrid(boolean usingGrid){
        this.usingGrid = usingGrid;
    }
    /**
     * The spelling Priview is shared by the PROP constant, the field-map key and the accessor
     * string, so all of them must change together if this method is renamed.
     */
    public boolean isReportPrintPriview(){
        return this.printPreview;
    }
    public void setIsReportPrintPriview(boolean printPreview){
        this.printPreview = printPreview;
    }
    public String getReportInpParameter(){
        return this.reportInpParameter;
    }
    public void setReportInpParameter(String reportInpParameter){
        this.reportInpParameter = reportInpParameter;
    }
    public String getReportType(){
        return this.reportType;
    }
    public void setReportType(String reportType){
        this.reportType = reportType;
    }
    public String getReportSummaryParameter(){
        return this.reportSummaryParameter;
    }
    public void setReportSummaryParameter(String reportSummaryParameter){
        this.reportSummaryParameter = reportSummaryParameter;
    }
    /**
     * Page width held as an int, which is 0 until set.
     */
    public int getReportPageWidth(){
        return this.reportPageWidth;
    }
    public void setReportPageWidth(int reportPageWidth){
        this.reportPageWidth = reportPageWidth;
    }
    public String getReportPrintTotal(){
        return this.reportPrintTotal;
    }
    public void setReportPrintTotal(String reportPrintTotal){
        this.reportPrintTotal = reportPrintTotal;
    }
    public boolean isReportGrandTotal(){
        return this.grandTotal;
    }
    public void setIsReportGrandTotal(boolean grandTotal){
        this.grandTotal = grandTotal;
    }
    /**
     * The accessor string getUsingparameter in the static block must match this method name,
     * including the lower-case p.
     */
    public String getUsingparameter(){
        return this.usingParameter;
    }
    /**
     * Stores the argument in usingParameter, the field that getUsingparameter reads.
     */
    public void setUsingparameter(String usingPArameter){
        this.usingParameter = usingPArameter;
    }
}
