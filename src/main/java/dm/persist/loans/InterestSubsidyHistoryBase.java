/*
 * Represents one row of INTSUBSIDYHISTORY as a persistent object with a four-part key of bank,
 * branch, interest date and sequence number. The static field map links each property to its
 * column, getter name and modifiable flag. The key, column, modifiability and getter lookups all
 * read that map. The reverse column-to-property map is built from it on first request and shared
 * by every instance. Getters and setters hold the values, and their names must match the
 * registered getter names.
 */
package dm.persist.loans;

import javax.sql.RowSet;

/**
 * base persistent object class to represent table- INTSUBSIDYHISTORY
 */
public abstract class InterestSubsidyHistoryBase extends  dm.persist.common.DMPersist  {
  
  /**
   * Filled with thirteen entries by the static block, keyed by logical property name, and only
   * read afterwards.
   */
  private static dm.bean.utils.DmHashArray fieldMap=new dm.bean.utils.DmHashArray();
  
  /**
   * Null until the first getReverseMapping call. It is volatile so the fully built map is visible
   * to other threads once assigned.
   */
  private static volatile java.util.HashMap reverseMapping=null;
  
  public static final String TABLE_NAME="INTSUBSIDYHISTORY";
  
  public static final String PROP_BANK="Bank";
  public static final String PROP_BRANCH="Branch";
  public static final String PROP_INTEREST_DATE="InterestDate";
  public static final String PROP_SEQUENCE_SR_NO="SequenceSrNo";
  public static final String PROP_PRODUCT_CODE="ProductCode";
  public static final String PROP_MODULE="Module";
  public static final String PROP_SCHEME="Scheme";
  public static final String PROP_ACCT_NO="AcctNo";
  public static final String PROP_ACCT_ISN="AcctIsn";
  public static final String PROP_INTEREST_AMOUNT="InterestAmount";
  public static final String PROP_CREDIT_RECEIVABLE="CreditReceivable";
  public static final String PROP_PENDING_INTEREST="PendingInterest";
  public static final String PROP_STATUS="Status";
  
  /**
   * Each of these four key properties is registered as not modifiable, while the nine others are
   * modifiable.
   */
  private static final String[] primaryKeyFields={PROP_BANK,PROP_BRANCH,PROP_INTEREST_DATE,PROP_SEQUENCE_SR_NO};
  
