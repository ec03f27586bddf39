/*
 * Maps one row of the FARMERCATEGORYMASTER table to an object: a category code, a description and
 * four numeric land values. It describes that mapping through metadata methods. All of those
 * methods read one static fieldMap that is filled when the class loads. getReverseMapping inverts
 * the map into a column-to-logical map that is cached for every instance and subclass.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

public abstract class FarmerCategoryBase extends MaintainablePO {


  /**
   * Shared by all instances; it holds six entries after the static block.
   */
  private static DmHashArray fieldMap = new DmHashArray();

  private static volatile HashMap reverseMappingCache = null;

  public final static String TABLE_NAME = "FARMERCATEGORYMASTER";
  public final static String PROP_CATEGORY_CODE = "CategoryCode";
  public final static String PROP_DESC = "Desc";
  public final static String PROP_LAND_FROM_WET = "LandFromWet";
  public final static String PROP_LAND_TO_WET = "LandToWet";
  public final static String PROP_LAND_FROM_DRY = "LandFromDry";
  public final static String PROP_LAND_TO_DRY = "LandToDry";

  static {

    // Every field except CategoryCode is flagged true, and CategoryCode is the sole primary-key
    // field.
    fieldMap.put(PROP_CATEGORY_CODE,new DbFieldMap(PROP_CATEGORY_CODE,"CATEGORYCODE"
    ,"getCategoryCode",false));
    fieldMap.put(PROP_DESC,new DbFieldMap(PROP_DESC,"DESCRIPTION"
    ,"getDesc",true));
    fieldMap.put(PROP_LAND_FROM_WET,new DbFieldMap(PROP_LAND_FROM_WET,"LANDFROMWET"
    ,"getLandFromWet",true));
    fieldMap.put(PROP_LAND_TO_WET,new DbFieldMap(PROP_LAND_TO_WET,"LANDTOWET"
    ,"getLandToWet",true));
    fieldMap.put(PROP_LAND_FROM_DRY,new DbFieldMap(PROP_LAND_FROM_DRY,"LANDFROMDRY"
    ,"getLandFromDry",true));
    fieldMap.put(PROP_LAND_TO_DRY,new DbFieldMap(PROP_LAND_TO_DRY,"LANDTODRY"
    ,"getLandToDry",true));

  }

  private static final String primaryKeyFields[] = new String[]
      {PROP_CATEGORY_CODE};

 /**
  * Primitive int, so an object built without a code reports 0.
  */
 private int categoryCode;

 private String desc;

 /**
  * The four land values are stored as given; no code here compares a From value with its matching
  * To value.
  */
 private double landFromWet;

 private double landToWet;

 private double landFromDry;

 private double landToDry;


  public FarmerCategoryBase() {
  }

  public FarmerCategoryBase(javax.sql.RowSet rs) {
    super(rs);
  }

  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }


  /**
   * Returns a fresh array of the six logical names on each call.
   */
  public String[] getLogicalFields() {
    return (String[])(fieldMap.getOrderedKeyList().toArray(new String[0]));
  }


  public String getDbColumnFor(String logicalName) {
    return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
  }

  public boolean isModifiable(String logicalName) {
    return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName) {
    return ((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
  }

  /**
   * Example: the entry LandToDry to LANDTODRY becomes LANDTODRY to LandToDry; the cached map holds
   * six entries.
   */
  public java.util.HashMap getReverseMapping() {

    String [] mp = getLogicalFields();
    if(mp == null)
      return null;
    // Maps database column names back to logical field names; built once and shared.
    if(reverseMappingCache == null) {
      HashMap map = new HashMap(mp.length);
      for(int i=0;i<mp.length;i++) {
        String lfield = mp[i];
        String dbField = getDbColumnFor(lfield);
        map.put(dbField,lfield);
      }
      reverseMappingCache = map;
    }
    return reverseMappingCache;
  }

  public int getCategoryCode() {
    return categoryCode;
  }

  public String getDesc() {
    return desc;
  }

  public double getLandFromDry() {
    return landFromDry;
  }

  public double getLandFromWet() {
    return landFromWet;
  }

  public double getLandToDry() {
    return landToDry;
  }

  public double getLandToWet() {
    return landToWet;
  }

  public void setCategoryCode(int i) {
    categoryCode = i;
  }

  public void setDesc(String string) {
    desc = string;
  }

  public void setLandFromDry(double d) {
    landFromDry = d;
  }

  public void setLandFromWet(double d) {
    landFromWet = d;
  }

  public void setLandToDry(double d) {
    landToDry = d;
  }

  public void setLandToWet(double d) {
    landToWet = d;
  }

}
