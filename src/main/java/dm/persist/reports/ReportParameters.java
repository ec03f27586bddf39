/*
 * Binds one row of the REPPARAMETERS table to a bean of report layout values such as fonts,
 * margins, colours, header and footer texts. A static table, built once when the class loads,
 * pairs each property name with its database column and getter name. The DMPersist contract
 * methods answer their lookups from that table. getReverseMapping inverts the same table on first
 * use and caches the result for all instances. Instances are filled either through the setters or
 * by handing a RowSet to the superclass constructor.
 */
package dm.persist.reports;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * The lookup methods below expect one of the PROP_ names. Each fetches that name's entry from
 * fieldMappings and casts it to DbFieldMap.
 */
public class  ReportParameters extends DMPersist {
	/**
	 * Shared by every instance and written only in the static block below. Each key is a PROP_
	 * constant, and each value is a DbFieldMap that carries the same name, its column and its
	 * getter name. The lookup methods only read from it.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	/**
	 * Holds the column-to-property map, built on the first call to getReverseMapping and reused
	 * after that. It is volatile, so a thread that reads a non-null value sees the finished map.
	 * Two threads racing on the first call may each build a map, but both maps hold the same
	 * entries.
	 */
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "REPPARAMETERS";


	


    //Proprty names
   public static final String  PROP_REPORT_BANK    = "ReportBank";
   public static final String  PROP_REPORT_BRANCH     = "ReportBranch";
   public static final String  PROP_REPORT_TYPE     = "ReportType";
   public static final String  PROP_REPORT_FONT  = "ReportFont";
   public static final String  PROP_REPORT_FONT_SIZE  = "ReportFontSize";
   public static final String  PROP_REPORT_HEDER_LINE = "ReportHederLine";
   public static final String  PROP_REPORT_FOOTER_LINE = "ReportFooterLine";
   public static final String  PROP_REPORT_LEFT_MARGIN = "ReportLeftMargin";
   public static final String  PROP_REPORT_RIGHT_MARGIN = "ReportRightMargin";
   public static final String  PROP_REPORT_TOP_MARGIN  = "ReportTopMargin";
   public static final String  PROP_REPORT_BOTTOM_MARGIN = "ReportBottomMargin";
   public static final String  PROP_REPORT_BACKCOLOR = "ReportBackcolor";
   public static final String  PROP_REPORT_FOURCOLOR = "ReportFourcolor";
   public static final String  PROP_REPORT_GRAPH_HEDLINE = "ReportGraphHedline";
    public static final String  PROP_REPORT_GRAPH_FOOTLINE = "ReportGraphFootline";
   public static final String  PROP_REPORT_PER_PAGE_RECORD = "ReportPerPageRecord";
   public static final String  PROP_REPORT_HEADER1 = "ReportHeader1";
   public static final String  PROP_REPORT_HEADER2 = "ReportHeader2";
    public static final String  PROP_REPORT_HEADER3 = "ReportHeader3";
    public static final String  PROP_REPORT_FOOTER1 = "ReportFooter1";
    public static final String  PROP_REPORT_FOOTER2 = "ReportFooter2";
    public static final String  PROP_REPORT_FOOTER3 = "ReportFooter3";
   public static final String  PROP_REPORT_NUM_YEARS = "ReportNumYears";

