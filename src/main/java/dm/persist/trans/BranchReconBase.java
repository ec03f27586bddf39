/*
 * Maps one row of the BRANCHRECON table to a Java object and describes that mapping to the
 * persistence base class it extends. A static table, filled once when the class loads, links each
 * logical property name to its column name, its getter name and a flag. The lookup methods
 * getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor all read that one table.
 * getReverseMapping inverts the table into a column-to-property map that is cached for every
 * instance. The private fields, with their plain getters and setters, hold the row's values, and
 * since the class is abstract a row is built through a subclass, either empty or from a RowSet.
 */
package dm.persist.trans;

import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

public abstract class BranchReconBase extends MaintainablePO{
    
   /**
    * Keyed by logical property name and filled only by the static block below. Being static, one
    * table serves every instance. Each entry holds the column name and the name of the getter that
    * reads the value.
    */
   private static dm.bean.utils.DmHashArray fieldMap  = new dm.bean.utils.DmHashArray();
   /**
    * Column-name-to-property map, built on the first call to getReverseMapping and then returned
    * to every caller. It is volatile so that a map published by one thread is seen fully by the
    * others.
    */
   private static volatile java.util.HashMap reverseMapping = null;   
   /**
    * Same name that getTableName returns as a literal, so keep the two equal if the table is
    * renamed.
    */
   public static final String TABLE_NAME = "BRANCHRECON";
   /**
    * The PROP_ constants hold the logical names used as keys in fieldMap, so callers can look up a
    * mapping by name without retyping the string.
    */
   public static final String PROP_BANK = "Bank";
   public static final String PROP_BRANCH = "Branch";
   public static final String PROP_ENTERED_DATE = "EnteredDate";
   public static final String PROP_TRANSACTION_TYPE = "TransactionType";
   public static final String PROP_CLEARING_TYPE = "ClearingType";
   public static final String PROP_CLG_SCHEDULE_NO = "ClgScheduleNo";
   public static final String PROP_BATCH_NO = "BatchNo";
   public static final String PROP_INWARD_TRANSACTION_NO = "InwardTransactionNo";
   public static final String PROP_TRANSACTION_NO = "TransactionNo";
   public static final String PROP_STATUS = "Status";
   public static final String PROP_TRANSFER_CODE = "TransferCode";
   public static final String PROP_TRANSFER_TYPE = "TransferType";
   public static final String PROP_SCHEDULE_TYPE = "ScheduleType";
   public static final String PROP_SCHEDULE_DATE = "ScheduleDate";
   public static final String PROP_RECORD_ON_BRANCH_CODE = "RecordOnBranchCode";
   public static final String PROP_BRANCH_DUPLICATE_IND = "BranchDuplicateInd";
   public static final String PROP_USER_ID = "UserId";
   public static final String PROP_OFFICER_ID = "OfficerId";
   public static final String PROP_TRANSACTION_MODULE = "TransactionModule";
   public static final String PROP_TRANSACTION_SCHEME = "TransactionScheme";
   public static final String PROP_TRANSACTION_ACCT_NO = "TransactionAcctNo";
   public static final String PROP_TRANSACTION_ACCT_ISN = "TransactionAcctIsn";
   public static final String PROP_TRANSACTION_DR_CR = "TransactionDrCr";
   public static final String PROP_TRANSACTION_AMOUNT = "TransactionAmount";
   public static final String PROP_ADVICE_NO = "AdviceNo";
   public static final String PROP_RECON_STATUS = "ReconStatus";
   public static final String PROP_SERIAL_NO = "SerialNo";
   public static final String PROP_RECONDATE = "Recondate";
   /**
    * The seven logical names that make up the row key. TransactionNo is not among them, but
    * InwardTransactionNo and SerialNo are.
    */
   private static final String primaryKeyFields[] = new String[]{"Bank", "Branch", "EnteredDate", "TransactionType", "BatchNo", "InwardTransactionNo", "SerialNo"};
    
