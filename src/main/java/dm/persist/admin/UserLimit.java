package dm.persist.admin;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * UserLimit is Used to maintain User related Information
 * UserLimit maps the database Table USERLIMITS to an object
 *
 * Fields in UserLimit are:
 *
 * Bank 						String Bank	
 * UserCode 					String User Code	
 * ExcessLimit 					double Excess Limit	
 * TodLimit 					double Temporary Overdraft Limit	
 * Drcshlmt					    double Debit Cash Limit
 * Crcshlmt					    double Credit Cash Limit
 * Drtrnlmt					    double Debit Transfer Limit
 * Crtrnlmt					    double Credit Transfer Limit
 * AggEffectLimit 				double Aggregate Effective Limits	
 * RemoteTransactionLimit 		double Remote Transaction Limit	
 * Branch 						String Branch	
 * ExcessPerc 					double Excess Percentage
 * ExcessAddtinl 				double Excess Additional
 */
public class UserLimit extends MaintainablePO {
	
	/**
	 * This class extends MaintainablePO rather than DMPersist, but keeps its own static mapping in
	 * the same way.
	 */
	private static DmHashArray map = new DmHashArray();
	
	private static volatile HashMap reverseMappingCache = null;
	
	public static final String TABLE_NAME = "USERLIMITS";
	
	// BEANS PROPERTIES	
	public static final String PROP_BANK = "Bank";

	public static final String PROP_USER_CODE = "UserCode";

	public static final String PROP_EXCESS_LIMIT = "ExcessLimit";

	public static final String PROP_TOD_LIMIT = "TodLimit";

	public static final String PROP_AGG_EFFECT_LIMIT = "AggEffectLimit";

	public static final String PROP_REMOTE_TRANSACTION_LIMIT = "RemoteTransactionLimit";

	public static final String PROP_BRANCH = "Branch";
	
	public static final String PROP_DRCSHLMT = "Drcshlmt";
	
	public static final String PROP_CRCSHLMT = "Crcshlmt";
	
	public static final String PROP_DRTRNLMT = "Drtrnlmt";

	public static final String PROP_CRTRNLMT = "Crtrnlmt";
	
	public static final String PROP_EXCESS_PERC = "ExcessPerc";
	
	public static final String PROP_EXCESS_ADDTINL = "ExcessAddtinl";	

	/**
	 * Only Bank and UserCode form the key, so there is one limits row per user per bank. Branch is
	 * an ordinary modifiable field, not part of the key.
	 */
	private static final String[] primaryKeyFields = { PROP_BANK, PROP_USER_CODE};
	
