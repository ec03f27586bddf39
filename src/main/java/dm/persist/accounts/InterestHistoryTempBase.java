/*
 * Describes one row of INTERESTHISTORYTEMP with the same fields and lookup scheme as
 * InterestHistoryBase, plus BatchNo and OriginalAmountRecovered, for sixteen mapped properties in
 * all. A static field map gives each logical name its column, getter name and flag. The lookup
 * methods read that map, and getReverseMapping inverts it once into a cached column-to-name map.
 * The static map and cache are private to this class, so they are kept apart from those of
 * InterestHistoryBase.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class InterestHistoryTempBase extends DMPersist {
	/**
	 * Keyed by logical property name, filled once by the static block and shared by every
	 * instance; each entry passes true as its fourth argument.
	 */
	private static DmHashArray fieldMappings        = new DmHashArray();		
	/**
	 * Null until getReverseMapping first runs; volatile so a finished map assigned by one thread
	 * is visible to others.
	 */
	private static volatile HashMap reverseMappingCache      = null;
	
	static {
		fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", true ));
		fieldMappings.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", true ));
		fieldMappings.put("Module", new DbFieldMap("Module", "MODULE", "getModule", true ));
		fieldMappings.put("Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme", true ));
		fieldMappings.put("AcctNo", new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo", true ));
		fieldMappings.put("AcctIsn", new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn", true ));
		fieldMappings.put("InterestCode", new DbFieldMap("InterestCode", "INTERESTCODE", "getInterestCode", true ));
		fieldMappings.put("AppliedDate", new DbFieldMap("AppliedDate", "APPLIEDDATE", "getAppliedDate", true ));
		fieldMappings.put("InterestAmount", new DbFieldMap("InterestAmount", "INTERESTAMOUNT", "getInterestAmount", true ));
		fieldMappings.put("isCharged", new DbFieldMap("isCharged", "CHARGED", "isCharged", true ));
		fieldMappings.put("ProductCode", new DbFieldMap("ProductCode", "PRODUCTCODE", "getProductCode", true ));
		fieldMappings.put("ChargedDate", new DbFieldMap("ChargedDate", "CHARGEDDATE", "getChargedDate", true ));
		fieldMappings.put("isInterestRecovered", new DbFieldMap("isInterestRecovered", "INTERESTRECOVERED", "isInterestRecovered", true ));
		fieldMappings.put("AmountRecovered", new DbFieldMap("AmountRecovered", "AMOUNTRECOVERED", "getAmountRecovered", true ));
		// Getter names are plain strings, so getBatchNo and getOriginalAmountRecovered must keep
		// these exact names for getGetterMethodFor to stay accurate.
		fieldMappings.put("BatchNo", new DbFieldMap("BatchNo", "BATCHNO", "getBatchNo", true));
		// The column name ORIGINALAMTRECOVERED is not a plain upper-casing of the logical name, so
		// the reverse mapping turns "ORIGINALAMTRECOVERED" into "OriginalAmountRecovered".
		fieldMappings.put("OriginalAmountRecovered", new DbFieldMap("OriginalAmountRecovered", "ORIGINALAMTRECOVERED", "getOriginalAmountRecovered", true));
	}
	
	//property name
	public static final String TABLE_NAME   = "INTERESTHISTORYTEMP";
	public static final String PROP_BANK   = "Bank";
	public static final String PROP_BRANCH   = "Branch";
	public static final String PROP_MODULE   = "Module";
	public static final String PROP_SCHEME   = "Scheme";
	public static final String PROP_ACCT_NO   = "AcctNo";
	public static final String PROP_ACCT_ISN   = "AcctIsn";
	public static final String PROP_INTEREST_CODE   = "InterestCode";
	public static final String PROP_APPLIED_DATE   = "AppliedDate";
	public static final String PROP_INTEREST_AMOUNT   = "InterestAmount";
	public static final String PROP_IS_CHARGED   = "isCharged";
	public static final String PROP_PRODUCT_CODE   = "ProductCode";
	public static final String PROP_CHARGED_DATE   = "ChargedDate";
	public static final String PROP_IS_INTEREST_RECOVERED   = "isInterestRecovered";
	public static final String PROP_AMOUNT_RECOVERED   = "AmountRecovered";
	public static final String PROP_BATCH_NO = "BatchNo";
	public static final String PROP_ORIGINAL_AMOUNT_RECOVERED = "OriginalAmountRecovered";
	
	/**
	 * Empty, so no logical field is a key and getPrimaryKeyFields returns a zero-length array.
	 */
	private static final String[] primaryKeyFields = new String[]{
	
	};
	
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private String interestCode;
	private java.sql.Date appliedDate;
	private double interestAmount;
	private boolean charged;
	private String productCode;
	private java.sql.Date chargedDate;
	private boolean interestRecovered;
	private double amountRecovered;
	private long batchNo;
	private double originalAmountRecovered;
	
	
	public InterestHistoryTempBase(){
		
	}
	
	/**
	 * Leaves all handling of rs to the DMPersist constructor.
	 */
	public InterestHistoryTempBase(RowSet rs){
		super(rs);
	}
	
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}
  
	public String getTableName() {
		return TABLE_NAME;
	}
  
	public String[] getLogicalFields() {
		// Returns a new array of the sixteen keys on each call, in the order the ordered key list
		// gives.
		return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[]{});
	}
	
	public String getDbColumnFor( String logicalField ){
	    // For example, "BatchNo" gives "BATCHNO" and "AcctIsn" gives "ACCOUNTISN".
	    return ((DbFieldMap) fieldMappings.get( logicalField ))
	    			.getDbColName();
	}  
	
	public boolean isModifiable( String logicalField ){
		return ((DbFieldMap) fieldMappings.get( logicalField ))
				.isModifiable();	   
	}
	
	public String getGetterMethodFor( String logicalField ){
		// Returns the stored getter name, e.g. "getOriginalAmountRecovered" for
		// "OriginalAmountRecovered".
		return ((DbFieldMap) fieldMappings.get( logicalField ))
	    			.getGetterMethodName();   	
	}
	
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
	    // A null field list returns null without building or touching the cache.
	    if ( logicalFields == null )
	    	return null;
	    	// Two threads may both find the cache null and each build a map; the maps hold the
	    	// same pairs and the last assignment remains.
	    	if ( reverseMappingCache == null ){
        	HashMap reverseMapping = new HashMap( logicalFields.length );
	      for (int i=0; i < logicalFields.length; i++) {
	        String logicalField = logicalFields[i];
	        String dbColumn = getDbColumnFor( logicalField );
	        // The sixteen distinct columns give sixteen entries; a repeated column would keep the
	        // later logical name.
	        reverseMapping.put(dbColumn, logicalField);
	      }
	      // Assigned only once the loop is done, so readers of the volatile field never see a
	      // partly filled map.
	      reverseMappingCache = reverseMapping;
		}
		// After the first build every caller gets this same instance.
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
	
	public String getInterestCode() {
		return interestCode;
	}
	public void setInterestCode(String interestCode) {
		this.interestCode = interestCode;
	}
	
	public java.sql.Date getAppliedDate() {
		return appliedDate;
	}
	public void setAppliedDate(java.sql.Date appliedDate) {
		this.appliedDate = appliedDate;
	}
	
	public double getInterestAmount() {
		return interestAmount;
	}
	public void setInterestAmount(double interestAmount) {
		this.interestAmount = interestAmount;
	}
	
	public boolean isCharged() {
		return charged;
	}
	public void setIsCharged(boolean charged) {
		this.charged = charged;
	}
	
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	
	public java.sql.Date getChargedDate() {
		return chargedDate;
	}
	public void setChargedDate(java.sql.Date chargedDate) {
		this.chargedDate = chargedDate;
	}
	
	public boolean isInterestRecovered() {
		return interestRecovered;
	}
	public void setIsInterestRecovered(boolean interestRecovered) {
		this.interestRecovered = interestRecovered;
	}
	
	public double getAmountRecovered() {
		return amountRecovered;
	}
	public void setAmountRecovered(double amountRecovered) {
		this.amountRecovered = amountRecovered;
	}
	
	public long getBatchNo(){
		return this.batchNo;
	}
	public void setBatchNo(long batchNo){
		this.batchNo = batchNo;
	}
	
	/**
	 * Held apart from amountRecovered and mapped to its own ORIGINALAMTRECOVERED column; setting
	 * one does not change the other.
	 */
	public double getOriginalAmountRecovered(){
		return this.originalAmountRecovered;
	}
	public void setOriginalAmountRecovered(double originalAmountRecovered){
		this.originalAmountRecovered = originalAmountRecovered;
	}
	
}
