/*
 * Maps rows of the REPORTTYPES table onto a MaintainablePO bean, where each row is keyed by report
 * type and holds a parameter string, a procedure name and a ref-cursor flag. A static table built
 * at class load links each logical property to its column, getter name and modifiable flag.
 * getReverseMapping inverts that table and caches the result once for all instances.
 */
package dm.persist.reports;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class ReportTypes extends MaintainablePO
{
  /**
   * Filled by the static block, where only ReportType, the key, is marked not modifiable.
   */
  private static DmHashArray map;
  private static volatile HashMap reverseMapping;
  public static final String TABLE_NAME = "REPORTTYPES";
  public static final String PROP_REPORT_TYPE = "ReportType";
  public static final String PROP_REPORT_PARAMETERS = "ReportParameters";
  public static final String PROP_PROCEDURE_NAME = "ProcedureName";
  public static final String PROP_IS_REPORT_REF_CURSOR = "isReportRefCursor";
  /**
   * Blank final, assigned exactly once in the static block to a one-element array holding
   * ReportType.
   */
  private static final String[] primaryKeyFields;
  private String reportType;
  private String reportParameters;
  private String procedureName;
  private boolean reportRefCursor;

  public ReportTypes()
  {
  }

  public ReportTypes(RowSet rs)
  {
    super(rs);
  }

  public String[] getPrimaryKeyFields()
  {
    // Returns the shared array itself, so if a caller wrote into it, the key would change for
    // every instance.
    return primaryKeyFields;
  }

  public String getTableName()
  {
    return "REPORTTYPES";
  }

  public String[] getLogicalFields()
  {
    return (String[])map.getOrderedKeyList().toArray(new String[0]);
  }

  public String getDbColumnFor(String logicalName)
  {
    return ((DbFieldMap)map.get(logicalName)).getDbColName();
  }

  public boolean isModifiable(String logicalName)
  {
    return ((DbFieldMap)map.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName)
  {
    return ((DbFieldMap)map.get(logicalName)).getGetterMethodName();
  }

  public HashMap getReverseMapping()
  {
    String[] logicalFields = getLogicalFields();
    if (logicalFields != null)
    {
      // Built once and shared; for this class it maps REPTYPE, REPPARAMETERS, PROCEDURENAME and
      // REPREFCUR back to their four logical names.
      if (reverseMapping == null)
      {
        HashMap map = new HashMap(logicalFields.length);
        for (int i = 0; i < logicalFields.length; i++)
        {
          String logicalFieldName = logicalFields[i];
          String dbColName = getDbColumnFor(logicalFieldName);
          map.put(dbColName, logicalFieldName);
        }
        reverseMapping = map;
      }
      return reverseMapping;
    }
    else return null;
  }

  public String getReportType()
  {
    return reportType;
  }

  public void setReportType(String reportType)
  {
    this.reportType = reportType;
  }

  public String getReportParameters()
  {
    return reportParameters;
  }

  public void setReportParameters(String reportParameters)
  {
    this.reportParameters = reportParameters;
  }

  public String getProcedureName()
  {
    return procedureName;
  }

  public void setProcedureName(String procedureName)
  {
    this.procedureName = procedureName;
  }

  public boolean isReportRefCursor()
  {
    return reportRefCursor;
  }

  public void setIsReportRefCursor(boolean reportRefCursor)
  {
    this.reportRefCursor = reportRefCursor;
  }

  static
  {
    map = new DmHashArray();

    // Passing false keeps the key column out of the modifiable set, so isModifiable("ReportType")
    // returns false while the other three properties return true.
    map.put("ReportType", new DbFieldMap("ReportType", "REPTYPE", "getReportType", false));
    map.put("ReportParameters", new DbFieldMap("ReportParameters", "REPPARAMETERS", "getReportParameters", true));
    map.put("ProcedureName", new DbFieldMap("ProcedureName", "PROCEDURENAME", "getProcedureName", true));
    map.put("isReportRefCursor", new DbFieldMap("isReportRefCursor", "REPREFCUR", "isReportRefCursor", true));

    // The key is listed by its logical name, not by its column name REPTYPE.
    String[] keys = { "ReportType" };
    primaryKeyFields = keys;
  }
}
