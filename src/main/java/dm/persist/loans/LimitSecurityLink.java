/*
 * Maps one row of table LIMITSECURITYLINK, holding a bank, a limit code, a sub-limit code and a
 * security main code, for the MaintainablePO layer. A static registry pairs each of the four
 * properties with its column, getter name and modifiable flag. getReverseMapping lazily inverts
 * that registry into a column-to-property map shared by all instances. All four properties form
 * the primary key and all are registered as not modifiable, so a row has no field outside its key.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.ArrayList;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Concrete, unlike the loan base classes alongside it, and built on MaintainablePO rather than
 * DMPersist.
 */
public class LimitSecurityLink extends MaintainablePO
{
  private static DmHashArray fieldMap = new DmHashArray();
  private static volatile HashMap reverseMapping = null;

  public static final String TABLE_NAME = "LIMITSECURITYLINK";

  public static final String PROP_BANK = "Bank";
  public static final String PROP_LIMIT_CODE = "LimitCode";
  public static final String PROP_SUB_LIMIT_CODE = "SubLimitCode";
  public static final String PROP_SECURITY_MAIN_CODE = "SecurityMainCode";

  static
  {
    // Each entry passes false for the modifiable flag, and every property is also a key field.
    fieldMap.put(
        PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
    fieldMap.put(
        PROP_LIMIT_CODE, new DbFieldMap(
                             PROP_LIMIT_CODE, "LIMITCODE", "getLimitCode",
                             false));
    fieldMap.put(
        PROP_SUB_LIMIT_CODE, new DbFieldMap(
                                 PROP_SUB_LIMIT_CODE, "SUBLIMITCODE",
                                 "getSubLimitCode", false));
    fieldMap.put(
        PROP_SECURITY_MAIN_CODE, new DbFieldMap(
                                     PROP_SECURITY_MAIN_CODE, "SECURITYMAINCODE",
                                     "getSecurityMainCode", false));
  }

  /**
   * The key covers every registered property, listed in the same order as the registry.
   */
  private static final String[] primaryKeyFieldNames = new String[]
  {
   PROP_BANK,
   PROP_LIMIT_CODE,
   PROP_SUB_LIMIT_CODE,
   PROP_SECURITY_MAIN_CODE};

  public LimitSecurityLink()
  {
  }

  public LimitSecurityLink(RowSet rowSet)
  {
    super(rowSet);
  }

  /**
   * Returns the shared static array, not a copy, so writing into it changes the key for every
   * instance.
   */
  public String[] getPrimaryKeyFields()
  {
    return primaryKeyFieldNames;
  }

  public String getTableName()
  {
    return TABLE_NAME;
  }

  public String[] getLogicalFields()
  {
    // A new array is built on each call from the registry's ordered key list.
    ArrayList orderedList = fieldMap.getOrderedKeyList();
    return (String[]) orderedList.toArray(new String[0]);
  }

  public String getDbColumnFor(String logicalField)
  {
    // Only the four names registered in the static block have entries; pass one of the PROP_
    // constants.
    DbFieldMap fieldMapNode = (DbFieldMap) fieldMap.get(logicalField);
    return fieldMapNode.getDbColName();
  }

  public boolean isModifiable(String logicalField)
  {
    DbFieldMap fieldMapNode = (DbFieldMap) fieldMap.get(logicalField);
    return fieldMapNode.isModifiable();
  }

  public String getGetterMethodFor(String logicalField)
  {
    DbFieldMap fieldMapNode = (DbFieldMap) fieldMap.get(logicalField);
    return fieldMapNode.getGetterMethodName();
  }

  public HashMap getReverseMapping()
  {
    String[] logicalFields = getLogicalFields();
    // The null check covers an override of getLogicalFields; this class's own version always
    // returns an array.
    if (logicalFields == null)
      return null;
    // Concurrent first calls may each build a map, but all of them hold the same four pairs, and
    // the volatile write publishes the filled map.
    if (reverseMapping == null)
    {
      HashMap built = new HashMap(logicalFields.length);
      for (int i = 0; i < logicalFields.length; i++)
      {
        String logicalField = logicalFields[i];
        String dbCol = getDbColumnFor(logicalField);
        // For example "SUBLIMITCODE" maps back to "SubLimitCode"; the four columns are distinct,
        // so no entry is overwritten.
        built.put(dbCol, logicalField);
      }
      reverseMapping = built;
    }
    return reverseMapping;
  }

  private String bank;
  private String limitCode;
  private String subLimitCode;
  private String securityMainCode;

  public String getBank()
  {
    return bank;
  }

  public void setBank(String val)
  {
    bank = val;
  }

  public String getLimitCode()
  {
    return limitCode;
  }

  public void setLimitCode(String val)
  {
    limitCode = val;
  }

  public String getSubLimitCode()
  {
    return subLimitCode;
  }

  public void setSubLimitCode(String val)
  {
    subLimitCode = val;
  }

  public String getSecurityMainCode()
  {
    return securityMainCode;
  }

  public void setSecurityMainCode(String val)
  {
    securityMainCode = val;
  }

}
