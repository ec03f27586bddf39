/*
 * Describes one row of the INTERESTHISTORY table as a DMPersist subclass. A static field map ties
 * each logical property name to its database column, its getter method name and a boolean flag,
 * and the lookup methods answer column, getter and flag questions from that map. getReverseMapping
 * inverts the same map once, from column to logical name, and caches the result for every instance
 * of the class. The private instance fields hold one row's values and are reached only through
 * plain getters and setters.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class InterestHistoryBase extends DMPersist {
	/**
	 * Keyed by logical property name; each value is a DbFieldMap built from the logical name,
	 * column name, getter method name and a flag that is true for every entry here. The static
	 * block below fills it once, and all instances share it.
	 */
	private static DmHashArray fieldMappings        = new DmHashArray();		
	/**
	 * Column-to-logical-name map built lazily by getReverseMapping and null until its first call;
	 * volatile so a map assigned by one thread is seen by others.
	 */
	private static volatile HashMap reverseMappingCache      = null;
	
	static {
		// Getter names are given as strings, so renaming a getter such as getBank without changing
		// its entry leaves getGetterMethodFor returning a name the class no longer has.
		fieldMappings.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", true ));
		fieldMappings.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch", true ));
		fieldMappings.put("Module", new DbFieldMap("Module", "MODULE", "getModule", true ));
		fieldMappings.put("Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme", true ));
		fieldMappings.put("AcctNo", new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo", true ));
		fieldMappings.put("AcctIsn", new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn", true ));
		fieldMappings.put("InterestCode", new DbFieldMap("InterestCode", "INTERESTCODE", "getInterestCode", true ));
		fieldMappings.put("AppliedDate", new DbFieldMap("AppliedDate", "APPLIEDDATE", "getAppliedDate", true ));
		fieldMappings.put("InterestAmount", new DbFieldMap("InterestAmount", "INTERESTAMOUNT", "getInterestAmount", true ));
		// The two boolean properties use isCharged and isInterestRecovered as getter names, while
		// their setters are setIsCharged and setIsInterestRecovered.
		fieldMappings.put("isCharged", new DbFieldMap("isCharged", "CHARGED", "isCharged", true ));
		fieldMappings.put("ProductCode", new DbFieldMap("ProductCode", "PRODUCTCODE", "getProductCode", true ));
		fieldMappings.put("ChargedDate", new DbFieldMap("ChargedDate", "CHARGEDDATE", "getChargedDate", true ));
		fieldMappings.put("isInterestRecovered", new DbFieldMap("isInterestRecovered", "INTERESTRECOVERED", "isInterestRecovered", true ));
		fieldMappings.put("AmountRecovered", new DbFieldMap("AmountRecovered", "AMOUNTRECOVERED", "getAmountRecovered", true ));
	}
	
	//property name
	public static final String TABLE_NAME   = "INTERESTHISTORY";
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
	
	/**
	 * Empty, so getPrimaryKeyFields hands back a zero-length array rather than null, and no
	 * logical field is marked as a key.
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
	
	
	public InterestHistoryBase(){
		
	}
	
	/**
	 * Leaves all handling of rs to the DMPersist constructor.
	 */
	public InterestHistoryBase(RowSet rs){
		super(rs);
	}
	
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}
  
	public String getTableName() {
		return TABLE_NAME;
	}
  
	public String[] getLogicalFields() {
		// Converts the map's ordered key list into a new String array on each call, so callers can
		// change the array without touching fieldMappings; with the fourteen entries above its
		// length is fourteen.
		return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[]{});
	}
	
	public String getDbColumnFor( String logicalField ){
	    // Looks the name up in fieldMappings and returns its column, e.g. "AcctNo" gives
	    // "ACCOUNTNO" and "isCharged" gives "CHARGED".
	    return ((DbFieldMap) fieldMappings.get( logicalField ))
	    			.getDbColName();
	}  
	
	public boolean isModifiable( String logicalField ){
		// Uses the same lookup as getDbColumnFor and returns the entry's isModifiable value.
		return ((DbFieldMap) fieldMappings.get( logicalField ))
				.isModifiable();	   
	}
	
	public String getGetterMethodFor( String logicalField ){
		// For "Bank" this returns "getBank", and for "isCharged" it returns "isCharged".
		return ((DbFieldMap) fieldMappings.get( logicalField ))
	    			.getGetterMethodName();   	
	}
	
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
	    // If getLogicalFields returns null, the method returns null and leaves the cache
	    // untouched.
	    if ( logicalFields == null )
	    	return null;
	    	// A map is built only while the cache is null; two threads arriving together may each
	    	// build one, but both hold the same pairs and the last assignment stays.
	    	if ( reverseMappingCache == null ){
        	HashMap mapping = new HashMap( logicalFields.length );
	      for (int i=0; i < logicalFields.length; i++) {
	        String logicalField = logicalFields[i];
	        String dbColumn = getDbColumnFor( logicalField );
	        // Inverts each entry, e.g. "ACCOUNTNO" maps to "AcctNo"; the fourteen columns are
	        // distinct, so no entry overwrites another.
	        mapping.put(dbColumn, logicalField);
	      }
	      // Assigned only after the loop ends, so readers of the volatile field never see a partly
	      // filled map.
	      reverseMappingCache = mapping;
		}
		// After the first build every caller gets this same map instance, shared across all
		// instances of the class.
		return reverseMappingCache;		    			   
	}	
	
	/**
	 * @return Returns the bank.
	 */
	public String getBank() {
		return bank;
	}
	/**
	 * @param bank The bank to set.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}
	/**
	 * @return Returns the branch.
	 */
	public String getBranch() {
		return branch;
	}
	/**
	 * @param branch The branch to set.
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}
	/**
	 * @return Returns the module.
	 */
	public String getModule() {
		return module;
	}
	/**
	 * @param module The module to set.
	 */
	public void setModule(String module) {
		this.module = module;
	}
	/**
	 * @return Returns the scheme.
	 */
	public String getScheme() {
		return scheme;
	}
	/**
	 * @param scheme The scheme to set.
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	/**
	 * @return Returns the acctNo.
	 */
	public String getAcctNo() {
		return acctNo;
	}
	/**
	 * @param acctNo The acctNo to set.
	 */
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}
	
	/**
	 * @return Returns the acctIsn.
	 */
	public long getAcctIsn() {
		return acctIsn;
	}
	/**
	 * @param acctIsn The acctIsn to set.
	 */
	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}
	
	/**
	 * @return Returns the interestCode.
	 */
	public String getInterestCode() {
		return interestCode;
	}
	/**
	 * @param interestCode The interestCode to set.
	 */
	public void setInterestCode(String interestCode) {
		this.interestCode = interestCode;
	}
	/**
	 * @return Returns the appliedDate.
	 */
	public java.sql.Date getAppliedDate() {
		return appliedDate;
	}
	/**
	 * @param appliedDate The appliedDate to set.
	 */
	public void setAppliedDate(java.sql.Date appliedDate) {
		this.appliedDate = appliedDate;
	}
	/**
	 * @return Returns the interestAmount.
	 */
	public double getInterestAmount() {
		return interestAmount;
	}
	/**
	 * @param interestAmount The interestAmount to set.
	 */
	public void setInterestAmount(double interestAmount) {
		this.interestAmount = interestAmount;
	}
	/**
	 * @return Returns the charged.
	 */
	public boolean isCharged() {
		return charged;
	}
	/**
	 * @param charged The charged to set.
	 */
	public void setIsCharged(boolean charged) {
		this.charged = charged;
	}
	/**
	 * @return Returns the productCode.
	 */
	public String getProductCode() {
		return productCode;
	}
	/**
	 * @param productCode The productCode to set.
	 */
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	/**
	 * @return Returns the chargedDate.
	 */
	public java.sql.Date getChargedDate() {
		return chargedDate;
	}
	/**
	 * @param chargedDate The chargedDate to set.
	 */
	public void setChargedDate(java.sql.Date chargedDate) {
		this.chargedDate = chargedDate;
	}
	/**
	 * @return Returns the interestRecovered.
	 */
	public boolean isInterestRecovered() {
		return interestRecovered;
	}
	/**
	 * @param interestRecovered The interestRecovered to set.
	 */
	public void setIsInterestRecovered(boolean interestRecovered) {
		this.interestRecovered = interestRecovered;
	}
	/**
	 * @return Returns the amountRecovered.
	 */
	public double getAmountRecovered() {
		return amountRecovered;
	}
	/**
	 * @param amountRecovered The amountRecovered to set.
	 */
	public void setAmountRecovered(double amountRecovered) {
		this.amountRecovered = amountRecovered;
	}
}
