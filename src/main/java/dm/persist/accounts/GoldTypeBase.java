/*
 * Maps a gold type record onto the GOLD_TYPE table and carries its code and description. A static
 * table, filled when the class loads, pairs each property with its column and accessor name. The
 * lookup methods read that table, and getReverseMapping inverts it once into a column-to-property
 * map shared by all instances.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

@SuppressWarnings("serial")
public abstract class GoldTypeBase extends MaintainablePO{
  private static DmHashArray map = new DmHashArray();
  private static volatile HashMap reverseMapping = null;
  public static final String TABLE_NAME = "GOLD_TYPE";
  public static final String PROP_GOLD_TYPE = "GoldType";
  public static final String PROP_DESC = "Desc";
  /**
   * The same array is handed to every caller of getPrimaryKeyFields, so callers must leave it
   * unchanged.
   */
  private static final String[] primaryKeyFields = new String[]{
    "GoldType"
  };
  static{
    // GoldType is the only key and the only entry given false; Desc is stored in the DESCRIPTION
    // column, not DESC.
    map.put(PROP_GOLD_TYPE, new DbFieldMap(PROP_GOLD_TYPE, "GOLD_TYPE", "getGoldType", false));
    map.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));
  };
  
  public GoldTypeBase(){
    super();
  }

  public GoldTypeBase(RowSet rs){
    super(rs);
  }

  public String[] getPrimaryKeyFields(){
    return primaryKeyFields;
  }

  public String getTableName(){
    return TABLE_NAME;
  }

  public String[] getLogicalFields(){
    List keyList = map.getOrderedKeyList();
    return (String[])keyList.toArray(new String[]{});
  }

  public String getDbColumnFor(String propertyName){
    return ((DbFieldMap)map.get(propertyName)).getDbColName();
  }

  public boolean isModifiable(String propertyName){
    return ((DbFieldMap)map.get(propertyName)).isModifiable();
  }

  public String getGetterMethodFor(String propertyName){
    return ((DbFieldMap)map.get(propertyName)).getGetterMethodName();
  }

  /**
   * Built once into a local map and then published through the volatile field, so readers never
   * see it part-filled; here it maps "GOLD_TYPE" to "GoldType" and "DESCRIPTION" to "Desc".
   */
  public HashMap getReverseMapping(){
    String[] logicalFields = getLogicalFields();
    if(logicalFields == null){ return null; }

    if(reverseMapping == null){
      HashMap reverse = new HashMap(logicalFields.length);
      String logicalField = null, dbColumn = null;
      for(int idx = 0;idx < logicalFields.length;idx++){
        logicalField = logicalFields[idx];
        dbColumn = getDbColumnFor(logicalField);
        reverse.put(dbColumn, logicalField);
      }
      reverseMapping = reverse;
    }
    return reverseMapping;
  }


  /**
   * GoldType
   */
  private String goldType;
  public String getGoldType(){
    return goldType;
  }
  public void setGoldType(final String goldType){
    this.goldType = goldType;
  }

  /**
   * Description
   */
  private String desc;
  public String getDesc(){
    return desc;
  }
  public void setDesc(final String desc){
    this.desc = desc;
  }

}