	static {

    //Mapping between property and db fields
    fieldMappings.put(PROP_REPORT_BANK,
      new DbFieldMap(PROP_REPORT_BANK,    "REPBANK",  "getReportBank",true));
    // Each entry passes the property name twice: once as the key and once inside the DbFieldMap.
    // The third argument is a plain string that names a getter below, so renaming a getter without
    // changing this string is not caught by the compiler.
    fieldMappings.put(PROP_REPORT_BRANCH,
      new DbFieldMap(PROP_REPORT_BRANCH, "REPBRANCH", "getReportBranch",true));
    fieldMappings.put(PROP_REPORT_TYPE,
      new DbFieldMap(PROP_REPORT_TYPE,    "REPTYPE",  "getReportType",true));
    fieldMappings.put(PROP_REPORT_FONT,
      new DbFieldMap(PROP_REPORT_FONT,  "REPFONT",  "getReportFont",true));
	  fieldMappings.put(PROP_REPORT_FONT_SIZE,
      new DbFieldMap(PROP_REPORT_FONT_SIZE,  "REPFONTSIZE",  "getReportFontSize",true));
    fieldMappings.put(PROP_REPORT_HEDER_LINE,
      new DbFieldMap(PROP_REPORT_HEDER_LINE, "REPHEDERLINE", "getReportHederLine",true));
    fieldMappings.put(PROP_REPORT_FOOTER_LINE,
      new DbFieldMap(PROP_REPORT_FOOTER_LINE,  "REPFOOTERLINE", "getReportFooterLine",true));
    fieldMappings.put(PROP_REPORT_LEFT_MARGIN,
      new DbFieldMap(PROP_REPORT_LEFT_MARGIN, "REPLEFTMARGIN", "getReportLeftMargin",true));
    fieldMappings.put(PROP_REPORT_RIGHT_MARGIN,
      new DbFieldMap(PROP_REPORT_RIGHT_MARGIN, "REPRIGHTTMARGIN", "getReportRightMargin",true));
    fieldMappings.put(PROP_REPORT_TOP_MARGIN,
      new DbFieldMap(PROP_REPORT_TOP_MARGIN,   "REPTOPMARGIN", "getReportTopMargin",true));
    fieldMappings.put(PROP_REPORT_BOTTOM_MARGIN,
      new DbFieldMap(PROP_REPORT_BOTTOM_MARGIN, "REPBOTTOMMARGIN", "getReportBottomMargin",true));
    fieldMappings.put(PROP_REPORT_BACKCOLOR,
      new DbFieldMap(PROP_REPORT_BACKCOLOR, "REPBACKCOLOR", "getReportBackcolor",true));
    fieldMappings.put(PROP_REPORT_FOURCOLOR,
      new DbFieldMap(PROP_REPORT_FOURCOLOR, "REPFOURCOLOR", "getReportFourcolor",true));
	fieldMappings.put(PROP_REPORT_GRAPH_HEDLINE,
      new DbFieldMap(PROP_REPORT_GRAPH_HEDLINE, "REPGRPHEDLINE", "getReportGraphHedline",true));
	fieldMappings.put(PROP_REPORT_GRAPH_FOOTLINE,
          new DbFieldMap(PROP_REPORT_GRAPH_FOOTLINE, "REPGRPFOOTLINE", "getReportGraphFootline",true));
	fieldMappings.put(PROP_REPORT_PER_PAGE_RECORD,
      new DbFieldMap(PROP_REPORT_PER_PAGE_RECORD, "REPPERPAGEREC", "getReportPerPageRecord",true));
    fieldMappings.put(PROP_REPORT_HEADER1,
      new DbFieldMap(PROP_REPORT_HEADER1, "REPHEADER1", "getReportHeader1",true));
	fieldMappings.put(PROP_REPORT_HEADER2,
      new DbFieldMap(PROP_REPORT_HEADER2, "REPHEADER2", "getReportHeader2",true));
    fieldMappings.put(PROP_REPORT_HEADER3,
      new DbFieldMap(PROP_REPORT_HEADER3, "REPHEADER3",   "getReportHeader3",true));
      fieldMappings.put(PROP_REPORT_FOOTER1,
      new DbFieldMap(PROP_REPORT_FOOTER1, "REPFOOTER1",  "getReportFooter1",true));
    fieldMappings.put(PROP_REPORT_FOOTER2,
      new DbFieldMap(PROP_REPORT_FOOTER2, "REPFOOTER2",  "getReportFooter2",true));
     fieldMappings.put(PROP_REPORT_FOOTER3,
      new DbFieldMap(PROP_REPORT_FOOTER3, "REPFOOTER3",  "getReportFooter3",true));
    // getReverseMapping keys on these column names. If a column were repeated, only one of its
    // properties would survive in the reverse map.
    fieldMappings.put(PROP_REPORT_NUM_YEARS,
      new DbFieldMap(PROP_REPORT_NUM_YEARS, "REPNOOFYRS", "getReportNumYears",true));
  }

 

