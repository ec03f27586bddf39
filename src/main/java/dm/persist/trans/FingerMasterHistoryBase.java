/*
 * Maps one row of the FNGRMSTRHSTRY table onto a bean that pairs Oldfngrndx and Oldfngrprnts with
 * Nwfngrndx and Nwfngrprnts, alongside account, customer, user, time and reason values. A static
 * DmHashArray, filled at class load, links each of the fourteen properties to its column, getter
 * name and flag. The instance lookup methods read that table, and getReverseMapping inverts it
 * once into a shared column-to-property map. The class is abstract and is reached through
 * FingerMasterHistory, which adds only constructors.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class FingerMasterHistoryBase extends DMPersist {

  private static DmHashArray fieldMap = new DmHashArray();
  private static volatile HashMap reverseMapping = null;

  public static final String TABLE_NAME = "FNGRMSTRHSTRY";

  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_MODULE = "Module";
  public static final String PROP_SCHEME = "Scheme";
  public static final String PROP_ACCT_NO = "AcctNo";
  public static final String PROP_ACCT_ISN = "AcctIsn";
  public static final String PROP_CUST_ID = "CustId";
  /**
   * These four names are used verbatim as fieldMap keys, column stems and getter stems, e.g.
   * Oldfngrndx has column OLDFNGRNDX and getter getOldfngrndx.
   */
  public static final String PROP_OLDFNGRNDX = "Oldfngrndx";
  public static final String PROP_OLDFNGRPRNTS = "Oldfngrprnts";
  public static final String PROP_NWFNGRNDX = "Nwfngrndx";
  public static final String PROP_NWFNGRPRNTS = "Nwfngrprnts";
  public static final String PROP_USER_ID = "UserId";
  public static final String PROP_MODFDT = "Modfdt";
  public static final String PROP_REASON = "Reason";

  static {
     // Here the flag is false for AcctIsn, Modfdt and Reason and true for the other eleven. Both
     // key properties are among the false ones, but Reason is not a key.
     fieldMap.put(PROP_BANK, new DbFieldMap("Bank", "BANK", "getBank", true));
     fieldMap.put(PROP_BRANCH, new DbFieldMap("Branch", "BRANCH", "getBranch", true));
     fieldMap.put(PROP_MODULE, new DbFieldMap("Module", "MODULE", "getModule", true));
     fieldMap.put(PROP_SCHEME, new DbFieldMap("Scheme", "SCHEME", "getScheme", true));
     fieldMap.put(PROP_ACCT_NO, new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo", true));
     fieldMap.put(PROP_ACCT_ISN, new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn", false));
     fieldMap.put(PROP_CUST_ID, new DbFieldMap("CustId", "CUSTOMERID", "getCustId", true));
     fieldMap.put(PROP_OLDFNGRNDX, new DbFieldMap("Oldfngrndx", "OLDFNGRNDX", "getOldfngrndx", true));
     fieldMap.put(PROP_OLDFNGRPRNTS, new DbFieldMap("Oldfngrprnts", "OLDFNGRPRNTS", "getOldfngrprnts", true));
     fieldMap.put(PROP_NWFNGRNDX, new DbFieldMap("Nwfngrndx", "NWFNGRNDX", "getNwfngrndx", true));
     fieldMap.put(PROP_NWFNGRPRNTS, new DbFieldMap("Nwfngrprnts", "NWFNGRPRNTS", "getNwfngrprnts", true));
     fieldMap.put(PROP_USER_ID, new DbFieldMap("UserId", "USERID", "getUserId", true));
     fieldMap.put(PROP_MODFDT, new DbFieldMap("Modfdt", "MODFDT", "getModfdt", false));
     fieldMap.put(PROP_REASON, new DbFieldMap("Reason", "REASON", "getReason", false));
  }

  /**
   * Only AcctIsn and Modfdt identify a row, so one account can hold many history rows, each with
   * its own Modfdt; Bank, Branch and CustId are not part of the key.
   */
  private static final String[] primaryKeyFields = {
      PROP_ACCT_ISN, PROP_MODFDT
  };

  private String bank;
  private String branch;
  private String module;
  private String scheme;
  private String acctNo;
  private long acctIsn;
  private String custId;
  /**
   * The index values are int and read as 0 when unset; the prints are held as strings.
   */
  private int oldfngrndx;
  private String oldfngrprnts;
  private int nwfngrndx;
  private String nwfngrprnts;
  private String userId;
  /**
   * A Timestamp rather than a Date, so key values on the same day can still differ by time of day.
   */
  private java.sql.Timestamp modfdt;
  private String reason;

  public FingerMasterHistoryBase(){
    super();
  }

  public FingerMasterHistoryBase(RowSet resultSet){
    super(resultSet);
  }

  public String[] getPrimaryKeyFields(){
    return primaryKeyFields;
  }

  public String getTableName(){
    return TABLE_NAME;
  }

  /**
   * Builds a new array on each call from fieldMap's ordered key list.
   */
  public String[] getLogicalFields() {
    return (String[]) fieldMap.getOrderedKeyList().toArray(new String[]{});
  }

  public String getDbColumnFor(String fieldName) {
    DbFieldMap map = (DbFieldMap) fieldMap.get(fieldName);
    return map.getDbColName();
  }

  public boolean isModifiable(String fieldName) {
    DbFieldMap map = (DbFieldMap) fieldMap.get(fieldName);
    return map.isModifiable();
  }

  public String getGetterMethodFor(String fieldName) {
    DbFieldMap map = (DbFieldMap) fieldMap.get(fieldName);
    return map.getGetterMethodName();
  }

  /**
   * The first call inverts fieldMap into column to property, e.g. MODFDT to Modfdt and CUSTOMERID
   * to CustId. It fills a local map before assigning it to the volatile field, and later calls
   * return that same shared instance.
   */
  public HashMap getReverseMapping() {
    String[] fields = getLogicalFields();
    if(fields == null) return null;

    if(reverseMapping == null) {
      HashMap map = new HashMap(fields.length);
      for(int i=0; i<fields.length; i++) {
        String fieldName = fields[i];
        String dbColumnName = getDbColumnFor(fieldName);
        map.put(dbColumnName, fieldName);
      }
      reverseMapping = map;
    }

    return reverseMapping;
  }

  public String getBank(){
    return bank;
  }

  public void setBank(String value){
    this.bank = value;
  }

  public String getBranch(){
    return branch;
  }

  public void setBranch(String value){
    this.branch = value;
  }

  public String getModule(){
    return module;
  }

  public void setModule(String value){
    this.module = value;
  }

  public String getScheme(){
    return scheme;
  }

  public void setScheme(String value){
    this.scheme = value;
  }

  public String getAcctNo(){
    return acctNo;
  }

  public void setAcctNo(String value){
    this.acctNo = value;
  }

  public long getAcctIsn(){
    return acctIsn;
  }

  public void setAcctIsn(long value){
    this.acctIsn = value;
  }

  public String getCustId(){
    return custId;
  }

  public void setCustId(String value){
    this.custId = value;
  }

  public int getOldfngrndx(){
    return oldfngrndx;
  }

  public void setOldfngrndx(int value){
    this.oldfngrndx = value;
  }

  public String getOldfngrprnts(){
    return oldfngrprnts;
  }

  public void setOldfngrprnts(String value){
    this.oldfngrprnts = value;
  }

  public int getNwfngrndx(){
    return nwfngrndx;
  }

  public void setNwfngrndx(int value){
    this.nwfngrndx = value;
  }

  public String getNwfngrprnts(){
    return nwfngrprnts;
  }

  public void setNwfngrprnts(String value){
    this.nwfngrprnts = value;
  }

  public String getUserId(){
    return userId;
  }

  public void setUserId(String value){
    this.userId = value;
  }

  public java.sql.Timestamp getModfdt(){
    return modfdt;
  }

  public void setModfdt(java.sql.Timestamp value){
    this.modfdt = value;
  }

  /**
   * Reason is mapped here to column REASON, whereas the reason field in Finger has no mapping.
   */
  public String getReason(){
    return reason;
  }

  public void setReason(String value){
    this.reason = value;
  }
}