	static {
		// Only the two key fields are registered with false. The registration order here differs
		// from the field declaration order below.
		map.put(PROP_BANK, new DbFieldMap(PROP_BANK,
			"BANK",
			"getBank",false));
		
		map.put(PROP_USER_CODE,new DbFieldMap(PROP_USER_CODE,
					"USERCODE",
					"getUserCode",false));
		
		map.put(PROP_EXCESS_LIMIT,new DbFieldMap(PROP_EXCESS_LIMIT,
					"EXCESSLIMIT",
					"getExcessLimit",true));
		
		map.put(PROP_TOD_LIMIT,new DbFieldMap(PROP_TOD_LIMIT,
					"TODLIMIT",
					"getTodLimit",true));
		
		map.put(PROP_AGG_EFFECT_LIMIT,new DbFieldMap(PROP_AGG_EFFECT_LIMIT,
					"AGGEFFECTLIMIT",
					"getAggEffectLimit",true));
		
		map.put(PROP_REMOTE_TRANSACTION_LIMIT,new DbFieldMap(PROP_REMOTE_TRANSACTION_LIMIT,
					"REMOTETRANSACTIONLIMIT",
					"getRemoteTransactionLimit",true));
		
		map.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH,
					"BRANCH",
					"getBranch",true));
		
		// Here each column name is the logical name in upper case, as Drcshlmt maps to DRCSHLMT.
		// Each getter string must match its method name exactly, including case.
		map.put(PROP_DRCSHLMT,new DbFieldMap(PROP_DRCSHLMT,
					"DRCSHLMT",
					"getDrcshlmt",true));
		
		map.put(PROP_CRCSHLMT,new DbFieldMap(PROP_CRCSHLMT,
					"CRCSHLMT",
					"getCrcshlmt",true));
		
		map.put(PROP_DRTRNLMT,new DbFieldMap(PROP_DRTRNLMT,
					"DRTRNLMT",
					"getDrtrnlmt",true));
		
		map.put(PROP_CRTRNLMT,new DbFieldMap(PROP_CRTRNLMT,
					"CRTRNLMT",
					"getCrtrnlmt",true));
		
		map.put(PROP_EXCESS_PERC,new DbFieldMap(PROP_EXCESS_PERC,
					"EXCESSPERC",
					"getExcessPerc",true));
		
		map.put(PROP_EXCESS_ADDTINL,new DbFieldMap(PROP_EXCESS_ADDTINL,
					"EXCESSADDTINL",
					"getExcessAddtinl",true));
		
	}

	/**
	 * Default Constructor
	 */
	public UserLimit() {
	}

	/**
	 * Constructor accepting Row Set
	 */
	public UserLimit(RowSet rs) {
		super(rs);		
	}

	/**
	 * Returns the shared static array itself, so callers must not write into it.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields ;
	}

	public String getTableName() {
		return TABLE_NAME ;
	}
	
	public String[] getLogicalFields() {		
		return (String[]) map.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * logicalFldName must be one of the PROP_ names registered in the static block.
	 */
	public String getDbColumnFor(String logicalFldName) {
		return ((DbFieldMap)map.get(logicalFldName)).getDbColName();
	}

	public boolean isModifiable(String logicalFldName) {
		return ((DbFieldMap)map.get(logicalFldName)).isModifiable();
	}

	public String getGetterMethodFor(String logicalFldName) {
		return ((DbFieldMap)map.get(logicalFldName)).getGetterMethodName();
	}
	
	/**
	 * Maps a column name back to its logical name, for example "REMOTETRANSACTIONLIMIT" to
	 * "RemoteTransactionLimit". It is built on the first call and shared by all instances.
	 */
	public HashMap getReverseMapping() {
		String logicalFields[] = getLogicalFields();
		if ( logicalFields == null )
			return null ;
		if ( reverseMappingCache == null ) {
			HashMap reverseMapping = new HashMap( logicalFields.length );		
			for (int i = 0; i < logicalFields.length; i++) {
				String logicalName = logicalFields[i];
				String dbColumnName =  getDbColumnFor(logicalName); 
				reverseMapping.put(dbColumnName,logicalName);
			};
			reverseMappingCache = reverseMapping;
		}
		return reverseMappingCache;
	}

	private String bank ;

	private String userCode ;

	/**
	 * Every limit field is a double and is 0.0 until it is set or loaded.
	 */
	private double excessLimit ;

	private double todLimit ;

	private double aggEffectLimit ;

	private double remoteTransactionLimit ;

	private String branch ;
	
	private double drcshlmt;
	
	private double crcshlmt;
	
	private double drtrnlmt;
	
	private double crtrnlmt;	
	
	private double excessPerc;
	
	private double excessAddtinl;

	/** 
	 * Getter for Bank 
	 * @return String
	 */
	public String getBank(){
		 return bank ;
	}

	/** 
	 * Setter for Bank 
	 * @param bank String
	 */
	public void setBank(String bank){
		 this.bank =bank; 
	}

	/** 
	 * Getter for User Code 
	 * @return String
	 */
	public String getUserCode(){
		 return userCode ;
	}

	/** 
	 * Setter for User Code 
	 * @param userCode String
	 */
	public void setUserCode(String userCode){
		 this.userCode =userCode; 
	}

	/** 
	 * Getter for Excess Limit 
	 * @return double
	 */
	public double getExcessLimit(){
		 return excessLimit ;
	}

	/** 
	 * Setter for Excess Limit 
	 * @param excessLimit double
	 */
	public void setExcessLimit(double excessLimit){
		 this.excessLimit =excessLimit; 
	}

 

	/** 
	 * Getter for Temporary Overdraft Limit 
	 * @return double
	 */
	public double getTodLimit(){
		 return todLimit ;
	}

	/** 
	 * Setter for Temporary Overdraft Limit 
	 * @param todLimit double
	 */
	public void setTodLimit(double todLimit){
		 this.todLimit =todLimit; 
	}

	/** 
	 * Getter for Aggregate Effective Limits 
	 * @return double
	 */
	public double getAggEffectLimit(){
		 return aggEffectLimit ;
	}

	/** 
	 * Setter for Aggregate Effective Limits 
	 * @param aggEffectLimit double
	 */
	public void setAggEffectLimit(double aggEffectLimit){
		 this.aggEffectLimit =aggEffectLimit; 
	}

	/** 
	 * Getter for Remote Transaction Limit 
	 * @return double
	 */
	public double getRemoteTransactionLimit(){
		 return remoteTransactionLimit ;
	}

	/** 
	 * Setter for Remote Transaction Limit 
	 * @param remoteTransactionLimit double
	 */
	public void setRemoteTransactionLimit(double remoteTransactionLimit){
		 this.remoteTransactionLimit =remoteTransactionLimit; 
	}

	/** 
	 * Getter for Branch 
	 * @return String
	 */
	public String getBranch(){
		 return branch ;
	}

	/** 
	 * Setter for Branch 
	 * @param branch String
	 */
	public void setBranch(String branch){
		 this.branch =branch; 
	}
	
	/**
	 * These getters are named by string in the static map, so renaming one breaks its entry there.
	 */
	public double getDrcshlmt() {
		return drcshlmt;
	}

	public void setDrcshlmt(double drcshlmt) {
		this.drcshlmt=drcshlmt;
	}

	public double getCrcshlmt() {
		return crcshlmt;
	}

	public void setCrcshlmt(double crcshlmt) {
		this.crcshlmt=crcshlmt;
	}

	public double getDrtrnlmt() {
		return drtrnlmt;
	}

	public void setDrtrnlmt(double drtrnlmt) {
		this.drtrnlmt=drtrnlmt;
	}

	public double getCrtrnlmt() {
		return crtrnlmt;
	}

	public void setCrtrnlmt(double crtrnlmt) {
		this.crtrnlmt=crtrnlmt;
	}

	public double getExcessPerc() {
		return excessPerc;
	}

	public void setExcessPerc(double excessPerc) {
		this.excessPerc=excessPerc;
	}

	public double getExcessAddtinl() {
		return excessAddtinl;
	}

	public void setExcessAddtinl(double excessAddtinl) {
		this.excessAddtinl=excessAddtinl;
	}	
}
