/*
 * Maps one row of the REPFORMATGEN table, one formatting entry per report column, onto a bean
 * whose fields are reached through logical property names. A static field map is filled once when
 * the class loads. It ties each logical name to its database column, to the name of the getter
 * that reads it, and to a boolean flag. The class exposes this metadata through getTableName,
 * getPrimaryKeyFields, getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor. A
 * column-to-property map is built lazily from the same field map and shared by all instances. The
 * key is bank, report name and column serial number.
 */
package dm.persist.reports;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public class ReportFormatGen extends DMPersist
{
    /**
     * Shared by every instance and written only by populateFieldMap during class initialisation.
     * Every metadata lookup below reads from it, so a property left out of it has no column,
     * getter name or modifiable flag.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Column-name to property-name map, built on the first call to getReverseMapping. Because it
     * is volatile, a thread that reads a non-null value sees the map as filled by the thread that
     * assigned it.
     */
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "REPFORMATGEN";

    /**
     * Used as keys into fieldMap and as entries of primaryKeyFields, so each must match the key
     * passed to fieldMap.put exactly, case included.
     */
    public static final String PROP_REPORT_BANK = "ReportBank";
    public static final String PROP_REPORT_BRANCH = "ReportBranch";
    public static final String PROP_REPORT_NAME = "ReportName";
    public static final String PROP_REPORT_COLUMN_NAME = "ReportColumnName";
    public static final String PROP_REPORT_LEFT_MARGIN = "ReportLeftMargin";
    public static final String PROP_REPORT_RIGHT_MARGIN = "ReportRightMargin";
    public static final String PROP_REPORT_COLUMN_FONT = "ReportColumnFont";
    public static final String PROP_REPORT_COLUMN_FONT_SIZE = "ReportColumnFontSize";
    public static final String PROP_REPORT_COLUMN_FONT_COLOR = "ReportColumnFontColor";
    public static final String PROP_REPORT_COLUMN_FORMAT = "ReportColumnFormat";
    public static final String PROP_REPORT_BLDITCUNDLIN = "ReportBlditcundlin";
    public static final String PROP_REPORT_COLUMN_ALIGN = "ReportColumnAlign";
    public static final String PROP_REPORT_COLUMN_WIDTH = "ReportColumnWidth";
    public static final String PROP_REPORT_COLUMN_SERIAL_NO = "ReportColumnSerialNo";
    public static final String PROP_REPORT_COLUMN_TEXT_SIZE = "ReportColumnTextSize";


    /**
     * These three are the only properties registered with a false last argument in
     * populateFieldMap, so the key fields and the non-modifiable fields agree. Adding or removing
     * a key field means changing both places.
     */
    private static final String[] primaryKeyFields = new String[] {		PROP_REPORT_BANK,		PROP_REPORT_NAME,		PROP_REPORT_COLUMN_SERIAL_NO	};

    /**
     * The String fields stay null and the int fields stay 0 until a setter assigns them.
     */
    private String reportBank;
    private String reportBranch;
    private String reportName;
    private String reportColumnName;
    private int reportLeftMargin;
    private int reportRightMargin;
    private String reportColumnFont;
    private int reportColumnFontSize;
    private String reportColumnFontColor;
    private String reportColumnFormat;
    private String reportBlditcundlin;
    private String reportColumnAlign;
    private int reportColumnWidth;
    private int reportColumnSerialNo;
    private int reportColumnTextSize;


    static {
        // Runs once at class load. The fieldMap initializer comes earlier in textual order, so
        // fieldMap is already non-null here. Moving this block above that declaration would make
        // put fail with a NullPointerException.
        populateFieldMap();   // populate fieldMap
    }

    
    public ReportFormatGen()
    {
        super();
    }


    /**
     * All handling of the RowSet is left to the DMPersist constructor; this class adds nothing to
     * it.
     */
    public ReportFormatGen (RowSet rowSet) {
        super (rowSet);
    }    


    public String[] getPrimaryKeyFields () {
        return primaryKeyFields;
    }


    public String getTableName() {
        return TABLE_NAME;
    }


    public String[] getLogicalFields() {
        // Builds the array on every call from fieldMap's key list, so it holds exactly the fifteen
        // names registered in populateFieldMap.
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }


    /**
        This method is used to map a logical field name to a physical database-column name
        @param field - name of the logical field
        @return String - name of the database column
    */

    public String getDbColumnFor (String field) {
        // Example: "ReportColumnSerialNo" finds the entry registered in populateFieldMap and
        // returns "REPCOLSRNO". The argument must be one of the PROP_ names registered there.
        return ((DbFieldMap) fieldMap.get(field)).getDbColName();
    }


    public boolean isModifiable (String field) {
        // False only for ReportBank, ReportName and ReportColumnSerialNo, the key fields. True for
        // the other twelve.
        return ((DbFieldMap) fieldMap.get(field)).isModifiable();
    }


    public String getGetterMethodFor (String field) {
        // Returns the getter name as a string, for example "getReportLeftMargin" for
        // ReportLeftMargin. It must match a public getter of this class by exact spelling, so
        // renaming a getter means changing its string in populateFieldMap too.
        return ((DbFieldMap) fieldMap.get(field)).getGetterMethodName();
    }


    public HashMap getReverseMapping() {
        String[] fields = getLogicalFields();
        if (fields == null) return null;

        // Built only while the shared field is null. Two threads arriving together may each build
        // a map and the later assignment wins; both maps come from the same fieldMap, so their
        // content is equal.
        if (reverseMapping == null) {
            // Filled in a local variable and assigned only once complete, so the shared field goes
            // from null straight to a full map. Each entry reverses one field-map entry, for
            // example "REPLEFTMARGIN" to "ReportLeftMargin". A column registered for two
            // properties would keep only the later one.
            HashMap map = new HashMap(fields.length);
            for (int i=0; i<fields.length; i++) {
                final String field = fields[i];
                final String column = getDbColumnFor (field);
                map.put (column, field);
            }
            reverseMapping = map;
        }
        return reverseMapping;
    }


    /**
     * Each call registers the property name, the database column, the getter name and a flag that
     * is false exactly for the three primary key fields.
     */
    private static void populateFieldMap()
    {
        fieldMap.put(PROP_REPORT_BANK, new DbFieldMap (PROP_REPORT_BANK, "REPBANK", "getReportBank", false));
        fieldMap.put(PROP_REPORT_BRANCH, new DbFieldMap (PROP_REPORT_BRANCH, "REPBRANCH", "getReportBranch", true));
        fieldMap.put(PROP_REPORT_NAME, new DbFieldMap (PROP_REPORT_NAME, "REPNAME", "getReportName", false));
        fieldMap.put(PROP_REPORT_COLUMN_NAME, new DbFieldMap (PROP_REPORT_COLUMN_NAME, "REPCOLNAME", "getReportColumnName", true));
        fieldMap.put(PROP_REPORT_LEFT_MARGIN, new DbFieldMap (PROP_REPORT_LEFT_MARGIN, "REPLEFTMARGIN", "getReportLeftMargin", true));
        fieldMap.put(PROP_REPORT_RIGHT_MARGIN, new DbFieldMap (PROP_REPORT_RIGHT_MARGIN, "REPRIGHTMARGIN", "getReportRightMargin", true));
        fieldMap.put(PROP_REPORT_COLUMN_FONT, new DbFieldMap (PROP_REPORT_COLUMN_FONT, "REPCOLFONT", "getReportColumnFont", true));
        fieldMap.put(PROP_REPORT_COLUMN_FONT_SIZE, new DbFieldMap (PROP_REPORT_COLUMN_FONT_SIZE, "REPCOLFONTSIZE", "getReportColumnFontSize", true));
        fieldMap.put(PROP_REPORT_COLUMN_FONT_COLOR, new DbFieldMap (PROP_REPORT_COLUMN_FONT_COLOR, "REPCOLFONTCOLOR", "getReportColumnFontColor", true));
        fieldMap.put(PROP_REPORT_COLUMN_FORMAT, new DbFieldMap (PROP_REPORT_COLUMN_FORMAT, "REPCOLFORMAT", "getReportColumnFormat", true));
        fieldMap.put(PROP_REPORT_BLDITCUNDLIN, new DbFieldMap (PROP_REPORT_BLDITCUNDLIN, "REPBLDITCUNDLIN", "getReportBlditcundlin", true));
        fieldMap.put(PROP_REPORT_COLUMN_ALIGN, new DbFieldMap (PROP_REPORT_COLUMN_ALIGN, "REPCOLALIGN", "getReportColumnAlign", true));
        fieldMap.put(PROP_REPORT_COLUMN_WIDTH, new DbFieldMap (PROP_REPORT_COLUMN_WIDTH, "REPCOLWIDTH", "getReportColumnWidth", true));
        fieldMap.put(PROP_REPORT_COLUMN_SERIAL_NO, new DbFieldMap (PROP_REPORT_COLUMN_SERIAL_NO, "REPCOLSRNO", "getReportColumnSerialNo", false));
        fieldMap.put(PROP_REPORT_COLUMN_TEXT_SIZE, new DbFieldMap (PROP_REPORT_COLUMN_TEXT_SIZE, "REPCOLTXTSIZE", "getReportColumnTextSize", true));

    }


    /**
     * Plain accessors with no validation. Setters store the argument as given, including null.
     */
    public String getReportBank () {
        return this.reportBank;
    }


    public void setReportBank (String reportBank) {
        this.reportBank = reportBank;
    }
    
    
    public String getReportBranch () {
        return this.reportBranch;
    }


    public void setReportBranch (String reportBranch) {
        this.reportBranch = reportBranch;
    }
    
    
    public String getReportName () {
        return this.reportName;
    }


    public void setReportName (String reportName) {
        this.reportName = reportName;
    }
    
    
    public String getReportColumnName () {
        return this.reportColumnName;
    }


    public void setReportColumnName (String reportColumnName) {
        this.reportColumnName = reportColumnName;
    }
    
    
    public int getReportLeftMargin () {
        return this.reportLeftMargin;
    }


    public void setReportLeftMargin (int reportLeftMargin) {
        this.reportLeftMargin = reportLeftMargin;
    }
    
    
    public int getReportRightMargin () {
        return this.reportRightMargin;
    }


    public void setReportRightMargin (int reportRightMargin) {
        this.reportRightMargin = reportRightMargin;
    }
    
    
    public String getReportColumnFont () {
        return this.reportColumnFont;
    }


    public void setReportColumnFont (String reportColumnFont) {
        this.reportColumnFont = reportColumnFont;
    }
    
    
    public int getReportColumnFontSize () {
        return this.reportColumnFontSize;
    }


    public void setReportColumnFontSize (int reportColumnFontSize) {
        this.reportColumnFontSize = reportColumnFontSize;
    }
    
    
    public String getReportColumnFontColor () {
        return this.reportColumnFontColor;
    }


    public void setReportColumnFontColor (String reportColumnFontColor) {
        this.reportColumnFontColor = reportColumnFontColor;
    }
    
    
    public String getReportColumnFormat () {
        return this.reportColumnFormat;
    }


    public void setReportColumnFormat (String reportColumnFormat) {
        this.reportColumnFormat = reportColumnFormat;
    }
    
    
    public String getReportBlditcundlin () {
        return this.reportBlditcundlin;
    }


    public void setReportBlditcundlin (String reportBlditcundlin) {
        this.reportBlditcundlin = reportBlditcundlin;
    }
    
    
    public String getReportColumnAlign () {
        return this.reportColumnAlign;
    }


    public void setReportColumnAlign (String reportColumnAlign) {
        this.reportColumnAlign = reportColumnAlign;
    }
    
    
    public int getReportColumnWidth () {
        return this.reportColumnWidth;
    }


    public void setReportColumnWidth (int reportColumnWidth) {
        this.reportColumnWidth = reportColumnWidth;
    }
    
    
    public int getReportColumnSerialNo () {
        return this.reportColumnSerialNo;
    }


    public void setReportColumnSerialNo (int reportColumnSerialNo) {
        this.reportColumnSerialNo = reportColumnSerialNo;
    }
    
    
    public int getReportColumnTextSize () {
        return this.reportColumnTextSize;
    }


    public void setReportColumnTextSize (int reportColumnTextSize) {
        this.reportColumnTextSize = reportColumnTextSize;
    }
    
    
}
