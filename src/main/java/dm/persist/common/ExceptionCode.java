/*
 * Maps one row of the EXCEPTIONCODES table to an object with four string properties and describes
 * that mapping through metadata methods. A static fieldMap, filled once in a static block, links
 * each logical name to its column, its getter name and a modifiable flag. getLogicalFields,
 * getDbColumnFor, isModifiable and getGetterMethodFor all read that map. getReverseMapping inverts
 * it into a column-to-logical map that is built on first use and then shared by every instance.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

public class ExceptionCode extends MaintainablePO {


  /**
   * Shared by all instances; its keys are the four PROP_ names registered in the static block.
   */
  private static DmHashArray fieldMap = new DmHashArray();

  /**
   * Null until the first getReverseMapping call. It is volatile so a thread that sees it non-null
   * also sees the fully filled map.
   */
  private static volatile HashMap reverseMappingCache = null;

  public final static String TABLE_NAME="EXCEPTIONCODES";
  public final static String PROP_BANK="Bank";
  public final static String PROP_EXCEPTION_CODE="ExceptionCode";
  public final static String PROP_VARCHAR2="Varchar2"; 
  public final static String PROP_DESC="Desc";

  /**
   * These two values are neither logical field names nor keys of fieldMap, so getDbColumnFor finds
   * no entry for them.
   */
  public final static String PROP_EXP_CODE = "RSTPWD";
  public final static String PROP_EXCEPTION = "X";

  static {
    
    fieldMap.put("Bank",new DbFieldMap("Bank","BANK"
    ,"getBank",false));
    fieldMap.put("ExceptionCode",new DbFieldMap("ExceptionCode","EXCEPTIONCODE"
    ,"getExceptionCode",false));
    fieldMap.put("Varchar2",new DbFieldMap("Varchar2","ISITANERROR"
    ,"getVarchar2",false));
    // Desc is the only entry flagged true; the three entries flagged false are exactly the
    // primary-key fields.
    fieldMap.put("Desc",new DbFieldMap("Desc","DESCRIPTION"
    ,"getDesc",true));

  }


  /**
   * The key is the combination of Bank, ExceptionCode and Varchar2, so the same exception code can
   * belong to more than one key.
   */
  private static final String primaryKeyFields[] = new String[]
      {PROP_BANK,PROP_EXCEPTION_CODE,PROP_VARCHAR2};


 private String bank;

 private String exceptionCode;

 private String varchar2;

 private String desc;


  public ExceptionCode() {
  }

  public ExceptionCode(javax.sql.RowSet rs) {
    super(rs);
  }

  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }


  public String[] getLogicalFields() {
    return (String[])(fieldMap.getOrderedKeyList().toArray(new String[0]));
  }


  public String getDbColumnFor(String logicalName) {
    // Expects a name from getLogicalFields; the cast and call assume fieldMap holds an entry for
    // it.
    return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
  }

  public boolean isModifiable(String logicalName) {
    return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName) {
    return ((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
  }

  /**
   * Example: the entry Desc to DESCRIPTION becomes DESCRIPTION to Desc. Two threads that find the
   * cache null may each build a map; both maps hold the same four entries, and the later write
   * stays.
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

  public String getBank() {
    return bank;
  }

  public String getDesc() {
    return desc;
  }

  public String getExceptionCode() {
    return exceptionCode;
  }

  public String getVarchar2() {
    return varchar2;
  }

  public void setBank(String bank) {
    this.bank = bank;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setExceptionCode(String exceptionCode) {
    this.exceptionCode = exceptionCode;
  }

  public void setVarchar2(String varchar2) {
    this.varchar2 = varchar2;
  }

}
