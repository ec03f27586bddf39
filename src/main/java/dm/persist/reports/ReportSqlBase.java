/*
 * Maps one row of the REPSQL table onto a bean of report settings: SQL text, grouping and
 * ordering, titles, page headers and footers, totals and paging. A static table built once at
 * class load pairs each logical property name with its column, its getter name and a modifiable
 * flag. The lookup methods read that table, and getReverseMapping inverts it into
 * column-to-property form, cached once for all instances. A bean is either built empty and filled
 * through its setters, or built from a RowSet passed to the DMPersist constructor. No primary-key
 * fields are declared.
 */
package dm.persist.reports;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ReportSqlBase extends DMPersist
{
  /**
   * Maps each logical property name to a DbFieldMap and is filled only by the static block at the
   * end of the class. Every lookup method below reads it, so a property left out here cannot be
   * resolved by name.
   */
  private static DmHashArray map;
  /**
   * Column-name-to-property cache shared by all instances, and null until the first
   * getReverseMapping call. Because it is volatile, a thread that sees the reference also sees the
   * fully filled map behind it.
   */
  private static volatile HashMap reverseMapping;

  /**
   * Must stay equal to the literal returned by getTableName.
   */
  public static final String TABLE_NAME = "REPSQL";
  /**
   * Each PROP_ value equals a key in the static block. The block repeats the literals instead of
   * using these constants, so renaming a property means changing both places.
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
  public static final String PROP_REPORT_USING_GRID = "ReportUsingGrid";
  public static final String PROP_IS_REPORT_PRINT_PRIVIEW = "isReportPrintPriview";
  public static final String PROP_REPORT_INP_PARAMETER = "ReportInpParameter";
  public static final String PROP_REPORT_TYPE = "ReportType";
  public static final String PROP_REPORT_SUMMARY_PARAMETER = "ReportSummaryParameter";
  public static final String PROP_REPORT_PAGE_WIDTH = "ReportPageWidth";
  public static final String PROP_REPORT_PRINT_TOTAL = "ReportPrintTotal";
  public static final String PROP_IS_REPORT_GRAND_TOTAL = "isReportGrandTotal";
  public static final String PROP_REPORT_FILE_NAME = "ReportFileName";
  public static final String PROP_USINGPARAMETER = "Usingparameter";
  public static final String PROP_REPORT_GROUP_CODE = "ReportGroupCode";
  public static final String PROP_REPORT_PER_PAGE_RECORD = "ReportPerPageRecord";
  public static final String PROP_REPORT_FOOTER = "ReportFooter";
  public static final String PROP_REPORT_HEADER = "ReportHeader";
  public static final String PROP_IS_USE_STOP_SERVICE = "isUseStopService";
  /**
   * Empty, so no column of this table is declared as a key here. The same array instance is
   * returned to every caller.
   */
  private static final String[] primaryKeyFields = new String[0];
  /**
   * One field per mapped column, 33 in all. Unset String fields read as null, and unset int and
   * boolean fields read as 0 and false.
   */
  private String reportBank;
  private String reportBranch;
  private String reportName;
  private String reportSqlText;
  private String reportSqlText1;
  private String reportSubName;
  private String reportGroupBy;
  private String reportOrderBy;
  private String reportReferenceTable;
  private boolean reportHeaderOnEveryPage;
  private String reportTitle;
  private String reportTitle1;
  private String reportPageHeader1;
  private String reportPageHeader2;
  private String reportPageHeader3;
  private String reportPageFooter1;
  private String reportPageFooter2;
  private String reportPageFooter3;
  private String reportUsingGrid;
  private boolean reportPrintPriview;
  private String reportInpParameter;
  private String reportType;
  private String reportSummaryParameter;
  private int reportPageWidth;
  private String reportPrintTotal;
  private boolean reportGrandTotal;
  private String reportFileName;
  private String usingparameter;
  private String reportGroupCode;
  private int reportPerPageRecord;
  private String reportFooter;
  private String reportHeader;
  private boolean useStopService;

  /**
   * Creates an empty bean to be filled through the setters.
   */
  public ReportSqlBase()
  {
  }

  /**
   * Passes the RowSet straight to the DMPersist constructor and adds no reading of its own.
   */
  public ReportSqlBase(RowSet rs)
  {
    super(rs);
  }

  public String[] getPrimaryKeyFields()
  {
    return primaryKeyFields;
  }

  /**
   * Returns the same name as TABLE_NAME, so change the two together.
   */
  public String getTableName()
  {
    return "REPSQL";
  }

  /**
   * Converts the map's ordered key list into a new String array on each call. With the static
   * block as written, the array holds 33 names.
   */
  public String[] getLogicalFields()
  {
    return (String[])map.getOrderedKeyList().toArray(new String[0]);
  }

  /**
   * Looks up the column for a logical name; for example, ReportBank gives REPBANK. The name must
   * be one of the keys put in the static block, because nothing here handles an unknown one.
   */
  public String getDbColumnFor(String logicalName)
  {
    return ((DbFieldMap)map.get(logicalName)).getDbColName();
  }

  /**
   * Every entry in this class is built with true, so this returns true for each mapped property.
   */
  public boolean isModifiable(String logicalName)
  {
    return ((DbFieldMap)map.get(logicalName)).isModifiable();
  }

  /**
   * Returns the getter name stored as text in the static block, such as isReportGrandTotal for the
   * grand-total flag or getReportPageWidth for the page width. Renaming a getter therefore means
   * changing that string too.
   */
  public String getGetterMethodFor(String logicalName)
  {
    return ((DbFieldMap)map.get(logicalName)).getGetterMethodName();
  }

  /**
   * Inverts the static table into column name to logical name, so that, for example, REPPAGEWIDTH
   * maps to ReportPageWidth. The result is cached in reverseMapping on the first call. Each column
   * name in the static block is distinct, so the result has one entry per logical field; a
   * repeated column would keep only the last property put for it.
   */
  public HashMap getReverseMapping()
  {
    String[] logicalFields = getLogicalFields();
    if (logicalFields != null)
    {
      // This lazy fill is not synchronized, so two threads arriving together may each build a map.
      // The later assignment then just replaces a map with the same contents.
      if (reverseMapping == null)
      {
        // Inside this block, this local map hides the static field of the same name.
        // getDbColumnFor, called below, still reads the static field.
        HashMap map = new HashMap(logicalFields.length);
        for (int i = 0; i < logicalFields.length; i++)
        {
          String logicalFieldName = logicalFields[i];
          String dbColName = getDbColumnFor(logicalFieldName);
          map.put(dbColName, logicalFieldName);
        }
        // Assigned only after every entry has been put, so no caller sees a partly filled map.
        reverseMapping = map;
      }
      return reverseMapping;
    }
    else return null;
  }

  public String getReportBank()
  {
    return reportBank;
  }

  public void setReportBank(String reportBank)
  {
    this.reportBank = reportBank;
  }

  public String getReportBranch()
  {
    return reportBranch;
  }

  public void setReportBranch(String reportBranch)
  {
    this.reportBranch = reportBranch;
  }

  public String getReportName()
  {
    return reportName;
  }

  public void setReportName(String reportName)
  {
    this.reportName = reportName;
  }

  public String getReportSqlText()
  {
    return reportSqlText;
  }

  public void setReportSqlText(String reportSqlText)
  {
    this.reportSqlText = reportSqlText;
  }

  public String getReportSqlText1()
  {
    return reportSqlText1;
  }

  public void setReportSqlText1(String reportSqlText1)
  {
    this.reportSqlText1 = reportSqlText1;
  }

  public String getReportSubName()
  {
    return reportSubName;
  }

  public void setReportSubName(String reportSubName)
  {
    this.reportSubName = reportSubName;
  }

  public String getReportGroupBy()
  {
    return reportGroupBy;
  }

  public void setReportGroupBy(String reportGroupBy)
  {
    this.reportGroupBy = reportGroupBy;
  }

  public String getReportOrderBy()
  {
    return reportOrderBy;
  }

  public void setReportOrderBy(String reportOrderBy)
  {
    this.reportOrderBy = reportOrderBy;
  }

  public String getReportReferenceTable()
  {
    return reportReferenceTable;
  }

  public void setReportReferenceTable(String reportReferenceTable)
  {
    this.reportReferenceTable = reportReferenceTable;
  }

  public boolean isReportHeaderOnEveryPage()
  {
    return reportHeaderOnEveryPage;
  }

  /**
   * Boolean setters are named setIs plus the rest of the property key, as with
   * isReportHeaderOnEveryPage, while their getters use the isX form.
   */
  public void setIsReportHeaderOnEveryPage(boolean reportHeaderOnEveryPage)
  {
    this.reportHeaderOnEveryPage = reportHeaderOnEveryPage;
  }

  public String getReportTitle()
  {
    return reportTitle;
  }

  public void setReportTitle(String reportTitle)
  {
    this.reportTitle = reportTitle;
  }

  public String getReportTitle1()
  {
    return reportTitle1;
  }

  public void setReportTitle1(String reportTitle1)
  {
    this.reportTitle1 = reportTitle1;
  }

  public String getReportPageHeader1()
  {
    return reportPageHeader1;
  }

  public void setReportPageHeader1(String reportPageHeader1)
  {
    this.reportPageHeader1 = reportPageHeader1;
  }

  public String getReportPageHeader2()
  {
    return reportPageHeader2;
  }

  public void setReportPageHeader2(String reportPageHeader2)
  {
    this.reportPageHeader2 = reportPageHeader2;
  }

  public String getReportPageHeader3()
  {
    return reportPageHeader3;
  }

  public void setReportPageHeader3(String reportPageHeader3)
  {
    this.reportPageHeader3 = reportPageHeader3;
  }

  public String getReportPageFooter1()
  {
    return reportPageFooter1;
  }

  public void setReportPageFooter1(String reportPageFooter1)
  {
    this.reportPageFooter1 = reportPageFooter1;
  }

  public String getReportPageFooter2()
  {
    return reportPageFooter2;
  }

  public void setReportPageFooter2(String reportPageFooter2)
  {
    this.reportPageFooter2 = reportPageFooter2;
  }

  public String getReportPageFooter3()
  {
    return reportPageFooter3;
  }

  public void setReportPageFooter3(String reportPageFooter3)
  {
    this.reportPageFooter3 = reportPageFooter3;
  }

  public String getReportUsingGrid()
  {
    return reportUsingGrid;
  }

  public void setReportUsingGrid(String reportUsingGrid)
  {
    this.reportUsingGrid = reportUsingGrid;
  }

  public boolean isReportPrintPriview()
  {
    return reportPrintPriview;
  }

  public void setIsReportPrintPriview(boolean reportPrintPriview)
  {
    this.reportPrintPriview = reportPrintPriview;
  }

  public String getReportInpParameter()
  {
    return reportInpParameter;
  }

  public void setReportInpParameter(String reportInpParameter)
  {
    this.reportInpParameter = reportInpParameter;
  }

  public String getReportType()
  {
    return reportType;
  }

  public void setReportType(String reportType)
  {
    this.reportType = reportType;
  }

  public String getReportSummaryParameter()
  {
    return reportSummaryParameter;
  }

  public void setReportSummaryParameter(String reportSummaryParameter)
  {
    this.reportSummaryParameter = reportSummaryParameter;
  }

  /**
   * Stays 0 until set or loaded, since int fields default to 0.
   */
  public int getReportPageWidth()
  {
    return reportPageWidth;
  }

  public void setReportPageWidth(int reportPageWidth)
  {
    this.reportPageWidth = reportPageWidth;
  }

  public String getReportPrintTotal()
  {
    return reportPrintTotal;
  }

  public void setReportPrintTotal(String reportPrintTotal)
  {
    this.reportPrintTotal = reportPrintTotal;
  }

  public boolean isReportGrandTotal()
  {
    return reportGrandTotal;
  }

  public void setIsReportGrandTotal(boolean reportGrandTotal)
  {
    this.reportGrandTotal = reportGrandTotal;
  }

  public String getReportFileName()
  {
    return reportFileName;
  }

  public void setReportFileName(String reportFileName)
  {
    this.reportFileName = reportFileName;
  }

  public String getUsingparameter()
  {
    return usingparameter;
  }

  public void setUsingparameter(String usingparameter)
  {
    this.usingparameter = usingparameter;
  }

  public String getReportGroupCode()
  {
    return reportGroupCode;
  }

  public void setReportGroupCode(String reportGroupCode)
  {
    this.reportGroupCode = reportGroupCode;
  }

  /**
   * Also 0 until set or loaded.
   */
  public int getReportPerPageRecord()
  {
    return reportPerPageRecord;
  }

  public void setReportPerPageRecord(int reportPerPageRecord)
  {
    this.reportPerPageRecord = reportPerPageRecord;
  }

  public String getReportFooter()
  {
    return reportFooter;
  }

  public void setReportFooter(String reportFooter)
  {
    this.reportFooter = reportFooter;
  }

  public String getReportHeader()
  {
    return reportHeader;
  }

  public void setReportHeader(String reportHeader)
  {
    this.reportHeader = reportHeader;
  }

  public boolean isUseStopService()
  {
    return useStopService;
  }

  /**
   * The getter it pairs with, isUseStopService, is also the getter name stored for the
   * USESTOPSERVICE column.
   */
  public void setIsUseStopService(boolean useStopService)
  {
    this.useStopService = useStopService;
  }

  /**
   * Runs once when the class is initialized, before any instance method can be called, so every
   * lookup sees the full map. Each entry gives the logical name, column name, getter name and
   * modifiable flag, and all 33 entries are modifiable.
   */
  static
  {
    map = new DmHashArray();

    // The logical name appears twice, as the key and as the first DbFieldMap argument, and both
    // copies must stay the same.
    map.put("ReportBank", new DbFieldMap("ReportBank", "REPBANK", "getReportBank", true));
    map.put("ReportBranch", new DbFieldMap("ReportBranch", "REPBRANCH", "getReportBranch", true));
    map.put("ReportName", new DbFieldMap("ReportName", "REPNAME", "getReportName", true));
    map.put("ReportSqlText", new DbFieldMap("ReportSqlText", "REPSQLTEXT", "getReportSqlText", true));
    map.put("ReportSqlText1", new DbFieldMap("ReportSqlText1", "REPSQLTEXT1", "getReportSqlText1", true));
    map.put("ReportSubName", new DbFieldMap("ReportSubName", "REPSUBNAME", "getReportSubName", true));
    map.put("ReportGroupBy", new DbFieldMap("ReportGroupBy", "REPGROUPBY", "getReportGroupBy", true));
    map.put("ReportOrderBy", new DbFieldMap("ReportOrderBy", "REPORDERBY", "getReportOrderBy", true));
    map.put("ReportReferenceTable", new DbFieldMap("ReportReferenceTable", "REPREFTABLE", "getReportReferenceTable", true));
    // Boolean properties keep the is prefix in the logical name and use the isX getter, unlike the
    // getX names used for the other types.
    map.put("isReportHeaderOnEveryPage", new DbFieldMap("isReportHeaderOnEveryPage", "REPHDNEVRYPG", "isReportHeaderOnEveryPage", true));
    map.put("ReportTitle", new DbFieldMap("ReportTitle", "REPTITLE", "getReportTitle", true));
    map.put("ReportTitle1", new DbFieldMap("ReportTitle1", "REPTITLE1", "getReportTitle1", true));
    map.put("ReportPageHeader1", new DbFieldMap("ReportPageHeader1", "REPPAGEHEADER1", "getReportPageHeader1", true));
    map.put("ReportPageHeader2", new DbFieldMap("ReportPageHeader2", "REPPAGEHEADER2", "getReportPageHeader2", true));
    map.put("ReportPageHeader3", new DbFieldMap("ReportPageHeader3", "REPPAGEHEADER3", "getReportPageHeader3", true));
    map.put("ReportPageFooter1", new DbFieldMap("ReportPageFooter1", "REPPAGEFOOTER1", "getReportPageFooter1", true));
    map.put("ReportPageFooter2", new DbFieldMap("ReportPageFooter2", "REPPAGEFOOTER2", "getReportPageFooter2", true));
    map.put("ReportPageFooter3", new DbFieldMap("ReportPageFooter3", "REPPAGEFOOTER3", "getReportPageFooter3", true));
    map.put("ReportUsingGrid", new DbFieldMap("ReportUsingGrid", "REPUSINGGRID", "getReportUsingGrid", true));
    map.put("isReportPrintPriview", new DbFieldMap("isReportPrintPriview", "REPPRINTPRIVIEW", "isReportPrintPriview", true));
    map.put("ReportInpParameter", new DbFieldMap("ReportInpParameter", "REPINPPARAM", "getReportInpParameter", true));
    map.put("ReportType", new DbFieldMap("ReportType", "REPTYPE", "getReportType", true));
    map.put("ReportSummaryParameter", new DbFieldMap("ReportSummaryParameter", "REPSUMMARYPAR", "getReportSummaryParameter", true));
    map.put("ReportPageWidth", new DbFieldMap("ReportPageWidth", "REPPAGEWIDTH", "getReportPageWidth", true));
    map.put("ReportPrintTotal", new DbFieldMap("ReportPrintTotal", "REPPRINTTOTAL", "getReportPrintTotal", true));
    map.put("isReportGrandTotal", new DbFieldMap("isReportGrandTotal", "REPGRANDTOTAL", "isReportGrandTotal", true));
    map.put("ReportFileName", new DbFieldMap("ReportFileName", "REPFILENAME", "getReportFileName", true));
    map.put("Usingparameter", new DbFieldMap("Usingparameter", "USINGPARAMETER", "getUsingparameter", true));
    map.put("ReportGroupCode", new DbFieldMap("ReportGroupCode", "REPGRPCODE", "getReportGroupCode", true));
    // This column name does not follow the REP prefix used by its neighbours, so it cannot be
    // derived from the property name.
    map.put("ReportPerPageRecord", new DbFieldMap("ReportPerPageRecord", "RECORDSPERPAGE", "getReportPerPageRecord", true));
    map.put("ReportFooter", new DbFieldMap("ReportFooter", "REPFOOTER", "getReportFooter", true));
    map.put("ReportHeader", new DbFieldMap("ReportHeader", "REPHEADER", "getReportHeader", true));
    map.put("isUseStopService", new DbFieldMap("isUseStopService", "USESTOPSERVICE", "isUseStopService", true));
  }
}
