/*
 * Holds one row of the SUGARSEASSONMST table and describes it to MaintainablePO through a static
 * field map with three properties. FactoryCode and Season form the primary key and are registered
 * as not modifiable, so StartDate is the only modifiable column. The reverse column-to-property
 * map is built from the same field map on first use and then shared by every instance, including
 * those of the SugarSeasonMaster subclass.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Object version of the table definition for Table SUGARSEASSONMST
 */

public abstract class SugarSeasonMasterBase extends MaintainablePO
{
  /**
   * Mapping to DB information
   */
  private static DmHashArray fieldMap = new DmHashArray();



  /**
   * Mapping from DB COLUMN NAME to logical attribute names
   */
  private static volatile HashMap reverseMapping = null;



  public static final String TABLE_NAME = "SUGARSEASSONMST";

  // The attribute names
  public static final String PROP_FACTORY_CODE = "FactoryCode";
  public static final String PROP_SEASON = "Season";
  public static final String PROP_START_DATE = "StartDate";


  /**
   * Runs once when the class is loaded, so the lookup methods find every entry before any instance
   * exists; each entry gives the property, column, getter name and modifiable flag, in that order.
   */
  static
  {
    fieldMap.put(PROP_FACTORY_CODE    , new DbFieldMap(PROP_FACTORY_CODE    , "FACTCODE"      , "getFactoryCode"    , false));
    fieldMap.put(PROP_SEASON          , new DbFieldMap(PROP_SEASON          , "SEASON"        , "getSeason"         , false));
    fieldMap.put(PROP_START_DATE      , new DbFieldMap(PROP_START_DATE      , "STARTDATE"     , "getStartDate"      , true ));
  }

  /**
   * The same FactoryCode may appear with several Season values; only the pair picks out one row.
   */
  private final static String[] primaryKeyFields =
    new String[]
    {
      PROP_FACTORY_CODE,
      PROP_SEASON,
    };

  // attributes
  private String factoryCode;
  private String season;
  private Date startDate;


  public SugarSeasonMasterBase()
  {
    super();
  }

  public SugarSeasonMasterBase(RowSet rs)
  {
    super(rs);
  }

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
    return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
  }

  /**
   * The property must be one of the registered PROP_ names; for example PROP_START_DATE yields
   * STARTDATE.
   */
  public String getDbColumnFor(String property)
  {
    return ((DbFieldMap) fieldMap.get(property)).getDbColName();
  }

  public boolean isModifiable(String property)
  {
    return ((DbFieldMap) fieldMap.get(property)).isModifiable();
  }

  public String getGetterMethodFor(String property)
  {
    return ((DbFieldMap) fieldMap.get(property)).getGetterMethodName();
  }


  public HashMap getReverseMapping()
  {
    String[] fields = getLogicalFields();
    String prop;
    String col;

    if (fields == null)
      return null;

    // Built once and reused. For this table it maps FACTCODE to FactoryCode, SEASON to Season and
    // STARTDATE to StartDate, and the map is assigned to the field only after it has been filled.
    if (reverseMapping == null)
    {
      HashMap map = new HashMap(fields.length);
      for (int i = 0; i < fields.length; i++)
      {
        prop = fields[i];
        col = getDbColumnFor(prop);

        map.put(col, prop);
      }
      reverseMapping = map;
    }

    return reverseMapping;
  }

  /**
   *	Returns the factoryCode.
   *	@return String
   */
  public String getFactoryCode()
  {
    return factoryCode;
  }

  /**
   *	Returns the season.
   *	@return String
   */
  public String getSeason()
  {
    return season;
  }

  public Date getStartDate()
  {
    return startDate;
  }

  /**
   *	Sets the factoryCode.
   *	@param String factoryCode
   */
  public void setFactoryCode(String factoryCode)
  {
    this.factoryCode = factoryCode;
  }

  /**
   *	Sets the season.
   *	@param String season
   */
  public void setSeason(String season)
  {
    this.season = season;
  }

  public void setStartDate(Date startDate)
  {
    this.startDate = startDate;
  }
}
