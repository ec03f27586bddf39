package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistance class for mapping drawaldetail database table
 * to a java bean.
 */
public abstract class DrawalDetailBase extends DMPersist {

  /**
   * Shared by every instance and filled once by the static block below. Keys are the PROP_ names,
   * and getLogicalFields takes its field order from this map's getOrderedKeyList.
   */
  private static DmHashArray fieldMappings;
  /**
   * Maps column name to logical name. It is built on the first getReverseMapping call and then
   * kept, shared by all instances and subclasses.
   */
  private static volatile HashMap reverseMapping;
  public static final String TABLE_NAME = "DRAWLDETAIL";

  //Field name definitions
  public static final String PROP_TRANSACTION_NO = "TransactionNo";
  public static final String PROP_TRANSACTION_DATE = "TransactionDate";
  public static final String PROP_BATCH_NO = "BatchNo";
  public static final String PROP_DRAWAL_NO = "DrawalNo";
  public static final String PROP_SUB_DRAWAL_NO = "SubDrawalNo";
  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_ACTIVITY_CODE = "ActivityCode";
  public static final String PROP_CROP_CODE = "CropCode";
  public static final String PROP_GENDER = "Gender";
  public static final String PROP_FARMER = "Farmer";
  public static final String PROP_SEASON = "Season";
  public static final String PROP_RELIGION = "Religion";
  public static final String PROP_DRAWAL_MIS_CODE = "DrawalMisCode";
  public static final String PROP_SUB_DRAWAL_UNIT = "SubDrawalUnit";
  public static final String PROP_SUB_DRAWAL_AMOUNT = "SubDrawalAmount";
  public static final String PROP_USER_ID = "UserId";
  public static final String PROP_OFFICER_ID = "OfficerId";

