package dm.persist.admin;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * UserBioMasterBase is Used to maintain User related Information
 * UserBioMasterBase maps the database Table USERBIOMASTER to an object
 *
 * Fields in UserBioMasterBase are:
 *
 * Bank 						String Bank	
 * UserCode 					String User Code	
 * SerialNo 					int Key No	
 * FingerPrints 				String User Finger Prints	
 * OperatorId 					String Operator Id	
 * OfficerId 					String Officer Id	
 * RegisterDate 				Timestamp Register Date
 * FingerIndex 					int Finger Index	
 */
public abstract class UserBioMasterBase extends DMPersist {
	
	/**
	 * Separate from the map in UserBioHistBase, because each class keeps its own private static
	 * mapping.
	 */
	private static DmHashArray map = new DmHashArray();
	
	private static volatile HashMap reverseMappingCache = null;
	
	public static final String TABLE_NAME = "USERBIOMASTER";
	
	// BEANS PROPERTIES	
	public static final String PROP_BANK = "Bank";

	public static final String PROP_USER_CODE = "UserCode";

	public static final String PROP_SERIAL_NO = "SerialNo";

	public static final String PROP_FINGER_PRINTS = "FingerPrints";

	public static final String PROP_OPERATOR_ID = "OperatorId";

	public static final String PROP_OFFICER_ID = "OfficerId";

	public static final String PROP_REGISTER_DATE = "RegisterDate";

	public static final String PROP_FINGER_INDEX = "FingerIndex";
	

	/**
	 * Bank, UserCode and SerialNo identify one row. Unlike the history table, there is no date in
	 * this key.
	 */
	private static final String[] primaryKeyFields = { PROP_BANK,PROP_USER_CODE,PROP_SERIAL_NO };
	
	static {
		// The key fields are registered with false and all others with true.
		map.put(PROP_BANK,new DbFieldMap(PROP_BANK,
			"BANK",
			"getBank",false));
		
		map.put(PROP_USER_CODE,new DbFieldMap(PROP_USER_CODE,
					"USERCODE",
					"getUserCode",false));
		
		map.put(PROP_SERIAL_NO,new DbFieldMap(PROP_SERIAL_NO,
					"SERIALNO",
					"getSerialNo",false));
		
		map.put(PROP_FINGER_PRINTS,new DbFieldMap(PROP_FINGER_PRINTS,
					"FINGERPRINTS",
					"getFingerPrints",true));
		
		map.put(PROP_OPERATOR_ID,new DbFieldMap(PROP_OPERATOR_ID,
					"OPERATORID",
					"getOperatorId",true));
		
		map.put(PROP_OFFICER_ID,new DbFieldMap(PROP_OFFICER_ID,
					"OFFICERID",
					"getOfficerId",true));
		
		// These column names do not follow the logical names: RegisterDate maps to RGSTRDT and
		// FingerIndex to FNGRNDX. Column lookups must therefore go through getDbColumnFor rather
		// than upper-casing the logical name.
		map.put(PROP_REGISTER_DATE,new DbFieldMap(PROP_REGISTER_DATE,
					"RGSTRDT",
					"getRegisterDate",true));
		
		map.put(PROP_FINGER_INDEX,new DbFieldMap(PROP_FINGER_INDEX,
					"FNGRNDX",
					"getFingerIndex",true));
		
	}

	/**
	 * Default Constructor
	 */
	public UserBioMasterBase() {
	}

	/**
	 * Constructor accepting Row Set
	 */
	public UserBioMasterBase(RowSet rs) {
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
	 * Maps a column name back to its logical name, for example "RGSTRDT" to "RegisterDate". It is
	 * built on the first call and then reused by every instance.
	 */
	public HashMap getReverseMapping() {
		String logicalFields[] = getLogicalFields();
		if ( logicalFields == null )
			return null ;
		if ( reverseMappingCache == null ) {
			HashMap map = new HashMap( logicalFields.length );		
			for (int i = 0; i < logicalFields.length; i++) {
				String logicalName = logicalFields[i];
				String dbColumnName =  getDbColumnFor(logicalName); 
				map.put(dbColumnName,logicalName);
			};
			reverseMappingCache = map;
		}
		return reverseMappingCache;
	}

	private String bank ;

	private String userCode ;

	private int serialNo ;

	private String fingerPrints ;

	private String operatorId ;

	private String officerId ;

	/**
	 * This is a Timestamp, while ModdelDt in the history table is a java.sql.Date.
	 */
	private Timestamp registerDate ;

	private int fingerIndex ;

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
	 * Getter for Key No 
	 * @return int
	 */
	public int getSerialNo(){
		 return serialNo ;
	}

	/** 
	 * Setter for Key No 
	 * @param serialNo int
	 */
	public void setSerialNo(int serialNo){
		 this.serialNo =serialNo; 
	}

 

	/** 
	 * Getter for User Finger Prints 
	 * @return String
	 */
	public String getFingerPrints(){
		 return fingerPrints ;
	}

	/** 
	 * Setter for User Finger Prints 
	 * @param fingerPrints String
	 */
	public void setFingerPrints(String fingerPrints){
		 this.fingerPrints =fingerPrints; 
	}

 

	/** 
	 * Getter for Operator Id 
	 * @return String
	 */
	public String getOperatorId(){
		 return operatorId ;
	}

	/** 
	 * Setter for Operator Id 
	 * @param operatorId String
	 */
	public void setOperatorId(String operatorId){
		 this.operatorId =operatorId; 
	}

 

	/** 
	 * Getter for Officer Id 
	 * @return String
	 */
	public String getOfficerId(){
		 return officerId ;
	}

	/** 
	 * Setter for Officer Id 
	 * @param officerId String
	 */
	public void setOfficerId(String officerId){
		 this.officerId =officerId; 
	}

 

	/** 
	 * Getter for Register Date 
	 * @return Timestamp
	 */
	public Timestamp getRegisterDate(){
		 return registerDate ;
	}

	/** 
	 * Setter for Register Date 
	 * @param registerDate Timestamp
	 */
	public void setRegisterDate(Timestamp registerDate){
		 this.registerDate =registerDate; 
	}

 

	/** 
	 * Getter for Finger Index 
	 * @return int
	 */
	public int getFingerIndex(){
		 return fingerIndex ;
	}

	/** 
	 * Setter for Finger Index 
	 * @param fingerIndex int
	 */
	public void setFingerIndex(int fingerIndex){
		 this.fingerIndex =fingerIndex; 
	}

 

		
}
