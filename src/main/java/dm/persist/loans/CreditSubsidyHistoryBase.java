package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistance class for mapping creditsubsidyhistory database table
 * to a java bean.
 */
public abstract class CreditSubsidyHistoryBase extends DMPersist {

  /**
   * Shared by every instance and filled once by the static block below. Keys are the PROP_ names,
   * and each value holds the column name, the getter name and the modifiable flag.
   * getLogicalFields takes its field order from this map's getOrderedKeyList.
   */
  private static DmHashArray fieldMappings;
  /**
   * Maps column name to logical name. It is built on the first getReverseMapping call and then
   * kept for the life of the class, shared by all instances and subclasses.
   */
  private static volatile HashMap reverseMapping;
  public static final String TABLE_NAME = "CRSUBSIDYHISTORY";

  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_INTEREST_DATE = "InterestDate";
  public static final String PROP_SEQUENCE_SR_NO = "SequenceSrNo";
  public static final String PROP_PRODUCT_CODE = "ProductCode";
  public static final String PROP_MODULE = "Module";
  public static final String PROP_SCHEME = "Scheme";
  public static final String PROP_ACCT_NO = "AcctNo";
  public static final String PROP_ACCT_ISN = "AcctIsn";
  public static final String PROP_CREDIT_AMOUNT = "CreditAmount";
  public static final String PROP_TRANSACTION_DATE = "TransactionDate";
  public static final String PROP_TRANSACTION_STATUS = "TransactionStatus";
  public static final String PROP_BATCH_NO = "BatchNo";
  public static final String PROP_DEBIT_MODULE = "DebitModule";
  public static final String PROP_DEBIT_SCHEME = "DebitScheme";
  public static final String PROP_DEBIT_ACCT_NO = "DebitAcctNo";

