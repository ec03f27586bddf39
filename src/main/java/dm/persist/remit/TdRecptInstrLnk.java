/*
 * Holds one row of the TDRECEIPTINSTRLNK table, which links a bank, branch, module and scheme to
 * an instrument code, series and the last and current instrument numbers. Unlike the other row
 * beans here, it is concrete and extends MaintainablePO. A static ordered table, filled once at
 * class load, gives each logical name its column, getter name and modifiable flag. The lookup
 * methods read from that table, and getReverseMapping caches its inverse for all instances.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class maps to the TDRECEIPTINSTRLNK table.
 */
public class TdRecptInstrLnk extends MaintainablePO {
  /**
   * Ordered by insertion, so the put order below is the order getLogicalFields returns. Because it
   * is static, one table serves every instance.
   */
  private static DmHashArray fieldMappings = new DmHashArray();
  /**
   * Column-to-logical-name map that is built lazily by getReverseMapping. It is volatile so a
   * published reference always points at a complete map.
   */
  private static volatile HashMap reverseLookup = null;
  

  public static final String TABLE_NAME="TDRECEIPTINSTRLNK";
  public static final String PROP_BANK="Bank";
  public static final String PROP_BRANCH="Branch";
  public static final String PROP_MODULE="Module";
  public static final String PROP_SCHEME="Scheme";
  public static final String PROP_INSTRUMENT_CODE="InstrumentCode";
  public static final String PROP_LAST_INSTRUMENT_NO="LastInstrumentNo";
  public static final String PROP_CURRENT_INSTRUMENT_NO="CurrentInstrumentNo";
  public static final String PROP_SERIES="Series";

  static {
    //Name, DbName, Getter name, Is modifiable
    fieldMappings.put(PROP_BANK,new DbFieldMap(
      "Bank","BANK","getBank", false));
    fieldMappings.put(PROP_BRANCH,new DbFieldMap(
      "Branch","BRANCH","getBranch", false));
    fieldMappings.put(PROP_MODULE,new DbFieldMap(
      "Module","MODULE","getModule", false));
    fieldMappings.put(PROP_SCHEME,new DbFieldMap(
      "Scheme","SCHEME","getScheme", false));
    // InstrumentCode is modifiable here because it is not part of this table's four-field key;
    // each non-key entry in this table is modifiable.
    fieldMappings.put(PROP_INSTRUMENT_CODE,new DbFieldMap(
      "InstrumentCode","INSTRUMENTCODE","getInstrumentCode", true));
    // The columns use shortened names: LASTINSTRNO here and CURRENTINSTRNO below, so they cannot
    // be derived by upper-casing the logical names.
    fieldMappings.put(PROP_LAST_INSTRUMENT_NO,new DbFieldMap(
      "LastInstrumentNo","LASTINSTRNO","getLastInstrumentNo", true));
    fieldMappings.put(PROP_CURRENT_INSTRUMENT_NO,new DbFieldMap(
      "CurrentInstrumentNo","CURRENTINSTRNO","getCurrentInstrumentNo", true));
    fieldMappings.put(PROP_SERIES,new DbFieldMap(
      "Series","SERIES","getSeries", true));
  }

  /**
   * With only these four key fields, the table holds at most one row per bank, branch, module and
   * scheme.
   */
  private static final String []primaryKeyNames = { PROP_BANK,PROP_BRANCH,PROP_MODULE,PROP_SCHEME, };

  //Default constructor.
  public TdRecptInstrLnk() {
  }

  //Constructor which takes a rowset to populate from
  public TdRecptInstrLnk(RowSet rowsetForFetch) {
    super(rowsetForFetch);
  }

  //Returns the logical names of the primary key fields
  public String[] getPrimaryKeyFields() {
    // Returns the shared static array itself, so callers must not write into it.
    return primaryKeyNames;
  }

  public String getTableName() {
    return TdRecptInstrLnk.TABLE_NAME;
  }

  /**
   * Returns the logical field names in the order that they were added to the mapping.
   */
  public String[] getLogicalFields() {
    return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
  }
  public String getDbColumnFor(String logicalName) {
    DbFieldMap dfm = (DbFieldMap)fieldMappings.get(logicalName);
    return dfm.getDbColName();
  }

  public boolean isModifiable(String logicalName) {
    return ((DbFieldMap)fieldMappings.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName) {
    return ((DbFieldMap)fieldMappings.get(logicalName)).getGetterMethodName();
  }

  public HashMap getReverseMapping() {
    String[] tmpLogicalFields = getLogicalFields();
    if (tmpLogicalFields == null) {
      return null;
    }
    // The map is filled on first use with column to logical name, for example "CURRENTINSTRNO" to
    // "CurrentInstrumentNo". A race between first callers only builds the same eight pairs twice,
    // and the last assignment is kept.
    if (reverseLookup == null) {
      HashMap map = new HashMap(tmpLogicalFields.length);
      for(int i=0;i <tmpLogicalFields.length; i++) {
        String key = tmpLogicalFields[i];
        String dbColumnName = getDbColumnFor(key);
        map.put(dbColumnName,key);
      }
      reverseLookup = map;
    }
    return reverseLookup;
  }

  //Getters and setters for all atoms.
  private String bank;
  public String getBank() {
    return bank;
  }
  public void setBank(String bank) {
    this.bank = bank;
  }
  private String branch;
  public String getBranch() {
    return branch;
  }
  public void setBranch(String branch) {
    this.branch = branch;
  }
  private String module;
  public String getModule() {
    return module;
  }
  public void setModule(String module) {
    this.module = module;
  }
  private String scheme;
  public String getScheme() {
    return scheme;
  }
  public void setScheme(String scheme) {
    this.scheme = scheme;
  }
  private String instrumentCode;
  public String getInstrumentCode() {
    return instrumentCode;
  }
  public void setInstrumentCode(String instrumentCode) {
    this.instrumentCode = instrumentCode;
  }
  /**
   * Both instrument numbers are primitive longs and read as 0 until they are set.
   */
  private long lastInstrumentNo;
  public long getLastInstrumentNo() {
    return lastInstrumentNo;
  }
  public void setLastInstrumentNo(long lastInstrumentNo) {
    this.lastInstrumentNo = lastInstrumentNo;
  }
  private long currentInstrumentNo;
  public long getCurrentInstrumentNo() {
    return currentInstrumentNo;
  }
  public void setCurrentInstrumentNo(long currentInstrumentNo) {
    this.currentInstrumentNo = currentInstrumentNo;
  }
  private String series;
  public String getSeries() {
    return series;
  }
  public void setSeries(String series) {
    this.series = series;
  }
}
