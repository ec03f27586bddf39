/*
 * Maps a row of the REPINPUTLABEL table, one input label per report parameter, onto a bean. A
 * static field map ties logical property names to column names, getter names and a boolean flag,
 * and is filled once at class load. A column-to-property map is built lazily from it and shared by
 * all instances. The key is report name, serial number and bank.
 */
package dm.persist.reports;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public class ReportInputLabel extends DMPersist
{
    /**
     * Separate from ReportFormatGen's map, even though both register ReportName to REPNAME and
     * ReportBank to REPBANK; each class reads only its own.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "REPINPUTLABEL";

    public static final String PROP_REPORT_NAME = "ReportName";
    public static final String PROP_REPORT_SERIAL_NO = "ReportSerialNo";
    public static final String PROP_REPORT_PARAMETER = "ReportParameter";
    public static final String PROP_REPORT_INPLABEL = "ReportInplabel";
    public static final String PROP_REPORT_BANK = "ReportBank";


    /**
     * The key order here is name, serial number, bank, unlike ReportFormatGen's bank-first order.
     * These are the same three properties registered with a false flag in populateFieldMap.
     */
    private static final String[] primaryKeyFields = new String[] {		PROP_REPORT_NAME,		PROP_REPORT_SERIAL_NO,		PROP_REPORT_BANK	};

    private String reportName;
    private int reportSerialNo;
    private String reportParameter;
    private String reportInplabel;
    private String reportBank;


    static {
        // fieldMap is initialised earlier in textual order, so it is non-null when this runs at
        // class load.
        populateFieldMap();   // populate fieldMap
    }

    
    public ReportInputLabel()
    {
        super();
    }


    public ReportInputLabel (RowSet rowSet) {
        super (rowSet);
    }    


    public String[] getPrimaryKeyFields () {
        return primaryKeyFields;
    }


    public String getTableName() {
        return TABLE_NAME;
    }


    public String[] getLogicalFields() {
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }


    /**
        This method is used to map a logical field name to a physical database-column name
        @param field - name of the logical field
        @return String - name of the database column
    */

    public String getDbColumnFor (String field) {
        // Example: "ReportInplabel" resolves to "REPINPLABEL". Only the five PROP_ names are
        // registered.
        return ((DbFieldMap) fieldMap.get(field)).getDbColName();
    }


    public boolean isModifiable (String field) {
        // True only for ReportParameter and ReportInplabel; the three key fields are registered as
        // non-modifiable.
        return ((DbFieldMap) fieldMap.get(field)).isModifiable();
    }


    public String getGetterMethodFor (String field) {
        return ((DbFieldMap) fieldMap.get(field)).getGetterMethodName();
    }


    public HashMap getReverseMapping() {
        String[] fields = getLogicalFields();
        if (fields == null) return null;

        if (reverseMapping == null) {
            // Built in a local variable and then assigned, so the shared field goes from null to a
            // complete five-entry map, for example "REPSRNO" to "ReportSerialNo".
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


    private static void populateFieldMap()
    {
        fieldMap.put(PROP_REPORT_NAME, new DbFieldMap (PROP_REPORT_NAME, "REPNAME", "getReportName", false));
        // Getter-name strings must match the public getters below exactly, including the spelling
        // getReportInplabel.
        fieldMap.put(PROP_REPORT_SERIAL_NO, new DbFieldMap (PROP_REPORT_SERIAL_NO, "REPSRNO", "getReportSerialNo", false));
        fieldMap.put(PROP_REPORT_PARAMETER, new DbFieldMap (PROP_REPORT_PARAMETER, "REPPARAMETER", "getReportParameter", true));
        fieldMap.put(PROP_REPORT_INPLABEL, new DbFieldMap (PROP_REPORT_INPLABEL, "REPINPLABEL", "getReportInplabel", true));
        fieldMap.put(PROP_REPORT_BANK, new DbFieldMap (PROP_REPORT_BANK, "REPBANK", "getReportBank", false));

    }


    public String getReportName () {
        return this.reportName;
    }


    public void setReportName (String reportName) {
        this.reportName = reportName;
    }
    
    
    public int getReportSerialNo () {
        return this.reportSerialNo;
    }


    public void setReportSerialNo (int reportSerialNo) {
        this.reportSerialNo = reportSerialNo;
    }
    
    
    public String getReportParameter () {
        return this.reportParameter;
    }


    public void setReportParameter (String reportParameter) {
        this.reportParameter = reportParameter;
    }
    
    
    public String getReportInplabel () {
        return this.reportInplabel;
    }


    public void setReportInplabel (String reportInplabel) {
        this.reportInplabel = reportInplabel;
    }
    
    
    public String getReportBank () {
        return this.reportBank;
    }


    public void setReportBank (String reportBank) {
        this.reportBank = reportBank;
    }
    
    
}