  //Field mapping definitions
  static{
    fieldMappings = new DmHashArray();
    // The getter named here is always "get" plus the PROP_ value, so renaming a getter means
    // changing this string too. The last argument is false for exactly the seven primaryKeyFields,
    // so keep the two lists in step.
    fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK,"BANK","getBank",false));
    fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false));
    fieldMappings.put(PROP_INTEREST_DATE, new DbFieldMap(PROP_INTEREST_DATE,"INTERESTDATE","getInterestDate",false));
    // Column names need not match property names: SequenceSrNo maps to SEQSRNO, AcctNo to
    // ACCOUNTNO, and TransactionDate to TXNDATE. Each column appears once, which getReverseMapping
    // relies on.
    fieldMappings.put(PROP_SEQUENCE_SR_NO, new DbFieldMap(PROP_SEQUENCE_SR_NO,"SEQSRNO","getSequenceSrNo",false));
    fieldMappings.put(PROP_PRODUCT_CODE, new DbFieldMap(PROP_PRODUCT_CODE,"PRODUCTCODE","getProductCode",false));
    fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE,"MODULE","getModule",true));
    fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME,"SCHEME","getScheme",true));
    fieldMappings.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO,"ACCOUNTNO","getAcctNo",true));
    fieldMappings.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN,"ACCOUNTISN","getAcctIsn",false));
    fieldMappings.put(PROP_CREDIT_AMOUNT, new DbFieldMap(PROP_CREDIT_AMOUNT,"CREDITAMOUNT","getCreditAmount",true));
    fieldMappings.put(PROP_TRANSACTION_DATE, new DbFieldMap(PROP_TRANSACTION_DATE,"TXNDATE","getTransactionDate",true));
    fieldMappings.put(PROP_TRANSACTION_STATUS, new DbFieldMap(PROP_TRANSACTION_STATUS,"TXNSTATUS","getTransactionStatus",true));
    fieldMappings.put(PROP_BATCH_NO, new DbFieldMap(PROP_BATCH_NO,"BATCHNO","getBatchNo",false));
    fieldMappings.put(PROP_DEBIT_MODULE, new DbFieldMap(PROP_DEBIT_MODULE,"DRMODULE","getDebitModule",true));
    fieldMappings.put(PROP_DEBIT_SCHEME, new DbFieldMap(PROP_DEBIT_SCHEME,"DRSCHEME","getDebitScheme",true));
    fieldMappings.put(PROP_DEBIT_ACCT_NO, new DbFieldMap(PROP_DEBIT_ACCT_NO,"DRACCOUNTNO","getDebitAcctNo",true));
  }

  /**
   * default no-args constructor
   */
  public CreditSubsidyHistoryBase(){
  }

  /**
   * Constructor taking a RowSet
   * @param rs
   */
  public CreditSubsidyHistoryBase(RowSet rs){
    super(rs);
  }

  //Fields declaration

  /**
   * The bank field
   */
  private String bank;

  /**
   * The branch field
   */
  private String branch;

  /**
  * The interestDate field
  */
  private java.sql.Date interestDate;

  /**
  * The sequenceSrNo field
  */
  private long sequenceSrNo;

  /**
  * The productCode field
  */
  private String productCode;

  /**
   * The module field
   */
  private String module;

  /**
   * The scheme field
   */
  private String scheme;

  /**
   * The acctNo field
   */
  private String acctNo;

  /**
  * The acctIsn field
  */
  private long acctIsn;

  /**
   * The creditAmount field
   */
  private double creditAmount;

  /**
  * The transactionDate field
  */
  private java.sql.Date transactionDate;

  /**
   * The transactionStatus field
   */
  private String transactionStatus;

  /**
  * The batchNo field
  */
  private long batchNo;

  /**
   * The debitModule field
   */
  private String debitModule;

  /**
   * The debitScheme field
   */
  private String debitScheme;

  /**
   * The debitAcctNo field
   */
  private String debitAcctNo;

  /**
   * Every entry must be a PROP_ key in fieldMappings. getPrimaryKeyFields hands out this same
   * array, so a caller that writes into it changes the key list for all instances.
   */
  private static final String[] primaryKeyFields = new String[] {PROP_BANK,PROP_BRANCH,PROP_INTEREST_DATE,PROP_SEQUENCE_SR_NO,PROP_PRODUCT_CODE,PROP_ACCT_ISN,PROP_BATCH_NO};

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
    // Returns a fresh array on each call, with one entry per put in the static block (16 here).
    return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
  }

  /**
   * Returns the name of Database column corresponding
   * to the preferred specified property name
   * @param property
   * @return String
   */
  public String getDbColumnFor(String property){
    // property must be one of the PROP_ names. The result is cast without a check, so the map must
    // hold only DbFieldMap values.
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
   * This is the inverse of getDbColumnFor, e.g. "ACCOUNTNO" -> "AcctNo" and "DRACCOUNTNO" ->
   * "DebitAcctNo". It returns the shared map itself, not a copy.
   */
  public HashMap getReverseMapping(){
    String[] fields = getLogicalFields();
    // getLogicalFields as written never returns null, so this only matters for an override.
    if (fields == null) return null;

    // The map is static, so it is filled from whichever instance calls first. A subclass override
    // of getLogicalFields or getDbColumnFor would fix the content for the whole class.
    if (reverseMapping == null){
      HashMap map = new HashMap(fields.length);
      String dbCol,logicalName;
      for (int i=0; i < fields.length; i++){
        logicalName = fields[i];
        dbCol = getDbColumnFor(logicalName);
        // If two properties mapped to one column, only the later one would be kept here.
        map.put(dbCol, logicalName);
      }
      reverseMapping = map;
    }
    return reverseMapping;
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
   * Gets the InterestDate property value
   *
   */
  public java.sql.Date getInterestDate() {
    return this.interestDate ;
  }

  /**
   * Sets the InterestDate property value
   * @param newInterestDate
   *
   */
  public void setInterestDate(java.sql.Date newInterestDate) {
    // Keeps the caller's java.sql.Date object, which is mutable, so changing it afterwards changes
    // this field.
    this.interestDate = newInterestDate;
  }


  /**
   * Gets the SequenceSrNo property value
   *
   */
  public long getSequenceSrNo() {
    // SequenceSrNo, AcctIsn and BatchNo are primitive, so an unset key part reads 0 rather than
    // null.
    return this.sequenceSrNo;
  }

  /**
   * Sets the SequenceSrNo property value
   * @param newSequenceSrNo
   *
   */
  public void setSequenceSrNo(long newSequenceSrNo) {
    this.sequenceSrNo = newSequenceSrNo;
  }


  /**
   * Gets the ProductCode property value
   *
   */
  public String getProductCode() {
    return this.productCode;
  }

  /**
   * Sets the ProductCode property value
   * @param newProductCode
   *
   */
  public void setProductCode(String newProductCode) {
    this.productCode = newProductCode;
  }


  /**
   * Gets the Module property value
   *
   */
  public String getModule() {
    return this.module;
  }

  /**
   * Sets the Module property value
   * @param newModule
   *
   */
  public void setModule(String newModule) {
    this.module = newModule;
  }

  /**
   * Gets the Scheme property value
   *
   */
  public String getScheme() {
    return this.scheme;
  }

  /**
   * Sets the Scheme property value
   * @param newScheme
   *
   */
  public void setScheme(String newScheme) {
    this.scheme = newScheme;
  }

  /**
   * Gets the AcctNo property value
   *
   */
  public String getAcctNo() {
    return this.acctNo;
  }

  /**
   * Sets the AcctNo property value
   * @param newAcctNo
   *
   */
  public void setAcctNo(String newAcctNo) {
    this.acctNo = newAcctNo;
  }


  /**
   * Gets the AcctIsn property value
   *
   */
  public long getAcctIsn() {
    return this.acctIsn;
  }

  /**
   * Sets the AcctIsn property value
   * @param newAcctIsn
   *
   */
  public void setAcctIsn(long newAcctIsn) {
    this.acctIsn = newAcctIsn;
  }


  /**
   * Gets the CreditAmount property value
   *
   */
  public double getCreditAmount() {
    // This is a double, so sums carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
    return this.creditAmount;
  }

  /**
   * Sets the CreditAmount property value
   * @param newCreditAmount
   *
   */
  public void setCreditAmount(double newCreditAmount) {
    this.creditAmount = newCreditAmount;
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
    this.transactionDate = newTransactionDate;
  }


  /**
   * Gets the TransactionStatus property value
   *
   */
  public String getTransactionStatus() {
    return this.transactionStatus;
  }

  /**
   * Sets the TransactionStatus property value
   * @param newTransactionStatus
   *
   */
  public void setTransactionStatus(String newTransactionStatus) {
    this.transactionStatus = newTransactionStatus;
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
   * Gets the DebitModule property value
   *
   */
  public String getDebitModule() {
    return this.debitModule;
  }

  /**
   * Sets the DebitModule property value
   * @param newDebitModule
   *
   */
  public void setDebitModule(String newDebitModule) {
    this.debitModule = newDebitModule;
  }

  /**
   * Gets the DebitScheme property value
   *
   */
  public String getDebitScheme() {
    return this.debitScheme;
  }

  /**
   * Sets the DebitScheme property value
   * @param newDebitScheme
   *
   */
  public void setDebitScheme(String newDebitScheme) {
    this.debitScheme = newDebitScheme;
  }

  /**
   * Gets the DebitAcctNo property value
   *
   */
  public String getDebitAcctNo() {
    return this.debitAcctNo;
  }

  /**
   * Sets the DebitAcctNo property value
   * @param newDebitAcctNo
   *
   */
  public void setDebitAcctNo(String newDebitAcctNo) {
    this.debitAcctNo = newDebitAcctNo;
  }

}
