/*
 * Holds one row of the ARREARSCALCHIST table as plain fields, and describes how each logical
 * property maps to a database column, a getter name and a modifiable flag through a static map
 * filled once when the class loads. Every instance shares that map, and the lookup methods all
 * read it by logical name. getReverseMapping inverts the map into column-to-property form on first
 * use and caches the result for all instances. The class is abstract, so it is used through a
 * subclass, and its RowSet constructor passes the row on to DMPersist.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ArrearsCalcHistoryBase extends DMPersist {

   //Static data members declaration for obtaining mapping.
   private static DmHashArray  map               = new DmHashArray();
   /**
    * Built on the first call to getReverseMapping and shared by every instance; volatile so that a
    * map written by one thread is visible to others once assigned.
    */
   private static volatile HashMap reverseMappingCache = null;

   /**
    * Returned by getTableName.
    */
   public static final String TABLE_NAME              = "ARREARSCALCHIST";
   
   /**
    * These property names must equal the literal keys used in the static block, since the block
    * does not use the constants; renaming one side alone breaks getDbColumnFor, isModifiable and
    * getGetterMethodFor for that name.
    */
   public static final String PROP_BANK               = "Bank";
   public static final String PROP_BRANCH             = "Branch";
   public static final String PROP_MODULE             = "Module";
   public static final String PROP_SCHEME             = "Scheme";
   public static final String PROP_ACCT_NO            = "AcctNo";
   public static final String PROP_ACCT_ISN           = "AcctIsn";
   public static final String PROP_CUST_ISN           = "CustIsn";
   public static final String PROP_TRANSACTION_DATE   = "TransactionDate";
   public static final String PROP_BATCH_NO           = "BatchNo";
   public static final String PROP_PRINCIPAL          = "Principal";
   public static final String PROP_NORMAL_INTEREST    = "NormalInterest";
   public static final String PROP_OVERDUE_INTEREST   = "OverdueInterest";
   public static final String PROP_MORATORIUM_INTEREST = "MoratoriumInterest";
   public static final String PROP_PENAL_INTEREST     = "PenalInterest";
   public static final String PROP_NORMAL_ARREARS     = "NormalArrears";
   public static final String PROP_OVERDUE_ARREARS    = "OverdueArrears";
   public static final String PROP_PENALTY_ARREARS    = "PenaltyArrears";
   public static final String PROP_MORATORIUM_ARRAIR  = "MoratoriumArrair";
   public static final String PROP_DEPOSIT_AMOUNT     = "DepositAmount";
   public static final String PROP_TRANSACTION_TYPE   = "TransactionType";
   public static final String PROP_TRANSACTION_STATUS = "TransactionStatus";
   public static final String PROP_VALUE_DATING_DATE  = "ValueDatingDate";
   public static final String PROP_RECOVERY_CODE      = "RecoveryCode";
   
   //PrimaryKeyFields for this table;

   private static final String primaryKeyFields[] = {PROP_ACCT_ISN, PROP_TRANSACTION_DATE, PROP_BATCH_NO, PROP_TRANSACTION_TYPE};

   /**
    * One field per mapped column; identifiers and the batch number are long, amounts are double,
    * and dates are java.sql.Date.
    */
   private String bank;
   private String branch;
   private String module;
   private String scheme;
   private String acctNo;
   private long acctIsn;
   private long custIsn;
   private Date transactionDate;
   private long batchNo;
   private double principal;
   private double normalInterest;
   private double overdueInterest;
   private double moratoriumInterest;
   private double penalInterest;
   private double normalArrears;
   private double overdueArrears;
   private double penaltyArrears;
   private double moratoriumArrair;
   private double depositAmount;
   private String transactionType;
   private String transactionStatus;
   private Date valueDatingDate;
   private int recoveryCode;



   //Static intitialization block for obtaining mapping.
   static {
      // The third argument is the getter's name as text and must match a method below; the fourth
      // is the modifiable flag, false exactly for AcctIsn, TransactionDate, BatchNo and
      // TransactionType, the four primary key fields.
      map.put("Bank", new DbFieldMap("Bank", "BANK", "getBank",true));
      map.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch",true));
      map.put("Module", new DbFieldMap("Module", "MODULE", "getModule",true));
      map.put("Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme",true));
      map.put("AcctNo", new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo",true));
      map.put("AcctIsn", new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn",false));
      map.put("CustIsn", new DbFieldMap("CustIsn", "CUSTOMERISN", "getCustIsn",true));
      map.put("TransactionDate", new DbFieldMap("TransactionDate", "TXNDATE", "getTransactionDate",false));
      map.put("BatchNo", new DbFieldMap("BatchNo", "BATCHNO", "getBatchNo",false));
      map.put("Principal", new DbFieldMap("Principal", "PRINCIPAL", "getPrincipal",true));
      map.put("NormalInterest", new DbFieldMap("NormalInterest", "NORMALINT", "getNormalInterest",true));
      map.put("OverdueInterest", new DbFieldMap("OverdueInterest", "OVERDUEINT", "getOverdueInterest",true));
      map.put("MoratoriumInterest", new DbFieldMap("MoratoriumInterest", "MORATORIUMINT", "getMoratoriumInterest",true));
      map.put("PenalInterest", new DbFieldMap("PenalInterest", "PENALINT", "getPenalInterest",true));
      map.put("NormalArrears", new DbFieldMap("NormalArrears", "NORMALARR", "getNormalArrears",true));
      map.put("OverdueArrears", new DbFieldMap("OverdueArrears", "OVERDUEARR", "getOverdueArrears",true));
      map.put("PenaltyArrears", new DbFieldMap("PenaltyArrears", "PENALARR", "getPenaltyArrears",true));
      map.put("MoratoriumArrair", new DbFieldMap("MoratoriumArrair", "MORATORIUMARR", "getMoratoriumArrair",true));
      map.put("DepositAmount", new DbFieldMap("DepositAmount", "DEPOSITAMT", "getDepositAmount",true));
      map.put("TransactionType", new DbFieldMap("TransactionType", "TXNTYPE", "getTransactionType",false));
      map.put("TransactionStatus", new DbFieldMap("TransactionStatus", "TXNSTATUS", "getTransactionStatus",true));
      map.put("ValueDatingDate", new DbFieldMap("ValueDatingDate", "VALUEDATINGDATE", "getValueDatingDate",true));
      map.put("RecoveryCode", new DbFieldMap("RecoveryCode", "RECOVERYCODE", "getRecoveryCode",true));

   }


   /**
    * Leaves every field at its Java default: null strings and dates, zero numbers.
    */
   public  ArrearsCalcHistoryBase() {
   }

   /**
    * Hands the row to DMPersist; this class does nothing further with it here.
    */
   public ArrearsCalcHistoryBase(RowSet rs) {
      super(rs);
   }

   /**
    * Returns the four key properties, each of which is mapped as not modifiable.
    */
   public String[] getPrimaryKeyFields() {
      return primaryKeyFields;
   }

   public String getTableName() {
      return TABLE_NAME;
   }

   public String[] getLogicalFields() {
      // Builds a new array on each call from the map's keys, in the order getOrderedKeyList gives.
      return  (String[]) map.getOrderedKeyList().toArray(new String[0]);
   }

   /**
    * The cast is needed because the map is untyped; for example "AcctNo" gives "ACCOUNTNO".
    */
   public String getDbColumnFor(String logicalfield) {
      return  ((DbFieldMap)map.get(logicalfield)).getDbColName();
   }

   /**
    * For example "BatchNo" gives false and "Principal" gives true.
    */
   public boolean isModifiable(String logicalField){
      return  ((DbFieldMap)map.get(logicalField)).isModifiable();
   }

   /**
    * For example "Principal" gives the text "getPrincipal".
    */
   public String getGetterMethodFor(String logicalField){
      return ((DbFieldMap)map.get(logicalField)).getGetterMethodName();
   }

   /**
    * Inverts the mapping so a column name leads back to its property, e.g. "TXNDATE" to
    * "TransactionDate"; the local map shadows the static field, while getDbColumnFor still reads
    * the static one.
    */
   public  HashMap getReverseMapping() {
      String[] logicalFields = getLogicalFields();
      if(logicalFields == null) return null;
      // There is no lock, so threads that arrive together on the first call may each build a map;
      // they hold equal entries and the last assignment is the one kept.
      if(reverseMappingCache == null){
         HashMap map = new HashMap(logicalFields.length);
         for(int i=0; i<logicalFields.length; i++ ){
            String logField = logicalFields[i];
            String dbField = getDbColumnFor(logField);
            map.put(dbField, logField);
         }
         reverseMappingCache = map;
      }
      return reverseMappingCache;
   }


   public String getBank() {
      return bank;
   }

   public void setBank(String bank) {
     this.bank = bank;
   }

   public String getBranch() {
      return branch;
   }

   public void setBranch(String branch) {
     this.branch = branch;
   }

   public String getModule() {
      return module;
   }

   public void setModule(String module) {
     this.module = module;
   }

   public String getScheme() {
      return scheme;
   }

   public void setScheme(String scheme) {
     this.scheme = scheme;
   }

   public String getAcctNo() {
      return acctNo;
   }

   public void setAcctNo(String acctNo) {
     this.acctNo = acctNo;
   }

   public long getAcctIsn() {
      return acctIsn;
   }

   public void setAcctIsn(long acctIsn) {
     this.acctIsn = acctIsn;
   }

   public long getCustIsn() {
      return custIsn;
   }

   public void setCustIsn(long custIsn) {
     this.custIsn = custIsn;
   }

   /**
    * Part of the primary key and mapped as not modifiable; the setter still changes the field.
    */
   public Date getTransactionDate() {
      return transactionDate;
   }

   public void setTransactionDate(Date transactionDate) {
     this.transactionDate = transactionDate;
   }

   /**
    * Part of the primary key, mapped to BATCHNO.
    */
   public long getBatchNo() {
      return batchNo;
   }

   public void setBatchNo(long batchNo) {
     this.batchNo = batchNo;
   }

   public double getPrincipal() {
      return principal;
   }

   public void setPrincipal(double principal) {
     this.principal = principal;
   }

   public double getNormalInterest() {
      return normalInterest;
   }

   public void setNormalInterest(double normalInterest) {
     this.normalInterest = normalInterest;
   }

   public double getOverdueInterest() {
      return overdueInterest;
   }

   public void setOverdueInterest(double overdueInterest) {
     this.overdueInterest = overdueInterest;
   }

   public double getMoratoriumInterest() {
      return moratoriumInterest;
   }

   public void setMoratoriumInterest(double moratoriumInterest) {
     this.moratoriumInterest = moratoriumInterest;
   }

   public double getPenalInterest() {
      return penalInterest;
   }

   public void setPenalInterest(double penalInterest) {
     this.penalInterest = penalInterest;
   }

   public double getNormalArrears() {
      return normalArrears;
   }

   public void setNormalArrears(double normalArrears) {
     this.normalArrears = normalArrears;
   }

   public double getOverdueArrears() {
      return overdueArrears;
   }

   public void setOverdueArrears(double overdueArrears) {
     this.overdueArrears = overdueArrears;
   }

   public double getPenaltyArrears() {
      return penaltyArrears;
   }

   public void setPenaltyArrears(double penaltyArrears) {
     this.penaltyArrears = penaltyArrears;
   }

   /**
    * The property name, the getter and the entry in the static block all use this spelling, so a
    * rename must change all three together.
    */
   public double getMoratoriumArrair() {
      return moratoriumArrair;
   }

   public void setMoratoriumArrair(double moratoriumArrair) {
     this.moratoriumArrair = moratoriumArrair;
   }

   public double getDepositAmount() {
      return depositAmount;
   }

   public void setDepositAmount(double depositAmount) {
     this.depositAmount = depositAmount;
   }

   /**
    * Part of the primary key and mapped as not modifiable, like AcctIsn, TransactionDate and
    * BatchNo.
    */
   public String getTransactionType() {
      return transactionType;
   }

   public void setTransactionType(String transactionType) {
     this.transactionType = transactionType;
   }

   public String getTransactionStatus() {
      return transactionStatus;
   }

   public void setTransactionStatus(String transactionStatus) {
     this.transactionStatus = transactionStatus;
   }

   public Date getValueDatingDate() {
      return valueDatingDate;
   }

   public void setValueDatingDate(Date valueDatingDate) {
     this.valueDatingDate = valueDatingDate;
   }

   /**
    * Mapped to RECOVERYCODE and modifiable; the only int-typed property.
    */
   public int getRecoveryCode() {
      return recoveryCode;
   }

   public void setRecoveryCode(int recoveryCode) {
     this.recoveryCode = recoveryCode;
   }

}