  static {
    //fieldName,dbColName,getterMethod,modifiable
    fieldMap.put(PROP_BANK,new dm.persist.common.DbFieldMap(PROP_BANK,"BANK","getBank",false));
    fieldMap.put(PROP_BRANCH,new dm.persist.common.DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false));
    fieldMap.put(PROP_INTEREST_DATE,new dm.persist.common.DbFieldMap(PROP_INTEREST_DATE,"INTERESTDATE","getInterestDate",false));
    // Several properties use shortened or different column names: SequenceSrNo is SEQSRNO, AcctNo
    // and AcctIsn are ACCOUNTNO and ACCOUNTISN, CreditReceivable is CREDITRECV and PendingInterest
    // is PENDINGINT.
    fieldMap.put(PROP_SEQUENCE_SR_NO,new dm.persist.common.DbFieldMap(PROP_SEQUENCE_SR_NO,"SEQSRNO","getSequenceSrNo",false));
    fieldMap.put(PROP_PRODUCT_CODE,new dm.persist.common.DbFieldMap(PROP_PRODUCT_CODE,"PRODUCTCODE","getProductCode",true));
    fieldMap.put(PROP_MODULE,new dm.persist.common.DbFieldMap(PROP_MODULE,"MODULE","getModule",true));
    fieldMap.put(PROP_SCHEME,new dm.persist.common.DbFieldMap(PROP_SCHEME,"SCHEME","getScheme",true));
    fieldMap.put(PROP_ACCT_NO,new dm.persist.common.DbFieldMap(PROP_ACCT_NO,"ACCOUNTNO","getAcctNo",true));
    fieldMap.put(PROP_ACCT_ISN,new dm.persist.common.DbFieldMap(PROP_ACCT_ISN,"ACCOUNTISN","getAcctIsn",true));
    fieldMap.put(PROP_INTEREST_AMOUNT,new dm.persist.common.DbFieldMap(PROP_INTEREST_AMOUNT,"INTERESTAMOUNT","getInterestAmount",true));
    fieldMap.put(PROP_CREDIT_RECEIVABLE,new dm.persist.common.DbFieldMap(PROP_CREDIT_RECEIVABLE,"CREDITRECV","getCreditReceivable",true));
    fieldMap.put(PROP_PENDING_INTEREST,new dm.persist.common.DbFieldMap(PROP_PENDING_INTEREST,"PENDINGINT","getPendingInterest",true));
    // The subclass declares "P" as its pending status value for this column.
    fieldMap.put(PROP_STATUS,new dm.persist.common.DbFieldMap(PROP_STATUS,"STATUS","getStatus",true));
  }
  
  public InterestSubsidyHistoryBase () {
  }
  
  public InterestSubsidyHistoryBase (RowSet rs) {
    super(rs);
  }
  
  /**
   * Hands out the shared static array, so writing into it would change the key for all instances.
   */
  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }
  
  public String getTableName() {
    return TABLE_NAME;
  }
  
  public String[] getLogicalFields() {
    // Returns a newly built array of the map's keys in the order its ordered key list gives.
    return (String[])fieldMap.getOrderedKeyList().toArray(new String[]{});
  }
  
  public String getDbColumnFor(String logicalFieldName) {
    // For example "SequenceSrNo" gives "SEQSRNO". If get yields null for an unregistered name, the
    // chained call throws NullPointerException.
    return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalFieldName)).getDbColName();
  }
  
  public boolean isModifiable(String logicalFieldName) {
    // For example "Bank" gives false and "Status" gives true.
    return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalFieldName)).isModifiable();
  }
  
  public String getGetterMethodFor(String logicalFieldName) {
    // For example "InterestAmount" gives "getInterestAmount", which must name a real method below.
    return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalFieldName)).getGetterMethodName();
  }
  
  /**
   * Builds a column-to-property map sized for the thirteen fields, such as "CREDITRECV" to
   * "CreditReceivable". It is built once into a local map and then published. A racing first call
   * may build a second, identical map. Callers share the result and must not modify it.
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
  
  //interestDate
  private java.sql.Date interestDate;
  
  public java.sql.Date getInterestDate() {
    return interestDate;
  }
  
  public void setInterestDate(java.sql.Date interestDate) {
    this.interestDate=interestDate;
  }
  
  //sequenceSrNo
  private long sequenceSrNo;
  
  /**
   * A primitive key part, so it reads 0 until set.
   */
  public long getSequenceSrNo() {
    return sequenceSrNo;
  }
  
  public void setSequenceSrNo(long sequenceSrNo) {
    this.sequenceSrNo=sequenceSrNo;
  }
  
  //productCode
  private String productCode;
  
  public String getProductCode() {
    return productCode;
  }
  
  public void setProductCode(String productCode) {
    this.productCode=productCode;
  }
  
  //module
  private String module;
  
  public String getModule() {
    return module;
  }
  
  public void setModule(String module) {
    this.module=module;
  }
  
  //scheme
  private String scheme;
  
  public String getScheme() {
    return scheme;
  }
  
  public void setScheme(String scheme) {
    this.scheme=scheme;
  }
  
  //acctNo
  private String acctNo;
  
  public String getAcctNo() {
    return acctNo;
  }
  
  public void setAcctNo(String acctNo) {
    this.acctNo=acctNo;
  }
  
  //acctIsn
  private long acctIsn;
  
  public long getAcctIsn() {
    return acctIsn;
  }
  
  public void setAcctIsn(long acctIsn) {
    this.acctIsn=acctIsn;
  }
  
  //interestAmount
  private double interestAmount;
  
  /**
   * This amount and the two below are primitive doubles, so they read 0.0 until set.
   */
  public double getInterestAmount() {
    return interestAmount;
  }
  
  public void setInterestAmount(double interestAmount) {
    this.interestAmount=interestAmount;
  }
  
  //creditReceivable
  private double creditReceivable;
  
  public double getCreditReceivable() {
    return creditReceivable;
  }
  
  public void setCreditReceivable(double creditReceivable) {
    this.creditReceivable=creditReceivable;
  }
  
  //pendingInterest
  private double pendingInterest;
  
  public double getPendingInterest() {
    return pendingInterest;
  }
  
  public void setPendingInterest(double pendingInterest) {
    this.pendingInterest=pendingInterest;
  }
  
  //status
  private String status;
  
  public String getStatus() {
    return status;
  }
  
  public void setStatus(String status) {
    this.status=status;
  }
  
}
