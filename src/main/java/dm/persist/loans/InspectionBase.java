/*
 * Represents one row of the INSPECTIONS table as a persistent object. A static map ties each
 * logical property name to its column, getter method name and modifiable flag. The lookup methods
 * answer from that map for the shared persistence code. Property values sit in plain fields with
 * getters and setters, whose names must match the getter names registered in the map. The reverse
 * column-to-property map is built on first use and then shared by every instance.
 */
package dm.persist.loans;

import javax.sql.RowSet;

public abstract class InspectionBase extends dm.persist.common.DMPersist {
  
  /**
   * Keyed by logical property name and filled with ten entries by the static block below. It is
   * only read afterwards, so every instance sees the same entries.
   */
  private static dm.bean.utils.DmHashArray fieldMap=new dm.bean.utils.DmHashArray();
  
  /**
   * Maps column names to property names. It stays null until the first getReverseMapping call
   * builds it, and is volatile so a thread that sees it non-null also sees its filled entries.
   */
  private static volatile java.util.HashMap reverseMapping=null;
  
  public static final String TABLE_NAME="INSPECTIONS";
  
  public static final String PROP_BANK="Bank";
  public static final String PROP_BRANCH="Branch";
  public static final String PROP_DATE_OF_INSPECTION="DateOfInspection";
  public static final String PROP_INSPECTION_DETAILS="InspectionDetails";
  public static final String PROP_INSPECTION_STATUS="InspectionStatus";
  public static final String PROP_OPERATOR_ID="OperatorId";
  public static final String PROP_OFFICE_ID="OfficeId";
  public static final String PROP_CUST_ISN="CustIsn";
  public static final String PROP_CUST_ID="CustId";
  public static final String PROP_SECURITY_CODE="SecurityCode";
  
  /**
   * These three key properties are exactly the ones registered below as not modifiable; the other
   * seven are flagged modifiable.
   */
  private static final String[] primaryKeyFields={PROP_DATE_OF_INSPECTION,PROP_CUST_ISN,PROP_SECURITY_CODE};
  
  static {
    //fieldName,dbColName,getterMethod,modifiable
    fieldMap.put(PROP_BANK,new dm.persist.common.DbFieldMap(PROP_BANK,"BANK","getBank",true));
    fieldMap.put(PROP_BRANCH,new dm.persist.common.DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",true));
    // A key column, so flagged false, like CustIsn and SecurityCode further down.
    fieldMap.put(PROP_DATE_OF_INSPECTION,new dm.persist.common.DbFieldMap(PROP_DATE_OF_INSPECTION,"DATEOFINSPECTION","getDateOfInspection",false));
    fieldMap.put(PROP_INSPECTION_DETAILS,new dm.persist.common.DbFieldMap(PROP_INSPECTION_DETAILS,"INSPECTIONDETAILS","getInspectionDetails",true));
    fieldMap.put(PROP_INSPECTION_STATUS,new dm.persist.common.DbFieldMap(PROP_INSPECTION_STATUS,"INSPECTIONSTATUS","getInspectionStatus",true));
    fieldMap.put(PROP_OPERATOR_ID,new dm.persist.common.DbFieldMap(PROP_OPERATOR_ID,"OPERATORID","getOperatorId",true));
    fieldMap.put(PROP_OFFICE_ID,new dm.persist.common.DbFieldMap(PROP_OFFICE_ID,"OFFICEID","getOfficeId",true));
    // Property and column names differ here (CustIsn becomes CUSTOMERISN, and CustId below becomes
    // CUSTOMERID), so code must go through getDbColumnFor rather than upper-casing a property
    // name.
    fieldMap.put(PROP_CUST_ISN,new dm.persist.common.DbFieldMap(PROP_CUST_ISN,"CUSTOMERISN","getCustIsn",false));
    fieldMap.put(PROP_CUST_ID,new dm.persist.common.DbFieldMap(PROP_CUST_ID,"CUSTOMERID","getCustId",true));
    fieldMap.put(PROP_SECURITY_CODE,new dm.persist.common.DbFieldMap(PROP_SECURITY_CODE,"SECURITYCODE","getSecurityCode",false));
  }
  
  public InspectionBase () {
  }
  
  public InspectionBase (RowSet rs) {
    super(rs);
  }
  
  /**
   * Returns the shared static array itself, not a copy, so a caller that writes into it changes
   * the key fields for every instance.
   */
  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }
  