	/**
	 * Holds zero entries, and getPrimaryKeyFields returns this same instance on every call.
	 */
	private static final String[] primaryKeyFields = new String[] {


	};

   //properties for REPPARAMETERS
   private String  reportBank;
   /**
    * String properties stay null until they are set or loaded.
    */
   private String  reportBranch;
   private String  reportType;
   private String  reportFont;
   /**
    * int properties read 0 until they are set or loaded, so a 0 cannot be told apart from an unset
    * value.
    */
   private int  reportFontSize;
   private int   reportHederLine;
   private int   reportFooterLine;
   private int   reportLeftMargin;
   private int   reportRightMargin;
   private int   reportTopMargin;
   private int   reportBottomMargin;
   private String  reportBackcolor;
   private String  reportFourcolor;
   private int   reportGraphHedline;
   private int   reportGraphFootline;
   private int   reportPerPageRecord;
   private String  reportHeader1;
   private String  reportHeader2;
   private String  reportHeader3;
   private String  reportFooter1;
   private String  reportFooter2;
   private String  reportFooter3;
   private int   reportNumYears;



/**
 * Leaves every property at its default value, null or 0, for the setters to fill.
 */
public ReportParameters() 
 {
  }
  
  /**
   * Hands the row set straight to the DMPersist constructor; this class adds no reading of its
   * own.
   */
  public ReportParameters(RowSet rs)
  {
     super(rs);
  }

	/**
	 * Returns the shared static array, not a copy.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Builds a new array on each call from fieldMappings' ordered key list, so its order is the
	 * order that getOrderedKeyList gives. Callers get their own array.
	 */
	public String[] getLogicalFields() {
		return (String[])
				fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * For example, ReportNumYears gives REPNOOFYRS and ReportRightMargin gives REPRIGHTTMARGIN.
	 * The result of get is cast and dereferenced with no check, so the name must be one registered
	 * in the static block.
	 */
	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).getDbColName();
	}

	/**
	 * Reads the flag from the registered DbFieldMap, under the same rule as getDbColumnFor: the
	 * name must be one of the PROP_ constants.
	 */
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).isModifiable();
	}

	/**
	 * Returns the stored getter name string. For example, ReportFontSize gives getReportFontSize,
	 * which matches the method of that name below.
	 */
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).getGetterMethodName();
	}
	/**
	 * Inverts fieldMappings by calling getDbColumnFor for each logical name, so REPBANK maps back
	 * to ReportBank. The map is kept in the static field and returned as is to every caller. A
	 * caller that changes it therefore changes it for every instance.
	 */
	public HashMap getReverseMapping() {
    String[] props = getLogicalFields();
    if (props == null) {
      return null;
    }
    if (reverseMapping == null) {
      HashMap map = new HashMap(props.length);

      // Iterates in the order of getLogicalFields. Order only matters if two properties share a
      // column, and then the later one overwrites the earlier.
      for (int i=0; i < props.length; i++) {
        String s = props[i];
        String dbCol = getDbColumnFor(s);
        map.put(dbCol, s);

      }
      // Published only after the loop finishes, so no thread can see a half-filled map through the
      // volatile field.
      reverseMapping = map;
    }
    return reverseMapping;
 }


  /**
   * Plain accessor pair. The string getReportBank in fieldMappings names this getter, so a rename
   * needs that entry updated as well, and the same holds for every getter below.
   */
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

   public String getReportType() {
      return reportType;
  }

  public void setReportType(String reportType) {
      this.reportType = reportType;
  }

   public String getReportFont() {
      return reportFont;
  }

  public void setReportFont(String reportFont) {
      this.reportFont = reportFont;
  }

  /**
   * The font size is an int, so it can never be null; an unset value reads as 0.
   */
  public int getReportFontSize() {
      return reportFontSize;
  }

  public void setReportFontSize(int reportFontSize) {
      this.reportFontSize= reportFontSize;
  }

 public int getReportHederLine() {
      return reportHederLine;
  }

  public void setReportHederLine(int reportHederLine) {
      this.reportHederLine= reportHederLine;
  }

   public int getReportFooterLine() {
      return reportFooterLine;
  }

  public void setReportFooterLine(int reportFooterLine) {
      this.reportFooterLine= reportFooterLine;
  }

   public int getReportLeftMargin() {
      return reportLeftMargin;
  }

  public void setReportLeftMargin(int reportLeftMargin) {
      this.reportLeftMargin= reportLeftMargin;
  }

 public int getReportRightMargin() {
      return reportRightMargin;
  }

  public void setReportRightMargin(int reportRightMargin) {
      this.reportRightMargin= reportRightMargin;
  }

 public int getReportTopMargin() {
      return reportTopMargin;
  }

  public void setReportTopMargin(int reportTopMargin) {
      this.reportTopMargin= reportTopMargin;
  }

