/*
 * Holds one history row of the UNUSABLEINSTRHIST table, which records an instrument by bank,
 * branch, code, series and number along with its reason, action date, user and account details. A
 * static ordered table, filled once at class load, pairs each of the thirteen logical names with
 * its column, getter name and modifiable flag. The lookup methods read single entries from it, and
 * getReverseMapping caches the inverse, column to name, for every instance.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class maps to the UNUSABLEINSTRHIST table.
 */
public abstract class UnusableInstrHistBase extends DMPersist {
  /**
   * Kept in insertion order, so the put order below is the order getLogicalFields returns. Because
   * it is static, one table is shared by all instances.
   */
  private static DmHashArray fieldMappings = new DmHashArray();
  /**
   * Stays null until getReverseMapping first builds the inverse map. It is volatile so other
   * threads see the map fully filled.
   */
  private static volatile HashMap reverseLookup = null;
  

  public static final String TABLE_NAME="UNUSABLEINSTRHIST";
  public static final String PROP_BANK="Bank";
  public static final String PROP_BRANCH="Branch";
  public static final String PROP_INSTRUMENT_CODE="InstrumentCode";
  public static final String PROP_SERIES="Series";
  public static final String PROP_INSTRUMENT_NO="InstrumentNo";
  public static final String PROP_REASON="Reason";
  public static final String PROP_ACTION_DATE="ActionDate";
  public static final String PROP_USER_ID="UserId";
  public static final String PROP_MODULE="Module";
  public static final String PROP_SCHEME="Scheme";
  public static final String PROP_ACCT_NO="AcctNo";
  public static final String PROP_ACCT_ISN="AcctIsn";
  public static final String PROP_OFFICER_ID="OfficerId";

  static {
    //Name, DbName, Getter name, Is modifiable
    fieldMappings.put(PROP_BANK,new DbFieldMap(
      "Bank","BANK","getBank", false));
    fieldMappings.put(PROP_BRANCH,new DbFieldMap(
      "Branch","BRANCH","getBranch", false));
    fieldMappings.put(PROP_INSTRUMENT_CODE,new DbFieldMap(
      "InstrumentCode","INSTRUMENTCODE","getInstrumentCode", false));
    fieldMappings.put(PROP_SERIES,new DbFieldMap(
      "Series","SERIES","getSeries", false));
    fieldMappings.put(PROP_INSTRUMENT_NO,new DbFieldMap(
      "InstrumentNo","INSTRUMENTNO","getInstrumentNo", false));
    fieldMappings.put(PROP_REASON,new DbFieldMap(
      "Reason","REASON","getReason", true));
    // ActionDate is not modifiable and is the last key field, so the same instrument can have one
    // history row per action date.
    fieldMappings.put(PROP_ACTION_DATE,new DbFieldMap(
      "ActionDate","ACTIONDATE","getActionDate", false));
    fieldMappings.put(PROP_USER_ID,new DbFieldMap(
      "UserId","USERID","getUserId", true));
    fieldMappings.put(PROP_MODULE,new DbFieldMap(
      "Module","MODULE","getModule", true));
    fieldMappings.put(PROP_SCHEME,new DbFieldMap(
      "Scheme","SCHEME","getScheme", true));
    // The logical name AcctNo maps to the column ACCOUNTNO, and AcctIsn maps to ACCOUNTISN, so
    // column names must come from getDbColumnFor.
    fieldMappings.put(PROP_ACCT_NO,new DbFieldMap(
      "AcctNo","ACCOUNTNO","getAcctNo", true));
    fieldMappings.put(PROP_ACCT_ISN,new DbFieldMap(
      "AcctIsn","ACCOUNTISN","getAcctIsn", true));
    fieldMappings.put(PROP_OFFICER_ID,new DbFieldMap(
      "OfficerId","OFFICERID","getOfficerId", true));
  }

  /**
   * A six-part key that matches exactly the entries registered as not modifiable.
   */
  private static final String []primaryKeyNames = { PROP_BANK,PROP_BRANCH,PROP_INSTRUMENT_CODE,PROP_SERIES,PROP_INSTRUMENT_NO,PROP_ACTION_DATE, };

  //Default constructor.
  public UnusableInstrHistBase() {
  }

  //Constructor which takes a rowset to populate from
  public UnusableInstrHistBase(RowSet rowsetForFetch) {
    super(rowsetForFetch);
  }

  //Returns the logical names of the primary key fields
  public String[] getPrimaryKeyFields() {
    // Returns the shared static array rather than a copy, so writing into it would change the key
    // for every instance.
    return primaryKeyNames;
  }

  public String getTableName() {
    return UnusableInstrHistBase.TABLE_NAME;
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
    // The map is built once by storing each logical name under its column, for example "ACCOUNTNO"
    // to "AcctNo". If first calls race, each may build the same thirteen pairs, and the last
    // assignment stays.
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
  private String instrumentCode;
  public String getInstrumentCode() {
    return instrumentCode;
  }
  public void setInstrumentCode(String instrumentCode) {
    this.instrumentCode = instrumentCode;
  }
  private String series;
  public String getSeries() {
    return series;
  }
  public void setSeries(String series) {
    this.series = series;
  }
  /**
   * This is a primitive long, so an unset instrument number reads as 0, as does acctIsn below.
   */
  private long instrumentNo;
  public long getInstrumentNo() {
    return instrumentNo;
  }
  public void setInstrumentNo(long instrumentNo) {
    this.instrumentNo = instrumentNo;
  }
  private String reason;
  public String getReason() {
    return reason;
  }
  public void setReason(String reason) {
    this.reason = reason;
  }
  private java.sql.Date actionDate;
  public java.sql.Date getActionDate() {
    return actionDate;
  }
  public void setActionDate(java.sql.Date actionDate) {
    this.actionDate = actionDate;
  }
  private String userId;
  public String getUserId() {
    return userId;
  }
  public void setUserId(String userId) {
    this.userId = userId;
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
  private String acctNo;
  public String getAcctNo() {
    return acctNo;
  }
  public void setAcctNo(String acctNo) {
    this.acctNo = acctNo;
  }
  private long acctIsn;
  public long getAcctIsn() {
    return acctIsn;
  }
  public void setAcctIsn(long acctIsn) {
    this.acctIsn = acctIsn;
  }
  private String officerId;
  public String getOfficerId() {
    return officerId;
  }
  public void setOfficerId(String officerId) {
    this.officerId = officerId;
  }
}
