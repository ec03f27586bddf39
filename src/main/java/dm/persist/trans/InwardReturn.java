/*
 * Maps one row of the INWARDRETURN table to a bean for the DMPersist layer. A static block
 * registers each of the 25 logical fields in fieldMappings with its column name, getter name and
 * modifiable flag. The instance methods report the table name, key fields, columns, flags and
 * getter names by looking them up in that shared table. getReverseMapping builds a column-to-field
 * map once from the same entries and caches it for every instance. The plain getters and setters
 * hold the row values that the registered getter names point to.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

public class InwardReturn extends DMPersist {
	/**
	 * Shared by all instances and filled once by the static block; each lookup method below reads
	 * it, so a field missing here is unknown to all of them.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	/**
	 * Column-name to logical-name map, built lazily by getReverseMapping and kept for all
	 * instances; volatile so a thread that sees it non-null sees the filled map.
	 */
	private static volatile HashMap reverseMapping = null;
	
	public static final String TABLE_NAME					= "INWARDRETURN";
	public static final String PROP_BANK					= "Bank";
	public static final String PROP_BRANCH					= "Branch";
	public static final String PROP_CLEARING_TYPE			= "ClearingType";
	public static final String PROP_BATCH_NO				= "BatchNo";
	public static final String PROP_BATCH_DATE				= "BatchDate";
	public static final String PROP_INWARD_TRANSACTION_NO	= "InwardTransactionNo";
	public static final String PROP_MODULE					= "Module";
	public static final String PROP_SCHEME					= "Scheme";
	public static final String PROP_ACCT_NO					= "AcctNo";
	public static final String PROP_ACCT_ISN				= "AcctIsn";
	public static final String PROP_INSTRUMENT_TYPE			= "InstrumentType";
	public static final String PROP_INSTRUMENT_BANK			= "InstrumentBank";
	public static final String PROP_INSTRUMENT_NO			= "InstrumentNo";
	public static final String PROP_INSTRUMENT_DATE			= "InstrumentDate";
	public static final String PROP_INSTRUMENT_AMOUNT		= "InstrumentAmount";
	public static final String PROP_PARTICULARS				= "Particulars";
	public static final String PROP_REJECTION_CODE			= "RejectionCode";
	public static final String PROP_REJECTED_BANK			= "RejectedBank";
	public static final String PROP_REJECTED_BRANCH			= "RejectedBranch";
	public static final String PROP_BALANCE					= "Balance";
	public static final String PROP_USER_ID					= "UserId";
	public static final String PROP_OFFICER_ID				= "OfficerId";
	public static final String PROP_TRANSACTION_NO			= "TransactionNo";
	public static final String PROP_SERIES					= "Series";
	public static final String PROP_RTNCHRGS				= "Rtnchrgs";

	
   
     /**
      * The five key fields are exactly the five entries registered with modifiable false below;
      * BatchNo is not part of the key.
      */
     private static final String[] primaryKeyFields = {PROP_BANK , PROP_BRANCH , PROP_CLEARING_TYPE , PROP_BATCH_DATE , PROP_INWARD_TRANSACTION_NO};
     
     private String bank;
	 private String branch;
	 private String clearingType;
	 /**
	  * Primitive fields read 0 (or 0.0) until set, so an unset number cannot be told apart from a
	  * stored zero.
	  */
	 private long batchNo;
	 private java.sql.Date batchDate;
	 private long inwardTransactionNo;
	 private String module;
	 private String scheme;
	 private String acctNo;
	 private long acctIsn;
	 private String instrumentType;
	 private String instrumentBank;
	 private long instrumentNo;
	 private java.sql.Date instrumentDate;
	 private double instrumentAmount;
	 private String particulars;
	 private String rejectionCode;
	 private String rejectedBank;
	 private String rejectedBranch;
	 private double balance;
	 private String userId;
	 private String officerId;
	 private long transactionNo;
	 private String series;
	 private double rtnchrgs;


    
    static {
       		//<field logicalName , db column name , getter method name , modifiable>
       		fieldMappings.put(PROP_BANK,new DbFieldMap(PROP_BANK ,"BANK","getBank",false));
       		// The getter name string must match a real method on this class exactly; renaming a
       		// getter without changing its string here breaks the link.
       		fieldMappings.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH ,"BRANCH","getBranch",false));
       		fieldMappings.put(PROP_CLEARING_TYPE,new DbFieldMap(PROP_CLEARING_TYPE ,"CLEARINGTYPE","getClearingType",false));
       		// BatchNo is modifiable even though its neighbours in the key are not, so it can
       		// change on an existing row while BatchDate cannot.
       		fieldMappings.put(PROP_BATCH_NO,new DbFieldMap(PROP_BATCH_NO ,"BATCHNO","getBatchNo",true));
       		fieldMappings.put(PROP_BATCH_DATE,new DbFieldMap(PROP_BATCH_DATE ,"BATCHDATE","getBatchDate",false));
       		// Logical and column names need not match: InwardTransactionNo is stored in
       		// INWARDTXNNO, and getDbColumnFor and getReverseMapping rely on this entry to
       		// translate both ways.
       		fieldMappings.put(PROP_INWARD_TRANSACTION_NO,new DbFieldMap(PROP_INWARD_TRANSACTION_NO ,"INWARDTXNNO","getInwardTransactionNo",false));
       		fieldMappings.put(PROP_MODULE,new DbFieldMap(PROP_MODULE ,"MODULE","getModule",true));
       		fieldMappings.put(PROP_SCHEME,new DbFieldMap(PROP_SCHEME ,"SCHEME","getScheme",true));
       		// The logical name AcctNo maps to the column ACCOUNTNO, so SQL must use the column
       		// name, not the property name.
       		fieldMappings.put(PROP_ACCT_NO,new DbFieldMap(PROP_ACCT_NO ,"ACCOUNTNO","getAcctNo",true));
       		fieldMappings.put(PROP_ACCT_ISN,new DbFieldMap(PROP_ACCT_ISN ,"ACCOUNTISN","getAcctIsn",true));
       		fieldMappings.put(PROP_INSTRUMENT_TYPE,new DbFieldMap(PROP_INSTRUMENT_TYPE ,"INSTRUMENTTYPE","getInstrumentType",true));
       		fieldMappings.put(PROP_INSTRUMENT_BANK,new DbFieldMap(PROP_INSTRUMENT_BANK ,"INSTRUMENTBANK","getInstrumentBank",true));
       		fieldMappings.put(PROP_INSTRUMENT_NO,new DbFieldMap(PROP_INSTRUMENT_NO ,"INSTRUMENTNO","getInstrumentNo",true));
       		fieldMappings.put(PROP_INSTRUMENT_DATE,new DbFieldMap(PROP_INSTRUMENT_DATE ,"INSTRUMENTDATE","getInstrumentDate",true));
       		fieldMappings.put(PROP_INSTRUMENT_AMOUNT,new DbFieldMap(PROP_INSTRUMENT_AMOUNT ,"INSTRUMENTAMOUNT","getInstrumentAmount",true));
       		fieldMappings.put(PROP_PARTICULARS,new DbFieldMap(PROP_PARTICULARS ,"PARTICULARS","getParticulars",true));
       		fieldMappings.put(PROP_REJECTION_CODE,new DbFieldMap(PROP_REJECTION_CODE ,"REJECTIONCODE","getRejectionCode",true));
       		fieldMappings.put(PROP_REJECTED_BANK,new DbFieldMap(PROP_REJECTED_BANK ,"REJECTEDBANK","getRejectedBank",true));
       		fieldMappings.put(PROP_REJECTED_BRANCH,new DbFieldMap(PROP_REJECTED_BRANCH ,"REJECTEDBRANCH","getRejectedBranch",true));
       		fieldMappings.put(PROP_BALANCE,new DbFieldMap(PROP_BALANCE ,"BALANCE","getBalance",true));
       		fieldMappings.put(PROP_USER_ID,new DbFieldMap(PROP_USER_ID ,"USERID","getUserId",true));
       		fieldMappings.put(PROP_OFFICER_ID,new DbFieldMap(PROP_OFFICER_ID ,"OFFICERID","getOfficerId",true));
       		// TXNNO is a different column from INWARDTXNNO; the two numbers are stored separately.
       		fieldMappings.put(PROP_TRANSACTION_NO,new DbFieldMap(PROP_TRANSACTION_NO ,"TXNNO","getTransactionNo",true));
       		fieldMappings.put(PROP_SERIES,new DbFieldMap(PROP_SERIES ,"SERIES","getSeries",true));
       		fieldMappings.put(PROP_RTNCHRGS,new DbFieldMap(PROP_RTNCHRGS ,"RTNCHRGS","getRtnchrgs",true));

    }
    
    public InwardReturn() {
    }
    
    /**
     * Hands the row set to the DMPersist constructor; the field values come from what that
     * constructor does with it.
     */
    public InwardReturn(javax.sql.RowSet rs) {
        super(rs);
    }
    
    /**
     * Returns the shared static array itself, so a caller that writes into it changes the key for
     * every instance.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }  
    
    public String getTableName() {
        return TABLE_NAME;
    }
    
    /**
     * Builds a new array on each call from the key list of fieldMappings, in the order
     * getOrderedKeyList gives, so it always lists the 25 names registered in the static block.
     */
    public String[] getLogicalFields() {
		return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}
    
    /**
     * Looks the logical name up in fieldMappings; only the names put in by the static block have
     * an entry, e.g. "AcctIsn" gives "ACCOUNTISN".
     */
    public String getDbColumnFor(String pLogicalField) {
		DbFieldMap entry = (DbFieldMap)fieldMappings.get(pLogicalField);
		return entry.getDbColName();
	}
	
    /**
     * Reads the flag registered in the static block: false for the five key fields, true for the
     * rest.
     */
    public boolean isModifiable(String pLogicalField) {
		DbFieldMap entry = (DbFieldMap)fieldMappings.get(pLogicalField);
		return entry.isModifiable();
	}
	
	/**
	 * Returns the method name as a string, e.g. "getBatchDate" for "BatchDate", for callers that
	 * invoke the getter by name.
	 */
	public String getGetterMethodFor(String pLogicalField) {
		DbFieldMap entry = (DbFieldMap)fieldMappings.get(pLogicalField);
		return entry.getGetterMethodName();
	}
	
	/**
	 * Inverts fieldMappings so a column name read from the database leads back to its logical
	 * field, e.g. "TXNNO" to "TransactionNo".
	 */
	public HashMap getReverseMapping() {
		String[] temp = getLogicalFields();
		if(temp == null)
			return null;
		
		// Concurrent first calls may each build a map, but both hold the same pairs, so whichever
		// is stored last gives the same answer.
		if(reverseMapping == null) {
			HashMap map = new HashMap(temp.length);
			for(int i=0; i < temp.length; i++) {
				String tLogicalField = temp[i];
				String tDbCol = getDbColumnFor(tLogicalField);
				// Keys are column names, so two fields sharing a column would leave only the later
				// one; every column in the static block is distinct.
				map.put(tDbCol, tLogicalField);
			}
			// The map is assigned only after it is fully filled, so no caller sees a half-built
			// map through the volatile field.
			reverseMapping = map;
		}
		return reverseMapping;
	}
	
	

	public String getBank(){
	  return this.bank;
	}
	public void setBank(String bank){
	  this.bank=bank;
	}
	public String getBranch(){
	  return this.branch;
	}
	public void setBranch(String branch){
	  this.branch=branch;
	}
	public String getClearingType(){
	  return this.clearingType;
	}
	public void setClearingType(String clearingType){
	  this.clearingType=clearingType;
	}
	public long getBatchNo(){
	  return this.batchNo;
	}
	public void setBatchNo(long batchNo){
	  this.batchNo=batchNo;
	}
	public java.sql.Date getBatchDate(){
	  return this.batchDate;
	}
	public void setBatchDate(java.sql.Date batchDate){
	  this.batchDate=batchDate;
	}
	public long getInwardTransactionNo(){
	  return this.inwardTransactionNo;
	}
	public void setInwardTransactionNo(long inwardTransactionNo){
	  this.inwardTransactionNo=inwardTransactionNo;
	}
	public String getModule(){
	  return this.module;
	}
	public void setModule(String module){
	  this.module=module;
	}
	public String getScheme(){
	  return this.scheme;
	}
	public void setScheme(String scheme){
	  this.scheme=scheme;
	}
	public String getAcctNo(){
	  return this.acctNo;
	}
	public void setAcctNo(String acctNo){
	  this.acctNo=acctNo;
	}
	public long getAcctIsn(){
	  return this.acctIsn;
	}
	public void setAcctIsn(long acctIsn){
	  this.acctIsn=acctIsn;
	}
	public String getInstrumentType(){
	  return this.instrumentType;
	}
	public void setInstrumentType(String instrumentType){
	  this.instrumentType=instrumentType;
	}
	public String getInstrumentBank(){
	  return this.instrumentBank;
	}
	public void setInstrumentBank(String instrumentBank){
	  this.instrumentBank=instrumentBank;
	}
	public long getInstrumentNo(){
	  return this.instrumentNo;
	}
	public void setInstrumentNo(long instrumentNo){
	  this.instrumentNo=instrumentNo;
	}
	public java.sql.Date getInstrumentDate(){
	  return this.instrumentDate;
	}
	public void setInstrumentDate(java.sql.Date instrumentDate){
	  this.instrumentDate=instrumentDate;
	}
	public double getInstrumentAmount(){
	  return this.instrumentAmount;
	}
	public void setInstrumentAmount(double instrumentAmount){
	  this.instrumentAmount=instrumentAmount;
	}
	public String getParticulars(){
	  return this.particulars;
	}
	public void setParticulars(String particulars){
	  this.particulars=particulars;
	}
	public String getRejectionCode(){
	  return this.rejectionCode;
	}
	public void setRejectionCode(String rejectionCode){
	  this.rejectionCode=rejectionCode;
	}
	public String getRejectedBank(){
	  return this.rejectedBank;
	}
	public void setRejectedBank(String rejectedBank){
	  this.rejectedBank=rejectedBank;
	}
	public String getRejectedBranch(){
	  return this.rejectedBranch;
	}
	public void setRejectedBranch(String rejectedBranch){
	  this.rejectedBranch=rejectedBranch;
	}
	public double getBalance(){
	  return this.balance;
	}
	public void setBalance(double balance){
	  this.balance=balance;
	}
	public String getUserId(){
	  return this.userId;
	}
	public void setUserId(String userId){
	  this.userId=userId;
	}
	public String getOfficerId(){
	  return this.officerId;
	}
	public void setOfficerId(String officerId){
	  this.officerId=officerId;
	}
	public long getTransactionNo(){
	  return this.transactionNo;
	}
	public void setTransactionNo(long transactionNo){
	  this.transactionNo=transactionNo;
	}
	public String getSeries(){
	  return this.series;
	}
	public void setSeries(String series){
	  this.series=series;
	}
	/**
	 * Named by the string "getRtnchrgs" in the static block; the column RTNCHRGS is read through
	 * this method.
	 */
	public double getRtnchrgs(){
	  return this.rtnchrgs;
	}
	public void setRtnchrgs(double rtnchrgs){
	  this.rtnchrgs=rtnchrgs;
	}

}