  public String getTableName() {
    return TABLE_NAME;
  }
  
  public String[] getLogicalFields() {
    // Builds a new String array from the map's ordered key list on every call.
    return (String[])fieldMap.getOrderedKeyList().toArray(new String[]{});
  }
  
  public String getDbColumnFor(String logicalFieldName) {
    // Looks up the entry for the name, for example "CustIsn" gives "CUSTOMERISN". If get yields
    // null for a name never put in the map, the chained call throws NullPointerException.
    return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalFieldName)).getDbColName();
  }
  
  public boolean isModifiable(String logicalFieldName) {
    // Answers from the flag stored in the static block, for example "SecurityCode" gives false and
    // "InspectionStatus" gives true.
    return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalFieldName)).isModifiable();
  }
  
  public String getGetterMethodFor(String logicalFieldName) {
    // Returns the registered name, for example "getDateOfInspection". That name must stay in step
    // with the real method below of the same name.
    return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalFieldName)).getGetterMethodName();
  }
  
  /**
   * Inverts the field map, so column "DATEOFINSPECTION" maps back to "DateOfInspection". The map
   * is filled in a local variable and only then assigned, so no caller sees it half-filled. Two
   * threads racing on the first call may each build one, but both hold the same ten entries. Later
   * calls return the same shared HashMap, so callers must not change it.
   */
  public java.util.HashMap getReverseMapping() {
    String[] logicalFields=getLogicalFields();
    if(logicalFields==null) return null;
    if(reverseMapping==null) {
      java.util.HashMap map=new java.util.HashMap(logicalFields.length);
      for(int i=0;i<logicalFields.length;i++) {
        String s=logicalFields[i];
        String dbColName=getDbColumnFor(s);
        map.put(dbColName,s);
      }
      reverseMapping = map;
    }
    return reverseMapping;
  }
  
  
  
  /**
   * property setter/getter methods
   */
  
  //bank
  private String bank;
  
  public String getBank() {
    return bank;
  }
  
  public void setBank(String bank) {
    this.bank=bank;
  }
  
  //branch
  private String branch;
  
  public String getBranch() {
    return branch;
  }
  
  public void setBranch(String branch) {
    this.branch=branch;
  }
  
  //dateOfInspection
  private java.sql.Date dateOfInspection;
  
  /**
   * Part of the three-field key with CustIsn and SecurityCode.
   */
  public java.sql.Date getDateOfInspection() {
    return dateOfInspection;
  }
  
  public void setDateOfInspection(java.sql.Date dateOfInspection) {
    this.dateOfInspection=dateOfInspection;
  }
  
  //inspectionDetails
  private String inspectionDetails;
  
  public String getInspectionDetails() {
    return inspectionDetails;
  }
  
  public void setInspectionDetails(String inspectionDetails) {
    this.inspectionDetails=inspectionDetails;
  }
  
  //inspectionStatus
  private String inspectionStatus;
  
  public String getInspectionStatus() {
    return inspectionStatus;
  }
  
  public void setInspectionStatus(String inspectionStatus) {
    this.inspectionStatus=inspectionStatus;
  }
  
  //operatorId
  private String operatorId;
  
  public String getOperatorId() {
    return operatorId;
  }
  
  public void setOperatorId(String operatorId) {
    this.operatorId=operatorId;
  }
  
  //officeId
  private String officeId;
  
  public String getOfficeId() {
    return officeId;
  }
  
  public void setOfficeId(String officeId) {
    this.officeId=officeId;
  }
  
  //custIsn
  private long custIsn;
  
  /**
   * A primitive, so an instance whose value was never set reports 0 for this key part rather than
   * null.
   */
  public long getCustIsn() {
    return custIsn;
  }
  
  public void setCustIsn(long custIsn) {
    this.custIsn=custIsn;
  }
  
  //custId
  private String custId;
  
  public String getCustId() {
    return custId;
  }
  
  public void setCustId(String custId) {
    this.custId=custId;
  }
  
  //securityCode
  private String securityCode;
  
  public String getSecurityCode() {
    return securityCode;
  }
  
  public void setSecurityCode(String securityCode) {
    this.securityCode=securityCode;
  }
  
}
