/*
 * Represents one AMLCONSOLIDATEDDETAILLIST row of four String columns and exposes the table's
 * metadata from a static map built once at class load. The lookup methods read that shared map by
 * property name, and getReverseMapping caches its inverse, column to property, on first use.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.util.HashMap;

/**
 * This class precisely models the table <code>AMLCONSOLIDATEDETAILLIST</code>.
 */
public abstract class AmlConsolidateDetailListBase extends DMPersist
  {

  /**
   * Each property maps to the upper-case form of its own name, e.g. MainTag to MAINTAG.
   */
  private static DmHashArray fieldMappings = new DmHashArray();

  /**
   * Cached column-to-property inverse shared by all instances; volatile, so a map assigned on one
   * thread is visible with its contents on others.
   */
  private static volatile HashMap reverseMapping = null; 

  // Table Name
  public static final String TABLE_NAME = "AMLCONSOLIDATEDETAILLIST";

  // Property Names
  public static final String PROP_DATA_ID = "DataId";
  public static final String PROP_MAIN_TAG = "MainTag";
  public static final String PROP_SUB_TAG = "SubTag";
  public static final String PROP_VALUE = "Value";

  // Field declaration
  private static final String[] primaryKeyFields = new String[0];
  private String dataId;
  private String mainTag;
  private String subTag;
  private String value;

  static
    {
    fieldMappings.put(PROP_DATA_ID, new DbFieldMap(PROP_DATA_ID, "DATAID", "getDataId", true));
    fieldMappings.put(PROP_MAIN_TAG, new DbFieldMap(PROP_MAIN_TAG, "MAINTAG", "getMainTag", true));
    fieldMappings.put(PROP_SUB_TAG, new DbFieldMap(PROP_SUB_TAG, "SUBTAG", "getSubTag", true));
    fieldMappings.put(PROP_VALUE, new DbFieldMap(PROP_VALUE, "VALUE", "getValue", true));
    }

  public AmlConsolidateDetailListBase()
    {
    }

  public AmlConsolidateDetailListBase(javax.sql.RowSet infrm)
    {
    super(infrm);
    }

  /**
   * Always the same empty array, so no primary key columns are declared.
   */
  public String[] getPrimaryKeyFields()
    {
    return primaryKeyFields;
    }

  public String getTableName()
    {
    return TABLE_NAME;
    }

  /**
   * New array on each call, in the order the map reports its keys.
   */
  public String[] getLogicalFields()
    {
    return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

  /**
   * The argument must be one of the four PROP_ names, e.g. PROP_SUB_TAG gives SUBTAG.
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

  public HashMap getReverseMapping()
    {
    String[] logicalFields = getLogicalFields();
    if (logicalFields == null)
      {
      return null;
      }
    // Built once on the first call; concurrent first callers may each build an identical map, and
    // the last assignment stands.
    if (AmlConsolidateDetailListBase.reverseMapping == null)
      {
      HashMap map = new HashMap(logicalFields.length);
      for (int i = 0; i < logicalFields.length; ++i)
        {
        String logicalFieldName = logicalFields[i];
        String dbColumnName = this.getDbColumnFor(logicalFieldName);
        map.put(dbColumnName, logicalFieldName);
        }
      // Assigned only after every entry is in, so readers never see a partly filled map.
      AmlConsolidateDetailListBase.reverseMapping = map;
      }
    return AmlConsolidateDetailListBase.reverseMapping;
    }

  public String getDataId()
    {
    return dataId;
    }
  public void setDataId(String dataId)
    {
    this.dataId = dataId;
    }

  public String getMainTag()
    {
    return mainTag;
    }
  public void setMainTag(String mainTag)
    {
    this.mainTag = mainTag;
    }

  public String getSubTag()
    {
    return subTag;
    }
  public void setSubTag(String subTag)
    {
    this.subTag = subTag;
    }

  public String getValue()
    {
    return value;
    }
  public void setValue(String value)
    {
    this.value = value;
    }

  }
