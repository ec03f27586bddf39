/*
 * Represents one APYSTATECODE row, a state name and an int state code, and exposes the table's
 * metadata from a static two-entry map built at class load. The lookups read that map by property
 * name, and getReverseMapping caches its column-to-property inverse.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.util.HashMap;

/**
 * This class precisely models the table <code>APYSTATECODE</code>.
 */
public abstract class ApyStateCodeBase extends DMPersist
  {

  private static DmHashArray fieldMappings = new DmHashArray();

  private static volatile HashMap reverseMapping = null; 

  // Table Name
  public static final String TABLE_NAME = "APYSTATECODE";

  // Property Names
  public static final String PROP_STATE_NAME = "StateName";
  public static final String PROP_STATE_CODE = "StateCode";

  // Field declaration
  private static final String[] primaryKeyFields = new String[0];
  private String stateName;
  /**
   * Primitive int, so a new or unset instance reports 0, which ApyStateCode turns into the lookup
   * code "0".
   */
  private int stateCode;

  static
    {
    fieldMappings.put(PROP_STATE_NAME, new DbFieldMap(PROP_STATE_NAME, "STATENAME", "getStateName", true));
    fieldMappings.put(PROP_STATE_CODE, new DbFieldMap(PROP_STATE_CODE, "STATECODE", "getStateCode", true));
    }

  public ApyStateCodeBase()
    {
    }

  public ApyStateCodeBase(javax.sql.RowSet infrm)
    {
    super(infrm);
    }

  /**
   * Shared empty array on every call, so no key columns are declared.
   */
  public String[] getPrimaryKeyFields()
    {
    return primaryKeyFields;
    }

  public String getTableName()
    {
    return TABLE_NAME;
    }

  public String[] getLogicalFields()
    {
    return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

  /**
   * The argument must be a registered PROP_ name, e.g. PROP_STATE_CODE gives STATECODE.
   */
  public String getDbColumnFor(String logicalFieldName)
    {
    return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getDbColName();
    }

  public boolean isModifiable(String logicalFieldName)
    {
    return ((DbFieldMap)fieldMappings.get(logicalFieldName)).isModifiable();
    }

  public String getGetterMethodFor(String logicalFieldName)
    {
    return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getGetterMethodName();
    }

  /**
   * Gives STATENAME to StateName and STATECODE to StateCode, built on the first call and reused by
   * all instances.
   */
  public HashMap getReverseMapping()
    {
    String[] logicalFields = getLogicalFields();
    if (logicalFields == null)
      {
      return null;
      }
    // Concurrent first calls may each build the map, but the copies are identical.
    if (ApyStateCodeBase.reverseMapping == null)
      {
      HashMap map = new HashMap(logicalFields.length);
      for (int i = 0; i < logicalFields.length; ++i)
        {
        String logicalFieldName = logicalFields[i];
        String dbColumnName = this.getDbColumnFor(logicalFieldName);
        map.put(dbColumnName, logicalFieldName);
        }
      ApyStateCodeBase.reverseMapping = map;
      }
    return ApyStateCodeBase.reverseMapping;
    }

  public String getStateName()
    {
    return stateName;
    }
  public void setStateName(String stateName)
    {
    this.stateName = stateName;
    }

  public int getStateCode()
    {
    return stateCode;
    }
  public void setStateCode(int stateCode)
    {
    this.stateCode = stateCode;
    }

  }
