/*
 * Maps one row of the FIXEDCODESLOOKUP table, four strings, to an object and describes that
 * mapping through metadata methods backed by one static fieldMap. Bank and MainCode together form
 * the key, while SubCode and LookUpIdentifier are the two fields flagged true. getReverseMapping
 * turns the field map around, column to logical name, and keeps the result in a static cache
 * shared by all instances.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

public class FixedCodeLookup extends MaintainablePO {


  /**
   * Holds four entries after the static block: Bank, MainCode, SubCode and LookUpIdentifier.
   */
  private static DmHashArray fieldMap = new DmHashArray();

  private static volatile HashMap reverseMappingCache = null;

  public final static String TABLE_NAME = "FIXEDCODESLOOKUP";
  public final static String PROP_BANK = "Bank";
  public final static String PROP_MAIN_CODE = "MainCode";
  public final static String PROP_SUB_CODE = "SubCode";
  public final static String PROP_LOOK_UP_IDENTIFIER = "LookUpIdentifier";

  static {

    fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK"
                                           , "getBank", false));
    fieldMap.put(PROP_MAIN_CODE, new DbFieldMap(PROP_MAIN_CODE,
                                                "MAINCODE"
                                                , "getMainCode", false));
    // SubCode and LookUpIdentifier are flagged true, while Bank and MainCode, the key fields, are
    // flagged false.
    fieldMap.put(PROP_SUB_CODE, new DbFieldMap(PROP_SUB_CODE, "SUBCODE"
                                               , "getSubCode", true));
    fieldMap.put(PROP_LOOK_UP_IDENTIFIER, new DbFieldMap(PROP_LOOK_UP_IDENTIFIER,
        "LOOKUPIDENTIFIER"
        ,
        "getLookUpIdentifier", true));

  }

  /**
   * Bank and MainCode together identify a row for the metadata methods.
   */
  private static final String primaryKeyFields[] = new String[] {
      PROP_BANK, PROP_MAIN_CODE};


  private String bank;

  private String mainCode;

  private String subCode;

  private String lookUpIdentifier;

  public FixedCodeLookup() {
  }

  public FixedCodeLookup(javax.sql.RowSet rs) {
    super(rs);
  }

  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }


  /**
   * Returns a fresh array of the four logical names on each call.
   */
  public String[] getLogicalFields() {
    return (String[]) (fieldMap.getOrderedKeyList().toArray(new String[0]));
  }

  public String getDbColumnFor(String logicalName) {
    return ( (DbFieldMap) fieldMap.get(logicalName)).getDbColName();
  }

  public boolean isModifiable(String logicalName) {
    return ( (DbFieldMap) fieldMap.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName) {
    return ( (DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
  }

  /**
   * Example: LOOKUPIDENTIFIER maps back to LookUpIdentifier. Once built, the shared map holds four
   * entries.
   */
  public java.util.HashMap getReverseMapping() {

    String[] mp = getLogicalFields();
    if (mp == null)
      return null;
    // Maps database column names back to logical field names; built once and shared.
    if (reverseMappingCache == null) {
      HashMap map = new HashMap(mp.length);
      for (int i = 0; i < mp.length; i++) {
        String lfield = mp[i];
        String dbField = getDbColumnFor(lfield);
        map.put(dbField, lfield);
      }
      reverseMappingCache = map;
    }
    return reverseMappingCache;
  }

  public String getBank() {
    return bank;
  }

  public String getLookUpIdentifier() {
    return lookUpIdentifier;
  }

  public String getMainCode() {
    return mainCode;
  }

  public String getSubCode() {
    return subCode;
  }

  /**
   * The setters store the given string as is, null included; no field is checked or trimmed.
   */
  public void setBank(String string) {
    bank = string;
  }

  public void setLookUpIdentifier(String string) {
    lookUpIdentifier = string;
  }

  public void setMainCode(String string) {
    mainCode = string;
  }

  public void setSubCode(String string) {
    subCode = string;
  }

}
