/*
 * Maps a gold type rate record onto the GOLD_TYPE_RATE table, keyed by GoldType, GradeType and the
 * Effctdt date, so one gold type and grade can have one row per Effctdt value. As in the other
 * mapped records, a static table filled when the class loads pairs each property with its column
 * and accessor name. The lookup methods read that table, and getReverseMapping inverts it once for
 * all instances. The CmdtItemMstr array carried alongside has no entry in that table and so no
 * column.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

@SuppressWarnings("serial")
public abstract class GoldTypeRateBase extends MaintainablePO{
  private static DmHashArray map = new DmHashArray();
  private static volatile HashMap reverseMapping = null;
  public static final String TABLE_NAME = "GOLD_TYPE_RATE";
  public static final String PROP_GOLD_TYPE = "GoldType";
  public static final String PROP_GRADE_TYPE = "GradeType";
  public static final String PROP_RATE_PER_GM = "RatePerGm";
  public static final String PROP_MARGIN = "Margin";
  public static final String PROP_EFFCTDT = "Effctdt";
  /**
   * Three-part key; Effctdt is a java.sql.Date, so two rows for the same GoldType and GradeType
   * differ by that date.
   */
  private static final String[] primaryKeyFields = new String[]{
    "GoldType",
    "GradeType",
    "Effctdt"
  };
  static{
    // The flag is false for the three key properties and true for RatePerGm and Margin, the only
    // registered values besides the key.
    map.put(PROP_GOLD_TYPE, new DbFieldMap(PROP_GOLD_TYPE, "GOLD_TYPE", "getGoldType", false));
    map.put(PROP_GRADE_TYPE, new DbFieldMap(PROP_GRADE_TYPE, "GRADE_TYPE", "getGradeType", false));
    map.put(PROP_RATE_PER_GM, new DbFieldMap(PROP_RATE_PER_GM, "RATE_PER_GM", "getRatePerGm", true));
    map.put(PROP_MARGIN, new DbFieldMap(PROP_MARGIN, "MARGIN", "getMargin", true));
    map.put(PROP_EFFCTDT, new DbFieldMap(PROP_EFFCTDT, "EFFCTDT", "getEffctdt", false));
  };
  
  public GoldTypeRateBase(){
    super();
  }

  public GoldTypeRateBase(RowSet rs){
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

  public HashMap getReverseMapping(){
    String[] logicalFields = getLogicalFields();
    if(logicalFields == null){ return null; }

    if(reverseMapping == null){
      // Inside this block the local HashMap named map hides the static table of the same name,
      // while getDbColumnFor still reads the static table. The local map is filled fully before it
      // is stored in the shared field.
      HashMap map = new HashMap(logicalFields.length);
      String logicalField = null, dbColumn = null;
      for(int idx = 0;idx < logicalFields.length;idx++){
        logicalField = logicalFields[idx];
        dbColumn = getDbColumnFor(logicalField);
        map.put(dbColumn, logicalField);
      }
      reverseMapping = map;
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
   * GradeType
   */
  private String gradeType;
  public String getGradeType(){
    return gradeType;
  }
  public void setGradeType(final String gradeType){
    this.gradeType = gradeType;
  }

  /**
   * ratePerGm
   */
  private double ratePerGm;
  public double getRatePerGm(){
    return ratePerGm;
  }
  public void setRatePerGm(final double ratePerGm){
    this.ratePerGm = ratePerGm;
  }

  /**
   * margin
   */
  private int margin;
  public int getMargin(){
    return margin;
  }
  public void setMargin(final int margin){
    this.margin = margin;
  }

  /**
   * effctdt
   */
  private Date effctdt;
  public Date getEffctdt(){
    return effctdt;
  }
  public void setEffctdt(final Date effctdt){
    this.effctdt = effctdt;
  }

  /**
   * Related commodity item records
   */
  private CmdtItemMstr[] cmdtItemMstr;
  /**
   * Not registered in the column table, so getLogicalFields and getReverseMapping leave it out.
   * The setter keeps the caller's array itself rather than a copy, so later changes to that array
   * show through here.
   */
  public CmdtItemMstr[] getCmdtItemMstr(){
    return cmdtItemMstr;
  }
  public void setCmdtItemMstr(final CmdtItemMstr[] cmdtItemMstr){
    this.cmdtItemMstr = cmdtItemMstr;
  }
}
