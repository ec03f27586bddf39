/*
 * Maps one row of the EXCEPTIONALTXNS table onto a bean with one private field, getter and setter
 * per column. A static DmHashArray, filled once at class load, ties each logical property name to
 * its column name, its getter name and a flag. The instance methods answer lookups against that
 * table: the column for a property, its flag, its getter name, and a reverse map from column to
 * property. Five properties make up the primary key. Both constructors hand off to DMPersist, one
 * of them with a RowSet, and since the class is abstract, every subclass shares this static state.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ExceptionalTxnsBase extends DMPersist {

  /**
   * Keyed by the PROP_ values below and static, so all instances and subclasses share one table.
   * It must stay declared above the static block, because Java runs static initializers in source
   * order and the block reads it.
   */
  private static DmHashArray fieldMap = new DmHashArray();
  /**
   * Column-to-property map, built on the first call to getReverseMapping and reused afterwards;
   * volatile, so a thread that sees the reference also sees the fully filled map that was assigned
   * to it.
   */
  private static volatile HashMap reverseMapping = null;

  public static final String TABLE_NAME = "EXCEPTIONALTXNS";

  /**
   * These strings are the keys of fieldMap and the values getLogicalFields returns, so every
   * lookup method must be given one of them exactly.
   */
  public static final String PROP_TRANSACTION_NO = "TransactionNo";
  public static final String PROP_TRANSACTION_DATE = "TransactionDate";
  public static final String PROP_ENTERED_TIME = "EnteredTime";
  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_MODULE = "Module";
  public static final String PROP_SCHEME = "Scheme";
  public static final String PROP_ACCT_NO = "AcctNo";
  public static final String PROP_ACCT_ISN = "AcctIsn";
  public static final String PROP_EXCEPTION_CODE = "ExceptionCode";
  public static final String PROP_TRANSACTION_AMOUNT = "TransactionAmount";
  public static final String PROP_BAL_BEFORE_AUTHORISATION = "BalBeforeAuthorisation";
  public static final String PROP_INSTRUMENT_TYPE = "InstrumentType";
  public static final String PROP_CHEQUE_NO = "ChequeNo";
  public static final String PROP_CHEQUE_DATE = "ChequeDate";
  public static final String PROP_TRANSACTION_INDICATOR = "TransactionIndicator";
  public static final String PROP_PARTICULARS = "Particulars";
  public static final String PROP_CLEAR_BALANCE = "ClearBalance";
  public static final String PROP_AUTHORISE_TIME = "AuthoriseTime";
  public static final String PROP_OPERATOR_ID = "OperatorId";
  public static final String PROP_OFFICER_ID = "OfficerId";
  public static final String PROP_EXCEPTION_DESC = "ExceptionDesc";
  public static final String PROP_SERIES = "Series";

  static {
     // Each entry gives the logical name, the table column, the getter that reads it, and a flag.
     // The flag is false for exactly the five primary-key properties and true for the other
     // eighteen. Column names often differ from property names, e.g. AcctNo is stored in ACCOUNTNO
     // and BalBeforeAuthorisation in BLNCBFRATHRSN.
     fieldMap.put(PROP_TRANSACTION_NO, new DbFieldMap("TransactionNo", "TXNNO", "getTransactionNo", false));
     fieldMap.put(PROP_TRANSACTION_DATE, new DbFieldMap("TransactionDate", "TXNDATE", "getTransactionDate", false));
     fieldMap.put(PROP_ENTERED_TIME, new DbFieldMap("EnteredTime", "ENTEREDTIME", "getEnteredTime", true));
     fieldMap.put(PROP_BANK, new DbFieldMap("Bank", "BANK", "getBank", false));
     fieldMap.put(PROP_BRANCH, new DbFieldMap("Branch", "BRANCH", "getBranch", false));
     fieldMap.put(PROP_MODULE, new DbFieldMap("Module", "MODULE", "getModule", true));
     fieldMap.put(PROP_SCHEME, new DbFieldMap("Scheme", "SCHEME", "getScheme", true));
     fieldMap.put(PROP_ACCT_NO, new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo", true));
     fieldMap.put(PROP_ACCT_ISN, new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn", true));
     fieldMap.put(PROP_EXCEPTION_CODE, new DbFieldMap("ExceptionCode", "EXCEPTIONCODE", "getExceptionCode", false));
     fieldMap.put(PROP_TRANSACTION_AMOUNT, new DbFieldMap("TransactionAmount", "TXNAMOUNT", "getTransactionAmount", true));
     fieldMap.put(PROP_BAL_BEFORE_AUTHORISATION, new DbFieldMap("BalBeforeAuthorisation", "BLNCBFRATHRSN", "getBalBeforeAuthorisation", true));
     fieldMap.put(PROP_INSTRUMENT_TYPE, new DbFieldMap("InstrumentType", "INSTRUMENTTYPE", "getInstrumentType", true));
     fieldMap.put(PROP_CHEQUE_NO, new DbFieldMap("ChequeNo", "CHEQUENO", "getChequeNo", true));
     fieldMap.put(PROP_CHEQUE_DATE, new DbFieldMap("ChequeDate", "CHEQUEDATE", "getChequeDate", true));
     fieldMap.put(PROP_TRANSACTION_INDICATOR, new DbFieldMap("TransactionIndicator", "TXNINDICATOR", "getTransactionIndicator", true));
     fieldMap.put(PROP_PARTICULARS, new DbFieldMap("Particulars", "PARTICULARS", "getParticulars", true));
     fieldMap.put(PROP_CLEAR_BALANCE, new DbFieldMap("ClearBalance", "CLEARBALANCE", "getClearBalance", true));
     fieldMap.put(PROP_AUTHORISE_TIME, new DbFieldMap("AuthoriseTime", "AUTHORISETIME", "getAuthoriseTime", true));
     fieldMap.put(PROP_OPERATOR_ID, new DbFieldMap("OperatorId", "OPERATORID", "getOperatorId", true));
     fieldMap.put(PROP_OFFICER_ID, new DbFieldMap("OfficerId", "OFFICERID", "getOfficerId", true));
     fieldMap.put(PROP_EXCEPTION_DESC, new DbFieldMap("ExceptionDesc", "EXCEPTIONDESC", "getExceptionDesc", true));
     fieldMap.put(PROP_SERIES, new DbFieldMap("Series", "SERIES", "getSeries", true));
  }

  /**
   * A row is identified by TransactionNo, TransactionDate, Bank, Branch and ExceptionCode
   * together, so one transaction can hold several rows that differ only in ExceptionCode.
   */
  private static final String[] primaryKeyFields = {
      PROP_TRANSACTION_NO, PROP_TRANSACTION_DATE, PROP_BANK, PROP_BRANCH, PROP_EXCEPTION_CODE
  };

  /**
   * Plain holders for column values; the long and double fields default to 0 rather than null, so
   * an unset number reads the same as a stored zero.
   */
  private long transactionNo;
  private java.sql.Date transactionDate;
  private java.sql.Timestamp enteredTime;
  private String bank;
  private String branch;
  private String module;
  private String scheme;
  private String acctNo;
  private long acctIsn;
  private String exceptionCode;
  private double transactionAmount;
  private double balBeforeAuthorisation;
  private String instrumentType;
  private long chequeNo;
  private java.sql.Date chequeDate;
  private String transactionIndicator;
  private String particulars;
  private double clearBalance;
  private java.sql.Timestamp authoriseTime;
  private String operatorId;
  private String officerId;
  private String exceptionDesc;
  private String series;

  public ExceptionalTxnsBase(){
    super();
  }

  /**
   * Hands the RowSet to the DMPersist constructor; nothing in this class reads it.
   */
  public ExceptionalTxnsBase(RowSet resultSet){
    super(resultSet);
  }

  /**
   * Returns the shared static array itself, not a copy, so writing into it changes the key list
   * for every instance.
   */
  public String[] getPrimaryKeyFields(){
    return primaryKeyFields;
  }

  public String getTableName(){
    return TABLE_NAME;
  }

  /**
   * Builds a fresh String array from fieldMap's ordered key list on each call. The cast is needed
   * because toArray on the raw-typed list returns Object[] at compile time; the empty array only
   * supplies the element type.
   */
  public String[] getLogicalFields() {
    return (String[]) fieldMap.getOrderedKeyList().toArray(new String[]{});
  }

  /**
   * Looks the property up in fieldMap and returns its column, e.g. TransactionNo gives TXNNO; the
   * name passed must be one of the PROP_ values.
   */
  public String getDbColumnFor(String fieldName) {
    DbFieldMap map = (DbFieldMap) fieldMap.get(fieldName);
    return map.getDbColName();
  }

  /**
   * Returns the isModifiable flag of the property's DbFieldMap entry, with the same precondition
   * on the name as getDbColumnFor.
   */
  public boolean isModifiable(String fieldName) {
    DbFieldMap map = (DbFieldMap) fieldMap.get(fieldName);
    return map.isModifiable();
  }

  /**
   * Returns the getter name as a string, e.g. getChequeNo for ChequeNo. Nothing ties this string
   * to the real method at compile time, so renaming a getter means editing its fieldMap entry too.
   */
  public String getGetterMethodFor(String fieldName) {
    DbFieldMap map = (DbFieldMap) fieldMap.get(fieldName);
    return map.getGetterMethodName();
  }

  /**
   * Inverts fieldMap on first use. For each logical field it asks getDbColumnFor for the column
   * and stores the pair as column to field, so TXNNO maps back to TransactionNo and ACCOUNTISN to
   * AcctIsn. Every caller receives the same HashMap instance.
   */
  public HashMap getReverseMapping() {
    String[] fields = getLogicalFields();
    if(fields == null) return null;

    // The map is filled in a local variable and only then assigned to the static field, so no
    // caller can reach a half-built map through it; later calls go straight to the return.
    if(reverseMapping == null) {
      // Sized to the number of logical fields, 23 here.
      HashMap map = new HashMap(fields.length);
      for(int i=0; i<fields.length; i++) {
        String fieldName = fields[i];
        String dbColumnName = getDbColumnFor(fieldName);
        // Columns must be distinct for this inversion to keep every field; if a column repeated,
        // only the last field put for it would remain.
        map.put(dbColumnName, fieldName);
      }
      reverseMapping = map;
    }

    return reverseMapping;
  }

  public long getTransactionNo(){
    return transactionNo;
  }

  public void setTransactionNo(long value){
    this.transactionNo = value;
  }

  public java.sql.Date getTransactionDate(){
    return transactionDate;
  }

  public void setTransactionDate(java.sql.Date value){
    this.transactionDate = value;
  }

  public java.sql.Timestamp getEnteredTime(){
    return enteredTime;
  }

  public void setEnteredTime(java.sql.Timestamp value){
    this.enteredTime = value;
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

  public String getExceptionCode(){
    return exceptionCode;
  }

  public void setExceptionCode(String value){
    this.exceptionCode = value;
  }

  public double getTransactionAmount(){
    return transactionAmount;
  }

  public void setTransactionAmount(double value){
    this.transactionAmount = value;
  }

  public double getBalBeforeAuthorisation(){
    return balBeforeAuthorisation;
  }

  public void setBalBeforeAuthorisation(double value){
    this.balBeforeAuthorisation = value;
  }

  public String getInstrumentType(){
    return instrumentType;
  }

  public void setInstrumentType(String value){
    this.instrumentType = value;
  }

  /**
   * The cheque number is held as a long, so an unset cheque number reads as 0.
   */
  public long getChequeNo(){
    return chequeNo;
  }

  public void setChequeNo(long value){
    this.chequeNo = value;
  }

  public java.sql.Date getChequeDate(){
    return chequeDate;
  }

  public void setChequeDate(java.sql.Date value){
    this.chequeDate = value;
  }

  public String getTransactionIndicator(){
    return transactionIndicator;
  }

  public void setTransactionIndicator(String value){
    this.transactionIndicator = value;
  }

  public String getParticulars(){
    return particulars;
  }

  public void setParticulars(String value){
    this.particulars = value;
  }

  public double getClearBalance(){
    return clearBalance;
  }

  public void setClearBalance(double value){
    this.clearBalance = value;
  }

  public java.sql.Timestamp getAuthoriseTime(){
    return authoriseTime;
  }

  public void setAuthoriseTime(java.sql.Timestamp value){
    this.authoriseTime = value;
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

  public String getExceptionDesc(){
    return exceptionDesc;
  }

  public void setExceptionDesc(String value){
    this.exceptionDesc = value;
  }

  /**
   * getSeries is the getter name registered for Series in fieldMap; the same name-matching rule
   * holds for every getter here.
   */
  public String getSeries(){
    return series;
  }

  public void setSeries(String value){
    this.series = value;
  }
}