    static {      
        // Each call registers a property name, a column name, a getter name and a flag. The flag
        // is false for exactly the seven primary-key properties and true for all the others. Some
        // columns differ from the property name, for example TransactionType maps to TXNTYPE and
        // InwardTransactionNo to IWTXNNO, so lookups must go through this table rather than
        // upper-casing the property.
        fieldMap.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));        
        fieldMap.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", false));        
        fieldMap.put("EnteredDate", new DbFieldMap("EnteredDate", "ENTEREDDATE", "getEnteredDate", false));        
        fieldMap.put("TransactionType", new DbFieldMap("TransactionType", "TXNTYPE", "getTransactionType", false));        
        fieldMap.put("ClearingType", new DbFieldMap("ClearingType", "CLEARINGTYPE", "getClearingType", true));        
        fieldMap.put("ClgScheduleNo", new DbFieldMap("ClgScheduleNo", "CLGSCHEDULENO", "getClgScheduleNo", true));        
        fieldMap.put("BatchNo", new DbFieldMap("BatchNo", "BATCHNO", "getBatchNo", false));        
        fieldMap.put("InwardTransactionNo", new DbFieldMap("InwardTransactionNo", "IWTXNNO", "getInwardTransactionNo", false));        
        fieldMap.put("TransactionNo", new DbFieldMap("TransactionNo", "TXNNO", "getTransactionNo", true));        
        fieldMap.put("Status", new DbFieldMap("Status", "STATUS", "getStatus", true));        
        fieldMap.put("TransferCode", new DbFieldMap("TransferCode", "TRANSCODE", "getTransferCode", true));        
        fieldMap.put("TransferType", new DbFieldMap("TransferType", "TRANSTYPE", "getTransferType", true));        
        fieldMap.put("ScheduleType", new DbFieldMap("ScheduleType", "SCHEDULETYPE", "getScheduleType", true));        
        fieldMap.put("ScheduleDate", new DbFieldMap("ScheduleDate", "SCHEDULEDATE", "getScheduleDate", true));        
        fieldMap.put("RecordOnBranchCode", new DbFieldMap("RecordOnBranchCode", "RECONBRCODE", "getRecordOnBranchCode", true));        
        fieldMap.put("BranchDuplicateInd", new DbFieldMap("BranchDuplicateInd", "BRDUPLICATEIND", "getBranchDuplicateInd", true));        
        fieldMap.put("UserId", new DbFieldMap("UserId", "USERID", "getUserId", true));        
        fieldMap.put("OfficerId", new DbFieldMap("OfficerId", "OFFICERID", "getOfficerId", true));        
        fieldMap.put("TransactionModule", new DbFieldMap("TransactionModule", "TXNMODULE", "getTransactionModule", true));        
        fieldMap.put("TransactionScheme", new DbFieldMap("TransactionScheme", "TXNSCHEME", "getTransactionScheme", true));        
        fieldMap.put("TransactionAcctNo", new DbFieldMap("TransactionAcctNo", "TXNACCOUNTNO", "getTransactionAcctNo", true));        
        fieldMap.put("TransactionAcctIsn", new DbFieldMap("TransactionAcctIsn", "TXNACCOUNTISN", "getTransactionAcctIsn", true));        
        fieldMap.put("TransactionDrCr", new DbFieldMap("TransactionDrCr", "TXNDRCR", "getTransactionDrCr", true));        
        fieldMap.put("TransactionAmount", new DbFieldMap("TransactionAmount", "TXNAMOUNT", "getTransactionAmount", true));        
        fieldMap.put("AdviceNo", new DbFieldMap("AdviceNo", "ADVICENO", "getAdviceNo", true));        
        fieldMap.put("ReconStatus", new DbFieldMap("ReconStatus", "RECONSTATUS", "getReconStatus", true));        
        fieldMap.put("SerialNo", new DbFieldMap("SerialNo", "SERIALNO", "getSerialNo", false));        
        fieldMap.put("Recondate", new DbFieldMap("Recondate", "RECONDATE", "getRecondate", true));        
   }   
   /**
    * Leaves every field at its Java default: null for strings and dates, and 0 for the numeric
    * fields.
    */
   public BranchReconBase(){}
   
   /**
    * Hands the RowSet to the superclass constructor; what is read from it is decided there.
    */
   public BranchReconBase(javax.sql.RowSet rs){
        super(rs);        
   }
   /**
    * Returns the shared static array itself, so a caller that writes into it changes the key list
    * seen by every instance.
    */
   public String[] getPrimaryKeyFields(){
        return primaryKeyFields;
    }
    
   public String getTableName(){ return "BRANCHRECON";  }
   
   
   /**
    * Builds a fresh array from fieldMap's ordered key list on each call, so callers may keep or
    * change it. With the static block as shown, the array has 28 entries.
    */
   public String[] getLogicalFields() {
      java.util.List list = this.fieldMap.getOrderedKeyList();
      return (String []) list.toArray(new String[0]);      
   }
   /**
    * Looks the property up in fieldMap and returns its column; for example, TransactionAcctNo
    * gives TXNACCOUNTNO. The name must be one of the keys registered in the static block, because
    * the lookup result is cast and dereferenced with no check.
    */
   public String getDbColumnFor(String pLogicalField) {
      return ((DbFieldMap)this.fieldMap.get(pLogicalField)).getDbColName();      
      
   }
   
   /**
    * Returns the flag stored for the property. From the registrations above, that is false for key
    * properties such as SerialNo and true for non-key ones such as Status.
    */
   public boolean isModifiable(String pLogicalField) {      
      return ((DbFieldMap)this.fieldMap.get(pLogicalField)).isModifiable();      
   }   
   
   /**
    * Returns the getter name, for example getRecondate for Recondate, so a caller can read a value
    * by property name. The same registered-key precondition as getDbColumnFor applies.
    */
   public String getGetterMethodFor(String pLogicalField) {
      return ((DbFieldMap)this.fieldMap.get(pLogicalField)).getGetterMethodName();      
   }
    /**
     * Inverts the logical-to-column table so that a column name can be turned back into a property
     * name; for example, RECONBRCODE gives RecordOnBranchCode.
     */
    public HashMap getReverseMapping(){
        String logicalFields[] = this.getLogicalFields();
        // With the getLogicalFields shown above this branch is not taken. An override that returns
        // null gets null back, and nothing is cached.
        if(logicalFields == null){
            return null;
        }
         // Built only once: the first caller fills a local map and then publishes it through the
         // volatile field, so no caller ever sees a half-filled map. Later calls return the cached
         // map, the same object for all instances.
         if(this.reverseMapping == null){
             // Sized to the field count. If two properties shared a column, the later one in key
             // order would overwrite the earlier entry here.
             HashMap map = new HashMap(logicalFields.length);
             for(int i = 0;i < logicalFields.length; ++i){
                 String logicalField = logicalFields[i];
                 String dbColName = this.getDbColumnFor(logicalField);
                 map.put(dbColName, logicalField);
             }//End of for right Block
             this.reverseMapping = map;

         }//End of if right block
         return this.reverseMapping;
       }
       /**
        * Row values, each read and written only through the getter and setter pairs below. Those
        * method names match the getter names registered in fieldMap.
        */
       private String bank;
       private String branch;
       private java.sql.Date enteredDate;
       private String transactionType;
       private String clearingType;
       /**
        * Numeric ids are primitives, so one that was never set reads as 0 rather than null.
        */
       private long clgScheduleNo;
       private long batchNo;
       private long inwardTransactionNo;
       private long transactionNo;
       private String status;
       private int transferCode;
       private String transferType;
       private int scheduleType;
       private java.sql.Date scheduleDate;
       private long recordOnBranchCode;
       private String branchDuplicateInd;
       private String userId;
       private String officerId;
       private String transactionModule;
       private String transactionScheme;
       private String transactionAcctNo;
       private long transactionAcctIsn;
       private String transactionDrCr;
       private double transactionAmount;
       private long adviceNo;
       private String reconStatus;
       private long serialNo;
       private java.sql.Date recondate;
       
   /**
    * Each getter and setter pair is plain field access with no validation; any value, null
    * included, is stored exactly as given.
    */
   public String getBank() {
      return bank;
      
   }
   public void setBank(String pBank) {
      this.bank = pBank;      
      
   }
   
   public String getBranch() {
      return branch;
      
   }
   public void setBranch(String pBranch) {
      this.branch = pBranch;      
      
   }
   
   public java.sql.Date getEnteredDate() {
      return enteredDate;
      
   }
   public void setEnteredDate(java.sql.Date pEnteredDate) {
      this.enteredDate = pEnteredDate;      
      
   }
   
   public String getTransactionType() {
      return transactionType;
      
   }
   public void setTransactionType(String pTransactionType) {
      this.transactionType = pTransactionType;      
      
   }
   
   public String getClearingType() {
      return clearingType;
      
   }
   public void setClearingType(String pClearingType) {
      this.clearingType = pClearingType;      
      
   }
   
   public long getClgScheduleNo() {
      return clgScheduleNo;
      
   }
   public void setClgScheduleNo(long pClgScheduleNo) {
      this.clgScheduleNo = pClgScheduleNo;      
      
   }
   
   public long getBatchNo() {
      return batchNo;
      
   }
   public void setBatchNo(long pBatchNo) {
      this.batchNo = pBatchNo;      
      
   }
   
   public long getInwardTransactionNo() {
      return inwardTransactionNo;
      
   }
   public void setInwardTransactionNo(long pInwardTransactionNo) {
      this.inwardTransactionNo = pInwardTransactionNo;      
      
   }
   
   public long getTransactionNo() {
      return transactionNo;
      
   }
   public void setTransactionNo(long pTransactionNo) {
      this.transactionNo = pTransactionNo;      
      
   }
   
   public String getStatus() {
      return status;
      
   }
   public void setStatus(String pStatus) {
      this.status = pStatus;      
      
   }
   
   public int getTransferCode() {
      return transferCode;
      
   }
   public void setTransferCode(int pTransferCode) {
      this.transferCode = pTransferCode;      
      
   }
   
   public String getTransferType() {
      return transferType;
      
   }
   public void setTransferType(String pTransferType) {
      this.transferType = pTransferType;      
      
   }
   
   public int getScheduleType() {
      return scheduleType;
      
   }
   public void setScheduleType(int pScheduleType) {
      this.scheduleType = pScheduleType;      
      
   }
   
   public java.sql.Date getScheduleDate() {
      return scheduleDate;
      
   }
   public void setScheduleDate(java.sql.Date pScheduleDate) {
      this.scheduleDate = pScheduleDate;      
      
   }
   
   public long getRecordOnBranchCode() {
      return recordOnBranchCode;
      
   }
   public void setRecordOnBranchCode(long pRecordOnBranchCode) {
      this.recordOnBranchCode = pRecordOnBranchCode;      
      
   }
   
   public String getBranchDuplicateInd() {
      return branchDuplicateInd;
      
   }
   public void setBranchDuplicateInd(String pBranchDuplicateInd) {
      this.branchDuplicateInd = pBranchDuplicateInd;      
      
   }
   
   public String getUserId() {
      return userId;
      
   }
   public void setUserId(String pUserId) {
      this.userId = pUserId;      
      
   }
   
   public String getOfficerId() {
      return officerId;
      
   }
   public void setOfficerId(String pOfficerId) {
      this.officerId = pOfficerId;      
      
   }
   
   public String getTransactionModule() {
      return transactionModule;
      
   }
   public void setTransactionModule(String pTransactionModule) {
      this.transactionModule = pTransactionModule;      
      
   }
   
   public String getTransactionScheme() {
      return transactionScheme;
      
   }
   public void setTransactionScheme(String pTransactionScheme) {
      this.transactionScheme = pTransactionScheme;      
      
   }
   
   public String getTransactionAcctNo() {
      return transactionAcctNo;
      
   }
   public void setTransactionAcctNo(String pTransactionAcctNo) {
      this.transactionAcctNo = pTransactionAcctNo;      
      
   }
   
   public long getTransactionAcctIsn() {
      return transactionAcctIsn;
      
   }
   public void setTransactionAcctIsn(long pTransactionAcctIsn) {
      this.transactionAcctIsn = pTransactionAcctIsn;      
      
   }
   
   public String getTransactionDrCr() {
      return transactionDrCr;
      
   }
   public void setTransactionDrCr(String pTransactionDrCr) {
      this.transactionDrCr = pTransactionDrCr;      
      
   }
   
   public double getTransactionAmount() {
      return transactionAmount;
      
   }
   public void setTransactionAmount(double pTransactionAmount) {
      this.transactionAmount = pTransactionAmount;      
      
   }
   
   public long getAdviceNo() {
      return adviceNo;
      
   }
   public void setAdviceNo(long pAdviceNo) {
      this.adviceNo = pAdviceNo;      
      
   }
   
   public String getReconStatus() {
      return reconStatus;
      
   }
   public void setReconStatus(String pReconStatus) {
      this.reconStatus = pReconStatus;      
      
   }
   
   public long getSerialNo() {
      return serialNo;
      
   }
   public void setSerialNo(long pSerialNo) {
      this.serialNo = pSerialNo;      
      
   }
   
   public java.sql.Date getRecondate() {
      return recondate;
      
   }
   public void setRecondate(java.sql.Date pRecondate) {
      this.recondate = pRecondate;      
      
   }
   
    
}//End of class
