/*
 * Maps one row of the FINGERMASTER table onto a bean. A static DmHashArray, filled at class load,
 * links each logical property to its column, getter name and flag. The instance lookup methods
 * read that table, and the reverse column map is built lazily from it. Ten properties are mapped,
 * and five of them form the key. Four more string fields have no mapping, so they never appear
 * among the logical fields or in the reverse map.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public class Finger extends DMPersist {

  private static DmHashArray fieldMap = new DmHashArray();
  private static volatile HashMap reverseMapping = null;

  public static final String TABLE_NAME = "FINGERMASTER";

  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_ACCT_ISN = "AcctIsn";
  public static final String PROP_CUST_ID = "CustId";
  public static final String PROP_SERIAL_NO = "SerialNo";
  public static final String PROP_FINGER_PRINTS = "FingerPrints";
  public static final String PROP_OPERATOR_ID = "OperatorId";
  public static final String PROP_OFFICER_ID = "OfficerId";
  /**
   * The value RgstrDt, not the constant's own name, is the fieldMap key and the stem of the getter
   * getRgstrDt.
   */
  public static final String PROP_REGISTRATION_DATE = "RgstrDt";
  public static final String PROP_FINGER_INDEX = "FingerIndex";

  static {
     // The flag is false for the five key properties and also for FingerIndex, stored in column
     // FNGRNDX; it is true for the other four.
     fieldMap.put(PROP_BANK, new DbFieldMap("Bank", "BANK", "getBank", false));
     fieldMap.put(PROP_BRANCH, new DbFieldMap("Branch", "BRANCH", "getBranch", false));
     fieldMap.put(PROP_ACCT_ISN, new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn", false));
     fieldMap.put(PROP_CUST_ID, new DbFieldMap("CustId", "CUSTOMERID", "getCustId", false));
     fieldMap.put(PROP_SERIAL_NO, new DbFieldMap("SerialNo", "SERIALNO", "getSerialNo", false));
     fieldMap.put(PROP_FINGER_PRINTS, new DbFieldMap("FingerPrints", "FINGERPRINTS", "getFingerPrints", true));
     fieldMap.put(PROP_OPERATOR_ID, new DbFieldMap("OperatorId", "OPERATORID", "getOperatorId", true));
     fieldMap.put(PROP_OFFICER_ID, new DbFieldMap("OfficerId", "OFFICERID", "getOfficerId", true));
     fieldMap.put(PROP_REGISTRATION_DATE, new DbFieldMap("RgstrDt", "RGSTRDT", "getRgstrDt", true));
     fieldMap.put(PROP_FINGER_INDEX, new DbFieldMap("FingerIndex", "FNGRNDX", "getFingerIndex", false));
  }

  /**
   * The key is Bank, Branch, AcctIsn, CustId and SerialNo; FingerIndex is not part of it, so rows
   * for the same customer and account are told apart by SerialNo.
   */
  private static final String[] primaryKeyFields = {
      PROP_BANK, PROP_BRANCH, PROP_ACCT_ISN, PROP_CUST_ID, PROP_SERIAL_NO
  };

  private String bank;
  private String branch;
  private long acctIsn;
  private String custId;
  /**
   * serialNo and fingerIndex are int, unlike the long acctIsn; an unset one reads as 0.
   */
  private int serialNo;
  private String fingerPrints;
  private String operatorId;
  private String officerId;
  private java.sql.Timestamp rgstrDt;
  private int fingerIndex;
  //The following fields are not mapped to database columns.
  private String module;
  private String scheme;
  private String accNo;

  /**
   * Like the three fields above, reason has no fieldMap entry, so none of the lookup methods or
   * the reverse map know of it.
   */
  private String reason;


  public Finger(){
    super();
  }

  public Finger(RowSet resultSet){
    super(resultSet);
  }

  /**
   * Returns the shared static array, not a copy.
   */
  public String[] getPrimaryKeyFields(){
    return primaryKeyFields;
  }

  public String getTableName(){
    return TABLE_NAME;
  }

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
   * Built once and shared by all Finger instances: FINGERPRINTS maps back to FingerPrints and
   * FNGRNDX to FingerIndex, while module, scheme, accNo and reason are absent.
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

  public int getSerialNo(){
    return serialNo;
  }

  public void setSerialNo(int value){
    this.serialNo = value;
  }

  public String getFingerPrints(){
    return fingerPrints;
  }

  public void setFingerPrints(String value){
    this.fingerPrints = value;
  }

  public String getOperatorId(){
    return operatorId;
  }

  public void setOperatorId(String value){
    this.operatorId = value;
  }

  public String getOfficerId(){
    return officerId;
  }

  public void setOfficerId(String value){
    this.officerId = value;
  }

  public java.sql.Timestamp getRgstrDt(){
    return rgstrDt;
  }

  public void setRgstrDt(java.sql.Timestamp value){
    this.rgstrDt = value;
  }

  public int getFingerIndex(){
    return fingerIndex;
  }

  public void setFingerIndex(int value){
    this.fingerIndex = value;
  }

  /**
   * The accNo, module, scheme and reason accessors only hold values for callers; none of these
   * getters is registered in fieldMap.
   */
  public String getAccNo(){
    return accNo;
  }

  public void setAccNo(String value){
    this.accNo = value;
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

  public String getReason(){
    return reason;
  }

  public void setReason(String value){
    this.reason = value;
  }
}