  //Field mapping definitions
  static{
    fieldMappings = new DmHashArray();
    // The getter named here is always "get" plus the PROP_ value. The last argument is false for
    // exactly the seven primaryKeyFields. TransactionDate is a key part here and not modifiable,
    // unlike TXNDATE in CreditSubsidyHistoryBase.
    fieldMappings.put(PROP_TRANSACTION_NO, new DbFieldMap(PROP_TRANSACTION_NO,"TXNNO","getTransactionNo",false));
    fieldMappings.put(PROP_TRANSACTION_DATE, new DbFieldMap(PROP_TRANSACTION_DATE,"TXNDATE","getTransactionDate",false));
    fieldMappings.put(PROP_BATCH_NO, new DbFieldMap(PROP_BATCH_NO,"BATCHNO","getBatchNo",false));
    // Column spellings differ from property names: DrawalNo maps to DRAWLNO, SubDrawalNo to
    // SUBDRAWLNO, and TransactionNo to TXNNO. getReverseMapping turns them back.
    fieldMappings.put(PROP_DRAWAL_NO, new DbFieldMap(PROP_DRAWAL_NO,"DRAWLNO","getDrawalNo",false));
    fieldMappings.put(PROP_SUB_DRAWAL_NO, new DbFieldMap(PROP_SUB_DRAWAL_NO,"SUBDRAWLNO","getSubDrawalNo",false));
    fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK,"BANK","getBank",false));
    fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false));
    fieldMappings.put(PROP_ACTIVITY_CODE, new DbFieldMap(PROP_ACTIVITY_CODE,"ACTIVITYCODE","getActivityCode",true));
    // CropCode is held in an int, while the other numeric codes here are long, so getCropCode and
    // setCropCode take int.
    fieldMappings.put(PROP_CROP_CODE, new DbFieldMap(PROP_CROP_CODE,"CROPCODE","getCropCode",true));
    fieldMappings.put(PROP_GENDER, new DbFieldMap(PROP_GENDER,"GENDER","getGender",true));
    fieldMappings.put(PROP_FARMER, new DbFieldMap(PROP_FARMER,"FARMER","getFarmer",true));
    fieldMappings.put(PROP_SEASON, new DbFieldMap(PROP_SEASON,"SEASON","getSeason",true));
    fieldMappings.put(PROP_RELIGION, new DbFieldMap(PROP_RELIGION,"RELIGION","getReligion",true));
    fieldMappings.put(PROP_DRAWAL_MIS_CODE, new DbFieldMap(PROP_DRAWAL_MIS_CODE,"DRAWLMISCODE","getDrawalMisCode",true));
    fieldMappings.put(PROP_SUB_DRAWAL_UNIT, new DbFieldMap(PROP_SUB_DRAWAL_UNIT,"SUBDRAWLUNIT","getSubDrawalUnit",true));
    fieldMappings.put(PROP_SUB_DRAWAL_AMOUNT, new DbFieldMap(PROP_SUB_DRAWAL_AMOUNT,"SUBDRAWLAMOUNT","getSubDrawalAmount",true));
    fieldMappings.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID,"USERID","getUserId",true));
    fieldMappings.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID,"OFFICERID","getOfficerId",true));
  }

  /**
   * default no-args constructor
   */
  public DrawalDetailBase(){
  }

  /**
   * Constructor taking a RowSet
   * @param rs
   */
  public DrawalDetailBase(RowSet rs){
    super(rs);
  }

  //Fields declaration

  /**
  * The transactionNo field
  */
  private long transactionNo;

  /**
  * The transactionDate field
  */
  private java.sql.Date transactionDate;

  /**
  * The batchNo field
  */
  private long batchNo;

  /**
  * The drawalNo field
  */
  private long drawalNo;

  /**
  * The subDrawalNo field
  */
  private long subDrawalNo;

  /**
   * The bank field
   */
  private String bank;

  /**
   * The branch field
   */
  private String branch;

  /**
   * The activityCode field
   */
  private String activityCode;

  /**
  * The cropCode field
  */
  private int cropCode;

  /**
   * The gender field
   */
  private String gender;

  /**
   * The farmer field
   */
  private String farmer;

  /**
   * The season field
   */
  private String season;

  /**
   * The religion field
   */
  private String religion;

  /**
   * The drawalMisCode field
   */
  private String drawalMisCode;

  /**
  * The subDrawalUnit field
  */
  private long subDrawalUnit;

  /**
   * The subDrawalAmount field
   */
  private double subDrawalAmount;

  /**
   * The userId field
   */
  private String userId;

  /**
   * The officerId field
   */
  private String officerId;

  /**
   * Every entry must be a PROP_ key in fieldMappings. The same array is returned by every
   * getPrimaryKeyFields call, so writing into it changes the key list for all instances.
   */
  private static final String[] primaryKeyFields = new String[] {PROP_TRANSACTION_NO,PROP_TRANSACTION_DATE,PROP_BATCH_NO,PROP_DRAWAL_NO,PROP_SUB_DRAWAL_NO,PROP_BANK,PROP_BRANCH};

  /**
  * Returns an array of primary key fields of the database table related to this Persistance.
  * @return String[]
  */
  public String[] getPrimaryKeyFields(){
    return primaryKeyFields;
  }

  /**
  * Returns the name of the database table associated with this Persistance.
  * @return String
  */
  public String getTableName() {
    return TABLE_NAME;
  }

  /**
   * Returns the array containing the preferred property names
   * to be used - one for every database column
   * @return String[]
   */
  public String[] getLogicalFields(){
    // Returns a fresh array on each call, with one entry per put in the static block (18 here).
    return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
  }

  /**
   * Returns the name of Database column corresponding
   * to the preferred specified property name
   * @param property
   * @return String
   */
  public String getDbColumnFor(String property){
    // property must be one of the PROP_ names, and the looked-up value is cast to DbFieldMap
    // without a check.
    return ((DbFieldMap)fieldMappings.get(property)).getDbColName();
  }

  /**
   * Returns whether the specified property may be modified.
   * @param property
   * @return boolean
   */
  public boolean isModifiable(String property){
    return ((DbFieldMap)fieldMappings.get(property)).isModifiable();
  }

  /**
   * Returns the get-method name for the specified
   * property name
   * @param property
   * @return String
   */
  public String getGetterMethodFor(String property){
    return ((DbFieldMap)fieldMappings.get(property)).getGetterMethodName();
  }

  /**
   * This is the inverse of getDbColumnFor, e.g. "SUBDRAWLNO" -> "SubDrawalNo". It returns the
   * shared map itself, not a copy.
   */
  public HashMap getReverseMapping(){
    String[] fields = getLogicalFields();
    // getLogicalFields as written never returns null, so this only matters for an override.
    if (fields == null) return null;

    // The map is static, so the first caller's getLogicalFields and getDbColumnFor decide its
    // content for the whole class.
    if (reverseMapping == null){
      HashMap map = new HashMap(fields.length);
      String dbCol,logicalName;
      for (int i=0; i < fields.length; i++){
        logicalName = fields[i];
        dbCol = getDbColumnFor(logicalName);
        // If two properties shared a column, only the later one would survive here.
        map.put(dbCol, logicalName);
      }
      reverseMapping = map;
    }
    return reverseMapping;
  }


  /**
   * Gets the TransactionNo property value
   *
   */
  public long getTransactionNo() {
    return this.transactionNo;
  }

  /**
   * Sets the TransactionNo property value
   * @param newTransactionNo
   *
   */
  public void setTransactionNo(long newTransactionNo) {
    this.transactionNo = newTransactionNo;
  }


  /**
   * Gets the TransactionDate property value
   *
   */
  public java.sql.Date getTransactionDate() {
    return this.transactionDate ;
  }

  /**
   * Sets the TransactionDate property value
   * @param newTransactionDate
   *
   */
  public void setTransactionDate(java.sql.Date newTransactionDate) {
    // Keeps the caller's mutable java.sql.Date object, so later changes to it change this key
    // part.
    this.transactionDate = newTransactionDate;
  }


  /**
   * Gets the BatchNo property value
   *
   */
  public long getBatchNo() {
    return this.batchNo;
  }

  /**
   * Sets the BatchNo property value
   * @param newBatchNo
   *
   */
  public void setBatchNo(long newBatchNo) {
    this.batchNo = newBatchNo;
  }


  /**
   * Gets the DrawalNo property value
   *
   */
  public long getDrawalNo() {
    return this.drawalNo;
  }

  /**
   * Sets the DrawalNo property value
   * @param newDrawalNo
   *
   */
  public void setDrawalNo(long newDrawalNo) {
    this.drawalNo = newDrawalNo;
  }


  /**
   * Gets the SubDrawalNo property value
   *
   */
  public long getSubDrawalNo() {
    // The five numeric key parts are primitive, so an unset one reads 0 rather than null.
    return this.subDrawalNo;
  }

  /**
   * Sets the SubDrawalNo property value
   * @param newSubDrawalNo
   *
   */
  public void setSubDrawalNo(long newSubDrawalNo) {
    this.subDrawalNo = newSubDrawalNo;
  }


  /**
   * Gets the Bank property value
   *
   */
  public String getBank() {
    return this.bank;
  }

  /**
   * Sets the Bank property value
   * @param newBank
   *
   */
  public void setBank(String newBank) {
    this.bank = newBank;
  }

  /**
   * Gets the Branch property value
   *
   */
  public String getBranch() {
    return this.branch;
  }

  /**
   * Sets the Branch property value
   * @param newBranch
   *
   */
  public void setBranch(String newBranch) {
    this.branch = newBranch;
  }

  /**
   * Gets the ActivityCode property value
   *
   */
  public String getActivityCode() {
    return this.activityCode;
  }

  /**
   * Sets the ActivityCode property value
   * @param newActivityCode
   *
   */
  public void setActivityCode(String newActivityCode) {
    this.activityCode = newActivityCode;
  }


  /**
   * Gets the CropCode property value
   *
   */
  public int getCropCode() {
    return this.cropCode;
  }

  /**
   * Sets the CropCode property value
   * @param newCropCode
   *
   */
  public void setCropCode(int newCropCode) {
    this.cropCode = newCropCode;
  }


  /**
   * Gets the Gender property value
   *
   */
  public String getGender() {
    return this.gender;
  }

  /**
   * Sets the Gender property value
   * @param newGender
   *
   */
  public void setGender(String newGender) {
    this.gender = newGender;
  }

  /**
   * Gets the Farmer property value
   *
   */
  public String getFarmer() {
    return this.farmer;
  }

  /**
   * Sets the Farmer property value
   * @param newFarmer
   *
   */
  public void setFarmer(String newFarmer) {
    this.farmer = newFarmer;
  }

  /**
   * Gets the Season property value
   *
   */
  public String getSeason() {
    return this.season;
  }

  /**
   * Sets the Season property value
   * @param newSeason
   *
   */
  public void setSeason(String newSeason) {
    this.season = newSeason;
  }

  /**
   * Gets the Religion property value
   *
   */
  public String getReligion() {
    return this.religion;
  }

  /**
   * Sets the Religion property value
   * @param newReligion
   *
   */
  public void setReligion(String newReligion) {
    this.religion = newReligion;
  }

  /**
   * Gets the DrawalMisCode property value
   *
   */
  public String getDrawalMisCode() {
    return this.drawalMisCode;
  }

  /**
   * Sets the DrawalMisCode property value
   * @param newDrawalMisCode
   *
   */
  public void setDrawalMisCode(String newDrawalMisCode) {
    this.drawalMisCode = newDrawalMisCode;
  }


  /**
   * Gets the SubDrawalUnit property value
   *
   */
  public long getSubDrawalUnit() {
    return this.subDrawalUnit;
  }

  /**
   * Sets the SubDrawalUnit property value
   * @param newSubDrawalUnit
   *
   */
  public void setSubDrawalUnit(long newSubDrawalUnit) {
    this.subDrawalUnit = newSubDrawalUnit;
  }


  /**
   * Gets the SubDrawalAmount property value
   *
   */
  public double getSubDrawalAmount() {
    return this.subDrawalAmount;
  }

  /**
   * Sets the SubDrawalAmount property value
   * @param newSubDrawalAmount
   *
   */
  public void setSubDrawalAmount(double newSubDrawalAmount) {
    // This is a double, so amounts carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
    this.subDrawalAmount = newSubDrawalAmount;
  }


  /**
   * Gets the UserId property value
   *
   */
  public String getUserId() {
    return this.userId;
  }

  /**
   * Sets the UserId property value
   * @param newUserId
   *
   */
  public void setUserId(String newUserId) {
    this.userId = newUserId;
  }

  /**
   * Gets the OfficerId property value
   *
   */
  public String getOfficerId() {
    return this.officerId;
  }

  /**
   * Sets the OfficerId property value
   * @param newOfficerId
   *
   */
  public void setOfficerId(String newOfficerId) {
    this.officerId = newOfficerId;
  }

}
