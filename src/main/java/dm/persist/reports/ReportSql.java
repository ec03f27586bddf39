/*
 * Adds lookup support to the report definition inherited from ReportSqlBase. The lookup uses the
 * report name as the code, the title as the description and the report type as one extra display
 * column. The class also defines short report type codes and keeps an extra footer text in a plain
 * field.
 */
package dm.persist.reports;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class ReportSql extends ReportSqlBase implements ISupportLookup {
    public static final String REPORT_TYPE_NORMAL = "N";
    public static final String REPORT_TYPE_NORMAL_N1 = "N1";
    public static final String REPORT_TYPE_STMT = "ST";
    public static final String REPORT_TYPE_LETTER = "L1";
    public static final String REPORT_TYPE_GROUP = "G";
    public static final String REPORT_TYPE_GROUP_S = "GS";
 
    public static final String REPORT_TYPE_PATTI = "P";
    public static final String REPORT_TYPE_OUT = "O";
     public static final String REPORT_TYPE_B="B";
     public static final String REPORT_TYPE_SUB="S";
     public static final String REPORT_TYPE_SUB_V="V";
     public static final String REPORT_TYPE_SUB_H="H";
     public static final String REPORT_TYPE_SUB_D="D";
     public static final String REPORT_TYPE_SUB_PB="PB";
      public static final String REPORT_TYPE_SUB_NL="NL";
      public static final String REPORT_TYPE_SUB_NP="NP";
      public static final String REPORT_TYPE_SUB_NS="NS";

      public static final String REPORT_TYPE_X="X";
      private String extraFooter;



    public ReportSql() {
    }

    public ReportSql(RowSet rs) {
        super(rs);
    }
    public String getLookupCode() {
        return getReportName();
    }

    public String getLookupDesc() {
        return getReportTitle();
    }

    /**
     * Returns a one-element array whose value lines up with the single header from
     * getAdditionalDataHeaders, so adding a column means growing both arrays together.
     */
    public Object[] getLookupAdditionalDisplay() {
        Object[] val = new Object[1];
        val[0] = getReportType();
        return val;
    }

    /**
     * The label is looked up through the resource key report.type at call time.
     */
    public String[] getAdditionalDataHeaders() {
        return new String[]{TextUtil.getLocalizedLabel("report.type")};
    }

    public String getExtraFooter() {
        return extraFooter;
    }

    public void setExtraFooter(String extraFooter) {
        this.extraFooter = extraFooter;
    }
}