public int getReportBottomMargin() {
      return reportBottomMargin;
  }

  public void setReportBottomMargin(int reportBottomMargin) {
      this.reportBottomMargin= reportBottomMargin;
  }

 public String getReportBackcolor() {
      return reportBackcolor;
  }

  public void setReportBackcolor(String reportBackcolor) {
      this.reportBackcolor= reportBackcolor;
  }

 public String getReportFourcolor() {
      return reportFourcolor;
  }

  public void setReportFourcolor(String reportFourcolor) {
      this.reportFourcolor= reportFourcolor;
  }

 public int getReportGraphHedline() {
      return reportGraphHedline;
  }

  public void setReportGraphHedline(int reportGraphHedline) {
      this.reportGraphHedline= reportGraphHedline;
  }

public int getReportGraphFootline() {
      return reportGraphFootline;
  }

  public void setReportGraphFootline(int reportGraphFootline) {
      this.reportGraphFootline= reportGraphFootline;
  }

/**
 * The records-per-page value is stored as given, with no range check, so 0 or a negative number
 * passes through unchanged.
 */
public int getReportPerPageRecord() {
      return reportPerPageRecord;
  }

  public void setReportPerPageRecord(int reportPerPageRecord) {
      this.reportPerPageRecord= reportPerPageRecord;
  }

public String getReportHeader1() {
      return reportHeader1;
  }

  public void setReportHeader1(String reportHeader1) {
      this.reportHeader1= reportHeader1;
  }

   public String getReportHeader2() {
      return reportHeader2;
  }

  public void setReportHeader2(String reportHeader2) {
      this.reportHeader2= reportHeader2;
  }

   public String getReportHeader3() {
      return reportHeader3;
  }

  public void setReportHeader3(String reportHeader3) {
      this.reportHeader3= reportHeader3;
  }

   public String getReportFooter1() {
      return reportFooter1;
  }

  public void setReportFooter1(String reportFooter1) {
      this.reportFooter1= reportFooter1;
  }

   public String getReportFooter2() {
      return reportFooter2;
  }

  public void setReportFooter2(String reportFooter2) {
      this.reportFooter2= reportFooter2;
  }

   public String getReportFooter3() {
      return reportFooter3;
  }

  public void setReportFooter3(String reportFooter3) {
      this.reportFooter3= reportFooter3;
  }

 /**
  * Mapped to column REPNOOFYRS. Like the other int properties, it reads 0 until it is set.
  */
 public int getReportNumYears() {
      return reportNumYears;
  }

  public void setReportNumYears(int reportNumYears) {
      this.reportNumYears= reportNumYears;
  }



}
